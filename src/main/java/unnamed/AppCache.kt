package unnamed

import com.lorriza.player.model.XtreamCategory
import com.lorriza.player.model.XtreamSeries
import com.lorriza.player.model.XtreamStream

/**
 * Catálogo em memória da sessão: categorias por tipo ("live", "movie", "series") e listas por tipo
 * e categoria ("live:all", "movie:12", ...).
 */
object AppCache {
    /**
     * Keys are a type for categories, or type:category for lists, with "all" when there is no
     * category.
     */
    val categories = mutableMapOf<String, List<XtreamCategory>>()
    val streams = mutableMapOf<String, List<XtreamStream>>()
    val series = mutableMapOf<String, List<XtreamSeries>>()

    /**
     * This empties all three maps, so every later lookup misses until the maps are filled again.
     */
    fun clear() {
        categories.clear()
        streams.clear()
        series.clear()
    }
}
