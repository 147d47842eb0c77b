/*
 * Rebuilds a set of debug rows about once a second while the fragment is both attached and
 * started, and pushes them into two adapters. One is a vertical list of info and media rows; the
 * other is a three-column grid that gets one list per section. start() stores the player and
 * metadata, then calls startStatCollection, and onAttach calls it too, so the loop launches on
 * whichever of the two happens second. The update methods only replace fields that the next
 * refresh reads. stop() and onDetach cancel the loop, and values come from the player,
 * DebugDataProvider.instance, DroppedBufferCounter.instance and static counters.
 */
package com.draratro.exoplayer.debug

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.draratro.exoplayer.DroppedBufferCounter
import com.draratro.exoplayer.R
import com.draratro.exoplayer.SonyMediaCodecVideoRenderer
import com.draratro.exoplayer.databinding.FragmentSonyDebugStatsBinding
import com.draratro.exoplayer.speedtest.DownloadSpeedTestResult
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SonyDebugStats : Fragment(R.layout.fragment_sony_debug_stats), Player.Listener {

    companion object {
        private const val REFRESH_INTERVAL_MS = 1000L
        private const val DTSX_CODEC = "dtsx"
    }

    private var _binding: FragmentSonyDebugStatsBinding? = null
    /**
     * Non-null view of _binding; it is valid only between onCreateView and onDestroyView, and any
     * access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * When true the real manifest URL is shown, otherwise showManifestUrlText; start() sets it
     * true only when no replacement text is passed.
     */
    private var showManifestUrl = false
    private var showManifestUrlText: String? = null

    /**
     * Assigned in start() before startStatCollection can launch the loop, and the loop needs
     * start() to have run, so these are set before the refresh reads them.
     */
    private lateinit var player: SimpleExoPlayer
    private lateinit var customDebugInfo: Map<String, String>
    private lateinit var date: Date
    private var playerStateTimes: PlayerStateTimes? = null
    private var manifestUrl: String? = null
    private var analyticsId: String? = null
    private var friendlyMessage: String? = null
    /**
     * Main dispatcher, so the adapter updates in the loop run on the UI thread. The scope is not
     * tied to the fragment lifecycle, so stop() and onDetach cancel the loop.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * The running refresh loop; startStatCollection and onDetach read and replace it under lock.
     */
    private var currentJob: Job? = null
    private var attached = false
    private var statCollectionStarted = false
    private val lock = ReentrantLock()
    /**
     * Created once with empty data so the loop can feed them even before a view exists;
     * onViewCreated attaches them to the recycler views.
     */
    private var debugStatsAdapter = DebugStatsAdapter(emptyList())
    private var debugStatsExtraAdapter = DebugStatsGridAdapter(emptyList())

    /**
     * Incremented once per loop iteration.
     */
    private var timesRefreshed = 0L
    /**
     * Counts refreshes spent in STATE_BUFFERING, which is about one per second at
     * REFRESH_INTERVAL_MS, so five buffering refreshes show "5s"; start() does not reset it.
     */
    private var totalTimeSpentBuffering = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.infoDebugRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.infoDebugRecyclerView.adapter = debugStatsAdapter

        binding.extraInfoDebugRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.extraInfoDebugRecyclerView.adapter = debugStatsExtraAdapter

        // friendlyMessage is read only here, so a later updateFriendlyMessage shows up only when
        // the view is created again; null or empty hides the text view.
        if (!friendlyMessage.isNullOrEmpty()) {
            binding.txtFriendlyMessage.text = friendlyMessage
        } else {
            binding.txtFriendlyMessage.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root itself.
        _binding = FragmentSonyDebugStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before startStatCollection so its attached check passes when start() has already
        // been called.
        attached = true
        startStatCollection()
    }

    override fun onDetach() {
        super.onDetach()
        // Held so clearing the flag and cancelling cannot interleave with startStatCollection
        // launching a new job.
        lock.withLock {
            attached = false
            currentJob?.cancel()
            currentJob = null
        }
    }

    /**
     * Must be called before the loop can run; the loop also needs the fragment to be attached.
     */
    fun start(
        player: SimpleExoPlayer,
        customDebugInfo: Map<String, String>,
        showManifestUrlText: String? = null,
        manifestUrl: String? = null,
        analyticsId: String? = null,
        friendlyMessage: String? = null
    ) {
        statCollectionStarted = true
        this.player = player
        this.playerStateTimes = PlayerStateTimes(player)
        this.date = Date()
        // For example, start(p, info, "hidden") shows "hidden" in place of the URL, while start(p,
        // info) shows the URL itself.
        this.showManifestUrl = showManifestUrlText == null
        this.showManifestUrlText = showManifestUrlText
        // Resets the shared static counter so the tunneled-buffers row counts from this start.
        SonyMediaCodecVideoRenderer.NumberTunneledBuffersProcessed = 0
        update(customDebugInfo, manifestUrl, analyticsId, friendlyMessage)
        // Does nothing while detached; onAttach launches the loop later.
        startStatCollection()
    }

    /**
     * Only stores the values; the next refresh, within about REFRESH_INTERVAL_MS, reads them.
     */
    fun update(customDebugInfo: Map<String, String>,
               manifestUrl: String?,
               analyticsId: String?,
               friendlyMessage: String?) {
        updateCustomDebugInfo(customDebugInfo)
        updateManifestUrl(manifestUrl)
        updateAnalyticsId(analyticsId)
        updateFriendlyMessage(friendlyMessage)
    }

    fun updateCustomDebugInfo(customDebugInfo: Map<String, String>) {
        this.customDebugInfo = customDebugInfo
    }

    fun updateManifestUrl(manifestUrl: String?) {
        this.manifestUrl = manifestUrl
    }

    fun updateAnalyticsId(analyticsId: String?) {
        this.analyticsId = analyticsId
    }

    fun updateFriendlyMessage(friendlyMessage: String?) {
        this.friendlyMessage = friendlyMessage
    }

    /**
     * The flag is cleared first so a later onAttach does not restart the loop; the cancelled job
     * stays in currentJob, but because it is no longer active the next startStatCollection
     * launches a new one.
     */
    fun stop() {
        statCollectionStarted = false
        currentJob?.cancel()
    }

    private fun startStatCollection() {
        lock.withLock {
            if (attached && statCollectionStarted) {
                // A job that is still active is reused rather than launched again, so repeated
                // calls never stack a second refresh loop.
                if (currentJob?.isActive != true) {
                    currentJob = updateDebugUi()
                } else {
                    // start() on a job that has already started changes nothing.
                    currentJob!!.start()
                }
            }
        }
    }

    /**
     * The media section and its spacer are added only when getMediaInfoSection returns rows, which
     * happens only for a non-blank manifestUrl.
     */
    private fun getInfoDebugItems(): MutableList<DebugItem> {
        val items = mutableListOf<DebugItem>()
        items += getInfoSection()
        items += DebugItem(type = DebugItemType.SPACING)
        val mediaInfoItems = getMediaInfoSection()
        if (mediaInfoItems.isNotEmpty()) {
            items += mediaInfoItems
            items += DebugItem(type = DebugItemType.SPACING)
        }
        return items
    }

    /**
     * Each of the six sections ends with a spacing item and goes to the grid adapter as its own
     * list, in the order video, audio, thermal, debug, stream health, analytics.
     */
    private fun getExtraDebugItems(): MutableList<List<DebugItem>> {
        val items = mutableListOf<List<DebugItem>>()
        items += getVideoSection().apply { this += DebugItem(DebugItemType.SPACING) }
        items += getAudioSection().apply { this += DebugItem(DebugItemType.SPACING) }
        items += getThermalStatusSection().apply { this += DebugItem(DebugItemType.SPACING) }
        items += getDebugSection().apply { this += DebugItem(DebugItemType.SPACING) }
        items += getStreamHealthSection().apply { this += DebugItem(DebugItemType.SPACING) }
        items += getAnalyticsSection().apply { this += DebugItem(DebugItemType.SPACING) }
        return items
    }

    private fun getInfoSection(): MutableList<DebugItem> {
        val section = mutableListOf<DebugItem>()
        section += DebugItem(type = DebugItemType.HEADER, title = getString(R.string.info_section_title))
        // One row per custom entry, in the map's iteration order.
        customDebugInfo.entries.forEach { section += DebugItem(type = DebugItemType.VALUE, title = it.key, value = it.value) }
        section += getPlaybackDate()
        section += getCurrentThermalStatus()
        return section
    }

    private fun getPlaybackDate(): DebugItem {
        val formatter = DateFormat.getDateTimeInstance()
        // Formats in UTC; date is captured in start(), so the row shows when collection began and
        // not the current time.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.info_section_playback_date), value = formatter.format(date))
    }

    private fun getCurrentThermalStatus(): DebugItem {
        // The default also covers any status outside 0 to 6.
        var value: String = getString(R.string.thermal_status_none)
        val thermalStatus = DebugDataProvider.instance.getLatestThermalStatus()
        when (thermalStatus) {
            0 -> value = getString(R.string.thermal_status_none) //THERMAL_STATUS_NONE
            1 -> value = getString(R.string.thermal_status_light) //THERMAL_STATUS_LIGHT
            2 -> value = getString(R.string.thermal_status_moderate) //THERMAL_STATUS_MODERATE
            3 -> value = getString(R.string.thermal_status_severe) //THERMAL_STATUS_SEVERE
            4 -> value = getString(R.string.thermal_status_critical) //THERMAL_STATUS_CRITICAL
            5 -> value = getString(R.string.thermal_status_emergency) //THERMAL_STATUS_EMERGENCY
            6 -> value = getString(R.string.thermal_status_shutdown) //THERMAL_STATUS_SHUTDOWN
        }
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.info_section_thermal_status), value = value)
    }

    private fun getMediaInfoSection(): MutableList<DebugItem> {
        val section = mutableListOf<DebugItem>()
        // A null or blank URL gives an empty list, and no header is shown.
        if (!manifestUrl.isNullOrBlank()) {
            section += DebugItem(type = DebugItemType.HEADER, title = getString(R.string.media_info_title))
            if (showManifestUrl) {
                section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.media_info_manifest_url), value = manifestUrl)
            } else {
                section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.media_info_manifest_url), value = showManifestUrlText)
            }
        }
        return section
    }

    private fun getVideoSection(): MutableList<DebugItem> {
        val section = mutableListOf<DebugItem>()
        section += DebugItem(type = DebugItemType.HEADER, title = getString(R.string.video_section_title))
        val format = player.videoFormat
        // Codec, bitrate and render time need a video format; the remaining rows are shown even
        // without one.
        if (format != null) {
            section += getVideoCodec(format)
            section += getVideoBitrate()
            section += getVideoAverageRenderTime()
        }
        section += getResolution()
        section += getVideoFrameProcessingOffsetAverage()
        section += getVideoChunkDomain()
        section += getNumberTunneledBuffersProcessed()
        return section
    }

    private fun getVideoChunkDomain(): DebugItem {
        val domain = DebugDataProvider.instance.videoChunkDomain
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.video_section_domain_title), value = domain)
    }

    private fun getVideoCodec(format: Format): DebugItem {
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.video_section_codec_title), value = format.codecs
            ?: "Unknown")
    }

    private fun getVideoBitrate(): DebugItem {
        // A null bitrate is shown as "0 Mbps".
        val bitrate = DebugDataProvider.instance.videoBitrateMbps ?: 0
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.video_section_bitrate), value = "$bitrate Mbps")
    }

    private fun getSpeedTestBitrate(): DebugItem {
        val bitrate = DownloadSpeedTestResult.latestResultAsMegabits()
        // Zero or negative means no result: 0 gives "N/A", and 12 gives "12 Mbps".
        val value = when (bitrate <= 0) {
            true -> "N/A"
            false -> "$bitrate Mbps"
        }
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.video_section_speed_test_bitrate), value = value)
    }

    private fun getAverageBitrate(): DebugItem {
        val bitrate = DebugDataProvider.instance.averageBitrate
        // Unlike the speed test row, 0 here is still shown as "0 Mbps"; only negative values give
        // "N/A".
        val value = when (bitrate >= 0) {
            true -> "$bitrate Mbps"
            false -> "N/A"
        }
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.video_section_speed_test_avg_bitrate), value = value)
    }

    private fun getVideoAverageRenderTime(): DebugItem {
        val avg = DebugDataProvider.instance.getAverageVideoRenderRate()
        return DebugItem(
            type = DebugItemType.VALUE,
            title = getString(R.string.video_section_avg_video_render_rate),
            value = "$avg ms"
        )
    }

    private fun getResolution(): DebugItem {
        val format = player.videoFormat
        // Empty text when there is no video format.
        val value = format?.let { "${it.width}x${it.height}" } ?: ""
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.video_section_resolution_title), value = value)
    }

    //Video Frame Processing Offset
    private fun getVideoFrameProcessingOffsetAverage(): DebugItem {
        val vfpoTotal = DebugDataProvider.instance.getVideoFrameProcessingOffsetAverage()
        // With no average, the row carries only the N/A title and has no value.
        return if (vfpoTotal == null) {
            DebugItem(
                type = DebugItemType.VALUE,
                title = getString(R.string.video_section_vfpo_na)
            )
        } else {
            // Bands: above 35000 uses the success color, above 5000 up to 35000 uses the warning
            // color, and 5000 or less uses the danger color; for example 20000 gets the warning
            // color.
            val colorId: Int = if (vfpoTotal > 35000L) {
                R.color.vfpo_success
            } else if (vfpoTotal > 5000L) {
                R.color.vfpo_warning
            } else {
                R.color.vfpo_danger
            }
            return DebugItem(
                type = DebugItemType.VALUE,
                title = getString(R.string.video_section_vfpo_title),
                value = vfpoTotal.toString(),
                style = DebugItemStyle(colorId)
            )
        }
    }

    private fun getNumberTunneledBuffersProcessed(): DebugItem {
        val counts = SonyMediaCodecVideoRenderer.NumberTunneledBuffersProcessed
        return DebugItem(
            type = DebugItemType.VALUE,
            title = getString(R.string.video_section_number_tunneled_buffers_processed),
            value = counts.toString()
        )
    }

    private fun getAudioSection(): MutableList<DebugItem> {
        val section = mutableListOf<DebugItem>()
        section += DebugItem(type = DebugItemType.HEADER, title = getString(R.string.audio_section_title))
        // With no audio format, the section holds only its header.
        val format = player.audioFormat
        if (format != null) {
            section += getAudioCodec(format)
            section += getAudioBitrate(format)
            section += getAudioAverageRenderRate()
            section += getAudioLanguage(format)
            section += getChannels(format)
        }
        return section
    }

    private fun getAudioCodec(format: Format): DebugItem {
        val codec = DebugDataProvider.instance.getAudioCodec(format)
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.audio_section_codec_title), value = codec)
    }

    private fun getAudioBitrate(format: Format): DebugItem {
        // Integer division by 1000 truncates, so 128000 gives "128 kbps" and 999 gives "0 kbps".
        val value = "${format.bitrate / 1000} kbps"
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.audio_section_bitrate_title), value = value)
    }

    private fun getAudioLanguage(format: Format): DebugItem {
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.audio_section_language), value = format.language
            ?: "N/A")
    }

    private fun getChannels(format: Format): DebugItem {
        // The comparison ignores case, so "DTSX" also matches DTSX_CODEC.
        val language = if (format.codecs.equals(DTSX_CODEC, true)) {
            // no channel count is shown for dtsx
            ""
        } else {
            format.channelCount.toString()
        }
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.audio_section_channels), value = language)
    }

    private fun getAudioAverageRenderRate(): DebugItem {
        val avg = DebugDataProvider.instance.getAverageAudioRenderRate()
        return DebugItem(
            type = DebugItemType.VALUE,
            title = getString(R.string.audio_section_avg_audio_render_rate),
            value = "$avg ms"
        )
    }

    private fun getDebugSection(): MutableList<DebugItem> {
        val section = mutableListOf<DebugItem>()
        section += DebugItem(type = DebugItemType.HEADER, title = getString(R.string.debug_section_title))
        val droppedBufferCounter = DroppedBufferCounter.instance
        // May be null; with a null value the dropped-buffers row shows the text "null", because
        // toString is called on the null result.
        val droppedBuffers: DecoderCounters? = player.videoDecoderCounters
        section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.debug_section_audio_underrun_count),
            value = droppedBufferCounter.getAudioUnderrunCount().toString())
        section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.debug_section_audio_issue_counter),
            value = DebugDataProvider.instance.getAudioPerformanceIssueCount().toString())
        section += DebugItem(
            type = DebugItemType.VALUE,
            title = getString(R.string.debug_section_dropped_buffers_title),
            value = droppedBuffers?.droppedBufferCount.toString()
        )
        section += DebugItem(
            type = DebugItemType.VALUE,
            title = getString(R.string.debug_section_blocked_bitrates),
            value = droppedBufferCounter.getBlockedBitrates()
        )
        section += DebugItem(
            type = DebugItemType.VALUE,
            title = getString(R.string.debug_section_advanced_blocked_bitrates),
            value = droppedBufferCounter.getAdvancedBlockedBitrates()
        )
        section += DebugItem(
            type = DebugItemType.VALUE,
            title = getString(R.string.debug_section_vfpo_blocked_bitrates),
            value = droppedBufferCounter.getVfpoBlockedBitrates()
        )
        section += DebugItem(
            type = DebugItemType.VALUE,
            title = getString(R.string.debug_section_recovery_in),
            value = droppedBufferCounter.getNextRecovery()
        )
        return section
    }

    private fun getStreamHealthSection(): MutableList<DebugItem> {
        val section = mutableListOf<DebugItem>()
        section += DebugItem(type = DebugItemType.HEADER, title = getString(R.string.stream_health_section_title), value = null)
        section += getTotalTimeBuffering()
        section += getAvailableBufferDuration()
        // The same video bitrate row as in the video section is repeated here.
        section += getVideoBitrate()
        section += getEstimatedBandwidth()
        section += getAverageBitrate()
        section += getSpeedTestBitrate()
        return section
    }

    private fun getTotalTimeBuffering(): DebugItem {
        // Runs once per refresh, so each call in the buffering state adds one to the running total
        // and writes a log line.
        if (player.playbackState == Player.STATE_BUFFERING) {
            Log.d("SonyDebug", "Buffering :: Estimated Bandwidth: ${DebugDataProvider.instance.availableBitrate} Mbps")
            totalTimeSpentBuffering++
        }
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.stream_health_total_time_buffering_title), value = "${totalTimeSpentBuffering}s")
    }

    private fun getAvailableBufferDuration(): DebugItem {
        val availableDurationSeconds = DebugDataProvider.instance.availableBufferDurationSeconds
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.stream_health_available_buffer_duration), value = "${availableDurationSeconds}s")
    }

    private fun getEstimatedBandwidth(): DebugItem {
        val bandwidth = DebugDataProvider.instance.availableBitrate
        return DebugItem(type = DebugItemType.VALUE, title = getString(R.string.stream_health_estimated_bandwidth_title), value = "${bandwidth} Mbps")
    }

    private fun getAnalyticsSection(): MutableList<DebugItem> {
        val section = mutableListOf<DebugItem>()
        section += DebugItem(type = DebugItemType.HEADER, title = getString(R.string.analytics_section_title))
        section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.analytics_section_uid_title), value = analyticsId ?: "N/A")
        return section
    }

    private fun getThermalStatusSection(): MutableList<DebugItem> {
        val section = mutableListOf<DebugItem>()
        section += DebugItem(type = DebugItemType.HEADER, title = getString(R.string.thermal_status_title))
        // Per-status counts are listed from most to least severe, and only from API 29 (Q); older
        // versions get a single availability row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.thermal_status_shutdown) + ":", value = getThermalStatusCountFor(6))
            section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.thermal_status_emergency) + ":", value = getThermalStatusCountFor(5))
            section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.thermal_status_critical) + ":", value = getThermalStatusCountFor(4))
            section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.thermal_status_severe) + ":", value = getThermalStatusCountFor(3))
            section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.thermal_status_moderate) + ":", value = getThermalStatusCountFor(2))
            section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.thermal_status_light) + ":", value = getThermalStatusCountFor(1))
            section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.thermal_status_none) + ":", value = getThermalStatusCountFor(0))
        } else {
            section += DebugItem(type = DebugItemType.VALUE, title = getString(R.string.thermal_api_availability), value = null)
        }
        return section
    }

    private fun getThermalStatusCountFor(thermalStatus: Int): String {
        return DebugDataProvider.instance.getThermalStatusCount(thermalStatus)
    }

    private fun updateDebugUi(): Job {
        // The loop runs on the main dispatcher, builds both lists, then hands them to the
        // adapters; cancellation takes effect at the delay or at the next isActive check.
        return coroutineScope.launch {
            while (isActive) {
                val infoDebugData = getInfoDebugItems()
                val extraDebugData = getExtraDebugItems()
                debugStatsAdapter.updateDebugData(infoDebugData)
                debugStatsExtraAdapter.updateDebugData(extraDebugData)
                timesRefreshed++
                delay(REFRESH_INTERVAL_MS)
            }
        }
    }

    /**
     * Has no effect when no replacement text was given, because then the URL is always shown; the
     * change appears on the next refresh.
     */
    fun toggleManifestUrlVisibitilty() {
        if (showManifestUrlText != null) {
            showManifestUrl = !showManifestUrl
        }
    }

    /**
     * Like the toggle, it acts only when replacement text exists, and it forces the replacement
     * text to be shown.
     */
    fun hideManifestUrl() {
        if (showManifestUrlText != null) {
            showManifestUrl = false
        }
    }
}
