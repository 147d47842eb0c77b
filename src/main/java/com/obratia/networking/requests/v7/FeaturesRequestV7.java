/*
 * Builds a request for the feature list of one device model and parses the reply into Feature
 * objects. The Builder gathers the API key, language, session, device model, an optional category
 * id, support flags and stream type, checks the three mandatory values, and hands them to the
 * private constructor, which puts the session into a header. generateHttpRequestUrl appends one of
 * three resource format strings to BASE_V6_URL. The format depends on whether a category was set
 * and, if so, whether support flags were set. getResponse supplies a fresh Response, whose
 * parseResponse turns each featureList entry into a Feature, and each Feature fills its own
 * SupportFlag and FeatureText lists.
 */
package com.obratia.networking.requests.v7;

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

/**
 * FeaturesRequestV7 requests the features list for a device model,
 * optionally filtered by category and support flags
 */
@Deprecated
public class FeaturesRequestV7 extends ApiRequest {
    private String mDeviceModel;
    /**
     * -1 is the "no category" value. It selects the URL form that carries only the device model
     * and stream type.
     */
    private int mCategoryId;
    private int mStreamType;
    /**
     * Comma-joined flags from Builder.setSupportFlags, or null. They are only read when a category
     * id is set.
     */
    private String mSupportFlags;

