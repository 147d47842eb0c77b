/*
 * Records, for one parent product, its stream progress, when it was last watched and whether it
 * came from cache. The textual last-watched time is turned into a Calendar at construction.
 */
package com.obratia.core.data;

import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.Progress;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ContentProgress implements Serializable {

    private static final long serialVersionUID = -9105414801605647224L;

    private int mParentProductId;
    private Long mStreamProgress;
    private Calendar mLastWatched = null;
    private boolean mRetrievedFromCache;

    public ContentProgress(Progress progress, boolean retrievedFromCache) {
        this.mParentProductId = progress.getParentProductId();
        this.mStreamProgress = progress.getStreamProgress();

        Calendar calendar = Calendar.getInstance();
        // The pattern has no zone, so the time is read in the device's default time zone; parse
        // also ignores any extra text after the seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            if (!Utility.isEmptyOrNull(progress.getLastWatched())) {
                calendar.setTime(formatter.parse(progress.getLastWatched()));
                mLastWatched = calendar;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mRetrievedFromCache = retrievedFromCache;
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public Long getStreamProgress() {
        return mStreamProgress;
    }

    public Calendar getLastWatched() {
        return mLastWatched;
    }

    public boolean getRetrievedFromCache() {
        return mRetrievedFromCache;
    }
}
