package com.obratia.core.data.PageItems;

import com.obratia.core.data.Pages.Page;
import com.obratia.core.utility.CoreUtility;

/**
 *
 * The EnhancedPromoTopPageItem class defines the header information of a content page: a title,
 * a description and their text colors, taken from the page.
 *
 */
public class EnhancedPromoTopPageItem extends TopPageItem {


    private static final long serialVersionUID = 6154908743242388285L;

    //region Override Methods
    public EnhancedPromoTopPageItem() {
        setPageItemType(PageItemType.ENHANCED_PROMO_TOP);
        // Stays false until initialize receives a non-null page, so the item is hidden before
        // that.
        mReadyForPage = false;
    }

    /**
     * This function initializes the corresponding top page item given a page.
     * @param page The page that will populate the top page item
     */
    public void initialize(Page page) {
        // A null page leaves the item not ready and its fields unchanged.
        if(page == null) {return;}
        setTitle(page.getTitle());
        setDescription(page.getDescription());
        setTitleTextColor(CoreUtility.getStringFromMap(page.getColorMap(),"title"));
        setDescriptionTextColor(CoreUtility.getStringFromMap(page.getColorMap(),"description"));
        setNoCreditsWithTransactionsTitle(CoreUtility.getStringFromMap(page.getTranslationMap(),"title-no-credits"));
        // Set last, so the item reports content only after every field has been copied from the
        // page.
        mReadyForPage = true;
    }

    @Override
    public boolean hasContentForPage() {
        return mReadyForPage;
    }
    //endregion Override Methods

    //region Getters and Setters
    public String getTitleTextColor() {
        return mTitleTextColor;
    }

    public void setTitleTextColor(String titleColor){mTitleTextColor = titleColor;}

    public String getDescriptionTextColor() {
        return mDescriptionTextColor;
    }

    public void setDescriptionTextColor(String descriptionTextColor) {
        this.mDescriptionTextColor = descriptionTextColor;
    }
    //endregion Getters and Setters

    //region Member variables
    protected String mTitleTextColor;
    protected String mDescriptionTextColor;
    protected boolean mReadyForPage;
    //endregion Member Variables

}
