/*
 * Runs one play request as a parameterless callable, and invoke picks one of three routes. With no
 * target device it sends an MQTT play-movie message to each device in the manager's device list.
 * When the target is this device it hands the command to the local command listeners. Otherwise it
 * sends a play-VAM or play-movie message to the target MQTT device. Every MQTT send has its own
 * catch that logs the error and moves on, so one failing device does not stop the loop.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttDevice
import com.draratro.mqtt.MqttException
import com.obratia.core.data.WatchDevice
import com.obratia.networking.Logger
import kotlinx.coroutines.runBlocking

/**
 * All request arguments are fixed at construction, so each invoke repeats the same request against
 * the manager's current device and listener lists.
 */
internal class PlayCommandRunner(
    private val device: WatchDevice?,
    private val manager: ProtoCommunicationManager,
    private val movieId: Int,
    private val vamId: Int,
    private val position: Long,
    private val playSessionId: String,
    private val groupWatchDevices: ArrayList<WatchDevice>,
    private val targetMqttDevice: MqttDevice,
    private val groupDevices: Array<MqttDevice>
) : () -> Unit {
    override fun invoke() {
        // invoke returns only after every send or listener call in this block has finished.
        runBlocking {
            try {
                if (device == null) {
                    // No target device: send the play command to every known device
                    for (watchDevice in manager.mDeviceList) {
                        try {
                            MqttClientLibrary.getInstance().sender.playMovie(
                                watchDevice.deviceId,
                                watchDevice.deviceId,
                                movieId,
                                position.toInt(),
                                playSessionId,
                                false,
                                groupDevices,
                                targetMqttDevice
                            )
                        } catch (e: Exception) {
                            Logger.protectedError(manager.TAG, e.message)
                        }
                    }
                } else if (manager.isThisDevice(device)) {
                    // Listeners are walked from the highest index down to zero, and the first one
                    // returning true consumes the command, so listeners at lower indices never see
                    // it.
                    for (i in manager.mCommandListeners.indices.reversed()) {
                        if (manager.mCommandListeners[i].onPlayCommand(
                                movieId,
                                vamId,
                                position,
                                System.currentTimeMillis(),
                                playSessionId,
                                groupWatchDevices
                            )
                        ) {
                            break
                        }
                    }
                } else {
                    // A nonzero vamId sends playVam carrying that id, while zero sends a plain
                    // playMovie for movieId.
                    if (vamId != 0) {
                        try {
                            // position.toInt() keeps only the low 32 bits, so a position above
                            // Int.MAX_VALUE wraps to a different value.
                            MqttClientLibrary.getInstance().sender.playVam(
                                targetMqttDevice.deviceId,
                                targetMqttDevice.screenId,
                                movieId,
                                vamId,
                                position.toInt(),
                                playSessionId,
                                false,
                                groupDevices,
                                targetMqttDevice
                            )
                        } catch (e: Exception) {
                            Logger.protectedError(manager.TAG, e.message)
                        }
                    } else {
                        try {
                            MqttClientLibrary.getInstance().sender.playMovie(
                                targetMqttDevice.deviceId,
                                targetMqttDevice.screenId,
                                movieId,
                                position.toInt(),
                                playSessionId,
                                false,
                                groupDevices,
                                targetMqttDevice
                            )
                        } catch (e: Exception) {
                            Logger.protectedError(manager.TAG, e.message)
                        }
                    }
                }
            } catch (e: MqttException) {
                Logger.protectedError(
                    this.javaClass.simpleName,
                    "sendPlayCommand() - ${e.message}"
                )
            }
        }
    }
}
