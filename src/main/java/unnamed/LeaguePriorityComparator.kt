/*
 * Orders football matches by competition weight, highest first. Checks run in order and the first
 * hit wins, so a name containing "mineiro" scores 3000 even if it also contains "brasil".
 */
package unnamed

import com.lorriza.player.model.FootballMatch

    internal val leaguePriorityComparator = Comparator<FootballMatch> { a, b ->
        // 1. Prioridade de Competições (Números maiores primeiro)
        fun getLeaguePriority(league: String): Int {
            val l = league.lowercase()
            return when {
                // Mineiro
                l.contains("mineiro") -> 3000
                // Brasil Série A
                l.contains("serie a") || l.contains("série a") || l.contains("brazil") || l.contains("brasil") || l.contains("copa do brasil") -> 2000
                // Outras Copas Internacionais
                l.contains("champions league") || l.contains("libertadores") || 
                l.contains("europa league") || l.contains("sudamericana") || l.contains("mundial") -> 1000
                else -> 0
            }
        }

        val scoreB = getLeaguePriority(b.league)
        val scoreA = getLeaguePriority(a.league)

        // The arguments are swapped so higher scores sort first: for A=0 and B=2000 the result is
        // positive, which places B before A.
        compareValues(scoreB, scoreA)
    }
