package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.StreamProductTrack;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for VAM player details.
 * 
 * @see Builder
 */
public class VamPlayerDetailsRequestV6 extends ApiRequest
{
	int mVamId;
	String mSubType;
	
	/**
	 * 
	 * @param apiKey API Key needed to authorize the request
	 * @param appLanguage API Language required
	 * @param sessionToken Session Token needed to authorize the request
	 * @param vamId Vam ID required
	 * @param subType Sub type required
	 */
	private VamPlayerDetailsRequestV6(String apiKey, String appLanguage, String sessionToken, int vamId, String subType)
	{
		super(apiKey, appLanguage);
		// The session token travels as a "Session" header, not in the URL; generateHttpRequestUrl
		// does not use its own sessionToken argument.
		mHeaders.add(new Pair<>("Session", sessionToken));
		mVamId = vamId;
		mSubType = subType;
	}

	@Override
	public ApiResponse getResponse()
	{
		return new Response();
	}
	
	@Override
	public String generateHttpRequestUrl(String sessionToken) throws ApiRequestException
	{
		StringBuilder builder = new StringBuilder(BASE_V6_URL);
		// Locale.ENGLISH keeps the vam id in ASCII digits whatever the device locale.
		builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_vam_player_details_request_string), mVamId));
		Utility.QueryUrlBuilder queryBuilder = new Utility.QueryUrlBuilder(builder.toString());
		// subType is appended as a query parameter after the path has been built.
		queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_subtype), mSubType);
		
		return queryBuilder.build();
	}
	
	@Override
	public int getRequestType()
	{
		return ServiceConstants.ApiRequestCode.VAM_PLAYER_DETAILS_REQUEST_V6.ordinal();
	}
	
	/**
	 * <p>Response for VAM Player details. <br />
	 * <b>Json Data:</b>
	 * <ul>
	 * <li>{@link #MANIFEST_URL_KEY}</li>
	 * <li>{@link #MOVIE_ID_KEY}</li>
	 * <li>{@link #PLAYER_DETAILS_KEY}</li>
	 * <li>{@link #VAM_ID_KEY}</li>
	 * <li>{@link #PLAYREADY_LICENSE_SERVER_KEY}</li>
	 * <li>{@link #FAIRPLAY_LICENSE_SERVER_KEY}</li>
	 * <li>{@link #WIDEVINE_LICENSE_SERVER_KEY}</li>
	 * <li>{@link #WIDEVINE_BATCH_LICENSE_SERVER_KEY}</li>
	 * <li>{@link #TRACKING_ID_KEY}</li>
	 * <li>{@link #RESPONSE_TRACKS_KEY}</li>
	 * </ul>
	 * @see ApiResponse
	 */
	public static class Response extends ApiRequest.ApiResponse
	{
		private static final String RESPONSE_TRACKS_KEY = "responseTracks";
		private static final String TRACKING_ID_KEY = "trackingId";
		private static final String WIDEVINE_BATCH_LICENSE_SERVER_KEY = "batchKeyWidevineUrl";
		private static final String WIDEVINE_LICENSE_SERVER_KEY = "widevineLicenseServer";
		private static final String FAIRPLAY_LICENSE_SERVER_KEY = "fairPlayLicenseServer";
		private static final String PLAYREADY_LICENSE_SERVER_KEY = "playReadyLicenseServer";
		private static final String PLAYER_DETAILS_KEY = "playerDetails";
		private static final String MOVIE_ID_KEY = "movieId";
		private static final String MANIFEST_URL_KEY = "manifestUrl";
		private static final String VAM_ID_KEY = "vamId";
		
		private ArrayList<StreamProductTrack> mStreamProductTracks;
		
		private String mManifestUrl, mPlayreadyLicenseServer, mFairplayLicenseServer, mWidevineLicenseServer, mWidevineBatchLicenseServer, mTrackingId;
		
		private int mVamId, mMovieId;

		@Override
		protected void parseResponse(JSONObject jsonObject) throws JSONException
		{
			// Base fields are parsed first; everything below comes from the nested playerDetails
			// object.
			super.parseResponse(jsonObject);
			
			// getJSONObject throws JSONException when playerDetails is missing, which fails the
			// whole parse, while the fields inside use opt reads and tolerate absence.
			JSONObject object = jsonObject.getJSONObject(PLAYER_DETAILS_KEY);
			mVamId = object.optInt(VAM_ID_KEY);
			mMovieId = object.optInt(MOVIE_ID_KEY);
			mManifestUrl = Utility.parseJSONString(object, MANIFEST_URL_KEY);
			mPlayreadyLicenseServer = Utility.parseJSONString(object, PLAYREADY_LICENSE_SERVER_KEY);
			mFairplayLicenseServer = Utility.parseJSONString(object, FAIRPLAY_LICENSE_SERVER_KEY);
			mWidevineLicenseServer = Utility.parseJSONString(object, WIDEVINE_LICENSE_SERVER_KEY);
			mWidevineBatchLicenseServer = Utility.parseJSONString(object, WIDEVINE_BATCH_LICENSE_SERVER_KEY);
			mTrackingId = Utility.parseJSONString(object, TRACKING_ID_KEY);
			// A new list is created on every parse, so after parsing the list is never null and is
			// empty when responseTracks is absent. Before parsing it is null.
			mStreamProductTracks = new ArrayList<StreamProductTrack>();
			
			JSONArray trackArray = object.optJSONArray(RESPONSE_TRACKS_KEY);
			if(trackArray != null)
			{
				for(int i = 0; i < trackArray.length(); ++i)
				{
					// object is reassigned here, so any new playerDetails field must be read
					// before this loop.
					object = trackArray.optJSONObject(i);
					StreamProductTrack productTrack = new StreamProductTrack(object);
					mStreamProductTracks.add(productTrack);
				}
			}
		}
		
		public int getVamId()
		{
			return mVamId;
		}
		
		public int getMovieId()
		{
			return mMovieId;
		}
		
		public String getManifestUrl()
		{
			return mManifestUrl;
		}
		
		public String getPlayreadyLicenseServer()
		{
			return mPlayreadyLicenseServer;
		}
		
		public String getFairplayLicenseServer()
		{
			return mFairplayLicenseServer;
		}
		
		public String getWidevineLicenseServer()
		{
			return mWidevineLicenseServer;
		}
		
		public String getWidevineBatchLicenseServer()
		{
			return mWidevineBatchLicenseServer;
		}
		
		public String getTrackingId()
		{
			return mTrackingId;
		}
		
		public ArrayList<StreamProductTrack> getStreamProductTracks()
		{
			return mStreamProductTracks;
		}
		
	}
	
	/**
	 * Builder to generate a VAM live player details request. <br />
	 * <b>Request Url Parameters:</b>
	 * <ul>
	 * <li>vamId</li>
	 * <li>subType</li>
	 * </ul>
	 * @see #setApiKey(String)
	 * @see #setAppLanguage(String)
	 * @see #setSession(String)
	 * @see #setVamId(int)
	 * @see #setSubType(String)
	 * @see #createVamPlayerDetailsRequestV6() 
	 */
	public static class Builder
	{
		private String mApiKey, mAppLanguage, mSession, mSubType;
		/**
		 * Starts at Integer.MIN_VALUE so a builder that never set the id fails the non-negative
		 * check.
		 */
		private int mVamId = Integer.MIN_VALUE;
		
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
		 * Session required to authorize the request
		 */
		public Builder setSession(String sessionToken)
		{
			mSession = sessionToken;
			return this;
		}
		
		/**
		 * VAM ID of VAM Player details
		 */
		public Builder setVamId(int vamId)
		{
			mVamId = vamId;
			return this;
		}
		
		/**
		 * Sub type required
		 */
		public Builder setSubType(String subType)
		{
			mSubType = subType;
			return this;
		}
		
		/**
		 * @see #setApiKey(String)
		 * @see #setAppLanguage(String)
		 * @see #setSession(String)
		 * @see #setVamId(int)
		 * @see #setSubType(String)
		 * @throws ApiRequestException
		 */
		public VamPlayerDetailsRequestV6 createVamPlayerDetailsRequestV6() throws ApiRequestException
		{
			// Checks run in this order and the first failure throws; a vam id of 0 is accepted.
			if(mApiKey == null)
				throw new ApiRequestException("ApiKey cannot be null");
			if(mSession == null)
				throw new ApiRequestException("Session cannot be null");
			if(mAppLanguage == null)
				throw new ApiRequestException("AppLang cannot be null");
			if(mVamId < 0)
				throw new ApiRequestException("VamId must be greater than or equal to 0");

			if(mSubType == null)
				throw new ApiRequestException("Subtype cannot be null");
			
			return new VamPlayerDetailsRequestV6(mApiKey, mAppLanguage, mSession, mVamId, mSubType);
		}
	}
}
