/*
 * Parcelable command parameters that carry a seek position for the addressed device and screen.
 */
package com.draratro.mqtt.mqtt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MqttSeekCommandParameters(
    override val deviceId: String,
    override val screenId: String,
    val position: Int
) : MqttCommandBody(deviceId, screenId), Parcelable
