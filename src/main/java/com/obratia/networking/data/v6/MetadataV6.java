/*
 * Turns one JSON object describing a title into a Serializable snapshot of its text fields,
 * availability, packshots, trailers, genres, cast, crew, related-content ids and VAM items. All
 * parsing happens once, in the constructor. It reads the scalar fields first, then walks each
 * optional array in turn and appends to lists that start empty. Afterwards the object only exposes
 * what was read, apart from setters for the parent product id and the series title. The nested
 * holder classes carry the per-item values, and the constructor fills their private fields
 * directly. A malformed element inside most arrays aborts the whole constructor with an exception
 * rather than skipping that element.
 */
package com.obratia.networking.data.v6;

import com.obratia.networking.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are Java-serialized, so the fixed serialVersionUID and the field set together decide
 * whether instances stored earlier can still be read back.
 */
public class MetadataV6 implements Serializable {

    private static final long serialVersionUID = 6052802787451118092L;
    private static final String PARENT_PRODUCT_ID_KEY = "parentProductId";
    private static final String MOVIE_TITLE_KEY = "title";
    private static final String MOVIE_SYNOPSIS_KEY = "synopsis";
    private static final String MOVIE_CASTS_KEY = "castMembers";
    private static final String MOVIE_CREWS_KEY = "crewMembers";
    private static final String GENRES_KEY = "genres";
    private static final String MOVIE_RATING_REASON_KEY = "ratingReason";
    private static final String MOVIE_RATING_KEY = "rating";
    private static final String MOVIE_YEAR_KEY = "year";
    private static final String MOVIE_PACKSHOTS_KEY = "packshots";
    private static final String MOVIE_AVAILABLE_PROFILES_KEY = "availableProfiles";
    private static final String MOVIE_DURATION_KEY = "duration";
    private static final String MOVIE_COPYRIGHT_KEY = "copyright";
    private static final String MOVIE_RELATED_CONTENT_KEY = "relatedContent";
    private static final String MOVIE_TRAILERS_KEY = "trailers";
    private static final String MOVIE_SEASON_KEY = "season";
    private static final String MOVIE_EPISODE_KEY = "episode";
    private static final String MOVIE_CAST_NAME_KEY = "name";
    private static final String MOVIE_CREW_NAME_KEY = "name";
    private static final String MOVIE_CREW_ROLE_KEY = "role";
    private static final String MOVIE_TRAILERS_ID_KEY = "id";
    private static final String MOVIE_TRAILER_DEFINITION_KEY = "definition";
    private static final String MOVIE_TRAILER_URL_KEY = "url";
    private static final String TRANSACTION_TYPES_KEY = "transactionTypes";
    private static final String ID_KEY = "id";
    private static final String GENRE_KEY = "genre";
    private static final String LANGUAGE_KEY = "language";
    private static final String VAM_KEY = "vam";

    private int mParentProductId;
    private String mTitle;
    private String mSynopsis;
    /**
     * Starts as a placeholder and is then replaced by the packshot the loop below picks; it is
     * never null, but stays an empty Packshot with a null URL and zero size when the JSON has no
     * packshots.
     */
    private Packshot mMainPackshot;
    private List<CastMember> mCastMembers = new ArrayList<>();
    private List<CrewMember> mCrewMembers = new ArrayList<>();
    private List<Genre> mGenres = new ArrayList<>();
    private String mCopyright;
    private String mReleaseYear;
    private String mDuration;
    private AvailabilityV6 mAvailability;
    private String mRating;
    private String mRatingReason;
    private List<RelatedContent> mRelatedContent = new ArrayList<>();
    private List<Trailer> mTrailers = new ArrayList<>();
    /**
     * Not read from JSON; it stays an empty string until setSeriesTitle is called.
     */
    private String mSeriesTitle = "";
    private List<Packshot> mPackShots = new ArrayList<>();
    private List<VAMItem> mVAMItems = new ArrayList<>();
    private int mSeason;
    private String mEpisode;

