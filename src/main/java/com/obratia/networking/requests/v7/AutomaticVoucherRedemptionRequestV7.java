/*
 * Builds a request whose URL is the base address plus a resource template filled with a device
 * model and an identifier, authenticated by an API key header and carrying no Session header. The
 * builder checks the three inputs and calls the constructor, which stores the two URL values and
 * sets the headers; getResponse supplies a Response that reads a code, a credit count and two
 * subscription period fields from the reply.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AutomaticVoucherRedemptionRequestV7 extends ApiRequest
{
	//==============================================================================================
	// Members
	//==============================================================================================

	private String mDeviceModel;
	private String mUuid;

	//==============================================================================================
	// Constructor
	//==============================================================================================
    public AutomaticVoucherRedemptionRequestV7(String apiKey, String deviceModel, String uuid) {
		// The superclass no-argument constructor runs implicitly before these assignments, and
		// this constructor does no null checks of its own, so only the builder keeps the three
		// values non-null.
		mDeviceModel = deviceModel;
		mUuid = uuid;

		// A fresh list replaces whatever the superclass constructor left in mHeaders, so the
		// request carries exactly these three headers in this order: the API key, then the JSON
		// accept and content-type headers.
		mHeaders = new ArrayList<>();
		mHeaders.add(new Pair<>("ApiKey", apiKey));
		mHeaders.add(new Pair<>("accept", "application/json"));
		mHeaders.add(new Pair<>("Content-Type", "application/json"));
    }

	//==============================================================================================
	// Getters
	//==============================================================================================

	/**
	 * Get a response object
	 * @return The response object
	 */
	@Override
	public ApiResponse getResponse()
	{
		return new Response();
	}

	/**
	 * Generate the URL for a request
	 * @return The URL
	 */
	@Override
	public String generateHttpRequestUrl(String config)
	{
        StringBuilder url = new StringBuilder(BASE_V6_URL);

        // The template gets the device model as its first format argument and the identifier as
        // its second; Locale.ENGLISH keeps the formatting independent of the device locale.
        url.append(String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.v7_automatic_voucher_redemption_request_string), mDeviceModel, mUuid));

		return url.toString();
	}

	/**
	 * Gets the request type identifier
	 * @return The request type
	 */
	@Override
	public int getRequestType()
	{
        return ServiceConstants.ApiRequestCode.AUTOMATIC_VOUCHER_REDEMPTION_V7.ordinal();
	}

	//==============================================================================================
	// Response Class
	//==============================================================================================

	public static class Response extends ApiResponse
	{
        private static final String CODE_KEY = "code";
		private static final String CREDITS_KEY = "credits";
		private static final String SUBSCRIPTION_PERIODS_KEY = "subscriptionPeriods";
		private static final String SUBSCRIPTION_UNIT_KEY = "subscriptionUnit";

		private String mCode;
		private int mCredits;
		private int mSubscriptionPeriods;
		private String mSubscriptionUnit;

		// Constructor
		public Response()
		{
			super();
		}

		/**
		 * optInt yields 0 when credits or subscriptionPeriods is absent or not numeric, so a 0
		 * here cannot be told apart from a missing field; the two string fields are read through
		 * Utility.parseJSONString instead.
		 */
		@Override
        protected void parseResponse(JSONObject jsonResponse) throws JSONException {
            mCode = Utility.parseJSONString(jsonResponse, CODE_KEY);
			mCredits = jsonResponse.optInt(CREDITS_KEY);
			mSubscriptionPeriods = jsonResponse.optInt(SUBSCRIPTION_PERIODS_KEY);
			mSubscriptionUnit = Utility.parseJSONString(jsonResponse, SUBSCRIPTION_UNIT_KEY);
		}

        public String getCode() {
            return mCode;
        }

		public int getCredits()
		{
			return mCredits;
		}

		public int getSubscriptionPeriods()
		{
			return mSubscriptionPeriods;
		}

		public String getSubscriptionUnit()
		{
			return mSubscriptionUnit;
		}
	}

    public static class Builder {
        private String mApiKey;
        private String mDeviceModel;
        private String mUuid;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;

            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;

            return this;
        }

        public Builder setUuid(String uuid) {
            mUuid = uuid;

            return this;
        }

        /**
         * Fails on the first null among API key, device model and identifier, checked in that
         * order; empty strings pass these checks.
         */
        public AutomaticVoucherRedemptionRequestV7 createAutomaticVoucherRedemptionRequest() throws ApiRequestException {
            if(mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            if(mUuid == null) {
                throw new ApiRequestException("Uuid cannot be null");
            }

            return new AutomaticVoucherRedemptionRequestV7(mApiKey, mDeviceModel, mUuid);
        }
    }

}
