/*
 * Carousel of VamItem entries configured from a CategoryItem. initialize copies the custom list id
 * and reads a show-link option that can hide the link. The items themselves come only through
 * setVamItems, because requestData is empty. hasContentForPage depends only on that list being
 * non-empty.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.VamItem;
import com.obratia.networking.data.CategoryItem;

import java.util.ArrayList;

public class VamCarouselPageItem extends PageItem {
    private static final long serialVersionUID = 1467213275809428618l;

    ArrayList<VamItem> mVamItems;
    private String mCustomListId;
    /**
     * The link is shown by default; only an explicit "false" value hides it.
     */
    private boolean mHideVamLink = false;

    public VamCarouselPageItem() {
        super(PageItemType.VAM_CAROUSEL);
    }

    /**
     * Lets subclasses such as VamSinglePageItem reuse this behaviour under their own page type.
     */
    public VamCarouselPageItem(PageItemType pageType){
        super(pageType);
    }

    @Override
    public void initialize(CategoryItem categoryItem, SessionManager sessionManager) {
        super.initialize(categoryItem, sessionManager);
        mCustomListId = categoryItem.getCustomListId();
        if(categoryItem.getCategoryOthers() != null){
            for(String key : categoryItem.getCategoryOthers().keySet()) {
                if(key.equals("show-link")) {
                    // The comparison is case-sensitive, so "False" leaves the link shown. Nothing
                    // here resets the flag, so a later initialize with another value keeps the
                    // link hidden.
                    if(categoryItem.getCategoryOthers().get(key).equals("false")) {
                        mHideVamLink = true;
                    }
                }
            }
        }
    }

    @Override
    public boolean hasContentForPage() {
        return (mVamItems != null && mVamItems.size() > 0);
    }

    public ArrayList<VamItem> getVamItems() {
        return mVamItems;
    }

    public void setVamItems(ArrayList<VamItem> vamItems) {
        mVamItems = vamItems;
    }

    public String getCustomListId() {
        return mCustomListId;
    }

    public void setCustomListId(String customListId) {
        mCustomListId = customListId;
    }

    public boolean isVamLinkHidden() {
        return mHideVamLink;
    }

    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {

    }
}
