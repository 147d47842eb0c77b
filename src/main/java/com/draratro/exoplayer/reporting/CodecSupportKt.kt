/*
 * Converts AudioCodec and VideoCodec values into CodecSupport, copying the name and flags and
 * setting the type. Audio codecs always report supportsTunnelMode as false, while video codecs
 * pass their own value through.
 */
@file:JvmName("CodecSupportKt")

package com.draratro.exoplayer.reporting

import com.draratro.exoplayer.reporting.codec.AudioCodec
import com.draratro.exoplayer.reporting.codec.VideoCodec

fun AudioCodec.from() = CodecSupport(
  type = CodecType.AUDIO,
  name = name,
  supportsTunnelMode = false,
  canonicalName = canonicalName,
  isVendor = isVendor,
  isSoftwareOnly = isSoftwareOnly,
  isAlias = isAlias
)

fun VideoCodec.from() = CodecSupport(
  type = CodecType.VIDEO,
  name = name,
  supportsTunnelMode = supportsTunnelMode,
  canonicalName = canonicalName,
  isVendor = isVendor,
  isSoftwareOnly = isSoftwareOnly,
  isAlias = isAlias
)
