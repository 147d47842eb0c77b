/*
 * Builds a POST request that records which legal texts a session accepted. The acceptance string
 * goes into the URL through a string-resource template, and the session is sent as a Session
 * header. The Builder accepts that string either ready-made or assembled from a map, and it
 * validates every value before calling the private constructor. Because that constructor is
 * private, instances always hold a non-null api key, language and session and a non-empty
 * acceptance string.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AcceptLegalsRequestV6 extends ApiRequest {

    private String mAcceptance;

    private AcceptLegalsRequestV6(String apiKey, String appLanguage, String session, String acceptance) {
        super(apiKey, appLanguage);
        // Sets the HTTP method the base class will use; the acceptance data travels in the URL,
        // not in a body.
        mRequestMethod = "POST";
        mAcceptance = acceptance;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String language) {
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(BASE_V6_URL);
        requestUrl.append(String.format(
                Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v6_accept_legals_request_string),
                mAcceptance));
        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.ACCEPT_LEGALS_V6.ordinal();
    }

    public static class Builder {

        private String mApiKey;

        private String mAppLanguage;

        private String mSession;

        private String mAcceptance;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Joins each entry as key, dash, value, with commas between entries; for example, a map
         * holding true to 3 yields true-3. Entry order follows HashMap iteration, and a Boolean
         * key allows at most two entries.
         */
        public Builder setAcceptance(HashMap<Boolean, Integer> acceptance) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<Boolean, Integer> entry : acceptance.entrySet()) {
                sb.append(entry.getKey()).append("-").append(entry.getValue()).append(",");
            }
            // Cuts the trailing comma; the guard stops an empty map from shortening an empty
            // builder, which leaves an empty string that creation then rejects.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            mAcceptance = sb.toString();
            return this;
        }

        /**
         * Stores the string as given and overwrites what the map overload produced, so whichever
         * setter is called last wins.
         */
        public Builder setAcceptance(String acceptance) {
            mAcceptance = acceptance;
            return this;
        }

        public AcceptLegalsRequestV6 createAcceptLegalsRequestV6() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            // An empty string is rejected as well as null, which also catches an empty map passed
            // to the other setter.
            if (mAcceptance == null || mAcceptance.isEmpty()) {
                throw new ApiRequestException("Acceptance cannot be null or empty");
            }
            return new AcceptLegalsRequestV6(mApiKey, mAppLanguage, mSession, mAcceptance);
        }
    }
}
