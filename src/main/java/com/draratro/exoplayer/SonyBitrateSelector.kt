package com.draratro.exoplayer

import android.os.SystemClock
import android.util.Log
import com.draratro.exoplayer.feature.thermal.ThermalRecorder
import com.draratro.exoplayer.speedtest.DownloadSpeedTestResult
import kotlin.math.min

/**
 * SonyBitrateSelector. Class that contains the necessary modifications to peform adaptive bitrate selection.
 * @param allowedSteps
 * @param minBitrateForIncreaseLimits
 * @param minDurationToPlay
 * @param qualityDecreaseUpperBoundaryPercentage
 * @param buildMultiplierBuffer
 * @param LOW_BUFFER_MIN_REQUIRED
 * @param MEDIUM_BUFFER_MIN_REQUIRED
 * @param bitrateAveragingEnabled
 * @param thermalBitrateLimits
 * @param bufferRequiredForMostAggressiveEstimateOfAverage Determines how the resulting bitrate should get treated to prevent
 *  the calculation from going too high when bitrate averaging is enabled.
 */
class SonyBitrateSelector private constructor(
        val allowedSteps: Int,
        val minBitrateForIncreaseLimits: Int,
        val minDurationToPlay: Int,
        val qualityDecreaseUpperBoundaryPercentage: Double,
        val buildMultiplierBuffer: Double,
        val LOW_BUFFER_MIN_REQUIRED: Int,
        val MEDIUM_BUFFER_MIN_REQUIRED: Int,
        val bitrateAveragingEnabled: Boolean,
        val thermalBitrateLimits: Map<Int, Int>,
        val bufferRequiredForMostAggressiveEstimateOfAverage: Long
) {

    internal var lastSeenBitrate: Int = 0
    internal var lastBitrateIncrease: Long = 0

    data class Builder(
            private var allowedSteps: Int = 1,
            private var minBitrateForIncreaseLimits: Int = 20000000,
            private var minDurationToPlay: Int = 5000,
            private var qualityDecreaseUpperBoundaryPercentage: Double = 1.5,
            private var buildMultiplierBuffer: Double = 0.8,
            private var LOW_BUFFER_MIN_REQUIRED: Int = 8000,
            private var MEDIUM_BUFFER_MIN_REQUIRED: Int = 15000,
            private var enableBitrateAveraging: Boolean = false,
            private var thermalBitrateLimits: Map<Int, Int> = mapOf(),
            private var bufferRequiredForMostAggressiveEstimateOfAverage: Long = 40000
    ) {
        fun allowedSteps(allowedSteps: Int) = apply { this.allowedSteps = allowedSteps }
        fun minBitrateForIncreaseLimits(minBitrateForIncreaseLimits: Int) = apply {
            this.minBitrateForIncreaseLimits = minBitrateForIncreaseLimits
        }

        /**
         * Minimum duration a bitrate must be played before it can up-switch.
         */
        fun minDurationToPlay(minDurationToPlay: Int) = apply {
            this.minDurationToPlay = minDurationToPlay
        }

        /**
         * Maximum percentage of reported bandwidth before selector will down-switch.
         * By default our algorithm only down-switches when the current bitrate is greater than the estimated bandwidth.
         * i.e. current bitrate > estimated bandwidth
         * By adding 25% boundary of tolerance the selector will pick lower bitrates.
         * i.e. current bitrate > (1.25 * estimated bandwidth)
         */
        fun qualityDecreaseUpperBoundaryPercentage(qualityDecreaseUpperBoundaryPercentage: Double) = apply {
            // The argument is a fraction added to 1.0: passing 0.25 stores 1.25. The builder
            // default of 1.5 is used as is when this setter is never called.
            this.qualityDecreaseUpperBoundaryPercentage = 1.0 + qualityDecreaseUpperBoundaryPercentage
        }

        /**
         * A map of the thermal status to their respecting bitrate limits
         */
        fun thermalApiLimits(thermalBitrateLimits: Map<Int, Int>) = apply {
            // Stored sorted by thermal status.
            this.thermalBitrateLimits = thermalBitrateLimits.toSortedMap()
        }

        /**
         * Enables the bitrate averaging adaptive bitrate algorithm which averages between the
         * currently playing bitrate and the bandwidth estimate.
         */
        fun enableBitrateAveraging(enableBitrateAveraging: Boolean) = apply {
            this.enableBitrateAveraging = enableBitrateAveraging
        }

        fun bufferRequiredForMostAggressiveEstimateOfAverage(bufferRequiredForMostAggressiveEstimateOfAverage: Long) = apply {
            val minimumBufferDuration: Long = 10000
            // Values below 10000 ms are raised to 10000, which keeps the percentage divisor in
            // getAverageBitrate from being tiny or zero.
            this.bufferRequiredForMostAggressiveEstimateOfAverage = if (bufferRequiredForMostAggressiveEstimateOfAverage < minimumBufferDuration) minimumBufferDuration else bufferRequiredForMostAggressiveEstimateOfAverage
        }

        fun build() = SonyBitrateSelector(
                allowedSteps,
                minBitrateForIncreaseLimits,
                minDurationToPlay,
                qualityDecreaseUpperBoundaryPercentage,
                buildMultiplierBuffer,
                LOW_BUFFER_MIN_REQUIRED,
                MEDIUM_BUFFER_MIN_REQUIRED,
                enableBitrateAveraging,
                thermalBitrateLimits,
                bufferRequiredForMostAggressiveEstimateOfAverage
        )
    }

    internal fun checkThermalLimit(): Int? {
        var resultBitrateLimit: Int? = null
        if (thermalBitrateLimits.isEmpty()) {
            Log.d(THERMAL_TAG, "Result Null - thermalBitrateLimits is empty")
            return resultBitrateLimit
        }
        val currentThermalRecording = ThermalRecorder.instance.latestThermalStatus
        // Negative statuses and status 0 never impose a limit, whatever the map holds.
        if (currentThermalRecording < 0) {
            Log.d(THERMAL_TAG, "Result Null - currentThermalRecording is less than 0 - ($currentThermalRecording)")
            return resultBitrateLimit
        } else if (currentThermalRecording == 0) {
            //THERMAL_STATUS_NONE
            Log.d(THERMAL_TAG, "Result Null - currentThermalRecording is 0 (THERMAL_STATUS_NONE) - ($currentThermalRecording)")
            return resultBitrateLimit
        }
        thermalBitrateLimits[currentThermalRecording]?.let {
            //best case
            Log.d(THERMAL_TAG, "Result $it - Using supplied thermal bitrate for thermal recording")
            return it
        }
        // With no exact entry, walk down from status - 1 to 0 and use the first status that has a
        // limit. Example: limits for statuses 1 and 3 with status 2 give the limit for 1; limits
        // only above the status give null.
        var keyValueMapSize = currentThermalRecording - 1
        while (keyValueMapSize >= 0) {
            thermalBitrateLimits[keyValueMapSize--]?.let {
                //next best
                Log.d(THERMAL_TAG, "Result $it - Using next lowest thermal bitrate for thermal recording")
                return it
            }
        }
        //default value of null
        Log.d(THERMAL_TAG, "Result null - default case")
        return resultBitrateLimit
    }


    fun canIncreaseToBitrate(currentBitrate: Int, currentIndex: Int, desiredBitrate: Int, desiredBitrateIndex: Int): Int {
        var indexToUse = currentIndex
        //For our up bitrate we have limits on how quickly we can increase our bitrate.
        //For any bitrate below the minBitrateForIncreaseLimits value we will not have
        //any limits.
        if (lastSeenBitrate != currentBitrate) {
            if (lastSeenBitrate < currentBitrate) {
                Log.i(TAG, "Bitrate increase detected, resetting up timer.")
                lastBitrateIncrease = SystemClock.elapsedRealtime()
            }
            Log.i(TAG, "Bitrate has changed from ${lastSeenBitrate} to ${currentBitrate}")
            lastSeenBitrate = currentBitrate
        }
        // Targets below minBitrateForIncreaseLimits skip the timer and step limits, even if they
        // are an increase.
        if (desiredBitrate < minBitrateForIncreaseLimits) {
            Log.i(TAG, "Bitrate is under the min limit for the increase restrictions.")
            return desiredBitrateIndex
        }
        if (desiredBitrate < currentBitrate) {
            // If the desiredBitrate is less than our current bitrate
            //we should decrease our bitrate WITHOUT any restrictions
            return desiredBitrateIndex
        }
        // An up-switch is allowed only once strictly more than minDurationToPlay ms have passed
        // since the last observed increase, so a new higher bitrate must play for that long before
        // the next step up.
        val canIncrease = (SystemClock.elapsedRealtime() - lastBitrateIncrease) > minDurationToPlay
        if (canIncrease) {
            // Lower indexes hold higher bitrates here, so this is the number of steps upward; a
            // negative or zero value means the desired index is not above the current one.
            val change = currentIndex - desiredBitrateIndex
            if (change <= allowedSteps) {
                Log.i(TAG, "Increase Limit has been allowed from ${currentBitrate} to ${desiredBitrate}.")
                //This is allowed increase the bitrate
                return desiredBitrateIndex
            } else if (currentIndex > 0) {
                Log.i(TAG, "Increase Limit has been allowed from ${currentBitrate} to index ${currentIndex + allowedSteps}")
                // When the jump exceeds allowedSteps, climb only allowedSteps indexes toward the
                // target instead; at index 0 there is nothing higher, so the current index is
                // kept.
                indexToUse = currentIndex - allowedSteps
            }
        }
        //We are at a point where we should attempt to increase bitrate but we have
        //yet to set a new lastSeen index yet
        return indexToUse
    }

    /**
     * determineBitrate
     * @param availableBitrates the list of bitrates available for this track
     * @param estimatedBandwidth the current estimated bandwidth
     * @param currentBitrate
     * @param currentBufferDurationMs
     * @return chooses a different bitrate if necessary based on buffer level.
     */
    fun determineBitrate(
            availableBitrates: List<Int>,
            estimatedBandwidth: Int,
            currentBitrate: Int,
            currentBufferDurationMs: Int
    ): BitrateResult {
        var desiredBitrate = currentBitrate
        // Three buffer bands: at or below LOW_BUFFER_MIN_REQUIRED, above it and below
        // MEDIUM_BUFFER_MIN_REQUIRED, and everything else.
        if (currentBufferDurationMs <= LOW_BUFFER_MIN_REQUIRED) {
            // With defaults, a current bitrate of 4,000,000 and bandwidth 10,000,000 gives
            // 6,000,000 < 10,000,000, so the selector may move up to the closest bitrate under
            // 8,000,000 (bandwidth × 0.8) even while the buffer is low.
            if (desiredBitrate * qualityDecreaseUpperBoundaryPercentage < estimatedBandwidth) {
                // The current bitrate is well below the estimated bandwidth.
                // Use closest bitrate to lowered estimated bandwidth
                val loweredEstimatedBandwidth = (estimatedBandwidth * buildMultiplierBuffer).toInt()
                desiredBitrate = availableBitrates.closestBitrateUnder(loweredEstimatedBandwidth)
                Log.d("SonyPerformance", "[SMALL BUFFER] Starting bandwidth:: Returning closest bitrate to lowered estimated bandwidth (${loweredEstimatedBandwidth}). Result is ${desiredBitrate}")
            } else {
                val estimatedBuildBufferBitrate = (estimatedBandwidth * buildMultiplierBuffer).toInt()
                // Otherwise a low buffer only ever lowers the bitrate, and only when the current
                // one exceeds the reduced bandwidth; it is never raised here.
                if (desiredBitrate > estimatedBuildBufferBitrate) {
                    desiredBitrate = availableBitrates.closestBitrateUnder(estimatedBuildBufferBitrate)
                    Log.d("SonyPerformance", "[SMALL BUFFER] not enough buffer (${currentBufferDurationMs}) and currentBitrate (${currentBitrate}) too high for estimatedBandwidth (${estimatedBandwidth}). Use bitrate closest to lowered estimated bandwidth (${estimatedBuildBufferBitrate}). Result is ${desiredBitrate} ")
                } else {
                    Log.d("SonyPerformance", "[SMALL BUFFER] Returning currentBitrate - need to build buffer currentBitrate ${desiredBitrate} is <= estimated build buffer ${estimatedBuildBufferBitrate}")
                }
            }
        } else if (currentBufferDurationMs < MEDIUM_BUFFER_MIN_REQUIRED && (currentBufferDurationMs >= LOW_BUFFER_MIN_REQUIRED + 1)) {
            // Average the estimated bandwidth and the current bitrate
            Log.d("SonyPerformance", "currentBufferDurationMs ${currentBufferDurationMs} greater than ${LOW_BUFFER_MIN_REQUIRED} (LOW_BUFFER_MIN_REQUIRED)")
            Log.d("SonyPerformance", "AND currentBufferDurationMs ${currentBufferDurationMs} less than ${MEDIUM_BUFFER_MIN_REQUIRED} (MEDIUM_BUFFER_MIN_REQUIRED)")
            // Example: bandwidth 10,000,000 and current 6,000,000 target the closest bitrate under
            // 8,000,000.
            val averageBitrateBetweenEstimations = (estimatedBandwidth + currentBitrate) / 2
            desiredBitrate = availableBitrates.closestBitrateUnder(averageBitrateBetweenEstimations)
            Log.d("SonyPerformance", "[MEDIUM BUFFER] Returning closest bitrate to averageBitrate ${averageBitrateBetweenEstimations} which is ${desiredBitrate}")
        } else {
            // With a large buffer, the higher of current bitrate and bandwidth is used, so a
            // bandwidth drop alone does not lower quality.
            val highestBitrateBetweenEstimations = if (desiredBitrate > estimatedBandwidth) {
                desiredBitrate
            } else {
                estimatedBandwidth
            }.toInt()
            desiredBitrate = availableBitrates.closestBitrateUnder(highestBitrateBetweenEstimations)
            Log.d("SonyPerformance", "[LARGE BUFFER] Returning closest bitrate to highestBitrate (${highestBitrateBetweenEstimations}) between currentBitrate (${currentBitrate}) and estimatedBandwidth (${estimatedBandwidth}) = ${desiredBitrate}")
        }

        val thermalAPILimit = checkThermalLimit()
        // The thermal limit applies only when it is at or below the desired bitrate, and it takes
        // priority over the VFPO override, which is checked only when no thermal limit applies.
        val results = if (thermalAPILimit != null && thermalAPILimit <= desiredBitrate) {
            val enforcedThermalLimitBitrate = availableBitrates.closestBitrateUnder(thermalAPILimit)
            Log.d("SonyPerformance", "Thermal Limit Check failed - Thermal Limit = ${thermalAPILimit}, desiredBitrate = ${desiredBitrate}, enforcedThermalLimitBitrate = ${enforcedThermalLimitBitrate}")
            BitrateResult(enforcedThermalLimitBitrate, forceChange = true)
        } else {
            Log.d("SonyPerformance", "Thermal Limit Check passed - Thermal Limit = ${thermalAPILimit}, desiredBitrate = ${desiredBitrate}")
            // A bitrate from DroppedBufferCounter replaces the buffer-based choice and marks the
            // result overridden.
            val vfpoDesiredBitrate = DroppedBufferCounter.instance.getLowestVfpoBlockedBitrate()
            if (vfpoDesiredBitrate != null) {
                val vfpoDesiredBitrateClosest = availableBitrates.closestBitrateUnder(vfpoDesiredBitrate)
                Log.d("SonyPerformance", "VFPO Blocked bitrate ${vfpoDesiredBitrate} - forcing to use vfpo recommended bitrate of ${vfpoDesiredBitrateClosest}")
                BitrateResult(vfpoDesiredBitrateClosest, forceChange = true)
            } else {
                BitrateResult(desiredBitrate, forceChange = false)
            }
        }

        return results
    }

    /**
     * If bitrate averaging is enabled, move the estimated bitrate towards the average of itself and the
     * latest speed test result, scaled by the buffered duration.
     */
    fun getAverageBitrate(estimatedBitrate: Int, bufferDurationMs: Long): Int {
        var determinedBitrate = estimatedBitrate
        if (bitrateAveragingEnabled) {
            val estimatedDownloadSpeedTest = DownloadSpeedTestResult.latestBandwidthResult
            // Averaging only pulls the estimate up toward the speed test; it never lowers it.
            if (determinedBitrate < estimatedDownloadSpeedTest) {
                // Start calculating average of turning speedtest and calculated bandwidth
                val average = (estimatedDownloadSpeedTest + determinedBitrate) / 2
                val bitrateDifference = (average - determinedBitrate)
                // The share of the gap to close grows linearly with buffer and caps at 100% once
                // bufferDurationMs reaches bufferRequiredForMostAggressiveEstimateOfAverage.
                // Example: estimate 4,000,000, speed test 8,000,000, average 6,000,000, gap
                // 2,000,000; with 20000 ms buffered of 40000 required this is 50%, giving
                // 5,000,000.
                val calculatedBufferPercentage: Double = min(100.0, 100.0 / bufferRequiredForMostAggressiveEstimateOfAverage * bufferDurationMs)

                // Integer gap divided as a Double, so the added amount is truncated only once by
                // toInt.
                val percentageAverage = bitrateDifference / 100.0
                determinedBitrate += (percentageAverage * calculatedBufferPercentage).toInt()
            } else {
                // When the estimate is at or above the speed test, that result is replaced by the
                // estimate, so later calls average against this value.
                DownloadSpeedTestResult.instance?.overrideLatestResult(determinedBitrate)
            }
        }
        return determinedBitrate
    }

    companion object {
        internal const val TAG = "SonyBitrateSelector"
        internal const val THERMAL_TAG = "Thermal"
    }
}

fun List<Int>.closestBitrateUnder(bitrate: Int) : Int {
    // Falls back to the smallest entry when nothing is at or below the target, and to 0 for an
    // empty list; e.g. [800, 1500] under 500 gives 800.
    var closest = this.minOrNull() ?: 0
    var minimumForNow = Int.MAX_VALUE

    forEach { x: Int ->
        if (x <= bitrate) {
            val difference = bitrate - x
            if (difference >= 0 && difference < minimumForNow) {
                minimumForNow = difference
                closest = x
            }
        }
    }

    return closest
}

const val DefaultBufferRequiredForMostAggressiveEstimateOfAverage: Long = 40 * 1000
