/*
 * Builds a POST that sets up payer authentication for a transaction whose id goes into the URL
 * path. The body holds only the optional inputs that were actually supplied. The Response returns
 * status, access token, device data collection URL and reference id as plain strings.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CyberSourcePayerAuthSetupRequestV6 extends ApiRequest {

	private String mTransactionId;

	public static class Response extends ApiRequest.ApiResponse {

		private static final String STATUS_KEY = "status";
		private static final String ACCESS_TOKEN_KEY = "accessToken";
		private static final String DEVICE_DATA_COLLECTION_URL_KEY = "deviceDataCollectionUrl";
		private static final String REFERENCE_ID_KEY = "referenceId";

		private String mStatus;
		private String mAccessToken;
		private String mDeviceDataCollectionUrl;
		private String mReferenceId;

		@Override
		protected void parseResponse(JSONObject response) throws JSONException {
			// Unlike the check response, missing keys come back from optString as empty strings
			// rather than null, so callers must test for empty, not null.
			mStatus = response.optString(STATUS_KEY);
			mAccessToken = response.optString(ACCESS_TOKEN_KEY);
			mDeviceDataCollectionUrl = response.optString(DEVICE_DATA_COLLECTION_URL_KEY);
			mReferenceId = response.optString(REFERENCE_ID_KEY);
		}

		public String getStatus() {
			return mStatus;
		}

		public String getAccessToken() {
			return mAccessToken;
		}

		public String getDeviceDataCollectionUrl() {
			return mDeviceDataCollectionUrl;
		}

		public String getReferenceId() {
			return mReferenceId;
		}
	}

	public CyberSourcePayerAuthSetupRequestV6(String deviceId, String deviceSecret, String session, String transactionId, String fluidData, int purchaseType, String gatewayToken, String paymentToken) {
		super(deviceId, deviceSecret);

		mRequestMethod = "POST";
		mHeaders.add(new Pair<String, String>("Session", session));

		mTransactionId = transactionId;

		postBody = new JSONObject();

		try {
			// Each optional string is added only when present; an empty or null value leaves its
			// key out altogether.
			if (!Utility.isEmptyOrNull(fluidData))
				postBody.put("fluidData", fluidData);

			// Only positive purchase types are sent. For example, 0 or -1 omits transactionTypeId,
			// while 3 is sent as the number 3.
			if (purchaseType > 0)
				postBody.put("transactionTypeId", purchaseType);

			// The gateway token goes out under transientToken and the payment token under
			// consumerTokenId.
			if (!Utility.isEmptyOrNull(gatewayToken))
				postBody.put("transientToken", gatewayToken);
			
			if (!Utility.isEmptyOrNull(paymentToken))
				postBody.put("consumerTokenId", paymentToken);
			
		}
		catch (JSONException e) {
			// The exception is only printed, and the body keeps whatever keys were added before
			// it.
			e.printStackTrace();
		}
	}

	@Override
	public int getRequestType() {
		return ServiceConstants.ApiRequestCode.CYBERSOURCE_PAYER_AUTH_SETUP_V6.ordinal();
	}

	@Override
	public ApiRequest.ApiResponse getResponse() {
		return new Response();
	}

	@Override
	public String generateHttpRequestUrl(String apiUrl) {
		return ApiRequest.BASE_V6_URL + String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_purchase_cybersource_payer_auth_setup_request_string), mTransactionId);
	}
}
