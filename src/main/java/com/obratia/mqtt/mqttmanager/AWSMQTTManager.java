/*
 * Runs one Paho MqttAsyncClient under the shared EETMQTTManager logic. initialize must be called
 * first: it derives the client id and topics, builds the client, and routes lost connections and
 * arrived messages into the base class's onManagerStatusChanged and onManagerMessageArrived.
 * connect, disconnect and publishing are guarded by isInitialized and the mConnected flag. Their
 * outcomes arrive asynchronously through Paho action listeners, which report status back through
 * onManagerStatusChanged. reconnect decides from the client's own state instead of the flag.
 */
package com.obratia.mqtt.mqttmanager;

import android.content.Context;
import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * MQTT manager of the EET backend's broker, on the plain Paho client. The broker of each server
 * type is the app string resource "mqtt_broker_url_<server type>"; the session's bearer token is
 * the password, the username the client's username. Topics and client id follow the same scheme
 * as MosquittoMQTTManager: client id "device-<macID>", account topic "<accountId>".
 */
public class AWSMQTTManager extends EETMQTTManager
{
    private static final String BROKER_URL_RESOURCE_PREFIX = "mqtt_broker_url_";
    /**
     * The number of seconds between keep-alive pings when the link is idle.
     */
    private static final int    KEEP_ALIVE_INTERVAL        = 10; /* In seconds */
    /**
     * QoS 1 applies to both subscribe and publish. It means at-least-once delivery, so handlers
     * can see duplicates.
     */
    private static final int    QOS                        = 1;

    private MqttAsyncClient mMqttClient;

    public AWSMQTTManager()
    {
        super();
        mLogTag = "AWSMQTTManager";
    }

    @Override
    public void initialize(Context context, ServerType type, String fbServiceName, String bearerToken, int macID, int accountId, String clientUsername)
    {
        mContext = context;
        mClientUsername = clientUsername;
        // For example, macID 7 and accountId 42 give client id "device-7", account topic "42" and
        // device topic "42/device-7".
        mClientId = "device-" + macID;
        mServerType = type;
        mBuildType = mServerType.name();
        mServiceName = fbServiceName;
        mAccountTopic = accountId + "";
        mDeviceTopic = mAccountTopic + "/" + mClientId;
        mToken = bearerToken;

        // getIdentifier returns 0 when no string of that name exists, and getString(0) then throws
        // Resources.NotFoundException out of initialize.
        int brokerUrlId = context.getResources().getIdentifier(BROKER_URL_RESOURCE_PREFIX + mBuildType, "string", context.getPackageName());
        try
        {
            // MemoryPersistence keeps in-flight QoS 1 state only in memory, so that state is lost
            // with the process.
            mMqttClient = new MqttAsyncClient(context.getString(brokerUrlId), mClientId, new MemoryPersistence());
        }
        catch(MqttException e)
        {
            Log.d(mLogTag, "Mqtt Exception has occurred. Client not created.", e);
            // mMqttClient keeps its previous value, so after a failed first initialize every
            // isInitialized check returns false.
            return;
        }
        mMqttClient.setCallback(new MqttCallback()
        {
            @Override
            public void connectionLost(Throwable cause)
            {
                // Paho calls this on its own callback thread, not on the main thread.
                Log.d(mLogTag, LOG_MQTT_EXCEPTION_DISCONNECTED, cause);
                onManagerStatusChanged(ConnectionStatus.disconnected, false);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message)
            {
                // The arrival time is taken in epoch milliseconds, and the payload bytes are
                // passed on undecoded.
                onManagerMessageArrived(topic, message.getPayload(), System.currentTimeMillis());
            }

            // Publish acknowledgements are not tracked.
            @Override
            public void deliveryComplete(IMqttDeliveryToken token)
            {
            }
        });
    }

    @Override
    protected boolean isInitialized()
    {
        return (mMqttClient != null);
    }

