/*
 * Predicate matching MQTT screens whose screenId equals the given device's deviceId; a null device
 * is compared as null.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttScreen
import com.obratia.core.data.WatchDevice

internal class ScreenMatchesDevice(private val device: WatchDevice?) : (MqttScreen) -> Boolean {
    override fun invoke(screen: MqttScreen): Boolean =
        screen.screenId == device?.deviceId
}
