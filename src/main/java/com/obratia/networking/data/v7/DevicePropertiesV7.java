/*
 * Parses a JSON object that describes a device into fields read through getters. These cover the
 * white-label campaign bundle, panel type, device, segment, region and series names, audio and
 * picture capability flags, release year, dimensions and screen size. The whole parse runs in one
 * try block that prints and swallows any exception, so construction never fails. Fields assigned
 * before a failure keep their parsed values, and the rest keep their declared defaults. Only the
 * IMAX flag can be changed after construction.
 */
package com.obratia.networking.data.v7;

import com.obratia.networking.Utility;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * DevicePropertiesV7 is the class that parses the device properties
 */
public class DevicePropertiesV7 implements Serializable
{
	private static final String WHITE_LABEL_CAMPAIGN_BUNDLE_ID = "whiteLabelCampaignBundleId";
	private static final String WHITE_LABEL_CAMPAIGN_BUNDLE = "whiteLabelCampaignBundle";
	private static final String PANEL_TYPE_ID_KEY = "panelTypeId";
	private static final String PANEL_TYPE_KEY = "panelType";
	private static final String DEVICE_KEY = "device";
	private static final String SEGMENT_KEY = "segment";
	private static final String REGION_KEY = "region";
	private static final String SERIES_KEY = "series";
	private static final String SUPPORTS_AAC_KEY = "supportsAAC";
	private static final String SUPPORTS_CALIBRATED_MODE_KEY = "supportsCalibratedMode";
	private static final String SUPPORTS_HDR_KEY = "supportsHDR";
	private static final String SUPPORTS_DOLBY_AUDIO_KEY = "supportsDolbyAudio";
	private static final String SUPPORTS_DOLBY_ATMOS_KEY = "supportsDolbyAtmos";
	private static final String SUPPORTS_DTS_KEY = "supportsDTS";
	private static final String SUPPORTS_IMAX_KEY = "supportsIMAX";
	private static final String RELEASE_YEAR_KEY = "releaseYear";
	private static final String WIDTH_HEIGHT_KEY = "widthHeight";
	private static final String RESOLUTION_KEY = "resolution";
	private static final String SCREEN_SIZE_KEY = "screenSize";

	private static final long serialVersionUID = 6192926079538569420L;

	/**
	 * These declared defaults are what the getters return for any field the constructor did not
	 * reach, for example after an exception partway through the parse.
	 */
	private long mWhiteLabelCampaignBundleId = 0;
	private String mWhiteLabelCampaignBundle = "";
	private long mPanelTypeId = 0;
	private String mPanelType = "";
	private String mDevice = "";
	private String mSegment = "";
	private String mRegion = "";
	private String mSeries = "";
	private boolean mSupportsAAC = false;
	private boolean mSupportsCalibratedMode = false;
	private boolean mSupportsHDR = false;
	private boolean mSupportsIMAX = false;
	private boolean mSupportsDolbyAudio = false;
	private boolean mSupportsDolbyAtmos = false;
	private boolean mSupportsDTS = false;
	private int mReleaseYear = 0;
	private String mWidthHeight = "";
	private String mResolution = "";
	private long mScreenSize = 0;

	/**
	 * With a null argument, the first optLong call throws NullPointerException. The catch below
	 * swallows it and leaves every field at its default.
	 */
	public DevicePropertiesV7(JSONObject jsonObject)
	{
		try
		{
			// optLong, optInt and optBoolean return 0 or false when a key is missing or its value
			// cannot be converted, so these calls never abort the parse by themselves.
			mWhiteLabelCampaignBundleId = jsonObject.optLong(WHITE_LABEL_CAMPAIGN_BUNDLE_ID);
			mWhiteLabelCampaignBundle = Utility.parseJSONString(jsonObject, WHITE_LABEL_CAMPAIGN_BUNDLE);
			mPanelType = Utility.parseJSONString(jsonObject, PANEL_TYPE_KEY);
			mDevice = Utility.parseJSONString(jsonObject, DEVICE_KEY);
			mSegment = Utility.parseJSONString(jsonObject, SEGMENT_KEY);
			mRegion = Utility.parseJSONString(jsonObject, REGION_KEY);
			mSeries = Utility.parseJSONString(jsonObject, SERIES_KEY);
			mSupportsAAC = jsonObject.optBoolean(SUPPORTS_AAC_KEY);
			mSupportsCalibratedMode = jsonObject.optBoolean(SUPPORTS_CALIBRATED_MODE_KEY);
			mSupportsHDR = jsonObject.optBoolean(SUPPORTS_HDR_KEY);
			mSupportsIMAX = jsonObject.optBoolean(SUPPORTS_IMAX_KEY);
			mSupportsDolbyAudio = jsonObject.optBoolean(SUPPORTS_DOLBY_AUDIO_KEY);
			mSupportsDolbyAtmos = jsonObject.optBoolean(SUPPORTS_DOLBY_ATMOS_KEY);
			mSupportsDTS = jsonObject.optBoolean(SUPPORTS_DTS_KEY);
			// Assignment order decides which fields survive a failure. The panel type id, release
			// year, dimensions and screen size are read after all the earlier string and flag
			// reads, so an exception in any earlier call leaves them at 0 or empty.
			mPanelTypeId = jsonObject.optLong(PANEL_TYPE_ID_KEY);
			mReleaseYear = jsonObject.optInt(RELEASE_YEAR_KEY);
			mWidthHeight = Utility.parseJSONString(jsonObject, WIDTH_HEIGHT_KEY);
			mResolution = Utility.parseJSONString(jsonObject, RESOLUTION_KEY);
			mScreenSize = jsonObject.optLong(SCREEN_SIZE_KEY);
		}
		catch(Exception e)
		{
			// The exception is only printed, so callers get no signal that the object is only
			// partly filled.
			e.printStackTrace();
		}
	}

	public long getWhiteLabelCampaignBundleId()
	{
		return mWhiteLabelCampaignBundleId;
	}

	public String getWhiteLabelCampaignBundle()
	{
		return mWhiteLabelCampaignBundle;
	}

	public long getPanelTypeId()
	{
		return mPanelTypeId;
	}

	public String getPanelType()
	{
		return mPanelType;
	}

	public String getDevice()
	{
		return mDevice;
	}

	public String getSegment()
	{
		return mSegment;
	}

	public String getRegion()
	{
		return mRegion;
	}

	public String getSeries()
	{
		return mSeries;
	}

	/**
	 * Each flag is true only when optBoolean accepts the key's value as true; a missing key gives
	 * false.
	 */
	public boolean getSupportsAAC() { return mSupportsAAC; }

	public boolean getSupportsCalibratedMode() { return mSupportsCalibratedMode; }

	public boolean getSupportsHDR() { return mSupportsHDR; }

	/**
	 * The only mutator in this class; it overrides the supportsIMAX value read from JSON.
	 */
	public void setSupportsIMAX(boolean supportsIMAX) { mSupportsIMAX = supportsIMAX; }
	
	public boolean getSupportsIMAX() { return mSupportsIMAX; }

	public boolean getSupportsDolbyAudio() { return mSupportsDolbyAudio; }

	public boolean getSupportsDolbyAtmos() { return mSupportsDolbyAtmos; }

	public boolean getSupportsDTS() { return mSupportsDTS; }

	public int getReleaseYear() { return mReleaseYear; }

	/**
	 * Width-height and resolution are kept as raw strings; nothing here splits or validates them.
	 */
	public String getWidthHeight() { return mWidthHeight; }

	public String getResolution() { return mResolution; }

	public long getScreenSize() { return mScreenSize; }

}
