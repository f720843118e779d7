/*
 * Serves as the central data hub of the app. It holds the session state (server, credentials and
 * playback base URL) and the provider branding as StateFlows, owns the cached catalog and the
 * local library, and routes calls to the panel and backend APIs. fetchConfig and loadStoredData
 * restore the backend headers and the saved session from storage. useServer and
 * registerProviderDefaults switch the server, and logout clears everything along with the cache.
 * Catalog getters read AppCache first and call the panel only when nothing is cached, or when a
 * refresh is forced and a server is set. Library changes are written locally at once and, when a
 * profile is active, pushed to the backend on a background IO scope that only logs failures.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.lorriza.player.model.ContinueWatchingItem
import com.lorriza.player.model.EpgListing
import com.lorriza.player.model.FootballMatch
import com.lorriza.player.model.MovieInfo
import com.lorriza.player.model.ProviderConfig
import com.lorriza.player.model.UserProfile
import com.lorriza.player.model.XtreamCategory
import com.lorriza.player.model.XtreamEpisode
import com.lorriza.player.model.XtreamSeries
import com.lorriza.player.model.XtreamStream
import com.lorriza.player.network.BackendApiService
import com.lorriza.player.network.RetrofitClient
import com.lorriza.player.network.XtreamApiService
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Centro do app: a sessão (SessionManager), os clientes do painel Xtream e do backend, o catálogo
 * em cache, a biblioteca local (favoritos, continuar assistindo, posições) e o controle parental.
 *
 * O backend usa a URL embutida no RetrofitClient; a propriedade de sistema "lorriza.backend.url",
 * ausente no uso normal, aponta-o para outro servidor antes de o serviço ser criado.
 */
class XtreamRepository(context: Context) {
    /**
     * Keeps the application context whenever there is one, so holding it here does not keep an
     * Activity alive.
     */
    val context: Context = context.applicationContext ?: context
    val sessionManager = SessionManager(this.context)
    val favoritesRepository = FavoritesRepository(this.context)
    /**
     * AppCache is referenced, not constructed, so clearCache and the catalog getters work on that
     * one object.
     */
    val cache = AppCache
    /**
     * With SupervisorJob, one failed background sync does not cancel the others. The scope runs on
     * Dispatchers.IO for fire-and-forget backend calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Evaluated once at construction, so the override has to be applied before
     * createBackendService builds the service.
     */
    val backendApi: BackendApiService = System.getProperty(BACKEND_URL_PROPERTY).let { url ->
        if (!url.isNullOrBlank()) RetrofitClient.updateBackendUrl(url)
        RetrofitClient.createBackendService()
    }
    /**
     * Null until useServer or registerProviderDefaults sets a server, and null again after logout.
     * api() turns a null value into an error for catalog calls.
     */
    var xtreamApi: XtreamApiService? = null
        private set

    // --- Sessão ---
    private var dnsUrl = ""
    var username = ""
        private set
    var password = ""
        private set
    /**
     * Set from the saved session and cleared on logout or a provider switch. When it is empty,
     * baseUrl falls back to dnsUrl.
     */
    var playlistUrl = ""

    /** Base das URLs de reprodução: a URL de server_info do login, senão o DNS digitado. */
    val baseUrl: String? get() = playlistUrl.ifEmpty { dnsUrl }.ifEmpty { null }

    private val profileFlow = ProfileFlow(sessionManager)
    /**
     * Reset to null by resetState.
     */
    val mutableSelectedUrl = MutableStateFlow<String?>(null)

    /**
     * The initial value reflects whether a session was stored when the repository was built.
     */
    private val _loggedInFlow = MutableStateFlow(sessionManager.sessionData != null)
    /** Verdadeiro com uma sessão aberta; as listas são ordenadas por nome enquanto ele vale. */
    val loggedInFlow: StateFlow<Boolean> = _loggedInFlow

