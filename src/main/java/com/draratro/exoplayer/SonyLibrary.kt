/*
 * Sets up a shared playback support layer around an ExoPlayer instance and builds media sources
 * for it. Construction creates one process-wide Koin application and replaces several global
 * singletons, so each new instance rebinds those helpers to its own player and context.
 * onTrackSelection refreshes the DRM key ids in SonyKeyHolder and records the selected audio
 * language and codec. When a monitor registered through enableAudioPerformanceMonitoring reports
 * an audio problem, those recorded values drive a fallback. The media source builders pick a DASH,
 * HLS or progressive source from each item's URI, dropping items they cannot handle.
 */
package com.draratro.exoplayer

import android.content.Context
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.util.Log
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.draratro.exoplayer.audio.AudioFallbackListener
import com.draratro.exoplayer.debug.DebugDataProvider
import com.draratro.exoplayer.debug.PlayerStateTimes
import com.draratro.exoplayer.di.libraryModule
import com.draratro.exoplayer.drm.SonyDrmUtil
import com.draratro.exoplayer.drm.SonyKeyHolder
import com.draratro.exoplayer.feature.audio.AudioFallback
import com.draratro.exoplayer.feature.audio.AudioPerformanceFallback
import com.draratro.exoplayer.feature.audio.AudioPerformanceMonitor
import com.draratro.exoplayer.feature.audio.AudioPerformanceMonitorListener
import com.draratro.exoplayer.feature.thermal.ThermalRecorder
import com.draratro.exoplayer.reporting.PlayerReporting
import com.draratro.exoplayer.speedtest.DownloadSpeedTestResult
import com.draratro.exoplayer.trackselection.SonyTrackSelector
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

/**
 * Main interface from accessing all the library components
 */
