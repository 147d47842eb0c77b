// Stand-in for the legacy Conviva API class com.conviva.api.player.PlayerStateManager (not in the served
// conviva-core-sdk 4.0.39): a plain state manager that keeps what the player interface reports and writes it
// to the log. Only the members CVExoPlayerInterface calls.
package com.conviva.api.player;

import android.util.Log;
import com.conviva.api.Client;
import com.conviva.api.ConvivaException;

/**
 * Here each state and metric is only kept or written to the log, while the Conviva library's
 * PlayerStateManager passes what it is given on to Conviva's monitoring.
 */
public class PlayerStateManager {
    private static final String TAG = "PlayerStateManager";

    public enum PlayerState { STOPPED, PLAYING, BUFFERING, PAUSED, UNKNOWN }

    private PlayerState playerState = PlayerState.UNKNOWN;
    private IClientMeasureInterface clientMeasureInterface;

    public PlayerState getPlayerState() {
        return playerState;
    }

    public void setPlayerState(PlayerState state) throws ConvivaException {
        playerState = state;
        Log.d(TAG, "player state " + state);
    }

    public void setPlayerSeekStart(int seekToPositionMs) throws ConvivaException {
        Log.d(TAG, "seek start to " + seekToPositionMs);
    }

    public void setPlayerSeekEnd() throws ConvivaException {
        Log.d(TAG, "seek end");
    }

    public void setDuration(int durationSeconds) throws ConvivaException {
        Log.d(TAG, "duration " + durationSeconds);
    }

    public void sendError(String message, Client.ErrorSeverity severity) throws ConvivaException {
        Log.e(TAG, "error (" + severity + "): " + message);
    }

    public void setVideoWidth(int width) throws ConvivaException {
        Log.d(TAG, "video width " + width);
    }

    public void setVideoHeight(int height) throws ConvivaException {
        Log.d(TAG, "video height " + height);
    }

    public void setBitrateKbps(int bitrateKbps) throws ConvivaException {
        Log.d(TAG, "bitrate " + bitrateKbps + " kbps");
    }

    public void setAverageBitrateKbps(int bitrateKbps) throws ConvivaException {
        Log.d(TAG, "average bitrate " + bitrateKbps + " kbps");
    }

    public void setCDNServerIP(String ip, String source) throws ConvivaException {
        Log.d(TAG, "CDN server " + ip + " from " + source);
    }

    public void setDroppedFrameCount(int droppedFrames) throws ConvivaException {
        Log.d(TAG, "dropped frames " + droppedFrames);
    }

    public void setEncodedFrameRate(int fps) throws ConvivaException {
        Log.d(TAG, "encoded frame rate " + fps);
    }

    public void setPlayerVersion(String version) {
        Log.d(TAG, "player version " + version);
    }

    public void setPlayerType(String type) {
        Log.d(TAG, "player type " + type);
    }

    public void setClientMeasureInterface(IClientMeasureInterface clientMeasureInterface) {
        this.clientMeasureInterface = clientMeasureInterface;
    }

    public void setModuleNameAndVersion(String name, String version) {
        Log.d(TAG, "module " + name + " " + version);
    }
}
