/*
 * Builds the URL that asks the server for one title's metadata and parses the reply into a
 * Serializable Response. The Builder checks the API key, device model and language, and requires a
 * non-negative movie id, before constructing the request. generateHttpRequestUrl formats a
 * string-resource template with those values, the current time and the OS release. getResponse
 * creates the Response and copies the movie id into it. parseResponse reads the nested Metadata
 * object: first its scalar fields, then the optional packshot, trailer, cast, crew and episode
 * arrays, each turned into a small Serializable holder class.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieMetadataRequest extends ApiRequest {

    private int    mMovieId;
    private String mAppLang;
    private String mApiKey;
    private String mDeviceModel;

    private MovieMetadataRequest(String apiKey, String deviceModel, int movieId, String appLang) {
        super();
        mMovieId = movieId;
        mAppLang = appLang;
        mApiKey = apiKey;
        mDeviceModel = deviceModel;
    }

    @Override
    public String generateHttpRequestUrl(String uniqueId) {
        // The current time in milliseconds goes into the URL, so two calls for the same movie made
        // at different times produce different URLs.
        long time = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(BASE_URL);
        // Locale.ENGLISH makes the numeric movie id format with ASCII digits whatever the device
        // locale, so id 123 always renders as "123". The arguments must stay in the order the
        // template expects.
        String temp = String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.movie_metadata_request_string), mApiKey,
                mMovieId, mAppLang, String.valueOf(time), Uri.encode(mDeviceModel), Build.VERSION.RELEASE);
        builder.append(temp);
        return builder.toString();
    }

    @Override
    public ApiResponse getResponse() {
        Response response = new Response();
        // parseResponse never reads an id from the JSON, so the id is copied from the request
        // here, and getMovieId on the response depends on this step.
        response.mMovieId = mMovieId;
        return response;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REQUEST_MOVIE_METADATA.ordinal();
    }

    public static class Builder {

        /**
         * Marks a movie id that setMovieId has not supplied.
         */
        private static final int UNSET_ID = -1;

        private String mApiKey;
        private String mDeviceModel;
        private int    mMovieId = UNSET_ID;
        private String mAppLang;

        public Builder() {
        }

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setMovieId(int movieId) {
            mMovieId = movieId;
            return this;
        }

        public Builder setAppLang(String appLang) {
            mAppLang = appLang;
            return this;
        }

        public MovieMetadataRequest createMovieMetadataRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }
            if (mAppLang == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            // Rejects any negative id, including the UNSET_ID default, so a builder that never had
            // setMovieId called fails here; 0 is accepted.
            if (mMovieId <= -1) {
                throw new ApiRequestException("MovieId must be greater than or equal to 0");
            }
            return new MovieMetadataRequest(mApiKey, mDeviceModel, mMovieId, mAppLang);
        }
    }

    /**
     * The Response and its nested holder classes are Serializable, so a parsed result can be
     * serialized together with its lists. Changing any serialVersionUID makes instances serialized
     * earlier fail to deserialize.
     */
    public static class Response extends ApiResponse implements java.io.Serializable {

        private static final    long   serialVersionUID                     = -60272590223558402L;
        private static final String METADATA_KEY                      = "Metadata";
        private static final String MOVIDE_DEFAULT_LANGUAGE_USED_KEY  = "DefaultLanguageUsed";
        private static final String MOVIE_COPYRIGHT_KEY               = "Copyright";
        private static final String MOVIE_DURATION_KEY                = "Duration";
        private static final String MOVIE_LONG_SYNOPSIS_KEY           = "LongSynopsis";
        private static final String MOVIE_RATING_KEY                  = "Rating";
        private static final String MOVIE_NAME_KEY                    = "Title";
        private static final String MOVIE_YEAR_KEY                    = "Year";
        private static final String SERIES_SEASON_KEY                 = "Season";
        private static final String MOVIE_PACKSHOTS_KEY               = "Packshots";
        private static final String MOVIE_PACKSHOT_URL_KEY            = "ThumbnailUrl";
        private static final String MOVIE_PACKSHOT_WIDTH_KEY          = "Width";
        private static final String MOVIE_PACKSHOT_HEIGHT_KEY         = "Height";
        private static final String MOVIE_TRAILERS_KEY                = "Trailers";
        private static final String MOVIE_TRAILER_URL_KEY             = "TrailerUrl";
        private static final String MOVIE_CASTS_KEY                   = "CastMembers";
        private static final String MOVIE_CAST_NAME_KEY               = "Name";
        private static final String MOVIE_CREWS_KEY                   = "CrewMembers";
        private static final String MOVIE_CREW_NAME_KEY               = "Name";
        private static final String MOVIE_CREW_ROLE_KEY               = "Role";
        private static final String EPISODE_KEY                       = "Episodes";
        private static final String EPISODE_DURATION_KEY              = "Duration";
        private static final String EPISODE_LONG_SYNOPSIS_KEY         = "LongSynopsis";
        private static final String EPISODE_TITLE_KEY                 = "Title";
        private static final String EPISODE_EPISODE_KEY               = "Episode";

        private String mRating;
        private String mLongSynopsis;
        private String mMovieName;
        private String mDuration;
        private String mCopyRight;
        private boolean mDefaultLanguageUsed;
        private String      mLastUpdated;
        private int         mYear;
        private String      mShortSynopsis;
        private int         mMovieId;
        private int         mSeason;
        private long        mRetrievedAt;
        private List<CastMember> mCastMembers = new ArrayList<>();
        private List<CrewMember> mCrewMembers = new ArrayList<>();
        private List<PackShot>   mPackShots   = new ArrayList<>();
        private List<Trailer>    mTrailers    = new ArrayList<>();
        private List<Episode>    mEpisodes    = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject root) throws JSONException {
            // Every movie field below is read from the nested Metadata object, not from the root.
            JSONObject metadata = root.optJSONObject(METADATA_KEY);
            mCopyRight = Utility.parseJSONString(metadata, MOVIE_COPYRIGHT_KEY);
            mDefaultLanguageUsed = metadata.optBoolean(MOVIDE_DEFAULT_LANGUAGE_USED_KEY, false);
            mDuration = Utility.parseJSONString(metadata, MOVIE_DURATION_KEY);
            mLongSynopsis = Utility.parseJSONString(metadata, MOVIE_LONG_SYNOPSIS_KEY);
            mRating = Utility.parseJSONString(metadata, MOVIE_RATING_KEY);
            mMovieName = Utility.parseJSONString(metadata, MOVIE_NAME_KEY);
            // A missing Year or Season is stored as 0.
            mYear = metadata.optInt(MOVIE_YEAR_KEY);
            mSeason = metadata.optInt(SERIES_SEASON_KEY, 0);
            // Each of the five arrays below is optional, and when one is absent its list stays
            // empty. Every element must be a JSON object, otherwise getJSONObject throws
            // JSONException; parsing then stops with earlier lists filled and later ones empty.
            JSONArray packShots = metadata.optJSONArray(MOVIE_PACKSHOTS_KEY);
            if (packShots != null) {
                int length = packShots.length();
                JSONObject packShot;
                for (int i = 0; i < length; i++) {
                    packShot = packShots.getJSONObject(i);
                    PackShot item = new PackShot();
                    item.mPackShotUrl = Utility.parseJSONString(packShot, MOVIE_PACKSHOT_URL_KEY);
                    // Width and height are stored as 0 when missing.
                    item.mWidth = packShot.optInt(MOVIE_PACKSHOT_WIDTH_KEY);
                    item.mHeight = packShot.optInt(MOVIE_PACKSHOT_HEIGHT_KEY);
                    mPackShots.add(item);
                }
            }

            JSONArray trailers = metadata.optJSONArray(MOVIE_TRAILERS_KEY);
            if (trailers != null) {
                int length = trailers.length();
                JSONObject trailer;
                for (int i = 0; i < length; i++) {
                    trailer = trailers.getJSONObject(i);
                    Trailer item = new Trailer();
                    item.mTrailerUrl = Utility.parseJSONString(trailer, MOVIE_TRAILER_URL_KEY);
                    mTrailers.add(item);
                }
            }

            JSONArray casts = metadata.optJSONArray(MOVIE_CASTS_KEY);
            if (casts != null) {
                int length = casts.length();
                JSONObject cast;
                for (int i = 0; i < length; i++) {
                    cast = casts.getJSONObject(i);
                    CastMember item = new CastMember();
                    item.mName = Utility.parseJSONString(cast, MOVIE_CAST_NAME_KEY);
                    mCastMembers.add(item);
                }
            }

            JSONArray crews = metadata.optJSONArray(MOVIE_CREWS_KEY);
            if (crews != null) {
                int length = crews.length();
                JSONObject crew;
                for (int i = 0; i < length; i++) {
                    crew = crews.getJSONObject(i);
                    CrewMember item = new CrewMember();
                    // Cast and crew entries both take their name from the Name key; crew entries
                    // also carry Role.
                    item.mName = Utility.parseJSONString(crew, MOVIE_CREW_NAME_KEY);
                    item.mRole = Utility.parseJSONString(crew, MOVIE_CREW_ROLE_KEY);
                    mCrewMembers.add(item);
                }
            }

            JSONArray episodes = metadata.optJSONArray(EPISODE_KEY);
            if (episodes != null) {
                int length = episodes.length();
                JSONObject episode;
                for (int i = 0; i < length; i++) {
                    episode = episodes.getJSONObject(i);
                    Episode item = new Episode();
                    item.mDuration = Utility.parseJSONString(episode, EPISODE_DURATION_KEY);
                    item.mLongSynopsis = Utility.parseJSONString(episode, EPISODE_LONG_SYNOPSIS_KEY);
                    item.mTitle = Utility.parseJSONString(episode, EPISODE_TITLE_KEY);
                    // A missing Episode number becomes 0. Episodes keep the server's array order.
                    item.mEpisodeNumber = episode.optInt(EPISODE_EPISODE_KEY);
                    mEpisodes.add(item);
                }
            }
            // Set only after every array has been parsed, so a parse that throws leaves it at its
            // initial 0.
            mRetrievedAt = System.currentTimeMillis();
        }

        /**
         * Get movie title
         *
         * @return
         */
        public String getMovieName() {
            return mMovieName;
        }

        public String getRating() {
            return mRating;
        }

        public String getLongSynopsis() {
            return mLongSynopsis;
        }

        /**
         * Return movie short synopsis.
         *
         * @return
         */
        public String getShortSynopsis() {
            return mShortSynopsis;
        }

        public int getYear() {
            return mYear;
        }

        public String getDuration() {
            return mDuration;
        }

        public String getCopyRight() {
            return mCopyRight;
        }

        /**
         * Movie last updated time. Not currently using.
         *
         * @return
         */
        public String getLastUpdated() {
            return mLastUpdated;
        }

        /**
         * Movie Id
         *
         * @return
         */
        public int getMovieId() {
            return mMovieId;
        }

        public boolean isDefaultLanguageUsed() {
            return mDefaultLanguageUsed;
        }

        /**
         * List of cast members for the movie
         *
         * @return
         */
        public List<CastMember> getCastMembers() {
            // The list getters return the fields themselves, not copies, so callers share these
            // lists with the response.
            return mCastMembers;
        }

        public List<CrewMember> getCrewMembers() {
            return mCrewMembers;
        }

        /**
         * List of pack shots for the movie
         *
         * @return
         */
        public List<PackShot> getPackShots() {
            return mPackShots;
        }

        /**
         * List of trailer link urls
         *
         * @return
         */
        public List<Trailer> getTrailers() {
            return mTrailers;
        }

        /**
         * Only valid for series items
         *
         * @return
         */
        public List<Episode> getEpisodes() {
            return mEpisodes;
        }

        /**
         * Valid only for series
         *
         * @return
         */
        public int getSeason() {
            return mSeason;
        }

        public long getRetrievedAt() {
            // Wall-clock milliseconds of the completed parse, or 0 if no parse has completed.
            return mRetrievedAt;
        }

        public static class Genre implements Serializable {

            private static final long serialVersionUID = 659764775350976522L;
            private             String mName;

            public String getName() {
                return mName;
            }
        }

        public static class CastMember implements Serializable {

            private static final long serialVersionUID = 3488026121751956337L;
            private             String mName;

            public String getName() {
                return mName;
            }
        }

        public static class CrewMember implements Serializable {

            private static final long serialVersionUID = -6453233399175803347L;
            private             String mName;
            private             String mRole;

            public String getName() {
                return mName;
            }

            public String getRole() {
                return mRole;
            }
        }

        /**
         * One packshot entry holding the thumbnail URL and the width and height sent with it.
         */
        public static class PackShot implements Serializable {

            private static final long   serialVersionUID = 6298731687585528218L;
            private      String mPackShotUrl;
            private      int    mWidth;
            private      int    mHeight;

            public String getPackShotUrl() {
                return mPackShotUrl;
            }

            public int getWidth() {
                return mWidth;
            }

            public int getHeight() {
                return mHeight;
            }
        }

        public static class Trailer implements Serializable {

            private static final long   serialVersionUID = 6604007560164145979L;
            private      String mTrailerUrl;

            public String getTrailerUrl() {
                return mTrailerUrl;
            }
        }

        /**
         * Filled directly by parseResponse from each Episodes element; the episode number comes
         * from the Episode key.
         */
        public static class Episode implements Serializable {

            private static final long   serialVersionUID = -3983846730076464981L;
            private      String mDuration;
            private      String mTitle;
            private      String mShortSynopsis;
            private      String mLongSynopsis;
            private      int    mEpisodeNumber;

            public String getDuration() {
                return mDuration;
            }

            public String getLongSynopsis() {
                return mLongSynopsis;
            }

            public String getShortSynopsis() {
                return mShortSynopsis;
            }

            public String getTitle() {
                return mTitle;
            }

            public int getEpisodeNumber() {
                return mEpisodeNumber;
            }
        }
    }

}
