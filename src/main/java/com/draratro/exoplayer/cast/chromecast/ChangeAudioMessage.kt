/*
 * Gson-serialised request to switch audio by language and codec, with type defaulting to "audio".
 */
package com.draratro.exoplayer.cast.chromecast

import com.google.gson.annotations.SerializedName

data class ChangeAudioMessage(
	@SerializedName("language") val language: String,
	@SerializedName("codec") val codec: String,
	@SerializedName("type") val type: String = "audio"
)
