package com.obratia.mqtt.mqttmanager;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MQTT manager of the EET backend: a client of one account (account topic) on one device (device
 * topic), for one service and server type. Topics on the broker are prefixed with the service name
 * and server type, so services and server types never hear each other.
 */
public abstract class EETMQTTManager extends MQTTManager
{
    public enum ServerType
    {
        development,
        staging,
        production
    }

    protected ServerType mServerType;
    protected String     mBuildType;
    protected String     mServiceName;
    protected String     mToken;

    public EETMQTTManager()
    {
        super();
        mLogTag = "EETMQTTManager";
    }

    /**
     * Sets up the client for one account and device; connect() opens the connection.
     */
    public abstract void initialize(Context context, ServerType type, String fbServiceName, String bearerToken, int macID, int accountId, String clientUsername);

    /**
     * Example: service "lounge", server type production and topic "7/device-42" give
     * "lounge/production/7/device-42".
     */
    @Override
    protected String getFullTopic(String topic)
    {
        // Segments are joined with "/" and the topic is appended as given, so a topic that starts
        // with "/" leaves an empty segment.
        return mServiceName + "/" + mBuildType + "/" + topic;
    }

    /**
     * Tells the account what this device plays. The type, group and host ids are sent only when
     * given (not empty).
     */
    public void sendPlaybackStatusMessage(String title, PlaybackState playbackState, String playbackId, long playbackPosition, long playbackSessionTime, String playbackType, String groupId, String hostId)
    {
        // Before initialization the status is dropped: nothing is built or published, and the
        // caller is not told.
        if(!isInitialized())
        {
            return;
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MessageType.playback_status.name());
            json.put(MESSAGE_CLIENT_ID, mClientId);
            json.put(MESSAGE_USERNAME, mClientUsername);
            json.put(MESSAGE_TITLE, title);
            // playbackState must not be null, because name() would throw.
            json.put(MESSAGE_PLAYBACK_STATE, playbackState.name());
            json.put(MESSAGE_PLAYBACK_ID, playbackId);
            json.put(MESSAGE_PLAYBACK_POSITION, playbackPosition);
            json.put(MESSAGE_PLAYBACK_SESSION_TIME, playbackSessionTime);
            // playbackType, groupId and hostId must not be null, since isEmpty() would throw; pass
            // "" to leave a field out.
            if(!playbackType.isEmpty())
            {
                json.put(MESSAGE_PLAYBACK_TYPE, playbackType);
            }
            if(!groupId.isEmpty())
            {
                json.put(MESSAGE_GROUP_ID, groupId);
            }
            if(!hostId.isEmpty())
            {
                json.put(MESSAGE_HOST_ID, hostId);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // This runs even after a JSONException, so the fields put before the failing one are still
        // published.
        publishMessage(json.toString());
    }
}
