/*
 * A view model for the login screen that loads the provider list as soon as it is created and
 * publishes the screen's state through read-only StateFlows. Login resolves the server and
 * credentials, which may be parsed out of an M3U link. When the server changes, it registers
 * provider branding. It then tries an Xtream login and works out expiry, falling back to loading
 * an M3U playlist. Auto-login reads stored data from the repository and routes it into the same
 * login method.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorriza.player.model.ProviderConfig
import com.lorriza.player.network.RetrofitClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoginViewModel(
    private val repository: XtreamRepository
) : ViewModel() {

    /**
     * Starts Idle. Login moves it to Loading and then to Success or Error, and resetState returns
     * it to Idle.
     */
    private val _uiState = MutableStateFlow<LoginUiState>(LoginUiState.Idle)
    val uiState: StateFlow<LoginUiState> = _uiState

    /**
     * Filled by fetchProviders. Login searches this list, so a login that runs before the fetch
     * finishes finds no match and uses the repository's current branding.
     */
    private val _providers = MutableStateFlow<List<ProviderConfig>>(emptyList())
    val providers: StateFlow<List<ProviderConfig>> = _providers

    /**
     * Only fetchProviders drives this flag. Login progress is reported through uiState instead.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /**
     * Starts the provider fetch at construction, so the list is usually ready before the user
     * submits a login.
     */
    init {
        fetchProviders()
    }

    /**
     * Branding from the stored provider info is sent to onAutoLogin before anything else, with
     * fallback colors when fields are null. Stored credentials take priority over a stored M3U
     * link.
     */
    fun checkAutoLogin(context: Context, onAutoLogin: (String, String?, String, String, String, Int, Boolean) -> Unit, onSession: (Boolean, Long) -> Unit) {
        viewModelScope.launch {
            val res = repository.loadAutoLoginData(context)
            if (res != null && res.isSuccess && res.hasSession) {
                val info = res.providerInfo
                if (info != null) {
                    onAutoLogin(info.name ?: "", info.logo, info.subtitle ?: "", info.primaryColor ?: "#2196F3", info.secondaryColor ?: "#1E1E1E", -1, false)
                }

                // This runs after the branding callback, so the screen still shows the provider's
                // look when auto-login is skipped.
                if (repository.getProfileFlow().isLoggedOutManually()) {
                     Log.d("ANDROMEDA_DEBUG", "Login Automático ignorado porque o usuário fez logout manual.")
                     return@launch
                }

                val credentials = res.storedCredentials
                if (credentials != null) {
                    Log.d("ANDROMEDA_DEBUG", "🚀 Iniciando Login Automático para: ${credentials.username}")
                    login(context, credentials.dns, credentials.username, credentials.password, isNative = false)
                } else if (!res.m3u.isNullOrEmpty()) {
                    val parsed = M3uParser.parse(res.m3u)
                    if (parsed != null) {
                        Log.d("ANDROMEDA_DEBUG", "🚀 Auto-login via M3U detectado: ${parsed.username}")
                        login(context, parsed.url, parsed.username, parsed.password, isNative = false)
                    }
                }
            }
        }
    }

    fun fetchProviders() {
        // Runs on IO, so an exception thrown by the repository call ends up in this handler rather
        // than crashing the app.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> 
            Log.e("ANDROMEDA_DEBUG", "Erro crítico capturado no handler: ${e.javaClass.simpleName}: ${e.message}")
            e.printStackTrace()
            // Clears loading here because the block's last line never runs when the coroutine throws.
            _loading.value = false
            _uiState.value = LoginUiState.Error("Erro de comunicação: ${e.localizedMessage}")
        }) {
            _loading.value = true
            Log.d("ANDROMEDA_DEBUG", "Buscando provedores...")
            // On success the whole list is replaced. On failure the previous list stays and only
            // uiState turns into an error.
            repository.fetchProviders().onSuccess { 
                Log.d("ANDROMEDA_DEBUG", "Provedores encontrados: ${it.size}")
                _providers.value = it 
            }.onFailure {
                val message = it.message ?: "Erro desconhecido"
                Log.e("ANDROMEDA_DEBUG", "Falha ao buscar provedores: $message")
                _uiState.value = LoginUiState.Error("Falha: $message")
            }
            _loading.value = false
        }
    }

    fun login(context: Context, dns: String, user: String, pass: String, isNative: Boolean = true, providerId: Int? = null) {
        // An empty server field is rejected right away, without starting a coroutine.
        if (dns.isEmpty()) {
            _uiState.value = LoginUiState.Error("Preencha o campo do servidor (DNS)")
            return
        }

        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> 
            Log.e("ANDROMEDA_DEBUG", "Erro fatal no processo de login: ${e.message}", e)
            _uiState.value = LoginUiState.Error("Erro inesperado: ${e.localizedMessage}")
        }) {
            _uiState.value = LoginUiState.Loading
            
            // Tenta extrair credenciais se o user/pass vierem vazios mas a URL tiver
            val parsed = M3uParser.parse(dns)
            // If parsing fails, the DNS text is used unchanged. Fields the user typed always win
            // over parsed values; for example, a typed user with an empty password takes the
            // password from the link.
            val baseUrl = parsed?.url ?: dns
            val finalUser = if (user.isNotEmpty()) user else parsed?.username ?: ""
            val finalPass = if (pass.isNotEmpty()) pass else parsed?.password ?: ""

            // Validação de campos obrigatórios para Xtream
            if (finalUser.isEmpty() || finalPass.isEmpty()) {
                // Se for um link M3U direto, permitimos vazio
                if (!dns.endsWith(".m3u", true) && !dns.endsWith(".m3u8", true)) {
                    // Empty credentials are allowed only when the DNS ends in .m3u or .m3u8, in
                    // which case the flow goes straight to the playlist fallback.
                    _uiState.value = LoginUiState.Error("Usuário e Senha são obrigatórios para este servidor")
                    return@launch
                }
            }
            
            Log.d("ANDROMEDA_DEBUG", "Iniciando processo de login no DNS: $baseUrl (Nativo: $isNative)")
            
            // Lógica de seleção de metadados (Nome, Logo, Cores)
            if (baseUrl.isNotEmpty() && repository.getServerUrl() != baseUrl) {
                val service = RetrofitClient.createXtreamService(baseUrl)
                if (service != null) {
                    val hostKey = M3uParser.normalizeDns(baseUrl)
                    // A provider matches either by the explicit id or by normalized host. Either
                    // test is enough.
                    val matchedProvider = _providers.value.find { 
                        (providerId != null && it.id == providerId) || M3uParser.normalizeDns(it.dnsUrl) == hostKey
                    }
                    
                    // If no provider matched and the repository name is empty or "Provedor", the
                    // name becomes "Provedor" for native logins and "Player Genérico" otherwise.
                    // Any other stored name is kept.
                    val nameToUse = matchedProvider?.name ?: repository.providerName.value.let { 
                        if (it.isEmpty() || it == "Provedor") (if (isNative) "Provedor" else "Player Genérico") else it 
                    }
                    
                    repository.registerProviderDefaults(
                        service = service, 
                        dnsUrl = baseUrl, 
                        name = nameToUse, 
                        logo = matchedProvider?.logo ?: repository.providerLogoUrl.value,
                        primary = matchedProvider?.primaryColor ?: repository.primaryColor.value, 
                        secondary = matchedProvider?.secondaryColor ?: "#1E1E1E",
                        id = providerId ?: -1,
                        isNative = isNative
                    )
                }
            }
            
            // Tentar login Xtream se houver credenciais
            var isExpired = false
            // Stays 999 unless a valid expiry date is found. That happens when the subscription
            // check fails, the account is expired, or the date is empty or "0".
            var timeLeft: Long = 999
            
            if (finalUser.isNotEmpty() && finalPass.isNotEmpty()) {
                // This is reached only when both credentials are non-empty. Otherwise the flow
                // skips to the M3U fallback below.
                val result = repository.login(finalUser, finalPass)
                
                if (result.isSuccess) {
                    val authData = result.getOrNull()
                    
                    // Sincronizar usuário após login Xtream bem-sucedido
                    repository.syncDeviceUser(context, finalUser, finalPass, providerId)
                    
                    // Identificar expiração no login
                    val profileResult = repository.checkSubscription(context)
                    if (profileResult.isSuccess) {
                        // Expired status comes from the subscription check. The remaining days are
                        // computed from the login response only when the account is not expired.
                        isExpired = profileResult.getOrNull()?.isExpired ?: false
                        if (!isExpired) {
                            val expDate = authData?.user_info?.expiryDate
                            if (!expDate.isNullOrEmpty() && expDate != "0") {
                                timeLeft = ExpiryUtils.daysRemaining(expDate)
                            }
                        }
                    }
                    
                    _uiState.value = LoginUiState.Success(isExpired, timeLeft)
                    return@launch
                } else {
                    // Se o erro for de expiração explícito, tratamos como sucesso com bloqueio
                    val error = result.exceptionOrNull()?.message ?: ""
                    // Messages ending in "venceu" or "vencida", or containing "404", are treated
                    // as a login to an expired account. They yield Success with isExpired true and
                    // the default timeLeft.
                    if (error.endsWith("venceu", true) || error.endsWith("vencida", true) || error.contains("404")) {
                        _uiState.value = LoginUiState.Success(isExpired = true)
                        return@launch
                    }
                }

                // Falha no Xtream só segue para M3U se o DNS for um link get.php ou .m3u
                if (!dns.endsWith("get.php", true) && !dns.endsWith(".m3u", true)) {
                    // A null or empty exception message falls back to a generic text.
                    _uiState.value = LoginUiState.Error((result.exceptionOrNull()?.message ?: "").ifEmpty { "Erro ao fazer login" })
                    return@launch
                }
            }

            // Tentar carregar como M3U (Fallback se não houver credenciais ou se o Xtream falhar para link M3U)
            Log.d("ANDROMEDA_DEBUG", "Tentando carregar via M3U (Fallback)...")
            // The original DNS text is passed here, not baseUrl, so the full link, including any
            // credentials it contains, reaches the playlist loader.
            val success = repository.loadM3uPlaylist(dns)
            if (success) {
                _uiState.value = LoginUiState.Success(isExpired = false)
            } else {
                _uiState.value = LoginUiState.Error("Falha ao carregar playlist. Verifique se o link está correto.")
            }
        }
    }

    fun refreshDeviceStatus(context: Context) {
        viewModelScope.launch {
            // The security code decides the next step. A null or blank value, or "---", means the
            // device still has to be registered.
            val key = PreferencesStore.getSecurityCode(context)
            // Sem código salvo, registra o dispositivo; caso contrário recarrega os dados
            if (key.isNullOrBlank() || key == "---") {
                try {
                    // Registration errors are only logged, so the login screen stays usable even
                    // if this call fails.
                    repository.registerDeviceDefaults(context)
                } catch (e: Exception) {
                    Log.e("ANDROMEDA_DEBUG", "Erro ao registrar no LoginScreen", e)
                }
            } else {
                // The returned data is not used here. The call is made so the repository reloads
                // its stored session data.
                repository.loadAutoLoginData(context)
            }
        }
    }

    fun resetState() {
        // Lets the screen clear a shown Success or Error so the same state can be reported again
        // on the next attempt.
        _uiState.value = LoginUiState.Idle
    }
}
