/*
 * Covers XtreamRepository's catalogue reads and local library. That includes category and stream
 * caching, episodes parsed from three JSON shapes, Parcel round trips, favourites, continue
 * watching, backend sync of a profile's data, the parental lock and M3U playlists. Caching is
 * proven by counting the panel's recorded calls, and the episode test runs its own HttpServer to
 * serve chosen bodies. A new XtreamRepository over the same context reads what an earlier one
 * stored, which the library tests rely on.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.lorriza.player.model.ContinueWatchingItem
import com.lorriza.player.model.MovieInfo
import com.lorriza.player.model.XtreamSeries
import com.lorriza.player.model.XtreamSeriesResponse
import com.lorriza.player.model.XtreamStream
import com.lorriza.player.network.RetrofitClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Catalogue, episodes, the local library and the parental lock, through XtreamRepository. */
@RunWith(RobolectricTestRunner::class)
class RepositoryCatalogueTest {
    @get:Rule val standIns = StandInRule()

    @Test
    fun categoriesAndTheStreamsOfACategoryAreFetchedOnceThenCached() = runBlocking {
        standIns.renew("maria")
        val repository = standIns.loggedIn()
        assertEquals(listOf("Notícias", "Esportes", "Infantil", "XXX Adultos"), repository.getLiveCategories(false).map { it.name })
        assertEquals(listOf(201, 202), repository.getLiveStreams("2", false).map { it.streamId })
        // Call count after the first fetches. Repeating the category 2 request must add none,
        // while the first movie request for category 11 adds exactly one.
        val asked = standIns.panel.calls().size
        assertEquals(listOf(201, 202), repository.getLiveStreams("2", false).map { it.streamId })
        assertEquals(asked, standIns.panel.calls().size)
        assertEquals(listOf(5001, 5002), repository.getMovies("11", true).map { it.streamId })
        assertEquals(asked + 1, standIns.panel.calls().size)
    }

    @Test
    fun episodesInEachShapeComeBySeasonInNumericOrder() = runBlocking {
        // Shape 1 keys seasons by text, including Season 01 as season 1 and 10 sorted after 2.
        // Shape 2 is a map of single episodes carrying their season, where 01 also becomes 1.
        // Shape 3 is a flat list with one entry lacking an id.
        val shapes = mapOf(
            "1" to """{"episodes":{"10":[{"id":"j2","episode_num":"2"},{"id":"j1","episode_num":"1"}],"2":[{"id":"b1","episode_num":"1"}],"Season 01":[{"id":"a10","episode_num":"10"},{"id":"a9","episode_num":"9"}]}}""",
            "2" to """{"episodes":{"x":{"id":"c2","season":"2","episode_num":"1"},"y":{"id":"c1","season":"01","episode_num":"1"}}}""",
            "3" to """{"episodes":[{"id":"d3","season":"10","episode_num":"1"},{"title":"Sem id","season":"2","episode_num":"E05"},{"id":"d1","season":"2","episode_num":"E04"}]}"""
        )
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/player_api.php") { ex ->
            val id = Regex("series_id=(\\d+)").find(ex.requestURI.query)!!.groupValues[1]
            // The body is chosen by the series_id in the query string, so each loadEpisodes call
            // gets its own shape.
            val body = shapes.getValue(id).toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}"
            val repository = standIns.repository()
            // The repository's service points at this server instead of StandInRule's panel.
            repository.registerProviderDefaults(RetrofitClient.createXtreamService(url)!!, url, "P", null, null, "#000", -1, true)
            // The handler ignores the credentials u and p and reads only series_id.
            repository.setDnsConfig("u", "p")

            val bySeason = repository.loadEpisodes(1)
            assertEquals(listOf("1", "2", "10"), bySeason.keys.toList())
            // Within a season, episodes come in numeric order, so a9 comes before a10 although the
            // response lists a10 first.
            assertEquals(listOf("a9", "a10"), bySeason.getValue("1").map { it.id })
            assertEquals(listOf("j1", "j2"), bySeason.getValue("10").map { it.id })
            // The map shape yields the same season-to-episodes result as the keyed one.
            assertEquals(mapOf("1" to listOf("c1"), "2" to listOf("c2")), repository.loadEpisodes(2).mapValues { e -> e.value.map { it.id } })
            val flat = repository.loadEpisodes(3)
            assertEquals(listOf("2", "10"), flat.keys.toList())
            // The entry without an id gets ep_3_2_E05, built from series 3, season 2 and episode
            // E05, and it sorts after E04.
            assertEquals(listOf("d1", "ep_3_2_E05"), flat.getValue("2").map { it.id })

