/*
 * Gson decodes the provider list response into a success flag and ProviderConfig entries.
 */
package com.lorriza.player.model

import com.google.gson.annotations.SerializedName

data class ProvidersResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("providers") val providers: List<ProviderConfig>
)
