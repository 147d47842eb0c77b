/*
 * Builds a categories request for the v8 API and parses the reply into category items and
 * page-level text translations. The Builder checks that an API key and app language are set, then
 * calls the private constructor, which also turns on the inherited cache setting.
 * generateHttpRequestUrl picks one of three resource-string URL formats from whether a page and
 * support flags were given. Response.parseResponse walks the categories array, reading required id
 * and name plus optional nested arrays, and hands each set to a CategoryItem. It then reads the
 * optional page translations that getPageTextTranslations returns.
 */
package com.obratia.networking.requests.v8;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.CategoryColourItem;
import com.obratia.networking.data.CategoryImageItem;
import com.obratia.networking.data.CategoryItem;
import com.obratia.networking.data.CategoryTextTranslationItem;
import com.obratia.networking.data.PageTextTranslationItem;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class CategoriesRequestV8 extends ApiRequest {

    /**
     * Page name for the URL; null or empty selects the format that sends no page.
     */
    private String mPage;
    /**
     * Support flags already joined by Utility.formatStringListForRequestUrl; they only reach the
     * URL when a page is also set.
     */
    private String mSupportFlags;

    private boolean mIsImaxSupported;
    private boolean mIsDemo;

    /**
     * Private, so instances come only from Builder.createCategoriesRequest, which has already
     * rejected a null API key or language.
     */
    private CategoriesRequestV8(String apiKey, String appLang,
                                String page, String supportFlags,
                                boolean isImaxSupport, boolean isDemo) {
        super(apiKey, appLang);
        mPage = page;
        mSupportFlags = supportFlags;
        mIsImaxSupported = isImaxSupport;
        mIsDemo = isDemo;
        // Set for every categories request, so the cache setting inherited from ApiRequest is
        // always on for this type.
        setUseCache(true);
    }

    @Override
    public ApiRequest.ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String apiUrl) {
        StringBuilder categoriesUrl = new StringBuilder(BASE_V6_URL);
        if (mPage == null || mPage.isEmpty()) {
            categoriesUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_category_request_string)));
        } else {
            if (mSupportFlags == null || mSupportFlags.isEmpty())
                categoriesUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_category_request_string_page), mPage));
            else {
                // The argument order must match the placeholders in the support-flags resource
                // string; reordering either side sends values under the wrong parameters.
                categoriesUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_category_request_string_support_flags), mPage, mIsDemo, mIsImaxSupported, mSupportFlags));
            }
        }

        return categoriesUrl.toString();
    }

    @Override
    public int getRequestType() {
        // The request code is the enum ordinal, so it shifts if constants are reordered or
        // inserted before CATEGORIES_V8 in ServiceConstants.ApiRequestCode.
        return ServiceConstants.ApiRequestCode.CATEGORIES_V8.ordinal();
    }

    /**
     * Collects optional values in any order before createCategoriesRequest; unset booleans are
     * false and unset strings are null.
     */
    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;

        private String mPage;
        private String mSupportFlags;

        private boolean mIsImaxSupport;

        private boolean mIsDemo = false;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setPage(String page) {
            mPage = page;
            return this;
        }

        /**
         * A null or empty list leaves any earlier value in place rather than clearing it; a
         * non-empty list replaces it with the joined string.
         */
        public Builder setSupportFlags(ArrayList<String> supportFlags) {

            if (supportFlags != null && !supportFlags.isEmpty())
                mSupportFlags = Utility.formatStringListForRequestUrl(supportFlags);
            return this;
        }

        /**
         * Only the API key and app language are required; a missing page simply selects the
         * shortest URL format.
         */
        public CategoriesRequestV8 createCategoriesRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new CategoriesRequestV8(mApiKey, mAppLanguage, mPage, mSupportFlags, mIsImaxSupport, mIsDemo);
        }

        public Builder setImaxSupport(boolean supportImax) {
            mIsImaxSupport = supportImax;
            return this;
        }

        public Builder setDemo(boolean demo) {
            mIsDemo = demo;
            return this;
        }
    }

    /**
     * Holds the parsed result; both lists stay null until parseResponse runs.
     */
    public static class Response extends ApiResponse {
        private static final String CATEGORIES_ARRAY_KEY = "categories";
        private static final String ID_KEY = "id";
        private static final String NAME_KEY = "name";
        private static final String PLAYLIST_ID_KEY = "playlistId";
        private static final String CONSUMER_PLAYLIST_ID_KEY = "consumerPlaylistId";
        private static final String CUSTOM_LIST_ID_KEY = "customListId";
        private static final String CATEGORY_TEMPLATE_TYPE_KEY = "categoryTemplateType";
        private static final String FEATURE_TYPES_KEY = "featureTypes";
        private static final String CATEGORY_COLOURS_ARRAY_KEY = "categoryColours";
        private static final String HEX_CODE_KEY = "hexCode";
        private static final String CATEGORY_IMAGES_ARRAY_KEY = "categoryImages";
        private static final String IMAGE_URL_KEY = "imageUrl";
        private static final String CATEGORY_TEXT_TRANSLATIONS_ARRAY_KEY = "categoryTextTranslations";
        private static final String TEXT_KEY = "text";
        private static final String CATEGORY_OTHERS_KEY = "categoryOthers";
        private static final String VALUE_KEY = "value";
        private static final String PAGE_TEXT_TRANSLATIONS_ARRAY_KEY = "pageTextTranslations";

        private ArrayList<CategoryItem> mCategories;
        /**
         * Left null when the reply has no pageTextTranslations array; an empty array gives an
         * empty list instead.
         */
        private ArrayList<PageTextTranslationItem> mPageTextTranslations;
        /**
         * These per-category fields are assigned only when that category has the matching array. A
         * category without the array gets null here.
         */
        private ArrayList<String> mFeatureTypes;
        private ArrayList<CategoryColourItem> mCategoryColours;
        private ArrayList<CategoryImageItem> mCategoryImages;
        private ArrayList<CategoryTextTranslationItem> mCategoryTextTranslations;

        /**
         * Maps each categoryOthers entry's name to its value for the category being parsed.
         */
        private HashMap<String, String> mCategoryOthers;

        @Override
        protected void parseResponse(final JSONObject data) throws JSONException {

            JSONArray categoryArr = data.getJSONArray(CATEGORIES_ARRAY_KEY);
            mCategories = new ArrayList<>();
            for (int i = 0; i < categoryArr.length(); i++) {
                JSONObject category = categoryArr.getJSONObject(i);
                // Reset before each category because the fields are shared across loop passes and
                // their references go straight into CategoryItem. Without this, a category with no
                // categoryColours would reuse the list built for the one before it.
                mFeatureTypes = null;
                mCategoryColours = null;
                mCategoryImages = null;
                mCategoryTextTranslations = null;
                mCategoryOthers = null;
                int id = category.getInt(ID_KEY);
                String name = category.getString(NAME_KEY);
                String playlistId = Utility.parseJSONString(category, PLAYLIST_ID_KEY);
                String consumerPlaylistId = Utility.parseJSONString(category, CONSUMER_PLAYLIST_ID_KEY);
                String customListId = Utility.parseJSONString(category, CUSTOM_LIST_ID_KEY);
                String templateType = Utility.parseJSONString(category, CATEGORY_TEMPLATE_TYPE_KEY);
                JSONArray featureTypesArr = category.optJSONArray(FEATURE_TYPES_KEY);
                if (featureTypesArr != null) {
                    mFeatureTypes = new ArrayList<>();
                    // Each entry is stored through optString, so non-string values are kept in
                    // their string form rather than rejected.
                    for (int feature = 0; feature < featureTypesArr.length(); feature++)
                        mFeatureTypes.add(featureTypesArr.optString(feature));
                }

                JSONArray categoryColoursArray = category.optJSONArray(CATEGORY_COLOURS_ARRAY_KEY);
                if (categoryColoursArray != null) {
                    mCategoryColours = new ArrayList<>();
                    for (int colours = 0; colours < categoryColoursArray.length(); colours++) {
                        // getJSONObject throws if an entry is not an object, which ends the parse
                        // for all remaining categories.
                        JSONObject categoryColourObject = categoryColoursArray.getJSONObject(colours);
                        String hexCode = Utility.parseJSONString(categoryColourObject, HEX_CODE_KEY);
                        String name1 = Utility.parseJSONString(categoryColourObject, NAME_KEY);

                        // Colour entries whose hexCode parses to null are skipped; the name may
                        // still be null in an added item.
                        if (hexCode != null) {

                            CategoryColourItem categoryColour = new CategoryColourItem(hexCode, name1);

                            mCategoryColours.add(categoryColour);

                        }
                    }
                }

                JSONArray categoryImagesArray = category.optJSONArray(CATEGORY_IMAGES_ARRAY_KEY);
                if (categoryImagesArray != null) {
                    mCategoryImages = new ArrayList<>();
                    for (int images = 0; images < categoryImagesArray.length(); images++) {
                        JSONObject categoryImage = categoryImagesArray.getJSONObject(images);
                        String imageUrl = Utility.parseJSONString(categoryImage, IMAGE_URL_KEY);
                        String name1 = Utility.parseJSONString(categoryImage, NAME_KEY);

                        // Image entries are kept only when imageUrl is non-null, mirroring the
                        // colour rule above.
                        if (imageUrl != null) {

                            CategoryImageItem categoryImageItem = new CategoryImageItem(imageUrl, name1);
                            mCategoryImages.add(categoryImageItem);

                        }
                    }
                }

                JSONArray categoryTextTranslationsArray = category.optJSONArray(CATEGORY_TEXT_TRANSLATIONS_ARRAY_KEY);
                if (categoryTextTranslationsArray != null) {

                    mCategoryTextTranslations = new ArrayList<>();
                    for (int translations = 0; translations < categoryTextTranslationsArray.length(); translations++) {

                        JSONObject categoryTextTranslation = categoryTextTranslationsArray.getJSONObject(translations);

                        String name1 = Utility.parseJSONString(categoryTextTranslation, NAME_KEY);
                        String text = Utility.parseJSONString(categoryTextTranslation, TEXT_KEY);
                        // Translations need a name to be kept; the text may be null.
                        if (name1 != null) {
                            CategoryTextTranslationItem categoryTextTranslationItem = new CategoryTextTranslationItem(name1, text);
                            mCategoryTextTranslations.add(categoryTextTranslationItem);
                        }
                    }

                }

                JSONArray categoryOthersArray = category.optJSONArray(CATEGORY_OTHERS_KEY);

                if (categoryOthersArray != null) {
                    mCategoryOthers = new HashMap<>();
                    for (int others = 0; others < categoryOthersArray.length(); others++) {
                        JSONObject categoryOther = categoryOthersArray.getJSONObject(others);
                        String name1 = Utility.parseJSONString(categoryOther, NAME_KEY);
                        String value = Utility.parseJSONString(categoryOther, VALUE_KEY);

                        // Later entries with the same name overwrite earlier ones. For example,
                        // two entries named "a" with values "1" then "2" leave "2". A null name is
                        // stored under HashMap's null key.
                        mCategoryOthers.put(name1, value);

                    }
                }

                CategoryItem categoryItem = new CategoryItem(id, name, playlistId, consumerPlaylistId, customListId, templateType, mFeatureTypes, mCategoryColours, mCategoryImages, mCategoryTextTranslations, mCategoryOthers);
                mCategories.add(categoryItem);

            }

            // Optional at the top level; when present, entries without a name are dropped as for
            // category translations.
            JSONArray pageTextTranslationsArray = data.optJSONArray(PAGE_TEXT_TRANSLATIONS_ARRAY_KEY);
            if (pageTextTranslationsArray != null) {
                mPageTextTranslations = new ArrayList<>();
                for (int translations = 0; translations < pageTextTranslationsArray.length(); translations++) {
                    JSONObject pageTextTranslationObject = pageTextTranslationsArray.getJSONObject(translations);
                    String name = Utility.parseJSONString(pageTextTranslationObject, NAME_KEY);
                    String text = Utility.parseJSONString(pageTextTranslationObject, TEXT_KEY);

                    if (name != null) {
                        PageTextTranslationItem pageTextTranslationItem = new PageTextTranslationItem(name, text);
                        mPageTextTranslations.add(pageTextTranslationItem);
                    }
                }
            }

        }

        public ArrayList<CategoryItem> getCategories() {
            return mCategories;
        }

        public ArrayList<PageTextTranslationItem> getPageTextTranslations() {
            return mPageTextTranslations;
        }
    }
}
