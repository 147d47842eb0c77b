/*
 * Builds a voucher-validation request and parses its reply. The Builder requires a context, API
 * key, voucher code and device model. The constructor also reads the device id from the telephony
 * service, and all four strings go unencoded into a URL formatted from a string resource. The
 * Response reads an error code, then decides validity locally from a checksum over the reply's
 * Response string. Only when that checksum passes does it copy the access level, upgrade flag and
 * credit count from VoucherDetail.
 */
package com.obratia.networking.requests;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateVoucherRequest extends ApiRequest {

	private String mApiKey;
	private String mDeviceModel;
	private final String mVoucherCode;
	@SuppressWarnings("FieldCanBeLocal")
	private final String mImei;

	private ValidateVoucherRequest(Context context, String apiKey, String deviceModel, String voucherCode) {

		mVoucherCode = voucherCode;

		// The device id is read once, when the request is built rather than when the URL is
		// generated; with no telephony service it stays null.
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			mImei = telephonyManager.getDeviceId();
		} else {
			mImei = null;
		}

		mApiKey = apiKey;
		mDeviceModel = deviceModel;
	}

	@Override
	public String generateHttpRequestUrl(String unused) {
		// The device model is passed without URI encoding, and the argument order must match the
		// validate_voucher_request_string placeholders.
		return new StringBuilder(BASE_URL).append(String.format(Locale.ENGLISH,
				APPLICATION_CONTEXT.getString(R.string.validate_voucher_request_string),
				mApiKey,
				mVoucherCode,
				mDeviceModel,
				mImei)).toString();
	}

	@Override
	public ApiResponse getResponse() {
		return new Response();
	}

	@Override
	public int getRequestType() {
		return ServiceConstants.ApiRequestCode.VALIDATE_VOUCHER.ordinal();
	}

	public static class Builder {

		private Context mContext;
		private String mApiKey;
		private String mDeviceModel;
		private String mVoucherCode;

		public Builder setContext(Context context) {
			mContext = context;
			return this;
		}

		public Builder setApiKey(String apiKey) {
			mApiKey = apiKey;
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

		/**
		 * Only presence is checked, so an empty voucher code or device model still passes.
		 */
		public ValidateVoucherRequest createValidateVoucherRequest() throws ApiRequestException {
			if (mContext == null) {
				throw new ApiRequestException("Context cannot be null");
			} else if (mApiKey == null) {
				throw new ApiRequestException("ApiKey cannot be null");
			} else if (mVoucherCode == null) {
				throw new ApiRequestException("VoucherCode cannot be null");
			} else if (mDeviceModel == null) {
				throw new ApiRequestException("DeviceModel cannot be null");
			}
			return new ValidateVoucherRequest(mContext, mApiKey, mDeviceModel, mVoucherCode);
		}
	}

	public static class Response extends ApiResponse implements Serializable {

		private static final String ACCESS_LEVEL_KEY  = "AccessLevel";
		private static final String ACCOUNT_UPGRADE_KEY  = "AccountUpgrade";
		private static final String NUM_CREDITS_KEY  = "NumberOfCredits";
		private static final String VOUCHER_DETAIL_KEY  = "VoucherDetail";
		private static final String RESPONSE_KEY = "Response";
		private static final String ERROR_CODE_KEY = "ErrorCode";
		private static final long serialVersionUID = 1213875105604688705L;

		private int mErrorCode;
		private int mAccessLevel;
		private boolean mAccountUpgrade;
		private int mNumCredits;
		/**
		 * Set only by the checksum in parseResponse, never copied from a field of the reply.
		 */
		private boolean mIsValid;

		@Override
		protected void parseResponse(JSONObject response) throws JSONException {
			// optInt gives 0 when ErrorCode is absent, so a missing code reads as 0.
			mErrorCode = response.optInt(ERROR_CODE_KEY);
			// Hyphens are stripped first, so they add nothing to the checksum.
			String responseKey = Utility.parseJSONString(response, RESPONSE_KEY).replace("-", "");
			{
				int asciiValue;
				int ascii = 0;
				// Each character adds its hex digit value: '0' to '9' through parseInt, and
				// lowercase 'a' to 'f' as 10 to 15 in the catch; anything else, uppercase letters
				// included, adds 0. For "1a-2" the sum is 1+10+2 = 13, which is odd, so the
				// voucher is invalid; "1b-2" gives 14 and is valid.
				for (int i = 0; i < responseKey.length(); i++) {
					asciiValue = (int) responseKey.charAt(i);
					try {
						asciiValue = Integer.parseInt((char) asciiValue + "");
						ascii += asciiValue;
					} catch (Exception e) {
						switch ((char) asciiValue) {
							case 'a':
								asciiValue = 10;
								break;
							case 'b':
								asciiValue = 11;
								break;
							case 'c':
								asciiValue = 12;
								break;
							case 'd':
								asciiValue = 13;
								break;
							case 'e':
								asciiValue = 14;
								break;
							case 'f':
								asciiValue = 15;
								break;
							default:
								asciiValue = 0;
								break;
						}
						ascii += asciiValue;
					}
				}
				// The parity of the total alone decides validity.
				if ((ascii % 2) == 0) {
					mIsValid = true;
				} else {
					mIsValid = false;
				}
			}

			// Voucher details are read only after a passing checksum; otherwise the access level,
			// upgrade flag and credits keep their defaults of 0 and false.
			if (mIsValid) {
				JSONObject voucherDetail = response.optJSONObject(VOUCHER_DETAIL_KEY);
				mAccessLevel = voucherDetail.optInt(ACCESS_LEVEL_KEY);
				mAccountUpgrade = voucherDetail.optBoolean(ACCOUNT_UPGRADE_KEY);
				mNumCredits = voucherDetail.optInt(NUM_CREDITS_KEY);
			}
		}

		/**
		 * @return if the Voucher is valid
		 */
		public boolean isValid() {
			return mIsValid;
		}

		@Override
		public int getErrorCode() {
			return mErrorCode;
		}

		public int getAccessLevel() {
			return mAccessLevel;
		}

		public boolean isAccountUpgrade() {
			return mAccountUpgrade;
		}

		public int getNumCredits() {
			return mNumCredits;
		}
	}
}
