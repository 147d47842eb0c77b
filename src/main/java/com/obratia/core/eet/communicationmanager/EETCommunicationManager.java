/*
 * Bridges playback commands between the app and an MQTT broker. The send methods turn playback
 * actions into MQTT messages, addressed to one device's topic when a WatchDevice is given and to
 * the account topic when it is null. Incoming messages reach the inner MqttComListener, which
 * turns them into calls on the registered command listeners, newest first, until one reports that
 * it consumed the call. connect() starts the MQTT manager only when the session manager is present
 * and logged in, and each connect registers a new listener that disconnect() later removes.
 */
package com.obratia.core.eet.communicationmanager;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.obratia.core.CommunicationManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.WatchDevice;
import com.obratia.core.eet.EETSessionManager;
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
import com.obratia.mqtt.mqttmanager.AWSMQTTManager;
import com.obratia.mqtt.mqttmanager.EETMQTTManager;
import com.obratia.mqtt.mqttmanager.MQTTManager;
import com.obratia.networking.Logger;

import java.util.ArrayList;

public class EETCommunicationManager extends CommunicationManager {
    private static String TAG = "EETCommunicationManager";
    private static String LOGGER_CONNECTION_CHANGED = "Status Changed: ";
    private static String LOGGER_CONNECTION_CONNECTING = "com connecting...";
    private static String LOGGER_CONNECTION_CONNECTED = "com connected!";
    private static String LOGGER_CONNECTION_DISCONNECTED = "com disconnected";
    private static String LOGGER_MESSAGE_ARRIVED = "playback message received!";
    private static String LOGGER_MESSAGE_ERROR_CONTENT_ID = "ContentId is not an integer!";
    /**
     * Sentinel -1 values and the "NA" title fill message fields when there is no content, position
     * or title to send, as in pause, stop and resume commands and in status messages without an
     * item.
     */
    private static final int NO_PLAYBACK_POSITION = -1;
    private static final int NO_CONTENT_ID = -1;
    private static final String NO_PLAYBACK_TITLE = "NA";

    protected Context mContext;
    protected MqttComListener mListener;
    private EETSessionManager mSessionManager;
    protected EETMQTTManager mMqttManager;
    protected String mServiceName;
    /**
     * Set on the first connected event, so the duplicate user name check runs once per instance
     * and not again after each reconnect.
     */
    private boolean mCheckedForDuplicates = false;

    public EETCommunicationManager(Context context, String serviceName, EETSessionManager sessionManager, CommandListener commandListener, String deviceName) {
        mContext = context;
        Logger.setLogsAllowed(true);
        if(sessionManager != null) {
            // The MQTT manager is only created when a session manager is given; without one it
            // stays null, so the send methods need a session manager to have been supplied.
            mMqttManager = new AWSMQTTManager();
        }
        mSessionManager = sessionManager;
        mServiceName = serviceName;
        // Without an explicit device name, the user name falls back to the device model string
        // from Build.MODEL; this is the name later passed to the MQTT manager on initialize.
        mUserName = (deviceName == null)? Build.MODEL : deviceName;

        mCommandListeners = new ArrayList<>();
        // The listener given here sits at index 0, and because every dispatch loop walks the list
        // from the end, it is asked after any listeners added later.
        mCommandListeners.add(commandListener);
    }

    public void setUserName(String username) {
        super.setUserName(username);
        // Keeps the MQTT client's username in step with the value stored by the superclass; before
        // a manager exists, or for a null name, only the superclass call runs.
        if(mMqttManager != null && username != null) {
            mMqttManager.setClientUsername(username);
        }
    }

    public void setDeviceName(String name) { mDeviceName = name; }

