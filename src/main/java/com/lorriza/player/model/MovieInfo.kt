/*
 * Movie detail fields decoded from JSON by Gson and made Parcelable so they can travel in Android
 * intents or bundles.
 */
package com.lorriza.player.model

import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * JsonElement is not Parcelable, so every JsonElement? property is written and read through
 * JsonElementParceler.
 */
@Parcelize
@TypeParceler<JsonElement?, JsonElementParceler>()
/**
 * Each text field goes through SafeStringAdapter during Gson decoding, while backdropPath stays a
 * raw JsonElement, so whatever JSON value arrives is kept unconverted.
 */
data class MovieInfo(
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("movie_image") val movieImage: String?,
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("plot") val plot: String?,
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("rating") val rating: String?,
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("cast") val cast: String?,
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("director") val director: String?,
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("genre") val genre: String?,
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("release_date") val releaseDate: String?,
    // Parcelled as its JSON text (JsonElementParceler)
    @SerializedName("backdrop_path") val backdropPath: JsonElement? = null
) : Parcelable
