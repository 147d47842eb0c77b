/*
 * Normalizes promotional feature entries from the v6, v8 and v9 features APIs into one
 * serializable model. Each constructor copies the fields its API version offers and wraps raw
 * support flags and feature texts in core types; fields a version does not supply keep their
 * declared defaults. The v9 constructor differs most: with no parent product id field, it derives
 * one from the navigation link, and it adds SKU and trailer details. No constructor assigns the
 * base item; it is set only through setBaseItem.
 */
package com.obratia.core.data;

import com.obratia.networking.requests.v6.FeaturesRequestV6;
import com.obratia.networking.requests.v8.FeaturesRequestV8;
import com.obratia.networking.requests.v9.FeaturesRequestV9;

import java.io.Serializable;
import java.util.ArrayList;

public class Feature implements Serializable
{

    private int mFeatureId;
    private String mFeatureImageUrl= "";
    private String mExternalUrl= "";


    private int mParentProductId;
    private int mThemeId;
    private int mOrder;
    private int mDisplayType;
    private boolean mIsVRContent;

    private  String mLargeFeatureImageUrl= "";
    private String mLatestRedemptionDate= "";
    private String mBannerColor = "";
    private String mNavigationLinkType = "";
    private String mNavigationLink = "";
    private String mSttUrl = "";
    private String mProductTitle = "";
    private String mFeatureSTTAlignment = "";
    private String mSku = "";
    private String mTrailerUrl = "";
    private  int mTrailerId;
    private int mTrailerDefinition;
    private ArrayList<SupportFlag> mSupportFlags;
    private ArrayList<FeatureText> mFeatureTexts;
    private BaseItem mBaseItem;
    /**
     * Value used for mParentProductId whenever no id can be derived.
     */
    private static final int UNSET_PARENT_PRODUCT_ID = 0;

    /**
     *
     * @param feature raw object from v6 API
     */
    public Feature(FeaturesRequestV6.Response.Feature feature)
    {
        // The v6 and v8 constructors read the same core fields in the same way; they differ in the
        // text type they wrap and in the banner colour and STT alignment that only v8 copies.
        mFeatureId = feature.getFeatureId();
        mThemeId = feature.getThemeId();
        mExternalUrl = feature.getExternalUrl();
        mFeatureImageUrl = feature.getFeatureImageUrl();
        mLargeFeatureImageUrl = feature.getLargeFeatureImageUrl();
        mParentProductId = feature.getParentProductId();
        mOrder = feature.getOrder();
        mDisplayType = feature.getDisplayType();
        mIsVRContent = feature.isVRContent();
        mLatestRedemptionDate = feature.getLatestRedemptionDate();
        mNavigationLinkType = feature.getNavigationLinkType();
        mNavigationLink = feature.getNavigationLink();

        mSupportFlags = new ArrayList<>();
        // Each raw networking SupportFlag becomes a core SupportFlag, in response order.
        for (com.obratia.networking.data.SupportFlag supportFlag : feature.getSupportFlags()) {
            mSupportFlags.add(new SupportFlag(supportFlag));
        }

        mFeatureTexts = new ArrayList<>();
        for (FeaturesRequestV6.Response.FeatureText featureText: feature.getFeatureTexts()) {
            mFeatureTexts.add(new FeatureText(featureText));
        }

        mSttUrl = feature.getSttUrl();
        mProductTitle = feature.getProductTitle();
    }

    /**
     *
     * @param feature raw object from v8 API
     */
    public Feature(FeaturesRequestV8.Response.Feature feature)
    {
        mFeatureId = feature.getFeatureId();
        mThemeId = feature.getThemeId();
        mExternalUrl = feature.getExternalUrl();
        mFeatureImageUrl = feature.getFeatureImageUrl();
        mLargeFeatureImageUrl = feature.getLargeFeatureImageUrl();
        mParentProductId = feature.getParentProductId();
        mOrder = feature.getOrder();
        mDisplayType = feature.getDisplayType();
        mIsVRContent = feature.isVRContent();
        mLatestRedemptionDate = feature.getLatestRedemptionDate();
        mNavigationLinkType = feature.getNavigationLinkType();
        mNavigationLink = feature.getNavigationLink();

        mSupportFlags = new ArrayList<>();
        for (com.obratia.networking.data.SupportFlag supportFlag : feature.getSupportFlags()) {
            mSupportFlags.add(new SupportFlag(supportFlag));
        }

        mFeatureTexts = new ArrayList<>();
        for (FeaturesRequestV8.Response.FeatureText featureText : feature.getFeatureTexts()) {
            mFeatureTexts.add(new FeatureText(featureText));
        }

        mBannerColor = feature.getBannerColor();
        mSttUrl = feature.getSttUrl();
        mProductTitle = feature.getProductTitle();
        mFeatureSTTAlignment = feature.getFeatureSTTAlignment();
    }