    /**
     * Private, so instances come only from Builder.createFeaturesRequest, which has already
     * rejected a null key, language or session.
     */
    private FeaturesRequestV7(String apiKey,
                              String appLanguage,
                              String session,
                              String deviceModel,
                              int categoryId,
                              String supportFlags,
                              int streamType) {
        super(apiKey, appLanguage);

        mDeviceModel = deviceModel;
        mCategoryId = categoryId;
        mSupportFlags = supportFlags;
        mStreamType = streamType;

        // mHeaders is inherited from ApiRequest. The session reaches the server only through this
        // header, not the URL.
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public int getRequestType() {
        // The code is the enum constant's position, so reordering ApiRequestCode changes the value
        // returned here.
        return ServiceConstants.ApiRequestCode.FEATURES_V7.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String endPointUrl) {
        // The URL is BASE_V6_URL followed by exactly one formatted resource string from the
        // branches below.
        StringBuilder queryUrlBuilder = new StringBuilder(BASE_V6_URL);

        // In this form any support flags are not sent, because this branch never reads
        // mSupportFlags.
        if (mCategoryId == -1) {//no category
            // Locale.ENGLISH keeps %d output in ASCII digits whatever the device locale. The
            // device model is URL-encoded; the stream type is an int.
            queryUrlBuilder.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v7_features_request_string),
                    Uri.encode(mDeviceModel),
                    mStreamType));
        } else {//with category
            // Both null and an empty string fall through to the category-only form.
            if ((mSupportFlags != null) && (!mSupportFlags.isEmpty())) {//with supportFlags
                // Argument order (category, encoded model, flags, stream type) must match the
                // placeholders in the resource string. The flags string is inserted as joined,
                // without Uri.encode.
                queryUrlBuilder.append(String.format(Locale.ENGLISH,
                        APPLICATION_CONTEXT.getString(R.string.v7_features_request_string_support_flags),
                        mCategoryId,
                        Uri.encode(mDeviceModel),
                        mSupportFlags,
                        mStreamType));
            } else {//no supportFlags
                // Argument order here is category, encoded model, stream type.
                queryUrlBuilder.append(String.format(Locale.ENGLISH,
                        APPLICATION_CONTEXT.getString(R.string.v7_features_request_string_category_id),
                        mCategoryId,
                        Uri.encode(mDeviceModel),
                        mStreamType));
            }
        }


        return queryUrlBuilder.toString();
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mDeviceModel;
        private int mCategoryId = -1;//-1 means no category
        private String mSupportFlags;
        /**
         * Sent on every request, so a caller that never sets it asks for stream type 0.
         */
        private int mStreamType = 0;

        /**
         * Mandatory field<br>
         *
         * @param apiKey
         * @return builder
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        /**
         * Mandatory field<br>
         *
         * @param appLanguage
         * @return builder
         */
        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * Mandatory field<br>
         *
         * @param session session
         * @return builder
         */
        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Sets the device model<br>
         *
         * @param deviceModel device model
         * @return builder
         */
        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }


        /**
         * Optional field<br>
         *
         * @param categoryId category id
         * @return builder
         */
        public Builder setCategoryId(int categoryId) {
            mCategoryId = categoryId;
            return this;
        }

        /**
         * Optional field<br>
         * If not set no support flags are added to the query
         *
         * @param supportFlags list of support flags
         * @return builder
         */
        public Builder setSupportFlags(ArrayList<String> supportFlags) {
            // A null or empty list returns without touching mSupportFlags, so a value set by an
            // earlier call stays in place.
            if (supportFlags == null || supportFlags.isEmpty()) {
                return this;
            }

            StringBuilder sb = new StringBuilder();
            // Joins with commas and no trailing separator. For example ["a","b","c"] gives
            // "a,b,c", and ["a"] gives "a".
            for (int i = 0; i < supportFlags.size(); i++) {
                sb.append(supportFlags.get(i));
                if (i < (supportFlags.size() - 1)) {
                    sb.append(",");
                }
            }

            mSupportFlags = sb.toString();

            return this;
        }

        /**
         * Optional field<br>
         * Default value is 0
         *
         * @param streamType stream type
         * @return builder
         */
        public Builder setStreamType(int streamType) {
            mStreamType = streamType;
            return this;
        }
        
        /**
         * Checks key, language and session in that order and throws on the first null one. The
         * device model is not checked, and unset optional fields pass through with their defaults.
         */
        public FeaturesRequestV7 createFeaturesRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }


            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new FeaturesRequestV7(mApiKey,
                    mAppLanguage,
                    mSession,
                    mDeviceModel,
                    mCategoryId,
                    mSupportFlags,
                    mStreamType);
        }

    }

    /**
     * Response class
     */
    public static class Response extends ApiResponse implements Serializable{
        private static final long serialVersionUID = -6422981893420595449L;
        /**
         * Created empty in the constructor, so getFeatureList returns an empty list, not null,
         * when the reply has no features.
         */
        private ArrayList<Feature> mFeatureList;

        private final static String FEATURE_LIST_KEY = "featureList";
        private final static String FEATURE_ID_KEY = "featureId";
        private final static String THEME_ID_KEY = "themeId";
        private final static String EXTERNAL_URL_KEY = "externalUrl";
        private final static String FEATURE_IMAGE_URL_KEY = "featureImageUrl";
        private final static String LARGE_FEATURE_IMAGE_URL_KEY = "largeFeatureImageUrl";
        private final static String ORDER_KEY = "order";
        private final static String DISPLAY_TYPE_KEY = "displayType";
        private final static String IS_VR_CONTENT_KEY = "isVRContent";
        private final static String LATEST_REDEMPTION_DATE_KEY = "latestRedemptionDate";
        private final static String SUPPORT_FLAGS_KEY = "supportFlags";
        private final static String NAVIGATION_LINK_TYPE_KEY = "navigationLinkType";
        private final static String NAVIGATION_LINK_KEY = "navigationLink";
        private final static String FEATURE_STT_ALIGNMENT_KEY = "featureSTTAlignment";
        private final static String FEATURE_TEXT_KEY = "featureText";
        private final static String STT_URL_KEY = "sttUrl";
        private final static String PRODUCT_TITLE_KEY = "productTitle";

        public Response() {
            mFeatureList = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject fullResponseJsonObject) throws JSONException {
            // optJSONArray yields null when featureList is missing or not an array. In that case,
            // and for an empty array, the list stays empty.
            JSONArray jsonArray = fullResponseJsonObject.optJSONArray(FEATURE_LIST_KEY);
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws JSONException for a non-object element, and Feature
                    // throws when a required key is missing. Either stops parsing, leaving the
                    // features added so far in the list.
                    Feature feature = new Feature(jsonArray.getJSONObject(i));
                    mFeatureList.add(feature);
                }
            }
        }

        /**
         * Gets the list of features
         *
         * @return {@link ArrayList<Feature>}
         */
        public ArrayList<Feature> getFeatureList() {
            // Returns the field itself, so changes made by the caller show up in this response.
            return mFeatureList;
        }

        /**
         * Feature class
         */
        public static class Feature implements Serializable {
            private static final long serialVersionUID = 2875168306497699961L;
            private int mFeatureId;
            private int mThemeId;
            private String mExternalUrl;
            private String mFeatureImageUrl;
            private String mLargeFeatureImageUrl;
            private int mParentProductId;
            private int mOrder;
            private int mDisplayType;
            private boolean mIsVRContent;
            private String mLatestRedemptionDate;
            private ArrayList<SupportFlag> mSupportFlags;
            private String mNavigationLinkType;
            private String mNavigationLink;
            private ArrayList<FeatureText> mFeatureTexts;
            private String mSttUrl;
            private String mProductTitle;
            private String mFeatureSTTAlignment;

            /**
             * Most keys are read with get* calls, which throw JSONException when the key is
             * missing or has the wrong type. Only sttUrl and productTitle go through
             * Utility.parseJSONString.
             */
            public Feature(JSONObject jsonObject) throws JSONException {
                mFeatureId = jsonObject.getInt(FEATURE_ID_KEY);
                mThemeId = jsonObject.getInt(THEME_ID_KEY);
                mExternalUrl = jsonObject.getString(EXTERNAL_URL_KEY);
                mFeatureImageUrl = jsonObject.getString(FEATURE_IMAGE_URL_KEY);
                mLargeFeatureImageUrl = jsonObject.getString(LARGE_FEATURE_IMAGE_URL_KEY);
                mParentProductId = jsonObject.getInt("parentProductId");
                mOrder = jsonObject.getInt(ORDER_KEY);
                mDisplayType = jsonObject.getInt(DISPLAY_TYPE_KEY);
                mIsVRContent = jsonObject.getBoolean(IS_VR_CONTENT_KEY);
                mLatestRedemptionDate = jsonObject.getString(LATEST_REDEMPTION_DATE_KEY);
                mNavigationLinkType = jsonObject.getString(NAVIGATION_LINK_TYPE_KEY);
                mNavigationLink = jsonObject.getString(NAVIGATION_LINK_KEY);

                //support flags
                mSupportFlags = new ArrayList<>();
                // supportFlags and featureText must be present as arrays. An empty array gives an
                // empty list.
                JSONArray supportFlagsArray = jsonObject.getJSONArray(SUPPORT_FLAGS_KEY);
                for (int i = 0; i < supportFlagsArray.length(); i++) {
                    mSupportFlags.add(new SupportFlag(supportFlagsArray.getJSONObject(i)));
                }

                //feature texts
                mFeatureTexts = new ArrayList<>();
                JSONArray featureTextsArray = jsonObject.getJSONArray(FEATURE_TEXT_KEY);
                for (int i = 0; i < featureTextsArray.length(); i++) {
                    // optJSONObject returns null for an element that is not an object, and that
                    // null is passed straight to FeatureText.
                    mFeatureTexts.add(new FeatureText(featureTextsArray.optJSONObject(i)));
                }
                mSttUrl = Utility.parseJSONString(jsonObject, STT_URL_KEY);
                mProductTitle = Utility.parseJSONString(jsonObject, PRODUCT_TITLE_KEY);
                mFeatureSTTAlignment = jsonObject.getString(FEATURE_STT_ALIGNMENT_KEY);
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

        public static class FeatureText implements Serializable{
            private static final long serialVersionUID = 228569920377693545L;
            private String mLineNumber;
            private String mText;
            private String mLanguageCode;
            private String mHexCode;

            /**
             * mLineNumber is filled from the JSON key "name".
             */
            private static final String LINE_NUMBER_KEY = "name";
            private static final String TEXT_KEY = "text";
            private static final String LANGUAGE_CODE_KEY = "languageCode";
            private static final String HEX_CODE_KEY = "hexCode";

            public FeatureText(JSONObject jsonObject) throws JSONException {
                mLineNumber = Utility.parseJSONString(jsonObject, LINE_NUMBER_KEY);
                mText = Utility.parseJSONString(jsonObject, TEXT_KEY);
                mLanguageCode = Utility.parseJSONString(jsonObject, LANGUAGE_CODE_KEY);
                mHexCode = Utility.parseJSONString(jsonObject, HEX_CODE_KEY);
            }

            public String getLineNumber() {
                return mLineNumber;
            }

            public String getText() {
                return mText;
            }

            public String getLanguageCodeKey() {
                return mLanguageCode;
            }

            public String getHexCode() {
                return mHexCode;
            }
        }
    }
}
