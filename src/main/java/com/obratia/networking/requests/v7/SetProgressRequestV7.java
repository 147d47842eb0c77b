/*
 * Reports how far a user has watched a stream. The Builder validates the key, session, language,
 * product id, tracking id and device event. The request is sent as POST with a Session header. The
 * product id, event name, progress and tracking id are all formatted into the URL. Response adds
 * no fields of its own.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

/**
 * Api request object that sends progress metrics to the server. This tracks the user's progress of
 * viewing a stream.
 */
public class SetProgressRequestV7 extends ApiRequest {
    private int mParentProductId;
    private DeviceEvent mDeviceEvent;
    private long mStreamProgress;
    private String mTrackingId;

    private SetProgressRequestV7(String apiKey, String appLanguage, String session, int parentProductId, DeviceEvent deviceEvent, long streamProgress, String trackingId) {
        super(apiKey, appLanguage);
        // Progress reports are sent as POST; the values travel in the URL built below.
        mRequestMethod = "POST";
        mParentProductId = parentProductId;
        mDeviceEvent = deviceEvent;
        mStreamProgress = streamProgress;
        mTrackingId = trackingId;
        // The Builder refuses a null session, so this header always has a value.
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String apiKey) {
        StringBuilder url = new StringBuilder(BASE_V6_URL);
        // Values fill the pattern in this order: product id, event name, progress, tracking id.
        // For 42, start, 9000 and "abc", the event appears as "start", the enum constant's own
        // name.
        url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_set_progress_request_string), mParentProductId, mDeviceEvent.name(), mStreamProgress, mTrackingId));
        return url.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.SET_PROGRESS_V7.ordinal();
    }

    /**
     * Playback event reported along with the stream progress; the name is sent in the request URL.
     */
    public enum DeviceEvent {
        /**
         * Declaration order matters: the Integer setter maps 0 to update, 1 to end and 2 to start,
         * and name() sends these exact lowercase names.
         */
        update, end, start
    }

    /**
     * Nothing is read from the reply beyond what the base class handles.
     */
    public static class Response extends ApiResponse {

        public Response() {

        }
    }

    /**
     * Builder to completely set up a {@link SetProgressRequestV7} object.
     */
    public static class Builder {
        /**
         * Marks a product id that was never set; any value at or below it is rejected at creation.
         */
        private final static int UNSET_ID = -1;

        private String mApiKey;
        private String mSession;
        private String mAppLanguage;
        /**
         * Starts at the sentinel, so a request built without setParentProductId fails validation.
         */
        private int mParentProductId = UNSET_ID;
        private DeviceEvent mDeviceEvent;
        private long mStreamProgress;
        private String mTrackingId;

        public SetProgressRequestV7.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public SetProgressRequestV7.Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public SetProgressRequestV7.Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public SetProgressRequestV7.Builder setParentProductId(int parentProductId) {
            mParentProductId = parentProductId;
            return this;
        }

        public SetProgressRequestV7.Builder setDeviceEvent(DeviceEvent deviceEvent) {
            mDeviceEvent = deviceEvent;
            return this;
        }

        /**
         * Indexes into DeviceEvent.values(), so only 0 to 2 are valid. A larger or negative number
         * throws ArrayIndexOutOfBoundsException, and a null Integer throws NullPointerException
         * when unboxed.
         */
        public SetProgressRequestV7.Builder setDeviceEvent(Integer deviceEvent) {
            mDeviceEvent = DeviceEvent.values()[deviceEvent];
            return this;
        }

        /**
         * Not validated; any long, including negatives, is passed through to the URL.
         */
        public SetProgressRequestV7.Builder setStreamProgress(long streamProgress) {
            mStreamProgress = streamProgress;
            return this;
        }

        public SetProgressRequestV7.Builder setTrackingId(String trackingId) {
            mTrackingId = trackingId;
            return this;
        }

        /**
         * Product id 0 is accepted; only values of -1 or below are rejected. Stream progress
         * defaults to 0. The device event is required, since the URL carries its name.
         */
        public SetProgressRequestV7 createSetProgressRequest() throws ApiRequestException {
            // Checks run in this fixed order and throw on the first failure, so the message names
            // only the first missing value.
            if(mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            else if(mSession == null)
                throw new ApiRequestException("Session cannot be null");
            else if(mAppLanguage == null)
                throw new ApiRequestException("AppLang cannot be null");
            else if(mParentProductId <= UNSET_ID)
                throw new ApiRequestException("ParentProductId must be greater than or equal to 0");
            else if(mTrackingId == null)
                throw new ApiRequestException("TrackingId cannot be null");
            else if(mDeviceEvent == null)
                throw new ApiRequestException("DeviceEvent cannot be null");

            // Argument order must match the private constructor, where the session comes third.
            return new SetProgressRequestV7(mApiKey, mAppLanguage, mSession, mParentProductId, mDeviceEvent, mStreamProgress, mTrackingId);
        }
    }

}
