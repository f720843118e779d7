package com.lorriza.player.model

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler

/** A Parcel can't hold a Gson JsonElement: it goes through as its JSON text, null as null. */
object JsonElementParceler : Parceler<JsonElement?> {
    /**
     * A null written by write reads back as null. Any other text is parsed into a new tree.
     */
    override fun create(parcel: Parcel): JsonElement? = parcel.readString()?.let { JsonParser.parseString(it) }

    override fun JsonElement?.write(parcel: Parcel, flags: Int) = parcel.writeString(this?.toString())
}
