package unnamed

import android.content.Context

suspend fun generateRenewalPixCoroutine(
    context: Context,
    repo: XtreamRepository,
    providerId: Int?
): Result<PixInfo> {
    return try {
        val deviceId = PreferencesStore.deviceId(context)
        // Sends the server URL and password along with the device ID, so the backend can tie the
        // charge to this account.
        val request = PixRequest(deviceId, providerId, repo.getServerUrl(), repo.getPassword())
        val response = repo.getBackendApi().generatePix(request)
        Result.success(response)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
