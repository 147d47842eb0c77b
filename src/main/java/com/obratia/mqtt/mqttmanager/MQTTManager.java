/*
 * Abstract base for an MQTT client that trades JSON messages about playback, remote control,
 * language and connection status with other clients of the same account. Every send method returns
 * silently until isInitialized() is true. Otherwise it builds a JSONObject keyed by message_type
 * and passes its text to publishMessageToTopic, with the account topic as the default target.
 * Incoming payloads enter through onManagerMessageArrived, are turned into typed messages by
 * parseMessage, and fan out to listeners under the mListeners lock; status and playback_status
 * messages also update the in-memory device list. Connection events go through
 * onManagerStatusChanged. A first connected subscribes the account topic and then the device
 * topic, with retries, and an unrequested disconnect triggers a bounded number of connect() calls.
 */
package com.obratia.mqtt.mqttmanager;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.obratia.mqtt.ConnectedDevice;
import com.obratia.mqtt.MQTTListener;
import com.obratia.mqtt.messages.ConnectionStatusMessage;
import com.obratia.mqtt.messages.JoinPlaybackMessage;
import com.obratia.mqtt.messages.LanguageMessage;
import com.obratia.mqtt.messages.MQTTMessage;
import com.obratia.mqtt.messages.PlaybackControlMessage;
import com.obratia.mqtt.messages.PlaybackMessage;
import com.obratia.mqtt.messages.PlaybackStatusMessage;
import com.obratia.mqtt.messages.PlaybackSyncMessage;
import com.obratia.mqtt.messages.RemoteControlMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the transport through the abstract members and feed events back through
 * onManagerStatusChanged and onManagerMessageArrived.
 */
public abstract class MQTTManager
{
    /**
     * Caps both the subscribe attempts per topic in MQTTRetryResponse and, through
     * mRetryConnectMax, the automatic reconnects after an unrequested disconnect.
     */
    public static final int MAX_SUBSCRIBE_RETRIES = 10;
    /**
     * Written as message_playback_id by the topic-less sendPlaybackControl, which targets no
     * specific content.
     */
    public static final int NO_CONTENT_ID = -1;

    /**
     * Keys of the JSON payloads. The send methods write them and parseMessage reads MESSAGE_TYPE
     * to choose the message class, so changing a value breaks exchange with peers that use the old
     * key.
     */
    public static final String MESSAGE_TYPE = "message_type";
    public static final String MESSAGE_STATUS = "message_status";
    public static final String MESSAGE_CLIENT_ID = "message_client_id";
    public static final String MESSAGE_DEVICE = "message_device";

    public static final String MESSAGE_PLAYBACK_TYPE = "message_playback_type";
    public static final String MESSAGE_TITLE = "message_title";
    public static final String MESSAGE_USERNAME = "message_username";
    public static final String MESSAGE_PLAYBACK_ID = "message_playback_id";
    public static final String MESSAGE_GROUP_ID = "message_group_id";
    public static final String MESSAGE_PLAYBACK_POSITION = "message_playback_position";

    public static final String MESSAGE_CONTROL_TYPE = "message_control_type";

    public static final String MESSAGE_SYNC_STATE = "message_sync_state";
    public static final String MESSAGE_HOST_ID = "message_host_id";

    public static final String MESSAGE_PLAYBACK_STATE = "message_playback_state";
    public static final String MESSAGE_PLAYBACK_SESSION_TIME = "message_playback_session_time";

    public static final String MESSAGE_CONTROL_SEEK_POSITION = "message_control_seek_position";

    public static final String MESSAGE_JOIN_CLIENT_ID = "message_join_client_id";

    public static final String MESSAGE_FORMAT = "message_format";
    public static final String MESSAGE_LANGUAGE = "message_language";

    public static final String MESSAGE_ACTION = "message_action";

    /**
     * Cached copy of values(), so an ordinal kept as an int maps back to a type by indexing; index
     * 1 gives MosquitoMQTTManager.
     */
    public static final MQTTManagerType[] MQTTManagerTypeOrdinalArray = MQTTManagerType.values();

    /**
     * Joined directly to the message type on arrival, so the log shows the type right after this
     * text.
     */
    protected static String LOG_MESSAGE_ARRIVED = "message arrived!";
    protected final String LOG_MESSAGE_ARRIVED_JSON_EXCEPTION = "JSON Exception occurred on message arrival";

