/*
 * Holds the parameters of a play-content command, including the target devices and a master
 * device. writeToParcel flattens the fields into a Parcel in a fixed order, and each MqttDevice
 * writes itself. CREATOR reads the fields back in that same order.
 */
package com.draratro.mqtt.mqtt

import android.os.Parcel
import android.os.Parcelable
import com.draratro.mqtt.MqttDevice

/**
 * Defines MQTTPlayContent command parameters
 */
data class MqttPlayContentCommandParameters (override val deviceId: String,
                                             override val screenId: String,
                                             val contentId: Int,
                                             val vamId: Int=0,
                                             val position: Int,
                                             val playSessionId: String,
                                             val allDevices: Boolean,
                                             val devices: Array<MqttDevice>,
                                             val masterDevice: MqttDevice) :  MqttCommandBody(deviceId, screenId) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(screenId)
        parcel.writeInt(contentId)
        parcel.writeInt(vamId)
        parcel.writeInt(position)
        parcel.writeString(playSessionId)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (allDevices) 1 else 0)
        // The count goes before the devices so the reader knows how many MqttDevice entries to
        // read before the master device. An empty array writes 0 and no entries.
        parcel.writeInt(devices.size)
        devices.forEach {
            it.writeToParcel(parcel,flags)
        }
        masterDevice.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<MqttPlayContentCommandParameters> {
        override fun createFromParcel(parcel: Parcel): MqttPlayContentCommandParameters {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order.
            // The Array constructor reads the count first, then runs its initializer once per
            // index, so every listed device is read before the master device.
            return MqttPlayContentCommandParameters(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                Array<MqttDevice>(parcel.readInt()) { MqttDevice.createFromParcel(parcel) },
                MqttDevice.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MqttPlayContentCommandParameters?> {
            return arrayOfNulls(size)
        }
    }
}
