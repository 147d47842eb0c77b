/*
 * Immutable snapshot of one periodic playback report, turned into JSON by Gson; created defaults
 * to the wall-clock time in milliseconds at construction.
 */
package com.draratro.exoplayer.reporting

data class PlayerReport(
  val clientId: String,
  val sessionId: String,
  val bufferingTime: Int,
  val playTime: Long,
  val pauseTime: Long,
  val estimatedBandwidth: Int,
  val drmTime: Long,
  val manifestTime: Long,
  val width: Int,
  val height: Int,
  val streamBandwidth: Int,
  val currentPosition: Long,
  val currentBufferSize: Long,
  val created: Long = System.currentTimeMillis()
)
