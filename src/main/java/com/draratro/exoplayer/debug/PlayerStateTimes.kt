/*
 * Accumulates how long the given player has spent playing, paused and buffering, using a listener
 * that is registered when the object is built. The playback-state callback adds each buffering
 * span to a millisecond counter when the state leaves BUFFERING. While READY, it opens a play span
 * or a pause span depending on playWhenReady, and closes the other span by adding its length to
 * that span's total. onPlayWhenReadyChanged sends play/pause toggles that happen while READY back
 * through the same READY branch. The getters return only closed spans, so time in a span that is
 * still open is not included.
 */
package com.draratro.exoplayer.debug

import android.os.SystemClock
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class PlayerStateTimes(private val player: SimpleExoPlayer) {

    /**
     * Totals of completed play and pause spans, in milliseconds measured on
     * SystemClock.elapsedRealtime.
     */
    private var totalPlayedTime: Long = 0L
    private var totalPausedTime: Long = 0L
    /**
     * Buffering total in milliseconds, measured with the wall clock and narrowed to Int for each
     * span.
     */
    private var bufferingTime = 0
    private var startedBufferingAt: Long = 0L
    /**
     * Marks an open buffering span, so that the next state other than BUFFERING closes it.
     */
    private var startedBuffering = false
    /**
     * Zero means no span is open; each start value is set on entering a span and reset to zero
     * once its length is added, e.g. play at 10000 then pause at 13500 adds 3500 to
     * totalPlayedTime.
     */
    private var playStartTime: Long = 0
    private var pauseStartTime: Long = 0

    /**
     * Shared reference that can be set from outside; nothing in this class assigns it.
     */
    companion object {
        lateinit var instance: PlayerStateTimes
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            if (playbackState == Player.STATE_BUFFERING) {
                startedBufferingAt = System.currentTimeMillis()
                startedBuffering = true
            } else if (startedBuffering) {
                // Buffering from 1000 to 1800 ms adds 800.
                bufferingTime += (System.currentTimeMillis() - startedBufferingAt).toInt()
                startedBuffering = false
            }

            when (playbackState) {
                Player.STATE_IDLE -> {
                }
                Player.STATE_BUFFERING -> {
                }
                Player.STATE_READY -> {
                    // A playWhenReady change while already READY is routed here through
                    // onPlayWhenReadyChanged.
                    if (player.playWhenReady) {
                        playStartTime = SystemClock.elapsedRealtime()
                        if (pauseStartTime != 0L) {
                            val pauseDuration = SystemClock.elapsedRealtime() - pauseStartTime
                            totalPausedTime += pauseDuration
                            pauseStartTime = 0
                        }
                    } else {
                        pauseStartTime = SystemClock.elapsedRealtime()

                        // If play never started, playStartTime is still 0 and nothing is added.
                        if (playStartTime != 0L) {
                            val duration = SystemClock.elapsedRealtime() - playStartTime
                            totalPlayedTime += duration
                            playStartTime = 0
                        }
                    }
                }
                Player.STATE_ENDED -> {
                    // ENDED adds the span from the last play start and clears playStartTime,
                    // so a later READY-paused does not count it again.
                    if (playStartTime != 0L) {
                        val duration = SystemClock.elapsedRealtime() - playStartTime
                        totalPlayedTime += duration
                        playStartTime = 0
                    }
                }
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            // Only READY is sent back; a playWhenReady change while idle or buffering takes effect
            // when the player next reaches READY.
            if (player.playbackState == Player.STATE_READY) {
                onPlaybackStateChanged(Player.STATE_READY)
            }
        }
    }

    /**
     * Counting begins at construction, and the listener is not removed anywhere in this class.
     */
    init {
        player.addListener(playerListener)
    }

    fun getTimePlaying(): Long {
        return totalPlayedTime
    }

    fun getTimePaused(): Long {
        return totalPausedTime
    }

    fun getTimeBuffering(): Int {
        return bufferingTime
    }
}
