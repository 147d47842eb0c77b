/*
 * Parses a credit bundle from JSON. It reads ids for the bundle, a white-label campaign, a country
 * and a content bundle, plus a credit count, a name and an image URL. All seven keys are required
 * and the fields only have getters, so an instance is fixed once built. Every field is a primitive
 * or a String, so it serializes without custom handling.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditBundle implements Serializable
{

	private static final long serialVersionUID = 2615013763409709915L;

	private static final String ID_KEY = "id";
	private static final String WHITE_LABEL_CAMPAIGN_ID_KEY = "whiteLabelCampaignId";
	private static final String COUNTRY_ID_KEY = "countryId";
	private static final String NUMBER_OF_CREDITS_KEY = "numberOfCredits";
	private static final String CONTENT_BUNDLE_ID = "contentBundleId";
	private static final String NAME_KEY = "name";
	private static final String IMAGE_URL_KEY = "imageUrl";

	private int mId;
	private int mWhiteLabelCampaignId;
	private int mCountryId;
	private int mNumberOfCredits;
	private int mContentBundleId;
	private String mName;
	private String mImageUrl;

	public CreditBundle(JSONObject json) throws JSONException
	{
		// The first missing key or non-numeric int aborts the constructor with JSONException, so
		// no partial object is returned.
		mId = json.getInt(ID_KEY);
		mWhiteLabelCampaignId = json.getInt(WHITE_LABEL_CAMPAIGN_ID_KEY);
		mCountryId = json.getInt(COUNTRY_ID_KEY);
		mNumberOfCredits = json.getInt(NUMBER_OF_CREDITS_KEY);
		// CONTENT_BUNDLE_ID lacks the _KEY suffix of its neighbours but is used the same way, as
		// the JSON key name.
		mContentBundleId = json.getInt(CONTENT_BUNDLE_ID);
		mName = json.getString(NAME_KEY);
		mImageUrl = json.getString(IMAGE_URL_KEY);
	}

	public int getId()
	{
		return mId;
	}

	public int getWhiteLabelCampaignId()
	{
		return mWhiteLabelCampaignId;
	}

	public int getCountryId()
	{
		return mCountryId;
	}

	public int getNumberOfCredits()
	{
		return mNumberOfCredits;
	}

	public int getContentBundleId()
	{
		return mContentBundleId;
	}

	public String getName()
	{
		return mName;
	}

	public String getImageUrl()
	{
		return mImageUrl;
	}
}
