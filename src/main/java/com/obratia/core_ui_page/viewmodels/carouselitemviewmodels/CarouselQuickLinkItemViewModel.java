/*
 * Backs a quick-link tile in a carousel that opens a playlist page. The constructor takes the
 * playlist page item, the uppercased label and the background image from a QuickLink, and it fixes
 * both gradient colors to two constants. A click goes to the playlist page only when a page item
 * is present, and focus with shouldMimic hides the top-details panel. Unlike the partner tile,
 * these setters send no change notification, so bound views see new values only on the next bind.
 */
package com.obratia.core_ui_page.viewmodels.carouselitemviewmodels;

import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.QuickLink;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.databinding.NewCarouselItemQuicklinkBinding;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

public class CarouselQuickLinkItemViewModel extends CarouselItemViewModel {
    /**
     * The end value repeats the start's RGB digits behind a leading 00 alpha byte, in the
     * #AARRGGBB form that Android color strings use.
     */
    private final String QUICK_LINK_GRADIENT_START_COLOR = "#0a3680";
    private final String QUICK_LINK_GRADIENT_END_COLOR = "#000a3680";
    private PlaylistPageItem mPlaylistPageItem;
    private String mPlaylistTitle;
    private String mImageUrl;
    private String mGradientColorStart;
    private String mGradientEndColor;
    private String mParentBackgroundUrl;

    public CarouselQuickLinkItemViewModel(QuickLink quickLink, Page parentPage, int positionInPage) {
        super(CarouselItemViewModel.CarouselItemType.QUICK_LINK, parentPage, positionInPage);
        mPlaylistPageItem = quickLink.getPlaylistPageItem();
        // toUpperCase() uses the default locale, and a QuickLink whose text is null throws a
        // NullPointerException here.
        mPlaylistTitle = quickLink.getQuickLinkText().toUpperCase();
        mImageUrl = quickLink.getBackgroundUrl();
        mGradientColorStart = QUICK_LINK_GRADIENT_START_COLOR;
        mGradientEndColor = QUICK_LINK_GRADIENT_END_COLOR;
    }

    @Override
    public void onClick() {
        // A null page item makes the click do nothing. The constructor never sets
        // mParentBackgroundUrl, so it stays null until setParentBackgroundUrl is called.
        if (mPlaylistPageItem != null) {
            ModuleManagerPageUI.getHostBridge().gotoPlaylistPage(mPlaylistPageItem, mCategoryTitle, mParentBackgroundUrl);
        }
    }

    @Override
    public void onFocus(boolean shouldMimic, boolean isTargetOverridden, PageItemViewModel.OnFocusComplete onFocusComplete) {
        // Unlike the partner tile, this makes no accessibility announcement, and onFocusComplete
        // is called only when shouldMimic is true.
        if (shouldMimic) {
            TopDetailsConfig topDetailsConfig = new TopDetailsConfig();
            topDetailsConfig.setBreadCrumbText(mCategoryTitle);
            // HIDE asks that the top-details panel be hidden for this tile, yet the breadcrumb is
            // still set to the inherited category title.
            topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.HIDE);
            OnFocusCompleteResponse onFocusCompleteResponse = new OnFocusCompleteResponse();
            onFocusCompleteResponse.setTopDetailsConfig(topDetailsConfig);
            onFocusCompleteResponse.setPositionFocused(getPosition());
            onFocusCompleteResponse.setPositionOverridden(isTargetOverridden);
            onFocusComplete.onComplete(onFocusCompleteResponse);
        }
    }

    public PlaylistPageItem getPlaylistPageItem() {
        return mPlaylistPageItem;
    }

    public void setPlaylistPageItem(PlaylistPageItem playlistPageItem) {
        mPlaylistPageItem = playlistPageItem;
    }

    public String getPlaylistTitle() {
        return mPlaylistTitle;
    }

    public void setPlaylistTitle(String playlistTitle) {
        mPlaylistTitle = playlistTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getGradientColorStart() {
        return mGradientColorStart;
    }

    public void setGradientColorStart(String gradientColorStart) {
        mGradientColorStart = gradientColorStart;
    }

    public String getGradientEndColor() {
        return mGradientEndColor;
    }

    public void setGradientEndColor(String gradientEndColor) {
        mGradientEndColor = gradientEndColor;
    }

    public String getParentBackgroundUrl() {
        return mParentBackgroundUrl;
    }

    public void setParentBackgroundUrl(String mParentBackgroundUrl) {
        this.mParentBackgroundUrl = mParentBackgroundUrl;
    }

    public static class CarouselQuickLinkViewHolder extends PageItemViewModel.BaseItemViewHolder {
        private final NewCarouselItemQuicklinkBinding mBinding;

        public CarouselQuickLinkViewHolder(NewCarouselItemQuicklinkBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseViewModel viewModel) {
            if (viewModel instanceof CarouselQuickLinkItemViewModel) {
                CarouselQuickLinkItemViewModel carouselQuickLinkItemViewModel = (CarouselQuickLinkItemViewModel) viewModel;
                mBinding.setViewModel(carouselQuickLinkItemViewModel);
                // Runs the binding at once so the recycled view shows this quick link before
                // layout; any other view model type goes to failedBinding instead.
                mBinding.executePendingBindings();
            } else {
                failedBinding(CarouselQuickLinkViewHolder.class.getSimpleName(), viewModel.getClass().getSimpleName());
            }
        }
    }
}
