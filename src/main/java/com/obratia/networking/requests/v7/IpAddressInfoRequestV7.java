/*
 * Builds a GET request, authenticated only by the api key and app language, whose reply is parsed
 * for a single "ipAddress" string. Builder checks that both values are non-null before calling the
 * private constructor; the URL is BASE_V6_URL plus a string resource, and Response keeps the
 * parsed address for getIpAddress.
 */
package com.obratia.networking.requests.v7;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class IpAddressInfoRequestV7 extends ApiRequest
{
	/**
	 * No Session header is added; the request carries only what ApiRequest sets up from the api
	 * key and language.
	 */
	private IpAddressInfoRequestV7(String apiKey, String appLanguage)
	{
		//GET request
		super(apiKey, appLanguage);
	}

	@Override
	public ApiResponse getResponse()
	{
		return new Response();
	}

	@Override
	public String generateHttpRequestUrl(String baseUrl)
	{
		StringBuilder builder = new StringBuilder(BASE_V6_URL);

		builder.append(APPLICATION_CONTEXT.getString(R.string.v7_account_info_ip_address_request_string));

		return builder.toString();
	}

	@Override
	public int getRequestType()
	{
		return ServiceConstants.ApiRequestCode.IP_ADDRESS_INFO_V7.ordinal();
	}

	public static class Builder
	{
		private String mApiKey;
		private String mAppLanguage;

		public Builder setApiKey(String apiKey)
		{
			mApiKey = apiKey;
			return this;
		}

		public Builder setAppLanguage(String appLanguage)
		{
			mAppLanguage = appLanguage;
			return this;
		}

		public IpAddressInfoRequestV7 createIpAddressInfoRequestV7() throws ApiRequestException
		{
			//GET request - No POST Data
			if(mApiKey == null)
			{
				throw new ApiRequestException("ApiKey cannot be null");
			}
			if(mAppLanguage == null)
			{
				throw new ApiRequestException("AppLang cannot be null");
			}

			return new IpAddressInfoRequestV7(mApiKey, mAppLanguage);
		}
	}


	/**
	 * Serializable, with the address string as its only state.
	 */
	public static class Response extends ApiResponse implements Serializable
	{
		private static final String IP_ADDRESS_KEY = "ipAddress";
		private String mIpAddress;

		public Response()
		{

		}

		@Override
		protected void parseResponse(JSONObject response) throws JSONException
		{
			// optString does not throw: a missing "ipAddress" key yields an empty string, and a
			// non-string value is converted to its string form.
			mIpAddress = response.optString(IP_ADDRESS_KEY);
		}

		public String getIpAddress()
		{
			return mIpAddress;
		}
	}
}
