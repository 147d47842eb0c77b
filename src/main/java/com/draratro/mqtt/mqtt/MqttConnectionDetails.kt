package com.draratro.mqtt.mqtt

/**
 * Data class representing the MQTT credentials and connection info.
 *
 * @property presignedUrl The presigned URL of the server.
 * @property host The host of the server.
 * @property protocol The protocol to use to communicate with the server.
 * Default is "wss".
 * @property port The port to use to communicate with the server.
 * Default is 443.
 * @property maxRetries The maximum number of retries when the client
 * identifies an issue on the connection to the server.
 * @property retryDelayMillis The time, in milliseconds, between retries.
 */
data class MqttConnectionDetails(
    val presignedUrl: String,
    val host: String,
    val protocol: String = "wss",
    val port: Int = 443,
    val maxRetries: UInt = 0u,
    val retryDelayMillis: ULong = 3000u
)
