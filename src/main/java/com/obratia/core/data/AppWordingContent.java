/*
 * Carries one wording payload: its last-updated value, the language it is in, the URL it came from
 * and a key-to-text translation map. Only the URL can change after construction.
 */
package com.obratia.core.data;

import com.obratia.networking.requests.v6.AppWordingRequest;

import java.util.HashMap;

public class AppWordingContent {

    private String mLastUpdated;
    private String mJsonLanguage;
    private HashMap<String, String> mTranslationMap;
    private String mUrl;

    /**
     * Defaults to the "EN" language code but leaves the translation map null, so callers of
     * getTranslationMap must handle null.
     */
    public AppWordingContent() {
        mLastUpdated = "";
        mJsonLanguage = "EN";
        mUrl = "";
    }

    public AppWordingContent(AppWordingRequest.Response response, HashMap<String, String> translationMap) {
        mLastUpdated = response.getLastUpdated();
        mJsonLanguage = response.getLanguageUsed();
        mUrl = response.getUrl();

        // The map is kept by reference, so later edits to the caller's map show through this
        // object.
        mTranslationMap = translationMap;
    }

    public String getLastUpdated() {
        return mLastUpdated;
    }

    public String getJsonLanguage() {
        return mJsonLanguage;
    }

    public HashMap<String, String> getTranslationMap() {
        return mTranslationMap;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
