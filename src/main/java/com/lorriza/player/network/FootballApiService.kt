/*
 * Makes one call to an external fixtures API. The key and host go as headers, date and timezone as
 * query parameters, and the reply is parsed into FixturesResponse.
 */
package com.lorriza.player.network

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import unnamed.FixturesResponse

interface FootballApiService {
    @GET("fixtures")
    suspend fun getFixtures(@Header("x-apisports-key") apiSportsKey: String,
            @Header("x-rapidapi-host") rapidApiHost: String, @Query("date") date: String,
            @Query("timezone") timezone: String): FixturesResponse
}