    protected static final String LOG_STATUS_CHANGED_CONNECTED = "Successfully connected to broker";
    protected static final String LOG_DISCONNECTED = "Disconnected.";

    protected final String LOG_SUBSCRIBE_TO = "Attempting to subscribe to topic: ";
    protected final String LOG_SUBSCRIBE_SUCCESS = "Subscribe onSuccess called for topic: ";
    protected final String LOG_SUBSCRIBE_FAILURE = "Subscribe onFailure called for topic: ";
    protected final String LOG_SUBSCRIBE_FAILURE_RETRY = "Attempting to resubscribe, on attempt ";
    protected final String LOG_SUBSCRIBE_FAILURE_MAX_RETRIES = "Reached maximum amount of retries for subscribing to topic.";

    protected final String LOG_PUBLISH_MESSAGE_TO = "Attempting to publish message to ";
    protected final String LOG_STATUS_THROWABLE_OCCURRED = "Error occurred during status change.";

    protected final String LOG_MQTT_EXCEPTION_ON_FAILURE = "Mqtt Exception has occurred. onFailure called for topic: ";
    protected final String LOG_MQTT_EXCEPTION_CONNECTION_FAILED = "Mqtt Exception has occurred. Failed to connect";
    protected final String LOG_MQTT_EXCEPTION_DISCONNECT_FAILED = "Mqtt Exception has occurred. Failed to disconnect";
    protected final String LOG_MQTT_EXCEPTION_DISCONNECTED = "Mqtt Exception has occurred. Disconnected from mqtt.";

    /**
     * Constant names go over the wire through name() and come back through valueOf, so renaming
     * one changes the protocol. A received name not listed here makes valueOf throw
     * IllegalArgumentException, and the message is dropped. ping and miscellaneous have no
     * subclass of their own and are parsed as a plain MQTTMessage.
     */
    public enum MessageType
    {
        playback,
        status,
        ping,
        playback_sync,
        playback_control,
        playback_status,
        join_playback,
        remote_control,
        language,
        miscellaneous
    }

    /**
     * Sent as name() in message_playback_type by both sendPlaybackMessage overloads.
     */
    public enum PlaybackType
    {
        trailer,
        movie,
        show,
        youtube
    }

    /**
     * Only seek, and in the topic overload of sendPlaybackControl also sync, carry
     * message_control_seek_position.
     */
    public enum ControlType
    {
        resume,
        pause,
        stop,
        sync,
        step_forward,
        step_backward,
        seek,
        next,
        previous,
        volume_up,
        volume_down
    }

    /**
     * Read from incoming playback status messages; stopped also clears the stored playback title
     * of the sending device.
     */
    public enum PlaybackState
    {
        none,
        playing,
        paused,
        stopped
    }


    public enum RemoteAction
    {
        up,
        down,
        left,
        right,
        select,
        wake,
        sleep
    }

    /**
     * Only connected and disconnected change state in onManagerStatusChanged; connecting is just
     * passed on to listeners.
     */
    public enum ConnectionStatus
    {
        connected,
        connecting,
        disconnected
    }

    public enum SyncState
    {
        buffering,
        ready,
        error
    }

    public enum LanguageFormat
    {
        subtitle,
        audio
    }

    protected Context mContext;
    /**
     * Set by disconnect() and cleared by connect(). While it is true, a disconnected event does
     * not lead to an automatic reconnect.
     */
    private boolean mManualDisconnect = false;
    /**
     * Counts consecutive automatic reconnects; every connected event resets it to zero.
     */
    private int mRetryConnectionCount = 0;
    private int mRetryConnectMax = MAX_SUBSCRIBE_RETRIES;

    protected String mLogTag = "MQTTManager";
    protected String mClientId;
    protected String mClientUsername;

    /**
     * Only read in this class. The account topic is the default publish target and the first
     * subscription after connecting, and the device topic is the second.
     */
    protected String mDeviceTopic;
    protected String mAccountTopic;

    public enum MQTTManagerType
    {
        AWSMQTTManager,
        MosquitoMQTTManager
    }

    protected List<MQTTListener> mListeners;
    /**
     * Devices reported by other clients, matched by client id. Entries are only ever marked
     * disconnected, never removed, so a client that returns reuses its old entry.
     */
    protected ArrayList<ConnectedDevice> mConnectedDevices = new ArrayList<>();

