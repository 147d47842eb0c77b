package com.draratro.exoplayer.reporting.codec

/**
 * A data class for storing the properties of an audio codec
 */
data class AudioCodec(
    val name: String,
    val canonicalName: String? = null,
    val isVendor: Boolean? = null,
    val isSoftwareOnly: Boolean? = null,
    val isAlias: Boolean? = null
)
