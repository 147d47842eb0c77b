/*
 * Translates playback states in both directions between the app's CommunicationManager enum and
 * the MQTT library's enum. Both functions are static for Java callers and keep no state.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.mqtt.MqttContentPlayingState
import com.obratia.core.CommunicationManager
import kotlin.jvm.JvmStatic

object ProtoCommunicationUtil {
    @JvmStatic
    fun getPlaybackState(mqttPlayingState: MqttContentPlayingState?): CommunicationManager.PlaybackState? {
        // The result starts as none, so a null or unlisted MQTT state yields none, and the
        // function never returns null.
        var playbackState: CommunicationManager.PlaybackState? = CommunicationManager.PlaybackState.none
        when (mqttPlayingState) {
            MqttContentPlayingState.Playing -> playbackState = CommunicationManager.PlaybackState.playing
            MqttContentPlayingState.Paused -> playbackState =
                CommunicationManager.PlaybackState.paused

            MqttContentPlayingState.Stopped -> playbackState =
                CommunicationManager.PlaybackState.stopped

            else -> {}
        }
        return playbackState
    }

    @JvmStatic
    fun getMqttPlayingState(playbackState: CommunicationManager.PlaybackState?): MqttContentPlayingState {
        // The default is Stopped, so null, stopped and none all send Stopped. As a result, none
        // does not round-trip: none becomes Stopped here and then stopped in getPlaybackState.
        var mqttPlayingState = MqttContentPlayingState.Stopped
        when (playbackState) {
            CommunicationManager.PlaybackState.playing -> mqttPlayingState =
                MqttContentPlayingState.Playing

            CommunicationManager.PlaybackState.paused -> mqttPlayingState =
                MqttContentPlayingState.Paused

            else -> {}
        }
        return mqttPlayingState
    }
}
