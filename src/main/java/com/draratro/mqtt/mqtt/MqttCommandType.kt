package com.draratro.mqtt.mqtt

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Represents the types of MQTT commands that can be sent over the MQTT protocol.
 *
 * Each enum value corresponds to a specific MQTT command,
 * which can be used to control the devices or applications.
 *
 * @property discoverAccount  Discover Account
 * @property discoverLocal    Local Discovery
 * @property playMovie        Play Movie
 * @property mediaSeek        Seek Movie
 * @property mediaPlay        Play Movie
 * @property mediaPause       Pause Movie
 * @property mediaStop        Stop Movie
 * @property mediaSync        Sync Movie
 * @property mediaPosition    Current Position Notification
 * @property audioSubtitle    Audio Subtitle List
 * @property mediaAudio       Change Audio
 * @property mediaSubtitle    Change Subtitle
 * @property disconnect       Disconnect
 * @property ping             Ping
 * @property pingBack         Ping Back
 */
@Parcelize
enum class MqttCommandType : Parcelable {
    /**
     * The SerializedName values are the wire strings; renaming an enum constant is safe, but
     * changing a value breaks parsing of incoming commands.
     */
    @SerializedName("discover-account")
    DiscoverAccount,

    @SerializedName("discover-local")
    DiscoverLocal,

    @SerializedName("device-broadcast")
    DeviceBroadcast,

    @SerializedName("play-movie")
    PlayMovie,

    @SerializedName("play-vam")
    PlayVam,

    @SerializedName("media-seek")
    MediaSeek,

    @SerializedName("media-play")
    MediaPlay,

    @SerializedName("media-pause")
    MediaPause,

    @SerializedName("media-stop")
    MediaStop,

    @SerializedName("media-sync")
    MediaSync,

    @SerializedName("media-position")
    MediaPosition,

    @SerializedName("discover-audio-subtitle")
    DiscoverAudioSubtitle,

    @SerializedName("audio-subtitle")
    AudioSubtitle,

    @SerializedName("media-audio")
    MediaAudio,

    @SerializedName("media-subtitle")
    MediaSubtitle,

    @SerializedName("disconnect")
    Disconnect,

    @SerializedName("ping")
    Ping,

    @SerializedName("ping-back")
    PingBack;

    /**
     * Indicates whether the [MqttCommandType] is targeted at a single screen.
     * @return true if the command is sent to one screen, false otherwise.
     */
    val isSentToOneScreen: Boolean
        get() = when (this) {
            // These types return false and are not aimed at a single screen.
            DiscoverAccount,
            DiscoverLocal,
            DeviceBroadcast,
            MediaPosition,
            DiscoverAudioSubtitle,
            Disconnect,
            Ping -> false

            // These types return true. Ping is false while PingBack is true, so the two differ
            // even though they share a parameter class.
            PlayMovie,
            PlayVam,
            MediaSeek,
            MediaPlay,
            MediaPause,
            MediaStop,
            MediaSync,
            AudioSubtitle,
            MediaAudio,
            MediaSubtitle,
            PingBack -> true
        }
}
