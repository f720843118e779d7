package unnamed

import android.content.Context

/** A sessão salva no SessionManager, relida a cada gravação, com as operações que o login e o registro usam. */
class ProfileFlow(private val sessionManager: SessionManager) {
    @Volatile
    var value: SessionManager.SessionData? = sessionManager.sessionData
        private set

    fun isLoggedOutManually(): Boolean = sessionManager.isManualLogout

    fun context(): Context = sessionManager.context

    /** Grava a sessão com o provedor já registrado (id e tipo guardados por saveProviderInfo). */
    fun saveConfig(dns: String, playbackUrl: String, user: String, pass: String, name: String, logo: String?, primary: String?, secondary: String?) {
        val prefs = sessionManager.prefs
        sessionManager.saveSession(dns, playbackUrl, user, pass, name, logo, primary, secondary,
            prefs.getInt("provider_id", -1), prefs.getBoolean("is_native", false))
        reload()
    }

    fun reload() {
        value = sessionManager.sessionData
    }
}

/** Grava as credenciais recebidas na troca de provedor, para o login automático usá-las. */
fun saveCredentials(
    flow: ProfileFlow,
    baseUrl: String,
    user: String,
    pass: String,
    status: String,
    expDate: String?,
    maxConn: String?,
    activeCons: String?,
    providerId: Int
) {
    flow.context().getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
        .putString("provider_dns", baseUrl)
        .putString("provider_user", user)
        .putString("provider_pass", pass)
        .putString("provider_status", status)
        .putString("provider_exp_date", expDate)
        .putString("provider_max_connections", maxConn)
        .putString("provider_active_connections", activeCons)
        .putInt("provider_id", providerId)
        .apply()
}
