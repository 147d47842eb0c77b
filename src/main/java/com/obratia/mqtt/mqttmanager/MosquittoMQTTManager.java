/*
 * Wraps a Paho Android MQTT client so the base manager can connect, subscribe and publish.
 * initialize() builds the client id and the account and device topics, then creates the client
 * with a callback that passes lost connections and incoming messages to the base class's handlers.
 * connect() and disconnect() report status only after the client confirms them, and a successful
 * disconnect() drops the client, so initialize() must run again before later use. Subscribe and
 * publish both run topics through getFullTopic and use QoS 1, and mConnected gates connect,
 * disconnect and publish.
 */
package com.obratia.mqtt.mqttmanager;

import android.content.Context;
import android.util.Log;

import java.util.logging.Level;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MosquittoMQTTManager extends EETMQTTManager
{
    private final String LOG_MQTT_EXCEPTION_NO_FUNCTION                 = "Mqtt Exception has occurred. Functionality not executed.";
    private final String LOG_MQTT_EXCEPTION_NO_FUNCTION_PUBLISH_MESSAGE = "Mqtt Exception has occurred. Functionality not executed for publishing message to topic: ";
    private final String LOG_PUBLISH_MESSAGE_SUCCESS                    = "Publish message success! Asynctoken id: ";
    private final String LOG_PUBLISH_MESSAGE_FAILURE                    = "Publish message failure! Asynctoken id: ";
    /**
     * Passed to setKeepAliveInterval in connect(), so the client and broker exchange pings at
     * least this often on an idle link.
     */
    private final int    KEEP_ALIVE_INTERVAL                            = 10; /* In seconds */

    /**
     * Null until initialize() and set back to null by a successful disconnect(); isInitialized()
     * and reconnect() test it.
     */
    MqttAndroidClient mMqttManager;
    /**
     * Broker URI handed to MqttAndroidClient in initialize().
     */
    private String    mLocalUri;

    public MosquittoMQTTManager(String localUri)
    {
        super();
        mLocalUri = localUri;
        mLogTag = "MosquittoMQTTManager";
    }

    /**
     * Initialize the Manager with server specific information.
     */
    @Override
    public void initialize(Context context, ServerType type, String fbServiceName, String bearerToken, int macID, int accountId, String clientUsername)
    {
        mContext = context;
        mClientUsername = clientUsername;
        // For example, macID 42 and accountId 7 give client id "device-42", account topic "7" and
        // device topic "7/device-42".
        mClientId = "device-" + macID;
        mServerType = type;
        mBuildType = mServerType.name();
        mServiceName = fbServiceName;
        mAccountTopic = accountId + "";
        mDeviceTopic = mAccountTopic + "/" + mClientId;
        mToken = bearerToken;

        // Each call to initialize() creates a new client and replaces any earlier one.
        mMqttManager = new MqttAndroidClient(mContext, mLocalUri, mClientId);
        mMqttManager.setCallback(new MqttCallback()
        {
            @Override
            public void connectionLost(Throwable cause)
            {
                // The cause is logged only when present, but the disconnected status is reported
                // either way.
                if(cause != null) Log.d(mLogTag, "Mqtt Exception has occurred. Disconnected from mqtt.", cause);
                onManagerStatusChanged(ConnectionStatus.disconnected, false);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message)
            {
                // The timestamp is the local receive time, not a time carried in the message.
                long timestamp = System.currentTimeMillis();
                onManagerMessageArrived(topic, message.getPayload(), timestamp);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token)
            {
                Log.d(mLogTag, "Delivery of mqtt message complete." + token);
            }
        });
    }

    @Override
    protected boolean isInitialized()
    {
        return (mMqttManager != null);
    }

    @Override
    public void connect()
    {
        // An early return keeps a repeated call from starting a second connection attempt.
        if(mConnected)
        {
            return;
        }

        super.connect();

        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(mClientUsername);
        // With a persistent session, the broker keeps this client id's subscriptions and queued
        // QoS 1 and 2 messages across reconnects.
        options.setCleanSession(false);
        options.setKeepAliveInterval(KEEP_ALIVE_INTERVAL);
        options.setAutomaticReconnect(true);
        // If the link drops without a clean disconnect, the broker publishes this payload,
        // retained and at QoS 0, to the full account topic.
        options.setWill(getFullTopic(mAccountTopic), "Android client lost connection".getBytes(), QOS_QUALITY.LOW.value(), true);

        try
        {
            mMqttManager.connect(options, mContext, new IMqttActionListener()
            {
                @Override
                public void onSuccess(IMqttToken asyncActionToken)
                {
                    // Connected status is reported only here, asynchronously, and not when
                    // connect() returns.
                    onManagerStatusChanged(ConnectionStatus.connected, true);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception)
                {
                    // A failed attempt is only logged and no status change is reported.
                    Log.d(mLogTag, "Mqtt Exception has occurred. Failed to connect", exception);
                }
            });
        }
        catch(MqttException e)
        {
            Log.d(mLogTag, LOG_MQTT_EXCEPTION_NO_FUNCTION, e);
        }
    }

    @Override
    public void disconnect()
    {
        // Does nothing before initialize(), after an earlier disconnect() or while not connected.
        if(mMqttManager == null || !mConnected)
        {
            return;
        }

        super.disconnect();

        try
        {
            mMqttManager.disconnect();
            // With the client null, subscribe and publish fail through isInitialized() and
            // reconnect() returns at once until initialize() runs again.
            mMqttManager = null;
            mConnectedDevices.clear();
            onManagerStatusChanged(ConnectionStatus.disconnected, true);
        }
        catch(MqttException e)
        {
            // On failure the client is kept and no status change is reported.
            Log.d(mLogTag, "Mqtt Exception has occurred. Failed to disconnect", e);
        }
    }

    @Override
    public void reconnect()
    {
        // Does nothing before initialize() or after a successful disconnect().
        if(mMqttManager == null)
        {
            return;
        }

        // This disconnect does not null the client or notify listeners. It clears mConnected so
        // the following connect() does not return early.
        if(mMqttManager != null)
        {
            try
            {
                mMqttManager.disconnect();
                mConnected = false;
            }
            catch(MqttException e)
            {
                Log.d(mLogTag, "Mqtt Exception has occurred. Failed to disconnect", e);
            }
        }

        connect();
    }

    @Override
    public void subscribe(String topic, final MQTTResponse response)
    {
        // The topic is expanded through getFullTopic, while subscribeToSpecificTopic takes the
        // topic exactly as given.
        subscribeToSpecificTopic(getFullTopic(topic), response);
    }

    public void subscribeToSpecificTopic(final String topic, final MQTTResponse response)
    {
        // The response may be null on every path, and when given it gets exactly one onSuccess or
        // onFailure.
        if(!isInitialized())
        {
            if(response != null)
            {
                response.onFailure();
            }
            return;
        }

        try
        {
            Log.d(mLogTag, "Attempting to subscribe to topic: " + topic);
            // Subscribes at QoS 1, so the broker delivers each message at least once and
            // duplicates can arrive.
            mMqttManager.subscribe(topic, QOS_QUALITY.MID.value(), mContext, new IMqttActionListener()
            {
                @Override
                public void onSuccess(IMqttToken asyncActionToken)
                {
                    Log.d(mLogTag, "Subscribe onSuccess called for topic: " + topic);
                    if(response != null)
                    {
                        response.onSuccess();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception)
                {
                    Log.d(mLogTag, "Subscribe onFailure called for topic: " + topic, exception);
                    if(response != null)
                    {
                        response.onFailure();
                    }
                }
            });
        }
        catch(MqttException e)
        {
            Log.d(mLogTag, "Mqtt Exception has occurred. onFailure called for topic: " + topic, e);
            if(response != null)
            {
                response.onFailure();
            }
        }
    }

    @Override
    protected void publishMessageToTopic(String topic, String message)
    {
        // The message is dropped without any callback when the client is missing or not connected.
        if(!isInitialized() || !mConnected)
        {
            return;
        }

        if(topic == null)
        {
            // A null topic hands the message to publishMessage instead of building an MQTT message
            // here.
            publishMessage(message);
        }
        else
        {
            MqttMessage publishMessage = new MqttMessage();
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            publishMessage.setPayload(message.getBytes());
            publishMessage.setQos(QOS_QUALITY.MID.value());
            // Not retained, so subscribers that join later don't receive this message.
            publishMessage.setRetained(false);

            Log.d(mLogTag, "Attempting to publish message to " + getFullTopic(topic) + " - " + message);

            try
            {
                mMqttManager.publish(getFullTopic(topic), publishMessage, mContext, new IMqttActionListener()
                {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken)
                    {
                        Log.d(mLogTag, LOG_PUBLISH_MESSAGE_SUCCESS + asyncActionToken.getMessageId());
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception)
                    {
                        Log.d(mLogTag, LOG_PUBLISH_MESSAGE_FAILURE + asyncActionToken.getMessageId(), exception);
                    }
                });
            }
            catch(MqttException e)
            {
                Log.d(mLogTag, LOG_MQTT_EXCEPTION_NO_FUNCTION_PUBLISH_MESSAGE + getFullTopic(topic), e);
            }
        }
    }

    @Override
    public void setLoggingLevel(Level level)
    {
    }

    /**
     * Maps the three MQTT QoS levels to the numbers Paho expects: 0 is at most once, 1 at least
     * once, and 2 exactly once.
     */
    private enum QOS_QUALITY
    {
        LOW(0),
        MID(1),
        HIGH(2);

        private int value;

        QOS_QUALITY(int value)
        {
            this.value = value;
        }

        public int value()
        {
            return value;
        }
    }
}
