/*
 * Translates ExoPlayer state callbacks into calls on registered CastPlayerEventListener objects
 * and logs each state. A canEnd flag, set on reaching STATE_READY, lets a later STATE_IDLE be
 * reported as an end when the current cast session's remote media client says playback finished.
 * Any other idle is reported as idle. Player errors are only logged. Listeners sit in a plain list
 * and are called in the order they were added, so one added twice is called twice.
 */
package com.draratro.exoplayer.cast.chromecast

import android.util.Log
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.draratro.exoplayer.cast.CastPlayerEventListener

class ChromecastPlayerEventListener : Player.Listener {
    private val castPlayerEventListeners = ArrayList<CastPlayerEventListener>()
    /**
     * True once playback has been ready. It is cleared only when an idle is confirmed as finished,
     * so that path reports an end at most once until the next STATE_READY.
     */
    private var canEnd = false

    fun addCastPlayerEventListener(castPlayerEventListener: CastPlayerEventListener) {
        castPlayerEventListeners.add(castPlayerEventListener)
    }

    /**
     * playWhenReady is used only for logging; the branch depends on playbackState alone.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                Log.d(TAG, "onPlayerStateChanged playWhenReady = $playWhenReady playbackState = STATE_IDLE")

                if (canEnd) {
                    val castContext = CastContext.getSharedInstance()
                    // A null anywhere along this chain makes remoteMediaClient null, so the
                    // comparison below fails and idle is reported instead of end.
                    val remoteMediaClient: RemoteMediaClient? = castContext?.sessionManager?.currentCastSession?.remoteMediaClient

                    if (remoteMediaClient?.idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                        canEnd = false

                        castPlayerEventListeners.forEach {
                            it.onCastPlayerEnd()
                        }
                    } else {
                        castPlayerEventListeners.forEach {
                            it.onCastPlayerIdle()
                        }
                    }
                } else {
                    castPlayerEventListeners.forEach {
                        it.onCastPlayerIdle()
                    }
                }
            }
            Player.STATE_BUFFERING -> {
                Log.d(TAG, "onPlayerStateChanged playWhenReady = $playWhenReady playbackState = STATE_BUFFERING")

                castPlayerEventListeners.forEach {
                    it.onCastPlayerBuffering()
                }
            }
            Player.STATE_READY -> {
                Log.d(TAG, "onPlayerStateChanged playWhenReady = $playWhenReady playbackState = STATE_READY")

                canEnd = true

                castPlayerEventListeners.forEach {
                    it.onCastPlayerReady()
                }
            }
            // Reports the end directly, without checking or clearing canEnd.
            Player.STATE_ENDED    -> {
                Log.d(TAG, "onPlayerStateChanged playWhenReady = $playWhenReady playbackState = STATE_ENDED")

                castPlayerEventListeners.forEach {
                    it.onCastPlayerEnd()
                }
            }
            else                  -> {
                Log.d(TAG, "onPlayerStateChanged playWhenReady = $playWhenReady playbackState = UNKNOWN")
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)

        Log.e(TAG, "Cast onPlayerError()", error)
    }

    companion object {
        private const val TAG = "CAST"
    }
}
