/*
 * Builds the URL for the v7 category list request and parses the category list that comes back.
 * Callers set values on Builder, which checks that the API key and app language are present before
 * it calls the private constructor. The page and the comma-joined support flags pick one of three
 * URL templates in generateHttpRequestUrl. getResponse supplies the Response that parseResponse
 * fills with CategoryItem objects and optional page-level text translations, which the getters
 * then return.
 */
package com.obratia.networking.requests.v7;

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
 * {@link ApiRequest} for requesting the v7 list of categories.
 */

public class CategoriesRequestV7 extends ApiRequest {

    /**
     * Builder helper class
     */
    public static class Builder {
        /**
         * Mandatory: createCategoriesRequest throws ApiRequestException while this or mAppLanguage
         * is still null.
         */
        private String mApiKey = null;
        private String mAppLanguage = null;
        //Optional
        private String mPage = null;
        /**
         * Holds the flags already joined into one comma-separated string, not the list passed to
         * setSupportFlags.
         */
        private String mSupportFlags = null;

        public Builder() {
        }

        /* Set the api key
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        /* Set the Language to be used by the API.
         */
        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /* Set the category page
         */
        public Builder setPage(String page) {
            mPage = page;
            return this;
        }

        /* Sets the Supported Flags to filter categories by
         */
        public Builder setSupportFlags(ArrayList<String> supportFlags) {
            // A null or empty list returns without touching mSupportFlags, so it cannot clear a
            // value set by an earlier call.
            if (supportFlags != null && !supportFlags.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (int index = 0; index < supportFlags.size(); index++) {
                    builder.append(supportFlags.get(index));
                    // Adds a comma after every element except the last, so ["a", "b", "c"] becomes
                    // "a,b,c" with no trailing separator.
                    if (index < supportFlags.size() - 1)
                        builder.append(",");
                }
                // Each non-empty call replaces the whole string rather than appending to it.
                mSupportFlags = builder.toString();
            }
            return this;
        }

        /* Creates the {@link CategoriesRequestV7} instance
         * @throws ApiRequestException when the mandatory Api Key or App Language is not set
         */
        public CategoriesRequestV7 createCategoriesRequest() throws ApiRequestException {
            // The API key is checked before the language, so when both are missing the exception
            // names only the API key.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            // The page and support flags may still be null here; generateHttpRequestUrl handles
            // null and empty values for both.
            return new CategoriesRequestV7(mApiKey, mAppLanguage, mPage, mSupportFlags);
        }
    }

    /**
     * Null or empty means the URL template without a page is used.
     */
    private String mPage;
    /**
     * Used only when mPage is also non-empty; on its own it has no effect on the URL.
     */
    private String mSupportFlags;

    /**
     * private constructor used by the Builder.
     * @param apiKey    The api key for the request
     * @param appLanguage   The language to be used by the API.
     * @param page  The category page
     * @param supportFlags  The device's supported flags, comma separated.
     */
    private CategoriesRequestV7(String apiKey, String appLanguage, String page, String supportFlags) {
        // The API key and language go to ApiRequest; only the page and flags are kept in this
        // class.
        super(apiKey, appLanguage);
        mPage = page;
        mSupportFlags = supportFlags;
    }

    @Override
    public ApiResponse getResponse() {
        // Returns a new, empty Response each time; it holds data only after parseResponse has run
        // on it.
        return new CategoriesRequestV7.Response();
    }

