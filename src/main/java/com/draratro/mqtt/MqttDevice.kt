/*
 * Carries a device id and screen id pair across Android Parcel boundaries, writing and reading the
 * two strings in the same fixed order.
 */
package com.draratro.mqtt

import android.os.Parcel
import android.os.Parcelable

data class MqttDevice(
    val deviceId: String,
    val screenId: String
): Parcelable
{
    // Reads in the order writeToParcel wrote, and the cast fails if either string comes back null.
    private constructor(parcel: Parcel) : this(parcel.readString() as String, parcel.readString() as String)
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeString(screenId)
    }
    companion object CREATOR : Parcelable.Creator<MqttDevice> {
        override fun createFromParcel(parcel: Parcel) = MqttDevice(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MqttDevice?>(size)
    }
}
