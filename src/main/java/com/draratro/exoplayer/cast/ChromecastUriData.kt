/*
 * Holds a media URL plus three cookie-related strings, mapped by Gson to snake_case JSON keys.
 */
package com.draratro.exoplayer.cast

import com.google.gson.annotations.SerializedName

data class ChromecastUriData(@SerializedName("url") val url: String,
				@SerializedName("cookie_url") val cookieUrl: String,
				@SerializedName("cookie_data") val cookieData: String,
				@SerializedName("cookie_rd_url") val cookieRdUrl: String)
