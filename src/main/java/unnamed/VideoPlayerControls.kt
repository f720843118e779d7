/*
 * Draws a TV-style overlay of playback controls on top of an ExoPlayer and drives that player from
 * D-pad keys, media keys and touch. VideoPlayerControls holds the shared state. It polls the
 * player once a second and passes position, duration and the playing flag down to BottomBar, while
 * TopBar shows the title and an optional logo. A single lastActivity timestamp is written by key,
 * focus, click and button callbacks, and each write restarts the 5-second auto-hide timer. Focus
 * goes to the root box first so its key handler sees keys while the bars are hidden, then moves to
 * Play/Pause 200 ms after the overlay appears.
 */
package unnamed

import android.util.Log
import android.view.KeyEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Toggles the overlay from keys and clicks and forwards onBack and onAction to the top and bottom
 * bars; the player is only read and commanded here, never released.
 */
@Composable
fun VideoPlayerControls(
    player: ExoPlayer,
    title: String,
    onBack: () -> Unit,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    logoUrl: String = "",
    accentColor: Color = Color.Unspecified
) {
    // ---------------------------
    // State
    // ---------------------------
    var visible by remember { mutableStateOf(true) }
    // These start as a snapshot of the player and are kept fresh only by the polling loop below,
    // so between ticks they can lag the player by up to a second.
    var playing by remember { mutableStateOf(player.isPlaying) }
    var position by remember { mutableLongStateOf(player.currentPosition) }
    // Before the media's length is known, duration is C.TIME_UNSET, which is negative, so
    // BottomBar hides the slider and formatTime prints 00:00.
    var total by remember { mutableLongStateOf(player.duration) }
    // This is a key of the auto-hide effect, so every write cancels the running countdown and
    // starts a new one measured from this time.
    var lastActivity by remember { mutableLongStateOf(System.currentTimeMillis()) }
    var rootHasFocus by remember { mutableStateOf(false) }

    // ---------------------------
    // Auto-hide controls after 5s
    // ---------------------------
    LaunchedEffect(visible, lastActivity) {
        // No timer runs while hidden; when visible turns true again the effect is relaunched.
        if (!visible) return@LaunchedEffect

        val timeout = 5000L
        val timeSinceActivity = System.currentTimeMillis() - lastActivity
        // Waits only for what is left of the timeout, e.g. activity 1200 ms ago gives a 3800 ms
        // delay; coerceAtLeast(0) skips the wait if 5 s have already passed.
        val delayMillis = (timeout - timeSinceActivity).coerceAtLeast(0)
        if (delayMillis > 0) delay(delayMillis)

        // Checks the elapsed time again after waiting, so the overlay hides only when a full 5 s
        // have passed since the latest recorded activity.
        if (System.currentTimeMillis() - lastActivity >= timeout) {
            visible = false
        }
    }

    // ---------------------------
    // Update progress every 1s
    // ---------------------------
    LaunchedEffect(player) {
        // The loop ends only when the effect is cancelled, which happens when the composable
        // leaves composition or a different player is passed; delay is where that cancellation
        // takes effect.
        while (true) {
            position = player.currentPosition
            total = player.duration
            playing = player.isPlaying
            delay(1000)
        }
    }

    // ---------------------------
    // Focus management
    // ---------------------------
    val focusRequester = remember { FocusRequester() }
    val playFocusRequester = remember { FocusRequester() }

    // Puts focus on the root box at start, so its onKeyEvent receives D-pad and media keys even
    // while the bars are not shown.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // When the controls appear, move focus to Play/Pause after a short delay
    LaunchedEffect(visible) {
        if (visible) {
            // Resetting the timestamp here restarts the auto-hide countdown each time the overlay
            // is shown.
            lastActivity = System.currentTimeMillis()
            // BottomBar, which owns the Play/Pause requester, is composed only inside
            // AnimatedVisibility, so the request waits briefly for it to attach; if it is still
            // not attached the call can throw, and the catch only logs.
            delay(200)
            try { playFocusRequester.requestFocus() }
            catch (e: Exception) { Log.e("TV_FOCUS", "Erro ao focar Play/Pause", e) }
        }
    }

    // ---------------------------
    // UI
    // ---------------------------
    Box(
        modifier = modifier
            .fillMaxSize()
            .focusRequester(focusRequester)
            .onFocusChanged {
                // Focus landing on the root or any child counts as activity and keeps the overlay
                // up.
                if (it.hasFocus) lastActivity = System.currentTimeMillis()
                rootHasFocus = it.hasFocus
            }
            .onKeyEvent { event ->
                lastActivity = System.currentTimeMillis()
                // Only key-down is acted on, so each press triggers once; key-up events fall
                // through to the final false.
                if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
                    when (event.nativeKeyEvent.keyCode) {

                        // Decides from the polled playing flag, unlike the media keys below, which
                        // read player.isPlaying directly; it also shows the overlay.
                        KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                            if (playing) player.pause() else player.play()
                            visible = true
                            return@onKeyEvent true
                        }

                        // Media keys toggle playback without changing visibility.
                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                        KeyEvent.KEYCODE_MEDIA_PLAY,
                        KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                            if (player.isPlaying) player.pause() else player.play()
                            return@onKeyEvent true
                        }

                        // BACK hides the controls when they are shown
                        KeyEvent.KEYCODE_BACK -> {
                            // BACK is consumed only to hide a visible overlay; when already hidden
                            // it returns false so the event goes on to other handlers.
                            if (visible) {
                                visible = false
                                return@onKeyEvent true
                            }
                            return@onKeyEvent false
                        }

                        // Any other key shows the controls (only when hidden)
                        else -> {
                            // While the overlay is visible, other keys return false so focus can
                            // move between the buttons normally.
                            if (!visible) {
                                visible = true
                                return@onKeyEvent true
                            }
                        }
                    }
                }
                // Reached for unhandled keys, for keys that need no action, and for every non-down
                // event.
                false
            }
            .clickable {
                lastActivity = System.currentTimeMillis()
                // A tap toggles the overlay and, through lastActivity, restarts the hide timer.
                visible = !visible
            }
    ) {
        if (visible) {
            // The dim layer appears and disappears at once, while the bars fade in and out.
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)))
        }

        AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
            Box(Modifier.fillMaxSize()) {

                TopBar(
                    title = title,
                    onBack = onBack,
                    logoUrl = logoUrl,
                    accentColor = accentColor
                )

                // Only the bottom bar is aligned here; TopBar keeps the Box's default top-start
                // position.
                Box(Modifier.align(Alignment.BottomCenter)) {
                    BottomBar(
                        player = player,
                        playing = playing,
                        position = position,
                        duration = total,
                        onAction = onAction,
                        playPauseFocusRequester = playFocusRequester,
                        onUserInteraction = { lastActivity = System.currentTimeMillis() },
                        accentColor = accentColor
                    )
                }
            }
        }
    }
}

