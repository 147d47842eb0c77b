package com.obratia.core.data;

import com.obratia.networking.data.v7.SubscriptionV7;

/**
 * Business layer Subscription class that represents subscription information of the currently
 * logged in user.
 */

public class Subscription {

    private String  mStartDate;
    private String  mEndDate;
    private boolean mIsCancelled;
    private String  mContentBundle;

    /**
     * Initializes a new instance of the {@link Subscription} class. Copies subscription data from the network layer
     * into the subscriptionData object.
     *
     * @param subscriptionData the subscription of type {@link SubscriptionV7}.
     */
    public Subscription(SubscriptionV7 subscriptionData) {
        // Fields are copied once; a null subscriptionData throws NullPointerException here.
        mStartDate = subscriptionData.getStartDate();
        mEndDate = subscriptionData.getEndDate();
        // The result is stored as a primitive boolean, so a null Boolean from the source would
        // throw on unboxing.
        mIsCancelled = subscriptionData.getIsCancelled();
        mContentBundle = subscriptionData.getContentBundle();
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public boolean getIsCancelled() {
        return mIsCancelled;
    }

    public String getContentBundle() {
        return mContentBundle;
    }
}
