/*
 * Holds a mutable stream position for one parent product along with a last-watched string. Each of
 * the three constructors sets all fields through the public setters, so values from JSON, from
 * arguments or from defaults are stored the same way.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Progress implements Serializable{

    private static final String PARENT_PRODUCT_ID_KEY = "parentProductId";
    private static final String STREAM_PROGRESS_KEY = "streamProgress";
    private static final String LAST_WATCHED_KEY = "lastWatched";

    private static final long serialVersionUID = -16981212509305442L;

    private int mParentProductId;
    private long mStreamProgress;
    private String mLastWatched;

    /**
     * Empty progress: product 0, position 0 and an empty last-watched string.
     */
    public Progress(){
        setParentProductId(0);
        setStreamProgress(0);
        setLastWatched("");
    }

    public Progress(JSONObject jProgress) throws JSONException {
        // A missing "parentProductId" becomes -1 here, which differs from the 0 used by the
        // no-argument constructor.
        setParentProductId(jProgress.optInt(PARENT_PRODUCT_ID_KEY, -1));
        setStreamProgress(jProgress.optLong(STREAM_PROGRESS_KEY, 0));
        // optString without a fallback returns an empty string for a missing key, so the
        // last-watched value is never null when built from JSON.
        setLastWatched(jProgress.optString(LAST_WATCHED_KEY));
    }

    /**
     * streamProgress is a boxed Long that is unboxed when passed to setStreamProgress, so it must
     * not be null.
     */
    public Progress(int parentProductId, Long streamProgress, String lastWatched) {
        setParentProductId(parentProductId);
        setStreamProgress(streamProgress);
        setLastWatched(lastWatched);
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public void setParentProductId(int mParentProductId) {
        this.mParentProductId = mParentProductId;
    }

    public long getStreamProgress() {
        return mStreamProgress;
    }

    public void setStreamProgress(long mStreamProgress) {
        this.mStreamProgress = mStreamProgress;
    }

    public String getLastWatched() {
        return mLastWatched;
    }

    public void setLastWatched(String mLastWatched) {
        this.mLastWatched = mLastWatched;
    }
}
