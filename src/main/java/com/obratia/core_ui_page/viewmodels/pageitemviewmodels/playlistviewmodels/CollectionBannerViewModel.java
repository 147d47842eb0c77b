/*
 * Holds a collection banner row: banner copy, background and text colours, and a background image
 * taken from the page item, with at most four packshot tiles built from its base items. Colour
 * getters turn the stored strings into colour ints and fall back to fixed defaults when unset. The
 * tile list is built once and cached through setCarouselItems, like other playlist rows. The
 * nested view holder binds the row and picks the mobile or TV grid by screen orientation before
 * restoring its scroll position.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.leanback.widget.HorizontalGridView;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.CollectionBannerPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.adapters.CarouselAdapter;
import com.obratia.core_ui_page.databinding.NewPageItemCollectionBannerBinding;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

import java.util.ArrayList;

public class CollectionBannerViewModel extends BaseItemPlaylistViewModel {

    /**
     * Caps the banner's tiles. Unlike the standard carousel, no see-more tile is added when the
     * cap is reached.
     */
    private final int COLLECTION_BANNER_CAROUSEL_LIMIT = 4;
    private String mBannerCopy;
    private String mBackgroundColor;
    private String mTextColor;
    private String mBackgroundImage;

    public CollectionBannerViewModel(CollectionBannerPageItem pageItem, Page page, int index) {
        super(pageItem, page, index);
        this.mBannerCopy = pageItem.getBannerCopy();
        this.mBackgroundColor = pageItem.getBackgroundColor();
        this.mTextColor = pageItem.getTextColor();
        this.mBackgroundImage = pageItem.getBackgroundImage();
    }

    public String getBannerCopy() {
        return mBannerCopy;
    }

    public void setBannerCopy(String mBannerCopy) {
        this.mBannerCopy = mBannerCopy;
        notifyChange();
    }

    /**
     * A null string gives a fixed dark default. Any other string is passed to Color.parseColor,
     * which accepts forms such as "#RRGGBB" and throws IllegalArgumentException for text it cannot
     * parse.
     */
    public int getBackgroundColor() {
        return mBackgroundColor == null ? Color.parseColor("#262626") : Color.parseColor(mBackgroundColor);
    }

    public void setBackgroundColor(String backgroundColor) {
        mBackgroundColor = backgroundColor;
        notifyChange();
    }

    /**
     * This is the only bindable property here, and its setter notifies just BR.textColor. The
     * other setters call notifyChange, which refreshes every binding.
     */
    @Bindable
    public int getTextColor() {
        return mTextColor == null ? Color.parseColor("#f4faff") : Color.parseColor(mTextColor);
    }

    public void setTextColor(String textColor) {
        mTextColor = textColor;
        notifyPropertyChanged(BR.textColor);
    }

    public String getBackgroundImage() {
        return mBackgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        mBackgroundImage = backgroundImage;
        notifyChange();
    }

    @Override
    public ArrayList<CarouselItemViewModel> generateCarouselItemViewModels(Context context, View previousView, String breadcrumb) {
        // A non-empty cached list is returned unchanged. A null base item list gives an empty list
        // and leaves the cache unset.
        if (this.mCarouselItems != null && this.mCarouselItems.size() > 0) return mCarouselItems;
        ArrayList<CarouselItemViewModel> itemViewModels = new ArrayList<>();
        if (getBaseItems() == null) return itemViewModels;
        for (BaseItem item : getBaseItems()) {
            CarouselPackshotItemViewModel vmModel;
            vmModel = new CarouselPackshotItemViewModel(item, mPage, itemViewModels.size());
            // Every tile is a standard packshot marked with the COLLECTION_BANNER type, whatever
            // the row's key art settings.
            vmModel.setPackshotType(CarouselPackshotItemViewModel.PACKSHOT_TYPE.COLLECTION_BANNER);
            if (itemViewModels.size() == 0)
                vmModel.setNextFocusLeftView(previousView);
            if (shouldShowBreadcrumbText())
                vmModel.setCategoryTitle(breadcrumb);
            itemViewModels.add(vmModel);
            if(ModuleManagerPageUI.getHostBridge().getContentManager() != null) {
                if (vmModel.isProgressShown()) {
                    vmModel.loadMetadata();
                }
            }
            // Example: with 6 base items, tiles 0 to 3 are built and the loop stops, so the banner
            // shows 4.
            if (itemViewModels.size() >= COLLECTION_BANNER_CAROUSEL_LIMIT) {
                break;
            }
        }
        this.setCarouselItems(itemViewModels);
        return itemViewModels;
    }

    public static class CollectionBannerPageItemViewHolder extends PageItemViewModel.BaseCarouselPageItemViewHolder {
        private final NewPageItemCollectionBannerBinding mBinding;
        private CarouselAdapter mCarouselAdapter;

        public CollectionBannerPageItemViewHolder(@NonNull NewPageItemCollectionBannerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(PageItemViewModel.BaseCarouselPageItemBindingConfig config) {
            if (!(config.getPageItemViewModel() instanceof CollectionBannerViewModel)) {
                failedBinding(CollectionBannerPageItemViewHolder.class.getSimpleName(), config.getPageItemViewModel().getClass().getSimpleName());
                return;
            }
            CollectionBannerViewModel pageItemViewModel = (CollectionBannerViewModel) config.getPageItemViewModel();
            mBinding.setViewModel(pageItemViewModel);
            mBinding.executePendingBindings();
            mCarouselAdapter = CarouselAdapter.createFromConfig(config);
            HorizontalGridView carouselItems;
            // Portrait orientation uses the mobile grid and any other orientation uses the
            // television grid. The chosen binding field is null when the current layout lacks that
            // view, and the null check then skips adapter setup.
            if (mBinding.getRoot().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                carouselItems = mBinding.mobileCarouselItems;
            } else {
                carouselItems = mBinding.televisionCarouselItems;
            }
            if (carouselItems != null) {
                carouselItems.setAdapter(mCarouselAdapter);
                // The focused row restores the position from the binding config when one is stored
                // (not Integer.MIN_VALUE). Every other row scrolls to its view model's own focused
                // position.
                if (config.getIndex() == config.getFocusedIndex() && config.getFocusedPosition() != Integer.MIN_VALUE) {
                    carouselItems.scrollToPosition(config.getFocusedPosition());
                } else {
                    carouselItems.scrollToPosition(config.getPageItemViewModel().getFocusedPosition());
                }
            }
        }
    }
}
