/*
 * Reads a client's connection status, client id and username from a status message's JSON at
 * construction; all three are fixed afterwards.
 */
package com.obratia.mqtt.messages;

import com.obratia.mqtt.mqttmanager.MQTTManager;

import org.json.JSONObject;

/**
 * "status": a client reporting itself connected or disconnected (message_status), with its
 * client id and username.
 */
public class ConnectionStatusMessage extends MQTTMessage
{
    private final MQTTManager.ConnectionStatus mConnectionStatus;
    private final String mClientId;
    private final String mUsername;

    public ConnectionStatusMessage(JSONObject json)
    {
        super(json);
        // optString gives "" for a missing key, and valueOf throws IllegalArgumentException for ""
        // or for any name that is not a ConnectionStatus constant. Such a message therefore cannot
        // be built.
        mConnectionStatus = MQTTManager.ConnectionStatus.valueOf(json.optString(MQTTManager.MESSAGE_STATUS));
        // A missing client id or username becomes an empty string, not null.
        mClientId = json.optString(MQTTManager.MESSAGE_CLIENT_ID);
        mUsername = json.optString(MQTTManager.MESSAGE_USERNAME);
    }

    public MQTTManager.ConnectionStatus getConnectionStatus()
    {
        return mConnectionStatus;
    }

    public String getClientId()
    {
        return mClientId;
    }

    public String getUsername()
    {
        return mUsername;
    }
}
