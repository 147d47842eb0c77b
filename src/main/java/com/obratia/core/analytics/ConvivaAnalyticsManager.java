/*
 * Reports video playback sessions to the Conviva SDK. initialize prepares the SDK settings,
 * startActivityAnalytics initializes the SDK and builds the video and ad analytics objects, and
 * startPlaybackAnalytics attaches the ExoPlayer from the VideoPlayer and sends a content-info map
 * assembled from Metadata and AnalyticsExtraData. endPlaybackAnalytics reports the session end,
 * and endActivityAnalytics releases everything through shutDown. Two flags make each start and end
 * act once per pair, so a repeated start or end is ignored. Named events are not supported, and
 * both recordEvent overloads do nothing.
 */
package com.obratia.core.analytics;

import android.content.Context;
import android.os.Build;

import com.conviva.sdk.ConvivaAdAnalytics;
import com.conviva.sdk.ConvivaAnalytics;
import com.conviva.sdk.ConvivaSdkConstants;
import com.conviva.sdk.ConvivaVideoAnalytics;
import com.google.common.hash.Hashing;
import com.obratia.core.data.Metadata;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.networking.Logger;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.stream.Collectors;

public class ConvivaAnalyticsManager extends AnalyticsManager {
    /**
     * Custom keys and fixed values for the content-info map; NOT_AVAILABLE fills a key when the
     * current content has no value for it.
     */
    public static final String C3_AFFILIATE = "c3.cm.affiliate";
    public static final String C3_BRAND = "c3.cm.brand";
    public static final String C3_CATEGORY_TYPE = "c3.cm.categoryType";
    public static final String C3_CONTENT_TYPE = "c3.cm.contentType";
    public static final String VOD = "VOD";
    public static final String C3_GENRE = "c3.cm.genre";
    public static final String C3_GENRE_LIST = "c3.cm.genreList";
    public static final String C3_ID = "c3.cm.id";
    public static final String VAM = "VAM";
    public static final String TRAILER = "Trailer";
    public static final String MOVIE = "Movie";
    public static final String C3_EPISODE_NUMBER = "c3.cm.episodeNumber";
    public static final String C3_SEASON_NUMBER = "c3.cm.seasonNumber";
    public static final String C3_SERIES_NAME = "c3.cm.seriesName";
    public static final String EPISODE = "Episode";
    public static final String C3_SHOW_TITLE = "c3.cm.showTitle";
    public static final String NOT_AVAILABLE = "N/A";
    /**
     * Extra key that carries the model name from AnalyticsExtraData.
     */
    public static final String SONY_DEVICE_MODEL = "sonyDeviceModel";
    private Context mApplicationContext;
    /**
     * Values from the constructor; mUserKey goes to ConvivaAnalytics.init, and mViewerId is hashed
     * before it is sent.
     */
    private String mAppName, mAppVersion, mViewerId, mDeviceCategory, mChannel, mBrand, mAffiliate, mUserKey, mDebugEndpoint;
    /**
     * Built by initialize and handed to ConvivaAnalytics.init, so initialize must run before
     * startActivityAnalytics or null is passed.
     */
    private HashMap<String, Object> mConvivaSettings;
    /**
     * Created in startActivityAnalytics; the null check in startPlaybackAnalytics skips reporting
     * when activity analytics was never started.
     */
    private ConvivaVideoAnalytics mVideoAnalytics;
    private ConvivaAdAnalytics mAdAnalytics;

    /**
     * A null debugEndpoint leaves the settings map empty, so neither the gateway nor the log level
     * is overridden.
     */
    public ConvivaAnalyticsManager(Context context, String appName, String appVersion, String viewerId, String deviceCategory, String channel, String brand, String affiliate, String userKey, String debugEndpoint) {
        this.mApplicationContext = context;
        this.mAppName = appName;
        this.mAppVersion = appVersion;
        this.mViewerId = viewerId;
        this.mDeviceCategory = deviceCategory;
        this.mChannel = channel;
        this.mBrand = brand;
        this.mAffiliate = affiliate;
        this.mUserKey = userKey;
        this.mDebugEndpoint = debugEndpoint;
        mLogTag = "ConvivaAnalyticsManager";
        mLogMessageInitialize = "Conviva initialized";
    }

    @Override
    public void initialize() {
        mConvivaSettings = new HashMap<>();
        if (mDebugEndpoint != null) {
            mConvivaSettings.put(ConvivaSdkConstants.GATEWAY_URL, mDebugEndpoint);
            mConvivaSettings.put(ConvivaSdkConstants.LOG_LEVEL, ConvivaSdkConstants.LogLevel.DEBUG);
        }
        Logger.protectedLog(mLogTag, mLogMessageInitialize);
    }