    // --- Marca do provedor ---
    private val _providerName = MutableStateFlow("Provedor")
    val providerName: StateFlow<String> = _providerName
    private val _providerLogoUrl = MutableStateFlow("")
    val providerLogoUrl: StateFlow<String> = _providerLogoUrl
    private val _primaryColor = MutableStateFlow("#2196F3")
    val primaryColor: StateFlow<String> = _primaryColor
    /**
     * Falls back to "#1E1E1E" through applyBranding when the secondary color is null or empty.
     */
    var backgroundColor: String? = "#1E1E1E"
        private set

    val parentalControl = ParentalControl()
    val profileSettings = ProfileSettings()

    fun getServerUrl(): String = dnsUrl

    fun getProfileFlow(): ProfileFlow = profileFlow

    /**
     * Sets only the credentials; the server is set separately by useServer or
     * registerProviderDefaults.
     */
    fun setDnsConfig(user: String, pass: String) {
        username = user
        password = pass
    }

    /**
     * Sets the server in three places that must agree: dnsUrl (read by getServerUrl and baseUrl),
     * a newly built panel service, and the DNS held by RetrofitClient.
     */
    private fun useServer(dns: String) {
        dnsUrl = dns
        xtreamApi = RetrofitClient.createXtreamService(dns)
        RetrofitClient.updateXtreamDns(dns)
    }

    /**
     * Null or empty values fall back to defaults, except the logo, where only null becomes "". For
     * example, a name of "" shows "Provedor" and a null primary color gives "#2196F3".
     */
    private fun applyBranding(name: String?, logo: String?, primary: String?, secondary: String?) {
        _providerName.value = name?.takeIf { it.isNotEmpty() } ?: "Provedor"
        _providerLogoUrl.value = logo ?: ""
        _primaryColor.value = primary?.takeIf { it.isNotEmpty() } ?: "#2196F3"
        backgroundColor = secondary?.takeIf { it.isNotEmpty() } ?: "#1E1E1E"
    }

    /**
     * Branch order matters. UnknownHost, SocketTimeout and Connect are IOException subclasses, so
     * they must come before the IOException catch-all or a timeout would get the generic network
     * message.
     */
    fun describeError(e: Exception): String = when (e) {
        is HttpException -> "Erro do servidor (HTTP ${e.code()})."
        is UnknownHostException -> "Servidor não encontrado. Verifique o DNS."
        is SocketTimeoutException -> "O servidor demorou para responder. Tente novamente."
        is ConnectException -> "Não foi possível conectar ao servidor."
        is com.google.gson.JsonParseException, is IllegalStateException -> "Resposta inválida do servidor."
        is IOException -> "Falha de rede: ${e.message ?: "sem conexão"}"
        else -> e.message ?: "Erro desconhecido"
    }

    // --- Início ---

    /** Restaura o código e o token do dispositivo nos cabeçalhos do backend. */
    fun fetchConfig() {
        // Without a saved code no credentials are set at all. A missing device token becomes an
        // empty string.
        val code = PreferencesStore.getSecurityCode(context) ?: return
        RetrofitClient.updateAuthCredentials(code, PreferencesStore.getDeviceToken(context) ?: "")
    }

    /** Restaura a sessão salva: servidor, credenciais, URL de reprodução e a marca do provedor. */
    fun loadStoredData() {
        // profileFlow and loggedInFlow are refreshed even when there is no session, so a cleared
        // session shows as logged out. The server, credentials, URL and branding are applied only
        // when a session exists.
        val session = sessionManager.sessionData
        profileFlow.reload()
        _loggedInFlow.value = session != null
        if (session == null) return
        useServer(session.dns)
        setDnsConfig(session.user, session.pass)
        playlistUrl = session.playbackUrl
        applyBranding(session.name, session.logo, session.primary, session.secondary)
    }

