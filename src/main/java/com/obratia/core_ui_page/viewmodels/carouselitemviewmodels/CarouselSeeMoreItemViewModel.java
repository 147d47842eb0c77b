/*
 * Backs the trailing see-more tile of a carousel, which opens the full playlist page for its
 * parent carousel. The constructor fixes only the item type and position.
 * initializeWithParentViewModel must then copy the playlist, titles, category and background URL
 * from the parent CarouselPageItemViewModel before onClick is used. On focus with shouldMimic, the
 * tile asks the top-details panel to mimic the previous item and queues its text as an
 * accessibility announcement. The nested holder binds through the generic BR.viewModel variable.
 */
package com.obratia.core_ui_page.viewmodels.carouselitemviewmodels;

import androidx.databinding.ViewDataBinding;

import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel;

public class CarouselSeeMoreItemViewModel extends CarouselItemViewModel {
    private String mText;
    private String mPlaylistId;
    private String mPageTitle;
    private String mParentPageItemName;
    private String mParentBackgroundUrl;
    private PlaylistPageItem mPlaylistPageItem;
    private boolean mIsConsumerPlaylist;
    private boolean mIsHorizontalKeyArt;

    /**
     * Leaves every field null or false, so until initializeWithParentViewModel runs, onClick
     * passes a null playlist page item.
     */
    public CarouselSeeMoreItemViewModel(Page parentPage, int positionInPage) {
        super(CarouselItemViewModel.CarouselItemType.SEE_MORE, parentPage, positionInPage);
    }

    public String getText() {
        return mText;
    }

    /**
     * This is the only setter here that calls notifyChange, so the bound label refreshes; the
     * others change state without refreshing the view.
     */
    public void setText(String text) {
        mText = text;
        notifyChange();
    }

    public void initializeWithParentViewModel(CarouselPageItemViewModel parentViewModel) {
        mPageTitle = parentViewModel.getTitle();
        mPlaylistId = parentViewModel.getPlaylistId();
        mIsConsumerPlaylist = parentViewModel.isConsumerPlaylist();
        // The parent's page item is cast to PlaylistPageItem, so any other page item type throws
        // ClassCastException, and a null page item fails on getName in the next line.
        mPlaylistPageItem = (PlaylistPageItem) parentViewModel.getPageItem();
        mParentPageItemName = parentViewModel.getPageItem().getName();
        // Overwrites the inherited category title, which onClick then passes to the playlist page
        // along with the background URL.
        mCategoryTitle = parentViewModel.getCategoryTitle();
        mParentBackgroundUrl = parentViewModel.getParentBackgroundUrl();
        mIsHorizontalKeyArt = parentViewModel.isHorizontalKeyArt();
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    public void setPageTitle(String pageTitle) {
        mPageTitle = pageTitle;
    }

    public String getPlaylistId() {
        return mPlaylistId;
    }

    public void setPlaylistId(String playlistId) {
        mPlaylistId = playlistId;
    }

    public String getParentBackgroundUrl() {
        return mParentBackgroundUrl;
    }

    public void setParentBackgroundUrl(String mParentBackgroundUrl) {
        this.mParentBackgroundUrl = mParentBackgroundUrl;
    }

    public PlaylistPageItem getPlaylistPageItem() {
        return mPlaylistPageItem;
    }

    public void setPlaylistPageItem(PlaylistPageItem playlistPageItem) {
        mPlaylistPageItem = playlistPageItem;
    }

    public boolean isConsumerPlaylist() {
        return mIsConsumerPlaylist;
    }

    public void setConsumerPlaylist(boolean mIsConsumerPlaylist) {
        this.mIsConsumerPlaylist = mIsConsumerPlaylist;
    }

    public boolean isHorizontalKeyArt() {
        return mIsHorizontalKeyArt;
    }

    @Override
    public void onClick() {
        ModuleManagerPageUI.getHostBridge().gotoPlaylistPage(getPlaylistPageItem(), mCategoryTitle, mParentBackgroundUrl);
    }

    @Override
    public void onFocus(boolean shouldMimic, boolean isTargetOverridden, PageItemViewModel.OnFocusComplete onFocusComplete) {
        if (shouldMimic) {
            TopDetailsConfig topDetailsConfig = new TopDetailsConfig();
            // Only the action is set; unlike the other tiles, this supplies no breadcrumb and no
            // partner content.
            topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.MIMIC_PREVIOUS);
            OnFocusCompleteResponse onFocusCompleteResponse = new OnFocusCompleteResponse();
            onFocusCompleteResponse.setTopDetailsConfig(topDetailsConfig);
            onFocusCompleteResponse.setPositionFocused(getPosition());
            onFocusCompleteResponse.setPositionOverridden(isTargetOverridden);

            // The tile text is queued before onFocusComplete runs, and a null text from an unset
            // mText is passed through as it is.
            AccessibilityAnnouncementManager.queueAccessibilityAnnouncement(AccessibilityAnnouncementManager.getAccessibilityAnnouncementQueueId(),
                    getText());
            onFocusComplete.onComplete(onFocusCompleteResponse);
        }
    }

    public static class CarouselSeeMoreItemViewHolder extends PageItemViewModel.BaseItemViewHolder {
        private final ViewDataBinding mBinding;

        public CarouselSeeMoreItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseViewModel viewModel) {
            if (viewModel instanceof CarouselSeeMoreItemViewModel) {
                CarouselSeeMoreItemViewModel carouselSeeMoreItemViewModel = (CarouselSeeMoreItemViewModel) viewModel;
                // setVariable with BR.viewModel works with any generated binding that declares a
                // viewModel variable, so the holder can accept a plain ViewDataBinding.
                mBinding.setVariable(BR.viewModel, carouselSeeMoreItemViewModel);
                mBinding.executePendingBindings();
            } else {
                failedBinding(CarouselSeeMoreItemViewHolder.class.getSimpleName(), viewModel.getClass().getSimpleName());
            }
        }
    }
}
