/*
 * Wraps a cached value with a sync state and a 30-day expiry that restarts on every setValue.
 * Until setValue is called, expireTime is 0, which counts as expired.
 */
package com.obratia.core.data;

public class CachedPreference<T> {

    public enum SyncState {UNSET, SYNCED, IN_PROGRESS, FAILURE}

    private T mValue;
    private CachedPreference.SyncState mSyncState;
    long expireTime;
    long expiredIntervalTime = 1000L * 60 * 60 * 24 * 30; //30 days in millis

    public CachedPreference(T value) {
        this.mValue = value;
        this.mSyncState = CachedPreference.SyncState.UNSET;
    }

    public void setSyncState(CachedPreference.SyncState state) {
        this.mSyncState = state;
    }

    public boolean isSyncing() {
        return this.mSyncState == CachedPreference.SyncState.IN_PROGRESS;
    }

    public boolean isExpired() {
        return (expireTime == 0 || (System.currentTimeMillis() > expireTime));
    }

    public boolean isCacheValid() {
        // IN_PROGRESS is valid whatever the expiry. SYNCED is valid only before expireTime: a
        // value set at time t stays valid until t + 2,592,000,000 ms. UNSET and FAILURE are never
        // valid.
        return (isSyncing() || (mSyncState != CachedPreference.SyncState.FAILURE && mSyncState != CachedPreference.SyncState.UNSET) && !isExpired());
    }

    public T getValue() {
        return mValue;
    }

    public void setValue(T value) {
        this.mValue = value;
        expireTime = System.currentTimeMillis() + expiredIntervalTime;
    }
}
