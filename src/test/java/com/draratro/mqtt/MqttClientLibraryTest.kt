/*
 * Starts a mosquitto process on a free loopback port, connects a Paho client that plays the phone,
 * and runs MqttClientLibrary against the same broker and topic. The test waits for the screen's
 * device-broadcast, then publishes a media-pause command addressed with the deviceId from that
 * broadcast and checks that the listener proxy received it as mediaPause. tearDown stops the Koin
 * context and destroys the broker, waiting for the process to exit.
 */
package com.draratro.mqtt

import android.os.Looper
import com.draratro.mqtt.mqtt.MqttCommand
import com.draratro.mqtt.mqtt.MqttConnectionDetails
import com.draratro.mqtt.mqtt.MqttEventListener
import java.io.File
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SDK on a local mosquitto broker, with a plain Paho client as the phone. */
@RunWith(RobolectricTestRunner::class)
class MqttClientLibraryTest {
    private val topic = "lounge/account-7"
    private lateinit var broker: Process

    @After
    fun tearDown() {
        stopKoin()
        broker.destroy()
        broker.waitFor()
    }

    @Test
    fun screenAnnouncesItselfAndPauseFromPhoneReachesListener() {
        // The probe socket is closed before mosquitto starts, leaving a port that was free moments
        // earlier for the broker's listener.
        val port = ServerSocket(0).use { it.localPort }
        // The config binds only the loopback address and allows anonymous clients, which lets the
        // Paho client connect without credentials.
        val config = File.createTempFile("mosquitto", ".conf").apply { deleteOnExit(); writeText("listener $port 127.0.0.1\nallow_anonymous true\n") }
        broker = ProcessBuilder("mosquitto", "-c", config.path).redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start()
        // Polls until the broker accepts TCP connections, so neither client connects before the
        // listener is up.
        waitFor { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }

        val phoneHeard = CopyOnWriteArrayList<String>()
        val phone = MqttClient("tcp://127.0.0.1:$port", "phone", MemoryPersistence())
        phone.connect()
        phone.subscribe(topic) { _, message -> phoneHeard.add(String(message.payload)) }

        val commands = CopyOnWriteArrayList<Pair<String, MqttCommand>>()
        // A dynamic proxy records every MqttEventListener call as its method name and first
        // argument, so the test needs no knowledge of the listener's other methods.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MqttEventListener::class.java)) { _, method, args ->
            commands.add(method.name to args[0] as MqttCommand); null
        } as MqttEventListener
        val screen = MqttScreen(deviceName = "Living room TV", screenName = "Main")
        // The listener is added before connect, so no command that arrives after the connection
        // opens can be missed.
        runBlocking {
            MqttClientLibrary.create(RuntimeEnvironment.getApplication(), screen, topic,
                MqttConnectionDetails("tcp://127.0.0.1:$port", "127.0.0.1", "tcp", port))
            MqttClientLibrary.getInstance().receiver.addListener(listener)
            MqttClientLibrary.getInstance().conductor.connect()
        }

        // The screen's heartbeat tells the phone who it is...
        waitFor { phoneHeard.any { it.contains("device-broadcast") } }
        val broadcast = JSONObject(phoneHeard.first { it.contains("device-broadcast") })
        // The broadcast carries the screen's own screenId, and its deviceId is reused below as the
        // command's target.
        assertEquals(screen.screenId, broadcast.getString("screenId"))

        // ...and a command addressed to that screen reaches the app's listener.
        val pause = """{"command":"media-pause","deviceId":"phone-1","deviceName":"Phone","screenId":"s-1","screenName":"Phone",""" +
            """"sendOnly":true,"body":{"deviceId":"${broadcast.getString("deviceId")}","screenId":"${screen.screenId}"}}"""
        // Published with QoS 1 and not retained.
        phone.publish(topic, pause.toByteArray(), 1, false)
        waitFor { commands.isNotEmpty() }
        // The media-pause command arrives as a call to mediaPause, carrying the sender's
        // deviceName from the outer JSON.
        assertEquals("mediaPause", commands[0].first)
        assertEquals("Phone", commands[0].second.deviceName)
        phone.disconnectForcibly(0, 1000)
    }

    /** Runs the main looper (commands reach the listener there) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is checked only after the condition fails, so a condition that already
        // holds never asserts; each round idles the main looper and then sleeps 100 ms.
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }
}
