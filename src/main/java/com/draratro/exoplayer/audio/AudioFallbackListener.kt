package com.draratro.exoplayer.audio

import com.draratro.exoplayer.feature.audio.AudioFallbackResult

/**
 * Listener notified when an audio fallback happens.
 */
interface AudioFallbackListener {
    /**
     * Called once per fallback with its result.
     */
    fun onFallback(result: AudioFallbackResult)
}
