/*
 * Reports a product's download state to the v6 API with an HTTP PATCH. A Builder collects the API
 * key, app language and session plus three integers: parent product id, download state and
 * quality. createDownloadStateRequest rejects any field still at its initial value before calling
 * the private constructor. The constructor hands key and language to the superclass, switches the
 * method to PATCH and adds a Session header. All three integers go into the URL path through a
 * resource format string, and the empty Response parses nothing.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

public class DownloadStateRequest extends ApiRequest
{
    private int mParentProductId;
    private int mDownloadState;
    private int mQuality;

    /**
     * Constructor
     *
     */
    private DownloadStateRequest(String apiKey, String appLanguage, String session, int parentProductId, int downloadState, int quality) {
        super(apiKey, appLanguage);

        // Assigned after the superclass constructor has run, so PATCH is the method in effect.
        mRequestMethod = "PATCH";

        mParentProductId = parentProductId;
        mDownloadState = downloadState;
        mQuality = quality;

        // The session is sent as a header, not in the path with the three integers.
        mHeaders.add(new Pair<String, String>("Session", session));
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.DOWNLOAD_STATE_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String marketHost)
    {
        // The format string receives the values in the order product id, state, quality; for
        // example 42, 2, 1 fill the placeholders in that order. Locale.ENGLISH keeps number
        // formatting independent of the device locale.
        return new StringBuilder(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_download_state_request_string), mParentProductId, mDownloadState, mQuality)).toString();
    }

    /**
     * Response object class
     *
     */
    public static class Response extends ApiResponse
    {

    }

    /**
     * Builder class for creating DownloadStateRequest
     *
     */
    public static class Builder
    {
        /**
         * Sentinel for an integer the caller has not set; all three integer fields start at this
         * value.
         */
        private static final int UNSET = -1;

        private String mApiKey;
        private String mAppLanguage;

        private String mSession;

        private int mParentProductId = UNSET;
        private int mDownloadState = UNSET;
        private int mQuality = UNSET;

        /**
         * Constructor
         *
         */
        public Builder()
        {

        }

        /**
         * Sets the apiKey
         *
         * @param apiKey
         * @return
         */
        public Builder setApiKey(final String apiKey)
        {
            mApiKey = apiKey;

            return this;
        }

        /**
         * Sets the app language
         *
         * @param appLanguage
         * @return
         */
        public Builder setAppLanguage(final String appLanguage)
        {
            mAppLanguage = appLanguage;

            return this;
        }

        /**
         * Sets the session
         *
         * @param session
         * @return
         */
        public Builder setSession(String session)
        {
            mSession = session;

            return this;
        }

        /**
         * Sets the parent product id
         *
         * @param parentProductId
         *            , must not be UNSET (-1)
         * @return
         */
        public Builder setParentProductId(int parentProductId)
        {
            mParentProductId = parentProductId;

            return this;
        }

        /**
         * Sets the download state
         *
         * @param downloadState
         * @return
         */
        public Builder setDownloadState(int downloadState)
        {
            mDownloadState = downloadState;

            return this;
        }

        /**
         * Sets the quality
         *
         * @param quality
         * @return
         */
        public Builder setQuality(int quality)
        {
            mQuality = quality;

            return this;
        }

        /**
         * @return the DownloadStateRequest object created using the provided parameters.
         * @throws ApiRequestException
         *             if not all fields are provided
         */
        public DownloadStateRequest createDownloadStateRequest() throws ApiRequestException
        {
            // Fields are checked in declaration order and only the first missing one is reported;
            // the strings are tested for null only.
            if(mApiKey == null)
            {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mAppLanguage == null)
            {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if(mSession == null)
            {
                throw new ApiRequestException("Session cannot be null");
            }

            // The test compares with the sentinel only: -1 is rejected, while 0 and any other
            // value, negative values included, are accepted. The same holds for the state and
            // quality checks below.
            if(mParentProductId == UNSET)
            {
                throw new ApiRequestException("ParentProductId must be greater than or equal to 0");
            }

            if(mDownloadState == UNSET)
            {
                throw new ApiRequestException("DownloadState must be greater than or equal to 0");
            }

            if(mQuality == UNSET)
            {
                throw new ApiRequestException("Quality must be greater than or equal to 0");
            }

            // The builder keeps its values after this call, so it can produce further requests
            // with the same or changed fields.
            return new DownloadStateRequest(mApiKey, mAppLanguage, mSession, mParentProductId, mDownloadState, mQuality);
        }

    }
}
