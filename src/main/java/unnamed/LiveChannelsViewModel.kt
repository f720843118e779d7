/*
 * Drives the live-channels screen by holding one ChannelsUiState flow plus a per-channel map of
 * current EPG programmes, all fed from XtreamRepository. loadChannels builds the category list
 * (two fixed entries, "all" and "favorites", ahead of the API ones) and then calls selectCategory,
 * which fetches, sorts and caches that category's streams and prefetches EPG for the first of
 * them. filteredChannels derives the visible list from the state and a debounced search query.
 * Focusing a channel fetches its short EPG in the background and applies it only if that channel
 * is still focused. Most actions do nothing unless the state is Loaded, so loadChannels must run
 * first.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorriza.player.model.ContinueWatchingItem
import com.lorriza.player.model.EpgListing
import com.lorriza.player.model.XtreamCategory
import com.lorriza.player.model.XtreamStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class LiveChannelsViewModel(
    val repository: XtreamRepository
) : ViewModel() {

    private val _state = MutableStateFlow<ChannelsUiState>(ChannelsUiState.Loading)
    val state: StateFlow<ChannelsUiState> = _state

    init {
        viewModelScope.launch {
            // Re-selects the current category whenever the login flag changes, because stream
            // sorting depends on that flag; the lists cached under the old flag are dropped.
            repository.loggedInFlow.collect { isLoggedIn ->
                if (_state.value is ChannelsUiState.Loaded) {
                    categoryCache.clear()
                    selectCategory((_state.value as ChannelsUiState.Loaded).selectedCategoryId)
                }
            }
        }
    }

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    fun setSearchQuery(query: String) { _searchQuery.value = query }

    /**
     * Recomputes when either the query (after 300 ms of no changes) or the state changes; a
     * non-Loaded state yields an empty list. A query of " news " is trimmed to "news" and matches
     * "CNN News" case-insensitively, while streams with a null name never match.
     */
    val filteredChannels = combine(_searchQuery.debounce(300), _state) { query, currentState ->
        val rawList = (currentState as? ChannelsUiState.Loaded)?.streams ?: emptyList()
        if (query.isBlank()) rawList else {
            val q = query.trim()
            rawList.filter { it.name?.contains(q, ignoreCase = true) == true }
        }
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Stream lists keyed by effective category id, including "all" and "favorites", stored after
     * any name sort; selectCategory reuses an entry unless forceRefresh is set.
     */
    private val categoryCache = mutableMapOf<String, List<XtreamStream>>()

    /**
     * Holds one entry per stream id: the listing whose start/stop window contains the current
     * time. It is filled by focusChannel and prefetchEpg, and entries are only ever added or
     * replaced.
     */
    private val _epgMap = MutableStateFlow<Map<Int, EpgListing>>(emptyMap())
    val epgMap: StateFlow<Map<Int, EpgListing>> = _epgMap

    fun toggleFavorite(stream: XtreamStream) {
        repository.toggleFavorite("live", stream.streamId.toString())
        // The favorites list is filtered at fetch time, so its cached copy goes stale as soon as
        // any favorite changes.
        categoryCache.remove("favorites")
        val currentState = _state.value
        if (currentState is ChannelsUiState.Loaded) {
            // While viewing favorites, the stream is taken out of the shown list directly instead
            // of refetching.
            if (currentState.selectedCategoryId == "favorites") {
                _state.value = currentState.copy(streams = currentState.streams.filter { it.streamId != stream.streamId })
            } else {
                _state.value = currentState.copy(streams = currentState.streams.toList())
            }
        }
    }

    fun clearCache() {
        categoryCache.clear()
        repository.clearCache()
    }

    fun focusChannel(stream: XtreamStream) {
        // A stream without an id is ignored, since both the EPG fetch and the map key need it.
        val streamId = stream.streamId ?: return
        val currentState = _state.value
        if (currentState is ChannelsUiState.Loaded) {
            // Atualiza o canal focado imediatamente para a UI responder
            _state.value = currentState.copy(focusedStream = stream, epgListings = emptyList())
            
            // Busca EPG silenciosamente
            viewModelScope.launch {
                val epg = repository.getShortEpg(streamId)
                // Se o usuário ainda estiver no mesmo canal, atualiza
                val latestState = _state.value
                // Compares ids rather than objects, so focusing another channel during the fetch
                // discards this result.
                if (latestState is ChannelsUiState.Loaded && latestState.focusedStream?.streamId == streamId) {
                    _state.value = latestState.copy(epgListings = epg)
                    val now = System.currentTimeMillis() / 1000
                    // Timestamps are epoch seconds; missing or unparsable ones become 0. With
                    // start 1000, stop 2000 and now 1500 the listing is picked; a stop of 0 never
                    // matches.
                    epg.find { (it.startTimestamp?.toLongOrNull() ?: 0L) <= now && now <= (it.stopTimestamp?.toLongOrNull() ?: 0L) }?.let {
                        _epgMap.value = _epgMap.value + (streamId to it)
                    }
                }
            }
        }
    }

    fun isFavorite(stream: XtreamStream): Boolean = repository.isFavorite("live", stream.streamId.toString())

    fun loadChannels(forceRefresh: Boolean = false) {
        // Without forceRefresh, a second call after a successful load does nothing.
        if (!forceRefresh && _state.value is ChannelsUiState.Loaded) return
        viewModelScope.launch(Dispatchers.IO) {
            // When cached categories exist, the current screen stays up instead of flashing the
            // Loading state.
            val hasCache = !forceRefresh && repository.hasLiveCategories()
            if (!hasCache) _state.value = ChannelsUiState.Loading
            try {
                android.util.Log.d("ANDROMEDA_DEBUG", "LiveChannelsViewModel: Buscando categorias...")
                val apiCategories = repository.getLiveCategories(forceRefresh)
                val categories = listOf(XtreamCategory("all", "Todos os Canais", 0), XtreamCategory("favorites", "Meus Favoritos", 0)) + apiCategories
                // distinctBy keeps the first occurrence, so an API category whose id is "all" or
                // "favorites" is dropped in favour of the fixed entry.
                val uniqueCategories = categories.distinctBy { it.id }

                // An existing Loaded state is kept on a non-forced reload so its selection and
                // streams stay visible until selectCategory replaces them.
                if (_state.value !is ChannelsUiState.Loaded || forceRefresh) {
                    _state.value = ChannelsUiState.Loaded(categories = uniqueCategories, streams = emptyList(), selectedCategoryId = "all")
                }
                val history = repository.getWatchHistoryItem()
                // Opens the category of the last watched item, else the first API category, else
                // "all"; empty ids fall through to the next choice.
                val targetId = history?.categoryId?.takeIf { it.isNotEmpty() } ?: apiCategories.firstOrNull()?.id?.takeIf { it.isNotEmpty() } ?: "all"
                selectCategory(targetId, forceRefresh)
            } catch (e: Exception) {
                android.util.Log.e("ANDROMEDA_DEBUG", "LiveChannelsViewModel: Erro ao carregar", e)
                _state.value = ChannelsUiState.Error("Falha ao carregar: ${e.localizedMessage}")
            }
        }
    }

    // ✅ OTIMIZAÇÃO: Pré-busca EPG para os primeiros canais visíveis
    private fun prefetchEpg(streams: List<XtreamStream>) {
        viewModelScope.launch {
            streams.forEach { stream ->
                stream.streamId?.let { id ->
                    if (!_epgMap.value.containsKey(id)) {
                        val epg = repository.getShortEpg(id)
                        val now = System.currentTimeMillis() / 1000
                        epg.find { (it.startTimestamp?.toLongOrNull() ?: 0L) <= now && now <= (it.stopTimestamp?.toLongOrNull() ?: 0L) }?.let {
                            _epgMap.value = _epgMap.value + (id to it)
                        }
                    }
                }
            }
        }
    }

    // ✅ ADICIONA AOS RECENTES
    fun addToContinueWatching(stream: XtreamStream) {
        val currentState = _state.value
        if (currentState is ChannelsUiState.Loaded) {
            // The selection is updated even when the item is later kept out of the recents.
            _state.value = currentState.copy(selectedStream = stream)
            
            val category = currentState.categories.find { it.id == stream.categoryId }
            // A stream whose category is not in the list gets an empty name, which matches no
            // keyword and is therefore recorded.
            val categoryName = category?.name ?: ""
            // Canais de categorias adultas não entram nos recentes
            val blockedKeywords = listOf("adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "er\u00f3tico", "privacy")
            if (blockedKeywords.any { categoryName.contains(it, ignoreCase = true) }) return
            val item = ContinueWatchingItem(
                stream.streamId.toString(),
                stream.name ?: "Canal",
                stream.icon,
                "live",
                System.currentTimeMillis(),
                categoryId = stream.categoryId
            )
            repository.addContinueWatching(item)
        }
    }

    fun refresh() {
        // With forceRefresh set, loadChannels skips its early return and refetches categories and
        // streams from scratch.
        _state.value = ChannelsUiState.Loading
        categoryCache.clear()
        repository.clearCache()
        loadChannels(forceRefresh = true)
    }

    /**
     * Leaving the Loaded state makes selectCategory return at once and lets the next loadChannels
     * run fully.
     */
    fun clearSelection() { _state.value = ChannelsUiState.Loading; categoryCache.clear() }

    fun selectCategory(categoryId: String?, forceRefresh: Boolean = false) {
        val effectiveId = if (categoryId.isNullOrBlank()) "all" else categoryId
        // A cache hit copies from this snapshot, taken before the launch; a fetch copies from the
        // state at completion time, so a focus or EPG set meanwhile is kept.
        val currentState = _state.value as? ChannelsUiState.Loaded ?: return
        viewModelScope.launch {
            try {
                // A cache hit still reads the watch history so it can preselect the last watched
                // stream when nothing is selected.
                if (!forceRefresh && categoryCache.containsKey(effectiveId)) {
                    val history = repository.getWatchHistoryItem()
                    val previewStream = currentState.selectedStream ?: categoryCache[effectiveId]?.find { it.streamId.toString() == history?.id }
                    _state.value = currentState.copy(streams = categoryCache[effectiveId]!!, selectedCategoryId = effectiveId, selectedStream = previewStream)
                    return@launch
                }
                val fetchStreams = when {
                    effectiveId == "all" -> repository.getLiveStreams(null, forceRefresh)
                    // Favorites come from the full stream list, filtered by the repository's
                    // favorite set for "live".
                    effectiveId == "favorites" -> repository.getLiveStreams(null, forceRefresh).filter { repository.isFavorite("live", it.streamId.toString()) }
                    else -> repository.getLiveStreams(effectiveId, forceRefresh)
                }
                // Sorting by name only applies while logged in; "recent" keeps the order returned
                // by the repository.
                val finalDisplayList = if (repository.loggedInFlow.value && effectiveId != "recent") {
                    fetchStreams.sortedBy { it.name ?: "" }
                } else fetchStreams
                categoryCache[effectiveId] = finalDisplayList
                val history = repository.getWatchHistoryItem()
                // If the state left Loaded during the fetch (for example after clearSelection),
                // the pre-launch snapshot is used, which puts the state back to Loaded.
                val latestState = _state.value as? ChannelsUiState.Loaded ?: currentState
                // An existing selection wins; otherwise the stream whose id equals the history
                // item id is preselected, if present.
                val previewStream = latestState.selectedStream ?: (if (history != null) finalDisplayList.find { it.streamId.toString() == history.id } else null)
                _state.value = latestState.copy(streams = finalDisplayList, selectedCategoryId = effectiveId, selectedStream = previewStream)
                
                // Pré-carrega EPG para os primeiros canais da lista
                prefetchEpg(finalDisplayList.take(15))
                
            } catch (e: Exception) {
                android.util.Log.e("ANDROMEDA_DEBUG", "Erro ao selecionar categoria Live", e)
                // Any failure replaces the whole screen state, including the category list, with
                // an Error.
                _state.value = ChannelsUiState.Error("Falha ao carregar: ${e.localizedMessage}")
            }
        }
    }
}
