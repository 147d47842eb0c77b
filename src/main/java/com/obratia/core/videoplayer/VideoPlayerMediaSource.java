/*
 * Builds ExoPlayer media sources for a playback item: pre-roll, main and post-roll tracks,
 * dub-card sequences, side-loaded subtitles and cast media items. Each track URL becomes a DASH,
 * HLS, SmoothStreaming or progressive source, read from the download cache for offline content or
 * through the player's HTTP data source factory otherwise. DRM comes from getDrmSessionManager,
 * which picks the batch or single license URL, adds session and origin headers, and turns on paged
 * multi-key requests when allowed. populateDubCards and populateSubtitles wrap a source that is
 * already built, and getMediaItemTag recovers the tag set on each MediaItem. Most instance methods
 * read live state from the wrapped VideoPlayer.
 */
package com.obratia.core.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.draratro.exoplayer.cast.ChromecastUriData;
import com.draratro.exoplayer.drm.SonyDrmSessionManager;
import com.draratro.exoplayer.drm.SonyHttpMediaDrmCallback;
import com.obratia.core.data.DubCard;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.SampleItem;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.networking.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to create instances of the MediaSource -- also generates the appropriate DATA Source and DRM Source
 */
public class VideoPlayerMediaSource {
    /**
     * Number of keys per license request page, applied to the session manager only when paged
     * license requests are enabled.
     */
    private static final int LICENSE_MULTI_KEY_PAGE_SIZE = 15;
    /**
     * Header names used as keys when building DRM key request properties in getDrmSessionManager.
     */
    private static String SESSION_HEADER = "session";
    private static String ORIGIN_HEADER = "origin";
    static int manifestIndex;
    /**
     * Supplies the context, product flavor, HTTP data source factory, session, origin and current
     * playback item, and receives errors such as an unsupported stream type.
     */
    private VideoPlayer mVideoPlayer;

    protected VideoPlayerMediaSource(VideoPlayer player) {
        mVideoPlayer = player;
    }

    /**
     * Returns sources in play order: every pre-roll, then the main content, then every post-roll.
     * An entry can be null when an offline track has no download or the stream type is not
     * supported. Returns null when the item is null.
     */
    public ArrayList <MediaSource> createMediaSources (@NonNull Context context, @NonNull PlaybackItem playbackItem, boolean isPageDrmKeyRequests, String session) {
        if (playbackItem == null) {
            return null;
        }

        ArrayList<MediaSource> mediaSources = new ArrayList<>();

        DrmSessionManager drmSessionManager;
        MediaItemTag mediaItemTag;

        // Built once here and handed to the pre-roll and main content calls.
        drmSessionManager = getDrmSessionManager(context, mVideoPlayer.getProductFlavor(), playbackItem, isPageDrmKeyRequests, session, mVideoPlayer.getDrmOriginUrl());

        for (StreamProductTrack preRollTrack : playbackItem.getPreRollTracks()) {
            mediaItemTag = new MediaItemTag(false, true);
            mediaSources.add(createMediaSource(context, playbackItem, preRollTrack.getUrl(), drmSessionManager, mediaItemTag));
        }

        // The main content gets a tag with the opposite flag pair to the roll tracks, so
        // getMediaItemTag can tell them apart later.
        mediaItemTag = new MediaItemTag(true, false);
        HashMap<String, String> drmRequestProps = new HashMap<>();

        // Only the main content's HTTP requests carry the signed cookie header; roll tracks go
        // through the overload that passes no extra headers.
        addCloudFrontCookieToHeaders(drmRequestProps, playbackItem.getSignedCookieMap());

        MediaSource mediaSource = createMediaSource(context, playbackItem, playbackItem.getUrl(), drmSessionManager, mediaItemTag, drmRequestProps);
        mediaSources.add(mediaSource);

        for (StreamProductTrack postRollTrack : playbackItem.getPostRollTracks()) {
            mediaItemTag = new MediaItemTag(false, true);
            mediaSources.add(createMediaSource(context, playbackItem, postRollTrack.getUrl(), null, mediaItemTag));
        }

        return mediaSources;
    }

