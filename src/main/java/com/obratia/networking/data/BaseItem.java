/*
 * Models one catalogue product parsed from a JSON object, together with playback and download
 * state that other code sets later through setters. parseItem fills the parsed part: the redeemed
 * flag and user definition from ConsumerProduct, the smallest-height packshot, genres,
 * comma-separated audio and subtitle language lists, the required Definition, ParentProductId and
 * Title, and the IsAvailable flag. The audio language list drives two other fields:
 * mAudioDownloadState gets one entry per language, and mCurrentAudioLanguage is moved to a listed
 * language. The class and its Packshot are Serializable so whole items can be stored and restored.
 */
package com.obratia.networking.data;

import com.obratia.networking.Utility;
import com.obratia.networking.requests.GetGenresRequest;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseItem implements Serializable {

    private static final long serialVersionUID = 5746176394326508819L;
    private static final String ID_KEY = "Id";
    private static final String PARENT_PRODUCT_ID_KEY = "ParentProductId";
    private static final String TITLE_KEY = "Title";
    private static final String SYNOPSIS_KEY = "Synopsis";
    private static final String PACKSHOTS_KEY = "Packshots";
    private static final String GENRES_KEY = "Genres";
    private static final String DEFINITION_KEY = "Definition";
    private static final String THUMBNAIL_URL_KEY = "ThumbnailUrl";
    private static final String HEIGHT_KEY = "Height";
    private static final String WIDTH_KEY = "Width";
    private static final String SUBTITLE_LANGUAGES_KEY = "SubtitleLanguages";
    private static final String AUDIO_LANGUAGES_KEY = "AudioLanguages";
    private static final String CONSUMER_PRODUCT_KEY = "ConsumerProduct";
    private static final String LOCALIZED_TITLE_KEY = "LocalisedTitle";
    private static final String IS_AVAILABLE_KEY = "IsAvailable";

    /**
     * Defaults to true so an item whose JSON lacks IsAvailable counts as available; isComingSoon
     * returns its inverse.
     */
    private boolean mIsAvailable = true;

    private boolean mRedeemed;
    /**
     * Starts as an empty Packshot with a null thumbnail, so getMainPackshot never returns null and
     * parseItem can tell that no real packshot has been chosen yet.
     */
    private Packshot mMainPackshot = new Packshot();
    private int mMaxDefinition;
    private String mTitle;
    private String mSynopsis;
    private ArrayList<GetGenresRequest.Response.GenreItem> mGenres = new ArrayList<>();
    private ArrayList<String> mAudioLanguages = new ArrayList<>();
    private ArrayList<String> mSubtitleLanguages = new ArrayList<>();
    /**
     * Preferred audio track; parseItem keeps it only if the item lists "EN" exactly, otherwise it
     * switches to the first listed language.
     */
    private String mCurrentAudioLanguage = "EN";
    private String mCurrentStreamingAudioLanguage = "EN";
    private String mCurrentSubLanguage = null;
    private int mCurrentQuality = 2;
    private ArrayList<ProductTrack> mStreamSubTracks = new ArrayList<ProductTrack>();
    private int mUserDefinition;
    private int mMovieId;
    private String mDrmUrl;
    private ProductDetails mDownloadDetails;
    private ProductTrack mDashManifest;
    private byte[] mLicenseData;
    private String mStreamingExpiration;
    private String mStreamingUrl;
    private int mStreamingId;
    private boolean mExternalContent = false;
    /**
     * Holds one DOWNLOADED, DOWNLOADING or NOT_DOWNLOADED value per entry of mAudioLanguages, at
     * the same index.
     */
    private ArrayList<Integer> mAudioDownloadState = new ArrayList<>();
    private String[] mDownloadedAudioTracks;

    /**
     * Download states used both for mDownloadState and for each entry of mAudioDownloadState.
     */
    public static final int DOWNLOADED = 2;
    public static final int DOWNLOADING = 1;
    public static final int NOT_DOWNLOADED = 0;

    private int mDownloadState = NOT_DOWNLOADED;

    public boolean isComingSoon() {
        return !mIsAvailable;
    }

    public boolean hasBeenRedeemed() {
        return mRedeemed;
    }


    /**
     * Maps item kinds to the integer values carried in JSON; TRAILER uses Integer.MIN_VALUE, the
     * same value as Utility.INT_UNSET.
     */
    public enum BaseItemType {

        ANY(-1),

        UNKNOWN(0),

        /**
         * The item is a movie
         */
        MOVIE(1),

        /**
         * The item is a series
         */
        SERIES(2),

        /**
         * The item is a season
         */
        SEASON(3),

        /**
         * The item is an episode
         */
        EPISODE(4),


        /**
         * The item is a trailer
         */
        TRAILER(Integer.MIN_VALUE);

        private final int networkingValue;

        BaseItemType(int networkingValue) {
            this.networkingValue = networkingValue;
        }

        public int getNetworkingValue() {
            return networkingValue;
        }

        /**
         * Converts a networking value to a BaseItemType
         */
        public static BaseItemType getBaseItemTypeFromNetworkingValue(Integer value) {
            // Null and any value without a matching constant give UNKNOWN, so 0, 5 and null all
            // map to UNKNOWN.
            if (value == null) return UNKNOWN;
            switch (value) {
                case 1:
                    return MOVIE;
                case Integer.MIN_VALUE:
                    return TRAILER;
                case 2:
                    return SERIES;
                case 3:
                    return SEASON;
                case 4:
                    return EPISODE;
                case -1:
                    return ANY;
                default:
                    return UNKNOWN;
            }
        }

    }

    /**
     * Throws JSONException when Definition, ParentProductId or Title is missing or of the wrong
     * type, since those use getInt and getString; every other key is optional. Lists are appended
     * to, not cleared, so parsing twice into one instance accumulates genres and languages.
     */
    public void parseItem(JSONObject object) throws JSONException {

        JSONObject consumerProduct = object.optJSONObject(CONSUMER_PRODUCT_KEY);
        // Any ConsumerProduct object marks the item redeemed; its Definition reads as 0 when
        // absent.
        if (consumerProduct != null) {
            mRedeemed = true;
            mUserDefinition = consumerProduct.optInt(DEFINITION_KEY);
        }

        JSONArray packshots = object.optJSONArray(PACKSHOTS_KEY);
        if (packshots != null) {
            for (int i = 0, cachedImageLength = packshots.length(); i < cachedImageLength; i++) {
                JSONObject item = packshots.optJSONObject(i);
                Packshot packshot = new Packshot();
                packshot.parseItem(item);

                // The first packshot always replaces the empty placeholder; after that one wins
                // only with a strictly smaller height, so heights 720, 360, 360 pick the first
                // 360. If the current choice has a null thumbnail, the next packshot replaces it
                // whatever its height.
                if (mMainPackshot.mThumbnailUrl == null) {
                    mMainPackshot = packshot;
                } else if (packshot.mHeight < mMainPackshot.mHeight) {
                    mMainPackshot = packshot;
                }

            }
        }

        JSONArray genres = object.optJSONArray(GENRES_KEY);
        if (genres != null) {
            for (int i = 0; i < genres.length(); i++) {
                // getJSONObject throws if an entry is not an object, aborting the whole parse; a
                // genre without Id gets -1.
                JSONObject genre = genres.getJSONObject(i);

                GetGenresRequest.Response.GenreItem item = new GetGenresRequest.Response.GenreItem();
                item.setId(genre.optInt(ID_KEY, -1));
                item.setLocalizedTitle(Utility.parseJSONString(genre, LOCALIZED_TITLE_KEY));
                mGenres.add(item);
            }
        }

        String audioLanguages = Utility.parseJSONString(object, AUDIO_LANGUAGES_KEY);
        if (audioLanguages != null) {
            // Split on bare commas with no trimming, so "EN,FR" gives EN and FR but "EN, FR" gives
            // EN and " FR".
            String[] audioLangArray = audioLanguages.split(",");
            mAudioLanguages.addAll(Arrays.asList(audioLangArray));
        }

        // Gives each parsed audio language a starting NOT_DOWNLOADED state at the matching index.
        for (int i = 0; i < mAudioLanguages.size(); i++) {
            mAudioDownloadState.add(NOT_DOWNLOADED);
        }

        boolean found = false;
        // Case-sensitive match of the preferred language against the list; if it is absent the
        // first listed language is taken, and with an empty list the preference stays as it is.
        for (int i = 0; i < mAudioLanguages.size(); i++) {
            if (mAudioLanguages.get(i).equals(mCurrentAudioLanguage)) {
                found = true;
                break;
            }
        }

        if (!found) {
            if (mAudioLanguages.size() > 0) {
                mCurrentAudioLanguage = mAudioLanguages.get(0);
            }
        }

        String subtitleLanguages = Utility.parseJSONString(object, SUBTITLE_LANGUAGES_KEY);
        if (subtitleLanguages != null) {
            String[] subLangArray = subtitleLanguages.split(",");
            mSubtitleLanguages.addAll(Arrays.asList(subLangArray));
        }

        // These required reads come after the optional ones, so a missing key throws only after
        // packshot, genres and languages have already been filled.
        mMaxDefinition = object.getInt(DEFINITION_KEY);
        mMovieId = object.getInt(PARENT_PRODUCT_ID_KEY);
        mTitle = object.getString(TITLE_KEY);
        mSynopsis = Utility.parseJSONString(object, SYNOPSIS_KEY);

        mIsAvailable = object.optBoolean(IS_AVAILABLE_KEY, true);
    }

    public int getMovieId() {
        return mMovieId;
    }

    /**
     * Reads mStreamingExpiration as day/month/year with 24-hour time in UTC and returns true once
     * the current instant is strictly past it. If parsing fails, c1 keeps the instant it was
     * created, just before c2.
     */
    public boolean hasExpired() {

        Calendar c1 = GregorianCalendar.getInstance();

        try {
            SimpleDateFormat sourceFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = sourceFormat.parse(mStreamingExpiration);

            c1.setTime(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c2 = GregorianCalendar.getInstance();

        // Changing c1's time zone leaves its millisecond instant untouched, so the comparison
        // below is purely between instants.
        c1.setTimeZone(c2.getTimeZone());

        return c2.getTimeInMillis() > c1.getTimeInMillis();
    }


    /**
     * Image reference; a missing Height or Width reads as 0 and a missing or JSON-null
     * ThumbnailUrl as null.
     */
    public static class Packshot implements Serializable {
        private static final long serialVersionUID = 1622056690961020741L;

        private String mThumbnailUrl;
        private int mHeight;
        private int mWidth;

        public void parseItem(JSONObject object) {
            mHeight = object.optInt(HEIGHT_KEY);
            mWidth = object.optInt(WIDTH_KEY);
            mThumbnailUrl = Utility.parseJSONString(object, THUMBNAIL_URL_KEY);
        }

        public String getThumbnailUrl() {
            return mThumbnailUrl;
        }

        public int getHeight() {
            return mHeight;
        }

        public int getWidth() {
            return mWidth;
        }

    }

    public String getCurrentStreamingAudioLanguage() {
        return mCurrentStreamingAudioLanguage;
    }

    public void setCurrentStreamingAudioLanguage(String currentStreamingAudioLanguage) {
        this.mCurrentStreamingAudioLanguage = currentStreamingAudioLanguage;
    }

    public ProductDetails getDownloadDetails() {
        return mDownloadDetails;
    }

    public void setDownloadDetails(ProductDetails downloadDetails) {
        this.mDownloadDetails = downloadDetails;
    }

    public ProductTrack getDashManifest() {
        return mDashManifest;
    }

    public void setDashManifest(ProductTrack dashManifest) {
        this.mDashManifest = dashManifest;
    }

    public String getDrmUrl() {
        return mDrmUrl;
    }

    public void setDrmUrl(String drmUrl) {
        this.mDrmUrl = drmUrl;
    }

    /**
     * True only when a DASH manifest track is set and its movie URL equals movieUrl exactly.
     */
    public boolean compareManifest(String movieUrl) {
        if (mDashManifest != null) {
            return mDashManifest.getMovieUrl().equals(movieUrl);
        } else {
            return false;
        }
    }

    public boolean isExternalContent() {
        return mExternalContent;
    }

    public void setExternalContent(boolean externalContent) {
        this.mExternalContent = externalContent;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the live list, not a copy, so callers update per-language download state in place.
     */
    public ArrayList<Integer> getAudioDownloadState() {
        return mAudioDownloadState;
    }

    /**
     * Replaces the list outright; mAudioDownloadState and mCurrentAudioLanguage are not adjusted
     * here.
     */
    public void setAudioLanguages(ArrayList<String> audioLanguages) {
        this.mAudioLanguages = audioLanguages;
    }

    public ArrayList<String> getAudioLanguages() {
        return mAudioLanguages;
    }

    public void setSubtitleLanguages(ArrayList<String> subtitleLanguages) {
        this.mSubtitleLanguages = subtitleLanguages;
    }


    public ArrayList<String> getSubtitleLanguages() {
        return mSubtitleLanguages;
    }

    public void setCurrentAudioLanguage(String currentAudioLanguage) {
        this.mCurrentAudioLanguage = currentAudioLanguage;
    }

    public String getCurrentAudioLanguage() {
        return mCurrentAudioLanguage;
    }

    public void setCurrentSubLanguage(String currentSubLanguage) {
        this.mCurrentSubLanguage = currentSubLanguage;
    }

    public String getCurrentSubLanguage() {
        return mCurrentSubLanguage;
    }

    public void setUserDefinition(int userDefinition) {
        this.mUserDefinition = userDefinition;
    }

    public void setCurrentQuality(int currentQuality) {
        this.mCurrentQuality = currentQuality;
    }

    public int getCurrentQuality() {
        return mCurrentQuality;
    }

    /**
     * Never null: it is the placeholder Packshot until parseItem picks a real one.
     */
    public Packshot getMainPackshot() {
        return mMainPackshot;
    }
}
