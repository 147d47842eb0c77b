/*
 * Callback contract for MQTT events, with one method for connection status and one for each kind
 * of message. An implementation must provide all eleven methods, even if it ignores most of them.
 * Typed messages arrive already parsed into their subclass.
 */
package com.obratia.mqtt;

import com.obratia.mqtt.messages.ConnectionStatusMessage;
import com.obratia.mqtt.messages.JoinPlaybackMessage;
import com.obratia.mqtt.messages.LanguageMessage;
import com.obratia.mqtt.messages.MQTTMessage;
import com.obratia.mqtt.messages.PlaybackControlMessage;
import com.obratia.mqtt.messages.PlaybackMessage;
import com.obratia.mqtt.messages.PlaybackStatusMessage;
import com.obratia.mqtt.messages.PlaybackSyncMessage;
import com.obratia.mqtt.messages.RemoteControlMessage;
import com.obratia.mqtt.mqttmanager.MQTTManager;

/**
 * Receives what an MQTTManager hears: connection changes and every parsed message, one call per
 * message type.
 */
public interface MQTTListener
{
    void onConnectionChange(MQTTManager.ConnectionStatus connectionStatus);
    void onPlaybackMessage(PlaybackMessage playbackMessage);
    void onPlaybackStatusMessage(PlaybackStatusMessage playbackStatusMessage);
    void onPlaybackControlMessage(PlaybackControlMessage playbackControlMessage);
    void onPlaybackSyncMessage(PlaybackSyncMessage playbackSyncMessage);
    /**
     * Receives the raw status message; no list of devices is passed.
     */
    void onConnectedDevicesUpdated(ConnectionStatusMessage connectionStatusMessage);
    void onJoinPlaybackMessage(JoinPlaybackMessage joinPlaybackMessage);
    void onRemoteControlMessage(RemoteControlMessage remoteControlMessage);
    void onLanguageMessage(LanguageMessage languageMessage);
    /**
     * Ping and miscellaneous messages have no subclass, so they arrive as the base MQTTMessage.
     */
    void onPingMessage(MQTTMessage pingMessage);
    void onMiscellaneousMessage(MQTTMessage miscMessage);
}
