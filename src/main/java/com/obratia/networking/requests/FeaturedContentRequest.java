/*
 * Builds the URL for the featured-content list and parses the reply into FeatureItem objects. The
 * Builder requires the API key, session, device model and app language, then calls the private
 * constructor. generateHttpRequestUrl formats the stored values onto BASE_URL. getResponse returns
 * the nested ApiDownloadResponse, which reads the "FeatureList" array.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.FeatureItem;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeaturedContentRequest extends ApiDownloadRequest {
	
	private String mApiKey;
	
	private String mSession;
	
	private String mDeviceModel;
	
	private final String mAppLang;
	
	private FeaturedContentRequest(String apiKey, String session, String deviceModel, String appLang) {
		
		mApiKey = apiKey;
		
		mSession = session;
		
		mDeviceModel = deviceModel;
		
		mAppLang = appLang;
	}

	@Override
	public String generateHttpRequestUrl(String appLang) {
		// The appLang argument is not used here, and the URL takes the language stored by the
		// builder in mAppLang. Only the device model is escaped, with Uri.encode.
		StringBuilder url = new StringBuilder(BASE_URL);
        url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.featured_content_request_string), mApiKey, mSession, mAppLang, Uri.encode(mDeviceModel), Build.VERSION.RELEASE));
				
		return url.toString();
	}

	@Override
	public ApiResponse getResponse() {
		// Within this class the name ApiDownloadResponse resolves to the nested class below, which
		// shadows any same-named type in the package. So this returns the feature-list parser.
		return new ApiDownloadResponse();
	}

	@Override
	public int getRequestType() {
		return ServiceConstants.ApiRequestCode.FEATURED_CONTENT.ordinal();
	}
	
	public static class ApiDownloadResponse extends ApiResponse {

		private static final String FEATURE_LIST_KEY = "FeatureList";

		private static final String FEATURE_ID_KEY = "FeatureId";

		private static final String ORDER_KEY = "Order";

		private static final String FEATURE_IMAGE_URL_KEY = "FeatureImageUrl";

		private static final String THEME_ID_KEY = "ThemeId";

		private static final String EXTERNAL_URL_KEY = "ExternalUrl";

		private static final String PRODUCT_ID_KEY = "ParentProductId";

		private static final String DISPLAY_TYPE_KEY = "DisplayType";

		private static final String VR_CONTENT_KEY = "IsVRContent";

		private ArrayList<FeatureItem> mFeatureList = new ArrayList<FeatureItem>();

		/**
		 * Being final, this method cannot be overridden by subclasses. Unlike CustomListResponse,
		 * it does not call super.parseResponse.
		 */
		@Override
		protected final void parseResponse(JSONObject responseObject) throws JSONException {
			// optJSONArray returns null when "FeatureList" is absent. In that case the list stays
			// empty.
			final JSONArray featureArray = responseObject.optJSONArray(FEATURE_LIST_KEY);
			if(featureArray == null) return;

			for(int i = 0; i < featureArray.length(); i++) {
				// getJSONObject throws JSONException on an entry that is not an object, which ends
				// the parse with the earlier items kept.
				final JSONObject featureObject = featureArray.getJSONObject(i);
				final FeatureItem featureItem = new FeatureItem();

				// A missing FeatureId or Order reads as 0, and a missing IsVRContent reads as
				// false.
				featureItem.setFeatureId(featureObject.optLong(FEATURE_ID_KEY));
				featureItem.setOrder(featureObject.optInt(ORDER_KEY));
				featureItem.setFeatureImageUrl(Utility.parseJSONString(featureObject, FEATURE_IMAGE_URL_KEY));
				featureItem.setExternalUrl(Utility.parseJSONString(featureObject, EXTERNAL_URL_KEY));
				featureItem.setThemeId(featureObject.optLong(THEME_ID_KEY, -1));//Some feature items have no ThemeId
				featureItem.setParentProductId(featureObject.optInt(PRODUCT_ID_KEY, -1));//Some feature items have no ParentProductId
				featureItem.setDisplayType(featureObject.optInt(DISPLAY_TYPE_KEY, 1)); //Some feature items have no DisplayType
				featureItem.setVRContent(featureObject.optBoolean(VR_CONTENT_KEY, false));

				mFeatureList.add(featureItem);
			}
		}

		/**
		 * Returns the live list, with items in array order and not sorted by Order.
		 */
		public ArrayList<FeatureItem> getFeatureList() {
			return mFeatureList;
		}
	}
	
	public static class Builder {
		
		private String mApiKey;
		
		private String mSession;
		
		private String mDeviceModel;
		
		private String mAppLang;
		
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
		
		public Builder setAppLang(String appLang) {
			mAppLang = appLang;
			return this;
		}
		
		/**
		 * Reports the first null among the four values with ApiRequestException.
		 */
		public FeaturedContentRequest createFeaturedContentRequest() throws ApiRequestException {
			if(mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
			if(mSession == null) throw new ApiRequestException("Session cannot be null");
			if(mDeviceModel == null) throw new ApiRequestException("DeviceModel cannot be null");
			if(mAppLang == null) throw new ApiRequestException("AppLang cannot be null");
			
			return new FeaturedContentRequest(mApiKey, mSession, mDeviceModel, mAppLang);
		}
	}
}
