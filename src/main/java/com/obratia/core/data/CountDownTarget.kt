/*
 * Holds a countdown end time in epoch milliseconds, set from a date or as a duration from now;
 * null means unset.
 */
package com.obratia.core.data

import java.io.Serializable
import java.util.Date

class CountDownTarget : Serializable {
    var targetTime: Long? = null

    fun setEndTime(date: Date) {
        targetTime = date.time
    }

    fun setDuration(duration: Long) {
        // duration is offset by current system time
        targetTime = System.currentTimeMillis() + duration
    }

    fun isInitialized(): Boolean {
        return targetTime != null
    }
}
