/*
 * Sends a media pause command through the shared MQTT client to each non-null device in turn,
 * logging failures so that one device's error does not stop the others.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttException
import com.obratia.core.data.WatchDevice
import com.obratia.networking.Logger
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.pauseDevices(targetDevices: ArrayList<out WatchDevice?>,manager: ProtoCommunicationManager) {
    for (device in targetDevices) {
        device?.let {
            try {
                // The device ID is passed as both arguments of mediaPause.
                MqttClientLibrary.getInstance().sender.mediaPause(device.deviceId, device.deviceId)
            } catch (ex: Exception) {
                try {
                    Logger.protectedError(manager.TAG, ex.message)
                } catch (e: MqttException) {
                    // Reached only if logging the first error itself throws an MqttException.
                    Logger.protectedError(javaClass.simpleName, "sendPauseCommand() - ${e.message}")
                }
            }
        }
    }
}
