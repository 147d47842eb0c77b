/*
 * Represents one command addressed to a screen of a device: a command type, the device and screen
 * identities, a sendOnly flag and an optional body. Any identity left out takes the value of the
 * MqttClientLibrary singleton's current screen. Gson maps commandType and parameters to the JSON
 * keys command and body. Parcelling writes the fields in a fixed order, and CREATOR reads them
 * back in that same order.
 */
package com.draratro.mqtt.mqtt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.draratro.mqtt.MqttClientLibrary

data class MqttCommand(
    @SerializedName("command") val commandType: MqttCommandType,

    val deviceId: String = MqttClientLibrary.getInstance().screen.deviceId,
    val deviceName: String = MqttClientLibrary.getInstance().screen.deviceName,
    val screenId: String = MqttClientLibrary.getInstance().screen.screenId,
    val screenName: String = MqttClientLibrary.getInstance().screen.screenName,
    val sendOnly: Boolean = false,

    @SerializedName("body") var parameters: MqttCommandBody? = null
): Parcelable {

    override fun toString(): String {
        return "$commandType: screen $screenName ($screenId) of $deviceName ($deviceId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MqttCommand) {
            return false
        }
        if (this.commandType != other.commandType) {
            return false
        }
        if (this.deviceId != other.deviceId) {
            return false
        }
        if (this.deviceName != other.deviceName) {
            return false
        }

        if (this.screenId != other.screenId) {
            return false
        }

        if (this.screenName != other.screenName) {
            return false
        }

        if (this.sendOnly != other.sendOnly) {
            return false
        }

        if (this.parameters != other.parameters) {
            return false
        }

        return true
    }

    /**
     * Mixes the same seven fields that equals compares, so equal commands share a hash; a null
     * body adds 0.
     */
    override fun hashCode(): Int {
        var result = commandType.hashCode()

        result = 31 * result + deviceId.hashCode()
        result = 31 * result + deviceName.hashCode()

        result = 31 * result + screenId.hashCode()
        result = 31 * result + screenName.hashCode()

        result = 31 * result + (if (sendOnly) 1 else 0)

        result = 31 * result + (parameters?.hashCode() ?: 0)

        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR reads this entry back as a string and passes it to MqttCommandType.valueOf.
        commandType.writeToParcel(dest, flags)
        dest.writeString(deviceId)
        dest.writeString(deviceName)
        dest.writeString(screenId)
        dest.writeString(screenName)
        // The Boolean is stored as 1 or 0, and any nonzero value read back means true.
        dest.writeInt(if (sendOnly) 1 else 0)
        // writeParcelable records the concrete class name ahead of its data, or a null marker.
        // This lets readParcelable recreate a subclass body or return null.
        dest.writeParcelable(parameters, flags)
    }

    companion object {
        
        @JvmField
        val CREATOR: Parcelable.Creator<MqttCommand> = object : Parcelable.Creator<MqttCommand> {
            override fun createFromParcel(parcel: Parcel): MqttCommand {
                return MqttCommand(
                    commandType = MqttCommandType.valueOf(parcel.readString()!!),
                    deviceId = parcel.readString(),
                    deviceName = parcel.readString(),
                    screenId = parcel.readString(),
                    screenName = parcel.readString(),
                    sendOnly = parcel.readInt() != 0,
                    parameters = parcel.readParcelable (MqttCommand::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<MqttCommand?> {
                return arrayOfNulls(size)
            }
        }
    }
    
}
