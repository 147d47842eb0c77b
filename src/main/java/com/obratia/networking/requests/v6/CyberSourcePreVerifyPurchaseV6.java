/*
 * Builds a POST that pre-verifies a purchase by sending product, SKU, transaction type and video
 * type in the body. It reads back the transactionId the server returns. Unlike the other requests
 * here, its URL carries no transaction id.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CyberSourcePreVerifyPurchaseV6 extends ApiRequest{

	private final String PARENT_PRODUCT_ID_KEY = "parentProductId";
	private final String PRODUCT_SKU_KEY = "productSku";
	private final String TRANSACTION_TYPE_ID_KEY = "transactionTypeId";
	private final String VIDEO_TYPE_KEY = "videoType";

	public static class Response extends ApiRequest.ApiResponse {

		private static final String TRANSACTION_ID_KEY = "transactionId";
		private String mTransactionId;

		@Override
		protected void parseResponse(JSONObject response) throws JSONException {

			// optString gives an empty string when transactionId is absent and turns a numeric id
			// into text, so 1234 becomes "1234".
			mTransactionId = response.optString(TRANSACTION_ID_KEY);

		}

		public String getTransactionId() {
			return mTransactionId;
		}

	}

	public CyberSourcePreVerifyPurchaseV6(String deviceId, String deviceSecret, String session, int pi, String ps, int tti, int vt ) {
		super(deviceId, deviceSecret);
		mRequestMethod = "POST";

		mHeaders.add(new Pair<String, String>("Session",session));

		postBody = new JSONObject();
		try{
			// pi goes out as parentProductId, ps as productSku, tti as transactionTypeId and vt as
			// videoType. The ints are sent as JSON numbers, and a null ps drops productSku from
			// the body.
			postBody.put(PARENT_PRODUCT_ID_KEY, pi);
			postBody.put(PRODUCT_SKU_KEY, ps);
			postBody.put(TRANSACTION_TYPE_ID_KEY, tti);
			postBody.put(VIDEO_TYPE_KEY, vt);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}

	}
	@Override
	public int getRequestType() {
		return ServiceConstants.ApiRequestCode.CYBERSOURCE_PRE_VERIFY_PURCHASE_V6.ordinal();
	}

	@Override
	public ApiRequest.ApiResponse getResponse() {
		return new Response();
	}

	@Override
	public String generateHttpRequestUrl(String apiUrl) {
		// Nothing is substituted, so the string resource is formatted with no arguments; apiUrl is
		// ignored.
		return ApiRequest.BASE_V6_URL +
				String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_purchase_cybersource_preverify_request_string));
	}
}