    public void connect() {
        // Nothing happens unless a session manager is present and logged in, because initialize
        // needs its session token, device id and consumer id.
        if(mSessionManager != null && mSessionManager.isLoggedIn()) {
            // A new listener is created and registered on each connect; the field keeps only the
            // latest one, which disconnect() later removes.
            mListener = new MqttComListener();
            mMqttManager.addListener(mListener);
            // initialize must run before connect(): it gives the manager the production server
            // type, the service name, the session credentials and the current user name.
            mMqttManager.initialize(
                mContext,
                EETMQTTManager.ServerType.production,
                mServiceName,
                mSessionManager.getSessionToken(),
                mSessionManager.getDeviceId(),
                mSessionManager.getConsumerId(),
                mUserName);
            mMqttManager.connect();
        }
    }

    public void disconnect() {
        // Without a session manager no MQTT manager was made, so there is nothing to disconnect.
        if(mMqttManager == null) {
            return;
        }
        mMqttManager.disconnect();
        mMqttManager.removeListener(mListener);
    }

    /**
     * This device's identity is the MQTT client id, which isThisDevice compares with a
     * WatchDevice's id.
     */
    public String getDeviceId() { return mMqttManager.getClientId(); }

    @Override
    public boolean isThisDevice(WatchDevice device) {
        return device.getDeviceId().equals(getDeviceId());
    }

    public void sendPlayCommand(WatchDevice device, int contentId, int sessionId, long arrivalTime, String title, ArrayList<WatchDevice> otherConnectedDevices) {
        // A null device sends on the account topic; otherwise the message goes to the topic for
        // that device id. The content id travels as text, so 42 is sent as "42", along with the
        // arrival time.
        if(device == null) {
            mMqttManager.sendPlaybackMessage(mMqttManager.getAccountTopic(), MQTTManager.PlaybackType.movie, "" + contentId, arrivalTime);
        }
        else {
            String topic = mMqttManager.getTopicForDeviceId(device.getDeviceId());
            mMqttManager.sendPlaybackMessage(topic, MQTTManager.PlaybackType.movie, "" + contentId, arrivalTime);
        }
    }

    public void sendSyncCommand(WatchDevice device, int contentId, int seekPosition, long arrivalTime, PlaybackState playbackState, String title, boolean confirmStart) {
        // Uses the same routing as sendPlayCommand, but sends a sync control that carries the
        // content id as text and the arrival time.
        if(device == null) {
            mMqttManager.sendPlaybackControl(mMqttManager.getAccountTopic(), MQTTManager.ControlType.sync, "" + contentId, arrivalTime);
        }
        else {
            mMqttManager.sendPlaybackControl(mMqttManager.getTopicForDeviceId(device.getDeviceId()), MQTTManager.ControlType.sync, "" + contentId, arrivalTime);
        }
    }

    public void sendPlaybackStatusRequestCommand() {
        // A status request is sent as a ping; a receiving client handles it in onPingMessage by
        // asking its listeners for a playback status.
        mMqttManager.sendPing();
    }

    public void sendPlaybackStatus(BaseItem item, int contentId, long playbackPosition, long playbackDuration, long sessionTime, PlaybackState playbackState) {
        // With no item, a placeholder status goes out with title "NA", state none and content id
        // "-1", still carrying the given position and session time. With an item, the state is
        // always sent as playing, and the id comes from the item's movie id.
        if(item == null) {
            mMqttManager.sendPlaybackStatusMessage(NO_PLAYBACK_TITLE, MQTTManager.PlaybackState.none, "" + NO_CONTENT_ID, playbackPosition, sessionTime, "", "", "");
        }
        else {
            mMqttManager.sendPlaybackStatusMessage(
                    item.getTitle(),
                    MQTTManager.PlaybackState.playing,
                    "" + item.getMovieId(),
                    playbackPosition,
                    sessionTime,
                    "",
                    "",
                    "");
        }
    }

    public void sendPauseCommand(WatchDevice device) {
        String accountTopic = mMqttManager.getAccountTopic();
        // Pause, stop and resume share this routing: the device topic when a device is given, the
        // account topic when it is null. No content or position applies, so both fields carry -1.
        String topic = device != null? mMqttManager.getTopicForDeviceId(device.getDeviceId()) : accountTopic;
        mMqttManager.sendPlaybackControl(topic, MQTTManager.ControlType.pause, "" + NO_CONTENT_ID, NO_PLAYBACK_POSITION);
    }

