/*
 * Parses a purchase record from JSON into seven read-only fields. These are the ids of the
 * purchase, credit bundle and parent product, an integer price, and the currency, payment provider
 * and purchase date as strings. Every key is required and there are no setters, so the values are
 * fixed at construction.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumerPurchase implements Serializable
{
	private static final long serialVersionUID = 1720394723812858553L;
	
	private static final String ID_KEY = "id";
	private static final String CREDIT_BUNDLE_ID_KEY = "creditBundleId";
	private static final String PARENT_PRODUCT_ID_KEY = "parentProductId";
	private static final String PRICE_KEY = "price";
	private static final String CURRENCY_KEY = "currency";
	private static final String PAYMENT_PROVIDER_ID_KEY = "paymentProviderId";
	private static final String DATE_PURCHASED_KEY = "datePurchased";
	
	private int mId;
	private int mCreditBundleId;
	private int mParentProductId;
	private int mPrice;
	private String mCurrency;
	private String mPaymentProviderId;
	private String mDatePurchased;
	
	public ConsumerPurchase(JSONObject json) throws JSONException
	{
		// Each getInt throws JSONException for a missing or non-numeric value and each getString
		// for a missing key, so one bad field fails the whole object.
		mId = json.getInt(ID_KEY);
		mCreditBundleId = json.getInt(CREDIT_BUNDLE_ID_KEY);
		mParentProductId = json.getInt(PARENT_PRODUCT_ID_KEY);
		mPrice = json.getInt(PRICE_KEY);
		mCurrency = json.getString(CURRENCY_KEY);
		mPaymentProviderId = json.getString(PAYMENT_PROVIDER_ID_KEY);
		mDatePurchased = json.getString(DATE_PURCHASED_KEY);
	}

	public int getId()
	{
		return mId;
	}

	public int getCreditBundleId()
	{
		return mCreditBundleId;
	}

	public int getParentProductId()
	{
		return mParentProductId;
	}

	public int getPrice()
	{
		return mPrice;
	}

	public String getCurrency()
	{
		return mCurrency;
	}

	public String getPaymentProviderId()
	{
		return mPaymentProviderId;
	}

	public String getDatePurchased()
	{
		return mDatePurchased;
	}
}
