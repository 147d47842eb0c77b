/*
 * Callbacks for YouTube player state changes and for error codes.
 */
package com.draratro.exoplayer.youtube

interface YouTubePlayerListener {
    fun statePlaying()
    fun statePaused()
    fun stateEnded()
    fun stateBuffering()
    fun playerError(errorCode: Int)
}
