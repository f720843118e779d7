package com.lorriza.player.network;

import com.lorriza.player.model.ContinueWatchingItem;
import com.lorriza.player.model.ProvidersResponse;
import com.lorriza.player.model.SyncFavorite;
import com.lorriza.player.model.UserProfile;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.BackendApiDefaults;
import unnamed.CheckApprovalRequest;
import unnamed.ConfirmPaymentRequest;
import unnamed.ConfirmPaymentResponse;
import unnamed.Continuation;
import unnamed.DeviceProvidersResponse;
import unnamed.FootballMatchesResponse;
import unnamed.GeneratePixRequest;
import unnamed.LicenseCheckResponse;
import unnamed.NotNull;
import unnamed.NotificationsResponse;
import unnamed.Nullable;
import unnamed.PasswordUpdateResult;
import unnamed.PaymentStatus;
import unnamed.PixInfo;
import unnamed.PlansResponse;
import unnamed.ProfileDetails;
import unnamed.ProfileDetailsRequest;
import unnamed.ProviderRequest;
import unnamed.ProviderResponse;
import unnamed.RegisterDeviceRequest;
import unnamed.RegisterDeviceResponse;
import unnamed.SaveProfileRequest;
import unnamed.SaveProgressRequest;
import unnamed.SyncUserRequest;
import unnamed.ToggleFavoriteRequest;
import unnamed.UpdatePasswordRequest;

public interface BackendApiService {
    @POST("api/device/check_approval")
    @Nullable
    Object checkApproval(@Body @NotNull CheckApprovalRequest request,
            @NotNull Continuation<? super PaymentStatus> $completion);

    @POST("api/device/confirm_payment")
    @Nullable
    Object confirmPayment(@Body @NotNull ConfirmPaymentRequest request,
            @NotNull Continuation<? super ConfirmPaymentResponse> $completion);

    @DELETE("api/v1/profiles/{id}")
    @Nullable
    Object deleteProfile(@Path("id") int id, @NotNull Continuation<? super PasswordUpdateResult> $completion);

    @POST("api/device/generate_pix")
    @Nullable
    Object generatePix(@Body @NotNull GeneratePixRequest request, @NotNull Continuation<? super PixInfo> $completion);

    @GET("api/device/providers")
    @Nullable
    Object getDeviceProviders(@Query("device_token") @NotNull String deviceToken,
            @Query("security_code") @NotNull String securityCode,
            @NotNull Continuation<? super DeviceProvidersResponse> $completion);

    @GET("api/v1/sync/favorites")
    @Nullable
    Object getFavoritesSync(@Query("profile_id") int profileId,
            @NotNull Continuation<? super List<SyncFavorite>> $completion);

    @GET("api/football/matches")
    @Nullable
    Object getFootballMatches(@Query("provider_id") @Nullable Integer providerId,
            @NotNull Continuation<? super FootballMatchesResponse> $completion);

    @GET("api/notifications")
    @Nullable
    Object getNotifications(@Query("provider_id") @Nullable Integer providerId,
            @NotNull Continuation<? super NotificationsResponse> $completion);

    @GET("api/device/plans")
    @Nullable
    Object getPlans(@Query("unique_device_id") @Nullable String uniqueDeviceId,
            @Query("username") @Nullable String username, @Query("dns_url") @Nullable String dnsUrl,
            @Query("provider_id") @Nullable Integer providerId,
            @Query("current_plan_id") @Nullable Integer currentPlanId,
            @NotNull Continuation<? super PlansResponse> $completion);

    @POST("api/device/profile_details")
    @Nullable
    Object getProfileDetails(@Body @NotNull ProfileDetailsRequest request,
            @NotNull Continuation<? super ProfileDetails> $completion);

    @GET("api/v1/profiles")
    @Nullable
    Object getProfiles(@Query("username") @NotNull String username, @Query("server") @NotNull String server,
            @NotNull Continuation<? super List<UserProfile>> $completion);

    @GET("api/v1/sync/progress")
    @Nullable
    Object getProgressSync(@Query("profile_id") int profileId,
            @NotNull Continuation<? super List<ContinueWatchingItem>> $completion);

    @GET("api/providers")
    @Nullable
    Object getProviders(@NotNull Continuation<? super ProvidersResponse> $completion);

    @POST("api/device/register")
    @Nullable
    Object registerDevice(@Body @NotNull RegisterDeviceRequest request,
            @NotNull Continuation<? super RegisterDeviceResponse> $completion);

    @POST("api/v1/profiles")
    @Nullable
    Object saveProfile(@Body @NotNull SaveProfileRequest request, @NotNull Continuation<? super UserProfile> $completion);

    @POST("api/v1/sync/progress")
    @Nullable
    Object saveProgressSync(@Body @NotNull SaveProgressRequest request,
            @NotNull Continuation<? super PasswordUpdateResult> $completion);

    @POST("api/device/switch-provider")
    @Nullable
    Object switchProvider(@Body @NotNull ProviderRequest request,
            @NotNull Continuation<? super ProviderResponse> $completion);

    @POST("api/device/sync_user")
    @Nullable
    Object syncUser(@Body @NotNull SyncUserRequest request,
            @NotNull Continuation<? super PasswordUpdateResult> $completion);

    @POST("api/v1/sync/favorites")
    @Nullable
    Object toggleFavoriteSync(@Body @NotNull ToggleFavoriteRequest request,
            @NotNull Continuation<? super PasswordUpdateResult> $completion);

    @POST("api/device/update_password")
    @Nullable
    Object updatePassword(@Body @NotNull UpdatePasswordRequest request,
            @NotNull Continuation<? super PasswordUpdateResult> $completion);

    @POST("api/license/check")
    @Nullable
    Object validateLicense(@Query("domain") @NotNull String domain, @Query("unique_device_id") @Nullable String mac,
            @NotNull Continuation<? super LicenseCheckResponse> $completion);

    final class DefaultImpls {
        public static Object getPlans$default(BackendApiService service, String uniqueDeviceId, String username,
                String dnsUrl, Integer providerId, Integer currentPlanId, Continuation $completion, int mask,
                Object marker) {
            return BackendApiDefaults.getPlans(service, uniqueDeviceId, username, dnsUrl, providerId, currentPlanId,
                    $completion, mask, marker);
        }

        public static Object validateLicense$default(BackendApiService service, String domain, String mac,
                Continuation $completion, int mask, Object marker) {
            return BackendApiDefaults.validateLicense(service, domain, mac, $completion, mask, marker);
        }
    }
}