    public void sendStopCommand(WatchDevice device) {
        String accountTopic = mMqttManager.getAccountTopic();
        String topic = device != null? mMqttManager.getTopicForDeviceId(device.getDeviceId()) : accountTopic;
        mMqttManager.sendPlaybackControl(topic, MQTTManager.ControlType.stop, "" + NO_CONTENT_ID, NO_PLAYBACK_POSITION);
    }

    public void sendResumeCommand(WatchDevice device) {
        String accountTopic = mMqttManager.getAccountTopic();
        String topic = device != null? mMqttManager.getTopicForDeviceId(device.getDeviceId()) : accountTopic;
        mMqttManager.sendPlaybackControl(topic, MQTTManager.ControlType.resume, "" + NO_CONTENT_ID, NO_PLAYBACK_POSITION);
    }

    /**
     * Receives MQTT callbacks and turns them into command listener calls. Each dispatch loop walks
     * from the last listener to the first and stops at the first one that returns true, so
     * listeners added later can claim a command before earlier ones see it.
     */
    public class MqttComListener implements MQTTListener{

        @Override
        public void onConnectionChange(MQTTManager.ConnectionStatus connectionStatus) {
            Log.v(TAG, LOGGER_CONNECTION_CHANGED + connectionStatus.name());
            if(connectionStatus == MQTTManager.ConnectionStatus.connecting) {
                Log.v(TAG, LOGGER_CONNECTION_CONNECTING);
            }
            else if(connectionStatus == MQTTManager.ConnectionStatus.connected) {
                // mConnected follows the latest connected or disconnected event; a connecting
                // status is only logged and leaves it unchanged.
                mConnected = true;
                Log.v(TAG, LOGGER_CONNECTION_CONNECTED);
                if(!mCheckedForDuplicates) {
                    mCheckedForDuplicates = true;
                    checkForDuplicateUserNames();
                }
            }
            else if(connectionStatus == MQTTManager.ConnectionStatus.disconnected) {
                mConnected = false;
                Log.v(TAG, LOGGER_CONNECTION_DISCONNECTED);
            }
        }

        @Override
        public void onPlaybackMessage(PlaybackMessage playbackMessage) {
            Log.v(TAG, LOGGER_MESSAGE_ARRIVED);
            // The playback id arrives as text and is parsed to an int; for example, "42" becomes
            // 42.
            Integer contentId = Integer.valueOf(playbackMessage.getPlaybackId());
            if(contentId != null) {
                for (int i = mCommandListeners.size() - 1; i >= 0; i--) {
                    // The play call carries 0 as the session id, the message's position and
                    // arrival time, an empty title and an empty device list.
                    boolean consumed = mCommandListeners.get(i).onPlayCommand(
                            contentId,
                            0, // SESSION_ID
                            playbackMessage.getPlaybackPosition(),
                            playbackMessage.getArrivalTime(),
                            "",
                            new ArrayList<WatchDevice>());
                    if (consumed) {
                        break;
                    }
                }
            }
            else {
                Log.v(TAG, LOGGER_MESSAGE_ERROR_CONTENT_ID);
            }
        }

        @Override
        public void onPlaybackStatusMessage(PlaybackStatusMessage playbackStatusMessage) {
            PlaybackState playbackState = CommunicationManager.PlaybackState.none;
            // Only the playing state maps to playing; every other MQTT state becomes none.
            if(playbackStatusMessage.getPlaybackState() == MQTTManager.PlaybackState.playing) {
                playbackState = CommunicationManager.PlaybackState.playing;
            }
            // Builds a snapshot of the sending device from the message: its client id becomes the
            // device id, and its playback id is parsed into the content id.
            WatchDevice watchDevice = new WatchDevice();
            watchDevice.setDeviceId(playbackStatusMessage.getClientId());
            watchDevice.setContentId(Integer.valueOf(playbackStatusMessage.getPlaybackId()));
            watchDevice.setName(playbackStatusMessage.getUsername());
            // The position is stamped with the local receive time, not with a time taken from the
            // message.
            watchDevice.setPlaybackPosition(playbackStatusMessage.getPlaybackPosition(), System.currentTimeMillis());
            watchDevice.setPlaybackState(playbackState);
            watchDevice.setPlaybackSessionTime(playbackStatusMessage.getPlaybackSessionTime());
            for(int i = mCommandListeners.size()-1; i >= 0; i--) {
                boolean consumed = mCommandListeners.get(i).onPlaybackStatusReceived(watchDevice);
                if(consumed) {
                    break;
                }
            }
        }

