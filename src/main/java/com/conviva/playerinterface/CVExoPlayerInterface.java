package com.conviva.playerinterface;

import com.conviva.api.Client;
import com.conviva.api.ConvivaException;
import com.conviva.api.SystemSettings;
import com.conviva.api.SystemSettings.LogLevel;
import com.conviva.api.player.IClientMeasureInterface;
import com.conviva.api.player.IPlayerInterface;
import com.conviva.api.player.PlayerStateManager;
import com.conviva.api.system.ICancelTimer;
import com.conviva.api.system.ITimerInterface;
import com.conviva.platforms.android.AndroidNetworkUtils;
import com.conviva.platforms.android.AndroidTimerInterface;
import com.conviva.sdk.ConvivaSdkConstants;
import com.google.android.exoplayer2.ExoPlayer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Conviva video player interface for exo player.
 * To connect Conviva video player to exo player, simply instantiate object of this class
 * in your app and pass required parameters. This class acts as connector between Conviva
 * Video Player and exo video player.
 * Note: This class triggers exo player API, so make sure it is called from main thread, or call
 * Handler post from main thread to ensure this class is instantiated from main thread
 *
 * This class provides all necessary hooks required for monitoring exo player. To start monitoring,
 * simply instantiate object of this class and pass exo player instance to it. And do not forget
 * to call cleanup() method onExit(or your app exit hook) on this object to prevent memory leak.
 */
public class CVExoPlayerInterface extends CVExoPlayerListener implements IClientMeasureInterface, IPlayerInterface {
    public static final String version = "4.0.9.73L";
    private static final String  TAG = CVExoPlayerInterface.class.getName();
    private PlayerStateManager mStateManager;
    private ICancelTimer mTimer;
    private boolean _mIsSendLogMethodAvailable=false;
    private Method mSendLogMethod=null;

    /**
     * Player interface constructor. Stores the player state manager, reports the player
     * state, starts the metrics timer and reports player name and version.
     * Note: This method must be called from main thread because it calls
     * player apis which are expected to be called only from mainthread
     * @param stateManager player state manager object, returned by Conviva Client sdk
     * @param player application exo player object
     */
    public CVExoPlayerInterface(final PlayerStateManager stateManager, ExoPlayer player) {
        // The superclass is built even when stateManager is null; in that case the constructor
        // returns early, so no timer is started and no player name, version or state is reported.
        super(player);
        if (null == stateManager) {
            Log("CVExoPlayerInterface(): Null playerStateManager argument", LogLevel.ERROR);
            return;
        }
        mStateManager = stateManager;

        if (null != player) {
            updatePlayerState();
        }
        //Check if sendLOGMessage method exists or not
        //If it does, store the Method object in cache and use it to send log message
        _mIsSendLogMethodAvailable = checkIfLogMethodExist();

        //Create Timer to monitor metrics
        ITimerInterface timerInterface = new AndroidTimerInterface();
        mTimer = null;
        // Polls updateMetrics every 200 ms until cleanup() cancels the timer; with an ExoPlayer
        // that means about five metric updates per second.
        mTimer = timerInterface.createTimer(this::updateMetrics, 200, "CVExoPlayerInterface");

        setPlayerNameAndVersion();
    }

