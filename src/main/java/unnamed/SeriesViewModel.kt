/*
 * Holds the state for a series-browsing screen. seriesState carries the category list, the visible
 * series and the selected category; seriesList holds a short newest-first list; detailState holds
 * episodes grouped by season; filteredSeries holds a debounced search result. loadSeries must
 * succeed first, because selectCategory does nothing until seriesState is Success. loadSeries
 * publishes the categories, loads a default category and then fetches the full catalogue in the
 * background. Category lists are kept in seriesCache by category id and episode maps in
 * episodesCache by primary series id; refresh, clearSelection, clearCache and each loggedInFlow
 * emission empty the category cache. The episode helpers find the next episode from season and
 * episode number strings.
 */
package unnamed

import android.util.Log
import com.lorriza.player.model.XtreamSeries
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository is exposed through a getter renamed for Java callers; all fetching, favorite and
 * watch storage goes through it.
 */
class SeriesViewModel(@get:JvmName("getRepositoryInstance") val repository: XtreamRepository) : ViewModel() {

    /**
     * Starts as Loading; only Success carries categories, series and the selected id, and several
     * methods act only when the state is Success.
     */
    private val _seriesState = MutableStateFlow<SeriesState>(SeriesState.Loading)
    val seriesState: StateFlow<SeriesState> = _seriesState

    /**
     * Holds at most 30 series, newest first by lastModifiedKey; loadSeries writes it from the
     * default category and may later replace it with the filtered full catalogue.
     */
    private val _seriesList = MutableStateFlow<List<XtreamSeries>>(emptyList())
    val seriesList: StateFlow<List<XtreamSeries>> = _seriesList

    private val _detailState = MutableStateFlow<SeriesDetailState>(SeriesDetailState.Idle)
    val detailState: StateFlow<SeriesDetailState> = _detailState

    /**
     * Maps a category id, including the pseudo ids all, favorites, recent and history, to the list
     * last shown for it; a hit in selectCategory skips fetching unless force is set.
     */
    private val seriesCache = mutableMapOf<String, List<XtreamSeries>>()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery
    
    // Busca local com atraso (debounce)
    val filteredSeries = _searchQuery
        .debounce(300)
        .combine(_seriesState) { query, state ->
            val list = (state as? SeriesState.Success)?.series ?: emptyList()
            // Runs 300 ms after the last query change, pairing the newest query with the newest
            // state; a non-Success state gives an empty list and a whitespace-only query returns
            // the whole current list.
            if (query.trim().isEmpty()) {
                list
            } else {
                // A null name is compared as an empty string; e.g. query " got " trims to "got"
                // and matches "Got Talent" ignoring case. The chain runs on Default and stays
                // shared for 5 seconds after the last collector leaves.
                list.filter { it.name.orEmpty().contains(query.trim(), ignoreCase = true) }
            }
        }
        .flowOn(kotlinx.coroutines.Dispatchers.Default)
        .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Keyed by the seriesId passed to loadSeriesDetail even when the episodes came from the
     * numeric fallback id; each value maps a season key to its episodes.
     */
    private val episodesCache = mutableMapOf<Int, Map<String, List<com.lorriza.player.model.XtreamEpisode>>>()

    init {
        // Recarrega a categoria selecionada a cada emissão do fluxo de ordenação do repositório
        viewModelScope.launch {
            // Any emission, whatever its value, clears the cached lists and selects the current
            // category again, so the name sort in selectCategory, which reads loggedInFlow.value,
            // is reapplied; before the first Success nothing happens.
            repository.loggedInFlow.collect { _ ->
                val current = _seriesState.value
                if (current is SeriesState.Success) {
                    val currentCategoryId = current.selectedCategoryId
                    // Lists cached under the old sort are dropped, so this one is sorted again.
                    seriesCache.clear()
                    // The view-model cache was just emptied, so a fetch happens, but force stays
                    // false and is not passed to the repository as a bypass.
                    selectCategory(currentCategoryId, force = false)
                }
            }
        }
    }

    var isCacheLoaded = false

