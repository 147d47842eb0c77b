/*
 * Sends a single media-stop command over MQTT to one device. Any exception is logged with the
 * manager's tag and not rethrown.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttException
import com.obratia.core.data.WatchDevice
import com.obratia.networking.Logger
import kotlinx.coroutines.runBlocking

internal class StopCommandBlock(private val device: WatchDevice?, private val manager: ProtoCommunicationManager): Runnable {
        override fun run() {
            runBlocking{
            // A null device ends the block with nothing sent and nothing logged.
            if (device == null) return@runBlocking
            try {
                MqttClientLibrary.getInstance()
                    .sender
                    .mediaStop(device.deviceId, device.deviceId)
            } catch (e: Exception) {
                try {
                    Logger.protectedError(manager.TAG, e.message)
                } catch (e: MqttException) {
                    Logger.protectedError(
                        this.javaClass.simpleName,
                        "sendStopCommand() - " + e.message
                    )
                }
            }
            }
        }
}
