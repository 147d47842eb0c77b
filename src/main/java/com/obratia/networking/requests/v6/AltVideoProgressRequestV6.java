/*
 * Reports a playback event for a video as a POST. The JSON body holds a tracking id, trailer id,
 * vam id and event name, and the session travels in a Session header. The Builder checks each
 * required value in a fixed order and only then calls the private constructor, so a built request
 * always has a non-null event for getPostBody to read. Response declares no fields of its own.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AltVideoProgressRequestV6 extends ApiRequest {

    private String mTrackingId;
    private int mTrailerId, mVamId;
    private Event mEvent;

    private AltVideoProgressRequestV6(String apiKey, String appLanguage,
                                      String session, String trackingId,
                                      int trailerId, int vamId, Event event){
        super(apiKey, appLanguage);
        mRequestMethod = "POST";
        mTrackingId = trackingId;
        mTrailerId = trailerId;
        mVamId = vamId;
        mEvent = event;
        // The session is appended to the inherited header list and is not kept as a field, so it
        // reaches the server only as a header.
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String params){
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v6_alt_video_progress_request_string);
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.ALT_VIDEO_PROGRESS_V6.ordinal();
    }

    @Override
    public String getPostBody() {
        JSONObject postData = new JSONObject();
        try{
            postData.put("trackingId", mTrackingId);
            postData.put("trailerId", mTrailerId);
            postData.put("vamId", mVamId);
            // name() sends the constant exactly as declared, so renaming a constant changes the
            // string the server receives.
            postData.put("event", mEvent.name());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return postData.toString();
    }

    /**
     * The lowercase constants start, update and end are sent verbatim as the event value in the
     * body.
     */
    public enum Event{
        start,
        update,
        end;
    }

    public static class Response extends ApiResponse {

        public Response(){
        }
    }

    public static class Builder{

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mTrackingId;
        /**
         * Integer.MIN_VALUE marks an id as unset, and the negative check in the create method
         * rejects it. Both ids must therefore be set explicitly, while 0 is accepted.
         */
        private int mTrailerId = Integer.MIN_VALUE, mVamId = Integer.MIN_VALUE;
        private Event mEvent;

        public AltVideoProgressRequestV6.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public AltVideoProgressRequestV6.Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public AltVideoProgressRequestV6.Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public AltVideoProgressRequestV6.Builder setTrackingId(String trackingId) {
            mTrackingId = trackingId;
            return this;
        }

        public AltVideoProgressRequestV6.Builder setTrailerId(int trailerId) {
            mTrailerId = trailerId;
            return this;
        }

        public AltVideoProgressRequestV6.Builder setVamId(int vamId) {
            mVamId = vamId;
            return this;
        }

        public AltVideoProgressRequestV6.Builder setEvent(Event event){
            mEvent = event;
            return this;
        }

        /**
         * The checks run in this order and the first failure is thrown. For example, a builder
         * with only the key and language set fails on the session.
         */
        public AltVideoProgressRequestV6 createAltVideoProgressRequestV6() throws ApiRequestException{
            if(mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mAppLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            }

            if(mSession == null){
                throw new ApiRequestException("Session cannot be null");
            }

            if(mTrackingId == null){
                throw new ApiRequestException("TrackingId cannot be null");
            }

            if(mTrailerId < 0){
                throw new ApiRequestException("TrailerId must be positive");
            }

            if(mVamId < 0){
                throw new ApiRequestException("VamId must be positive");
            }

            if(mEvent == null){
                throw new ApiRequestException("Event cannot be null");
            }

            return new AltVideoProgressRequestV6(mApiKey, mAppLanguage, mSession, mTrackingId, mTrailerId, mVamId, mEvent);
        }
    }
}
