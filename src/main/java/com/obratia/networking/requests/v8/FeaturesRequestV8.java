/*
 * Builds a deprecated v8 features request and parses its featureList reply into Feature objects.
 * The URL has an optional category path segment and always carries device model, stream type and
 * IMAX query parameters, plus transaction filters when given. The session is sent as a "Session"
 * header added in the constructor. Each Feature reads mostly required keys and so fails the parse
 * on a missing one. It falls back to its feature texts for a banner colour when featureColors
 * supplies none.
 */
package com.obratia.networking.requests.v8;

import android.net.Uri;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.SupportFlag;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
@SuppressWarnings("unchecked")
public class FeaturesRequestV8 extends ApiRequest {
    
    private String mDeviceModel;
    private int mCategoryId;
    private String mTransactionFilters;
    private int mStreamType;
    private boolean mIsImaxSupported;

    /**
     * Public and unvalidated, unlike Builder.createFeaturesRequest, so direct callers can pass a
     * null session or language. The session becomes a header, not a URL parameter.
     */
    public FeaturesRequestV8(String apiKey, String appLang, String mSession, String deviceModel, int categoryId, String transactionFilters, int streamType, boolean isImaxSupported) {
        super(apiKey, appLang);
        this.mDeviceModel = deviceModel;
        this.mCategoryId = categoryId;
        this.mTransactionFilters = transactionFilters;
        this.mStreamType = streamType;
        this.mIsImaxSupported = isImaxSupported;
        this.mHeaders.add(new Pair<>("Session", mSession));
    }

