/*
 * Compose disposal handle that unregisters the PlayerEventListener, so its callbacks stop after
 * disposal.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

import androidx.media3.exoplayer.ExoPlayer

class PlayerListenerRemover(
    private val player: ExoPlayer,
    private val listener: PlayerEventListener
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
    }
}
