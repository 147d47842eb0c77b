package com.draratro.exoplayer.deviceusage

import java.io.File

/**
 * Reads the CPU core count and each core's frequencies (kHz) from the kernel's cpufreq files.
 * A core whose files cannot be read reports 0.
 */
class CpuDataProvider {

    /**
     * Counts the processors available to the VM, which can be fewer than the cpuN directories.
     */
    fun getNumberOfCores(): Int = Runtime.getRuntime().availableProcessors()

    fun getMinMaxFreq(coreNumber: Int): Pair<Long, Long> =
        Pair(readFrequency(coreNumber, "cpuinfo_min_freq"), readFrequency(coreNumber, "cpuinfo_max_freq"))

    fun getCurrentFreq(coreNumber: Int): Long = readFrequency(coreNumber, "scaling_cur_freq")

    private fun readFrequency(coreNumber: Int, name: String): Long =
        try {
            File("/sys/devices/system/cpu/cpu$coreNumber/cpufreq/$name").readText().trim().toLong()
        } catch (e: Exception) {
            0L
        }
}
