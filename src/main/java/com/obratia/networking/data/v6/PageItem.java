/*
 * Parses a page description from JSON into a Serializable tree: scalar fields first, then lists of
 * images, colours, translations, other name/value pairs and mapped pages. Mapped pages are parsed
 * as PageItem instances again, so the constructor recurses and the tree is as deep as the JSON
 * nesting. Each list is created only when its key holds an array. A getter therefore returns null
 * for an absent key but an empty list for an empty array, and callers must check for null. Each
 * nested class reads its own fields from one array element.
 */
package com.obratia.networking.data.v6;

import com.obratia.networking.Utility;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageItem implements Serializable {

    private static final long serialVersionUID = -1326091379632031303L;
    private static final String ID_KEY = "id";
    private static final String NAME_KEY = "name";
    private static final String PAGE_DEFINITION_ID_KEY = "pageDefinitionId";
    private static final String PAGE_TRANSLATIONS_ARRAY_KEY = "pageTranslations";
    private static final String PAGE_IMAGES_ARRAY_KEY = "pageImages";
    private static final String PAGE_OTHER_ARRAY_KEY = "pageOther";
    private static final String PAGE_TEMPLATE_TYPE_KEY = "pageTemplateType";
    private static final String PAGE_COLOUR_ARRAY_KEY = "pageColour";
    private static final String MAPPED_PAGES_ARRAY_KEY = "mappedPages";
    private static final String UID_KEY = "uid";
    /**
     * This empty-string initializer is replaced in the constructor by whatever parseJSONString
     * returns.
     */
    private String mPageTemplateType = "";
    private int mId;
    private String mName;
    private int mPageDefinitionId;
    private ArrayList<PageImage> mPageImages;
    private ArrayList<PageColour> mPageColour;
    private ArrayList<PageTranslation> mPageTranslations;
    private ArrayList<PageOther> mPageOthers;
    private String mUid;
    private ArrayList<PageItem> mMappedPages;

    public PageItem(JSONObject jsonObject) throws JSONException {
        // optInt gives 0 for a missing or non-numeric id; the same applies to the page definition
        // id.
        mId = jsonObject.optInt(ID_KEY);
        mName = Utility.parseJSONString(jsonObject, NAME_KEY);
        mUid = Utility.parseJSONString(jsonObject, UID_KEY);
        mPageTemplateType = Utility.parseJSONString(jsonObject, PAGE_TEMPLATE_TYPE_KEY);
        mPageDefinitionId = jsonObject.optInt(PAGE_DEFINITION_ID_KEY);

        // All five arrays are looked up before any is parsed; optJSONArray returns null when a key
        // is missing or does not hold an array.
        JSONArray pageImagesArray = jsonObject.optJSONArray(PAGE_IMAGES_ARRAY_KEY);
        JSONArray pageColourArray = jsonObject.optJSONArray(PAGE_COLOUR_ARRAY_KEY);
        JSONArray pageTranslationsArray = jsonObject.optJSONArray(PAGE_TRANSLATIONS_ARRAY_KEY);
        JSONArray pageOtherArray = jsonObject.optJSONArray(PAGE_OTHER_ARRAY_KEY);
        JSONArray mappedPagesArray = jsonObject.optJSONArray(MAPPED_PAGES_ARRAY_KEY);

        // Page Images
        if (pageImagesArray != null) {
            mPageImages = new ArrayList<>();
            for (int i = 0; i < pageImagesArray.length(); i++) {
                // getJSONObject throws JSONException for a non-object element, which aborts this
                // page and any page that maps it.
                JSONObject object = pageImagesArray.getJSONObject(i);
                PageImage pageImage = new PageImage(object);
                mPageImages.add(pageImage);
            }
        }
        // Page colour
        if (pageColourArray != null) {
            mPageColour = new ArrayList<>();
            for (int i = 0; i < pageColourArray.length(); i++) {
                JSONObject object = pageColourArray.getJSONObject(i);
                mPageColour.add(new PageColour(object));
            }
        }
        // Page translations
        if (pageTranslationsArray != null) {
            mPageTranslations = new ArrayList<>();
            for (int i = 0; i < pageTranslationsArray.length(); i++) {
                JSONObject object = pageTranslationsArray.getJSONObject(i);
                mPageTranslations.add(new PageTranslation(object));
            }
        }
        // Page others
        if (pageOtherArray != null) {
            mPageOthers = new ArrayList<>();
            for (int i = 0; i < pageOtherArray.length(); i++) {
                // Unlike the other sections, page others use optJSONObject, which yields null for
                // a non-object element, and that null is handed to PageOther as it stands.
                JSONObject object = pageOtherArray.optJSONObject(i);
                mPageOthers.add(new PageOther(object));
            }
        }
        // Mapped pages
        if (mappedPagesArray != null) {
            mMappedPages = new ArrayList<>();
            for (int j = 0; j < mappedPagesArray.length(); j++) {
                JSONObject mappedPageObject = mappedPagesArray.getJSONObject(j);
                // Each mapped page is built the same way, including its own mapped pages, and a
                // failure at any depth propagates up as JSONException.
                mMappedPages.add(new PageItem(mappedPageObject));
            }
        }
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getUid() {
        return mUid;
    }

    public String getPageTemplateType() {
        return mPageTemplateType;
    }

    public int getPageDefinitionId() {
        return mPageDefinitionId;
    }

    /**
     * Null when the JSON had no pageImages array. The list returned is the stored one, so changes
     * by the caller show in this item; the same holds for the other list getters.
     */
    public ArrayList<PageImage> getPageImages() {
        return mPageImages;
    }

    public ArrayList<PageColour> getPageColour() {
        return mPageColour;
    }

    public ArrayList<PageTranslation> getPageTranslations() {
        return mPageTranslations;
    }

    public ArrayList<PageOther> getPageOthers() {
        return mPageOthers;
    }

    /**
     * Null when the JSON had no mappedPages array; otherwise each entry may carry mapped pages of
     * its own.
     */
    public ArrayList<PageItem> getMappedPages() {
        return mMappedPages;
    }

    public static class PageImage implements Serializable {

        private static final long serialVersionUID = -1000476861551596237L;
        private static final String NAME_KEY = "name";
        private static final String IMAGE_URL_KEY = "imageUrl";
        private String mName;
        private String mImageUrl;

        public PageImage(JSONObject jsonObject) {
            mImageUrl = Utility.parseJSONString(jsonObject, IMAGE_URL_KEY);
            mName = Utility.parseJSONString(jsonObject, NAME_KEY);
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * The hex code is kept as the raw string from JSON, with no parsing or checking.
     */
    public static class PageColour implements Serializable {

        private static final long serialVersionUID = -5850572550039937196L;
        private static final String NAME_KEY = "name";
        private static final String HEX_CODE_KEY = "hexCode";
        private static final String ID_KEY = "id";
        private int mId;
        private String mName;
        private String mHexCode;

        public PageColour(JSONObject jsonObject) {
            mId = jsonObject.optInt(ID_KEY);
            mName = Utility.parseJSONString(jsonObject, NAME_KEY);
            mHexCode = Utility.parseJSONString(jsonObject, HEX_CODE_KEY);
        }

        public int getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getHexCode() {
            return mHexCode;
        }
    }

    public static class PageTranslation implements Serializable {

        private static final long serialVersionUID = -7710705591183271252L;
        private static final String NAME_KEY = "name";
        private static final String TEXT_KEY = "text";
        private String mName;
        private String mText;

        public PageTranslation(JSONObject jsonObject) {
            mName = Utility.parseJSONString(jsonObject, NAME_KEY);
            mText = Utility.parseJSONString(jsonObject, TEXT_KEY);
        }

        public String getName() {
            return mName;
        }

        public String getText() {
            return mText;
        }
    }

    public static class PageOther implements Serializable {

        private static final long serialVersionUID = 2136058702578293444L;
        private static final String NAME_KEY = "name";
        /**
         * Despite its name, this key reads the "value" field, which feeds mValue.
         */
        private static final String TEXT_KEY = "value";
        private String mName;
        private String mValue;

        public PageOther(JSONObject jsonObject) {
            mName = Utility.parseJSONString(jsonObject, NAME_KEY);
            mValue = Utility.parseJSONString(jsonObject, TEXT_KEY);
        }

        public String getName() {
            return mName;
        }

        public String getValue() {
            return mValue;
        }
    }
}
