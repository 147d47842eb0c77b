/*
 * Outcome of an audio fallback attempt, with every value except the success flag nullable.
 */
package com.draratro.exoplayer.feature.audio

data class AudioFallbackResult(
    val successful: Boolean,
    val language: String?,
    val fallBackFrom: String?,
    val fallBackTo: String?
)
