/*
 * Parses a sync state and the reporting client's id from a playback sync message's JSON.
 */
package com.obratia.mqtt.messages;

import com.obratia.mqtt.mqttmanager.MQTTManager;

import org.json.JSONObject;

/**
 * "playback_sync": a participant's sync state (buffering, ready, error) and its client id.
 */
public class PlaybackSyncMessage extends MQTTMessage
{
    private final MQTTManager.SyncState mSyncState;
    private final String mClientId;

    public PlaybackSyncMessage(JSONObject json)
    {
        super(json);
        // valueOf needs an exact SyncState name; a missing state gives "" and throws
        // IllegalArgumentException.
        mSyncState = MQTTManager.SyncState.valueOf(json.optString(MQTTManager.MESSAGE_SYNC_STATE));
        mClientId = json.optString(MQTTManager.MESSAGE_CLIENT_ID);
    }

    public MQTTManager.SyncState getSyncState()
    {
        return mSyncState;
    }

    public String getClientId()
    {
        return mClientId;
    }
}
