package com.lorriza.player.network;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import unnamed.Continuation;
import unnamed.FixturesResponse;
import unnamed.FootballApiDefaults;
import unnamed.NotNull;
import unnamed.Nullable;

public interface FootballApiService {
    @GET("fixtures")
    @Nullable
    Object getFixtures(@Header("x-apisports-key") @NotNull String apiSportsKey,
            @Header("x-rapidapi-host") @NotNull String rapidApiHost, @Query("date") @NotNull String date,
            @Query("timezone") @NotNull String timezone, @NotNull Continuation<? super FixturesResponse> $completion);

    final class DefaultImpls {
        public static Object getFixtures$default(FootballApiService service, String apiSportsKey, String rapidApiHost,
                String date, String timezone, Continuation $completion, int mask, Object marker) {
            return FootballApiDefaults.getFixtures(service, apiSportsKey, rapidApiHost, date, timezone, $completion,
                    mask, marker);
        }
    }
}
