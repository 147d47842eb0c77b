/*
 * Describes one audio profile by key and display name, and converts those keys to and from
 * LanguageManager audio track types. It also builds badge image URLs and downloads every profile's
 * badge as one batch. The key links these steps: it selects the track type, forms the file name in
 * the URL and names the downloaded badge image. When the batch completes, the profile list is
 * handed to the user data cache and an optional callback runs.
 */
package com.obratia.core.data;

import android.content.Context;
import android.util.Pair;

import com.obratia.core.ImageDownloader;
import com.obratia.core.LanguageManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.networking.NDKStringManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AudioProfile implements Serializable {

    private static final long serialVersionUID = -6369267596543055166L;

    private String mKey;
    private String mName;
    private Badge mBadge;
    public final static String STEREO_KEY = "stereo";
    public final static String SURROUND_KEY = "5.1";
    public final static String DTSX_KEY = "dtsx-5.1";
    public final static String DOLBY_ATMOS_KEY = "dolby-atmos";
    public final static String DTS_KEY = "dts";
    public static final String NETWORK_AUTOMATIC_KEY_VALUE = "automatic";

    public AudioProfile() {
        // NO-OP
    }

    /**
     * A null pair leaves both key and name null instead of failing.
     */
    public AudioProfile(Pair<String, String> pair) {
        if (pair != null) {
            this.mKey = pair.first;
            this.mName = pair.second;
        }
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * Any key not listed falls back to DTS, so an unknown key such as "aac" becomes DTS rather
     * than STEREO; a null key makes the string switch throw NullPointerException.
     */
    public static LanguageManager.AUDIO_TRACK_TYPE convertKeyToAudioType(String key) {
        switch (key) {
            case STEREO_KEY:
                return LanguageManager.AUDIO_TRACK_TYPE.STEREO;
            case SURROUND_KEY:
                return LanguageManager.AUDIO_TRACK_TYPE.SURROUND;
            case DTS_KEY:
                return LanguageManager.AUDIO_TRACK_TYPE.DTS;
            case DTSX_KEY:
                return LanguageManager.AUDIO_TRACK_TYPE.DTSX;
            case DOLBY_ATMOS_KEY:
                return LanguageManager.AUDIO_TRACK_TYPE.ATMOS;
            default:
                return LanguageManager.AUDIO_TRACK_TYPE.DTS;

        }
    }

    public Badge getBadge() {
        return mBadge;
    }

    public void setBadge(Badge badge) {
        this.mBadge = badge;
    }

    /**
     * For key "stereo" this gives the badge base URL followed by "stereo.webp"; the key is
     * appended without any encoding.
     */
    public static String getBadgeImageUrl(String key){
        return NDKStringManager.getAudioProfileBadgeBaseUrl() + key + ".webp";
    }

    /**
     * The fallback here is STEREO_KEY, so a round trip does not return an unknown key: "aac"
     * becomes DTS and then "dts". A null type makes the switch throw NullPointerException.
     */
    public static String convertAudioTypeToKey(LanguageManager.AUDIO_TRACK_TYPE audioTrackType){
        switch(audioTrackType){
            case STEREO:
                return STEREO_KEY;
            case SURROUND:
                return SURROUND_KEY;
            case DTSX:
                return DTSX_KEY;
            case ATMOS:
                return DOLBY_ATMOS_KEY;
            case DTS:
                return DTS_KEY;
            default:
                return STEREO_KEY;
        }
    }

    /**
     * Each profile registers one request on the batch before its download starts, and that
     * download's callback completes the request. endNewRequests runs only after every download has
     * been registered. onComplete stores a copy of the list, so the cache does not share the
     * caller's list, and then runs the callback if one was given.
     */
    public static void downloadAudioProfileImages(Context context, final List<AudioProfile> audioProfileList, UserDataManager userDataManager, final Runnable onDownloadCompleteRunnable) {

        final SessionManager.ContentBatchRequest imageDownloadBatchRequest = new SessionManager.ContentBatchRequest() {
            @Override
            public void onComplete() {
                if (userDataManager != null) {
                    userDataManager.setCachedAvailableAudioProfiles(new ArrayList<>(audioProfileList));
                }
                if (onDownloadCompleteRunnable == null) return;
                onDownloadCompleteRunnable.run();
            }
        };

        for (final AudioProfile audioProfile : audioProfileList) {
            imageDownloadBatchRequest.startRequest();
            ImageDownloader.downloadImage(context, AudioProfile.getBadgeImageUrl(audioProfile.getKey()), audioProfile.getKey(), ImageDownloader.ImageType.Badge, new Runnable() {
                @Override
                public void run() {
                    imageDownloadBatchRequest.completeRequest(true);
                }
            });
        }
        imageDownloadBatchRequest.endNewRequests();

    }
}
