/*
 * Copies one playback-window JSON object into nine read-only fields: four expiry counters, two
 * timestamp strings, a remaining-watch count, a parent product id and a transaction type. The
 * constructor is the only place the fields are set, and the getters return them unchanged, so an
 * instance keeps the values it was built from. Integer keys that are missing or not numeric become
 * Integer.MIN_VALUE rather than zero.
 */
package com.obratia.networking.data.v6;

import static com.obratia.networking.Utility.parseJSONString;

import java.io.Serializable;

import org.json.JSONObject;

public class PlaybackWindowV6 implements Serializable {
    /**
     * JSON key names read by the constructor; they are public so other code can build or inspect
     * the same JSON with matching names.
     */
    static public String OWNERSHIP_EXPIRY_DAYS_KEY = "ownershipExpiryDays";
    static public String OWNERSHIP_EXPIRY_HOURS_AFTER_FIRST_START_KEY = "ownershipExpiryHoursAfterFirstStart";
    static public String OWNERSHIP_EXPIRY_HOURS_REMAINING_KEY = "ownershipExpiryHoursRemaining";
    static public String OWNERSHIP_EXPIRY_MINUTES_REMAINING_KEY = "ownershipExpiryMinutesRemaining";
    static public String FIRST_PLAYED_KEY = "firstPlayed";
    static public String UTC_EXPIRY_DATE_KEY = "utcExpiryDate";
    static public String WATCHES_REMAINING_KEY = "watchesRemaining";
    static public String PARENT_PRODUCT_ID_KEY = "parentProductId";
    static public String TRANSACTION_TYPE_KEY = "transactionType";

    /**
     * Fixed serialization id; it must stay the same for instances serialized earlier to
     * deserialize into this class.
     */
    private static final long serialVersionUID = -6764325663942991076L;

    private int mOwnershipExpiryDays;
    private int mOwnershipExpiryHoursAfterFirstStart;
    private int mOwnershipExpiryHoursRemaining;
    private int mOwnershipExpiryMinutesRemaining;
    private String mFirstPlayed;
    private String mUtcExpiryDate;
    private int mWatchesRemaining;
    private int mParentProductId;
    private int mTransactionType;

    public PlaybackWindowV6(JSONObject jPlaybackWindow) {
        // Integer.MIN_VALUE is the default so a missing key can be told apart from a real zero; a
        // window without "ownershipExpiryDays" yields -2147483648, which any caller doing
        // arithmetic must check for first.
        this.mOwnershipExpiryDays = jPlaybackWindow.optInt(OWNERSHIP_EXPIRY_DAYS_KEY, Integer.MIN_VALUE);
        this.mOwnershipExpiryHoursAfterFirstStart = jPlaybackWindow.optInt(OWNERSHIP_EXPIRY_HOURS_AFTER_FIRST_START_KEY, Integer.MIN_VALUE);
        this.mOwnershipExpiryHoursRemaining = jPlaybackWindow.optInt(OWNERSHIP_EXPIRY_HOURS_REMAINING_KEY, Integer.MIN_VALUE);
        this.mOwnershipExpiryMinutesRemaining = jPlaybackWindow.optInt(OWNERSHIP_EXPIRY_MINUTES_REMAINING_KEY, Integer.MIN_VALUE);
        // Both string fields go through the shared parseJSONString helper rather than optString,
        // so their value for a missing key is whatever that helper returns.
        this.mFirstPlayed = parseJSONString(jPlaybackWindow, FIRST_PLAYED_KEY);
        this.mUtcExpiryDate = parseJSONString(jPlaybackWindow, UTC_EXPIRY_DATE_KEY);
        // Same MIN_VALUE default as the expiry counters, so a JSON value of 0 watches stays
        // distinct from an absent count.
        this.mWatchesRemaining = jPlaybackWindow.optInt(WATCHES_REMAINING_KEY, Integer.MIN_VALUE);
        this.mParentProductId = jPlaybackWindow.optInt(PARENT_PRODUCT_ID_KEY, Integer.MIN_VALUE);
        this.mTransactionType = jPlaybackWindow.optInt(TRANSACTION_TYPE_KEY, Integer.MIN_VALUE);
    }

    public int getOwnershipExpiryDays() {
        return mOwnershipExpiryDays;
    }

    public int getOwnershipExpiryHoursAfterFirstStart() {
        return mOwnershipExpiryHoursAfterFirstStart;
    }

    public int getOwnershipExpiryHoursRemaining() {
        return mOwnershipExpiryHoursRemaining;
    }

    public int getOwnershipExpiryMinutesRemaining() {
        return mOwnershipExpiryMinutesRemaining;
    }

    public String getFirstPlayed() {
        return mFirstPlayed;
    }

    public String getUtcExpiryDate() {
        return mUtcExpiryDate;
    }

    public int getWatchesRemaining() {
        return mWatchesRemaining;
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public int getTransactionType() {
        return mTransactionType;
    }
}
