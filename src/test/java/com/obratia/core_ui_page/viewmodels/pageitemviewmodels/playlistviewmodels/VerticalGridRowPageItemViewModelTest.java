/*
 * Checks that focusing a vertical grid row with no items does not throw and reports -1 as its last
 * focusable index. The row's item view models are generated first, as they would be before the row
 * could take focus.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels;

import static org.junit.Assert.assertEquals;

import com.obratia.core.data.PageItems.VerticalGridRowPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.TestHostBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VerticalGridRowPageItemViewModelTest {

    @After
    public void tearDown() {
        ModuleManager.setHostBridge(null);
    }

    /** A grid row with no items (e.g. an empty search result) can take focus. */
    @Test
    public void focusOnAnEmptyRowDoesNotThrow() {
        ModuleManager.setHostBridge(new TestHostBridge());
        VerticalGridRowPageItem item = new VerticalGridRowPageItem();
        item.setBaseItems(new ArrayList<>());
        VerticalGridRowPageItemViewModel row = new VerticalGridRowPageItemViewModel(item, new Page(), 0);
        // Generates the row's carousel item view models, none here, before focus arrives.
        row.generateCarouselItemViewModels(RuntimeEnvironment.getApplication(), null, "");

        // Focus comes in at index 0 even though no item exists at that index.
        row.onFocus(true, 0, null);

        // With no items, the last focusable index is -1 rather than 0.
        assertEquals(-1, row.getLastFocusableIndex());
    }
}
