/*
 * Loads movie categories and lists from the repository and publishes them to the UI as state
 * flows. loadMovies puts four synthetic categories ahead of the repository's categories and loads
 * the first real category. selectCategory then loads categories on demand and caches each result
 * by id in categoryCache. filteredMovies derives a search-filtered view of whatever list the
 * Content state holds, while movies is a separate grid of at most 30 newest streams.
 * selectCategory does nothing unless the state is already Content, so loadMovies has to reach
 * Content first; a collector started in init reselects the current category whenever the login
 * flow emits.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorriza.player.model.XtreamCategory
import com.lorriza.player.model.XtreamStream
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * ViewModel responsável pelo carregamento e gerenciamento de filmes.
 */
class MoviesViewModel(
    val repository: XtreamRepository,
) : ViewModel() {

    /**
     * Starts as Loading, becomes Content after loadMovies or Error on a failure; selectCategory
     * and reloadCurrentCategory act only while it is Content.
     */
    private val _state = MutableStateFlow<MoviesState>(MoviesState.Loading)
    val state: StateFlow<MoviesState> = _state

    /**
     * Grid list of at most 30 streams ordered newest first; loadMovies fills it from the initial
     * category, then replaces it with the full list if the background load returns anything.
     */
    private val _movies = MutableStateFlow<List<XtreamStream>>(emptyList())
    var loaded: Boolean = false
        private set

    val movies: StateFlow<List<XtreamStream>> = _movies
    /**
     * Keyed by category id, including the synthetic ids "all", "favorites", "recent" and
     * "history"; it stores lists exactly as they were put into state, so a hit reproduces the same
     * order.
     */
    private val categoryCache = mutableMapOf<String, List<XtreamStream>>()

    // Estado de Busca e Filtro
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    /** Lista de filmes filtrada pela busca em tempo real. */
    @OptIn(FlowPreview::class)
    val filteredMovies = _searchQuery
        .debounce(300)
        .combine(_state) { query, currentState ->
            val all = (currentState as? MoviesState.Content)?.movies ?: emptyList()
            // A blank query returns the whole Content list, and any non-Content state yields an
            // empty list; the query is trimmed only for matching, so " abc " matches names
            // containing "abc", and a null name counts as empty.
            if (query.isBlank()) all else all.filter { (it.name ?: "").contains(query.trim(), ignoreCase = true) }
        }
        .flowOn(kotlinx.coroutines.Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun setSearchQuery(query: String) {
        // Stores the raw text; the 300 ms debounce and the trimming happen downstream in
        // filteredMovies, so a burst of keystrokes triggers one filtering pass.
        _searchQuery.value = query
    }

    init {
        // Recarrega a categoria atual quando o estado de login muda
        viewModelScope.launch {
            // Runs for the lifetime of viewModelScope, and every emission triggers a reselect of
            // the current category.
            repository.loggedInFlow.collect { isLoggedIn ->
                reloadCurrentCategory(isLoggedIn)
            }
        }
    }

    /**
     * The current category is selected again without forcing; the lists cached under the old login
     * state are dropped first, as their order depends on it.
     */
    private fun reloadCurrentCategory(isLoggedIn: Boolean) {
        // In Loading or Error nothing is reloaded; the next loadMovies builds fresh lists instead.
        val currentState = _state.value
        if (currentState is MoviesState.Content) {
            categoryCache.clear()
            selectCategory(currentState.selectedCategoryId, forceRefresh = false)
        }
    }

    fun toggleFavorite(stream: XtreamStream) {
        // Streams without an id are ignored and no favorite is changed.
        val streamId = stream.streamId ?: return
        repository.toggleFavorite("movie", streamId.toString())
        // Only the favorites list is derived from favorite flags, so only that cache entry goes
        // stale; other categories keep their cached lists.
        categoryCache.remove("favorites")

        // Recarrega se estiver na categoria de favoritos
        val currentState = _state.value
        if (currentState is MoviesState.Content && currentState.selectedCategoryId == "favorites") {
            // forceRefresh is false, but the entry was just removed, so the list is refetched and
            // filtered with the updated flags.
            selectCategory("favorites", forceRefresh = false)
        }
    }

    fun clearCache() {
        categoryCache.clear()
        repository.clearCache()
    }

    fun fetchMovieInfo(stream: XtreamStream, onUpdated: (XtreamStream) -> Unit) {
        // Without a streamId the callback is never invoked.
        val streamId = stream.streamId ?: return
        viewModelScope.launch {
            val info = repository.getMovieInfo(streamId)
            if (info != null) {
                // Each field from info replaces the stream's value only when it is non-null; for
                // example, a null info.plot keeps the existing plot. A null info skips the
                // callback entirely.
                val updated = stream.copy(
                    plot = info.plot ?: stream.plot,
                    cast = info.cast ?: stream.cast,
                    director = info.director ?: stream.director,
                    genre = info.genre ?: stream.genre,
                    releaseDate = info.releaseDate ?: stream.releaseDate,
                    rating = info.rating ?: stream.rating
                )
                onUpdated(updated)
            }
        }
    }


    fun isFavorite(stream: XtreamStream): Boolean {
        val sid = stream.streamId ?: return false
        return repository.isFavorite("movie", sid.toString())
    }

    fun isInHistory(stream: XtreamStream): Boolean {
        val sid = stream.streamId ?: return false
        return repository.isInHistory(sid.toString())
    }

    fun loadMovies(forceRefresh: Boolean = false) {
        // Without forceRefresh, loading stops once Content exists, so repeated calls from the
        // screen don't reload.
        if (!forceRefresh && _state.value is MoviesState.Content) return

        viewModelScope.launch {
            // When the repository already holds categories, the current state stays visible
            // instead of dropping back to Loading.
            val hasCache = !forceRefresh && repository.hasMovieCategories()
            if (!hasCache) {
                _state.value = MoviesState.Loading
            }
            try {
                android.util.Log.d("ANDROMEDA_DEBUG", "MoviesViewModel: Buscando categorias...")

                // Carrega categorias primeiro
                val cats = withContext(kotlinx.coroutines.Dispatchers.IO) {
                    repository.getMovieCategories(forceRefresh)
                }

                val allCategories = mutableListOf<XtreamCategory>()
                allCategories.add(XtreamCategory(id = "all", name = "Todos os Filmes", parentId = 0))
                allCategories.add(XtreamCategory(id = "favorites", name = "Meus Favoritos", parentId = 0))
                allCategories.add(XtreamCategory(id = "recent", name = "Lancamentos", parentId = 0))
                allCategories.add(XtreamCategory(id = "history", name = "Continuar Assistindo", parentId = 0))
                // Server categories come after the synthetic ones, so the dedupe below keeps the
                // synthetic entry when a server category reuses an id such as "all"; later
                // duplicates are dropped and the first occurrence wins.
                allCategories.addAll(cats)

                // Remove IDs duplicados
                val safeCategories = allCategories.filterIndexed { index, category ->
                    allCategories.indexOfFirst { it.id == category.id } == index
                }

                val currentState = _state.value
                // An existing Content state is kept unless forceRefresh is set; otherwise a new
                // Content starts on "all" with an empty list.
                if (currentState !is MoviesState.Content || forceRefresh) {
                    _state.value = MoviesState.Content(
                        categories = safeCategories,
                        movies = emptyList(), // Limpa a lista de filmes/grade até que a categoria real seja carregada
                        selectedCategoryId = "all"
                    )
                }

                // Picks the first repository category rather than a synthetic one, falling back to
                // "all" when there are no categories or the id is empty.
                val categoryToSelect = cats.firstOrNull()?.id?.takeIf { it.isNotEmpty() } ?: "all"

                // Carrega os filmes da categoria inicial; a grade recebe os 30 mais recentes
                val rawMovies = withContext(kotlinx.coroutines.Dispatchers.IO) {
                    repository.getMovies(categoryId = categoryToSelect, forceRefresh = forceRefresh)
                }
                // A stream is excluded when its category name contains any listed word, ignoring
                // case; streams whose category is unknown get an empty name and always pass.
                val forbiddenWords = listOf("adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy")
                val movies = rawMovies.filter { stream ->
                    val categoryName = cats.find { it.id == stream.categoryId }?.name ?: ""
                    forbiddenWords.none { categoryName.contains(it, ignoreCase = true) }
                }
                // Sort key is the trimmed added value parsed as a Long when positive, else the
                // streamId; e.g. added " 1700 " gives 1700, while added "abc" with streamId 42
                // gives 42.
                _movies.value = movies.sortedByDescending {
                    val added = it.added?.trim()?.toLongOrNull() ?: 0L
                    if (added > 0L) added else (it.streamId?.toLong() ?: 0L)
                }.take(30)

                // Carrega todos os filmes em segundo plano
                viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                    // Runs on IO independently of this coroutine. An empty result leaves the grid
                    // from the initial category in place, and errors are swallowed, so the grid
                    // also stays as it is on a failure.
                    try {
                        val forbiddenWords = listOf("adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy")
                        val lazyAll = repository.getMovies(categoryId = null, forceRefresh = false).filter { stream ->
                            val categoryName = cats.find { it.id == stream.categoryId }?.name ?: ""
                            forbiddenWords.none { categoryName.contains(it, ignoreCase = true) }
                        }
                        if (lazyAll.isNotEmpty()) {
                            _movies.value = lazyAll.sortedByDescending {
                                val added = it.added?.trim()?.toLongOrNull() ?: 0L
                                if (added > 0L) added else (it.streamId?.toLong() ?: 0L)
                            }.take(30)
                        }
                    } catch (e: Exception) {}
                }

                // The state is read again because it can change during the IO calls; if it is no
                // longer Content, for example after clearState, nothing is cached or published.
                // The unfiltered rawMovies go to state and cache, unlike the grid.
                val postState = _state.value
                if (postState is MoviesState.Content) {
                    categoryCache[categoryToSelect] = rawMovies
                    _state.value = postState.copy(
                        movies = rawMovies,
                        selectedCategoryId = categoryToSelect
                    )
                }
            } catch (e: Exception) {
                android.util.Log.e("ANDROMEDA_DEBUG", "MoviesViewModel: Erro ao carregar", e)
                // A failure loading the categories or the initial movies replaces the whole state
                // with Error.
                _state.value = MoviesState.Error("Falha ao carregar: ${e.localizedMessage}")
            }
        }
    }

    fun refreshMovies() {
        // Both cache layers are emptied so the forced load refetches everything.
        _state.value = MoviesState.Loading
        categoryCache.clear()
        repository.clearCache()
        loadMovies(forceRefresh = true)
    }

    fun clearState() {
        // Loading makes selectCategory and login reloads no-ops, and lets the next non-forced
        // loadMovies proceed.
        _state.value = MoviesState.Loading
        categoryCache.clear()
    }

    private var selectJob: Job? = null

    fun selectCategory(categoryId: String?, forceRefresh: Boolean = false) {
        // A null or blank id falls back to "all".
        val id = if (categoryId.isNullOrBlank()) "all" else categoryId
        val currentState = _state.value
        // Outside Content the call is ignored and no job is started.
        if (currentState is MoviesState.Content) {
            // A newer selection replaces a load still running, so the older result can't land last.
            selectJob?.cancel()
            selectJob = viewModelScope.launch {
                try {
                    if (!forceRefresh) {
                        // A cache hit publishes without touching the repository.
                        val cached = categoryCache[id]
                        if (cached != null) {
                            _state.value = currentState.copy(
                                movies = cached,
                                selectedCategoryId = id
                            )
                            return@launch
                        }
                    }

                    val movies = when (id) {
                        "all" -> repository.getMovies(categoryId = null, forceRefresh = forceRefresh)
                        "favorites" -> repository.getMovies(categoryId = null, forceRefresh = forceRefresh).filter { 
                            // Favorites are computed from the full list using the repository's
                            // current flags; streams without an id are left out.
                            it.streamId?.let { sid -> repository.isFavorite("movie", sid.toString()) } == true 
                        }
                        "recent" -> {
                            val forbiddenWords = listOf("adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy")
                            // Uses the same word filter as loadMovies, then keeps the 60 newest by
                            // the same added/streamId key.
                            val cats = repository.getMovieCategories(forceRefresh = false)
                            repository.getMovies(categoryId = null, forceRefresh = forceRefresh).filter { stream ->
                                val categoryName = cats.find { it.id == stream.categoryId }?.name ?: ""
                                forbiddenWords.none { categoryName.contains(it, ignoreCase = true) }
                            }.sortedByDescending {
                                val added = it.added?.trim()?.toLongOrNull() ?: 0L
                                if (added > 0L) added else (it.streamId?.toLong() ?: 0L)
                            }.take(60)
                        }
                        "history" -> {
                            // Only continue-watching items of type "movie" count, matched against
                            // the stream id as a string; an empty set returns early without
                            // fetching the full list.
                            val idStrings = repository.favoritesRepository.getContinueWatchingItems().filter { it.type == "movie" }.map { it.id }.toSet()
                            if (idStrings.isEmpty()) emptyList()
                            else repository.getMovies(categoryId = null, forceRefresh = forceRefresh)
                                .filter { it.streamId?.toString() in idStrings }
                        }
                        else -> repository.getMovies(categoryId = id, forceRefresh = forceRefresh)
                    }

                    // When logged in, lists are sorted by name, with null treated as empty;
                    // "recent" keeps its newest-first order either way.
                    val sortedMovies = if (repository.loggedInFlow.value && id != "recent")
                        movies.sortedBy { it.name ?: "" } else movies

                    categoryCache[id] = sortedMovies

                    // Copies the Content captured before launch, so the categories are the ones
                    // present when the selection started.
                    _state.value = currentState.copy(
                        movies = sortedMovies,
                        selectedCategoryId = id
                    )
                } catch (e: CancellationException) {
                    // Replaced by a newer selection: that one sets the state.
                    throw e
                } catch (e: Exception) {
                    android.util.Log.e("ANDROMEDA_DEBUG", "Erro ao selecionar categoria Movies", e)
                    // Non-cancellation errors set Error, after which selectCategory is ignored
                    // until loadMovies restores Content.
                    _state.value = MoviesState.Error("Falha ao carregar: ${e.localizedMessage}")
                }
            }
        }
    }
}
