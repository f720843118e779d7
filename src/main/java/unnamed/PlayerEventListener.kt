/*
 * Media3 player listener that drives a player screen's Compose state: it flags buffering, records
 * progress and continue-watching entries once ready, and decides what happens at stream end or on
 * error. Live streams are re-prepared whenever they end. Other content gets up to maxRetries
 * reconnects, and onPlayerError draws on the same retryCount, which resets to 0 whenever playback
 * becomes ready. The end actions are read from State holders at call time, so the caller can
 * supply current lambdas without registering the listener again.
 */
package unnamed

import android.util.Log

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.lorriza.player.model.ContinueWatchingItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayerEventListener(
    private val exoPlayer: ExoPlayer,
    private val contentType: String,
    private val itemId: String,
    private val repository: XtreamRepository?,
    private val offline: Boolean,
    private val scope: CoroutineScope,
    private val maxRetries: Int,
    private val isPreparing: MutableState<Boolean>,
    private val retryCount: MutableIntState,
    private val seriesId: Int,
    private val title: String?,
    private val nextStreamTitle: State<String?>,
    private val autoPlayNextAction: State<() -> Unit>,
    private val showEpisodeEnd: MutableState<Boolean>,
    private val onPlayerEndedAction: State<() -> Unit>,
    private val playbackFailed: MutableState<Boolean>
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // IDLE also counts as preparing, so the flag is set before prepare and after a stop; READY
        // and ENDED clear it.
        isPreparing.value = playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_IDLE
        if (playbackState == Player.STATE_READY) {
            isPreparing.value = false
            exoPlayer.play()
            // Reaching READY restores the shared retry budget, so maxRetries limits consecutive
            // failures rather than failures per session.
            retryCount.value = 0 
            
            if (contentType != "live" && itemId.isNotEmpty() && repository != null && !offline) {
                val dur = exoPlayer.duration
                // Duration is C.TIME_UNSET, a negative value, until it is known, so the position
                // is stored only for a positive duration.
                if (dur > 0) {
                    repository.favoritesRepository.savePosition(itemId, exoPlayer.currentPosition, dur)
                }
                // The continue-watching update runs as a coroutine in the supplied scope; any
                // exception is logged and dropped.
                scope.launch {
                    try {
                        val current = repository.favoritesRepository.getContinueWatchingItems().firstOrNull { it.id == itemId }
                        if (current != null) {
                            // An existing entry keeps its own seriesId; -1 means no series, and
                            // takeIf turns it into null.
                            repository.addContinueWatching(current.copy(timestamp = System.currentTimeMillis(), seriesId = current.seriesId ?: seriesId.takeIf { it != -1 }))
                        } else {
                            repository.addContinueWatching(ContinueWatchingItem(id = itemId, name = title ?: "Vídeo", null, type = contentType, timestamp = System.currentTimeMillis(), position = exoPlayer.currentPosition, duration = exoPlayer.duration, seriesId = seriesId.takeIf { it != -1 }))
                        }
                    } catch (e: Exception) {
                        Log.e("PLAYER_DEBUG", "Erro ao registrar continuar assistindo", e)
                    }
                }
            }
        }
        if (playbackState == Player.STATE_ENDED) {
            val currentPos = exoPlayer.currentPosition
            val duration = exoPlayer.duration
            
            // Se for canal ao vivo, reconecta silenciosamente
            if (contentType == "live") {
                Log.w("PLAYER_DEBUG", "Live cortada pelo servidor. Reconectando silenciosamente...")
                exoPlayer.prepare()
                exoPlayer.play()
                return
            }
            
            // Se parou antes de 98% da duração e ainda há tentativas de reconexão
            if (duration > 0 && currentPos < duration * 0.98 && retryCount.value < maxRetries) {
                retryCount.value = retryCount.value + 1
                Log.w("PLAYER_DEBUG", "Fim de stream inesperado ($currentPos/$duration). Tentando reconectar...")
                exoPlayer.prepare()
                exoPlayer.play()
                return
            }

            // A finished item is reset to position 0; unlike the READY save, this one runs even
            // when offline.
            if (itemId.isNotEmpty()) {
                repository?.let { repo ->
                    repo.favoritesRepository.savePosition(itemId, 0)
                    repo.persistProgress()
                }
            }
            
            // A known next title triggers auto-play; otherwise a series shows the episode-end
            // prompt and any other content runs the ended action.
            if (nextStreamTitle.value != null) {
                autoPlayNextAction.value.invoke()
            } else if (contentType == "series") {
                showEpisodeEnd.value = true
            } else {
                onPlayerEndedAction.value.invoke()
            }
        }
    }
    
    override fun onPlayerError(error: PlaybackException) {
        Log.e("PLAYER_ERROR", "Erro Crítico: ${error.message} (Code: ${error.errorCode})", error)
        // Once the retries are used up, playbackFailed is set and no further prepare is attempted.
        if (retryCount.value < maxRetries) {
            retryCount.value = retryCount.value + 1
            Log.w("PLAYER_DEBUG", "Tentando reconexão automática (${retryCount.value}/$maxRetries)...")
            exoPlayer.prepare()
            exoPlayer.play()
        } else {
            playbackFailed.value = true 
        }
    }
}
