/*
 * Builds the checkout POST for a transaction whose id fills the URL path. The body joins billing
 * fields decrypted from the entry data, an optional e-mail override, the transient token, and the
 * video and transaction types. When a payer authentication check response is passed, the body also
 * carries the authentication results taken from it. The Response reads back the merchant reference
 * number.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.PayerAuthentication;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CyberSourcePurchaseCheckoutV6 extends ApiRequest{

	private static String TRANSIENT_TOKEN = "transientToken";
	private static String VIDEO_TYPE = "videoType";

	/**
	 * The billing keys are used both to read the decrypted entry data and to write the body.
	 */
	private static String COUNTRY = "country";
	private static String FIRST_NAME = "firstName";
	private static String LAST_NAME = "lastName";
	private static String ADDRESS = "address";
	private static String ADDRESS2 = "address2";
	private static String POSTAL_CODE = "postalCode";
	private static String CITY = "city";
	private static String PROVINCE = "province";
	private static String EMAIL = "email";

	String mTransactionId;


	public static class Response extends ApiRequest.ApiResponse {

		private String mMerchantNumber;

		@Override
		protected void parseResponse(JSONObject response) throws JSONException {
			// The reply key is merchantReferenceNumber, and optString returns an empty string when
			// it is absent.
			mMerchantNumber = response.optString("merchantReferenceNumber");
		}

		public String getMerchantNumber() {
			return mMerchantNumber;
		}
	}

	public CyberSourcePurchaseCheckoutV6(String deviceId, String deviceSecret, String session, String transientToken,
			int transactionType, int videoType, String transactionId, byte[] entryData, String email, CyberSourcePayerAuthCheckRequestV6.Response paResponse) {
		super(deviceId, deviceSecret);
		mRequestMethod = "POST";
		mHeaders.add(new Pair<String, String>("Session",session));

		mTransactionId = transactionId;

		postBody = new JSONObject();
		try{
			// Bytes are decoded with the platform default charset. Entry data that is not JSON, or
			// that lacks one of the billing keys, throws and stops the body at that point, so the
			// later fields, tokens and authentication data are not added.
			JSONObject ed = new JSONObject(new String(Utility.basicDecrypt(entryData)));
			postBody.put(COUNTRY, ed.get(COUNTRY));
			postBody.put(FIRST_NAME, ed.get(FIRST_NAME));
			postBody.put(LAST_NAME, ed.get(LAST_NAME));
			postBody.put(ADDRESS, ed.get(ADDRESS));
			postBody.put(ADDRESS2, ed.get(ADDRESS2));
			postBody.put(POSTAL_CODE, ed.get(POSTAL_CODE));
			postBody.put(CITY, ed.get(CITY));
			postBody.put(PROVINCE, ed.get(PROVINCE));

			// An explicitly given e-mail overrides the one in the entry data
			if( email != null )
				postBody.put(EMAIL, email);
			else
				postBody.put(EMAIL, ed.get(EMAIL));

			// The two ints are autoboxed and so are never null; only a null transientToken becomes
			// an explicit JSON null.
			putVal(postBody,TRANSIENT_TOKEN,transientToken);
			putVal(postBody,VIDEO_TYPE,videoType);
			putVal(postBody,"transactionTypeId",transactionType);

			// With no check response, the body carries no authentication fields at all.
			if( paResponse != null ) {

				// authTransactionId is forwarded only when it is non-empty and the status is
				// PENDING_AUTHENTICATION; for any other status it is left out even if present.
				if (!Utility.isEmptyOrNull(paResponse.getAuthTransactionId()) && paResponse.getStatus() == PayerAuthentication.PayerAuthenticationStatus.PENDING_AUTHENTICATION)
					putVal(postBody, "authTransactionId", paResponse.getAuthTransactionId());

				// The check response's ecIndicator is sent as commerceIndicator. Each field from
				// here on goes out only when Utility.isEmptyOrNull rejects it as empty, so blank
				// values are not sent.
				if (!Utility.isEmptyOrNull(paResponse.getEcIndicator()))
					putVal(postBody, "commerceIndicator", paResponse.getEcIndicator());

				if (!Utility.isEmptyOrNull(paResponse.getUcafCollectionIndicator()))
					putVal(postBody, "ucafCollectionIndicator", paResponse.getUcafCollectionIndicator());

				if (!Utility.isEmptyOrNull(paResponse.getCavv()))
					putVal(postBody, "cavv", paResponse.getCavv());

				if (!Utility.isEmptyOrNull(paResponse.getUcafAuthData()))
					putVal(postBody, "ucafAuthData", paResponse.getUcafAuthData());

				if (!Utility.isEmptyOrNull(paResponse.getXid()))
					putVal(postBody, "xid", paResponse.getXid());

				if (!Utility.isEmptyOrNull(paResponse.getVeresEnrolled()))
					putVal(postBody, "veresEnrolled", paResponse.getVeresEnrolled());

				if (!Utility.isEmptyOrNull(paResponse.getSpecificationVersion()))
					putVal(postBody, "specificationVersion", paResponse.getSpecificationVersion());

				if (!Utility.isEmptyOrNull(paResponse.getDirectoryServerTransactionId()))
					putVal(postBody, "directoryServerTransactionId", paResponse.getDirectoryServerTransactionId());
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Writes JSON null instead of dropping the key when the value is null
	static void putVal(JSONObject object, String key, Object value) throws JSONException {
		if (value == null) {
			object.put(key, JSONObject.NULL);
		}
		else {
			object.put(key, value);
		}
	}

	@Override
	public int getRequestType() {
		return ServiceConstants.ApiRequestCode.CYBERSOURCE_CHECKOUT_V6.ordinal();
	}

	@Override
	public ApiRequest.ApiResponse getResponse() {
		return new Response();
	}

	@Override
	public String generateHttpRequestUrl(String apiUrl) {
		// apiUrl is ignored; the transaction id fills the checkout string resource under a fixed
		// English locale.
		return ApiRequest.BASE_V6_URL +
				String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_purchase_cybersource_checkout_request_string), mTransactionId);
	}
}
