/*
 * Parses a title's metadata JSON into scalar fields and into lists of packshots, genres, cast,
 * crew, related product ids and VAM items, each list built by its own loop over an optional array.
 * While packshots are collected, the one with the smallest height becomes the main packshot.
 * Failures are handled unevenly: a bad genre element is caught and skipped, but failures in cast,
 * related content or season abort construction. The id and series title can be set afterwards.
 * BaseItemV7 copies several of these values and shares the packshot list.
 */
package com.obratia.networking.data.v7;

import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.Packshot;
import com.obratia.networking.data.v6.VAMItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Metadata fields parsed from JSON
 */
public class MetadataV7 implements Serializable
{
	private static final String ID_KEY = "id";
	private static final String MOVIE_COPYRIGHT_KEY = "copyright";
	private static final String MOVIE_DURATION_KEY = "duration";
	private static final String MOVIE_SYNOPSIS_KEY = "synopsis";
	private static final String GENRES_KEY = "genres";
	private static final String MOVIE_CASTS_KEY = "cast";
	private static final String MOVIE_CREWS_KEY = "crew";
	private static final String MOVIE_CREW_NAME_KEY = "name";
	private static final String MOVIE_CREW_ROLE_KEY = "role";
	private static final String MOVIE_RATING_KEY = "rating";
	private static final String MOVIE_RATING_REASON_KEY = "ratingReason";
	private static final String MOVIE_TITLE_KEY = "title";
	private static final String MOVIE_YEAR_KEY = "year";
	private static final String MOVIE_PACKSHOTS_KEY = "images";
	private static final String MOVIE_RELATED_CONTENT_KEY = "relatedContent";
	private static final String MOVIE_SEASON_KEY = "season";
	private static final String MOVIE_EPISODE_INDEX_KEY = "episode";
	private static final String VAM_KEY = "vam";

	private static final long serialVersionUID = 6192926079538545390L;

	/**
	 * Defaults to 0 when the id key is missing; setId may replace it later.
	 */
	private int mId;
	private String mCopyright;
	private String mDuration;
	private String mSynopsis;
	private List<Genre> mGenres = new ArrayList<>();
	private List<CastMember> mCastMembers = new ArrayList<>();
	private List<CrewMember> mCrewMembers = new ArrayList<>();
	private String mRating;
	private String mRatingReason;
	private String mTitle;
	/**
	 * Kept as the parsed text; nothing converts it to a number.
	 */
	private String mReleaseYear;
	private List<Packshot> mPackShots = new ArrayList<>();
	private Packshot mMainPackshot = new Packshot();
	private List<RelatedContent> mRelatedContent = new ArrayList<>();
	private List<VAMItem> mVAMItems = new ArrayList<>();

	/**
	 * Never read from JSON; only setSeriesTitle changes it from the empty string.
	 */
	private String mSeriesTitle = "";
	/**
	 * Kept as the parsed string, unlike the season, which is converted to an int.
	 */
	private String mEpisode;
	private int mSeason;

	/**
	 * Wraps only the integer id of a related product, since the JSON array holds bare numbers.
	 */
	public static class RelatedContent implements Serializable
	{
		private static final long serialVersionUID = 5330261926636153588L;

		private int mParentProductId;

		public RelatedContent(int parentProductId)
		{
			mParentProductId = parentProductId;
		}

		public int getParentProductId()
		{
			return mParentProductId;
		}
	}

	/**
	 * The nested types have no setters. The enclosing constructor fills their private fields
	 * directly, which Java allows within one top-level class.
	 */
	public static class CastMember implements Serializable
	{
		private static final long serialVersionUID = 1571251092299147027L;

		private String mName;

		public String getName()
		{
			return mName;
		}
	}

	public static class CrewMember implements Serializable
	{
		private static final long serialVersionUID = 7442193453976788373L;

		private String mName;
		private String mRole;

		public String getName()
		{
			return mName;
		}

		public String getRole() { return mRole; }
	}

	public static class Genre implements Serializable
	{
		private static final long serialVersionUID = 3346697678297246299L;

		private String mGenre;

		public String getGenre()
		{
			return mGenre;
		}
	}

