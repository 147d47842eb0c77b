/*
 * Parses a price entry from JSON: its own id, a country id, an integer price, a currency string
 * and a credit bundle id. All five keys are required and read once, and the class has getters
 * only.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditBundlePrice implements Serializable
{
	private static final long serialVersionUID = -3916510323072962346L;
	
	private static final String ID_KEY = "id";
	private static final String COUNTRY_ID_KEY = "countryId";
	private static final String PRICE_KEY = "price";
	private static final String CURRENCY_KEY = "currency";
	private static final String CREDIT_BUNDLE_ID_KEY = "creditBundleId";
	
	private int mId;
	private int mCountryId;
	private int mPrice;
	private String mCurrency;
	private int mCreditBundleId;
	
	public CreditBundlePrice(JSONObject json) throws JSONException
	{
		// Any missing key, or a non-numeric value for an int field, throws JSONException from the
		// constructor.
		mId = json.getInt(ID_KEY);
		mCountryId = json.getInt(COUNTRY_ID_KEY);
		mPrice = json.getInt(PRICE_KEY);
		mCurrency = json.getString(CURRENCY_KEY);
		mCreditBundleId = json.getInt(CREDIT_BUNDLE_ID_KEY);
	}

	public int getId()
	{
		return mId;
	}

	public int getCountryId()
	{
		return mCountryId;
	}

	public int getPrice()
	{
		return mPrice;
	}

	public String getCurrency()
	{
		return mCurrency;
	}

	public int getCreditBundleId()
	{
		return mCreditBundleId;
	}
}
