package com.lorriza.player.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Item para exibir na fileira "Continuar Assistindo".
 *
 * Representa um item que o usuário **iniciou mas não terminou** de assistir.
 *
 * @property id Identificador único do item
 * @property name Nome exibido na fileira
 * @property icon URL do poster/ícone do item
 * @property type Tipo do item
 * @property position Posição atual de reprodução
 * @property duration Duração total (0 se não informada)
 * @property timestamp Quando foi assistido pela última vez
 * @property seriesId ID da série (para episódios)
 * @property categoryId ID da categoria
 * @property tmdbId TMDB ID
 * @property backdrop URL do backdrop (widescreen)
 * @property extension Extensão do arquivo
 * @property plot Descrição/plot
 */
data class ContinueWatchingItem(
    val id: String,
    val name: String,
    val icon: String?,
    val type: String,
    val timestamp: Long,
    val position: Long = 0,
    val duration: Long = 0,
    val seriesId: Int? = null,
    val categoryId: String? = null,
    val tmdbId: String? = null,
    val backdrop: String? = null,
    val extension: String? = null,
    val plot: String? = null
) : Parcelable {
    
    override fun describeContents(): Int = 0
    
    /**
     * Fields are written in declaration order and createFromParcel reads them back in exactly that
     * order, so adding, removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeString(type)
        dest.writeLong(timestamp)
        dest.writeLong(position)
        dest.writeLong(duration)
        // Marcador de presença (0 = nulo, 1 = valor segue)
        if (seriesId == null) {
            // A nullable Int cannot be written directly, so a flag is written first: 0 alone means
            // null, 1 is followed by the value, and the reader consumes one or two ints to match.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seriesId)
        }
        dest.writeString(categoryId)
        dest.writeString(tmdbId)
        dest.writeString(backdrop)
        dest.writeString(extension)
        dest.writeString(plot)
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContinueWatchingItem> {
            override fun createFromParcel(parcel: Parcel): ContinueWatchingItem {
                // The non-null fields id, name and type are read with !!, so a parcel that did not
                // come from writeToParcel above and holds null there throws instead of building an
                // item.
                return ContinueWatchingItem(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    icon = parcel.readString(),
                    type = parcel.readString()!!,
                    timestamp = parcel.readLong(),
                    position = parcel.readLong(),
                    duration = parcel.readLong(),
                    seriesId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    categoryId = parcel.readString(),
                    tmdbId = parcel.readString(),
                    backdrop = parcel.readString(),
                    extension = parcel.readString(),
                    plot = parcel.readString()
                )
            }
            
            override fun newArray(size: Int): Array<ContinueWatchingItem?> = arrayOfNulls(size)
        }
    }
}
