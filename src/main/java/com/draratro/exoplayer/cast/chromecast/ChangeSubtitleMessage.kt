/*
 * Gson-serialised subtitle switch request: URL required, language and style optional and null by
 * default, type "subtitle" unless overridden.
 */
package com.draratro.exoplayer.cast.chromecast

import com.google.gson.annotations.SerializedName
import com.draratro.exoplayer.cast.SubtitleStyle

data class ChangeSubtitleMessage(
	@SerializedName("url") val url: String,
	@SerializedName("language") val language: String? = null,
	@SerializedName("type") val type: String = "subtitle",
	@SerializedName("style") val subtitleStyle: SubtitleStyle? = null
)
