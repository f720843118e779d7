/*
 * Logs a user into the Xtream server and, on success, records the credentials, the playback URL
 * and the profile config. The account is checked first by status and then by expiry timestamp. Any
 * rejection returns a failed Result with a user-facing message before anything is saved. Only
 * after the checks pass are setDnsConfig, playlistUrl and saveConfig updated, in that order, so
 * saveConfig persists the freshly derived playlist URL. An exception thrown anywhere in the block,
 * including while saving, is turned into a message by repo.describeError.
 */
package unnamed

import android.util.Log
import com.lorriza.player.model.XtreamLoginResponse
import com.lorriza.player.model.XtreamServerInfo

suspend fun loginCoroutine(
    username: String,
    repo: XtreamRepository,
    password: String
): Result<XtreamLoginResponse> {
    return try {
        Log.d("ANDROMEDA_DEBUG", "Tentando login para usuário: $username")
        // Without a configured Xtream service, the function returns a failure before contacting
        // any server.
        val service = repo.xtreamApi ?: return Result.failure(Exception("Servidor não configurado. Verifique o DNS."))
        val response = service.login(username, password)

        // A response without user_info is treated as bad credentials by the run branch below.
        response.user_info?.let { userInfo ->
            // Verificar status da conta
            if (userInfo.status.equals("Expired", ignoreCase = true)) {
                return Result.failure(Exception("Sua assinatura venceu. Entre em contato com seu revendedor para renovar."))
            }

            if (userInfo.status.equals("Banned", ignoreCase = true)) {
                return Result.failure(Exception("Sua conta foi banida. Entre em contato com o suporte."))
            }
            
            // Verificar data de expiração também, se disponível
            userInfo.expiryDate?.let { expiryStr ->
                if (expiryStr.isNotEmpty() && expiryStr != "0") {
                    try {
                        // Expiry is read as Unix seconds, so it is compared with the current
                        // milliseconds divided by 1000. For example, 1700000000 against a now of
                        // 1700000500 counts as expired. A non-numeric value, or a formatting
                        // error, is logged and ignored, and login continues.
                        val expiryTs = expiryStr.toLong()
                        val now = System.currentTimeMillis() / 1000
                        if (expiryTs > 0 && expiryTs < now) {
                            val dateStr = DateFormatter.format(expiryTs)
                            return Result.failure(Exception("Sua assinatura venceu em $dateStr. Renove para continuar assistindo."))
                        }
                    } catch (e: Exception) {
                        Log.e("ANDROMEDA_DEBUG", "Erro ao validar data de expiração", e)
                    }
                }
            }

            Log.d("ANDROMEDA_DEBUG", "Login bem-sucedido: ${userInfo.username}")
            repo.setDnsConfig(username, password)

            // Detectar e salvar o playlistUrl correto (incluindo porta)
            response.server_info?.let { serverInfo: XtreamServerInfo ->
                val protocol = serverInfo.protocol ?: "http"
                val rawUrl = (serverInfo.url ?: "").replace("http://", "").replace("https://", "").trim()
                // Remove barra final se houver
                val host = rawUrl.removeSuffix("/")
                val port = serverInfo.port
                
                // An empty host leaves repo.playlistUrl at its previous value, which saveConfig
                // then persists.
                if (host.isNotEmpty()) {
                    // Ports 80 and 443 are dropped as defaults. A host that already contains a
                    // colon is assumed to carry its own port, so a second port is not appended.
                    val fullPlaylistUrl = if (!port.isNullOrEmpty() && port != "80" && port != "443" && !host.contains(":")) {
                        "$protocol://$host:$port"
                    } else {
                        "$protocol://$host"
                    }
                    repo.playlistUrl = fullPlaylistUrl
                    Log.d("ANDROMEDA_DEBUG", "URL de reprodução detectada e normalizada: ${repo.playlistUrl}")
                }
            }

            // Persiste a configuração atual do perfil
            repo.getProfileFlow().saveConfig(
                repo.getServerUrl(),
                repo.playlistUrl,
                username,
                password,
                repo.providerName.value,
                repo.providerLogoUrl.value,
                repo.primaryColor.value,
                repo.backgroundColor
            )

            Result.success(response)
        } ?: run {
            Log.w("ANDROMEDA_DEBUG", "Login falhou: user_info é null")
            Result.failure(Exception("Usuário ou senha inválidos."))
        }
    } catch (e: Exception) {
        Log.e("ANDROMEDA_DEBUG", "Exceção durante login: ${e.message}", e)
        // The failure carries only the described message; the original exception is not attached
        // as its cause.
        val description = repo.describeError(e)
        Result.failure(Exception(description))
    }
}
