package com.obratia.core_ui.data;

import android.graphics.drawable.Drawable;

public class DynamicMenuConfig {


    private Drawable mNavIcon; // Optional icon for the nav item.
    private Runnable mOnClick; // Optional OnClick callback.
    /**
     * MIN_VALUE marks that no progress is set, which keeps 0 available as a real percentage.
     */
    private int mProgressPercent = Integer.MIN_VALUE; // Integer.MIN_VALUE when no progress is set.
    private boolean mProgressPaused;  //Flag which indicates if the progress is paused or not

    /**
     * Every field starts unset: null icon, null callback, no progress, not paused.
     */
    public DynamicMenuConfig() {

    }

    public Drawable getNavIcon() {
        return mNavIcon;
    }

    public void setNavIcon(Drawable navIcon) {
        mNavIcon = navIcon;
    }

    public Runnable getOnClick() {
        return mOnClick;
    }

    public void setOnClick(Runnable onClick) {
        mOnClick = onClick;
    }

    public int getProgressPercent() {
        return mProgressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        mProgressPercent = progressPercent;
    }

    public boolean getProgressPaused(){
        return mProgressPaused;
    }

    public void setProgressPaused(boolean isPaused){
        mProgressPaused = isPaused;
    }
}
