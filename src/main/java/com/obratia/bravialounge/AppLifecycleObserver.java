/*
 * Tracks whether the app has gone to the background: the process lifecycle's onStop sets a flag,
 * and callers read it or reset it through the setter.
 */
package com.obratia.bravialounge;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class AppLifecycleObserver implements DefaultLifecycleObserver {
    private boolean mAppBackgrounded = false;

    public void setAppBackgrounded(boolean appBackgrounded) {
        mAppBackgrounded = appBackgrounded;
    }

    public boolean isAppBackgrounded() {
        return mAppBackgrounded;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        mAppBackgrounded = true;
    }
}
