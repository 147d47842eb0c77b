/*
 * Parses the two client ids of a join request from its JSON once, at construction.
 */
package com.obratia.mqtt.messages;

import com.obratia.mqtt.mqttmanager.MQTTManager;

import org.json.JSONObject;

/**
 * "join_playback": the sender (message_client_id) joins the playback of message_join_client_id.
 */
public class JoinPlaybackMessage extends MQTTMessage
{
    private final String mJoinClientId;
    private final String mClientId;

    public JoinPlaybackMessage(JSONObject json)
    {
        super(json);
        // Both ids fall back to "" when their keys are missing, so a caller cannot tell a missing
        // id from an empty one.
        mJoinClientId = json.optString(MQTTManager.MESSAGE_JOIN_CLIENT_ID);
        mClientId = json.optString(MQTTManager.MESSAGE_CLIENT_ID);
    }

    public String getJoinClientId()
    {
        return mJoinClientId;
    }

    public String getClientId()
    {
        return mClientId;
    }
}
