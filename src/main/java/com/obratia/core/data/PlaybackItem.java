/*
 * Holds what a player needs to start one video: manifest URL, DRM license URLs, tracking data, and
 * the subtitle, forced subtitle, pre-roll, post-roll and dub card track lists. Four constructors
 * fill it from a VideoRequest response, a VamPlayerDetailsRequestV6 response, a bare URL or a
 * SampleItem. The two response constructors route their tracks through initSubtitleTracks, which
 * places default-language tracks first and inserts the others by display name. The Context passed
 * in is used only during construction and is not kept in a field, so it plays no part in
 * serialization.
 */
package com.obratia.core.data;

import android.content.Context;

import com.obratia.core.LanguageManager;
import com.obratia.networking.Logger;
import com.obratia.networking.requests.v6.VamPlayerDetailsRequestV6;
import com.obratia.networking.requests.v6.VideoRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlaybackItem implements Serializable {
    private static final String TAG = "PlaybackItem";

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible; writing an instance also needs every element type held in the lists and the map
     * to be Serializable.
     */
    private static final long serialVersionUID = 3581457573951389311L;

    /**
     * URL of the video asset
     */
    private String mUrl = "";

    /**
     * URL of the video asset Drm License Server
     */
    private String mDrmUrl = "";
    /**
     * URL of the video asset Batch Drm Key License Server
     */
    private String mBatchKeyDrmUrl = "";
    /**
     * URL of the VTT file used for seek previews
     */
    private String mSeekPreviewVTTFileURL = "";

    private String mTrackingId = "";

    private String mAlpha = "";
    /**
     * Quality label of the video
     */
    private String mQuality = "";

    /**
     * Stays 0 unless setSize is called; no constructor sets it.
     */
    private long mSize = 0;
    // Whether or not to retrieve the random track information
    private boolean mRandomTracks = false;
    private boolean mOfflineContent = false;

    /**
     * These collections start empty, so constructors that never touch them leave empty lists
     * rather than null; the setters, except setSampleSubtitleTracks, store whatever is passed,
     * null included.
     */
    private ArrayList<StreamProductTrack> mPreRollTracks = new ArrayList<>();
    private ArrayList<StreamProductTrack> mPostRollTracks = new ArrayList<>();
    private ArrayList<StreamProductTrack> mSubtitleTracks = new ArrayList<>();
    private ArrayList<StreamProductTrack> mForcedSubtitleTracks = new ArrayList<>();
    private ArrayList<SampleItem.SampleSubtitle> mSampleSubtitleTracks = new ArrayList<>();
    private ArrayList<SampleItem.SampleSubtitle> mForcedSampleSubtitleTracks = new ArrayList<>();
    private ArrayList<DubCard> mDubCardTracks = new ArrayList<>();
    private Map<String, String> mSignedCookieMap = new HashMap<>();

    /**
     * Stays Integer.MIN_VALUE until setTransactionType is called, since no constructor sets it.
     */
    private int mTransactionType = Integer.MIN_VALUE;

    public PlaybackItem(Context context, VideoRequest.Response response, String quality, String defaultSubtitleLanguage, ArrayList<DubCard> dubCardTracks, Map<String, String> signedCookieMap) {
        this.mUrl = response.getDashUrl();
        this.mDrmUrl = response.getWidevineLicenseServer();
        this.mBatchKeyDrmUrl = response.getWidevineBatchLicenseServer();
        this.mTrackingId = response.getTrackingId();
        this.mAlpha = response.getAlpha();
        this.mSubtitleTracks = new ArrayList<>();

        // Only file types 3 and 4 are used from this converted list; the loop below converts the
        // same response tracks again and sorts other types into their own lists.
        initSubtitleTracks(context, StreamProductTrack.convertToCoreArray(response.getTracks()), defaultSubtitleLanguage);

        this.mQuality = quality;
        this.mDubCardTracks = dubCardTracks;
        this.mForcedSubtitleTracks = new ArrayList<>();
        // Each track lands in at most one list and unlisted types are ignored. If several type 27
        // tracks are present, the last one's URL is kept as the seek preview file.
        for (StreamProductTrack track : StreamProductTrack.convertToCoreArray(response.getTracks())) {
            switch (track.getFileType()) {
                // pre-roll tracks
                case 25:
                    mPreRollTracks.add(track);
                    break;
                // post-roll tracks
                case 26:
                    mPostRollTracks.add(track);
                    break;
                // forced subtitle tracks
                case 8:
                case 9:
                    mForcedSubtitleTracks.add(track);
                    break;
                // seek preview VTT file
                case 27:
                    mSeekPreviewVTTFileURL = track.getUrl();
                    break;
                default:
                    break;
            }
        }
        // Stored as passed, replacing the empty map set at declaration.
        this.mSignedCookieMap = signedCookieMap;
    }

    /**
     * Alpha and quality stay empty strings, and the pre-roll, post-roll, forced subtitle and dub
     * card lists stay empty, because only manifest, license, tracking and subtitle data are read
     * from this response.
     */
    public PlaybackItem(Context context, VamPlayerDetailsRequestV6.Response response, String defaultSubtitleLanguage) {
        this.mUrl = response.getManifestUrl();
        this.mDrmUrl = response.getWidevineLicenseServer();
        this.mBatchKeyDrmUrl = response.getWidevineBatchLicenseServer();
        this.mTrackingId = response.getTrackingId();
        initSubtitleTracks(context, StreamProductTrack.convertToCoreArray(response.getStreamProductTracks()), defaultSubtitleLanguage);
    }

    public PlaybackItem(String url) {
        this.mUrl = url;
    }

    /**
     * Subtitles from the sample are split by isForced into two lists; when getSubtitles() returns
     * null, both lists are set empty.
     */
    public PlaybackItem(SampleItem sampleItem) {
        this(sampleItem.getUri());
        setDrmUrl(sampleItem.getDrmUrl());
        setBatchKeyDrmUrl(sampleItem.getBatchKeyDrmUrl());
        mSeekPreviewVTTFileURL = sampleItem.getSeekPreviewVTTFileURL();
        ArrayList<SampleItem.SampleSubtitle> subtitleTracks = new ArrayList<>();
        ArrayList<SampleItem.SampleSubtitle> forcedTracks = new ArrayList<>();
        if(sampleItem.getSubtitles() != null) {
            for (SampleItem.SampleSubtitle subtitle : sampleItem.getSubtitles()) {
                if (subtitle.isForced()) {
                    forcedTracks.add(subtitle);
                } else {
                    subtitleTracks.add(subtitle);
                }
            }
        }
        setSampleSubtitleTracks(subtitleTracks);
        setForcedSampleSubtitleTracks(forcedTracks);
    }

    /**
     * Rebuilds mSubtitleTracks from the file type 3 and 4 tracks. The first accepted track goes in
     * as is. Each later track whose language code matches defaultSubtitleLanguage, compared in
     * upper case, is put at index 0. Any other track is inserted by its localized language name,
     * skipping index 0 once a default-language track sits there. defaultSubtitleLanguage must be
     * non-null once a second accepted track arrives, because toUpperCase is called on it.
     */
    public void initSubtitleTracks(Context context, ArrayList<StreamProductTrack> tracks, String defaultSubtitleLanguage) {
        mSubtitleTracks = new ArrayList<>();
        Boolean defaultLanguageSubtitleAdded = false;
        for (StreamProductTrack track : tracks) {
            // only subtitle and closed caption tracks
            if (track.getFileType() == 4 || track.getFileType() == 3) {
                String language = track.getLanguage();
                if(language == null) {
                    Logger.protectedWarning(TAG, "initSubtitleTracks() - Detected null language from track, skipping");
                    continue;
                }

                // The first accepted track is added without any ordering check, even when it is
                // not in the default language, so later tracks are ordered relative to it.
                if(mSubtitleTracks.size() == 0) {
                    mSubtitleTracks.add(track);
                    continue;
                }

                String setDefaultAsTopLangCode = LanguageManager.LANGUAGE_CODE.customValueOf(language.toUpperCase()).toString();
                // Every matching track goes to index 0, so with two default-language tracks the
                // later one ends up first.
                if (setDefaultAsTopLangCode.equals(defaultSubtitleLanguage.toUpperCase())) {
                    mSubtitleTracks.add(0, track);
                    defaultLanguageSubtitleAdded = true;
                    continue;
                }
                for (int s = 0; s < mSubtitleTracks.size(); s++) {
                    // Once a default-language track holds index 0, the scan starts at index 1 so
                    // that track is never displaced.
                    if (s == 0 && defaultLanguageSubtitleAdded) {
                        if(mSubtitleTracks.size() == 1) {
                            mSubtitleTracks.add(track);
                        }
                        else {
                            s++;
                        }
                    }

                    String matchingLanguage = mSubtitleTracks.get(s).getLanguage();
                    if(matchingLanguage == null) {
                        Logger.protectedWarning(TAG, "initSubtitleTracks() - Detected null language from subtitle track, skipping");
                        continue;
                    }

                    LanguageManager.LANGUAGE_CODE inputLanguage;
                    LanguageManager.LANGUAGE_CODE existingLanguage;
                    // If customValueOf throws for the incoming language, every position is skipped
                    // the same way and the track is never added.
                    try {
                        existingLanguage = LanguageManager.LANGUAGE_CODE.customValueOf(matchingLanguage.toUpperCase());
                        inputLanguage = LanguageManager.LANGUAGE_CODE.customValueOf(language.toUpperCase());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        continue;
                    }

                    String existingLanguageText = LanguageManager.getLanguageText(context, existingLanguage);
                    String inputLanguageText = LanguageManager.getLanguageText(context, inputLanguage);
                    // Inserts before the first entry whose name sorts after the new one, or
                    // appends after the last. Example: with a pinned default track followed by
                    // names sorting as French and Spanish, a German track is checked against
                    // French (not greater), then Spanish (greater), and goes in at index 2.
                    // String.compareTo is case-sensitive.
                    if (existingLanguageText.compareTo(inputLanguageText) > 0) {
                        mSubtitleTracks.add(s, track);
                        break;
                    } else if(s == mSubtitleTracks.size() - 1) {
                        mSubtitleTracks.add(track);
                        break;
                    }
                }
            }
        }
    }

    public void setOfflineContent(boolean isOffline) {
        mOfflineContent = isOffline;
    }

    public boolean isOfflineContent() {
        return mOfflineContent;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getDrmUrl() {
        return mDrmUrl;
    }

    public void setDrmUrl(String drmUrl) {
        this.mDrmUrl = drmUrl;
    }

    public String getBatchKeyDrmUrl() {
        return mBatchKeyDrmUrl;
    }

    public void setBatchKeyDrmUrl(String batchKeyDrmUrl) {
        this.mBatchKeyDrmUrl = batchKeyDrmUrl;
    }
    public String getSeekPreviewVTTFileURL() {return mSeekPreviewVTTFileURL;}

    public String getAlpha() {
        return mAlpha;
    }

    public String getTrackingId() {
        return mTrackingId;
    }

    public String getQuality() {
        return mQuality;
    }

    public ArrayList<StreamProductTrack> getPreRollTracks() {
        return mPreRollTracks;
    }

    public void setPreRollTracks(ArrayList<StreamProductTrack> tracks) {
        this.mPreRollTracks = tracks;
    }

    public ArrayList<StreamProductTrack> getPostRollTracks() {
        return mPostRollTracks;
    }

    public void setPostRollTracks(ArrayList<StreamProductTrack> tracks) {
        this.mPostRollTracks = tracks;
    }

    /**
     * The getters return the stored lists themselves, so a caller changing a returned list changes
     * this item.
     */
    public ArrayList<StreamProductTrack> getSubtitleTracks() {
        return mSubtitleTracks;
    }

    public void setSubtitleTracks(ArrayList<StreamProductTrack> tracks) {
        this.mSubtitleTracks = tracks;
    }

    public ArrayList<StreamProductTrack> getForcedSubtitleTracks() {
        return mForcedSubtitleTracks;
    }

    public ArrayList<SampleItem.SampleSubtitle> getSampleSubtitleTracks() { return mSampleSubtitleTracks; }
    public ArrayList<SampleItem.SampleSubtitle> getForcedSampleSubtitleTracks() { return mForcedSampleSubtitleTracks; }

    public ArrayList<DubCard> getDubCardTracks() { return mDubCardTracks; }

    public boolean usesRandomTracks() { return mRandomTracks; }

    public void setUsesRandomTracks(boolean useRandomTracks) {
        mRandomTracks = useRandomTracks;
    }

    public void setForcedSubtitleTracks(ArrayList<StreamProductTrack> tracks) {
        mForcedSubtitleTracks = tracks;
    }

    public void setForcedSampleSubtitleTracks(ArrayList<SampleItem.SampleSubtitle> tracks) { mForcedSampleSubtitleTracks = tracks; }

    public void setSampleSubtitleTracks(ArrayList<SampleItem.SampleSubtitle> tracks) {
        // A null argument becomes an empty list here, unlike the other list setters.
        mSampleSubtitleTracks = tracks == null ? new ArrayList<>() : tracks;
    }

    public void setDubCardTracks(ArrayList<DubCard> tracks) {
        mDubCardTracks = tracks;
    }

    public void setSignedCookieMap(Map<String, String> signedCookieMap) { mSignedCookieMap = signedCookieMap; }

    public Map<String, String> getSignedCookieMap() { return mSignedCookieMap; }

    public int getTransactionType() {return mTransactionType;}

    public void setTransactionType(int transactionType) {mTransactionType = transactionType;}
}
