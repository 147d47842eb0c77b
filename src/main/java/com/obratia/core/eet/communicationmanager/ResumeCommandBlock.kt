/*
 * Sends a media-play command over MQTT to each target device in list order. The thread that runs
 * it stays blocked until the loop ends. If the send to one device fails, the error is logged under
 * the manager's tag and the loop moves on.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttException
import com.obratia.core.data.WatchDevice
import com.obratia.networking.Logger
import kotlinx.coroutines.runBlocking

internal class ResumeCommandBlock(private val targetDevices: ArrayList<WatchDevice>, private val manager: ProtoCommunicationManager): Runnable {
    override fun run() {
            runBlocking {
                for (device in targetDevices) {
                    // Each device gets its own try block, so an exception for one device does not
                    // skip the devices after it.
                    try {
                        device?.let {
                            MqttClientLibrary.getInstance()
                                .sender
                                .mediaPlay(device.deviceId, device.deviceId)
                        }
                    } catch (e: Exception) {
                        try {
                            Logger.protectedError(manager.TAG, e.message)
                        } catch (e: MqttException) {
                            Logger.protectedError(
                                this.javaClass.simpleName,
                                "sendResumeCommand() - " + e.message
                            )
                        }
                    }
                }
            }
        }
}
