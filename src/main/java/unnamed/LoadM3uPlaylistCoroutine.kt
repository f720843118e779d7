/*
 * Downloads an M3U playlist with 10 s connect and 30 s read timeouts and parses it. On success it
 * replaces the repository's categories and streams, marks the repository logged in and stores the
 * URL. It returns false and changes no state when the playlist has no streams or any step throws.
 */
package unnamed

import android.util.Log
import java.net.URL

internal suspend fun XtreamRepository.loadM3uPlaylist(m3uUrl: String): Boolean {
    return try {
        Log.d("ANDROMEDA_DEBUG", "Carregando playlist M3U: $m3uUrl")
        val connection = URL(m3uUrl).openConnection()
        connection.connectTimeout = 10_000
        connection.readTimeout = 30_000
        val (categories, streams) = connection.getInputStream().use { M3uParser.parse(it) }
        
        if (streams.isNotEmpty()) {
            setCategories(categories)
            setStreams(streams)
            setLoggedIn(true)
            setM3uUrl(m3uUrl)
            Log.d("ANDROMEDA_DEBUG", "M3U carregado: ${streams.size} streams, ${categories.size} categorias")
            true
        } else {
            false
        }
    } catch (e: Exception) {
        Log.e("ANDROMEDA_DEBUG", "Erro ao carregar M3U remoto: ${e.message}")
        false
    }
}
