/*
 * One provider's identity, server URL, login scheme and brand colours, decoded from JSON.
 */
package com.lorriza.player.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only in Kotlin calls; Gson bypasses this constructor, so missing keys decode as
 * null.
 */
data class ProviderConfig(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String,
    @SerializedName("dns_url") val dnsUrl: String,
    @SerializedName("auth_type") val authType: String = "xtream",
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("primary_color") val primaryColor: String? = "#2196F3",
    @SerializedName("secondary_color") val secondaryColor: String? = "#1E1E1E"
)
