/*
 * Receives each completed run's number and its measured rate in bits per second.
 */
package com.draratro.exoplayer.speedtest

interface DownloadSpeedTestListener {
        fun onDownloadSpeedTestResult(testRunNumber: Int, resultBandwidth: Int)
}
