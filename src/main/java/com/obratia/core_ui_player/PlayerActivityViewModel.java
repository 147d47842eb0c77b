/*
 * Holds five boolean display flags for the player screen and hands them to data binding as
 * View.VISIBLE or View.GONE. Each setter stores its flag and then notifies observers. Some notify
 * one property. Others call notifyChange so that every binding reads its getter again. That
 * matters for the brightness bar, whose getter is not @Bindable and combines four of the flags.
 */
package com.obratia.core_ui_player;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Display flags of the player screen, turned into View visibility constants for its binding.
 */
public class PlayerActivityViewModel extends BaseObservable {

    /**
     * All flags start false, so every getter reports GONE until a setter runs.
     */
    boolean mDebugInfoVisible = false;
    boolean mPlayerLoadingVisible = false;
    boolean mPlayerControlVisible = false;
    boolean mPlayerBrightnessSeekBarVisible = false;
    boolean mDebugInfoCloseButtonVisible = false;

    public void setDebugInfoVisible(boolean isVisible) {
        mDebugInfoVisible = isVisible;
        // Every binding, because the brightness bar visibility also depends on this flag.
        notifyChange();
    }

    @Bindable
    public int getDebugInfoVisible() {
        return mDebugInfoVisible ? View.VISIBLE : View.GONE;
    }

    public void setPlayerLoadingVisible(boolean isVisible) {
        mPlayerLoadingVisible = isVisible;
        notifyPropertyChanged(BR.playerLoadingVisible);
    }

    @Bindable
    public int getPlayerLoadingVisible() {
        return mPlayerLoadingVisible ? View.VISIBLE : View.GONE;
    }

    public void setDebugStatsCloseButtonVisible(boolean isVisible) {
        mDebugInfoCloseButtonVisible = isVisible;
        notifyPropertyChanged(BR.debugInfoCloseButtonVisible);
    }

    @Bindable
    public int getDebugInfoCloseButtonVisible() {
        return mDebugInfoCloseButtonVisible ? View.VISIBLE : View.GONE;
    }

    public void setPlayerControlVisible(boolean isVisible) {
        mPlayerControlVisible = isVisible;
        // A full refresh is needed here because the brightness bar getter reads this flag and has
        // no property of its own to notify.
        notifyChange();
    }

    public int getPlayerBrightnessSeekBarVisibility() {
        // The bar is shown only when it is enabled, the controls are showing, and neither the
        // debug info nor the loading indicator is. For example, enabled with controls showing but
        // loading gives GONE.
        if (mPlayerBrightnessSeekBarVisible && mPlayerControlVisible && !mDebugInfoVisible && !mPlayerLoadingVisible) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public void setPlayerBrightnessSeekBarVisible(boolean isVisible) {
        mPlayerBrightnessSeekBarVisible = isVisible;
        // Notifies every binding, since the bar's visibility is computed from this flag together
        // with three others.
        notifyChange();
    }
}
