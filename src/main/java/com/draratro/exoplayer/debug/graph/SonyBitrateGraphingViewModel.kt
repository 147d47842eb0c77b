/*
 * Polls debug bitrate figures once a second into eight rolling series of chart entries and draws
 * them as lines on a chart. startStatCollection launches a loop in viewModelScope that calls
 * updateGraphData on each tick. Each tick appends one point per series at the next x, trims every
 * series to its last DATA_SIZE points, and then sets updatedData to true. setupSelectedBitrateLine
 * builds the chart from the current lists, fits the axes to them and adds a thermal status
 * description. Because the axis maximum is taken from every list, the loop must have run at least
 * once before the chart is set up.
 */
package com.draratro.exoplayer.debug.graph

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.PowerManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.draratro.exoplayer.R
import com.draratro.exoplayer.debug.DebugDataProvider
import com.draratro.exoplayer.speedtest.DownloadSpeedTestResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * SonyBitrateGraphingViewModel is a ViewModel for a dynamically updating graph of bitrate
 * information including maximum device bitrate, download bitrate, playing bitrate, and available
 * stream bitrates.
 */
class SonyBitrateGraphingViewModel : ViewModel() {

    /**
     * One series per plotted line; all eight gain one entry per tick at the same x, so they stay
     * the same length and stay aligned.
     */
    private val downloadingBitrateData: MutableList<Entry> = mutableListOf()
    private val playingBitrateData: MutableList<Entry> = mutableListOf()
    private val advancedBlockedBitrateData: MutableList<Entry> = mutableListOf()
    private val availableBitrateData: MutableList<Entry> = mutableListOf()
    private val fractionedBitrateData: MutableList<Entry> = mutableListOf()
    private val speedTestBitrateData: MutableList<Entry> = mutableListOf()
    private val averageBitrateData: MutableList<Entry> = mutableListOf()
    private val thermalBitrateLimitData: MutableList<Entry> = mutableListOf()

    /**
     * Handle of the polling loop; it is replaced once it is no longer active.
     */
    private var currentJob: Job? = null

    /**
     * Set to true after every tick; the value never changes, so observers receive each emission
     * only as a signal to redraw.
     */
    val updatedData = MutableLiveData<Boolean>()

    companion object {
        private const val REFRESH_INTERVAL_MS = 1000L
        private val PURPLE = Color.rgb(119, 52, 235)
        // At a 1000 ms interval, 30 points cover about 30 seconds.
        private const val DATA_SIZE = 30 // ~30 seconds of data on graph
    }

    /**
     * Start the stat collection for the graphing view model.
     */
    fun startStatCollection() {
        // A cancelled job cannot be started again, so a new job is launched when there is none or
        // the previous one is no longer active.
        if (currentJob?.isActive != true) {
            currentJob = updateGraph()
        } else {
            // Reached only while the job is active; calling start on a job that has already
            // started has no effect.
            currentJob?.start()
        }
    }

    /**
     * Stop the stat collection for the graphing view model.
     */
    fun stop() {
        // Cancelling ends the loop at its next delay or isActive check, but the lists keep their
        // points, so a later start continues from the last x.
        currentJob?.cancel()
    }

    /**
     * Setup the average bitrate data for the graph.
     */
    private fun setupAverageBitrate(context: Context): LineDataSet {
        // Each setup method pairs one series with its title string and uses a single color for
        // both the line and its value labels.
        val averageBitrate = LineDataSet(
            averageBitrateData, context.getString(R.string.graphing_average_bitrate_title)
        )
        averageBitrate.color = Color.DKGRAY
        averageBitrate.setValueTextColor(Color.DKGRAY)
        return averageBitrate
    }

    /**
     * Setup the speed test bitrate data for the graph.
     */
    private fun setupSpeedTestBitrate(context: Context): LineDataSet {
        val speedTestBitrate = LineDataSet(
            speedTestBitrateData, context.getString(R.string.graphing_download_speed_test_bitrate_title)
        )
        speedTestBitrate.color = Color.WHITE
        speedTestBitrate.setValueTextColor(Color.WHITE)
        return speedTestBitrate
    }

    /**
     * Setup the downloading bitrate data for the graph.
     */
    private fun setupDownloadingBitrate(context: Context): LineDataSet {
        val downloadingBitrate = LineDataSet(
            downloadingBitrateData, context.getString(R.string.graphing_downloading_bitrate_title)
        )
        downloadingBitrate.color = Color.YELLOW
        downloadingBitrate.setValueTextColor(Color.YELLOW)
        return downloadingBitrate
    }

    /**
     * Setup the playing bitrate data for the graph.
     */
    private fun setupPlayingBitrate(context: Context): LineDataSet {
        val playingBitrate = LineDataSet(
            playingBitrateData, context.getString(R.string.graphing_playing_bitrate_title)
        )
        playingBitrate.color = Color.BLUE
        playingBitrate.setValueTextColor(Color.BLUE)
        return playingBitrate
    }

