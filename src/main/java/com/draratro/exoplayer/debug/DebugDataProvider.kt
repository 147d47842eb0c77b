package com.draratro.exoplayer.debug

import android.util.Log
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.draratro.exoplayer.BandwidthEventListener
import com.draratro.exoplayer.DroppedBufferCounter
import com.draratro.exoplayer.SonyBitrateSelector
import com.draratro.exoplayer.SonyUtil
import com.draratro.exoplayer.feature.thermal.ThermalRecorder
import java.util.LinkedList
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * This class should be used to provide any sort of data the debug activities and fragments may want
 * to display.
 */
class DebugDataProvider(private val player: SimpleExoPlayer) {

  companion object {
    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException;
     * nothing in this class assigns it.
     */
    lateinit var instance: DebugDataProvider
    const val TAG = "DebugDataProvider"
  }

  init {
    Log.d("AudioFallback", "Creating new instance of DebugDataProvider")
  }

  private val listeners: MutableList<DebugDataProviderListener> = mutableListOf()

  fun addListener(listener: DebugDataProviderListener) {
    listeners.add(listener)
  }

  val videoBitrate: Int?
    // Returns current bitrate of video being played (according to ExoPlayer)
    // Units: bitrate (bits per second)
    get() = player.videoFormat?.bitrate

  val videoBitrateMbps: Int?
    // Returns current bitrate of video being played (according to ExoPlayer)
    // Units: megabits per second
    get() = player.videoFormat?.let { (it.bitrate / 1_000.0 / 1_000.0).roundToInt() }

  val availableBitrate: Int
    /**
     * Returns available data bandwidth of current network connection
     * Units: Megabits per second
     */
    get() = BandwidthEventListener.instance.getBandwidth().toInt()

  val availableBitrateBitsPerSecond
    // Returns available data bandwidth of current network connection
    // Unit: bits per second
    get() = availableBitrate * 1_000_000

  val averageBitrate: Int
    /**
     * Returns the average video bitrate compatible with the available bandwidth and the buffer duration
     * Units: Megabits per second
     */
    get() {
      val bandwidth = availableBitrateBitsPerSecond
      val bufferDuration = DroppedBufferCounter.instance.getBufferDuration()
      // With no selector set this reports 0, not an error.
      val averageBitrate = bitrateSelector?.getAverageBitrate(bandwidth, bufferDuration) ?: 0
      // Integer division truncates, so anything under 1,000,000 bps shows as 0.
      return averageBitrate / 1_000_000
    }
  val fractionedBitrate: Float
    /**
     * 70% of the truncated whole-Mbps bandwidth, e.g. 10 Mbps gives 7.0.
     */
    public get() = 0.7f * availableBitrate


  /**
   * Returns the lowest bitrate which has been blocked by advanced block.
   * Units are Mbps
   */
  val advancedBlockBitrate: Int
    public get() {
      val bandwidth = DroppedBufferCounter.instance.getLowestAdvancedBlockedBitrate() ?: 0
      // convert from bps to Mbps
      return bandwidth / 1000 / 1000
    }

  var bitrateSelector: SonyBitrateSelector? = null

  var downloadingBitrate: Int = 0
    private set

  /**
   * Updates the current downloading bitrate information
   * @param newBitrate - new bitrate for the video being downloaded in bits per second
   */
  fun updateDownloadingBitrate(newBitrate: Int) {
    // Stored in whole Mbps, truncated, so 4,800,000 bps is kept as 4.
    downloadingBitrate = newBitrate / 1000 / 1000
  }

  // Number of times audio renderer reported running behind
  private var totalAudioPerformanceIssueCount: Int = 0

  // Running combined video render time (cumulative since start of playback)
  internal var totalVideoRenderTime: Long = 0

  // Number of audio/video renders recorded
  internal var totalAudioRenders: Long = 0
  internal var totalVideoRenders: Long = 0

  private val audioRenderLock = Object()

  /**
   * Sliding window of the most recent audio render times, capped at 375 entries; guard every
   * access with audioRenderLock.
   */
  internal val audioRenderTimes = LinkedList<Long>()

  private fun addAudioRenderTime(renderTime: Long) {
    synchronized(audioRenderLock) {
      totalAudioRenders++
      if (audioRenderTimes.size == 375) {
        audioRenderTimes.removeFirst()
      }
      audioRenderTimes.add(renderTime)
    }
  }

