/*
 * Builds one catalog item in one of two ways: from a MetadataV7 record plus a movie id supplied
 * separately, or from a JSON item object. The metadata path copies the title, duration, rating,
 * rating reason, packshot list and main packshot from the record and keeps a reference to it. The
 * JSON path reads the packshots, parent product id, title, coming-soon flag and the series and
 * episode counters. Each path leaves the fields it does not touch at their Java defaults or
 * initializers. Callers then read the item through getters, and can still set the duration and the
 * metadata afterwards.
 */
package com.obratia.networking.data.v7;

import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.Packshot;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseItemV7 is the class that parses item data from JSON or from metadata
 */
@Deprecated
public class BaseItemV7 implements Serializable
{
	private static final String TITLE_KEY = "title";
	private static final String PACKSHOTS_KEY = "packshots";
	private static final String PARENT_PRODUCT_ID_KEY = "parentProductId";
	private static final String COMING_SOON_KEY = "comingSoon";	
	
	private static final String NUMBER_OF_EPISODES_KEY = "numberOfEpisodes";
	private static final String NUMBER_OF_SEASONS_KEY = "numberOfSeasons";
	private static final String SEASON_KEY = "season";
	private static final String EPISODE_KEY = "episode";
	private static final String SEASON_ID_KEY = "seasonId";
	private static final String SERIES_ID_KEY = "seriesId";
	private static final String AVAILABLE_EPISODES_KEY = "availableEpisodes";
	private static final String STREAM_PROGRESS_KEY = "streamProgress";	

	/**
	 * Fixed so that instances serialized earlier still deserialize after compatible changes to the
	 * class; changing it makes Java reject older serialized data with InvalidClassException.
	 */
	private static final long serialVersionUID = -8099009199092027368L;

	/**
	 * The first constructor replaces this list with the metadata's own list, and the JSON
	 * constructor appends to it.
	 */
	private ArrayList<Packshot> mPackshots = new ArrayList<>();
	private Packshot mMainPackshot = new Packshot();

	private String mTitle;
	private String mDuration;
	private String mRating;
	private String mRatingReason;
	private int mYear;
	private ArrayList<Integer> mGenres = new ArrayList<>();

	private int mMovieId;
	private boolean mIsComingSoon;
	private int mNumberOfEpisodes;
	private int mNumberOfSeasons;
	private int mSeason;
	private int mEpisode;
	private int mSeasonId;
	private int mSeriesId;
	private int mAvailableEpisodes;
	private long mStreamProgress;

	private MetadataV7 mMetadata;

	/**
	 * Metadata must not be null, because the getTitle call after setMetadata would throw
	 * NullPointerException. On this path the coming-soon flag stays false and every season and
	 * episode counter stays 0.
	 */
	public BaseItemV7(MetadataV7 Metadata, int movieId) {
		setMetadata(Metadata);
		mTitle = Metadata.getTitle();
		mDuration = Metadata.getDuration();
		mRating = Metadata.getRating();
		mRatingReason = Metadata.getRatingReason();
		// The cast succeeds because MetadataV7 creates its packshot list as an ArrayList and
		// getPackShots returns that field itself. This item and the metadata therefore share one
		// list, and a change made through either one is seen by both.
		mPackshots = (ArrayList<Packshot>)Metadata.getPackShots();
		mMainPackshot = Metadata.getMainPackshot();
		mMovieId = movieId;
	}

	/**
	 * Throws JSONException when parentProductId is missing or not a number. Every other key is
	 * optional and falls back to false, 0 or whatever the utility parser returns. Metadata stays
	 * null on this path.
	 */
	public BaseItemV7(JSONObject item) throws JSONException
	{
		mIsComingSoon = item.optBoolean(COMING_SOON_KEY);
		
		JSONArray packshots = item.optJSONArray(PACKSHOTS_KEY);
		if (packshots != null)
		{
			for (int packshotIndex = 0; packshotIndex < packshots.length(); packshotIndex++)
			{
				JSONObject jsonPackshot = packshots.optJSONObject(packshotIndex);

				Packshot packshot = new Packshot(jsonPackshot);
				mPackshots.add(packshot);

				// The smallest portrait packshot becomes the main one
				if ((mMainPackshot.getThumbnailUrl() == null) || (packshot.getHeight() < mMainPackshot.getHeight()))
				{
					// A candidate must first pass the emptiness or height test and only then the
					// orientation test, so a landscape packshot never becomes main even when it is
					// shorter. Example: portrait 300, then landscape 100, then portrait 200 ends
					// with the 200 one as main. If no packshot is portrait, the initial empty
					// Packshot stays main.
					if (!packshot.isLandscape())
						mMainPackshot = packshot;
				}
			}
		}

		// Unlike the opt calls, getInt throws JSONException if the key is absent or not numeric,
		// which aborts construction.
		mMovieId = item.getInt(PARENT_PRODUCT_ID_KEY);
		mTitle = Utility.parseJSONString(item, TITLE_KEY);
		
		mNumberOfEpisodes = item.optInt(NUMBER_OF_EPISODES_KEY);
		mNumberOfSeasons = item.optInt(NUMBER_OF_SEASONS_KEY);
		mSeason = item.optInt(SEASON_KEY);
		mEpisode = item.optInt(EPISODE_KEY);
		mSeasonId = item.optInt(SEASON_ID_KEY);
		mSeriesId = item.optInt(SERIES_ID_KEY);
		mAvailableEpisodes = item.optInt(AVAILABLE_EPISODES_KEY);
		// Without the key the field keeps 0, the same value optLong would return.
		if (item.has(STREAM_PROGRESS_KEY))
			mStreamProgress = item.optLong(STREAM_PROGRESS_KEY);
	}

	public int getMovieId()
	{
		return mMovieId;
	}

	public ArrayList<Packshot> getPackshots()
	{
		return mPackshots;
	}

	public Packshot getMainPackshot()
	{
		return mMainPackshot;
	}

	public String getTitle()
	{
		return mTitle;
	}

	public String getDuration()
	{
		return mDuration;
	}

	/**
	 * Lets callers supply a duration on the JSON path, which never sets one.
	 */
	public void setDuration(String duration)
	{
		mDuration = duration;
	}
	
	public String getRating()
	{
		return mRating;
	}
	
	public String getRatingReason()
	{
		return mRatingReason;
	}

	public boolean isComingSoon()
	{
		return mIsComingSoon;
	}

	public ArrayList<Integer> getGenres()
	{
		return mGenres;
	}
	
	public int getNumberOfEpisodes()
	{
		return mNumberOfEpisodes;
	}
	
	public int getNumberOfSeasons()
	{
		return mNumberOfSeasons;
	}
	
	public int getSeason()
	{
		return mSeason;
	}
	
	public int getEpisode()
	{
		return mEpisode;
	}
	
	public int getSeasonId()
	{
		return mSeasonId;
	}
	
	public int getSeriesId()
	{
		return mSeriesId;
	}
	
	public int getAvailableEpisodes()
	{
		return mAvailableEpisodes;
	}
	
	public long getStreamProgress()
	{
		return mStreamProgress;
	}
	
	public int getYear()
	{
		return mYear;
	}

	/**
	 * Only stores the reference and copies no fields. Titles and ratings read by the first
	 * constructor therefore stay as they were when a different record is set later.
	 */
	public void setMetadata(MetadataV7 Metadata)
	{
		mMetadata = Metadata;
	}

	public MetadataV7 getMetadata()
	{
		return mMetadata;
	}
}
