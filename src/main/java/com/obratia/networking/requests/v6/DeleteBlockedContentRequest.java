/*
 * Builds a DELETE request that removes a set of parent product ids from blocked content,
 * optionally scoped to one profile. The Builder requires the key, language, session and a
 * non-empty id list, then calls the private constructor. The URL uses one of two string resources
 * depending on whether a profile id was given. The ids travel as a JSON array in the body.
 * getResponse supplies a Response that splits the server reply into ids that succeeded and ids
 * that failed.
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

public class DeleteBlockedContentRequest extends ApiRequest
{
    /**
     * This is the same list object passed to the Builder, so any changes the caller makes before
     * the body is built show up in it.
     */
    private ArrayList<Integer> mParentProductIds;
    /**
     * Optional; when null, the URL without a profile id is used.
     */
    private String mProfileId;

    private DeleteBlockedContentRequest(String apiKey, String appLang,
                                        String session, ArrayList<Integer> productIds, String profileId)
    {
        super(apiKey, appLang);
        mRequestMethod = "DELETE";

        mParentProductIds = productIds;
        mProfileId = profileId;

        mHeaders.add(new Pair<String, String>("Session", session));
    }

    @Override
    public ApiResponse getResponse()
    {
        // Each call returns a new Response whose lists are empty until the reply is parsed into
        // it.
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl)
    {
        StringBuilder urlBuilder = new StringBuilder(BASE_V6_URL);

        // With no profile id, the plain resource is appended as it is. Otherwise the id is
        // formatted into the _id resource using Locale.ENGLISH, so the output does not vary with
        // the device locale.
        if (mProfileId == null) {
            urlBuilder.append(APPLICATION_CONTEXT
                    .getString(R.string.v6_delete_blocked_content_request_string));
        } else {
            urlBuilder.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT
                            .getString(R.string.v6_delete_blocked_content_request_string_id),
                    mProfileId));
        }

        return urlBuilder.toString();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.DELETE_BLOCKED_CONTENT_V6.ordinal();
    }

    @Override
    public String getPostBody()
    {
        JSONObject rootObject = new JSONObject();

        try {
            // The ids are copied in list order; for ids 12 and 40 the body is
            // {"parentProductIds":[12,40]}.
            JSONArray parentIds = new JSONArray();

            if (mParentProductIds != null) {
                for (int ii = 0; ii < mParentProductIds.size(); ii++) {
                    parentIds.put(mParentProductIds.get(ii));
                }
            }

            rootObject.put("parentProductIds", parentIds);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return rootObject.toString();
    }

    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private ArrayList<Integer> mParentProductIds;
        private String mProfileId;

        public Builder setApiKey(String key)
        {
            mApiKey = key;

            return this;
        }

        public Builder setAppLanguage(String language)
        {
            mAppLanguage = language;

            return this;
        }

        public Builder setSession(String session)
        {
            mSession = session;

            return this;
        }

        public Builder setParentProductIds(ArrayList<Integer> ids)
        {
            mParentProductIds = ids;

            return this;
        }

        public Builder setProfileId(String profileId)
        {
            mProfileId = profileId;

            return this;
        }

        public DeleteBlockedContentRequest createDeleteBlockedContentRequest()
                throws ApiRequestException
        {
            // The checks run in order and the first failure throws.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            // An empty list is rejected as well as a null one, so every built request names at
            // least one id.
            if (mParentProductIds == null || mParentProductIds.size() == 0) {
                throw new ApiRequestException("ParentProductIds cannot be null or empty");
            }

            // The profile id is never checked here; leaving it unset selects the URL without an
            // id.
            return new DeleteBlockedContentRequest(mApiKey, mAppLanguage, mSession,
                    mParentProductIds, mProfileId);
        }
    }

    public static class Response extends ApiResponse
    {
        /**
         * These are the reply keys whose arrays fill the two lists below.
         */
        private static final String SUCCESSFUL_IDS_KEY = "successfulIds";
        private static final String FAILED_IDS_KEY = "failedIds";

        private ArrayList<Integer> mSuccessfulIds;
        private ArrayList<Integer> mFailedIds;

        public Response()
        {
            // Both lists start empty, so the getters return empty lists rather than null before
            // any parsing.
            mSuccessfulIds = new ArrayList<Integer>();
            mFailedIds = new ArrayList<Integer>();
        }

        @Override
        protected void parseResponse(JSONObject rootObject) throws JSONException
        {
            // getJSONArray throws JSONException when the key is absent or not an array, so a reply
            // missing either key makes the whole parse fail. getInt also throws for an element
            // that cannot be read as a number.
            JSONArray successfulArray = rootObject.getJSONArray(SUCCESSFUL_IDS_KEY);

            if (successfulArray != null) {
                for (int ii = 0; ii < successfulArray.length(); ii++) {
                    int id = successfulArray.getInt(ii);
                    mSuccessfulIds.add(id);
                }
            }

            // Failed ids are parsed the same way as successful ones and keep the server's order.
            JSONArray failedArray = rootObject.getJSONArray(FAILED_IDS_KEY);

            if (failedArray != null) {
                for (int ii = 0; ii < failedArray.length(); ii++) {
                    int id = failedArray.getInt(ii);
                    mFailedIds.add(id);
                }
            }
        }

        /**
         * Returns the list held by this Response itself, not a copy, so callers share it.
         */
        public ArrayList<Integer> getSuccessfulIds()
        {
            return mSuccessfulIds;
        }

        public ArrayList<Integer> getFailedIds()
        {
            return mFailedIds;
        }
    }
}
