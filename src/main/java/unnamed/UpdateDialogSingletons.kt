package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The fixed composable lambdas that UpdateDialogKt.java reads: the mandatory badge and the labels
 * of the dialog's buttons.
 */
object UpdateDialogSingletons {
    /** Text of the red badge shown when the update is mandatory. */
    val mandatoryBadge: @Composable () -> Unit = {
        Text(
            "ATUALIZAÇÃO OBRIGATÓRIA",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /** Dismiss button while an optional update is available. */
    val laterButtonContent: @Composable RowScope.() -> Unit = {
        Text("Depois")
    }

    /** Download button while an update is available. */
    val updateButtonContent: @Composable RowScope.() -> Unit = {
        Text("Atualizar", fontWeight = FontWeight.Bold)
    }

    /** Button after the download: installs the downloaded update. */
    val installButtonContent: @Composable RowScope.() -> Unit = {
        Text("Instalar", fontWeight = FontWeight.Bold)
    }

    /** Dismiss button after a failed download of an optional update. */
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("Cancelar")
    }

    /** Button after a failed download: tries again. */
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        Text("Tentar Novamente", fontWeight = FontWeight.Bold)
    }
}
