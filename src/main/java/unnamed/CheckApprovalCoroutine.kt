/*
 * Asks the backend whether this device is approved, building the request from stored device
 * identity, the normalized server URL, the current profile's provider and the app version. It
 * returns the backend response whether or not it is approved, and returns null when no security
 * code is stored or when any step throws. On approval, a non-empty message is saved to
 * preferences, and any redirect URL is pushed into the repository's selected-URL state.
 */
package unnamed

import android.content.Context
import android.util.Log

suspend fun XtreamRepository.checkApproval(context: Context): PaymentStatus? {
    return try {
        val deviceId = PreferencesStore.getDeviceId(context)
        // Without a stored security code, no request is sent at all.
        val securityCode = PreferencesStore.getSecurityCode(context) ?: return null
        val deviceToken = PreferencesStore.getDeviceToken(context)
        val mac = PreferencesStore.macAddress(deviceId)
        val dns = this.getServerUrl()

        // Usar perfil atual ou null (id -1 conta como ausente)
        val currentProfile = this.getProfileFlow().value
        val providerId = currentProfile?.providerId?.takeIf { it != -1 }

        // Passar versão (versionName) ao backend
        val appVersion = try {
            // If the package lookup fails, the version is sent as null instead of aborting the
            // whole check.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }

        val request = CheckApprovalRequest(
            deviceId = deviceId,
            code = securityCode,
            deviceToken = deviceToken,
            mac = mac,
            dns = M3uParser.normalizeDns(dns),
            dealerId = providerId,
            version = appVersion
        )

        // Any network or parsing failure lands in the catch below and yields null.
        val response = backendApi.checkApproval(request)

        if (response.approved) {
            // Salvar mensagem e redirect se houver
            response.message?.let {
                if (it.isNotEmpty()) {
                    PreferencesStore.saveMessage(context, it)
                }
            }

            // Salvar URL de redirect
            response.redirect?.let { redirect ->
                mutableSelectedUrl.value = redirect.url
            }
        }

        response
    } catch (e: Exception) {
        Log.e("ANDROMEDA_DEBUG", "Erro ao verificar aprovação", e)
        null
    }
}
