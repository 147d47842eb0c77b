/*
 * Builds a signed location lookup URL and parses the reply's country code. The URL is a base
 * string from NDKStringManager, followed by the current time in milliseconds and a hash parameter.
 * The hash covers the same timestamp. Response implements Serializable and carries only the
 * country code.
 */
package com.obratia.networking.requests;

import com.obratia.networking.NDKStringManager;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationRequest extends ApiRequest {

    private LocationRequest() {
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REQUEST_LOCATION.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String downloadPath) {
        // Read once and reused for both the URL and the hash so they carry the same value. Two
        // separate clock reads could differ by a millisecond.
        String timestamp = System.currentTimeMillis()+"";
        String url =
             NDKStringManager.getBaseLocationUrl() + timestamp ;
        url = url + "&hash=" + createHash(timestamp);
        return url;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    public static class Builder {
        /**
         * There are no settings to validate, so this never throws despite its signature.
         */
        public LocationRequest createLocationRequest() throws ApiRequestException {
            return new LocationRequest();
        }
    }

    public static class Response extends ApiResponse implements Serializable {

        private static final String COUNTRY_SHORT = "countryShort";

        private static final long serialVersionUID = -7799895821703283573L;

        private String countryCode;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            countryCode = Utility.parseJSONString(response, COUNTRY_SHORT);
        }

        public String getCountryCode(){
            return countryCode;
        }
    }

    // Lowercase hex SHA-512 of username + timestamp + password; empty string on failure
    private String createHash(String timeStamp){
        try{
            String hashString = NDKStringManager.getLocationRequestUsername() +
                    timeStamp + NDKStringManager.getLocationRequestPassword();

            MessageDigest md = MessageDigest.getInstance("SHA-512");
            byte[] digest = md.digest(hashString.getBytes("UTF-8"));
            // Signum 1 makes the digest read as a non-negative number, whatever its first byte.
            BigInteger bigInt = new BigInteger(1,digest);
            // SHA-512 gives 64 bytes, so the format width is 128 hex digits. Zero padding restores
            // leading zero nibbles that BigInteger drops, and toLowerCase converts the uppercase X
            // output.
            return String.format("%0" + (digest.length * 2) + 'X', bigInt).toLowerCase(Locale.US);
        }catch(Exception e){
            e.printStackTrace();
            return "";
        }
    }

}
