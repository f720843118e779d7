/*
 * Gson data classes for the bodies and replies of BackendApiService and the fixtures API.
 * SerializedName maps each field to its JSON key, so Kotlin names can differ from the wire names.
 * Gson fills these objects without Kotlin's null checks, so a missing key leaves a Boolean false,
 * an Int 0 and an object field null, whatever the declared type. When serializing request bodies,
 * Gson leaves out null fields by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.lorriza.player.model.ContinueWatchingItem
import com.lorriza.player.model.FootballMatch
import com.lorriza.player.model.ProviderConfig

// Corpos e respostas do backend (BackendApiService) e da API de futebol (FootballApiService).

data class CheckApprovalRequest(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("code") val code: String,
    @SerializedName("device_token") val deviceToken: String?,
    @SerializedName("mac") val mac: String?,
    @SerializedName("dns") val dns: String,
    @SerializedName("dealer_id") val dealerId: Int?,
    @SerializedName("version") val version: String?
)

data class PaymentRedirect(@SerializedName("url") val url: String)

/**
 * The reply of checkApproval. The message and the redirect url wrapped in PaymentRedirect are both
 * optional.
 */
data class PaymentStatus(
    @SerializedName("approved") val approved: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("redirect") val redirect: PaymentRedirect?
)

/**
 * The body of generatePix. A null provider or plan id is left out of the JSON rather than sent as
 * null.
 */
data class GeneratePixRequest(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("provider_id") val providerId: Int?,
    @SerializedName("server_url") val serverUrl: String,
    @SerializedName("password") val password: String,
    @SerializedName("plan_id") val planId: Int?
)

/**
 * The pix code text and the QR image as base64 text, either of which may be absent.
 */
data class PixInfo(
    @SerializedName("pix_code") val pixCode: String?,
    @SerializedName("qr_code_base64") val qrCodeBase64: String?
)

data class ConfirmPaymentRequest(@SerializedName("device_id") val deviceId: String)

/**
 * The status arrives as free text, not a Boolean flag like the other replies.
 */
data class ConfirmPaymentResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?
)

/**
 * providers can be null even when success is true, so readers handle both.
 */
data class DeviceProvidersResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("providers") val providers: List<ProviderConfig>?
)

/**
 * Unlike the other classes, the property names here keep the snake_case wire names. device_info is
 * a free map serialized as a nested JSON object whose values may be of any type.
 */
data class RegisterDeviceRequest(
    @SerializedName("device_id") val device_id: String,
    @SerializedName("code") val code: String,
    @SerializedName("device_name") val device_name: String,
    @SerializedName("model") val model: String,
    @SerializedName("device_info") val device_info: Map<String, Any?>,
    @SerializedName("mac") val mac: String,
    @SerializedName("work_dns") val work_dns: String?,
    @SerializedName("provider_id") val provider_id: Int?,
    @SerializedName("app_version") val app_version: String?
)

/**
 * serverId is a non-null Int and code a non-null String, but a missing key still leaves 0 or null
 * in them.
 */
data class RegisterDeviceResponse(
    @SerializedName("is_registered") val isRegistered: Boolean,
    @SerializedName("code") val code: String,
    @SerializedName("server_id") val serverId: Int,
    @SerializedName("token") val token: String?
)

/**
 * deviceType defaults to null, which keeps the key out of the JSON unless a value is given.
 */
data class SyncUserRequest(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("code") val code: String?,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("user") val user: String,
    @SerializedName("password_view") val passwordView: String,
    @SerializedName("on_dns") val onDns: String,
    @SerializedName("device_type") val deviceType: Int? = null
)

/** Resposta simples (sucesso e mensagem) de sync_user, update_password, perfis e sincronização. */
data class PasswordUpdateResult(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?
)

data class UpdatePasswordRequest(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("password") val password: String,
    @SerializedName("type") val type: String
)

/**
 * token and code become device_token and security_code, the same pair getDeviceProviders sends as
 * query parameters.
 */
data class ProviderRequest(
    @SerializedName("device_token") val token: String,
    @SerializedName("security_code") val code: String,
    @SerializedName("provider_id") val providerId: Int
)

data class ProviderCredentials(
    @SerializedName("url") val url: String,
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String
)

/**
 * All four values arrive as text, including the expiry and both connection counts.
 */
data class ProviderUserInfo(
    @SerializedName("status") val status: String?,
    @SerializedName("exp_date") val expDate: String?,
    @SerializedName("max_connections") val maxConnections: String?,
    @SerializedName("active_connections") val activeConnections: String?
)

/**
 * credentials is a var, the only mutable property in these classes, so a caller can replace it
 * after parsing.
 */
data class ProviderResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("credentials") var credentials: ProviderCredentials?,
    @SerializedName("user_info") val userInfo: ProviderUserInfo?
)

/**
 * id is nullable and, like providerId, is left out of the body when null.
 */
data class SaveProfileRequest(
    @SerializedName("server") val server: String,
    @SerializedName("dns") val dns: String,
    @SerializedName("name") val name: String,
    @SerializedName("user") val user: String,
    @SerializedName("id") val id: Int?,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("provider_id") val providerId: Int?
)

data class ProfileDetailsRequest(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("username") val username: String,
    @SerializedName("dns") val dns: String
)

/**
 * isExpired is a plain Boolean, so a reply without that key reads as not expired.
 */
data class ProfileDetails(
    @SerializedName("username") val username: String?,
    @SerializedName("expiry") val expiry: String?,
    @SerializedName("is_expired") val isExpired: Boolean,
    @SerializedName("status") val status: String?,
    @SerializedName("whatsapp") val whatsapp: String?,
    @SerializedName("screens") val screens: Int?
)

/**
 * The price is a Double and the count an Int; a missing key gives 0 for either.
 */
data class PlanItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("count") val count: Int,
    @SerializedName("price") val price: Double
)

data class PlansResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("plans") val plans: List<PlanItem>?
)

/**
 * createdAt is text even when it holds a number.
 */
data class NotificationItem(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("created_at") val createdAt: String
)

/**
 * As with the other list replies, notifications can be null while success is true.
 */
data class NotificationsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("notifications") val notifications: List<NotificationItem>?
)

data class FootballMatchesResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("matches") val matches: List<FootballMatch>?
)

/**
 * Sends one ContinueWatchingItem as a nested object, together with the profile id it belongs to.
 */
data class SaveProgressRequest(
    @SerializedName("profile_id") val profileId: Int,
    @SerializedName("item") val item: ContinueWatchingItem
)

/**
 * The content id is text while the profile id is an Int.
 */
data class ToggleFavoriteRequest(
    @SerializedName("profile_id") val profileId: Int,
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String
)

/**
 * valid is false both when the server says so and when the key is missing.
 */
data class LicenseCheckResponse(
    @SerializedName("valid") val valid: Boolean,
    @SerializedName("message") val message: String?
)

/** Partes de uma partida da API de futebol; MatchInfo só as compara e imprime. */
class Fixture
/**
 * Like Fixture, League and Teams have no properties, so Gson builds them empty whatever JSON they
 * are given.
 */
class League
class Teams

/**
 * The list sits under the "response" key and holds MatchInfo, not the empty classes above.
 */
data class FixturesResponse(@SerializedName("response") val response: List<MatchInfo>)
