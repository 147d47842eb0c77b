/*
 * Builds the URL for the accept-legals API call. A Builder checks that the API key, session and
 * device model are all set, then creates the request. At send time the caller supplies a nonce,
 * and generateHttpRequestUrl fills a format string resource with these values, the OS release and
 * a fixed flag string, then appends the result to BASE_URL.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

public class AcceptLegalsRequest extends ApiRequest
{
    private String mApiKey;
    private String mSession;
    private String mDeviceModel;
    /**
     * Fixed value that is sent unchanged on every request; no setter exists for it.
     */
    private String mFlags = "true-1,true-2,true-3,true-4,true-5";

    /**
     * Private, so instances come only from Builder, which has already rejected null values.
     */
    private AcceptLegalsRequest(String apiKey, String session, String deviceModel)
    {
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public String generateHttpRequestUrl(String nounce)
    {
        // The order of these arguments must match the placeholders in the string resource. Only
        // the device model is URI-encoded, since it may contain spaces or other reserved
        // characters; the other values are inserted as they are. Locale.ENGLISH keeps the
        // formatting the same whatever the device locale.
        final String apiCall =
            String.format(
                Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.accept_legals_request_string),
                mApiKey,
                nounce,
                mSession,
                Uri.encode(mDeviceModel),
                Build.VERSION.RELEASE,
                mFlags);
            return new StringBuilder(BASE_URL).append(apiCall).toString();
    }

    @Override
    public int getRequestType()
    {
        // The request code is the enum ordinal, so reordering the ApiRequestCode constants changes
        // the value.
        return ServiceConstants.ApiRequestCode.ACCEPT_LEGALS.ordinal();
    }

    /**
     * Builder class to generate an acceptlegals request
     *
     */
    public static class Builder
    {
        private String mApiKey;
        private String mSession;
        private String mDeviceModel;

        public Builder setApiKey(String apiKey)
        {
            mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session)
        {
            mSession = session;
            return this;
        }

        public Builder setDeviceModel(String deviceModel)
        {
            mDeviceModel = deviceModel;
            return this;
        }

        public AcceptLegalsRequest createAcceptLegalsRequest()
            throws ApiRequestException
        {
            // The fields are checked in this order, so only the first missing one is reported.
            if (mApiKey == null)
            {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null)
            {
                throw new ApiRequestException("Session cannot be null");
            }
            if (mDeviceModel == null)
            {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            return new AcceptLegalsRequest(
                mApiKey,
                mSession,
                mDeviceModel);
        }
    }
}
