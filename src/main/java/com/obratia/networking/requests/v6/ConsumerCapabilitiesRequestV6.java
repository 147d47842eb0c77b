/*
 * Fetches every capability of the user whose session is sent in the header, from a fixed path. The
 * Response turns each element of the "capabilities" array into a ConsumerCapabilityV6 holding its
 * name, allow flag and id, in array order.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsumerCapabilitiesRequestV6 extends ApiRequest {

    public ConsumerCapabilitiesRequestV6(String apiKey, String appLang, String session) {
        super(apiKey, appLang);
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_USER_CONSUMER_CAPABILITY_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_V6_URL);

        sb.append(APPLICATION_CONTEXT.getString(R.string.v6_consumer_capability_user));
        return sb.toString();
    }

    public static class Response extends ApiResponse {
        private static final String CAPABILITIES = "capabilities";

        private ArrayList<ConsumerCapabilityV6> mConsumerCapabilities;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            JSONArray capabilities = responseJson.optJSONArray(CAPABILITIES);
            // The list is created before the array is checked. After parsing, a missing or empty
            // "capabilities" array therefore gives an empty list, not null.
            mConsumerCapabilities = new ArrayList<>();

            if (capabilities != null && capabilities.length() > 0) {
                for (int i = 0; i < capabilities.length(); i++) {
                    // optJSONObject gives null for an entry that is not an object, and that value
                    // is passed straight to the constructor.
                    JSONObject capabilityObject = capabilities.optJSONObject(i);
                    ConsumerCapabilityV6 consumerCapability = new ConsumerCapabilityV6(capabilityObject);
                    mConsumerCapabilities.add(consumerCapability);
                }
            }
        }

        public ArrayList<ConsumerCapabilityV6> getConsumerCapabilities() {
            return mConsumerCapabilities;
        }
    }

    public static class ConsumerCapabilityV6 {
        private static final String NAME = "name";
        private static final String ALLOW = "allow";
        private static final String CAPABILITY_ID = "capabilityId";

        private final String mName;
        private final boolean mAllowed;
        private final int mCapabilityId;

        /**
         * The fields are final and set only here. A missing "allow" reads as false, and a missing
         * "capabilityId" reads as 0.
         */
        public ConsumerCapabilityV6(JSONObject jsonObject) {
            mName = Utility.parseJSONString(jsonObject, NAME);
            mAllowed = jsonObject.optBoolean(ALLOW, false);
            mCapabilityId = jsonObject.optInt(CAPABILITY_ID);
        }

        public String getName() {
            return mName;
        }

        public int getCapabilityId() {
            return mCapabilityId;
        }

        public boolean isAllowed() {
            return mAllowed;
        }
    }
}
