/*
 * Extends BaseItem with a list of episodes parsed from a comma-separated string of episode
 * numbers. parseItem lets BaseItem read the shared fields first, then creates one EpisodeItem per
 * number. EpisodeItem carries per-episode streaming and download data: streaming URL and expiry,
 * DRM URL, subtitle tracks, a DASH manifest, download details and a download state. Parsing fills
 * only the episode number. The rest keep their defaults unless they are set through the setters
 * for download state, manifest, DRM URL and download details.
 */
package com.obratia.networking.data;

import com.obratia.networking.Utility;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SeriesItem extends BaseItem implements Serializable {

	private static final String EPISODES_KEY = "Episodes";
	private List<EpisodeItem> mEpisodes;

	private final static long serialVersionUID = -5429500613819364747L;

	public static class EpisodeItem implements Serializable {
		private int mEpisodeNum;
		private int mCurrentQuality = 2;
		private String mStreamingUrl;
		private String mStreamingExpiration;
		private int mStreamingId;
		private String mDrmUrl;
		private ArrayList<ProductTrack> mStreamSubTracks;
		private ProductTrack mDashManifest;
		private ProductDetails mDownloadDetails;
		private int mDownloadState = 0;

		private static final long serialVersionUID = -4150499351801735499L;

		public EpisodeItem() {
			mStreamSubTracks = new ArrayList<ProductTrack>();
		}

		/**
		 * Uses the same UTC parse and instant comparison as ProductDetails.hasExpired, here on the
		 * streaming expiration. A parse failure is only logged, so c1 keeps the time read when it
		 * was created, just before c2.
		 */
		public boolean hasExpired() {

			Calendar c1 = GregorianCalendar.getInstance();

			try {
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
				sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
				Date date = sdf.parse(mStreamingExpiration);
				c1.setTime(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			Calendar c2 = GregorianCalendar.getInstance();
			c1.setTimeZone(c2.getTimeZone());
			return c2.getTimeInMillis() > c1.getTimeInMillis();
		}

		public int getDownloadState() {
			return mDownloadState;
		}

		public void setDownloadState(final int downloadState) {
			mDownloadState = downloadState;
		}

		public ProductTrack getDashManifest() {
			return mDashManifest;
		}

		public void setDashManifest(final ProductTrack dashManifest) {
			mDashManifest = dashManifest;
		}

		public String getDrmUrl() {
			return mDrmUrl;
		}

		public void setDrmUrl(final String drmUrl) {
			mDrmUrl = drmUrl;
		}

		public ProductDetails getDownloadDetails() {
			return mDownloadDetails;
		}

		public void setDownloadDetails(final ProductDetails downloadDetails) {
			mDownloadDetails = downloadDetails;
		}

		/**
		 * Returns false when no manifest is set. Otherwise it compares the manifest's movie URL
		 * with the argument using equals, so a set manifest must carry a non-null URL.
		 */
		public boolean compareManifest(final String manifestUrl) {
			return mDashManifest != null ? mDashManifest.getMovieUrl().equals(manifestUrl) : false;
		}

		public int getEpisodeNum() {
			return mEpisodeNum;
		}

		public int getCurrentQuality() {
			return mCurrentQuality;
		}

		public String getStreamingUrl() {
			return mStreamingUrl;
		}

		public String getStreamingExpiration() {
			return mStreamingExpiration;
		}

		public int getStreamingId() {
			return mStreamingId;
		}

		public ArrayList<ProductTrack> getStreamSubTracks() {
			return mStreamSubTracks;
		}
	}

	public SeriesItem() {
		mEpisodes = new ArrayList<EpisodeItem>();
	}

	@Override
	public void parseItem(final JSONObject object) throws JSONException {
		super.parseItem(object);

		// An absent or empty value leaves the list empty. For example, "1,2,5" yields EpisodeItems
		// numbered 1, 2 and 5, in that order. Each piece must be a plain integer: " 2" with a
		// space makes the Integer constructor throw NumberFormatException. The list is appended
		// to, not cleared, on every call.
		String episodes = Utility.parseJSONString(object, EPISODES_KEY);
		if (episodes!=null && !episodes.equals("")) {
			String [] episodeNumbers = episodes.split(",");
			for (String episodeNumber : episodeNumbers) {
				int episode = new Integer(episodeNumber);
				EpisodeItem episodeItem = new EpisodeItem();
				episodeItem.mEpisodeNum = episode;
				mEpisodes.add(episodeItem);
			}
		}
	}

	public List<EpisodeItem> getEpisodes() {
		return mEpisodes;
	}
}
