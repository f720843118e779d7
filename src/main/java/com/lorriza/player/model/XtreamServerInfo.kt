/*
 * Holds the server url, port and protocol of an Xtream reply. Gson reads them by their serialized
 * keys, and they travel between Android components through hand-written Parcelable code.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XtreamServerInfo(
    @SerializedName("url") val url: String?,
    @SerializedName("port") val port: String?,
    @SerializedName("server_protocol") val protocol: String?
) : Parcelable {

    /**
     * The write order url, port, protocol must match the read order in CREATOR. Null values pass
     * through intact because writeString and readString both accept null.
     */
    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        writeString(url)
        writeString(port)
        writeString(protocol)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<XtreamServerInfo> {
            override fun createFromParcel(p: Parcel) = XtreamServerInfo(p.readString(), p.readString(), p.readString())
            override fun newArray(size: Int): Array<XtreamServerInfo?> = arrayOfNulls(size)
        }
    }
}
