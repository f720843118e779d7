/*
 * Describes a user profile that Gson parses from snake_case JSON keys and that passes between
 * Android components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("pin") val pin: String? = null,
    @SerializedName("is_main") val isMain: Boolean = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeString(pin)
        // The Boolean goes into the parcel as an int, 1 or 0, and the reader treats any nonzero
        // value as true.
        dest.writeInt(if (isMain) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel) = UserProfile(parcel)
        override fun newArray(size: Int) = arrayOfNulls<UserProfile>(size)
    }
}