    /**
     * Lets onManagerStatusChanged tell a first connected event from a repeated one; a disconnected
     * event clears it.
     */
    protected boolean mConnected = false;

    /**
     * Result callback for one subscribe attempt; MQTTRetryResponse implements onFailure with
     * bounded retries.
     */
    public interface MQTTResponse
    {
            void onSuccess();
            void onFailure();
    }

    public MQTTManager()
    {
        mListeners = new ArrayList<>();
    }

    /**
     * A listener already present (by equals) is ignored, so each listener gets each event at most
     * once.
     */
    public void addListener(MQTTListener listener)
    {
        synchronized(mListeners)
        {
            if(mListeners.contains(listener))
            {
                return;
            }

            mListeners.add(listener);
        }
    }

    public void removeListener(MQTTListener listener)
    {
        synchronized(mListeners)
        {
            mListeners.remove(listener);
        }
    }

    /**
     * Like add and remove, this takes the mListeners lock.
     */
    public void clearListeners()
    {
        synchronized(mListeners)
        {
            mListeners.clear();
        }
    }

    public abstract void setLoggingLevel(Level level);

    /**
     * In this class it only clears the manual-disconnect flag. onManagerStatusChanged calls it for
     * automatic reconnects, and an override that calls super keeps that flag behaviour.
     */
    public void connect()
    {
        mManualDisconnect = false;
    }

    /**
     * Marks the disconnect as requested, so the next disconnected event is not answered with
     * connect().
     */
    public void disconnect()
    {
        mManualDisconnect = true;
    }

    public abstract void reconnect();

    public String getClientId()
    {
        return mClientId;
    }

    public String getClientUsername() {
        return mClientUsername;
    }

    public void setClientUsername(String clientUsername) {
        this.mClientUsername = clientUsername;
    }

    protected abstract boolean isInitialized();
    public abstract void subscribe(String topic, MQTTResponse subscribeResponse);

    /**
     * Returns a new list with only the entries flagged connected. After sendPing, every entry
     * stays out of it until its client answers with a connected status.
     */
    public ArrayList<ConnectedDevice> getConnectedDevices()
    {
        ArrayList<ConnectedDevice> connectedDevices = new ArrayList<>();
        for(ConnectedDevice device: mConnectedDevices)
        {
            if(device.isConnected())
            {
                connectedDevices.add(device);
            }
        }

        return connectedDevices;
    }

    /**
     * Published to the account topic. It is also the automatic reply to every ping, which is how
     * peers rebuild their device lists. As in every send method here, a JSONException is only
     * printed, and the object built so far is still published.
     */
    public void sendStatusMessage(ConnectionStatus status)
    {
        if(!isInitialized())
        {
            return;
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MessageType.status.name());
            json.put(MESSAGE_STATUS, status.name());
            json.put(MESSAGE_USERNAME, mClientUsername);
            json.put(MESSAGE_CLIENT_ID, mClientId);
            json.put(MESSAGE_DEVICE, Build.MODEL);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String message = json.toString();
        publishMessage(message);
    }

    /**
     * optString returns an empty string when message_type is missing, and that maps to
     * miscellaneous. A non-empty name that is not a MessageType makes valueOf throw
     * IllegalArgumentException out to the caller.
     */
    protected MQTTMessage parseMessage(JSONObject json)
    {
        String type = json.optString(MESSAGE_TYPE);
        MessageType messageType;
        if (type.length() == 0)
        {
            messageType = MessageType.miscellaneous;
        }
        else
        {
            messageType = MessageType.valueOf(type);
        }

        MQTTMessage message;

        switch (messageType)
        {
            case playback:
            {
                message = new PlaybackMessage(json);
                break;
            }
            case status:
            {
                message = new ConnectionStatusMessage(json);
                break;
            }
            case playback_sync:
            {
                message = new PlaybackSyncMessage(json);
                break;
            }
            case playback_control:
            {
                message = new PlaybackControlMessage(json);
                break;
            }
            case playback_status:
            {
                message = new PlaybackStatusMessage(json);
                break;
            }
            case join_playback:
            {
                message = new JoinPlaybackMessage(json);
                break;
            }
            case remote_control:
            {
                message = new RemoteControlMessage(json);
                break;
            }
            case language:
            {
                message = new LanguageMessage(json);
                break;
            }
            // Reached by ping and miscellaneous, which have no dedicated class.
            default:
            {
                message = new MQTTMessage(json);
            }
        }

        return message;
    }

