/*
 * Holds a subscription's start date, end date and numeric status, read from JSON into fields that
 * only the constructor sets. Dates stay as the strings sent; nothing here parses them.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Subscription implements Serializable {


    private static final String START_DATE_KEY = "startDate";
    private static final String END_DATE_KEY = "endDate";
    private static final String STATUS_KEY = "status";
    private static final long serialVersionUID = -4406921162261051196L;
    private String mStartDate;
    private String mEndDate;
    private int mStatus;

    /**
     * All three keys are required; the first missing one throws JSONException, and status must be
     * convertible to an int.
     */
    public Subscription(JSONObject jSubscription) throws JSONException {
        mStartDate = jSubscription.getString(START_DATE_KEY);
        mEndDate = jSubscription.getString(END_DATE_KEY);
        mStatus = jSubscription.getInt(STATUS_KEY);
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public int getStatus() {
        return mStatus;
    }

}
