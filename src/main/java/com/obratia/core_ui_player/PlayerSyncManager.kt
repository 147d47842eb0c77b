/*
 * Keeps this device's playback aligned with a watch group leader's position. A target position and
 * its receipt time arrive through setTargetSyncPosition. While autoSyncEnabled is true, each
 * heartbeat calls syncToTarget, which projects the target to the current time. On the UI thread it
 * then either seeks, when the gap exceeds longSyncTime, or adjusts playback speed in syncFineTune.
 * delaySync opens a window in which sync steps are skipped, and syncWatchGroup works out
 * leadership and sends the local position to the other devices.
 */
package com.obratia.core_ui_player

import com.obratia.core.CommunicationManager
import com.obratia.core.HeartbeatManager
import com.obratia.core_ui.ModuleManager
import com.obratia.networking.Logger

open class PlayerSyncManager(playerActivity: PlayerActivity) {
    val TAG = "PlayerSyncManager"
    /**
     * Default gap in milliseconds above which a sync seeks instead of changing speed; longSyncTime
     * starts from it.
     */
    val DEFAULT_LONG_SYNC_TIME = 2000L // 2000
    val DEFAULT_FINE_TUNE_SYNC_TIME = 200L // 200
    val DEFAULT_DELAY_TIME = 2000L // 2000
    val DEFAULT_AUTO_SYNC_TIME = 50L

    var playerActivity: PlayerActivity = playerActivity

    /**
     * The heartbeat is started only on a change from false to true. Turning sync off clears the
     * stored target, so targetSyncPosition returns -1, and restores normal speed on the UI thread.
     * The heartbeat is not stopped here, but heartbeatListener ignores beats while this is false.
     */
    var autoSyncEnabled = false
        set(value) {
            if (field != value) {
                if (value) {
                    heartBeatManager.startHeartBeat()
                }
            }

            // Reset the target and the playback speed
            if (!value) {
                lastTargetSyncPosition = -1
                lastTargetSyncReceivedTime = -1
                playerActivity?.runOnUiThread {
                    playerActivity?.player?.setPlaybackSpeed(1f)
                }
            }
            field = value
        }

    var lastTargetSyncPosition: Long = -1
    var lastTargetSyncReceivedTime: Long = -1

    /**
     * Projects the leader's position: while the target plays, the time since receipt is added, so
     * 10000 received at time 5000 reads as 10300 at time 5300. A paused target stays put, and the
     * result is -1 until both values are set.
     */
    val targetSyncPosition: Long
        get() {
            var targetPosition: Long = -1
            if (lastTargetSyncPosition >= 0 && lastTargetSyncReceivedTime >= 0) {
                if (this.targetPaused) {
                    targetPosition = lastTargetSyncPosition
                } else {
                    targetPosition =
                        lastTargetSyncPosition + (System.currentTimeMillis() - lastTargetSyncReceivedTime)
                }
            }
            return targetPosition
        }


    /**
     * Raised while syncLargeJump seeks, so that syncToTarget skips syncing meanwhile.
     */
    var pauseSyncToTarget = false
    var targetPaused = false

    var delayLength = DEFAULT_DELAY_TIME
    /**
     * Wall-clock time until which syncing is suspended; -1 means no delay has been requested.
     */
    var delayTargetTime = -1L

    var longSyncTime = DEFAULT_LONG_SYNC_TIME
    val fineTuneSyncTime = DEFAULT_FINE_TUNE_SYNC_TIME
    var lastSyncTime = -1L

    protected var lastAdjust: Long = 0

    val pingCheckTime = 10000L
    var lastPingCheck = 0L

    /**
     * Gap thresholds in milliseconds for syncFineTune; a gap within the small range leaves speed
     * at 1.
     */
    var fineTuneSmallRange = 150
    var fineTuneMedRange = 500
    var fineTuneLargeRange = 1000

    /**
     * Speed offsets for the ranges above, subtracted when ahead of the target and added when
     * behind.
     */
    var fineTuneSmallSpeedAdjust = 0.1f
    var fineTuneMedSpeedAdjust = 0.2f
    var fineTuneLargeSpeedAdjust = 0.4f



    protected var mSyncDiffList = ArrayList<Long>()
    protected var mMaxAdjustTimeSize = 10

    val heartbeatListener = object : HeartbeatManager.HeartbeatListener {
        override fun onHeartbeat() {
            if (autoSyncEnabled)
                syncToTarget()
        }
    }

    val heartBeatManager: HeartbeatManager = HeartbeatManager(DEFAULT_AUTO_SYNC_TIME, heartbeatListener)


    fun start() {
        if (autoSyncEnabled) {
            heartBeatManager.startHeartBeat()
        }
    }


    fun pause() {
        heartBeatManager.stopHeartBeat(false)
    }