    /**
     * Joins the signed cookie map into one value and stores it under "Cookie". The map is left
     * unchanged when the helper returns null, and it must be mutable.
     */
    public static void addCloudFrontCookieToHeaders(Map<String, String> header, Map<String, String> drmSignedCookies) {
        String cloudFrontCookieConcat = Utility.concatenateCloudFrontHeader(drmSignedCookies);
        if (cloudFrontCookieConcat != null) {
            header.put("Cookie", cloudFrontCookieConcat);
        }
    }

    /**
     * Convenience overload for tracks that need no extra request headers.
     */
    private MediaSource createMediaSource(@NonNull Context context, @NonNull PlaybackItem playbackItem, @NonNull String playbackTrackUrl, @Nullable DrmSessionManager drmSessionManager, @NonNull MediaItemTag mediaItemTag) {
        return  createMediaSource(context, playbackItem, playbackTrackUrl, drmSessionManager, mediaItemTag, null);
    }


    /**
     * Chooses a data source factory and MediaItem by whether the content is offline, infers the
     * stream type from the URL path, then builds the matching library factory.
     */
    private MediaSource createMediaSource(@NonNull Context context, PlaybackItem playbackItem, String playbackTrackUrl, @Nullable DrmSessionManager drmSessionManager, @NonNull MediaItemTag mediaItemTag, @Nullable Map<String, String> drmRequestProps) {
        DataSource.Factory playbackDataSourceFactory;
        MediaItem mediaItem;

        if (playbackItem.isOfflineContent()) {
            // Offline playback reads from the download cache; a null write sink factory stops new
            // data being written to the cache.
            playbackDataSourceFactory = new CacheDataSource.Factory()
                            .setCache(VideoPlayerDownloader.getDownloadCache(context))
                            .setUpstreamDataSourceFactory(VideoPlayerDownloader.getHttpDataSourceFactory())
                            .setCacheWriteDataSinkFactory(null);

            // The download is looked up by the track URL, and the stored request supplies the URI,
            // MIME type, stream keys and license key set id, so playback uses the downloaded
            // license.
            DownloadRequest offlineRequest = VideoPlayerDownloader.getDownload(context, playbackTrackUrl);
            if (offlineRequest != null) {
                mediaItem = new MediaItem.Builder()
                        .setTag(mediaItemTag)
                        .setMediaId(offlineRequest.id)
                        .setUri(offlineRequest.uri)
                        .setMimeType(offlineRequest.mimeType)
                        .setStreamKeys(offlineRequest.streamKeys)
                        .setDrmKeySetId(offlineRequest.keySetId)
                        .setDrmUuid(C.WIDEVINE_UUID)
                        .build();
            } else {
                // A track with no recorded download yields a null source, which callers add to
                // their lists as is.
                return null;
            }
        } else {
            // The factory is a lambda, so each data source it creates gets every header in
            // drmRequestProps stamped on before use.
            DataSource.Factory dataSourceFactory = () -> {
                HttpDataSource dataSource = mVideoPlayer.getDataSourceFactory().createDataSource();
                if (drmRequestProps != null) {
                    for (Map.Entry<String, String> e : drmRequestProps.entrySet()) {
                        dataSource.setRequestProperty(e.getKey(), e.getValue());
                    }
                }
                return dataSource;
            };

            playbackDataSourceFactory = dataSourceFactory;

            mediaItem = new MediaItem.Builder()
                    .setTag(mediaItemTag)
                    .setUri(playbackTrackUrl)
                    .build();
        }

        int type;
        String url = playbackTrackUrl;
        // The query string is cut off so it cannot hide the extension; for "a.mpd?t=1" end is 5,
        // the path is "a.mpd" and the type becomes TYPE_DASH.
        int end = url.contains("?") ? url.indexOf("?") : url.length();
        type = Util.inferContentType(url.substring(0, end));

        MediaSourceFactory mediaSource;

        switch (type) {
            case C.TYPE_DASH -> mediaSource =  new DashMediaSource.Factory(playbackDataSourceFactory);
            case C.TYPE_OTHER -> {
                // Progressive streams are built without a DRM session manager provider
                return new ProgressiveMediaSource.Factory(playbackDataSourceFactory).createMediaSource(mediaItem);
            }
            case C.TYPE_HLS -> mediaSource =  new HlsMediaSource.Factory(playbackDataSourceFactory);
            case C.TYPE_SS -> mediaSource =  new SsMediaSource.Factory(playbackDataSourceFactory);
            // Types with no case here are reported to the player as PLAYBACK_TYPE_NOT_SUPPORTED
            // and give a null source.
            default -> {
                mVideoPlayer.addError(VideoPlayer.ErrorCode.PLAYBACK_TYPE_NOT_SUPPORTED);
                return null;
            }
        }

        // For online content the provider builds a session manager from the player's current
        // context, flavor, paging flag, session and origin each time the library asks, rather than
        // from this method's arguments.
        if (!playbackItem.isOfflineContent()) {
            mediaSource.setDrmSessionManagerProvider(mediaItem1 -> getDrmSessionManager(mVideoPlayer.getContext(), mVideoPlayer.getProductFlavor(), playbackItem, mVideoPlayer.getPageDrmKeyRequests(), mVideoPlayer.getSession(), mVideoPlayer.getDrmOriginUrl()));
        }

        return mediaSource.createMediaSource(mediaItem);
    }