    /** Traz do backend os favoritos e o progresso do perfil ativo para a biblioteca local. */
    suspend fun loadUserData() {
        // Nothing syncs without an active profile. Remote favorites are only set, never removed
        // locally. Progress is applied oldest first, and a remote item replaces the local one only
        // when it is strictly newer. For example, local 100 against remote 200 is replaced, while
        // equal timestamps keep the local item. Any exception stops the rest of the sync and is
        // only logged.
        val profileId = profileSettings.activeProfileId ?: return
        try {
            backendApi.getFavoritesSync(profileId).forEach { favoritesRepository.setFavorite(it.type, it.id, true) }
            backendApi.getProgressSync(profileId).sortedBy { it.timestamp }.forEach { remote ->
                val local = favoritesRepository.getContinueWatchingItems().firstOrNull { it.id == remote.id && it.type == remote.type }
                if (local == null || local.timestamp < remote.timestamp) favoritesRepository.addContinueWatching(remote)
            }
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro ao sincronizar dados do perfil", e)
        }
    }

    /**
     * These plain holders carry loadAutoLoginData's result; every field is nullable, as the stored
     * values may be missing.
     */
    class ProviderInfo(val name: String?, val logo: String?, val subtitle: String?, val primaryColor: String?, val secondaryColor: String?)
    class StoredCredentials(val dns: String, val username: String, val password: String)
    class PreparedData(val isSuccess: Boolean, val hasSession: Boolean, val providerInfo: ProviderInfo?, val storedCredentials: StoredCredentials?, val m3u: String?)

    /**
     * Lê o que o login automático usa: a marca do provedor registrada, as credenciais guardadas
     * pela troca de provedor e o último link M3U carregado.
     */
    fun loadAutoLoginData(context: Context): PreparedData? = try {
        /**
         * Branding comes from the session prefs, while credentials and the M3U link come from
         * "app_prefs". A missing or empty name means no branding.
         */
        val prefs = sessionManager.prefs
        val appPrefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val name = prefs.getString("name", "")
        val providerInfo = if (name.isNullOrEmpty()) null else ProviderInfo(
            name, prefs.getString("logo", null), PreferencesStore.loadMessage(context),
            prefs.getString("primary", null), prefs.getString("secondary", null)
        )
        val dns = appPrefs.getString("provider_dns", null)
        val user = appPrefs.getString("provider_user", null)
        val pass = appPrefs.getString("provider_pass", null)
        /**
         * Credentials are built only when dns, user and pass are all non-empty; otherwise the
         * value is null.
         */
        val credentials = if (dns.isNullOrEmpty() || user.isNullOrEmpty() || pass.isNullOrEmpty()) null else StoredCredentials(dns, user, pass)
        val m3u = appPrefs.getString("m3u_url", null)
        /**
         * isSuccess is true whenever this line is reached. hasSession is true with credentials or
         * with a non-empty M3U link. Any exception returns null instead.
         */
        PreparedData(true, credentials != null || !m3u.isNullOrEmpty(), providerInfo, credentials, m3u)
    } catch (e: Exception) {
        Log.e("ANDROMEDA_DEBUG", "Erro ao preparar dados locais", e)
        null
    }

    // --- Conta e dispositivo ---

    suspend fun login(username: String, password: String) = loginCoroutine(username, this, password).also {
        if (it.isSuccess) {
            profileFlow.reload()
            _loggedInFlow.value = true
        }
    }

    /**
     * Clears the persisted session, the parental unlock, the credentials, the server and the
     * service, and then the catalog cache. Logged-out is published last, after all of that is
     * cleared.
     */
    fun logout() {
        sessionManager.logout()
        profileFlow.reload()
        parentalControl.unlocked = false
        setDnsConfig("", "")
        playlistUrl = ""
        dnsUrl = ""
        xtreamApi = null
        clearCache()
        _loggedInFlow.value = false
    }

    suspend fun syncDeviceUser(context: Context, username: String, password: String, deviceType: Int?) =
        syncDeviceUserContinuation(context, username, password, deviceType)