    @Override
    public int getRequestType() {
        // The request type is the enum constant's ordinal, so reordering the ApiRequestCode
        // constants changes this number.
        return ServiceConstants.ApiRequestCode.CATEGORIES_V7.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String requestId) {
        // Each template from the resources is appended to the shared base URL.
        StringBuilder urlBuilder = new StringBuilder(BASE_V6_URL);
        // Page "2" with flags "a,b" uses the support-flags template with both values; page "2"
        // with no flags uses the page template; an empty page uses the plain template even when
        // flags are set.
        if (mPage != null && !mPage.isEmpty()) {
            if (mSupportFlags != null && !mSupportFlags.isEmpty()) {
                // The two values are passed in this order, page first and then flags, so the
                // resource template must take its placeholders in that order.
                urlBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_category_request_string_support_flags), mPage, mSupportFlags));
            } else {
                urlBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_category_request_string_page), mPage));
            }
        } else {
            // String.format is called with no arguments, so this template must have no
            // placeholders.
            urlBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_category_request_string)));
        }
        return urlBuilder.toString();
    }

    /**
     * {@link ApiResponse} instance for the {@link CategoriesRequestV7}.
     */
    public static class Response extends ApiResponse {

        //JSON Fields for List Response
        private static final String CATEGORIES_ARRAY_KEY = "categories";
        /**
         * The same name key is read from categories, colours, images, text translations,
         * category-others entries and page text translations.
         */
        private static final String ID_KEY = "id";
        private static final String NAME_KEY = "name";
        private static final String PLAYLIST_ID_KEY = "playlistId";
        private static final String CONSUMER_PLAYLIST_ID_KEY = "consumerPlaylistId";
        private static final String CUSTOM_LIST_ID_KEY = "customListId";
        private static final String CATEGORY_TEMPLATE_TYPE_KEY = "categoryTemplateType";
        private static final String CATEGORY_COLOURS_ARRAY_KEY = "categoryColours";
        private static final String HEX_CODE_KEY = "hexCode";
        private static final String CATEGORY_IMAGES_ARRAY_KEY = "categoryImages";
        private static final String IMAGE_URL_KEY = "imageUrl";
        private static final String CATEGORY_TEXT_TRANSLATIONS_ARRAY_KEY = "categoryTextTranslations";
        private static final String TEXT_KEY = "text";
        private static final String CATEGORY_OTHERS_KEY = "categoryOthers";
        private static final String VALUE_KEY = "value";
        private static final String PAGE_TEXT_TRANSLATIONS_ARRAY_KEY = "pageTextTranslations";
        private static final String FEATURE_TYPES_KEY = "featureTypes";

        // List Variables
        private ArrayList<String> mFeatureTypes;
        /**
         * Stays null on a fresh Response if the top-level categories array is missing, because
         * getJSONArray throws before the list is created.
         */
        private ArrayList<CategoryItem> mCategories;
        private ArrayList<CategoryColourItem> mCategoryColours;
        private ArrayList<CategoryImageItem> mCategoryImages;
        private ArrayList<CategoryTextTranslationItem> mCategoryTextTranslations;
        /**
         * Maps each categoryOthers entry's name to its value.
         */
        private HashMap<String, String> mCategoryOthers;
        private ArrayList<PageTextTranslationItem> mPageTextTranslations;

        /**
         * Parses the JSON response from the server.
         *
         * @param response JSON response from the server.
         * @throws JSONException if the JSON is malformed.
         */
        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // A missing categories array throws JSONException and fails the whole parse; every
            // other array is read with optJSONArray and may be absent.
            JSONArray categories = response.getJSONArray(CATEGORIES_ARRAY_KEY);
            mCategories = new ArrayList<>();

            // Categories are added in the order the server sends them.
            for (int index = 0; index < categories.length(); index++) {
                JSONObject currentObject = categories.getJSONObject(index);
                //Mandatory fields
                int id = currentObject.getInt(ID_KEY);
                // The id and name are read with getInt and getString, so a category missing either
                // throws and stops parsing the rest.
                String name = currentObject.getString(NAME_KEY);

                // These four identifiers go through Utility.parseJSONString instead of getString,
                // so a category can still be built when they are absent.
                String playlistId = Utility.parseJSONString(currentObject, PLAYLIST_ID_KEY);
                String consumerPlaylistId = Utility.parseJSONString(currentObject, CONSUMER_PLAYLIST_ID_KEY);
                String customListId = Utility.parseJSONString(currentObject, CUSTOM_LIST_ID_KEY);
                String categoryTemplateType = Utility.parseJSONString(currentObject, CATEGORY_TEMPLATE_TYPE_KEY);

                // After the loop, these fields still hold the last category's collections.
                mFeatureTypes = null;
                mCategoryColours = null;
                mCategoryImages = null;
                mCategoryTextTranslations = null;
                mCategoryOthers = null;

                //Parses the featureTypes array
                JSONArray featureTypesArray = currentObject.optJSONArray(FEATURE_TYPES_KEY);
                if (featureTypesArray != null) {
                    // These lists are fields reused across loop iterations; they are cleared above,
                    // so a category without this array is handed null.
                    mFeatureTypes = new ArrayList<>();
                    for (int j = 0; j < featureTypesArray.length(); j++) {
                        mFeatureTypes.add(featureTypesArray.optString(j));
                    }
                }


                //Parses the categoryColours array
                JSONArray categoryColoursArray = currentObject.optJSONArray(CATEGORY_COLOURS_ARRAY_KEY);
                // Colours without a hex code are skipped; a missing colour name is kept as
                // whatever parseJSONString returns.
                if (categoryColoursArray != null) {
                    mCategoryColours = new ArrayList<>();
                    for (int i = 0; i < categoryColoursArray.length(); i++) {
                        JSONObject categoryColour = categoryColoursArray.getJSONObject(i);
                        //Mandatory fields
                        String hexCode = Utility.parseJSONString(categoryColour, HEX_CODE_KEY);
                        String colourName = Utility.parseJSONString(categoryColour, NAME_KEY);
                        // Dropping entries here means a category's colour list can be empty even
                        // though the array was present.
                        if (hexCode != null) {
                            CategoryColourItem catColourItem = new CategoryColourItem(hexCode, colourName);
                            mCategoryColours.add(catColourItem);
                        }
                    }
                }

                //Parses the categoryImages array
                JSONArray categoryImagesArray = currentObject.optJSONArray(CATEGORY_IMAGES_ARRAY_KEY);
                if (categoryImagesArray != null) {
                    mCategoryImages = new ArrayList<>();
                    for (int i = 0; i < categoryImagesArray.length(); i++) {
                        // getJSONObject throws if any element of the array is not an object, so
                        // one malformed image entry fails the whole response.
                        JSONObject categoryImage = categoryImagesArray.getJSONObject(i);
                        //Mandatory fields
                        String imageUrl = Utility.parseJSONString(categoryImage, IMAGE_URL_KEY);
                        String imageName = Utility.parseJSONString(categoryImage, NAME_KEY);
                        // Only the image URL decides whether an entry is kept; the name may be
                        // null.
                        if (imageUrl != null) {
                            CategoryImageItem catColourItem = new CategoryImageItem(imageUrl, imageName);
                            mCategoryImages.add(catColourItem);
                        }
                    }
                }

                //Parses the categoryTextTranslations array
                JSONArray categoryTextTranslationsArray = currentObject.optJSONArray(CATEGORY_TEXT_TRANSLATIONS_ARRAY_KEY);
                if (categoryTextTranslationsArray != null) {
                    mCategoryTextTranslations = new ArrayList<>();
                    for (int i = 0; i < categoryTextTranslationsArray.length(); i++) {
                        JSONObject categoryTextTranslation = categoryTextTranslationsArray.getJSONObject(i);
                        //Mandatory fields
                        String translationName = Utility.parseJSONString(categoryTextTranslation, NAME_KEY);
                        String translationText = Utility.parseJSONString(categoryTextTranslation, TEXT_KEY);
                        // Translations are keyed by name, so an entry with no name is dropped
                        // whatever its text.
                        if (translationName != null) {
                            CategoryTextTranslationItem catTextTItem = new CategoryTextTranslationItem(translationName, translationText);
                            mCategoryTextTranslations.add(catTextTItem);
                        }
                    }
                }

                //Parses the categoryOthers array
                JSONArray categoryOthersArray = currentObject.optJSONArray(CATEGORY_OTHERS_KEY);
                // The map is created even for an empty array, so an empty array gives an empty map
                // while a missing key gives null.
                if (categoryOthersArray != null) {
                    mCategoryOthers = new HashMap<>();
                    for (int i = 0; i < categoryOthersArray.length(); i++) {
                        JSONObject categoryOthers = categoryOthersArray.getJSONObject(i);
                        // The entry's name becomes the map key and its value becomes the map
                        // value.
                        String value = Utility.parseJSONString(categoryOthers, NAME_KEY);
                        String key = Utility.parseJSONString(categoryOthers, VALUE_KEY);

                        // With HashMap.put, a repeated name keeps only the value of the later
                        // entry.
                        mCategoryOthers.put(value, key);
                    }
                }
                // The category receives the list and map objects themselves, built for this
                // category alone.
                CategoryItem categoryItem = new CategoryItem(id, name, playlistId, consumerPlaylistId, customListId, categoryTemplateType, mFeatureTypes, mCategoryColours, mCategoryImages, mCategoryTextTranslations, mCategoryOthers);
                // A category is added only after all its nested arrays have parsed, so any
                // exception leaves mCategories holding only the earlier categories.
                mCategories.add(categoryItem);
            }

            //Parses the pageTextTranslations array
            JSONArray pageTextTranslationsArray = response.optJSONArray(PAGE_TEXT_TRANSLATIONS_ARRAY_KEY);
            // This array sits at the top level of the response, beside categories, not inside each
            // category.
            if (pageTextTranslationsArray != null) {
                mPageTextTranslations = new ArrayList<>();
                for (int i = 0; i < pageTextTranslationsArray.length(); i++) {
                    JSONObject categoryPageTextTranslation = pageTextTranslationsArray.getJSONObject(i);
                    //Mandatory fields
                    String translationName = Utility.parseJSONString(categoryPageTextTranslation, NAME_KEY);
                    String translationText = Utility.parseJSONString(categoryPageTextTranslation, TEXT_KEY);
                    // As with category translations, entries without a name are skipped.
                    if (translationName != null) {
                        PageTextTranslationItem pageTextTranslationItem = new PageTextTranslationItem(translationName, translationText);
                        mPageTextTranslations.add(pageTextTranslationItem);
                    }
                }
            }
        }


        //Getters

        /**
         * Get the List of Categories
         *
         * @return List of {@link CategoryItem} or {@code null} if non-existent.
         */
        public ArrayList<CategoryItem> getCategories() {
            // Returns the internal list itself, so changes a caller makes to it show up in this
            // Response.
            return mCategories;
        }

        /**
         * Get the List of PageTextTranslations
         *
         * @return List of {@link PageTextTranslationItem} or {@code null} if non-existent.
         */
        public ArrayList<PageTextTranslationItem> getPageTextTranslations() {
            // Null when the response had no pageTextTranslations array; an empty array gives an
            // empty list.
            return mPageTextTranslations;
        }
    }
}
