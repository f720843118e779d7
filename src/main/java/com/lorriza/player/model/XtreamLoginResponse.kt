/*
 * Wraps the optional user_info and server_info objects of a login reply and makes the pair
 * Parcelable. Each nested object is preceded by a 0/1 flag and written through its own
 * writeToParcel. The parcel constructor reads user info before server info, so the two orders must
 * stay matched.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XtreamLoginResponse(
    @SerializedName("user_info") val user_info: XtreamUserInfo?,
    @SerializedName("server_info") val server_info: XtreamServerInfo?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else XtreamUserInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else XtreamServerInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (user_info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user_info.writeToParcel(dest, flags)
        }
        if (server_info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            server_info.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<XtreamLoginResponse> {
            override fun createFromParcel(parcel: Parcel): XtreamLoginResponse = XtreamLoginResponse(parcel)
            override fun newArray(size: Int): Array<XtreamLoginResponse?> = arrayOfNulls(size)
        }
    }
}
