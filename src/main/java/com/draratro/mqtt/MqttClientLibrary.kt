/*
 * Keeps one SDK instance per process on top of Koin. The first create call starts Koin, or reuses
 * the Koin application of an existing instance, then builds the instance, whose init loads the
 * library modules, and passes the topic and connection details to the conductor. Later create
 * calls keep that instance. If the topic and details are unchanged they return early; otherwise
 * they disconnect a connected conductor before storing the new values. Each accessor property asks
 * Koin's root scope for its component every time it is read.
 */
package com.draratro.mqtt

import android.content.Context
import android.util.Log
import com.draratro.mqtt.mqtt.MqttConnectionDetails
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

/**
 * Main class for interface to this SDK.
 *
 * @param koinApplication Koin application configuration, used internally.
 */
class MqttClientLibrary private constructor(
    val koinApplication: KoinApplication,
    val screen: MqttScreen,
) {

    /**
     * The property has no backing field, so each read is a new Koin lookup. It only resolves after
     * init has loaded the modules.
     */
    val deviceManager: MqttDeviceManager
        get() = koinApplication.koin.scopeRegistry.rootScope.get(MqttDeviceManager::class, null, null)

    val sender: MqttSender
        get() = koinApplication.koin.scopeRegistry.rootScope.get(MqttSender::class, null, null)
    val receiver: MqttReceiver
        get() = koinApplication.koin.scopeRegistry.rootScope.get(MqttReceiver::class, null, null)

    val conductor: MqttConductor
        get() = koinApplication.koin.scopeRegistry.rootScope.get(MqttConductor::class, null, null)

    /**
     * Runs once, when the singleton is built. The AWS/Paho module is made with the screen given
     * here.
     */
    init {
        koinApplication.modules(listOf(
            Modules.getMainLibraryModule(),
            Modules.getAwsEclipsePahoLibraryModule(screen)
        ))
        Log.d(javaClass.simpleName, "Loaded Koin modules.")
        Log.v(javaClass.simpleName, "Screen is $screen.")
    }

    companion object {
        /**
         * Set only by the first create. The screen is fixed from then on: a later create with a
         * different screen still uses the original.
         */
        private lateinit var instance: MqttClientLibrary
        internal var unitTesting: Boolean = false

        /**
         * Creates an instance of this SDK for a device or tablet screen.
         */
        suspend fun create(context: Context, screen: MqttScreen, topic: String, mqttConnectionDetails: MqttConnectionDetails) {

            // Reusing the stored application avoids calling startKoin a second time, which Koin
            // rejects.
            val koinApplication = if (!this::instance.isInitialized) { // Not already created...
                // Start Koin internally...
                startKoin {
                    androidLogger(Level.NONE)
                    androidContext(context)
                    Log.d(javaClass.simpleName, "Started Koin internally.")
                }
            } else {
                Log.d(javaClass.simpleName, "Using existing Koin.")
                instance.koinApplication
            }

            create(
                koinApplication,
                screen,
                topic,
                mqttConnectionDetails)
        }

        /**
         * Creates an instance of this SDK for a device or tablet screen.
         */
        suspend fun create(koinApplication: KoinApplication, screen: MqttScreen, topic: String, mqttConnectionDetails: MqttConnectionDetails) {
            if (!this::instance.isInitialized) {
                Log.d(javaClass.simpleName, "Creating MQTT SDK.")
                instance = MqttClientLibrary(
                    koinApplication,
                    screen)

            } else {
                // Both values must match for the early return. For example, the same topic with
                // different details still disconnects and updates.
                if ( topic == instance.conductor.topic && mqttConnectionDetails == instance.conductor.mqttConnectionDetails){
                    Log.d(javaClass.simpleName, "\"Re-creating\" MQTT SDK unnecessary as MQTT topic and connection details are same.")
                    return
                }

                Log.d(javaClass.simpleName, "\"Re-creating\" MQTT SDK.")
            }

            Log.d(javaClass.simpleName, "Setting MQTT topic and connection details.")
            // setTopicAndConnectionDetails throws while connected, so this disconnect must run
            // first.
            if(instance.conductor.isConnected()) { // Topic and connection details must not be changed whilst connected,...
                instance.conductor.disconnect()  // ...so we must disconnect if we're connected.
            }
            instance.conductor.setTopicAndConnectionDetails(topic, mqttConnectionDetails)
        }

        /**
         * Throws MqttException until a create call has built the instance.
         */
        fun getInstance() : MqttClientLibrary {
            if (!this::instance.isInitialized) {
                throw MqttException("${MqttClientLibrary::class.simpleName} not created.")
            }
            return instance
        }
    }
}
