/*
 * Shows only the first VamItem of a page item by reusing the carousel view model and building that
 * single child view model eagerly in the constructor, so generateCarouselItemViewModels returns it
 * from the cache. Bindable getters derive play-button visibility and an accessibility description
 * from that item, and the nested view holder binds both the page view model and its child to the
 * layout.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.obratia.core.data.PageItems.VamSinglePageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.VamItem;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.databinding.PageItemVamSingleBinding;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselVamItemViewModel;

import java.util.ArrayList;

public class VamSinglePageItemViewModel extends VamCarouselPageItemViewModel {

    private VamItem vamItem;
    private CarouselVamItemViewModel vamItemViewModel;

    public VamSinglePageItemViewModel(VamSinglePageItem singlePageItem, Page page, int pageItemIndex) {
        super(singlePageItem, page, pageItemIndex);
        // With no items, vamItem and vamItemViewModel stay null, and the bindable getters below
        // fall back to defaults.
        if (singlePageItem.getVamItems() == null || singlePageItem.getVamItems().isEmpty()) return;

        // Only the first item is used; any further items in the list are ignored.
        vamItem = getVamItems().get(0);
        ArrayList<CarouselItemViewModel> itemViewModels = new ArrayList<>();
        // The item's own title is passed in the category-title slot, and the index is 0 because
        // the list is still empty.
        CarouselVamItemViewModel vamItemViewModel = new CarouselVamItemViewModel(vamItem, mPage, itemViewModels.size(), this, vamItem.getVamTitle(), mHideVamLink);
        itemViewModels.add(vamItemViewModel);
        // Filling the cache here makes generateCarouselItemViewModels return this one child
        // instead of building one per item.
        setCarouselItems(itemViewModels);

        if (getCarouselItems() != null) {
            this.vamItemViewModel = (CarouselVamItemViewModel) getCarouselItems().get(0);
        }
    }

    @Bindable
    public boolean isExtraPlayButtonVisible() {
        if (vamItem == null) return false;
        // Every status other than LOCKED shows the extra play button.
        return !vamItem.getVamStatus().equals(VamItem.VamStatus.LOCKED);
    }

    @Bindable
    public String getCarouselVamItemContentDescription() {
        if (vamItemViewModel == null) return "";
        // Joins the parent carousel title, the item title and the summary with newlines, e.g.
        // "Row", "Episode" and "Text" give "Row\nEpisode\nText".
        return vamItemViewModel.getParentCarouselTitle() + "\n"
                + vamItemViewModel.getVamTitle() + "\n"
                + vamItemViewModel.getSummary();
    }

    public static class VamSinglePageItemViewHolder extends BaseItemViewHolder {
        private final PageItemVamSingleBinding mBinding;

        public VamSinglePageItemViewHolder(@NonNull PageItemVamSingleBinding dataBinding) {
            super(dataBinding.getRoot());
            mBinding = dataBinding;
        }

        @Override
        public void bind(BaseViewModel pageItemViewModel) {
            if (pageItemViewModel instanceof VamSinglePageItemViewModel) {
                mBinding.setViewModel((VamSinglePageItemViewModel) pageItemViewModel);
                // When the page item had no items, the constructor never set the children, so the
                // layout gets no carousel view model.
                if (((VamSinglePageItemViewModel) pageItemViewModel).getCarouselItems() != null) {
                    CarouselVamItemViewModel carouselVamItemViewModel = (CarouselVamItemViewModel) ((VamSinglePageItemViewModel) pageItemViewModel).getCarouselItems().get(0);
                    mBinding.setCarouselViewModel(carouselVamItemViewModel);
                }
                mBinding.executePendingBindings();
            } else {
                failedBinding(VamSinglePageItemViewHolder.class.getSimpleName(), pageItemViewModel.getClass().getSimpleName());
            }
        }
    }
}
