package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for validating a voucher.
 * 
 * @see Builder
 */
public class ValidateVoucherRequestV6 extends ApiRequest
{
	/**
	 * Both values go into the request URL; the Builder ensures neither is null.
	 */
	private String mVoucherCode, mDeviceModel;

	/**
	 * Initializes the request for Validate Voucher not via the Builder.
	 * 
	 * @param apiKey
	 *            API Key needed to authorize the request
	 * @param appLanguage
	 *            API Language required
	 * @param voucherCode
	 *            Voucher code needs to be validated
	 * @param deviceModel
	 *            Device model number
	 */
	private ValidateVoucherRequestV6(String apiKey, String appLanguage, String voucherCode, String deviceModel)
	{
		super(apiKey, appLanguage);
		mVoucherCode = voucherCode;
		mDeviceModel = deviceModel;
	}

	@Override
	public ApiResponse getResponse()
	{
		return new Response();
	}

	@Override
	public String generateHttpRequestUrl(String sessionToken)
	{
		StringBuilder builder = new StringBuilder(BASE_V6_URL);
		// Locale.ENGLISH keeps formatting independent of the device locale. The arguments fill the
		// resource format as voucher code, then device model.
		builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_validate_voucher_request_string), mVoucherCode, mDeviceModel));
		
		return builder.toString();
	}
	
	@Override
	public int getRequestType()
	{
		return ServiceConstants.ApiRequestCode.VALIDATE_VOUCHER_V6.ordinal();
	}
	
	/**
	 * Response for validating a voucher. <br />
	 * <b>Json Data:</b>
	 * <ul>
	 * <li>{@link #ERROR_CODE_KEY}
	 * <li>{@link #RESPONSE_KEY}
	 * <li>{@link #VOUCHER_DETAIL_KEY}
	 * <li>{@link #NUMBER_OF_CREDITS_KEY}
	 * <li>{@link #ACCESS_LEVEL_KEY}
	 * <li>{@link #ACCOUNT_UPGRADE_KEY}
	 * <li>{@link #SUBSCRIPTION_PERIOD_KEY}
	 * <li>{@link #SUBSCRIPTION_UNIT_KEY}
	 * </ul>
	 * 
	 * @see ApiResponse
	 */
	public static class Response extends ApiRequest.ApiResponse implements Serializable
	{
		/**
		 * Keep this value unchanged so previously serialized responses can still be read back.
		 */
		private static final long serialVersionUID = 2776590375120919659L;
		private static final String ERROR_CODE_KEY = "errorCode";
		private static final String RESPONSE_KEY = "response";
		private static final String VOUCHER_DETAIL_KEY = "voucherDetail";
		private static final String NUMBER_OF_CREDITS_KEY = "numberOfCredits";
		private static final String ACCESS_LEVEL_KEY = "accessLevel";
		private static final String ACCOUNT_UPGRADE_KEY = "accountUpgrade";
		private static final String SUBSCRIPTION_PERIOD_KEY = "subscriptionPeriod";
		private static final String SUBSCRIPTION_UNIT_KEY = "subscriptionUnit";
		
		private int mErrorCode, mNumberOfCredits, mAccessLevel, mSubscriptionPeriod;
		private boolean mAccountUpgrade, mIsValid;
		private String mSubscriptionUnit;

		@Override
		protected void parseResponse(JSONObject jsonObject) throws JSONException
		{
			// Does not call super.parseResponse; the error code is stored here and returned by the
			// getErrorCode override below. A missing key yields 0.
			mErrorCode = jsonObject.optInt(ERROR_CODE_KEY);
			String code = Utility.parseJSONString(jsonObject, RESPONSE_KEY);
			
			// Dashes are stripped before summing, so separators never change the result.
			code = code.replace("-", "");
			
			// Sum of the hex digit values; an even sum marks a valid voucher
			int codeValue = 0;
			// Only digits and lowercase a to f add to the sum; uppercase letters and any other
			// character add 0. Example: "ab-1" becomes "ab1", and 10 + 11 + 1 = 22 is even, so the
			// voucher is valid.
			for(int i=0; i < code.length(); ++i)
			{
				int currentChar = code.charAt(i);
				try
				{
					// Any non-digit character makes parseInt throw, and the catch below maps it to
					// a value instead.
					codeValue += Integer.parseInt("" + ((char)currentChar));
				}
				catch(Exception ex)
				{
					switch(currentChar)
					{
					case 'a':
						codeValue += 10;
						break;
					case 'b':
						codeValue += 11;
						break;
					case 'c':
						codeValue += 12;
						break;
					case 'd':
						codeValue += 13;
						break;
					case 'e':
						codeValue += 14;
						break;
					case 'f':
						codeValue += 15;
						break;
					default:
						break;
					}
				}
			}
			
			if(codeValue % 2 == 0)
				mIsValid = true;
			else
				mIsValid = false;
			
			// Detail fields are read only for a valid voucher; otherwise they keep their Java
			// defaults of 0, false and null.
			if(mIsValid)
			{
				JSONObject voucherObject = jsonObject.optJSONObject(VOUCHER_DETAIL_KEY);
				// A missing numeric key yields Integer.MIN_VALUE rather than 0, so an absent value
				// can be told apart from zero.
				mNumberOfCredits = voucherObject.optInt(NUMBER_OF_CREDITS_KEY, Integer.MIN_VALUE);
				mAccessLevel = voucherObject.optInt(ACCESS_LEVEL_KEY, Integer.MIN_VALUE);
				mAccountUpgrade = voucherObject.optBoolean(ACCOUNT_UPGRADE_KEY);
				mSubscriptionPeriod = voucherObject.optInt(SUBSCRIPTION_PERIOD_KEY, Integer.MIN_VALUE);
				mSubscriptionUnit = Utility.parseJSONString(voucherObject, SUBSCRIPTION_UNIT_KEY);
			}
		}
		
		public int getNumberOfCredits()
		{
			return mNumberOfCredits;
		}
		
		public int getAccessLevel()
		{
			return mAccessLevel;
		}
		
		public boolean isAccountUpgrade()
		{
			return mAccountUpgrade;
		}
		
		public int getSubscriptionPeriod()
		{
			return mSubscriptionPeriod;
		}
		
		public String getSubscriptionUnit()
		{
			return mSubscriptionUnit;
		}

		/**
		 * <b>Valid Response:</b> If the response if true for isValid()
		 * 
		 * @return True if the voucher is valid, false otherwise
		 */
		public boolean isValid()
		{
			return mIsValid;
		}
		
		@Override
		public int getErrorCode()
		{
			return mErrorCode;
		}
	}

	/**
	 * Builder to generate a request for Validate Voucher. <br />
	 * <b>Request Url Parameters:</b>
	 * <ul>
	 * <li>voucherCode</li>
	 * <li>deviceModel</li>
	 * </ul>
	 * 
	 * @see #setApiKey(String)
	 * @see #setAppLanguage(String)
	 * @see #setVoucherCode(String)
	 * @see #setDeviceModel(String)
	 * @see #createValidateVoucherRequestV6()
	 */
	public static class Builder
	{
		private String mApiKey, mAppLanguage, mVoucherCode, mDeviceModel;

		/**
		 * API Key required to authorize the request
		 */
		public Builder setApiKey(String apiKey)
		{
			mApiKey = apiKey;
			return this;
		}

		/**
		 * API Language required
		 */
		public Builder setAppLanguage(String appLanguage)
		{
			mAppLanguage = appLanguage;
			return this;
		}

		/**
		 * Voucher code to be validated
		 */
		public Builder setVoucherCode(String voucherCode)
		{
			mVoucherCode = voucherCode;
			return this;
		}

		/**
		 * Device model
		 */
		public Builder setDeviceModel(String deviceModel)
		{
			mDeviceModel = deviceModel;
			return this;
		}

		/**
		 * @see #setApiKey(String)
		 * @see #setAppLanguage(String)
		 * @see #setVoucherCode(String)
		 * @see #setDeviceModel(String)
		 * @throws ApiRequestException
		 */
		public ValidateVoucherRequestV6 createValidateVoucherRequestV6() throws ApiRequestException
		{
			// Checks run in this order and the first missing value throws; an empty string passes.
			if (mApiKey == null)
				throw new ApiRequestException("ApiKey cannot be null");

			if (mAppLanguage == null)
				throw new ApiRequestException("AppLang cannot be null");

			if (mVoucherCode == null)
				throw new ApiRequestException("VoucherCode cannot be null");

			if (mDeviceModel == null)
				throw new ApiRequestException("DeviceModel cannot be null");

			return new ValidateVoucherRequestV6(mApiKey, mAppLanguage, mVoucherCode, mDeviceModel);
		}
	}
}
