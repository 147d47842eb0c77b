package com.draratro.exoplayer

class SonyUtil {
    companion object {
        const val TAG = "SonyUtil"

        /**
         * Gets the number of bytes for a duration in a representation
         */
        fun getBytesForDurationAndBitrate(durationMs: Int, bitrate: Int): Int {
            // Integer division drops the sub-second part, so 1999 ms counts as 1 s; the product is
            // computed as Long and capped at Int.MAX_VALUE.
            val durationSeconds = durationMs / 1000
            return (durationSeconds.toLong() * bitrate / 8).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        }

        /**
         * Gets a more user friendly Mbit/s number.
         */
        fun Int.getUserFriendlyBitrate(): Int {
            // Truncates, so 2,500,000 becomes 2.
            return this / 1000000
        }

        /**
         * Bitrate is in bits per second: 1,000,000 bytes at 8,000,000 bit/s gives 1000 ms. Zero
         * bitrate divides to infinity.
         */
        fun getDurationForTargetBuffer(targetBufferBytes: Int, bitrate: Int): Int {
            val durationSeconds = targetBufferBytes / (bitrate.toDouble() / 8)
            val durationMs = durationSeconds * 1000
            return durationMs.toInt()
        }
    }
}
