/*
 * Page item of type ERROR that never has content for a page and requests nothing.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;

public class ErrorPageItem extends PageItem {

    private static final long serialVersionUID = -4827948443497734507L;

    public ErrorPageItem() {
        super(PageItemType.ERROR);
    }

    @Override
    public boolean hasContentForPage() { return false; }

    /**
     * contentResponse is never called.
     */
    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {}
}
