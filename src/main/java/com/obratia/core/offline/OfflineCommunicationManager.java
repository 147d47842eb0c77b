/*
 * Talks to the server over MQTT while a connection exists, and otherwise answers device queries
 * with one device built from the handset model. The constructor swaps in a Mosquitto manager for
 * the given server URL. connect then registers a listener, initializes the manager with a random
 * version and a nonce derived from the username, and connects. isThisDevice and
 * requestWatchDevices defer to the parent while isConnected holds; otherwise both fall back to the
 * model name, so they agree on which device is local.
 */
package com.obratia.core.offline;

import android.content.Context;
import android.os.Build;

import com.obratia.core.CommunicationManager;
import com.obratia.core.SessionManager;
import com.obratia.core.data.WatchDevice;
import com.obratia.core.eet.communicationmanager.EETCommunicationManager;
import com.obratia.mqtt.mqttmanager.EETMQTTManager;
import com.obratia.mqtt.mqttmanager.MosquittoMQTTManager;

import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Level;

/**
 * Communication Manager used for Offline mode. Features of the manager are disabled
 * when the connection to the server is still valid.
 */
public class OfflineCommunicationManager extends EETCommunicationManager {

    private OfflineSessionManager mSessionManager;

    public OfflineCommunicationManager(Context context, OfflineSessionManager sessionManager, String serverUrl, String username, CommunicationManager.CommandListener commandListener, String serviceName)
    {
        super(context, username, null, commandListener, serviceName);
        // Replaces the MQTT manager left by the parent constructor, so connect works with the
        // Mosquitto client for serverUrl.
        mMqttManager = new MosquittoMQTTManager(serverUrl);
        mMqttManager.setLoggingLevel(Level.ALL);
        mSessionManager = sessionManager;
    }

    @Override
    public void connect() {
        // A fresh listener is created and added on each call to connect.
        mListener = new MqttComListener();
        mMqttManager.addListener(mListener);
        int version = new Random().nextInt();
        int nonce = 0;
        // The session manager must report a non-null username here, or toCharArray throws.
        char chars[] = mSessionManager.getUsername().toCharArray();
        for (char c : chars)
        {
            // The nonce is the sum of the username's char codes; for example, "ab" gives 97 + 98 =
            // 195. The int wraps silently for very long names.
            nonce += c;
        }
        mMqttManager.initialize(mContext, EETMQTTManager.ServerType.production, mServiceName, null,
                               version, nonce, mUserName);
        mMqttManager.connect();
    }

    @Override
    public boolean isThisDevice(WatchDevice device)
    {
        if (isConnected())
        {
            return super.isThisDevice(device);
        }
        // Offline, a device counts as local when its id equals the model name, the same id given
        // to the device built in requestWatchDevices.
        return device.getDeviceId().equals(Build.MODEL);
    }

    @Override
    public void requestWatchDevices(SessionManager.ContentResponse<ArrayList<WatchDevice>> response)
    {
        if (isConnected())
        {
            super.requestWatchDevices(response);
        }
        else
        {   //Watch Device should be created
            WatchDevice watchDevice = new WatchDevice();
            watchDevice.setName(Build.MODEL);
            watchDevice.setDeviceId(Build.MODEL);
            ArrayList<WatchDevice> devices = new ArrayList<>();
            devices.add(watchDevice);
            // Offline, the list always holds exactly this one model-named device, and success is
            // reported synchronously.
            response.onSuccess(devices, SessionManager.RequestType.WATCH_DEVICES);
        }
    }
}