    fun loadSeries(force: Boolean = false) {
        // Without force, an existing Success is kept and nothing is reloaded.
        if (!force && _seriesState.value is SeriesState.Success) return
        
        viewModelScope.launch {
            // When the repository already has categories and force is false, Loading is not
            // published, so the current screen stays visible during the fetch.
            val hasCategoriesCache = !force && repository.hasSeriesCategories()
            if (!hasCategoriesCache) {
                _seriesState.value = SeriesState.Loading
            }
            try {
                Log.d("ANDROMEDA_DEBUG", "SeriesViewModel: Buscando categorias...")
                val baseCategories = withContext(Dispatchers.IO) { repository.getSeriesCategories(force) }
                // Four pseudo categories come first; distinctBy keeps the first occurrence, so a
                // server category with one of those ids is dropped.
                val allCategories = (listOf(
                    com.lorriza.player.model.XtreamCategory("all", "Todas as Séries", 0),
                    com.lorriza.player.model.XtreamCategory("favorites", "Minhas Favoritas", 0),
                    com.lorriza.player.model.XtreamCategory("recent", "Lancamentos", 0),
                    com.lorriza.player.model.XtreamCategory("history", "Continuar Assistindo", 0)
                ) + baseCategories).distinctBy { it.id }
                
                // Publica as categorias com lista vazia se ainda não houver sucesso ou se forçado
                val current = _seriesState.value
                // A forced load replaces even an existing Success, which resets the visible series
                // to empty and the selection to all.
                if (current !is SeriesState.Success || force) {
                    _seriesState.value = SeriesState.Success(allCategories, emptyList(), "all")
                }
                
                // Seleciona a primeira categoria real por padrão
                val firstId = baseCategories.firstOrNull()?.id
                // The first server category is the default; with no categories, or a null or empty
                // first id, it stays all.
                var selectedDefault = "all"
                if (!firstId.isNullOrEmpty()) {
                    selectedDefault = firstId
                }
                
                // Carrega a categoria selecionada
                val streams = withContext(Dispatchers.IO) { repository.getSeriesStreams(selectedDefault, force) }
                // A series is hidden when its category name contains any of these words, ignoring
                // case; a series whose category is not found gets an empty name and is kept.
                // Matching is by substring, e.g. "Top 18" matches "18".
                val forbidden = listOf("adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy")
                val visible = streams.filter { s ->
                    val catName = baseCategories.find { it.id == s.categoryId }?.name ?: ""
                    forbidden.none { catName.contains(it, ignoreCase = true) }
                }
                // Ordena por última modificação antes de limitar
                _seriesList.value = visible.sortedByDescending { it.lastModifiedKey() }.take(30)
                
                // Carrega o catálogo completo (ALL) em segundo plano, após a primeira categoria.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // A null id asks for every category; force is false here even during a
                        // forced load.
                        val allSeries = repository.getSeriesStreams(null, false)
                        val forbidden = listOf("adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy")
                        val filtered = allSeries.filter { s ->
                            val catName = baseCategories.find { it.id == s.categoryId }?.name ?: ""
                            forbidden.none { catName.contains(it, ignoreCase = true) }
                        }
                        // An empty result leaves the default-category list in place.
                        if (filtered.isNotEmpty()) {
                            // Ordena por lastModified antes de limitar
                            _seriesList.value = filtered.sortedByDescending { it.lastModifiedKey() }.take(30)
                        }
                    } catch (e: Exception) {
                        // Falhas nesta atualização em segundo plano são ignoradas
                    }
                }
                
                // The state is checked again because it can change while the fetch is suspended;
                // the cache and the state get the default category's streams without the word
                // filter.
                if (_seriesState.value is SeriesState.Success) {
                    // Salva no cache local
                    seriesCache[selectedDefault] = streams
                    _seriesState.value = (_seriesState.value as SeriesState.Success).copy(series = streams, selectedCategoryId = selectedDefault)
                }
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "SeriesViewModel: Erro ao carregar", e)
                // Any failure in the category or default-stream fetch ends in Error;
                // selectCategory then does nothing until loadSeries succeeds again.
                _seriesState.value = SeriesState.Error("Falha ao carregar: ${e.localizedMessage}")
            }
        }
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    // Chave de ordenação: lastModified numérico positivo ou, na falta, o seriesId
    private fun com.lorriza.player.model.XtreamSeries.lastModifiedKey(): Long {
        // Example: " 42 " gives 42; "0", blank or non-numeric text falls back to seriesId, and a
        // null seriesId gives 0.
        val value = lastModified?.trim()?.toLongOrNull()
        return if (value != null && value > 0L) value else seriesId?.toLong() ?: 0L
    }
    fun loadSeriesDetail(seriesId: Int?, numericId: Int? = null) {
        if (seriesId == null) return
        viewModelScope.launch {
            // Verifica cache primeiro (o cache é sempre indexado pelo ID principal)
            episodesCache[seriesId]?.let {
                // A cached map is published at once, without Loading and without a fetch.
                _detailState.value = SeriesDetailState.Success(it)
                return@launch
            }
            
            _detailState.value = SeriesDetailState.Loading
            try {
                android.util.Log.d("ANDROMEDA_DEBUG", "Tentando carregar episódios com seriesId: $seriesId")
                // The result is a season-keyed map, so isEmpty means no seasons were returned.
                var episodes = repository.loadEpisodes(seriesId)
                
                // Se o ID principal vier vazio, tenta o ID numérico
                if (episodes.isEmpty() && numericId != null && numericId != seriesId) {
                    android.util.Log.d("ANDROMEDA_DEBUG", "Vazio com seriesId. Tentando ID alternativo (num): $numericId")
                    episodes = repository.loadEpisodes(numericId)
                }
                
                if (episodes.isNotEmpty()) {
                    // Stored under seriesId rather than numericId, so the next call with the same
                    // seriesId hits the cache.
                    episodesCache[seriesId] = episodes
                    _detailState.value = SeriesDetailState.Success(episodes)
                } else {
                    _detailState.value = SeriesDetailState.Error("Nenhum episódio encontrado")
                }
            } catch (e: Exception) {
                // When the primary id throws, the numeric id is tried once; if that also fails or
                // returns nothing, the generic error is shown.
                if (numericId != null && numericId != seriesId) {
                    try {
                        android.util.Log.d("ANDROMEDA_DEBUG", "Erro no ID principal. Tentando ID alternativo (num): $numericId")
                        val episodes = repository.loadEpisodes(numericId)
                        if (episodes.isNotEmpty()) {
                            episodesCache[seriesId] = episodes
                            _detailState.value = SeriesDetailState.Success(episodes)
                            return@launch
                        }
                    } catch (innerE: Exception) {}
                }
                _detailState.value = SeriesDetailState.Error("Erro ao carregar episódios")
            }
        }
    }

    fun setSeriesFavorite(seriesId: Int?, type: String) {
        if (seriesId == null) return
        // Favorite state lives in the repository; this view model keeps no copy of it.
        repository.toggleFavorite(type, seriesId.toString())
        // Notifica a UI republicando o estado de detalhes atual
        val currentState = _detailState.value
        // Only a loaded detail is published again; Idle, Loading and Error are left as they are.
        if (currentState is SeriesDetailState.Success) {
            _detailState.value = currentState.copy(episodes = currentState.episodes)
        }
    }

    fun refresh() {
        _seriesState.value = SeriesState.Loading
        // Both caches are emptied before the forced reload, so every list is fetched again.
        seriesCache.clear()
        repository.clearCache()
        loadSeries(force = true)
    }

    fun clearSelection() {
        // Afterwards selectCategory does nothing until loadSeries succeeds, and loadSeries without
        // force will reload because the state is no longer Success.
        _seriesState.value = SeriesState.Loading
        _detailState.value = SeriesDetailState.Idle
        seriesCache.clear()
    }



    fun selectCategory(categoryId: String?, force: Boolean = false) {
        // A null or blank id selects all.
        val targetId = categoryId?.takeIf { it.isNotBlank() } ?: "all"
        val currentState = _seriesState.value
        // Requires an earlier successful loadSeries; currentState is captured here, and its
        // categories are reused in every update below.
        if (currentState !is SeriesState.Success) return

        viewModelScope.launch {
            try {
                // Tenta usar cache primeiro
                val cached = seriesCache[targetId]
                // force skips only this cache check; it is also passed on to the repository
                // fetches.
                if (!force && cached != null) {
                    _seriesState.value = currentState.copy(series = cached, selectedCategoryId = targetId)
                    return@launch
                }

                val list = when (targetId) {
                    "favorites" -> repository.getSeriesStreams(null, force).filter { 
                        it.seriesId?.let { id -> repository.isFavorite("series", id.toString()) } ?: false
                    }
                    "recent" -> {
                        val forbidden = listOf("adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy")
                        val rawCategories = repository.getSeriesCategories(false)
                        val allowed = repository.getSeriesStreams(null, force)
                        val filtered = allowed.filter { s ->
                            val catName = rawCategories.find { it.id == s.categoryId }?.name ?: ""
                            forbidden.none { catName.contains(it, ignoreCase = true) }
                        }
                        // Same word filter as loadSeries, applied to the whole catalogue with the
                        // categories read again, keeping the 60 newest.
                        filtered.sortedByDescending { it.lastModifiedKey() }.take(60)
                    }
                    "history" -> {
                        // History uses the series ids of continue-watching items of type series;
                        // with no ids, no fetch is made.
                        val watchedIds = repository.favoritesRepository.getContinueWatchingItems()
                            .filter { it.type == "series" }
                            .mapNotNull { it.seriesId }
                            .toSet()
                        if (watchedIds.isEmpty()) emptyList() 
                        else repository.getSeriesStreams(null, force).filter { it.seriesId in watchedIds }
                    }
                    else -> {
                        // Any other id is passed to the repository as a category id, except all,
                        // which becomes null.
                        repository.getSeriesStreams(if (targetId == "all") null else targetId, force)
                    }
                }

                // While loggedInFlow is true, every list except recent is sorted by name, with a
                // null name treated as empty; recent keeps its date order. Otherwise the
                // repository order is kept.
                val sortedList = if (repository.loggedInFlow.value && targetId != "recent") {
                    list.sortedBy { it.name.orEmpty() }
                } else list

                // Salva no cache para a próxima vez
                seriesCache[targetId] = sortedList
                // Built from the state captured at call time, so any state set in the meantime is
                // overwritten.
                _seriesState.value = currentState.copy(series = sortedList, selectedCategoryId = targetId)

            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao selecionar categoria Series", e)
                // A failure replaces the whole Success, categories included, so loadSeries is
                // needed to recover.
                _seriesState.value = SeriesState.Error("Falha ao carregar: ${e.localizedMessage}")
            }
        }
    }

    fun toggleFavorite(series: XtreamSeries) {
        series.seriesId?.let {
            repository.toggleFavorite("series", it.toString())
            // Drops the cached favorites list so that it is fetched again.
            seriesCache.remove("favorites")
            val current = _seriesState.value
            // Reloads "favorites" only when it is the visible category.
            if (current is SeriesState.Success && current.selectedCategoryId == "favorites") {
                // force false is enough here, because the cached favorites entry was just removed.
                selectCategory("favorites", force = false)
            }
        }
    }

    fun clearCache() {
        seriesCache.clear()
        repository.clearCache()
    }

    /**
     * Example: category "Drama" with name "Drama - Lost" gives "Lost"; a name of just "Drama"
     * strips to empty and "Drama" is returned; a null name gives "Sem título".
     */
    fun cleanSeriesTitle(category: String?, fullName: String?): String {
        val cat = category ?: ""
        val name = fullName ?: "Sem título"
        if (cat.isNotEmpty() && name.startsWith(cat, ignoreCase = true)) {
            val stripped = name.substring(cat.length).trim()
            // Remover separadores comuns após a categoria (ex: " - ", ": ")
            if (stripped.startsWith("-") || stripped.startsWith(":")) {
                return stripped.substring(1).trim()
            }
            return stripped.ifEmpty { name }
        }
        return name
    }

    fun findNextEpisode(currentEp: com.lorriza.player.model.XtreamEpisode, episodesBySeason: Map<String, List<com.lorriza.player.model.XtreamEpisode>>): com.lorriza.player.model.XtreamEpisode? {
        // A missing season counts as "1"; the digits of the key give its number, e.g. "Season 02"
        // gives 2, and a key with no digits gives 1.
        val season = currentEp.season ?: "1"
        val sNum = season.filter { it.isDigit() }.toIntOrNull() ?: 1

        // 1. Tenta achar o próximo episódio na mesma temporada
        val sEpisodes = episodesBySeason[season] ?: episodesBySeason.entries.find { it.key.filter { k -> k.isDigit() } == sNum.toString() }?.value
            ?: return null
        
        // sEpisodes comes from the exact season key, or else from the first key whose digits equal
        // sNum, e.g. season "2" finds key "T2"; if neither is found, the function has already
        // returned null.
        val currentEpNum = getEpisodeNumber(currentEp)
        // Picks the episode with the smallest number greater than the current one; episodes with
        // the same number are skipped.
        val next = sEpisodes.sortedBy { getEpisodeNumber(it) }.find { getEpisodeNumber(it) > currentEpNum }
        if (next != null) return next

        // 2. Se não houver na mesma, tenta a temporada seguinte (S01E10 -> S02E01)
        val nextSeasonKey = episodesBySeason.keys
            .filter { it.any { c -> c.isDigit() } }
            .sortedBy { it.filter { c -> c.isDigit() }.toInt() }
            .find { it.filter { c -> c.isDigit() }.toInt() == sNum + 1 }
            
        // The next season is the key whose digits parse to sNum + 1. For example, after episode 10
        // with nothing later in season 1, key "S2" is chosen and its lowest-numbered episode is
        // returned; null if no such key exists.
        return nextSeasonKey?.let { episodesBySeason[it]?.minByOrNull { e -> getEpisodeNumber(e) } }
    }

    fun getEpisodeNumber(ep: com.lorriza.player.model.XtreamEpisode): Int {
        val raw = ep.episodeNum.orEmpty()
        // A null or empty number gives 0, which sorts such episodes first.
        if (raw.isEmpty()) return 0

        // Captura os dígitos finais (ex.: "Episódio 04" -> 4)
        val trailingDigits = raw.takeLastWhile { it.isDigit() }
        // Trailing digits too large for Int give null and fall through to the joined-digits path.
        // E.g. "S01E05" gives 5, while "1x2 extra" has no trailing digits and joins its digits to
        // 12.
        trailingDigits.toIntOrNull()?.let { return it }

        // Fallback: junta todos os dígitos da string
        return raw.filter { it.isDigit() }.toIntOrNull()
            ?: 0
    }

    fun isSeriesWatching(series: XtreamSeries): Boolean {
        // A missing id is checked as 0; true if the repository reports the id as watching or any
        // continue-watching item has that seriesId, whatever its type.
        val seriesId = series.seriesId ?: 0
        val watching = repository.favoritesRepository.isWatching(seriesId)
        if (watching) return true
        val cw = repository.favoritesRepository.getContinueWatchingItems().find { it.seriesId == seriesId }

        return cw != null
    }

    fun isFavorite(series: XtreamSeries): Boolean {
        // No id means not a favorite; the lookup uses type series.
        val seriesId = series.seriesId ?: return false
        return repository.isFavorite("series", seriesId.toString())
    }

    fun isSeriesFavorite(seriesId: Int?, type: String): Boolean {
        if (seriesId == null) return false
        // Same lookup as isFavorite, but the caller chooses the type.
        return repository.isFavorite(type, seriesId.toString())
    }

    fun markEpisodeWatched(seriesId: Int?, episodeId: String) {
        if (seriesId == null) return
        // Ignored without a series id; the episode id is passed on as given.
        repository.favoritesRepository.markWatched(seriesId, episodeId)
    }

    /** Categorias e séries adultas pedem o PIN. */
    fun isAdult(category: com.lorriza.player.model.XtreamCategory): Boolean = repository.isAdultCategory(category.id, "series")

    /**
     * Checks the series' categoryId with type series, the same way the category overload checks
     * the category id.
     */
    fun isAdult(series: XtreamSeries): Boolean = repository.isAdultCategory(series.categoryId, "series")

    /** O episódio seguinte ao de id episodeId nos episódios carregados (NextEpisodeCoroutine); null sem eles. */
    fun findNextEpisode(state: SeriesDetailState, episodeId: String): com.lorriza.player.model.XtreamEpisode? {
        // next is read straight after NextEpisodeCoroutine is constructed, so only a value set
        // during construction is returned; otherwise the result is null.
        val next = mutableStateOf<com.lorriza.player.model.XtreamEpisode?>(null)
        NextEpisodeCoroutine("series", this, episodeId, mutableStateOf(state), next)
        return next.value
    }
}