    @Override
    public ApiRequest.ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String apiUrl) {
        StringBuilder featuresUrl = new StringBuilder(BASE_V6_URL);

        if (mCategoryId == -1) {
            featuresUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_features_request_string)));
        } else {
            featuresUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_features_request_string_category_id), mCategoryId));
        }
        Utility.QueryUrlBuilder queryBuilder = new Utility.QueryUrlBuilder(featuresUrl.toString());

        // Only the device model is URI-encoded here; the transaction filter string is passed as
        // already formatted by Utility.
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_device_model), Uri.encode(mDeviceModel));

        if (this.mTransactionFilters != null && !this.mTransactionFilters.isEmpty())
            queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_transaction_filters), mTransactionFilters);

        // Stream type and IMAX are always appended, so defaults of 0 and false are still sent.
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), mStreamType);

        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_imax), mIsImaxSupported);

        return queryBuilder.build();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.FEATURES_V8.ordinal();
    }


    /**
     * Defaults mirror the request's sentinels: category id -1 for no category, and stream type 0.
     */
    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mDeviceModel;
        private String mSession;

        private String mTransactionFilters;
        private int mStreamType = 0;

        private int mCategoryId = -1;

        private boolean mIsImaxSupport;

        public FeaturesRequestV8.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public FeaturesRequestV8.Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public FeaturesRequestV8.Builder setSession(String session) {
            mSession = session;
            return this;
        }


        public FeaturesRequestV8.Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }


        public FeaturesRequestV8.Builder setCategoryId(int categoryId) {
            mCategoryId = categoryId;
            return this;
        }

        /**
         * Null or empty input keeps any earlier filters; otherwise the list is joined into one
         * string for the query.
         */
        public FeaturesRequestV8.Builder setTransactionFilters(ArrayList<String> transactionFiltersList) {
            if (transactionFiltersList != null && !transactionFiltersList.isEmpty())
                mTransactionFilters = Utility.formatStringListForRequestUrl(transactionFiltersList);
            return this;
        }

        public FeaturesRequestV8.Builder setStreamType(int streamType) {
            mStreamType = streamType;
            return this;
        }

        public FeaturesRequestV8.Builder setImaxSupport(boolean supportImax) {
            mIsImaxSupport = supportImax;
            return this;
        }

        /**
         * Requires API key, language and session; the device model is not checked and may be null
         * when passed to Uri.encode.
         */
        public FeaturesRequestV8 createFeaturesRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new FeaturesRequestV8(mApiKey, mAppLanguage, mSession, mDeviceModel, mCategoryId, mTransactionFilters, mStreamType, mIsImaxSupport);
        }
    }


    /**
     * Serializable together with its nested Feature and FeatureText, so parsed results can be
     * passed wherever Java serialization is used.
     */
    public static class Response extends ApiResponse implements Serializable {


        private static final long serialVersionUID = -6422981893420595449L;
        private static final String FEATURE_LIST_KEY = "featureList";
        private static final String FEATURE_ID_KEY = "featureId";
        private static final String EXTERNAL_URL_KEY = "externalUrl";
        private static final String FEATURE_IMAGE_URL_KEY = "featureImageUrl";
        private static final String LARGE_FEATURE_IMAGE_URL_KEY = "largeFeatureImageUrl";
        private static final String ORDER_KEY = "order";
        private static final String DISPLAY_TYPE_KEY = "displayType";
        private static final String IS_VR_CONTENT_KEY = "isVRContent";
        private static final String LATEST_REDEMPTION_DATE_KEY = "latestRedemptionDate";
        private static final String SUPPORT_FLAGS_KEY = "supportFlags";
        private static final String NAVIGATION_LINK_TYPE_KEY = "navigationLinkType";
        private static final String NAVIGATION_LINK_KEY = "navigationLink";
        private static final String FEATURE_TEXT_KEY = "featureText";
        private static final String FEATURE_COLORS_KEY = "featureColors";
        private static final String BANNER_COLOR_KEY = "bannerColor";
        private static final String STT_URL_KEY = "sttUrl";
        private static final String PRODUCT_TITLE_KEY = "productTitle";
        private static final String FEATURE_STT_ALIGNMENT_KEY = "featureSTTAlignment";
        private static final String THEME_ID_KEY = "themeId";

        /**
         * Starts empty, so getFeatureList returns an empty list rather than null when featureList
         * is absent or empty.
         */
        private ArrayList<Feature> mFeatureList = new ArrayList<>();

        @Override
        protected void parseResponse(final JSONObject data) throws JSONException {
            // A missing featureList is accepted, but a Feature constructor exception stops the
            // loop. Features added before the failing one stay in the list.
            JSONArray featureList = data.optJSONArray(FEATURE_LIST_KEY);
            if (featureList != null && featureList.length() > 0) {
                for (int i = 0; i < featureList.length(); i++) {
                    Feature feature = new Feature(featureList.getJSONObject(i));
                    mFeatureList.add(feature);
                }
            }
        }

        public ArrayList<Feature> getFeatureList() {
            return mFeatureList;
        }

        public static class Feature implements Serializable {
            private static final long serialVersionUID = 2875168306497699961L;
            private int mFeatureId;
            private String mExternalUrl;
            private String mFeatureImageUrl, mLargeFeatureImageUrl;
            private int mOrder;
            private int mDisplayType;
            private String mLatestRedemptionDate;
            private ArrayList<SupportFlag> mSupportFlags;
            private String mNavigationLinkType, mNavigationLink;
            private ArrayList<FeatureText> mFeatureTexts;
            private String mBannerColor;
            private String mSttUrl, mProductTitle, mFeatureSTTAlignment;
            private int mParentProductId;
            private boolean mIsVRContent;
            private int mThemeId;

            /**
             * Almost every key is read with a get method, so a missing featureId, themeId, URL
             * field, order, display type, isVRContent, redemption date, navigation fields,
             * supportFlags, featureText or featureSTTAlignment throws JSONException. Only
             * featureColors, sttUrl and productTitle are read leniently.
             */
            public Feature(final JSONObject featureObj) throws JSONException {
                mFeatureId = featureObj.getInt(FEATURE_ID_KEY);
                mThemeId = featureObj.getInt(THEME_ID_KEY);
                mExternalUrl = featureObj.getString(EXTERNAL_URL_KEY);
                mFeatureImageUrl = featureObj.getString(FEATURE_IMAGE_URL_KEY);
                mLargeFeatureImageUrl = featureObj.getString(LARGE_FEATURE_IMAGE_URL_KEY);
                mParentProductId = featureObj.getInt("parentProductId");
                mOrder = featureObj.getInt(ORDER_KEY);
                mDisplayType = featureObj.getInt(DISPLAY_TYPE_KEY);
                mIsVRContent = featureObj.getBoolean(IS_VR_CONTENT_KEY);
                mLatestRedemptionDate = featureObj.getString(LATEST_REDEMPTION_DATE_KEY);


                mNavigationLinkType = featureObj.getString(NAVIGATION_LINK_TYPE_KEY);
                mNavigationLink = featureObj.getString(NAVIGATION_LINK_KEY);

                mSupportFlags = new ArrayList<>();
                JSONArray supportFlags = featureObj.getJSONArray(SUPPORT_FLAGS_KEY);

                for (int i = 0; i < supportFlags.length(); i++) {
                    mSupportFlags.add(new SupportFlag(supportFlags.getJSONObject(i)));
                }

                mFeatureTexts = new ArrayList<>();
                JSONArray featureTexts = featureObj.getJSONArray(FEATURE_TEXT_KEY);

                for (int i = 0; i < featureTexts.length(); i++) {
                    // optJSONObject yields null for entries that are not objects, and that null is
                    // passed to FeatureText.
                    mFeatureTexts.add(new FeatureText(featureTexts.optJSONObject(i)));
                }

                // Optional; each non-empty bannerColor overwrites the previous one, so the last
                // wins. Example: "#111", "", "#222" leaves "#222".
                JSONArray featureColors = featureObj.optJSONArray(FEATURE_COLORS_KEY);

                if (featureColors != null) {
                    for (int j = 0; j < featureColors.length(); j++) {
                        JSONObject featureColor = featureColors.optJSONObject(j);
                        if (featureColor != null) {
                            String bannerColorString = featureColor.optString(BANNER_COLOR_KEY, "");
                            if (!Utility.isEmptyOrNull(bannerColorString)) {
                                mBannerColor = bannerColorString;
                            }
                        }
                    }
                }

                // Fallback when no banner colour was found and there are at least two texts.
                // Example: texts with hex codes A and B give banner B, and the second text's code
                // becomes A. The second text's code is read before it is overwritten, so this
                // order matters.
                if (Utility.isEmptyOrNull(mBannerColor) && mFeatureTexts.size() > 1) {
                    mBannerColor = mFeatureTexts.get(1).getHexCode();
                    mFeatureTexts.get(1).setHexCode(mFeatureTexts.get(0).getHexCode());
                }

                mSttUrl = Utility.parseJSONString(featureObj, STT_URL_KEY);
                mProductTitle = Utility.parseJSONString(featureObj, PRODUCT_TITLE_KEY);
                // Unlike sttUrl and productTitle just above, this key is required and throws if
                // absent.
                mFeatureSTTAlignment = featureObj.getString(FEATURE_STT_ALIGNMENT_KEY);
            }

            public int getFeatureId() {
                return mFeatureId;
            }

            public int getThemeId() {
                return mThemeId;
            }

            public String getExternalUrl() {
                return mExternalUrl;
            }

            public String getFeatureImageUrl() {
                return mFeatureImageUrl;
            }

            public String getLargeFeatureImageUrl() {
                return mLargeFeatureImageUrl;
            }

            public int getParentProductId() {
                return mParentProductId;
            }

            public int getOrder() {
                return mOrder;
            }

            public int getDisplayType() {
                return mDisplayType;
            }

            public boolean isVRContent() {
                return mIsVRContent;
            }

            public String getLatestRedemptionDate() {
                return mLatestRedemptionDate;
            }

            public ArrayList<SupportFlag> getSupportFlags() {
                return mSupportFlags;
            }

            public String getNavigationLinkType() {
                return mNavigationLinkType;
            }

            public String getNavigationLink() {
                return mNavigationLink;
            }

            public ArrayList<FeatureText> getFeatureTexts() {
                return mFeatureTexts;
            }

            public String getBannerColor() {
                return mBannerColor;
            }

            public String getSttUrl() {
                return mSttUrl;
            }

            public String getProductTitle() {
                return mProductTitle;
            }

            public String getFeatureSTTAlignment() {
                return mFeatureSTTAlignment;
            }
        }

        /**
         * One entry of a feature's featureText array; all four values go through
         * Utility.parseJSONString, so none of the keys is required here.
         */
        public static class FeatureText implements Serializable {
            private static final long serialVersionUID = 228569920377693545L;

            /**
             * Reads the JSON "name" key into mLineNumber.
             */
            private static final String LINE_NUMBER_KEY = "name";
            private static final String TEXT_KEY = "text";
            private static final String LANGUAGE_CODE_KEY = "languageCode";
            private static final String HEX_CODE_KEY = "hexCode";

            private String mLineNumber, mText, mLanguageCode, mHexCode;

            public FeatureText(final JSONObject data) throws JSONException {
                mLineNumber = Utility.parseJSONString(data, LINE_NUMBER_KEY);
                mText = Utility.parseJSONString(data, TEXT_KEY);
                mLanguageCode = Utility.parseJSONString(data, LANGUAGE_CODE_KEY);
                mHexCode = Utility.parseJSONString(data, HEX_CODE_KEY);
            }

            public String getLineNumber() {
                return mLineNumber;
            }

            public String getText() {
                return mText;
            }

            /**
             * Returns the language code read from "languageCode".
             */
            public String getLanguageCodeKey() {
                return mLanguageCode;
            }

            public String getHexCode() {
                return mHexCode;
            }

            /**
             * Used by Feature's banner colour fallback to replace the second text's hex code with
             * the first's.
             */
            public void setHexCode(final String hexCode) {
                mHexCode = hexCode;
            }
        }
    }
}
