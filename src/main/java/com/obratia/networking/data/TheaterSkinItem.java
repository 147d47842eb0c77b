/*
 * Reads a theater skin entry from JSON into a URL, a byte size and a type number, and derives a
 * file name from the URL's last path segment.
 */
package com.obratia.networking.data;

import com.obratia.networking.Utility;

import org.json.JSONObject;

public class TheaterSkinItem implements java.io.Serializable {

	private static final String URL_KEY = "Url";
	private static final String TOTAL_BYTES_KEY = "TotalBytes";
	private static final String TYPE_KEY = "Type";

	private String mUrl;
	private long mTotalBytes;
	private int mType;

	private static final long serialVersionUID = 554937309610625086L;

	public TheaterSkinItem(final JSONObject object) {
		mUrl = Utility.parseJSONString(object, URL_KEY);
		// optLong and optInt give 0 when their keys are missing.
		mTotalBytes = object.optLong(TOTAL_BYTES_KEY);
		mType = object.optInt(TYPE_KEY);
	}

	public long getTotalBytes() {
		return mTotalBytes;
	}

	public int getType() {
		return mType;
	}

	public String getUrl() {
		return mUrl;
	}

	/**
	 * Takes the text after the last '/': "a/b/skin.zip" gives "skin.zip". With no slash,
	 * lastIndexOf returns -1 and the whole URL is returned. mUrl must be non-null.
	 */
	public String getFileName() {
		int index = mUrl.lastIndexOf('/');
		return mUrl.substring(index+1);
	}
}