    /**
     * Each call gets a fresh UUID as the group id, so two sends of the same content carry
     * different group ids.
     */
    public void sendPlaybackMessage(PlaybackType playbackType, String playbackId)
    {
        if(!isInitialized())
        {
            return;
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MessageType.playback.name());
            json.put(MESSAGE_PLAYBACK_TYPE, playbackType.name());
            json.put(MESSAGE_PLAYBACK_ID, playbackId);
            json.put(MESSAGE_GROUP_ID, generateUniqueId());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String message = json.toString();
        publishMessage(message);
    }

    /**
     * Same payload as the account-topic overload plus a start position, sent to the given topic
     * instead.
     */
    public void sendPlaybackMessage(String topicArn, PlaybackType playbackType, String playbackId, long playbackPosition)
    {
        if(!isInitialized())
        {
            return;
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MessageType.playback.name());
            json.put(MESSAGE_PLAYBACK_TYPE, playbackType.name());
            json.put(MESSAGE_PLAYBACK_ID, playbackId);
            json.put(MESSAGE_GROUP_ID, generateUniqueId());
            json.put(MESSAGE_PLAYBACK_POSITION, playbackPosition);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String message = json.toString();
        publishMessageToTopic(topicArn, message);
    }

    /**
     * Goes to the account topic and always sends NO_CONTENT_ID as the playback id;
     * playbackPosition is dropped unless controlType is seek.
     */
    public void sendPlaybackControl(ControlType controlType, long playbackPosition)
    {
        if(!isInitialized())
        {
            return;
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MessageType.playback_control.name());
            json.put(MESSAGE_CONTROL_TYPE, controlType.name());
            json.put(MESSAGE_PLAYBACK_ID, NO_CONTENT_ID);
            if(controlType == ControlType.seek)
            {
                json.put(MESSAGE_CONTROL_SEEK_POSITION, playbackPosition);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String message = json.toString();
        publishMessage(message);
    }

    /**
     * Unlike the account-topic overload, this one sends the caller's playback id, and sync also
     * carries the position. For example, sync at 90000 writes message_control_seek_position 90000,
     * while pause at 90000 writes no position.
     */
    public void sendPlaybackControl(String topicArn, ControlType controlType, String playbackId, long playbackPosition)
    {
        if(!isInitialized())
        {
            return;
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MessageType.playback_control.name());
            json.put(MESSAGE_CONTROL_TYPE, controlType.name());
            json.put(MESSAGE_PLAYBACK_ID, playbackId);
            if(controlType == ControlType.seek || controlType == ControlType.sync)
            {
                json.put(MESSAGE_CONTROL_SEEK_POSITION, playbackPosition);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String message = json.toString();
        publishMessageToTopic(topicArn, message);
    }

    /**
     * Published to the given topic rather than the account topic, tagged with this client's id.
     */
    public void sendPlaybackSyncMessage(String topicArn, SyncState syncState)
    {
        if(!isInitialized())
        {
            return;
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MQTTManager.MessageType.playback_sync.name());
            json.put(MESSAGE_SYNC_STATE, syncState.name());
            json.put(MESSAGE_CLIENT_ID, mClientId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String message = json.toString();
        publishMessageToTopic(topicArn,message);
    }

    /**
     * joinClientId names the client being joined and mClientId the sender; both go to the given
     * topic.
     */
    public void sendJoinPlaybackMessage(String topicArn, String joinClientId)
    {
        if(!isInitialized())
        {
            return;
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MQTTManager.MessageType.join_playback.name());
            json.put(MESSAGE_JOIN_CLIENT_ID, joinClientId);
            json.put(MESSAGE_CLIENT_ID, mClientId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String message = json.toString();
        publishMessageToTopic(topicArn,message);
    }

    /**
     * Account-topic variant; the overload below builds the same payload for a given topic.
     */
    public void sendLanguageMessage(LanguageFormat format, String language)
    {
        if(!isInitialized())
        {
            return;
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MessageType.language.name());
            json.put(MESSAGE_FORMAT, format.name());
            json.put(MESSAGE_LANGUAGE, language);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String message = json.toString();
        publishMessage(message);
    }

    public void sendLanguageMessage(String topicArn, LanguageFormat format, String language)
    {
        if(!isInitialized())
        {
            return;
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MessageType.language.name());
            json.put(MESSAGE_FORMAT, format.name());
            json.put(MESSAGE_LANGUAGE, language);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String message = json.toString();
        publishMessageToTopic(topicArn, message);
    }

    /**
     * Carries only the action name, with no client id.
     */
    public void sendRemoteControlMessage(String topicArn, RemoteAction action)
    {
        if(!isInitialized())
        {
            return;
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MessageType.remote_control.name());
            json.put(MESSAGE_ACTION, action.name());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String message = json.toString();
        publishMessageToTopic(topicArn, message);
    }

    public void sendPing()
    {
        if(!isInitialized())
        {
            return;
        }

        // Clears the connected flag of every known device before asking for replies. Each peer
        // that handles the ping answers with a connected status, and addConnectedDevice sets that
        // peer's flag again, so devices that stay silent drop out of getConnectedDevices.
        for(ConnectedDevice connectedDevice: mConnectedDevices)
        {
            connectedDevice.setConnected(false);
        }

        JSONObject json = new JSONObject();
        try
        {
            json.put(MESSAGE_TYPE, MessageType.ping.name());
            json.put(MESSAGE_CLIENT_ID, mClientId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String message = json.toString();
        publishMessage(message);
    }

    /**
     * Matches by client id and only clears the flag of the first match. The entry stays in the
     * list, and an unknown id changes nothing.
     */
    protected void removeConnectedDevice(ConnectedDevice connectedDevice)
    {
        for(ConnectedDevice device: mConnectedDevices)
        {
            if(device.getClientId().equals(connectedDevice.getClientId()))
            {
                device.setConnected(false);
                break;
            }
        }
    }

    /**
     * Copies the connected flag, title, state and playback id onto the entry with the same client
     * id, keeping that entry's username. When there is no such entry, the given object is
     * appended.
     */
    protected void updateDevice(ConnectedDevice updatedDevice)
    {
        boolean hasDevice = false;

        for(ConnectedDevice device: mConnectedDevices)
        {
            if(device.getClientId().equals(updatedDevice.getClientId()))
            {
                hasDevice = true;
                device.setConnected(updatedDevice.isConnected());
                device.setPlaybackTitle(updatedDevice.getPlaybackTitle());
                device.setPlaybackState(updatedDevice.getPlaybackState());
                device.setPlaybackId(updatedDevice.getPlaybackId());

                break;
            }
        }

        if(!hasDevice)
        {
            mConnectedDevices.add(updatedDevice);
        }
    }

    /**
     * An existing entry with the same client id is only set connected. Otherwise the given object
     * itself is stored, so later updates to that entry act on that same object.
     */
    protected void addConnectedDevice(ConnectedDevice connectedDevice)
    {
        boolean hasDevice = false;

        for(ConnectedDevice device: mConnectedDevices)
        {
            if(device.getClientId().equals(connectedDevice.getClientId()))
            {
                hasDevice = true;
                device.setConnected(true);
                break;
            }
        }

        if(!hasDevice)
        {
            connectedDevice.setUsername(connectedDevice.getUsername());
            mConnectedDevices.add(connectedDevice);
        }
    }

    /**
     * Looks up by client id alone and returns the stored entry, not the argument, or null when
     * none matches.
     */
    protected ConnectedDevice getConnectedDevice(ConnectedDevice connectedDevice)
    {
        ConnectedDevice returnDevice = null;

        for(ConnectedDevice device: mConnectedDevices)
        {
            if(device.getClientId().equals(connectedDevice.getClientId()))
            {
                returnDevice = device;
                break;
            }
        }

        return returnDevice;
    }

    /**
     * Case-insensitive substring match on the username, where the first match wins: "tv" matches
     * "Living Room TV". Returns that device's client id, or null when none matches.
     */
    protected String getConnectedDeviceByName(String deviceName)
    {
        String returnClientId = null;

        for(ConnectedDevice connectedDevice: mConnectedDevices)
        {
            if(connectedDevice.getUsername().toLowerCase().contains(deviceName.toLowerCase()))
            {
                returnClientId = connectedDevice.getClientId();
                break;
            }
        }

        return returnClientId;
    }

    /**
     * Each dispatcher holds the mListeners lock for the whole loop. Callbacks run on the caller's
     * thread, and add, remove or clear from other threads wait until every callback has returned.
     */
    protected void listenerOnConnectionChange(ConnectionStatus status)
    {
        if(mListeners != null)
        {
            synchronized (mListeners)
            {
                for (MQTTListener listener : mListeners)
                {
                    listener.onConnectionChange(status);
                }
            }
        }
    }

    protected void listenerOnPlaybackMessage(PlaybackMessage playbackMessage)
    {
        if(mListeners != null)
        {
            synchronized (mListeners)
            {
                for (MQTTListener listener : mListeners)
                {
                    listener.onPlaybackMessage(playbackMessage);
                }
            }
        }
    }

    protected void listenerOnPlaybackStatusMessage(PlaybackStatusMessage playbackStatusMessage)
    {
        if(mListeners != null)
        {
            synchronized (mListeners)
            {
                for (MQTTListener listener : mListeners)
                {
                    listener.onPlaybackStatusMessage(playbackStatusMessage);
                }
            }
        }
    }

    protected void listenerOnPlaybackControlMessage(PlaybackControlMessage playbackControlMessage)
    {
        if(mListeners != null)
        {
            synchronized (mListeners)
            {
                for (MQTTListener listener : mListeners)
                {
                    listener.onPlaybackControlMessage(playbackControlMessage);
                }
            }
        }
    }

    protected void listenerOnPlaybackSyncMessage(PlaybackSyncMessage playbackSyncMessage)
    {
        if(mListeners != null)
        {
            synchronized (mListeners)
            {
                for (MQTTListener listener : mListeners)
                {
                    listener.onPlaybackSyncMessage(playbackSyncMessage);
                }
            }
        }
    }

    protected void listenerOnJoinPlaybackMessage(JoinPlaybackMessage joinPlaybackMessage)
    {
        if(mListeners != null)
        {
            synchronized (mListeners)
            {
                for (MQTTListener listener : mListeners)
                {
                    listener.onJoinPlaybackMessage(joinPlaybackMessage);
                }
            }
        }
    }

    protected void listenerOnRemoteControlMessage(RemoteControlMessage remoteControlMessage)
    {
        if(mListeners != null)
        {
            synchronized (mListeners)
            {
                for (MQTTListener listener : mListeners)
                {
                    listener.onRemoteControlMessage(remoteControlMessage);
                }
            }
        }
    }

    protected void listenerOnLanguageMessage(LanguageMessage languageMessage)
    {
        if(mListeners != null)
        {
            synchronized (mListeners)
            {
                for (MQTTListener listener : mListeners)
                {
                    listener.onLanguageMessage(languageMessage);
                }
            }
        }
    }

    protected void listenerOnConnectedDevicesUpdated(ConnectionStatusMessage connectionStatusMessage)
    {
        if(mListeners != null)
        {
            synchronized (mListeners)
            {
                for (MQTTListener listener : mListeners)
                {
                    listener.onConnectedDevicesUpdated(connectionStatusMessage);
                }
            }
        }
    }

    protected void listenerOnPingMessage(MQTTMessage message)
    {
        if(mListeners != null)
        {
            synchronized (mListeners)
            {
                for (MQTTListener listener : mListeners)
                {
                    listener.onPingMessage(message);
                }
            }
        }
    }

    protected void listenerOnMiscellaneousMessage(MQTTMessage message)
    {
        if(mListeners != null)
        {
            synchronized (mListeners)
            {
                for (MQTTListener listener : mListeners)
                {
                    listener.onMiscellaneousMessage(message);
                }
            }
        }
    }

    /**
     * Random type-4 UUID text, used as message_group_id.
     */
    protected String generateUniqueId()
    {
        return UUID.randomUUID().toString();
    }

    /**
     * Default route for every send method without a topic argument.
     */
    protected void publishMessage(String message)
    {
        publishMessageToTopic(getAccountTopic(), message);
    }

    protected abstract void publishMessageToTopic(String topicArn, String message);

    /**
     * Used in this class only to build log text for subscribe results.
     */
    protected abstract String getFullTopic(String topic);

    /**
     * One instance is passed back into subscribe on each retry, so mSubscribeRetry counts failures
     * across all attempts for its topic.
     */
    abstract class MQTTRetryResponse implements MQTTResponse
    {
        String mTopic;
        int mSubscribeRetry = 0;

        public MQTTRetryResponse(String topic)
        {
            super();

            mTopic = topic;
        }

        public void onFailure()
        {
            // The first attempt plus retries come to at most MAX_SUBSCRIBE_RETRIES. With 10,
            // failures 1 to 9 each resubscribe and the 10th stops, so there are 10 attempts in
            // all.
            mSubscribeRetry++;
            if(mSubscribeRetry < MQTTManager.MAX_SUBSCRIBE_RETRIES)
            {
                Log.d(mLogTag, LOG_SUBSCRIBE_FAILURE + getFullTopic(mTopic) + LOG_SUBSCRIBE_FAILURE_RETRY + mSubscribeRetry);
                // Calls the outer manager's subscribe with the same topic and this same object,
                // keeping the count.
                subscribe(mTopic, this);
            }
            else
            {
                Log.d(mLogTag, LOG_SUBSCRIBE_FAILURE + getFullTopic(mTopic) + LOG_SUBSCRIBE_FAILURE_MAX_RETRIES);
            }
        }
    }

    public void onManagerStatusChanged(ConnectionStatus status, boolean failed)
    {
        try {
            switch (status) {
                case connected:
                    // Reset before the early return, so even a repeated connected ends a reconnect
                    // streak.
                    mRetryConnectionCount = 0;
                    // Already connected: nothing to do, listeners are not notified again
                    if (mConnected) {
                        return;
                    }
                    mConnected = true;
                    Log.d(mLogTag, LOG_STATUS_CHANGED_CONNECTED);

                    // Starts the subscription chain. The device topic is subscribed only from the
                    // account topic's onSuccess, so an account subscription that runs out of
                    // retries leaves the device topic unsubscribed.
                    subscribe(mAccountTopic, createSubscribeAccountTopicResponse(mAccountTopic));
                    break;
                case disconnected:
                    mConnected = false;
                    Log.d(mLogTag, LOG_DISCONNECTED);

                    // For example, with mRetryConnectMax at 10 and no connected event in between,
                    // disconnects 1 to 10 each call connect() and the 11th does not. A connected
                    // event resets the count.
                    if (!mManualDisconnect && mRetryConnectionCount < mRetryConnectMax) {
                        mRetryConnectionCount++;
                        connect();
                    }

                    break;
            }

            // Reached for connecting, disconnected and a first connected; the early return above
            // skips it for a repeated connected.
            listenerOnConnectionChange(status);
        }
        catch (Exception e)
        {
            // Exceptions from subscribe, connect or listeners are printed here and not rethrown to
            // the transport.
            e.printStackTrace();
        }
    }

    /**
     * The anonymous subclass keeps MQTTRetryResponse's retrying onFailure and adds only onSuccess.
     */
    protected MQTTResponse createSubscribeAccountTopicResponse(String topic)
    {
        return new MQTTRetryResponse(topic)
        {
            @Override
            public void onSuccess()
            {
                Log.d(mLogTag, LOG_SUBSCRIBE_SUCCESS + getFullTopic(mTopic));

                // Runs only once the account subscription has succeeded, which sets the order of
                // the two subscriptions.
                subscribe(mDeviceTopic, createSubscribeDeviceTopicResponse());
            }
        };
    }

    protected MQTTResponse createSubscribeDeviceTopicResponse()
    {

        return new MQTTRetryResponse(mDeviceTopic)
        {
            @Override
            public void onSuccess()
            {
                Log.d(mLogTag, LOG_SUBSCRIBE_SUCCESS + getFullTopic(mDeviceTopic));
            }
        };
    }

    /**
     * The payload bytes are decoded with the platform default charset and then parsed. A
     * JSONException (not JSON) or an IllegalArgumentException (unknown type) is logged and the
     * message dropped; other exceptions reach the caller.
     */
    public void onManagerMessageArrived(String topic, byte[] data, long arrivalTime)
    {
        try
        {
            String messageReceived = new String(data);
            JSONObject json = new JSONObject(messageReceived);
            MQTTMessage message = parseMessage(json);
            // Arrival time and topic come from the transport, not from the payload.
            message.setArrivalTime(arrivalTime);
            message.setTopic(topic);

            Log.d(mLogTag, LOG_MESSAGE_ARRIVED + message.getMessageType());
            // Each cast relies on parseMessage having built the matching subclass for that type,
            // so both switches must keep covering the same types.
            switch (message.getMessageType())
            {
                case playback:
                {
                    PlaybackMessage playbackMessage = (PlaybackMessage)message;
                    listenerOnPlaybackMessage(playbackMessage);
                    break;
                }
                case status:
                {
                    ConnectionStatusMessage connectionStatusMessage = (ConnectionStatusMessage)message;

                    // This client's own status messages leave the device list untouched but still
                    // reach listeners below.
                    if(!connectionStatusMessage.getClientId().equals(mClientId))
                    {
                        ConnectedDevice connectedDevice = new ConnectedDevice(connectionStatusMessage.getUsername(), connectionStatusMessage.getClientId());
                        // Any status other than connected, including connecting, marks the device
                        // disconnected.
                        if (connectionStatusMessage.getConnectionStatus() == ConnectionStatus.connected)
                        {
                            addConnectedDevice(connectedDevice);
                        }
                        else
                        {
                            removeConnectedDevice(connectedDevice);
                        }
                    }

                    listenerOnConnectedDevicesUpdated(connectionStatusMessage);
                    break;
                }
                case playback_sync:
                {
                    PlaybackSyncMessage syncMessage = (PlaybackSyncMessage) message;
                    listenerOnPlaybackSyncMessage(syncMessage);
                    break;
                }
                case playback_control:
                {
                    PlaybackControlMessage controlMessage = (PlaybackControlMessage) message;
                    listenerOnPlaybackControlMessage(controlMessage);
                    break;
                }
                case playback_status:
                {
                    PlaybackStatusMessage playbackStatusMessage = (PlaybackStatusMessage) message;

                    if(!playbackStatusMessage.getClientId().equals(mClientId))
                    {
                        ConnectedDevice connectedDevice = new ConnectedDevice(playbackStatusMessage.getUsername(), playbackStatusMessage.getClientId());
                        connectedDevice.setPlaybackState(playbackStatusMessage.getPlaybackState());
                        connectedDevice.setPlaybackTitle(playbackStatusMessage.getTitle());
                        connectedDevice.setPlaybackId(playbackStatusMessage.getPlaybackId());
                        // Stopped clears the title to an empty string, and updateDevice then
                        // copies that empty title onto the stored entry.
                        if(playbackStatusMessage.getPlaybackState() == PlaybackState.stopped)
                        {
                            connectedDevice.setPlaybackTitle("");
                        }

                        updateDevice(connectedDevice);
                    }

                    listenerOnPlaybackStatusMessage(playbackStatusMessage);
                    break;
                }
                case join_playback:
                {
                    JoinPlaybackMessage joinPlaybackMessage = (JoinPlaybackMessage) message;
                    listenerOnJoinPlaybackMessage(joinPlaybackMessage);
                    break;
                }
                case remote_control:
                {
                    RemoteControlMessage controlMessage = (RemoteControlMessage) message;
                    listenerOnRemoteControlMessage(controlMessage);
                    break;
                }
                case language:
                {
                    LanguageMessage languageMessage = (LanguageMessage) message;
                    listenerOnLanguageMessage(languageMessage);
                    break;
                }
                case ping:
                {
                    // Answers every ping with a connected status, which sets this client's flag
                    // again in the sender's device list. If this client receives its own ping, its
                    // own reply is skipped by the status branch because the client id matches.
                    sendStatusMessage(ConnectionStatus.connected);
                    listenerOnPingMessage(message);
                    break;
                }
                case miscellaneous:
                {
                    listenerOnMiscellaneousMessage(message);
                    break;
                }
            }
        }
        catch (JSONException | IllegalArgumentException ex)
        {
            Log.d(mLogTag, LOG_MESSAGE_ARRIVED_JSON_EXCEPTION,ex);
        }
    }

    public String getAccountTopic()
    {
        return mAccountTopic;
    }
    public String getDeviceTopic()
    {
        return mDeviceTopic;
    }
    /**
     * Joins the account topic and device id with a slash: account "home" and id "tv1" give
     * "home/tv1".
     */
    public String getTopicForDeviceId(String deviceId)
    {
        return getAccountTopic()+"/"+deviceId;
    }
}
