/*
 * Holds a product's download details: an expiry date string, several video tracks, a DASH
 * manifest, and lists of audio, subtitle, forced subtitle and VR video tracks. hasExpired checks
 * the stored date against the clock. calculateBytes sums track sizes for one chosen audio
 * language.
 */
package com.obratia.networking.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class ProductDetails implements java.io.Serializable {
	
	private String mExpireDate;
	private ProductTrack mVideo;
	private ProductTrack mLowVideo;
	private ProductTrack mStandardVideo;
	private ProductTrack mHighVideo;
	private ProductTrack mTrack;
	private ProductTrack mDashManifest;
	private ArrayList<ProductTrack> mAudio;
	private ArrayList<ProductTrack> mSubtitles;
	private ArrayList<ProductTrack> mForcedSubtitles;
	private ArrayList<ProductTrack> mVrVideos;

	private static final long serialVersionUID = 649781711148524405L;

	public ProductDetails() {
		mAudio = new ArrayList<ProductTrack>();
		mSubtitles = new ArrayList<ProductTrack>();
		mForcedSubtitles = new ArrayList<ProductTrack>();
	}

	// Compares the UTC expire date with the current time; an unparsable date counts as expired

	public boolean hasExpired() {

		Calendar c1 = GregorianCalendar.getInstance();

		try {
			// The string must be laid out as day/month/four-digit year followed by a 24-hour time;
			// parsing it in UTC turns it into an absolute instant.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = sdf.parse(mExpireDate);
			c1.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return true;
		}

		Calendar c2 = GregorianCalendar.getInstance();
		// Changing c1's zone does not move its instant, so the comparison below is between
		// absolute times in milliseconds.
		c1.setTimeZone(c2.getTimeZone());
		return c2.getTimeInMillis() > c1.getTimeInMillis();
	}

	/**
	 * Adds the video size, the size of the first audio track whose language equals the argument,
	 * and every subtitle track whatever its language. For example, with video 1000, audio tracks
	 * en 200 and fr 150, and subtitles 10 and 20, calculateBytes("fr") gives 1000 + 150 + 30 =
	 * 1180. A language with no match adds no audio. mVideo must be set before this is called.
	 */
	public long calculateBytes(final String language) {
		long totalBytes = mVideo.getTotalBytes();

		for (int i=0; i<mAudio.size(); i++) {
			if (mAudio.get(i).getLanguage().equals(language)) {
				totalBytes += mAudio.get(i).getTotalBytes();
				break;
			}
		}

		for (int i=0; i<mSubtitles.size(); i++) {
			totalBytes += mSubtitles.get(i).getTotalBytes();
		}

		return totalBytes;
	}
	
	public String getExpireDate() {
		return mExpireDate;
	}
	
	public ProductTrack getVideo() {
		return mVideo;
	}

	public ProductTrack getLowVideo() {
		return mLowVideo;
	}

	public ProductTrack getStandardVideo() {
		return mStandardVideo;
	}

	public ProductTrack getHighVideo() {
		return mHighVideo;
	}
	
	public ProductTrack getTrack() {
		return mTrack;
	}

	public ProductTrack getDashManifest() {
		return mDashManifest;
	}
	
	public ArrayList<ProductTrack> getAudio() {
		return mAudio;
	}
	
	public ArrayList<ProductTrack> getSubtitles() {
		return mSubtitles;
	}
	
	public ArrayList<ProductTrack> getForcedSubtitles() {
		return mForcedSubtitles;
	}
	
	public ArrayList<ProductTrack> getVrVideos() { return  mVrVideos; }

}
