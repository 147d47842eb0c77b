/*
 * Builds one display item for a film, season or series from a bare parent id, a Metadata object,
 * or one of three networking item versions. Each source fills the title, packshots, ids, and
 * season and episode counts; initMainPackshot then picks the packshot used as the main image.
 * While Metadata is attached, setSeason, setSeriesId and setSeasonId also write into it, keeping
 * item and metadata in step. The type is promoted to SEASON from season or series numbers unless
 * the ignore flag is set, and only the V9 path sets it because it brings its own type.
 */
package com.obratia.core.data;

import com.obratia.networking.data.v6.BaseItemV6;
import com.obratia.networking.data.v6.Packshot;
import com.obratia.networking.data.v7.BaseItemV7;
import com.obratia.networking.data.v9.BaseItemV9;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseItem implements Serializable {

    /**
     * A portrait packshot must match this height-to-width ratio exactly to be chosen as main; 450
     * by 300 gives 1.5. The value is a mutable static shared by every item.
     */
    public static float PACKSHOT_IMAGE_RATIO = 1.5f;

    private static final long serialVersionUID = 8591065271072210085L;

    private String mTitle;
    private ArrayList<Packshot> mPackshots;
    private int mParentProductId;
    private int mSeason;
    private int mNumberOfEpisodes;
    private Packshot mMainPackshot;
    private com.obratia.networking.data.BaseItem.BaseItemType mBaseItemType = com.obratia.networking.data.BaseItem.BaseItemType.UNKNOWN;
    private Metadata mMetadata;
    private List<Metadata> mSubMetadataList = new ArrayList<>();
    private int mSeriesId;
    private int mSeasonId;
    private int mNumberOfSeasons;
    private int mAvailableEpisodes;
    private String mBackgroundImageUrl;
    /**
     * Once true, neither the V7 constructor nor setMetadata promotes the type to SEASON.
     */
    private boolean mIgnoreExtraBaseItemTypeChecks = false;
    private long mProgress = 0L;
    private String mDuration;

    /**
     * The only constructor that creates an empty packshot list; it picks no main packshot.
     */
    public BaseItem(int parentProductId) {
        this.mParentProductId = parentProductId;
        mPackshots = new ArrayList<>();
    }

    /**
     * A null metadata returns early and leaves the packshot list null.
     */
    public BaseItem(Metadata metadata) {
        this.mMetadata = metadata;
        updateMetadataRelatedValues();
    }

    /**
     * Keeps the source's packshot list itself, unlike setPackshots, which copies. Season count and
     * series and season ids stay 0.
     */
    public BaseItem(BaseItemV6 baseItemV6) {
        this.mTitle = baseItemV6.getTitle();
        this.mPackshots = baseItemV6.getPackshots();
        this.mParentProductId = baseItemV6.getMovieId();
        this.mSeason = baseItemV6.getSeason();
        this.mNumberOfEpisodes = baseItemV6.getNumberOfEpisodes();
        this.mProgress = baseItemV6.getStreamProgress();
        initMainPackshot();
    }

    public BaseItem(BaseItemV7 baseItemV7) {
        this.mTitle = baseItemV7.getTitle();
        this.mPackshots = baseItemV7.getPackshots();
        this.mParentProductId = baseItemV7.getMovieId();
        this.mSeason = baseItemV7.getSeason();

        this.mSeriesId = baseItemV7.getSeriesId();
        // The flag still holds its false default here, so any positive series id marks the item as
        // a SEASON.
        if (mSeriesId > 0 && !isIgnoreExtraBaseItemTypeChecks()) {
            setBaseItemType(com.obratia.networking.data.BaseItem.BaseItemType.SEASON);
        }

        this.mSeasonId = baseItemV7.getSeasonId();
        this.mNumberOfSeasons = baseItemV7.getNumberOfSeasons();
        this.mAvailableEpisodes = baseItemV7.getAvailableEpisodes();
        this.mNumberOfEpisodes = baseItemV7.getNumberOfEpisodes();
        this.mProgress = baseItemV7.getStreamProgress();
        this.mDuration = baseItemV7.getDuration();
        initMainPackshot();
    }

    /**
     * Uses the setters, so packshots are copied and must not be null. The source's type is kept,
     * and the flag set afterwards stops later setMetadata calls from overriding it.
     */
    public BaseItem(BaseItemV9 baseItemV9) {
        this.setTitle(baseItemV9.getTitle());
        this.setPackshots(baseItemV9.getPackshots());
        this.setParentProductId(baseItemV9.getMovieId());
        this.setSeason(baseItemV9.getSeason());
        this.setSeriesId(baseItemV9.getSeriesId());
        this.setSeasonId(baseItemV9.getSeasonId());
        this.setNumberOfSeasons(baseItemV9.getNumberOfSeasons());
        this.setAvailableEpisodes(baseItemV9.getAvailableEpisodes());
        this.setNumberOfEpisodes(baseItemV9.getNumberOfEpisodes());
        this.setProgress(baseItemV9.getStreamProgress());
        this.setDuration(baseItemV9.getDuration());

        this.setBaseItemType(baseItemV9.getBaseItemType());
        this.setIgnoreExtraBaseItemTypeChecks(true);

        initMainPackshot();
    }

    /**
     * The season check runs first and reads the series id held from before, because setSeriesId
     * comes last. The episode count is set to -1. The mirroring setters write the same values back
     * into the metadata.
     */
    private void updateMetadataRelatedValues() {
        if (getMetadata() == null) {
            return;
        }

        if (thisIsASeason() && !isIgnoreExtraBaseItemTypeChecks()) {
            setBaseItemType(com.obratia.networking.data.BaseItem.BaseItemType.SEASON);
        }

        this.setTitle(getMetadata().getTitle());
        this.setPackshots(getMetadata().getPackShots());
        this.setParentProductId(getMetadata().getParentProductId());
        this.setSeason(getMetadata().getSeason());
        this.mNumberOfEpisodes = -1;
        initMainPackshot();

        setSeasonId(getMetadata().getSeasonParentProductId());
        setSeriesId(getMetadata().getSeriesParentProductId());
    }

    /**
     * Landscape packshots are never picked, and a null list throws NullPointerException. A
     * portrait packshot with a ratio of exactly 1.5 becomes main when reached. Once the main
     * packshot has a thumbnail, packshots at least as tall are skipped, so for 600x400 then
     * 300x200 the 300-high one wins. Other portrait packshots feed a fallback that a shorter one
     * replaces, or any one replaces while the fallback's thumbnail URL is null. mMainPackshot is
     * never reset, so a repeat call from setMetadata also compares against the earlier choice.
     */
    private void initMainPackshot() {
        Packshot biggestNonLandscapePackshot = null;
        for (Packshot packshot : mPackshots) {
            if (mMainPackshot != null && mMainPackshot.getThumbnailUrl() != null && packshot.getHeight() >= mMainPackshot.getHeight()) {
                continue;
            }
            if (!packshot.isLandscape()) {
                // Uses an exact float comparison: 300 by 200 passes, while 301 by 200 (about
                // 1.505) goes to the fallback.
                if (packshot.getHeight() * 1.0f / packshot.getWidth() == PACKSHOT_IMAGE_RATIO) {
                    mMainPackshot = packshot;
                } else {
                    if (biggestNonLandscapePackshot == null || biggestNonLandscapePackshot.getThumbnailUrl() == null || packshot.getHeight() < biggestNonLandscapePackshot.getHeight()) {
                        biggestNonLandscapePackshot = packshot;
                    }
                }
            }
        }
        if (mMainPackshot == null) {
            mMainPackshot = biggestNonLandscapePackshot;
        }
    }

    /**
     * A positive series id counts even without metadata.
     */
    private boolean thisIsASeason() {
        return (getMetadata() != null && getMetadata().getSeason() > 0) || mSeriesId > 0;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public ArrayList<Packshot> getPackshots() {
        return mPackshots;
    }

    /**
     * Copies into a new list so the caller's list is not shared; a null argument throws
     * NullPointerException.
     */
    public void setPackshots(List<Packshot> packshots) {
        this.mPackshots = new ArrayList<>(packshots);
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public void setParentProductId(int movieId) {
        this.mParentProductId = movieId;
    }

    @Deprecated
    public int getMovieId() {
        return getParentProductId();
    }

    public int getSeason() {
        return mSeason;
    }

    /**
     * Also updates the attached metadata; setSeriesId and setSeasonId follow the same pattern.
     */
    public void setSeason(int season) {
        this.mSeason = season;
        if (getMetadata() != null) {
            getMetadata().setSeason(season);
        }
    }

    public int getNumberofEpisodes() {
        return mNumberOfEpisodes;
    }

    public void setNumberOfEpisodes(int numberOfEpisodes) {
        this.mNumberOfEpisodes = numberOfEpisodes;
    }

    public Packshot getMainPackshot() {
        return mMainPackshot;
    }

    public com.obratia.networking.data.BaseItem.BaseItemType getBaseItemType() {
        return mBaseItemType;
    }

    public void setBaseItemType(com.obratia.networking.data.BaseItem.BaseItemType mBaseItemType) {
        this.mBaseItemType = mBaseItemType;
    }

    /**
     * Re-derives the title, packshots, ids and season from the new metadata, overwriting current
     * values, and may set the type to SEASON.
     */
    public void setMetadata(Metadata metadata) {
        this.mMetadata = metadata;
        updateMetadataRelatedValues();
    }

    public Metadata getMetadata() {
        return mMetadata;
    }

    public List<Metadata> getSubMetadataList() {
        return mSubMetadataList;
    }

    public void setSubMetadataList(List<Metadata> subMetadatas) {
        this.mSubMetadataList = subMetadatas;
    }

    public int getSeriesId() {
        return mSeriesId;

    }

    public void setSeriesId(int seriesId) {
        this.mSeriesId = seriesId;
        if (getMetadata() != null) {
            getMetadata().setSeriesParentProductId(seriesId);
        }
    }

    public int getSeasonId() {
        return mSeasonId;
    }

    public void setSeasonId(int seasonId) {
        this.mSeasonId = seasonId;
        if (getMetadata() != null) {
            getMetadata().setSeasonParentProductId(mSeasonId);
        }
    }

    public int getNumberOfSeasons() {
        return mNumberOfSeasons;
    }

    public void setNumberOfSeasons(int numberOfSeasons) {
        this.mNumberOfSeasons = numberOfSeasons;
    }

    public int getAvailableEpisodes() {
        return mAvailableEpisodes;
    }

    public void setAvailableEpisodes(int availableEpisodes) {
        this.mAvailableEpisodes = availableEpisodes;
    }

    public boolean isSeason() {
        return mBaseItemType == com.obratia.networking.data.BaseItem.BaseItemType.SEASON;
    }

    public boolean isSeries() {
        return mBaseItemType == com.obratia.networking.data.BaseItem.BaseItemType.SERIES;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.mBackgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundImageUrl() {
        return mBackgroundImageUrl;
    }

    public long getProgress() {
        return mProgress;
    }

    public void setProgress(long mProgress) {
        this.mProgress = mProgress;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String mDuration) {
        this.mDuration = mDuration;
    }

    public boolean isIgnoreExtraBaseItemTypeChecks() {
        return mIgnoreExtraBaseItemTypeChecks;
    }

    public void setIgnoreExtraBaseItemTypeChecks(boolean mIgnoreExtraBaseItemTypeChecks) {
        this.mIgnoreExtraBaseItemTypeChecks = mIgnoreExtraBaseItemTypeChecks;
    }
}
