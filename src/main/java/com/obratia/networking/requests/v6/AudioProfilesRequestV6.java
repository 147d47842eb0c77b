/*
 * Fetches the available audio profiles using only an API key, with a null language passed to the
 * base class, and parses them into a list of key and name pairs. The Builder checks the key, while
 * the public constructor can also be called directly without that check.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioProfilesRequestV6 extends ApiRequest {

    public AudioProfilesRequestV6(String apiKey) {
        super(apiKey, null);
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.AUDIO_PROFILE_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String params) throws ApiRequestException{
        return (BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v6_audio_profile_request_string));
    }

    public static class Response extends ApiResponse {

        //JSON keys
        private static final String PROFILES_KEY = "availableProfiles";
        private static final String AUDIO_NAME_STRING = "name";
        private static final String AUDIO_KEY_STRING = "key";

        /**
         * Each pair holds the profile key first and its display name second, in reply order; the
         * list is never null.
         */
        private ArrayList<Pair<String, String>> mAudioProfiles = new ArrayList<Pair<String, String>>();

        @Override
        protected void parseResponse(JSONObject object) throws JSONException {
            // A missing or non-array availableProfiles leaves the list empty rather than failing,
            // and elements that are not objects are skipped.
            JSONArray profileArray = object.optJSONArray(PROFILES_KEY);
            if(profileArray == null){
                return;
            }

            for(int i=0; i<profileArray.length(); i++){
                JSONObject audioProfileObject = profileArray.optJSONObject(i);
                if(audioProfileObject != null){
                    if(mAudioProfiles == null){
                        mAudioProfiles = new ArrayList<Pair<String,String>>();
                    }

                    // optString returns an empty string when the key or name is missing, so such a
                    // profile is still added with "" in that slot.
                    mAudioProfiles.add(new Pair<String, String>(audioProfileObject.optString(AUDIO_KEY_STRING),
                            audioProfileObject.optString(AUDIO_NAME_STRING)));
                }
            }
        }

        public ArrayList<Pair<String,String>> getAudioProfiles(){
            return mAudioProfiles;
        }
    }

    public static class Builder{
        private String mApiKey;

        public AudioProfilesRequestV6.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public AudioProfilesRequestV6 createAudioProfileRequest() throws ApiRequestException{
            if(mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }

            return new AudioProfilesRequestV6(mApiKey);
        }
    }
}
