/*
 * Pairs the value an audio fallback moves from with the value it moves to.
 */
package com.draratro.exoplayer.feature.audio

data class AudioFallback(
    val fallbackFrom: String,
    val fallbackTo: String
)
