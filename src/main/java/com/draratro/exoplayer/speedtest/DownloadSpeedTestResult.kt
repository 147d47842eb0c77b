/*
 * Keeps the latest bandwidth result in a companion-level field shared by all instances and
 * persists it to private SharedPreferences. saveLatestResult writes both, loadLatestResult
 * restores the field from storage, and overrideLatestResult saves only large increases.
 */
package com.draratro.exoplayer.speedtest

import android.content.Context
import android.content.SharedPreferences

class DownloadSpeedTestResult(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("sony-library-settings", Context.MODE_PRIVATE)

    init {
        // The most recently constructed object becomes the shared instance.
        instance = this
    }

    /***
     * DownloadSpeedTest sets the latest bandwidth result after each completed test.
     * This method only overrides the value when the estimated bitrate is at least
     * OVERRIDE_BITRATE_THRESHOLD greater than the latest result.
     * */
    fun overrideLatestResult(estimatedBitrate: Int) {
        // With a latest result of 5,000,000, an estimate of 9,000,000 is saved but 8,999,999 is
        // not.
        if (estimatedBitrate >= (latestBandwidthResult + OVERRIDE_BITRATE_THRESHOLD)) {
            saveLatestResult(estimatedBitrate)
        }
    }

    fun saveLatestResult(latestResult: Int) {
        latestBandwidthResult = latestResult
        // commit() writes synchronously on the calling thread.
        sharedPreferences.edit().putInt(KEY_LATEST_RESULT, latestResult).commit()
    }

    fun loadLatestResult() {
        // Until this or saveLatestResult runs, the field stays at -1 even if a value was saved
        // earlier.
        latestBandwidthResult = sharedPreferences.getInt(KEY_LATEST_RESULT, DEFAULT_LATEST_RESULT)
    }

    companion object {
        const val OVERRIDE_BITRATE_THRESHOLD = 4_000_000
        const val DEFAULT_LATEST_RESULT = -1
        var latestBandwidthResult = DEFAULT_LATEST_RESULT
            internal set
        private const val KEY_LATEST_RESULT = "KEY_LATEST_RESULT"

        var instance : DownloadSpeedTestResult? = null

        fun latestResultAsMegabits(): Int {
            return if (latestBandwidthResult > 0) {
                // Integer division truncates, e.g. 12,500,000 gives 12; zero or negative results
                // give -1.
                latestBandwidthResult / 1000000
            } else DEFAULT_LATEST_RESULT
        }
    }
}
