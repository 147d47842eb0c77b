/*
 * Base body of a command, holding the target device and screen ids and parcelling them as two
 * strings; subclasses add their own fields. The ids are marked @Transient, so Gson leaves these
 * base fields out of serialized JSON.
 */
package com.draratro.mqtt.mqtt

import android.os.Parcel
import android.os.Parcelable

open class MqttCommandBody(
    @Transient open val deviceId: String,
    @Transient open val screenId: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(screenId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MqttCommandBody> = object : Parcelable.Creator<MqttCommandBody> {
            override fun createFromParcel(parcel: Parcel): MqttCommandBody {
                return MqttCommandBody(
                    deviceId = parcel.readString() ?: "",
                    screenId = parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<MqttCommandBody?> {
                return arrayOfNulls(size)
            }
        }
    }

}
