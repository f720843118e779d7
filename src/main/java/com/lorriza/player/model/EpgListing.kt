/*
 * Holds one program guide entry read by Gson from the JSON keys named in @SerializedName, and lets
 * it pass between Android components as a Parcelable. Every field is a nullable String, so a
 * missing key stays null and the two timestamps are kept as text rather than parsed into numbers.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EpgListing(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("start_timestamp") val startTimestamp: String? = null,
    @SerializedName("stop_timestamp") val stopTimestamp: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the seven fields in declaration order. createFromParcel reads them back in that same
     * order, so adding, removing or reordering a field means changing both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(start)
        dest.writeString(end)
        dest.writeString(description)
        dest.writeString(startTimestamp)
        dest.writeString(stopTimestamp)
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EpgListing> {
            override fun createFromParcel(parcel: Parcel) = EpgListing(
                id = parcel.readString(),
                title = parcel.readString(),
                start = parcel.readString(),
                end = parcel.readString(),
                description = parcel.readString(),
                startTimestamp = parcel.readString(),
                stopTimestamp = parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<EpgListing>(size)
        }
    }
}
