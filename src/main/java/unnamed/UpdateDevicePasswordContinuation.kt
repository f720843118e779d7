package unnamed

import android.content.Context

suspend fun XtreamRepository.updateDevicePasswordContinuation(
    context: Context,
    password: String,
    type: String
): Result<PasswordUpdateResult> = try {
    // Request errors are returned as Result.failure, never thrown.
    val deviceId = PreferencesStore.getDeviceId(context)
    val resp = backendApi.updatePassword(UpdatePasswordRequest(deviceId, password, type))
    Result.success(resp)
} catch (e: Exception) {
    Result.failure(e)
}
