package com.draratro.mqtt

import android.util.Log

import com.draratro.mqtt.mqtt.MqttAudio
import com.draratro.mqtt.mqtt.MqttAudioSubtitleLanguagesCommandParameters
import com.draratro.mqtt.mqtt.MqttCommand
import com.draratro.mqtt.mqtt.MqttCommandParameters
import com.draratro.mqtt.mqtt.MqttCommandType
import com.draratro.mqtt.mqtt.MqttContentPlayingState
import com.draratro.mqtt.mqtt.MqttContentStatusCommandParameters
import com.draratro.mqtt.mqtt.MqttPingCommandParameters
import com.draratro.mqtt.mqtt.MqttPlayAudioLanguageCommandParameters
import com.draratro.mqtt.mqtt.MqttPlayContentCommandParameters
import com.draratro.mqtt.mqtt.MqttPlaySubtitleLanguageCommandParameters
import com.draratro.mqtt.mqtt.MqttRepository
import com.draratro.mqtt.mqtt.MqttSeekCommandParameters
import com.draratro.mqtt.mqtt.MqttSubtitle

import kotlinx.coroutines.delay

/**
 * Builds MQTT commands and publishes each one through sendCommandWithRetry to the conductor's
 * topic. Every public send suspends while retry delays run.
 */
class MqttSender(private val mqttRepository: MqttRepository) {
    suspend fun discoverAccount() {
        // Discovery and broadcast commands carry no parameters, only the command type.
        sendCommandWithRetry(MqttCommand(MqttCommandType.DiscoverAccount))
    }

    suspend fun discoverLocal() {
        sendCommandWithRetry(MqttCommand(MqttCommandType.DiscoverLocal))
    }

    suspend fun deviceBroadcast() {
        sendCommandWithRetry(MqttCommand(MqttCommandType.DeviceBroadcast))
    }

