/*
 * Receives each cast state change together with the device type.
 */
package com.draratro.exoplayer.cast

import com.draratro.exoplayer.cast.device.DeviceType

interface CastStateListener {
    fun onCastStateChanged(state: CastState, deviceType: DeviceType)
}
