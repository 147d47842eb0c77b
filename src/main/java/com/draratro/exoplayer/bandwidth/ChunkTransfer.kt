/*
 * Records the timing of one data-source transfer. The response headers and start time are captured
 * at construction, transferComplete stamps the end time, and transferTime subtracts the two. Each
 * record's key is built from the DataSpec's URI and position, so a DataSpec with the same values
 * finds the record again.
 */
package com.draratro.exoplayer.bandwidth

import android.os.SystemClock

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource

data class ChunkTransfer(private val source: DataSource, val dataSpec: DataSpec) {
    private val chunkResponseHeaders: Map<String, List<String>> = source.responseHeaders
    private val startTime: Long = SystemClock.elapsedRealtime()
    /**
     * Stays -1 until transferComplete is called, so any earlier transferTime result is negative.
     */
    var endTime: Long = -1


    fun getResponseHeaders(): Map<String, List<String>> {
        return chunkResponseHeaders
    }

    fun getKey(): String {
        return getKey(dataSpec)
    }

    fun transferComplete() {
        endTime = SystemClock.elapsedRealtime()
    }

    fun transferTime(): Long {
        return endTime - startTime
    }

    fun getResponseCode(): Int {
        return if (source is HttpDataSource) {
            source.responseCode
        } else {
            -1
        }
    }

    companion object {
        fun getKey(dataSpec: DataSpec): String {
            return "${dataSpec.uri}${dataSpec.position}"
        }
    }
}