    /**
     * Assigns fewer display fields than the older constructors: theme, external URL, large image,
     * display type, VR flag, redemption date, product title and support flags are not set here.
     */
    public Feature(FeaturesRequestV9.Response.Feature feature)
    {
        mFeatureId = feature.getFeatureId();
        mFeatureImageUrl = feature.getFeatureImageUrl();
        mOrder = feature.getOrder();
        mNavigationLinkType = feature.getNavigationLinkType();
        mNavigationLink = feature.getNavigationLink();

        mFeatureTexts = new ArrayList<>();
        for (FeaturesRequestV9.Response.FeatureText featureText : feature.getFeatureTexts()) {
            mFeatureTexts.add(new FeatureText(featureText));
        }

        mBannerColor = feature.getBannerColor();
        mSttUrl = feature.getSttUrl();
        mFeatureSTTAlignment = feature.getFeatureSTTAlignment();
        //Derive the parent product id from a parent product navigation link
        if(NavigationLinkType.PARENT_PRODUCT.name.equals(feature.getNavigationLinkType()) && !feature.getNavigationLink().isEmpty()){
            try{
                // The match on "ParentProduct" is case-sensitive and the link must be non-empty; a
                // link of "1234" gives 1234, while "abc" throws NumberFormatException and ends at
                // 0 below.
                mParentProductId = Integer.parseInt(feature.getNavigationLink());
            }catch (NumberFormatException exc){
                exc.printStackTrace();
                mParentProductId = UNSET_PARENT_PRODUCT_ID;
            }
        }else{
            // Any other link type, or an empty link, leaves the id at 0.
            mParentProductId = UNSET_PARENT_PRODUCT_ID;
        }
        // SKU and trailer fields come only from v9; the other constructors leave the SKU and
        // trailer URL empty and the trailer id and definition at 0.
        mSku = feature.getSku();
        mTrailerDefinition = feature.getTrailerDefinition();
        mTrailerId = feature.getTrailerId();
        mTrailerUrl = feature.getTrailerUrl();
    }

    public int getFeatureId() {
        return mFeatureId;
    }

    public String getFeatureImageUrl() {
        return mFeatureImageUrl;
    }

    /**
     * For v9 features this is the derived value, 0 when nothing could be parsed.
     */
    public int getParentProductId() {
        return mParentProductId;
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

    public ArrayList<FeatureText> getFeatureTexts() {
        return mFeatureTexts;
    }

    public String getBannerColor() {
        return mBannerColor;
    }

    public void setBannerColor(String mBannerColor) {
        this.mBannerColor = mBannerColor;
    }

    public String getSttUrl() {
        return mSttUrl;
    }

    public BaseItem getBaseItem() {
        return mBaseItem;
    }

    public void setBaseItem(BaseItem mBaseItem) {
        this.mBaseItem = mBaseItem;
    }

    public String getFeatureSTTAlignment() {
        return mFeatureSTTAlignment;
    }

    public String getSku() {
        return mSku;
    }

    public void setSku(String sku) {
        mSku = sku;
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

    /**
     * Maps each link type to the string the API sends; the v9 constructor compares against
     * PARENT_PRODUCT's.
     */
    private enum NavigationLinkType{
        PARENT_PRODUCT("ParentProduct"),
        OTHER("");

        final String name;

        NavigationLinkType(String name) {
            this.name = name;
        }
    }

    /**
     * One line of feature text with its name, text, language code and hex code, built from any of
     * the three API versions.
     */
    public static class FeatureText implements Serializable
    {

        private static final long serialVersionUID = -7017442678639256964L;

        private String mName = "";
        private String mText= "";
        private String mLanguageCode= "";
        private String mHexCode = "";

        public FeatureText(FeaturesRequestV6.Response.FeatureText featureText)
        {
            // In v6 and v8 the line number string serves as the name.
            mName = featureText.getLineNumber();
            mText = featureText.getText();
            mLanguageCode = featureText.getLanguageCode();
            mHexCode = featureText.getHexCode();
        }

        public FeatureText(FeaturesRequestV8.Response.FeatureText featureText)
        {
            mName = featureText.getLineNumber();
            mText = featureText.getText();
            // The v8 language comes from its language-code key rather than a plain code.
            mLanguageCode = featureText.getLanguageCodeKey();
            mHexCode = featureText.getHexCode();
        }

        /**
         * The v9 text carries no language code, so mLanguageCode stays empty.
         */
        public FeatureText(FeaturesRequestV9.Response.FeatureText featureText) {
            mName = featureText.getName();
            mText = featureText.getText();
            mHexCode = featureText.getHexCode();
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
    }


}
