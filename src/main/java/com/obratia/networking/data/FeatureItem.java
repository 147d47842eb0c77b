/*
 * Mutable holder for a feature entry, created empty and then filled through setters: id, display
 * order, image and external URLs, theme id, parent product id, title, display type and a VR flag.
 * Any field left unset keeps the Java default of 0, null or false, so readers must tolerate those
 * values.
 */
package com.obratia.networking.data;

public class FeatureItem implements java.io.Serializable {

	private long mFeatureId;
	private int mOrder;
	private String mFeatureImageUrl;
	private String mExternalUrl;
	private long mThemeId;
	private int mParentProductId;
	private String mTitle;
	private int mDisplayType;
	private boolean mIsVrContent;
	
	private static final long serialVersionUID = 5076138528244948745L;
	
	public FeatureItem () {
		
	}
	
	public void setFeatureId(long featureId) {
		this.mFeatureId = featureId;
	}
	
	/**
	 * The parameter is named displayOrder, but it is the value later returned by getOrder.
	 */
	public void setOrder(int displayOrder) {
		this.mOrder = displayOrder;
	}
	
	public void setFeatureImageUrl(String featureImageUrl) {
		this.mFeatureImageUrl = featureImageUrl;
	}
	
	public void setExternalUrl(String externalUrl) {
		this.mExternalUrl = externalUrl;
	}
	
	public void setThemeId(long themeId) {
		this.mThemeId = themeId;
	}
	
	public void setParentProductId(int parentProductId) {
		this.mParentProductId = parentProductId;
	}
	
	public void setTitle(String title) {
		this.mTitle = title;
	}
	
	public void setDisplayType(int displayType) {
		this.mDisplayType = displayType;
	}
	public void setVRContent(boolean isVrContent){this.mIsVrContent = isVrContent;}

	public long getFeatureId() {
		return mFeatureId;
	}
	
	public int getOrder() {
		return mOrder;
	}
	
	public String getFeatureImageUrl() {
		return mFeatureImageUrl;
	}
	
	public String getExternalUrl() {
		return mExternalUrl;
	}
	
	public long getThemeId() {
		return mThemeId;
	}
	
	public int getParentProductId() {
		return mParentProductId;
	}
	
	public String getTitle() {
		return mTitle;
	}
	
	public int getDisplayType() {
		return mDisplayType;
	}
	public boolean isVrContent(){return mIsVrContent;}
}
