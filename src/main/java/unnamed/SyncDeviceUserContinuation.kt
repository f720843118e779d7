/*
 * Sends this device's security code, device ID, device name, user credentials, normalized server
 * DNS and device type to the backend's syncUser call, returning the reply as a Result. If no code
 * is stored, the device is registered first. On a 401 or 403, the device is registered again and
 * the request is retried once. Any other error, or a failed re-registration or retry, is logged
 * and returned as Result.failure.
 */
package unnamed

import android.content.Context
import android.util.Log
import retrofit2.HttpException

suspend fun XtreamRepository.syncDeviceUserContinuation(
    context: Context,
    username: String,
    password: String,
    deviceType: Int?
): Result<PasswordUpdateResult> = try {
    var code = PreferencesStore.getSecurityCode(context)
    if (code.isNullOrBlank()) {
        val reg = registerDeviceDefaults(context)
        // Uses the code returned by registration, or else the stored one; it may still be null or
        // blank.
        code = reg.getOrNull()?.code ?: PreferencesStore.getSecurityCode(context)
    }
    val deviceId = PreferencesStore.getDeviceId(context)
    try {
        val resp = backendApi.syncUser(
            SyncUserRequest(
                deviceId = deviceId,
                code = code,
                deviceName = PreferencesStore.loadDeviceName(context),
                user = username,
                passwordView = password,
                onDns = M3uParser.normalizeDns(getServerUrl()),
                deviceType = deviceType
            )
        )
        Result.success(resp)
    } catch (e: HttpException) {
        if (e.code() == 401 || e.code() == 403) {
            Log.w("ANDROMEDA_DEBUG", "Auth error em syncUser (${e.code()}), tentando re-registrar...")
            // Clears the stored code before registering again; the retry then reads both code and
            // deviceId back from storage.
            PreferencesStore.saveCode(context, "")
            val reg = registerDeviceDefaults(context)
            if (reg.isSuccess) {
                val newCode = PreferencesStore.getSecurityCode(context)
                val newDeviceId = PreferencesStore.getDeviceId(context)
                val resp = backendApi.syncUser(
                    SyncUserRequest(
                        deviceId = newDeviceId,
                        code = newCode,
                        deviceName = PreferencesStore.loadDeviceName(context),
                        user = username,
                        passwordView = password,
                        onDns = M3uParser.normalizeDns(getServerUrl()),
                        deviceType = deviceType
                    )
                )
                Result.success(resp)
            } else throw e
        } else {
            throw e
        }
    }
} catch (e: Exception) {
    // Also catches errors thrown from inside the inner catch, such as a failed retry.
    Log.e("ANDROMEDA_DEBUG", "Erro em syncDeviceUser: ${e.message}")
    Result.failure(e)
}
