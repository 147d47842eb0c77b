/*
 * Builds one app-side model of a title's metadata from either of two network response versions,
 * turning cast, crew, genre and related-content items into small serializable nested types.
 * Trailers, progress, audio/subtitle content and the parent ids for season and series are not
 * filled by the constructors and are set afterwards through setters. The nested Availability
 * object is created once with the field. The setAvailability overloads copy into that same
 * instance, so a reference taken from getAvailability sees later updates. Several lists come
 * straight from the input objects by reference, so changes to them show on both sides.
 */
package com.obratia.core.data;

import com.obratia.networking.data.v6.AvailabilityV6;
import com.obratia.networking.data.v6.MetadataV6;
import com.obratia.networking.data.v6.Packshot;
import com.obratia.networking.data.v6.TrailerV6;
import com.obratia.networking.data.v6.VAMItem;
import com.obratia.networking.data.v7.MetadataV7;
import com.obratia.networking.data.v8.AvailabilityV8;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Metadata implements Serializable {

    private static final long serialVersionUID = 4244315876816687581L;

    /**
     * Filled from getParentProductId for version-6 input and from getId for version-7 input.
     */
    private int mParentProductId;

    /**
     * Stays -1, as does the series id below, until its setter is called; neither constructor
     * assigns these.
     */
    private int mSeasonParentProductId = -1;

    private int mSeriesParentProductId = -1;

    @SuppressWarnings("CanBeFinal")
    private List<CastMember> mCastMembers = new ArrayList<>();

    @SuppressWarnings("CanBeFinal")
    private List<CrewMember> mCrewMembers = new ArrayList<>();

    private String mCopyright;

    private String mRating;

    private String mRatingReason;

    private String mSynopsis;

    private String mTitle;

    private String mDuration;

    /**
     * Neither constructor sets this, so it stays "" unless setSeasonTitle is called.
     */
    private String mSeasonTitle = "";

    private String mEpisode;

    private String mSeriesTitle = "";

    /**
     * Integer.MIN_VALUE only until a constructor copies the input's season; both constructors
     * overwrite it.
     */
    private int mSeason = Integer.MIN_VALUE;

    @SuppressWarnings("CanBeFinal")
    private List<Genre> mGenres = new ArrayList<>();

    private Packshot mMainPackshot;

    private String mReleaseYear;

    /**
     * Empty until setTrailer is called; setTrailer replaces the whole content with one entry.
     */
    @SuppressWarnings("CanBeFinal")
    private List<Trailer> mTrailers = new ArrayList<>();

    private String mTrailerUrl = "";

    @SuppressWarnings("CanBeFinal")
    private List<Packshot> mPackShots = new ArrayList<>();

    @SuppressWarnings("CanBeFinal")
    private List<RelatedContent> mRelatedContent = new ArrayList<>();

    @SuppressWarnings("CanBeFinal")
    private List<VAMItem> mVAMItems = new ArrayList<>();

    /**
     * Kept as the same instance for the object's life except in the version-6 constructor, which
     * swaps in a new one built from the input.
     */
    @SuppressWarnings("CanBeFinal")
    private Availability mAvailability = new Availability();

    /**
     * Null until setAudioSubtitleContent is called; no constructor fills it.
     */
    private AudioSubtitlesContents mAudioSubtitleContent = null;

    private ContentProgress mProgress;


    /**
     * Copies scalar fields and converts each nested item into this class's own types. A null
     * availability in the input is accepted, because the Availability constructor falls back to
     * defaults for null.
     */
    public Metadata(MetadataV6 input) {
        mParentProductId = input.getParentProductId();

        mCastMembers = new ArrayList<>();
        for (MetadataV6.CastMember member : input.getCastMembers()) {
            mCastMembers.add(new CastMember(member));
        }

        mCrewMembers = new ArrayList<>();
        for (MetadataV6.CrewMember member : input.getCrewMembers()) {
            mCrewMembers.add(new CrewMember(member));
        }

        mCopyright = input.getCopyright();
        mRating = input.getRating();
        mRatingReason = input.getRatingReason();
        mSynopsis = input.getSynopsis();
        mTitle = input.getTitle();
        mDuration = input.getDuration();
        mEpisode = input.getEpisode();
        mSeason = input.getSeason();

        mGenres = new ArrayList<>();
        for (MetadataV6.Genre genre : input.getGenres()) {
            mGenres.add(new Genre(genre));
        }

        mMainPackshot = input.getMainPackshot();
        mReleaseYear = input.getReleaseYear();

        // The packshot and VAM lists are taken by reference, not rebuilt, unlike cast, crew,
        // genres and related content.
        mPackShots = input.getPackShots();
        mRelatedContent = new ArrayList<>();
        for (MetadataV6.RelatedContent content : input.getRelatedContent()) {
            mRelatedContent.add(new RelatedContent(content));
        }

        mVAMItems = input.getVAMItems();
        mAvailability = new Availability(input.getAvailability());

        mSeriesTitle = input.getSeriesTitle();
    }

    /**
     * Version-7 input carries no availability data, so the field-initialised Availability is
     * cleared instead. This leaves profiles and transaction types null and release types empty,
     * with the redeemable and accessible flags still true. Callers must call setAvailability
     * afterwards to fill it.
     */
    public Metadata(MetadataV7 input) {
        mParentProductId = input.getId();

        mCastMembers = new ArrayList<>();
        for (MetadataV7.CastMember member : input.getCastMembers()) {
            mCastMembers.add(new CastMember(member));
        }

        mCrewMembers = new ArrayList<>();
        for (MetadataV7.CrewMember member : input.getCrewMembers()) {
            mCrewMembers.add(new CrewMember(member));
        }

        mCopyright = input.getCopyright();
        mRating = input.getRating();
        mRatingReason = input.getRatingReason();
        mSynopsis = input.getSynopsis();
        mTitle = input.getTitle();
        mDuration = input.getDuration();
        mEpisode = input.getEpisode();
        mSeason = input.getSeason();

        mGenres = new ArrayList<>();
        for (MetadataV7.Genre genre : input.getGenres()) {
            mGenres.add(new Genre(genre));
        }

        mMainPackshot = input.getMainPackshot();
        mReleaseYear = input.getReleaseYear();

        mPackShots = input.getPackShots();
        mRelatedContent = new ArrayList<>();
        for (MetadataV7.RelatedContent content : input.getRelatedContent()) {
            mRelatedContent.add(new RelatedContent(content));
        }

        mVAMItems = input.getVAMItems();
        mAvailability.clearData();

        mSeriesTitle = input.getSeriesTitle();
    }


    public List<Trailer> getTrailers() {
        return mTrailers;
    }

    /**
     * Parses one trailer from the JSON, replaces any earlier trailers with it, and mirrors its URL
     * into mTrailerUrl. After the add, the list holds exactly that one trailer, so the URL comes
     * from it.
     */
    public void setTrailer(JSONObject jsonObject) {
        mTrailers.clear();
        mTrailers.add(new Trailer(new TrailerV6(jsonObject)));

        setTrailerUrl(!mTrailers.isEmpty() ? mTrailers.get(0).getUrl() : null);
    }

    public void setTrailerUrl(String trailerUrl) {
        mTrailerUrl = trailerUrl;
    }

    public String getTrailerUrl() {
        return mTrailerUrl;
    }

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

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDuration() {
        return mDuration;
    }

    public int getSeason() {
        return mSeason;
    }

    public void setSeason(int season) {
        mSeason = season;
    }

    public String getEpisode() {
        return mEpisode;
    }

    public List<Packshot> getPackShots() {
        return mPackShots;
    }

    public List<RelatedContent> getRelatedContent() {
        return mRelatedContent;
    }

    public List<VAMItem> getVAMItems() {
        return mVAMItems;
    }

    public List<String> getAvailableProfiles() {
        return mAvailability.getAvailableProfiles();
    }

    public Availability getAvailability() {
        return mAvailability;
    }

    /**
     * Copies the given object's fields into the existing instance rather than replacing the
     * reference, so references already taken from getAvailability stay current. The lists are
     * shared with the argument, not copied.
     */
    public void setAvailability(Availability value) {
        mAvailability.setAvailability(value);
    }

    public void setAvailability(AvailabilityV6 input) {
        mAvailability.setAvailability(input);
    }

    public void setAvailability(AvailabilityV8 input) {
        mAvailability.setAvailability(input);
    }

    public void setProgress(ContentProgress value) {
        mProgress = value;
    }

    public ContentProgress getProgress() {
        return mProgress;
    }

    /**
     * Returns false when the profile list is null, for example after the version-7 constructor
     * cleared it, rather than throwing.
     */
    public boolean containsAvailableProfile(String profileName) {
        return getAvailableProfiles() != null && getAvailableProfiles()
                .contains(profileName);
    }

    public List<Integer> getTransactionTypes() {
        return mAvailability.getTransactionTypes();
    }

    /**
     * The int is autoboxed, so contains compares Integer values; a null transaction list gives
     * false.
     */
    public boolean containsTransactionType(int transactionType) {
        return getTransactionTypes() != null && getTransactionTypes()
                .contains(transactionType);
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public void setParentProductId(int parentProductId) {
        mParentProductId = parentProductId;
    }

    public int getSeasonParentProductId() {
        return mSeasonParentProductId;
    }

    public void setSeasonParentProductId(int seasonParentProductId) {
        mSeasonParentProductId = seasonParentProductId;
    }

    public int getSeriesParentProductId() {
        return mSeriesParentProductId;
    }

    public void setSeriesParentProductId(int seriesParentProductId) {
        mSeriesParentProductId = seriesParentProductId;
    }

    public String getSeriesTitle() {
        return mSeriesTitle;
    }

    public void setSeriesTitle(String seriesTitle) {
        mSeriesTitle = seriesTitle;
    }

    public String getSeasonTitle() {
        return mSeasonTitle;
    }

    public void setSeasonTitle(String seasonTitle) {
        mSeasonTitle = seasonTitle;
    }

    /**
     * Reads the nested field directly; it is true unless the loaded availability data says
     * otherwise.
     */
    public boolean getIsRedeemable() {
        return mAvailability.mIsRedeemable;
    }

    public List<Availability.ReleaseType> getReleaseTypes() {
        return mAvailability.getReleaseTypes();
    }

    /**
     * Returns the first non-null release type other than NEW, with STANDARD as the fallback. For
     * example, [NEW, PREMIUM] gives PREMIUM, while [NEW] or an empty list gives STANDARD.
     */
    @Deprecated
    public Availability.ReleaseType getReleaseType() {
        for (Availability.ReleaseType type : mAvailability.getReleaseTypes()) {

            if (type != null) {
                switch (type) {
                    case STANDARD:
                    case PREMIUM:
                    case EARLY_ACCESS:
                    case EARLY_ACCESS_PREMIUM:
                        return type;
                    default:
                        break;
                }
            }
        }

        return Availability.ReleaseType.STANDARD;
    }

    public AudioSubtitlesContents getAudioSubtitleContent() {
        return mAudioSubtitleContent;
    }

    public void setAudioSubtitleContent(AudioSubtitlesContents audioSubtitleContent) {
        mAudioSubtitleContent = audioSubtitleContent;
    }


    /**
     * The constructors are private, so only Metadata creates cast members while converting input.
     */
    public static class CastMember implements Serializable {

        private static final long serialVersionUID = -7050484172851038802L;

        @SuppressWarnings("CanBeFinal")
        private String mName;


        private CastMember(MetadataV6.CastMember input) {
            mName = input.getName();
        }

        private CastMember(MetadataV7.CastMember input) {
            mName = input.getName();
        }


        public String getName() {
            return mName;
        }

    }


    public static class CrewMember implements Serializable {

        private static final long serialVersionUID = -7199122916877110487L;

        @SuppressWarnings("CanBeFinal")
        private String mName;

        @SuppressWarnings("CanBeFinal")
        private String mRole;


        private CrewMember(MetadataV6.CrewMember input) {
            mName = input.getName();
            mRole = input.getRole();
        }

        private CrewMember(MetadataV7.CrewMember input) {
            mName = input.getName();
            mRole = input.getRole();
        }


        public String getName() {
            return mName;
        }

        public String getRole() {
            return mRole;
        }

    }


    public static class Genre implements Serializable {

        private static final long serialVersionUID = 5647683441568401438L;

        @SuppressWarnings("CanBeFinal")
        private String mGenre;


        private Genre(MetadataV6.Genre input) {
            mGenre = input.getGenre();
        }

        private Genre(MetadataV7.Genre input) {
            mGenre = input.getGenre();
        }


        public String getGenre() {
            return mGenre;
        }

    }

    /**
     * Unlike the other nested types, this has a public constructor, and its fields are final once
     * read from the parsed trailer.
     */
    public static class Trailer implements Serializable {

        private static final long serialVersionUID = 6015489780003140130L;

        private final int mId;

        private final int mDefinition;

        private final String mUrl;


        public Trailer(TrailerV6 input) {
            mId = input.getId();
            mDefinition = input.getDefinition();
            mUrl = input.getUrl();
        }


        public int getId() {
            return mId;
        }

        public int getDefinition() {
            return mDefinition;
        }

        public String getUrl() {
            return mUrl;
        }

    }


    /**
     * Keeps only the related title's parent product id from either input version.
     */
    public static class RelatedContent implements Serializable {

        private static final long serialVersionUID = -403334376556909012L;

        private int mParentProductId;


        private RelatedContent(MetadataV6.RelatedContent input) {
            mParentProductId = input.getParentProductId();
        }

        private RelatedContent(MetadataV7.RelatedContent input) {
            mParentProductId = input.getParentProductId();
        }


        public int getParentProductId() {
            return mParentProductId;
        }

    }


    /**
     * Holds availability state: video profiles, transaction types, release types, the redeemable
     * and accessible flags, and season parent ids. It can be built or overwritten from a version-6
     * response, a version-8 response or another Availability. Version-6 data yields exactly one
     * release type and always sets accessible to true. Version-8 data maps a list of release types
     * and its own accessible flag.
     */
    public static class Availability implements Serializable {

        private static final long serialVersionUID = 6860634232466462122L;


        public enum ReleaseType {
            STANDARD,
            EARLY_ACCESS,
            PREMIUM,
            EARLY_ACCESS_PREMIUM,
            NEW,
        }


        private int mParentProductId;

        private List<String> mAvailableProfiles;

        private List<Integer> mTransactionTypes;

        /**
         * May be empty, for example after clearData or after a version-8 input whose types all
         * fall to the default branch; readers such as getReleaseType must handle that.
         */
        private List<ReleaseType> mReleaseTypes = new ArrayList<>();

        private boolean mIsRedeemable = true;

        private boolean mIsAccessible = true;

        private ArrayList<Integer> mSeasonParentProductIds = new ArrayList<>();


        /**
         * Profiles and transaction types are null, release types and season ids are empty, and
         * both flags are true.
         */
        public Availability() {
            mAvailableProfiles = null;
            mTransactionTypes = null;
        }

        /**
         * For a non-null input, copies its fields and maps its single release type. For a null
         * input, clears the lists, sets release types to [STANDARD], and leaves mParentProductId
         * at 0.
         */
        Availability(AvailabilityV6 input) {
            if (input != null) {
                mParentProductId = input.getParentProductId();
                mTransactionTypes = input.getTransactionTypes();
                mAvailableProfiles = input.getVideoProfiles();

                mReleaseTypes.clear();

                // Any value not listed, including STANDARD, falls to default, so the list always
                // ends with exactly one element.
                switch (input.getReleaseType()) {
                    case EARLY_ACCESS:
                        mReleaseTypes.add(ReleaseType.EARLY_ACCESS);
                        break;
                    case PREMIUM:
                        mReleaseTypes.add(ReleaseType.PREMIUM);
                        break;
                    case EARLY_ACCESS_PREMIUM:
                        mReleaseTypes.add(ReleaseType.EARLY_ACCESS_PREMIUM);
                        break;
                    default:
                        mReleaseTypes.add(ReleaseType.STANDARD);
                        break;
                }

                mIsRedeemable = input.isRedeemable();

                // Version-6 data has no accessibility flag, so accessible is forced true.
                mIsAccessible = true;

                mSeasonParentProductIds = input.getSeasonParentProductIds();
            } else {
                clearData();

                mReleaseTypes.clear();
                mReleaseTypes.add(ReleaseType.STANDARD);
                mSeasonParentProductIds.clear();

                mIsRedeemable = true;
                mIsAccessible = true;
            }
        }

        /**
         * Leaves release types and season ids empty and both flags true; only the two given lists
         * are set.
         */
        Availability(List<String> videoProfiles, List<Integer> transactionTypes) {
            mAvailableProfiles = videoProfiles;
            mTransactionTypes = transactionTypes;
        }

        /**
         * Maps each version-8 release type in order; for null input it clears the lists and leaves
         * release types empty, unlike the version-6 constructor, which adds STANDARD.
         */
        public Availability(AvailabilityV8 input) {
            if (input != null) {
                mParentProductId = input.getId();
                mTransactionTypes = input.getTransactionTypes();
                mAvailableProfiles = input.getVideoProfiles();

                mReleaseTypes.clear();

                // Keeps the input's order and duplicates; values matching no case are skipped, so
                // the result can be shorter than the input.
                input.getReleaseTypes().forEach(value -> {
                    switch (value) {
                        case STANDARD:
                            mReleaseTypes.add(ReleaseType.STANDARD);
                            break;
                        case EARLY_ACCESS:
                            mReleaseTypes.add(ReleaseType.EARLY_ACCESS);
                            break;
                        case PREMIUM:
                            mReleaseTypes.add(ReleaseType.PREMIUM);
                            break;
                        case EARLY_ACCESS_PREMIUM:
                            mReleaseTypes.add(ReleaseType.EARLY_ACCESS_PREMIUM);
                            break;
                        case NEW:
                            mReleaseTypes.add(ReleaseType.NEW);
                            break;
                        default:
                            break;
                    }
                });

                mIsRedeemable = input.isRedeemable();

                mIsAccessible = input.isAccessible();

                mSeasonParentProductIds = input.getSeasonParentProductIds();
            } else {
                clearData();

                mIsRedeemable = true;
                mIsAccessible = true;
            }
        }


        /**
         * Assigns list references rather than copying them, so this object and the argument share
         * the same lists afterwards, and clearData on either empties both.
         */
        public void setAvailability(Availability value) {
            mParentProductId = value.getParentProductId();
            mAvailableProfiles = value.getAvailableProfiles();
            mTransactionTypes = value.getTransactionTypes();
            mReleaseTypes = value.getReleaseTypes();
            mIsRedeemable = value.isRedeemable();
            mIsAccessible = value.isAccessible();
            mSeasonParentProductIds = value.mSeasonParentProductIds;
        }

        /**
         * Applies the same mapping as the version-6 constructor but with no null branch, and
         * forces accessible to true.
         */
        public void setAvailability(AvailabilityV6 input) {
            mParentProductId = input.getParentProductId();
            mAvailableProfiles = input.getVideoProfiles();
            mTransactionTypes = input.getTransactionTypes();

            mReleaseTypes.clear();

            switch (input.getReleaseType()) {
                case EARLY_ACCESS:
                    mReleaseTypes.add(ReleaseType.EARLY_ACCESS);
                    break;
                case PREMIUM:
                    mReleaseTypes.add(ReleaseType.PREMIUM);
                    break;
                case EARLY_ACCESS_PREMIUM:
                    mReleaseTypes.add(ReleaseType.EARLY_ACCESS_PREMIUM);
                    break;
                default:
                    mReleaseTypes.add(ReleaseType.STANDARD);
                    break;
            }

            mIsRedeemable = input.isRedeemable();
            mIsAccessible = true;

            mSeasonParentProductIds = input.getSeasonParentProductIds();
        }

        /**
         * Applies the same mapping as the version-8 constructor but with no null branch; the
         * release types are cleared first, so earlier values do not survive.
         */
        public void setAvailability(AvailabilityV8 input) {
            mParentProductId = input.getId();
            mAvailableProfiles = input.getVideoProfiles();
            mTransactionTypes = input.getTransactionTypes();

            mReleaseTypes.clear();

            input.getReleaseTypes().forEach(value -> {
                switch (value) {
                    case STANDARD:
                        mReleaseTypes.add(ReleaseType.STANDARD);
                        break;
                    case EARLY_ACCESS:
                        mReleaseTypes.add(ReleaseType.EARLY_ACCESS);
                        break;
                    case PREMIUM:
                        mReleaseTypes.add(ReleaseType.PREMIUM);
                        break;
                    case EARLY_ACCESS_PREMIUM:
                        mReleaseTypes.add(ReleaseType.EARLY_ACCESS_PREMIUM);
                        break;
                    case NEW:
                        mReleaseTypes.add(ReleaseType.NEW);
                        break;
                    default:
                        break;
                }
            });

            mIsRedeemable = input.isRedeemable();
            mIsAccessible = input.isAccessible();

            mSeasonParentProductIds = input.getSeasonParentProductIds();
        }


        public int getParentProductId() {
            return mParentProductId;
        }

        public List<String> getAvailableProfiles() {
            return mAvailableProfiles;
        }

        public void setAvailableProfiles(List<String> availableProfiles) {
            mAvailableProfiles = availableProfiles;
        }

        public List<Integer> getTransactionTypes() {
            return mTransactionTypes;
        }

        public void setTransactionTypes(List<Integer> transactionTypes) {
            mTransactionTypes = transactionTypes;
        }

        public List<ReleaseType> getReleaseTypes() {
            return mReleaseTypes;
        }

        public void setReleaseTypes(List<ReleaseType> releaseTypes) {
            mReleaseTypes = releaseTypes;
        }

        public boolean isRedeemable() {
            return mIsRedeemable;
        }

        public void setRedeemable(boolean redeemable) {
            mIsRedeemable = redeemable;
        }

        public boolean isAccessible() {
            return mIsAccessible;
        }

        public void setAccessible(boolean accessible) {
            mIsAccessible = accessible;
        }

        public ArrayList<Integer> getSeasonParentProductIds() {
            return mSeasonParentProductIds;
        }

        public void setSeasonParentProductIds(ArrayList<Integer> seasonParentProductIds) {
            mSeasonParentProductIds = seasonParentProductIds;
        }


        /**
         * Nulls profiles and transaction types but empties release types and season ids in place,
         * so any other holder of those list instances sees them empty too. The parent id and both
         * flags are untouched.
         */
        public void clearData() {
            mAvailableProfiles = null;
            mTransactionTypes = null;

            mReleaseTypes.clear();
            mSeasonParentProductIds.clear();
        }


    }

}
