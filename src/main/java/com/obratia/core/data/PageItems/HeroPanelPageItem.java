package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;

/**
 * A data model to store the page items for a content page.
 * HeroPanelPageItem inherits from the FeaturePageItem abstract class to
 * accommodate the hero panel widgets.
 */
public class HeroPanelPageItem extends FeaturePageItem {


    /**
     * Hero panel items show features from the category; nothing is fetched.
     */
    private static final long serialVersionUID = -7505342178965986673L;

    public HeroPanelPageItem() {
        super(PageItemType.HERO);
    }

    /**
     * Data arrives through setFeatures, so there is nothing to request.
     */
    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {
        //Nothing to request here.
    }
}
