/*
 * Broadcasts this device through the MQTT sender, then sends a playback status of null, 0, three
 * -1L values and state none; if either step throws, the status is skipped and the error is only
 * logged.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttClientLibrary
import com.obratia.core.CommunicationManager
import com.obratia.networking.Logger

/**
 * Utility function - broadcasts this device, then sends an empty playback status
 */
public suspend fun ProtoCommunicationManager.announceDevice() {
    try {
        val mqttSender = MqttClientLibrary.getInstance().sender
        mqttSender.deviceBroadcast()
        sendPlaybackStatus(
            null,
            0,
            -1L,
            -1L,
            -1L,
            CommunicationManager.PlaybackState.none
        )
    } catch (e: Exception) {
        Logger.protectedError(TAG, e.message)
    }
}
