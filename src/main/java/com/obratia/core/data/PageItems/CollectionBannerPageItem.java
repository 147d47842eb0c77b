package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.networking.data.CategoryItem;

/**
 *
 * @see PlaylistPageItem
 *
 * A CollectionBannerPageItem is a PlaylistPageItem containing a list of items to be
 * displayed, together with a banner copy that can optionally define a background color,
 * text color and background image.
 *
 */

public class CollectionBannerPageItem extends PlaylistPageItem {


    private static final long serialVersionUID = 8872263641220882908L;
    private String mBannerCopy;
    private String mBackgroundColor;
    private String mTextColor;
    private String mBackgroundImage;
    private int mMinimumNumberOfItems;

    /**
     * Default constructor requiring a minimum number of items set to 0.
     */
    public CollectionBannerPageItem() {
        super(PageItemType.COLLECTION_BANNER);
    }

    /**
     * Constructor setting a minimum number of items requirement for the collection to be considered as valid content.
     * @param minimumNumberOfItems The minimum number of items that this collection can have in order to be considered as valid content
     */
    public CollectionBannerPageItem(int minimumNumberOfItems) {
        super(PageItemType.COLLECTION_BANNER);
        mMinimumNumberOfItems = minimumNumberOfItems;
    }

    @Override
    public void initialize(CategoryItem item, SessionManager sessionManager) {
        super.initialize(item,sessionManager);
        setBannerCopy(getTranslation("banner-copy"));
        // Colours and background image come from maps filled by the parent initialize, keyed
        // "background" and "description"; missing keys leave the fields null.
        setBackgroundColor(mColors.get("background"));
        setTextColor(mColors.get("description"));
        setBackgroundImage(mImages.get("background"));
    }

    /**
     * Suppresses the playlist request so only the items already in the category are used.
     */
    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {
        //Overrides the playlist request; nothing is requested here
        return;
    }

    public String getBannerCopy() {
        return mBannerCopy;
    }

    public void setBannerCopy(String bannerCopy) {
        mBannerCopy = bannerCopy;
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

    public String getBackgroundImage() {
        return mBackgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        mBackgroundImage = backgroundImage;
    }

    public int getMinimumNumberOfItems() {return mMinimumNumberOfItems;}
    /**
     * False when there are no base items, even if the minimum is 0; with a minimum of 3, two items
     * give false and three give true.
     */
    public boolean hasMinimumNumberOfItems() {
        return (mBaseItems != null && mBaseItems.size() >= mMinimumNumberOfItems);
    }

    public int getItemCount() {
        // Returns 0 rather than throwing when base items are null.
        return mBaseItems != null ? mBaseItems.size() : 0;
    }
}
