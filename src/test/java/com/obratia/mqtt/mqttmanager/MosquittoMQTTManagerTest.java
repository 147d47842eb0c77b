/*
 * Tests MosquittoMQTTManager against a real mosquitto broker started as a child process on a free
 * loopback port. setUp starts the broker and waits for its socket, then connects a plain Paho
 * client as the phone. It wires Paho's MqttService into Robolectric's bindService and starts the
 * manager, waiting for its connection callback. A proxy listener records each callback's name and
 * first argument in mCalls, and the tests poll it through waitFor, which also runs the main
 * looper. tearDown stops the phone client and the broker.
 */
package com.obratia.mqtt.mqttmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.obratia.mqtt.MQTTListener;
import com.obratia.mqtt.messages.PlaybackControlMessage;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The manager on a local mosquitto broker, with a plain Paho client as the other device. */
@RunWith(RobolectricTestRunner.class)
public class MosquittoMQTTManagerTest
{
    /**
     * These topics follow the values passed to initialize: prefix "lounge", the production server
     * type and 7 for the account, and 42 for the device.
     */
    private static final String ACCOUNT_TOPIC = "lounge/production/7";
    private static final String DEVICE_TOPIC = ACCOUNT_TOPIC + "/device-42";

    private Process mBroker;
    private MqttClient mPhone;
    private MosquittoMQTTManager mManager;
    /**
     * Copy-on-write, because callbacks are added while the test thread reads the list.
     */
    private final List<Object[]> mCalls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception
    {
        int port;
        // Binding port 0 lets the OS choose a free port; the socket is closed at once so mosquitto
        // can bind it.
        try(ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        File config = File.createTempFile("mosquitto", ".conf");
        config.deleteOnExit();
        // Listens only on loopback and lets clients in without credentials.
        Files.writeString(config.toPath(), "listener " + port + " 127.0.0.1\nallow_anonymous true\n");
        // Throws if no mosquitto executable is on the path; the broker's output is thrown away.
        mBroker = new ProcessBuilder("mosquitto", "-c", config.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        final int brokerPort = port;
        // Polls until a TCP connect to the port succeeds, that is, until the broker is listening.
        waitFor(() -> { try(Socket s = new Socket("127.0.0.1", brokerPort)) { return true; } catch(Exception e) { return false; } });

        mPhone = new MqttClient("tcp://127.0.0.1:" + port, "phone", new MemoryPersistence());
        mPhone.connect();

        Application app = RuntimeEnvironment.getApplication();
        MqttService service = Robolectric.setupService(MqttService.class);
        // Robolectric's bindService connects to nothing by itself; this makes binding to
        // MqttService hand back this in-process service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(new Intent(app, MqttService.class)));

        mManager = new MosquittoMQTTManager("tcp://127.0.0.1:" + port);
        // Each listener method called records its name and first argument; returning null is
        // enough, as nothing checks what the listener returns.
        mManager.addListener((MQTTListener) Proxy.newProxyInstance(MQTTListener.class.getClassLoader(), new Class<?>[]{MQTTListener.class},
                (proxy, method, args) -> { mCalls.add(new Object[]{method.getName(), args[0]}); return null; }));
        mManager.initialize(app, EETMQTTManager.ServerType.production, "lounge", null, 42, 7, "Living room TV");
        mManager.connect();
        // The manager's connection is only usable once its connection callback has arrived.
        waitFor(() -> hasCall("onConnectionChange"));
    }

    @After
    public void tearDown() throws Exception
    {
        // Quiesce time 0 and a 1000 ms disconnect timeout.
        mPhone.disconnectForcibly(0, 1000);
        mBroker.destroy();
        // Waits for the broker process to exit before the next test starts its own.
        mBroker.waitFor();
    }

    @Test
    public void pauseCommandOnDeviceTopicReachesListener() throws Exception
    {
        String pause = "{\"message_type\":\"playback_control\",\"message_control_type\":\"pause\",\"message_playback_id\":\"-1\"}";
        // The manager subscribes to its device topic only after the account topic, so send until it listens.
        waitFor(() -> {
            // Published at QoS 1 and not retained, so a message sent before the subscription is
            // lost; hence each poll sends it again, and call() reads only the first one recorded.
            try { mPhone.publish(DEVICE_TOPIC, pause.getBytes(), 1, false); } catch(Exception e) { throw new AssertionError(e); }
            return hasCall("onPlaybackControlMessage");
        });

        PlaybackControlMessage message = (PlaybackControlMessage) call("onPlaybackControlMessage");
        assertEquals(MQTTManager.ControlType.pause, message.getControlType());
        // The message keeps the topic it arrived on.
        assertEquals(DEVICE_TOPIC, message.getTopic());
    }

    @Test
    public void pingIsAnsweredWithConnectedStatus() throws Exception
    {
        List<String> received = new CopyOnWriteArrayList<>();
        // The phone subscribes first so it sees the reply; it also receives its own ping on this
        // topic, which is why replies are picked by their "status" field.
        mPhone.subscribe(ACCOUNT_TOPIC, (topic, message) -> received.add(new String(message.getPayload())));
        String ping = "{\"message_type\":\"ping\",\"message_client_id\":\"phone\"}";
        waitFor(() -> {
            try { mPhone.publish(ACCOUNT_TOPIC, ping.getBytes(), 1, false); } catch(Exception e) { throw new AssertionError(e); }
            return received.stream().anyMatch(m -> m.contains("\"status\""));
        });

        JSONObject status = new JSONObject(received.stream().filter(m -> m.contains("\"status\"")).findFirst().get());
        assertEquals("connected", status.getString(MQTTManager.MESSAGE_STATUS));
        // The status reply carries the manager's device id and the name given to initialize.
        assertEquals("device-42", status.getString(MQTTManager.MESSAGE_CLIENT_ID));
        assertEquals("Living room TV", status.getString(MQTTManager.MESSAGE_USERNAME));
        assertTrue(hasCall("onPingMessage"));
    }

    @Test
    public void reconnectAfterDisconnectDoesNothing() throws Exception
    {
        mManager.disconnect();
        mManager.reconnect();
        // disconnect leaves the manager uninitialized, and reconnect does not initialize it again.
        assertFalse(mManager.isInitialized());
    }

    private boolean hasCall(String name)
    {
        return call(name) != null;
    }

    private Object call(String name)
    {
        // The argument of the first recorded call with this method name, or null if there has been
        // none yet.
        return mCalls.stream().filter(c -> c[0].equals(name)).map(c -> c[1]).findFirst().orElse(null);
    }

    /** Runs the main looper (the Android client's callbacks arrive there) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // A 15 s deadline; each round idles the main looper, then sleeps 100 ms so broker traffic
        // can arrive on other threads.
        long end = System.currentTimeMillis() + 15000;
        while(!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}
