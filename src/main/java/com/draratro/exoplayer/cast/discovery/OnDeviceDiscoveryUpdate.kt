/*
 * Callback contract that receives a mutable list of devices.
 */
package com.draratro.exoplayer.cast.discovery

import com.draratro.exoplayer.cast.device.Device

interface OnDeviceDiscoveryUpdate {

    fun deviceDiscoveryUpdate(devices: MutableList<Device>)

}
