/*
 * Pushes one sync state (movie, position, playback state and session id) to a list of devices. The
 * device the manager reports as itself does not get a network message; the command goes to local
 * listeners instead. Every other device receives an MQTT mediaSync. Errors for one device are
 * logged and the loop continues with the next.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttException
import com.obratia.core.CommunicationManager
import com.obratia.core.data.WatchDevice
import com.obratia.networking.Logger
import kotlinx.coroutines.runBlocking

internal class SyncCommandBlock(
    private val targetDevices: ArrayList<WatchDevice>,
    private val manager: ProtoCommunicationManager,
    private val movieId: Int,
    private val position: Long,
    private val playbackState: CommunicationManager.PlaybackState,
    private val vamId: Int,
    private val playSessionId: String,
) : Runnable {
    override fun run() {
        runBlocking {
            for (device in targetDevices) {
                try {
                    // Elements can still be null if the list is filled from Java. Such entries are
                    // logged and skipped.
                    if (device == null) {
                        Logger.protectedError(
                            this.javaClass.simpleName,
                            "device is null, unable to send sync command"
                        )
                        continue
                    }
                    // For the local device, listeners get the current wall-clock time as the
                    // command time, and no MQTT message is sent.
                    if (manager.isThisDevice(device)) {
                        // Listeners are asked newest first until one handles the command
                        for (i in manager.mCommandListeners.size - 1 downTo 0) {
                            // If no listener returns true, the command is dropped. With an empty
                            // listener list, nothing happens.
                            if (manager.mCommandListeners[i].onPlaySyncCommand(
                                    movieId,
                                    position,
                                    System.currentTimeMillis(),
                                    playbackState
                                )
                            ) break
                        }
                        continue
                    }
                    try {
                        // Position and playbackDuration are narrowed to Int here, so a Long above
                        // 2147483647 wraps to a negative value. The state is mapped first, so none
                        // is sent as Stopped.
                        MqttClientLibrary.getInstance()
                            .sender
                            .mediaSync(
                                device.deviceId,
                                device.deviceId,
                                movieId,
                                vamId,
                                position.toInt(),
                                device.playbackDuration.toInt(),
                                ProtoCommunicationUtil.getMqttPlayingState(playbackState),
                                playSessionId
                            )
                    } catch (e: Exception) {
                        Logger.protectedError(manager.TAG, e.message)
                    }
                } catch (e: MqttException) {
                    // Only MqttException is caught at this level. Any other exception thrown by a
                    // listener leaves the loop and run().
                    Logger.protectedError(
                        this.javaClass.simpleName,
                        "sendSyncCommand() - " + e.message
                    )
                }
            }
        }
    }
}
