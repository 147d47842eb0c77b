package com.obratia.core.data;

import com.obratia.networking.requests.v6.VersionCheckRequestV6;
import com.obratia.networking.requests.v7.VersionCheckRequestV7;

/**
 * Business layer VersionCheckContent class that holds the result of the
 * Version Check request.
 */

public class VersionCheckContent {

    private int mAppVersion;
    protected boolean mIsNewVersionAvailable;
    protected boolean mIsNewVersionRequired;
    private int mOSVersion;
    private boolean mShouldClearCache;

    /**
     * With no arguments every field stays at its default: status 0 and all flags false.
     */
    public VersionCheckContent() {}

    /**
     * Initializes a new instance of the {@link VersionCheckContent} class. It holds the result
     * of the version check.
     *
     * @param response the version check result of type {@link VersionCheckRequestV6.Response}
     */
    public VersionCheckContent(VersionCheckRequestV6.Response response) {
        // The app version must be set before the two flags below because both are derived from it.
        setAppVersion(response.getAppVersion());
        setOSVersionStatus(response.getOSVersionStatus());
        setShouldClearCache(response.getClearCache());
        // The server status is a code, not a version number: 2 means an update is available and 3
        // means it is available and required. Status 1 or lower sets neither flag.
        setNewVersionAvailable(mAppVersion > 1);
        setNewVersionRequired(mAppVersion == 3);
    }

    /**
     * Initializes a new instance of the {@link VersionCheckContent} class. It holds the result
     * of the version check.
     *
     * @param response the version check result of type {@link VersionCheckRequestV7.Response}
     */
    public VersionCheckContent(VersionCheckRequestV7.Response response) {
        // Same derivation as the V6 constructor, so both response versions give the same flags for
        // the same status.
        setAppVersion(response.getAppVersion());
        setOSVersionStatus(response.getOSVersionStatus());
        setShouldClearCache(response.getClearCache());
        setNewVersionAvailable(mAppVersion > 1);
        setNewVersionRequired(mAppVersion == 3);
    }

    /**
     * Returns the app version status of the version check.
     *
     * @return the app version status.
     */
    public int getAppVersion() {
        return mAppVersion;
    }

    /**
     * Sets the app version status.
     *
     * @param appVersion the app version status that was fetched from the version check.
     */
    public void setAppVersion(int appVersion) {
        mAppVersion = appVersion;
    }

    /**
     * Checks whether the new app version is available or not.
     *
     * @return true if the new app version is available, otherwise false.
     */
    public boolean isNewVersionAvailable() {
        return mIsNewVersionAvailable;
    }

    /**
     * Case the new app version is available.
     *
     * @param isNewVersionAvailable true if a new app version is available otherwise false.
     */
    public void setNewVersionAvailable(boolean isNewVersionAvailable) {
        mIsNewVersionAvailable = isNewVersionAvailable;
    }

    /**
     * Checks whether the new app version is required or not.
     *
     * @return true if the new app version is required, otherwise false.
     */
    public boolean isNewVersionRequired() { return mIsNewVersionRequired; }

    /**
     * Case the new app version is required.
     *
     * @param isNewVersionRequired true if a new app version is required otherwise false.
     */
    public void setNewVersionRequired(boolean isNewVersionRequired) {
        this.mIsNewVersionRequired = isNewVersionRequired;
    }

    /**
     * Returns the status of the OS version that was fetched from the version check.
     *
     * @return a number that represents the status of the OS version.
     */
    public int getOSVersionStatus() { return mOSVersion; }

    /**
     * Sets the OS version status that was fetched from the version check.
     *
     * @param osVersion a number that represents the OS version status.
     */
    public void setOSVersionStatus(int osVersion) { mOSVersion = osVersion; }

    /**
     * Returns whether the cache should be cleared or not. This is based on the version check dependent
     * app wide configuration given by the server to the client.
     *
     * @return true to clear the cache otherwise false.
     */
    public boolean shouldClearCache() { return mShouldClearCache; }

    /**
     * Sets whether the cache should be cleared or not.
     *
     * @param shouldClearCache whether the cache should be cleared or not.
     */
    public void setShouldClearCache(boolean shouldClearCache) { mShouldClearCache = shouldClearCache; }
}
