/*
 * Checks how page items become page rows: one page item holding two base items and no grid flag is
 * passed to the row builder, with a page helper over the same row list.
 */
package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;

import com.obratia.bravialounge.data.PageItem;
import com.obratia.bravialounge.helpers.PageHelper;
import com.obratia.bravialounge.viewmodels.PageItemViewModel;
import com.obratia.core.data.BaseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Page items turned into page rows.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void aPageItemWithItemsButNoGridFlagBecomesOneRowOfItsItems() {
        PageItem pageItem = new PageItem();
        pageItem.setBaseItems(new ArrayList<>(Arrays.asList(new BaseItem(11), new BaseItem(12))));
        ArrayList<PageItemViewModel> rows = new ArrayList<>();

        Utility.populatePageItemViewModel(new ArrayList<>(Arrays.asList(pageItem)), rows, "test", new PageHelper(rows, 3));

        assertEquals(1, rows.size());
        // Even with no grid flag set, the single row comes out as a vertical grid.
        assertEquals(Utility.PageItemType.VERTICAL_GRID_VIEW, rows.get(0).getType());
        // The row keeps its items in order, so the second item carries parent product id 12.
        assertEquals(12, rows.get(0).getItems().get(1).getParentProductId());
    }
}
