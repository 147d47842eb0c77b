/*
 * Wraps a Paho asynchronous MQTT client so callers can connect, disconnect and publish as
 * suspending calls, and subscribe or unsubscribe with a listener. Call connect first: it creates
 * the client and options that every other method shares, and isConnected reports false until then.
 * Each suspending method turns Paho's success and failure callbacks into resuming the coroutine or
 * cancelling it with an MqttException. subscribe and unsubscribe quietly do nothing while not
 * connected, while publish first asks the client to reconnect.
 */
package com.draratro.mqtt.mqtt

import android.content.Context
import android.util.Log
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.draratro.mqtt.MqttException
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class MqttService(private val context: Context) {
    /**
     * Assigned only by connect; isConnected checks isInitialized so that it can be read before any
     * client exists.
     */
    private lateinit var client: MqttAsyncClient
    /**
     * Replaced on every connect; publish reads maxInflight from it to decide when to clear pending
     * deliveries.
     */
    var options = MqttConnectOptions()
    /**
     * Limit on unacknowledged QoS 1 messages; publish starts clearing pending deliveries at half
     * of it, which is 10.
     */
    val MAX_IN_FLIGHT = 20

    val isConnected: Boolean
        get() {
            return if (::client.isInitialized) {
                client.isConnected
            } else {
                false
            }
        }

    /**
     * Suspends until the broker accepts the connection; fails with MqttException on a refused
     * connection or when already connected.
     */
    suspend fun connect(mqttConnectionDetails: MqttConnectionDetails) =
        suspendCancellableCoroutine { continuation ->
            if (!isConnected) {
                val persistence = MemoryPersistence()
                val mqttUrl =
                    "${mqttConnectionDetails.protocol}://${mqttConnectionDetails.host}:${mqttConnectionDetails.port}"
                // A new client with a random UUID client id is built for each connect, and
                // in-memory persistence keeps no unacknowledged messages across process restarts.
                client =
                    MqttAsyncClient(mqttUrl, UUID.randomUUID().toString(), persistence)
                Log.v(javaClass.simpleName, "Created MQTT client using URL: $mqttUrl")

                options = MqttConnectOptions().apply {
                    maxInflight = MAX_IN_FLIGHT
                }
                // Add presigned URL to connection
                options.serverURIs = arrayOf(mqttConnectionDetails.presignedUrl)
                // The callbacks finish the suspension: onSuccess resumes it, and onFailure cancels
                // it with the Paho error as the cause.
                client.connect(options, context, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        Log.v(javaClass.simpleName, "Connected to MQTT broker.")
                        continuation.resume(Unit)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                        Log.e(
                            javaClass.simpleName,
                            "Error connecting to MQTT broker: $exception"
                        )
                        continuation.cancel(
                            MqttException(
                                "Error connecting to MQTT broker: $exception",
                                exception
                            )
                        )
                    }
                })
            } else {
                // An existing live connection is not reused here; the caller gets a cancellation
                // instead.
                continuation.cancel(MqttException("No need to connect to MQTT broker as already connected."))
            }
        }

    /**
     * The client object is kept after a successful disconnect, so isConnected turns false but a
     * new connect is still needed before publishing.
     */
    suspend fun disconnect() = suspendCancellableCoroutine { continuation ->
        if (isConnected) {
            client.disconnect(context, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Log.v(javaClass.simpleName, "Disconnected from MQTT broker.")
                    continuation.resume(Unit)
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    continuation.cancel(
                        MqttException(
                            "Error disconnecting from MQTT broker: $exception",
                            exception
                        )
                    )
                }
            })
        } else {
            continuation.cancel(MqttException("Cannot disconnect from MQTT broker as not connected."))
        }
    }

    /**
     * Subscribes at QoS 1 and hands each message to the listener as the received topic plus the
     * payload rendered as a String.
     */
    fun subscribe(topic: String, mqttMessageListener: MqttMessageListener) {
        if (isConnected) {
            client.subscribe(
                topic, AWSIotMqttQos.QOS1.asInt()
            ) { receivedTopic, message ->
                val msg = message.toString()
                Log.v(javaClass.simpleName, "Message received: $msg")
                mqttMessageListener.messageReceived(receivedTopic, msg)
            }
        }
    }

    /**
     * Like subscribe, this does nothing when not connected and reports no error.
     */
    fun unsubscribe(topic: String) {
        if (isConnected) {
            client.unsubscribe(topic)
        }
    }

    /**
     * Suspends until the broker acknowledges the QoS 1 message or the publish fails.
     */
    suspend fun publish(topic: String, data: String) = suspendCancellableCoroutine { continuation ->
        // retry to enable reconnection
        if (!client.isConnected) {
            // This only starts a reconnect attempt; the isConnected check below decides whether
            // this publish goes ahead.
            client.reconnect()
        }
        if (isConnected) {
            Log.v(javaClass.simpleName, "Publishing message: $data")

            // For example, with maxInflight 20, once 10 or more deliveries are pending, all of
            // them are removed before the new message is sent.
            if (client.pendingDeliveryTokens.size >= options.maxInflight / 2) { // half is full
                client.pendingDeliveryTokens.forEach { token ->
                    client.removeMessage(token)
                }
            }

            // Sent with QoS 1 and retained set to false.
            client.publish(
                topic, data.toByteArray(),
                AWSIotMqttQos.QOS1.asInt(), false,
                context,
                object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        continuation.resume(Unit)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                        continuation.cancel(
                            MqttException(
                                "Error publishing to topic \"$topic\" of MQTT broker: $exception",
                                exception
                            )
                        )
                    }
                })
        } else {
            continuation.cancel(
                MqttException(
                    "Cannot publish to topic \"$topic\" of MQTT broker as not connected."
                )
            )
        }
    }
}
