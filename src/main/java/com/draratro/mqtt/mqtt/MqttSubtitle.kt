/*
 * Carries a subtitle's language and forced flag through an Android Parcel. writeToParcel writes
 * the String first and then the flag as an Int. createFromParcel must read them back in that same
 * order.
 */
package com.draratro.mqtt.mqtt

import android.os.Parcel
import android.os.Parcelable

data class MqttSubtitle(
    val language: String,
    val isForced: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeInt(if (isForced) 1 else 0) // Convert Boolean to Int
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MqttSubtitle> {
        override fun createFromParcel(parcel: Parcel): MqttSubtitle {
            // The read order must mirror writeToParcel: first the language String, then the Int
            // that is nonzero for forced.
            return MqttSubtitle(
                language = parcel.readString()!!,
                isForced = parcel.readInt() != 0 // Convert Int back to Boolean
            )
        }

        override fun newArray(size: Int): Array<MqttSubtitle?> {
            return arrayOfNulls(size)
        }
    }
}
