/*
 * Builds the server URL that reports redeemed parent products and parses the reply. The Builder
 * requires an API key, session, device model and a product id string. The constructor URL-encodes
 * the ids once, and generateHttpRequestUrl picks one of two string-resource templates depending on
 * whether a forced id was set. getResponse supplies a Response that reads the credits left and a
 * per-product list of response codes and definitions from the server's JSON.
 */
package com.obratia.networking.requests;

import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This request tells the server what products were redeemed on the user's device.
 * 
 *
 */
public class RedeemParentProductsRequest extends ApiDownloadRequest {
	private String mProductIds;
	/**
	 * -1 is the sentinel meaning no forced id; the constructor always overwrites it with the
	 * builder's value.
	 */
	private long mForcedId = -1;
	private String mApiKey;
	private String mSession;
	private String mDeviceModel;

	private RedeemParentProductsRequest(String apiKey, String session, String deviceModel, String productIds, long forcedId) {
		try {
			// After this the stored ids are already URL-safe, for example "12,34" is kept as
			// "12%2C34", and they are not encoded again when the URL is built.
			productIds = URLEncoder.encode(productIds, "UTF-8");
		} catch(UnsupportedEncodingException uee) {
			// Do nothing
		}
		mProductIds = productIds;
		mForcedId = forcedId;
		mApiKey = apiKey;
		mSession = session;
		mDeviceModel = deviceModel;
	}
	
	@Override
	public String generateHttpRequestUrl(String nonce) {
		StringBuilder sb = new StringBuilder(ApiRequest.BASE_URL);
		String redeemParentProductsRequestString;
		// With the sentinel the plain template is used and the forced id is left out. Any other
		// value, including 0, selects the forced template, which takes the forced id between the
		// nonce and the device model.
		if(mForcedId == -1) {
			redeemParentProductsRequestString = ApiRequest.APPLICATION_CONTEXT.getString(
					R.string.redeem_parent_products_request_string);
			sb.append(String.format(Locale.ENGLISH, redeemParentProductsRequestString, mApiKey, mSession,
					mProductIds, nonce, mDeviceModel, Build.VERSION.RELEASE));
		} else {
			redeemParentProductsRequestString = ApiRequest.APPLICATION_CONTEXT.getString(
					R.string.redeem_parent_products_request_string_forced);
			sb.append(String.format(Locale.ENGLISH, redeemParentProductsRequestString, mApiKey, mSession,
					mProductIds, nonce, mForcedId, mDeviceModel, Build.VERSION.RELEASE));
		}
		return sb.toString();
	}

	@Override
	public int getRequestType() {
		return ServiceConstants.ApiRequestCode.REDEEM_PARENT_PRODUCTS.ordinal();
	}

	@Override
	public ApiResponse getResponse() {
		return new Response();
	}

	/**
	 * Custom builder for generating RedeemParentProductsRequest object.
	 */
	public static class Builder  {
		private String mApiKey;
		private String mSession;
		private String mDeviceModel;
		private String mProductIds;
		/**
		 * Starts at the same -1 sentinel, so a builder that never calls setForcedId produces the
		 * non-forced URL.
		 */
		private long   mForcedId = -1;
		
		public Builder setApiKey(String apiKey) {
			mApiKey = apiKey;
			return this;
		}
		
		public Builder setSession(String session) {
			mSession = session;
			return this;
		}

		public Builder setDeviceModel(String deviceModel) {
			mDeviceModel = deviceModel;
			return this;
		}

		public Builder setProductIds(String ids) {
			mProductIds = ids;
			return this;
		}

		public Builder setForcedId(long forcedId) {
			mForcedId = forcedId;
			return this;
		}
		
		public RedeemParentProductsRequest createRedeemParentProductsRequest() throws ApiRequestException {
			if(mApiKey == null) {
				throw new ApiRequestException("ApiKey cannot be null");
			}
			if(mSession == null) {
				throw new ApiRequestException("Session cannot be null");
			}
			if (mDeviceModel == null) {
				throw new ApiRequestException("DeviceModel cannot be null");
			}
			if (mProductIds == null) {
				throw new ApiRequestException("ProductIds cannot be null");
			}
			return new RedeemParentProductsRequest(mApiKey, mSession, mDeviceModel, mProductIds, mForcedId);
		}
	}
	
	/**
	 * Encapsulates the server response to this method call.
	 * 
	 */
	public static class Response extends ApiRequest.ApiResponse {
		private static final String CREDITS_AVAILABLE_KEY = "CreditsAvailable";
		private static final String PRODUCT_RESPONSE_CODES_KEY = "ProductResponseCodes";
		private static final String RESPONSE_CODE_KEY = "ResponseCode";
		private static final String DEFINITION_KEY = "Definition";
		private static final String NONCE_KEY = "Nonce";
		
		private int mCreditsAvailable;
		private List<ProductResponse> mResponses;
		
		@Override
		protected void parseResponse(JSONObject jsonResponse) throws JSONException {
			// Missing keys fall back to optInt's default of 0, both here and for each product
			// entry below.
			mCreditsAvailable = jsonResponse.optInt(CREDITS_AVAILABLE_KEY);
			JSONArray productCodes = jsonResponse.optJSONArray(PRODUCT_RESPONSE_CODES_KEY);
			// When the array is absent mResponses stays null, so callers of getResponses must
			// handle null as well as an empty list.
			if(productCodes != null) {
				int count = productCodes.length();
				mResponses = new ArrayList<ProductResponse>(count);
				for(int i = 0; i < count; i++) {
					ProductResponse pr = new ProductResponse();
					// getJSONObject throws JSONException if an element is not an object, which
					// aborts parsing of the whole response.
					JSONObject productResponse = productCodes.getJSONObject(i);
					pr.mParentProductId = productResponse.optInt("parentProductId");
					pr.mResponseCode = productResponse.optInt(RESPONSE_CODE_KEY);
					pr.mDefinition = productResponse.optInt(DEFINITION_KEY);
					mResponses.add(pr);
				}
			}
		}
		
		public int getCreditsAvailable() {
			return mCreditsAvailable;
		}
		
		public List<ProductResponse> getResponses() {
			return mResponses;
		}
		
		/**
		 * As a non-static inner class, each entry is created by and tied to the enclosing
		 * Response, and its fields are set only by parseResponse.
		 */
		public class ProductResponse {
			private int mParentProductId;
			private int mResponseCode;
			private int mDefinition;
			
			public int getParentProductId() {
				return mParentProductId;
			}
			
			public int getResponseCode() {
				return mResponseCode;
			}
			
			public int getDefinition() {
				return mDefinition;
			}
		}
	}
}
