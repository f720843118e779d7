package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lorriza.player.ui.VideoPlayerScreen
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The player route of AppNavigation (UniversalPlayer), and VideoPlayerScreen, over the panel stand-in. There are no codecs
 * here: the player is prepared and asks the stand-in, but never decodes.
 */
@RunWith(RobolectricTestRunner::class)
class UniversalPlayerTest {
    @get:Rule(order = 0)
    val standIns = StandInRule()
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val repository by lazy {
        standIns.renew("maria")
        runBlocking { standIns.loggedIn() }
    }
    private lateinit var navController: NavHostController

    /**
     * Assigns navController during composition; the seven-argument lambda is a callback that does
     * nothing.
     */
    private fun openApp() {
        compose.setContent {
            navController = rememberNavController()
            AppNavigation(repository, { _, _, _, _, _, _, _ -> }, navController)
        }
        compose.waitForIdle()
    }

    private fun play(url: String, query: String) {
        // The URL is encoded so its slashes and colon stay one route argument; the query is
        // appended as given, so callers encode its values themselves (as the series title is).
        compose.runOnUiThread { navController.navigate("player?url=${Uri.encode(url)}&$query") }
        compose.waitForIdle()
    }

    /**
     * Depth-first: the view itself if it is a PlayerView, else the first match among its children,
     * else null.
     */
    private fun View.playerView(): PlayerView? =
        this as? PlayerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).playerView() } }

    private fun player() = compose.activity.window.decorView.playerView()!!.player as ExoPlayer

    private fun playingUrl() = player().currentMediaItem!!.localConfiguration!!.uri.toString()

    /** Calls the listener that the player screen registered on its player (UniversalPlayer's PlayerEventListener), as the player does. */
    @Suppress("UNCHECKED_CAST")
    private fun playerEvent(screens: (Player.Listener) -> Boolean = { it is PlayerEventListener }, event: (Player.Listener) -> Unit) = compose.runOnUiThread {
        val player = player()
        // Reads the concrete player class's private "listeners" field by reflection, then sends
        // one event to every listener that passes the filter. Listeners that do not match never
        // see the faked event.
        val listeners = player.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(player)
        (listeners as ListenerSet<Player.Listener>).sendEvent(C.INDEX_UNSET) { if (screens(it)) event(it) }
    }

    /**
     * Polls up to 15 s until any node shows the text.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aFilmPlaysFromTheStandInResumesAndLeavingSavesThePosition() {
        // A saved position of 60 s for film 5001 should make playback start there.
        repository.favoritesRepository.savePosition("5001", 60_000)
        val film = runBlocking { repository.getMovies(null, false) }.first { it.streamId == 5001 }
        openApp()
        compose.runOnUiThread {
            // The detail screen gets its film from the current entry's saved state, so it is set
            // before navigating.
            navController.currentBackStackEntry!!.savedStateHandle["movie"] = film
            navController.navigate("movie_detail")
        }
        compose.onNodeWithText("ASSISTIR").performClick()
        compose.waitForIdle()

        assertEquals("${standIns.dns}/movie/maria/m4ria/5001.mp4", playingUrl())
        // The panel seeing the file request shows that the player was prepared with this URL.
        compose.waitUntil(10_000) { standIns.panel.calls().any { it.path == "/movie/maria/m4ria/5001.mp4" } }
        assertEquals(60_000L, player().currentPosition)

        compose.runOnUiThread { player().seekTo(90_000) }
        // Leaving through back must store the position reached by the seek (90 s), read here
        // through a fresh FavoritesRepository.
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertEquals(90_000L, FavoritesRepository(standIns.context).getPosition("5001"))
    }

    @Test
    fun playbackErrorsAreRetriedFiveTimesThenTheFailureScreenShows() {
        // A server that never answers: the player's own loading brings no error meanwhile.
        val silent = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        openApp()
        play("http://127.0.0.1:${silent.localPort}/movie/maria/m4ria/5001.mp4", "type=movie&contentId=5001&title=Filme")
        val error = PlaybackException("sem resposta", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED)
        // Five errors stay within the retries; the sixth shows the failure message.
        repeat(5) { playerEvent { it.onPlayerError(error) } }
        compose.onNodeWithText("Não foi possível reproduzir este conteúdo.").assertDoesNotExist()
        playerEvent { it.onPlayerError(error) }
        compose.onNodeWithText("Não foi possível reproduzir este conteúdo.").assertExists()
        silent.close()
    }

    @Test
    fun theEndOfAnEpisodeAndNextMoveToTheFollowingEpisodes() {
        openApp()
        play(repository.buildStreamUrl(repository.baseUrl, "80012", "series", null),
            "type=series&seriesId=7001&episodeId=80012&contentId=80012&title=${Uri.encode("A Fazenda do Vale - S01E02 - Cercas")}")
        waitFor("Próximo: S01E03 - Colheita")

        // The end of S01E02 plays S01E03 (80013), and the label then offers S02E01, across the
        // season boundary.
        playerEvent { it.onPlaybackStateChanged(Player.STATE_ENDED) }
        waitFor("Próximo: S02E01 - Retorno")
        assertEquals("${standIns.dns}/series/maria/m4ria/80013.mp4", playingUrl())

        // Next plays the offered episode, 80021.
        compose.onNodeWithText("Próximo: S02E01 - Retorno").performClick()
        compose.waitForIdle()
        assertEquals("${standIns.dns}/series/maria/m4ria/80021.mp4", playingUrl())
    }

    @Test
    fun videoPlayerScreenOnAPhoneShowsEachNewEpisodeEndsEachAndOffersARetry() {
        // The touchscreen feature gives the screen its phone setup.
        shadowOf(compose.activity.packageManager).setSystemFeature("android.hardware.touchscreen", true)
        val episode = { id: String -> repository.buildStreamUrl(repository.baseUrl, id, "series", null) }
        // Compose state, so the reassignment in onNext recomposes the screen with the new URL.
        var url by mutableStateOf(episode("80011"))
        var advanced = 0
        compose.setContent {
            VideoPlayerScreen(url, nextEpisodeTitle = "S01E02 - Cercas", repository = repository, isSeries = true,
                onNext = { advanced++; url = episode("80012") })
        }
        compose.waitForIdle()
        // Picks the listeners whose class name starts with the screen file's class,
        // VideoPlayerScreenKt.
        val screen = { it: Player.Listener -> it.javaClass.name.startsWith("com.lorriza.player.ui.VideoPlayerScreenKt") }

        playerEvent(screen) { it.onPlaybackStateChanged(Player.STATE_ENDED) }
        compose.waitForIdle()
        assertEquals(episode("80012"), playingUrl())
        playerEvent(screen) { it.onPlaybackStateChanged(Player.STATE_ENDED) }
        // Each STATE_ENDED calls onNext once, so two ends give 2.
        assertEquals(2, advanced)

        val error = PlaybackException("sem resposta", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED)
        // Six errors, one past the five retries, leave the retry button showing.
        repeat(6) { playerEvent(screen) { it.onPlayerError(error) } }
        compose.onNodeWithText("Tentar novamente").assertExists()
    }
}