    suspend fun registerDeviceDefaults(context: Context) = registerDeviceCoroutine(context, null, this)

    suspend fun updateDevicePassword(context: Context, password: String, type: String) =
        updateDevicePasswordContinuation(context, password, type)

    /**
     * The device id, username and normalized server identify this account to the backend.
     */
    private fun profileDetailsRequest(context: Context) =
        ProfileDetailsRequest(PreferencesStore.getDeviceId(context), username, M3uParser.normalizeDns(getServerUrl()))

    /** Dados da assinatura desta conta no backend, com isExpired. */
    suspend fun checkSubscription(context: Context): Result<ProfileDetails> = try {
        Result.success(backendApi.getProfileDetails(profileDetailsRequest(context)))
    } catch (e: Exception) {
        Log.e("ANDROMEDA_DEBUG", "Erro ao consultar assinatura", e)
        // The failure is logged and rewrapped with describeError's text, so callers get a message
        // ready to show.
        Result.failure(Exception(describeError(e)))
    }

    suspend fun fetchProviders(): Result<List<ProviderConfig>> = try {
        // Returns a failure with the user-facing message from describeError instead of throwing.
        Result.success(backendApi.getProviders().providers)
    } catch (e: Exception) {
        Result.failure(Exception(describeError(e)))
    }

    suspend fun getAvailableProviders(context: Context) = getAvailableProvidersCoroutine(context, this)

    /** Passa a usar o servidor do provedor escolhido e guarda a marca dele. */
    fun registerProviderDefaults(service: XtreamApiService, dnsUrl: String, name: String, logo: String?, primary: String?, secondary: String, id: Int, isNative: Boolean) {
        // Unlike useServer, this takes an already built service. It clears playlistUrl, so baseUrl
        // uses the new DNS until a session sets a playback URL.
        this.dnsUrl = dnsUrl
        xtreamApi = service
        RetrofitClient.updateXtreamDns(dnsUrl)
        playlistUrl = ""
        applyBranding(name, logo, primary, secondary)
        // Persists the branding and provider id in the session storage.
        sessionManager.saveProviderInfo(name, logo, primary, secondary, id, isNative)
    }

    suspend fun switchProvider(context: Context, providerId: Int) = coroutineScope {
        SwitchProviderContinuation(context, providerId, this@XtreamRepository)(this)
    }

    /** Volta ao estado da sessão salva (depois de trocar de provedor ou de credenciais). */
    fun resetState() {
        // Clears the selection and then reloads the saved session, replacing any in-memory server
        // or branding that was not saved to it.
        mutableSelectedUrl.value = null
        loadStoredData()
    }

    /**
     * A stored providerId of -1 means none and is sent as null. A missing plans list gives an
     * empty list.
     */
    suspend fun fetchPlans(context: Context): List<PlanItem> = backendApi.getPlans(
        uniqueDeviceId = PreferencesStore.getDeviceId(context),
        username = username,
        dnsUrl = M3uParser.normalizeDns(getServerUrl()),
        providerId = sessionManager.sessionData?.providerId?.takeIf { it != -1 }
    ).plans.orEmpty()

    suspend fun generateRenewalPix(context: Context, planId: Int?) =
        generateRenewalPixCoroutine(context, this, sessionManager.sessionData?.providerId?.takeIf { it != -1 }, planId)

    suspend fun confirmPayment(context: Context): ConfirmPaymentResponse =
        backendApi.confirmPayment(ConfirmPaymentRequest(PreferencesStore.getDeviceId(context)))

    suspend fun fetchProfiles(): List<UserProfile> = backendApi.getProfiles(username, getServerUrl())

    suspend fun saveProfile(name: String, password: String, profileId: Int? = null) =
        saveProfileCoroutine(profileId, this, name, password)

