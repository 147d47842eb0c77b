/*
 * Sends a POST that asks for the playback windows of several products at once, and parses them
 * into PlaybackWindowV6 objects. The body is a JSON array built from ProductRequestBody entries,
 * each holding a parent product id, a transaction type and a content quality. The URL is just the
 * v6 base plus a fixed resource path. Builder requires the API key, language, session and product
 * list. Response reads the "playbackWindows" array.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.PlaybackWindowV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostPlaybackWindowVideoRequestV6 extends ApiRequest
{
    private ArrayList<ProductRequestBody> mProductRequestBodies;
    private static final String CONTENT_QUALITY_KEY = "contentQuality";

    /**
     * The Session header is added to the inherited header list. The product list is kept by
     * reference and only read when getPostBody is called.
     */
    public PostPlaybackWindowVideoRequestV6(String apiKey, String appLang, String oauthSession, ArrayList<ProductRequestBody> productRequestBodies)
    {
        super(apiKey, appLang);
        mRequestMethod = "POST";
        mHeaders.add(new Pair<>("Session", oauthSession));
        this.mProductRequestBodies = productRequestBodies;
    }

    /**
     * Entries keep the list's order. An entry whose put throws is dropped after its stack trace is
     * printed, and the rest are still written. For example, a product (10, 1, 2) is written as
     * {"parentProductId":10,"transactionType":1,"contentQuality":2}.
     */
    private JSONArray getRequestBody(ArrayList<ProductRequestBody> requestBodies)
    {
        JSONArray requests = new JSONArray();
        for(PostPlaybackWindowVideoRequestV6.ProductRequestBody productRequestBody : requestBodies)
        {
            try
            {
                JSONObject request = new JSONObject();
                request.put("parentProductId", productRequestBody.getParentProductId());
                request.put("transactionType", productRequestBody.getTransactionType());
                request.put(CONTENT_QUALITY_KEY, productRequestBody.getContentQuality());
                requests.put(request);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }

        return requests;
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.POST_PLAYBACK_WINDOW_V6.ordinal();
    }

    @Override
    public String getPostBody()
    {
        return getRequestBody(mProductRequestBodies).toString();
    }

    @Override
    public String generateHttpRequestUrl(String s)
        throws ApiRequest.ApiRequestException
    {
        final StringBuilder sb = new StringBuilder(BASE_V6_URL);
        sb.append(APPLICATION_CONTEXT.getString(R.string.v6_post_playback_window_request));
        return sb.toString();
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    public static class Response extends ApiResponse
    {
        private static final String PLAYBACK_WINDOWS_KEY = "playbackWindows";
        /**
         * The list is created eagerly, so an empty result means "playbackWindows" was missing, was
         * not an array, or had no elements.
         */
        private ArrayList<PlaybackWindowV6> mPlaybackWindows = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject json)
                throws JSONException
        {
            super.parseResponse(json);

            JSONArray ownershipArrayJson = json.optJSONArray(PLAYBACK_WINDOWS_KEY);

            if(ownershipArrayJson != null)
            {
                for(int i = 0 ; i < ownershipArrayJson.length() ; i++)
                {
                    // Elements that are not objects reach PlaybackWindowV6 as null, because that
                    // is what optJSONObject returns for them.
                    mPlaybackWindows.add(new PlaybackWindowV6(ownershipArrayJson.optJSONObject(i)));
                }
            }
        }

        public ArrayList<PlaybackWindowV6> getPlaybackWindows()
        {
            return mPlaybackWindows;
        }
    }

    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private ArrayList<ProductRequestBody> mProductRequestBodies;

        public Builder setApiKey(String apiKey)
        {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage)
        {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setSession(String session)
        {
            mSession = session;
            return this;
        }

        public Builder setProductRequestBodies(ArrayList<ProductRequestBody> productRequestBodies)
        {
            this.mProductRequestBodies = productRequestBodies;
            return this;
        }

        public PostPlaybackWindowVideoRequestV6 createPostPlaybackWindowVideoRequestV6() throws ApiRequestException
        {
            if(mApiKey == null)
            {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if(mAppLanguage == null)
            {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if(mSession == null)
            {
                throw new ApiRequestException("Session cannot be null");
            }
            // A null list is rejected, but an empty list is accepted and produces a body of "[]".
            if(mProductRequestBodies == null)
            {
                throw new ApiRequestException("ProductRequestBodies cannot be null");
            }

            return new PostPlaybackWindowVideoRequestV6(mApiKey, mAppLanguage, mSession, mProductRequestBodies);
        }
    }

    /**
     * The values are serialized in getRequestBody under "parentProductId", "transactionType" and
     * "contentQuality".
     */
    public static class ProductRequestBody
    {
        private int mParentProductId;
        private int mTransactionType;
        private int mContentQuality;

        public ProductRequestBody(int parentProductId, int transactionType, int contentQuality)
        {
            mParentProductId = parentProductId;
            mTransactionType = transactionType;
            mContentQuality = contentQuality;
        }

        public int getParentProductId()
        {
            return mParentProductId;
        }

        public int getTransactionType()
        {
            return mTransactionType;
        }

        public int getContentQuality()
        {
            return mContentQuality;
        }
    }

}
