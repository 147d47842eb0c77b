/*
 * Holds the player screen's overlay state as boolean flags and turns it into View visibility
 * values and subtitle padding for data binding. Most setters store a flag and call notifyChange,
 * so every bound expression re-reads its getter. The brightness seek bar's visibility combines
 * four of the flags. updateSubtitlePadding reads the control and zoom flags and has to be called
 * by the caller after they change, since no setter applies the padding itself.
 */
package com.obratia.bravialounge.viewmodels;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;

public class PlayerActivityViewModel extends BaseObservable {

    public static final int DEFAULT_BOTTOM_PADDING_DP = 3;
    public static final int EXPANDED_BOTTOM_PADDING_DP = 140;
    public static final int DEFAULT_ZOOMED_BOTTOM_PADDING_DP = 73;
    public static final int EXPANDED_ZOOMED_BOTTOM_PADDING_DP = 192;
    /**
     * Most getters turn these flags into View.VISIBLE or View.GONE instead of exposing the
     * booleans directly.
     */
    boolean mDebugInfoVisible = false;
    boolean mPlayerLoadingVisible = false;
    boolean mPlayerControlVisible = false;
    boolean mPlayerBrightnessSeekBarVisible = false;
    boolean mPlaybackZoomed = false;
    boolean mDebugInfoCloseButtonVisible = false;

    public void setDebugInfoVisible(boolean isVisible) {
        mDebugInfoVisible = isVisible;
        notifyChange();
    }

    @Bindable
    public int getDebugInfoVisible() {
        return mDebugInfoVisible ? View.VISIBLE : View.GONE;
    }

    public void setPlayerLoadingVisible(boolean isVisible) {
        mPlayerLoadingVisible = isVisible;
        notifyChange();
    }

    @Bindable
    public int getPlayerLoadingVisible() {
        return mPlayerLoadingVisible ? View.VISIBLE : View.GONE;
    }

    public boolean getPlaybackZoomed() {
        return mPlaybackZoomed;
    }

    /**
     * Only stores the flag and sends no change notification, so the bound button shows the new
     * value once some other setter calls notifyChange.
     */
    public void setDebugStatsCloseButtonVisible(boolean isVisible) {
        mDebugInfoCloseButtonVisible = isVisible;
    }

    @Bindable
    public int getDebugInfoCloseButtonVisible() {
        return mDebugInfoCloseButtonVisible ? View.VISIBLE : View.GONE;
    }

    /**
     * Flips the zoom flag without notifying, so the subtitle padding changes only on the next
     * updateSubtitlePadding call.
     */
    public void togglePlaybackZoomed() {
        mPlaybackZoomed = !mPlaybackZoomed;
    }

    /**
     * @param isVisible Used to determine subtitle bottom padding
     */
    public void setPlayerControlVisible(boolean isVisible) {
        mPlayerControlVisible = isVisible;
        notifyChange();
    }

    public int getPlayerBrightnessSeekBarVisibility() {
        // Shown only when the bar is requested and the controls are up while neither the debug
        // info nor the loader is showing; any one of these conditions failing hides it.
        if (mPlayerBrightnessSeekBarVisible && mPlayerControlVisible && !mDebugInfoVisible && !mPlayerLoadingVisible) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public void setPlayerBrightnessSeekBarVisible(boolean isVisible) {
        mPlayerBrightnessSeekBarVisible = isVisible;
        notifyChange();
    }

    public void updateSubtitlePadding(Context context, PlayerView playerView) {
        // The four branches below cover every combination of controls and zoom, so this 0 is
        // always replaced.
        int bottomPadding = 0;
        if (!mPlayerControlVisible && !mPlaybackZoomed) {
            bottomPadding = Utility.convertDpToPx(context, DEFAULT_BOTTOM_PADDING_DP);
        } else if (mPlayerControlVisible && !mPlaybackZoomed) {
            bottomPadding = Utility.convertDpToPx(context, EXPANDED_BOTTOM_PADDING_DP);

            // When the flavour string resource reads Xperia, shown controls do not raise the
            // subtitles: with controls on and no zoom this gives 3 dp instead of 140 dp.
            if(context.getString(R.string.product_flavor_xperia).equals("Xperia")){
                bottomPadding = Utility.convertDpToPx(context, DEFAULT_BOTTOM_PADDING_DP);
            }
        } else if (!mPlayerControlVisible && mPlaybackZoomed) {
            bottomPadding = Utility.convertDpToPx(context, DEFAULT_ZOOMED_BOTTOM_PADDING_DP);
        } else if (mPlayerControlVisible && mPlaybackZoomed) {
            bottomPadding = Utility.convertDpToPx(context, EXPANDED_ZOOMED_BOTTOM_PADDING_DP);

            // The same flavour rule for zoomed playback gives 73 dp instead of 192 dp.
            if(context.getString(R.string.product_flavor_xperia).equals("Xperia")){
                bottomPadding = Utility.convertDpToPx(context, DEFAULT_ZOOMED_BOTTOM_PADDING_DP);
            }
        }

        // Only the bottom edge gets padding, and left, top and right are set to 0.
        playerView.getSubtitleView().setPadding(0, 0, 0, bottomPadding);
    }
}