    /** Excluir o perfil atual tira-o da sessão e do id ativo. */
    suspend fun deleteProfile(id: Int) = backendApi.deleteProfile(id).also {
        if (sessionManager.currentProfile?.id == id) {
            sessionManager.clearCurrentProfile()
            profileSettings.setActiveProfileId(null)
        }
    }

    suspend fun fetchServerNotifications(): List<NotificationItem> =
        backendApi.getNotifications(sessionManager.sessionData?.providerId?.takeIf { it != -1 }).notifications.orEmpty()

    suspend fun fetchFootballMatches(): List<FootballMatch> =
        backendApi.getFootballMatches(sessionManager.sessionData?.providerId?.takeIf { it != -1 }).matches.orEmpty()

    /**
     * The active profile id lives in the session prefs, where -1 means none.
     */
    inner class ProfileSettings {
        val activeProfileId: Int?
            get() = sessionManager.prefs.getInt("active_profile_id", -1).takeIf { it != -1 }

        // Writing any id, including null, launches a background loadUserData. With null, that call
        // returns at once.
        fun setActiveProfileId(id: Int?) {
            sessionManager.prefs.edit().putInt("active_profile_id", id ?: -1).apply()
            scope.launch { loadUserData() }
        }
    }

    // --- Catálogo ---

    private fun api(): XtreamApiService = xtreamApi ?: throw Exception("Servidor não configurado. Verifique o DNS.")

    /**
     * A cached but empty list counts as missing here.
     */
    fun hasLiveCategories() = !cache.categories["live"].isNullOrEmpty()
    fun hasMovieCategories() = !cache.categories["movie"].isNullOrEmpty()
    fun hasSeriesCategories() = !cache.categories["series"].isNullOrEmpty()

    /**
     * Cached categories are returned unless a refresh is forced while a server is set. With no
     * server, the cache is used even when a refresh is forced. A cached empty list still counts as
     * cached.
     */
    private suspend fun categories(type: String, forceRefresh: Boolean, fetch: suspend () -> List<XtreamCategory>): List<XtreamCategory> {
        val cached = cache.categories[type]
        if (cached != null && (!forceRefresh || xtreamApi == null)) return cached
        return fetch().also { cache.categories[type] = it }
    }

    /**
     * Follows the same rule as categories, keyed by "type:category" or "type:all".
     */
    private suspend fun streams(key: String, forceRefresh: Boolean, fetch: suspend () -> List<XtreamStream>): List<XtreamStream> {
        val cached = cache.streams[key]
        if (cached != null && (!forceRefresh || xtreamApi == null)) return cached
        return fetch().also { cache.streams[key] = it }
    }

    suspend fun getLiveCategories(forceRefresh: Boolean) = categories("live", forceRefresh) { api().getLiveCategories(username, password) }

    /** Os canais da playlist M3U carregada (as entradas guardam a própria URL); null sem playlist. */
    private fun loadedPlaylist(): List<XtreamStream>? = cache.streams["live:all"]?.takeIf { it.firstOrNull()?.url != null }

    /**
     * With a loaded M3U playlist, a category request filters it locally and never calls the panel.
     * A null category falls through to the "live:all" cache entry, which holds the playlist.
     */
    suspend fun getLiveStreams(categoryId: String?, forceRefresh: Boolean): List<XtreamStream> {
        val playlist = loadedPlaylist()
        if (categoryId != null && playlist != null) return playlist.filter { it.categoryId == categoryId }
        return streams("live:${categoryId ?: "all"}", forceRefresh) { api().getLiveStreams(username, password, categoryId = categoryId) }
    }

    suspend fun getMovieCategories(forceRefresh: Boolean) = categories("movie", forceRefresh) { api().getMovieCategories(username, password) }

    suspend fun getMovies(categoryId: String?, forceRefresh: Boolean) =
        streams("movie:${categoryId ?: "all"}", forceRefresh) { api().getMovies(username, password, categoryId = categoryId) }

