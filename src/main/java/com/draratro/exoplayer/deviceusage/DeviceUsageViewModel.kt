/*
 * Samples the frequency of each CPU core and the available memory once a second, and turns the
 * samples into a line chart with two axes. startStatCollection launches a coroutine in
 * viewModelScope that calls updateGraphData on each tick. Each tick appends one point per series
 * at a shared x position, trims every series to a sliding window and sets updatedData for
 * observers. setupChart builds one line per core on the left axis and a memory line on the right
 * axis from the collected series.
 */
package com.draratro.exoplayer.deviceusage

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.draratro.exoplayer.R
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DeviceUsageViewModel(
    private val cpuDataProvider: CpuDataProvider,
    private val memoryDataProvider: MemoryDataProvider
) : ViewModel() {

    /**
     * Holds the sampling loop so that later startStatCollection calls reuse it instead of
     * launching a second loop. It is cancelled along with viewModelScope when the view model is
     * cleared.
     */
    private var currentJob: Job? = null

    private val baseBlueValue = 20
    /**
     * When false, getDataSets adds no core lines and setupLeftAxis disables the left axis, so only
     * the memory line is shown. It is read when setupChart runs.
     */
    var showCpuUsage = true

    // The outer ArrayList represents all the cores for the device. The inner mutable list represents an individual core
    // and its CPU graph data
    private val cpuData = ArrayList<MutableList<Entry>>()
    /**
     * Available memory in megabytes, one entry per tick, using the same x positions as cpuData.
     */
    private val memoryData = ArrayList<Entry>()
    /**
     * Filled by getDataSets with each core's frequency bounds, indexed by core, and used only to
     * size the left axis.
     */
    private val minimumFrequencies = ArrayList<Long>()
    private val maximumFrequencies = ArrayList<Long>()

    /**
     * Set to true after every sample. LiveData notifies observers on each assignment even when the
     * value is unchanged, so it works as a tick signal.
     */
    val updatedData : MutableLiveData<Boolean> = MutableLiveData()

    private fun getDataSets(context: Context): LineData {
       val dataSets: ArrayList<ILineDataSet> = ArrayList()

        if(showCpuUsage) {
           val numOfCores = cpuDataProvider.getNumberOfCores()
           for (i in 0 until numOfCores) {
               val minMaxFreq = cpuDataProvider.getMinMaxFreq(i)
               val minFreq = minMaxFreq.first
               val maxFreq = minMaxFreq.second
               minimumFrequencies.add(i, minFreq)
               maximumFrequencies.add(i, maxFreq)
               dataSets.add(addCoreLineDataSet(i, context))
           }
       }

        dataSets.add(addMemoryLineDataSet(context))

        return LineData(dataSets)
    }

    fun startStatCollection() {
        if (currentJob == null) {
            currentJob = getUpdateCpuStatsJob()
        } else {
            currentJob?.apply {
                start()
            }
        }
    }

    fun setupChart(context: Context, lineChart: LineChart) {
        lineChart.apply {
            // The data sets are built before the axes are set up because setupLeftAxis reads the
            // frequency bounds that getDataSets records.
            data = getDataSets(context)

            xAxis.apply {
                setupXAxis(this)
            }

            axisLeft.apply {
                setupLeftAxis(this)
            }

            axisRight.apply {
                setupRightAxis(this)
            }

            lineChart.xAxis.setDrawGridLines(false)
            lineChart.axisLeft.setDrawGridLines(false)
            lineChart.axisRight.setDrawGridLines(false)
            lineChart.description.isEnabled = false
            lineChart.legend.textColor = Color.WHITE

            lineChart.invalidate()
        }
    }

    private fun getUpdateCpuStatsJob() : Job {
        // The loop samples first and then waits, so the first point appears at once and later ones
        // about every REFRESH_INTERVAL_MS. isActive ends the loop once the job or scope is
        // cancelled.
        return viewModelScope.launch {
            while(isActive) {
                updateGraphData()
                delay(REFRESH_INTERVAL_MS)
            }
        }
    }

    private fun addCoreLineDataSet(coreNumber: Int, context: Context) = LineDataSet(cpuData[coreNumber], context.getString(R.string.graphing_core_label, coreNumber + 1))
        .apply {
            // The blue part of the color rises by 10 per core so the lines can be told apart. For
            // example, core 0 gets rgb(153, 234, 20) and core 3 gets rgb(153, 234, 50).
            this.color = Color.rgb(153, 234, baseBlueValue + coreNumber * 10)
            valueTextColor = Color.rgb(153, 234, baseBlueValue + coreNumber * 10)
            axisDependency = YAxis.AxisDependency.LEFT
        }

    private fun addMemoryLineDataSet(context: Context) = LineDataSet(memoryData, context.getString(R.string.graphing_memory))
        .apply {
            color = Color.RED
            valueTextColor = Color.RED
            axisDependency = YAxis.AxisDependency.RIGHT
        }

    private fun setupXAxis(xAxis: XAxis) {
        xAxis.granularity = 1f
        xAxis.textColor = Color.WHITE
        // Starting the axis at the oldest kept core-0 point keeps the window aligned after
        // trimming. After 35 ticks core 0 holds x values 5 to 34, so the axis starts at 5.
        xAxis.axisMinimum = if (cpuData.isEmpty() || cpuData[0].isEmpty()) 0f else cpuData[0][0].x
        xAxis.position = XAxis.XAxisPosition.BOTTOM
    }

    private fun setupLeftAxis(leftAxis: YAxis) {
        if(showCpuUsage) {
            leftAxis.isEnabled = true
            // Pads 200 below the lowest core bound and above the highest one. With bounds of 300
            // and 2000, the axis runs from 100 to 2200.
            leftAxis.axisMinimum = getLowestMinimumFrequency() - 200
            leftAxis.axisMaximum = getMaximumFrequency() + 200
            leftAxis.textColor = Color.WHITE
        } else {
            leftAxis.isEnabled = false
        }
    }

    private fun setupRightAxis(rightAxis: YAxis) {
        // Total memory in MB is the ceiling for the available-memory line, which starts at 0.
        rightAxis.axisMaximum = memoryDataProvider.getTotalMemory().toFloat()
        rightAxis.axisMinimum = 0f
        rightAxis.textColor = Color.WHITE
    }

    private fun getLowestMinimumFrequency(): Float {
        return Collections.min(minimumFrequencies).toFloat()
    }

    private fun getMaximumFrequency(): Float {
        return Collections.max(maximumFrequencies).toFloat()
    }

    private fun updateGraphData() {
        // x continues one past core 0's last point, or is 0 on the first tick, so every series
        // gets the same x for a tick: 0 on the first tick, then 1, 2 and so on.
        val xPos = if (cpuData.isEmpty() || cpuData[0].isEmpty()) 0f else (cpuData[0][cpuData[0].size - 1].x + 1L)
        val numOfCores = cpuDataProvider.getNumberOfCores()
        for(i in 0 until numOfCores) {
            val cpuFreq = cpuDataProvider.getCurrentFreq(i).toFloat()
            val entry = Entry(xPos, cpuFreq)
            // A core's list is created on the first tick that reaches it. Later ticks append to it
            // by index.
            if(cpuData.size - 1 >= i) {
                cpuData[i].add(entry)
            } else {
                cpuData.add(mutableListOf(entry))
            }
        }

        val memory = memoryDataProvider.getAvailableMemory().toFloat()
        val memoryEntry = Entry(xPos, memory)
        memoryData.add(memoryEntry)

        trimData()
        // Assigning value must happen on the main thread. viewModelScope runs on the main
        // dispatcher, so this line runs there.
        updatedData.value = true
    }

    /**
     * Each tick adds one point per series, so removing the oldest entry when a list grows past
     * DATA_SIZE keeps it at 30 points, about 30 seconds of history.
     */
    private fun trimData() {
        for (core in cpuData) {
            if(core.size > DATA_SIZE) {
                core.removeAt(0)
            }
        }

        if(memoryData.size > DATA_SIZE) {
            memoryData.removeAt(0)
        }
    }

    companion object {
        private const val DATA_SIZE = 30
        private const val REFRESH_INTERVAL_MS = 1000L
    }

}
