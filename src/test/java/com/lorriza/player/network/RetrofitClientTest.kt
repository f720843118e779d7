/*
 * Starts a local HTTP server that answers /player_api.php with a canned body, then calls the
 * service built by RetrofitClient.createXtreamService against it and checks the parsed models.
 * Each test puts a body in `bodies` under the action it will call, then makes the call. The
 * handler picks the body from the request's action parameter, and any action without a body gets
 * "{}". The server is created in startPanel before each test and stopped in stopPanel after it.
 */
package com.lorriza.player.network

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Xtream answers as panels send them reach the models through createXtreamService and JsonCleanerInterceptor. */
@RunWith(RobolectricTestRunner::class)
class RetrofitClientTest {
    /**
     * Assigned in startPanel; stopPanel and api() both need it assigned first.
     */
    private lateinit var server: HttpServer
    /**
     * Keys are action names such as "get_live_streams". Tests write to it before the request, and
     * the server's handler only reads it.
     */
    private val bodies = mutableMapOf<String, String>()

    @Before
    fun startPanel() {
        // Port 0 lets the system pick a free port, which api() reads back. A backlog of 0 uses the
        // system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/player_api.php") { ex ->
            val action = Regex("action=([a-z_]+)").find(ex.requestURI.query ?: "")?.groupValues?.get(1) ?: ""
            val bytes = (bodies[action] ?: "{}").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopPanel() = server.stop(0)

    /**
     * Passes host:port with no scheme. The !! fails the test at once if no service is built, which
     * noServiceWithoutAHost shows can happen.
     */
    private fun api() = RetrofitClient.createXtreamService("127.0.0.1:${server.address.port}")!!

    @Test
    fun numbersAsStringsAndEmptyStringsBehindAByteOrderMark() = runBlocking {
        // A byte order mark comes first, numbers arrive as strings, and some strings are empty.
        // Expected: "1" → 1 and "12" → 12, while "" stays "" for the icon. category_id stays the
        // string "3", "num":"" becomes null, and a bare 13 is read as well.
        bodies["get_live_streams"] = "\uFEFF[{\"num\":\"1\",\"name\":\"Canal Um\",\"stream_id\":\"12\",\"stream_icon\":\"\"," +
            "\"category_id\":\"3\",\"container_extension\":\"\"},{\"num\":\"\",\"name\":\"Canal Dois\",\"stream_id\":13}]"
        val streams = api().getLiveStreams("u", "p", categoryId = "3")
        assertEquals(2, streams.size)
        assertEquals(1, streams[0].num)
        assertEquals(12, streams[0].streamId)
        assertEquals("", streams[0].icon)
        assertEquals("3", streams[0].categoryId)
        assertNull(streams[1].num)
        assertEquals(13, streams[1].streamId)
    }

    @Test
    fun textAroundTheJsonIsCut() = runBlocking {
        // A PHP warning comes before the array and an HTML comment after it; only the array
        // between them should reach the parser. "parent_id":"0" is expected as the number 0.
        bodies["get_live_categories"] = "<br />\nWarning: session_start() in /var/www/player_api.php\n" +
            "[{\"category_id\":\"7\",\"category_name\":\"Esportes\",\"parent_id\":\"0\"}]\n<!-- 0.02s -->"
        val categories = api().getLiveCategories("u", "p")
        assertEquals(listOf("7"), categories.map { it.id })
        assertEquals("Esportes", categories[0].name)
        assertEquals(0, categories[0].parentId)
    }

    @Test
    fun arraysWhereValuesAreExpected() = runBlocking {
        // An empty cast array and a genre object both come out as "", and the number 7.5 becomes
        // the string "7.5". backdrop_path keeps its array as a JSON element.
        bodies["get_vod_info"] = "{\"info\":{\"plot\":\"Um filme\",\"cast\":[],\"genre\":{\"a\":1},\"rating\":7.5," +
            "\"backdrop_path\":[\"http://img/1.jpg\"]},\"movie_data\":{\"stream_id\":\"5\"}}"
        val info = api().getMovieInfo("u", "p", vodId = 5).info!!
        assertEquals("Um filme", info.plot)
        assertEquals("", info.cast)
        assertEquals("", info.genre)
        assertEquals("7.5", info.rating)
        assertEquals("http://img/1.jpg", info.backdropPath!!.asJsonArray[0].asString)
    }

    @Test
    fun noServiceWithoutAHost() {
        // An empty host and a scheme with no host both give null rather than a service.
        assertNull(RetrofitClient.createXtreamService(""))
        assertNull(RetrofitClient.createXtreamService("http://"))
    }
}
