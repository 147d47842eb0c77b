/*
 * Keeps the current RemoteConfig and runs a background thread that asks the session manager for a
 * fresh config at the config's polling interval. The polling Runnable serves as the lock: it
 * sleeps, starts a request through fetchRemoteConfig, then waits until the request callback
 * notifies it on success or failure. startRemoteConfigPolling and stopRemoteConfigPolling toggle a
 * shared flag that the loop checks once per cycle.
 */
package com.obratia.core;

import com.obratia.core.data.RemoteConfig;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.networking.Logger;

/**
 * The type Remote config manager.
 */
public class RemoteConfigManager {

    private RemoteConfig mRemoteConfig;
    private EETSessionManager mSessionManager;
    private final String TAG = RemoteConfigManager.class.getSimpleName();
    private Thread mRemoteConfigPollingThread;
    /**
     * Read by the polling loop before each cycle; clearing it ends the thread only after the cycle
     * in progress finishes its wait.
     */
    private boolean mIsPolling = false;
    private String mRemoteConfigPollingThreadName = "RemoteConfigPollingThread";

    /**
     * Instantiates a new Remote config manager.
     *
     * @param config         the config
     * @param sessionManager the session manager
     */
    public RemoteConfigManager(RemoteConfig config, EETSessionManager sessionManager) {
        mRemoteConfig = config;
        mSessionManager = sessionManager;
    }

    /**
     * Gets remote config.
     *
     * @return the remote config
     */
    public RemoteConfig getRemoteConfig() {
        return mRemoteConfig;
    }

    /**
     * Sets remote config.
     *
     * @param remoteConfig the remote config
     */
    public void setRemoteConfig(RemoteConfig remoteConfig) {
        // A null argument leaves the existing config in place, so getRemoteConfig keeps returning
        // the last non-null value.
        if(remoteConfig == null) return;
        mRemoteConfig = remoteConfig;
    }

    private synchronized void fetchRemoteConfig(final Runnable remoteConfigPolling) {
        if(mSessionManager != null) {
            mSessionManager.requestRemoteConfig(new SessionManager.ContentResponse<RemoteConfig>() {
                @Override
                public void onUpdate(RemoteConfig content, SessionManager.RequestType type) {

                }

                @Override
                public void onSuccess(RemoteConfig content, SessionManager.RequestType type) {
                    // Notifying on the Runnable wakes the polling thread blocked in wait(); the
                    // failure path does the same, so one failed request does not stall the loop.
                    synchronized (remoteConfigPolling) {
                        remoteConfigPolling.notify();
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType error, String errorDescription, int errorCode, Exception exception, SessionManager.RequestType type) {
                    Logger.protectedLog(RemoteConfig.TAG, "Remote Config error");
                    synchronized (remoteConfigPolling) {
                        remoteConfigPolling.notify();
                    }
                }
            });
        }
    }

    /**
     * Runnable to fire remote config call
     */
    Runnable remoteConfigPolling = new Runnable() {
        @Override
        public void run() {
            // The loop holds this monitor throughout; wait() releases it, which is what lets the
            // callback enter its synchronized block and notify.
            synchronized (this) {
                long timeSpent = 0;
                while (mIsPolling) {
                    try {
                        if(mRemoteConfig != null) {
                            // The last request's duration is subtracted from the interval, e.g. a
                            // 60 second interval and a request that took 2000 ms give a 58000 ms
                            // sleep; with no config there is no sleep.
                            long waitingTime = mRemoteConfig.getConfigPollingIntervalSeconds() * 1000L - timeSpent;
                            if (waitingTime > 0) {
                                Thread.sleep(waitingTime);
                            }
                        }

                        fetchRemoteConfig(this);
                        Logger.protectedLog(TAG, "Remote config heartbeat");
                        long startTime = System.currentTimeMillis();
                        synchronized (this) {
                            wait();
                        }
                        timeSpent = System.currentTimeMillis() - startTime;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Start remote config polling
     */
    public void startRemoteConfigPolling() {
        mIsPolling = true;
        // A new thread is created only when none is alive, so repeated calls do not start parallel
        // pollers; a thread that is still alive keeps looping because the flag is set first.
        if(mRemoteConfigPollingThread == null || !mRemoteConfigPollingThread.isAlive()) {
            mRemoteConfigPollingThread = new Thread(remoteConfigPolling, mRemoteConfigPollingThreadName);
            mRemoteConfigPollingThread.start();
        }
    }

    /**
     * Stop remote config polling
     */
    public void stopRemoteConfigPolling () {
        mIsPolling = false;
    }
}
