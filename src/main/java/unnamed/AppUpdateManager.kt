package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import com.lorriza.player.update.AppUpdateApiService
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// ─────────────────────────────────────────────────────────────
// Responsável por consultar o backend, fazer download do APK
// e solicitar a instalação. Expõe um StateFlow para a UI.
//
// Todas as chamadas ao backend usam o mesmo UA do app.
// ─────────────────────────────────────────────────────────────
class AppUpdateManager(private val appContext: Context) {

    // ── State exposto para a UI ───────────────────────────────
    private val mutableState = MutableStateFlow<UpdateState>(UpdateState.Idle)
    val state: StateFlow<UpdateState> = mutableState

    private val logTag = "ANDROMEDA_UPDATE"

    /**
     * URL BASE do backend de update. A propriedade de sistema "lorriza.update.url", ausente no
     * uso normal, aponta-a para outro servidor.
     */
    private val baseUrl = System.getProperty("lorriza.update.url") ?: "https://update-server.example/"

    // ── Cliente HTTP com User-Agent do app ───────────────────
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(UserAgentInterceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()

    // Instancia do serviço Retrofit com a URL do backend
    private val apiService: AppUpdateApiService by lazy {
        // Built lazily on the first check. Retrofit rejects a base URL that does not end in "/",
        // so an override property must keep the trailing slash.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AppUpdateApiService::class.java)
    }

    // Arquivo temporário do APK baixado
    private var apkFile: File? = null

    // ── Verificação de nova versão ────────────────────────────
    /**
     * Consulta o endpoint remoto e decide se há atualização.
     * Em caso de erro, volta para Idle.
     */
    suspend fun checkForUpdate() {
        mutableState.value = UpdateState.Checking
        try {
            // Consulta o endpoint remoto
            val rawResult = withContext(Dispatchers.IO) {
                apiService.getAppConfig()
            }

            // Valida o envelope de resposta
            if (rawResult["success"] != true) {
                Log.d(logTag, "Backend retornou success=false, ignorando update.")
                mutableState.value = UpdateState.Idle
                return
            }

            // Extrai os dados de android_config da resposta
            @Suppress("UNCHECKED_CAST")
            val androidConfig = rawResult["android_config"] as? Map<String, Any>
            if (androidConfig == null) {
                Log.d(logTag, "Sem android_config na resposta do backend.")
                mutableState.value = UpdateState.Idle
                return
            }

            // Parseia version_code de forma robusta (pode vir como Double do Gson)
            val versionCodeRaw = androidConfig["version_code"]
            // Gson reads untyped JSON numbers as Double, so 42 arrives as 42.0 and becomes 42. A
            // numeric string such as "42" is parsed too. Anything missing or unparseable becomes 0
            // and still goes on to the version comparison.
            val versionCode = when (versionCodeRaw) {
                is Double -> versionCodeRaw.toInt()
                is Int -> versionCodeRaw
                is Long -> versionCodeRaw.toInt()
                is String -> versionCodeRaw.toIntOrNull() ?: 0
                else -> 0
            }

            // Metadados do update
            val versionName  = (androidConfig["version_name"] ?: androidConfig["version"])?.toString() ?: "?"
            val apkUrl       = (androidConfig["apk_url"] ?: androidConfig["download_url"])?.toString() ?: ""
            val changelog    = (androidConfig["changelog"] ?: androidConfig["release_notes"])?.toString() ?: ""
            // Only a real JSON boolean counts. A string "true" leaves mandatory false.
            val mandatory    = (androidConfig["mandatory"] as? Boolean) ?: false

            Log.d(logTag, "Versão no servidor: $versionName (code $versionCode)")
            Log.d(logTag, "Versão local: ${AppVersionHelper.versionName(appContext)} (code ${AppVersionHelper.versionCode(appContext)})")

            // Both conditions must hold. A newer version code without a download URL is reported
            // as UpToDate, not Available.
            if (AppVersionHelper.isUpdateAvailable(appContext, versionCode) && apkUrl.isNotEmpty()) {
                Log.d(logTag, "Nova versão disponível! URL: $apkUrl")
                mutableState.value = UpdateState.Available(UpdateInfo(
                    versionCode = versionCode,
                    latestVersion = versionName,
                    downloadUrl = apkUrl,
                    changelog   = changelog,
                    mandatory   = mandatory
                ))
            } else {
                Log.d(logTag, "App já está na versão mais recente.")
                mutableState.value = UpdateState.UpToDate
            }
        } catch (e: Exception) {
            Log.e(logTag, "Erro ao verificar atualização: ${e.message}")
            mutableState.value = UpdateState.Idle
        }
    }

    /**
     * Reseta o estado para Idle.
     */
    fun resetState() {
        mutableState.value = UpdateState.Idle
    }

    // ── Download do APK via OkHttp com progresso em tempo real ─
    /**
     * Faz download do APK usando o httpClient com User-Agent custom.
     */
    suspend fun downloadAndInstall(url: String) {
        withContext(Dispatchers.IO) {
            try {
                // Marca o estado como baixando
                mutableState.value = UpdateState.Downloading(0)

                // Localiza o arquivo de destino no diretório interno do app
                val destination = File(appContext.filesDir, "andromeda_pro_update.apk")
                // This clears any APK left from an earlier run before the new bytes are written.
                if (destination.exists()) destination.delete()  // limpa eventual APK anterior

                // Monta a requisição OkHttp com o User-Agent do app
                val request = Request.Builder()
                    .url(url)
                    .header("User-Agent", "Andromeda Player Pro/1.0.58")
                    .build()

                val response = httpClient.newCall(request).execute()

                if (!response.isSuccessful) {
                    response.close()
                    mutableState.value = UpdateState.Error("Servidor retornou erro ${response.code}")
                    return@withContext
                }

                val body = response.body ?: run {
                    mutableState.value = UpdateState.Error("Resposta vazia do servidor")
                    return@withContext
                }

                // This is -1 when the server sends no Content-Length. In that case progress stays
                // at 0 until Completed.
                val totalBytes = body.contentLength()

                // Grava o conteúdo no arquivo e reporta progresso conforme avança
                FileOutputStream(destination).use { output ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        var bytesCopied = 0L
                        var bytesRead: Int

                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            output.write(buffer, 0, bytesRead)
                            bytesCopied += bytesRead

                            // Atualiza percentual apenas quando o tamanho total é conhecido
                            if (totalBytes > 0) {
                                // Multiplying before dividing keeps small fractions from
                                // truncating to 0. With 3,500,000 of 7,000,000 bytes the result is
                                // 50. Long arithmetic avoids overflow on large files.
                                val progress = ((bytesCopied * 100L) / totalBytes).toInt()
                                mutableState.value = UpdateState.Downloading(progress)
                            }
                        }
                    }
                }

                // This is set only after the whole body is written, so installApk refuses to run
                // until a download has completed.
                apkFile = destination
                Log.d(logTag, "Download concluído: ${destination.absolutePath} (${destination.length()} bytes)")
                mutableState.value = UpdateState.Completed

            } catch (e: Exception) {
                Log.e(logTag, "Erro durante o download: ${e.message}", e)
                mutableState.value = UpdateState.Error("Erro no download: ${e.message}")
            }
        }
    }

    // ── Instalação do APK ─────────────────────────────────────
    /**
     * Dispara o intent de instalação via FileProvider.
     */
    fun installApk(activity: Activity) {
        // installApk requires a finished downloadAndInstall. Without one it reports Error instead
        // of launching anything.
        val file = apkFile ?: run {
            mutableState.value = UpdateState.Error("APK não encontrado para instalação")
            return
        }

        try {
            // Usa FileProvider para expor o arquivo com URI legível pelo sistema
            val apkUri = FileProvider.getUriForFile(
                appContext,
                "${appContext.packageName}.fileprovider",
                file
            )

            val installIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(apkUri, "application/vnd.android.package-archive")
                // Without this grant the package installer cannot read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            activity.startActivity(installIntent)
            Log.d(logTag, "Intent de instalação enviada com sucesso")
        } catch (e: Exception) {
            Log.e(logTag, "Erro ao instalar APK: ${e.message}", e)
            mutableState.value = UpdateState.Error("Não foi possível instalar: ${e.message}")
        }
    }

}
