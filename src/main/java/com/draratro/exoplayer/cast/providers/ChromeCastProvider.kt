package com.draratro.exoplayer.cast.providers

import android.content.Context
import android.util.Log
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.gson.Gson
import com.draratro.exoplayer.cast.CastPlayerEventListener
import com.draratro.exoplayer.cast.CastStateListener
import com.draratro.exoplayer.cast.Provider
import com.draratro.exoplayer.cast.SubtitleStyle
import com.draratro.exoplayer.cast.chromecast.ChangeAudioMessage
import com.draratro.exoplayer.cast.chromecast.ChangeSubtitleMessage
import com.draratro.exoplayer.cast.chromecast.ChromecastPlayerEventListener
import com.draratro.exoplayer.cast.chromecast.ChromecastStateListener
import com.draratro.exoplayer.cast.device.Device
import com.draratro.exoplayer.cast.discovery.ChromecastDiscoveryCallback
import com.draratro.exoplayer.cast.discovery.ChromecastDiscoveryInput
import com.draratro.exoplayer.cast.initialisation.ChromeCastInitialisationParameters
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ChromeCastProvider(private val context: Context) : Provider<ChromeCastInitialisationParameters, ChromecastDiscoveryInput> {

    companion object {
        const val TAG = "CAST-DISCOVERY"
        private const val NS_CHANGE_AUDIO = "urn:x-cast:com.draratro.cast"
        private const val DISCOVER_ITERATION_DELAY = 1_000L
    }

    private var initialised = false
    var castContext: CastContext? = null
    private var chromecastStateListener: ChromecastStateListener? = null
    private var chromecastDiscoveryCallback: ChromecastDiscoveryCallback? = null
    private var castPlayer: CastPlayer? = null
    private val chromecastPlayerEventListener = ChromecastPlayerEventListener()

    override fun initialise(initialisationParameters: ChromeCastInitialisationParameters) {
        // Context, state listener and CastPlayer are created once; later calls only re-check
        // whether controls should be attached.
        if(!initialised) {
            // Init chromecast context
            castContext = CastContext.getSharedInstance(initialisationParameters.context)

            // Add listener for chromecast states - update UI
            chromecastStateListener = ChromecastStateListener()
            castContext?.addCastStateListener(chromecastStateListener!!)

            val deviceInfo: DeviceInfo = CastPlayer.DEVICE_INFO

            // Init cast player
            castPlayer = CastPlayer(castContext!!)
            castPlayer!!.addListener(chromecastPlayerEventListener)

            initialised = true
        }

        // Attach the cast player to the controls if a cast device is already connected
        val chromecastState: Int? = castContext?.castState
        // Covers the case where a session survived from earlier, since no session-available
        // callback will fire for it.
        if (chromecastState == CastState.CONNECTED) {
            initialisationParameters.playerControls.player = castPlayer
        }
    }

    override fun destroy() {
        // Throws if destroy runs before initialise, because the state listener is asserted
        // non-null. The initialised flag is not reset, so initialise after destroy does not
        // recreate the released player.
        castContext?.removeCastStateListener(chromecastStateListener!!)
        castPlayer?.release()
    }

    override fun discoverDevices(params: ChromecastDiscoveryInput): Flow<MutableList<Device>> {
        return callbackFlow {
            val selector = MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(params.chromecastReceiverAppId))
                .build()

            // trySendBlocking bridges the callback into the flow; it blocks the calling thread if
            // the channel buffer is full rather than dropping a device list.
            chromecastDiscoveryCallback = ChromecastDiscoveryCallback { devices -> trySendBlocking(devices) }
            MediaRouter.getInstance(params.context).addCallback(
                selector, chromecastDiscoveryCallback!!,
                MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN
            )

            // Cancelling or closing the collector removes the MediaRouter callback. Note this uses
            // the provider's own context, not params.context used to register it.
            awaitClose { stopDiscovery(context) }
        }
    }

    /**
     * Safe to call repeatedly: the callback is cleared after removal, so a second call does
     * nothing.
     */
    override fun stopDiscovery(context: Context) {
        chromecastDiscoveryCallback?.let {
            val mediaRouter = MediaRouter.getInstance(context)
            mediaRouter.removeCallback(it)
            // Only one discovery callback is tracked; starting a second discovery overwrites the
            // reference and the earlier callback can no longer be removed here.
            chromecastDiscoveryCallback = null
        }
    }

    override fun connect(device: Device, mediaItem: MediaItem, playerControls: PlayerView, startPositionMs: Long,
                         audioLanguage: String, audioCodec: String, subtitleUrl: String?, subtitleLanguage: String?,
                         subtitleStyle: SubtitleStyle?, playWhenReady: Boolean) {
        val routeInfo: MediaRouter.RouteInfo? = device.chromecastRouteInfo
        // Selecting the route starts the session; media loading is deferred to
        // onCastSessionAvailable because messages and loads need a live session.
        if (routeInfo != null) {
            // Set listener to cast player
            castPlayer!!.setSessionAvailabilityListener(object : SessionAvailabilityListener {
                override fun onCastSessionAvailable() {
                    // Captured by the listener below so controls are attached only on the first
                    // STATE_READY; later buffering-to-ready transitions would otherwise re-run
                    // setPlayer and reset the timeout each time.
                    var chromecastPlayerViewSet = false
                    // This listener is added on every session-available callback and never
                    // removed, so repeated connects accumulate listeners on the same CastPlayer.
                    castPlayer?.addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
                            super.onPlaybackStateChanged(playbackState)
                            if (playbackState == Player.STATE_READY && !chromecastPlayerViewSet) {
                                chromecastPlayerViewSet = true
                                // Show our player controls
                                playerControls.setPlayer(castPlayer)
                                // A negative timeout keeps the controller visible instead of
                                // auto-hiding while casting.
                                playerControls.controllerShowTimeoutMs = -1
                            }
                        }
                    })

                    // Load media on the cast device
                    loadMedia(
                        mediaItem,
                        startPositionMs, // load the media item from the position where it left off
                        playerControls,
                        audioLanguage,
                        audioCodec,
                        subtitleUrl,
                        subtitleLanguage,
                        subtitleStyle,
                        playWhenReady
                    )
                }

                override fun onCastSessionUnavailable() {
                    Log.d("CAST", "onCastSessionUnavailable() playback position ${castPlayer?.currentPosition}")
                }
            })

            // Connect to the Chromecast
            MediaRouter.getInstance(context).selectRoute(routeInfo)
        } else {
            Log.e("CAST", "Unable to connect to Chromecast - unknown chromecastRouteInfo")
        }
    }

    override fun loadMedia(mediaItem: MediaItem, startPositionMs: Long, playerControls: PlayerView,
                           audioLanguage: String, audioCodec: String, subtitleUrl: String?,
                           subtitleLanguage: String?, subtitleStyle: SubtitleStyle?, playWhenReady: Boolean) {
        if (castPlayer != null) {
            Log.d("CAST", "Loading cast playback with audio language $audioLanguage and audioCodec $audioCodec")
            // Audio and subtitle messages are sent before setMediaItem so the receiver already has
            // the selections when the item loads; both silently log and skip if no cast session
            // exists yet.
            changeAudioTrack(audioLanguage, audioCodec)
            changeSubtitle(subtitleUrl, subtitleLanguage, subtitleStyle)
            castPlayer!!.setMediaItem(mediaItem, startPositionMs)
            castPlayer!!.prepare()
            castPlayer!!.playWhenReady = playWhenReady
            Log.d("CAST", "Loaded playback at position $startPositionMs")
        } else {
            Log.e("CAST", "Unable to start Chromecast playback. MediaItem or PlayerControls are null!")
        }
    }

    /**
     * The position is read before the route is unselected and the player stopped, so the returned
     * value is the playback position at disconnect; 0 if no player exists.
     */
    override fun disconnect(): Long {
        val currentPosition = castPlayer?.currentPosition ?: 0
        // Disconnect from the Chromecast
        MediaRouter.getInstance(context).unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED)
        // Stop the cast player
        castPlayer?.stop()

        // Return the currentPosition
        return currentPosition
    }

    override fun addCastStateListener(castStateListener: CastStateListener) {
        if (chromecastStateListener != null) {
            // Listeners can only be added after initialise has created the state listener; earlier
            // calls are logged and dropped.
            chromecastStateListener!!.addCastStateListener(castStateListener)
        } else {
            Log.e("CAST", "Unable to add Chromecast state listener - chromecastStateListener is null! Init first?")
        }
    }

    override fun addCastPlayerEventListener(castPlayerEventListener: CastPlayerEventListener) {
        chromecastPlayerEventListener.addCastPlayerEventListener(castPlayerEventListener)
    }

    override fun play() {
        castPlayer?.play()
    }

    override fun pause() {
        castPlayer?.pause()
    }

    /**
     * Rewinds playback to "secondsToRewind" seconds prior to "currentPosition"
     * or to 0 if this is <= 0
     * @param secondsToRewind Amount of seconds to rewind playback by
     */
    override fun rewind(secondsToRewind: Int) {
        val currentPosition = castPlayer?.currentPosition ?: 0
        // Rewind arithmetic is in milliseconds: at 45000 ms with secondsToRewind 10 the target is
        // 45000 - 10000 = 35000 ms. The seconds-to-ms product is an Int, so values above about 2.1
        // million seconds overflow before being widened for the subtraction.
        val rewindPositionMs = currentPosition - (secondsToRewind * 1000)
        // A target of exactly 0 or below falls through to the branch below, so the player never
        // seeks to a negative position.
        if (rewindPositionMs > 0) {
            castPlayer?.seekTo(rewindPositionMs)
        } else if(currentPosition > 0) {
            castPlayer?.seekTo(0)
        }
    }

    override fun getPlaybackPosition(): Long {
        return castPlayer?.currentPosition ?: 0
    }

    /**
     * Change audio language and codec of currently casted playback
     * To be called once playback is connected to the cast device so that language is changed
     * This is done via a custom message on the CAST channel
     *
     * @param audioLanguage Code for the desired audio language
     * @param audioCodec Codec for the set audio language
     */
    override fun changeAudioTrack(audioLanguage: String, audioCodec: String) {
        val castSession: CastSession? = castContext?.sessionManager?.currentCastSession
            if (castSession != null) {
            val changeAudioMessage = ChangeAudioMessage(audioLanguage, audioCodec)
            val messageJSON = Gson().toJson(changeAudioMessage)
            Log.d("CAST", "Sending change audio message $messageJSON")
            castSession.sendMessage(NS_CHANGE_AUDIO, messageJSON)
        } else {
            Log.e("CAST", "Unable to change audio track. Current Cast Session is null!")
        }
    }

    /**
     * Changes subtitle track language and url of currently casted playback
     * When changed, will also use the style provided in the SubtitleStyle object.
     * If any of the arguments is null, subtitles are turned off.
     * To be called once playback is connected to the cast device so that subs are changed
     * This is done via a custom message on the CAST channel
     *
     * @param subtitleUrl URL of the subtitle track
     * @param subtitleLanguage Language of the subtitle track
     */
    override fun changeSubtitle(subtitleUrl: String?, subtitleLanguage: String?, subtitleStyle: SubtitleStyle?) {
        val castSession: CastSession? = castContext?.sessionManager?.currentCastSession
        if (castSession != null) {
            // All three values must be present to send a styled track; any single null produces
            // the "off" message, so a URL without a style turns subtitles off.
            val changeSubtitleMessage = if (subtitleUrl != null && subtitleLanguage != null && subtitleStyle != null) {
                ChangeSubtitleMessage(subtitleUrl, subtitleLanguage, subtitleStyle = subtitleStyle)
            } else {
                ChangeSubtitleMessage("off")
            }
            val messageJSON = Gson().toJson(changeSubtitleMessage)
            Log.d("CAST", "Sending change subtitle message $messageJSON")
            // Subtitle changes reuse the same custom namespace as audio changes; the receiver
            // tells them apart by message content, not channel.
            castSession.sendMessage(NS_CHANGE_AUDIO, messageJSON)
        } else {
            Log.e("CAST", "Unable to change subtitle. Current Cast Session is null!")
        }
    }

    override fun getPlayWhenReady(): Boolean {
        // Reports false when no cast player exists rather than failing.
        return castPlayer?.playWhenReady ?: false
    }
}
