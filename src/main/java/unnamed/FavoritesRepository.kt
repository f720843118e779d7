/*
 * Keeps the user's library in one private preferences file and mirrors it in memory: favorites and
 * watched episodes as "a:b" string sets, the "Continuar Assistindo" row and playback positions as
 * JSON read with Gson. All four collections load once in the constructor. Every public method is
 * synchronized on the instance. Writes go only through persist(), which saves all four together.
 * savePosition changes memory only, so callers must call persist() afterwards for the new position
 * to reach disk.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorriza.player.model.ContinueWatchingItem

/**
 * Biblioteca local do usuário, guardada em "user_library": favoritos (tipo e id), episódios
 * assistidos por série, a fileira "Continuar Assistindo" (o mais recente primeiro, um por item) e
 * as posições de reprodução.
 */
class FavoritesRepository(context: Context) {
    private val prefs = context.getSharedPreferences("user_library", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * The set returned by getStringSet is copied into a new mutable set, so edits never touch the
     * instance that preferences hands out. The !! relies on the empty default.
     */
    private val favorites: MutableSet<String> = prefs.getStringSet("favorites", emptySet())!!.toMutableSet()
    private val watchedEpisodes: MutableSet<String> = prefs.getStringSet("watched_episodes", emptySet())!!.toMutableSet()
    /**
     * A missing key or unreadable JSON yields null here, so the row starts empty.
     */
    private val continueWatching: MutableList<ContinueWatchingItem> = read("continue_watching", object : TypeToken<List<ContinueWatchingItem>>() {})?.toMutableList() ?: mutableListOf()
    private val positions: MutableMap<String, Long> = read("positions", object : TypeToken<Map<String, Long>>() {})?.toMutableMap() ?: mutableMapOf()

    /**
     * Any parse exception becomes null, so corrupt stored JSON cannot make construction fail.
     */
    private fun <T> read(key: String, type: TypeToken<T>): T? =
        try { prefs.getString(key, null)?.let { gson.fromJson<T>(it, type.type) } } catch (e: Exception) { null }

    /**
     * Keys join type and id with a colon, e.g. type "live" and id "7" give "live:7".
     */
    @Synchronized
    fun isFavorite(type: String, id: String): Boolean = "$type:$id" in favorites

    /** Marca ou desmarca; devolve true quando o item passou a ser favorito. */
    @Synchronized
    fun toggle(type: String, id: String): Boolean {
        val key = "$type:$id"
        // When the key exists, remove returns true and is negated to false. Otherwise add returns
        // true, so the result is true only when the key was just added.
        val added = if (key in favorites) !favorites.remove(key) else favorites.add(key)
        persist()
        return added
    }

    @Synchronized
    fun setFavorite(type: String, id: String, favorite: Boolean) {
        if (favorite) favorites.add("$type:$id") else favorites.remove("$type:$id")
        persist()
    }

    @Synchronized
    fun markWatched(seriesId: Int, episodeId: String) {
        watchedEpisodes.add("$seriesId:$episodeId")
        persist()
    }

    @Synchronized
    fun isEpisodeWatched(seriesId: Int, episodeId: String): Boolean = "$seriesId:$episodeId" in watchedEpisodes

    /**
     * The trailing colon in the prefix keeps series 1 from matching "12:...".
     */
    @Synchronized
    fun isWatching(seriesId: Int): Boolean = watchedEpisodes.any { it.startsWith("$seriesId:") }

    /**
     * Returns a copy, so later inserts or removals don't reach the caller's list.
     */
    @Synchronized
    fun getContinueWatchingItems(): List<ContinueWatchingItem> = continueWatching.toList()

    /** Coloca o item no topo, substituindo a entrada anterior do mesmo id e tipo. */
    @Synchronized
    fun addContinueWatching(item: ContinueWatchingItem) {
        continueWatching.removeAll { it.id == item.id && it.type == item.type }
        continueWatching.add(0, item)
        // Trims from the tail, so the oldest entries beyond MAX_ITEMS are dropped.
        while (continueWatching.size > MAX_ITEMS) continueWatching.removeAt(continueWatching.lastIndex)
        persist()
    }

    @Synchronized
    fun clearHistory() {
        // Favorites and watched episodes are kept.
        continueWatching.clear()
        positions.clear()
        persist()
    }

    @Synchronized
    fun getPosition(id: String): Long = positions[id] ?: 0L

    /** Guarda a posição em memória; persist() grava. Uma posição 0 apaga a entrada. */
    @Synchronized
    fun savePosition(id: String, positionMs: Long, durationMs: Long = 0L) {
        if (positionMs <= 0L) positions.remove(id) else positions[id] = positionMs
        // Matches on id alone, not type, and updates only the first hit. A zero position is still
        // copied into the item, and the old duration stays when durationMs is 0 or less.
        val index = continueWatching.indexOfFirst { it.id == id }
        if (index >= 0) {
            val item = continueWatching[index]
            continueWatching[index] = item.copy(position = positionMs, duration = if (durationMs > 0) durationMs else item.duration)
        }
    }

    @Synchronized
    fun persist() {
        // apply() writes asynchronously. The sets are copied so preferences never holds the live
        // mutable ones.
        prefs.edit()
            .putStringSet("favorites", favorites.toSet())
            .putStringSet("watched_episodes", watchedEpisodes.toSet())
            .putString("continue_watching", gson.toJson(continueWatching))
            .putString("positions", gson.toJson(positions))
            .apply()
    }

    private companion object {
        const val MAX_ITEMS = 40
    }
}