// ------------------------------------------------------------------------------------------------------------------------------------------------

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TopBar(
    title: String,
    onBack: () -> Unit,
    logoUrl: String = "",
    accentColor: Color = Color.Unspecified
) {
    // Color.Unspecified means "use the theme's primary color"; BottomBar and PlayerIconButton
    // resolve the accent the same way.
    val color = if (accentColor == Color.Unspecified) MaterialTheme.colorScheme.primary else accentColor

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.6f))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlayerIconButton(
            onClick = onBack,
            content = { Icon(Icons.Default.ArrowBack, contentDescription = null, tint = Color.White) },
            color = color
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the title whatever width is left beside the back button and logo, and
        // the marquee scrolls long titles at once instead of waiting for focus.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .basicMarquee(animationMode = MarqueeAnimationMode.Immediately),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
        // With an empty logoUrl neither the spacer nor the image is added.
        if (logoUrl.isNotEmpty()) {
            Spacer(Modifier.width(12.dp))
            AsyncImage(
                model = logoUrl,
                contentDescription = "Logo",
                modifier = Modifier
                    .height(28.dp)
                    .widthIn(max = 80.dp)
            )
        }
    }
}

// ------------------------------------------------------------------------------------------------------------------------------------------------

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomBar(
    player: ExoPlayer,
    playing: Boolean,
    position: Long,
    duration: Long,
    onAction: () -> Unit,
    playPauseFocusRequester: FocusRequester,
    onUserInteraction: () -> Unit,
    accentColor: Color = Color.Unspecified
) {
    val color = if (accentColor == Color.Unspecified) MaterialTheme.colorScheme.primary else accentColor

    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.7f))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Skips the slider while the length is unknown or zero, which also keeps the division
        // below from dividing by zero; e.g. 30000 of 120000 ms gives progress 0.25.
        if (duration > 0) {
            val progress = position.toFloat() / duration
            // Focus on the slider enlarges it, whitens the thumb and adds a light rounded
            // background.
            var sliderFocused by remember { mutableStateOf(false) }
            // While dragged, the thumb follows the finger and the seek waits for the release.
            var dragValue by remember { mutableStateOf<Float?>(null) }

            // Shows the drag position while a drag is in progress; once dragValue goes back to
            // null, the polled progress takes over.
            Slider(
                value = dragValue ?: progress,
                onValueChange = {
                    onUserInteraction()
                    dragValue = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (sliderFocused) 56.dp else 44.dp)
                    .onFocusChanged { sliderFocused = it.isFocused }
                    .onKeyEvent { event ->
                        // D-pad left/right seeks 10s
                        if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
                            when (event.nativeKeyEvent.keyCode) {
                                // Seeks back 10 s, clamped at 0, e.g. from 4000 ms to 0.
                                KeyEvent.KEYCODE_DPAD_LEFT -> {
                                    onUserInteraction()
                                    player.seekTo((player.currentPosition - 10000).coerceAtLeast(0))
                                    return@onKeyEvent true
                                }
                                // Seeks forward 10 s, clamped to the duration from the last poll.
                                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                                    onUserInteraction()
                                    player.seekTo((player.currentPosition + 10000).coerceAtMost(duration))
                                    return@onKeyEvent true
                                }
                            }
                        }
                        // Other keys, such as up and down, are left to the default handling so
                        // focus can leave the slider.
                        false
                    }
                    .background(
                        if (sliderFocused) Color.White.copy(alpha = 0.1f) else Color.Unspecified,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 12.dp),
                onValueChangeFinished = {
                    onUserInteraction()
                    dragValue?.let { player.seekTo((it * duration).toLong()) }
                    dragValue = null
                },
                colors = SliderDefaults.colors(
                    thumbColor = if (sliderFocused) Color.White else color,
                    activeTrackColor = color,
                    inactiveTrackColor = Color.White.copy(alpha = 0.24f)
                ),
                thumb = {
                    val interactionSource = remember { MutableInteractionSource() }
                    SliderDefaults.Thumb(
                        interactionSource = interactionSource,
                        modifier = Modifier.size(if (sliderFocused) 24.dp else 14.dp),
                        colors = SliderDefaults.colors(thumbColor = if (sliderFocused) Color.White else color)
                    )
                }
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The action reads player.isPlaying, but the icon follows the polled playing flag, so
            // the icon can change up to a second after a press; this button carries the requester
            // that receives focus when the overlay appears.
            PlayerIconButton(
                onClick = {
                    onUserInteraction()
                    if (player.isPlaying) player.pause() else player.play()
                },
                content = {
                    Icon(
                        if (playing) Icons.Default.Pause else Icons.Default.PlayArrow,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = Color.White
                    )
                },
                modifier = Modifier.focusRequester(playPauseFocusRequester),
                color = color
            )
            // Replay and Forward seek 10 s from the player's live position and also count as
            // activity.
            PlayerIconButton(
                onClick = {
                    onUserInteraction()
                    player.seekTo(player.currentPosition - 10000)
                },
                content = { Icon(Icons.Default.Replay10, contentDescription = null, tint = Color.White) },
                color = color
            )
            PlayerIconButton(
                onClick = {
                    onUserInteraction()
                    player.seekTo(player.currentPosition + 10000)
                },
                content = { Icon(Icons.Default.Forward10, contentDescription = null, tint = Color.White) },
                color = color
            )
            Spacer(Modifier.width(8.dp))
            // Shows the polled values, e.g. 65000 / 3725000 ms reads "01:05 / 01:02:05".
            Text(
                text = "${formatTime(position)} / ${formatTime(duration)}",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // Takes up the remaining width so the settings button sits at the right edge.
            Spacer(Modifier.weight(1f))
            // Settings forwards to the caller's onAction after resetting the hide timer.
            PlayerIconButton(
                onClick = {
                    onUserInteraction()
                    onAction()
                },
                content = { Icon(Icons.Default.Settings, contentDescription = null, tint = Color.White) },
                color = color
            )
        }
    }
}

