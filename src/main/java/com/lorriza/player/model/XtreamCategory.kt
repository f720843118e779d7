/*
 * Models a category that Gson parses, with id and name read through SafeStringAdapter, and carries
 * it between Android components as a Parcelable in id, name, parentId order.
 */
package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class XtreamCategory(
    @SerializedName(value = "category_id", alternate = ["id"])
    @JsonAdapter(SafeStringAdapter::class)
    val id: String = "",

    @SerializedName("category_name")
    @JsonAdapter(SafeStringAdapter::class)
    val name: String? = "",

    @SerializedName("parent_id")
    val parentId: Int = 0
) : Parcelable {
    private constructor(parcel: android.os.Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(parentId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<XtreamCategory> {
            override fun createFromParcel(parcel: android.os.Parcel): XtreamCategory = XtreamCategory(parcel)
            override fun newArray(size: Int): Array<XtreamCategory?> = arrayOfNulls(size)
        }
    }
}