    public MetadataV6(JSONObject jsonObject) throws JSONException {
        mMainPackshot = new Packshot();

        // optInt yields 0 when the key is missing or not a number, so an absent parent product id
        // reads as 0.
        mParentProductId = jsonObject.optInt(PARENT_PRODUCT_ID_KEY);
        mCopyright = Utility.parseJSONString(jsonObject, MOVIE_COPYRIGHT_KEY);
        mDuration = Utility.parseJSONString(jsonObject, MOVIE_DURATION_KEY);
        mSynopsis = Utility.parseJSONString(jsonObject, MOVIE_SYNOPSIS_KEY);
        mRating = Utility.parseJSONString(jsonObject, MOVIE_RATING_KEY);
        mRatingReason = Utility.parseJSONString(jsonObject, MOVIE_RATING_REASON_KEY);
        mTitle = Utility.parseJSONString(jsonObject, MOVIE_TITLE_KEY);
        mReleaseYear = Utility.parseJSONString(jsonObject, MOVIE_YEAR_KEY);
        // The fallback passed is Integer.MIN_VALUE written out as text, so when the fallback is
        // used the season parses back to Integer.MIN_VALUE and stays distinct from season 0. Text
        // that is not a whole number makes Integer.parseInt throw NumberFormatException, which
        // escapes the constructor even though only JSONException is declared.
        mSeason = Integer.parseInt(Utility.parseJSONString(jsonObject, MOVIE_SEASON_KEY, String.valueOf(Integer.MIN_VALUE)));
        mEpisode = Utility.parseJSONString(jsonObject, MOVIE_EPISODE_KEY);
        // AvailabilityV6 is built from the same top-level object, not from a nested one.
        mAvailability = new AvailabilityV6(jsonObject);

        // Packshots
        JSONArray packshotsArray = jsonObject.optJSONArray(MOVIE_PACKSHOTS_KEY);
        // optJSONArray gives null when the key is missing or holds something other than an array,
        // so that section is skipped and its list stays empty; the same holds for every section
        // below.
        if (packshotsArray != null) {
            int packshotsArrayLength = packshotsArray.length();
            for (int i = 0; i < packshotsArrayLength; i++) {
                // getJSONObject throws JSONException for an element that is not an object, which
                // aborts the whole constructor.
                JSONObject object = packshotsArray.getJSONObject(i);
                Packshot packshot = new Packshot(object);
                mPackShots.add(packshot);
                // The first packshot always wins because the placeholder has a null URL. After
                // that, a packshot replaces the current one when it is strictly shorter or when
                // the current one has a null URL. For heights 600, 300 and 450 the main packshot
                // ends as the 300 one; with two equal heights the earlier one stays.
                if (mMainPackshot.getThumbnailUrl() == null || (packshot.getHeight() < mMainPackshot.getHeight()))
                    mMainPackshot = packshot;
            }
        }
        // Trailers
        JSONArray trailersArray = jsonObject.optJSONArray(MOVIE_TRAILERS_KEY);
        if (trailersArray != null) {
            int packshotArrayLength = trailersArray.length();
            for (int i = 0; i < packshotArrayLength; i++) {
                JSONObject object = trailersArray.getJSONObject(i);
                Trailer trailer = new Trailer();
                // A missing or non-numeric id or definition becomes 0 through optInt rather than
                // failing.
                trailer.mId = object.optInt(MOVIE_TRAILERS_ID_KEY);
                trailer.mDefinition = object.optInt(MOVIE_TRAILER_DEFINITION_KEY);
                trailer.mTrailerUrl = Utility.parseJSONString(object, MOVIE_TRAILER_URL_KEY);
                mTrailers.add(trailer);
            }
        }

        // Genres
        JSONArray genresArray = jsonObject.optJSONArray(GENRES_KEY);
        if (genresArray != null) {
            int packshotArrayLength = genresArray.length();
            for (int i = 0; i < packshotArrayLength; i++) {
                JSONObject object = genresArray.getJSONObject(i);
                Genre genre = new Genre();
                // Unlike the other sections, genres use getInt and getString, so a genre entry
                // without an integer id or a genre string throws JSONException.
                genre.mId = object.getInt(ID_KEY);
                genre.mGenre = object.getString(GENRE_KEY);
                mGenres.add(genre);
            }
        }

        // Cast Members
        JSONArray castsArray = jsonObject.optJSONArray(MOVIE_CASTS_KEY);
        if (castsArray != null) {
            int castsArrayLength = castsArray.length();
            for (int i = 0; i < castsArrayLength; i++) {
                JSONObject object = castsArray.getJSONObject(i);
                CastMember castMember = new CastMember();
                castMember.mName = Utility.parseJSONString(object, MOVIE_CAST_NAME_KEY);
                mCastMembers.add(castMember);
            }
        }

        // Crew members
        JSONArray crewMembersArray = jsonObject.optJSONArray(MOVIE_CREWS_KEY);
        if (crewMembersArray != null) {
            int crewMembersArrayLength = crewMembersArray.length();
            for (int i = 0; i < crewMembersArrayLength; i++) {
                JSONObject object = crewMembersArray.getJSONObject(i);
                CrewMember crewMember = new CrewMember();
                crewMember.mName = Utility.parseJSONString(object, MOVIE_CREW_NAME_KEY);
                crewMember.mRole = Utility.parseJSONString(object, MOVIE_CREW_ROLE_KEY);
                mCrewMembers.add(crewMember);
            }
        }

        // Related Content
        JSONArray relatedContentArray = jsonObject.optJSONArray(MOVIE_RELATED_CONTENT_KEY);
        if (relatedContentArray != null) {
            int relatedContentArrayLength = relatedContentArray.length();
            for (int i = 0; i < relatedContentArrayLength; i++) {
                // Related content is an array of plain integers, each wrapped as a parent product
                // id; a non-numeric element throws JSONException.
                int item = relatedContentArray.getInt(i);
                mRelatedContent.add(new RelatedContent(item));
            }
        }

        // VAM
        JSONArray vamArray = jsonObject.optJSONArray(VAM_KEY);
        if (vamArray != null) {
            for (int j = 0; j < vamArray.length(); j++) {
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed to VAMItem as it stands.
                JSONObject vamObject = vamArray.optJSONObject(j);
                mVAMItems.add(new VAMItem(vamObject));
            }
        }
    }

