/*
 * Keeps one restartable countdown: each setTimer call cancels any running Timer and schedules a
 * fresh one, whose task resets timerHasStarted to false after timerDuration milliseconds.
 */
package com.obratia.core

import com.obratia.networking.Logger
import java.util.Timer
import java.util.TimerTask

internal class TimerManager @JvmOverloads constructor(
    private val timerDuration: Long = TIMER_DURATION_DEFAULT
) {
    var timerHasStarted: Boolean = false
        private set

    private var timer: Timer = Timer()

    @Synchronized
    fun setTimer() {
        val timerTask = object : TimerTask() {
            override fun run() {
                timerHasStarted = false
            }
        }
        synchronized(timer) {
            if (timerHasStarted) {
                // A cancelled Timer accepts no new tasks, so a fresh Timer is created below.
                timer.cancel()
                timerHasStarted = false
                Logger.protectedLog(this.javaClass.simpleName, "Timer finished")
            }
            // A zero or negative duration leaves no countdown running and timerHasStarted false.
            if (timerDuration > 0) {
                timer = Timer()
                timer.schedule(timerTask, timerDuration)
                timerHasStarted = true
                Logger.protectedLog(this.javaClass.simpleName, "Timer started")
            }
        }
    }
}
