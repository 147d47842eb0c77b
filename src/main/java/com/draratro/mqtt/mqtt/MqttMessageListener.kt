/*
 * Receives one raw message as a topic string and a data string.
 */
package com.draratro.mqtt.mqtt

interface MqttMessageListener {
    fun messageReceived(topic : String, data : String)
}