        @Override
        public void onPlaybackControlMessage(PlaybackControlMessage playbackControlMessage) {
            // Pause, resume and stop call their listener methods with no arguments; a control type
            // that matches none of the four branches takes no action.
            if(playbackControlMessage.getControlType() == MQTTManager.ControlType.pause) {
                for (int i = mCommandListeners.size() - 1; i >= 0; i--) {
                    boolean consumed = mCommandListeners.get(i).onPauseCommand();
                    if (consumed) {
                        break;
                    }
                }
            }
            else if( playbackControlMessage.getControlType() == MQTTManager.ControlType.resume) {
                for (int i = mCommandListeners.size() - 1; i >= 0; i--) {
                    boolean consumed = mCommandListeners.get(i).onResumeCommand();
                    if (consumed) {
                        break;
                    }
                }
            }
            else if( playbackControlMessage.getControlType() == MQTTManager.ControlType.stop) {
                for (int i = mCommandListeners.size() - 1; i >= 0; i--) {
                    boolean consumed = mCommandListeners.get(i).onStopCommand();
                    if (consumed) {
                        break;
                    }
                }
            }
            else if( playbackControlMessage.getControlType() == MQTTManager.ControlType.sync) {
                // For sync, the content id is parsed from text, and listeners get the seek
                // position, the arrival time and a fixed playing state.
                Integer contentIdInt = Integer.valueOf(playbackControlMessage.getContentId());
                if(contentIdInt == null) {
                    contentIdInt = NO_CONTENT_ID;
                }
                for (int i = mCommandListeners.size() - 1; i >= 0; i--) {
                    boolean consumed = mCommandListeners.get(i).onPlaySyncCommand(contentIdInt, playbackControlMessage.getSeekPosition(), playbackControlMessage.getArrivalTime(), CommunicationManager.PlaybackState.playing);
                    if (consumed) {
                        break;
                    }
                }
            }
        }

        /**
         * Sync, connected-device, join, remote control and language messages take no action in
         * this listener.
         */
        @Override
        public void onPlaybackSyncMessage(PlaybackSyncMessage playbackSyncMessage) {
        }

        @Override
        public void onConnectedDevicesUpdated(ConnectionStatusMessage connectionStatusMessage) {
        }

        @Override
        public void onJoinPlaybackMessage(JoinPlaybackMessage joinPlaybackMessage) {
        }

        @Override
        public void onRemoteControlMessage(RemoteControlMessage remoteControlMessage) {
        }

        @Override
        public void onLanguageMessage(LanguageMessage languageMessage) {
        }

        @Override
        public void onPingMessage(MQTTMessage pingMessage) {
            for(int i = mCommandListeners.size()-1; i >= 0; i--) {
                // A ping is another client's status request; false is passed to each listener in
                // turn until one of them consumes it.
                boolean consumed = mCommandListeners.get(i).onPlaybackStatusRequest(false);
                if(consumed) {
                    break;
                }
            }
        }

        @Override
        public void onMiscellaneousMessage(MQTTMessage miscMessage) {
            // Any message routed here is only logged at debug level with its full text.
            Log.d(TAG, "Unrecognized mqtt message: " + miscMessage.getFullMessage());
        }

        private final String LOGGER_ERROR_UNRECOGNIZED_MQTT_MESSAGE = "Unrecognized mqtt message: ";
    }


}