    @Override
    public void startActivityAnalytics() {
        // The flag is set before init, so a second call while started does nothing.
        if (!mIsActivityAnalyticsStarted) {
            mIsActivityAnalyticsStarted = true;
            ConvivaAnalytics.init(mApplicationContext, mUserKey, mConvivaSettings);
            mVideoAnalytics = ConvivaAnalytics.buildVideoAnalytics(mApplicationContext);
            mAdAnalytics = ConvivaAnalytics.buildAdAnalytics(mApplicationContext);
            Logger.protectedLog(mLogTag, LOG_ACTIVITY_STARTED);
        }
    }

    @Override
    public void endActivityAnalytics() {
        if (mIsActivityAnalyticsStarted) {
            mIsActivityAnalyticsStarted = false;
            // shutDown releases the SDK objects; startActivityAnalytics re-inits the SDK and
            // rebuilds them before the next session.
            shutDown();
            Logger.protectedLog(mLogTag, LOG_ACTIVITY_ENDED);
        }
    }

    @Override
    public void startPlaybackAnalytics(VideoPlayer videoPlayer, Metadata contentMetaData, AnalyticsExtraData extraUserMetaData) {
        if (!mIsPlaybackAnalyticsStarted) {
            // The flag is set even when mVideoAnalytics is null, so a call made before
            // startActivityAnalytics marks playback started without reporting, and later calls are
            // ignored until endPlaybackAnalytics.
            mIsPlaybackAnalyticsStarted = true;
            if (mVideoAnalytics != null) {
                mVideoAnalytics.setPlayer(videoPlayer.getExoPlayer());
                mVideoAnalytics.reportPlaybackRequested();
                HashMap<String, Object> contentInfo = new HashMap<>();

                //StreamUrl
                contentInfo.put(ConvivaSdkConstants.STREAM_URL, extraUserMetaData.getPlaybackUrl());

                //Player Name
                contentInfo.put(ConvivaSdkConstants.PLAYER_NAME, extraUserMetaData.getPlayerName());
                // C3 affiliate : manufacturer of the device
                contentInfo.put(C3_AFFILIATE, Build.MANUFACTURER);

                //Asset
                StringBuilder assetName = new StringBuilder();
                // Metadata takes priority: parent id 42 and title "Foo" give "42 Foo"; a null
                // title leaves "42 " with its trailing space; with neither source the name is
                // empty.
                if (contentMetaData != null) {
                    assetName.append(contentMetaData.getParentProductId() + " ");
                    if (contentMetaData.getTitle() != null)
                        assetName.append(contentMetaData.getTitle());
                }else if(extraUserMetaData.getMainContentItem()!=null){
                    // Without Metadata the main content item supplies the id and title, and
                    // suffixes mark the kind: parent id 42, title "Foo" and a non-zero VAM id give
                    // "42 Foo VAM", and a trailer id as well gives "42 Foo VAM Trailer".
                    assetName.append(extraUserMetaData.getMainContentItem().getMetadata().getParentProductId() + " ");
                    if (extraUserMetaData.getMainContentItem().getTitle()!=null)
                        assetName.append(extraUserMetaData.getMainContentItem().getTitle());
                    if (extraUserMetaData.getVamId()!=0)
                        assetName.append(" VAM");
                    if (extraUserMetaData.getTrailerId()!=0)
                        assetName.append(" Trailer");
                }

                contentInfo.put(ConvivaSdkConstants.ASSET_NAME, assetName);
                ///Brand:studio name
                if (!extraUserMetaData.getStudioName().isEmpty()) {
                    contentInfo.put(C3_BRAND, extraUserMetaData.getStudioName());

                } else {
                    // An empty studio name is reported as NOT_AVAILABLE.
                    contentInfo.put(C3_BRAND, NOT_AVAILABLE);
                }
                // With Metadata the id is always the parent product id and only the category
                // follows isAnEpisode; without it a non-zero VAM id wins, otherwise the trailer id
                // is sent as Trailer even when it is zero.
                if (contentMetaData != null){
                    if(extraUserMetaData.isAnEpisode()){

                        contentInfo.put(C3_ID, contentMetaData.getParentProductId());
                        contentInfo.put(C3_CATEGORY_TYPE, EPISODE);
                    }else{
                        contentInfo.put(C3_ID, contentMetaData.getParentProductId());
                        contentInfo.put(C3_CATEGORY_TYPE, MOVIE);
                    }
                }else {
                    if (extraUserMetaData.getVamId() != 0) {
                        contentInfo.put(C3_ID, extraUserMetaData.getVamId());
                        contentInfo.put(C3_CATEGORY_TYPE, VAM);
                    } else {
                        contentInfo.put(C3_ID, extraUserMetaData.getTrailerId());
                        contentInfo.put(C3_CATEGORY_TYPE, TRAILER);
                    }
                }
                contentInfo.put(C3_CONTENT_TYPE, VOD);
                contentInfo.put(ConvivaSdkConstants.IS_LIVE, VOD);
                // Episodes send NOT_AVAILABLE; otherwise the first genre comes from Metadata, then
                // from the main content item, and if neither has genres the key is left out.
                if (extraUserMetaData.isAnEpisode()){
                    contentInfo.put(C3_GENRE, NOT_AVAILABLE);
                } else if(contentMetaData != null && contentMetaData.getGenres().size()>0){
                    contentInfo.put(C3_GENRE, contentMetaData.getGenres().get(0).getGenre());
                }else if(extraUserMetaData.getMainContentItem()!=null && extraUserMetaData.getMainContentItem().getMetadata().getGenres().size()>0){
                    contentInfo.put(C3_GENRE, extraUserMetaData.getMainContentItem().getMetadata().getGenres().get(0).getGenre());
                }

                // Uses the same source order for the full list, joined with ", ": genres Drama and
                // Comedy give "Drama, Comedy".
                if (!extraUserMetaData.isAnEpisode()){
                    if(contentMetaData != null && contentMetaData.getGenres().size()>0){
                        contentInfo.put(C3_GENRE_LIST, contentMetaData.getGenres().stream().map(Metadata.Genre::getGenre).collect(Collectors.joining(", ")));
                    }else if(extraUserMetaData.getMainContentItem()!=null && extraUserMetaData.getMainContentItem().getMetadata().getGenres().size()>0){
                        contentInfo.put(C3_GENRE_LIST, extraUserMetaData.getMainContentItem().getMetadata().getGenres().stream().map(Metadata.Genre::getGenre).collect(Collectors.joining(", ")));
                    }
                }else {
                    contentInfo.put(C3_GENRE_LIST, NOT_AVAILABLE);
                }

                // The viewer id is sent only as a SHA-256 hex digest of its default-charset bytes,
                // and omitted when null.
                if (mViewerId!=null)
                    contentInfo.put(ConvivaSdkConstants.VIEWER_ID, Hashing.sha256().hashString(mViewerId, Charset.defaultCharset()).toString());

                // Series fields are filled only for an episode with Metadata, and an episode
                // without Metadata gets NOT_AVAILABLE in all four. The season is concatenated with
                // "", so season 2 is sent as the string "2"; a null title, episode or series title
                // leaves that key out.
                if(contentMetaData!= null && extraUserMetaData.isAnEpisode()){

                        if (contentMetaData.getTitle()!=null) {
                            contentInfo.put(C3_SHOW_TITLE, contentMetaData.getTitle());
                        }
                        if(contentMetaData.getEpisode()!=null)
                        {
                            contentInfo.put(C3_EPISODE_NUMBER, contentMetaData.getEpisode());
                        }
                        contentInfo.put(C3_SEASON_NUMBER,contentMetaData.getSeason()+ "");

                        if (contentMetaData.getSeriesTitle()!=null) {
                            contentInfo.put(C3_SERIES_NAME, contentMetaData.getSeriesTitle());
                        }
                }else {
                    contentInfo.put(C3_SHOW_TITLE, NOT_AVAILABLE);
                    contentInfo.put(C3_EPISODE_NUMBER, NOT_AVAILABLE);
                    contentInfo.put(C3_SEASON_NUMBER,NOT_AVAILABLE);
                    contentInfo.put(C3_SERIES_NAME, NOT_AVAILABLE);
                }
                contentInfo.put(SONY_DEVICE_MODEL, extraUserMetaData.getModelName());

                contentInfo.put("deviceBrand",Build.MANUFACTURER) ;
                // Content info is set only here, once per playback start.
                mVideoAnalytics.setContentInfo(contentInfo);
            }
            Logger.protectedLog(mLogTag, LOG_PLAYBACK_STARTED);
        }
    }

    @Override
    public void endPlaybackAnalytics() {
        // Ends the session only if one was marked started; the flag is cleared even when there is
        // no video analytics object to report to.
        if (mIsPlaybackAnalyticsStarted) {
            mIsPlaybackAnalyticsStarted = false;
            if (mVideoAnalytics != null) {
                mVideoAnalytics.reportPlaybackEnded();
            }
            Logger.protectedLog(mLogTag, LOG_PLAYBACK_ENDED);
        }
    }

    @Override
    public void shutDown() {
        // Releases the video and ad analytics objects first, then the SDK itself.
        if (mVideoAnalytics != null)
            mVideoAnalytics.release();
        if (mAdAnalytics != null)
            mAdAnalytics.release();
        ConvivaAnalytics.release();
    }

    /**
     * Named events are not sent to this SDK, so both recordEvent overloads are no-ops.
     */
    @Override
    public void recordEvent(Event event, HashMap<EventKey, Object> eventMap, EventStage eventStage) {
        //------Not applicable for the conviva analytics------
    }

    @Override
    public void recordEvent(String event, EventStage eventStage, HashMap<EventKey, Object> eventMap, long eventMillis) {
        //------Not applicable for the conviva analytics------
    }
}
