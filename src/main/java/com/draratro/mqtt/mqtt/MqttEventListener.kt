/*
 * Declares the callbacks for each kind of MQTT command: discovery, media playback control, audio
 * and subtitle selection, disconnect, vam and movie playback, device broadcast and ping. Each
 * callback receives the whole MqttCommand and reads its own parameters from it.
 */
package com.draratro.mqtt.mqtt

interface MqttEventListener {
    fun discoverAudioSubtitle(command: MqttCommand)
    fun discoverLocal(command: MqttCommand)
    fun discoverAccount(command: MqttCommand)
    fun mediaPlay(command: MqttCommand)
    fun mediaPause(command : MqttCommand)
    fun mediaStop(command : MqttCommand)
    fun mediaSeek(command : MqttCommand)
    fun mediaSync(command : MqttCommand)
    fun mediaPosition(command : MqttCommand)
    fun audioSubtitle(command : MqttCommand)
    fun mediaAudio(command : MqttCommand)
    fun mediaSubtitle(command : MqttCommand)
    fun disconnect(command : MqttCommand)
    fun playVam(command : MqttCommand)
    fun playMovie(command : MqttCommand)
    fun deviceBroadcast(command : MqttCommand)
    fun ping(command : MqttCommand)
    fun pingBack(command : MqttCommand)
}