    fun end() {
        heartBeatManager.stopHeartBeat(true)
    }


    fun delaySync() {
        delayTargetTime = System.currentTimeMillis() + delayLength
    }


    /**
     * Stores a new target and runs syncToTarget at once, without waiting for a heartbeat, if the
     * local position is more than longSyncTime away. For example, target 30000 against local 27500
     * gives 2500 > 2000. If targetPaused is omitted, it is false, so the target advances with
     * time.
     */
    fun setTargetSyncPosition(position: Long, timeReceived: Long, targetPaused : Boolean = false) {
        this.targetPaused = targetPaused
        synchronized(lastTargetSyncPosition as Any) {
            Logger.protectedLog(TAG, "set new taget:" + position)
            lastTargetSyncPosition = position
            lastTargetSyncReceivedTime = timeReceived
        }
        val runJumpToPosition = {
            if (Math.abs(position - (playerActivity!!.player!!.currentPosition)) > longSyncTime) {
                Logger.protectedLog(TAG, "jump to position")
                syncToTarget()
            }
        }
        // The player is read on the main thread, so the check runs inline there and is posted to
        // it otherwise.
        if(playerActivity?.mainLooper!!.isCurrentThread) {
            runJumpToPosition()
        } else {
            playerActivity?.runOnUiThread {
                runJumpToPosition()
            }
        }
    }

    /**
     * Busy-waits, keeping the thread running, until sleepTime milliseconds pass on the monotonic
     * nanosecond clock.
     */
    fun delaySleep(sleepTime: Long) {
        val until = System.nanoTime() + (sleepTime * 1000000)
        while (System.nanoTime() < until) {
            //spin loop
        }
    }


    fun syncToTarget(){
        if (playerActivity == null || playerActivity?.player == null)
            return

        // Ping the watch group leader periodically
        if (System.currentTimeMillis() - lastPingCheck > pingCheckTime) {
            val communicationManager = ModuleManagerPlayerUI.getHostBridge().communicationManager
            val leaderDevice = communicationManager?.findWatchGroupLeader(playerActivity.mWatchDevices)
            if (leaderDevice != null)
                ModuleManagerPlayerUI.getHostBridge().communicationManager?.sendPing(leaderDevice)
            // The timestamp advances even when no leader is found, so the next attempt waits
            // another pingCheckTime.
            lastPingCheck = System.currentTimeMillis()
        }

        // During a large jump or an open delaySync window, only the ping above runs.
        if (!pauseSyncToTarget && !isDelayed()) {
            Logger.protectedLog(TAG, "syncing")
            lastSyncTime = System.currentTimeMillis()
            playerActivity?.runOnUiThread {
                var targetPosition = 0L
                synchronized(lastTargetSyncPosition as Any) {
                    targetPosition = targetSyncPosition
                }
                // A -1 target means none was received or it was cleared when auto sync was turned
                // off, so nothing changes.
                if (targetPosition >= 0 && playerActivity?.player != null) {
                    Logger.protectedLog(TAG, "my position:" + playerActivity?.player!!.currentPosition)

                    Logger.protectedLog(TAG, "target position:" + targetPosition)

                    // Ensure my position and position to sync to are close enough
                    val positionDiff = playerActivity?.player!!.currentPosition - targetPosition
                    Logger.protectedLog(TAG, "position diff:" + positionDiff)

                    // If we need to jump
                    if (Math.abs(positionDiff) > longSyncTime) {
                        Logger.protectedLog(TAG, "large jump")
                        syncLargeJump()
                    }
                    // If we dont need to jump, or fine tune after a jump.
                    else if (ModuleManagerPlayerUI.getConfig().enableWatchGroupSyncFineTune) {
                        Logger.protectedLog(TAG, "fine tune")
                        syncFineTune()
                    }
                }
            }

        } else {
            Logger.protectedLog(TAG, "dont sync, delayed")
        }
    }

    /**
     * delayTargetTime starts at -1, so nothing is delayed until delaySync has been called.
     */
    fun isDelayed() : Boolean {
        if (delayTargetTime > 0 && System.currentTimeMillis() < delayTargetTime) {
            return true
        } else {
            return false
        }
    }

    /**
     * Resets speed to 1 and seeks to the projected target plus lastAdjust, which starts at 0.
     */
    private fun syncLargeJump() {
        if (isDelayed()) {
            return
        }
        pauseSyncToTarget = true
        val targetPosition = targetSyncPosition + lastAdjust
        playerActivity!!.player!!.setPlaybackSpeed(1f)
        if (!isDelayed()) {
            playerActivity!!.blockSeekSync = true
            playerActivity!!.player!!.seekTo(targetPosition, true)
        }
        pauseSyncToTarget = false
    }


