/*
 * Holds one BaseItem for a preview tile whose carousel item type is chosen by the caller.
 * getBannerUrl reads the first packshot's thumbnail, and both click and focus do nothing.
 */
package com.obratia.core_ui_page.viewmodels.carouselitemviewmodels;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.networking.data.v6.Packshot;

/**
 * Viewmodel for a service item preview; shows the item's first packshot as its banner
 */
public class CarouselServicePreviewItemViewModel extends CarouselItemViewModel {

    private BaseItem baseItem;

    public CarouselServicePreviewItemViewModel(CarouselItemViewModel.CarouselItemType carouselItemType, Page parentPage, BaseItem baseItem, int positionInPage) {
        super(carouselItemType, parentPage, positionInPage);

        this.baseItem = baseItem;
    }

    public String getBannerUrl() {
        // Requires getPackshots() to be non-null. An empty list gives "", and otherwise the first
        // entry is cast to Packshot and its thumbnail URL is returned.
        if (!baseItem.getPackshots().isEmpty()) {
            return ((Packshot) baseItem.getPackshots().get(0)).getThumbnailUrl();

        }
        return "";
    }

    @Override
    public void onClick() {
        //No Op
    }

    /**
     * onFocusComplete is never called, so the caller gets no focus response from this tile.
     */
    @Override
    public void onFocus(boolean isTopBarPositionApplied, boolean isPositionOverwritten, PageItemViewModel.OnFocusComplete onFocusComplete) {
        //No Op
    }
}
