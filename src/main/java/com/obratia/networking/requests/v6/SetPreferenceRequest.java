/*
 * Stores one key/value preference by POSTing both strings as JSON to a fixed v6 path, with the
 * session in a "Session" header. The Builder refuses a null key, language, session, preference key
 * or value before the private constructor copies them. The Response carries no data and is
 * Serializable.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPreferenceRequest extends ApiRequest {

    private String mKey;
    private String mValue;


    private SetPreferenceRequest(final String apiKey, final String appLanguage, final String session, String key, String value)
    {
        super(apiKey, appLanguage);
        // Always POST; the URL never varies, so the preference is identified only by the body.
        mRequestMethod = "POST";
        mKey = key;
        mValue = value;

        mHeaders.add(new Pair<>("Session", session));
    }


    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(final String apiKey) {
        final StringBuilder stringBuilder = new StringBuilder(BASE_V6_URL);

        stringBuilder.append(APPLICATION_CONTEXT.getString(R.string.v6_set_preference_request_string));

        return stringBuilder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.SET_PREFERENCE_V6.ordinal();
    }


    @Override
    public String getPostBody(){
        final JSONObject postJSONObject = new JSONObject();

        try {
            // Both values are strings the Builder has already checked for null. On a JSONException
            // the stack trace is printed and the object built so far is still returned.
            postJSONObject.put("key", mKey);
            postJSONObject.put("value", mValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return postJSONObject.toString();
    }


    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mKey;
        private String mValue;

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


        public Builder setKey(final String key) {
            mKey = key;

            return this;
        }


        public Builder setValue(final String value) {
            mValue = value;

            return this;
        }



        /**
         * Checks run in order and stop at the first null; empty strings pass.
         */
        public SetPreferenceRequest createSetPreferenceRequest() throws ApiRequestException {
            if (mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            else if (mAppLanguage == null)
                throw new ApiRequestException("AppLang cannot be null");
            else if (mSession == null)
                throw new ApiRequestException("Session cannot be null");
            else if(mKey == null)
                throw new ApiRequestException("Key cannot be null");
            else if(mValue == null)
                throw new ApiRequestException("Value cannot be null");

            return new SetPreferenceRequest(mApiKey, mAppLanguage, mSession, mKey, mValue);
        }
    }



    public static class Response extends ApiResponse implements Serializable{
        /**
         * A fixed serialVersionUID keeps serialized instances readable across builds; changing it
         * makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 8378790812074420070L;
    }
}
