/*
 * Asks local devices for their playback status by sending an MQTT local discovery message, and
 * logs any MqttException at verbose level instead of rethrowing it.
 */
package com.obratia.core.eet.communicationmanager

import android.util.Log
import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendPlaybackStatusRequestTask(manager: ProtoCommunicationManager) {
    try {
        MqttClientLibrary.getInstance().sender.discoverLocal()
    } catch (e: MqttException) {
        Log.v(manager.TAG, "mqtt playback status request error:${e.message}")
    }
}
