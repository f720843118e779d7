package com.lorriza.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.media3.exoplayer.ExoPlayer
import unnamed.VideoOptionsDialogKt

/**
 * The player settings dialog (audio, subtitles, resize mode) of VideoPlayerScreen: the Java
 * VideoOptionsDialog, which takes its Composer and change flags explicitly.
 */
@Composable
fun PlayerSettingsPanel(player: ExoPlayer, resizeMode: Int, onApply: (Int) -> Unit, onDismiss: () -> Unit) {
    // currentComposer makes the dialog part of this composition. The 0 marks no parameter as known
    // unchanged.
    VideoOptionsDialogKt.VideoOptionsDialog(player, resizeMode, onApply, onDismiss, currentComposer, 0)
}
