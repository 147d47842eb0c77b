/*
 * Base type for one section of a page, built from a server CategoryItem. initialize copies the
 * category's name and id, and its translations, images, colours and "other" values, into lookup
 * maps that subclasses read through getTranslation, getImage, getColor and getOther. Those maps
 * stay null until initialize runs, so it must run before any lookup. Subclasses supply
 * hasContentForPage and requestData, which reports back through a ContentResponse callback.
 * postProcess, parsePageItem and requestExtraPageItems are default hooks that subclasses may
 * override. The nested enums map server template strings to CategoryTemplateType and name the
 * kinds of page section.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.CountDownTarget;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.Utility;
import com.obratia.networking.data.CategoryColourItem;
import com.obratia.networking.data.CategoryImageItem;
import com.obratia.networking.data.CategoryItem;
import com.obratia.networking.data.CategoryTextTranslationItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class PageItem implements Serializable {
    private static final long serialVersionUID = -560751738287647431L;

    /**
     * These keys are final fields with literal initializers, so they count as compile-time
     * constants, and subclasses can use them as switch case labels.
     */
    protected final String TITLE_KEY = "title";
    protected final String DESCRIPTION_KEY = "description";
    protected final String BACKGROUND_KEY = "background";
    protected final String LINK_OTHER_KEY = "link";
    protected final String LINK_TYPE_OTHER_KEY = "link-type";
    protected final String NO_CREDITS_TITLE_TEXT_KEY = "title-no-credits";
    protected final String PARTNER_LOGO_IMAGE_KEY = "partner-logo";
    protected final String PARTNER_TITLE_TEXT_KEY = "partner-title";
    protected final String PARTNER_DESCRIPTION_TEXT_KEY = "partner-description";
    protected final String PARTNER_SUBCOPY_TEXT_KEY = "sub-copy";
    protected final String BANNER_COPY_TEXT_KEY = "banner-copy";
    protected final String LINK_HIDDEN_KEY = "show-link";

    protected PageItemType mPageItemType;
    protected int mId;
    protected String mName;
    /**
     * Starts as "" so getTitle returns an empty string, not null, when the category has no usable
     * title translation.
     */
    protected String mTitle = "";
    protected boolean mIsFinishedLoading = false;
    protected boolean mHideDetailsPageSectionOnFocus = false;
    /**
     * addDependency keeps this list free of duplicates, as judged by equals.
     */
    protected ArrayList<PageItem> mDependencyPageItems = new ArrayList<>();

    /**
     * Each item starts with its own empty CountDownTarget; PremiumTitlePageItem sets its target
     * time to a live stream's start.
     */
    protected CountDownTarget mCountDownTarget = new CountDownTarget();

    /**
     * Filled by initialize. Translation keys are stored lowercased; image and colour keys keep the
     * casing the server sent.
     */
    protected HashMap<String, String> mTranslations;
    protected HashMap<String, String> mImages;
    protected HashMap<String, String> mColors;
    protected HashMap<String, String> mOthers;

    /**
     * Subclasses or callers set this flag; the default requestExtraPageItems clears it.
     */
    protected boolean mTriggerExtraPageItems;

    public PageItem(PageItemType pageItemType) {
        setPageItemType(pageItemType);
    }

    public abstract boolean hasContentForPage();

    public abstract void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse);

    /**
     * Default does nothing; subclasses can override it to run work after loading, with the list
     * that collects items in error.
     */
    public void postProcess(ArrayList<PageItem> errorItemsList) {

    }

    public PageItemType getPageItemType() {
        return mPageItemType;
    }

    public void setPageItemType(PageItemType pageItemType) {
        this.mPageItemType = pageItemType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setFinishedLoading(boolean isFinishedLoading) {
        mIsFinishedLoading = isFinishedLoading;
    }

    public boolean isFinishedLoading() {
        return mIsFinishedLoading;
    }

    public boolean isHideDetailsPageSectionOnFocus() {
        return mHideDetailsPageSectionOnFocus;
    }

    public void setHideDetailsPageSectionOnFocus(boolean mHideDetailsPageSectionOnFocus) {
        this.mHideDetailsPageSectionOnFocus = mHideDetailsPageSectionOnFocus;
    }

    /**
     * The contains check means adding the same item twice leaves one entry, and hasDependency then
     * reports it once.
     */
    public void addDependency(PageItem pageItem) {
        if (!mDependencyPageItems.contains(pageItem)) {
            mDependencyPageItems.add(pageItem);
        }
    }

    public boolean hasDependency(PageItem pageItem) {
        return mDependencyPageItems.contains(pageItem);
    }

    /**
     * Subclasses call this first and then read their own fields. Each call replaces the name, id
     * and all four maps, so re-initializing discards earlier values.
     */
    public void initialize(CategoryItem categoryItem, SessionManager sessionManager) {
        mName = categoryItem.getName();
        mId = categoryItem.getId();

        mTranslations = new HashMap<>();

        // Names are lowercased so lookups by the lowercase key constants match whatever casing the
        // server uses; for example "Title" is stored as "title".
        for (CategoryTextTranslationItem item : categoryItem.getCategoryTextTranslations()) {
            mTranslations.put(item.getName().toLowerCase(), item.getText());
        }

        // The title is replaced only by a non-empty translation; otherwise the previous mTitle (at
        // first "") is kept.
        if (mTranslations.containsKey(TITLE_KEY) && !Utility.isEmptyOrNull(mTranslations.get(TITLE_KEY))) {
            setTitle(mTranslations.get(TITLE_KEY));
        }

        mImages = new HashMap<>();

        for (CategoryImageItem item : categoryItem.getCategoryImages()) {
            mImages.put(item.getName(), item.getImageUrl());
        }

        mColors = new HashMap<>();

        for (CategoryColourItem item : categoryItem.getCategoryColours()) {
            mColors.put(item.getName(), item.getHexCode());
        }
        // A null "others" map becomes an empty map. Otherwise the category's own map is stored by
        // reference, so later changes to it show through getOther.
        if (categoryItem.getCategoryOthers() == null) {
            mOthers = new HashMap<>();
        } else {
            mOthers = categoryItem.getCategoryOthers();
        }
    }

    /**
     * Returns the live map, not a copy, so changes made by callers affect later lookups.
     */
    public HashMap<String, String> getTranslationMap() {
        return mTranslations;
    }

    /**
     * Keys must be lowercase to match, because initialize lowercases every stored translation
     * name.
     */
    public String getTranslation(String key) {
        return CoreUtility.getString(mTranslations, key);
    }

    public String getImage(String key) {
        return CoreUtility.getString(mImages, key);
    }

    public String getOther(String key) {
        return CoreUtility.getString(mOthers, key);
    }

    public String getColor(String key) {
        return CoreUtility.getString(mColors, key);
    }

    public String getNoCreditsWithTransactionsTitle() {
        return getTranslation(NO_CREDITS_TITLE_TEXT_KEY);
    }

    /**
     * Default expands to a single-element list holding this item; subclasses may return several
     * items instead.
     */
    public ArrayList<PageItem> parsePageItem() {
        ArrayList<PageItem> pageItems = new ArrayList<>();
        pageItems.add(this);
        return pageItems;
    }

    public boolean doesTriggerExtraPageItems() {
        return mTriggerExtraPageItems;
    }

    public void setTriggerExtraPageItems(boolean triggerExtraPageItems) {
        mTriggerExtraPageItems = triggerExtraPageItems;
    }

    /**
     * Default: clears the trigger flag, then reports success at once, with an empty list and
     * RequestType.OTHER, before returning.
     */
    public void requestExtraPageItems(ContentManager contentManager, SessionManager.ContentResponse<ArrayList<PageItem>> contentResponse) {
        setTriggerExtraPageItems(false);
        contentResponse.onSuccess(new ArrayList<>(), SessionManager.RequestType.OTHER);
    }

    public CountDownTarget getCountDownTarget() {
        return mCountDownTarget;
    }

    public void setCountDownTarget(CountDownTarget countDownTarget) {
        mCountDownTarget = countDownTarget;
    }

    public enum CategoryTemplateType {
        FEATURE_TEMPLATE("feature-template"),
        STANDARD("std"),
        STANDARD_QUICK_LINK("std-quicklink"),
        LANDSCAPE("hka"),
        NORMAL_BANNER("banner"),
        FEATURE_PLAYLIST("feature-playlist"),
        VERTICAL_GRID("grid-view"),
        VERTICAL_GRID_DOWNLOADS("grid-view-downloads"),
        CONTINUE_WATCHING("continue-watching"),
        VAM("vam"),
        VAM_SINGLE("vam-single"),
        PACKSHOT_FEATURED("packshot-featured"),
        CATEGORY_ITEM("category"),
        PARTNER_BANNER("partner-banner"),
        UNPARSED_SERIES_BANNER("series-banner"),
        COLLECTION_BANNER("collection-banner"),
        QUICK_LINK_CAROUSEL("genre-position"),
        PREMIUM_TITLE("premium-title-preview"),
        ADDITIONAL_INFO_BOX("additional-info-box"),
        SERVICE_PREVIEW("service-preview"),
        UNKNOWN("");

        private final String mName;

        CategoryTemplateType(String name) {
            this.mName = name;
        }

        public String getName() {
            return mName;
        }

        /**
         * Lowercases the input first, so "STD" and "std" both give STANDARD. Unmatched strings,
         * including "", give UNKNOWN, and null input throws NullPointerException at toLowerCase.
         * Each enum constant needs a matching case here to be reachable.
         */
        public static CategoryTemplateType getType(String itemType) {
            String templateType = itemType.toLowerCase();
            switch (templateType) {
                case "feature-template":
                    return FEATURE_TEMPLATE;
                case "std":
                    return STANDARD;
                case "std-quicklink":
                    return STANDARD_QUICK_LINK;
                case "hka":
                    return LANDSCAPE;
                case "banner":
                    return NORMAL_BANNER;
                case "feature-playlist":
                    return FEATURE_PLAYLIST;
                case "grid-view":
                    return VERTICAL_GRID;
                case "grid-view-downloads":
                    return VERTICAL_GRID_DOWNLOADS;
                case "continue-watching":
                    return CONTINUE_WATCHING;
                case "vam":
                    return VAM;
                case "vam-single":
                    return VAM_SINGLE;
                case "packshot-featured":
                    return PACKSHOT_FEATURED;
                case "category":
                    return CATEGORY_ITEM;
                case "partner-banner":
                    return PARTNER_BANNER;
                case "series-banner":
                    return UNPARSED_SERIES_BANNER;
                case "collection-banner":
                    return COLLECTION_BANNER;
                case "genre-position":
                    return QUICK_LINK_CAROUSEL;
                case "premium-title-preview":
                    return PREMIUM_TITLE;
                case "additional-info-box":
                    return ADDITIONAL_INFO_BOX;
                case "service-preview":
                    return SERVICE_PREVIEW;
                default:
                    return UNKNOWN;
            }
        }
    }

    /**
     * Set through the constructor, but it can change later: PremiumTitlePageItem switches itself
     * to PREMIUM_TITLE_LIVE_STREAM when it finds matching live-stream data.
     */
    public enum PageItemType {
        HERO,
        TOP,
        ENHANCED_PROMO_TOP,
        QUICK_LINK_TOP,
        CAROUSEL,
        WIDE_CAROUSEL,
        VAM_CAROUSEL,
        EPISODE_CAROUSEL,
        VAM_SINGLE,
        FEATURED_PACKSHOT,
        VERTICAL_GRID_PLAYLIST,
        VERTICAL_GRID_PLAYLIST_DOWNLOADS,
        VERTICAL_GRID_ROW,
        BANNER,
        FEATURED_PLAYLIST,
        CATEGORIES,
        PARTNER_BANNER,
        SERIES_BANNER_COLLECTION,
        SERIES_BANNER,
        COLLECTION_BANNER,
        QUICKLINK_CAROUSEL,
        NAVIGATION_BUTTON,
        PREMIUM_TITLE,
        PREMIUM_TITLE_LIVE_STREAM,
        PARTNER_EXIT,
        ADDITIONAL_INFO_BOX,
        TAB,
        PLACEHOLDER,
        SERVICE_PREVIEW,
        ERROR
    }

}
