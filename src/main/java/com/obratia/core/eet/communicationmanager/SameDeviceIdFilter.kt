/*
 * Predicate matching watch devices whose deviceId equals that of the device given at construction.
 */
package com.obratia.core.eet.communicationmanager

import com.obratia.core.data.WatchDevice

internal class SameDeviceIdFilter(private val device: WatchDevice) : (WatchDevice) -> Boolean {
    override fun invoke(it: WatchDevice): Boolean {
        return it.deviceId == device.deviceId
    }
}