    /**
     * Setup the available bitrate data for the graph.
     */
    private fun setupAvailableBitrate(context: Context): LineDataSet {
        val availableBitrate = LineDataSet(
            availableBitrateData, context.getString(R.string.graphing_available_bitrate_title)
        )
        // The same RGB color is used for the line and its labels.
        availableBitrate.color = Color.rgb(153, 234, 153)
        availableBitrate.setValueTextColor(Color.rgb(153, 234, 153))
        return availableBitrate
    }

    /**
     * Setup the fractioned bitrate data for the graph.
     */
    private fun setupFractionedBitrate(context: Context): LineDataSet {
        val fractionedBitrate = LineDataSet(
            fractionedBitrateData, context.getString(R.string.graphing_fractioned_bitrate_title)
        )
        fractionedBitrate.color = Color.rgb(68, 187, 68)
        fractionedBitrate.setValueTextColor(Color.rgb(68, 187, 68))
        return fractionedBitrate
    }

    /**
     * Setup the advanced blocked bitrate data for the graph.
     */
    private fun setupAdvancedBlockedBitrate(context: Context): LineDataSet {
        val advancedBlockedBitrate = LineDataSet(
            advancedBlockedBitrateData, context.getString(
                R.string.graphing_adv_blocked_bitrate_title
            )
        )
        advancedBlockedBitrate.color = Color.RED
        advancedBlockedBitrate.setValueTextColor(Color.RED)
        return advancedBlockedBitrate
    }

    /**
     * Setup the thermal limit bitrate data for the graph.
     */
    private fun setupThermalLimitBitrate(context: Context): LineDataSet {
        val thermalLimitLine = LineDataSet(
            thermalBitrateLimitData,
            context.getString(R.string.graphing_thermal_bitrate_title)
        )
        thermalLimitLine.color = PURPLE
        thermalLimitLine.setValueTextColor(PURPLE)
        return thermalLimitLine
    }

    /**
     * Setup the thermal summary status.
     */
    private fun setupThermalStatus(context: Context): Description {
        val description = Description()
        // Produces the status label, a space, and then the current thermal level text from
        // getThermalStatusString.
        description.text = context.getString(R.string.graphing_thermal_status) + " " + getThermalStatusString(context)
        description.textColor = Color.WHITE
        // Shifts the description text away from its default position so it sits apart from the
        // chart edge.
        description.yOffset = 20.0f
        return description
    }

    /**
     * Setup the selected bitrate line.
     */
    fun setupSelectedBitrateLine(context: Context, lineChart: LineChart) = lineChart.run {
        // Series are added in a fixed order, which sets both the drawing order and the legend
        // order.
        val dataSets: MutableList<LineDataSet> = mutableListOf()
        dataSets.add(setupAvailableBitrate(context))
        dataSets.add(setupFractionedBitrate(context))
        dataSets.add(setupPlayingBitrate(context))
        dataSets.add(setupAdvancedBlockedBitrate(context))
        dataSets.add(setupDownloadingBitrate(context))
        dataSets.add(setupSpeedTestBitrate(context))
        dataSets.add(setupAverageBitrate(context))
        dataSets.add(setupThermalLimitBitrate(context))
        // The cast holds because every LineDataSet is an ILineDataSet.
        data = LineData(dataSets as List<ILineDataSet>)
        val xAxis: XAxis = xAxis
        xAxis.granularity = 1f
        xAxis.isEnabled = true
        xAxis.textColor = Color.WHITE
        // Starting the axis at the oldest retained point makes the view scroll: once the newest x
        // is 40, trimming has left x 11 to 40, so the axis starts at 11.
        xAxis.axisMinimum = if (playingBitrateData.isEmpty()) 0f else playingBitrateData.first().x
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        val axisLeft = axisLeft
        axisLeft.axisMinimum = 0f
        // The top of the axis is the largest value across the series plus 5.
        axisLeft.axisMaximum = calculateMaximumBitrate()
        axisLeft.textColor = Color.WHITE
        xAxis.setDrawGridLines(false)
        axisLeft.setDrawGridLines(false)
        axisRight.isEnabled = false
        description.isEnabled = false
        legend.textColor = Color.WHITE
        description = setupThermalStatus(context)
        invalidate()
    }

