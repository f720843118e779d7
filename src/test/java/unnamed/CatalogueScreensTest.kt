/*
 * Drives the catalogue screens under Robolectric on a 1280 by 800 layout. Each test builds a
 * logged-in XtreamRepository through StandInRule, composes one screen with its real view model,
 * and then clicks or types by visible text. Waits poll the semantics tree for up to 15 seconds,
 * because the view models load from the local panel server asynchronously. Callbacks capture what
 * a screen hands out: a stream, an episode or a continue-watching item. The test then rebuilds the
 * player URL from that value with buildStreamUrl, to check the path the app would play.
 */
package unnamed

import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonParser
import com.lorriza.player.model.ContinueWatchingItem
import com.lorriza.player.model.XtreamEpisode
import com.lorriza.player.model.XtreamStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The screens of home, live TV, movies, series and games over the real view models and the
 * stand-ins; a play callback's item or stream gives the player URL as the app's routes build it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp")
class CatalogueScreensTest {
    @get:Rule val compose = createComposeRule()

    // The sample data, plus a second series of category 21 (related series) and a match that no
    // channel shows
    @get:Rule val standIns = StandInRule(
        panelData = JsonParser.parseString(StandInRule.sample("xtream.json")).asJsonObject.apply {
            // Series 7003 joins category 21 beside 7001, and the series-info test expects its name
            // among the related titles.
            getAsJsonArray("series").add(JsonParser.parseString(
                """{"series_id": 7003, "name": "Herdeiros do Vale", "category_id": "21", "seasons": {"1": [{"id": "83011", "title": "S01E01"}]}}"""))
        }.toString(),
        backendData = JsonParser.parseString(StandInRule.sample("backend.json")).asJsonObject.apply {
            getAsJsonArray("matches").add(JsonParser.parseString(
                """{"id": "m9", "homeTeam": "Tupi", "awayTeam": "Tombense", "league": "Amistoso", "kickoff_min": 30, "channel": "Canal Regional"}"""))
        }.toString()
    )

    /**
     * StandInRule.renew is needed because every sample account has expired. Without it, login
     * fails with the expired-subscription message and getOrThrow throws.
     */
    private fun repository(): XtreamRepository {
        standIns.renew("maria")
        return runBlocking { standIns.loggedIn() }
    }

