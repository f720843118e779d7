/*
 * Holds one live channel or VOD entry that Gson fills from Xtream-style JSON, with lenient
 * per-field adapters and alternate keys for ids and icons, and that Android can pass between
 * components as a Parcelable. Because every constructor parameter has a default, Kotlin makes a
 * no-argument constructor, so a missing container_extension key leaves extension as "ts". The
 * transient epgTitle and url fields are skipped by Gson and set in code, and safeEpgTitle resolves
 * the title to show.
 */
package com.lorriza.player.model

import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The TypeParceler sends each JsonElement? property (backdropPath, epgTitleRaw, epgNextTitleRaw)
 * through JsonElementParceler, because JsonElement does not implement Parcelable.
 */
@Parcelize
@TypeParceler<JsonElement?, JsonElementParceler>()
data class XtreamStream(
    @JsonAdapter(SafeIntAdapter::class)
    @SerializedName("num") val num: Int? = null,
    
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("name") val name: String? = null,
    
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("stream_type") val streamType: String? = null, 
    
    @JsonAdapter(SafeIntAdapter::class)
    @SerializedName("stream_id", alternate = ["id", "vod_id"]) val streamId: Int? = null,

    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("stream_icon", alternate = ["icon", "movie_image", "v_banner"]) val icon: String? = null,

    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("category_id") val categoryId: String? = null,

    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("added") val added: String? = null,

    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("rating") val rating: String? = null,

    @JsonAdapter(SafeStringAdapter::class)
    // Defaults to "ts".
    @SerializedName("container_extension") val extension: String? = "ts", 

    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("epg_channel_id") val epgChannelId: String? = null,

    // --- VOD Details ---
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("plot") val plot: String? = null,
    
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("cast") val cast: String? = null,

    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("director") val director: String? = null,

    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("genre") val genre: String? = null,

    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("releaseDate") val releaseDate: String? = null,
    
    @JsonAdapter(SafeStringAdapter::class)
    @SerializedName("tmdb_id") val tmdbId: String? = null,

    @SerializedName("backdrop_path") val backdropPath: JsonElement? = null,

    // EPG logic fields
    @SerializedName("epg_title") val epgTitleRaw: JsonElement? = null,
    @SerializedName("epg_next_title") val epgNextTitleRaw: JsonElement? = null,
    @SerializedName("epg_start") val epgStart: String? = null,
    @SerializedName("epg_stop") val epgEnd: String? = null,

    @Transient
    var epgTitle: String? = null,

    // A URL do canal numa playlist M3U.
    @Transient
    val url: String? = null
) : Parcelable {

    // Prefers the already resolved title, else the raw EPG title when it is a JSON primitive.
    val safeEpgTitle: String?
        get() {
            // epgTitle is mutable, so once code assigns it, that value wins over the raw JSON
            // title.
            val title = epgTitle
            if (title != null) {
                return title
            }
            var result: String? = null
            // A failure inside asString is swallowed here, and the getter then returns null
            // instead of throwing.
            try {
                val raw = epgTitleRaw
                // Only primitives are read, so a JSON string "News" gives "News" and a number 5
                // gives "5", while an array or object gives null.
                if (raw != null && !raw.isJsonNull && raw.isJsonPrimitive) {
                    result = raw.asString
                }
            } catch (e: Exception) {
            }
            // The result is null when neither a resolved title nor a readable primitive exists.
            return result
        }
}