    /**
     * Get the thermal status as text for the user.
     */
    private fun getThermalStatusString(context: Context): String {
        // PowerManager.currentThermalStatus exists only from Android Q, so older devices get the
        // availability text.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val powerManager =
                context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            val status = powerManager.currentThermalStatus
            // Any status outside the listed constants falls back to the same availability text
            // used on older devices.
            when (status) {
                PowerManager.THERMAL_STATUS_NONE -> context.getString(R.string.thermal_status_none)
                PowerManager.THERMAL_STATUS_LIGHT -> context.getString(R.string.thermal_status_light)
                PowerManager.THERMAL_STATUS_MODERATE -> context.getString(R.string.thermal_status_moderate)
                PowerManager.THERMAL_STATUS_SEVERE -> context.getString(R.string.thermal_status_severe)
                PowerManager.THERMAL_STATUS_CRITICAL -> context.getString(R.string.thermal_status_critical)
                PowerManager.THERMAL_STATUS_EMERGENCY -> context.getString(R.string.thermal_status_emergency)
                PowerManager.THERMAL_STATUS_SHUTDOWN -> context.getString(R.string.thermal_status_shutdown)
                else -> context.getString(R.string.thermal_api_availability)
            }
        } else {
            context.getString(R.string.thermal_api_availability)
        }
    }

    /**
     * The loop runs in viewModelScope, so it is also cancelled when the ViewModel is cleared; each
     * pass updates once and then waits REFRESH_INTERVAL_MS.
     */
    private fun updateGraph(): Job = viewModelScope.launch {
        while (isActive) {
            updateGraphData()
            delay(REFRESH_INTERVAL_MS)
        }
    }

    /**
     * Calculate the maximum (Y-Axis) bitrate of the graph.
     */
    private fun calculateMaximumBitrate(): Float {
        // Requires every listed series to hold at least one entry, because maxOf on an empty list
        // throws NoSuchElementException; for example, a largest value of 12.5 gives 17.5.
        return maxOf(availableBitrateData.maxOf { it.y }, playingBitrateData.maxOf { it.y },
            advancedBlockedBitrateData.maxOf { it.y },
            averageBitrateData.maxOf { it.y },
            speedTestBitrateData.maxOf { it.y }, downloadingBitrateData.maxOf { it.y },
            thermalBitrateLimitData.maxOf { it.y }
        ) + 5
    }

    /**
     * Updates the stats on the graph based on the data provider.
     */
    private fun updateGraphData() {
        // x continues one past the newest playing point, and every series uses that x, so x keeps
        // rising after trimming instead of restarting at 0.
        val x: Float = if (playingBitrateData.isEmpty()) {
            0f
        } else {
            (playingBitrateData[playingBitrateData.size - 1].x + 1).toFloat()
        }
        // When no playing bitrate is reported, the point is plotted at 0.
        val y = DebugDataProvider.instance.videoBitrateMbps ?: 0
        val newPlayingBitratePoint = Entry(x, y.toFloat())
        val newAdvancedBlockedBitratePoint = Entry(x, DebugDataProvider.instance.advancedBlockBitrate.toFloat())
        val newFractionedBitratePoint = Entry(x, DebugDataProvider.instance.fractionedBitrate.toFloat())
        val newAvailableBitratePoint = Entry(x, DebugDataProvider.instance.availableBitrate.toFloat())
        val newDownloadingBitratePoint = Entry(x, DebugDataProvider.instance.downloadingBitrate.toFloat())
        // The speed test value comes from DownloadSpeedTestResult, while the other points come
        // from DebugDataProvider.
        val newSpeedTestBitratePoint = Entry(x, DownloadSpeedTestResult.latestResultAsMegabits().toFloat())
        val newAverageBitratePoint = Entry(x, DebugDataProvider.instance.averageBitrate.toFloat())
        val newThermalLimitBitratePoint = Entry(x, DebugDataProvider.instance.getThermalLimit().toFloat())

        // Add to data
        playingBitrateData.add(newPlayingBitratePoint)
        advancedBlockedBitrateData.add(newAdvancedBlockedBitratePoint)
        downloadingBitrateData.add(newDownloadingBitratePoint)
        availableBitrateData.add(newAvailableBitratePoint)
        fractionedBitrateData.add(newFractionedBitratePoint)
        speedTestBitrateData.add(newSpeedTestBitratePoint)
        averageBitrateData.add(newAverageBitratePoint)
        thermalBitrateLimitData.add(newThermalLimitBitratePoint)

        // Trim the data down to 30 entries.
        trimData()
        // Set only after trimming, so anything reacting to it sees lists already cut to DATA_SIZE.
        updatedData.value = true
    }

    /**
     * Trim the data down to fit the data structures.
     */
    private fun trimData() {
        // Each list grows by exactly one per tick, so removing a single oldest entry keeps it at
        // DATA_SIZE; for example, the 31st add drops the point at x 0.
        if (playingBitrateData.size > DATA_SIZE) {
            playingBitrateData.removeAt(0)
        }

        if (availableBitrateData.size > DATA_SIZE) {
            availableBitrateData.removeAt(0)
        }

        if (advancedBlockedBitrateData.size > DATA_SIZE) {
            advancedBlockedBitrateData.removeAt(0)
        }

        if (fractionedBitrateData.size > DATA_SIZE) {
            fractionedBitrateData.removeAt(0)
        }

        if (downloadingBitrateData.size > DATA_SIZE) {
            downloadingBitrateData.removeAt(0)
        }

        if (speedTestBitrateData.size > DATA_SIZE) {
            speedTestBitrateData.removeAt(0)
        }

        if (averageBitrateData.size > DATA_SIZE) {
            averageBitrateData.removeAt(0)
        }

        if (thermalBitrateLimitData.size > DATA_SIZE) {
            thermalBitrateLimitData.removeAt(0)
        }
    }
}