    @Override
    public void connect()
    {
        // Returns without doing anything when there is no client or a connection is already
        // marked.
        if(!isInitialized() || mConnected)
        {
            return;
        }

        super.connect();
        // Listeners hear connecting before the asynchronous attempt starts; the result arrives
        // later through the action listener.
        listenerOnConnectionChange(ConnectionStatus.connecting);

        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(mClientUsername);
        // Without a bearer token, the connection is made with a username and no password.
        if(mToken != null)
        {
            options.setPassword(mToken.toCharArray());
        }
        options.setKeepAliveInterval(KEEP_ALIVE_INTERVAL);

        try
        {
            mMqttClient.connect(options, null, new IMqttActionListener()
            {
                @Override
                public void onSuccess(IMqttToken asyncActionToken)
                {
                    // Paho calls onSuccess once the broker has accepted the connection.
                    onManagerStatusChanged(ConnectionStatus.connected, false);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception)
                {
                    Log.d(mLogTag, LOG_MQTT_EXCEPTION_CONNECTION_FAILED, exception);
                    onManagerStatusChanged(ConnectionStatus.disconnected, true);
                }
            });
        }
        catch(MqttException e)
        {
            // A synchronous refusal is only logged.
            Log.d(mLogTag, LOG_MQTT_EXCEPTION_CONNECTION_FAILED, e);
        }
    }

    @Override
    public void disconnect()
    {
        if(!isInitialized() || !mConnected)
        {
            return;
        }

        super.disconnect();

        try
        {
            mMqttClient.disconnect(null, new IMqttActionListener()
            {
                @Override
                public void onSuccess(IMqttToken asyncActionToken)
                {
                    // Devices are forgotten only after a confirmed disconnect, and before
                    // listeners hear the new status.
                    mConnectedDevices.clear();
                    onManagerStatusChanged(ConnectionStatus.disconnected, false);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception)
                {
                    // On failure, the device list and the status are left unchanged.
                    Log.d(mLogTag, LOG_MQTT_EXCEPTION_DISCONNECT_FAILED, exception);
                }
            });
        }
        catch(MqttException e)
        {
            Log.d(mLogTag, LOG_MQTT_EXCEPTION_DISCONNECT_FAILED, e);
        }
    }

    /**
     * Connects again when the client is not connected (any more); a live connection is kept.
     */
    @Override
    public void reconnect()
    {
        // Decides from the Paho client's own state, not from mConnected.
        if(!isInitialized() || mMqttClient.isConnected())
        {
            return;
        }

        // connect returns early while mConnected is true, so the flag is cleared to let the
        // attempt through.
        mConnected = false;
        connect();
    }

    @Override
    public void subscribe(String topic, final MQTTResponse response)
    {
        final String fullTopic = getFullTopic(topic);
        Log.d(mLogTag, LOG_SUBSCRIBE_TO + fullTopic);
        try
        {
            // The call is asynchronous: response.onSuccess or response.onFailure runs when the
            // broker answers. A synchronous MqttException also ends in onFailure, so each failure
            // path reports to response.
            mMqttClient.subscribe(fullTopic, QOS, null, new IMqttActionListener()
            {
                @Override
                public void onSuccess(IMqttToken asyncActionToken)
                {
                    response.onSuccess();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception)
                {
                    Log.d(mLogTag, LOG_MQTT_EXCEPTION_ON_FAILURE + fullTopic, exception);
                    response.onFailure();
                }
            });
        }
        catch(MqttException e)
        {
            Log.d(mLogTag, LOG_MQTT_EXCEPTION_ON_FAILURE + fullTopic, e);
            response.onFailure();
        }
    }

    @Override
    protected void publishMessageToTopic(String topic, String message)
    {
        // Messages published while not connected are dropped without notice.
        if(!isInitialized() || !mConnected)
        {
            return;
        }

        Log.d(mLogTag, LOG_PUBLISH_MESSAGE_TO + getFullTopic(topic) + " - " + message);
        try
        {
            // getBytes() uses the default charset, which is UTF-8 on Android. retained is false,
            // so the broker keeps no copy for later subscribers.
            mMqttClient.publish(getFullTopic(topic), message.getBytes(), QOS, false);
        }
        catch(MqttException e)
        {
            Log.d(mLogTag, LOG_STATUS_THROWABLE_OCCURRED, e);
        }
    }

    @Override
    public void setLoggingLevel(Level level)
    {
        // Sets the level on the shared java.util.logging logger of the Paho package, so it applies
        // to every Paho client in the process.
        Logger.getLogger("org.eclipse.paho.client.mqttv3").setLevel(level);
    }
}
