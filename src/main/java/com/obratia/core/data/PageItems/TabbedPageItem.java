/*
 * Groups several page items as tabs, tracks which one is active, and loads them all together.
 * requestData starts each tab's own requestData under one ContentBatchRequest and forwards the
 * tabs' intermediate updates to the caller. Its onComplete marks this item loaded and reports
 * success for the whole tab item without checking whether individual tabs failed. The two
 * config-on-focus and config-on-click flags are only stored here.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;

import java.util.List;

public class TabbedPageItem extends PageItem {

    private static final long serialVersionUID = -912501964096760409l;

    private final String TAG = TabbedPageItem.class.getSimpleName();
    /**
     * The caller's list is kept, not copied. It must be non-null, since the constructor calls
     * isEmpty on it.
     */
    private final List<PageItem> mTabsContent;
    private String mTabPrefix;
    private PageItem mActivePageItem = null;
    private boolean mIsTabsUpdatingConfigOnFocus = true;
    private boolean mIsTabsUpdatingConfigOnClick = false;


    public TabbedPageItem(List<PageItem> tabsContent, String prefix) {
        super(PageItemType.TAB);
        mTabsContent = tabsContent;
        // The first tab is active by default. With no tabs, the active item stays null.
        if(!mTabsContent.isEmpty()) {
            mActivePageItem = mTabsContent.get(0);
        }
        // An empty or null prefix leaves mTabPrefix null.
        if(!Utility.isEmptyOrNull(prefix))
            mTabPrefix = prefix;
    }

    public List<PageItem> getTabs() {
        return mTabsContent;
    }

    public PageItem getActivePageItem() {
        return mActivePageItem;
    }

    public void setActiveTab(int activeTabIndex) {
        try {
            // An out-of-range index is logged and ignored, so the previously active tab stays in
            // place.
            mActivePageItem = mTabsContent.get(activeTabIndex);
        } catch (IndexOutOfBoundsException iobe) {
            Logger.protectedStackTrace(iobe);
        }
    }

    public String getTabPrefix(){
        return mTabPrefix;
    }

    public boolean isTabsUpdatingConfigOnFocus() {
        return mIsTabsUpdatingConfigOnFocus;
    }

    public void setTabsUpdatingConfigOnFocus(boolean tabsUpdatingConfigOnFocus) {
        mIsTabsUpdatingConfigOnFocus = tabsUpdatingConfigOnFocus;
    }

    public boolean isTabsUpdatingConfigOnClick() {
        return mIsTabsUpdatingConfigOnClick;
    }

    public void setTabsUpdatingConfigOnClick(boolean tabsUpdatingConfigOnClick) {
        mIsTabsUpdatingConfigOnClick = tabsUpdatingConfigOnClick;
    }

    @Override
    public boolean hasContentForPage() {
        // For example, an item built with an empty list reports false here.
        return (!mTabsContent.isEmpty());
    }

    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {
        SessionManager.ContentBatchRequest requests = new SessionManager.ContentBatchRequest() {
            @Override
            public void onComplete() {
                setFinishedLoading(true);
                if(contentResponse!=null)
                    contentResponse.onSuccess(TabbedPageItem.this, SessionManager.RequestType.PAGE_ITEM_REQUEST);
            }
        };

        for(PageItem tabbedContent: mTabsContent){
            // Each tab is registered with the batch before its request is issued. That
            // registration is matched by exactly one completeRequest call, from either onSuccess
            // or onFailure.
            requests.startRequest();
            tabbedContent.requestData(userDataManager, contentManager, new SessionManager.ContentResponse<PageItem>() {
                @Override
                public void onSuccess(PageItem pageResponse, SessionManager.RequestType requestType) {
                    requests.completeRequest(true);
                }

                @Override
                public void onUpdate(PageItem itemResponse, SessionManager.RequestType requestType) {
                    // Updates reach the caller carrying the tab's own item, not this
                    // TabbedPageItem.
                    if(contentResponse!=null)
                        contentResponse.onUpdate(itemResponse, requestType);
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int statusCode, Exception exception, SessionManager.RequestType requestType) {
                    requests.completeRequest(false);
                    // A failure is only logged and counted; it is not passed on to
                    // contentResponse.
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, errorMessage, statusCode, exception, requestType));
                }
            });
        }

        // This runs after the loop, once every tab has been registered with the batch.
        requests.endNewRequests();
    }
}
