/*
 * Adds products to a session's blocked-content list with a PUT whose JSON body lists parent
 * product ids. The request targets the default URL, or the profile template when a profile id is
 * set. The Builder refuses a null or empty id list, so getPostBody has at least one id to send for
 * any request the Builder makes. Response collects two integer lists from the reply, the ids
 * reported as added and those reported as failed. Both lists are created in its constructor, so
 * the getters return an empty list rather than null when nothing was parsed.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBlockedContentRequest extends ApiRequest {

    private ArrayList<Integer> mParentProductIds;
    private String mProfileId;

    private AddBlockedContentRequest(String apiKey, String appLanguage, String session,
                                     ArrayList<Integer> parentProductIds, String profileId) {
        super(apiKey, appLanguage);
        mRequestMethod = "PUT";
        mParentProductIds = parentProductIds;
        mProfileId = profileId;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String language) {
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(BASE_V6_URL);
        // A null profile id selects the template without an id; otherwise the id fills the
        // placeholder of the _id template.
        if (mProfileId == null){
            requestUrl.append(APPLICATION_CONTEXT.getString(R.string.v6_add_blocked_content_request_string));
        } else {
            requestUrl.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v6_add_blocked_content_request_string_id), mProfileId));
        }
        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.ADD_BLOCKED_CONTENT_V6.ordinal();
    }

    /**
     * Copies each id into a JSONArray in list order, so ids 12 and 34 give
     * {"parentProductIds":[12,34]}; duplicates are sent as they are.
     */
    @Override
    public String getPostBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray parentProductIds = new JSONArray();
            // A null list produces an empty array here instead of a NullPointerException.
            if (mParentProductIds != null) {
                for (int i = 0; i < mParentProductIds.size(); i++) {
                    parentProductIds.put(mParentProductIds.get(i));
                }
            }
            jsonObject.put("parentProductIds", parentProductIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static class Response extends ApiResponse {

        private static final String SUCCESSFUL_IDS_KEY = "successfulIds";
        private static final String FAILED_IDS_KEY = "failedIds";

        private ArrayList<Integer> mSuccessfulIds;
        private ArrayList<Integer> mFailedIds;

        /**
         * Creating both lists here means the getters never return null, even when parseResponse is
         * never called.
         */
        public Response() {
            mSuccessfulIds = new ArrayList<>();
            mFailedIds = new ArrayList<>();
        }

        /**
         * Reads successfulIds first and failedIds second; getJSONArray throws JSONException if
         * either key is missing, and getInt throws for an element that cannot be read as an int,
         * so the lists keep whatever was added before the failure.
         */
        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            JSONArray jsonArray = jsonObject.getJSONArray(SUCCESSFUL_IDS_KEY);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    int id = jsonArray.getInt(i);
                    mSuccessfulIds.add(id);
                }
            }
            jsonArray = jsonObject.getJSONArray(FAILED_IDS_KEY);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    int id = jsonArray.getInt(i);
                    mFailedIds.add(id);
                }
            }
        }

        public ArrayList<Integer> getSuccessfulIds() {
            return mSuccessfulIds;
        }

        public ArrayList<Integer> getFailedIds() {
            return mFailedIds;
        }
    }

    public static class Builder {

        private String mApiKey;

        private String mAppLanguage;

        private String mSession;

        private ArrayList<Integer> mParentProductIds;

        private String mProfileId;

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

        public Builder setParentProductIds(ArrayList<Integer> parentProductIds) {
            mParentProductIds = parentProductIds;
            return this;
        }

        /**
         * Optional; null keeps the URL without a profile.
         */
        public Builder setProfileId(String profileId) {
            mProfileId = profileId;
            return this;
        }

        public AddBlockedContentRequest createAddBlockedContentRequest()
                throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            // An empty list is rejected as well as null, so each request built here sends at least
            // one id.
            if (mParentProductIds == null || mParentProductIds.size() == 0) {
                throw new ApiRequestException("ParentProductIds cannot be null or empty");
            }
            return new AddBlockedContentRequest(mApiKey, mAppLanguage, mSession, mParentProductIds,
                    mProfileId);
        }
    }
}
