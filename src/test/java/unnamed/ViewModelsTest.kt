package unnamed

import android.os.Looper
import android.util.Base64
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The view models over the repository and the stand-ins, on a main dispatcher of their own. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    @get:Rule
    val standIns = StandInRule()
    /**
     * A single thread as Main lets await drain whatever the view models queued there with
     * runBlocking(main) {}.
     */
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    @Before
    fun mainDispatcher() = Dispatchers.setMain(main)

    @After
    fun resetMainDispatcher() {
        Dispatchers.resetMain()
        // Stops the executor's thread, which would otherwise outlive the test.
        main.close()
        // findNextEpisode writes Compose state outside a composition: once an earlier test has
        // started Compose, that queues work on the main looper, which has to run before the next
        // test or Compose never gets idle there.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first value that passes, then the rest of the main dispatcher's work at that point (the states set after it). */
    private fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T =
        runBlocking { withTimeout(15_000) { first(predicate) } }.also { runBlocking(main) {} }

    /** maria's account, renewed (the sample accounts have expired) and logged in. */
    private fun repository(): XtreamRepository {
        // The sample accounts have expired, so login needs the renewal first.
        standIns.renew("maria")
        return runBlocking { standIns.loggedIn() }
    }

    private fun liveViewModel(): LiveChannelsViewModel {
        val viewModel = LiveChannelsViewModel(repository())
        viewModel.loadChannels()
        // Selecting a category before the first load has finished would race it, so the load is
        // awaited first.
        viewModel.state.await { it is ChannelsUiState.Loaded && it.streams.isNotEmpty() }
        viewModel.selectCategory("all")
        viewModel.state.await { it is ChannelsUiState.Loaded && it.selectedCategoryId == "all" }
        return viewModel
    }

    @Test
    fun searchNarrowsTheChannelsOnlyAfterItsDebounce() {
        val viewModel = liveViewModel()
        // The "all" category of the sample data holds six channels.
        assertEquals(6, viewModel.filteredChannels.await { it.size == 6 }.size)
        val start = System.nanoTime()
        // Padding and upper case must not stop the match against "Jornal Brasil".
        viewModel.setSearchQuery(" JORNAL ")
        val found = viewModel.filteredChannels.await { it.size < 6 }
        // The filtered list changes only after the 300 ms debounce has run.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 300)
        assertEquals(listOf("Jornal Brasil"), found.map { it.name })
    }

    @Test
    fun favouritesCategoryShowsOnlyFavourites() {
        val viewModel = liveViewModel()
        val all = (viewModel.state.value as ChannelsUiState.Loaded).streams
        all.filter { it.streamId == 102 || it.streamId == 201 }.forEach { viewModel.toggleFavorite(it) }
        viewModel.selectCategory("favorites")
        val favourites = viewModel.state.await { it is ChannelsUiState.Loaded && it.selectedCategoryId == "favorites" } as ChannelsUiState.Loaded
        // Sorted because only the set of favourites is checked here, not their order.
        assertEquals(listOf(102, 201), favourites.streams.mapNotNull { it.streamId }.sorted())
        // Unmarked in the favourites view, a channel leaves it at once
        viewModel.toggleFavorite(favourites.streams.first { it.streamId == 102 })
        // Read straight from state, without await: the removal must already show on return.
        assertEquals(listOf(201), (viewModel.state.value as ChannelsUiState.Loaded).streams.map { it.streamId })

        // Films: a film marked from its page shows in a favourites view already opened
        val repository = repository()
        val movies = MoviesViewModel(repository)
        movies.loadMovies()
        movies.state.await { it is MoviesState.Content && it.movies.isNotEmpty() }
        movies.selectCategory("favorites")
        movies.state.await { it is MoviesState.Content && it.selectedCategoryId == "favorites" }
        movies.toggleFavorite(runBlocking { repository.getMovies(null, false) }.first { it.streamId == 5001 })
        movies.state.await { it is MoviesState.Content && it.movies.map { m -> m.streamId } == listOf(5001) }

        // Series: likewise, a series marked shows in a favourites view already opened
        val series = SeriesViewModel(repository)
        series.loadSeries()
        series.seriesState.await { it is SeriesState.Success && it.series.isNotEmpty() }
        series.selectCategory("favorites")
        series.seriesState.await { it is SeriesState.Success && it.selectedCategoryId == "favorites" }
        series.toggleFavorite(runBlocking { repository.getSeriesStreams(null, false) }.first { it.seriesId == 7001 })
        series.seriesState.await { it is SeriesState.Success && it.series.map { s -> s.seriesId } == listOf(7001) }
    }

    @Test
    fun channelsAreSortedAgainWhenTheLoginChangesAndACategoryThatFailsShowsTheError() {
        val viewModel = liveViewModel()
        // Logged in, the channels are in name order. The panel's own order is the one expected
        // after logout.
        assertEquals(listOf(101, 901, 201, 202, 102, 301), (viewModel.state.value as ChannelsUiState.Loaded).streams.map { it.streamId })
        // Name order holds only while logged in: without it, the panel's order comes back
        viewModel.repository.setLoggedIn(false)
        viewModel.state.await { it is ChannelsUiState.Loaded && it.streams.map { s -> s.streamId } == listOf(101, 102, 201, 202, 301, 901) }

        // With the panel down, loading category "3" fails and has to surface as Error.
        standIns.panel.stop()
        viewModel.selectCategory("3")
        viewModel.state.await { it is ChannelsUiState.Error }
    }

    @Test
    fun anEarlierFilmCategoryStillLoadingDoesNotReplaceTheOneChosenAfterItAndAFailingOneShowsTheError() {
        val movies = MoviesViewModel(repository())
        movies.loadMovies()
        movies.state.await { it is MoviesState.Content && it.selectedCategoryId == "11" && it.movies.isNotEmpty() }
        movies.selectCategory("12")
        // "12" is chosen first and "11" straight after, so the answer for "12" arrives last.
        movies.selectCategory("11")
        // Time enough for the panel to answer the request for "12"
        Thread.sleep(1_500)
        // Drains the main dispatcher, so a late result for "12" would already be applied before
        // the check.
        runBlocking(main) {}
        assertEquals("11", (movies.state.value as MoviesState.Content).selectedCategoryId)

        standIns.panel.stop()
        movies.selectCategory("19")
        movies.state.await { it is MoviesState.Error }
    }

    @Test
    fun nextEpisodeFollowsWithinASeasonAndAcrossTheSeasonBoundary() {
        val viewModel = SeriesViewModel(repository())
        viewModel.loadSeriesDetail(7001)
        // Waits for whatever state the load ends in, data or not.
        val episodes = viewModel.detailState.await { it !is SeriesDetailState.Idle && it !is SeriesDetailState.Loading }
        // 80011 to 80012 within season 1. 80013, the last of season 1, goes to 80021. 80022 is
        // last of all and has no next.
        assertEquals("80012", viewModel.findNextEpisode(episodes, "80011")?.id)
        assertEquals("80021", viewModel.findNextEpisode(episodes, "80013")?.id)
        assertNull(viewModel.findNextEpisode(episodes, "80022"))
    }

    @Test
    fun unreadNotificationsDropToZeroAfterMarkAllReadAndLaterOnesCount() {
        val repository = repository()
        val viewModel = NotificationsViewModel(repository, standIns.context)
        viewModel.state.await { it is NotificationsState.Loaded }
        // The sample notifications start out unread.
        assertTrue(viewModel.unreadCount.value > 0)
        viewModel.markAllAsRead()
        assertEquals(0, viewModel.unreadCount.value)
        // The last read id is kept: a new load counts nothing again
        val reopened = NotificationsViewModel(repository, standIns.context)
        reopened.state.await { it is NotificationsState.Loaded }
        assertEquals(0, reopened.unreadCount.value)

        // With the expiry warning in the list, a notice posted after marking all read still counts
        standIns.renew("maria", days = 2)
        val warned = NotificationsViewModel(repository, standIns.context)
        warned.state.await { it is NotificationsState.Loaded && it.notifications.any { n -> n.id == 99999 } }
        warned.markAllAsRead()
        // Posted now, so it is newer than the mark set just before.
        standIns.backend.addNotification(4, "Novos filmes")
        val later = NotificationsViewModel(repository, standIns.context)
        later.state.await { it is NotificationsState.Loaded && it.notifications.any { n -> n.id == 4 } }
        assertEquals(2, later.unreadCount.value)
    }

    @Test
    fun pixGenerationShowsCodeAndImageAndPaymentStaysUnpaid() {
        val repository = repository()
        // generatePix falls back to the user the device last synced, so the sync must come first.
        runBlocking { repository.syncDeviceUser(standIns.context, "maria", "m4ria", null).getOrThrow() }
        val viewModel = ProfileViewModel(repository)
        viewModel.loadProfile(standIns.context)
        val plans = viewModel.availablePlans.await { it.isNotEmpty() }
        viewModel.generatePix(standIns.context, plans.first().id)
        val code = viewModel.pixCode.await { it != null }!!
        // A BR Code opens with field 00 of length 02 and value 01: "00" + "02" + "01".
        assertTrue(code.startsWith("000201"))
        val png = Base64.decode(viewModel.pixImage.value, Base64.DEFAULT)
        // Bytes 1 to 3 of the PNG signature spell "PNG". Byte 0 is 0x89.
        assertEquals("PNG", String(png, 1, 3))
        viewModel.confirmPayment(standIns.context)
        val status = viewModel.paymentStatus.await { it is ProfileActionState.Paid || it is ProfileActionState.Error }
        // Only markPaid marks a PIX paid, and no HTTP route calls it, so the payment stays
        // "pendente".
        assertEquals(ProfileActionState.Paid("pendente"), status)
    }
}
