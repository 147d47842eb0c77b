/*
 * Routes casting commands to a Chromecast provider, based on the device type that its own
 * cast-state listener records. initialise registers that listener. On every state change it stores
 * the latest state, and on CONNECTED it also stores the device type. Playback, disconnect, audio,
 * subtitle and load calls switch on the stored type, so any type other than CHROMECAST gets a
 * no-op, zero or false. Subtitle choices are cached here and passed along with every connect and
 * loadMedia call, so a new session picks up the last selection.
 */
package com.draratro.exoplayer.cast

import android.content.Context
import android.util.Log
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.draratro.exoplayer.cast.CastUtil.Companion.TAG
import com.draratro.exoplayer.cast.device.Device
import com.draratro.exoplayer.cast.device.DeviceType
import com.draratro.exoplayer.cast.discovery.ChromecastDiscoveryInput
import com.draratro.exoplayer.cast.discovery.OnDeviceDiscoveryUpdate
import com.draratro.exoplayer.cast.initialisation.ChromeCastInitialisationParameters
import com.draratro.exoplayer.cast.providers.ChromeCastProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Class that is the entry point to the Cast library.
 *
 * when the class is created it initialises its own instance of  the Chromecast
 * provider
 *
 * On calling [initialise] the Chromecast provider is initialised and the internal
 * CastStateListener is added.
 *
 * [discoverDevices] initiates device discovery.
 *
 * [connect] will attempt to cast with the device passed in.
 */
class Cast(private val context: Context) {

    //used to launch the coroutines
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * The one provider every Chromecast call is delegated to; it is built at construction, but its
     * setup happens only in initialise.
     */
    private val chromecastProvider = ChromeCastProvider(context)


    /**
     * Set only when a CONNECTED state arrives; other states leave the last connected type in
     * place, so commands keep going to that provider.
     */
    private var currentConnectedDeviceType: DeviceType = DeviceType.UNKNOWN

    /**
     * Public and writable from outside; it starts as NOT_CONNECTED and is overwritten by every
     * state the internal listener receives.
     */
    var currentCastState: CastState = CastState.NOT_CONNECTED

    private val internalCastStateListener = object : CastStateListener {
        override fun onCastStateChanged(state: CastState, deviceType: DeviceType) {
            when (state) {
                // Non-CONNECTED states fall through without touching the stored device type.
                CastState.CONNECTED -> currentConnectedDeviceType = deviceType
                else -> {
                }
            }
            // Assigned after the type update, so any reader that sees CONNECTED also sees the
            // matching device type.
            currentCastState = state
        }
    }

    /**
     * Holds the collection started by the latest discoverDevices call; the jobs started by
     * loadMedia are not kept.
     */
    private var currentJob: Job? = null

    /**
     * Last values from changeSubtitle, null until it is first called; connect and loadMedia
     * forward them whether or not a device is connected.
     */
    private var currentSubtitleUrl: String? = null
    private var currentSubtitleLanguage: String? = null
    private var currentSubtitleStyle: SubtitleStyle? = null


    fun initialise(playerView: PlayerView) {
        chromecastProvider.initialise(
            ChromeCastInitialisationParameters(context, playerView)
        )
        // Without this registration, currentCastState and currentConnectedDeviceType never change,
        // and every playback command stays a no-op.
        addCastStateListener(internalCastStateListener)
    }

    fun discoverDevices(
        onDeviceDiscoveryUpdate: OnDeviceDiscoveryUpdate,
        chromeCastReceiverAppId: String
    ) {
        Log.d(TAG, "Starting discoverDevices")
        // Runs on the main dispatcher; each call cancels the previous collection before starting
        // a new one.
        currentJob?.cancel()
        // Each emitted device list goes straight to the callback on the main dispatcher; the
        // collection lasts until the next discoverDevices call cancels it.
        currentJob = coroutineScope.launch {
            //collect the device list updates from the provider
            chromecastProvider.discoverDevices(
                ChromecastDiscoveryInput(context, chromeCastReceiverAppId)
            ).collect { devices ->
                Log.d(TAG, "Discover Devices update $devices")
                onDeviceDiscoveryUpdate.deviceDiscoveryUpdate(devices)
            }
        }
    }

    fun connect(
        device: Device,
        mediaItem: MediaItem,
        playerControls: PlayerView,
        startPositionMs: Long = 0,
        audioLanguage: String,
        audioCodec: String,
        playWhenReady: Boolean
    ) {
        // Switches on the passed device's own type rather than the stored connected type, because
        // no CONNECTED state exists yet at this point.
        when (device.getDeviceType()) {
            DeviceType.CHROMECAST -> {
                chromecastProvider.connect(
                    device = device,
                    mediaItem = mediaItem,
                    playerControls = playerControls,
                    startPositionMs = startPositionMs,
                    audioLanguage = audioLanguage,
                    audioCodec = audioCodec,
                    subtitleUrl = currentSubtitleUrl,
                    subtitleLanguage = currentSubtitleLanguage,
                    subtitleStyle = currentSubtitleStyle,
                    playWhenReady = playWhenReady
                )
            }
            // Only UNKNOWN is logged; LG and SAMSUNG fall into the silent else branch.
            DeviceType.UNKNOWN -> {
                Log.e(TAG, "Attempted to connect to unknown device type ${device.getDeviceType()}")
            }
            else -> {
            }
        }
    }

