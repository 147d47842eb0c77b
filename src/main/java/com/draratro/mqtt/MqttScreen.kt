/*
 * Models one screen of an MQTT device as an Android Parcelable value, built from defaults, from an
 * MqttCommand, or from a Parcel. Only the five constructor fields are parcelled and compared by
 * the data class, so the heartbeat state is lost in a Parcel round trip.
 */
package com.draratro.mqtt

import android.os.Parcel
import android.os.Parcelable
import com.draratro.mqtt.mqtt.MqttCommand
import java.util.Date
import java.util.UUID

/**
 * MQTT device and screen
 */
data class MqttScreen (
    // IDs are generated even for the default case
    val deviceId: String = UUID.randomUUID().toString(),
    var deviceName: String = "Default",
    val screenId: String = UUID.randomUUID().toString(),
    var screenName: String = "Default",
    val sendOnly: Boolean = false
) : Parcelable {

    private var notRespondingFlag = false
    private val lastHeartbeatReceivedTime = Date()

    constructor(command: MqttCommand) : this(
        command.deviceId,
        command.deviceName,
        command.screenId,
        command.screenName,
        command.sendOnly
    )

    fun getNotResponding(): Boolean {
        val now = Date()
        // The timestamp is set when the object is built, so with a 30-second period this returns
        // true once more than 30000 ms have passed since then.
        return now.time > lastHeartbeatReceivedTime.time + (GlobalConstants.heartbeatPeriodSeconds * 1000)
    }

    fun setNotResponding(value: Boolean) {
        notRespondingFlag = value
    }

    fun getCombinedDeviceAndScreenId(): String {
        return "$deviceId-$screenId"
    }

    override fun toString(): String {
        return "$screenName ($screenId) of $deviceName ($deviceId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeString(screenId)
        parcel.writeString(screenName)
        // Stored as 1 or 0; createFromParcel reads any non-zero value back as true.
        parcel.writeInt(if (sendOnly) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MqttScreen> {
        override fun createFromParcel(parcel: Parcel): MqttScreen {
            // Reads must follow writeToParcel's order; each !! throws if a string comes back null.
            return MqttScreen(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MqttScreen?> {
            return arrayOfNulls(size)
        }
    }

}
