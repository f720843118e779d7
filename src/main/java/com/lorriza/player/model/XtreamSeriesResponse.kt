package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XtreamSeriesResponse(
    @SerializedName("info") val info: com.google.gson.JsonElement? = null,
    
    @SerializedName("episodes") val episodes: com.google.gson.JsonElement? = null
) : Parcelable {

    /**
     * Both fields are written as their JSON text and read back in the same order, info first and
     * then episodes. A null value round-trips as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(JsonElementParceler) {
            info.write(parcel, flags)
            episodes.write(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<XtreamSeriesResponse> {
        override fun createFromParcel(parcel: Parcel): XtreamSeriesResponse {
            return XtreamSeriesResponse(
                info = JsonElementParceler.create(parcel),
                episodes = JsonElementParceler.create(parcel)
            )
        }
        override fun newArray(size: Int): Array<XtreamSeriesResponse?> = arrayOfNulls(size)
    }
}
