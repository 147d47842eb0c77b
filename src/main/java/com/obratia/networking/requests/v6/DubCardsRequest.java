package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DubCardsRequest extends ApiRequest
{
	/*
	 * The parent product whose dubCards are requested
	 */
	private int mParentProductId;

	/**
	 * Constructor
	 *
	 */
	private DubCardsRequest(String apiKey, int parentProductId)
	{
		// No app language is passed; the request is identified only by the key and the product id.
		super(apiKey, null);
		mParentProductId = parentProductId;
	}

	@Override
	public int getRequestType()
	{
		return ServiceConstants.ApiRequestCode.DUB_CARDS_REQUEST_V6.ordinal();
	}

	@Override
	public String generateHttpRequestUrl(String marketHost)
	{
		return new StringBuilder(BASE_V6_URL).append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_dubcards_request_string), mParentProductId)).toString();
	}

	@Override
	public ApiResponse getResponse()
	{
		return new Response();
	}

	/**
	 * Builder class for creating DubCardsRequest
	 *
	 */
	public static class Builder
	{
		/**
		 * With the check below rejecting anything not above 0, leaving the id at this default
		 * always fails the build.
		 */
		private static final int UNSET_ID = -1;

		private String mApiKey;

		private int mParentProductId = UNSET_ID;

		/**
		 * Constructor
		 *
		 */
		public Builder()
		{
		}

		/**
		 * Sets the ApiKey
		 *
		 * @param apiKey
		 * @return
		 */
		public Builder setApiKey(final String apiKey)
		{
			mApiKey = apiKey;

			return this;
		}

		/**
		 * Sets the ID of parent product
		 *
		 * @param parentProductId
		 *            id of parent product
		 * @return
		 */
		public Builder setParentProductId(int parentProductId)
		{
			mParentProductId = parentProductId;

			return this;
		}

		/**
		 * @return the DubCardsRequest object created using the provided parameters.
		 * @throws ApiRequestException
		 *             if no ApiKey is set or the parent product id is not greater than 0.
		 */
		public DubCardsRequest createDubCardRequest() throws ApiRequestException
		{
			if(mApiKey == null)
			{
				throw new ApiRequestException("ApiKey cannot be null");
			}

			// Unlike DownloadStateRequest, 0 and every negative id are rejected here.
			if(mParentProductId <= 0)
			{
				throw new ApiRequestException("ParentProductId must be greater than 0");
			}

			return new DubCardsRequest(mApiKey, mParentProductId);
		}
	}

	/**
	 * Response object class
	 *
	 */
	public static class Response extends ApiResponse implements Serializable
	{
		private static final long serialVersionUID = 8743812778073887670L;

		private static final String DUB_CARDS_KEY = "dubCards";

		/**
		 * List of available dubCards
		 */
		private ArrayList<DubCard> mDubCardList = new ArrayList<>();

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void parseResponse(JSONObject jsonResponse) throws JSONException
		{
			// getJSONArray throws when "dubCards" is missing, so the null test below never fires;
			// an empty array leaves the list empty.
			JSONArray dubCardArray = jsonResponse.getJSONArray(DUB_CARDS_KEY);

			if(dubCardArray != null && dubCardArray.length() > 0)
			{
				for(int index = 0; index < dubCardArray.length(); ++index)
				{
					JSONObject dubCard = dubCardArray.getJSONObject(index);
					DubCard dubCardObject = new DubCard(dubCard);
					mDubCardList.add(dubCardObject);
				}
			}
		}

		public ArrayList<DubCard> getDubCardList()
		{
			return mDubCardList;
		}

		/**
		 * Class storing the data about a dubCard response
		 *
		 */
		public static class DubCard implements Serializable
		{
			/**
			 * JSON field names read by the JSONObject constructor below.
			 */
			private static final String FILE_NAME_KEY = "fileName";

			private static final String LANGUAGE_KEY = "language";

			private static final String SHORT_CODE_KEY = "shortCode";

			private static final String SPE_CODE_KEY = "speCode";

			/**
			 * The file name for download dubCard
			 */
			private String mFileName;

			/**
			 * Language for dubCard
			 */
			private String mLanguage;

			/**
			 * Language code used by backend server
			 */
			private String mShortCode;

			/**
			 * Language code used by SPE device
			 */
			private String mSpeCode;

			/**
			 * Constructor
			 */
			public DubCard()
			{

			}

			/**
			 * Each field is read through Utility.parseJSONString, so how a missing key is handled
			 * depends on that helper.
			 */
			public DubCard(JSONObject jsonObject)
			{
				mFileName = Utility.parseJSONString(jsonObject, FILE_NAME_KEY);
				mLanguage = Utility.parseJSONString(jsonObject, LANGUAGE_KEY);
				mShortCode = Utility.parseJSONString(jsonObject, SHORT_CODE_KEY);
				mSpeCode = Utility.parseJSONString(jsonObject, SPE_CODE_KEY);
			}

			public String getFilename()
			{
				return mFileName;
			}

			public String getLanguage()
			{
				return mLanguage;
			}

			public String getShortCode()
			{
				return mShortCode;
			}

			public String getSpeCode()
			{
				return mSpeCode;
			}

			/**
			 * @param mFileName
			 *            the mFileName to set
			 */
			public void setFilename(String mFileName)
			{
				this.mFileName = mFileName;
			}

		}
	}

}
