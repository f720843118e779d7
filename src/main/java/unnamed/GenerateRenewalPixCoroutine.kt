/*
 * Asks the backend to generate a Pix renewal for this device and returns the reply, or any thrown
 * exception, as a Result.
 */
package unnamed

import android.content.Context

suspend fun generateRenewalPixCoroutine(
    context: Context,
    repo: XtreamRepository,
    providerId: Int?,
    planId: Int?
): Result<PixInfo> {
    return try {
        val deviceId = PreferencesStore.getDeviceId(context)
        // Null provider or plan ids are passed through to the request unchanged.
        val request = GeneratePixRequest(deviceId, providerId, repo.getServerUrl(), repo.password, planId)
        val response = repo.backendApi.generatePix(request)
        Result.success(response)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
