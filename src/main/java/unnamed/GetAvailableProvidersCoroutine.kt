/*
 * Fetches the providers linked to this device from the backend using the stored token and security
 * code, and returns them, or any exception, as a Result.
 */
package unnamed

import android.content.Context

suspend fun getAvailableProvidersCoroutine(
    context: Context,
    repo: XtreamRepository
): Result<DeviceProvidersResponse> {
    return try {
        // A missing token or code is sent as an empty string instead of failing locally.
        val token = PreferencesStore.getDeviceToken(context) ?: ""
        val code = PreferencesStore.getSecurityCode(context) ?: ""
        
        val response = repo.backendApi.getDeviceProviders(token, code)
        Result.success(response)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
