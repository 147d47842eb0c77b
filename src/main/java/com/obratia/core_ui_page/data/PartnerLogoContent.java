/*
 * Holds a detached copy of the partner banner values a page item supplies (logo URL, sub copy text
 * and its color, title, description, link type and link id) for use when configuring the details
 * area. The constructor reads each value once from the PartnerBannerPageItem, and the setters then
 * change only this copy.
 */
package com.obratia.core_ui_page.data;

import com.obratia.core.data.PageItems.PartnerBannerPageItem;

public class PartnerLogoContent {

    private String mPartnerLogoUrl;
    private String mPartnerSubCopyText;
    private String mPartnerTitle;
    private String mPartnerDescription;
    private String mLinkType;
    private String mLinkId;
    private String mPartnerSubCopyTextColor;

    /**
     * Requires a non-null pageItem, or the first getter call throws NullPointerException. Later
     * changes to the page item are not seen here, since each field keeps the reference read at
     * construction.
     */
    public PartnerLogoContent(PartnerBannerPageItem pageItem) {
        mPartnerLogoUrl = pageItem.getPartnerLogoUrl();
        mPartnerSubCopyText = pageItem.getPartnerSubCopyText();
        mPartnerTitle = pageItem.getPartnerTitle();
        mPartnerDescription = pageItem.getPartnerDescription();
        mLinkType = pageItem.getLinkType();
        mLinkId = pageItem.getLinkId();
        // The sub copy color comes from the item's general text color getter, not from a
        // partner-specific one.
        mPartnerSubCopyTextColor = pageItem.getTextColor();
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

    public String getPartnerSubCopyTextColor() {
        return mPartnerSubCopyTextColor;
    }

    public void setPartnerSubCopyTextColor(String partnerSubCopyTextColor) {
        mPartnerSubCopyTextColor = partnerSubCopyTextColor;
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
}
