/*
 * Parses a control type, a content id and a seek position from a playback control message's JSON.
 */
package com.obratia.mqtt.messages;

import com.obratia.mqtt.mqttmanager.MQTTManager;

import org.json.JSONObject;

/**
 * "playback_control": pause, resume, stop, sync, seek... for a content id; seek and sync carry a
 * position.
 */
public class PlaybackControlMessage extends MQTTMessage
{
    private final MQTTManager.ControlType mControlType;
    private final String mContentId;
    private final long mSeekPosition;

    public PlaybackControlMessage(JSONObject json)
    {
        super(json);
        // The control type must match a ControlType constant exactly, or valueOf throws
        // IllegalArgumentException.
        mControlType = MQTTManager.ControlType.valueOf(json.optString(MQTTManager.MESSAGE_CONTROL_TYPE));
        // Read from the playback id key, although the getter calls it the content id.
        mContentId = json.optString(MQTTManager.MESSAGE_PLAYBACK_ID);
        // optLong yields 0 when the position is absent or not numeric, so a control without one
        // reads as position 0.
        mSeekPosition = json.optLong(MQTTManager.MESSAGE_CONTROL_SEEK_POSITION);
    }

    public MQTTManager.ControlType getControlType()
    {
        return mControlType;
    }

    public String getContentId()
    {
        return mContentId;
    }

    public long getSeekPosition()
    {
        return mSeekPosition;
    }
}
