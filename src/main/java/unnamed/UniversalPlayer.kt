/*
 * Plays one stream full screen. The player comes from PlayerManager and is recreated whenever
 * streamUrl changes. A chain of DisposableEffects ties orientation, immersive mode, the event
 * listener, position saving and lifecycle pause/resume to that player, and the order of these
 * effects matters. State holders such as isPreparing, retryCount, showEpisodeEnd and
 * playbackFailed are passed to PlayerEventListener and read by the UI. The UI then shows either a
 * failure message, an end-of-episode message, or the controls with favorite and next-episode
 * buttons. A 15-second watchdog re-prepares a stalled load, and a saved position is resumed for
 * non-live content.
 */
package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import com.lorriza.player.MainActivity
import com.lorriza.player.ui.PlayerManager
import com.lorriza.player.ui.PlayerSettingsPanel
import com.lorriza.player.ui.PortraitActionButton
import com.lorriza.player.ui.applyResizeMode
import com.lorriza.player.ui.createPlayerView
import kotlinx.coroutines.delay

/**
 * O player da rota "player": ExoPlayer do PlayerManager com os controles, o painel de ajustes e o
 * botão de favorito do VideoPlayerScreen. PlayerEventListener cuida de retomar, registrar o progresso, reconectar e do
 * fim do conteúdo; ao sair, PlaybackPositionSaver grava a posição.
 */
