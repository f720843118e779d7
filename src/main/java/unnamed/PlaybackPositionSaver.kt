/*
 * Compose disposal handle that stores the final playback position for non-live content when
 * online, then clears this key's entry in PlaybackPositionStore.
 */
package unnamed

import android.util.Log

import androidx.compose.runtime.DisposableEffectResult

import androidx.media3.exoplayer.ExoPlayer

class PlaybackPositionSaver(
    private val contentType: String,
    private val itemId: String,
    private val repository: XtreamRepository?,
    private val offline: Boolean,
    private val player: ExoPlayer,
    private val key: String
) : DisposableEffectResult {
    override fun dispose() {
        if (contentType != "live" && itemId.isNotEmpty() && repository != null && !offline) {
            try {
                val pos = player.currentPosition
                val dur = player.duration
                // Positions of 5 seconds or less are not saved, so a quick open-and-close keeps
                // earlier progress.
                if (pos > 5000) { 
                    // At 95% or more the item counts as finished and is saved at 0; for example,
                    // 95,000 of 100,000 ms saves 0.
                    if (dur > 0 && pos >= dur * 0.95) {
                        repository.favoritesRepository.savePosition(itemId, 0, dur)
                    } else {
                        repository.favoritesRepository.savePosition(itemId, pos, dur)
                    }
                    repository.persistProgress()
                }
            } catch (e: Exception) {
                Log.e("PLAYER_DEBUG", "Erro ao salvar posição final", e)
            }
        }
        // The store entry is cleared for non-live content even when nothing was saved or saving
        // threw.
        if (contentType != "live") {
            PlaybackPositionStore.clear(key)
        }
    }
}
