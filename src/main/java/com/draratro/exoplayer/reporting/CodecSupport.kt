/*
 * Describes one audio or video codec, and unset nullable flags default to null.
 */
package com.draratro.exoplayer.reporting

data class CodecSupport(
  val type: CodecType,
  val name: String,
  val supportsTunnelMode: Boolean,
  val canonicalName: String? = null,
  val isVendor: Boolean ? = null,
  val isSoftwareOnly: Boolean ? = null,
  val isAlias: Boolean ? = null
)
