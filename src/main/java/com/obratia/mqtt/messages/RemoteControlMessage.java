/*
 * Turns the action field of a remote control message into a RemoteAction.
 */
package com.obratia.mqtt.messages;

import com.obratia.mqtt.mqttmanager.MQTTManager;

import org.json.JSONObject;

/**
 * "remote_control": one remote key (up, down, select, wake...).
 */
public class RemoteControlMessage extends MQTTMessage
{
    private final MQTTManager.RemoteAction mAction;

    public RemoteControlMessage(JSONObject json)
    {
        super(json);
        // An absent or unknown action name makes valueOf throw IllegalArgumentException.
        mAction = MQTTManager.RemoteAction.valueOf(json.optString(MQTTManager.MESSAGE_ACTION));
    }

    public MQTTManager.RemoteAction getAction()
    {
        return mAction;
    }
}
