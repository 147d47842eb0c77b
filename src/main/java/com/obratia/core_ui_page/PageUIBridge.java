/*
 * Contract for supplying page configs for series and season details and for a page at a given
 * index. It also offers a factory for availability calculators, whose default builds a plain
 * ProductAvailabilityCalculator from the given inputs; implementations may override it to return
 * their own.
 */
package com.obratia.core_ui_page;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.utility.ProductAvailabilityCalculator;
import com.obratia.core_ui.utility.ProductAvailabilityInputs;
import com.obratia.core_ui_page.fragments.PageFragment;
import com.obratia.core_ui_page.pageconfig.SeasonDetailsPageConfig;
import com.obratia.core_ui_page.pageconfig.SeriesDetailsPageConfig;

public interface PageUIBridge {
    SeriesDetailsPageConfig getSeriesDetailsPageConfig(BaseItem item);
    SeasonDetailsPageConfig getSeasonDetailsPageConfig(BaseItem item);
    PageFragment.PageConfig getPageConfig(Page page, int index);
    default ProductAvailabilityCalculator createProductAvailabilityCalculator(ProductAvailabilityInputs inputs) {
        return new ProductAvailabilityCalculator(inputs);
    }
}
