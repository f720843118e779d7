/*
 * Holds the optional movie info that Gson parses from the info key, and parcels it by hand as an
 * int flag followed by the info's own fields.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class XtreamMovieResponse(
    @SerializedName("info")
    val info: MovieInfo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the inline MovieInfo fields
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XtreamMovieResponse> {
        override fun createFromParcel(parcel: Parcel): XtreamMovieResponse {
            // Mirrors writeToParcel: a zero flag gives null and reads nothing more; otherwise the
            // MovieInfo creator reads the nested fields that follow.
            return XtreamMovieResponse(if (parcel.readInt() == 0) null else parcelableCreator<MovieInfo>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<XtreamMovieResponse?> {
            return arrayOfNulls(size)
        }
    }
}
