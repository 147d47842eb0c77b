/*
 * Describes how cast subtitles are drawn: text, background, border and edge colours as strings, an
 * integer edge style and a font family, serialised by Gson under matching keys.
 */
package com.draratro.exoplayer.cast

import com.google.gson.annotations.SerializedName

data class SubtitleStyle(@SerializedName("textColor") val textColor: String,
							 @SerializedName("bgColor") val bgColor: String,
							 @SerializedName("borderColor") val borderColor: String,
							 @SerializedName("edgeStyle") val edgeStyle: Int,
							 @SerializedName("edgeColor") val edgeColor: String,
							 @SerializedName("fontFamily") val fontFamily: String)
