package unnamed

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

suspend fun XtreamRepository.updateDevicePasswordContinuation(
    context: Context,
    password: String,
    type: String
): Result<PasswordUpdateResult> = try {
    // Request errors are returned as Result.failure, never thrown; a cancellation goes on.
    val deviceId = PreferencesStore.getDeviceId(context)
    val resp = backendApi.updatePassword(UpdatePasswordRequest(deviceId, password, type))
    Result.success(resp)
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}
