/*
 * Holds a catalogue item's display data, either copied from a MetadataV6 with a separate movie id
 * or parsed from JSON. The JSON path also picks a main packshot among the parsed packshots. It
 * reads episode count, season, year and stream progress, and collects transaction type and genre
 * ids. The metadata path leaves those numbers at zero, the coming-soon flag false and the genres
 * empty. List getters return the stored lists themselves.
 */
package com.obratia.networking.data.v6;

import com.obratia.networking.Utility;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseItemV6 implements Serializable
{
	private static final long serialVersionUID = -8099009199092027368L;
	
	private static final String PACKSHOTS_KEY = "packshots";
	private static final String PARENT_PRODUCT_ID_KEY = "parentProductId";
	private static final String TITLE_KEY = "title";
	private static final String RATING_KEY = "rating";
	private static final String RATING_REASON_KEY = "ratingReason";
	private static final String DURATION_KEY = "duration";
	private static final String COMING_SOON_KEY = "comingSoon";
	private static final String TRANSACTION_TYPES_KEY = "transactionTypes";
	private static final String NUMBER_OF_EPISODES_KEY = "numberOfEpisodes";
	private static final String SEASON_KEY = "season";
	private static final String YEAR_KEY = "year";
	private static final String STREAM_PROGRESS_KEY = "streamProgress";
	private static final String GENRES_KEY = "genres";
	
	private ArrayList<Packshot> mPackshots = new ArrayList<Packshot>();
	private Packshot mMainPackshot = new Packshot();
	private String mTitle;
	private String mRating;
	private String mRatingReason;
	private String mDuration;
	private boolean mIsComingSoon;
	private ArrayList<Integer> mTransactionTypes = new ArrayList<Integer>();
	private ArrayList<Integer> mGenres = new ArrayList<Integer>();
	private int mNumberOfEpisodes;
	private int mSeason;
	private int mYear;
	private long mStreamProgress;
	private int mMovieId;
	private MetadataV6 mMetadata;
	
	/**
	 * The packshot list is the metadata's own list cast to ArrayList, so it must be an ArrayList
	 * and is shared with the metadata. Transaction types are copied into a new list, and a null
	 * availability gives an empty one.
	 */
	public BaseItemV6(MetadataV6 metadata, int movieId)
	{
		setMetadata(metadata);
		mTitle = metadata.getTitle();
		mDuration = metadata.getDuration();
		mRating = metadata.getRating();
		mRatingReason = metadata.getRatingReason();
		mPackshots = (ArrayList<Packshot>) metadata.getPackShots();
		mMainPackshot = metadata.getMainPackshot();
		mMovieId = movieId;
		
		if(metadata.getAvailability() != null)
		{
			mTransactionTypes = new ArrayList<Integer>(metadata.getAvailability().getTransactionTypes());
		}
		else
		{
			mTransactionTypes = new ArrayList<Integer>();
		}
	}
	
	public BaseItemV6(JSONObject json) throws JSONException
	{
		// The stored flag is the JSON value, and a missing key yields false.
		mIsComingSoon = json.optBoolean(COMING_SOON_KEY);
		
		JSONArray packshotsArray = json.optJSONArray(PACKSHOTS_KEY);
		if(packshotsArray != null)
		{
			for(int ii = 0; ii < packshotsArray.length(); ii++)
			{
				JSONObject packshotObject = packshotsArray.optJSONObject(ii);
				Packshot pack = new Packshot(packshotObject);
				mPackshots.add(pack);
				
				// A portrait packshot replaces the current main when the main has no thumbnail URL
				// or the new one is shorter, and a landscape packshot is never chosen. Take
				// heights 600 portrait, 400 landscape and 300 portrait, with a main that lacks a
				// thumbnail URL. 600 is taken, 400 is skipped as landscape, and 300 replaces 600.
				if((mMainPackshot.getThumbnailUrl() == null) || (pack.getHeight() < mMainPackshot.getHeight()))
				{
					final boolean isLandscape = pack.isLandscape();
					if(!isLandscape)
					{
						mMainPackshot = pack;
					}
				}
			}
		}
		
		// Unlike the opt reads, a missing or non-numeric parentProductId throws JSONException and
		// aborts construction.
		mMovieId = json.getInt(PARENT_PRODUCT_ID_KEY);
		mTitle = Utility.parseJSONString(json, TITLE_KEY);
		mRating = Utility.parseJSONString(json, RATING_KEY);
		mRatingReason = Utility.parseJSONString(json, RATING_REASON_KEY);
		mDuration = Utility.parseJSONString(json, DURATION_KEY);
		// Missing episode count, season and year keys read as 0.
		mNumberOfEpisodes = json.optInt(NUMBER_OF_EPISODES_KEY);
		mSeason = json.optInt(SEASON_KEY);
		mYear = json.optInt(YEAR_KEY);
		// Without the key the progress stays 0, and a present but non-numeric value also yields 0.
		if(json.has(STREAM_PROGRESS_KEY))
		{
			mStreamProgress = json.optLong(STREAM_PROGRESS_KEY);
		}
		
		// getJSONArray throws JSONException when the key is missing or is not an array, and getInt
		// throws for any non-numeric entry; the same holds for genres below.
		JSONArray transactionTypesArray = json.getJSONArray(TRANSACTION_TYPES_KEY);
		if(transactionTypesArray != null)
		{
			for(int jj = 0; jj < transactionTypesArray.length(); jj++)
			{
				final int transactionType = transactionTypesArray.getInt(jj);
				mTransactionTypes.add(transactionType);
			}
		}
		
		JSONArray genresArray = json.getJSONArray(GENRES_KEY);
		if(genresArray != null)
		{
			for(int jj = 0; jj < genresArray.length(); jj++)
			{
				final int genreType = genresArray.getInt(jj);
				mGenres.add(genreType);
			}
		}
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

	public ArrayList<Integer> getTransactionTypes() 
	{
		return mTransactionTypes;
	}

	public ArrayList<Integer> getGenres()
	{
		return mGenres;
	}

	public int getNumberOfEpisodes()
	{
		return mNumberOfEpisodes;
	}

	public int getSeason()
	{
		return mSeason;
	}

	public long getStreamProgress()
	{
		return mStreamProgress;
	}

	public int getYear()
	{
		return mYear;
	}

	public void setMetadata(MetadataV6 metadata)
	{
		mMetadata = metadata;
	}

	public MetadataV6 getMetadata()
	{
		return mMetadata;
	}
}
