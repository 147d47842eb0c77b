/*
 * Reads a subscription's start date, end date, cancelled flag and content bundle from JSON into
 * fields exposed through getters, with no setters. The dates are kept as the strings received;
 * nothing here parses or compares them.
 */
package com.obratia.networking.data.v7;

import com.obratia.networking.Utility;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SubscriptionV7 is the class that parses the subscription data
 */
public class SubscriptionV7 implements Serializable
{
	private static final String START_DATE_KEY = "startDate";	
	private static final String END_DATE_KEY = "endDate";	
	private static final String IS_CANCELLED_KEY = "isCancelled";	
	private static final String CONTENT_BUNDLE_KEY = "contentBundle";	

	private static final long serialVersionUID = 1100342710361577096L;

	private String mStartDate;
	private String mEndDate;
	private boolean mIsCancelled;
	private String mContentBundle;

	/**
	 * optBoolean never throws JSONException, so the declared exception could only come from the
	 * utility parser calls.
	 */
	public SubscriptionV7(JSONObject jsonSubscriptionObject)
			throws JSONException
	{
		mStartDate = Utility.parseJSONString(jsonSubscriptionObject, START_DATE_KEY);
		mEndDate = Utility.parseJSONString(jsonSubscriptionObject, END_DATE_KEY);
		// optBoolean returns false when the key is missing or not a boolean, so an absent flag
		// reads as not cancelled.
		mIsCancelled = jsonSubscriptionObject.optBoolean(IS_CANCELLED_KEY);	
		mContentBundle = Utility.parseJSONString(jsonSubscriptionObject, CONTENT_BUNDLE_KEY);
	}

	public String getStartDate()
	{
		return mStartDate;
	}

	public String getEndDate()
	{
		return mEndDate;
	}
	
	public boolean getIsCancelled()
	{
		return mIsCancelled;
	}
	
	public String getContentBundle()
	{
		return mContentBundle;
	}

}