    /**
     * Returns a boolean instead of asserting, so it serves both as a waitUntil condition and for
     * absence checks with !shows.
     */
    private fun SemanticsNodeInteractionsProvider.shows(text: String) =
        onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * waitUntil throws once 15 seconds pass, which fails the test. A screen that never loads
     * therefore fails here and not at a later assertion.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.shows(text) }

    /**
     * Needed after a filter or category change, because the old rows stay on screen until the view
     * model's new list recomposes.
     */
    private fun waitGone(text: String) = compose.waitUntil(15_000) { !compose.shows(text) }

    /**
     * Takes the first of possibly several nodes with the text. onNodeWithText would fail when a
     * label appears twice.
     */
    private fun click(text: String) = compose.onAllNodesWithText(text)[0].performClick()

    @Test
    fun liveListsCategoriesAndChannelsSearchesKeepsFavouritesAndLocksAdults() {
        val viewModel = LiveChannelsViewModel(repository())
        compose.setContent { LiveChannelsScreen(viewModel, onBack = {}, onStreamSelected = {}) }
        // The first channel shows only after the view model's load from the panel finishes, so
        // every later check depends on this wait.
        waitFor("Canal Notícias 24h")
        // The previewed channel's programme, from its EPG
        waitFor("AGORA: Jornal da Manhã")
        // The panel serves four live categories, as RepositoryCatalogueTest asserts. The first two
        // tabs checked here therefore come from the app itself.
        listOf("Todos os Canais", "Meus Favoritos", "Notícias", "Esportes", "Infantil", "XXX Adultos").forEach {
            assertTrue(it, compose.shows(it))
        }
        assertTrue(compose.shows("Jornal Brasil"))

        // At this point the search box is the only editable node. Typing filters the list, so
        // Canal Notícias 24h drops out while Jornal Brasil stays.
        compose.onNode(hasSetTextAction()).performTextInput("jornal")
        waitGone("Canal Notícias 24h")
        assertTrue(compose.shows("Jornal Brasil"))

        // The panel's favourite button marks the previewed channel, now the only one listed
        click("FAVORITO")
        // The search is cleared before switching category. Otherwise the favourites check could
        // pass only because the filter still hides the other channels.
        compose.onNode(hasSetTextAction()).performTextClearance()
        click("Esportes")
        waitFor("Esporte Total")
        // The favourites tab must show just the channel marked above. Esporte Total and Canal
        // Notícias 24h both have to disappear.
        click("Meus Favoritos")
        waitGone("Esporte Total")
        waitFor("Jornal Brasil")
        assertTrue(!compose.shows("Canal Notícias 24h"))

        // The adult category opens a parental-control dialog instead of a list.
        click("XXX Adultos")
        waitFor("Controle Parental")
        // The PIN field is the second editable node, after the search box. 0000 is the default PIN
        // that the repository test asserts.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("0000")
        click("Confirmar")
        // The adult channel appears only after the PIN is confirmed.
        waitFor("Canal Privê")
    }

    @Test
    fun moviesListACategoryAndTheDetailShowsItsInfoAndPlaysTheMovieUrl() {
        val repository = repository()
        val viewModel = MoviesViewModel(repository)
        var played: XtreamStream? = null
        // A local selected state swaps between list and detail, as a navigation route would. This
        // lets the detail's back and related-movie callbacks work with no NavHost.
        compose.setContent {
            var selected by remember { mutableStateOf<XtreamStream?>(null) }
            val movie = selected
            if (movie == null) {
                MoviesScreen(viewModel, onMovieClick = { selected = it }, onBack = {})
            } else {
                MovieDetailContent(movie, viewModel, onPlayClick = { played = it }, onMovieClick = { selected = it }, onBack = { selected = null })
            }
        }
        waitFor("Perseguição na Serra")
        assertTrue(compose.shows("Missão Amazônia"))
        // Choosing a category replaces the whole list, so a movie from another category must
        // vanish.
        click("Comédia")
        waitFor("O Casamento do Ano")
        assertTrue(!compose.shows("Perseguição na Serra"))

        click("O Casamento do Ano")
        // The plot and the director come from get_vod_info, not from the list
        waitFor("Tudo dá errado no casamento.")
        assertTrue(compose.shows("Direção: Marta Sá"))
        // onPlayClick runs synchronously inside the click, so played is already set on the next
        // line without a wait.
        click("ASSISTIR")
        val movie = played!!
        assertEquals(5003, movie.streamId)
        // The URL is rebuilt as the player route builds it: base URL, /movie/, user, password, id
        // and the stream's extension. The prefix check leaves the extension open.
        val url = repository.buildStreamUrl(repository.baseUrl, movie.streamId.toString(), "movie", movie.extension)
        assertTrue(url, url.startsWith("${standIns.dns}/movie/maria/m4ria/5003."))
    }

    @Test
    fun seriesDetailShowsEpisodesBySeasonWithWatchedMarksAndPlaysTheSeriesUrl() {
        val repository = repository()
        val viewModel = SeriesViewModel(repository)
        // SeriesDetailContent takes an XtreamSeries, so the test fetches category 21 and picks
        // series 7001 from it.
        val series = runBlocking { repository.getSeriesStreams("21", false) }.first { it.seriesId == 7001 }
        // The episode is marked before composing, so exactly one episode of season 1 carries the
        // Assistido content description.
        viewModel.markEpisodeWatched(7001, "80012")
        var chosen: XtreamEpisode? = null
        compose.setContent { SeriesDetailContent(series, viewModel, onEpisodeClick = { chosen = it }, onSeriesClick = {}) }
        waitFor("S01E01 - A Herança")
        assertTrue(compose.shows("S01E03 - Colheita"))
        assertEquals(1, compose.onAllNodesWithContentDescription("Assistido").fetchSemanticsNodes().size)
        // At first only season 1 is listed, and other seasons wait behind their tabs.
        assertTrue(!compose.shows("S02E01 - Retorno"))

        // Switching season replaces the episode list instead of appending to it.
        click("Temporada 2")
        waitFor("S02E01 - Retorno")
        assertTrue(!compose.shows("S01E01 - A Herança"))
        click("S02E01 - Retorno")
        val episode = chosen!!
        // The /series/ path carries the episode's own id, 80021, not the series id 7001.
        val url = repository.buildStreamUrl(repository.baseUrl, episode.id!!, "series", episode.extension)
        assertTrue(url, url.startsWith("${standIns.dns}/series/maria/m4ria/80021."))
    }

    @Test
    fun seriesInfoShowsTitleSynopsisAndRelatedSeriesAndItsMainButtonOpensTheEpisodes() {
        val repository = repository()
        val series = runBlocking { repository.getSeriesStreams("21", false) }.first { it.seriesId == 7001 }
        // Collects every seriesId passed to onDetailsClick, so the assertion proves the button
        // fired exactly once with this series.
        val opened = mutableListOf<Int?>()
        compose.setContent {
            SeriesInfoContent(series, SeriesViewModel(repository), onDetailsClick = { opened += it.seriesId }, onSeriesClick = {}, onBack = {})
        }
        waitFor("A Fazenda do Vale")
        assertTrue(compose.shows("Uma família disputa uma fazenda."))
        // This is the series the rule added to category 21, shown as related to 7001.
        assertTrue(compose.shows("Herdeiros do Vale"))
        click("VER EPISÓDIOS")
        assertEquals(listOf<Int?>(7001), opened)
    }

    @Test
    fun gamesListTheMatchesAndAMatchWithAChannelPlaysItsLiveUrl() {
        val repository = repository()
        var played: ContinueWatchingItem? = null
        // The callback receives a ContinueWatchingItem, the same type the home screen's
        // continue-watching row passes on.
        compose.setContent { GamesScreen(GamesViewModel(repository), repository, onBack = {}, onPlayClick = { played = it }, onGoHome = {}) }
        waitFor("Flamengo")
        assertTrue(compose.shows("Boca Juniors"))

        // The message names both teams, and played stays null, so no play callback runs for a
        // match without a channel.
        click("Tupi")
        waitFor("Nenhum canal encontrado para Tupi x Tombense")
        assertEquals(null, played)

        click("Flamengo")
        // For a match with a channel, the callback fires only after the channel lookup. The test
        // therefore waits on played, not on the UI.
        compose.waitUntil(15_000) { played != null }
        val item = played!!
        assertEquals("live", item.type)
        val url = repository.buildStreamUrl(repository.baseUrl, item.id, item.type, item.extension)
        // The live URL is checked in full: stream 201 with extension ts under /live/ and maria's
        // credentials.
        assertEquals("${standIns.dns}/live/maria/m4ria/201.ts", url)
    }

    @Test
    fun homeContinueWatchingItemOpensItsPlayerRouteAndCountsTheProvidersNotifications() {
        // A repository with no session yet, matching the login screen's state.
        val repository = standIns.repository()
        // Created with the login screen, before there is a session: it counts every provider's notifications
        val notificationsViewModel = NotificationsViewModel(repository, standIns.context)
        // Idling the main looper on each poll runs whatever has been posted to the main thread
        // before unreadCount is read.
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); notificationsViewModel.unreadCount.value == 3 }
        standIns.renew("maria")
        // Logs in on the same instance that the notifications view model holds, so it sees the new
        // session.
        runBlocking { standIns.loggedIn(repository = repository) }
        // Seeds one continue-watching entry. Its extension, mkv, must come back in the rebuilt
        // URL.
        repository.addContinueWatching(ContinueWatchingItem("5002", "Missão Amazônia", null, "movie", System.currentTimeMillis(), categoryId = "11", extension = "mkv"))
        val clicked = mutableListOf<ContinueWatchingItem>()
        compose.setContent {
            HomeContent(
                repository = repository,
                moviesViewModel = MoviesViewModel(repository),
                seriesViewModel = SeriesViewModel(repository),
                onLiveChannelsClick = {}, onMoviesClick = {}, onSeriesClick = {}, onClearCache = {},
                onSettingsClick = {}, onLogoutClick = {},
                onContinueWatchingClick = { clicked += it },
                onContinueWatchingInfoClick = {},
                onSwitchProfileClick = {}, onProfileClick = {},
                notificationsViewModel = notificationsViewModel,
                onNotificationsClick = {}, onGamesClick = {}
            )
        }
        waitFor("CONTINUAR ASSISTINDO")
        // The same view model now reports 2 instead of 3, once the session exists.
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); notificationsViewModel.unreadCount.value == 2 }
        // The poster (its image is described by the item's name) is the card's clickable part
        compose.onAllNodesWithContentDescription("Missão Amazônia")[0].performClick()
        // single() also fails if the click reached the callback more than once.
        val item = clicked.single()
        val url = repository.buildStreamUrl(repository.baseUrl, item.id, item.type, item.extension)
        assertEquals("${standIns.dns}/movie/maria/m4ria/5002.mkv", url)
    }

    @Test
    fun errorViewRetryCallsBack() {
        var retried = 0
        compose.setContent { ErrorView("Falha ao carregar") { retried++ } }
        // Each click calls the retry lambda once, so the counter must read exactly 1.
        compose.onNodeWithText("Tentar Novamente").performClick()
        assertEquals(1, retried)
    }
}
