/*
 * Builds the server URL that asks, using a master API key, for the API key of the user's region,
 * and parses the key returned. The Builder requires only the master key, so device model and
 * territory may be null. This class extends ApiRequest directly. generateHttpRequestUrl chooses
 * between a template carrying territory, encoded device model and Android release, and a shorter
 * one carrying just the master key.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request the APIKey for the user region.
 *
 */
public class RegionAPIKeyRequest extends ApiRequest {
	private String mMasterApiKey;
	private String mDeviceModel;
	private String mTerritory;

	private RegionAPIKeyRequest(String masterApiKey, String deviceModel, String territory) {
		mTerritory = territory;
		mMasterApiKey = masterApiKey;
		mDeviceModel = deviceModel;
	}

	@Override
	public String generateHttpRequestUrl(String nonce) {
		StringBuilder sb = new StringBuilder(ApiRequest.BASE_URL);
		// A null territory selects the no-country template, so device model and OS release are
		// sent only when a territory is given.
		if (mTerritory != null) {
			String regionApiKeyRequestString = ApiRequest.APPLICATION_CONTEXT.getString(
					R.string.region_api_key_request_string);
			sb.append(String.format(Locale.ENGLISH, regionApiKeyRequestString, mMasterApiKey,
					mTerritory, Uri.encode(mDeviceModel), Build.VERSION.RELEASE));
		} else {
			String regionApiKeyNoCountryRequestString = ApiRequest.APPLICATION_CONTEXT.getString(
					R.string.region_api_key_request_string_no_country);
			sb.append(String.format(Locale.ENGLISH, regionApiKeyNoCountryRequestString, mMasterApiKey));
		}
		return sb.toString();
	}

	@Override
	public ApiResponse getResponse() {
		return new Response();
	}

	@Override
	public int getRequestType() {
		return ServiceConstants.ApiRequestCode.REGION_API_KEY.ordinal();
	}

	/**
	 * Custom builder for generating RegionAPIKeyRequest object.
	 */
	public static class Builder {
		private String mMasterApiKey;
		private String mDeviceModel;
		private String mTerritory;

		public Builder setMasterApiKey(String masterApiKey) {
			mMasterApiKey = masterApiKey;
			return this;
		}

		public Builder setDeviceModel(String deviceModel) {
			mDeviceModel = deviceModel;
			return this;
		}

		public Builder setTerritory(String territory) {
			mTerritory = territory;
			return this;
		}

		public RegionAPIKeyRequest createRegionAPIKeyRequest() throws ApiRequestException {
			if (mMasterApiKey == null) {
				throw new ApiRequestException("MasterApiKey cannot be null");
			}
			// Device model is not checked here, so a request with a territory but no device model
			// can still be created.
			return new RegionAPIKeyRequest(mMasterApiKey, mDeviceModel, mTerritory);
		}
	}

	/**
	 * Encapsulates the server response to this method call.
	 */
	public static class Response extends ApiRequest.ApiResponse {
		private static final String API_KEY = "ApiKey";
		private static final String WHITE_LABEL_CAMPAIGN_KEY = "WhiteLabelCampaign";

		private String mAPIKey;
		private int mWhiteLabelCampaign;

		@Override
		protected void parseResponse(JSONObject jsonResponse) throws JSONException {
			// getString throws JSONException when ApiKey is missing, so a reply without a key
			// fails to parse. WhiteLabelCampaign defaults to 1 when absent.
			mAPIKey = jsonResponse.getString(API_KEY);
			mWhiteLabelCampaign = jsonResponse.optInt(WHITE_LABEL_CAMPAIGN_KEY, 1);
		}

		public String getAPIKey() {
			return mAPIKey;
		}

		public int getWhiteLabelCampaign() {
			return mWhiteLabelCampaign;
		}
	}
}
