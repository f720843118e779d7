package unnamed

import com.lorriza.player.model.XtreamEpisode

/** ORDENAÇÃO NUMÉRICA (Robusta) — compara só os dígitos pra não confundir
 *  "1" com "10" ("10" < "2" numa comparação de string). Compartilhado por todos
 *  os caminhos de parse; safe-call em [episodeNum]. */
internal class EpisodeNumComparator : Comparator<XtreamEpisode> {
    override fun compare(o1: XtreamEpisode, o2: XtreamEpisode): Int {
        // Keeps only the digits, so "E05" and "5" both become 5; null, no digits or a value too
        // large for Int counts as 0 and sorts first.
        fun digitsOrZero(s: String?) = s?.filter { it.isDigit() }?.toIntOrNull() ?: 0
        return digitsOrZero(o1.episodeNum).compareTo(digitsOrZero(o2.episodeNum))
    }
}
