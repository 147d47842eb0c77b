/*
 * Builds a GET request for a list of progress records and turns the reply into Progress objects.
 * Builder collects the api key, app language and session, and createGetProgressListRequest refuses
 * to build until all three are set, then calls the private constructor. The request URL is
 * BASE_V6_URL followed by a fixed string resource. getResponse hands back a fresh Response whose
 * parseResponse fills its list from the "progress" array.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.Progress;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetProgressListRequestV7 extends ApiRequest
{
	private GetProgressListRequestV7(String apiKey, String appLanguage, String session)
	{
		//GET request
		super(apiKey, appLanguage);
		// The session is sent as a "Session" header; the api key and language are handed to the
		// ApiRequest constructor instead.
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

		builder.append(APPLICATION_CONTEXT.getString(R.string.v7_get_progress_list_request_string));

		return builder.toString();
	}

	@Override
	public int getRequestType()
	{
		// The request type is the enum constant's ordinal, so reordering ApiRequestCode changes
		// this number.
		return ServiceConstants.ApiRequestCode.GET_PROGRESS_LIST_V7.ordinal();
	}

	public static class Builder
	{
		private String mApiKey;
		private String mAppLanguage;
		private String mSession;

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

		public GetProgressListRequestV7 createGetProgressListRequest() throws ApiRequestException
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

			return new GetProgressListRequestV7(mApiKey, mAppLanguage, mSession);
		}
	}

	public static class Response extends ApiResponse
	{
		private static final String PROGRESS_KEY = "progress";

		private ArrayList<Progress> mProgresses;

		public Response()
		{
			// Creating the list here means getProgresses never returns null, even before parsing
			// or when the array is empty.
			mProgresses = new ArrayList<>();
		}

		@Override
		protected void parseResponse(JSONObject response) throws JSONException
		{
			// getJSONArray throws JSONException when "progress" is absent or not an array, so such
			// a reply fails parsing instead of giving an empty list.
			JSONArray progressArray = response.getJSONArray(PROGRESS_KEY);
			if(progressArray != null)
			{
				// Elements are converted in array order, so index i of the list matches index i of
				// the reply; a non-object element makes getJSONObject throw and ends the loop,
				// leaving the earlier items already added.
				for(int i = 0; i<progressArray.length(); i++)
				{
					JSONObject progressItemObject = progressArray.getJSONObject(i);
					Progress progress = new Progress(progressItemObject);
					mProgresses.add(progress);
				}
			}
		}

		public ArrayList<Progress> getProgresses()
		{
			return mProgresses;
		}
	}
}