    /**
     * positionDiff is the local position minus the target: a positive gap means ahead, so playback
     * slows, and a negative gap means behind, so it speeds up. Ranges are checked widest first.
     * For example, 600 ahead falls in the medium range and gives 0.8, 200 behind falls in the
     * small range and gives 1.1, and a gap within 150 keeps speed 1.
     */
    fun syncFineTune() {
        if (!isDelayed()) { // If we're fine tuning the player time
            if (ModuleManagerPlayerUI.getConfig().enableWatchGroupSyncFineTune) {
                playerActivity!!.runOnUiThread {
                    var playbackSpeed = 1f
                    val positionDiff = playerActivity!!.player!!.currentPosition - targetSyncPosition

                    if (positionDiff > fineTuneLargeRange) {
                        playbackSpeed = 1f - fineTuneLargeSpeedAdjust
                    } else if (positionDiff > fineTuneMedRange) {
                        playbackSpeed = 1f - fineTuneMedSpeedAdjust
                    } else if (positionDiff > fineTuneSmallRange) {
                        playbackSpeed = 1f - fineTuneSmallSpeedAdjust
                    } else if (positionDiff < -fineTuneLargeRange) {
                        playbackSpeed = 1 + fineTuneLargeSpeedAdjust
                    } else if (positionDiff < -fineTuneMedRange) {
                        playbackSpeed = 1 + fineTuneMedSpeedAdjust
                    } else if (positionDiff < -fineTuneSmallRange) {
                        playbackSpeed = 1 + fineTuneSmallSpeedAdjust
                    }
                    playerActivity!!.player!!.setPlaybackSpeed(playbackSpeed)
                }
            }
        }
    }



    /**
     * Takes the device list from the cached watch group whose non-empty playSessionId matches the
     * current session. With no devices or no leader found, auto sync is switched off. A follower
     * continues only for a user event; the leader always continues, and both then send the local
     * position and playback state to every other device.
     */
    protected fun syncWatchGroup(userEvent: Boolean) {
        val communicationManager = ModuleManager.getHostBridge().communicationManager
        if (ModuleManagerPlayerUI.getConfig().enableCommunication && communicationManager != null) {
            communicationManager.cachedWatchGroups.forEach { watchGroup ->
                if (!watchGroup.playSessionId.isEmpty() && watchGroup.playSessionId == communicationManager.playSessionId) {
                    playerActivity?.setWatchGroupDevices(watchGroup.watchDevices)
                }
            }

            if (playerActivity?.mWatchDevices != null && !playerActivity?.mWatchDevices!!.isEmpty()) {
                val leaderDevice = communicationManager.findWatchGroupLeader(playerActivity!!.mWatchDevices)

                if(leaderDevice == null) {
                    autoSyncEnabled = false
                    Logger.protectedWarning(TAG, "Cancelled sync command: Watch group leader is unavailable")
                    return
                }
                // Only followers track a target; the leader keeps auto sync off and only
                // broadcasts.
                autoSyncEnabled = !communicationManager.isThisDevice(leaderDevice)
                if (!communicationManager.isThisDevice(leaderDevice)) {
                    Logger.protectedLog(
                        TAG,
                        "I'm not the leader (${communicationManager.thisDevice.deviceId}), the leader is: " + leaderDevice.name + " : " + leaderDevice.deviceId
                    )
                    if (!userEvent) {
                        Logger.protectedWarning(TAG, "Cancelled sync command: Not an user event")
                        return
                    }
                    // A follower's own action opens a delay window and makes its current position
                    // the target. Heartbeats therefore do not pull it back at once, and the jump
                    // check in setTargetSyncPosition sees a zero gap.
                    delaySync()
                    setTargetSyncPosition(
                        playerActivity!!.player!!.currentPosition,
                        System.currentTimeMillis(),
                        false
                    )
                }
                if (communicationManager.isThisDevice(leaderDevice)) {
                    Logger.protectedLog(
                        TAG,
                        "I'm the leader: " + leaderDevice.name + " : " + leaderDevice.deviceId
                    )
                }
                Logger.protectedLog(TAG, "Sending sync command on heartbeat")
                playerActivity?.mWatchDevices?.forEach { device ->
                    // Skip this device, send the sync command to the others
                    playerActivity!!.runOnUiThread {
                        if (!communicationManager.isThisDevice(device)) {
                            communicationManager.sendSyncCommand(
                                device,
                                playerActivity!!.baseItem.movieId,
                                playerActivity!!.uniqueVamId,
                                playerActivity!!.player!!.currentPosition,
                                CommunicationManager.getPlaybackState(playerActivity!!.player!!.state),
                                communicationManager.playSessionId
                            )
                        }

                    }
                }

            } else {
                Logger.protectedError(TAG, "Cancelled sync command: WatchDevices list is empty")
                autoSyncEnabled = false
            }
        }
    }
}
