/*
 * Turns playback commands received through the communication manager into actions on the player
 * activity. Play and sync commands are checked against the movie being shown; the play or pause is
 * posted to the UI thread and the target position goes to the activity's sync manager. Pause,
 * resume and stop are posted to the UI thread the same way, and stop also finishes the activity.
 * Status requests answer from the start state while the player is uninitialized, otherwise from
 * the live player. The play session id is kept both on the communication manager and in the
 * activity's field, and status replies reapply it from the activity before sending.
 */
package com.obratia.core_ui_player;

import com.obratia.core.CommunicationManager;
import com.obratia.core.data.WatchDevice;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.networking.Logger;

import java.util.ArrayList;

public class PlayerCommandListener extends CommunicationManager.CommandListener {

    public static int AUTO_SYNC_DELAY = 500;

    public static int MAX_ADJUST_DIFF = 1000;
    public static int MIN_SYNC_DIFF = 2000;
    public static int MIN_SEEK_DIFF = 1000;
    public static String TAG = "PlayerCommandListener";
    protected ArrayList<Long> mSyncDiffList;
    protected int mMaxAdjustTimeDifference;
    protected int mMaxAdjustTimeSize;
    protected int mMinSyncDifference;
    private PlayerActivity mPlayerActivity;
    private CommunicationManager mCommunicationManager;
    private long lastAdjust = 0;

    PlayerCommandListener(PlayerActivity playerActivity, CommunicationManager communicationManager) {
        mSyncDiffList = new ArrayList<>();
        mMaxAdjustTimeDifference = MAX_ADJUST_DIFF;
        mMaxAdjustTimeSize = 10;
        mMinSyncDifference = MIN_SYNC_DIFF;
        mPlayerActivity = playerActivity;
        mCommunicationManager = communicationManager;
    }

    @Override
    public boolean onPlayCommand(int movieId, int vamId, long beginPlaybackPosition, long playSessionTime, String playSessionId, ArrayList<WatchDevice> watchDevices) {

        // A play command is accepted only when an item is loaded and both the movie id and the vam
        // id match it. The session id is stored before delegating, and the sync path is told the
        // state is playing.
        if(mPlayerActivity.getBaseItem() != null && movieId == mPlayerActivity.getBaseItem().getMovieId() && vamId == mPlayerActivity.getUniqueVamId()) {
            mCommunicationManager.setPlaySessionId(playSessionId);
            mPlayerActivity.mPlaySessionId = playSessionId;
            return onPlaySyncCommand(movieId, beginPlaybackPosition, playSessionTime, CommunicationManager.PlaybackState.playing);
        } else {
            if(mPlayerActivity.getBaseItem() == null){
                Logger.protectedWarning(TAG, "Exiting from PlayerActivity: mBaseItem is null onPlayCommand");
            }
            else if(movieId != mPlayerActivity.getBaseItem().getMovieId() || vamId != mPlayerActivity.getUniqueVamId()){
                Logger.protectedWarning(TAG, "Exiting from PlayerActivity: Received a play command with a movieId or that does not match with the playback in progress");
            }

            // A missing item or any id mismatch closes the player and reports the command as not
            // handled.
            mPlayerActivity.finish();
            return false;
        }
    }

    @Override
    public boolean onPlaySyncCommand(int movieId, long beginPlaybackPosition, long playSessionTime, CommunicationManager.PlaybackState playbackState) {
        Logger.protectedLog(TAG, "Received Player Sync Command!:"+beginPlaybackPosition);
        // Unlike the play command, only the movie id is checked here. A negative position is
        // rejected, as is a call made before the player exists.
        if(mPlayerActivity.getBaseItem() != null && movieId == mPlayerActivity.getBaseItem().getMovieId() && beginPlaybackPosition >= 0) {
            if(mPlayerActivity.getPlayer() == null){
                return false;
            }
            // The play or pause is skipped while a sync manager reports itself delayed. It runs on
            // the UI thread, so it may happen after this method has already returned true.
            if (mPlayerActivity.getSyncManager() == null || !mPlayerActivity.getSyncManager().isDelayed()) {
                mPlayerActivity.runOnUiThread(() -> {
                    if (playbackState == CommunicationManager.PlaybackState.playing) {
                        mPlayerActivity.playPlayback(false);
                    } else {
                        mPlayerActivity.pausePlayback(false);
                    }
                });
            }

            if(mPlayerActivity.getSyncManager() != null){
                // The last argument is true for every state other than playing, paused or
                // otherwise.
                mPlayerActivity.getSyncManager().setTargetSyncPosition(beginPlaybackPosition, playSessionTime, playbackState != CommunicationManager.PlaybackState.playing);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onPauseCommand() {
        if(mPlayerActivity.getPlayer() != null) {
            // Returns true even when there is no player and nothing is paused.
            mPlayerActivity.runOnUiThread(() -> mPlayerActivity.pausePlayback(false));
        }
        return true;
    }

    @Override
    public boolean onStopCommand() {
        if(mPlayerActivity.getPlayer() != null) {
            mPlayerActivity.runOnUiThread(() -> mPlayerActivity.pausePlayback(false));
        }
        // The activity is finished at once, while the pause is still queued on the UI thread.
        mPlayerActivity.finish();
        return true;
    }

    @Override
    public boolean onResumeCommand() {
        if(mPlayerActivity.getPlayer() != null) {
            mPlayerActivity.runOnUiThread(() -> mPlayerActivity.playPlayback(false));
        }
        return true;
    }

    @Override
    public boolean onPlaybackStatusRequest(boolean isInternal) {
        if(mPlayerActivity.getPlayer() == null){
            return false;
        }

        Logger.protectedLog(TAG, "command listener - onPlaybackStatusRequest, is internal: " + isInternal);
        // Before initialization there is no live position, so the reply uses the stored begin
        // position, a session time of 0 and the state the activity was started with.
        if(mPlayerActivity.getPlayer().getState() == VideoPlayer.PlayerState.NOT_INITIALIZED){

            if(mPlayerActivity.mPlaySessionId != null) {
                mCommunicationManager.setPlaySessionId(mPlayerActivity.mPlaySessionId);
            }
            // duration is unknown while the player is not initialized
            mCommunicationManager.sendPlaybackStatus(mPlayerActivity.getBaseItem(),
                    mPlayerActivity.getUniqueVamId(),
                    mPlayerActivity.mBeginPlaybackPosition,
                    Long.MAX_VALUE,
                    0,
                    CommunicationManager.getPlaybackState(mPlayerActivity.mStartState));
            return true;
        }

        // Position, duration and session time are read on the UI thread. The player is checked
        // again because it may be gone by the time the runnable runs. True is returned before the
        // status is actually sent.
        mPlayerActivity.runOnUiThread(() -> {
            if (mPlayerActivity.getPlayer() != null) {
                CommunicationManager.PlaybackState playbackState = CommunicationManager.getPlaybackState(mPlayerActivity.getPlayer().getState());
                if (mPlayerActivity.mPlaySessionId != null) {
                    mCommunicationManager.setPlaySessionId(mPlayerActivity.mPlaySessionId);
                }
                mCommunicationManager.sendPlaybackStatus(mPlayerActivity.getBaseItem(),
                        mPlayerActivity.getUniqueVamId(),
                        mPlayerActivity.getPlayer().getCurrentPosition(),
                        mPlayerActivity.getPlayer().getDuration(),
                        mPlayerActivity.getPlaybackSessionTime(),
                        playbackState);
            }
        });
        return true;
    }

}
