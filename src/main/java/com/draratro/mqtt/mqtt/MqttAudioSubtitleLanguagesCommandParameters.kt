/*
 * Carries a device id and a screen id together with the arrays of available audio tracks and
 * subtitles, as a command body. It parcels the two ids, then each array as a count followed by its
 * elements' own fields. CREATOR reads that layout back element by element.
 */
package com.draratro.mqtt.mqtt

import android.os.Parcel
import android.os.Parcelable

data class MqttAudioSubtitleLanguagesCommandParameters(
    override val deviceId: String,
    override val screenId: String,
    val audio: Array<MqttAudio>,
    val subtitles: Array<MqttSubtitle>
) : MqttCommandBody(deviceId = deviceId, screenId = screenId), Parcelable {
    /**
     * Arrays compare by reference, so equals and hashCode use contentEquals and contentHashCode
     * instead. This lets two instances with equal tracks match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MqttAudioSubtitleLanguagesCommandParameters

        if (deviceId != other.deviceId) return false
        if (screenId != other.screenId) return false
        if (!audio.contentEquals(other.audio)) return false
        if (!subtitles.contentEquals(other.subtitles)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + screenId.hashCode()
        result = 31 * result + audio.contentHashCode()
        result = 31 * result + subtitles.contentHashCode()
        return result
    }

    /**
     * Writes the ids itself instead of calling the base writeToParcel. For two audio tracks and no
     * subtitles the layout is deviceId, screenId, 2, three audio fields twice, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(screenId)
        parcel.writeInt(audio.size)
        for (i in audio) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeInt(subtitles.size)
        for (i in subtitles) {
            i.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MqttAudioSubtitleLanguagesCommandParameters> = object : Parcelable.Creator<MqttAudioSubtitleLanguagesCommandParameters> {
            override fun createFromParcel(parcel: Parcel): MqttAudioSubtitleLanguagesCommandParameters {
                val deviceId = parcel.readString()
                val screenId = parcel.readString()
                val audioSize = parcel.readInt()
                // Each element is read through the child CREATOR directly because its fields were
                // written without a class-name header; the count read just before sets how many
                // are taken.
                val audio = Array(audioSize) { MqttAudio.CREATOR.createFromParcel(parcel) }
                val subtitlesSize = parcel.readInt()
                val subtitles = Array(subtitlesSize) { MqttSubtitle.CREATOR.createFromParcel(parcel) }

                return MqttAudioSubtitleLanguagesCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId,
                    audio = audio,
                    subtitles = subtitles
                )
            }

            override fun newArray(size: Int): Array<MqttAudioSubtitleLanguagesCommandParameters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
