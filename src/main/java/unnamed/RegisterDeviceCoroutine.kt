/*
 * Registers or updates this device with the backend. When the reply says it is registered, it
 * stores the returned code, server id and token, and pushes the code and token into the shared
 * HTTP client's auth credentials. The request combines the stored device id, a MAC derived from
 * it, device info, the normalized server URL and a provider id. Any exception is logged and
 * returned as a failed Result. A reply that is not registered still counts as success, with
 * nothing stored.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log

suspend fun registerDeviceCoroutine(
    context: Context,
    providerId: Int?,
    repo: XtreamRepository
): Result<RegisterDeviceResponse> {
    return try {
        val deviceId = PreferencesStore.getDeviceId(context)
        val mac = PreferencesStore.macAddress(deviceId)
        val deviceInfo = PreferencesStore.deviceInfoMap().toMutableMap().apply { put("mac", mac) }

        // Se providerId não foi passado, tentar usar o do perfil atual
        val finalProviderId = providerId ?: repo.getProfileFlow().value?.providerId?.takeIf { it != -1 }

        // Título (work_dns); em branco é enviado como null
        val workDns = M3uParser.normalizeDns(repo.getServerUrl()).takeIf { it.isNotBlank() }

        val request = RegisterDeviceRequest(
            device_id = deviceId,
            code = deviceId,
            device_name = Build.MODEL,
            model = Build.MODEL,
            device_info = deviceInfo,
            mac = mac,
            work_dns = workDns,
            provider_id = finalProviderId,
            app_version = try { context.packageManager.getPackageInfo(context.packageName, 0).versionName } catch (e: Exception) { null }
        )
        
        Log.d("ANDROMEDA_DEBUG", "Tentando registrar dispositivo: $deviceId com Provider: $finalProviderId")
        val response = repo.backendApi.registerDevice(request)
        
        if (response.isRegistered) {
            Log.d("ANDROMEDA_DEBUG", "Dispositivo registrado/atualizado. Code: ${response.code}, ServerID: ${response.serverId}")
            PreferencesStore.saveCode(context, response.code)
            PreferencesStore.saveServerId(context, response.serverId) // Salva serverId
            
            // Without a token, the HTTP client is given an empty string, while any previously
            // saved token stays in preferences.
            response.token?.let { PreferencesStore.saveToken(context, it) }
            
            // Atualiza o cliente HTTP com as novas credenciais de autenticação
            com.lorriza.player.network.RetrofitClient.updateAuthCredentials(
                response.code,
                response.token ?: ""
            )
        }
        
        Result.success(response)
    } catch (e: Exception) {
        Log.e("ANDROMEDA_DEBUG", "Erro ao registrar dispositivo", e)
        Result.failure(e)
    }
}
