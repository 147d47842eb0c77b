/*
 * Maps integer player-state codes to named states, with UNKNOWN catching any code not listed.
 */
package com.draratro.exoplayer.youtube

enum class YouTubePlayerState(val value: Int) {
    UNSTARTED(-1),
    ENDED(0),
    PLAYING(1),
    PAUSED(2),
    BUFFERING(3),
    VIDEO_CUED(5),
    UNKNOWN(6);
    companion object {
        /**
         * Compares the input with each constant's value. Unmatched inputs such as 4 or 7 give
         * UNKNOWN, and 6 also reaches UNKNOWN through else.
         */
        fun from(value: Int): YouTubePlayerState {
            return when (value) {
                UNSTARTED.value -> UNSTARTED
                ENDED.value -> ENDED
                PLAYING.value -> PLAYING
                PAUSED.value -> PAUSED
                BUFFERING.value -> BUFFERING
                VIDEO_CUED.value -> VIDEO_CUED
                else -> UNKNOWN
            }
        }
    }
}
