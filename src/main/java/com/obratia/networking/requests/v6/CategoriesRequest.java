/*
 * Requests the category list, optionally for one page, filtered by a kid-friendly flag and a
 * comma-joined list of support flags. The Builder is the only way to get an instance: it checks
 * the API key and language, joins the flags, and passes everything to the private constructor.
 * generateHttpRequestUrl picks one of three URL patterns from the page and flags. The Response
 * turns each category into a CategoryItem with its feature types, colours, images and text
 * translations. It also reads an optional list of page-level text translations.
 */
package com.obratia.networking.requests.v6;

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

/**
 * {@link ApiRequest} for the {@link ServiceConstants.ApiRequestCode#CATEGORIES_V6}
 */
public class CategoriesRequest extends ApiRequest {
    private String mPage;
    private boolean mKids;
    private String mSupportFlags;

    /**
     * Private, so the Builder's null checks on the API key and language always run before a
     * request exists.
     */
    private CategoriesRequest(String apiKey, String appLang, String page, boolean kids, String supportFlags) {
        super(apiKey, appLang);
        mPage = page;
        mKids = kids;
        mSupportFlags = supportFlags;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {

        StringBuilder sb = new StringBuilder();
        sb.append(BASE_V6_URL);

        // There are three cases. Page and flags both non-empty use the support-flags pattern
        // (page, kids, flags). A page with no flags uses the page pattern (page, kids). No page
        // uses the plain pattern with kids alone, so any flags are left out. For example, page
        // "home", kids true and flags "a,b" take the first branch with those three arguments.
        if (mPage != null && !mPage.isEmpty()) {
            if(mSupportFlags != null && !mSupportFlags.isEmpty()){
                sb.append(String.format(Locale.ENGLISH,
                        APPLICATION_CONTEXT.getString(R.string.v6_category_request_string_support_flags),
                        mPage,
                        mKids,
                        mSupportFlags));
            }else{
                sb.append(String.format(Locale.ENGLISH,
                        APPLICATION_CONTEXT.getString(R.string.v6_category_request_string_page),
                        mPage,
                        mKids));
            }
        } else {
            sb.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v6_category_request_string),
                    mKids));
        }
        return sb.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CATEGORIES_V6.ordinal();
    }

    public static class Response extends ApiResponse {
        private static final String CATEGORIES_ARRAY_KEY = "categories";
        private static final String ID_KEY = "id";
        private static final String NAME_KEY = "name";
        private static final String PLAYLIST_ID_KEY = "playlistId";
        private static final String CUSTOM_LIST_ID_KEY = "customListId";
        private static final String CATEGORY_TEMPLATE_TYPE_KEY = "categoryTemplateType";
        private static final String FEATURE_TYPES_KEY = "featureTypes";
        private static final String CATEGORY_COLOURS_ARRAY_KEY = "categoryColours";
        private static final String HEX_CODE_KEY = "hexCode";
        private static final String CATEGORY_IMAGES_ARRAY_KEY = "categoryImages";
        private static final String IMAGE_URL_KEY = "imageUrl";
        private static final String CATEGORY_TEXT_TRANSLATIONS_ARRAY_KEY = "categoryTextTranslations";
        private static final String TEXT_KEY = "text";
        private static final String PAGE_TEXT_TRANSLATIONS_ARRAY_KEY = "pageTextTranslations";
        private static final String CONSUMER_PLAYLIST_ID_KEY = "consumerPlaylistId";
        public static final String CONSUMER_OWNED_PRODUCTS_NAME = "Consumer Owned Products";
        private ArrayList<CategoryItem> mCategories;
        private ArrayList<PageTextTranslationItem> mPageTextTranslations;
        private ArrayList<String> mFeatureTypes;
        private ArrayList<CategoryColourItem> mCategoryColours;
        private ArrayList<CategoryImageItem> mCategoryImages;
        private ArrayList<CategoryTextTranslationItem> mCategoryTextTranslations;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // getJSONArray throws JSONException when "categories" is missing or is not an array,
            // so the whole parse fails instead of giving an empty list.
            JSONArray categoriesJsonArray = responseJson.getJSONArray(CATEGORIES_ARRAY_KEY);
            if (categoriesJsonArray != null) {
                mCategories = new ArrayList<>();
                for (int i = 0; i < categoriesJsonArray.length(); i++) {
                    JSONObject currentCategoryObject = categoriesJsonArray.getJSONObject(i);
                    // id and name are required: getInt and getString throw when they are missing.
                    // The other string fields go through Utility.parseJSONString.
                    int id = currentCategoryObject.getInt(ID_KEY);
                    String name = currentCategoryObject.getString(NAME_KEY);
                    String playlistId = Utility.parseJSONString(currentCategoryObject, PLAYLIST_ID_KEY);
                    String consumerPlaylistId = Utility.parseJSONString(currentCategoryObject, CONSUMER_PLAYLIST_ID_KEY);
                    String customListId = Utility.parseJSONString(currentCategoryObject, CUSTOM_LIST_ID_KEY);
                    String categoryTemplateType = Utility.parseJSONString(currentCategoryObject, CATEGORY_TEMPLATE_TYPE_KEY);

                    // mFeatureTypes, mCategoryColours, mCategoryImages and
                    // mCategoryTextTranslations are response fields, not locals. Each is cleared
                    // for every category and replaced only when its array is present, so a
                    // category without one of these arrays gets null for it.
                    mFeatureTypes = null;
                    mCategoryColours = null;
                    mCategoryImages = null;
                    mCategoryTextTranslations = null;
                    // Each feature type entry is kept in its string form. optString gives an empty
                    // string for an entry it can't read, so the list length matches the JSON
                    // array.
                    JSONArray featureTypesJsonArray = currentCategoryObject.optJSONArray(FEATURE_TYPES_KEY);
                    if (featureTypesJsonArray != null) {
                        mFeatureTypes = new ArrayList<>();
                        for (int j = 0; j < featureTypesJsonArray.length(); j++) {
                            mFeatureTypes.add(featureTypesJsonArray.optString(j));
                        }
                    }
                    // Colours are kept only when hexCode parses to non-null, and the name may be
                    // null. From two entries where only the second has a hexCode, the list gets
                    // one item. getJSONObject throws if an entry is not an object.
                    JSONArray categoryColoursJsonArray = currentCategoryObject.optJSONArray(CATEGORY_COLOURS_ARRAY_KEY);
                    if (categoryColoursJsonArray != null) {
                        mCategoryColours = new ArrayList<>();
                        for (int j = 0; j < categoryColoursJsonArray.length(); j++) {
                            JSONObject currentCategoryColourObject = categoryColoursJsonArray.getJSONObject(j);
                            String hexCode = Utility.parseJSONString(currentCategoryColourObject, HEX_CODE_KEY);
                            String colourName = Utility.parseJSONString(currentCategoryColourObject, NAME_KEY);
                            if (hexCode != null) {
                                CategoryColourItem categoryColour = new CategoryColourItem(hexCode, colourName);
                                mCategoryColours.add(categoryColour);
                            }
                        }
                    }
                    // Uses the same rule as colours: an image entry is kept only when its imageUrl
                    // is non-null, and the name may be null.
                    JSONArray categoryImagesJsonArray = currentCategoryObject.optJSONArray(CATEGORY_IMAGES_ARRAY_KEY);
                    if (categoryImagesJsonArray != null) {
                        mCategoryImages = new ArrayList<>();
                        for (int j = 0; j < categoryImagesJsonArray.length(); j++) {
                            JSONObject currentCategoryImageObject = categoryImagesJsonArray.getJSONObject(j);
                            String imageUrl = Utility.parseJSONString(currentCategoryImageObject, IMAGE_URL_KEY);
                            String imageName = Utility.parseJSONString(currentCategoryImageObject, NAME_KEY);
                            if (imageUrl != null) {
                                CategoryImageItem currentCategoryImage = new CategoryImageItem(imageUrl, imageName);
                                mCategoryImages.add(currentCategoryImage);
                            }
                        }
                    }
                    // A translation entry is kept only when its name is non-null, and its text may
                    // be null.
                    JSONArray categoryTextTranslationsJsonArray = currentCategoryObject.optJSONArray(CATEGORY_TEXT_TRANSLATIONS_ARRAY_KEY);
                    if (categoryTextTranslationsJsonArray != null) {
                        mCategoryTextTranslations = new ArrayList<>();
                        for (int j = 0; j < categoryTextTranslationsJsonArray.length(); j++) {
                            JSONObject currentCategoryTextTranslationObject = categoryTextTranslationsJsonArray.getJSONObject(j);
                            String currentCategoryTextTranslationName = Utility.parseJSONString(currentCategoryTextTranslationObject, NAME_KEY);
                            String currentCategoryTextTranslationText = Utility.parseJSONString(currentCategoryTextTranslationObject, TEXT_KEY);
                            if (currentCategoryTextTranslationName != null) {
                                CategoryTextTranslationItem categoryTextTranslation = new CategoryTextTranslationItem(currentCategoryTextTranslationName, currentCategoryTextTranslationText);
                                mCategoryTextTranslations.add(categoryTextTranslation);
                            }
                        }
                    }
                    // The last argument is a new, empty HashMap for each category, so no two
                    // categories share that map.
                    CategoryItem category = new CategoryItem(id, name, playlistId, consumerPlaylistId, customListId, categoryTemplateType, mFeatureTypes, mCategoryColours, mCategoryImages, mCategoryTextTranslations, new HashMap<>());
                    mCategories.add(category);
                }
            }
            // Page translations are optional. When the array is absent, the field is never
            // assigned and getPageTextTranslations returns null, not an empty list.
            JSONArray pageTextTranslationsJsonArray = responseJson.optJSONArray(PAGE_TEXT_TRANSLATIONS_ARRAY_KEY);
            if (pageTextTranslationsJsonArray != null) {
                mPageTextTranslations = new ArrayList<>();
                for (int i = 0; i < pageTextTranslationsJsonArray.length(); i++) {
                    JSONObject currentPageTextTranslationObject = pageTextTranslationsJsonArray.getJSONObject(i);
                    String currentPageTextTranslationName = Utility.parseJSONString(currentPageTextTranslationObject, NAME_KEY);
                    String currentPageTextTranslationText = Utility.parseJSONString(currentPageTextTranslationObject, TEXT_KEY);
                    if (currentPageTextTranslationName != null) {
                        PageTextTranslationItem pageTextTranslation = new PageTextTranslationItem(currentPageTextTranslationName, currentPageTextTranslationText);
                        mPageTextTranslations.add(pageTextTranslation);
                    }
                }
            }
        }

        /**
         * Returns null before parseResponse has run. After a successful parse it returns a list,
         * which may be empty.
         */
        public ArrayList<CategoryItem> getCategories() {
            return mCategories;
        }

        public ArrayList<PageTextTranslationItem> getPageTextTranslations() {
            return mPageTextTranslations;
        }
    }

    /**
     * Collects the request values in any order. Only the API key and language are checked when
     * createCategoriesRequest runs.
     */
    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mPage;
        private boolean mKidFriendly;
        private String mSupportFlags;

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
         * Defaults to false when never set.
         */
        public Builder setKidFriendly(boolean value) {
            mKidFriendly = value;
            return this;
        }

        /**
         * Joins the flags with commas and no spaces, so ["a","b","c"] becomes "a,b,c". A null or
         * empty list leaves the previously set value unchanged, rather than clearing it.
         */
        public Builder setSupportFlags(ArrayList<String> flags) {
            if (flags != null && !flags.isEmpty()) {
                StringBuilder flagsBuilder = new StringBuilder();
                for (int i = 0; i < flags.size(); i++) {
                    String flag = flags.get(i);
                    flagsBuilder.append(flag);
                    if (i < (flags.size() - 1)) {
                        flagsBuilder.append(",");
                    }
                }
                mSupportFlags = flagsBuilder.toString();
            }
            return this;
        }

        /**
         * Page and support flags may stay null. In that case generateHttpRequestUrl falls back to
         * the pattern without them.
         */
        public CategoriesRequest createCategoriesRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            return new CategoriesRequest(mApiKey, mAppLanguage, mPage, mKidFriendly, mSupportFlags);
        }
    }
}