// ------------------------------------------------------------------------------------------------------------------------------------------------

@Composable
fun PlayerIconButton(
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) {
    // Each button tracks its own focus to draw its highlight.
    var focused by remember { mutableStateOf(false) }
    val highlight = if (color == Color.Unspecified) MaterialTheme.colorScheme.primary else color

    // The rounded highlight at 40% alpha appears only while this button is focused.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .onFocusChanged { focused = it.isFocused }
            .background(
                if (focused) highlight.copy(alpha = 0.4f) else Color.Unspecified,
                RoundedCornerShape(8.dp)
            )
    ) {
        content()
    }
}

// ------------------------------------------------------------------------------------------------------------------------------------------------

fun formatTime(ms: Long): String {
    // Negative or unset times, including C.TIME_UNSET before the length is known, print as 00:00.
    if (ms < 0 || ms == C.TIME_UNSET) return "00:00"
    val totalSeconds = ms / 1000
    val seconds = totalSeconds % 60
    val minutes = (totalSeconds / 60) % 60
    val hours = totalSeconds / 3600
    // Hours appear only for one hour or more, e.g. 3725000 ms is 3725 s and formats as 01:02:05,
    // while 65000 ms formats as 01:05; Locale.US keeps the digits ASCII.
    return if (hours > 0) {
        String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
