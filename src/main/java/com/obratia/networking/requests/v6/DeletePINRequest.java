/*
 * Builds a DELETE request that removes a PIN, sending the current PIN in a JSON body. The URL is
 * either the plain resource or, when a profile id is set, a per-profile resource with that id
 * formatted in. The Builder requires the key, language, session and old PIN, leaves the profile id
 * optional, and then calls the private constructor. getResponse returns an empty Serializable
 * Response.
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

public class DeletePINRequest extends ApiRequest
{
    /**
     * Sent as the oldPIN field of the body.
     */
    private String mOldPIN;
    /**
     * When null, the URL form without a profile id is used.
     */
    private String mProfileId;

    private DeletePINRequest(String apiKey, String appLang, String session,
                             String profileId, String oldPIN)
    {
        super(apiKey, appLang);
        mRequestMethod = "DELETE";

        mProfileId = profileId;

        mOldPIN = oldPIN;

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

        // The branch chooses between two string resources. Only the _id one is formatted, with
        // Locale.ENGLISH, so the result does not depend on the device locale.
        if (mProfileId == null) {
            urlBuilder.append(APPLICATION_CONTEXT
                    .getString(R.string.v6_delete_pin_request_string));
        } else {
            urlBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT
                            .getString(R.string.v6_delete_pin_request_string_id), mProfileId));
        }

        return urlBuilder.toString();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.DELETE_PIN_V6.ordinal();
    }

    @Override
    public String getPostBody()
    {
        JSONObject bodyObject = new JSONObject();

        try {
            // For an old PIN of "1234" the body becomes {"oldPIN":"1234"}. A put failure is
            // printed and an empty object is sent.
            bodyObject.put("oldPIN", mOldPIN);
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
        private String mOldPIN;
        private String mProfileId;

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

        public Builder setOldPIN(String oldPIN)
        {
            mOldPIN = oldPIN;

            return this;
        }

        public DeletePINRequest createDeletePINRequest() throws ApiRequestException
        {
            // The checks run in this order and the first failure throws; the profile id is not
            // checked.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLang == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            // Only null is rejected; there is no check on length or content.
            if (mOldPIN == null) {
                throw new ApiRequestException("OldPIN cannot be null");
            }

            // The constructor takes the profile id before the old PIN, so swapping these arguments
            // would put the PIN into the URL.
            return new DeletePINRequest(mApiKey, mAppLang, mSession, mProfileId, mOldPIN);
        }
    }

    public static class Response extends ApiResponse implements Serializable
    {
        /**
         * A fixed serialVersionUID keeps serialized instances readable as long as the class shape
         * stays the same.
         */
        private static final long serialVersionUID = -4377516249919450263L;
    }
}
