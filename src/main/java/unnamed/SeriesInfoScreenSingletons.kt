/*
 * Holds two fixed button-content lambdas that are built once, so every call to an accessor returns
 * the same instance. Both lambdas draw a play icon, an 8 dp gap and the same bold label. The
 * compact one uses a 20 dp icon with 12 sp text, and the wide one a 24 dp icon with 14 sp text.
 * The accessor functions just hand back the stored values.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The fixed composable lambdas that SeriesInfoScreenKt.java reads: the content of the main button
 * of the compact and of the wide layout, which opens the episodes of the series.
 */
object SeriesInfoScreenSingletons {
    /**
     * The icon has a null contentDescription because the label next to it carries the meaning.
     */
    private val compactMainButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("VER EPISÓDIOS", fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }

    private val wideMainButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(8.dp))
        Text("VER EPISÓDIOS", fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Returns the stored value itself rather than a new lambda, so repeated reads give one
     * identical instance.
     */
    fun compactMainButtonContent(): @Composable RowScope.() -> Unit = compactMainButton

    fun wideMainButtonContent(): @Composable RowScope.() -> Unit = wideMainButton
}
