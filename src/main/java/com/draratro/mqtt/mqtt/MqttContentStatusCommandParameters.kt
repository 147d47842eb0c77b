package com.draratro.mqtt.mqtt

import android.os.Parcel
import android.os.Parcelable

/**
 * Broadcast the current status of the playing content.
 * @property contentId current content id
 * @property vamId current vam id
 * @property position current position
 * @property duration current duration
 * @property state current playing state
 * @property playSessionId the play session id
 * @property created the time when the command was created by the sender
 */
data class MqttContentStatusCommandParameters (override val deviceId: String, override val screenId: String,
                                               val contentId : Int, val vamId : Int,
                                               val position : Int, val duration : Int,
                                               val state : MqttContentPlayingState,
                                               val playSessionId : String, val created : Long) :
    MqttCommandBody(deviceId, screenId) {

    /**
     * Fields are written in the exact order createFromParcel reads them back; adding, removing or
     * reordering a field here requires the same change there, or every later value is read from
     * the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(screenId)
        parcel.writeInt(contentId)
        parcel.writeInt(vamId)
        parcel.writeInt(position)
        parcel.writeInt(duration)
        // The state writes itself inline rather than through writeParcelable, so no class name
        // precedes it and MqttContentPlayingState.createFromParcel must be called directly when
        // reading.
        state.writeToParcel(parcel, flags)
        parcel.writeString(playSessionId)
        parcel.writeLong(created)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<MqttContentStatusCommandParameters> {
        override fun createFromParcel(parcel: Parcel): MqttContentStatusCommandParameters {
            // The !! on each string read throws if the parcel holds null, so deviceId, screenId
            // and playSessionId must never be written as null.
            return MqttContentStatusCommandParameters(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                MqttContentPlayingState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readLong())
        }

        override fun newArray(size: Int): Array<MqttContentStatusCommandParameters?> {
            return arrayOfNulls(size)
        }
    }
}
