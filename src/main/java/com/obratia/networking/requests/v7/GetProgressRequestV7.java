/*
 * Builds a GET request for the progress of one parent product, whose integer id is placed into the
 * URL, and parses the reply into at most one Progress. Builder requires an api key, session, app
 * language and a non-negative parent product id before it calls the private constructor, which
 * sends the session and language as headers. Response records whether the reply carried a non-null
 * "streamProgress" value and only then builds a Progress, so callers read hasProgress before
 * getProgress.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.Progress;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetProgressRequestV7 extends ApiRequest
{
	private int mParentProductId;

	private GetProgressRequestV7(String apiKey, String appLanguage, String session, int parentProductId)
	{
		//GET request
		super(apiKey, appLanguage);
		this.mParentProductId = parentProductId;
		// The app language is sent as an "AppLanguage" header as well as being passed to
		// ApiRequest, which the list request does not do.
		mHeaders.add(new Pair<>("AppLanguage", appLanguage));
		mHeaders.add(new Pair<>("Session", session));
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

		// The string resource is a format pattern filled with the parent product id;
		// Locale.ENGLISH keeps the number in ASCII digits whatever the device locale, so 42 is
		// written as "42".
		builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_get_progress_request_string), mParentProductId));

		return builder.toString();
	}

	@Override
	public int getRequestType()
	{
		return ServiceConstants.ApiRequestCode.GET_PROGRESS_V7.ordinal();
	}

	public static class Builder
	{
		/**
		 * Marks an id that was never set; the constructor starts from it so
		 * createGetProgressRequest can detect a missing setParentProductId call.
		 */
		private static final int UNSET_ID = -1;

		private String mApiKey;
		private String mAppLanguage;
		private String mSession;
		private int mParentProductId;

		public Builder()
		{
			mParentProductId = UNSET_ID;
		}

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

		public Builder setSession(String session)
		{
			mSession = session;
			return this;
		}

		public Builder setParentProductId(int parentProductId)
		{
			mParentProductId = parentProductId;
			return this;
		}

		public GetProgressRequestV7 createGetProgressRequest() throws ApiRequestException
		{
			//GET request - No POST Data

			if(mApiKey == null)
			{
				throw new ApiRequestException("ApiKey cannot be null");
			}
			if(mSession == null)
			{
				throw new ApiRequestException("Session cannot be null");
			}
			if(mAppLanguage == null)
			{
				throw new ApiRequestException("AppLang cannot be null");
			}
			// Anything at or below -1 is rejected, so 0 is accepted: 0 passes, while -1 (unset)
			// and -7 throw.
			if(mParentProductId <= UNSET_ID)
			{
				throw new ApiRequestException("ParentProductId must be greater than or equal to 0");
			}

			return new GetProgressRequestV7(mApiKey, mAppLanguage, mSession, mParentProductId);
		}
	}

	public static class Response extends ApiResponse
	{
		private static final String STREAM_PROGRESS_KEY = "streamProgress";
		private Progress mProgress;
		private boolean mHasProgress;
		public Response()
		{
			mHasProgress = false;
		}

		@Override
		protected void parseResponse(JSONObject response) throws JSONException
		{
			// isNull is true both when "streamProgress" is missing and when it holds JSON null;
			// only otherwise is a Progress built.
			if(!response.isNull(STREAM_PROGRESS_KEY))
			{
				mHasProgress = true;
				// The Progress is built from the whole response object, not from the
				// "streamProgress" value alone.
				mProgress = new Progress(response);
			}
		}

		/**
		 * Returns null whenever hasProgress is false.
		 */
		public Progress getProgress()
		{
			return mProgress;
		}

		public boolean hasProgress()
		{
			return mHasProgress;
		}
	}
}
