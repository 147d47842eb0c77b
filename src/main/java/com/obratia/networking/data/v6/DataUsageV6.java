/*
 * Reads a data usage entry from JSON: a long total and an int type code, which DataUsage maps to
 * an enum.
 */
package com.obratia.networking.data.v6;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUsageV6 {
    public static String DATA_USAGE = "dataUsage";
    public static String TOTAL = "total";
    public static String TYPE = "type";
    private int mDataUsageType;
    private long mDataUsage;

    public DataUsageV6(final JSONObject dataUsage) throws JSONException
    {
        // Both keys are required, and a missing or non-numeric value throws JSONException.
        mDataUsage = dataUsage.getLong(TOTAL);
        mDataUsageType = dataUsage.getInt(TYPE);
    }

    public int getDataUsageType() {
        return mDataUsageType;
    }

    public long getDataUsage() {
       return mDataUsage;
    }
}
