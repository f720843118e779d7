package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XtreamSeriesResponse(
    @SerializedName("info") val info: com.google.gson.JsonElement? = null,
    
    @SerializedName("episodes") val episodes: com.google.gson.JsonElement? = null
) : Parcelable {

    /**
     * Both fields are written with writeValue and read back in the same order, info first and then
     * episodes. A null value round-trips as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(info)
        parcel.writeValue(episodes)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<XtreamSeriesResponse> {
        override fun createFromParcel(parcel: Parcel): XtreamSeriesResponse {
            // The cast must match the type that was written. readValue returns an untyped value
            // that is resolved through this class loader.
            return XtreamSeriesResponse(
                info = parcel.readValue(XtreamSeriesResponse::class.java.classLoader) as com.google.gson.JsonElement?,
                episodes = parcel.readValue(XtreamSeriesResponse::class.java.classLoader) as com.google.gson.JsonElement?
            )
        }
        override fun newArray(size: Int): Array<XtreamSeriesResponse?> = arrayOfNulls(size)
    }
}
