package com.lorriza.player.network;

import com.lorriza.player.model.EpgResponse;
import com.lorriza.player.model.XtreamCategory;
import com.lorriza.player.model.XtreamLoginResponse;
import com.lorriza.player.model.XtreamMovieResponse;
import com.lorriza.player.model.XtreamSeries;
import com.lorriza.player.model.XtreamStream;
import com.google.gson.JsonElement;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.Continuation;
import unnamed.EpisodeApiClient;
import unnamed.NotNull;
import unnamed.Nullable;

public interface XtreamApiService {
    @GET("player_api.php")
    @Nullable
    Object getLiveCategories(@Query("username") @NotNull String username, @Query("password") @NotNull String password,
            @Query("action") @NotNull String action, @NotNull Continuation<? super List<XtreamCategory>> $completion);

    @GET("player_api.php")
    @Nullable
    Object getLiveStreams(@Query("username") @NotNull String username, @Query("password") @NotNull String password,
            @Query("action") @NotNull String action, @Query("category_id") @Nullable String categoryId,
            @NotNull Continuation<? super List<XtreamStream>> $completion);

    @GET("player_api.php")
    @Nullable
    Object getMovieCategories(@Query("username") @NotNull String username, @Query("password") @NotNull String password,
            @Query("action") @NotNull String action, @NotNull Continuation<? super List<XtreamCategory>> $completion);

    @GET("player_api.php")
    @Nullable
    Object getMovieInfo(@Query("username") @NotNull String username, @Query("password") @NotNull String password,
            @Query("action") @NotNull String action, @Query("vod_id") int vodId,
            @NotNull Continuation<? super XtreamMovieResponse> $completion);

    @GET("player_api.php")
    @Nullable
    Object getMovies(@Query("username") @NotNull String username, @Query("password") @NotNull String password,
            @Query("action") @NotNull String action, @Query("category_id") @Nullable String categoryId,
            @NotNull Continuation<? super List<XtreamStream>> $completion);

    @GET("player_api.php")
    @Nullable
    Object getSeries(@Query("username") @NotNull String username, @Query("password") @NotNull String password,
            @Query("action") @NotNull String action, @Query("category_id") @Nullable String categoryId,
            @NotNull Continuation<? super List<XtreamSeries>> $completion);

    @GET("player_api.php")
    @Nullable
    Object getSeriesCategories(@Query("username") @NotNull String username, @Query("password") @NotNull String password,
            @Query("action") @NotNull String action, @NotNull Continuation<? super List<XtreamCategory>> $completion);

    @GET("player_api.php")
    @Nullable
    Object getSeriesInfo(@Query("username") @NotNull String username, @Query("password") @NotNull String password,
            @Query("action") @NotNull String action, @Query("series_id") int seriesId,
            @NotNull Continuation<? super JsonElement> $completion);

    @GET("player_api.php")
    @Nullable
    Object getShortEpg(@Query("username") @NotNull String username, @Query("password") @NotNull String password,
            @Query("action") @NotNull String action, @Query("stream_id") int streamId,
            @NotNull Continuation<? super EpgResponse> $completion);

    @GET("player_api.php")
    @Nullable
    Object login(@Query("username") @NotNull String username, @Query("password") @NotNull String password,
            @NotNull Continuation<? super XtreamLoginResponse> $completion);

    final class DefaultImpls {
        public static Object getLiveCategories$default(XtreamApiService service, String username, String password,
                String action, Continuation $completion, int mask, Object marker) {
            return EpisodeApiClient.getLiveCategories(service, username, password, action, $completion, mask, marker);
        }

        public static Object getLiveStreams$default(XtreamApiService service, String username, String password,
                String action, String categoryId, Continuation $completion, int mask, Object marker) {
            return EpisodeApiClient.getLiveStreams(service, username, password, action, categoryId, $completion, mask,
                    marker);
        }

        public static Object getMovieCategories$default(XtreamApiService service, String username, String password,
                String action, Continuation $completion, int mask, Object marker) {
            return EpisodeApiClient.getMovieCategories(service, username, password, action, $completion, mask, marker);
        }

        public static Object getMovieInfo$default(XtreamApiService service, String username, String password,
                String action, int vodId, Continuation $completion, int mask, Object marker) {
            return EpisodeApiClient.getMovieInfo(service, username, password, action, vodId, $completion, mask, marker);
        }

        public static Object getMovies$default(XtreamApiService service, String username, String password,
                String action, String categoryId, Continuation $completion, int mask, Object marker) {
            return EpisodeApiClient.getMovies(service, username, password, action, categoryId, $completion, mask,
                    marker);
        }

        public static Object getSeries$default(XtreamApiService service, String username, String password,
                String action, String categoryId, Continuation $completion, int mask, Object marker) {
            return EpisodeApiClient.getSeries(service, username, password, action, categoryId, $completion, mask,
                    marker);
        }

        public static Object getSeriesCategories$default(XtreamApiService service, String username, String password,
                String action, Continuation $completion, int mask, Object marker) {
            return EpisodeApiClient.getSeriesCategories(service, username, password, action, $completion, mask, marker);
        }

        public static Object getSeriesInfo$default(XtreamApiService service, String username, String password,
                String action, int seriesId, Continuation $completion, int mask, Object marker) {
            return EpisodeApiClient.getSeriesInfo(service, username, password, action, seriesId, $completion, mask,
                    marker);
        }

        public static Object getShortEpg$default(XtreamApiService service, String username, String password,
                String action, int streamId, Continuation $completion, int mask, Object marker) {
            return EpisodeApiClient.getShortEpg(service, username, password, action, streamId, $completion, mask,
                    marker);
        }
    }
}
