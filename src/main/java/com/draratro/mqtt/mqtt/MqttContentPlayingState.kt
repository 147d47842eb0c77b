package com.draratro.mqtt.mqtt

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Enum class representing the playing state of a media content.
 * @property playing The content is currently playing.
 * @property paused The content is currently paused.
 * @property stopped The content is currently stopped.
 */
@Parcelize
enum class MqttContentPlayingState : Parcelable {
    @SerializedName("playing")
    Playing,

    @SerializedName("paused")
    Paused,

    @SerializedName("stopped")
    Stopped;

    companion object {
        /**
         * Stopped is the fallback state for content whose playing state has not been reported.
         */
        val Default = Stopped
    }
}
