/*
 * Callbacks for the idle, buffering, ready and ended states of the cast player.
 */
package com.draratro.exoplayer.cast

interface CastPlayerEventListener {
    fun onCastPlayerIdle()
    fun onCastPlayerBuffering()
    fun onCastPlayerReady()
    fun onCastPlayerEnd()
}