class SonyLibrary(
    player: SimpleExoPlayer,
    context: Context
) {

    companion object {
        const val TAG = "SonyLibrary"

        /**
         * Every HEVC decoder is considered; one that supports UHD is preferred, otherwise the first
         * HEVC decoder is checked.
         */
        fun is4kContentSupported() : Boolean {
            // Decoder choice example: with two HEVC decoders, one capped at 1920x1080 and one
            // accepting 3840x2160, the second is picked and the result is true. If neither accepts
            // UHD, the first is picked, the size check fails and the device name decides.
            val codecInfoSet = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos

            // Only decoders count, and the MIME match ignores case, so an encoder that lists HEVC
            // never makes the device look UHD capable.
            val hevcDecoders = codecInfoSet.filter { info ->
                !info.isEncoder && info.supportedTypes.any { it.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, true) }
            }
            val hevcCodecInfo = hevcDecoders.firstOrNull {
                it.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC).videoCapabilities.isSizeSupported(UHD_WIDTH, UHD_HEIGHT)
            } ?: hevcDecoders.firstOrNull()
            var uhdIsSupported = false
            if (hevcCodecInfo != null) {
                // The chosen codec is a decoder that lists the HEVC mime type, so its
                // capabilities for that type are available.
                val videoCapabilities = hevcCodecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC).videoCapabilities
                val maxWidth: Int = videoCapabilities.supportedWidths.upper
                val maxHeight: Int = videoCapabilities.supportedHeights.upper
                uhdIsSupported = videoCapabilities.isSizeSupported(UHD_WIDTH, UHD_HEIGHT)

                Log.d(TAG, "Max supported width for HEVC: $maxWidth")
                Log.d(TAG, "Max supported height for HEVC: $maxHeight")
                Log.d(TAG, "videoCapabilities.isSizeSupported($UHD_WIDTH, $UHD_HEIGHT) ? $uhdIsSupported")
            }
            else {
                Log.d(TAG, "No HEVC codec found")
            }

            // A device whose Build.DEVICE is, for example, "box4K" still returns true even when no
            // decoder reports UHD, because the match ignores case.
            if (!uhdIsSupported) {
                //If it's not supported then check just in case the device name has 4K in it
                Log.d(TAG, "Codec Info indicates UHD not supported - checking device name")
                Log.d(TAG, "Device Name: ${Build.DEVICE}")
                uhdIsSupported = Build.DEVICE.contains("4k", true)
            }

            Log.d(TAG, "Final result. UHD Content Supported? $uhdIsSupported")
            return uhdIsSupported
        }

        /**
         * Gathers every codec, encoders included, into one map each and logs them as JSON. Alias,
         * vendor, canonical name and acceleration flags are added only on API 29 and above, where
         * those getters exist.
         */
        private fun printCodecInfo() {
            val codecInfoSet = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
            val codecInfoList = mutableListOf<Map<String, Any>>()

            Log.d(TAG, "Build Device: ${Build.DEVICE}")

            codecInfoSet.forEach { codecInfo ->
                codecInfoList.add(buildMap {
                    put("Name", codecInfo.name)
                    put("IsEncoder", codecInfo.isEncoder)
                    put("SupportedTypes", codecInfo.supportedTypes.toList())

                    if (Build.VERSION.SDK_INT >= 29) {
                        put("isAlias", codecInfo.isAlias.toString())
                        put("isVendor", codecInfo.isVendor)
                        put("canonicalName", codecInfo.canonicalName)
                        put("isHardwareAccelerated", codecInfo.isHardwareAccelerated)
                        put("isSoftwareOnly", codecInfo.isSoftwareOnly)
                    }
                })
            }

            codecInfoList.forEach {
                Log.d(TAG, Gson().toJson(it))
            }
        }

        const val UHD_WIDTH = 3840
        const val UHD_HEIGHT = 2160
    }

    /**
     * Holds the Koin application for the whole process. init fills it only while it is null, so
     * later instances reuse the application built with the first instance's context.
     */
    object SonyKoinContext {
        var koinApp : KoinApplication? = null
    }

    private var audioPerformanceMonitor: AudioPerformanceMonitor? = null
    private var sonyTrackSelector: SonyTrackSelector? = null
    private var currentAudioLanguage: String? = null
    private var currentAudioCodec: String? = null
    private var audioFallbacks: List<AudioFallback> = emptyList()
    private var audioFallbackListener: AudioFallbackListener? = null

    /**
     * Each construction overwrites the AudioPerformanceFallback, ThermalRecorder,
     * DebugDataProvider and PlayerStateTimes instances. Whatever reads them afterwards sees the
     * newest player and context, and thermal recording is started again.
     */
    init {
        Log.d(TAG, "Creating Sony Library")
        if (SonyKoinContext.koinApp == null) {
            SonyKoinContext.koinApp = koinApplication {
                androidLogger(Level.NONE)
                androidContext(context)
                modules(libraryModule)
            }
        }

        AudioPerformanceFallback.instance = AudioPerformanceFallback()

        ThermalRecorder.instance = ThermalRecorder()
        ThermalRecorder.instance.startThermalRecording(context)

        DebugDataProvider.instance = DebugDataProvider(player)
        PlayerStateTimes.instance = PlayerStateTimes(player)

        //Initiate existing speed test info into DownloadSpeedTestResult object
        DownloadSpeedTestResult(context).loadLatestResult()
    }

    /**
     * Stores the fallback configuration and registers the listener only when a monitor is given.
     * With a null monitor no issue is ever reported here, and forceAudioStutter does nothing.
     */
    fun enableAudioPerformanceMonitoring(audioFallbacks: List<AudioFallback>, sonyTrackSelector: SonyTrackSelector, audioPerformanceMonitor: AudioPerformanceMonitor? =null, audioFallbackListener: AudioFallbackListener? = null) {
        this.audioFallbacks = audioFallbacks
        this.sonyTrackSelector = sonyTrackSelector
        this.audioFallbackListener = audioFallbackListener
        this.audioPerformanceMonitor = audioPerformanceMonitor

        audioPerformanceMonitor?.audioPerformanceMonitorListener(audioPerformanceMonitorListener)
    }

    fun forceAudioStutter() {
        audioPerformanceMonitor?.forceStutter()
    }

    fun onTrackSelection(tracks: Tracks) {
        // Key ids are rebuilt from every track in every group, selected or not, while holding the
        // shared lock. Clearing and refilling under the lock means other users of the lock only
        // ever see the old set or the full new one.
        synchronized(SonyKeyHolder.lock) {
            Log.d("SonyDrmSessionReqHandl", "About to update keys")
            SonyKeyHolder.clear()
            for (group in tracks.groups) {
                for (index in 0 until group.length) {
                    val format = group.getTrackFormat(index)
                    format.drmInitData?.also {
                        val keyId = SonyDrmUtil.getKeyId(it)
                        Log.i(TAG, "DRM KeyId: $keyId")
                        SonyKeyHolder.addKeyId(keyId)
                    }
                }
            }
            Log.d("SonyDrmSessionReqHandl", "Finishing updating keys")
        }

        //Inspect the track selection for audio language and codec
        for (group in tracks.groups) {
            // Only selected tracks whose container or sample MIME type contains "audio", such as
            // "audio/mp4a-latm", update the language and codec. If several selected audio tracks
            // appear, the last one wins. Each match resets the monitor, so problems counted before
            // the switch are dropped.
            for (index in 0 until group.length) {
                if (group.isTrackSelected(index)) {
                    group.getTrackFormat(index).apply {
                        //Is this an audio format?
                        if ((containerMimeType?.contains("audio") == true) || (sampleMimeType?.contains("audio") == true)) {
                            Log.d(TAG, "Detected we are playing language $language")
                            currentAudioLanguage = language
                            Log.d(TAG, "Detected we are playing codec $codecs")
                            currentAudioCodec = codecs
                            audioPerformanceMonitor?.reset()
                        }
                    }
                }
            }
        }
    }

    /**
     * This property is initialized after the init block, by declaration order. That is still early
     * enough, because it is only read in enableAudioPerformanceMonitoring, which runs on a
     * constructed object.
     */
    private val audioPerformanceMonitorListener = object : AudioPerformanceMonitorListener {
        override fun audioPerformanceIssueDetected() {
            Log.d(TAG, "Detected Audio Performance Issue")
            // Local copies give one consistent snapshot, even if onTrackSelection changes the
            // fields while this callback runs.
            val currentAudioCodec = currentAudioCodec
            val currentAudioLanguage = currentAudioLanguage

            //verify valid codec
            if (currentAudioCodec.isNullOrBlank()) {
                Log.e(TAG, "Unable to fallback. Current Audio Codec is null or blank! $currentAudioCodec")
                return
            }

            //verify valid language
            if (currentAudioLanguage.isNullOrBlank()) {
                Log.e(TAG, "Unable to fallback. Current Audio Language is null or blank! $currentAudioLanguage")
                return
            }

            //attempt fallback
            val audioFallback = AudioPerformanceFallback.instance.fallback(currentAudioCodec!!, currentAudioLanguage!!, audioFallbacks, sonyTrackSelector!!)
            if (audioFallback.successful) {
                Log.d(TAG, "Successfully fallback audio")
            }
            else {
                Log.e(TAG, "Unable to fallback audio")
            }

            audioFallbackListener?.onFallback(audioFallback)
        }
    }

    //
    //Logic for creating the exo player media sources from media items
    //

    private fun createDataSourceFactory(headers: Map<String, String>, okHttpClient: OkHttpClient, sonyReporting: PlayerReporting? = null, userAgent : String) : DataSource.Factory {
        // apply changes the same factory in place, so the reassignments keep one object. A blank
        // user agent leaves the factory's default. The headers become default request properties
        // sent with every request the factory's data sources make.
        var factory = DefaultHttpDataSource.Factory()

        if (userAgent.isNotBlank()) {
            factory = factory.apply {
                setUserAgent(userAgent)
            }
        }

        sonyReporting?.also {
            factory = factory.apply {
                setTransferListener(it)
            }
        }

        factory.setDefaultRequestProperties(headers)

        return factory
    }

    /**
     * Returns null when the item has no playback URI or its inferred type is unsupported, and logs
     * the reason. Only the DASH branch receives the DRM session manager provider; HLS and
     * progressive sources are built without it here.
     */
    fun createMediaSource(mediaItem: MediaItem, drmSessionManagerProvider: DrmSessionManagerProvider, headers: Map<String, String>, okHttpClient: OkHttpClient, sonyReporting: PlayerReporting? = null, userAgent : String) : MediaSource? {
        val dataSourceFactory = createDataSourceFactory(headers, okHttpClient, sonyReporting, userAgent)

        val uri = mediaItem.playbackProperties?.uri
        var mediaSource: MediaSource? = null

        if (uri != null) {
            // The type is inferred from the URI, e.g. a ".mpd" path gives DASH and ".m3u8" gives
            // HLS. A type with no branch, such as SmoothStreaming, falls to null.
            val contentType = Util.inferContentType(uri)

            mediaSource = when(contentType) {
                C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory)
                    .setDrmSessionManagerProvider(drmSessionManagerProvider)
                    .createMediaSource(mediaItem)
                C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                else -> null
            }

            if (mediaSource == null) {
                Log.e(TAG, "Unable to create Media Source - Unknown content type $contentType")
            }
        } else {
            Log.e(TAG, "Unable to create Media Source - Unknown playbackUri $uri")
        }

        return mediaSource
    }

    /**
     * Items that yield no source are skipped, so the result can be shorter than the input and
     * indices need not line up with mediaItems.
     */
    fun createMediaSources(mediaItems: List<MediaItem>, drmSessionManagerProvider: DrmSessionManagerProvider, headers: Map<String, String>, okHttpClient: OkHttpClient, sonyReporting: PlayerReporting? = null, userAgent: String) : List<MediaSource> {
        val mediaSources = mutableListOf<MediaSource>()
        mediaItems.forEach {
            val mediaSource = createMediaSource(it, drmSessionManagerProvider, headers, okHttpClient, sonyReporting, userAgent)
            if (mediaSource != null) mediaSources.add(mediaSource)
        }
        return mediaSources
    }

    fun createConcatenatedMediaSource(mediaItems: List<MediaItem>, context: Context, drmSessionManagerProvider: DrmSessionManagerProvider, headers: Map<String, String>, okHttpClient: OkHttpClient, sonyReporting: PlayerReporting? = null, userAgent: String) : MediaSource? {
        val mediaSources = createMediaSources(mediaItems, drmSessionManagerProvider, headers, okHttpClient, sonyReporting, userAgent)
        // Two or more sources are wrapped atomically, so the player treats them as one item for
        // seeking, shuffling and repeating. A single source is returned unwrapped, and an empty
        // list gives null.
        return if (mediaSources.size > 1) ConcatenatingMediaSource(true, *mediaSources.toTypedArray())
        else if (mediaSources.size == 1) mediaSources[0]
        else null
    }

    /**
     * Any decoder listing HEVC, at any resolution, makes this true, so it can return true where
     * is4kContentSupported returns false.
     */
    fun isH265Supported(): Boolean {
        val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        for (codecInfo in mediaCodecList.codecInfos) {
            if (codecInfo.isEncoder) continue
            for (type in codecInfo.supportedTypes) {
                if (type.equals("video/hevc", ignoreCase = true)) {
                    //Found decoder for H265
                    return true
                }
            }
        }
        //No decoder for H265
        return false
    }

    /**
     * Returns a fixed string rather than reading the version from the linked library.
     */
    fun getExoPlayerVersion(): String {
        return "2.19.1"
    }

    /**
     * Also a fixed string, and it must be changed by hand whenever the SDK version changes.
     */
    fun getSDKVersion(): String {
        return "2.10.1-BX-79-v2"
    }
}
