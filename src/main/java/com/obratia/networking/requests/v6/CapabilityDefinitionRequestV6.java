/*
 * Fetches the v6 capability list and turns each entry into a CapabilityV6 with a name and a
 * numeric ID. The URL is the v6 base plus a fixed path resource, with no parameters and no
 * session. Response.parseResponse reads the "capabilities" array in order and appends one
 * CapabilityV6 per element to a list created with the Response.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CapabilityDefinitionRequestV6 extends ApiRequest {
    public CapabilityDefinitionRequestV6(String apiKey, String appLanguage) {
        super(apiKey, appLanguage);
    }


    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_CAPABILITY_LIST.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new CapabilityDefinitionRequestV6.Response();
    }

    @Override
    public String generateHttpRequestUrl(String session) {
        StringBuilder urlBuilder = new StringBuilder(BASE_V6_URL);
        // The path string is appended as it is, with no formatting and no query parameters.
        urlBuilder.append(APPLICATION_CONTEXT.getString(R.string.v6_capability_list));
        return urlBuilder.toString();
    }

    public static class CapabilityV6 {

        private static final String NAME = "name";
        private static final String ID = "id";

        /**
         * A null object leaves the name null and the ID 0. Otherwise optInt gives 0 when "id" is
         * missing or not numeric.
         */
        public CapabilityV6(JSONObject capability) {
            if (capability == null)
                return;
            mName = Utility.parseJSONString(capability, NAME);
            mId = capability.optInt(ID);
        }

        private String mName;

        private int mId;

        public String getName() {
            return mName;
        }

        public int getId() {
            return mId;
        }
    }

    public static class Response extends ApiResponse {
        private static final String CAPABILITIES_KEY = "capabilities";

        ArrayList<CapabilityV6> capabilityArray = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // A missing "capabilities" key makes getJSONArray throw. getJSONObject also throws for
            // an element that is not an object, and entries added before it stay in the list.
            JSONArray capabilities = responseJson.getJSONArray(CAPABILITIES_KEY);
            for (int i = 0; i < capabilities.length(); i++) {
                CapabilityV6 capability = new CapabilityV6(capabilities.getJSONObject(i));
                capabilityArray.add(capability);
            }

        }

        public ArrayList<CapabilityV6> getCapabilityArray() {
            return capabilityArray;
        }
    }
}
