/*
 * Collects the hooks the player activity calls for behaviour that differs between apps. Subclasses
 * must supply activity-result handling, the language menu and the error prompts. Every other hook
 * defaults to doing nothing or to a neutral value: empty cast strings, not restricted, and the
 * current API endpoint. The activity reference is set through setPlayerActivity. windowSetup and
 * onAudioFocusChange dereference it, so it must be set before either is called.
 */
package com.obratia.core_ui_player;

import android.content.Intent;
import android.media.AudioManager;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.WatchDevice;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

public abstract class PlayerUIBridge {
    private PlayerActivity playerActivity;

    public void setPlayerActivity(PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    public PlayerActivity getPlayerActivity() {
        return playerActivity;
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent intent);
    public void onNewMovieProgressAvailable() {}
    public abstract void promptConcurrencyError();
    public abstract void promptVPNError();
    public abstract void openLanguageSelectionMenu(PlayerActivity.LANGUAGE_SELECT_FOCUS focus, VideoPlayer videoPlayer, PlaybackItem playbackItem);
    public abstract void promptPlaybackError(ErrorDetail errorDetail);
    public abstract void showBasicErrorMessage();
    public void handleAudioFocusDenied(boolean requesting) { }
    public abstract void showNetworkErrorPopup(ErrorDetail mErrorDetail);

    /**
     * By default this returns whatever endpoint ApiRequest currently holds, not one recorded by
     * this bridge.
     */
    public ApiRequest.Endpoint getLastSetEndpoint() {
        return ApiRequest.getEndpoint();
    }

    public void windowSetup() {
        // Hides both the navigation and status bars. With immersive sticky, a swipe brings the
        // bars back only for a moment before they hide again.
        getPlayerActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Returns a pair of two empty strings unless a subclass overrides it.
     */
    public Pair<String, String> getCastCookieUrls() {
        return new Pair<>("", "");
    }

    public void onAudioFocusChange(int focusChange) {
        // A transient or permanent loss pauses; a ducking loss is ignored here, and
        // a gain always resumes playback.
        if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            getPlayerActivity().pausePlayback(false);
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            getPlayerActivity().playPlayback(false);
        }
    }
    public void onPlayerActivityPause(){}
    public void onPlayerActivityResume() {}
    public void onPlaybackStart() {}
    /**
     * Playback is never restricted unless a subclass overrides this.
     */
    public boolean isPlaybackRestricted() {
        return false;
    }
    public void onSetupPage(BaseItem baseItem) {}
    public void onClickExtras(View v) {}
    public void triggerPageRefresh() {}
    public void onBack() {}
    public void onRestrictionChanged(boolean restricted) {}
    public void onPlayerActivityRestart(){ }
    public void onPlayerActivityResumeBeforeSuper(){}
    public void onTransitionToOfflineMode() {}
    public void onTransitionToOnlineMode() {}
    public void onLanguageSelectionMenuComplete(VideoPlayer player, Intent results) {}
    public void onError(PlayerError error) {}
    public void onWatchDevicesChanged(ArrayList<WatchDevice> watchDevices) {}
    public void onFragmentClose(Fragment fragment, VideoPlayer player) {}
    public void onPlayerActivityCreate() {
    }
    /**
     * Returns an empty id unless a subclass supplies one.
     */
    public String getCastReceiverAppId() {
        return "";
    }
    public void onPlayerActivityDestroy() {}
}
