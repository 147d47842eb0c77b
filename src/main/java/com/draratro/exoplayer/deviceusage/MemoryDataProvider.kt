/*
 * Reports device memory in megabytes from ActivityManager. Each call refreshes one shared
 * MemoryInfo and divides the byte count by 1024 twice, truncating, so 4,294,967,296 bytes becomes
 * 4096.
 */
package com.draratro.exoplayer.deviceusage

import android.app.ActivityManager
import android.content.Context

class MemoryDataProvider(applicationContext: Context) {

    private val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    private val memoryInfo = ActivityManager.MemoryInfo()

    fun getAvailableMemory(): Long {
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.availMem / 1024L / 1024L
    }

    fun getTotalMemory(): Long {
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.totalMem / 1024L / 1024L
    }
}