    /**
     * This method returns if sendLOGMessage method exist or not
     * @return true if sendLOGMessage is available, false if it is not
     */
    private boolean checkIfLogMethodExist() {
        Class[] argClasses = {String.class, LogLevel.class, IPlayerInterface.class};
        try {
            // getMethod only finds public methods, including inherited ones; a missing method
            // makes Log fall back to android.util.Log.
            Method osMethod = PlayerStateManager.class.getMethod("sendLogMessage", argClasses);

            if (osMethod != null) {
                mSendLogMethod = osMethod;
                return true;
            } else {
                return false;
            }

        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private void Log(String log, LogLevel loglevel) {
        boolean needToLocalLog = true;
        //check if sendLog method is available. If it is, call sendLog on
        //state object.
        if (_mIsSendLogMethodAvailable && mSendLogMethod != null && mStateManager != null) {
            try {
                // If invoke throws, needToLocalLog stays true and the message still goes to the
                // platform log, so no message is lost.
                mSendLogMethod.invoke(mStateManager, new Object[]{log, loglevel, CVExoPlayerInterface.this});
                needToLocalLog = false;
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }

        //Fallback if sendLOG is not available
        if (needToLocalLog) {
            // A log level with no case here is dropped without output.
            switch (loglevel) {
                case DEBUG:
                    android.util.Log.d(TAG, log);
                    break;
                case INFO:
                    android.util.Log.i(TAG, log);
                    break;
                case WARNING:
                    android.util.Log.w(TAG, log);
                    break;
                case ERROR:
                    android.util.Log.e(TAG, log);
                    break;
            }
        }
    }

    /**
     * Release the resources held by the interface. Call this method from your onStop/onExit
     * hook of your app to make java GC collect exo player instance held by this object.
     */
    @Override
    public void cleanup() {
        // Logged first, while mStateManager is still set, so the message can still go through
        // sendLogMessage.
        Log("CVExoPlayerInterface.Cleanup()", LogLevel.DEBUG);
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }

        // After this, every reporting method below becomes a no-op because each one checks
        // mStateManager for null.
        mStateManager = null;
        super.cleanup();
    }

    @Override
    public long getPHT() {
        return this.pht;
    }

    @Override
    public int getBufferLength() {
        // Any negative buffer length is reported as -1, the same value returned when the frame
        // rate is unknown.
        if (this.bufferLength < 0) return -1;
        return this.bufferLength;
    }

    @Override
    public int getFrameRate() {
        // Frame rate is always reported as unknown.
        return -1;
    }

    @Override
    public double getSignalStrength() {
        return AndroidNetworkUtils.getSignalStrength();
    }

    @Override
    public void getCDNServerIP() {
        super.getCDNServerIP();
    }

    @Override
    protected void updatedMetrics() {

    }

    @Override
    protected void setPlayerState(ConvivaSdkConstants.PlayerState playerState) {
        try {
            // Repeated reports of the same state are suppressed, and mPrevPlaybackState is only
            // updated while a state manager exists, so after cleanup the next state is not treated
            // as a repeat.
            if (playerState.equals(mPrevPlaybackState)) {
                return;
            }

            if(null != mStateManager) {
                switch (playerState) {

                    case BUFFERING:
                        Log("onPlayerStateChanged : STATE_BUFFERING : Conviva  Report BUFFERING ", LogLevel.DEBUG);
                        mStateManager.setPlayerState(PlayerStateManager.PlayerState.BUFFERING);
                        break;
                    case STOPPED:
                        mStateManager.setPlayerState(PlayerStateManager.PlayerState.STOPPED);
                        Log("onPlayerStateChanged : STATE_ENDED : Conviva  Report STOPPED ", LogLevel.DEBUG);
                        break;
                    case PLAYING:
                        mStateManager.setPlayerState(PlayerStateManager.PlayerState.PLAYING);
                        Log("onPlayerStateChanged : STATE_READY : Conviva  Report PLAYING ", LogLevel.DEBUG);
                        break;
                    case PAUSED:
                        mStateManager.setPlayerState(PlayerStateManager.PlayerState.PAUSED);
                        Log("onPlayerStateChanged : STATE_READY : Conviva  Report PAUSE ", LogLevel.DEBUG);
                        break;
                }
                mPrevPlaybackState = playerState;
            }
        } catch (ConvivaException e) {
            Log("Player state exception", SystemSettings.LogLevel.DEBUG);
        }
    }

    /**
     * Report Player seek start. Use this api if your player interface does not provide
     * this interface method.
     */
    @Override
    protected void setPlayerSeekStart() {
        if (null != mStateManager) {
            try {
                // The seek target is not known here, so 0 is passed as the seek position.
                mStateManager.setPlayerSeekStart(0);
            } catch (ConvivaException e) {
                Log(" Exception occured while processing seekStart ", LogLevel.DEBUG);
            }
        }
    }

    protected void setPlayerNameAndVersion() {
        // Set player name and version
        String playerName = getPlayerName();
        String pVersion = getPlayerVersion();

        if (mStateManager != null) {
            // Empty or null values are skipped so they never replace a value already set on the
            // state manager.
            if (pVersion != null && !pVersion.isEmpty()) {
                mStateManager.setPlayerVersion(pVersion);
            }

            if (playerName != null && !playerName.isEmpty()) {
                mStateManager.setPlayerType(playerName);
            }

            // Registers this object as the client measure interface, so the state manager can pull
            // PHT, buffer length and signal strength from it.
            mStateManager.setClientMeasureInterface(this);
            mStateManager.setModuleNameAndVersion("EX", version);
        }
    }

    /**
     * Report player seek end. Use this api if our player interface does not provide this
     * interface method
     */
    @Override
    protected void setPlayerSeekEnd() {
        if (null != mStateManager) {
            try {
                mStateManager.setPlayerSeekEnd();
            } catch (ConvivaException e) {
                Log(" Exception occured while processing seekEnd ", LogLevel.DEBUG);
            }
        }
    }

    /**
     * Update media length to be played to Conviva Video Analytics Controller
     * @param duration application player duration
     */
    @Override
    protected void setDuration(int duration) {
        // Zero or negative durations are ignored, so an unknown duration is never reported.
        if (null != mStateManager && duration > 0) {
            try {
                mStateManager.setDuration(duration);
            } catch (ConvivaException e) {
                Log(" Exception occured while processing seekEnd ", LogLevel.DEBUG);
            }
        }
    }

    /**
     * Reports a player error; a fatal error also reports the player as stopped
     */
    @Override
    protected void sendPlayerError(String msg, Client.ErrorSeverity endedPlayback) {
        try {
            if(null != mStateManager) {
                // A fatal error reports STOPPED before the error itself, so playback is already
                // marked ended when the error arrives.
                if (Client.ErrorSeverity.FATAL == endedPlayback) {
                    mStateManager.setPlayerState(PlayerStateManager.PlayerState.STOPPED);
                }

                mStateManager.sendError(msg, endedPlayback);
            }
        } catch (ConvivaException e) {
            Log("Exception occurred while reporting Error", LogLevel.DEBUG);
        }
    }

    /**
     * Update the new video size to analytics library
     * @param widthPixels video width
     * @param heightPixels video height
     */
    @Override
    protected void setVideoResolution(int widthPixels, int heightPixels) {
        Log("video size change. width:" + widthPixels + " height:" + heightPixels, LogLevel.DEBUG);
        if (null != mStateManager) {
            try {
                mStateManager.setVideoWidth(widthPixels);
                mStateManager.setVideoHeight(heightPixels);
            } catch (ConvivaException e) {
                Log("Exception occurred while reporting resolution", LogLevel.DEBUG);
            }
        }
    }

    /**
     * Update player bit rate to analytics lib
     * @param bitRate video player bit rate
     * @param avgBitrate true to report the value as average bitrate
     */
    @Override
    protected void setPlayerBitrateKbps(int bitRate, boolean avgBitrate) {
        // Negative bitrates are ignored; the same value goes either to the current or to the
        // average bitrate, depending on avgBitrate.
        if (null != mStateManager && bitRate >= 0) {
            try {
                if (!avgBitrate) {
                    mStateManager.setBitrateKbps(bitRate);
                } else {
                    mStateManager.setAverageBitrateKbps(bitRate);
                }
            } catch (ConvivaException e) {
            }
        }
    }

    @Override
    protected void setCDNServerIP(String ip) {
        try {
            if (null != mStateManager && ip != null && !ip.isEmpty()) {
                // Only a non-empty address is reported, tagged with the fixed source name
                // "CONVIVA".
                mStateManager.setCDNServerIP(ip, "CONVIVA");
            }
        } catch (ConvivaException ex) {
            Log(" Exception occured while checking CDN IP address " + ex.toString(), SystemSettings.LogLevel.DEBUG);
        }
    }

    /**
     * Report the current dropped frame count, if positive
     *
     * @param droppedFrames the current dropped frame count
     */
    @Override
    protected void setDroppedFrameCount(int droppedFrames) {

        // A count of zero is not reported, only counts above zero are.
        if (null != mStateManager && droppedFrames > 0) {
            try {
                mStateManager.setDroppedFrameCount(droppedFrames);
            } catch (ConvivaException e) {
                Log("Exception occured while reporting Dropped frame count " + e.toString(), LogLevel.DEBUG);
            }
        }
    }

    /**
     * Report the current encoded frame rate, if not negative
     * @param fps the current encoded frame rate
     */
    @Override
    protected void setEncodedFrameRate(int fps) {
        // Zero is a valid rate here, unlike the dropped frame count, which must be positive.
        if (null != mStateManager && fps >= 0) {
            try {
                mStateManager.setEncodedFrameRate(fps);
            } catch (ConvivaException e) {
                Log("Exception occured while reporting Dropped frame count " + e.toString(), LogLevel.DEBUG);
            }
        }
    }
}
