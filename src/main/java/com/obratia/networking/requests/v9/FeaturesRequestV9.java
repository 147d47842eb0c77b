/*
 * Builds the GET request that fetches promoted features for one category, and parses the reply
 * into Feature objects, each with its FeatureText entries. The Builder collects the header and
 * query values and checks that the API key, language and session are set before calling the
 * constructor. The constructor puts the session into a header and keeps the rest for
 * generateHttpRequestUrl, which turns them into path and query parameters. When the reply arrives,
 * Response.parseResponse walks the featureList array and creates one Feature per element. Each
 * Feature in turn parses its own trailer, subtitle and text fields from that element.
 */
package com.obratia.networking.requests.v9;

import android.net.Uri;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeaturesRequestV9 extends ApiRequest {

    private final String mDeviceModel;
    private final int mCategoryId;
    private final String mTransactionFilters;
    private final int mStreamType;
    private final boolean mIsImaxSupported;

    /**
     * Only the session becomes a header here; the other values are stored and read later when the
     * URL is generated, so they must be final before the request is sent.
     */
    public FeaturesRequestV9(String apiKey, String appLanguage, String session, String deviceModel,
                                  int categoryId, String transactionFilters, int streamType, boolean isImaxSupported) {
        super(apiKey, appLanguage);
        mDeviceModel = deviceModel;
        mCategoryId = categoryId;
        mTransactionFilters = transactionFilters;
        mStreamType = streamType;
        mIsImaxSupported = isImaxSupported;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        // The category id is formatted into a path pattern from string resources, with
        // Locale.ENGLISH so the digits stay ASCII whatever the device locale is. For example,
        // category 12 fills the pattern's placeholder with "12", and the builder's default of -1
        // gives "-1".
        String url = BASE_V6_URL + String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v9_features_request_string_category_id), mCategoryId);
        Utility.QueryUrlBuilder builder = new Utility.QueryUrlBuilder(url);
        // The device model is the only value that goes through Uri.encode here; the filter string
        // is added exactly as the Builder formatted it.
        builder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_device_model), Uri.encode(mDeviceModel));
        // Leaving the filters out keeps an empty parameter from being sent, so a request built
        // with no filters has only device model, stream type and IMAX flag in its query.
        if(mTransactionFilters != null && !mTransactionFilters.isEmpty())
            builder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_transaction_filters), mTransactionFilters);
        // The stream type and IMAX flag are always sent. When the Builder never set them, they are
        // 0 and false.
        builder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), mStreamType)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_imax), mIsImaxSupported);
        return builder.build();
    }

    @Override
    public int getRequestType() {
        // The code is the enum's position, so reordering ApiRequestCode changes the value this
        // request reports.
        return ServiceConstants.ApiRequestCode.FEATURES_V9.ordinal();
    }

    /**
     * Holds the parsed features in the order the backend listed them; nothing here sorts by the
     * order field.
     */
    public static class Response extends ApiResponse implements Serializable {

        private static final long serialVersionUID = -7946996767971168396L;

        private static final String FEATURE_LIST_KEY = "featureList";
        private static final String FEATURE_ID_KEY = "featureId";
        private static final String FEATURE_IMAGE_URL_KEY = "featureImageUrl";
        private static final String ORDER_KEY = "order";
        private static final String NAVIGATION_LINK_TYPE_KEY = "navigationLinkType";
        private static final String NAVIGATION_LINK_KEY = "navigationLink";

        private static final String FEATURE_TRAILER_KEY = "featureTrailer";
        private static final String FEATURE_TRAILER_ID_KEY = "id";
        private static final String FEATURE_TRAILER_DEFINITION_KEY = "definition";
        private static final String FEATURE_TRAILER_URL_KEY = "url";

        private static final String STT_URL_KEY = "sttUrl";
        private static final String FEATURE_STT_ALIGNMENT_KEY = "featureSTTAlignment";
        private static final String FEATURE_TEXT_KEY = "featureText";
        private static final String FEATURE_COLORS_KEY = "featureColors";
        private static final String BANNER_COLOR_KEY = "TextOverlay";
        private static final String LINE_1_NAME = "Line1";
        private static final String LINE_2_NAME = "Line2";
        private static final String SKU_KEY = "sku";

        /**
         * Filled only by parseResponse; stays empty when the reply has no featureList or an empty
         * one.
         */
        private final ArrayList<Feature> mFeatureList = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject jsonResponse) throws JSONException {
            JSONArray jsonArray = jsonResponse.optJSONArray(FEATURE_LIST_KEY); //this is optional, backend may not send this
            // If any element fails to parse, the JSONException ends the loop. Features already
            // added before that element stay in the list.
            if(jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Feature feature = new Feature(jsonArray.getJSONObject(i));
                    mFeatureList.add(feature);
                }
            }
        }

        /**
         * Returns the internal list itself rather than a copy, so callers that change it change
         * the response.
         */
        public List<Feature> getFeatureList() {
            return mFeatureList;
        }

        /**
         * One promoted item, built entirely in its constructor from one featureList element; only
         * the banner color is not final.
         */
        public static class Feature implements Serializable {
            private static final long serialVersionUID = 4352322456609591578L;

            private final int mFeatureId;
            private final String mFeatureImageUrl;
            private final int mOrder;
            private final String mNavigationLinkType;
            private final String mNavigationLink;
            private final int mTrailerId;
            private final int mTrailerDefinition;
            private final String mTrailerUrl;
            private final String mSttUrl;
            private final String mFeatureSTTAlignment;
            private final String mSku;
            private final ArrayList<FeatureText> mFeatureTexts = new ArrayList<>();
            private String mBannerColor = null;

            /**
             * The id, image URL, order, both navigation fields, featureSTTAlignment and the
             * featureText array are read with get calls, so a missing one throws and the whole
             * feature is rejected.
             */
            public Feature(JSONObject jsonObject) throws JSONException {
                mFeatureId = jsonObject.getInt(FEATURE_ID_KEY);
                mFeatureImageUrl = jsonObject.getString(FEATURE_IMAGE_URL_KEY);
                mOrder = jsonObject.getInt(ORDER_KEY);
                mNavigationLinkType = jsonObject.getString(NAVIGATION_LINK_TYPE_KEY);
                mNavigationLink = jsonObject.getString(NAVIGATION_LINK_KEY);

                //This is all optional
                JSONObject trailer = jsonObject.optJSONObject(FEATURE_TRAILER_KEY);
                // With no trailer object, the id and definition are 0 and the URL is "", the same
                // values optInt and optString give when single trailer keys are missing.
                if(trailer != null && trailer != JSONObject.NULL) {
                    mTrailerId = trailer.optInt(FEATURE_TRAILER_ID_KEY);
                    mTrailerDefinition = trailer.optInt(FEATURE_TRAILER_DEFINITION_KEY);
                    mTrailerUrl = trailer.optString(FEATURE_TRAILER_URL_KEY, "");
                } else {
                    mTrailerId = 0;
                    mTrailerDefinition = 0;
                    mTrailerUrl = "";
                }
                mSttUrl = Utility.parseJSONString(jsonObject, STT_URL_KEY);
                // This key is required, unlike sttUrl above, so a feature without an alignment
                // fails to parse even if it has no subtitle URL.
                mFeatureSTTAlignment = jsonObject.getString(FEATURE_STT_ALIGNMENT_KEY);
                // The single-argument optString yields an empty string when the key is absent, so
                // the SKU is "" rather than null.
                mSku = jsonObject.optString(SKU_KEY);
                //feature texts
                mFeatureTexts.clear();
                // An empty featureText array is accepted; the feature then has no texts, and
                // getBannerColor returns null.
                JSONArray jsonArray = jsonObject.getJSONArray(FEATURE_TEXT_KEY);
                for (int i = 0; i < jsonArray.length(); i++) {
                    FeatureText featureText = new FeatureText(jsonArray.optJSONObject(i));
                    mFeatureTexts.add(featureText);
                    // Every matching entry overwrites the earlier one, so if two texts are named
                    // TextOverlay with codes A then B, the banner color ends up B.
                    if(featureText.mName.equals(BANNER_COLOR_KEY)) //This identifies the banner color (Hex Code).
                        mBannerColor = featureText.mHexCode;
                }
            }

            public int getFeatureId() {
                return mFeatureId;
            }

            public String getFeatureImageUrl() {
                return mFeatureImageUrl;
            }

            public int getOrder() {
                return mOrder;
            }

            public String getNavigationLinkType() {
                return mNavigationLinkType;
            }

            public String getNavigationLink() {
                return mNavigationLink;
            }

            public List<FeatureText> getFeatureTexts() {
                return mFeatureTexts;
            }

            public String getBannerColor() {
                //This will return the Hex code of the banner part of the featureText to be colored. might be null, if not set.
                return mBannerColor;
            }

            public String getSttUrl() {
                return mSttUrl;
            }

            public String getFeatureSTTAlignment() {
                return mFeatureSTTAlignment;
            }

            public String getSku() {
                return mSku;
            }

            public String getTrailerUrl() {
                return mTrailerUrl;
            }

            public int getTrailerId() {
                return mTrailerId;
            }

            public int getTrailerDefinition() {
                return mTrailerDefinition;
            }
        }

        /**
         * A named piece of text with an optional color code. Feature scans these names to pick its
         * banner color.
         */
        public static class FeatureText implements Serializable {
            private static final long serialVersionUID = -1940014974992688924L;

            private static final String NAME_KEY = "name";
            private static final String TEXT_KEY = "text";
            private static final String HEX_CODE_KEY = "hexCode";

            private final String mName;
            private final String mText;
            private String mHexCode;

            /**
             * All three values come through the same helper, so a missing key is handled the same
             * way for name, text and color.
             */
            public FeatureText(JSONObject jsonObject) {
                mName = Utility.parseJSONString(jsonObject, NAME_KEY);
                mText = Utility.parseJSONString(jsonObject, TEXT_KEY);
                mHexCode = Utility.parseJSONString(jsonObject, HEX_CODE_KEY);
            }

            public String getName() {
                return mName;
            }

            public String getText() {
                return mText;
            }

            public String getHexCode() {
                return mHexCode;
            }

            /**
             * The only setter in the response types. A Feature's banner color was copied during
             * parsing, so changing the hex code here does not change getBannerColor.
             */
            public void setHexCode(String hexCode) {
                mHexCode = hexCode;
            }

        }
    }

    /**
     * Collects the request values in any order. Only the API key, language and session are checked
     * when the request is created.
     */
    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mDeviceModel;
        private int mCategoryId;
        private String mTransactionFilters;
        private boolean mIsImaxSupport;
        private int mStreamType;

        /**
         * A category of -1 and stream type 0 are what get sent when the caller never sets them;
         * the IMAX flag defaults to false.
         */
        public Builder() {
            this.mCategoryId = -1;
            this.mStreamType = 0;
        }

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

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setCategoryId(int categoryId) {
            mCategoryId = categoryId;
            return this;
        }

        /**
         * A null or empty list is ignored and leaves any filter string set by an earlier call in
         * place. A non-empty list is turned into a single query value by the Utility helper.
         */
        public Builder setTransactionFilters(List<String> transactionFilters) {
            if(transactionFilters != null && !transactionFilters.isEmpty()){
                mTransactionFilters = Utility.formatStringListForRequestUrl(transactionFilters);
            }
            return this;
        }

        public Builder setStreamType(int streamType) {
            mStreamType = streamType;
            return this;
        }

        public Builder setImaxSupport(boolean isImaxSupported) {
            mIsImaxSupport = isImaxSupported;
            return this;
        }

        /**
         * The three null checks run in this order, so the first missing value decides the message.
         * The device model and filters are passed through even when null.
         */
        public FeaturesRequestV9 createFeaturesRequest() throws ApiRequestException {
            if(mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            if(mAppLanguage == null)
                throw new ApiRequestException("AppLanguage cannot be null");
            if(mSession == null)
                throw new ApiRequestException("Session cannot be null");
            return new FeaturesRequestV9(mApiKey, mAppLanguage, mSession, mDeviceModel, mCategoryId, mTransactionFilters, mStreamType, mIsImaxSupport);
        }
    }
}
