/*
 * Predicate that accepts a WatchDevice only when its deviceId equals the MQTT command's screenId.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.mqtt.MqttCommand
import com.obratia.core.data.WatchDevice

public class ScreenDeviceFilter(private val mqttCommand: MqttCommand) : (WatchDevice) -> Boolean {

    override fun invoke(device: WatchDevice) :Boolean {
        return device.deviceId == mqttCommand.screenId
    }
}