@Composable
fun UniversalPlayer(
    streamUrl: String,
    contentType: String,
    contentId: String,
    seriesId: Int,
    title: String,
    nextEpisodeTitle: String?,
    repository: XtreamRepository,
    isAdult: Boolean,
    onBack: () -> Unit,
    onNextEpisode: () -> Unit
) {
    val context = LocalContext.current
    // Both casts yield null when the Context is not that class, and every use below is null-safe.
    // Playback still works in that case, only without the orientation and immersive changes.
    val activity = context as? Activity
    val mainActivity = context as? MainActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    // These holders are handed to PlayerEventListener, so changes it makes to them recompose this
    // screen and restart the watchdog keyed on isPreparing.
    val isPreparing = remember { mutableStateOf(true) }
    val retryCount = remember { mutableIntStateOf(0) }
    val showEpisodeEnd = remember { mutableStateOf(false) }
    val playbackFailed = remember { mutableStateOf(false) }
    // rememberUpdatedState lets the listener, which is created once per player, read the latest
    // title and callbacks after a recomposition brings new arguments.
    val nextStreamTitle = rememberUpdatedState(nextEpisodeTitle)
    val autoPlayNextAction = rememberUpdatedState(onNextEpisode)
    val onPlayerEndedAction = rememberUpdatedState(onBack)
    var isInPip by remember { mutableStateOf(false) }
    var showSettings by remember { mutableStateOf(false) }
    // Starts from the saved mode and is written back through saveResizeMode whenever the settings
    // panel changes it.
    var resizeMode by remember { mutableIntStateOf(repository.savedResizeMode) }
    val logoUrl by repository.providerLogoUrl.collectAsState()

    // Keyed on streamUrl, so a new URL builds a new player. Every effect keyed on exoPlayer then
    // disposes and reruns, which also releases the old player.
    val exoPlayer = remember(streamUrl) { PlayerManager.attachPlayerSource(context, streamUrl) }

    BackHandler { onBack() }

    // Landscape with the system bars hidden while the player is open, left as they are in
    // picture-in-picture.
    val originalOrientation = remember { activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED }
    // Keyed on isInPip, so entering or leaving picture-in-picture disposes this effect and runs it
    // again. OrientationRestorer is the dispose result and receives the orientation captured once
    // above.
    DisposableEffect(isInPip) {
        mainActivity?.setPlayerActive(true)
        if (!isInPip) activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        OrientationRestorer(mainActivity, isFullscreen = false, isInPip, activity, originalOrientation)
    }
    DisposableEffect(isInPip) {
        // Immersive mode is turned on only outside picture-in-picture; ImmersiveExitLogger is
        // returned as the dispose result.
        if (!isInPip) mainActivity?.setImmersiveMode(true)
        ImmersiveExitLogger()
    }

    // Released last: the position saver below still reads the player when it is disposed.
    DisposableEffect(exoPlayer) {
        onDispose { exoPlayer.release() }
    }

    DisposableEffect(exoPlayer) {
        // The listener gets a limit of 5 retries and the shared holders. playWhenReady is set
        // before the listener is added so playback starts as soon as the player is ready.
        // PlayerListenerRemover detaches the listener on dispose.
        val listener = PlayerEventListener(
            exoPlayer, contentType, contentId, repository, offline = false, scope, maxRetries = 5, isPreparing, retryCount, seriesId, title,
            nextStreamTitle, autoPlayNextAction, showEpisodeEnd, onPlayerEndedAction, playbackFailed
        )
        exoPlayer.playWhenReady = true
        exoPlayer.addListener(listener)
        PlayerListenerRemover(exoPlayer, listener)
    }

    DisposableEffect(exoPlayer) {
        // Using key = streamUrl ties the saved position to this stream. This effect is disposed
        // before the release effect above, so the player can still be read when it saves.
        PlaybackPositionSaver(contentType, contentId, repository, offline = false, exoPlayer, key = streamUrl)
    }

    // Re-prepares when loading takes too long, as VideoPlayerScreen does.
    LaunchedEffect(isPreparing.value) {
        // The effect restarts on every change of isPreparing. It only arms while the player is
        // still preparing and has not failed.
        if (!isPreparing.value || playbackFailed.value) return@LaunchedEffect
        delay(15_000)
        // playbackFailed is checked again because it can change without restarting this effect. A
        // player already in STATE_READY is left alone even if the flag is still set.
        if (isPreparing.value && !playbackFailed.value && exoPlayer.playbackState != Player.STATE_READY) {
            Log.w("PLAYER_DEBUG", "Loading demorado detectado. Tentando re-preparar...")
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    // Resumes from the saved position.
    LaunchedEffect(exoPlayer) {
        // Runs once per player. Live content and positions of 5000 ms or less start from the
        // beginning. For example, a saved 4000 plays from 0, while 65000 seeks to 1:05.
        val savedPosition = repository.favoritesRepository.getPosition(contentId)
        if (contentType != "live" && savedPosition > 5000L) exoPlayer.seekTo(savedPosition)
    }

    // Playback goes on in picture-in-picture and stops on an ordinary pause.
    DisposableEffect(lifecycleOwner, exoPlayer) {
        // On ON_PAUSE in picture-in-picture, playback continues and isInPip is set, which hides
        // the controls and reruns the orientation and immersive effects. On ON_RESUME, isInPip is
        // cleared and playback resumes unless the failure screen is showing.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    isInPip = activity?.isInPictureInPictureMode ?: false
                    if (!isInPip) exoPlayer.pause()
                }
                Lifecycle.Event.ON_RESUME -> {
                    isInPip = false
                    if (!playbackFailed.value) exoPlayer.play()
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the lifecycle owner or the player changes, so an old player
        // is never paused or played.
        LifecycleObserverRemover(lifecycleOwner, observer)
    }

    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // The factory builds the view once per composition. The update lambda runs again when
        // resizeMode changes and reapplies it.
        AndroidView(
            factory = { createPlayerView(it, exoPlayer) },
            modifier = Modifier.fillMaxSize(),
            update = { applyResizeMode(resizeMode, it) }
        )
        // Only one overlay shows at a time, in this order: the failure message first, then the
        // end-of-episode message, then the controls, which appear only outside picture-in-picture.
        if (playbackFailed.value) {
            PlayerMessage("Não foi possível reproduzir este conteúdo.") {
                // Retry clears the failure and resets retryCount to 0, so retry counting starts
                // over before the player prepares again.
                Button(onClick = {
                    playbackFailed.value = false
                    retryCount.intValue = 0
                    exoPlayer.prepare()
                    exoPlayer.play()
                }) { Text("Tentar novamente") }
                Button(onClick = onBack) { Text("Voltar") }
            }
        } else if (showEpisodeEnd.value) {
            PlayerMessage("Fim do episódio") {
                Button(onClick = onBack) { Text("Voltar") }
            }
        } else if (!isInPip) {
            if (isPreparing.value) CircularProgressIndicator()
            VideoPlayerControls(exoPlayer, title, onBack, { showSettings = true }, Modifier.fillMaxSize(), logoUrl)
            // Remembered without a key, so the value is read from the repository when this branch
            // enters composition and afterwards changes only through the toggle below.
            var isFavorite by remember { mutableStateOf(repository.isFavorite(contentType, contentId)) }
            Box(modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 96.dp, end = 24.dp)) {
                PortraitActionButton(
                    icon = if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    label = if (isFavorite) "Favorito" else "Favoritar",
                    tint = if (isFavorite) Color.Red else Color.White
                ) {
                    repository.toggleFavorite(contentType, contentId)
                    // Reads the stored value back instead of negating the flag, so the icon always
                    // shows what the repository holds.
                    isFavorite = repository.isFavorite(contentType, contentId)
                }
            }
            // The next-episode button appears only when a next title is given.
            if (nextEpisodeTitle != null) {
                Button(
                    onClick = onNextEpisode,
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 80.dp, end = 16.dp)
                ) { Text("Próximo: $nextEpisodeTitle") }
            }
        }
    }

    // Composed after the Box so it draws on top, and hidden in picture-in-picture. Choosing a mode
    // updates the view through resizeMode and persists the choice.
    if (showSettings && !isInPip) {
        PlayerSettingsPanel(
            exoPlayer,
            resizeMode,
            { mode ->
                resizeMode = mode
                repository.saveResizeMode(mode)
            },
            { showSettings = false }
        )
    }
}

/**
 * Draws a full black overlay with a centered white message and a row of buttons spaced 16 dp
 * apart. It is used for the failure and end-of-episode states.
 */
@Composable
private fun PlayerMessage(message: String, buttons: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(message, color = Color.White)
        Row(modifier = Modifier.padding(top = 24.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            buttons()
        }
    }
}
