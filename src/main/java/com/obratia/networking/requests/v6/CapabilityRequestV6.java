/*
 * Fetches one capability of the signed-in user, picked by a numeric capability type that is placed
 * in the URL path, with the user's session sent as a header. The nested Response reads the
 * "capability" object of the reply into a CapabilityV6, which holds its name, allow flag and id.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CapabilityRequestV6 extends ApiRequest {

    private String mSession;
    private int mCapabilityType;

    public CapabilityRequestV6(String apiKey, String appLang, String session, int capabilityType) {
        super(apiKey, appLang);
        mSession = session;
        mCapabilityType = capabilityType;
        // The session goes only into the header list; mSession is stored but is not read again in
        // this class.
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_USER_CAPABILITY.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_V6_URL);

        // Locale.ENGLISH keeps the number in ASCII digits whatever the device locale is, so
        // capability type 12 is always written into the path as "12".
        sb.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_capability_user), mCapabilityType));
        return sb.toString();
    }

    public static class Response extends ApiResponse {

        private static final String CAPABILITY = "capability";

        CapabilityV6 mCapability;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // optJSONObject gives null when "capability" is missing or is not an object.
            // CapabilityV6 then returns early and keeps its defaults: name null, allowed false,
            // type 0.
            mCapability = new CapabilityV6(responseJson.optJSONObject(CAPABILITY));
        }

        public CapabilityV6 getCapability() {
            return mCapability;
        }
    }

    public static class CapabilityV6 {
        private static final String NAME = "name";
        private static final String ALLOW = "allow";
        private static final String CAPABILITY_ID = "capabilityId";

        private String mName;
        private boolean mAllowed;
        private int mCapabilityType;

        public CapabilityV6(JSONObject jsonObject) throws JSONException {
            if (jsonObject == null) {
                return;
            }

            mName = Utility.parseJSONString(jsonObject, NAME);
            // A missing "allow" reads as false, and optInt gives 0 for a missing or non-numeric
            // "capabilityId".
            mAllowed = jsonObject.optBoolean(ALLOW, false);
            mCapabilityType = jsonObject.optInt(CAPABILITY_ID);
        }

        public String getName() {
            return mName;
        }

        public int getCapabilityType() {
            return mCapabilityType;
        }

        public boolean isAllowed() {
            return mAllowed;
        }
    }
}
