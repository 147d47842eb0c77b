/*
 * JSON body for the nonce API, pairing the base64 Widevine payload with caller data.
 */
package com.draratro.exoplayer.feature.nonce

import com.google.gson.annotations.SerializedName

data class NonceRequest(
    @SerializedName("WidevinePayload") val widevinePayload: String,
    @SerializedName("data") val data: Map<String, String>,
)
