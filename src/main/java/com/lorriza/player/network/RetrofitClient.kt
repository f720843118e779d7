/*
 * Builds Retrofit services for a central backend and for a user-supplied Xtream server, all
 * sharing one OkHttpClient. The backend base URL starts as the value decoded from obfUrl and key,
 * and updateBackendUrl can replace it. updateAuthCredentials stores two values that the first
 * interceptor adds as headers, but only to requests whose host matches the central URL or the
 * current backend URL. The interceptor reads these fields on every request, so later changes reach
 * services that were already built, while each service keeps the base URL it was created with.
 */
package com.lorriza.player.network

import android.net.Uri
import android.util.Log
import com.lorriza.player.model.EpisodeInfo
import com.lorriza.player.model.SafeEpisodeInfoAdapter
import com.lorriza.player.model.SafeIntAdapter
import com.lorriza.player.model.SafeLongAdapter
import com.lorriza.player.model.SafeStringAdapter
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    // URL e chave ofuscadas
    private val obfUrl: String = "KRoQAkNXHEtELQ8dF0JDUgpQMwEJF1QMHQpRNUAGAB8="
    private val key:    String = "Andr0m3d4"

    // Decodifica Base64 e aplica XOR com a chave
    private fun deobfuscate(encoded: String, keyValue: String): String {
        // Each decoded byte is XORed with the key character at index i % key length, so with the
        // nine-character key, byte 10 pairs with key[1]; if Base64 decoding throws, a second
        // Base64 constant is returned instead.
        return try {
            val decodedBytes  = android.util.Base64.decode(encoded, android.util.Base64.DEFAULT)
            val deobfuscated  = CharArray(decodedBytes.size)
            for (i in decodedBytes.indices) {
                val decByte = decodedBytes[i].toInt()
                val keyChar  = keyValue[i % keyValue.length].code
                deobfuscated[i] = (decByte xor keyChar).toChar()
            }
            String(deobfuscated)
        } catch (e: Exception) {
            // Fallback seguro — nunca crash por causa de ofuscação
            String(android.util.Base64.decode("aHR0cHM6Ly9wbGF5ZXIuYW5kcm9tZWRhLm5ldC5ici8=", android.util.Base64.DEFAULT))
        }
    }

    /**
     * The string is decoded again on every read, including once per request in the interceptor,
     * and it never reflects updateBackendUrl.
     */
    val centralBackendUrl: String get() = deobfuscate(obfUrl, key)

    /**
     * Starts equal to the central URL; createBackendService falls back to it when no customUrl is
     * given.
     */
    private var currentBackendUrl: String = deobfuscate(obfUrl, key)
    /**
     * Stays empty until updateXtreamDns is called; within this object only the xtreamDns getter
     * reads it.
     */
    private var currentXtreamDns: String = ""

    val xtreamDns: String get() = currentXtreamDns

    /**
     * Uses lenient parsing plus tolerant adapters for String, primitive and boxed Int and Long,
     * and EpisodeInfo; only createXtreamService uses it, while backend services get a default
     * Gson.
     */
    val safeGson = GsonBuilder()
        .setLenient()
        .registerTypeAdapter(String::class.java, SafeStringAdapter())
        .registerTypeAdapter(Int::class.java,    SafeIntAdapter())
        .registerTypeAdapter(Int::class.javaObjectType, SafeIntAdapter())
        .registerTypeAdapter(Long::class.java,   SafeLongAdapter())
        .registerTypeAdapter(Long::class.javaObjectType, SafeLongAdapter())
        .registerTypeAdapter(EpisodeInfo::class.java, SafeEpisodeInfoAdapter())
        .create()

    // --- Variáveis de Segurança ---
    private var securityCode: String = ""
    /**
     * While either value is empty, the interceptor skips its header, so neither header is sent
     * until updateAuthCredentials supplies a non-empty value.
     */
    private var deviceToken: String = ""

    /**
     * The first interceptor runs before JsonCleanerInterceptor on each request.
     */
    private val okHttpClient = OkHttpClient.Builder()
        // Interceptor de Conexão e Headers
        .addInterceptor { chain ->
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
                .header("User-Agent", "Andromeda Player Pro/1.0.65")
            
            // Extrai o host do Backend Central de forma segura (apenas o host)
            val centralHost = try { Uri.parse(centralBackendUrl).host ?: "" } catch (e: Exception) { "" }
            val customHost = try { Uri.parse(currentBackendUrl).host ?: "" } catch (e: Exception) { "" }

            // Validação rígida: compara APENAS os domínios (hosts), não a URL completa.
            val isCentralHost = centralHost.isNotEmpty() && originalRequest.url.host == centralHost
            val isCustomHost = customHost.isNotEmpty() && originalRequest.url.host == customHost
            
            if (isCentralHost || isCustomHost) {
                if (securityCode.isNotEmpty()) {
                    requestBuilder.header("X-Security-Code", securityCode)
                    Log.d("ANDROMEDA_DEBUG", "Header X-Security-Code aplicado")
                }
                if (deviceToken.isNotEmpty()) {
                    requestBuilder.header("X-Device-Token", deviceToken)
                    Log.d("ANDROMEDA_DEBUG", "Header X-Device-Token aplicado")
                }
            } else {
                // Logar quando headers NÃO são aplicados (útil para debug)
                Log.d("ANDROMEDA_DEBUG", "Headers de segurança NÃO aplicados para o host: ${originalRequest.url.host}")
            }
            // header() replaces any value with the same name that the caller already set on the
            // request.
            chain.proceed(requestBuilder.build())
        }
        // Limpador de Respostas Sujas (Json Injection)
        .addInterceptor(JsonCleanerInterceptor())
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()

    fun createBackendService(customUrl: String? = null): BackendApiService {
        val baseUrlToUse = customUrl ?: currentBackendUrl
        
        val finalUrl = try {
            var url = baseUrlToUse.trim()
            if (!url.startsWith("http")) url = "http://$url"
            if (!url.endsWith("/")) url = "$url/"
            url
        } catch (e: Exception) {
            currentBackendUrl
        }

        // If Retrofit rejects the normalized URL, the service is built against the central URL as
        // decoded, without the normalization above.
        return try {
            Retrofit.Builder()
                .baseUrl(finalUrl).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BackendApiService::class.java)
        } catch (e: Exception) {
            // Fallback para URL central se a personalizada falhar
            Retrofit.Builder().baseUrl(centralBackendUrl).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BackendApiService::class.java)
        }
    }

    fun createXtreamService(baseUrl: String): XtreamApiService? {
        // Null comes back for empty input, for a URL with no parseable host, or when building
        // throws, so callers must handle null.
        if (baseUrl.isEmpty()) return null
        return try {
            var cleanUrl = baseUrl.trim()
            if (!cleanUrl.startsWith("http://") && !cleanUrl.startsWith("https://")) {
                cleanUrl = "http://$cleanUrl"
            }
            if (!cleanUrl.endsWith("/")) {
                cleanUrl = "$cleanUrl/"
            }

            val host = Uri.parse(cleanUrl).host
            if (host == null || host.isBlank()) {
                Log.e("ANDROMEDA_DEBUG", "Host inválido detectado para URL: $cleanUrl")
                return null
            }

            Retrofit.Builder()
                .baseUrl(cleanUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(safeGson))
                .build()
                .create(XtreamApiService::class.java)
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro ao criar XtreamService para URL: $baseUrl", e)
            null
        }
    }

    // --- Atualiza os códigos de segurança para as próximas chamadas ---
    fun updateAuthCredentials(securityCode: String, deviceToken: String) {
        this.securityCode = securityCode
        this.deviceToken = deviceToken
    }

    /**
     * Applies the same normalization as createBackendService; the new URL is used by services
     * created afterward and sets which host counts as the custom backend for headers from then on.
     */
    fun updateBackendUrl(url: String) {
        var cleanUrl = url.trim()
        if (!cleanUrl.startsWith("http")) cleanUrl = "http://$cleanUrl"
        if (!cleanUrl.endsWith("/")) cleanUrl = "$cleanUrl/"
        currentBackendUrl = cleanUrl
        Log.d("ANDROMEDA_DEBUG", "URL de Backend atualizada para: $cleanUrl")
    }

    fun updateXtreamDns(currentXtreamDns: String) {
        // Only stores the value; no service is rebuilt and no request reads it here.
        this.currentXtreamDns = currentXtreamDns
    }
}
