/*
 * Posts an address to the v6 resolve-address endpoint and returns the validated address. The
 * address arrives as bytes that go through Utility.basicDecrypt and are read as JSON. The six
 * fields named in keys are copied into the POST body, with a Session header attached. Response
 * copies the same six fields from "validatedAddress" and turns them back into bytes with
 * Utility.basicEncrypt.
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

public class AvalaraResolveAddressV6 extends ApiRequest {

    /**
     * The request body and the parsed reply share this field list, so a key added here is both
     * sent and read back.
     */
    static String keys[] = {"country", "address", "address2", "postalCode", "city", "province"};

    public AvalaraResolveAddressV6(String apiKey, String appLanguage, String session, byte[] entryData) {
        super(apiKey, appLanguage);
        mRequestMethod = "POST";
        mHeaders.add(new Pair<>("Session", session));
        postBody = new JSONObject();
        try {
            // If the decoded text is not JSON, the stack trace is printed and the body stays
            // empty. Keys missing from the address are sent as empty strings.
            JSONObject addressDetails = new JSONObject(new String(Utility.basicDecrypt(entryData)));
            for (String key : keys)
                postBody.put(key, addressDetails.optString(key, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.AVALARA_RESOLVE_ADDRESS_V6.ordinal();
    }


    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String session) {
        StringBuilder urlBuilder = new StringBuilder(ApiRequest.BASE_V6_URL);
        urlBuilder.append(String.format(Locale.ENGLISH, ApiRequest.APPLICATION_CONTEXT.getString(R.string.v6_purchase_avalara_resolve_address)));
        return urlBuilder.toString();
    }


    public static class Response extends ApiResponse {

        byte[] mEntryData;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            try {
                JSONObject addressEntry = new JSONObject();
                // getJSONObject throws when "validatedAddress" is absent. The catch then leaves
                // mEntryData null, so getEntryData returns null for such a reply.
                JSONObject addressDetails = responseJson.getJSONObject("validatedAddress");
                for (String key : keys)
                    addressEntry.put(key, addressDetails.optString(key, ""));
                mEntryData = Utility.basicEncrypt(addressEntry.toString().getBytes());

            } catch (Exception e) {
                // Bogus response
            }
        }

        public byte[] getEntryData() {
            return mEntryData;
        }
    }

}
