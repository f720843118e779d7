/*
 * Holds two fixed composable lambdas for the error-state view. One centres a red 56 dp error icon
 * in whatever box its caller sizes. The other lays out a refresh icon, an 8 dp gap and a bold 16
 * sp retry label inside a button row.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The fixed composable lambdas that CommonComponentsKt.java reads for ErrorStateView: the icon in
 * the round surface above the title, and the content of the retry button.
 */
object CommonComponentsSingletons {
    /**
     * Fills and centres within its parent, so the icon sits in the middle of the surface that
     * hosts it while keeping its own fixed 56 dp size.
     */
    val iconContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(Icons.Default.ErrorOutline, contentDescription = null, modifier = Modifier.size(56.dp), tint = Color.Red)
        }
    }

    /**
     * Takes RowScope because it is a button's content. The label text is fixed here rather than
     * passed in, so every error view shows the same wording.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Refresh, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Tentar Novamente", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
