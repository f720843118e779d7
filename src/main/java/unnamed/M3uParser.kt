package unnamed

import android.net.Uri
import com.lorriza.player.model.XtreamCategory
import com.lorriza.player.model.XtreamStream
import java.io.InputStream

/** Links e listas M3U: credenciais de um link get.php e os canais de uma playlist m3u_plus. */
object M3uParser {
    data class M3uLink(val url: String, val username: String, val password: String)

    /**
     * Servidor, usuário e senha de um link get.php (ou player_api.php); um link direto .m3u/.m3u8 sem
     * credenciais é dado como está, com usuário e senha vazios; null nos outros casos.
     */
    fun parse(link: String): M3uLink? {
        val trimmed = link.trim()
        val uri = try { Uri.parse(trimmed) } catch (e: Exception) { return null }
        val username = uri.getQueryParameter("username")
        val password = uri.getQueryParameter("password")
        /**
         * A link without a host is rejected before credentials are looked at.
         */
        if (uri.host.isNullOrEmpty()) return null
        /**
         * If either credential is missing, only a direct playlist link is accepted.
         */
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            val direct = trimmed.endsWith(".m3u", true) || trimmed.endsWith(".m3u8", true)
            return if (direct) M3uLink(trimmed, "", "") else null
        }
        /**
         * -1 means the link had no explicit port, so none is written.
         */
        val port = if (uri.port != -1) ":${uri.port}" else ""
        return M3uLink("${uri.scheme ?: "http"}://${uri.host}$port", username, password)
    }

    /** Host e porta em minúsculas, sem esquema nem barra final: a chave que compara dois DNS. */
    fun normalizeDns(dns: String): String =
        dns.trim().lowercase().substringAfter("://").substringBefore("/").substringBefore("?")

    /** Categorias (group-title) e canais de uma playlist; o id do canal vem do fim da URL do stream, que ele guarda. */
    fun parse(input: InputStream): Pair<List<XtreamCategory>, List<XtreamStream>> {
        val categories = linkedMapOf<String, XtreamCategory>()
        val streams = mutableListOf<XtreamStream>()
        // Holds the last #EXTINF line until the URL line it describes.
        var pending: String? = null
        input.bufferedReader().useLines { lines ->
            for (raw in lines) {
                val line = raw.trim()
                if (line.startsWith("#EXTINF", ignoreCase = true)) {
                    pending = line
                } else if (line.isNotEmpty() && !line.startsWith("#")) {
                    // A URL line with no #EXTINF before it is skipped.
                    val info = pending ?: continue
                    pending = null
                    val group = attribute(info, "group-title") ?: "Sem categoria"
                    // Category ids are 1-based, in first-seen order.
                    val category = categories.getOrPut(group) { XtreamCategory((categories.size + 1).toString(), group, 0) }
                    // Example: ".../u/p/123.ts?x=1" gives file "123.ts", id 123 and extension
                    // "ts"; a non-numeric name takes its position as id, and no dot gives "ts".
                    val file = line.substringBefore("?").substringAfterLast("/")
                    streams.add(XtreamStream(
                        num = streams.size + 1,
                        name = info.substringAfterLast(",").trim(),
                        streamType = "live",
                        streamId = file.substringBefore(".").toIntOrNull() ?: (streams.size + 1),
                        icon = attribute(info, "tvg-logo"),
                        categoryId = category.id,
                        extension = file.substringAfter(".", "ts"),
                        epgChannelId = attribute(info, "tvg-id"),
                        url = line
                    ))
                }
            }
        }
        return categories.values.toList() to streams
    }

    /**
     * An empty attribute value counts as absent. name is used as a regex pattern, so it must not
     * hold special characters.
     */
    private fun attribute(info: String, name: String): String? =
        Regex("$name=\"([^\"]*)\"").find(info)?.groupValues?.get(1)?.takeIf { it.isNotEmpty() }
}
