/*
 * Parses a content id and a start position from a playback message's JSON.
 */
package com.obratia.mqtt.messages;

import com.obratia.mqtt.mqttmanager.MQTTManager;

import org.json.JSONObject;

/**
 * "playback": start playing a content id, from a position when one is given.
 */
public class PlaybackMessage extends MQTTMessage
{
    private final String mPlaybackId;
    private final long mPlaybackPosition;

    public PlaybackMessage(JSONObject json)
    {
        super(json);
        mPlaybackId = json.optString(MQTTManager.MESSAGE_PLAYBACK_ID);
        // A missing position reads as 0, so "no position" and "from the start" look the same to a
        // caller.
        mPlaybackPosition = json.optLong(MQTTManager.MESSAGE_PLAYBACK_POSITION);
    }

    public String getPlaybackId()
    {
        return mPlaybackId;
    }

    public long getPlaybackPosition()
    {
        return mPlaybackPosition;
    }
}
