/*
 * Fixed pair of flags, set at construction, telling whether the stream limit and the download
 * limit were reached.
 */
package com.obratia.core.data;

public class ConcurrencyLimitInfo {

    private boolean mIsStreamLimitReached;
    private boolean misDownloadLimitReached;

    public ConcurrencyLimitInfo(boolean isStreamLimitReached, boolean isDownloadLimitReached) {
        mIsStreamLimitReached = isStreamLimitReached;
        misDownloadLimitReached = isDownloadLimitReached;
    }

    public boolean isStreamLimitReached() {
        return mIsStreamLimitReached;
    }

    public boolean isDownloadLimitReached() {
        return misDownloadLimitReached;
    }
}
