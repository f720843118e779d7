/*
 * Models an episode that Gson parses, with the string fields read through SafeStringAdapter and
 * info through SafeEpisodeInfoAdapter, and parcels it for passing between Android components. Five
 * strings go out first, then a presence flag with the nested EpisodeInfo, then cover. The parcel
 * constructor reads them back in that same order, so both sides must change together.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class XtreamEpisode(
    @SerializedName(value = "id", alternate = ["episode_id"])
    @JsonAdapter(SafeStringAdapter::class)
    val id: String? = null,

    @SerializedName("title")
    @JsonAdapter(SafeStringAdapter::class)
    val title: String? = null,

    @SerializedName("container_extension")
    @JsonAdapter(SafeStringAdapter::class)
    val extension: String? = "mp4",

    @SerializedName("season")
    @JsonAdapter(SafeStringAdapter::class)
    val season: String? = "1",

    @SerializedName("episode_num")
    @JsonAdapter(SafeStringAdapter::class)
    val episodeNum: String? = "1",

    @SerializedName("info")
    @JsonAdapter(SafeEpisodeInfoAdapter::class)
    val info: EpisodeInfo? = null,
    
    @SerializedName(value = "cover", alternate = ["stream_icon", "movie_image", "image"])
    @JsonAdapter(SafeStringAdapter::class)
    val cover: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else EpisodeInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(extension)
        dest.writeString(season)
        dest.writeString(episodeNum)
        // The 0/1 flag comes before info so the reader knows whether nested fields follow; without
        // it the reader could not tell null from data.
        if (info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
        dest.writeString(cover)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<XtreamEpisode> {
            override fun createFromParcel(parcel: Parcel): XtreamEpisode = XtreamEpisode(parcel)
            override fun newArray(size: Int): Array<XtreamEpisode?> = arrayOfNulls(size)
        }
    }
}