    suspend fun getSeriesCategories(forceRefresh: Boolean) = categories("series", forceRefresh) { api().getSeriesCategories(username, password) }

    /**
     * Uses the separate series cache, keyed by the category id or "all".
     */
    suspend fun getSeriesStreams(categoryId: String?, forceRefresh: Boolean): List<XtreamSeries> {
        val key = categoryId ?: "all"
        val cached = cache.series[key]
        if (cached != null && !forceRefresh) return cached
        return api().getSeries(username, password, categoryId = categoryId).also { cache.series[key] = it }
    }

    /**
     * Any error is logged and gives null, so the caller shows no details instead of failing.
     */
    suspend fun getMovieInfo(streamId: Int): MovieInfo? = try {
        api().getMovieInfo(username, password, vodId = streamId).info
    } catch (e: Exception) {
        Log.e("ANDROMEDA_DEBUG", "Erro ao buscar info do filme $streamId", e)
        null
    }

    /** Episódios da série por temporada, em ordem numérica. */
    suspend fun loadEpisodes(seriesId: Int): Map<String, List<XtreamEpisode>> = coroutineScope {
        GetEpisodesContinuation(seriesId, this@XtreamRepository)(this)
    }

    /**
     * Any error is logged and gives an empty listing.
     */
    suspend fun getShortEpg(streamId: Int): List<EpgListing> = try {
        api().getShortEpg(username, password, streamId = streamId).listings
    } catch (e: Exception) {
        Log.e("ANDROMEDA_DEBUG", "Erro ao buscar EPG do canal $streamId", e)
        emptyList()
    }

    /**
     * Looks up the exact category first. Otherwise it merges every cached movie list and drops
     * duplicates by streamId, so "movie:1" and "movie:all" holding the same id yield one entry.
     */
    fun getCachedMovies(categoryId: String?): List<XtreamStream> =
        cache.streams["movie:${categoryId ?: "all"}"]
            ?: cache.streams.filterKeys { it.startsWith("movie:") }.values.flatten().distinctBy { it.streamId }

    fun getCachedSeries(categoryId: String?): List<XtreamSeries> =
        cache.series[categoryId ?: "all"] ?: cache.series.values.flatten().distinctBy { it.seriesId }

    /**
     * Falls back to filtering the merged series cache by category id.
     */
    fun getSeriesByCategory(categoryId: String?): List<XtreamSeries> =
        cache.series[categoryId ?: "all"] ?: getCachedSeries(null).filter { it.categoryId == categoryId }

    /**
     * URL de reprodução do painel: <base>/<live|movie|series>/<usuário>/<senha>/<id>.<extensão>;
     * a de um canal da playlist M3U carregada é a URL da própria entrada.
     */
    fun buildStreamUrl(baseUrl: String?, id: String, type: String, extension: String?): String {
        // "movie" and "vod" map to movie, "series" maps to series, and any other type maps to
        // live.
        val path = when (type) {
            "movie", "vod" -> "movie"
            "series" -> "series"
            else -> "live"
        }
        // A live id found in a loaded playlist returns that entry's own URL, ignoring baseUrl and
        // the credentials.
        if (path == "live") loadedPlaylist()?.find { it.streamId.toString() == id }?.url?.let { return it }
        // A null or blank extension becomes "ts" for live and "mp4" otherwise. For example, base
        // "srv/", id "7", type "movie" and no extension give "srv/movie/<user>/<pass>/7.mp4".
        val ext = extension?.takeIf { it.isNotBlank() } ?: if (path == "live") "ts" else "mp4"
        return "${(baseUrl ?: "").trimEnd('/')}/$path/$username/$password/$id.$ext"
    }

    fun clearCache() = cache.clear()

    // Playlist M3U (LoadM3uPlaylistCoroutine): os canais viram as categorias e a lista "live:all".
    fun setCategories(categories: List<XtreamCategory>) {
        // Replaces the live categories with the playlist's categories.
        cache.categories["live"] = categories
    }

