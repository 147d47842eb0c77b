/*
 * Builds a POST request that reports playback progress for a product and expects no data back. The
 * Builder gathers the session, product id, position, duration, type, device event, tracking id and
 * transaction type. Its create method enforces the required ones and passes them to the private
 * constructor, which writes the JSON body straight into the inherited postBody field. The session
 * goes in a "Session" header. The request type and URL are fixed, and Response adds no fields of
 * its own.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SetProgressRequestV8 extends ApiRequest {

    /**
     * Private, so every instance comes from Builder.createSetProgressRequest. The body is built
     * once here, not on each call as in the register requests.
     */
    private SetProgressRequestV8(String apiKey, String appLanguage, String session, int parentProductId,
                                 long streamProgress, int type, long duration, DeviceEvent deviceEvent, String trackingId, int transactionType) {
        super(apiKey, appLanguage);

        mRequestMethod = "POST";
        mHeaders.add(new Pair<>("Session", session));

        postBody = new JSONObject();
        try {
            postBody.put("parentProductId", parentProductId);
            postBody.put("streamProgress", streamProgress);
            postBody.put("type", type);
            // The duration field is sent under "totalDuration", while "type" carries the builder's
            // mType, which is -1 when setType was never called.
            postBody.put("totalDuration", duration);
            // Builder requires a device event, so deviceEvent is set here.
            postBody.put("event", deviceEvent.name());
            postBody.put("trackingId", trackingId);
            postBody.put("transactionType", transactionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String postfix) {
        // The URL is always the V6 base plus one resource string; the postfix argument is not
        // used.
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v8_set_progress_request_string);
    }

    @Override
    public int getRequestType() {
        // Returns the ordinal of SET_PROGRESS_V8, so it depends on the order of ApiRequestCode
        // constants.
        return ServiceConstants.ApiRequestCode.SET_PROGRESS_V8.ordinal();
    }

    public static class Response extends ApiResponse {
    }

    /**
     * The lower-case constant names are sent as the "event" text. Their order also sets the
     * indexes used by setDeviceEvent(Integer): update is 0, end is 1, start is 2 and complete is
     * 3.
     */
    public enum DeviceEvent {
        update,
        end,
        start,
        complete
    }

    public static class Builder {
        /**
         * -1 marks a product id or type that was never set; only the product id is checked against
         * it.
         */
        private static final int UNSET_ID = -1;
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private int mParentProductId = UNSET_ID;
        private long mStreamProgress;
        private int mType = UNSET_ID;
        private long mDuration;
        private DeviceEvent mDeviceEvent;
        private String mTrackingId;
        private int mTransactionType;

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

        public Builder setParentProductId(int parentProductId) {
            mParentProductId = parentProductId;
            return this;
        }

        public Builder setStreamProgress(long streamProgress) {
            mStreamProgress = streamProgress;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public Builder setDuration(long duration) {
            mDuration = duration;
            return this;
        }

        public Builder setDeviceEvent(DeviceEvent event) {
            mDeviceEvent = event;
            return this;
        }

        public Builder setDeviceEvent(Integer deviceEvent) {
            // Treats the number as an index into DeviceEvent.values(), so 2 selects start. An
            // index outside 0 to 3 throws ArrayIndexOutOfBoundsException, and a null Integer
            // throws NullPointerException when unboxed.
            mDeviceEvent = DeviceEvent.values()[deviceEvent];
            return this;
        }

        public Builder setTrackingId(String trackingId) {
            this.mTrackingId = trackingId;
            return this;
        }

        public Builder setTransactionType(int transactionType) {
            mTransactionType = transactionType;
            return this;
        }

        public SetProgressRequestV8 createSetProgressRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            // Rejects -1 and any other negative id, while 0 is allowed. Stream progress, duration,
            // type and transaction type are not checked.
            if (mParentProductId <= UNSET_ID) {
                throw new ApiRequestException("ParentProductId must be greater than or equal to 0");
            }
            if (mTrackingId == null) {
                throw new ApiRequestException("TrackingId cannot be null");
            }
            if (mDeviceEvent == null) {
                throw new ApiRequestException("DeviceEvent cannot be null");
            }

            return new SetProgressRequestV8(mApiKey, mAppLanguage, mSession, mParentProductId, mStreamProgress,
                    mType, mDuration, mDeviceEvent, mTrackingId,mTransactionType);
        }
    }
}
