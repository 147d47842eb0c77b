/*
 * Extracts one client's playback report from its JSON: the sender's id and username, the title,
 * the playback state and id, the position and the session time. Every value is read once in the
 * constructor. String values missing from the JSON become "" and numeric ones become 0.
 */
package com.obratia.mqtt.messages;

import com.obratia.mqtt.mqttmanager.MQTTManager;

import org.json.JSONObject;

/**
 * "playback_status": what a client is playing, where it is and for how long its session runs.
 */
public class PlaybackStatusMessage extends MQTTMessage
{
    private final String mClientId;
    private final String mUsername;
    private final String mTitle;
    private final MQTTManager.PlaybackState mPlaybackState;
    private final String mPlaybackId;
    private final long mPlaybackPosition;
    private final long mPlaybackSessionTime;

    public PlaybackStatusMessage(JSONObject json)
    {
        super(json);
        mClientId = json.optString(MQTTManager.MESSAGE_CLIENT_ID);
        mUsername = json.optString(MQTTManager.MESSAGE_USERNAME);
        mTitle = json.optString(MQTTManager.MESSAGE_TITLE);
        // Only the state is strict: a missing or unknown PlaybackState name makes valueOf throw
        // IllegalArgumentException, and the whole message fails to build.
        mPlaybackState = MQTTManager.PlaybackState.valueOf(json.optString(MQTTManager.MESSAGE_PLAYBACK_STATE));
        mPlaybackId = json.optString(MQTTManager.MESSAGE_PLAYBACK_ID);
        mPlaybackPosition = json.optLong(MQTTManager.MESSAGE_PLAYBACK_POSITION);
        // Position and session time are stored in whatever units the sender used; nothing here
        // converts them.
        mPlaybackSessionTime = json.optLong(MQTTManager.MESSAGE_PLAYBACK_SESSION_TIME);
    }

    public String getClientId()
    {
        return mClientId;
    }

    public String getUsername()
    {
        return mUsername;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public MQTTManager.PlaybackState getPlaybackState()
    {
        return mPlaybackState;
    }

    public String getPlaybackId()
    {
        return mPlaybackId;
    }

    public long getPlaybackPosition()
    {
        return mPlaybackPosition;
    }

    public long getPlaybackSessionTime()
    {
        return mPlaybackSessionTime;
    }
}
