/*
 * Edits a profile with a POST to a URL carrying the profile id, sending the name, avatar image,
 * kids flag, profile TTL and clone profile id as JSON. The Builder requires the API key, language,
 * session and profile id, and leaves the other five values optional, with the TTL defaulting to -1
 * and the kids flag to false. The session id becomes a Session header at construction. Response
 * adds no fields but is Serializable, so it can be used with Java serialization.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateProfileRequest extends ApiRequest {
    private String mProfileId;
    private String mName;
    private String mAvatarImage;
    private boolean mIsKids;
    private int mProfileTTL;
    private String mCloneProfileId;


    private UpdateProfileRequest(String apiKey,
                                 String appLanguage, String sessionId, String profileId, String name, String avatarImage, boolean isKids, int profileTTL, String cloneProfileId) {
        super(apiKey, appLanguage);
        // Overrides the inherited request method field; getPostBody supplies the JSON that goes
        // with it.
        this.mRequestMethod = "POST";
        this.mProfileId = profileId;
        this.mName = name;
        this.mAvatarImage = avatarImage;
        this.mIsKids = isKids;
        this.mProfileTTL = profileTTL;
        this.mCloneProfileId = cloneProfileId;

        mHeaders.add(new Pair<>("Session", sessionId));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String sessionId) {
        StringBuilder requestUrl = new StringBuilder(BASE_V6_URL);
        // The profile id is the only format argument, so it is placed in the path and not in the
        // body.
        requestUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_update_profile_request_string), mProfileId));

        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.UPDATE_PROFILE_V6.ordinal();
    }

    @Override
    public String getPostBody() {
        // org.json drops null strings, so an unset name, avatar or clone id is left out. isKids
        // and profileTTL are primitives and always present, so an untouched builder yields a body
        // with only isKids false and profileTTL -1.
        JSONObject postBodyJson = new JSONObject();
        try {
            postBodyJson.put("name", mName);
            postBodyJson.put("avatarImage", mAvatarImage);
            postBodyJson.put("isKids", mIsKids);
            postBodyJson.put("profileTTL", mProfileTTL);
            postBodyJson.put("cloneProfileId", mCloneProfileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postBodyJson.toString();
    }

    public static class Response extends ApiResponse implements Serializable {
        /**
         * A fixed serialVersionUID keeps previously serialized instances readable after compatible
         * changes to the class.
         */
        private static final long serialVersionUID = 9051052733301428732L;
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mProfileId;
        private String mName;
        private String mAvatarImage;
        private boolean mIsKids;
        /**
         * When setProfileTTL is never called, -1 is sent as it is; the builder does not treat it
         * as absent.
         */
        private int mProfileTTL = -1;
        private String mCloneProfileId;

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

        public Builder setProfileId(String profileId) {
            mProfileId = profileId;
            return this;
        }

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setAvatarImage(String avatarImage) {
            mAvatarImage = avatarImage;
            return this;
        }

        public Builder setIsKids(boolean isKids) {
            mIsKids = isKids;
            return this;
        }

        public Builder setProfileTTL(int profileTTL) {
            mProfileTTL = profileTTL;
            return this;
        }

        public Builder setCloneProfileId(String cloneProfileId) {
            mCloneProfileId = cloneProfileId;
            return this;
        }

        /**
         * Only the four identity values are checked. A null name, avatar or clone id passes and is
         * left out of the body.
         */
        public UpdateProfileRequest createUpdateProfileRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if(mSession == null){
                throw new ApiRequestException("Session cannot be null");
            }

            if(mProfileId == null){
                throw new ApiRequestException("ProfileId cannot be null");
            }

            return new UpdateProfileRequest(mApiKey, mAppLanguage,mSession ,mProfileId, mName, mAvatarImage,mIsKids, mProfileTTL, mCloneProfileId);
        }

    }

}
