/*
 * JSON reply from the nonce API as parsed by Gson, where errorCode zero means success.
 */
package com.draratro.exoplayer.feature.nonce

import com.google.gson.annotations.SerializedName

data class NonceResponse(
    @SerializedName("nonce") val nonce: String,
    @SerializedName("errorCode") val errorCode: Int,
    @SerializedName("responseCode") val responseCode: Int,
)
