/*
 * Counts playback trouble per video bitrate and decides which bitrates are blocked. Three sources
 * feed separate per-bitrate counters: dropped buffers through incrementCount, short render times
 * through renderTime, and sustained low video frame processing offsets through
 * videoFrameProcessingOffset. Each counted event also stamps the bitrate's last-drop time.
 * isBlocked first checks whether that bitrate's recovery period has passed since the stamp; if so,
 * it clears its counters and, with blockGreaterThan, moves the block to the next higher known
 * bitrate. Otherwise it compares each counter with its block count, while the string getters read
 * the same maps, and the shared companion instance must be assigned before use.
 */
package com.draratro.exoplayer

import android.os.SystemClock
import android.util.Log
import java.util.SortedMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.floor
import kotlin.math.max

/**
 * The constructor is private, so instances come only from Builder.build. Both period arguments are
 * in seconds and are converted to milliseconds below, and every count argument is a threshold
 * compared with >= in the private isBlocked.
 */
class DroppedBufferCounter private constructor(
    val advancedDroppedBufferBlockCount: Int,
    val advancedRecoveryPeriod: Int,
    val advancedStutterDetection: Boolean,
    val blockGreaterThan: Boolean,
    val droppedBufferBlockCount: Int,
    val minBitrateBlock: Int,
    val recoveryEnabled: Boolean,
    val recoveryPeriod: Int,
    val slowRenderMs: Int,
    val lowVideoFrameProcessingOffsetEnabled: Boolean,
    val lowVideoFrameProcessingThreshold: Long,
    val lowVideoFrameProcessingBlockCount: Int,
    val lowVideoFrameProcessingTimeSeconds: Int
) {
    /**
     * Null while offsets stay at or above the threshold; otherwise holds the elapsedRealtime at
     * which the current run of low samples began.
     */
    private var startTimeOfVideoFrameProcessingIssue: Long? = null
    /**
     * Because the check uses whole seconds and a strict greater-than, offset samples are ignored
     * until 16000 ms after creation.
     */
    private val noVfpoCheckForFirstSeconds = 15
    /**
     * Taken from the monotonic elapsed clock, so wall-clock changes do not shift the start-up
     * grace period.
     */
    private val creationTime: Long = SystemClock.elapsedRealtime()
    /**
     * The default of 45 seconds becomes 45000 ms.
     */
    private val advancedRecoveryPeriodMs: Int = advancedRecoveryPeriod * 1000
    /**
     * The default of 120 seconds becomes 120000 ms.
     */
    private val recoveryPeriodMs: Int = recoveryPeriod * 1000

    private var audioUnderrunCount: Int = 0
    /**
     * Every setter returns the builder for chaining. build passes values in the constructor's
     * order, which differs from the order declared here for blockGreaterThan and
     * droppedBufferBlockCount.
     */
    data class Builder(
        private var advancedDroppedBufferBlockCount: Int = 3,
        private var advancedRecoveryPeriod: Int = 45,
        private var advancedStutterDetection: Boolean = true,
        private var droppedBufferBlockCount: Int = 1,
        private var blockGreaterThan: Boolean = true,
        private var minBitrateBlock: Int = 20_000_000,
        private var recoveryEnabled: Boolean = true,
        private var recoveryPeriod: Int = 120,
        private var slowRenderMs: Int = 10,
        private var lowVideoFrameProcessingThreshold: Long = 0,
        private var lowVideoFrameProcessingOffsetEnabled: Boolean = false,
        private var lowVideoFrameProcessingBlockCount: Int = 1,
        private var lowVideoFrameProcessingTimeSeconds: Int = 5
    ) {
        fun advancedDroppedBufferBlockCount(advancedDroppedBufferBlockCount: Int) =
            apply { this.advancedDroppedBufferBlockCount = advancedDroppedBufferBlockCount }

        fun advancedRecoveryPeriod(advancedRecoveryPeriod: Int) =
            apply { this.advancedRecoveryPeriod = advancedRecoveryPeriod }

        fun advancedStutterDetection(advancedStutterDetection: Boolean) =
            apply { this.advancedStutterDetection = advancedStutterDetection }

        fun blockGreaterThan(blockGreaterThan: Boolean) =
            apply { this.blockGreaterThan = blockGreaterThan }

        fun droppedBufferBlockCount(droppedBufferBlockCount: Int) =
            apply { this.droppedBufferBlockCount = droppedBufferBlockCount }

        fun minBitrateBlock(minBitrateBlock: Int) =
            apply { this.minBitrateBlock = minBitrateBlock }

        fun recoveryEnabled(recoveryEnabled: Boolean) =
            apply { this.recoveryEnabled = recoveryEnabled }

        fun recoveryPeriod(recoveryPeriod: Int) = apply { this.recoveryPeriod = recoveryPeriod }

        fun slowRenderMs(slowRenderMs: Int) = apply { this.slowRenderMs = slowRenderMs }

        /**
         * Sets all four offset settings together. Detection stays off unless enabled here, and
         * with the default threshold of 0 only negative offsets count as low.
         */
        fun lowVideoFrameProcessingOffset(
            lowVideoFrameProcessingOffsetEnabled: Boolean,
            lowVideoFrameProcessingThreshold: Long,
            lowVideoFrameProcessingBlockCount: Int,
            lowVideoFrameProcessingTimerSeconds: Int
        ) = apply {
            this.lowVideoFrameProcessingThreshold = lowVideoFrameProcessingThreshold
            this.lowVideoFrameProcessingOffsetEnabled = lowVideoFrameProcessingOffsetEnabled
            this.lowVideoFrameProcessingBlockCount = lowVideoFrameProcessingBlockCount
            this.lowVideoFrameProcessingTimeSeconds = lowVideoFrameProcessingTimerSeconds
        }

        fun build() = DroppedBufferCounter(
            advancedDroppedBufferBlockCount,
            advancedRecoveryPeriod,
            advancedStutterDetection,
            blockGreaterThan,
            droppedBufferBlockCount,
            minBitrateBlock,
            recoveryEnabled,
            recoveryPeriod,
            slowRenderMs,
            lowVideoFrameProcessingOffsetEnabled,
            lowVideoFrameProcessingThreshold,
            lowVideoFrameProcessingBlockCount,
            lowVideoFrameProcessingTimeSeconds
        )
    }

    private var bufferDurationMs = 0L

    /**
     * The lock covers only the in-place sort inside the getter; callers add to the returned list
     * outside it.
     */
    private val sortLock = ReentrantLock()

    /**
     * The list is sorted ascending on every read, so recoverBitrate can use indexOf plus one to
     * find the next higher bitrate; for example, stored [30M, 20M] is read as [20M, 30M].
     */
    internal var sortedKnownBitmaps: MutableList<Int> = mutableListOf()
        get() {
            sortLock.lock()
            field.sort()
            sortLock.unlock()
            return field
        }

    // Per-bitrate counters and the time of the last drop per bitrate.
    internal val vfpoBufferMap: SortedMap<Int, Int> = sortedMapOf()
    /**
     * Keys iterate in ascending order, so keys.firstOrNull in the getters below yields the lowest
     * blocked bitrate.
     */
    internal val advancedDroppedBufferMap: SortedMap<Int, Int> = sortedMapOf()
    internal val droppedBufferMap: SortedMap<Int, Int> = sortedMapOf()
    /**
     * Written by every counted event and by recoverBitrate. A key must be present here for
     * hasRecovered to return true.
     */
    internal val lastBufferDropMap: SortedMap<Int, Long> = sortedMapOf()

    /**
     * A plain running total that recovery never resets.
     */
    fun incrementAudioUnderrun() {
        audioUnderrunCount++
    }

    fun getAudioUnderrunCount(): Int {
        return audioUnderrunCount
    }

    /**
     * Only bitrates at or above minBitrateBlock (default 20,000,000) are counted. The logged count
     * is the value before the increment.
     */
    fun incrementCount(bitrate: Int) {
        if (bitrate >= minBitrateBlock) {
            val count = getCount(bitrate, droppedBufferMap)
            droppedBufferMap[bitrate] = count + 1

            setDropTime(bitrate)
            Log.i(TAG, "Bitrate: $bitrate - Dropped: $count")
        }
    }

    /**
     * Unlike the other two counters, this one has no minimum-bitrate check.
     */
    private fun incrementVfpoCount(bitrate: Int) {
        if (lowVideoFrameProcessingOffsetEnabled) {
            val count = getCount(bitrate, vfpoBufferMap)
            vfpoBufferMap[bitrate] = count + 1

            setDropTime(bitrate)
            Log.i(TAG, "Low VFPO :: Bitrate: $bitrate - Count: $count")
        }
    }

    private fun incrementAdvancedCount(bitrate: Int) {
        if (bitrate >= minBitrateBlock && advancedStutterDetection) {
            val count = getCount(bitrate, advancedDroppedBufferMap)
            advancedDroppedBufferMap[bitrate] = count + 1

            setDropTime(bitrate)
            Log.i(TAG, "Advanced Detection :: Bitrate: $bitrate - Dropped: $count")
        }
    }

    /**
     * An unseen bitrate gets a zero entry and is registered in the known list. As a result, even
     * read paths such as isBlocked and getRecoveryPeriod add keys to the maps.
     */
    private fun getCount(bitrate: Int, map: MutableMap<Int, Int>): Int {
        if (!map.containsKey(bitrate)) {
            map[bitrate] = 0
        }
        // Remember every bitrate seen so the next higher one can be looked up.
        if (!sortedKnownBitmaps.contains(bitrate)) {
            sortedKnownBitmaps.add(bitrate)
        }

        return map[bitrate]!!
    }

    private fun setDropTime(bitrate: Int) {
        lastBufferDropMap[bitrate] = SystemClock.elapsedRealtime()
    }

    /**
     * Zeroing the counters and removing the timestamp leaves the bitrate unblocked until new
     * events arrive for it or for a lower bitrate.
     */
    private fun recoverBitrate(bitrate: Int) {
        droppedBufferMap[bitrate] = 0
        advancedDroppedBufferMap[bitrate] = 0
        vfpoBufferMap[bitrate] = 0

        lastBufferDropMap.remove(bitrate)
        // When greater bitrates are blocked too, keep the next higher bitrate blocked.
        if (blockGreaterThan) {
            // With known [10M, 20M, 30M] and default counts, recovering 20M adds 1, 3 and 1 to
            // 30M's three counters. Each addition reaches its block count on its own, and 30M's
            // timer restarts now. When the recovered bitrate is the highest, getOrNull returns
            // null and nothing moves.
            val nextBitrate = sortedKnownBitmaps.getOrNull(sortedKnownBitmaps.indexOf(bitrate) + 1)
            if (nextBitrate != null) {
                // Restart the recovery timer for the next bitrate.
                setDropTime(nextBitrate)

                droppedBufferMap[nextBitrate] =
                    getCount(nextBitrate, droppedBufferMap) + droppedBufferBlockCount
                advancedDroppedBufferMap[nextBitrate] =
                    getCount(nextBitrate, advancedDroppedBufferMap) + advancedDroppedBufferBlockCount
                vfpoBufferMap[nextBitrate] =
                    getCount(nextBitrate, vfpoBufferMap) + lowVideoFrameProcessingBlockCount
            }
        }
    }

    private fun hasRecovered(bitrate: Int): Boolean {
        val lastDrop = lastBufferDropMap[bitrate]

        // getRecoveryPeriod returns the cutoff time, not a length. With a last drop at 1,000,000
        // ms, a 120,000 ms period and now at 1,130,000 ms, the cutoff is 1,010,000, which is later
        // than the drop, so the bitrate has recovered.
        return lastDrop != null && getRecoveryPeriod(bitrate) > lastDrop
    }

    /**
     * The advanced period applies only when the advanced count is strictly greater than its block
     * count. An advanced count of exactly 3, which already blocks via >=, still waits 120 s, while
     * a count of 4 waits 45 s.
     */
    private fun getRecoveryPeriod(bitrate: Int): Long {
        return SystemClock.elapsedRealtime() - if (getCount(
                bitrate,
                advancedDroppedBufferMap
            ) > advancedDroppedBufferBlockCount
        ) {
            advancedRecoveryPeriodMs
        } else {
            recoveryPeriodMs
        }
    }

    /**
     * Recovery is checked before any counter, so a recovered bitrate returns false even if its
     * counters would block. The dropped-buffer check is always enabled, and later checks run only
     * while the result is still false.
     */
    fun isBlocked(bitrate: Int): Boolean {
        if (recoveryEnabled && hasRecovered(bitrate)) {
            Log.i(TAG, "A bitrate has recovered: $bitrate")
            recoverBitrate(bitrate)
            return false
        }

        var blocked = isBlocked(bitrate, true, droppedBufferBlockCount, droppedBufferMap)
        if (!blocked) {
            blocked = isBlocked(
                bitrate,
                advancedStutterDetection,
                advancedDroppedBufferBlockCount,
                advancedDroppedBufferMap
            )
        }
        if (!blocked) {
            blocked = isBlocked(
                bitrate,
                lowVideoFrameProcessingOffsetEnabled,
                lowVideoFrameProcessingBlockCount,
                vfpoBufferMap
            )
        }

        return blocked
    }

    /**
     * With block count 1 and map {20M:1}, asking about 25M finds its own count 0 but a lower key
     * at 1, so it is blocked; 15M is not. A disabled check returns before getCount, so disabled
     * maps gain no keys.
     */
    private fun isBlocked(
        bitrate: Int,
        enabled: Boolean,
        blockCount: Int,
        map: MutableMap<Int, Int>
    ): Boolean {
        if (!enabled) {
            return false
        }
        // When blockGreaterThan is set, a bitrate is also blocked when any lower bitrate has
        // reached the block count.
        return getCount(bitrate, map) >= blockCount
                || blockGreaterThan && map.any { (key, _) ->
            key < bitrate && getCount(
                key,
                map
            ) >= blockCount
        }
    }

    /**
     * Render times strictly below slowRenderMs add to the advanced counter, and only when the
     * bitrate is at or above minBitrateBlock and advanced detection is on.
     */
    fun renderTime(bitrate: Int, renderTime: Int) {
        if (renderTime < slowRenderMs) {
            incrementAdvancedCount(bitrate)
            Log.i(TAG, "Slow Render: $bitrate - $renderTime")
        }
    }

    fun videoFrameProcessingOffset(bitrate: Int, vfpo: Long) {
        if (lowVideoFrameProcessingOffsetEnabled) {
            val secondsSinceCreation = (SystemClock.elapsedRealtime() - creationTime) / 1000
            if (secondsSinceCreation > noVfpoCheckForFirstSeconds) {
                if (vfpo < lowVideoFrameProcessingThreshold) {
                    Log.i(
                        TAG,
                        "Low VFPO. Current $vfpo, VFPO limit $lowVideoFrameProcessingThreshold"
                    )

                    // The first low sample only starts the timer and is not counted.
                    val startTime = startTimeOfVideoFrameProcessingIssue
                    if (startTime == null) {
                        Log.i(TAG, "First time detecting VFPO issues. Setting start time")
                        startTimeOfVideoFrameProcessingIssue = SystemClock.elapsedRealtime()
                    } else {
                        // Duration is truncated to whole seconds. With the default limit of 5,
                        // counting starts once 6000 ms have passed, and every later low sample
                        // adds one, so the count grows with each call.
                        val duration = (SystemClock.elapsedRealtime() - startTime) / 1000

                        if (duration > lowVideoFrameProcessingTimeSeconds) {
                            Log.i(
                                TAG,
                                "VFPO issue detected for $duration seconds. GREATER than our limit of $lowVideoFrameProcessingTimeSeconds seconds. Blocking bitrate $bitrate"
                            )
                            incrementVfpoCount(bitrate)
                        } else {
                            Log.i(
                                TAG,
                                "VFPO issue detected for $duration seconds. Not greater than our limit of $lowVideoFrameProcessingTimeSeconds seconds."
                            )
                        }
                    }
                } else {
                    // Any sample at or above the threshold ends the run, so the next low sample
                    // starts timing again from zero.
                    startTimeOfVideoFrameProcessingIssue = null
                }
            } else {
                Log.i(
                    TAG,
                    "$secondsSinceCreation seconds since creation. No check for first $noVfpoCheckForFirstSeconds seconds"
                )
            }
        }
    }

    fun setBufferDuration(currentBufferDurationUs: Long) {
        // Integer division truncates the value; for example, 2,500,999 µs becomes 2500 ms.
        bufferDurationMs = currentBufferDurationUs / 1000
    }

    fun getBufferDuration(): Long {
        return bufferDurationMs
    }

    /**
     * Reports the lowest dropped-buffer-blocked bitrate in whole megabits, such as 25,000,000 as
     * "25M+", or "25" without blockGreaterThan. It returns "none" when no key is blocked and,
     * unlike the public isBlocked, never triggers recovery.
     */
    fun getBlockedBitrates(): String {
        val suffix = if (blockGreaterThan) "M+" else ""
        val blockedBitrate = droppedBufferMap
            .keys
            .firstOrNull { bitrate ->
                isBlocked(bitrate, true, droppedBufferBlockCount, droppedBufferMap)
            }

        return blockedBitrate?.let {
            "${it / 1000 / 1000}$suffix"
        } ?: "none"
    }

    fun getAdvancedBlockedBitrates(): String {
        val suffix = if (blockGreaterThan) "M+" else ""
        val lowest = getLowestAdvancedBlockedBitrate()

        return lowest?.let {
            "${it / 1000 / 1000}$suffix"
        } ?: "none"
    }

    /**
     * Returns null whenever advanced detection is disabled, because the private isBlocked then
     * returns false for every key.
     */
    fun getLowestAdvancedBlockedBitrate(): Int? {
        return advancedDroppedBufferMap
            .keys
            .firstOrNull { bitrate ->
                isBlocked(
                    bitrate,
                    advancedStutterDetection,
                    advancedDroppedBufferBlockCount,
                    advancedDroppedBufferMap
                )
            }
    }

    fun getVfpoBlockedBitrates(): String {
        val suffix = if (blockGreaterThan) "M+" else ""
        val lowest = getLowestVfpoBlockedBitrate()

        return lowest?.let {
            "${it / 1000 / 1000}$suffix"
        } ?: "none"
    }

    fun getLowestVfpoBlockedBitrate(): Int? {
        return vfpoBufferMap.keys.firstOrNull { bitrate ->
            isBlocked(
                bitrate,
                lowVideoFrameProcessingOffsetEnabled,
                lowVideoFrameProcessingBlockCount,
                vfpoBufferMap
            )
        }
    }

    /**
     * The remaining time equals the last drop minus the cutoff. With a drop at 1,000,000 ms, a
     * 120,000 ms period and now at 1,050,000 ms, 70,000 ms remain, shown as "70.0s" because floor
     * returns a Double. Blocks from the dropped-buffer counter alone give "N/A".
     */
    fun getNextRecovery(): String {
        if (!recoveryEnabled) {
            return "N/A"
        }

        val blockedRecoverable = getLowestBlockedRecoverableBitrate() ?: return "N/A"
        val lastDrop = lastBufferDropMap[blockedRecoverable]
        if (lastDrop != null) {
            val timeToRecovery = (lastDrop - getRecoveryPeriod(blockedRecoverable))
            return if (timeToRecovery < 0) {
                "0s"
            } else {
                "${floor((timeToRecovery) / 1000.0)}s"
            }
        }

        return "N/A"
    }

    /**
     * Takes the higher of the lowest advanced block and the lowest offset block, using -1 for an
     * absent value. The result is null only when neither counter blocks anything.
     */
    private fun getLowestBlockedRecoverableBitrate(): Int? {
        val lowestAdvancedBlock = getLowestAdvancedBlockedBitrate() ?: -1
        val lowestVfpoBlock = getLowestVfpoBlockedBitrate() ?: -1

        return when (val lowest = max(lowestAdvancedBlock, lowestVfpoBlock)) {
            -1 -> null
            else -> lowest
        }
    }

    companion object {
        const val TAG = "DroppedBufferCounter"

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: DroppedBufferCounter
    }
}