    fun setStreams(streams: List<XtreamStream>) {
        // Storing entries that carry a url under "live:all" is what makes loadedPlaylist treat the
        // cache as a playlist.
        cache.streams["live:all"] = streams
    }

    fun setLoggedIn(loggedIn: Boolean) {
        _loggedInFlow.value = loggedIn
    }

    /**
     * Saved as "m3u_url" in "app_prefs", where loadAutoLoginData reads it back.
     */
    fun setM3uUrl(url: String) {
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("m3u_url", url).apply()
    }

    // --- Favoritos, continuar assistindo e progresso ---

    fun isFavorite(type: String, id: String) = favoritesRepository.isFavorite(type, id)

    /**
     * The local toggle applies at once. The backend is informed only when a profile is active, and
     * a failed sync is logged without undoing the local change.
     */
    fun toggleFavorite(type: String, id: String) {
        favoritesRepository.toggle(type, id)
        val profileId = profileSettings.activeProfileId ?: return
        scope.launch {
            try {
                backendApi.toggleFavoriteSync(ToggleFavoriteRequest(profileId, id, type))
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao sincronizar favorito", e)
            }
        }
    }

    /**
     * Matches by id only, regardless of content type.
     */
    fun isInHistory(id: String) = favoritesRepository.getContinueWatchingItems().any { it.id == id }

    /** O canal ao vivo assistido por último. */
    fun getWatchHistoryItem(): ContinueWatchingItem? = favoritesRepository.getContinueWatchingItems().firstOrNull { it.type == "live" }

    /**
     * Saves locally first, then pushes the item to the backend when a profile is active.
     */
    fun addContinueWatching(item: ContinueWatchingItem) {
        favoritesRepository.addContinueWatching(item)
        syncProgress(item)
    }

    /**
     * Returns without syncing when no profile is active; errors are logged only.
     */
    private fun syncProgress(item: ContinueWatchingItem) {
        val profileId = profileSettings.activeProfileId ?: return
        scope.launch {
            try {
                backendApi.saveProgressSync(SaveProgressRequest(profileId, item))
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao sincronizar progresso", e)
            }
        }
    }

    fun clearHistory() = favoritesRepository.clearHistory()

    /** Grava as posições e envia ao backend a do item mais recente. */
    fun persistProgress() {
        // Only the first item of the continue-watching list is sent.
        favoritesRepository.persist()
        favoritesRepository.getContinueWatchingItems().firstOrNull()?.let { syncProgress(it) }
    }

    /**
     * Read by the player as its starting resize mode.
     */
    val savedResizeMode: Int get() = sessionManager.playerResizeMode

    fun saveResizeMode(mode: Int) = sessionManager.setPlayerResizeMode(mode)

    // --- Controle parental ---

    /** Verdadeiro quando a categoria desse tipo tem nome de conteúdo adulto. */
    fun isAdultCategory(categoryId: String?, type: String): Boolean {
        // An empty id, an unknown type or an id missing from the cached categories all count as
        // not adult; the name check is delegated to sessionManager.
        if (categoryId.isNullOrEmpty()) return false
        val name = cache.categories[type]?.firstOrNull { it.id == categoryId }?.name ?: return false
        return sessionManager.isAdultContent(name)
    }

    /** PIN (padrão "0000") e o desbloqueio, que vale até o fim da sessão do app. */
    inner class ParentalControl {
        val pin: String get() = sessionManager.adultPin
        /**
         * Persisted through sessionManager and reset to false by logout.
         */
        var unlocked: Boolean
            get() = sessionManager.isAdultUnlocked
            set(value) { sessionManager.setAdultUnlocked(value) }
    }

    companion object {
        /**
         * This is the system property read once in the backendApi initializer.
         */
        const val BACKEND_URL_PROPERTY = "lorriza.backend.url"
    }
}
