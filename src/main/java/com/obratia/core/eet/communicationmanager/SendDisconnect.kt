/*
 * Sends a disconnect through the MQTT sender; any exception is logged instead of thrown, so
 * callers never see a failure.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttClientLibrary
import com.obratia.networking.Logger

public suspend fun ProtoCommunicationManager.sendDisconnect() {
    try {
            val mqttSender = MqttClientLibrary.getInstance().sender
            mqttSender.disconnect()
    } catch (e: Exception) {
        Logger.protectedError(TAG, e.message)
    }
}
