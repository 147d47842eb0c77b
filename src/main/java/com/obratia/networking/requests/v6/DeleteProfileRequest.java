/*
 * Builds a DELETE request that removes one profile. The profile is named in the URL, and its PIN
 * is sent in a JSON body. The Builder requires the key, language, session, profile id and PIN
 * before calling the private constructor. Because the id is mandatory, the URL has a single form.
 * getResponse returns an empty Serializable Response.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteProfileRequest extends ApiRequest
{
    /**
     * Always formatted into the URL; the Builder rejects null.
     */
    private String mProfileId;
    /**
     * Sent as the pin field of the body.
     */
    private String mPIN;

    private DeleteProfileRequest(String apiKey, String appLang, String session,
                                 String profileId, String pin)
    {
        super(apiKey, appLang);
        mRequestMethod = "DELETE";

        mProfileId = profileId;
        mPIN = pin;

        mHeaders.add(new Pair<String, String>("Session", session));
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl)
    {
        StringBuilder urlBuilder = new StringBuilder(BASE_V6_URL);

        // The resource pattern always receives the profile id, formatted with Locale.ENGLISH so
        // the output does not vary with the device locale.
        urlBuilder.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v6_delete_profile_request_string), mProfileId));

        return urlBuilder.toString();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.DELETE_PROFILE_V6.ordinal();
    }

    @Override
    public String getPostBody()
    {
        JSONObject bodyObject = new JSONObject();

        try {
            // For a PIN of "0000" the body becomes {"pin":"0000"}. A put failure is printed and an
            // empty object is sent.
            bodyObject.put("pin", mPIN);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bodyObject.toString();
    }

    public static class Builder
    {
        private String mApiKey;
        private String mAppLang;
        private String mSession;
        private String mProfileId;
        private String mPIN;

        public Builder setApiKey(String key)
        {
            mApiKey = key;

            return this;
        }

        public Builder setAppLanguage(String appLang)
        {
            mAppLang = appLang;

            return this;
        }

        public Builder setSession(String session)
        {
            mSession = session;

            return this;
        }

        public Builder setProfileId(String profileId)
        {
            mProfileId = profileId;

            return this;
        }

        public Builder setPIN(String pin)
        {
            mPIN = pin;

            return this;
        }

        public DeleteProfileRequest createDeleteProfileRequest() throws ApiRequestException
        {
            // The checks run in this order and the first failure throws.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLang == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            // The profile id is required here because the URL has no form without it.
            if (mProfileId == null) {
                throw new ApiRequestException("ProfileId cannot be null");
            }

            // Only null is rejected; an empty PIN still builds a request.
            if (mPIN == null) {
                throw new ApiRequestException("PIN cannot be null");
            }

            return new DeleteProfileRequest(mApiKey, mAppLang, mSession, mProfileId, mPIN);
        }
    }

    public static class Response extends ApiResponse implements Serializable
    {
        /**
         * A fixed serialVersionUID keeps serialized instances compatible while the class stays
         * unchanged.
         */
        private static final long serialVersionUID = 9051052733301428732L;
    }
}
