package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

/** Dados do dispositivo guardados em "device_prefs": id, código de segurança, token, servidor e mensagem. */
object PreferencesStore {
    private fun prefs(context: Context) = context.getSharedPreferences("device_prefs", Context.MODE_PRIVATE)

    /** ANDROID_ID do aparelho; sem ele, um id gerado uma vez e guardado. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrBlank()) return androidId
        val prefs = prefs(context)
        return prefs.getString("device_id", null) ?: UUID.randomUUID().toString().replace("-", "").take(16)
            .also { prefs.edit().putString("device_id", it).apply() }
    }

    fun getSecurityCode(context: Context): String? = prefs(context).getString("code", null)?.takeIf { it.isNotEmpty() }

    fun saveCode(context: Context, code: String) = prefs(context).edit().putString("code", code).apply()

    fun getDeviceToken(context: Context): String? = prefs(context).getString("token", null)

    fun saveToken(context: Context, token: String) = prefs(context).edit().putString("token", token).apply()

    fun saveServerId(context: Context, serverId: Int) = prefs(context).edit().putInt("server_id", serverId).apply()

    fun saveMessage(context: Context, message: String) = prefs(context).edit().putString("message", message).apply()

    fun loadMessage(context: Context): String? = prefs(context).getString("message", null)

    fun loadDeviceName(context: Context): String = Build.MODEL ?: "Android"

    /** Endereço MAC local derivado do id do dispositivo (o Android não expõe o MAC real). */
    fun macAddress(deviceId: String): String {
        val hex = deviceId.filter { it.isLetterOrDigit() }.lowercase().padEnd(12, '0')
        val bytes = (0 until 6).map { i -> (hex[i * 2].code * 31 + hex[i * 2 + 1].code) and 0xFF }
        return bytes.mapIndexed { i, b -> if (i == 0) (b or 0x02) and 0xFE else b }.joinToString(":") { "%02X".format(it) }
    }

    fun deviceInfoMap(): Map<String, Any?> = mapOf(
        "manufacturer" to Build.MANUFACTURER,
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "sdk" to Build.VERSION.SDK_INT,
        "release" to Build.VERSION.RELEASE
    )
}
