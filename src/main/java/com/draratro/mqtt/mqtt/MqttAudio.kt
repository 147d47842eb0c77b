/*
 * Describes one audio track by its codec, language and channel count, and flattens it into an
 * Android Parcel as two strings followed by an int. CREATOR rebuilds it by reading the same three
 * values in the same order.
 */
package com.draratro.mqtt.mqtt

import android.os.Parcel
import android.os.Parcelable

data class MqttAudio(
    val codec: String,
    val language: String,
    val channelCount: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codec)
        parcel.writeString(language)
        parcel.writeInt(channelCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MqttAudio> = object : Parcelable.Creator<MqttAudio> {
            override fun createFromParcel(parcel: Parcel): MqttAudio {
                // Reads must follow writeToParcel's order exactly, or codec and language would
                // swap.
                return MqttAudio(
                    codec = parcel.readString(),
                    language = parcel.readString(),
                    channelCount = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MqttAudio?> {
                return arrayOfNulls(size)
            }
        }
    }

}
