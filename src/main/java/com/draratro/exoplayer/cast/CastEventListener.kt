/*
 * Callback carrying the playback position when casting finishes.
 */
package com.draratro.exoplayer.cast

interface CastEventListener {
    fun onCastFinished(currentPlaybackPosition: Long)
}
