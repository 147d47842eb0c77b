/*
 * Builds the URL for fetching the download tracks of a parent product and parses the reply into
 * ProductTrack objects. The Builder checks that all five values are set before it calls the
 * private constructor. generateHttpRequestUrl then formats them onto BASE_URL, together with the
 * app language passed by the caller and the escaped device model. getResponse hands back a
 * Response, whose parseApiResponse reads the "ProductTracks" array and the link expiry.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.ProductTrack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadParentProductRequest extends ApiDownloadRequest {
	
	private String mApiKey;
	
	private String mSession;
	
	private String mDeviceModel;
	
	private final String mMovieRequestCode;
	
	private final String mQuality;
	
	private DownloadParentProductRequest(String apiKey, String session, String deviceModel, String movieRequestCode, String quality) {
		
		mMovieRequestCode = movieRequestCode;
		
		mQuality = quality;
		
		mApiKey = apiKey;
		
		mSession = session;
		
		mDeviceModel = deviceModel;		
	}

	@Override
	public String generateHttpRequestUrl(String appLang) {

		StringBuilder url = new StringBuilder(BASE_URL);
		
        // The app language comes from the caller's argument, not from a stored field. Only the
        // device model is escaped, and the other values go in as given.
        url.append((String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.download_parent_product_request_string), mApiKey, mSession, mMovieRequestCode, appLang, mQuality, Uri.encode(mDeviceModel), Build.VERSION.RELEASE)));
		
		return url.toString();
	}

	@Override
	public ApiResponse getResponse() {
		return new Response();
	}

	@Override
	public int getRequestType() {
		// Uses the DOWNLOAD_MOVIE code. The value is the ordinal, so it shifts if the enum is
		// reordered.
		return ServiceConstants.ApiRequestCode.DOWNLOAD_MOVIE.ordinal();
	}
	
	public static class Response extends ApiDownloadResponse implements Serializable {

		private static final long serialVersionUID = 640836969222711826L;

		private static final String FILE_TYPE_KEY = "FileType";
		
		private static final String LANGUAGE_KEY = "Language";
		
		private static final String MOVIE_URL_KEY = "Url";
		
		private static final String TOTAL_BYTES_KEY = "TotalBytes";
		
		private static final String TRACK_QUALITY_KEY = "TrackQuality";
		
		private static final String PRODUCT_TRACKS_KEY = "ProductTracks";
		
		private static final String LINK_EXPIRY_KEY = "LinkExpiry";
		
		private ArrayList<ProductTrack> mProductList = new ArrayList<ProductTrack>();
		
		private String mLinkExpiry;

		@Override
		protected void parseApiResponse(JSONObject responseObject) throws JSONException {
			
			// Without a "ProductTracks" array nothing is read: the list stays empty, and
			// mLinkExpiry stays null because the expiry is parsed only inside this branch.
			final JSONArray productArray = responseObject.optJSONArray(PRODUCT_TRACKS_KEY);
			
			if(productArray != null) {
				final int numOfTracks = productArray.length();
				
				mLinkExpiry = Utility.parseJSONString(responseObject, LINK_EXPIRY_KEY);
							
				for(int i = 0; i < numOfTracks; i++) {
					
					ProductTrack track = new ProductTrack();
					
					// getJSONObject throws JSONException on an entry that is not an object. That
					// stops the parse, and the tracks added before it stay in the list.
					JSONObject itemObject = productArray.getJSONObject(i);
					
					// The file type is stored first because the filter below reads it back through
					// the getter. A missing FileType becomes 0, which passes the filter.
					track.setFileType(itemObject.optInt(FILE_TYPE_KEY));
					
					// tracks of file types 5, 3 and 9 are skipped
					if(track.getFileType() != 5
							&& track.getFileType() != 3
							&& track.getFileType() != 9){
					
						track.setLanguage(Utility.parseJSONString(itemObject, LANGUAGE_KEY, ""));
					
					track.setMovieUrl(Utility.parseJSONString(itemObject, MOVIE_URL_KEY));
					
					// A missing TotalBytes reads as 0, and Language and TrackQuality fall back to
					// the empty string.
					track.setTotalBytes(itemObject.optLong(TOTAL_BYTES_KEY));
					
					track.setTrackQuality(Utility.parseJSONString(itemObject, TRACK_QUALITY_KEY, ""));
					
					mProductList.add(track);
					
					}
					
				}
			}
		}

		public ArrayList<ProductTrack> getProductList() {
			return mProductList;
		}

		public String getLinkExpiry() {
			return mLinkExpiry;
		}
		
	}
	
	public static class Builder {
		
		private String mApiKey;
		
		private String mSession;
		
		private String mDeviceModel;
		
		private String mMovieRequestCode;
		
		private String mQuality;
		
		public Builder() {
			
		}
		
		public Builder setApiKey(String apiKey) {
			mApiKey = apiKey;
			return this;
		}
		
		public Builder setSession(String session) {
			mSession = session;
			return this;
		}
		
		public Builder setDeviceModel(String model) {
			mDeviceModel = model;
			return this;
		}
		
		public Builder setMovieRequestCode(String requestCode) {
			mMovieRequestCode = requestCode;
			return this;
		}

		public Builder setQuality(String quality) {
			mQuality = quality;
			return this;
		}
		
		/**
		 * Rejects the first null among the five values with ApiRequestException. Empty strings are
		 * accepted.
		 */
		public DownloadParentProductRequest createDownloadParentProductRequest() throws ApiRequestException {
			if(mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
			if(mSession == null) throw new ApiRequestException("Session cannot be null");
			if(mDeviceModel == null) throw new ApiRequestException("DeviceModel cannot be null");
			if(mMovieRequestCode == null) throw new ApiRequestException("MovieRequestCode cannot be null");
			if(mQuality == null) throw new ApiRequestException("Quality cannot be null");
			
			return new DownloadParentProductRequest(mApiKey, mSession, mDeviceModel, mMovieRequestCode, mQuality);
		}
		
		
	}
}
