/*
 * Builds the server URL that reports a product redemption rejection. The nested Builder collects
 * the API key, session, device model and forced id. It refuses to create a request when the key,
 * session or model is null, and only then calls the private constructor. generateHttpRequestUrl
 * later fills a string-resource template with those values, a caller-supplied nonce and the
 * Android release.
 */
package com.obratia.networking.requests;

import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

/**
 * Request to notify the server of a product redemption rejection.
 *
 */
public class ProductRedemptionRejectionRequest extends ApiDownloadRequest {
	private String mApiKey;
	private long mForcedId;
	private String mSession;
	private String mDeviceModel;

	private ProductRedemptionRejectionRequest(String apiKey, String session, String deviceModel, long forcedId) {
		mForcedId = forcedId;
		mApiKey = apiKey;
		mSession = session;
		mDeviceModel = deviceModel;
	}
	
	@Override
	public String generateHttpRequestUrl(String nonce) {
		// The template is read through ApiRequest.APPLICATION_CONTEXT, which must be non-null when
		// this runs, and the result is appended to ApiRequest.BASE_URL.
		StringBuilder sb = new StringBuilder(ApiRequest.BASE_URL);
		String rejectionRequestString = ApiRequest.APPLICATION_CONTEXT.getString(
				R.string.product_redemption_rejection_request_string);
		// Locale.ENGLISH keeps numbers such as the forced id in ASCII digits whatever the device
		// locale. The argument order must match the template's placeholders.
		sb.append(String.format(Locale.ENGLISH, rejectionRequestString, mApiKey, nonce,
				mSession, mForcedId, mDeviceModel, Build.VERSION.RELEASE));
		return sb.toString();
	}

	@Override
	public int getRequestType() {
		// The ordinal depends on the declaration order of ApiRequestCode, so reordering that enum
		// changes the value returned here.
		return ServiceConstants.ApiRequestCode.PRODUCT_REDEMPTION_REJECTION.ordinal();
	}

	public static class Builder  {
		private String mApiKey;
		private String mSession;
		private String mDeviceModel;
		/**
		 * Stays 0 unless setForcedId is called, and unlike the string fields it is not checked on
		 * create.
		 */
		private long mForcedId;
		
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

		public Builder setForcedId(long forcedId) {
			mForcedId = forcedId;
			return this;
		}
		
		public ProductRedemptionRejectionRequest createProductRedemptionRejectionRequest() throws ApiRequestException {
			if(mApiKey == null) {
				throw new ApiRequestException("ApiKey cannot be null");
			}
			if(mSession == null) {
				throw new ApiRequestException("Session cannot be null");
			}
			if (mDeviceModel == null) {
				throw new ApiRequestException("DeviceModel cannot be null");
			}
			return new ProductRedemptionRejectionRequest(mApiKey, mSession, mDeviceModel, mForcedId);
		}
	}
}
