/*
 * Holds the parameters of an audio-language command, which are the device and screen ids and an
 * MqttAudio. writeToParcel puts both ids into a Parcel and then lets the audio write itself.
 */
package com.draratro.mqtt.mqtt

import android.os.Parcel
import android.os.Parcelable

data class MqttPlayAudioLanguageCommandParameters(override val deviceId: String, override val screenId: String, val audio: MqttAudio) : MqttCommandBody(deviceId, screenId) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(screenId)
        audio.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<MqttPlayAudioLanguageCommandParameters> {
        override fun createFromParcel(parcel: Parcel): MqttPlayAudioLanguageCommandParameters {
            // MqttAudio's creator reads from the parcel's current position, so it has to come
            // after the two ids, matching the write order.
            return MqttPlayAudioLanguageCommandParameters(parcel.readString()!!, parcel.readString()!!, MqttAudio.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MqttPlayAudioLanguageCommandParameters?> {
            return arrayOfNulls(size)
        }
    }
}
