package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The fixed composable lambdas that VideoOptionsDialogKt.java reads: the close icon of the header's
 * icon button and the content of the extra close button shown on TV.
 */
object VideoOptionsDialogLambdas {
    /**
     * The icon has the content description "Fechar". The text button below relies on its label.
     */
    private val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = "Fechar", modifier = Modifier.size(32.dp), tint = Color.White)
    }

    private val closeButton: @Composable RowScope.() -> Unit = {
        Text("FECHAR", fontWeight = FontWeight.Bold)
    }

    /**
     * Both getters return the same lambda instance on every call.
     */
    fun closeIconContent(): @Composable () -> Unit = closeIcon

    fun closeButtonContent(): @Composable RowScope.() -> Unit = closeButton
}
