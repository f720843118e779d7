package unnamed

import android.content.Context

suspend fun getAvailableProvidersCoroutine(
    context: Context,
    repo: XtreamRepository
): Result<ProviderListResponse> {
    return try {
        // Missing token or code are sent as empty strings; the backend decides the outcome.
        val token = PreferencesStore.token(context) ?: ""
        val code = PreferencesStore.code(context) ?: ""
        
        val response = repo.getBackendApi().getDeviceProviders(token, code)
        Result.success(response)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
