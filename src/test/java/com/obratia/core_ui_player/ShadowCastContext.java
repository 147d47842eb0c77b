package com.obratia.core_ui_player;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stands in for the Cast module of the device's Play services under Robolectric, where the served
 * Cast framework finds no module and throws: the Cast context of a device on which no Cast device
 * is around (no sessions, no state changes).
 */
@Implements(CastContext.class)
public class ShadowCastContext {
    /**
     * One instance is shared like the real singleton. It is never cleared, so it lives across
     * tests in the same class loader.
     */
    private static CastContext sInstance;

    @Implementation
    protected static CastContext getSharedInstance(Context context) {
        return getSharedInstance();
    }

    @Implementation
    protected static CastContext getSharedInstance() {
        if (sInstance == null) {
            // Shadow.newInstanceOf builds the object without running CastContext's constructor,
            // which would need Play services.
            sInstance = Shadow.newInstanceOf(CastContext.class);
        }
        return sInstance;
    }

    @Implementation
    protected int getCastState() {
        // It always reports no devices, so no state change ever follows.
        return CastState.NO_DEVICES_AVAILABLE;
    }

    @Implementation
    protected void addCastStateListener(CastStateListener listener) {
    }

    @Implementation
    protected void removeCastStateListener(CastStateListener listener) {
    }

    @Implementation
    protected SessionManager getSessionManager() {
        // A fresh session manager is made on every call. Its shadow keeps no listeners, so nothing
        // is lost.
        return Shadow.newInstanceOf(SessionManager.class);
    }

    /** The session manager of that context: no session starts. */
    @Implements(SessionManager.class)
    public static class ShadowCastSessionManager {
        @Implementation
        protected <T extends com.google.android.gms.cast.framework.Session> void addSessionManagerListener(
                com.google.android.gms.cast.framework.SessionManagerListener<T> listener, Class<T> sessionClass) {
        }

        @Implementation
        protected <T extends com.google.android.gms.cast.framework.Session> void removeSessionManagerListener(
                com.google.android.gms.cast.framework.SessionManagerListener<T> listener, Class<T> sessionClass) {
        }

        /**
         * It always returns null: no cast session is ever running.
         */
        @Implementation
        protected com.google.android.gms.cast.framework.CastSession getCurrentCastSession() {
            return null;
        }
    }
}
