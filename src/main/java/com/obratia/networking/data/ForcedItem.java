/*
 * Builds forced content from a JSON object: an id, a confirmation flag, a credit count and a list
 * of content items. parseItem reads the scalar fields first, then walks the available products
 * array. For each supported entry it creates a BaseItem or SeriesItem and lets that item parse its
 * own entry. The constructor creates the content list, and only parseItem fills it.
 */
package com.obratia.networking.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForcedItem implements java.io.Serializable {

	private static final String AVAILABLE_PRODUCTS_KEY = "AvailableProducts";
	private static final String CREDITS_AVAILABLE_KEY = "CreditsAvailable";

	private static final String FORCED_ID_KEY = "ForcedId";
	private static final String REQUIRES_CONFIRMATION_KEY = "RequiresConfirmation";
	private static final String CONTENT_TYPE_KEY = "ContentType";

	private long mForcedId;
	private int mAvailableCredits;
	private boolean mIsForced;
	private ArrayList <BaseItem> mContent;

	private static final long serialVersionUID = 6905064816959071108L;


	public ForcedItem() {
		mContent = new ArrayList<BaseItem>();
	}

	/**
	 * getLong, getInt and getJSONArray throw JSONException when a key is missing or has the wrong
	 * type, so ForcedId, CreditsAvailable and AvailableProducts are required. RequiresConfirmation
	 * is optional and defaults to false. The list is not cleared first, so a second call appends
	 * to the items already held.
	 */
	public void parseItem(final JSONObject object) throws JSONException {
		mForcedId = object.getLong(FORCED_ID_KEY);
		mIsForced = object.optBoolean(REQUIRES_CONFIRMATION_KEY, false);
		mAvailableCredits = object.getInt(CREDITS_AVAILABLE_KEY);
		// parse array of available products
		JSONArray availableProducts = object.getJSONArray(AVAILABLE_PRODUCTS_KEY);
		if (availableProducts!=null) {
			for (int j=0; j<availableProducts.length(); j++) {
				JSONObject availableProduct = availableProducts.getJSONObject(j);
				int contentType = availableProduct.getInt(CONTENT_TYPE_KEY);
				BaseItem item;
				// 1 = movie, 2 = series; other content types are skipped
				switch (contentType){
					case 1:
						item = new BaseItem();
						break;
					case 2:
						item = new SeriesItem();
						break;
					default:
						continue;
				}
				// The chosen class does the parsing, so a series entry also gets its episode list
				// through SeriesItem.parseItem.
				item.parseItem(availableProduct);
				mContent.add(item);
			}
		}
	}

	public long getForcedId() {
		return mForcedId;
	}
	
	public int getAvailableCredits() {
		return mAvailableCredits;
	}
	
	public boolean isForced() {
		return mIsForced;
	}

	public ArrayList<BaseItem> getContent() {
		return mContent;
	}
}
