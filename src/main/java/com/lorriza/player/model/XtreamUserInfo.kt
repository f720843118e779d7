/*
 * Holds an account record whose fields Gson fills from the JSON keys in the annotations, and lets
 * that record travel between Android components inside a Parcel. writeToParcel writes the six
 * fields as strings in declaration order, and the nested Creator reads them back in that same
 * order, so any change to one side must be made to the other. CREATOR exposes that Creator as the
 * static field Android looks up when unparceling.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XtreamUserInfo(
    @SerializedName("username") val username: String,
    @SerializedName("status") val status: String,
    @SerializedName("expiry_date") val expiryDate: String?,
    @SerializedName("is_trial") val isTrial: String?,
    @SerializedName("active_cons") val activeCons: String?,
    @SerializedName("max_connections") val maxConnections: String?
) : Parcelable {

    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        writeString(username)
        writeString(status)
        writeString(expiryDate)
        writeString(isTrial)
        writeString(activeCons)
        writeString(maxConnections)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<XtreamUserInfo> {
        /**
         * Username and status are non-null properties, so their reads are asserted with !!; the
         * other four reads may return null and are passed on as null.
         */
        override fun createFromParcel(parcel: Parcel): XtreamUserInfo = XtreamUserInfo(
            parcel.readString()!!, // username
            parcel.readString()!!, // status
            parcel.readString(),   // expiryDate (pode ser nulo)
            parcel.readString(),   // isTrial (pode ser nulo)
            parcel.readString(),   // activeCons (pode ser nulo)
            parcel.readString()    // maxConnections (pode ser nulo)
        )

        /**
         * Slots start as null and are filled by the platform when it unparcels an array of
         * records.
         */
        override fun newArray(size: Int): Array<XtreamUserInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XtreamUserInfo> = Creator()
    }
}
