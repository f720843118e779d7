/*
 * Declares the backend's HTTP endpoints for Retrofit as suspend functions. Each one maps a path to
 * a JSON body or query parameters, and to a Gson-parsed reply type from BackendApiModels. The
 * calls cover device approval and payment, provider switching, viewer profiles, favorites and
 * progress sync, notifications, football matches and license checks. A non-success HTTP status
 * comes back as an exception thrown from the suspend call, not as a returned value.
 */
package com.lorriza.player.network

import com.lorriza.player.model.ContinueWatchingItem
import com.lorriza.player.model.ProvidersResponse
import com.lorriza.player.model.SyncFavorite
import com.lorriza.player.model.UserProfile

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.CheckApprovalRequest
import unnamed.ConfirmPaymentRequest
import unnamed.ConfirmPaymentResponse
import unnamed.DeviceProvidersResponse
import unnamed.FootballMatchesResponse
import unnamed.GeneratePixRequest
import unnamed.LicenseCheckResponse
import unnamed.NotificationsResponse
import unnamed.PasswordUpdateResult
import unnamed.PaymentStatus
import unnamed.PixInfo
import unnamed.PlansResponse
import unnamed.ProfileDetails
import unnamed.ProfileDetailsRequest
import unnamed.ProviderRequest
import unnamed.ProviderResponse
import unnamed.RegisterDeviceRequest
import unnamed.RegisterDeviceResponse
import unnamed.SaveProfileRequest
import unnamed.SaveProgressRequest
import unnamed.SyncUserRequest
import unnamed.ToggleFavoriteRequest
import unnamed.UpdatePasswordRequest

interface BackendApiService {
    /**
     * Sends device id, code, DNS and optional token, mac, dealer and version. The reply's approved
     * flag, optional message and optional redirect url describe the outcome.
     */
    @POST("api/device/check_approval")
    suspend fun checkApproval(@Body request: CheckApprovalRequest): PaymentStatus

    @POST("api/device/confirm_payment")
    suspend fun confirmPayment(@Body request: ConfirmPaymentRequest): ConfirmPaymentResponse

    /**
     * Returns the shared success-and-message type, as do the sync, password and favorite calls.
     */
    @DELETE("api/v1/profiles/{id}")
    suspend fun deleteProfile(@Path("id") id: Int): PasswordUpdateResult

    @POST("api/device/generate_pix")
    suspend fun generatePix(@Body request: GeneratePixRequest): PixInfo

    /**
     * Token and security code go in the query string. The same pair is sent as a JSON body by
     * switchProvider.
     */
    @GET("api/device/providers")
    suspend fun getDeviceProviders(@Query("device_token") deviceToken: String,
            @Query("security_code") securityCode: String): DeviceProvidersResponse

    /**
     * Returns the favorites and progress lists for one profile id. These are the read side of
     * toggleFavoriteSync and saveProgressSync.
     */
    @GET("api/v1/sync/favorites")
    suspend fun getFavoritesSync(@Query("profile_id") profileId: Int): List<SyncFavorite>

    /**
     * Retrofit leaves a null provider id out of the URL, so the request then carries no provider
     * filter. getNotifications works the same way.
     */
    @GET("api/football/matches")
    suspend fun getFootballMatches(@Query("provider_id") providerId: Int?): FootballMatchesResponse

    @GET("api/notifications")
    suspend fun getNotifications(@Query("provider_id") providerId: Int?): NotificationsResponse

    /**
     * Every filter defaults to null, and Retrofit omits null query values. A bare getPlans()
     * therefore sends no parameters at all, and each filter appears only when given.
     */
    @GET("api/device/plans")
    suspend fun getPlans(@Query("unique_device_id") uniqueDeviceId: String? = null,
            @Query("username") username: String? = null, @Query("dns_url") dnsUrl: String? = null,
            @Query("provider_id") providerId: Int? = null,
            @Query("current_plan_id") currentPlanId: Int? = null): PlansResponse

    @POST("api/device/profile_details")
    suspend fun getProfileDetails(@Body request: ProfileDetailsRequest): ProfileDetails

    /**
     * Profiles are looked up by username and server together.
     */
    @GET("api/v1/profiles")
    suspend fun getProfiles(@Query("username") username: String, @Query("server") server: String): List<UserProfile>

    @GET("api/v1/sync/progress")
    suspend fun getProgressSync(@Query("profile_id") profileId: Int): List<ContinueWatchingItem>

    @GET("api/providers")
    suspend fun getProviders(): ProvidersResponse

    @POST("api/device/register")
    suspend fun registerDevice(@Body request: RegisterDeviceRequest): RegisterDeviceResponse

    /**
     * The reply is the profile as the server returns it, so it may differ from what was sent.
     */
    @POST("api/v1/profiles")
    suspend fun saveProfile(@Body request: SaveProfileRequest): UserProfile

    @POST("api/v1/sync/progress")
    suspend fun saveProgressSync(@Body request: SaveProgressRequest): PasswordUpdateResult

    /**
     * The reply can carry new credentials and account info for the chosen provider id. Both are
     * nullable even when success is true.
     */
    @POST("api/device/switch-provider")
    suspend fun switchProvider(@Body request: ProviderRequest): ProviderResponse

    @POST("api/device/sync_user")
    suspend fun syncUser(@Body request: SyncUserRequest): PasswordUpdateResult

    @POST("api/v1/sync/favorites")
    suspend fun toggleFavoriteSync(@Body request: ToggleFavoriteRequest): PasswordUpdateResult

    @POST("api/device/update_password")
    suspend fun updatePassword(@Body request: UpdatePasswordRequest): PasswordUpdateResult

    /**
     * A POST with no body: the domain and optional device id travel in the query, and a null id is
     * left out.
     */
    @POST("api/license/check")
    suspend fun validateLicense(@Query("domain") domain: String, @Query("unique_device_id") mac: String? = null): LicenseCheckResponse
}
