/*
 * Carries an episode's plot, duration and image value parsed from JSON, with each field read
 * through SafeStringAdapter, and parcels the three strings in declaration order.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class EpisodeInfo(
    @SerializedName("plot")
    @JsonAdapter(SafeStringAdapter::class)
    val plot: String?,
    @SerializedName("duration")
    @JsonAdapter(SafeStringAdapter::class)
    val duration: String?,
    @SerializedName("movie_image")
    @JsonAdapter(SafeStringAdapter::class)
    val image: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Order here is plot, duration, image, and createFromParcel must read in the same order. A
     * null field is written and read back as null, and duration stays a String throughout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(plot)
        dest.writeString(duration)
        dest.writeString(image)
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EpisodeInfo> {
            override fun createFromParcel(parcel: Parcel) = EpisodeInfo(
                plot = parcel.readString(),
                duration = parcel.readString(),
                image = parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<EpisodeInfo>(size)
        }
    }
}
