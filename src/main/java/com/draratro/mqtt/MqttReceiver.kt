/*
 * Receives incoming MQTT commands and forwards each to a single optional listener, first updating
 * shared screen state where a command affects it. Discovery commands trigger a device broadcast
 * from a background coroutine before the listener is told, so a send failure is only logged and
 * never reaches the listener. Device broadcasts upsert a screen into the device manager, and
 * disconnects remove it, each before the listener runs.
 */
package com.draratro.mqtt

import android.util.Log
import com.draratro.mqtt.mqtt.MqttCommand
import com.draratro.mqtt.mqtt.MqttEventListener
import com.draratro.mqtt.mqtt.MqttRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MqttReceiver(private val mqttRepository: MqttRepository,
                   private val mqttDeviceManager: MqttDeviceManager,
                   private val mqttSender: MqttSender): MqttEventListener {
    // The one and only listener
    internal var listener: MqttEventListener? = null

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    fun addListener(listener: MqttEventListener) {
        this.listener = listener
    }

    fun removeListener() {
        this.listener = null
    }

    override fun discoverAccount(mqttCommand: MqttCommand) {
        // Respond by broadcasting Device command in response to a Discover command
        respondToDiscoveryCommand()
        listener?.discoverAccount(mqttCommand)
    }

    override fun discoverLocal(mqttCommand: MqttCommand) {
        // Respond by broadcasting Device command in response to a Discover command
        respondToDiscoveryCommand()
        listener?.discoverLocal(mqttCommand)
    }

    private fun respondToDiscoveryCommand() {
        // Launched on GlobalScope so the caller is not blocked, which means the broadcast may
        // finish after the listener has been called.
        GlobalScope.launch {
            try {
                mqttSender.deviceBroadcast()
            } catch (e: Exception) {
                Log.e(javaClass.simpleName, "Error sending Broadcast Device command in response to discovery command: $e", e)
            }
        }
    }

    override fun deviceBroadcast(mqttCommand: MqttCommand) {
        // Save the message details in the device manager
        val deviceScreen = MqttScreen(mqttCommand)
        // addScreen refuses existing keys, so a repeated broadcast from the same device and screen
        // falls through to updateScreen and replaces the stored details.
        if (!mqttDeviceManager.addScreen(deviceScreen)) mqttDeviceManager.updateScreen(deviceScreen)
        listener?.deviceBroadcast(mqttCommand)
    }

    /**
     * These commands only pass through to the listener, and when no listener is set they are
     * dropped.
     */
    override fun playMovie(mqttCommand: MqttCommand) {
        listener?.playMovie(mqttCommand)
    }

    override fun playVam(mqttCommand: MqttCommand) {
        listener?.playVam(mqttCommand)
    }

    override fun mediaSeek(mqttCommand: MqttCommand) {
        listener?.mediaSeek(mqttCommand)
    }

    override fun mediaPlay(mqttCommand: MqttCommand) {
        listener?.mediaPlay(mqttCommand)
    }

    override fun mediaPause(mqttCommand: MqttCommand) {
        listener?.mediaPause(mqttCommand)
    }

    override fun mediaStop(mqttCommand: MqttCommand) {
        listener?.mediaStop(mqttCommand)
    }

    override fun mediaSync(mqttCommand: MqttCommand) {
        listener?.mediaSync(mqttCommand)
    }

    override fun mediaPosition(mqttCommand: MqttCommand) {
        listener?.mediaPosition(mqttCommand)
    }

    override fun discoverAudioSubtitle(mqttCommand: MqttCommand) {
        listener?.discoverAudioSubtitle(mqttCommand)
    }

    override fun audioSubtitle(mqttCommand: MqttCommand) {
        listener?.audioSubtitle(mqttCommand)
    }

    override fun mediaAudio(mqttCommand: MqttCommand) {
        listener?.mediaAudio(mqttCommand)
    }

    override fun mediaSubtitle(mqttCommand: MqttCommand) {
        listener?.mediaSubtitle(mqttCommand)
    }

    // Remove the screen from the mqttDeviceManager when disconnected
    override fun disconnect(mqttCommand: MqttCommand) {
        // Check if it was connected, and remove screen if it was
        val mqttScreen = MqttScreen(mqttCommand)
        // The screen is built from the disconnect command only to derive its key, and removal does
        // nothing when that key was never added.
        mqttDeviceManager.removeScreen(mqttScreen)
        listener?.disconnect(mqttCommand)
    }

    override fun ping(mqttCommand: MqttCommand) {
        listener?.ping(mqttCommand)
    }

    override fun pingBack(mqttCommand: MqttCommand) {
        listener?.pingBack(mqttCommand)
    }
}
