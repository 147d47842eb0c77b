/*
 * Reads one streaming track from JSON in its constructor: id, file type, size, URL, language,
 * language type, bit rate and quality, under the keys listed below. After construction the object
 * is read-only. The same class serves subtitle and video tracks, so fields that do not apply to a
 * given track keep whatever the missing key yields.
 */
package com.obratia.networking.data;

import com.obratia.networking.Utility;

import org.json.JSONObject;

public class StreamProductTrack implements java.io.Serializable {
	
	// Streaming product track params
	private static final String ID_KEY = "id";
	private static final String FILE_TYPE_KEY = "fileType";
	private static final String TOTAL_BYTES_KEY = "totalBytes";
	private static final String URL_KEY = "url";

	// Streaming subtitle params
	private static final String LANGUAGE_KEY = "language";
	private static final String LANGUAGE_TYPE_KEY = "languageType";

	// Streaming video params
	private static final String BITRATE_KEY = "bitRate";
	private static final String TRACK_QUALITY_KEY = "trackQuality";

	private int mId;
	private int mFileType;
	private int mTotalBytes;
	private String mUrl;
	private String mLanguage;
	private int mLanguageType;
	private int mBitRate;
	private String mTrackQuality;

	private static final long serialVersionUID = -3975449418878828606L;

	/**
	 * optInt gives 0 when a key is missing or not numeric, so an absent id, size, language type or
	 * bit rate reads as 0. The size is held as an int, unlike the long sizes in ProductTrack. Each
	 * string value goes through Utility.parseJSONString.
	 */
	public StreamProductTrack(final JSONObject productTrack) {
		mId = productTrack.optInt(ID_KEY);
		mFileType = productTrack.optInt(FILE_TYPE_KEY);
		mTotalBytes = productTrack.optInt(TOTAL_BYTES_KEY);
		mUrl = Utility.parseJSONString(productTrack, URL_KEY);
		mLanguage = Utility.parseJSONString(productTrack, LANGUAGE_KEY);
		mLanguageType = productTrack.optInt(LANGUAGE_TYPE_KEY);
		mBitRate = productTrack.optInt(BITRATE_KEY);
		mTrackQuality = Utility.parseJSONString(productTrack, TRACK_QUALITY_KEY);
	}

	public int getId() {
		return mId;
	}

	public int getFileType() {
		return mFileType;
	}

	public int getTotalBytes() {
		return mTotalBytes;
	}

	public String getUrl() {
		return mUrl;
	}

	public String getLanguage() {
		return mLanguage;
	}

	public int getLanguageType() {
		return mLanguageType;
	}

	public int getBitRate() {
		return mBitRate;
	}

	public String getTrackQuality() {
		return mTrackQuality;
	}
}
