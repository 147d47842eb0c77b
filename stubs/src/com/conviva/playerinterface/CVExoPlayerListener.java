// Stand-in for Conviva's ExoPlayer module class com.conviva.playerinterface.CVExoPlayerListener (not served):
// listens to an ExoPlayer and turns its state, seeks, errors, format and metrics into the calls that the
// subclass (CVExoPlayerInterface) reports. Only the members that subclass uses.
package com.conviva.playerinterface;

import com.conviva.api.Client;
import com.conviva.sdk.ConvivaSdkConstants;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public abstract class CVExoPlayerListener implements Player.Listener {
    protected final ExoPlayer mPlayer;
    protected long pht = -1;
    protected int bufferLength = -1;
    protected ConvivaSdkConstants.PlayerState mPrevPlaybackState = ConvivaSdkConstants.PlayerState.UNKNOWN;
    private int lastDuration = -1;

    protected CVExoPlayerListener(ExoPlayer player) {
        mPlayer = player;
        if (player != null) {
            player.addListener(this);
        }
    }

    protected abstract void updatedMetrics();
    protected abstract void setPlayerState(ConvivaSdkConstants.PlayerState playerState);
    protected abstract void setPlayerSeekStart();
    protected abstract void setPlayerSeekEnd();
    protected abstract void setDuration(int duration);
    protected abstract void sendPlayerError(String msg, Client.ErrorSeverity severity);
    protected abstract void setVideoResolution(int widthPixels, int heightPixels);
    protected abstract void setPlayerBitrateKbps(int bitRate, boolean avgBitrate);
    protected abstract void setCDNServerIP(String ip);
    protected abstract void setDroppedFrameCount(int droppedFrames);
    protected abstract void setEncodedFrameRate(int fps);

    /** Maps the player's state and play-when-ready flag to a Conviva player state. */
    protected void updatePlayerState() {
        if (mPlayer == null) return;
        switch (mPlayer.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                setPlayerState(ConvivaSdkConstants.PlayerState.BUFFERING);
                break;
            case Player.STATE_READY:
                setPlayerState(mPlayer.getPlayWhenReady()
                        ? ConvivaSdkConstants.PlayerState.PLAYING : ConvivaSdkConstants.PlayerState.PAUSED);
                break;
            default:
                setPlayerState(ConvivaSdkConstants.PlayerState.STOPPED);
                break;
        }
    }

    /** Reads position, buffer, duration, video format and dropped frames from the player. */
    protected void updateMetrics() {
        if (mPlayer == null) return;
        pht = mPlayer.getCurrentPosition();
        bufferLength = (int) mPlayer.getTotalBufferedDuration();
        long durationMs = mPlayer.getDuration();
        if (durationMs != C.TIME_UNSET && (int) (durationMs / 1000) != lastDuration) {
            lastDuration = (int) (durationMs / 1000);
            setDuration(lastDuration);
        }
        Format format = mPlayer.getVideoFormat();
        if (format != null) {
            setVideoResolution(format.width, format.height);
            if (format.bitrate != Format.NO_VALUE) setPlayerBitrateKbps(format.bitrate / 1000, false);
            if (format.averageBitrate != Format.NO_VALUE) setPlayerBitrateKbps(format.averageBitrate / 1000, true);
            if (format.frameRate != Format.NO_VALUE) setEncodedFrameRate((int) format.frameRate);
        }
        DecoderCounters counters = mPlayer.getVideoDecoderCounters();
        if (counters != null) {
            setDroppedFrameCount(counters.droppedBufferCount);
        }
        updatedMetrics();
    }

    protected String getPlayerName() {
        return "ExoPlayer";
    }

    protected String getPlayerVersion() {
        return ExoPlayerLibraryInfo.VERSION;
    }

    /** The CDN address is not known to this module; nothing is reported. */
    public void getCDNServerIP() {
    }

    public void cleanup() {
        if (mPlayer != null) {
            mPlayer.removeListener(this);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        updatePlayerState();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        updatePlayerState();
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            setPlayerSeekStart();
            setPlayerSeekEnd();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        sendPlayerError(error.getErrorCodeName() + ": " + error.getMessage(), Client.ErrorSeverity.FATAL);
    }
}
