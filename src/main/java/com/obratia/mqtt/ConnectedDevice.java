/*
 * Holds the last known state of one other client. Its client id is fixed at construction, while
 * the username, the connection flag and the playback fields are set afterwards by whatever code
 * processes status messages. Until they are set, the playback state is none, the title is empty
 * and the playback id is null.
 */
package com.obratia.mqtt;

import com.obratia.mqtt.mqttmanager.MQTTManager;

/**
 * Another client of the same account, as seen through its status and playback status messages.
 * A new device counts as connected.
 */
public class ConnectedDevice
{
    private String mUsername;
    private String mClientId;
    private boolean mConnected = true;
    private MQTTManager.PlaybackState mPlaybackState = MQTTManager.PlaybackState.none;
    private String mPlaybackTitle = "";
    private String mPlaybackId;

    /**
     * Neither argument is checked, so a null client id or username is stored as it is.
     */
    public ConnectedDevice(String username, String clientId)
    {
        mUsername = username;
        mClientId = clientId;
    }

    public String getUsername()
    {
        return mUsername;
    }

    public void setUsername(String username)
    {
        mUsername = username;
    }

    public String getClientId()
    {
        return mClientId;
    }

    public boolean isConnected()
    {
        return mConnected;
    }

    public void setConnected(boolean connected)
    {
        mConnected = connected;
    }

    public MQTTManager.PlaybackState getPlaybackState()
    {
        return mPlaybackState;
    }

    public void setPlaybackState(MQTTManager.PlaybackState playbackState)
    {
        mPlaybackState = playbackState;
    }

    public String getPlaybackTitle()
    {
        return mPlaybackTitle;
    }

    public void setPlaybackTitle(String playbackTitle)
    {
        mPlaybackTitle = playbackTitle;
    }

    public String getPlaybackId()
    {
        return mPlaybackId;
    }

    public void setPlaybackId(String playbackId)
    {
        mPlaybackId = playbackId;
    }
}
