/*
 * Groups the supported audio and video codecs for one client session.
 */
package com.draratro.exoplayer.reporting

data class DeviceMetric(
  val clientId: String,
  val sessionId: String,
  val audioSupport: List<CodecSupport>,
  val videoSupport: List<CodecSupport>
)
