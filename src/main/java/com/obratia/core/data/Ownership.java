/*
 * Wraps one ownership record taken from an OwnershipV6 and picks a primary one from a list.
 * convertArray maps a list of OwnershipV6 into Ownership objects one by one. getPrimaryOwnership
 * then scans such a list for the owned entry with the smallest transaction type.
 */
package com.obratia.core.data;

import com.obratia.networking.data.v6.OwnershipV6;

import java.util.ArrayList;
import java.util.List;

public class Ownership {
    /**
     * Only the product id is set here; every other field keeps its Java default, so getOwned() is
     * false and the numeric fields are 0 until the setters run.
     */
    public Ownership(int parentProductId) {
        mParentProductId = parentProductId;
    }

    public Ownership(OwnershipV6 ownershipV6) {
        mParentProductId = ownershipV6.getParentProductId();
        mTransactionType = ownershipV6.getTransactionType();
        mOwned = ownershipV6.getOwned();
        mHighestQuality = ownershipV6.getHighestQuality();
        mCountryId= ownershipV6.getCountryId();
        mResponseCode = ownershipV6.getResponseCode();
    }

    /**
     * Builds a new list in the same order, with one Ownership per input element; an empty input
     * gives an empty list and a null input throws NullPointerException from the loop.
     */
    public static ArrayList<Ownership> convertArray(ArrayList<OwnershipV6> ownershipV6Array) {
        ArrayList<Ownership> ownershipArray = new ArrayList<>();

        for ( OwnershipV6 ownershipV6 : ownershipV6Array ) {
            ownershipArray.add(new Ownership(ownershipV6));
        }

        return ownershipArray;
    }

    private int mParentProductId;
    private int mTransactionType;
    private boolean mOwned;
    private int mHighestQuality;
    private int mCountryId;
    private int mResponseCode;

    public int getParentProductId() {
        return mParentProductId;
    }

    public void setParentProductId(int id) {
        mParentProductId = id;
    }

    public int getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(int type) {
        mTransactionType = type;
    }

    public boolean getOwned() {
        return mOwned;
    }

    public void setOwned(boolean owned) {
        mOwned = owned;
    }

    public int getHighestQuality() {
        return mHighestQuality;
    }

    public void setHighestQuality(int quality) {
        mHighestQuality = quality;
    }

    public int getCountryId() {
        return mCountryId;
    }

    public void setCountryId(int id) {
        mCountryId = id;
    }

    public int mResponseCode() {
        return mResponseCode;
    }

    // Returns the primary ownership from a list of ownerships with the following logic:
    // Returns the ownership with the lowest TransactionType value. If tie, returns the first entry with that value.
    // Returns null if no owned ownerships are found.
    public static Ownership getPrimaryOwnership(List<Ownership> ownershipList) {
        Ownership primaryOwnership = null;

        // Example: entries with types 3 (owned), 1 (not owned) and 2 (owned) give the type 2
        // entry, because the unowned one is never compared; an empty list returns null.
        for (Ownership ownership : ownershipList) {
            if (ownership.getOwned() && (primaryOwnership == null || ownership.getTransactionType() < primaryOwnership.getTransactionType())) {
                primaryOwnership = ownership;
            }
        }

        return primaryOwnership;
    }
}
