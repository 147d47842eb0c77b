/*
 * Builds a POST that asks the server to check payer authentication for one transaction, taking the
 * transaction id from the PayerAuthentication for the URL path. The body combines its transient
 * token and reference id with a fixed transactionMode and billing fields decrypted from its entry
 * data. The nested Response turns the reply into a status enum plus string fields. It is the type
 * CyberSourcePurchaseCheckoutV6 accepts to carry those results into checkout.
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

public class CyberSourcePayerAuthCheckRequestV6 extends ApiRequest {

	/**
	 * Set in the constructor and read only by generateHttpRequestUrl to fill the path.
	 */
	private String mTransactionId;

	/**
	 * Each key is used both to read the decrypted entry data and to write the body, so both sides
	 * share one spelling.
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

	public static class Response extends ApiRequest.ApiResponse {

		private static final String STATUS_KEY = "status";
		private static final String AUTH_TRANSACTION_ID_KEY = "authTransactionId";
		private static final String STEP_UP_URL_KEY = "stepUpUrl";
		private static final String ACS_URL_KEY = "acsUrl";
		private static final String ACCESS_TOKEN_KEY = "accessToken";
		private static final String EC_INDICATOR_KEY = "ecIndicator";
		private static final String CAVV_KEY = "cavv";
		private static final String UCAF_AUTH_DATA_KEY = "ucafAuthData";
		private static final String XID_KEY = "xid";
		private static final String VERES_ENROLLED_KEY = "veresEnrolled";
		private static final String SPECIFICATION_VERSION_KEY = "specificationVersion";
		private static final String DIRECTORY_SERVER_TRANSACTION_ID_KEY = "directoryServerTransactionId";
		private static final String PERES_STATUS_KEY = "paresStatus";
		private static final String PAREQ_KEY = "pareq";
		private static final String UCAF_COLLECTION_INDICATOR_KEY = "ucafCollectionIndicator";

		private PayerAuthentication.PayerAuthenticationStatus mStatus;
		private String mAuthTransactionId;
		private String mStepUpUrl;
		private String mAcsUrl;
		private String mAccessToken;
		private String mEcIndicator;
		private String mCavv;
		private String mUcafAuthData;
		private String mXid;
		private String mVeresEnrolled;
		private String mSpecificationVersion;
		private String mDirectoryServerTransactionId;
		private String mParesStatus;
		private String mPareq;
		private String mUcafCollectionIndicator;

		// Missing keys and JSON nulls both come back as null
		static String getVal(JSONObject response, String key) {
			// optString turns non-string values into text, so a numeric field such as 2 comes back
			// as "2".
			if (response.isNull(key))
				return null;
			else
				return response.optString(key);
		}

		@Override
		protected void parseResponse(JSONObject response) throws JSONException {
			// valueOf needs the status text to match a constant name exactly. An unknown name or a
			// missing status throws, and because this runs first, no other field is set in that
			// case.
			mStatus = PayerAuthentication.PayerAuthenticationStatus.valueOf(getVal(response, STATUS_KEY));
			mAuthTransactionId = getVal(response, AUTH_TRANSACTION_ID_KEY);
			mStepUpUrl = getVal(response, STEP_UP_URL_KEY);
			mAcsUrl = getVal(response, ACS_URL_KEY);
			mAccessToken = getVal(response, ACCESS_TOKEN_KEY);
			mEcIndicator = getVal(response, EC_INDICATOR_KEY);
			mCavv = getVal(response, CAVV_KEY);
			mUcafAuthData = getVal(response, UCAF_AUTH_DATA_KEY);
			mXid = getVal(response, XID_KEY);
			mVeresEnrolled = getVal(response, VERES_ENROLLED_KEY);
			mSpecificationVersion = getVal(response, SPECIFICATION_VERSION_KEY);
			mDirectoryServerTransactionId = getVal(response, DIRECTORY_SERVER_TRANSACTION_ID_KEY);
			mParesStatus = getVal(response, PERES_STATUS_KEY);
			mPareq = getVal(response, PAREQ_KEY);
			mUcafCollectionIndicator = getVal(response, UCAF_COLLECTION_INDICATOR_KEY);
		}

		public PayerAuthentication.PayerAuthenticationStatus getStatus() {
			return mStatus;
		}

		public String getAuthTransactionId() {
			return mAuthTransactionId;
		}

		public String getStepUpUrl() {
			return mStepUpUrl;
		}

		public String getAcsUrl() {
			return mAcsUrl;
		}

		public String getAccessToken() {
			return mAccessToken;
		}

		public String getEcIndicator() {
			return mEcIndicator;
		}

		public String getCavv() {
			return mCavv;
		}

		public String getUcafAuthData() {
			return mUcafAuthData;
		}

		public String getXid() {
			return mXid;
		}

		public String getVeresEnrolled() {
			return mVeresEnrolled;
		}

		public String getSpecificationVersion() {
			return mSpecificationVersion;
		}

		public String getDirectoryServerTransactionId() {
			return mDirectoryServerTransactionId;
		}

		public String getParesStatus() {
			return mParesStatus;
		}

		public String getPareq() {
			return mPareq;
		}

		public String getUcafCollectionIndicator() {
			return mUcafCollectionIndicator;
		}
	}

	public CyberSourcePayerAuthCheckRequestV6(String deviceId, String deviceSecret, String session, PayerAuthentication payerAuth) {
		super(deviceId, deviceSecret);

		mRequestMethod = "POST";
		mHeaders.add(new Pair<String, String>("Session", session));

		mTransactionId = payerAuth.getTransactionId();

		this.postBody = new JSONObject();

		try {

			// org.json drops a key whose value is null, so a null token or reference id is left
			// out rather than sent as null.
			postBody.put("transientToken", payerAuth.getTransientToken());
			postBody.put("referenceId", payerAuth.getReferenceId());

			postBody.put("transactionMode", "P");

			// Billing details are stored encrypted in the entry data
			JSONObject ed = new JSONObject(new String(Utility.basicDecrypt(payerAuth.getEntryData())));

			// get throws when a key is absent, so one missing billing field stops the copy there
			// and the fields after it never reach the body. The decrypted bytes are decoded with
			// the platform default charset.
			postBody.put(COUNTRY, ed.get(COUNTRY));
			postBody.put(FIRST_NAME, ed.get(FIRST_NAME));
			postBody.put(LAST_NAME, ed.get(LAST_NAME));
			postBody.put(ADDRESS, ed.get(ADDRESS));
			postBody.put(ADDRESS2, ed.get(ADDRESS2));
			postBody.put(POSTAL_CODE, ed.get(POSTAL_CODE));
			postBody.put(CITY, ed.get(CITY));
			postBody.put(PROVINCE, ed.get(PROVINCE));
			postBody.put(EMAIL, ed.get(EMAIL));
		}
		catch (JSONException e) {
			// The exception is only printed, so the request is still built with whatever fields
			// were added before the failure.
			e.printStackTrace();

		}
	}

	@Override
	public int getRequestType() {
		// The code is the enum constant's ordinal, so reordering ServiceConstants.ApiRequestCode
		// changes this value.
		return ServiceConstants.ApiRequestCode.CYBERSOURCE_PAYER_AUTH_CHECK_V6.ordinal();
	}

	@Override
	public ApiRequest.ApiResponse getResponse() {
		// Returns a fresh Response on each call for the reply to be parsed into.
		return new Response();
	}

	@Override
	public String generateHttpRequestUrl(String apiUrl) {
		// apiUrl is unused. The transaction id is inserted into the string resource with a fixed
		// English locale, so the device locale cannot alter the result.
		return ApiRequest.BASE_V6_URL +
				String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_purchase_cybersource_payer_auth_check_request_string), mTransactionId);
	}
}