            // Left while the episodes load: the caller is cancelled, with no error
            val loading = launch(start = CoroutineStart.UNDISPATCHED) { repository.loadEpisodes(1) }
            loading.cancel()
            loading.join()
            // Cancelled, not failed: join returns normally, and no exception reaches runBlocking.
            assertTrue(loading.isCancelled)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun catalogueItemsWithJsonValuesGoThroughAParcel() {
        val gson = Gson()
        // Gson builds each model with backdrop_path as a JSON array. The same-valued object must
        // come back after a Bundle, Parcel, Bundle round trip.
        val items = listOf(
            gson.fromJson("""{"series_id":7001,"name":"A Fazenda do Vale","backdrop_path":["http://img/fazenda.jpg"]}""", XtreamSeries::class.java),
            gson.fromJson("""{"stream_id":5001,"name":"Perseguição na Serra","backdrop_path":["http://img/serra.jpg"],"epg_title":"Agora"}""", XtreamStream::class.java),
            gson.fromJson("""{"plot":"Uma fuga.","backdrop_path":["http://img/serra.jpg"]}""", MovieInfo::class.java),
            gson.fromJson("""{"info":{"name":"A Fazenda do Vale"},"episodes":{"1":[{"id":"80011"}]}}""", XtreamSeriesResponse::class.java)
        )
        for (item in items) {
            val parcel = Parcel.obtain()
            parcel.writeBundle(Bundle().apply { putParcelable("item", item) })
            // Rewinds the parcel to its start, because reading begins at the current data
            // position.
            parcel.setDataPosition(0)
            // Passing the item's class loader lets the Bundle find the Parcelable's CREATOR. The
            // comparison relies on the models' equals.
            assertEquals(item, parcel.readBundle(item.javaClass.classLoader)!!.getParcelable<Parcelable>("item"))
            parcel.recycle()
        }
    }

    @Test
    fun aFavouriteSurvivesANewRepositoryOnTheSameStorage() {
        standIns.repository().toggleFavorite("live", "201")
        val again = standIns.repository()
        assertTrue(again.isFavorite("live", "201"))
        again.toggleFavorite("live", "201")
        // The second toggle removes the favourite, and a third instance sees it gone.
        assertFalse(standIns.repository().isFavorite("live", "201"))
    }

    @Test
    fun continueWatchingKeepsTheNewestFirstAndOneEntryPerItem() {
        val repository = standIns.repository()
        repository.addContinueWatching(ContinueWatchingItem("5001", "Perseguição na Serra", null, "movie", 1000))
        repository.addContinueWatching(ContinueWatchingItem("201", "Esporte Total", null, "live", 2000, categoryId = "2"))
        // The same id with a later timestamp replaces the first entry instead of adding a second.
        repository.addContinueWatching(ContinueWatchingItem("5001", "Perseguição na Serra", null, "movie", 3000, position = 60_000))

        val items = standIns.repository().favoritesRepository.getContinueWatchingItems()
        assertEquals(listOf("5001" to 3000L, "201" to 2000L), items.map { it.id to it.timestamp })
        // getWatchHistoryItem returns 201, not 5001, which is the newest entry overall.
        assertEquals("201", repository.getWatchHistoryItem()?.id)
        repository.clearHistory()
        assertTrue(standIns.repository().favoritesRepository.getContinueWatchingItems().isEmpty())
    }