    /**
     * Returns the packshot chosen in the constructor by the height rule, not the first one in the
     * list.
     */
    public Packshot getMainPackshot() {
        return mMainPackshot;
    }

    public String getCopyright() {
        return mCopyright;
    }

    public String getReleaseYear() {
        return mReleaseYear;
    }

    public String getSynopsis() {
        return mSynopsis;
    }

    /**
     * Uses only the first trailer in JSON order, and returns null when the JSON had no trailers.
     */
    public String getTrailerUrl() {
        if (mTrailers.isEmpty()) {
            return null;
        } else {
            return mTrailers.get(0).mTrailerUrl;
        }
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object too; the
     * same holds for the other list getters.
     */
    public List<Genre> getGenres() {
        return mGenres;
    }

    public List<CastMember> getCastMembers() {
        return mCastMembers;
    }

    public List<CrewMember> getCrewMembers() {
        return mCrewMembers;
    }

    public String getRating() {
        return mRating;
    }

    public String getRatingReason() {
        return mRatingReason;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDuration() {
        return mDuration;
    }

    /**
     * Trailers keep the order of the JSON array, and getTrailerUrl relies on that order.
     */
    public List<Trailer> getTrailers() {
        return mTrailers;
    }

    /**
     * Holds every parsed packshot in JSON order, including the one getMainPackshot also returns.
     */
    public List<Packshot> getPackShots() {
        return mPackShots;
    }

    public List<RelatedContent> getRelatedContent() {
        return mRelatedContent;
    }

    public List<VAMItem> getVAMItems() {
        return mVAMItems;
    }

    public AvailabilityV6 getAvailability() {
        return mAvailability;
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    /**
     * Overrides the value read from JSON; nothing else in this class depends on it.
     */
    public void setParentProductId(int parentProductId) {
        mParentProductId = parentProductId;
    }

    public String getSeriesTitle() {
        return mSeriesTitle;
    }

    public void setSeriesTitle(String seriesTitle) {
        mSeriesTitle = seriesTitle;
    }

    /**
     * Integer.MIN_VALUE when the constructor used its fallback for the season.
     */
    public int getSeason() {
        return mSeason;
    }

    public String getEpisode() {
        return mEpisode;
    }

    /**
     * Filled only by the enclosing constructor, which writes the private fields directly; there is
     * no public constructor or setter.
     */
    public static class Genre implements Serializable {

        private static final long serialVersionUID = -7050016219246217557L;
        private int mId;
        private String mGenre;

        public int getId() {
            return mId;
        }

        public String getGenre() {
            return mGenre;
        }
    }

    public static class CrewMember implements Serializable {

        private static final long serialVersionUID = -6453233399175803347L;
        private String mName;
        private String mRole;

        public String getName() {
            return mName;
        }

        public String getRole() {
            return mRole;
        }
    }

    public static class Trailer implements Serializable {

        private static final long serialVersionUID = 6604007560164145979L;
        /**
         * 0 when the JSON entry had no numeric id; the same goes for mDefinition.
         */
        private int mId;
        private int mDefinition;
        private String mTrailerUrl;

        public int getId() {
            return mId;
        }

        public int getDefinition() {
            return mDefinition;
        }

        public String getTrailerUrl() {
            return mTrailerUrl;
        }
    }

    public static class CastMember implements Serializable {

        private static final long serialVersionUID = 3488026121751956337L;
        private String mName;

        public String getName() {
            return mName;
        }
    }

    /**
     * Holds just the integer id of a related title, not its metadata.
     */
    public static class RelatedContent implements Serializable {

        private static final long serialVersionUID = -2838278744903582875L;
        private int mParentProductId;

        public RelatedContent(int parentProductId) {
            mParentProductId = parentProductId;
        }

        public int getParentProductId() {
            return mParentProductId;
        }
    }
}
