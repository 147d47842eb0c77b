/*
 * Handles a connection-details result by choosing the broker and topic, creating the MQTT client
 * once, registering the listener and connecting, all while holding the manager's connection lock.
 * A null result skips all of that. A failed connect clears isInitialized and sets the retry flag.
 * After any result, pendingConnection is cleared, and connect is called again with attempt plus
 * one. The flag is a Ref shared with the caller, so it may already be true on entry.
 */
package com.obratia.core.eet.communicationmanager

import android.util.Log
import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttScreen
import com.draratro.mqtt.mqtt.MqttConnectionDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

public class ConnectResultHandler(
    private val manager: ProtoCommunicationManager,
    private val retryAttempt: Ref.BooleanRef,
    private val attempt: Int
): (Pair<MqttConnectionDetails, String>?) -> Unit {

    override fun invoke(pair: Pair<MqttConnectionDetails, String>?) {
        pair?.let {
            synchronized(manager.connectionLock) {
                // Broker details and topic from the result
                var connectionDetails = pair.first
                var topic = pair.second
                // Custom broker URL and topic override the received ones
                if (manager.customUrl != null && manager.customTopic != null) {
                    connectionDetails = MqttConnectionDetails(
                            "tcp://${manager.customUrl}", "tcp://${manager.customUrl}",
                            port = manager.customPort
                    )
                    topic = manager.customTopic ?: ""
                }

                // runBlocking keeps this thread, and so the lock, until creation and connect
                // finish.
                runBlocking {
                    // Creates the client at most once per initialization; a null deviceId or name
                    // makes the !! throw here.
                    if (!manager.isInitialized && !manager.isConnected()) {
                        MqttClientLibrary.create(
                                manager.mContext, MqttScreen(
                                screenId = manager.thisDevice.deviceId!!,
                                screenName = manager.thisDevice.name!!,
                                deviceId = manager.thisDevice.deviceId!!,
                                deviceName = manager.thisDevice.name!!
                        ), topic, connectionDetails
                        )
                        manager.isInitialized = true
                    }

                    // Register the communication listener with the receiver.
                    MqttClientLibrary.getInstance().receiver.addListener(manager.comListener)
                    

                    if (manager.isConnected()) {
                        // Already connected, so skip connecting but keep the listener added above.
                        return@runBlocking
                    }

                    try {
                        // Connect with conductor
                        MqttClientLibrary.getInstance().conductor.connect()
                        Log.v(manager.TAG, "connected")
                    } catch (e: Exception) {
                        Log.v(manager.TAG, "mqtt error:${e.message}")
                        // Force re-initialization and schedule a retry
                        manager.isInitialized = false
                        retryAttempt.element = true
                    }
                }
            }
        }
        manager.pendingConnection = false
        if (retryAttempt.element) {
            manager.connect(attempt + 1)
        }
    }
}
