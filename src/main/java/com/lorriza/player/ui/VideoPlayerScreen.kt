/*
 * Plays one stream with a Media3 ExoPlayer inside Compose, switching between a portrait phone
 * layout (video on top, title and action buttons below) and a full-screen layout for landscape,
 * tablets, TV and picture-in-picture. VideoPlayerScreen gets a player keyed by streamUrl and
 * attaches a listener that tracks buffering, retries errors and reacts to the end of playback. Its
 * effects resume a saved position, poll for the next-episode prompt, and save progress on a timer,
 * on pause and stop, and when the player is disposed. Progress and favorites go through the
 * repository, and the accent color and logo come from its StateFlows. The helpers at the end build
 * the PlayerView, set its resize mode and take a file extension from a path.
 */
package com.lorriza.player.ui

import android.app.Activity
import android.app.PictureInPictureParams
import android.app.UiModeManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.PictureInPicture
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.lorriza.player.MainActivity
import unnamed.VideoPlayerControls
import unnamed.XtreamRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Category "live" turns off resume and progress saving, and only "series" can show the
 * next-episode prompt. isSeries = true also turns off all progress saving. When playback ends, a
 * non-null nextEpisodeTitle calls onNext, and otherwise onBack is called. A null repository leaves
 * the fallback color and logo, no favorites and no saved progress.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerScreen(
    streamUrl: String,
    category: String = "series",
    contentId: String = "",
    episodeIndex: Int = -1,
    title: String? = null,
    nextEpisodeTitle: String? = null,
    repository: XtreamRepository? = null,
    isSeries: Boolean = false,
    onBack: () -> Unit = {},
    onNext: () -> Unit = {}
) {
    val context = LocalContext.current
    val view = LocalView.current
    // Set only after the automatic retries run out. It is cleared when the player reaches READY or
    // when the retry button is pressed.
    var hasError by remember { mutableStateOf(false) }
    var playbackEnded by remember { mutableStateOf(false) }
    var showNextEpisode by remember { mutableStateOf(false) }

    // The player listener and the long-running effects are created once per player. Reading these
    // holders lets them call the latest callbacks and title rather than the ones captured when
    // they were first created.
    val currentOnNext by rememberUpdatedState(onNext)
    val currentOnBack by rememberUpdatedState(onBack)
    val currentNextTitle by rememberUpdatedState(nextEpisodeTitle)

    // The fallback flows are remembered so recompositions keep the same flow object and
    // collectAsState does not restart. With a repository, its own flows are collected instead.
    val accentColorFlow: StateFlow<String> = repository?.primaryColor ?: remember { MutableStateFlow("#2196F3") }
    val accentColorHex by accentColorFlow.collectAsState()
    val logoUrlFlow: StateFlow<String> = repository?.providerLogoUrl ?: remember { MutableStateFlow("") }
    val logoUrl by logoUrlFlow.collectAsState()

    // Accepts hex with or without a leading '#', so "FF0000" is parsed as "#FF0000". Any parse
    // failure falls back to the fixed color. The value is recomputed only when the hex string
    // changes.
    val accentColor = remember(accentColorHex) {
        try {
            ComposeColor(Color.parseColor(if (accentColorHex.startsWith("#")) accentColorHex else "#$accentColorHex"))
        } catch (e: Exception) {
            ComposeColor(0xFF2196F3)
        }
    }

    BackHandler { onBack() }

    // Each cast gives null when the context is not that type, and every later use is null-safe, so
    // the screen still works without an Activity.
    val activity = context as? Activity
    val mainActivity = context as? MainActivity
    var isInPipMode by remember { mutableStateOf(false) }

    val configuration = LocalConfiguration.current
    // Recomputed from the current configuration on each recomposition. The width changes with
    // rotation, so a device's classification can differ between its orientations.
    val isTablet = configuration.screenWidthDp >= 600
    // Remembered once. It is true for TV UI mode, for the leanback feature, or for a device
    // without a touchscreen.
    val isTv = remember {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
    }
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    val isPhone = !isTv && !isTablet

    // Orientação da tela enquanto o player está aberto
    DisposableEffect(Unit) {
        // Paired with setPlayerActive(false) in onDispose, so the flag is true only while this
        // screen is in composition.
        mainActivity?.setPlayerActive(true)
        // Keyed on Unit, so isTv and isTablet are taken from the first composition. TV is forced
        // to landscape, and phones follow the sensor. Tablets are left alone, and only the cases
        // that changed the orientation restore the saved value.
        val originalOrientation = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        if (isTv) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (!isTablet) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
        onDispose {
            mainActivity?.setPlayerActive(false)
            if (isTv || !isTablet) {
                activity?.requestedOrientation = originalOrientation
            }
        }
    }

    val loadControl = remember {
        DefaultLoadControl.Builder()
            .setBufferDurationsMs(2_500, 30_000, 1_000, 1_500)
            .setBackBuffer(5_000, true)
            .build()
    }
    val mediaSourceFactory = remember {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent("Andromeda Player Pro/1.0.65")
            .setAllowCrossProtocolRedirects(true)
            .setConnectTimeoutMs(15_000)
            .setReadTimeoutMs(20_000)
        DefaultMediaSourceFactory(context).setDataSourceFactory(httpDataSourceFactory)
    }
    val audioAttributes = remember {
        AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
    }

    // Not keyed, so it survives a change of streamUrl. It returns to 0 only when a player reaches
    // READY.
    var retryCount by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()

    // Keyed by streamUrl, so a new URL produces a new player. That restarts every effect keyed on
    // exoPlayer, and the old player's disposal effect saves its progress and releases it. An empty
    // URL gives a bare player with no media.
    val exoPlayer = remember(streamUrl) {
        if (streamUrl.isNotEmpty()) PlayerManager.attachPlayerSource(context, streamUrl)
        else ExoPlayer.Builder(context).build()
    }

    // Retoma a reprodução da posição salva
    LaunchedEffect(exoPlayer, contentId) {
        // Seeks only when the saved position is past 5 s and the player is still in its first 10
        // s. For example, saved 120000 with current 0 seeks to 2:00. Saved 3000 is ignored, and a
        // player already at 30000 is not moved.
        if (category != "live" && contentId.isNotEmpty()) {
            if (repository != null) {
                val savedPosition = repository.favoritesRepository.getPosition(contentId)
                if (savedPosition > 5000L && exoPlayer.currentPosition < 10000L) {
                    exoPlayer.seekTo(savedPosition)
                }
            }
        }
    }

    // IDLE counts as buffering, so the spinner shows before the first prepare completes.
    var isBuffering by remember(exoPlayer) {
        mutableStateOf(exoPlayer.playbackState == Player.STATE_BUFFERING || exoPlayer.playbackState == Player.STATE_IDLE)
    }

    // Errors 1 to 5 each schedule a retry, and retryCount ends at 5. The sixth error finds 5 < 5
    // false and shows the retry button.
    val maxRetries = 5
    DisposableEffect(exoPlayer) {
        // playbackEnded is reset for every new player, so the end handler below can fire once for
        // it.
        exoPlayer.playWhenReady = true
        playbackEnded = false
        isBuffering = exoPlayer.playbackState == Player.STATE_BUFFERING || exoPlayer.playbackState == Player.STATE_IDLE
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                isBuffering = playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_IDLE
                if (playbackState == Player.STATE_READY) {
                    retryCount = 0
                    hasError = false
                }
                if (playbackState == Player.STATE_ENDED && !playbackEnded) {
                    playbackEnded = true
                    // Storing position 0 with the full duration records a finished movie. Resume
                    // ignores saved values of 5 s or less, so the next open starts from the
                    // beginning. Series are not saved here.
                    if (category != "live" && contentId.isNotEmpty() && repository != null && !isSeries) {
                        repository.favoritesRepository.savePosition(contentId, 0L, exoPlayer.duration)
                        repository.persistProgress()
                    }
                    // Only fires once per player, as playbackEnded is reset for each new one. A
                    // non-null nextEpisodeTitle is what marks a following episode, so it advances;
                    // otherwise the screen closes.
                    if (currentNextTitle != null) currentOnNext() else currentOnBack()
                }
            }

            // The retry runs in the composition's scope, so leaving the screen cancels a pending
            // retry. prepare() reloads whatever media item the player already has.
            override fun onPlayerError(error: PlaybackException) {
                if (retryCount < maxRetries) {
                    retryCount++
                    scope.launch {
                        delay(2000)
                        exoPlayer.prepare()
                        exoPlayer.play()
                    }
                } else {
                    hasError = true
                }
            }
        }
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
        }
    }

    // Tenta re-preparar o player se o carregamento demorar demais
    LaunchedEffect(isBuffering) {
        // The effect restarts each time isBuffering flips, and a flip cancels any pending delay.
        // Only an unbroken 15 s of buffering reaches the re-prepare below.
        if (!isBuffering || hasError) return@LaunchedEffect
        delay(15_000)
        // Checked again after the wait, because an error or READY may have arrived during the 15
        // s.
        if (isBuffering && !hasError && exoPlayer.playbackState != Player.STATE_READY) {
            Log.w("PLAYER_DEBUG", "Loading demorado detectado. Tentando re-preparar...")
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    // Mostra o botão de próximo episódio perto do fim
    LaunchedEffect(exoPlayer) {
        // Polls once a second until the effect is cancelled. For "series" the prompt shows from
        // 95% of the duration, so a 2,400,000 ms episode shows it from 2,280,000 ms. While the
        // duration is unknown Media3 reports a negative value, and the dur > 0 test keeps the
        // prompt hidden.
        while (true) {
            val dur = exoPlayer.duration
            val cur = exoPlayer.currentPosition
            showNextEpisode = category == "series" && dur > 0L && cur >= dur * 0.95
            delay(1000)
        }
    }

    // Salva o progresso periodicamente
    LaunchedEffect(exoPlayer, contentId) {
        // Runs only for non-live, non-series content with an id and a repository, saving every 15
        // s. Positions up to 5 s and the last 5% are skipped, and the pause, stop and dispose
        // paths record those as finished. With an unknown duration any position past 5 s is saved.
        if (category == "live" || contentId.isEmpty() || repository == null || isSeries) return@LaunchedEffect
        while (true) {
            delay(15_000)
            try {
                val currentPosition = exoPlayer.currentPosition
                val duration = exoPlayer.duration
                if (currentPosition > 5000L && (duration <= 0L || currentPosition < duration * 0.95)) {
                    repository.favoritesRepository.savePosition(contentId, currentPosition, duration)
                    repository.persistProgress()
                    Log.d("PLAYER_DEBUG", "Posição salva periodicamente: $currentPosition")
                }
            } catch (e: Exception) {
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Reads PiP state first so the layout can switch to the bare video. The save rule
                // is the same as in ON_STOP and onDispose.
                Lifecycle.Event.ON_PAUSE -> {
                    isInPipMode = activity?.isInPictureInPictureMode ?: false
                    if (category != "live" && contentId.isNotEmpty() && repository != null && !isSeries) {
                        try {
                            val currentPosition = exoPlayer.currentPosition
                            val duration = exoPlayer.duration
                            if (currentPosition > 5000L) {
                                // At 95% or later the content counts as finished and 0 is stored.
                                // For example, 5,800,000 of 6,000,000 ms saves 0.
                                if (duration > 0L && currentPosition >= duration * 0.95) {
                                    repository.favoritesRepository.savePosition(contentId, 0L, duration)
                                } else {
                                    repository.favoritesRepository.savePosition(contentId, currentPosition, duration)
                                }
                                repository.persistProgress()
                            }
                        } catch (e: Exception) {
                        }
                    }
                    val inPip = activity?.isInPictureInPictureMode ?: false
                    // Pausing is skipped only when entering picture-in-picture on a non-TV device,
                    // so video keeps playing in the mini window.
                    if (isTv || !inPip) {
                        exoPlayer.pause()
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    // Pauses whether or not PiP is active, so playback stops once the activity is
                    // no longer visible, then saves with the same rule as ON_PAUSE.
                    exoPlayer.pause()
                    if (category != "live" && contentId.isNotEmpty() && repository != null && !isSeries) {
                        try {
                            val currentPosition = exoPlayer.currentPosition
                            val duration = exoPlayer.duration
                            if (currentPosition > 5000L) {
                                if (duration > 0L && currentPosition >= duration * 0.95) {
                                    repository.favoritesRepository.savePosition(contentId, 0L, duration)
                                } else {
                                    repository.favoritesRepository.savePosition(contentId, currentPosition, duration)
                                }
                                repository.persistProgress()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                Lifecycle.Event.ON_RESUME -> {
                    // Clears the PiP flag so the full layout and controls come back. Playback
                    // resumes unless the error state is showing.
                    isInPipMode = false
                    if (!hasError && !exoPlayer.isPlaying) {
                        exoPlayer.play()
                    }
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    DisposableEffect(exoPlayer) {
        // Runs when the player changes or the screen leaves composition. The position must be read
        // and saved before release(), because a released player can no longer be used.
        onDispose {
            if (category != "live" && contentId.isNotEmpty() && repository != null && !isSeries) {
                try {
                    val currentPosition = exoPlayer.currentPosition
                    val duration = exoPlayer.duration
                    if (currentPosition > 5000L) {
                        if (duration > 0L && currentPosition >= duration * 0.95) {
                            repository.favoritesRepository.savePosition(contentId, 0L, duration)
                        } else {
                            repository.favoritesRepository.savePosition(contentId, currentPosition, duration)
                        }
                        repository.persistProgress()
                    }
                } catch (e: Exception) {
                }
            }
            exoPlayer.release()
        }
    }

    var controlsVisible by remember { mutableStateOf(true) }
    var showSettings by remember { mutableStateOf(false) }
    // rememberSaveable keeps the mode across configuration changes. It starts from the
    // repository's saved value or 0, and the effect below writes back every change.
    var resizeMode by rememberSaveable { mutableIntStateOf(repository?.savedResizeMode ?: 0) }

    LaunchedEffect(resizeMode) {
        repository?.saveResizeMode(resizeMode)
    }

    // Esconde as barras do sistema quando o painel está fechado
    LaunchedEffect(showSettings, resizeMode) {
        // Runs again whenever the settings panel closes or the resize mode changes, hiding the
        // system bars again. Swiping shows them only briefly.
        if (!showSettings) {
            val window = (context as? Activity)?.window
            if (window != null) {
                val controller = WindowCompat.getInsetsController(window, window.decorView)
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    // Clears the error and re-prepares the same player. retryCount is left as it is and returns to
    // 0 only when the player reaches READY.
    val retryPlayback = {
        hasError = false
        exoPlayer.prepare()
        exoPlayer.play()
    }

    // The split layout is used only on phones held in portrait outside picture-in-picture. Every
    // other case uses the full-screen Box below.
    if (isPhone && isPortrait && !isInPipMode) {
        // Layout para aparelhos portáteis (Portrait Mode)
        Column(
            modifier = Modifier.fillMaxSize().background(ComposeColor(0xFF0F0F0F))
        ) {
            // Área do Vídeo Principal
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.77f)
                    .background(ComposeColor.Black)
            ) {
                // The view itself is created once. update runs on each recomposition, reattaching
                // the current player and resize mode to the existing view. This layout uses the
                // variant without keepScreenOn.
                AndroidView(
                    factory = { _ -> createPlayerViewNoScreenOn(context, exoPlayer) },
                    modifier = Modifier.fillMaxSize(),
                    update = { playerView ->
                        playerView.player = exoPlayer
                        applyResizeMode(resizeMode, playerView)
                    }
                )
                // The retry button replaces the spinner. The controls are still drawn on top in
                // both cases.
                if (hasError) {
                    Button(modifier = Modifier.align(Alignment.Center), onClick = retryPlayback) {
                        Text(text = "Tentar novamente")
                    }
                } else if (isBuffering) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = accentColor)
                }
                // Passes an empty string where the full-screen layout passes the title, since here
                // the title is printed below the video.
                VideoPlayerControls(
                    exoPlayer,
                    "",
                    { currentOnBack() },
                    { showSettings = true },
                    Modifier.fillMaxSize(),
                    logoUrl,
                    accentColor
                )
                // The focus requester is remembered inside this branch, so it exists only while
                // the button is shown. Focus is requested so a D-pad user lands on the button. The
                // exception a requester throws before it is attached is ignored.
                if (showNextEpisode && currentNextTitle != null) {
                    val focusRequester = remember { FocusRequester() }
                    LaunchedEffect(showNextEpisode) {
                        if (showNextEpisode) {
                            try {
                                focusRequester.requestFocus()
                            } catch (e: Exception) {
                            }
                        }
                    }
                    Box(
                        modifier = Modifier.fillMaxSize().padding(32.dp),
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        Button(
                            onClick = { currentOnNext() },
                            modifier = Modifier.focusRequester(focusRequester).focusable(),
                            colors = ButtonDefaults.buttonColors(containerColor = accentColor)
                        ) {
                            Text(
                                text = "Próximo: $currentNextTitle",
                                color = ComposeColor.White,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }

            // ==========================================
            // CONTEÚDO / AÇÕES
            // ==========================================
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(20.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Falls back to "Canal" when no title is given, and the line under it labels the
                // content as live TV or VOD.
                Text(
                    text = title ?: "Canal",
                    color = ComposeColor.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = if (category == "live") "TV AO VIVO" else "VOD",
                    color = accentColor,
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.height(24.dp))

                // ==========================================
                // BARRA DE AÇÕES
                // ==========================================
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Botão Favorito
                    val isFavorite = if (repository != null) repository.isFavorite(category, contentId) else false
                    // The icon, label and tint all follow isFavorite, which is read from the
                    // repository during composition. The click toggles the stored favorite for
                    // this category and id.
                    PortraitActionButton(
                        icon = if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                        label = if (isFavorite) "Favorito" else "Favoritar",
                        tint = if (isFavorite) ComposeColor.Red else ComposeColor.White
                    ) {
                        repository?.toggleFavorite(category, contentId)
                    }

                    // Opens the same settings panel as the controls' settings action.
                    PortraitActionButton(icon = Icons.AutoMirrored.Filled.List, label = "Mais Canais") {
                        showSettings = true
                    }

                    // Hidden on TV. On other devices the button enters picture-in-picture with
                    // default parameters.
                    if (!isTv) {
                        PortraitActionButton(icon = Icons.Default.PictureInPicture, label = "Mini Player") {
                            activity?.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                        }
                    }

                    // Botão Resize
                    PortraitActionButton(icon = Icons.Default.AspectRatio, label = "Resize") {
                        // Cycles through the five PlayerView resize modes 0 to 4, so 4 wraps back
                        // to 0.
                        resizeMode = (resizeMode + 1) % 5
                    }
                }

                Spacer(modifier = Modifier.height(32.dp))
                HorizontalDivider(color = ComposeColor.Gray.copy(alpha = 0.2f))
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "SINOPSE / INFORMAÇÕES",
                    color = ComposeColor.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Sincronização de progresso e favoritos ativa para este conteúdo no Adrômeda Player.",
                    color = ComposeColor.LightGray,
                    fontSize = 14.sp
                )
            }
        }
    } else {
        Box(
            modifier = Modifier.fillMaxSize().background(ComposeColor.Black),
            contentAlignment = Alignment.Center
        ) {
            // On error the PlayerView is taken out of the tree, leaving only the retry button.
            // When the error clears, the factory builds a fresh view.
            if (hasError) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Button(onClick = retryPlayback) {
                        Text(text = "Tentar novamente")
                    }
                }
            } else {
                // This layout uses the keepScreenOn variant, so the display stays awake while the
                // full-screen view is attached.
                AndroidView(
                    factory = { _ -> createPlayerView(context, exoPlayer) },
                    modifier = Modifier.fillMaxSize(),
                    update = { playerView ->
                        playerView.player = exoPlayer
                        applyResizeMode(resizeMode, playerView)
                    }
                )
                if (isBuffering) {
                    CircularProgressIndicator(color = accentColor)
                }
                // Controls are left out in picture-in-picture so the mini window shows only the
                // video. The next-episode button below follows the same rule.
                if (!isInPipMode) {
                    VideoPlayerControls(
                        exoPlayer,
                        title ?: if (category == "live") "AO VIVO" else "Vídeo",
                        { currentOnBack() },
                        { showSettings = true },
                        Modifier.fillMaxSize(),
                        logoUrl,
                        accentColor
                    )
                }
                if (showNextEpisode && currentNextTitle != null && !isInPipMode) {
                    val focusRequester = remember { FocusRequester() }
                    LaunchedEffect(showNextEpisode) {
                        if (showNextEpisode) {
                            try {
                                focusRequester.requestFocus()
                            } catch (e: Exception) {
                            }
                        }
                    }
                    Box(
                        modifier = Modifier.fillMaxSize().padding(32.dp),
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        Button(
                            onClick = { currentOnNext() },
                            modifier = Modifier.focusRequester(focusRequester).focusable(),
                            colors = ButtonDefaults.buttonColors(containerColor = accentColor)
                        ) {
                            Text(
                                text = "Próximo: $currentNextTitle",
                                color = ComposeColor.White,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
    }

    // Drawn after both layouts, so it sits on top of either one. Its callbacks set the resize mode
    // and close the panel, and closing the panel hides the system bars again.
    if (showSettings && !isInPipMode) {
        PlayerSettingsPanel(
            exoPlayer,
            resizeMode,
            { mode -> resizeMode = mode },
            { showSettings = false }
        )
    }
}


/**
 * Stacks an icon above a small label and makes the whole column clickable. The icon has no content
 * description, so the label is the only visible text.
 */
@Composable
fun PortraitActionButton(
    icon: ImageVector,
    label: String,
    tint: ComposeColor = ComposeColor.White,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = tint
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = label, color = ComposeColor.Gray, fontSize = 11.sp)
    }
}


/**
 * Controls are drawn by VideoPlayerControls, so the built-in controller is turned off. The black
 * shutter avoids a flash before the first frame.
 */
internal fun createPlayerView(context: Context, player: ExoPlayer): PlayerView {
    return PlayerView(context).apply {
        this.player = player
        useController = false
        // Keeps the display awake for as long as this view is attached.
        keepScreenOn = true
        setBackgroundColor(android.graphics.Color.BLACK)
        setShutterBackgroundColor(android.graphics.Color.BLACK)
        layoutParams = android.widget.FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}

/**
 * Same as createPlayerView but without keepScreenOn. The portrait phone layout uses this variant.
 */
private fun createPlayerViewNoScreenOn(context: Context, player: ExoPlayer): PlayerView {
    return PlayerView(context).apply {
        this.player = player
        useController = false
        setBackgroundColor(android.graphics.Color.BLACK)
        setShutterBackgroundColor(android.graphics.Color.BLACK)
        layoutParams = android.widget.FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}

internal fun applyResizeMode(mode: Int, playerView: PlayerView) {
    // The value is passed straight through. It comes from the 0 to 4 cycle, the settings panel or
    // the saved setting.
    playerView.resizeMode = mode
}

/**
 * For example, "a/b/film.mp4" gives "MP4", a segment with no dot such as "abc" comes back whole as
 * "ABC", and a path ending in "/" gives "".
 */
fun extractFileExtension(path: String): String {
    return try {
        // Takes the last path segment, keeps what follows its final dot, and upper-cases with the
        // root locale so the result does not depend on the device language.
        path.substringAfterLast("/").substringAfterLast(".").uppercase(Locale.ROOT)
    } catch (e: Exception) {
        "VÍDEO"
    }
}
