package com.draratro.exoplayer.reporting.codec

/**
 * A data class for storing the properties of a video codec
 */
data class VideoCodec(val name: String,
                      val supportsTunnelMode: Boolean,
                      val canonicalName: String? = null,
                      val isVendor: Boolean? = null,
                      val isSoftwareOnly: Boolean? = null,
                      val isAlias: Boolean? = null
)
