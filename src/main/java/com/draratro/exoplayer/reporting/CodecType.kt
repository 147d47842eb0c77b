/*
 * Marks whether a CodecSupport entry describes an audio or video codec.
 */
package com.draratro.exoplayer.reporting

enum class CodecType {
  AUDIO, VIDEO
}
