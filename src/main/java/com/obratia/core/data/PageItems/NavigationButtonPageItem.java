/*
 * Page item holding a button label and a navigation link, both set only through setters.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.utility.CoreUtility;

public class NavigationButtonPageItem extends PageItem {


    private static final long serialVersionUID = -8862049002120382045L;

    public NavigationButtonPageItem() {
        super(PageItemType.NAVIGATION_BUTTON);
    }

    public String getNavigationLink() {
        return mNavigationLink;
    }

    public void setNavigationLink(String navigationLink) {
        this.mNavigationLink = navigationLink;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
    }

    protected String mNavigationLink;
    protected String mButtonText;
    @Override
    public boolean hasContentForPage() {
        // Only the link decides: a button with null or empty text but a link still counts as
        // content.
        return !CoreUtility.isEmptyOrNull(mNavigationLink);
    }

    /**
     * Empty: no data is requested and contentResponse is never called.
     */
    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {

    }
}