    @Test
    fun theActiveProfilesFavouritesAndProgressComeBackFromTheBackendOnAnotherDevice() = runBlocking {
        standIns.renew("maria")
        val repository = standIns.loggedIn()
        repository.syncDeviceUser(standIns.context, "maria", "m4ria", null).getOrThrow()
        val profile = repository.saveProfile("Sala", "")!!
        // The favourite and the progress below belong to this active profile.
        repository.profileSettings.setActiveProfileId(profile.id)
        repository.toggleFavorite("movie", "5002")
        repository.addContinueWatching(ContinueWatchingItem("5001", "Perseguição na Serra", null, "movie", 1000, position = 60_000))
        // Counts POSTs per path in the backend's recorded calls.
        val synced = { path: String -> standIns.backend.calls().count { it.method == "POST" && it.path == path } }
        val deadline = System.currentTimeMillis() + 15_000
        // Uploads run in the background, so the loop polls for up to 15 seconds. When time runs
        // out, the loop ends and the assertions below report the failure.
        while ((synced("/api/v1/sync/favorites") < 1 || synced("/api/v1/sync/progress") < 1) && System.currentTimeMillis() < deadline) Thread.sleep(50)

        // Wiping user_library leaves nothing local, which the first isFavorite check confirms
        // before loading.
        standIns.context.getSharedPreferences("user_library", android.content.Context.MODE_PRIVATE).edit().clear().commit()
        val otherDevice = standIns.repository()
        assertFalse(otherDevice.isFavorite("movie", "5002"))
        // loadUserData pulls the profile's favourites and progress back from the backend.
        otherDevice.loadUserData()
        assertTrue(otherDevice.isFavorite("movie", "5002"))
        // Progress comes back with its position intact, 60,000 for item 5001.
        assertEquals(listOf("5001" to 60_000L), otherDevice.favoritesRepository.getContinueWatchingItems().map { it.id to it.position })
    }

    @Test
    fun anAdultCategoryIsLockedUntilThePinUnlocksTheSession() = runBlocking {
        standIns.renew("maria")
        val repository = standIns.loggedIn()
        repository.getLiveCategories(false)
        // The categories are loaded first, since the check is made against them. Category 9 is
        // adult, and category 2 is not.
        assertTrue(repository.isAdultCategory("9", "live"))
        assertFalse(repository.isAdultCategory("2", "live"))
        assertFalse(repository.parentalControl.unlocked)
        // The default PIN that the live screen test enters.
        assertEquals("0000", repository.parentalControl.pin)

        repository.parentalControl.unlocked = true
        assertTrue(repository.parentalControl.unlocked)
        // The unlock is held only in this repository instance and is not stored.
        assertFalse("a new app session starts locked", standIns.repository().parentalControl.unlocked)
    }

    @Test
    fun anM3uPlaylistFillsTheLiveCategoriesAndChannels() = runBlocking {
        standIns.renew("maria")
        val repository = standIns.repository()
        assertTrue(repository.loadM3uPlaylist("${standIns.dns}/playlist/maria/m4ria.m3u"))

        assertEquals(listOf("Notícias", "Esportes", "Infantil", "XXX Adultos"), repository.getLiveCategories(false).map { it.name })
        val sports = repository.getLiveCategories(false).first { it.name == "Esportes" }.id
        assertEquals(listOf("Esporte Total", "Futebol Ao Vivo"), repository.getLiveStreams(sports, false).map { it.name })
        // A null category lists every channel from the playlist.
        assertEquals(listOf(101, 102, 201, 202, 301, 901), repository.getLiveStreams(null, false).map { it.streamId })
        assertTrue(repository.loggedInFlow.value)

        // A direct link, as LoginViewModel takes it: a service for the link, no credentials.
        val link = "${standIns.dns}/playlist/maria/m4ria.m3u"
        // parse keeps the whole link as the server and returns empty user and password strings.
        assertEquals(M3uParser.M3uLink(link, "", ""), M3uParser.parse(link))
        val direct = standIns.repository()
        direct.registerProviderDefaults(RetrofitClient.createXtreamService(link)!!, link, "Player Genérico", null, null, "#1E1E1E", -1, false)
        assertTrue(direct.loadM3uPlaylist(link))
        assertEquals(listOf("Esporte Total", "Futebol Ao Vivo"), direct.getLiveStreams(sports, false).map { it.name })
        // Although no credentials were registered, the URL built with the link's base still has
        // the Xtream live form with maria and m4ria.
        assertEquals("${standIns.dns}/live/maria/m4ria/201.ts", direct.buildStreamUrl(direct.baseUrl, "201", "live", "ts"))
    }
}
