/*
 * Saves a profile on the backend and returns the saved copy, or null on any failure. When
 * providerId is null, an existing profile with the same name (case-insensitive) is returned
 * instead, and nothing is sent.
 */
package unnamed

import android.util.Log
import com.lorriza.player.model.UserProfile

suspend fun saveProfileCoroutine(
    providerId: Int?,
    repo: XtreamRepository,
    name: String,
    password: String
): UserProfile? {
    return try {
        // Sem providerId fixado: reutiliza um perfil existente com o mesmo nome, se houver
        if (providerId == null) {
            val existing = repo.fetchProfiles().firstOrNull {
                it.name.equals(name, ignoreCase = true)
            }
            if (existing != null) {
                Log.d("ANDROMEDA_DEBUG", "Perfil '$name' já existe (id=${existing.id}), reutilizando")
                return existing
            }
        }

        val dns = M3uParser.normalizeDns(repo.getServerUrl())
        val deviceId = PreferencesStore.getDeviceId(repo.getProfileFlow().context())
        
        // Obter ID do provider atualmente selecionado
        val currentProviderId = repo.getProfileFlow().value?.providerId?.let { if (it == -1) null else it }
        
        val request = SaveProfileRequest(
            server = repo.getServerUrl().trim(),
            dns = dns.trim(),
            name = name.replace("\t", "").trim(),
            user = password,
            id = providerId,
            deviceId = deviceId,
            providerId = currentProviderId
        )
        Log.d("ANDROMEDA_DEBUG", "DEBUG: Enviando save_profile p/ backend: server=${request.server} name='${request.name}' id=${request.id}")
        val saved = repo.backendApi.saveProfile(request)
        Log.d("ANDROMEDA_DEBUG", "Perfil salvo com sucesso: ${saved.name}")
        saved
    } catch (e: Exception) {
        Log.e("ANDROMEDA_DEBUG", "Erro ao salvar perfil: ${e.message}")
        e.printStackTrace()
        // Callers receive only null; the cause goes to the log and the printed stack trace.
        null
    }
}
