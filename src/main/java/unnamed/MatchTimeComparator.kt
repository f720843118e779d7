package unnamed

import com.lorriza.player.model.FootballMatch

    // Manter ordem cronológica dentro do mesmo peso de liga
    internal val matchTimeComparator = Comparator<FootballMatch> { a, b ->
        val comp = leaguePriorityComparator.compare(a, b)
        // Matches without a time sort after timed ones; times are compared as text, so they need
        // the same zero-padded format.
        if (comp != 0) comp else (a.time ?: "99:99").compareTo(b.time ?: "99:99")
    }
