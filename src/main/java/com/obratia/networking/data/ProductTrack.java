/*
 * Mutable description of one media track (URL, file type, language, size in bytes and quality
 * string), created empty and filled through setters. ProductDetails groups these into video, audio
 * and subtitle tracks, matches getLanguage to pick an audio track and sums getTotalBytes.
 * EpisodeItem holds one as its DASH manifest and compares that track's movie URL.
 */
package com.obratia.networking.data;

public class ProductTrack implements java.io.Serializable {
	
	private String mMovieUrl;
	private int mFileType;
	private String mLanguage;
	private long mTotalBytes;
	private String mTrackQuality;

	private static final long serialVersionUID = -7585138322512216367L;
	
	public void setMovieUrl(String movieUrl) {
		this.mMovieUrl = movieUrl;
	}

	public String getMovieUrl() {
		return mMovieUrl;
	}

	public void setFileType(int fileType) {
		this.mFileType = fileType;
	}

	public int getFileType() {
		return mFileType;
	}

	public void setLanguage(String language) {
		this.mLanguage = language;
	}

	public String getLanguage() {
		return mLanguage;
	}

	public void setTotalBytes(long totalBytes) {
		this.mTotalBytes = totalBytes;
	}

	public long getTotalBytes() {
		return mTotalBytes;
	}

	public void setTrackQuality(final String trackQuality) {
		mTrackQuality = trackQuality;
	}

	public String getTrackQuality() {
		return mTrackQuality;
	}
}
