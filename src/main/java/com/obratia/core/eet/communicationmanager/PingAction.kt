/*
 * Answers a ping by sending pingBack with the command's device and screen IDs and the ping ID held
 * in the shared Ref at call time; it blocks the calling thread until done and only logs failures.
 */
package com.obratia.core.eet.communicationmanager

import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.mqtt.MqttCommand
import com.obratia.networking.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

public class PingAction(
    private val mqttCommand: MqttCommand,
    private val pingId: Ref.IntRef,
    private val manager: ProtoCommunicationManager
) : () -> Unit {
    override fun invoke() {
        runBlocking {
            try {
                MqttClientLibrary.getInstance().sender.pingBack(
                    mqttCommand.deviceId,
                    mqttCommand.screenId,
                    pingId.element
                )
            } catch (e: Exception) {
                Logger.protectedError(manager.TAG, e.message)
            }
        }
    }

}
