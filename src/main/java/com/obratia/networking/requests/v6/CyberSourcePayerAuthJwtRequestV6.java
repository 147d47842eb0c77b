/*
 * Builds a GET for one transaction that carries only the session header and the transaction id in
 * the URL path, and parses the reply's jwt field into its Response.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CyberSourcePayerAuthJwtRequestV6 extends ApiRequest {

	private String mTransactionId;

	public static class Response extends ApiRequest.ApiResponse {

		private static final String JWT_KEY = "jwt";

		private String mJwt;

		@Override
		protected void parseResponse(JSONObject response) throws JSONException {
			// optString yields an empty string, not null, when jwt is missing, so getJwt returns
			// null only before parsing.
			mJwt = response.optString(JWT_KEY);
		}

		public String getJwt() {
			return mJwt;
		}
	}

	public CyberSourcePayerAuthJwtRequestV6(String deviceId, String deviceSecret, String session, String transactionId) {
		super(deviceId, deviceSecret);

		mRequestMethod = "GET";
		mHeaders.add(new Pair<String, String>("Session", session));

		mTransactionId = transactionId;
	}

	@Override
	public int getRequestType() {
		return ServiceConstants.ApiRequestCode.CYBERSOURCE_PAYER_AUTH_JWT_V6.ordinal();
	}

	@Override
	public String generateHttpRequestUrl(String apiUrl) {
		// apiUrl is ignored; the path comes from the string resource with the transaction id
		// inserted.
		return ApiRequest.BASE_V6_URL +
				String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_purchase_cybersource_payer_auth_jwt_request_string), mTransactionId);
	}

	@Override
	public ApiRequest.ApiResponse getResponse() {
		return new Response();
	}
}
