/*
 * Gathers the state of one shared viewing session: titles, a session id, content and vam ids, a
 * play time, an image, and the WatchDevice entries taking part. The device list is shared by
 * reference, so callers of getWatchDevices change the group directly.
 */
package com.obratia.core.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Contains information about a group of users watching a channel/show
 * 
 * 
 */
public class WatchGroup implements Serializable {
	private static final long serialVersionUID = -404497532747276452L;
	
	private String mChannelTitle = "";
	
	private String mFeatureTitle = "";
	
	// Unique identifier for the watching this show on this channel
	private String mPlaySessionId = "";
	
	// The users currently watching 
	private ArrayList<WatchDevice> mWatchDevices = new ArrayList<WatchDevice>();
	
	/**
	 * Starts at -1, which differs from WatchDevice's default content id, so a new group and a new
	 * device never match on content id.
	 */
	private int mContentId = -1;
	private int mVamId = 0;
	
	/**
	 * Reads as Long.MIN_VALUE until setSessionPlayTime is called.
	 */
	private long mSessionPlayTime = Long.MIN_VALUE;
	
	/**
	 * Null until setImageContent is called.
	 */
	private ImageContent mImageContent;

	public String getChannelTitle() {
		return mChannelTitle;
	}

	public void setChannelTitle(String mChannelTitle) {
		this.mChannelTitle = mChannelTitle;
	}

	public String getFeatureTitle() {
		return mFeatureTitle;
	}

	public void setFeatureTitle(String mFeatureTitle) {
		this.mFeatureTitle = mFeatureTitle;
	}

	public String getPlaySessionId() {
		return mPlaySessionId;
	}

	public void setPlaySessionId(String mPlaySessionId) {
		this.mPlaySessionId = mPlaySessionId;
	}

	public ArrayList<WatchDevice> getWatchDevices() {
		// Returns the live list, not a copy.
		return mWatchDevices;
	}

	public void setWatchDevices(ArrayList<WatchDevice> mWatchDevices) {
		// Stores the given reference; passing null makes addWatchDevice throw
		// NullPointerException.
		this.mWatchDevices = mWatchDevices;
	}
	
	public void addWatchDevice(WatchDevice device) {
		// No duplicate check, so adding the same device id twice leaves two entries.
		mWatchDevices.add(device);
	}

	public ImageContent getImageContent() {
		return mImageContent;
	}

	public void setImageContent(ImageContent mImageContent) {
		this.mImageContent = mImageContent;
	}

	public int getContentId() {
		return mContentId;
	}

	public void setContentId(int mContentId) {
		this.mContentId = mContentId;
	}
	
	public void setSessionPlayTime(long time) {
		this.mSessionPlayTime = time;
	}
	
	public long getSessionPlayTime() {
		return mSessionPlayTime;
	}

	public int getVamId() {
		return mVamId;
	}

	public void setVamId(int mVamId) {
		this.mVamId = mVamId;
	}

}
