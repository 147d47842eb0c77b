/*
 * Header item for a page. It carries a description, a button label and target URL, a title for the
 * no-credits-with-transactions case, and a quick-link-page flag, all filled through setters. It
 * counts as loaded from construction, always reports content, and its requestData fetches nothing.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;

public class TopPageItem extends PageItem {
    private static final long serialVersionUID = 1873098694896753816l;
    protected String mDescription;
    protected String mNoCreditsWithTransactionsTitle;
    protected String mButtonText;
    protected String mButtonUrl;
    protected boolean mIsQuickLinkPage;

    public TopPageItem() {
        super(PageItemType.TOP);
        // Set here because requestData is empty, so nothing else in this class marks the item
        // loaded.
        mIsFinishedLoading = true; //automatically marked as finished loading
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription (String description) {
        mDescription = description;
    }

    public void setNoCreditsWithTransactionsTitle (String title) {
        mNoCreditsWithTransactionsTitle = title;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
    }

    public String getButtonUrl() {
        return mButtonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        mButtonUrl = buttonUrl;
    }

    public boolean isQuickLinkPage() {
        return mIsQuickLinkPage;
    }

    public void setIsQuickLinkPage(boolean isQuickLinkPage) {
        mIsQuickLinkPage = isQuickLinkPage;
    }

    /**
     * Overrides the parent's getter so callers reach the value set through
     * setNoCreditsWithTransactionsTitle.
     */
    @Override
    public String getNoCreditsWithTransactionsTitle() {
        return mNoCreditsWithTransactionsTitle;
    }

    @Override
    public boolean hasContentForPage() {
        // Returns true even when every field is still null.
        return true;
    }

    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {

    }
}
