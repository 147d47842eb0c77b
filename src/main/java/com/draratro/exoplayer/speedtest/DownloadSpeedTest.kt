/*
 * Measures download bandwidth by streaming an HTTP resource for a fixed time on the IO dispatcher,
 * and repeats this for a requested number of runs. runDownloadSpeedTest drives the runs and
 * reports each one to an optional listener. It then saves the highest rate through
 * DownloadSpeedTestResult, whose companion holds the shared latest value. A cancelled flag set by
 * cancel() is checked by both the run loop and the read loop, so either one can stop early.
 */
package com.draratro.exoplayer.speedtest

import android.content.Context
import android.os.SystemClock
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadSpeedTest(context: Context) {

    private val downloadSpeedTestResult = DownloadSpeedTestResult(context)
    /**
     * Checked between runs and between reads; once it is set, the run in progress returns -1 and
     * no final result is saved.
     */
    internal var cancelled = false

    fun cancel() {
        cancelled = true
    }

    /***
     * Runs the speed test without making an android.os.NetworkOnMainThreadException
     * @param downloadUrl URL to run the test against.
     * @param downloadSpeedTestListener Optional listener for receiving results from runs in real time.
     * @param runTimeSeconds Optional runtime in seconds.
     * @param runTimes Optional number of times to run.
     * @return The measured bandwidth of each completed run, in bits per second. **/
    suspend fun runDownloadSpeedTest(
        downloadUrl: String,
        downloadSpeedTestListener: DownloadSpeedTestListener? = null,
        runTimes: Int = 1,
        runTimeSeconds: Int = 10
    ): MutableList<Int> {

        // Cleared at the start so that a cancel from an earlier test does not stop this one.
        cancelled = false

        val measuredBandwidths = mutableListOf<Int>()
        var runNumber = 1
        while (!cancelled && runNumber <= runTimes) {
            Log.d(TAG, "Starting download speed test run $runNumber with URL $downloadUrl")
            val measuredBandwidth =
                downloadSpeedTest(
                    downloadUrl,
                    runTimeSeconds
                )
            // Only a cancelled run yields -1, and it does not advance runNumber, so the loop then
            // exits on the flag; a non-200 response returns 0 and counts as a run.
            if (measuredBandwidth >= 0) {
                measuredBandwidths.add(measuredBandwidth)
                downloadSpeedTestListener?.onDownloadSpeedTestResult(runNumber, measuredBandwidth)
                runNumber++
            }
        }

        if (!cancelled) {
            // Saves the fastest run's rate, or 0 when no run was recorded.
            val bitsPerSecond = measuredBandwidths.maxOrNull() ?: 0 / runTimeSeconds
            downloadSpeedTestResult.saveLatestResult(bitsPerSecond)
            Log.d(
                TAG,
                "Final result ${DownloadSpeedTestResult.latestBandwidthResult}"
            )
        }
        return measuredBandwidths
    }

    private suspend fun downloadSpeedTest(
        downloadUrl: String,
        runTimeSeconds: Int = 10
    ): Int {
        var bitsPerSecond = -1
        return withContext(Dispatchers.IO) {

            val url = URL(downloadUrl)
            val urlConnection = url.openConnection() as HttpURLConnection
            // Reading responseCode sends the request, and any I/O exception thrown here passes to
            // the caller.
            val responseCode = urlConnection.responseCode
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "Unsuccessful HTTP Response: $responseCode")
                urlConnection.disconnect()
                return@withContext 0
            } else {
                Log.d(TAG, "Successful HTTP Response: $responseCode")
            }
            val inputStream = urlConnection.inputStream
            // Each read fills at most 4 MiB of this buffer.
            val buffer = ByteArray(4_194_304)
            var totalBytesRead = 0L
            var bytesRead: Int
            var bytesEOF: Boolean
            // The deadline is checked only after each read returns, so one slow read can run past
            // it.
            val timeoutMillis = SystemClock.elapsedRealtime() + (runTimeSeconds * 1000)
            do {
                bytesRead = inputStream.read(buffer)
                bytesEOF = bytesRead == -1
                if (bytesRead > 0) totalBytesRead += bytesRead
            } while (!cancelled && !bytesEOF && SystemClock.elapsedRealtime() < timeoutMillis)
            if (!cancelled) {
                // Total bits are divided by the configured seconds, e.g. 12,500,000 bytes over 10
                // s gives 100,000,000 / 10 = 10,000,000 bits per second.
                bitsPerSecond = ((totalBytesRead * 8) / runTimeSeconds).toInt()

                Log.d(TAG, "Read bandwidth as $bitsPerSecond")
                Log.d(TAG, "Read $totalBytesRead bytes in $runTimeSeconds seconds")
                val megaBytes = totalBytesRead / 1_000_000
                Log.d(TAG, "Read $megaBytes megabytes in $runTimeSeconds seconds")
                val megaBits = 8 * megaBytes
                Log.d(TAG, "Read $megaBits megabits in $runTimeSeconds seconds")
                // Logs the value stored in DownloadSpeedTestResult, not this run's rate;
                // runDownloadSpeedTest updates that value only after all runs finish.
                Log.d(
                    TAG,
                    "Mbps = ${DownloadSpeedTestResult.latestResultAsMegabits()}"
                )
                Log.d(TAG, "=====================================================")
            }
            bitsPerSecond
        }
    }

    companion object {
        private const val TAG = "DownloadSpeedTest"
    }
}