  /**
   * Track types other than video and audio are ignored.
   */
  fun recordRender(trackType: Int, renderTime: Long) {
    if (trackType == C.TRACK_TYPE_VIDEO) {
      totalVideoRenders++
      totalVideoRenderTime += renderTime
      listeners.forEach {
        it.onVideoRenderTimeRecorded(renderTime)
      }
    } else if (trackType == C.TRACK_TYPE_AUDIO) {
      addAudioRenderTime(renderTime)
      listeners.forEach {
        // The average is read after the add, so it includes this render.
        it.onAudioRenderTimeRecorded(renderTime, totalAudioRenders, getAverageAudioRenderRate())
      }
    }
  }

  fun recordAudioPerformanceIssue() {
    totalAudioPerformanceIssueCount += 1
  }

  fun getAverageVideoRenderRate(): Int {
    return if (totalVideoRenders > 0) {
      // Rounds up, e.g. 10 ms over 3 renders gives 4; -1 means no video render yet.
      ceil(totalVideoRenderTime.toDouble() / totalVideoRenders).toInt()
    } else -1
  }

  internal var videoChunkDomain = ""

  private var selectedAudioCodec = ""

  fun getAudioCodec(audioFormat: Format): String {
    // A codec change clears the window so the average covers only the current codec;
    // totalAudioRenders is not reset.
    if (audioFormat.sampleMimeType != selectedAudioCodec) {
      // Reset audio render times.
      // We only take the render times for the currently selected codec.
      synchronized(audioRenderLock) {
        audioRenderTimes.clear()
      }
    }
    // A null mime type is stored as an empty string, so a later non-null type still counts as a
    // change.
    selectedAudioCodec = audioFormat.sampleMimeType ?: ""
    return selectedAudioCodec
  }

  fun getAverageAudioRenderRate(): Int {
    return synchronized(audioRenderLock) {
      if (audioRenderTimes.isEmpty())
        -1
      else ceil(audioRenderTimes.average()).toInt()
    }
  }

  fun getLatestThermalStatus() = ThermalRecorder.instance.getLatestThermalStatus()
  fun getThermalStatusCount(status: Int) = ThermalRecorder.instance.getThermalStatusCount(status).toString()

  /**
   * Falls back to 0 when no selector is set.
   */
  fun getThermalLimit() = (bitrateSelector?.checkThermalLimit() ?: 0)
    .let { with(SonyUtil) { it.getUserFriendlyBitrate() } }

  fun getAudioPerformanceIssueCount() = totalAudioPerformanceIssueCount

  val videoWidth: Int
    get() = player.videoFormat?.width ?: -1
  val videoHeight: Int
    get() = player.videoFormat?.height ?: -1
  val currentVideoBitrate: Int
    get() = player.videoFormat?.bitrate ?: -1
  val currentPosition: Long
    get() = player.currentPosition

  /**
   * Buffer duration accessor for debugging only
   *
   * @return buffer duration in seconds
   */
  val availableBufferDurationSeconds
    get() = DroppedBufferCounter.instance.getBufferDuration() / 1000

  /**
   * Queue for video frame timestamp deltas
   * We record the difference between each frame's timestamps between frame.
   * Ideally, this will be a constant value.
   */
  private val maxVideoOffsetsRecorded = 50
  private var videoOffsetSum = 0L
  private val videoOffsets = LinkedList<Long>()

  /**
   * Null until at least one offset is recorded; otherwise the mean of up to 50 recent offsets,
   * truncated.
   */
  fun getVideoFrameProcessingOffsetAverage(): Long? {
    return if (videoOffsets.isEmpty())
      null
    else
      (videoOffsetSum.toDouble() / videoOffsets.size).toLong()
  }

  fun addVideoFrameProcessingOffset(videoDecoderOffset: Long) {
    // Subtract the evicted value so videoOffsetSum stays the sum of exactly the entries in
    // videoOffsets.
    if (videoOffsets.size == maxVideoOffsetsRecorded) {
      videoOffsetSum -= videoOffsets.removeFirst()
    }

    videoOffsetSum += videoDecoderOffset
    videoOffsets.add(videoDecoderOffset)

    val currentVideoBitrate = videoBitrate
    val currentVideoFrameProcessingOffsetAverage = getVideoFrameProcessingOffsetAverage()

    // Only forwarded once a video format is known.
    if (currentVideoBitrate != null && currentVideoFrameProcessingOffsetAverage != null) {
      DroppedBufferCounter.instance.videoFrameProcessingOffset(currentVideoBitrate, currentVideoFrameProcessingOffsetAverage)
    }
  }
}
