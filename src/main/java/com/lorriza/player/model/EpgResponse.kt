/*
 * Wraps the guide entries found under the epg_listings key and parcels them as a count followed by
 * each EpgListing's own fields.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EpgResponse(
    @SerializedName("epg_listings") val listings: List<EpgListing> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so the reader knows how many entries follow; an empty list writes
        // only 0.
        dest.writeInt(listings.size)
        listings.forEach { it.writeToParcel(dest, flags) }
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EpgResponse> {
            override fun createFromParcel(parcel: Parcel): EpgResponse {
                val size = parcel.readInt()
                val list = ArrayList<EpgListing>(size)
                // Each entry is rebuilt through EpgListing.CREATOR, which reads fields in the
                // order its writeToParcel wrote them.
                repeat(size) { list.add(EpgListing.CREATOR.createFromParcel(parcel)) }
                return EpgResponse(list)
            }
            override fun newArray(size: Int) = arrayOfNulls<EpgResponse>(size)
        }
    }
}
