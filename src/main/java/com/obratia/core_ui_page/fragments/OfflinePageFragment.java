/*
 * Refreshes an offline page. It asks the host's content manager for the adapter's current page,
 * using the configured grid column count and carousel item limit. The inherited pageResponse
 * callback receives the result, and then the base refresh runs.
 */
package com.obratia.core_ui_page.fragments;

import com.obratia.core_ui_page.ModuleManagerPageUI;

public class OfflinePageFragment extends PageFragment {

    /*******************************************************/
    /********************** Data Requests ******************/
    /*******************************************************/

    /**
     * Refreshes the page content in the fragment.
     */
    @Override
    public void refreshPage() {

        ModuleManagerPageUI.getHostBridge().getContentManager().requestPageContent(mPageAdapter.getPage(),
                ModuleManagerPageUI.getConfig().getGridColumnCount(),
                ModuleManagerPageUI.getConfig().getCarouselItemLimit(),
                pageResponse);

        super.refreshPage();
    }
}
