package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttClientLibrary

internal suspend fun sendPing(manager: ProtoCommunicationManager) {
    // The ID lies in 0 until Int.MAX_VALUE; collisions overwrite an earlier entry's send time.
    val pingID = (Math.random() * Int.MAX_VALUE).toInt()
    val sendTime = System.currentTimeMillis()

    //Store the time at which the ping was sent
    manager.pingIdMap[pingID] = sendTime
    manager.lastPingSentTime = sendTime

    // The time is recorded before sending, so a failed send still leaves an entry behind.
    try {
        MqttClientLibrary.getInstance().sender.ping(pingID)
    } catch (ex: Exception) {
        // Send failures are ignored
    }
}
