/*
 * Holds a favorite as an id and a type string, and parcels both in one fixed order.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable

data class SyncFavorite(
    val id: String,
    val type: String
) : Parcelable {
    /**
     * Reads id then type, matching writeToParcel; a null string in either slot throws at the !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SyncFavorite> {
            override fun createFromParcel(parcel: Parcel): SyncFavorite = SyncFavorite(parcel)
            override fun newArray(size: Int): Array<SyncFavorite?> = arrayOfNulls(size)
        }
    }
}