    /**
     * Send play movie command to the MQTT broker
     *
     * @param deviceId: String - The device ID of the device that will serve as the master for the play movie command.
     * @param screenId: String - The screen ID of the device that will serve as the master for the play movie command.
     * @param contentId: Int - The content ID of the movie to be played.
     * @param position: Int - The position in seconds to start playing the movie.
     * @param playSessionId: String - The play session ID of the movie to be played.
     * @param allDevices: Boolean - Whether the movie should be played on all the devices.
     * @param devices: Array<MqttDevice> - An array of devices that devices to play the movie. Default is empty.
     * @param masterDevice: MqttDevice - The device that will serve as the master for the play movie command. Default is derived from deviceId, screenId and devices.
     */
    suspend fun playMovie(
        deviceId: String,
        screenId: String,
        contentId: Int,
        position: Int,
        playSessionId: String,
        allDevices: Boolean = true,
        devices: Array<MqttDevice> = arrayOf(),
        masterDevice: MqttDevice = getDefaultMasterDevice(deviceId, screenId, devices)
    ) {
        // Make sure all devices is treated correctly with respect for parameters
        val validatedAllDevices: Boolean = getValidAllDevices(deviceId, screenId, allDevices, devices)

        // Send the play movie command
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.PlayMovie,
                parameters = MqttPlayContentCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId,
                    contentId = contentId,
                    vamId = 0,
                    position = position,
                    playSessionId = playSessionId,
                    allDevices = validatedAllDevices,
                    devices = devices,
                    masterDevice = masterDevice
                )
            )
        )
    }

    /**
     * Send play vam command to the MQTT broker
     *
     * @param deviceId: String - The device ID of the device that will serve as the master for the play vam command.
     * @param screenId: String - The screen ID of the device that will serve as the master for the play vam command.
     * @param contentId: Int - The content ID of the vam to be played.
     * @param vamId: Int - The vam ID of the vam to be played.
     * @param position: Int - The position in seconds to start playing the vam.
     * @param playSessionId: String - The play session ID of the vam to be played.
     * @param allDevices: Boolean - Whether the vam should be played on all the devices.
     * @param devices: Array<MqttDevice> - An array of devices that devices to play the vam. Default is empty.
     * @param masterDevice: MqttDevice - The device that will serve as the master for the play vam command.
     */
    suspend fun playVam(
        deviceId: String,
        screenId: String,
        contentId: Int,
        vamId: Int,
        position: Int,
        playSessionId: String,
        allDevices: Boolean = true,
        devices: Array<MqttDevice> = arrayOf(),
        masterDevice: MqttDevice = getDefaultMasterDevice(deviceId, screenId, devices)
    ) {
        // Make sure all devices is treated correctly with respect for parameters
        val validatedAllDevices: Boolean = getValidAllDevices(deviceId, screenId, allDevices, devices)

        // Send the play vam command
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.PlayVam,
                parameters = MqttPlayContentCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId,
                    contentId = contentId,
                    vamId = vamId,
                    position = position,
                    playSessionId = playSessionId,
                    allDevices = validatedAllDevices,
                    devices = devices,
                    masterDevice = masterDevice
                )
            )
        )
    }

    // Make sure all devices is treated correctly with respect for parameters
    internal fun getValidAllDevices(
        deviceId: String,
        screenId: String,
        allDevices: Boolean,
        devices: Array<MqttDevice>
    ): Boolean {
        // Turns a targeted send into a send to all devices when there is nothing to target:
        // allDevices is false, the devices list is empty, and the deviceId or screenId is blank.
        // For example, (false, [], "", "s1") gives true, while (false, [], "d1", "s1") stays
        // false. A true input is always returned unchanged.
        return if (!allDevices && devices.isEmpty() && (deviceId.isBlank() || screenId.isBlank())) true else allDevices
    }

    internal fun getDefaultMasterDevice(
        deviceId: String,
        screenId: String,
        devices: Array<MqttDevice>
    ): MqttDevice {
        // Picks the master in a fixed order of preference. First the explicit deviceId and
        // screenId when both are non-blank, then the first entry in devices, then this client's
        // own screen.
        return if (!deviceId.isBlank() && !screenId.isBlank()) {
            MqttDevice(deviceId, screenId)
        } else if (devices.isNotEmpty()) {
            // Uses only the first element. Any other devices are still sent as targets but are
            // never chosen as master by this default.
            devices[0]
        } else {
            // This last fallback reads the screen from the library singleton, so it depends on the
            // library having been set up before this call.
            val mqttScreen: MqttScreen = MqttClientLibrary.getInstance().screen
            MqttDevice(
                mqttScreen.deviceId,
                mqttScreen.screenId
            )
        }
    }


    /**
     * Send media seek command to the MQTT broker
     *
     * @param deviceId: String - The device ID of the device that will serve as the master.
     * @param screenId: String - The screen ID of the device that will serve as the master.
     * @param position: Int - The position in seconds to seek to.
     */
    suspend fun mediaSeek(deviceId: String, screenId: String, position: Int) {
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.MediaSeek,
                parameters = MqttSeekCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId,
                    position = position
                )
            )
        )
    }

    /**
     * Send media play command to the MQTT broker
     *
     * @param deviceId: String - The device ID of the device that will serve as the master for the play command.
     * @param screenId: String - The screen ID of the device that will serve as the master for the play command.
     */
    suspend fun mediaPlay(deviceId: String, screenId: String) {
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.MediaPlay,
                parameters = MqttCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId
                )
            )
        )
    }

    /**
     * Send media pause command to the MQTT broker
     *
     * @param deviceId: String - The device ID of the device that will serve as the master for the pause command.
     * @param screenId: String - The screen ID of the device that will serve as the master for the pause command.
     */
    suspend fun mediaPause(deviceId: String, screenId: String) {
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.MediaPause,
                parameters = MqttCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId
                )
            )
        )
    }

    /**
     * Same payload shape as mediaPlay and mediaPause; only the command type differs.
     */
    suspend fun mediaStop(deviceId: String, screenId: String) {
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.MediaStop,
                parameters = MqttCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId
                )
            )
        )
    }

    /**
     * Send media sync command to the MQTT broker
     *
     * @param deviceId: String - The device ID of the device that sent the current media sync command.
     * @param screenId: String - The screen ID of the device that sent the current media sync command.
     * @param contentId: Int - The content ID of the currently playing media.
     * @param vamId: Int - The vam ID of the currently playing media.
     * @param position: Int - The position in seconds of the currently playing media.
     * @param state: MqttContentPlayingState - The state of the currently playing media.
     * @param playSessionId: String - The play session ID of the currently playing media.
     */
    suspend fun mediaSync(
        deviceId: String,
        screenId: String,
        contentId: Int,
        vamId: Int,
        position: Int,
        duration: Int,
        state: MqttContentPlayingState,
        playSessionId: String
    ) {
        // The timestamp is taken when the command is built. If the first publish fails, the
        // retried copies carry that original time.
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.MediaSync,
                parameters = MqttContentStatusCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId,
                    contentId = contentId,
                    vamId = vamId,
                    position = position,
                    duration = duration,
                    state = state,
                    playSessionId = playSessionId,
                    created = System.currentTimeMillis()
                )
            )
        )
    }


    /**
     * Send media position command to the MQTT broker
     *
     * @param contentId: Int - The content ID of the currently playing media.
     * @param vamId: Int - The vam ID of the currently playing media.
     * @param position: Int - The position in seconds of the currently playing media.
     * @param duration: Int - The duration in seconds of the currently playing media.
     * @param state: MqttContentPlayingState - The state of the currently playing media.
     * @param playSessionId: String - The play session ID of the currently playing media.
     */
    suspend fun mediaPosition(
        contentId: Int, vamId: Int, position: Int, duration: Int,
        state: MqttContentPlayingState, playSessionId: String
    ) {
        // Position reports carry no device or screen target. The empty IDs are sent as they are.
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.MediaPosition,
                parameters = MqttContentStatusCommandParameters(
                    deviceId = "", // Device ID and Screen ID is always empty for media position commands
                    screenId = "",
                    contentId = contentId,
                    vamId = vamId,
                    position = position,
                    duration = duration,
                    state = state,
                    playSessionId = playSessionId,
                    created = System.currentTimeMillis()
                )
            )
        )
    }

    /**
     * Send discover audio subtitle command to the MQTT broker
     */
    suspend fun discoverAudioSubtitle() {
        sendCommandWithRetry(MqttCommand(MqttCommandType.DiscoverAudioSubtitle))
    }

    /**
     * Send audio subtitle command to the MQTT broker
     *
     * @param deviceId: String - The device ID of the device that will serve as the master for the audio subtitle command.
     * @param screenId: String - The screen ID of the device that will serve as the master for the audio subtitle command.
     * @param audio: Array<MqttAudio> - An array of audio languages for the current stream.
     * @param subtitles: Array<MqttSubtitle> - An array of subtitle languages for the current stream.
     */
    suspend fun audioSubtitle(
        deviceId: String,
        screenId: String,
        audio: Array<MqttAudio>,
        subtitles: Array<MqttSubtitle>
    ) {
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.AudioSubtitle,
                parameters = MqttAudioSubtitleLanguagesCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId,
                    audio = audio,
                    subtitles = subtitles
                )
            )
        )
    }

    /**
     * Send play audio language command to the MQTT broker
     *
     * @param deviceId: String - The device ID of the device that will serve as the master for the play audio language command.
     * @param screenId: String - The screen ID of the device that will serve as the master for the play audio language command.
     * @param audio: MqttAudio - The audio language to be played.
     */
    suspend fun mediaAudio(deviceId: String, screenId: String, audio: MqttAudio) {
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.MediaAudio,
                parameters = MqttPlayAudioLanguageCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId,
                    audio = audio
                )
            )
        )
    }

    /**
     * Send play subtitle language command to the MQTT broker
     *
     * @param deviceId: String - The device ID of the device that will serve as the master for the play subtitle language command.
     * @param screenId: String - The screen ID of the device that will serve as the master for the play subtitle language command.
     * @param subtitle: MqttSubtitle - The subtitle language to be played.
     */
    suspend fun mediaSubtitle(deviceId: String, screenId: String, subtitle: MqttSubtitle) {
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.MediaSubtitle,
                parameters = MqttPlaySubtitleLanguageCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId,
                    subtitle = subtitle
                )
            )
        )
    }

    /**
     * Send disconnect command to the MQTT broker
     */
    suspend fun disconnect() {
        sendCommandWithRetry(MqttCommand(MqttCommandType.Disconnect))
    }

    /**
     * Send ping command to the MQTT broker
     *
     * @param pingId: Int - The ping ID to be sent to the MQTT broker.
     */
    suspend fun ping(pingId: Int = 0) =
        ping("", "", pingId)

    /**
     * Ping sent to a specific device and screen. The single-argument ping overload passes empty
     * IDs to this function.
     */
    suspend fun ping(deviceId: String, screenId: String, pingId: Int = 0) {
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.Ping,
                parameters = MqttPingCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId,
                    pingId = pingId
                )
            )
        )
    }

    /**
     * Reply to a ping. Pass the same pingId that was received so the sender can match the reply to
     * its ping.
     */
    suspend fun pingBack(deviceId: String, screenId: String, pingId: Int = 0) {
        sendCommandWithRetry(
            MqttCommand(
                MqttCommandType.PingBack,
                parameters = MqttPingCommandParameters(
                    deviceId = deviceId,
                    screenId = screenId,
                    pingId = pingId
                )
            )
        )
    }

    /**
     * Publishes the command and returns normally whether or not it was sent. Failures are only
     * logged, so callers cannot tell that a command was lost. The same command object is reused on
     * every attempt, so any timestamp inside it reflects when it was built, not when it was
     * finally sent.
     */
    suspend fun sendCommandWithRetry(mqttCommand: MqttCommand) {
        val conductor = MqttClientLibrary.getInstance().conductor
        // Counts retries, not attempts. With maxRetries = 3 there can be up to 4 publish calls:
        // one initial call and three retries.
        var retryCounter = 0u
        // Read once per call, so a change to the connection details only affects commands sent
        // after the change. A value of 0 means exactly one attempt with no delay.
        val maxRetries: UInt = conductor.mqttConnectionDetails.maxRetries

        // Keep trying to send the command until it succeeds or the retry count is reached
        while (true) {
            // Any Exception from publish counts as a failure and leads to a retry. A successful
            // publish leaves the loop at once.
            try {

                // Try to send the command
                mqttRepository.publish(conductor.topic, mqttCommand)

                // If the command was sent successfully, break out of the loop
                break

            } catch (e: Exception) {

                // Command failed to send
                Log.e(
                    this.javaClass.simpleName,
                    "Error sending ${mqttCommand.commandType} command (after ${retryCounter} retries): $e"
                )
                // Unsigned comparison. The counter starts at 0 and goes up by one per retry, so
                // the loop always ends once maxRetries retries have been used.
                if (retryCounter < maxRetries) {

                    // Wait for a bit before trying again
                    Log.e(
                        this.javaClass.simpleName,
                        "Retrying in ${conductor.mqttConnectionDetails.retryDelayMillis}ms."
                    )
                    // The wait happens before the connection check, so even a reconnect attempt is
                    // delayed by retryDelayMillis. The Int setting is widened to Long because
                    // delay takes a Long.
                    delay(conductor.mqttConnectionDetails.retryDelayMillis.toLong())

                    // Try to reconnect to the MQTT broker before trying again
                    if (!conductor.isConnected()) {
                        // A reconnect is only tried when the conductor reports it is disconnected.
                        // If it still reports connected, the next publish goes out on the existing
                        // connection.
                        try {
                            Log.v(this.javaClass.simpleName, "Trying to reconnect to MQTT broker.")
                            conductor.connect()
                        } catch (exception: Exception) {

                            // Wasn't able to reconnect, quit trying to send the command
                            Log.e(
                                this.javaClass.simpleName,
                                "Error reconnecting to MQTT broker before trying to resend ${mqttCommand.commandType} command: $exception",
                                exception
                            )
                            // A failed reconnect ends the whole send, even if retries remain,
                            // instead of publishing into a broken connection.
                            break
                        }
                    }

                    // Increment the retry counter
                    retryCounter++

                } else {

                    // Max retries reached, quit trying to send the command
                    break
                }
            }
        }
    }
}