    fun disconnect(): Long {
        // This when is an expression over the enum, so it must list every DeviceType; adding a
        // type forces a change here and in getPlayWhenReady and getPlaybackPosition.
        return when (currentConnectedDeviceType) {
            DeviceType.CHROMECAST -> chromecastProvider.disconnect()
            DeviceType.LG -> 0
            DeviceType.SAMSUNG -> 0
            DeviceType.UNKNOWN -> 0
        }
    }

    /**
     * play, pause and rewind act only while the stored type is CHROMECAST; otherwise they do
     * nothing.
     */
    fun play() {
        when (currentConnectedDeviceType) {
            DeviceType.CHROMECAST -> chromecastProvider.play()
            else -> {
            }
        }
    }

    fun pause() {
        when (currentConnectedDeviceType) {
            DeviceType.CHROMECAST -> chromecastProvider.pause()
            else -> {
            }
        }
    }

    fun rewind(secondsToRewind: Int) {
        when (currentConnectedDeviceType) {
            // secondsToRewind is passed to the provider unchanged.
            DeviceType.CHROMECAST -> chromecastProvider.rewind(secondsToRewind)
            else -> {
            }
        }
    }

    fun getPlayWhenReady(): Boolean {
        return when (currentConnectedDeviceType) {
            DeviceType.CHROMECAST -> chromecastProvider.getPlayWhenReady()
            DeviceType.LG -> false
            DeviceType.SAMSUNG -> false
            DeviceType.UNKNOWN -> false
        }
    }

    fun getPlaybackPosition(): Long {
        return when (currentConnectedDeviceType) {
            DeviceType.CHROMECAST -> chromecastProvider.getPlaybackPosition()
            DeviceType.LG -> 0
            DeviceType.SAMSUNG -> 0
            DeviceType.UNKNOWN -> 0
        }
    }

    fun changeAudioTrack(audioLanguage: String, audioCodec: String) {
        Log.d(
            TAG,
            "Cast changeAudioTrack() audioLanguage = $audioLanguage audioCodec = $audioCodec"
        )
        when (currentConnectedDeviceType) {
            DeviceType.CHROMECAST -> chromecastProvider.changeAudioTrack(audioLanguage, audioCodec)
            else -> {
            }
        }
    }

    fun changeSubtitle(
        subtitleUrl: String?,
        subtitleLanguage: String?,
        subtitleStyle: SubtitleStyle?
    ) {
        Log.d(
            TAG,
            "Cast changeSubtitle() subtitleUrl = $subtitleUrl subtitleLanguage = $subtitleLanguage"
        )
        // Cached before the connection check, so a choice made while not connected still reaches
        // the next connect or loadMedia.
        currentSubtitleUrl = subtitleUrl
        currentSubtitleLanguage = subtitleLanguage
        currentSubtitleStyle = subtitleStyle
        // Pushed to the provider only while the last reported state is CONNECTED.
        if (currentCastState == CastState.CONNECTED) {
            when (currentConnectedDeviceType) {
                DeviceType.CHROMECAST -> chromecastProvider.changeSubtitle(
                    subtitleUrl,
                    subtitleLanguage,
                    subtitleStyle
                )
                else -> {
                }
            }
        }
    }

    fun loadMedia(
        mediaItem: MediaItem,
        startPositionMs: Long,
        playerControls: PlayerView,
        audioLanguage: String,
        audioCodec: String,
        playWhenReady: Boolean
    ) {
        // The job is not kept, so discoverDevices never cancels it; the subtitle fields are read
        // when the coroutine runs, so a changeSubtitle call made in between is included.
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                Log.d(TAG, "Cast loadMedia() url = ${mediaItem.playbackProperties?.uri?.toString()}")
                when (currentConnectedDeviceType) {
                    DeviceType.CHROMECAST -> chromecastProvider.loadMedia(
                        mediaItem = mediaItem,
                        startPositionMs = startPositionMs,
                        playerControls = playerControls,
                        audioLanguage = audioLanguage,
                        audioCodec = audioCodec,
                        subtitleUrl = currentSubtitleUrl,
                        subtitleLanguage = currentSubtitleLanguage,
                        subtitleStyle = currentSubtitleStyle,
                        playWhenReady = playWhenReady
                    )
                    else -> {
                    }
                }
            }
        }
    }


    /**
     * Forwards to the provider, the same path initialise uses for the internal listener.
     */
    fun addCastStateListener(castStateListener: CastStateListener) {
        chromecastProvider.addCastStateListener(castStateListener)
    }

    fun addCastPlayerEventListener(castPlayerEventListener: CastPlayerEventListener) {
        chromecastProvider.addCastPlayerEventListener(castPlayerEventListener)
    }


}
