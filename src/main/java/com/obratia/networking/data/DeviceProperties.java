/*
 * Describes the identity and capabilities of a display device: campaign bundle, panel type,
 * device, segment, region and series strings, audio and video format support flags, release year,
 * width/height, resolution and screen size. The no-argument constructor builds a neutral profile
 * of empty strings, zeros and false flags. The other constructor copies every field from a
 * DevicePropertiesV7. After construction the values are read through getters, and the IMAX flag is
 * the only one that can be changed later.
 */
package com.obratia.networking.data;

import com.obratia.networking.data.v7.DevicePropertiesV7;

public class DeviceProperties implements java.io.Serializable {

	private long mWhiteLabelCampaignBundleId;
	private String mWhiteLabelCampaignBundle;
	private long mPanelTypeId;
	private String mPanelType;
	private String mDevice;
	private String mSegment;
	private String mRegion;
	private String mSeries;
	private boolean mSupportsAAC;
	private boolean mSupportsCalibratedMode;
	private boolean mSupportsHDR;
	private boolean mSupportsIMAX;
	private boolean mSupportsDolbyAudio;
	private boolean mSupportsDolbyAtmos;
	private boolean mSupportsDTS;
	private int mReleaseYear;
	private String mWidthHeight;
	private String mResolution;
	private long mScreenSize;

	private static final long serialVersionUID = 6192926079538569422L;

	/**
	 * Explicit defaults make the string getters return empty strings rather than null before any
	 * real data is known, so callers can compare them without null checks.
	 */
	public DeviceProperties() {
		mWhiteLabelCampaignBundleId = 0;
		mWhiteLabelCampaignBundle = "";
		mPanelTypeId = 0;
		mPanelType = "";
		mDevice = "";
		mSegment = "";
		mRegion = "";
		mSeries = "";
		mSupportsAAC = false;
		mSupportsCalibratedMode = false;
		mSupportsHDR = false;
		mSupportsIMAX = false;
		mSupportsDolbyAudio = false;
		mSupportsDolbyAtmos = false;
		mSupportsDTS = false;
		mReleaseYear = 0;
		mWidthHeight = "";
		mResolution = "";
		mScreenSize = 0;
	}

	/**
	 * Copies the V7 model field by field, so the source must be non-null because each getter is
	 * called on it directly. Whatever the V7 getters return is stored as is, null strings
	 * included. A new field added here needs a matching getter on DevicePropertiesV7.
	 */
	public DeviceProperties(DevicePropertiesV7 deviceProperties) {
		this.mWhiteLabelCampaignBundleId = deviceProperties.getWhiteLabelCampaignBundleId();
		this.mWhiteLabelCampaignBundle = deviceProperties.getWhiteLabelCampaignBundle();
		this.mPanelType = deviceProperties.getPanelType();
		this.mDevice = deviceProperties.getDevice();
		this.mSegment = deviceProperties.getSegment();
		this.mRegion = deviceProperties.getRegion();
		this.mSeries = deviceProperties.getSeries();
		this.mSupportsAAC = deviceProperties.getSupportsAAC();
		this.mSupportsCalibratedMode = deviceProperties.getSupportsCalibratedMode();
		this.mSupportsHDR = deviceProperties.getSupportsHDR();
		this.mSupportsIMAX = deviceProperties.getSupportsIMAX();
		this.mSupportsDolbyAudio = deviceProperties.getSupportsDolbyAudio();
		this.mSupportsDolbyAtmos = deviceProperties.getSupportsDolbyAtmos();
		this.mSupportsDTS = deviceProperties.getSupportsDTS();
		this.mPanelTypeId = deviceProperties.getPanelTypeId();
		this.mReleaseYear = deviceProperties.getReleaseYear();
		this.mWidthHeight = deviceProperties.getWidthHeight();
		this.mResolution = deviceProperties.getResolution();
		this.mScreenSize = deviceProperties.getScreenSize();
	}
	
	public long getWhiteLabelCampaignBundleId() {
		return mWhiteLabelCampaignBundleId;
	}

	public String getWhiteLabelCampaignBundle() {
		return mWhiteLabelCampaignBundle;
	}
	
	public long getPanelTypeId() {
		return mPanelTypeId;
	}
	
	public String getPanelType() {
		return mPanelType;
	}

	public String getDevice() {
		return mDevice;
	}

	public String getSegment() {
		return mSegment;
	}

	public String getRegion() {
		return mRegion;
	}

	public String getSeries() {
		return mSeries;
	}

	public boolean getSupportsAAC() {
		return mSupportsAAC;
	}

	public boolean getSupportsCalibratedMode() {
		return mSupportsCalibratedMode;
	}

	public boolean getSupportsHDR() {
		return mSupportsHDR;
	}

	public boolean getSupportsIMAX() {
		return mSupportsIMAX;
	}

	/**
	 * This is the only mutator. It lets the IMAX flag be overridden after construction while every
	 * other property stays as built.
	 */
	public void setSupportsIMAX(final boolean supportsIMAX) {
		mSupportsIMAX = supportsIMAX;
	}

	public boolean getSupportsDolbyAudio() {
		return mSupportsDolbyAudio;
	}

	public boolean getSupportsDolbyAtmos() {
		return mSupportsDolbyAtmos;
	}

	public boolean getSupportsDTS() {
		return mSupportsDTS;
	}
	public int getReleaseYear() {
		return mReleaseYear;
	}

	public String getWidthHeight() {
		return mWidthHeight;
	}

	public String getResolution() {
		return mResolution;
	}

	public long getScreenSize() {
		return mScreenSize;
	}
}
