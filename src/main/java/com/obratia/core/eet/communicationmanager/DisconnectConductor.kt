/*
 * Disconnects the MQTT conductor when connected, then drops the receiver listener and clears
 * isInitialized under the connection lock, so the next connect re-creates the client; exceptions
 * are only logged.
 */
package com.obratia.core.eet.communicationmanager

import android.util.Log
import com.draratro.mqtt.MqttClientLibrary
import com.draratro.mqtt.MqttException

public suspend fun ProtoCommunicationManager.disconnectConductor() {

        try {
            if (!isConnected()) {
                return
            }
            // Disconnect from conductor
            MqttClientLibrary.getInstance().conductor.disconnect()
            synchronized(connectionLock) {
                // Rechecked under the lock, so cleanup is skipped if the connection is up again by
                // then.
                if (!isConnected()) {
                    // Drop the listener and require re-initialization on the next connect.
                    MqttClientLibrary.getInstance().receiver.removeListener()
                    isInitialized = false
                }
            }
        } catch (e: MqttException) {
            Log.v(TAG, "MQTT Exception on `disconnect()`:${e.message}")
        } catch (e: Exception) {
            Log.v(TAG, "Exception on `disconnect()`:${e.message}")
        }
}
