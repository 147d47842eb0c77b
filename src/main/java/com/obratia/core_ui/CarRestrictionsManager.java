package com.obratia.core_ui;

import android.app.Activity;

import com.obratia.core_ui.listeners.RestrictionsChangedListener;

/**
 * Tracks whether driving restrictions are in force for the activity in front, and tells its
 * listener when they change. A host that runs in a car supplies one through the HostBridge; on
 * other devices there is none.
 */
public class CarRestrictionsManager {

    private Activity mActivity;
    private RestrictionsChangedListener mListener;
    /**
     * Starts false, so a new manager reports no restrictions.
     */
    private boolean mRestricted;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * One listener only: a new one replaces the previous one.
     */
    public void setOnRestrictionsChangedListener(RestrictionsChangedListener listener) {
        mListener = listener;
    }

    public boolean isRestricted() {
        return mRestricted;
    }
}
