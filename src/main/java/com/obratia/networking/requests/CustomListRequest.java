/*
 * Shared base for requests that page through a custom list of items. It holds the paging, packshot
 * width, kid flag, country and stream settings that subclasses put into their URLs. Its abstract
 * builder offers chained setters and leaves the create step to subclasses. Replies are parsed by
 * CustomListResponse, which fills a list of VAMItem from the "vam" array and reads the list type.
 */
package com.obratia.networking.requests;

import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.VAMItem;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomListRequest extends ApiRequest {

	protected boolean mIsForKids;

	protected int mPackshotWidth;

	protected int mPageSize;

	protected int mPageNumber;

	protected int mSvodCountryId;

	protected int mStreamType;

	protected String mCustomListId;

	public CustomListRequest(String apiKey, String sessionId, String customListId, boolean isForKids, int packshotWidth, int pageSize, int pageNumber, int svodCountryId, int streamType) {
		super(apiKey, sessionId);

		mCustomListId = customListId;

		mIsForKids = isForKids;

		mPackshotWidth = packshotWidth;

		mPageSize = pageSize;

		mPageNumber = pageNumber;

		mSvodCountryId = svodCountryId;

		mStreamType = streamType;
	}

	@Override
	public ApiResponse getResponse() {
		return new CustomListResponse();
	}

	/**
	 * Unset int fields stay 0 and mKidFriendly stays false, while mSvodCountryId and mStreamType
	 * set 0 explicitly. There is no create method here, so each subclass builds its own request
	 * from these fields.
	 */
	public static abstract class CustomListRequestBuilder {
		protected String mApiKey;

		protected String mLanguage;

		protected String mCustomListId;

		protected boolean mKidFriendly;

		protected int mPackshotWidth;

		protected int mPageSize;

		protected int mPageNumber;
		
		protected int mSvodCountryId = 0;
		
		protected int mStreamType = 0;

		public CustomListRequestBuilder setApiKey(String apiKey) {
			mApiKey = apiKey;
			return this;
		}

		public CustomListRequestBuilder setLanguage(String language) {
			mLanguage = language;
			return this;
		}

		public CustomListRequestBuilder setCustomListId(String customListId) {
			mCustomListId = customListId;
			return this;
		}

		public CustomListRequestBuilder setKidFriendly(boolean kidFriendly) {
			mKidFriendly = kidFriendly;
			return this;
		}

		public CustomListRequestBuilder setPackshotWidth(int packshotWidth) {
			mPackshotWidth = packshotWidth;
			return this;
		}
		
		public CustomListRequestBuilder setPageSize(int pageSize) {
			mPageSize = pageSize;
			return this;
		}
		
		public CustomListRequestBuilder setPageNumber(int pageNumber) {
			mPageNumber = pageNumber;
			return this;
		}
		
		public CustomListRequestBuilder setSvodCountryId(int svodCountryId) {
			mSvodCountryId = svodCountryId;
			return this;
		}
		
		public CustomListRequestBuilder setStreamType(int streamType) {
			mStreamType = streamType;
			return this;
		}
	}

	public static class CustomListResponse extends ApiResponse implements Serializable {

		protected static final long serialVersionUID = -4109788788737620007L;

		protected static final String VAM_KEY = "vam";

		protected static final String LIST_TYPE_KEY = "listType";

		protected ArrayList<VAMItem> mVAMItems = new ArrayList<>();

		protected String mListType;

		@Override
		protected void parseResponse(JSONObject responseObject) throws JSONException {
			// The base parser runs first, before the list-specific keys are read.
			super.parseResponse(responseObject);

			// A missing "vam" key leaves mVAMItems empty rather than failing the parse.
			JSONArray vamArray = responseObject.optJSONArray(VAM_KEY);

			if(vamArray != null) {
				for(int i = 0; i < vamArray.length(); i++) {
					// optJSONObject returns null for an entry that is not an object, and that null
					// is handed to VAMItem as is.
					JSONObject vamObject = vamArray.optJSONObject(i);

					VAMItem vamItem = new VAMItem(vamObject);

					// Items are appended, so parsing into the same response a second time would
					// keep both sets.
					mVAMItems.add(vamItem);
				}
			}

			mListType = Utility.parseJSONString(responseObject, LIST_TYPE_KEY);

		}

		/**
		 * Returns the live list, not a copy, so changes made by the caller show up in this
		 * response.
		 */
		public ArrayList<VAMItem> getVAMItems() {
			return mVAMItems;
		}

		public String getListType() {
			return mListType;
		}

	}
}
