/*
 * Parcelable command parameters that carry a subtitle choice for the device and screen named in
 * the base command body.
 */
package com.draratro.mqtt.mqtt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MqttPlaySubtitleLanguageCommandParameters(
    override val deviceId: String,
    override val screenId: String,
    val subtitle: MqttSubtitle
) : MqttCommandBody(deviceId, screenId), Parcelable
