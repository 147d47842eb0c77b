/*
 * Streams playback telemetry over a Socket.IO connection as JSON strings emitted under three event
 * names. After start connects the socket, a timer fires every five seconds and launches a
 * coroutine on the main dispatcher. That coroutine reads the position there, then switches to the
 * IO dispatcher to send device codec support once and a stats snapshot on each tick. As a
 * TransferListener it records each chunk transfer when it starts, and when it ends emits a network
 * report with URL, duration, status and selected headers, then drops the entry. stop cancels the
 * task and the latest job and disconnects.
 */
package com.draratro.exoplayer.reporting

import android.util.Log

import androidx.annotation.VisibleForTesting

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.gson.Gson
import com.draratro.exoplayer.bandwidth.ChunkTransfer
import com.draratro.exoplayer.debug.DebugDataProvider
import com.draratro.exoplayer.debug.PlayerStateTimes
import com.draratro.exoplayer.reporting.codec.PlayerCodecSupport

import io.socket.client.IO
import io.socket.client.Socket

import java.net.URISyntaxException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles sending player reporting data
 */
class PlayerReporting
/**
 * Declared to throw URISyntaxException because the socket field initializer parses socketUrl with
 * IO.socket while the object is constructed.
 */
@Throws(URISyntaxException::class) constructor(
  socketUrl: String,
  private val playbackSessionId: String,
  private val reportingClientId: String
) : TransferListener {

  companion object {
    private const val TAG = "PlayerReporting"
    private const val HEADER_CONTENT_LENGTH = "content-length"
    private const val HEADER_CONTENT_RANGE = "content-range"
    private const val HEADER_X_CACHE = "x-cache"
    /**
     * Compared against lowercased header names, so every entry here must be lowercase.
     */
    private val HEADERS_TO_REPORT =
      listOf(HEADER_CONTENT_LENGTH, HEADER_CONTENT_RANGE, HEADER_X_CACHE)

    private const val VIDEO_DEVICE_NS = "video-metrics-device"
    private const val VIDEO_METRICS_NS = "video-metrics-stats"
    private const val VIDEO_PLAYER_NETWORK_NS = "video-metrics-network"
    /**
     * Used as both the initial delay and the period, so the first report arrives five seconds
     * after start.
     */
    private const val PLAYER_REPORT_EVERY_MILLISECONDS = 5000L
  }

  // Holds only the most recently launched report coroutine, and stop cancels only that one.
  private var currentJob: Job? = null
  private val coroutineScope = CoroutineScope(Dispatchers.Main)
  // Set only after an emit on a connected socket, so while disconnected each tick tries again.
  internal var sentDeviceMetrics = false

  // chunk transfers: key = unique identifier for transfer, value = ChunkTransfer info
  private val chunkTransfers = linkedMapOf<String, ChunkTransfer>()

  private val socket: Socket = IO.socket(socketUrl)
  private var sendPlayerReportTask: TimerTask = object : TimerTask() {
    override fun run() {
      currentJob = coroutineScope.launch {
        // Position is captured on the main thread, before the switch to the IO dispatcher where
        // the other values are read.
        val currentPosition = DebugDataProvider.instance.currentPosition
        withContext(Dispatchers.IO) {
          if (!sentDeviceMetrics) sendDeviceMetrics()
          sendVideoPlayerStats(
            PlayerStateTimes.instance.getTimeBuffering(),
            PlayerStateTimes.instance.getTimePlaying(),
            PlayerStateTimes.instance.getTimePaused(),
            DebugDataProvider.instance.availableBitrateBitsPerSecond,
            0L, // drm time is not measured
            0L, // manifest time is not measured
            DebugDataProvider.instance.videoWidth,
            DebugDataProvider.instance.videoHeight,
            DebugDataProvider.instance.currentVideoBitrate,
            currentPosition,
            DebugDataProvider.instance.availableBufferDurationSeconds
          )
        }
      }
    }
  }

  fun start() {
    socket.connect()
    // start must run only once per instance: scheduling the same TimerTask again, or scheduling it
    // after stop cancelled it, throws IllegalStateException.
    Timer().scheduleAtFixedRate(
      sendPlayerReportTask,
      PLAYER_REPORT_EVERY_MILLISECONDS,
      PLAYER_REPORT_EVERY_MILLISECONDS
    )
  }

  fun stop() {
    // Cancelling the task stops further ticks, and a report coroutine already running is cancelled
    // on the next line.
    sendPlayerReportTask?.cancel()
    currentJob?.cancel()
    socket.disconnect()
  }

  @VisibleForTesting
  internal fun sendDeviceMetrics() {
    if (socket.connected()) {
      val playerCodecSupport = PlayerCodecSupport()
      playerCodecSupport.listSupportedAudioCodecs()
      // Each codec entry is mapped with from() into the form that goes into the device report.
      val deviceMetrics = DeviceMetric(
        reportingClientId, playbackSessionId,
        audioSupport = playerCodecSupport.getSupportedAudioCodecs().map { it.from() },
        videoSupport = playerCodecSupport.getSupportedVideoCodecs().map { it.from() }
      )
      val json = Gson().toJson(deviceMetrics)
      Log.d(TAG, "IsConnected? ${socket.connected()} Sending $VIDEO_DEVICE_NS - $json")
      socket.emit(VIDEO_DEVICE_NS, json)
      sentDeviceMetrics = true

    }
  }

  @VisibleForTesting
  internal fun sendVideoPlayerStats(
    bufferingTime: Int,
    playTime: Long,
    pauseTime: Long,
    estimatedBandwidth: Int,
    drmTime: Long,
    manifestTime: Long,
    width: Int,
    height: Int,
    streamBandwidth: Int,
    currentPosition: Long,
    currentBufferSize: Long
  ) {
    // The created timestamp is taken here, when the report is built on the IO thread.
    val report = PlayerReport(
      reportingClientId,
      playbackSessionId,
      bufferingTime,
      playTime,
      pauseTime,
      estimatedBandwidth,
      drmTime,
      manifestTime,
      width,
      height,
      streamBandwidth,
      currentPosition,
      currentBufferSize
    )
    val json = Gson().toJson(report)
    Log.d(TAG, "IsConnected? ${socket.connected()} Sending $VIDEO_METRICS_NS - $json")
    // Emitted without a connection check, unlike the device metrics.
    socket.emit(VIDEO_METRICS_NS, json)
  }

  private fun sendVideoPlayerNetworkReport(
    url: String,
    duration: Int,
    status: Int,
    headers: Map<String, String>
  ) {
    val report =
      PlayerNetworkReport(reportingClientId, playbackSessionId, url, duration, status, headers)
    val json = Gson().toJson(report)
    Log.d(TAG, "IsConnected? ${socket.connected()} Sending - $VIDEO_PLAYER_NETWORK_NS - $json")
    socket.emit(VIDEO_PLAYER_NETWORK_NS, json)
  }

  // Left empty, because transfers are tracked only from start to end.
  override fun onTransferInitializing(
    source: DataSource,
    dataSpec: DataSpec,
    isNetwork: Boolean
  ) {
  }

  // Keyed by ChunkTransfer's key so onTransferEnd can find the entry from its DataSpec alone; a
  // second start with an equal key replaces the earlier entry.
  override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
    val transfer = ChunkTransfer(source, dataSpec)
    chunkTransfers[transfer.getKey()] = transfer
  }

  // Left empty, so byte counts are not reported.
  override fun onBytesTransferred(
    source: DataSource,
    dataSpec: DataSpec,
    isNetwork: Boolean,
    bytesTransferred: Int
  ) {
  }

  // A transfer whose start was never recorded, or was already removed, is only logged as an error.
  override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
    val key = ChunkTransfer.getKey(dataSpec)
    val transfer = chunkTransfers[key]
    if (transfer != null) {
      // Completion is marked before the response code, duration and headers are read from the
      // transfer.
      transfer.transferComplete()
      val statusCode = transfer.getResponseCode()
      sendVideoPlayerNetworkReport(
        transfer.dataSpec.uri.toString(),
        transfer.transferTime().toInt(),
        statusCode,
        filterResponseHeaders(transfer.getResponseHeaders())
      )
      // Removed after reporting, so the map holds only transfers that are still in progress.
      chunkTransfers.remove(key)

    } else Log.e(TAG, "Unable to find chunk transfer for key $key")
  }

  private fun filterResponseHeaders(responseHeaders: Map<out String?, List<String>>): Map<String, String> {
    // Null keys become empty strings, which fail the filter. Matching ignores case, and
    // multi-valued headers are joined with ", ". For example, Content-Length [1024] becomes
    // content-length -> 1024, and X-Cache [HIT, MISS] becomes x-cache -> "HIT, MISS".
    val headers = responseHeaders.mapKeys { it.key ?: "" }
      .filterKeys { it.lowercase(Locale.getDefault()) in HEADERS_TO_REPORT }
      .mapKeys { it.key.lowercase() }.mapValues { it.value.joinToString(", ") }

    return headers
  }
}