    /**
     * Function to create a {@link SonyHttpMediaDrmCallback} using a {@link DefaultHttpDataSource.Factory}.
     *
     * @param licenseUrl The license URL.
     * @return The corresponding callback.
     */
    private static SonyHttpMediaDrmCallback createMediaDrmCallback(@Nullable Context context, @NonNull String userAgent, @NonNull String licenseUrl,
                                                                   @Nullable String[] keyRequestPropertiesArray, boolean multipleSessionSupported){
        // The user agent string is derived from the context and the caller's value by
        // VideoPlayerUtils.
        DefaultHttpDataSource.Factory httpDataSourceFactory =
                new DefaultHttpDataSource.Factory()
                        .setUserAgent(VideoPlayerUtils.getUserAgent(context, userAgent));
        SonyHttpMediaDrmCallback drmCallback =
                new SonyHttpMediaDrmCallback(licenseUrl, httpDataSourceFactory, multipleSessionSupported);
        if (keyRequestPropertiesArray != null) {
            // Reads the array as key/value pairs; ["session","abc","origin","o"] sets two
            // properties with i at 0 and 2. A trailing odd element is skipped because the bound is
            // length - 1.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }

        return drmCallback;
    }

    /**
     * Builds a standalone text source for one subtitle track, which populateSubtitles merges
     * beside the video.
     */
    private MediaSource createSubtitleSource(StreamProductTrack subtitle) {
        String language = subtitle.getLanguage();
        // File types 4 and 8 are loaded as SubRip; every other value is treated as WebVTT.
        String mimeType = (subtitle.getFileType() == 4 || subtitle.getFileType() == 8) ? MimeTypes.APPLICATION_SUBRIP : MimeTypes.TEXT_VTT;
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(VideoPlayerUtils.getUserAgent(mVideoPlayer.getContext(), mVideoPlayer.mProductFlavor));
        DefaultDataSourceFactory defaultDataSourceFactory =
                new DefaultDataSourceFactory(mVideoPlayer.getContext(), httpDataSourceFactory);
        Uri subtitleUri = Uri.parse(subtitle.getUrl());

        // Every subtitle gets the default selection flag and no id.
        MediaItem.SubtitleConfiguration.Builder subtitleConfiguration = new MediaItem.SubtitleConfiguration.Builder(subtitleUri)
                    .setId(null)
                    .setMimeType(mimeType)
                    .setLanguage(language)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT);

        MediaItem.SubtitleConfiguration subtitleItem = subtitleConfiguration.build();

        // The duration is left unset rather than given a fixed value.
        return new SingleSampleMediaSource.Factory(defaultDataSourceFactory)
                .createMediaSource(subtitleItem, C.TIME_UNSET);
    }

    /**
     * Same as the track variant, but for QA-mode sample subtitles, whose format string chooses the
     * MIME type.
     */
    private MediaSource createSubtitleSource(SampleItem.SampleSubtitle subtitle) {
        String language = subtitle.getLanguageCode();
        // Only the exact, case-sensitive string "srt" selects SubRip; any other format is loaded
        // as WebVTT.
        String mimeType = subtitle.getSubtitleFormat().equals("srt") ? MimeTypes.APPLICATION_SUBRIP : MimeTypes.TEXT_VTT;
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(VideoPlayerUtils.getUserAgent(mVideoPlayer.getContext(), mVideoPlayer.mProductFlavor));
        DefaultDataSourceFactory defaultDataSourceFactory =
                new DefaultDataSourceFactory(mVideoPlayer.getContext(), httpDataSourceFactory);
        Uri subtitleUri = Uri.parse(subtitle.getSubtitleUrl());

        MediaItem.SubtitleConfiguration.Builder subtitleConfiguration = new MediaItem.SubtitleConfiguration.Builder(subtitleUri)
                    .setId(null)
                    .setMimeType(mimeType)
                    .setLanguage(language)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT);

