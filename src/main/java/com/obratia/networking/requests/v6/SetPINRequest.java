/*
 * Changes a PIN by POSTing the old and new PIN as JSON with a "Session" header. The profile id is
 * optional. Without it the request goes to the general PIN path; with it, the id is formatted into
 * a profile-specific path. The Builder requires key, language, session and both PINs, and the
 * Response is a field-less Serializable.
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

public class SetPINRequest extends ApiRequest {

    private String mProfileId;
    private String mOldPIN;
    private String mNewPIN;


    private SetPINRequest(final String apiKey, final String appLanguage, final String session, final String profileId, final String oldPIN, final String newPIN)
    {
        super(apiKey, appLanguage);
        // Always POST, whether or not a profile id is given.
        mRequestMethod = "POST";
        mProfileId = profileId;
        mOldPIN = oldPIN;
        mNewPIN = newPIN;

        mHeaders.add(new Pair<>("Session", session));
    }


    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(final String apiKey) {
        final StringBuilder stringBuilder = new StringBuilder(BASE_V6_URL);

        // A null profile id, which the Builder allows, selects the general path; any non-null id
        // selects the id path.
        if(mProfileId == null)
            stringBuilder.append(APPLICATION_CONTEXT.getString(R.string.v6_set_pin_request_string));
        else
            stringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_set_pin_request_string_id), mProfileId));

        return stringBuilder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.SET_PIN_V6.ordinal();
    }


    @Override
    public String getPostBody(){
        JSONObject postJSONObject = new JSONObject();

        try {
            // The PIN values go only into the body, never into the URL, and the profile id is not
            // repeated in the body.
            postJSONObject.put("newPIN", mNewPIN);
            postJSONObject.put("oldPIN", mOldPIN);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return postJSONObject.toString();
    }


    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mProfileId;
        private String mOldPIN;
        private String mNewPIN;

        public Builder setApiKey(final String apiKey) {
            mApiKey = apiKey;

            return this;
        }


        public Builder setAppLanguage(final String appLanguage) {
            mAppLanguage = appLanguage;

            return this;
        }


        public Builder setSession(final String session) {
            mSession = session;

            return this;
        }


        public Builder setProfileId(final String profileId) {
            mProfileId = profileId;

            return this;
        }


        public Builder setOldPIN(final String oldPIN) {
            mOldPIN = oldPIN;

            return this;
        }


        public Builder setNewPIN(final String newPIN) {
            mNewPIN = newPIN;

            return this;
        }





        /**
         * The profile id is not checked, so it may stay null. The other five values must be
         * non-null, and the first missing one is reported. The PIN strings are not checked for
         * length or format.
         */
        public SetPINRequest createSetPINRequest() throws ApiRequestException {
            if (mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            else if (mAppLanguage == null)
                throw new ApiRequestException("AppLang cannot be null");
            else if (mSession == null)
                throw new ApiRequestException("Session cannot be null");
            else if(mOldPIN == null)
                throw new ApiRequestException("OldPIN cannot be null");
            else if(mNewPIN == null)
                throw new ApiRequestException("NewPIN cannot be null");

            return new SetPINRequest(mApiKey, mAppLanguage, mSession, mProfileId, mOldPIN, mNewPIN);
        }
    }



    public static class Response extends ApiResponse implements Serializable{
        /**
         * A fixed serialVersionUID keeps serialized instances readable across builds; changing it
         * makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = -4377516249919450263L;
    }
}
