/*
 * Checks how PageAdapter handles a second setPage call. The helper builds pages of loaded
 * single-item carousels. The test then sets a new page instance, which must replace the old rows,
 * and sets the same instance again, which must keep them.
 */
package com.obratia.core_ui_page.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.CarouselPageItem;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.TestHostBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PageAdapterTest {

    @After
    public void tearDown() {
        // Clears the static host bridge that the test set.
        ModuleManager.setHostBridge(null);
    }

    /**
     * Builds a page of count carousel rows; row i holds one item with id 100 + i and is marked
     * finished loading.
     */
    private static Page pageOfCarousels(int count) {
        Page page = new Page();
        ArrayList<PageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CarouselPageItem carousel = new CarouselPageItem();
            // singletonList can't be changed, so it is copied into an ArrayList before it is
            // handed to the carousel.
            carousel.setBaseItems(new ArrayList<>(Collections.singletonList(new BaseItem(100 + i))));
            carousel.setFinishedLoading(true);
            items.add(carousel);
        }
        page.setPageItems(items);
        return page;
    }

    /** The first page (placeholders) gives way to the loaded page, which keeps its rows when it is set again once its data arrived (details page). */
    @Test
    public void aNewPageReplacesTheRowsAndTheSamePageSetAgainKeepsThem() {
        Context context = RuntimeEnvironment.getApplication();
        ModuleManager.setHostBridge(new TestHostBridge());
        // The test passes null for both constructor arguments; only the row count is checked.
        PageAdapter adapter = new PageAdapter(null, null);

        adapter.setPage(context, pageOfCarousels(3));
        Page loaded = pageOfCarousels(2);
        adapter.setPage(context, loaded);
        // 2 rather than 5: the three placeholder rows are dropped, not kept alongside the new
        // ones.
        assertEquals(2, adapter.getItemCount());

        adapter.setPage(context, loaded);
        // Still 2, not 4: setting the same Page instance again neither duplicates nor clears its
        // rows.
        assertEquals(2, adapter.getItemCount());
    }
}
