/*
 * Pings one MQTT device screen with a random ping ID and records the send time under that ID in
 * the manager's pingIdMap; send failures are logged, not thrown.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttDevice
import com.obratia.networking.Logger

internal suspend fun sendPingToDevice(manager: ProtoCommunicationManager, targetMqttDevice: MqttDevice) {
    // Math.random() is in [0, 1), so the ID runs from 0 to Int.MAX_VALUE - 1; for example, 0.5
    // gives 1073741823. A repeated ID overwrites the earlier time.
    val pingID = (Math.random() * Int.MAX_VALUE).toInt()
    val sendTime = System.currentTimeMillis()

    //Store the time at which the ping was sent
    manager.pingIdMap[pingID] = sendTime
    // The map entry stays even when the send below fails.
    try {
        MqttClientLibrary.getInstance().sender.ping(targetMqttDevice.deviceId, targetMqttDevice.screenId, pingID)
    } catch (ex: Exception) {
        Logger.protectedError(manager.TAG, ex.message)
    }
}
