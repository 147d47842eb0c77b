/*
 * Fetches a user's available download credits, together with a user level, an HD upgrade flag and
 * a list of forced items. The Builder requires an API key, session, device model and language
 * before it builds. generateHttpRequestUrl formats these and the OS release into a string-resource
 * template appended to BASE_URL. Response reads its scalar fields with defaults and turns each
 * entry of the ForcedCredits array into a ForcedItem that parses itself.
 */
package com.obratia.networking.requests;

import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.ForcedItem;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request object to obtain an sphe user's available download count
 *
 */

public class GetDownloadCreditRequest  extends ApiRequest
{
    private String mApiKey;
    private String mSession;
    private String mDeviceModel;
    private String mLanguage;

    private GetDownloadCreditRequest(String apiKey, String session, String deviceModel, String language)
    {
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
        mLanguage = language;
    }

    @Override
    public ApiResponse getResponse()
    {
        // A new response is created for each call, so forced items from one parse never mix with
        // another's.
        return new Response();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.GET_DOWNLOAD_CREDITS.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String requestId) {
        StringBuilder httpRequest = new StringBuilder(BASE_URL);

        // The argument order is API key, session, language, device model, OS release, matching
        // this template's placeholders. requestId is not used.
        httpRequest.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.get_download_credit_request_string), mApiKey, mSession,
                mLanguage, mDeviceModel, Build.VERSION.RELEASE));

        return httpRequest.toString();
    }

    /**
     * Response will contain the number of downloads the user has available
     */
    public static class Response extends ApiResponse
    {
        private int mAvailableDownloads;
        private int mUserLevel;
        private boolean mHdUpgrade;
        /**
         * Starts empty, so getForcedContent returns an empty list rather than null when no forced
         * credits arrive.
         */
        private ArrayList<ForcedItem> mForcedContent = new ArrayList<>();

        private static final String DOWNLOADS_AVAILABLE_KEY = "CreditsAvailable";
        private static final String USER_LEVELS_KEY = "UserLevel";
        private static final String HD_UPGRADE_KEY = "HDUpgrade";
        private static final String FORCED_CREDITS_KEY = "ForcedCredits";

        @Override
        protected void parseResponse(final JSONObject json) throws JSONException
        {
            // A missing or non-numeric count reads as 0, so the result cannot tell "no credits"
            // apart from "field absent". The user level behaves the same way.
            mAvailableDownloads = json.optInt(DOWNLOADS_AVAILABLE_KEY, 0);
            mUserLevel = json.optInt(USER_LEVELS_KEY, 0);
            // HD upgrade defaults to false when the key is missing or is not a boolean.
            mHdUpgrade = json.optBoolean(HD_UPGRADE_KEY, false);

            // optJSONArray gives null for an absent or non-array value, and the forced list then
            // stays empty.
            JSONArray forcedCredits = json.optJSONArray(FORCED_CREDITS_KEY);
            if (forcedCredits != null)
            {
                for (int i = 0; i < forcedCredits.length(); i++) {
                    // A non-object entry throws JSONException, ending the parse with the earlier
                    // forced items already added.
                    JSONObject forcedObj = forcedCredits.getJSONObject(i);
                    ForcedItem newForced = new ForcedItem();
                    // Each ForcedItem reads its own fields from its JSON object.
                    newForced.parseItem(forcedObj);
                    mForcedContent.add(newForced);
                }
            }
        }

        public int getAvailableDownloads()
        {
            return mAvailableDownloads;
        }

        public int getUserLevel()
        {
            return mUserLevel;
        }

        public boolean isHdUpgrade()
        {
            return mHdUpgrade;
        }

        /**
         * Returns the live list, so changes a caller makes to it are visible through this
         * response.
         */
        public ArrayList<ForcedItem> getForcedContent()
        {
            return mForcedContent;
        }

    }

    public static class Builder {
        private String mApiKey;
        private String mSession;
        private String mDeviceModel;
        private String mLanguage;

        public Builder()
        {
        }

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        /**
         * All four values are required and are checked in order, so the first null found is the
         * one reported. Empty strings pass.
         */
        public GetDownloadCreditRequest createGetDownloadCreditRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new GetDownloadCreditRequest(mApiKey, mSession, mDeviceModel, mLanguage);
        }
    }
}
