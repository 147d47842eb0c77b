/*
 * Builds the offline library page: one title serves as the page's title, its name and its top
 * header item, and the page is marked as an offline page with a fixed uid.
 */
package com.obratia.core.data.offlineeet;

import com.obratia.core.data.PageItems.TopPageItem;
import com.obratia.core.data.Pages.Page;

public class OfflineMyLibraryPage extends Page{

    private static final long serialVersionUID = 7031695888304120743L;

    public OfflineMyLibraryPage(String title) {
        super();
        this.setTitle(title);
        TopPageItem topPageItem = new TopPageItem();
        topPageItem.setTitle(title);
        this.addPageItem(topPageItem);
        this.mPageType = Page.PageType.OFFLINE_PAGE;
        this.setName(title);
        this.setUid("my-library");


    }
}
