package com.draratro.mqtt

import android.util.Log
import com.draratro.mqtt.mqtt.MqttConnectionDetails
import com.draratro.mqtt.mqtt.MqttEventListener
import com.draratro.mqtt.mqtt.MqttRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.MqttSecurityException

class MqttConductor constructor(
    private val mqttRepository: MqttRepository,
    private val mqttDeviceManager: MqttDeviceManager,
    private val mqttReceiver: MqttReceiver,
    private val mqttSender: MqttSender
) {

    /**
     * Stays uninitialised until setTopicAndConnectionDetails runs; connect or disconnect before
     * that throws UninitializedPropertyAccessException.
     */
    internal lateinit var topic: String
    internal lateinit var mqttConnectionDetails: MqttConnectionDetails

    fun setTopicAndConnectionDetails(topic: String, mqttConnectionDetails: MqttConnectionDetails)
    {
        // Topic and details are read by connect and disconnect, so swapping them mid-connection
        // would unsubscribe from a different topic.
        if (isConnected())  {
            throw MqttException("Connection details and topic must not be changed whilst connected.")
        }

        this.topic = topic
        this.mqttConnectionDetails = mqttConnectionDetails

        Log.v(javaClass.simpleName, "Topic is: $topic")
    }

    fun isConnected() : Boolean {
        return mqttRepository.isConnected
    }

    // Commands to MQTT broker needed by the caller of this SDK, and called by the caller of this SDK.
    @Throws(MqttSecurityException::class)
    suspend fun connect() {
        // Screens known from an earlier session are cleared so that only screens heard after this
        // connection count.
        mqttDeviceManager.clearScreens() // Indicate we are not aware of other screens.

        // Connect to MQTT broker...
        mqttRepository.connect(mqttConnectionDetails)

        // Subscribe to mobile events coming from MQTT broker...
        mqttRepository.subscribe(
            topic,
            mqttReceiver as MqttEventListener
        )

        // Broadcast keepalive periodically...
        startHeartbeat()

        // Check to see if screen is not responding periodically...
        startCheckingForNotRespondingScreens()
    }


    private fun startHeartbeat() {
        // Each connect launches a fresh loop; the loop stops once the repository reports a
        // disconnection, so a new connect does not pile up loops.
        CoroutineScope(Dispatchers.Default).launch {
            while(true) {
                if(isConnected()) {
                    mqttSender.deviceBroadcast()
                    delay(GlobalConstants.heartbeatPeriodSeconds*1000L)
                } else {
                    break;
                }
            }
        }
    }

    /**
     * With a heartbeat period of 10 seconds, checks happen every 5 seconds.
     */
    private fun startCheckingForNotRespondingScreens() { // Check twice as often as we transmit keepalives.
        CoroutineScope(Dispatchers.Default).launch {
            while(isConnected()) {
                mqttDeviceManager.getNotRespondingScreens().forEach {
                    Log.v(javaClass.simpleName, "Screen NOT responding: $it.")
                }
                delay(GlobalConstants.heartbeatPeriodSeconds*1000L/2)
            }
        }
    }

    suspend fun disconnect() {

        mqttDeviceManager.clearScreens() // Indicate we are not aware of other screens.

        // The sender's disconnect comes before unsubscribe and the broker disconnect, while the
        // connection is still open.
        mqttSender.disconnect()

        mqttRepository.unsubscribe(topic)

        // Disconnect from MQTT broker...
        mqttRepository.disconnect()
    }


}
