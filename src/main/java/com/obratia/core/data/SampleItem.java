/*
 * Describes a playable sample: name, job id, manifest URI, DRM licence URLs, seek preview file URL
 * and subtitles, plus an attached playback item. It is filled either from JSON in two steps or
 * directly from strings. In the JSON case the constructor reads the name and job number, then
 * setSampleItemData reads the URLs and subtitles from a second object. getLicenseUrlToUse chooses
 * between the normal and the batch-key licence URL.
 */
package com.obratia.core.data;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleItem implements Serializable {
    private String mName;
    private String mJobId;
    private String mUri;
    private String mGroupName;
    private String mDrmUrl;
    /**
     * Null or empty means no batch-key URL, and getLicenseUrlToUse then falls back to the normal
     * licence URL.
     */
    private String mBatchKeyDrmUrl = null;
    private String mSeekPreviewVTTFileURL;
    private boolean mRandomTracks;
    /**
     * Stays null until setSampleItemData runs; the string constructors never set it, so
     * getSubtitles can return null.
     */
    private ArrayList<SampleSubtitle> mSubtitles;

    private PlaybackItem mPlaybackItem;

    private final static String DRM_LICENSE_URL_KEY = "drmLicenseServerUrl";
    private final static String NAME_KEY = "name";
    private final static String JOB_ID_KEY = "job_number";
    private final static String URI_KEY = "manifestUrl";
    private final static String SEEK_PREVIEW_VTT_FILE_URL_KEY = "keyframeManifestUrl";
    private final static String SUBTITLES_KEY = "subtitles";
    private final static String BATCH_KEY_DRM_LICENSE_URL = "batchKeyLicenseServerUrl";

    private static final long serialVersionUID = 3248594597672078770L;

    /**
     * getString throws JSONException when "name" or "job_number" is missing. URLs and subtitles
     * stay unset until setSampleItemData is called.
     */
    public SampleItem(JSONObject jsonObject) throws JSONException {
        setName(jsonObject.getString(NAME_KEY));
        setJobId(jsonObject.getString(JOB_ID_KEY));
    }

    /**
     * The licence, manifest and keyframe URL keys are required and throw JSONException if absent.
     * The batch-key URL is set only when its key exists, so an earlier value survives otherwise.
     */
    public void setSampleItemData(JSONObject jsonObject) throws JSONException {
        setDrmUrl(jsonObject.getString(DRM_LICENSE_URL_KEY));
        setUri(jsonObject.getString(URI_KEY));
        setSeekPreviewVTTFileURL(jsonObject.getString(SEEK_PREVIEW_VTT_FILE_URL_KEY));
        if (jsonObject.has(BATCH_KEY_DRM_LICENSE_URL)) {
            String batchKeyDrmUrl = jsonObject.optString((BATCH_KEY_DRM_LICENSE_URL));
            setBatchKeyDrmUrl(batchKeyDrmUrl);
        }
        JSONArray subtitleArray = jsonObject.optJSONArray(SUBTITLES_KEY);
        // Each call replaces the subtitle list with a fresh one, so repeated calls do not
        // accumulate entries. A missing or empty array yields an empty list.
        mSubtitles = new ArrayList<>();

        if (subtitleArray != null && subtitleArray.length() > 0) {
            for (int subtitleIndex = 0; subtitleIndex < subtitleArray.length(); subtitleIndex++) {
                JSONObject subtitleObject = subtitleArray.optJSONObject(subtitleIndex);
                SampleSubtitle newSubtitle = new SampleSubtitle(subtitleObject);
                mSubtitles.add(newSubtitle);
            }
        }
    }

    public SampleItem(String groupName, String name, String uri) {
        // Leaves the DRM, batch-key and seek preview URLs null and the subtitle list unset.
        this(groupName, name, uri, null, null, null);
    }


    public SampleItem(String groupName, String name, String uri, String drmLicenseUrl, String batchKeyDrmLicenseUrl, String seekPreviewVTTfileURL) {
        mGroupName = groupName;
        mDrmUrl = drmLicenseUrl;
        mName = name;
        mUri = uri;
        mBatchKeyDrmUrl = batchKeyDrmLicenseUrl;
        mSeekPreviewVTTFileURL = seekPreviewVTTfileURL;
        mRandomTracks = false;
    }

    public PlaybackItem getPlaybackItem() {
        return mPlaybackItem;
    }

    public void setPlaybackItem(PlaybackItem playbackItem) {
        this.mPlaybackItem = playbackItem;
    }

    public void setGroupName(String m_groupName) {
        this.mGroupName = m_groupName;
    }

    public void setRandomTracks(boolean randomTracks) {
        mRandomTracks = randomTracks;
    }

    /**
     * Returns the normal licence URL when the asset uses the batch key or when no batch-key URL is
     * set, and the batch-key URL otherwise. With drm "d" and batch "b", false gives "b" and true
     * gives "d". A null argument throws NullPointerException on unboxing.
     */
    public String getLicenseUrlToUse(Boolean isAssetEncryptedWithBatchKey) {
        if (isAssetEncryptedWithBatchKey || mBatchKeyDrmUrl == null || mBatchKeyDrmUrl.isEmpty()) {
            return mDrmUrl;
        } else {
            return mBatchKeyDrmUrl;
        }
    }

    public void setDrmUrl(String mDrmUrl) {
        this.mDrmUrl = mDrmUrl;
    }

    public String getDrmUrl() {
        return mDrmUrl;
    }

    public String getBatchKeyDrmUrl() {
        return mBatchKeyDrmUrl;
    }

    public void setBatchKeyDrmUrl(String batchKeyDrmUrl) {
        this.mBatchKeyDrmUrl = batchKeyDrmUrl;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public String getJobId() {
        return mJobId;
    }

    public void setJobId(String jobId) {
        mJobId = jobId;
    }

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        this.mUri = uri;
    }

    public String getSeekPreviewVTTFileURL() {
        return mSeekPreviewVTTFileURL;
    }

    public void setSeekPreviewVTTFileURL(String seekPreviewVTTFileURL) {
        this.mSeekPreviewVTTFileURL = seekPreviewVTTFileURL;
    }

    public ArrayList<SampleSubtitle> getSubtitles() {
        return mSubtitles;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public boolean isRandomTracks() {
        return mRandomTracks;
    }

    public static class SampleSubtitle implements Serializable {
        private String mSubtitleUrl;
        private String mLanguageName;
        private String mLanguageCode;
        private String mSubtitleFormat;
        private boolean mForced;

        private static final String SUBTITLE_URL_KEY = "subtitleUrl";
        private static final String LANGUAGE_KEY = "language";
        private static final String LANGUAGE_CODE_KEY = "languageCode";
        private static final String EXTENSION_KEY = "extension";
        private static final String FORCED_KEY = "forced";

        private static final long serialVersionUID = 7880360570138410755L;

        /**
         * Uses optString and optBoolean, so missing keys give empty strings and false instead of
         * exceptions. The "extension" key supplies the subtitle format.
         */
        public SampleSubtitle(JSONObject jsonObject) throws JSONException {
            mSubtitleUrl = jsonObject.optString(SUBTITLE_URL_KEY);
            mLanguageName = jsonObject.optString(LANGUAGE_KEY);
            mLanguageCode = jsonObject.optString(LANGUAGE_CODE_KEY);
            mSubtitleFormat = jsonObject.optString(EXTENSION_KEY);
            mForced = jsonObject.optBoolean(FORCED_KEY);
        }

        public String getSubtitleUrl() {
            return mSubtitleUrl;
        }

        public String getLanguageName() {
            return mLanguageName;
        }

        public String getLanguageCode() {
            return mLanguageCode;
        }

        public String getSubtitleFormat() {
            return mSubtitleFormat;
        }

        public boolean isForced() {
            return mForced;
        }
    }
}