        MediaItem.SubtitleConfiguration subtitleItem = subtitleConfiguration.build();

        return new SingleSampleMediaSource.Factory(defaultDataSourceFactory)
                .createMediaSource(subtitleItem, C.TIME_UNSET);
    }

    /**
     * Plays dub cards after the given source by concatenating [source, card1, card2, ...]. With no
     * dub cards the source is returned unchanged, not wrapped.
     */
    protected MediaSource populateDubCards(Context context, @NonNull MediaSource mediaSource, @NonNull PlaybackItem playbackItem, boolean isPageDrmKeyRequests, String session) {
        DrmSessionManager drmSessionManager = getDrmSessionManager(context, mVideoPlayer.getProductFlavor(), playbackItem, isPageDrmKeyRequests, session, mVideoPlayer.getDrmOriginUrl());

        ArrayList<MediaSource> mediaSources = new ArrayList<>();
        if(!playbackItem.getDubCardTracks().isEmpty()){
            for (DubCard track : playbackItem.getDubCardTracks()) {
                // Each dub card reuses the tag from the given source's MediaItem, so
                // getMediaItemTag reports the same flags for the cards as for the content they
                // follow.
                MediaItemTag mediaItemTag = (MediaItemTag) mediaSource.getMediaItem().playbackProperties.tag;
                mediaSources.add(createMediaSource(context, playbackItem, track.getUrl(), drmSessionManager, mediaItemTag));
            }
        }

        if (!mediaSources.isEmpty()){
            // Putting the original source at index 0 makes it play before every card.
            mediaSources.add(0, mediaSource);
            mediaSource = new ConcatenatingMediaSource(mediaSources.toArray(new MediaSource[0]));
        }
        return mediaSource;
    }

    /**
     * Paging is used only when the caller asks for it and the item has a non-empty batch key URL;
     * if either is missing, the single-license path is used.
     */
    private static boolean canPageLicenseRequest(boolean isPageLicenses, @NonNull PlaybackItem playbackItem) {
        boolean canPageLicenseRequests = isPageLicenses && (playbackItem.getBatchKeyDrmUrl() != null && !playbackItem.getBatchKeyDrmUrl().isEmpty());

        return canPageLicenseRequests;
    }

    /**
     * Returns the batch key URL when paging applies, otherwise the regular DRM URL, which may
     * itself be null.
     */
    private static String getDrmLicenseUrlToUse(@NonNull PlaybackItem playbackItem, boolean isPageDrmKeyRequests) {
        return canPageLicenseRequest(isPageDrmKeyRequests, playbackItem) ? playbackItem.getBatchKeyDrmUrl() : playbackItem.getDrmUrl();
    }

    /**
     * False when the chosen license URL is null or empty, which getDrmSessionManager treats as
     * unprotected content.
     */
    private static boolean hasDrmLicenseUrlToUse(@NonNull PlaybackItem playbackItem, boolean isPageDrmKeyRequests) {
        String license = getDrmLicenseUrlToUse(playbackItem, isPageDrmKeyRequests);

        return license != null && !license.isEmpty();
    }

    /**
     *  Function to create a {@link SonyDrmSessionManager} using a 'SonyHttpMediaDrmCallback'.
     *
     * @return The corresponding {@link DrmSessionManager} instance
     */
    public static DrmSessionManager getDrmSessionManager(@Nullable Context context, @NonNull String userAgent, @NonNull PlaybackItem playbackItem, boolean isPageDrmKeyRequests, String session, String origin){
        // Without a license URL a dummy manager is returned, so clear streams play with no license
        // request.
        if (!hasDrmLicenseUrlToUse(playbackItem, isPageDrmKeyRequests)) {
            return DrmSessionManager.getDummyDrmSessionManager();
        }

        // The session header is added only when non-empty and the origin header only when it has a
        // value, so the list holds zero to two pairs.
        List<Pair<String,String>> keyRequestProperties = new ArrayList<>();
        if (session != null && !session.isEmpty()) {
            keyRequestProperties.add(new Pair<>(SESSION_HEADER, session));
        }

        if (!Utility.isEmptyOrNull(origin)) {
            keyRequestProperties.add(new Pair<>(ORIGIN_HEADER, origin));
        }

        // Flattens the pairs into alternating keys and values; session "abc" plus origin "o" gives
        // ["session","abc","origin","o"], the layout createMediaDrmCallback reads in steps of two.
        String[] keyRequestPropertiesArray = new String[keyRequestProperties.size() * 2];
        for (int i = 0; i < keyRequestProperties.size(); i++) {
            keyRequestPropertiesArray[i * 2] = keyRequestProperties.get(i).first;
            keyRequestPropertiesArray[i * 2 + 1] = keyRequestProperties.get(i).second;
        }

        // The same paging decision sets the callback's multiple-session flag and the builder's
        // multi-session mode, so the two stay in step.
        boolean canPageKeyRequests = canPageLicenseRequest(isPageDrmKeyRequests, playbackItem);
        SonyHttpMediaDrmCallback controlKeyDrmCallback = createMediaDrmCallback(context, userAgent, getDrmLicenseUrlToUse(playbackItem, isPageDrmKeyRequests),
                keyRequestPropertiesArray, canPageKeyRequests);

        // Origin is sent again as a key request parameter on the session manager, separate from
        // the HTTP header set on the callback; session is not.
        Map<String, String> keyRequestProperty = new HashMap<>();
        if (!Utility.isEmptyOrNull(origin)) {
            keyRequestProperty.put(ORIGIN_HEADER, origin);
        }

        SonyDrmSessionManager.Builder drmSessionManagerBuilder = new SonyDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setMultiSession(canPageKeyRequests)
                .setKeyRequestParameters(keyRequestProperty);
        // The page size is set only in paged mode; otherwise the builder keeps its own default.
        if (canPageKeyRequests) {
            drmSessionManagerBuilder.setKeyPageSize(LICENSE_MULTI_KEY_PAGE_SIZE);
        }

        return drmSessionManagerBuilder.build(controlKeyDrmCallback);
    }

    /**
     * Merges the given source with one text source per subtitle so the tracks can be selected
     * beside the video. Subtitles come from the player's current playback item, and QA mode uses
     * the sample subtitle lists instead of the stream tracks.
     */
    protected MergingMediaSource populateSubtitles(MediaSource mediaSource) {
        MediaSource[] subtitleSources;

        if (mVideoPlayer.isContentQAMode()) {
            ArrayList<SampleItem.SampleSubtitle> subtitles = mVideoPlayer.mPlaybackItem.getSampleSubtitleTracks();
            ArrayList<SampleItem.SampleSubtitle> forcedSubtitles = mVideoPlayer.mPlaybackItem.getForcedSampleSubtitleTracks();
            // Layout is [source, regular subtitles..., forced subtitles...]; with 2 regular and 1
            // forced the array has 4 slots and the forced one lands at 1 + 2 = 3.
            subtitleSources = new MediaSource[subtitles.size() + forcedSubtitles.size() + 1];
            subtitleSources[0] = mediaSource;
            for (int i = 0; i < subtitles.size(); i++) {
                subtitleSources[i + 1] = createSubtitleSource(subtitles.get(i));
            }
            for (int i = 0; i < forcedSubtitles.size(); i++) {
                subtitleSources[i + 1 + subtitles.size()] = createSubtitleSource(forcedSubtitles.get(i));
            }
        } else {
            ArrayList<StreamProductTrack> subtitles = mVideoPlayer.mPlaybackItem.getSubtitleTracks();
            ArrayList<StreamProductTrack> forcedSubtitles = mVideoPlayer.mPlaybackItem.getForcedSubtitleTracks();
            // Same layout as the QA branch, built from the stream product tracks.
            subtitleSources = new MediaSource[subtitles.size() + forcedSubtitles.size() + 1];
            subtitleSources[0] = mediaSource;
            for (int i = 0; i < subtitles.size(); i++) {
                subtitleSources[i + 1] = createSubtitleSource(subtitles.get(i));
            }
            for (int i = 0; i < forcedSubtitles.size(); i++) {
                subtitleSources[i + 1 + subtitles.size()] = createSubtitleSource(forcedSubtitles.get(i));
            }
        }

        return new MergingMediaSource(subtitleSources);
    }

    /**
     * Finds the tag depth-first: a concatenation returns the first non-null tag among its
     * children, searched recursively, and any other source is read through its MediaItem. Null
     * input or a concatenation with no tagged child gives null.
     */
    protected static MediaItemTag getMediaItemTag(MediaSource mediaSource) {
        if (mediaSource == null) {
            return null;
        }

        if (mediaSource instanceof ConcatenatingMediaSource) {
            ConcatenatingMediaSource concatenatingMediaSource = (ConcatenatingMediaSource)mediaSource;

            MediaItemTag mediaItemTag;
            for (int i=0;i<concatenatingMediaSource.getSize();i++) {
                mediaItemTag = getMediaItemTag(concatenatingMediaSource.getMediaSource(i));
                if (mediaItemTag != null) {
                    return mediaItemTag;
                }
            }

            return null;
        } else {
            return getMediaItemTag(mediaSource.getMediaItem());
        }
    }

    /**
     * Returns the tag only when it is a MediaItemTag; a missing playback properties object or a
     * tag of another type gives null.
     */
    protected static MediaItemTag getMediaItemTag(MediaItem mediaItem) {
        if (mediaItem != null
                && mediaItem.playbackProperties != null
                && mediaItem.playbackProperties.tag != null
                && mediaItem.playbackProperties.tag instanceof MediaItemTag) {
            return (MediaItemTag)mediaItem.playbackProperties.tag;
        }

        return null;
    }

    /**
     * Builds the items sent to a cast receiver: pre-roll items, then one main item whose URI
     * carries the stream URL, session, signed cookies and origin as JSON. Returns null when no
     * cookie string can be built, even if pre-roll items were already made.
     */
    public ArrayList<MediaItem> createCastMediaItems(String contentName, PlaybackItem playbackItem, PlaybackItem localPlaybackItem, String session, String origin) {
        ArrayList<MediaItem> playbackItems = new ArrayList<>();

        MediaItem castItem;
        MediaItemTag mediaItemTag;

        // Pre-rolls are sent only when the item has as many as the local playback item; otherwise
        // the cast list starts with the main content. All of them share one tag instance.
        if (playbackItem.getPreRollTracks().size() == localPlaybackItem.getPreRollTracks().size()) {
            mediaItemTag = new MediaItemTag(false, true);
            for (StreamProductTrack preRollTrack : playbackItem.getPreRollTracks()) {
                castItem = new MediaItem.Builder()
                        .setMimeType(MimeTypes.APPLICATION_MPD)
                        .setUri(Uri.parse(preRollTrack.getUrl()))
                        .setTag(mediaItemTag)
                        .build();

                playbackItems.add(castItem);
            }
        }

        String playbackUrl = playbackItem.getUrl();
        // The cast license URL is always the batch key URL, whatever the paging setting.
        String drmUrl = playbackItem.getBatchKeyDrmUrl();
        MediaMetadata metadata = new MediaMetadata.Builder().setTitle(contentName).build();
        String info = Utility.concatenateCloudFrontHeader(playbackItem.getSignedCookieMap());

        // The main item cannot be described without the cookie value, so the whole list is
        // dropped.
        if (info == null) {
            return null;
        }

        ChromecastUriData uriData = new ChromecastUriData(playbackUrl, session, info, origin);
        // The JSON string is used as the item's URI; ChromecastUriData holds the playback URL,
        // session, cookie string and origin for the receiver.
        String data = new Gson().toJson(uriData);

        mediaItemTag = new MediaItemTag(true, false);

        // Every cast item is marked as DASH, and the main one carries the Widevine scheme and
        // license URI for the receiver.
        castItem = new MediaItem.Builder()
                .setMediaMetadata(metadata)
                .setMimeType(MimeTypes.APPLICATION_MPD)
                .setUri(Uri.parse(data))
                .setDrmUuid(C.WIDEVINE_UUID)
                .setDrmLicenseUri(Uri.parse(drmUrl))
                .setTag(mediaItemTag)
                .build();

        playbackItems.add(castItem);

        return playbackItems;
    }
}
