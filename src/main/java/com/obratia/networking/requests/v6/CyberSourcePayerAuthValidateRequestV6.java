/*
 * Builds a POST that validates payer authentication for a transaction. It sends the session
 * header, the transaction id in the URL path, and a body holding at most one value.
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

public class CyberSourcePayerAuthValidateRequestV6 extends ApiRequest {

	private String mTransactionId;

	public CyberSourcePayerAuthValidateRequestV6(String deviceId, String deviceSecret, String session, String transactionId, String xid) {
		super(deviceId, deviceSecret);

		mRequestMethod = "POST";
		mHeaders.add(new Pair<String, String>("Session", session));

		mTransactionId = transactionId;

		postBody = new JSONObject();

		try {
			// The xid argument is sent under the jwt key, and only when non-empty; otherwise the
			// body is an empty JSON object.
			if (!Utility.isEmptyOrNull(xid))
				postBody.put("jwt", xid);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getRequestType() {
		return ServiceConstants.ApiRequestCode.CYBERSOURCE_PAYER_AUTH_VALIDATE_V6.ordinal();
	}

	@Override
	public String generateHttpRequestUrl(String apiUrl) {
		// apiUrl is ignored; the path comes from the validate string resource with the transaction
		// id inserted.
		return ApiRequest.BASE_V6_URL +
				String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_purchase_cybersource_payer_auth_validate_request_string), mTransactionId);
	}
}
