package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttScreen
import com.obratia.core.data.WatchDevice

internal class ScreenMatchesDevice(private val toDevice: WatchDevice?) : (MqttScreen) -> Boolean {
    override fun invoke(screen: MqttScreen): Boolean {
        // A null device never matches, so the check is false rather than throwing.
        return screen.screenId == toDevice?.deviceId
    }
}
