/*
 * Calls an Xtream panel's player_api.php, where a single path serves every request and the action
 * parameter picks the data returned. Each method sends username and password in the query and has
 * a default action, so callers usually pass only credentials and optional ids. Passing a different
 * action changes what the server answers while the declared reply type stays the same, so Gson may
 * fail to parse it. Live, movie and series content each have a category call and a list call.
 */
package com.lorriza.player.network

import com.lorriza.player.model.EpgResponse
import com.lorriza.player.model.XtreamCategory
import com.lorriza.player.model.XtreamLoginResponse
import com.lorriza.player.model.XtreamMovieResponse
import com.lorriza.player.model.XtreamSeries
import com.lorriza.player.model.XtreamStream
import com.google.gson.JsonElement

import retrofit2.http.GET
import retrofit2.http.Query

interface XtreamApiService {
    @GET("player_api.php")
    suspend fun getLiveCategories(@Query("username") username: String, @Query("password") password: String,
            @Query("action") action: String = "get_live_categories"): List<XtreamCategory>

    /**
     * A null categoryId is omitted from the URL, so no category filter is sent. The same holds for
     * getMovies and getSeries.
     */
    @GET("player_api.php")
    suspend fun getLiveStreams(@Query("username") username: String, @Query("password") password: String,
            @Query("action") action: String = "get_live_streams", @Query("category_id") categoryId: String? = null): List<XtreamStream>

    @GET("player_api.php")
    suspend fun getMovieCategories(@Query("username") username: String, @Query("password") password: String,
            @Query("action") action: String = "get_vod_categories"): List<XtreamCategory>

    /**
     * The VOD id is required, so there is no null case here, unlike the category filter on lists.
     */
    @GET("player_api.php")
    suspend fun getMovieInfo(@Query("username") username: String, @Query("password") password: String,
            @Query("action") action: String = "get_vod_info", @Query("vod_id") vodId: Int): XtreamMovieResponse

    @GET("player_api.php")
    suspend fun getMovies(@Query("username") username: String, @Query("password") password: String,
            @Query("action") action: String = "get_vod_streams", @Query("category_id") categoryId: String? = null): List<XtreamStream>

    @GET("player_api.php")
    suspend fun getSeries(@Query("username") username: String, @Query("password") password: String,
            @Query("action") action: String = "get_series", @Query("category_id") categoryId: String? = null): List<XtreamSeries>

    @GET("player_api.php")
    suspend fun getSeriesCategories(@Query("username") username: String, @Query("password") password: String,
            @Query("action") action: String = "get_series_categories"): List<XtreamCategory>

    /**
     * Returned as a raw JsonElement instead of a model, leaving the caller to pick the fields it
     * needs.
     */
    @GET("player_api.php")
    suspend fun getSeriesInfo(@Query("username") username: String, @Query("password") password: String,
            @Query("action") action: String = "get_series_info", @Query("series_id") seriesId: Int): JsonElement

    /**
     * The stream id is required and the reply is parsed into EpgResponse.
     */
    @GET("player_api.php")
    suspend fun getShortEpg(@Query("username") username: String, @Query("password") password: String,
            @Query("action") action: String = "get_short_epg", @Query("stream_id") streamId: Int): EpgResponse

    /**
     * Has no action parameter, so the bare credentials request serves as the login and is parsed
     * into XtreamLoginResponse.
     */
    @GET("player_api.php")
    suspend fun login(@Query("username") username: String, @Query("password") password: String): XtreamLoginResponse
}
