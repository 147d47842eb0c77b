/*
 * Builds Koin modules that create the MQTT classes as singletons and wire them together. The first
 * module makes one MqttService from a Context that the app's Koin setup must provide. The second
 * module builds MqttRepository on that service, then builds the sender, receiver, device manager
 * and conductor on top of it. Both modules must be loaded, because the second resolves MqttService
 * from the first.
 */
package com.draratro.mqtt

import android.content.Context
import com.draratro.mqtt.mqtt.MqttRepository
import com.draratro.mqtt.mqtt.MqttService
import org.koin.core.module.Module
import org.koin.dsl.module

object Modules {

    fun getMainLibraryModule(): Module {
        return module {
            single {
                val context: Context = get()
                MqttService(context)
            }
        }
    }

    /**
     * The screen is captured when this module is built and is passed to the one MqttRepository.
     */
    fun getAwsEclipsePahoLibraryModule(screen: MqttScreen): Module {
        return module {
            single {
                val mqttService: MqttService = get()
                MqttRepository(screen, mqttService)
            }
            single {
                val mqttRepository: MqttRepository = get()
                val mqttDeviceManager: MqttDeviceManager = get()
                val mqttReceiver: MqttReceiver = get()
                val mqttSender: MqttSender = get()
                // Koin matches each get() by type when the instance is first created, so the order
                // of definitions in this module does not matter.
                MqttConductor(
                    mqttRepository,
                    mqttDeviceManager,
                    mqttReceiver,
                    mqttSender
                )
            }
            single {
                MqttDeviceManager()
            }
            single {
                val mqttRepository: MqttRepository = get()
                val mqttDeviceManager: MqttDeviceManager = get()
                val mqttSender: MqttSender = get()
                // The receiver and the conductor share the same device manager and sender
                // instances.
                MqttReceiver(mqttRepository, mqttDeviceManager, mqttSender)
            }
            single {
                val mqttRepository: MqttRepository = get()
                MqttSender(mqttRepository)
            }
        }
    }

}
