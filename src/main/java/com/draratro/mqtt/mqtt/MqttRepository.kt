/*
 * Sends and receives JSON-encoded commands through an MQTT service, and delegates connection state
 * and lifecycle to that service. A message arriving on a subscribed topic is parsed with a Gson
 * instance that uses a custom command deserializer. Outside unit testing, it is then filtered so
 * that echoes of this screen's own commands and commands for other screens are dropped. Any
 * command that remains is dispatched on the main thread to the listener method matching its type.
 * Outgoing commands are turned into JSON with the same Gson instance before being published.
 */
package com.draratro.mqtt.mqtt

import android.util.Log
import com.google.gson.GsonBuilder
import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttException
import com.draratro.mqtt.MqttScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.MqttSecurityException
import org.eclipse.paho.client.mqttv3.MqttException as PahoMqttException

class MqttRepository(private val screen: MqttScreen, private val mqttService: MqttService) {

    val isConnected: Boolean
        get() = mqttService.isConnected

    /**
     * Both processMessage and publish use this instance, so the registered adapter shapes how
     * every MqttCommand is read from incoming JSON.
     */
    val gson = GsonBuilder().registerTypeAdapter(MqttCommand::class.java, MqttCommandDeserializer()).create()

    @Throws(MqttSecurityException::class)
    suspend fun connect(mqttConnectionDetails: MqttConnectionDetails) {
        mqttService.connect(mqttConnectionDetails)
    }

    suspend fun disconnect() {
        mqttService.disconnect()
    }

    fun subscribe(topic: String, listener: MqttEventListener) {
        mqttService.subscribe(topic, object : MqttMessageListener {
            override fun messageReceived(topic: String, data: String) {
                // A parse or cast failure, such as malformed JSON, is caught and logged here, so
                // it never escapes the service's messageReceived callback.
                try {
                    processMessage(data, listener)
                } catch (e: Exception) {
                    Log.e(javaClass.simpleName, "Error processing MQTT message: $e")
                }
            }
        })
    }

    fun unsubscribe(topic: String) {
        mqttService.unsubscribe(topic)
    }

    private fun processMessage(data: String, listener: MqttEventListener) {
        val mqttCommand = gson.fromJson(data, MqttCommand::class.java)
        // Under unit testing both filters are skipped, so every parsed command reaches the
        // listener.
        if (!MqttClientLibrary.unitTesting) {
            // Matching top-level ids mean this screen published the command itself, and a
            // subscriber to the same topic would otherwise react to its own message.
            if (mqttCommand.deviceId == screen.deviceId && mqttCommand.screenId == screen.screenId) {
                Log.v(javaClass.simpleName, "Ignoring ${mqttCommand.commandType} command received from own screen.")
                return
            } else if (!isIntendedForThisScreen(mqttCommand)) {
                Log.v(javaClass.simpleName,
                    "Ignoring ${mqttCommand.commandType} command received for another screen.")
                return
            }
        }

        // Listener callbacks always run on the main thread; an unknown command type throws inside
        // this coroutine, where its exception handler logs the failure.
        GlobalScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            Log.e(javaClass.simpleName, "Error processing MQTT message: $e")
        }) {
            // Each known type maps to the listener method of the same name; a type with no branch
            // here throws and is logged by the handler above.
            when (mqttCommand.commandType) {
                MqttCommandType.DiscoverAccount -> listener.discoverAccount(mqttCommand)
                MqttCommandType.DiscoverLocal -> listener.discoverLocal(mqttCommand)
                MqttCommandType.DeviceBroadcast -> listener.deviceBroadcast(mqttCommand)
                MqttCommandType.PlayMovie -> listener.playMovie(mqttCommand)
                MqttCommandType.PlayVam -> listener.playVam(mqttCommand)
                MqttCommandType.MediaSeek -> listener.mediaSeek(mqttCommand)
                MqttCommandType.MediaPlay -> listener.mediaPlay(mqttCommand)
                MqttCommandType.MediaPause -> listener.mediaPause(mqttCommand)
                MqttCommandType.MediaStop -> listener.mediaStop(mqttCommand)
                MqttCommandType.MediaSync -> listener.mediaSync(mqttCommand)
                MqttCommandType.MediaPosition -> listener.mediaPosition(mqttCommand)
                MqttCommandType.DiscoverAudioSubtitle -> listener.discoverAudioSubtitle(mqttCommand)
                MqttCommandType.AudioSubtitle -> listener.audioSubtitle(mqttCommand)
                MqttCommandType.MediaAudio -> listener.mediaAudio(mqttCommand)
                MqttCommandType.MediaSubtitle -> listener.mediaSubtitle(mqttCommand)
                MqttCommandType.Disconnect -> listener.disconnect(mqttCommand)
                MqttCommandType.Ping -> listener.ping(mqttCommand)
                MqttCommandType.PingBack -> listener.pingBack(mqttCommand)
                else -> throw MqttException("Unrecognised MQTT command received in data of MQTT message: $data")
            }
        }
    }

    /**
     * Determines whether the [mqttCommand] is intended for [screen].
     */
    internal fun isIntendedForThisScreen(mqttCommand: MqttCommand): Boolean {
        // A direct address wins: for example, parameters naming this screen's deviceId and
        // screenId return true before any type-specific check. Null parameters make both safe-call
        // comparisons yield null.
        if (mqttCommand.parameters?.deviceId == screen.deviceId && mqttCommand.parameters?.screenId == screen.screenId) {
            return true
        } else if (mqttCommand.commandType == MqttCommandType.PlayMovie ||
            mqttCommand.commandType == MqttCommandType.PlayVam) {
            // Only PlayMovie and PlayVam commands contain a list of devices
            val mqttPlayContentCommandParameters = mqttCommand.parameters as MqttPlayContentCommandParameters
            // The cast above assumes the deserializer produces MqttPlayContentCommandParameters
            // for these two types. If it does not, the cast throws inside processMessage, and the
            // subscribe wrapper logs the failure.
            if (mqttPlayContentCommandParameters.devices.find { it.deviceId == screen.deviceId && it.screenId == screen.screenId } != null) {
                return true
            } else if (mqttCommand.parameters?.deviceId.isNullOrBlank() &&
                mqttCommand.parameters?.screenId.isNullOrBlank() &&
                mqttPlayContentCommandParameters.devices.isEmpty()) {
                // Blank ids together with an empty device list leave the play command unaddressed,
                // so every screen accepts it.
                return true
            } else {
                // If the list names only other screens, the allDevices flag decides; for example,
                // a list without this screen and allDevices false means the command is ignored.
                return mqttPlayContentCommandParameters.allDevices
            }
        } else if (mqttCommand.parameters?.deviceId.isNullOrBlank() &&
            mqttCommand.parameters?.screenId.isNullOrBlank()) {
            // For any other command type, blank or missing ids mean a broadcast, so the command is
            // accepted.
            return true
        }
        // Reached when the parameters name a different screen and the command is not a play
        // command.
        return false
    }

    @Throws(PahoMqttException::class)
    suspend fun publish(topic: String, command: MqttCommand) {
        val data = gson.toJson(command)
        // Paho exceptions from the service propagate to the caller, as the Throws annotation
        // declares.
        mqttService.publish(topic, data)
    }
}
