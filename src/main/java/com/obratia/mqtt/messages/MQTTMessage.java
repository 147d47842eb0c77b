package com.obratia.mqtt.messages;

import com.obratia.mqtt.mqttmanager.MQTTManager;

import org.json.JSONObject;

/**
 * A message as received: its JSON, its type (message_type; miscellaneous when missing), the
 * topic it came on and the local time it arrived. The subclasses read their own fields.
 */
public class MQTTMessage
{
    protected JSONObject mJson;
    protected MQTTManager.MessageType mMessageType;
    /**
     * Topic and arrival time are not in the JSON. The receiver sets them after construction; until
     * then they are null and 0.
     */
    protected String mTopic;
    protected long mArrivalTime;

    public MQTTMessage(JSONObject json)
    {
        mJson = json;
        // optString gives "" for a missing type, hence the length check. A non-empty type that
        // names no constant makes valueOf throw.
        String type = json.optString(MQTTManager.MESSAGE_TYPE);
        mMessageType = type.length() == 0 ? MQTTManager.MessageType.miscellaneous : MQTTManager.MessageType.valueOf(type);
    }

    public MQTTManager.MessageType getMessageType()
    {
        return mMessageType;
    }

    public String getFullMessage()
    {
        return mJson.toString();
    }

    public String getTopic()
    {
        return mTopic;
    }

    public void setTopic(String topic)
    {
        mTopic = topic;
    }

    public long getArrivalTime()
    {
        return mArrivalTime;
    }

    public void setArrivalTime(long arrivalTime)
    {
        mArrivalTime = arrivalTime;
    }
}
