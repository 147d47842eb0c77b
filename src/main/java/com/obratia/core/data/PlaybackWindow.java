/*
 * Holds the viewing limits of one owned product, copied field by field from a PlaybackWindowV6:
 * expiry days and hours, remaining hours and minutes, first play and expiry timestamps, and
 * remaining watches. convertArray turns a response list into these objects. hasTimeRemaining reads
 * only the remaining hours and minutes.
 */
package com.obratia.core.data;

import com.obratia.networking.data.v6.PlaybackWindowV6;

import java.util.ArrayList;

public class PlaybackWindow {
    private int mOwnershipExpiryDays;
    private int mOwnershipExpiryHoursAfterFirstStart;
    private int mOwnershipExpiryHoursRemaining;
    private int mOwnershipExpiryMinutesRemaining;
    /**
     * First play and expiry are kept as the strings received; nothing here parses them.
     */
    private String mFirstPlayed;
    private String mUtcExpiryDate;
    private int mWatchesRemaining;
    private int mParentProductId;
    private int mTransactionType;


    public PlaybackWindow(PlaybackWindowV6 playbackWindowV6) {
        mOwnershipExpiryDays = playbackWindowV6.getOwnershipExpiryDays();
        mOwnershipExpiryHoursAfterFirstStart = playbackWindowV6.getOwnershipExpiryHoursAfterFirstStart();
        mOwnershipExpiryHoursRemaining = playbackWindowV6.getOwnershipExpiryHoursRemaining();
        mOwnershipExpiryMinutesRemaining = playbackWindowV6.getOwnershipExpiryMinutesRemaining();
        mFirstPlayed = playbackWindowV6.getFirstPlayed();
        mUtcExpiryDate = playbackWindowV6.getUtcExpiryDate();
        mWatchesRemaining = playbackWindowV6.getWatchesRemaining();
        mParentProductId = playbackWindowV6.getParentProductId();
        mTransactionType = playbackWindowV6.getTransactionType();
    }

    /**
     * Returns a new list in input order, with one PlaybackWindow per element; a null list throws
     * NullPointerException.
     */
    public static ArrayList<PlaybackWindow> convertArray(ArrayList<PlaybackWindowV6> playbackWindowV6Array) {
        ArrayList<PlaybackWindow> playbackWindowArray = new ArrayList<>();

        for ( PlaybackWindowV6 playbackWindowV6 : playbackWindowV6Array ) {
            playbackWindowArray.add(new PlaybackWindow(playbackWindowV6));
        }

        return playbackWindowArray;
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

    /**
     * True when remaining hours are above zero or remaining minutes are zero or more. For example,
     * 0 hours and 15 minutes gives true, while 0 hours and -1 minutes gives false.
     */
    public boolean hasTimeRemaining() {
        return getOwnershipExpiryHoursRemaining() > 0 || getOwnershipExpiryMinutesRemaining() >= 0;
    }
}
