/*
 * Gson JSON body for a multi-key request; a null customData is left out by Gson's defaults.
 */
package com.draratro.exoplayer.drm.request

import com.google.gson.annotations.SerializedName

internal data class MultiKeyRequest(
    @SerializedName("WidevinePayload")
    val widevinePayload: String,
    @SerializedName("KeyIds")
    val keyIds: List<String>,
    @SerializedName("CustomData")
    val customData: String? = null
)
