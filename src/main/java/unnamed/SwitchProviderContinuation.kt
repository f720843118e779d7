/*
 * Asks the backend to switch the account to another provider, sending the stored device token and
 * security code, or empty strings when none is stored. Every exception, whether from the request
 * or from saving the result, is returned as Result.failure instead of being thrown.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Troca o provedor da conta. */
internal class SwitchProviderContinuation(
    private val context: Context,
    private val providerId: Int,
    private val repository: XtreamRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<ProviderResponse> {
        return try {
            val token = PreferencesStore.getDeviceToken(context) ?: ""
            val code = PreferencesStore.getSecurityCode(context) ?: ""
            val req = ProviderRequest(token, code, providerId)
            val response = repository.backendApi.switchProvider(req)

            try {
                // Stored state changes only when the response reports success and carries
                // credentials: the credentials are saved, the provider id is written to app_prefs,
                // then repository state and cache are cleared. A response with success false still
                // returns Result.success, so callers must check that flag.
                if (response.success && response.credentials != null) {
                    saveCredentials(
                        flow = repository.getProfileFlow(),
                        baseUrl = response.credentials!!.url,
                        user = response.credentials!!.username,
                        pass = response.credentials!!.password,
                        status = response.userInfo?.status ?: "",
                        expDate = response.userInfo?.expDate,
                        maxConn = response.userInfo?.maxConnections,
                        activeCons = response.userInfo?.activeConnections,
                        providerId = providerId
                    )
                    // Persiste o provedor atual.
                    context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putInt("current_provider_id", providerId).apply()
                    
                    repository.resetState()
                    
                    repository.cache.clear()
                }
                Result.success(response)
            } catch (e: Exception) {
                Result.failure(e)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
