/*
 * Writes this device's current playback into the manager's thisDevice, publishes it as an MQTT
 * media-position message, and then passes the updated device to the command listeners. A null item
 * resets the device to no content, the not-initialized state, an empty watch party and vamId 0.
 * Otherwise the content id comes from the item's parent product. A failed MQTT send is logged and
 * does not stop listener notification.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttException
import com.obratia.core.CommunicationManager
import com.obratia.core.data.BaseItem
import com.obratia.core.videoplayer.VideoPlayer
import com.obratia.networking.Logger
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendPlaybackStatusTask(
    manager: ProtoCommunicationManager,
    position: Long,
    duration: Long,
    baseItem: BaseItem?,
    vamId: Int,
    playerState: CommunicationManager.PlaybackState
) {
    try {
        // The current time is stored with the position, and getPlaybackPosition below reads it
        // back from thisDevice.
        manager.thisDevice.setPlaybackPosition(position, System.currentTimeMillis())
        manager.thisDevice.playbackDuration = duration
        if (baseItem == null) {
            manager.thisDevice.contentId = manager.NO_CONTENT_ID
            manager.thisDevice.playbackState = CommunicationManager.getPlaybackState(
                VideoPlayer.PlayerState.NOT_INITIALIZED
            )
            manager.thisDevice.watchPartyId = ""
            manager.thisDevice.vamId = 0
        } else {
            manager.thisDevice.contentId = baseItem.parentProductId
            manager.thisDevice.vamId = vamId
            manager.thisDevice.playbackState = playerState
        }

        // Send MQTT status update
        try {
            MqttClientLibrary.getInstance().sender.mediaPosition(
                manager.thisDevice.contentId,
                vamId,
                manager.thisDevice.getPlaybackPosition(false).toInt(),
                manager.thisDevice.playbackDuration.toInt(),
                ProtoCommunicationUtil.getMqttPlayingState(manager.thisDevice.playbackState),
                manager.thisDevice.watchPartyId ?: ""
            )
        } catch (e: Exception) {
            Logger.protectedError(manager.TAG, e.message)
        }

        // Notify command listeners
        for (i in manager.mCommandListeners.indices.reversed()) {
            if (manager.mCommandListeners[i].onPlaybackStatusReceived(manager.thisDevice)) {
                break
            }
        }
    } catch (e: MqttException) {
        Logger.protectedError(
            this@sendPlaybackStatusTask.javaClass.simpleName,
            "sendPlaybackStatus() - ${e.message}"
        )
    }
}
