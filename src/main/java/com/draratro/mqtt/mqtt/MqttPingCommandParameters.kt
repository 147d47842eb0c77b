/*
 * Holds the parameters of a ping command, which are the device and screen ids and a numeric ping
 * id that defaults to 0. writeToParcel flattens them into an Android Parcel, and the CREATOR
 * companion rebuilds them.
 */
package com.draratro.mqtt.mqtt

import android.os.Parcel
import android.os.Parcelable

data class MqttPingCommandParameters(override val deviceId: String, override val screenId: String, val pingId: Int = 0) : MqttCommandBody(deviceId, screenId) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(screenId)
        parcel.writeInt(pingId)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<MqttPingCommandParameters> {
        override fun createFromParcel(parcel: Parcel): MqttPingCommandParameters {
            // Reads the fields back in the order writeToParcel wrote them; a null string makes the
            // !! assertion throw.
            return MqttPingCommandParameters(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<MqttPingCommandParameters?> {
            return arrayOfNulls(size)
        }
    }
}
