/*
 * Provides the view model for a carousel row of quick links. generateCarouselItemViewModels builds
 * one CarouselQuickLinkItemViewModel per quick link that has content and caches the list. Clicks
 * and focus are then forwarded to the cached item at the given position. The nested view holder
 * binds the row and, outside portrait orientation, attaches a CarouselAdapter to a
 * HorizontalGridView and scrolls it to the remembered position.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.leanback.widget.HorizontalGridView;

import com.obratia.core.data.PageItems.QuickLinkCarouselPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.QuickLink;
import com.obratia.core_ui_page.adapters.CarouselAdapter;
import com.obratia.core_ui_page.databinding.NewPageItemQuickLinkCarouselBinding;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselQuickLinkItemViewModel;

import java.util.ArrayList;

public class QuickLinkCarouselPageItemViewModel extends PageItemViewModel {

    /**
     * This negative value is assigned to the inherited mBottomOffset in the constructor.
     */
    private final int QUICK_LINK_CAROUSEL_OFFSET = -40;
    private ArrayList<CarouselItemViewModel> mCarouselItems;
    private ArrayList<QuickLink> mQuickLinks;
    private String mCarouselTitle;


    public QuickLinkCarouselPageItemViewModel(@NonNull QuickLinkCarouselPageItem pageItem, Page page, int index) {
        super(pageItem, page, index);
        this.mCarouselItems = new ArrayList<>();

        // The page item's list is kept by reference and may be null, which
        // generateCarouselItemViewModels handles.
        this.mQuickLinks=pageItem.getQuickLinks();
        this.mCarouselTitle=pageItem.getCarouselTitle();

        mBottomOffset = QUICK_LINK_CAROUSEL_OFFSET;
    }

    @Override
    public void onClick(Activity activity, int focusedPosition, OnFocusComplete onFocusComplete) {
        // A position at or beyond the end of the cached items is ignored.
        if (focusedPosition < mCarouselItems.size()) {
            CarouselItemViewModel carouselItemViewModel = mCarouselItems.get(focusedPosition);

            carouselItemViewModel.onClick();
        }
    }

    @Override
    public void onFocus(boolean focus, int position, OnFocusComplete onFocusComplete) {
        super.onFocus(focus, position, onFocusComplete);

        // The position is forwarded to the matching carousel item with false as its second
        // argument.
        if (mCarouselItems != null && position < mCarouselItems.size()) {
            CarouselItemViewModel carouselItemViewModel = mCarouselItems.get(position);

            carouselItemViewModel.onFocus(focus, false, onFocusComplete);
        }
    }

    @Override
    public ArrayList<CarouselItemViewModel> generateCarouselItemViewModels(Context ctx, View breadCrumbCarouselView, String breadcrumbText) {
        if (mCarouselItems != null && mCarouselItems.size() > 0)
            return mCarouselItems;

        ArrayList<CarouselItemViewModel> carouselItemViewModels = new ArrayList<>();

        if (mQuickLinks == null) return carouselItemViewModels;

        for (QuickLink quickLink : mQuickLinks) {
            CarouselQuickLinkItemViewModel quickLinkItemViewModel = new CarouselQuickLinkItemViewModel(quickLink,mPage, carouselItemViewModels.size());
            if(!quickLinkItemViewModel.getPlaylistPageItem().hasContentForPage())
                continue;
            if (carouselItemViewModels.size() == 0)
                quickLinkItemViewModel.setNextFocusLeftView(breadCrumbCarouselView);

            quickLinkItemViewModel.setCategoryTitle(getCategoryTitle());
            quickLinkItemViewModel.setParentBackgroundUrl(getParentBackgroundUrl());

            // When breadcrumbs are shown, this replaces the category title set just above.
            if (shouldShowBreadcrumbText())
                quickLinkItemViewModel.setCategoryTitle(breadcrumbText);

            carouselItemViewModels.add(quickLinkItemViewModel);
        }
        // If every link was skipped, an empty list is stored here, so the next call rebuilds it.
        setCarouselItems(carouselItemViewModels);

        return carouselItemViewModels;
    }

    @Override
    public void onDestroy() {
        // Each carousel item view model is destroyed before the base cleanup runs. When there are
        // no items, the method returns before reaching super.onDestroy.
        if (mCarouselItems == null || mCarouselItems.size() == 0)
            return;

        for (CarouselItemViewModel carouselItemViewModel : mCarouselItems) {
            carouselItemViewModel.onDestroy();
        }

        super.onDestroy();
    }

    public ArrayList<QuickLink> getQuickLinks() {
        return mQuickLinks;
    }

    public void setQuickLinks(ArrayList<QuickLink> mQuickLinks) {
        this.mQuickLinks = mQuickLinks;
    }

    public ArrayList<CarouselItemViewModel> getCarouselItems() {
        return mCarouselItems;
    }

    public void setCarouselItems(ArrayList<CarouselItemViewModel> mCarouselItems) {
        this.mCarouselItems = mCarouselItems;
    }


    public String getCarouselTitle() {
        return mCarouselTitle;
    }

    public void setCarouselTitle(String mCarouselTitle) {
        this.mCarouselTitle = mCarouselTitle;
    }

    public static class QuickLinkCarouselPageItemViewHolder extends BaseCarouselPageItemViewHolder {
        NewPageItemQuickLinkCarouselBinding mBinding;
        CarouselAdapter mCarouselAdapter;

        public QuickLinkCarouselPageItemViewHolder(@NonNull NewPageItemQuickLinkCarouselBinding itemBinding) {
            super(itemBinding.getRoot());
            mBinding = itemBinding;

        }

        @Override
        public void bind(BaseCarouselPageItemBindingConfig config) {
            if (config.getPageItemViewModel() instanceof QuickLinkCarouselPageItemViewModel) {
                final QuickLinkCarouselPageItemViewModel pageItemViewModel = (QuickLinkCarouselPageItemViewModel)
                        config.getPageItemViewModel();

                mBinding.setViewModel(pageItemViewModel);
                mBinding.executePendingBindings();

                mCarouselAdapter = CarouselAdapter.createFromConfig(config);

                int orientation = mBinding.getRoot().getResources().getConfiguration().orientation;

                if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                    final HorizontalGridView horizontalGridView = mBinding.televisionCarouselItems;
                    horizontalGridView.setAdapter(mCarouselAdapter);

                    if (config.getIndex() == config.getFocusedIndex() && config.getFocusedPosition() != Integer.MIN_VALUE)
                        horizontalGridView.scrollToPosition(config.getFocusedPosition());
                    else horizontalGridView.scrollToPosition(pageItemViewModel.getFocusedPosition());
                }
            } else
                failedBinding(QuickLinkCarouselPageItemViewHolder.class.getSimpleName(), config.getPageItemViewModel().getClass().getSimpleName());
        }
    }
}
