/*
 * Records one network request's outcome; created defaults to construction time in epoch
 * milliseconds.
 */
package com.draratro.exoplayer.reporting

data class PlayerNetworkReport(
  val clientId: String,
  val sessionId: String,
  val url: String,
  val duration: Int,
  val status: Int,
  val headers: Map<String, String>,
  val created: Long = System.currentTimeMillis()
)
