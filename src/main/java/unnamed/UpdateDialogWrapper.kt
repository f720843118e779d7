package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/*
 * Kotlin entry point to UpdateDialogKt.java's dialog, with the Composer and change flags the Java
 * takes explicitly.
 */

/** The new version, its changelog and, while downloading, the progress; a mandatory update has no dismiss. */
@Composable
fun UpdateDialog(updateInfo: UpdateInfo, updateState: UpdateState, currentVersion: String, onUpdate: () -> Unit, onDismiss: () -> Unit) {
    // Passes the caller's composer and 0 as change flags, which leaves the Java function to check
    // every argument itself.
    UpdateDialogKt.UpdateDialog(updateInfo, updateState, currentVersion, onUpdate, onDismiss, currentComposer, 0)
}