	public MetadataV7(JSONObject jsonMetadata) throws JSONException
	{
		mId = jsonMetadata.optInt(ID_KEY);
		mCopyright = Utility.parseJSONString(jsonMetadata, MOVIE_COPYRIGHT_KEY);
		mDuration = Utility.parseJSONString(jsonMetadata, MOVIE_DURATION_KEY);
		mSynopsis = Utility.parseJSONString(jsonMetadata, MOVIE_SYNOPSIS_KEY);
		mRating = Utility.parseJSONString(jsonMetadata, MOVIE_RATING_KEY);
		mRatingReason = Utility.parseJSONString(jsonMetadata, MOVIE_RATING_REASON_KEY);
		mTitle = Utility.parseJSONString(jsonMetadata, MOVIE_TITLE_KEY);
		mReleaseYear = Utility.parseJSONString(jsonMetadata, MOVIE_YEAR_KEY);
		// Integer.MIN_VALUE serves as the default season
		mSeason =  Integer.parseInt(Utility.parseJSONString(jsonMetadata, MOVIE_SEASON_KEY, String.valueOf(Integer.MIN_VALUE)));
		mEpisode = Utility.parseJSONString(jsonMetadata, MOVIE_EPISODE_INDEX_KEY);

		JSONArray packshots = jsonMetadata.optJSONArray(MOVIE_PACKSHOTS_KEY);
		if (packshots != null)
		{
			int packshotsCount = packshots.length();

			for (int packshotIndex = 0; packshotIndex < packshotsCount; packshotIndex++)
			{
				JSONObject jsonPackShot = packshots.optJSONObject(packshotIndex);

				Packshot packshot = new Packshot(jsonPackShot);
				mPackShots.add(packshot);

				// Unlike BaseItemV7, this ignores orientation, so the shortest image of any kind
				// wins: heights 480, 240, 360 give the 240 one. On equal heights the earlier
				// packshot stays main because the test is strictly less than.
				if ((mMainPackshot.getThumbnailUrl() == null) || (packshot.getHeight() < mMainPackshot.getHeight()))
					mMainPackshot = packshot;
			}
		}

		JSONArray genres = jsonMetadata.optJSONArray(GENRES_KEY);
		if (genres != null)
		{
			for (int genreIndex = 0; genreIndex < genres.length(); ++genreIndex)
			{
				// A genre element that getString rejects is logged and skipped, so the list can
				// end up shorter than the JSON array without the parse failing.
				try
				{
					Genre genre = new Genre();
					genre.mGenre = genres.getString(genreIndex);
					mGenres.add(genre);
				}
				catch (JSONException exception)
				{
					exception.printStackTrace();
				}
			}
		}

		JSONArray casts = jsonMetadata.optJSONArray(MOVIE_CASTS_KEY);
		// The null test sits in the loop condition, so a missing cast array yields an empty list.
		// getString here has no try around it, so a bad element aborts construction, unlike the
		// genre loop.
		for (int castIndex = 0; ((casts != null) && (castIndex < casts.length())); castIndex++)
		{
			CastMember castMember = new CastMember();
			castMember.mName = casts.getString(castIndex);
			mCastMembers.add(castMember);
		}

		JSONArray crews = jsonMetadata.optJSONArray(MOVIE_CREWS_KEY);
		if (crews != null)
		{
			int crewsCount = crews.length();
			String crewName, crewRole;

			for (int crewIndex = 0; crewIndex < crewsCount; crewIndex++)
			{
				// optJSONObject returns null for an element that is not an object, and that null
				// is passed on to the utility parser as it is.
				JSONObject jsonCrewMember = crews.optJSONObject(crewIndex);

				CrewMember crewMember = new CrewMember();

				crewName = Utility.parseJSONString(jsonCrewMember, MOVIE_CREW_NAME_KEY);
				crewMember.mName = crewName;

				crewRole = Utility.parseJSONString(jsonCrewMember, MOVIE_CREW_ROLE_KEY);
				crewMember.mRole = crewRole;
				mCrewMembers.add(crewMember);
			}
		}

		JSONArray relatedContents = jsonMetadata.optJSONArray(MOVIE_RELATED_CONTENT_KEY);
		if (relatedContents != null)
		{
			int relatedContentsCount = relatedContents.length();

			for (int relatedContentIndex = 0; relatedContentIndex < relatedContentsCount; relatedContentIndex++)
			{
				// getInt throws JSONException for a non-numeric element, which ends construction
				// and discards the lists filled so far.
				int parentProductId = relatedContents.getInt(relatedContentIndex);
				RelatedContent relatedContent = new RelatedContent(parentProductId);
				mRelatedContent.add(relatedContent);
			}
		}

		JSONArray vamMetadata = jsonMetadata.optJSONArray(VAM_KEY);
		if (vamMetadata != null)
		{
			for (int vamIndex = 0; vamIndex < vamMetadata.length(); vamIndex++)
			{
				JSONObject vam = vamMetadata.optJSONObject(vamIndex);

				// Each element goes to VAMItem's constructor, including a null from optJSONObject,
				// so that constructor's handling decides the outcome.
				VAMItem vamItem = new VAMItem(vam);
				mVAMItems.add(vamItem);
			}
		}
	}

	public Packshot getMainPackshot()
	{
		return mMainPackshot;
	}

	public String getCopyright()
	{
		return mCopyright;
	}

	public String getReleaseYear()
	{
		return mReleaseYear;
	}

	public String getSynopsis()
	{
		return mSynopsis;
	}

	public List<Genre> getGenres()
	{
		return mGenres;
	}

	public List<CastMember> getCastMembers()
	{
		return mCastMembers;
	}

	public List<CrewMember> getCrewMembers()
	{
		return mCrewMembers;
	}

	public String getRating()
	{
		return mRating;
	}

	public String getRatingReason() { return mRatingReason; }

	public String getTitle()
	{
		return mTitle;
	}

	public String getDuration() { return mDuration; }

	/**
	 * Returns the live list, which BaseItemV7's metadata constructor adopts, so changing it
	 * affects both objects.
	 */
	public List<Packshot> getPackShots() {	return mPackShots; }

	public List<RelatedContent> getRelatedContent()
	{
		return mRelatedContent;
	}

	public List<VAMItem> getVAMItems()
	{
		return mVAMItems;
	}

	public int getId()
	{
		return mId;
	}

	public void setId(int id)
	{
		mId = id;
	}

	public String getSeriesTitle()
	{
		return mSeriesTitle;
	}

	public void setSeriesTitle(String seriesTitle)
	{
		mSeriesTitle = seriesTitle;
	}

	/**
	 * Returns Integer.MIN_VALUE when the season parse fell back to the default passed to the
	 * parser.
	 */
	public int getSeason()
	{
		return mSeason;
	}

	public String getEpisode()
	{
		return mEpisode;
	}

}
