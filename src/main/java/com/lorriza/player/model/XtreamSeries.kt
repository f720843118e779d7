/*
 * Describes one series entry that Gson builds from server JSON, with every field nullable so a
 * missing key leaves it null. For parceling, writeToParcel and the CREATOR walk the fields in one
 * fixed order: nullable ints as a flag plus value, strings directly, and the backdrop as JSON text
 * through JsonElementParceler. Any new field has to be inserted at the same position on both
 * sides.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * seriesId and cover accept several JSON keys, so a listing that names the id series_id, id or
 * stream_id fills the same field. backdropPath stays a raw JsonElement, so whatever shape the
 * server sends is kept unparsed.
 */
data class XtreamSeries(
    @JsonAdapter(SafeIntAdapter::class) 
    @SerializedName("num") 
    val num: Int? = null,

    @JsonAdapter(SafeStringAdapter::class) 
    @SerializedName("name") 
    val name: String? = null,

    @JsonAdapter(SafeIntAdapter::class) 
    @SerializedName(value = "series_id", alternate = ["id", "stream_id"]) 
    val seriesId: Int? = null,

    @JsonAdapter(SafeStringAdapter::class) 
    @SerializedName(value = "cover", alternate = ["stream_icon", "movie_image"]) 
    val cover: String? = null,

    @JsonAdapter(SafeStringAdapter::class) 
    @SerializedName("plot") 
    val plot: String? = null,

    @JsonAdapter(SafeStringAdapter::class) 
    @SerializedName("cast") 
    val cast: String? = null,

    @JsonAdapter(SafeStringAdapter::class) 
    @SerializedName("director") 
    val director: String? = null,

    @JsonAdapter(SafeStringAdapter::class) 
    @SerializedName("genre") 
    val genre: String? = null,

    @JsonAdapter(SafeStringAdapter::class) 
    @SerializedName("releaseDate") 
    val releaseDate: String? = null,

    @JsonAdapter(SafeStringAdapter::class) 
    @SerializedName("rating") 
    val rating: String? = null,

    @JsonAdapter(SafeStringAdapter::class) 
    @SerializedName("category_id") 
    val categoryId: String? = null,

    @JsonAdapter(SafeStringAdapter::class) 
    @SerializedName("tmdb_id") 
    val tmdbId: String? = null,

    @JsonAdapter(SafeStringAdapter::class) 
    @SerializedName("last_modified") 
    val lastModified: String? = null,

    @SerializedName("backdrop_path") 
    val backdropPath: JsonElement? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable int uses a presence flag: 0 means null and no value follows, otherwise 1 and
        // then the value, so num = 7 writes 1 then 7. writeInt alone could not tell null apart
        // from a real number.
        if (num != null) { parcel.writeInt(1); parcel.writeInt(num) } else { parcel.writeInt(0) }
        // writeString records null itself, so the strings need no flag.
        parcel.writeString(name)
        if (seriesId != null) { parcel.writeInt(1); parcel.writeInt(seriesId) } else { parcel.writeInt(0) }
        parcel.writeString(cover)
        parcel.writeString(plot)
        parcel.writeString(cast)
        parcel.writeString(director)
        parcel.writeString(genre)
        parcel.writeString(releaseDate)
        parcel.writeString(rating)
        parcel.writeString(categoryId)
        parcel.writeString(tmdbId)
        parcel.writeString(lastModified)
        // Written as its JSON text, and read back by the same parceler.
        with(JsonElementParceler) { backdropPath.write(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<XtreamSeries> {
        /**
         * Reads in exactly the order writeToParcel wrote. Kotlin evaluates named arguments as
         * written, so each flag is read just before its value, and reordering either side would
         * shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): XtreamSeries {
            return XtreamSeries(
                num = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                seriesId = if (parcel.readInt() == 0) null else parcel.readInt(),
                cover = parcel.readString(),
                plot = parcel.readString(),
                cast = parcel.readString(),
                director = parcel.readString(),
                genre = parcel.readString(),
                releaseDate = parcel.readString(),
                rating = parcel.readString(),
                categoryId = parcel.readString(),
                tmdbId = parcel.readString(),
                lastModified = parcel.readString(),
                backdropPath = JsonElementParceler.create(parcel)
            )
        }
        override fun newArray(size: Int): Array<XtreamSeries?> = arrayOfNulls(size)
    }
}
