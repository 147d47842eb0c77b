package com.draratro.mqtt.mqtt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A data class representing the parameters of an MQTT command.
 *
 * @property deviceId The ID of the device.
 * @property screenId The ID of the screen.
 */
@Parcelize
data class MqttCommandParameters(
    override val deviceId: String,
    override val screenId: String
) : MqttCommandBody(deviceId, screenId), Parcelable
