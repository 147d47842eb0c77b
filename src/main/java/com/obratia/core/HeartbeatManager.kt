/*
 * Drives a repeating java.util.Timer that calls the listener once per interval and records each
 * tick, so isRunning can tell a live timer from a stale one. startHeartBeat replaces any earlier
 * timer under a lock, and stopHeartBeat cancels it. An optional timeout callback runs on ticks
 * once the maximum run time has passed.
 */
package com.obratia.core

import com.obratia.networking.Logger
import java.util.Timer
import java.util.TimerTask

class HeartbeatManager(heartbeatInterval: Long = 5*1000L, private val heartbeatListener: HeartbeatListener) {

    var heartBeatHasStarted = false
    var onHeartbeatTimeout: Runnable? = null
    var maximumHeartBeatRunTime: Long? = null
    private var heartBeatForceStopped: Boolean = false
    private val heartBeatLock = Any()
    private var startTime: Long = 0
    private var lastTime: Long = 0
    private var heartbeatInterval: Long = heartbeatInterval
    private var heartBeatTimer: Timer = Timer()

    /**
     * True only after a start and within one interval of the last tick. With a 5000 ms interval,
     * 6000 ms without a tick reads as stopped.
     */
    val isRunning: Boolean
        get() = System.currentTimeMillis() - lastTime < heartbeatInterval && heartBeatHasStarted

    init {
        startTime = 1
        lastTime = 1
    }

    fun startHeartBeat() {
        Logger.protectedLog(javaClass.simpleName, "Starting Heartbeat")
        if (!isRunning) {
            synchronized(heartBeatLock) {
                stopHeartBeat()
                if (!heartBeatForceStopped) {
                    // A cancelled Timer cannot schedule again, so each start builds a new one.
                    heartBeatTimer = Timer()
                    val heartbeatTask = object : TimerTask() {

                        override fun run() {
                            lastTime = System.currentTimeMillis()
                            heartbeatListener.onHeartbeat()
                            // Runs on the timer thread and repeats on every tick past the
                            // deadline. With 5000 ms ticks and a 20000 ms maximum, it fires from
                            // about the fourth or fifth tick onward.
                            if (onHeartbeatTimeout != null && maximumHeartBeatRunTime != null && System.currentTimeMillis() > startTime + maximumHeartBeatRunTime!!) {
                                onHeartbeatTimeout?.run()
                            }
                        }
                    }
                    Logger.protectedLog(javaClass.simpleName, "Heartbeat Interval: $heartbeatInterval")
                    // The first tick comes after one full interval, not at once.
                    heartBeatTimer.schedule(heartbeatTask, heartbeatInterval, heartbeatInterval)
                    startTime = System.currentTimeMillis()
                    lastTime = startTime
                    heartBeatHasStarted = true
                }
            }
        }
    }

    fun stopHeartBeat(forcedStop: Boolean = false) {
        heartBeatForceStopped = forcedStop
        Logger.protectedLog(javaClass.simpleName, "Stopping heart beat")
        synchronized(heartBeatLock) {
            if (heartBeatHasStarted) {
                heartBeatTimer.cancel()
                heartBeatHasStarted = false
            }
        }
    }

    /**
     * Calls the listener on the caller's thread without updating lastTime, so isRunning is
     * unaffected.
     */
    fun forceHeartBeat() {
        heartbeatListener.onHeartbeat()
    }

    interface HeartbeatListener {
        fun onHeartbeat()
    }
}
