/*
 * A football fixture's teams, logos, kickoff text, league and optional channel, Parcelable for
 * passing between components.
 */
package com.lorriza.player.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parcel code from the constructor properties.
 */
@Parcelize
data class FootballMatch(
    val id: String,
    val homeTeam: String,
    val awayTeam: String,
    val homeLogo: String,
    val awayLogo: String,
    val time: String,
    val league: String,
    val channel: String? = null,
    @SerializedName("channel_id") val channelId: Int? = null
) : Parcelable
