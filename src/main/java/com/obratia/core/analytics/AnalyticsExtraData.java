/*
 * Holds per-playback details that Metadata lacks, all set by the constructor and each replaceable
 * through a setter. ConvivaAnalyticsManager.startPlaybackAnalytics reads them to build the
 * content-info map it sends, and falls back on them when it gets no Metadata.
 */
package com.obratia.core.analytics;

import com.obratia.core.data.BaseItem;

public class AnalyticsExtraData {
    private String mModelName;
    private String mPlayerName, mPlaybackUrl;
    /**
     * Zero means absent: a non-zero VAM id makes the playback report category VAM with that id;
     * otherwise the trailer id is reported as Trailer.
     */
    private int mTrailerId,mVamId;
    /**
     * Supplies the parent product id, title and genres when the playback call gets null Metadata.
     */
    private BaseItem mMainContentItem;
    /**
     * Must be non-null for playback reporting, which calls isEmpty on it; an empty string is sent
     * as N/A.
     */
    private String mStudioName;
    /**
     * Selects episode handling: genres are sent as N/A, and with Metadata the season, episode and
     * series fields are filled.
     */
    private boolean mAnEpisode;

    public AnalyticsExtraData(String modelName,String playerName, String playbackUrl,int trailerId,int vamId,
                              BaseItem mainContentItem,String studioName,boolean anEpisode){
        this.mModelName = modelName;
        this.mPlayerName = playerName;
        this.mPlaybackUrl = playbackUrl;
        this.mTrailerId = trailerId;
        this.mVamId = vamId;
        this.mMainContentItem = mainContentItem;
        this.mStudioName = studioName;
        this.mAnEpisode = anEpisode;
    }

    public String getModelName() {
        return mModelName;
    }

    public void setModelName(String modelName) {
        this.mModelName = modelName;
    }

    public String getPlayerName() {
        return mPlayerName;
    }

    public void setPlayerName(String playerName) {
        this.mPlayerName = playerName;
    }

    public String getPlaybackUrl() {
        return mPlaybackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.mPlaybackUrl = playbackUrl;
    }

    public int getTrailerId() {
        return mTrailerId;
    }

    public void setTrailerId(int trailerId) {
        this.mTrailerId = trailerId;
    }

    public int getVamId() {
        return mVamId;
    }

    public void setVamId(int vamId) {
        this.mVamId = vamId;
    }

    public BaseItem getMainContentItem() {
        return mMainContentItem;
    }

    public void setMainContentItem(BaseItem mainContentItem) {
        this.mMainContentItem = mainContentItem;
    }

    public String getStudioName() {
        return mStudioName;
    }

    public void setStudioName(String studioName) {
        this.mStudioName = studioName;
    }

    public boolean isAnEpisode() {
        return mAnEpisode;
    }

    public void setAnEpisode(boolean anEpisode) {
        this.mAnEpisode = anEpisode;
    }
}
