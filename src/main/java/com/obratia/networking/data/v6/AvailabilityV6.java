/*
 * Builds an availability record from a JSON object or from a request response, reading the product
 * id, transaction types, video profiles, a redeemable flag and a release type. The response
 * constructor first runs the JSON constructor on the response body. It then may replace the season
 * parent id list, so that list is only filled on that path. Getters return the live lists, so a
 * caller that changes them changes this object.
 */
package com.obratia.networking.data.v6;

import com.obratia.networking.Utility;
import com.obratia.networking.requests.v7.AvailabilityRequestV7;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AvailabilityV6 implements Serializable
{
	private static final long serialVersionUID = 2261326865850387379L;
	
	private int mParentProductId;
	private ArrayList<Integer> mTransactionTypes = new ArrayList<>();
	private ArrayList<String> mVideoProfiles = new ArrayList<>();
	private ReleaseType mReleaseType = ReleaseType.STANDARD;
	
	public enum ReleaseType
	{
		STANDARD(0),
		EARLY_ACCESS(1),
		PREMIUM(2),
		EARLY_ACCESS_PREMIUM(3),
		DEFAULT_VALUE(STANDARD.getValue()),
		MIN_VALUE(STANDARD.getValue()),
		MAX_VALUE(EARLY_ACCESS_PREMIUM.getValue());
		
		private final int mValue;
		
		ReleaseType(int value)
		{
			mValue = value;
		}
		
		public int getValue()
		{
			return mValue;
		}
	}
	
	public static final boolean IS_REDEEMABLE_DEFAULT_VALUE = true;
	/**
	 * Both constructors overwrite this, and a missing isRedeemable key stores false.
	 */
	private boolean mIsRedeemable = true;

	/**
	 * Stays empty unless the response constructor receives a non-null list.
	 */
	private ArrayList<Integer> mSeasonParentProductIds = new ArrayList<>();
	
	public AvailabilityV6(JSONObject json)
	{
		mTransactionTypes.clear();
		mVideoProfiles.clear();
		mParentProductId = json.optInt("id");
		Utility.retrieveItems(json.optJSONArray("transactionTypes"), (array, index) -> mTransactionTypes.add(array.optInt(index)));
		Utility.retrieveItems(json.optJSONArray("videoProfiles"), (array, index) -> mVideoProfiles.add(array.optString(index)));
		mIsRedeemable = json.optBoolean("isRedeemable", false);

		// The index lookup below works because the first four constants are declared in the order
		// of their values, so ordinal equals value for 0 to 3. For example, 2 gives values()[2],
		// which is PREMIUM. Anything outside 0 to 3, such as 7 or -1, stores the DEFAULT_VALUE
		// constant, whose value is 0.
		final int releaseTypeIndex = json.optInt("releaseType", ReleaseType.DEFAULT_VALUE.getValue());
		if (releaseTypeIndex >= ReleaseType.MIN_VALUE.getValue() && releaseTypeIndex <= ReleaseType.MAX_VALUE.getValue()) { //check if value is in valid bounds
			mReleaseType = ReleaseType.values()[releaseTypeIndex];
		} else {
			mReleaseType = ReleaseType.DEFAULT_VALUE;
		}
	}
	
	public AvailabilityV6(AvailabilityRequestV7.Response response)
	{
		this(response.getBody());
		if (response.getSeasonParentProductIds() != null) {
			mSeasonParentProductIds = response.getSeasonParentProductIds();
		}
	}

	public int getParentProductId() {
		return mParentProductId;
	}

	public void setParentProductId(int parentProductId) {
		this.mParentProductId = parentProductId;
	}

	public List<Integer> getTransactionTypes() {
		return mTransactionTypes;
	}

	/**
	 * The list must be an ArrayList or the cast throws ClassCastException, and it is stored rather
	 * than copied.
	 */
	public void setTransactionTypes(List<Integer> transactionTypes) {
		this.mTransactionTypes = (ArrayList<Integer>)transactionTypes;
	}

	public List<String> getVideoProfiles() {
		return mVideoProfiles;
	}

	public void setVideoProfiles(List<String> videoProfiles) {
		this.mVideoProfiles = (ArrayList<String>)videoProfiles;
	}

	public ReleaseType getReleaseType() {
		return mReleaseType;
	}

	public boolean isRedeemable() {
		return mIsRedeemable;
	}

	public ArrayList<Integer> getSeasonParentProductIds() { return mSeasonParentProductIds; }

	public void setSeasonParentProductIds(final ArrayList<Integer> seasonParentProductIds) {
		this.mSeasonParentProductIds = seasonParentProductIds;
	}
}
