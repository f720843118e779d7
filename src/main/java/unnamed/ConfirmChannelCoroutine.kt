/*
 * Finds which of the first six streams is currently airing a programme whose title mentions either
 * team. Each candidate's short EPG is fetched concurrently on the IO dispatcher. A stream matches
 * when an entry's start and stop timestamps, in seconds, bracket the current time and its
 * normalized title contains either normalized team name. Results are awaited in list order, so the
 * earliest matching stream in the input wins, not the fastest.
 */
package unnamed

import com.lorriza.player.model.XtreamStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun XtreamRepository.confirmChannelWithEpg(teamA: String, teamB: String, streams: List<XtreamStream>): XtreamStream? = coroutineScope {
    val home = teamA.normalizeText()
    val away = teamB.normalizeText()
    
    // Limite de canais para consultar simultaneamente
    val targetChannels = streams.take(6)
    
    val jobs = targetChannels.map { stream ->
        async(Dispatchers.IO) {
            try {
                // A null stream id is queried as 0, and any exception counts as no match.
                val epg = getShortEpg(stream.streamId ?: 0)
                val nowTime = System.currentTimeMillis() / 1000
                val current = epg.find { 
                    // Missing or unparsable timestamps become 0, so such an entry can never
                    // bracket the current time.
                    val start = it.startTimestamp?.toLongOrNull() ?: 0L
                    val end = it.stopTimestamp?.toLongOrNull() ?: 0L
                    start <= nowTime && end >= nowTime
                }
                if (current != null) {
                    val titleNormalized = (current.title ?: "").normalizeText()
                    if (titleNormalized.contains(home) || titleNormalized.contains(away)) {
                        stream
                    } else null
                } else null
            } catch (e: Exception) {
                null
            }
        }
    }
    
    // Aguardar resultados e retornar o primeiro que encontrar
    jobs.forEach { job ->
        val result = job.await()
        if (result != null) return@coroutineScope result
    }
    
    null
}
