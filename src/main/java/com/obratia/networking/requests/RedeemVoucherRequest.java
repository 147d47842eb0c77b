/*
 * Builds the server URL that redeems a voucher code and parses what the redemption grants. The
 * Builder requires an API key, session, device model, voucher code and app language before
 * creating the request. generateHttpRequestUrl fills a string-resource template with them plus a
 * nonce and the Android release. getResponse returns a download-style Response whose
 * parseApiResponse hook reads extra credits, user level, an HD upgrade flag and a list of
 * ForcedItem entries.
 */
package com.obratia.networking.requests;

import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.ForcedItem;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to redeem a voucher code.
 *
 */
public class RedeemVoucherRequest extends ApiDownloadRequest {
	private final String mVoucherCode;
	private final String mAppLang;
	private String mApiKey;
	private String mSession;
	private String mDeviceModel;
	
	private RedeemVoucherRequest(String apiKey, String session, String deviceModel,
			String voucherCode, String appLang) {
		mVoucherCode = voucherCode;
		mAppLang = appLang;
		mApiKey = apiKey;
		mSession = session;
		mDeviceModel = deviceModel;
	}

	@Override
	public String generateHttpRequestUrl(String nonce) {
		StringBuilder sb = new StringBuilder(ApiRequest.BASE_URL);
		String requestString = ApiRequest.APPLICATION_CONTEXT.getString(
				R.string.redeem_voucher_request_string);
		// The argument order (key, session, code, nonce, language, model, release) must match the
		// template's placeholders.
		sb.append(String.format(Locale.ENGLISH, requestString, mApiKey, mSession,
				mVoucherCode, nonce, mAppLang, mDeviceModel, Build.VERSION.RELEASE));
		return sb.toString();
	}

	@Override
	public ApiResponse getResponse() {
		return new Response();
	}

	@Override
	public int getRequestType() {
		// The request type is the REDEEM_VOUCHER ordinal, so its value follows the enum's
		// declaration order.
		return ServiceConstants.ApiRequestCode.REDEEM_VOUCHER.ordinal();
	}

	public static class Builder  {
		private String mApiKey;
		private String mSession;
		private String mDeviceModel;
		private String mVoucherCode;
		private String mAppLang;
		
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

		public Builder setVoucherCode(String voucherCode) {
			mVoucherCode = voucherCode;
			return this;
		}

		public Builder setAppLang(String appLang) {
			mAppLang = appLang;
			return this;
		}
		
		/**
		 * Checks run in field order, so when several values are unset the exception names the
		 * first one. For example, a builder lacking both session and code reports the session.
		 */
		public RedeemVoucherRequest createRedeemVoucherRequest() throws ApiRequestException {
			if(mApiKey == null) {
				throw new ApiRequestException("ApiKey cannot be null");
			}
			if(mSession == null) {
				throw new ApiRequestException("Session cannot be null");
			}
			if (mDeviceModel == null) {
				throw new ApiRequestException("DeviceModel cannot be null");
			}
			if (mVoucherCode == null) {
				throw new ApiRequestException("VoucherCode cannot be null");
			}
			if (mAppLang == null) {
				throw new ApiRequestException("AppLang cannot be null");
			}
			return new RedeemVoucherRequest(mApiKey, mSession, mDeviceModel, mVoucherCode, mAppLang);
		}
	}
	
	/**
	 * Encapsulates the server response to this method call.
	 * 
	 */
	public static class Response extends ApiDownloadRequest.ApiDownloadResponse {
		private static final String ADDITIONAL_CREDITS_KEY = "AdditionalCredits";
		private static final String USER_LEVEL_KEY = "UserLevel";
		private static final String HD_UPGRADE_KEY = "HDUpgrade";
		private static final String FORCED_CREDITS_KEY = "ForcedCredits";
		
		private int mDownloadsObtained;
		private int mUserLevel;
		private boolean mHdUpgrade = false;
		/**
		 * Starts empty rather than null, so getForcedContent returns an empty list when
		 * ForcedCredits is absent; parsed items are appended to it.
		 */
		private ArrayList<ForcedItem> mForcedContent = new ArrayList<ForcedItem>();

		@Override
		protected void parseApiResponse(JSONObject jsonResponse) throws JSONException {
			// AdditionalCredits defaults to 0 and UserLevel falls back to optInt's own default of
			// 0, while HDUpgrade defaults to false.
			mDownloadsObtained = jsonResponse.optInt(ADDITIONAL_CREDITS_KEY, 0);
			mUserLevel = jsonResponse.optInt(USER_LEVEL_KEY);
			mHdUpgrade = jsonResponse.optBoolean(HD_UPGRADE_KEY, false);
			JSONArray forcedContentArray = jsonResponse.optJSONArray(FORCED_CREDITS_KEY);
			if(forcedContentArray != null) {
				for(int i = 0; i < forcedContentArray.length(); i++) {
					ForcedItem fi = new ForcedItem();
					// Each array element is handed to ForcedItem.parseItem, and getJSONObject
					// throws JSONException for a non-object element, ending the parse.
					fi.parseItem(forcedContentArray.getJSONObject(i));
					mForcedContent.add(fi);
				}
			}
		}
		
		public int getDownloadsObtained() {
			return mDownloadsObtained;
		}
		
		public int getUserLevel() {
			return mUserLevel;
		}
		
		public boolean isHdUpgrade() {
			return mHdUpgrade;
		}
		
		public ArrayList<ForcedItem> getForcedContent() {
			return mForcedContent;
		}
	}
}
