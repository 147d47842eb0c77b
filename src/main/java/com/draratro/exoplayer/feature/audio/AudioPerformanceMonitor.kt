/*
 * Watches audio render timing reported by the shared DebugDataProvider and raises an alert when
 * rendering stays slow. Instances come only from Builder, and creating one registers a callback
 * that passes each render report to checkAudioPerformance. That method counts reports whose
 * average render time exceeds the threshold once enough renders have happened. When the count
 * reaches numberOfRendersBeforeChecking, recordStutter logs the issue with DebugDataProvider,
 * notifies the single listener and restarts the count; forceStutter takes the same path directly.
 */
package com.draratro.exoplayer.feature.audio

import android.os.SystemClock
import android.util.Log
import com.draratro.exoplayer.debug.DebugDataProvider
import com.draratro.exoplayer.debug.DebugDataProviderListener
import java.util.concurrent.locks.ReentrantLock

class AudioPerformanceMonitor private constructor(val stutterRenderTimeThreshold: Long,
                                                  val numberOfRendersBeforeChecking: Int) {

    companion object {
        private const val TAG = "AudioPerformanceIssue"
    }

    private val recordStutterLock = ReentrantLock()
    internal val stutterTimes = mutableListOf<Long>()
    /**
     * Stutters counted since the last alert or reset, compared with numberOfRendersBeforeChecking
     * and zeroed by recordStutter and reset.
     */
    private var numberOfStuttersRecorded = 0
    /**
     * Lifetime count that reset leaves untouched.
     */
    private var totalNumberOfStuttersRecorded = 0
    private var audioPerformanceMonitorListener: AudioPerformanceMonitorListener? = null

    private val debugDataProviderListener = object : DebugDataProviderListener {
        override fun onAudioRenderTimeRecorded(renderTime: Long, totalAudioRenders: Long, averageRenderTime: Int) {
            // Check if a stutter has occurred with the current checking settings
            checkAudioPerformance(renderTime, totalAudioRenders, averageRenderTime)
        }

        override fun onVideoRenderTimeRecorded(renderTime: Long) {
            // do nothing
        }
    }

    init {
        Log.d(TAG, "AudioPerformanceMonitor creation - adding listener to DebugDataProvider")
        Log.d(TAG, "stutterRenderTimeThreshold: $stutterRenderTimeThreshold")
        Log.d(TAG, "numberOfRendersBeforeChecking: $numberOfRendersBeforeChecking")
        // Registration happens in init, so every built monitor receives render callbacks from
        // construction on; this class never removes the listener.
        DebugDataProvider.instance.addListener(debugDataProviderListener)
    }

    internal fun checkAudioPerformance(renderTime: Long, renderTimes: Long, averageRenderTime: Int) {
        // is average render time greater than the threshold set, and are the numbers of renders enough to confirm
        if (averageRenderTime > stutterRenderTimeThreshold && renderTimes > numberOfRendersBeforeChecking) {
            Log.d("AudioFallback", "Audio avg renderTime ($averageRenderTime) is greater than stutterRenderTimeThreshold ($stutterRenderTimeThreshold) and ")
            // count the stutter and notify listeners once the stutter and time checks are met
            numberOfStuttersRecorded++
            totalNumberOfStuttersRecorded++
            val timeOfStutter = SystemClock.elapsedRealtime()
            // With numberOfRendersBeforeChecking 200, the 200th counted report brings the count to
            // 200 and alerts; recordStutter then zeroes it, so the next alert needs another 200.
            if (multipleStuttersThresholdMetForAlert() && timeThresholdMetForAlert(getTimeSinceLastStutter(timeOfStutter))) {
                recordStutter(timeOfStutter)
            }
        }
    }

    fun forceStutter() {
        recordStutter(SystemClock.elapsedRealtime())
    }

    /**
     * totalNumberOfStuttersRecorded is kept across resets.
     */
    fun reset() {
        // clear current monitoring of stutters
        numberOfStuttersRecorded = 0
        stutterTimes.clear()
    }

    /**
     * Returns this for chaining; only one listener is held and a later call replaces it.
     */
    internal fun audioPerformanceMonitorListener(audioPerformanceMonitorListener: AudioPerformanceMonitorListener) = apply {
        this.audioPerformanceMonitorListener = audioPerformanceMonitorListener
    }

    internal fun recordStutter(timeOfStutter: Long) {
        // The lock keeps the issue record, listener callback and count reset from interleaving
        // between forceStutter and the render path; the listener runs while the lock is held.
        try {
            recordStutterLock.lock()

            DebugDataProvider.instance.recordAudioPerformanceIssue()

            Log.d(TAG, "Recorded Audio Performance Issue at $timeOfStutter. Falling back.")

            audioPerformanceMonitorListener?.audioPerformanceIssueDetected()

            numberOfStuttersRecorded = 0
        } finally {
            recordStutterLock.unlock()
        }
    }

    private fun getTimeSinceLastStutter(timeOfStutter: Long): Long {
        val timeSinceLast = stutterTimes.lastOrNull()?.let { lastStutter ->
            timeOfStutter - lastStutter
        }

        return timeSinceLast ?: 0L
    }

    internal fun multipleStuttersThresholdMetForAlert(): Boolean {
        // With 1 or less nothing accumulates, so every report passing the checks in
        // checkAudioPerformance alerts at once.
        return if (requireMultipleStuttersForAlert()) {
            // need to have met the number of stutters
            (numberOfStuttersRecorded >= numberOfRendersBeforeChecking)
        } else {
            // threshold automatically met
            true
        }
    }

    internal fun requireMultipleStuttersForAlert(): Boolean {
        return numberOfRendersBeforeChecking > 1
    }

    internal fun timeThresholdMetForAlert(timeSinceLastStutter: Long): Boolean {
        return true
    }

    /**
     * Defaults are a threshold of 50 and 200 renders, each changeable through chained setters
     * before build.
     */
    data class Builder internal constructor(
            private var stutterRenderTimeThreshold: Long = 50,
            private var numberOfRendersBeforeChecking: Int = 200) {

        fun stutterRenderTimeThreshold(stutterRenderTimeThreshold: Long) = apply { this.stutterRenderTimeThreshold = stutterRenderTimeThreshold }
        fun numberOfRendersBeforeChecking(numberOfRendersBeforeChecking: Int) = apply { this.numberOfRendersBeforeChecking = numberOfRendersBeforeChecking }

        fun build(): AudioPerformanceMonitor {
            return AudioPerformanceMonitor(
                    stutterRenderTimeThreshold,
                    numberOfRendersBeforeChecking
            )
        }

    }

}
