/*
 * Creates a user profile through a v6 PUT call whose JSON body carries the name, avatar image,
 * kids flag, lifetime and an optional profile to clone. Builder collects the values, checks the
 * required ones and calls the private constructor. The constructor stores them and adds the
 * session as a "Session" header. getPostBody serialises the stored fields each time it is called,
 * and getResponse returns a Response that declares no fields of its own.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateProfileRequest extends ApiRequest {


    private String mName;
    private String mAvatarImage;
    private boolean mIsKids;
    private int mProfileTTL;
    private String mCloneProfileId;


    private CreateProfileRequest(String apiKey, String language, String session, String name, String avatarImage, boolean isKids,
                                 int profileTTL, String cloneProfileId) {
        super(apiKey, language);

        mRequestMethod = "PUT";
        mName = name;
        mAvatarImage = avatarImage;
        mIsKids = isKids;
        mProfileTTL = profileTTL;
        mCloneProfileId = cloneProfileId;

        mHeaders.add(new Pair<String, String>("Session", session));
    }


    @Override
    public ApiResponse getResponse() {
        return new CreateProfileRequest.Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // The baseUrl argument is not used; the path is fixed and carries no ids or query
        // parameters.
        builder.append(APPLICATION_CONTEXT.getString(R.string.v6_create_profile_request_string));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CREATE_PROFILE_V6.ordinal();
    }

    @Override
    public String getPostBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Name and avatar are never null here because Builder rejects them. The clone id may
            // be null, and JSONObject.put with a null value leaves the key out, so the body then
            // has no "cloneProfileId" at all.
            jsonObject.put("name", mName);
            jsonObject.put("avatarImage", mAvatarImage);
            jsonObject.put("isKids", mIsKids);
            // Sent as it stands, so a builder that never set it sends -1.
            jsonObject.put("profileTTL", mProfileTTL);
            jsonObject.put("cloneProfileId", mCloneProfileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Serializable with a fixed serialVersionUID, so serialized instances stay compatible while
     * the class shape is unchanged.
     */
    public static class Response extends ApiResponse implements Serializable {

        private static final long serialVersionUID = 9051052733301428732L;

    }


    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mName;
        private String mAvatarImage;
        private boolean mIsKids;
        /**
         * -1 is the value sent when setProfileTTL is never called. mIsKids likewise defaults to
         * false and mCloneProfileId to null, and none of the three is checked before building.
         */
        private int mProfileTTL = -1;
        private String mCloneProfileId;


        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String language) {
            mAppLanguage = language;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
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
         * Checks run in the order key, language, session, name, avatar, and only the first missing
         * value is reported. An empty string passes because only null is tested.
         */
        public CreateProfileRequest createCreateProfileRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mName == null) {
                throw new ApiRequestException("Name cannot be null");
            }

            if (mAvatarImage == null) {
                throw new ApiRequestException("AvatarImage cannot be null");
            }


            return new CreateProfileRequest(mApiKey, mAppLanguage, mSession, mName, mAvatarImage, mIsKids, mProfileTTL,
                    mCloneProfileId);
        }

    }

}
