/*
 * A carousel section branded for a partner. After base initialization it copies partner-specific
 * entries out of the category's image, translation, "other" and colour lists into dedicated
 * fields. It also checks the inherited mBaseItems list against a minimum item count set at
 * construction. The setters let callers override any value that initialize filled in.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.SessionManager;
import com.obratia.networking.data.CategoryColourItem;
import com.obratia.networking.data.CategoryImageItem;
import com.obratia.networking.data.CategoryItem;
import com.obratia.networking.data.CategoryTextTranslationItem;

public class PartnerBannerPageItem extends CarouselPageItem {
    private static final long serialVersionUID = -3390980402349962696L;
    private String mPartnerLogoUrl;
    private String mPartnerSubCopyText;
    private String mPartnerTitle;
    private String mPartnerDescription;
    private String mBackgroundUrl;
    private String mBackgroundColor;
    private String mTextColor;
    private String mLinkType;
    private String mLinkId;
    /**
     * Stays 0 with the no-argument constructor, so hasMinimumNumberOfItems is then true whenever
     * the item list exists.
     */
    private int mMinimumNumberOfItems;

    public PartnerBannerPageItem() {
        super(PageItemType.PARTNER_BANNER);
    }

    public PartnerBannerPageItem(int minimumNumberOfItems) {
        super(PageItemType.PARTNER_BANNER);
        this.mMinimumNumberOfItems = minimumNumberOfItems;
    }

    /**
     * Unlike the base translation map, these switches match names exactly, case included. A
     * translation named "Partner-Title" is found by getTranslation("partner-title") but does not
     * set mPartnerTitle. When a name repeats, the last entry wins.
     */
    @Override
    public void initialize(CategoryItem categoryItem, SessionManager sessionManager) {
        super.initialize(categoryItem, sessionManager);
        for (CategoryImageItem item : categoryItem.getCategoryImages()) {
            switch (item.getName()) {
                // The name "background" is used in both the image list and the colour list: one
                // gives the background URL, the other the background colour.
                case BACKGROUND_KEY:
                    mBackgroundUrl = item.getImageUrl();
                    break;
                case PARTNER_LOGO_IMAGE_KEY:
                    mPartnerLogoUrl = item.getImageUrl();
                    break;
            }
        }
        for (CategoryTextTranslationItem item : categoryItem.getCategoryTextTranslations()) {
            switch (item.getName()) {
                case PARTNER_DESCRIPTION_TEXT_KEY:
                    mPartnerDescription = item.getText();
                    break;
                case PARTNER_TITLE_TEXT_KEY:
                    mPartnerTitle = item.getText();
                    break;
                case PARTNER_SUBCOPY_TEXT_KEY:
                    mPartnerSubCopyText = item.getText();
                    break;
            }

        }

        // The category's map is read directly here, so this null check is needed even though the
        // base class already replaced a null map for mOthers.
        if (categoryItem.getCategoryOthers() != null) {
            for (String item : categoryItem.getCategoryOthers().keySet()) {
                switch (item) {
                    case LINK_OTHER_KEY:
                        mLinkId = categoryItem.getCategoryOthers().get(item);
                        break;
                    case LINK_TYPE_OTHER_KEY:
                        mLinkType = categoryItem.getCategoryOthers().get(item);
                        break;
                }
            }
        }

        for (CategoryColourItem item : categoryItem.getCategoryColours()) {
            switch (item.getName()) {
                case BACKGROUND_KEY:
                    mBackgroundColor = item.getHexCode();
                    break;
                // The text colour comes from the colour entry named "description".
                case DESCRIPTION_KEY:
                    mTextColor = item.getHexCode();
                    break;
            }
        }
    }

    public String getPartnerLogoUrl() {
        return mPartnerLogoUrl;
    }

    public void setPartnerLogoUrl(String partnerLogoUrl) {
        mPartnerLogoUrl = partnerLogoUrl;
    }

    public String getPartnerSubCopyText() {
        return mPartnerSubCopyText;
    }

    public void setPartnerSubCopyText(String partnerSubCopyText) {
        mPartnerSubCopyText = partnerSubCopyText;
    }

    public String getPartnerTitle() {
        return mPartnerTitle;
    }

    public void setPartnerTitle(String partnerTitle) {
        mPartnerTitle = partnerTitle;
    }

    public String getPartnerDescription() {
        return mPartnerDescription;
    }

    public void setPartnerDescription(String partnerDescription) {
        mPartnerDescription = partnerDescription;
    }

    public String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        mBackgroundUrl = backgroundUrl;
    }

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return mTextColor;
    }

    public void setTextColor(String textColor) {
        mTextColor = textColor;
    }

    public String getLinkType() {
        return mLinkType;
    }

    public void setLinkType(String linkType) {
        mLinkType = linkType;
    }

    public String getLinkId() {
        return mLinkId;
    }

    public void setLinkId(String linkId) {
        mLinkId = linkId;
    }

    public int getRequiredMinimumNumberOfItems() {
        return mMinimumNumberOfItems;
    }

    /**
     * Returns false when the list is null. With a minimum of 3, two items give false and three
     * give true.
     */
    public boolean hasMinimumNumberOfItems() {
        return mBaseItems != null && mBaseItems.size() >= mMinimumNumberOfItems;
    }

    /**
     * Returns 0 rather than failing when the item list has not been set.
     */
    public int getItemCount() {
        return mBaseItems != null ? mBaseItems.size() : 0;
    }
}
