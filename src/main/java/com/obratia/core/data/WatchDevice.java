package com.obratia.core.data;

import com.obratia.core.CommunicationManager.PlaybackState;
import com.obratia.core.CommunicationManager.PlaybackType;

import java.io.Serializable;

/**
 * A single device taking part in a watch party, with its playback status.
 */
public class WatchDevice implements Serializable {

	private String mName = "";
	private String mWatchPartyId = "";
	private String mDeviceId = "";
	private int mVamId = 0;
	/**
	 * Integer.MIN_VALUE marks the content id as unset until setContentId is called.
	 */
	private int mContentId = Integer.MIN_VALUE;
	private long mPlaybackDuration = Integer.MIN_VALUE;
	/**
	 * Long.MIN_VALUE marks position, recorded time, session time and last-seen time as unset;
	 * callers should check before doing arithmetic on them.
	 */
	private long mPlaybackPosition = Long.MIN_VALUE;
	private long mPlaybackPositionRecordedTime = Long.MIN_VALUE;
	private long mPlaybackSessionTime = Long.MIN_VALUE;
	private long mLastSeenTime = Long.MIN_VALUE;
	private boolean mIsPlaceHolder = false;
	private PlaybackState mPlaybackState = PlaybackState.none;
	private PlaybackType mPlaybackType = PlaybackType.NONE;
	private long latency = 0;
	/**
	 * Determines if the two WatchDevices are referring to the same one.
	 * 
	 * @param b
	 *            WatchDevice to compare
	 * @return true if b refers to the same id, false otherwise.
	 */
	public boolean isDevice(WatchDevice b) {
		// Only the device ids are compared; name, party id and playback fields are ignored. A null
		// argument yields false rather than throwing.
		return b != null && b.getDeviceId().equals(getDeviceId()); 
	}

	public String getName() {
		return mName;
	}

	public void setName(String mName) {
		this.mName = mName;
	}

	/**
	 * This id is used to be able to find watch devices who are watching
	 * together
	 */
	public String getWatchPartyId() {
		return mWatchPartyId;
	}

	public void setWatchPartyId(String mWatchPartyId) {
		this.mWatchPartyId = mWatchPartyId;
	}

	public void setContentId(int mContentId) {
		this.mContentId = mContentId;
	}

	public long getPlaybackDuration() {
		return mPlaybackDuration;
	}

	public void setPlaybackDuration(long mPlaybackDuration) {
		this.mPlaybackDuration = mPlaybackDuration;
	}

	/** 
	 * Stores the playback position together with the time it was recorded.
	 * 
	 * @param mPlaybackPosition
	 * @param mPlaybackPositionRecordedTime
	 */
	public void setPlaybackPosition(long mPlaybackPosition, 
			long mPlaybackPositionRecordedTime) { 
		
		this.mPlaybackPosition = mPlaybackPosition;
		this.mPlaybackPositionRecordedTime = mPlaybackPositionRecordedTime; 
	}
	
	/**
	 * @param adjusted flag to indicate whether we want the position adjusted for the time since it was recorded
	 * @return
	 *  Adjusted returns the recorded playback position plus the time elapsed since it was
	 *  recorded while playing, whereas non-adjusted returns mPlaybackPosition
	 */
	public long getPlaybackPosition(boolean adjusted) { 
		// A negative position, including the unset Long.MIN_VALUE default, is returned as is so
		// the sentinel never has elapsed time added to it.
		if (adjusted && mPlaybackPosition >= 0 
				&& getPlaybackState() == PlaybackState.playing) { 
			// Extrapolates by wall-clock time since the recording, so the position and recorded
			// time must both be epoch milliseconds. Example: position 60000 recorded at 1000, now
			// 4000, gives 63000.
			return mPlaybackPosition + (System.currentTimeMillis() - mPlaybackPositionRecordedTime);
		} 
		return mPlaybackPosition;
	}

	public int getContentId() {
		return mContentId;
	}

	public void setDeviceId(String mDeviceId) {
		this.mDeviceId = mDeviceId;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public void setPlaybackSessionTime(long mPlaybackSessionTime) {
		this.mPlaybackSessionTime = mPlaybackSessionTime;
	}

	public long getPlaybackSessionTime() {
		return mPlaybackSessionTime;
	}

	public long getLastSeenTime() {
		return mLastSeenTime;
	}

	public void setLastSeenTime(long mLastSeenTime) {
		this.mLastSeenTime = mLastSeenTime;
	}

	public void setPlaybackState(PlaybackState mPlaybackState) {
		this.mPlaybackState = mPlaybackState;
	}

	public PlaybackState getPlaybackState() {
		return mPlaybackState;
	}

	public boolean isWatching() {
		// Both playing and paused count as watching; any other state, including none, does not.
		return getPlaybackState() == PlaybackState.playing || getPlaybackState() == PlaybackState.paused;
	}
	
	public boolean isPlaceHolder() { 
		return mIsPlaceHolder;
	}
	
	public void setIsPlaceHolder(boolean isPlaceholder) { 
		mIsPlaceHolder = isPlaceholder;
	}

	public PlaybackType getPlaybackType() {
		return mPlaybackType;
	}

	public void setPlaybackType(PlaybackType mPlaybackType) {
		this.mPlaybackType = mPlaybackType;
	}

	public int getVamId() {
		return mVamId;
	}

	public void setVamId(int mVamId) {
		this.mVamId = mVamId;
	}

	public long getLatency() {
		return latency;
	}

	public void setLatency(long latency) {
		this.latency = latency;
	}

	public boolean isSameContent(int contentId, int vamId) {
		// Both the content id and the vam id must match; a device whose content id is still unset
		// only matches a caller passing Integer.MIN_VALUE.
		return contentId == this.mContentId && vamId == this.mVamId;
	}
}
