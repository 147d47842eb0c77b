/*
 * Builds a POST search request whose JSON body carries a search string, a kids flag, a width, a
 * maximum duration and three filter lists, and parses the reply into a list of BaseItemV6 items.
 * Callers fill an AdvancedSearchRequest.Builder. Its create method rejects a missing API key or
 * language, then passes every field to the private constructor. The request object supplies the
 * URL from a string resource, the request type code and the body. getResponse hands out a fresh
 * Response that reads the results array.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.BaseItemV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchRequest extends ApiRequest {

    private String mSearch;
    private boolean mKids;
    private int mWidth;
    /**
     * The lists are stored by reference from the builder with no copy, so changes the caller makes
     * before getPostBody runs show up in the body; null is allowed and is sent as an empty array.
     */
    private ArrayList<Integer> mContentTypes, mGenres;
    private ArrayList<String> mRatings;
    private int mMaxDurationInMinutes;

    private AdvancedSearchRequest(String apiKey, String appLanguage, String search, boolean kids, int width, ArrayList<Integer> contentTypes, ArrayList<Integer> genres, ArrayList<String> ratings, int maxDurationInMinutes) {
        super(apiKey, appLanguage);
        // Marks the request as POST; getPostBody supplies the body that goes with it.
        mRequestMethod = "POST";
        mSearch = search;
        mKids = kids;
        mWidth = width;
        mContentTypes = contentTypes;
        mGenres = genres;
        mRatings = ratings;
        mMaxDurationInMinutes = maxDurationInMinutes;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String params){
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v6_advanced_search_request_string);
    }

    @Override
    public int getRequestType() {
        // The code is the enum ordinal, so reordering ApiRequestCode changes the value returned
        // here.
        return ServiceConstants.ApiRequestCode.ADVANCED_SEARCH_V6.ordinal();
    }

    @Override
    public String getPostBody() {
        // The primitive fields are always written, while a null mSearch is dropped by
        // JSONObject.put rather than sent as JSON null. Each list becomes an array in insertion
        // order: genres [3, 7] gives "genres":[3,7], and a null list gives [].
        JSONObject postData = new JSONObject();
        try{
            postData.put("search", mSearch);
            postData.put("kids", mKids);
            postData.put("width", mWidth);
            postData.put("maxDurationInMinutes", mMaxDurationInMinutes);
            JSONArray contentTypesArray = new JSONArray();
            if(mContentTypes != null){
                for(int i = 0; i < mContentTypes.size(); i++){
                    contentTypesArray.put(mContentTypes.get(i));
                }
            }
            postData.put("contentTypes", contentTypesArray);
            JSONArray genresArray = new JSONArray();
            if(mGenres != null){
                for(int i = 0; i < mGenres.size(); i++){
                    genresArray.put(mGenres.get(i));
                }
            }
            postData.put("genres", genresArray);
            JSONArray ratingsArray = new JSONArray();
            if(mRatings != null){
                for(int i = 0; i < mRatings.size(); i++){
                    ratingsArray.put(mRatings.get(i));
                }
            }
            postData.put("ratings", ratingsArray);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return postData.toString();
    }

    public static class Response extends ApiResponse {

        private static final String RESULTS_KEY = "results";

        private ArrayList<BaseItemV6> mResults;

        /**
         * Starting with an empty list means getResults never returns null, even before parsing.
         */
        public Response(){
            mResults = new ArrayList<BaseItemV6>();
        }

        @Override
        protected void parseResponse(JSONObject object) throws JSONException {
            // getJSONArray throws JSONException when results is absent or not an array, so such a
            // reply fails parsing instead of yielding an empty list; each element must also be a
            // JSON object.
            JSONArray results = object.getJSONArray(RESULTS_KEY);
            if(results != null){
                for(int i=0;i<results.length();i++){
                    BaseItemV6 item = new BaseItemV6(results.getJSONObject(i));
                    mResults.add(item);
                }
            }
        }

        public ArrayList<BaseItemV6> getResults(){
            return mResults;
        }
    }

    public static class Builder{

        private String mApiKey;
        private String mLanguage;
        private String mSearch;
        private boolean mKids;
        private int mWidth;
        private ArrayList<Integer> mContentTypes, mGenres;
        private ArrayList<String> mRatings;
        private int mMaxDurationInMinutes;

        public AdvancedSearchRequest.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public AdvancedSearchRequest.Builder setAppLanguage(String language) {
            mLanguage = language;
            return this;
        }

        public Builder setSearch(String search) {
            mSearch = search;
            return this;
        }

        public Builder setKids(boolean kids) {
            mKids = kids;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setContentTypes(ArrayList<Integer> contentTypes) {
            mContentTypes = contentTypes;
            return this;
        }

        public Builder setGenres(ArrayList<Integer> genres) {
            mGenres = genres;
            return this;
        }

        public Builder setRatings(ArrayList<String> ratings) {
            mRatings = ratings;
            return this;
        }

        public Builder setMaxDurationInMinutes(int maxDurationInMinutes) {
            mMaxDurationInMinutes = maxDurationInMinutes;
            return this;
        }

        /**
         * Only the API key and language are checked; an unset width and duration go through as 0,
         * and kids as false.
         */
        public AdvancedSearchRequest createAdvancedSearchRequest() throws ApiRequestException{
            if(mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new AdvancedSearchRequest(mApiKey, mLanguage, mSearch, mKids, mWidth, mContentTypes, mGenres, mRatings, mMaxDurationInMinutes);
        }
    }
}
