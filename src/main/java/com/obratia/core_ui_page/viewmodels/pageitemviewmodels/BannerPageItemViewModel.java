/*
 * Shows a banner image that either navigates to a configured target or opens the details of its
 * first base item. On focus it fills the top details area with that item's metadata. When metadata
 * is missing, focus reports a temporary config at once, requests metadata through the host's
 * ContentManager, stores it on the base item, and then reports the same config again. The callback
 * can therefore fire twice for one focus. The content description is built from the stored
 * metadata and refreshed when the metadata arrives.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.BannerPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.TopDetailsConfig;

public class BannerPageItemViewModel extends PageItemViewModel {

    private String mImageUrl;
    /**
     * The first of the page item's base items, or null when that list is null or empty; later
     * items are ignored.
     */
    private BaseItem mBaseItem;

    public BannerPageItemViewModel(BannerPageItem pageItem, Page page, int position) {
        super(pageItem, page, position);
        mImageUrl = pageItem.getImageUrl();
        if (pageItem.getBaseItems() != null && pageItem.getBaseItems().size() > 0) {
            mBaseItem = pageItem.getBaseItems().get(0);
        }
    }

    @Override
    public void onClick(Activity registeredActivity, int position, OnFocusComplete onFocusComplete) {
        // navigateToTarget is tried first. Only when it returns false does the click fall back to
        // item details, which receives mBaseItem even if it is null.
        if (!navigateToTarget(ModuleManager.getHostBridge(), ((BannerPageItem) mPageItem).getNavigationType(), ((BannerPageItem) mPageItem).getNavigationId(), null)) {
            ModuleManagerPageUI.getHostBridge().gotoItemDetails(mBaseItem, mPage.getName());
        }
    }

    @Override
    public void onFocus(boolean isFocused, int position, OnFocusComplete onFocusComplete) {
        super.onFocus(isFocused, position, onFocusComplete);
        // Losing focus does nothing beyond the superclass call.
        if (isFocused) {

            if (mPageItem != null && mPageItem instanceof BannerPageItem) {
                BannerPageItem bannerPageItem = (BannerPageItem) mPageItem;

                // Banners with navigation type NONE or PAGE hide the top details and return early,
                // so no metadata is loaded for them and no focused position is set.
                if (bannerPageItem.getNavigationType() == BannerPageItem.BannerNavigationType.NONE || bannerPageItem.getNavigationType() == BannerPageItem.BannerNavigationType.PAGE) {
                    TopDetailsConfig topDetailsConfig = new TopDetailsConfig();
                    OnFocusCompleteResponse onFocusCompleteResponse = new OnFocusCompleteResponse();
                    onFocusCompleteResponse.setTopDetailsConfig(topDetailsConfig);
                    topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.HIDE);
                    onFocusComplete.onComplete(onFocusCompleteResponse);
                    return;
                }
            }

            final TopDetailsConfig topDetailsConfig = new TopDetailsConfig();
            final OnFocusCompleteResponse onFocusCompleteResponse = new OnFocusCompleteResponse();

            onFocusCompleteResponse.setTopDetailsConfig(topDetailsConfig);
            onFocusCompleteResponse.setPositionFocused(position);
            topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.UPDATE_WITH_METADATA);
            topDetailsConfig.setSolidBackground(true);

            // There are three cases. Missing metadata is loaded asynchronously. Present metadata
            // is sent at once. With no base item, an UPDATE_WITH_METADATA config without metadata
            // is sent.
            if (mBaseItem != null && mBaseItem.getMetadata() == null) {
                // The temporary flag marks the first report as a placeholder. Both success and
                // failure clear the flag and report again with the same response object.
                topDetailsConfig.setTemporaryConfig(true);
                onFocusComplete.onComplete(onFocusCompleteResponse);
                loadMetadata(new SessionManager.ContentResponse<Object>() {

                    @Override
                    public void onSuccess(Object object, SessionManager.RequestType purposeOfRequest) {
                        topDetailsConfig.setTemporaryConfig(false);
                        // Reads the metadata that loadMetadata has just stored on mBaseItem.
                        topDetailsConfig.setMetadata(mBaseItem.getMetadata());
                        onFocusComplete.onComplete(onFocusCompleteResponse);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int errorCode, Exception exception, SessionManager.RequestType purposeOfRequest) {
                        topDetailsConfig.setTemporaryConfig(false);
                        // The second report after a failure carries no metadata, but it is no
                        // longer temporary.
                        onFocusComplete.onComplete(onFocusCompleteResponse);
                    }

                    @Override
                    public void onUpdate(Object object, SessionManager.RequestType purposeOfRequest) {

                    }
                });
            } else if (mBaseItem != null) {
                topDetailsConfig.setMetadata(mBaseItem.getMetadata());
                onFocusComplete.onComplete(onFocusCompleteResponse);
            } else {
                onFocusComplete.onComplete(onFocusCompleteResponse);
            }
        }
    }

    public BaseItem getBaseItem() {
        return mBaseItem;
    }

    public void setBaseItem(BaseItem baseItem) {
        mBaseItem = baseItem;
        notifyChange();
    }

    public Metadata getMetadata() {
        if (mBaseItem != null) {
            return mBaseItem.getMetadata();
        } else {
            return null;
        }
    }

    public void setMetadata(Metadata metadata) {
        // Does nothing without a base item. It notifies contentDescription and then every
        // property.
        if (mBaseItem != null) {
            mBaseItem.setMetadata(metadata);
            notifyPropertyChanged(BR.contentDescription);
            notifyChange();
        }
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        notifyChange();
    }

    public static class BannerItemViewHolder extends BaseItemViewHolder {

        private final ViewDataBinding mBinding;

        public BannerItemViewHolder(ViewDataBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        @Override
        public void bind(BaseViewModel viewModel) {
            if (viewModel instanceof BannerPageItemViewModel) {
                mBinding.setVariable(androidx.databinding.library.baseAdapters.BR.viewModel, viewModel);
                mBinding.executePendingBindings();
            } else {
                failedBinding(BannerItemViewHolder.class.getSimpleName(), viewModel.getClass().getSimpleName());
            }
        }
    }

    @Override
    public boolean isAccessibilityEnabled() {
        return ModuleManager.getHostBridge().isAccessibilityEnabled();
    }

    /**
     * Without a base item or a host bridge, the network error popup is shown instead. The caller's
     * response is not called then, nor when the ContentManager is null, so a focus that started
     * loading keeps its temporary config.
     */
    public void loadMetadata(final SessionManager.ContentResponse<Object> response) {

        BaseItem selectedItem = mBaseItem;

        final HostBridge hostBridge = ModuleManagerPageUI.getHostBridge();
        if (selectedItem != null && hostBridge != null) {

            final ContentManager contentManager = hostBridge.getContentManager();
            if (contentManager != null) {
                contentManager.requestMetadata(selectedItem.getMovieId(), new SessionManager.ContentResponse<Metadata>() {
                    @Override
                    public void onSuccess(Metadata metadata, SessionManager.RequestType purposeOfRequest) {
                        // The metadata is stored on the shared base item before the caller is
                        // told, and the caller receives a null object with METADATA_REQUEST.
                        mBaseItem.setMetadata(metadata);
                        notifyPropertyChanged(BR.contentDescription);
                        response.onSuccess(null, SessionManager.RequestType.METADATA_REQUEST);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int errorCode, Exception exception, SessionManager.RequestType purposeOfRequest) {
                        // Logs the error and then forwards every argument unchanged.
                        CoreUtility.constructErrorLoggerMessage(errorType, errorMessage, errorCode, exception, purposeOfRequest);
                        response.onFailure(errorType, errorMessage, errorCode, exception, purposeOfRequest);
                    }

                    @Override
                    public void onUpdate(Metadata object, SessionManager.RequestType purposeOfRequest) {
                    }
                });
            }
        } else {
            ModuleManagerPageUI.getHostBridge().popupNetworkError(true);
        }
    }

    @Bindable
    public String getContentDescription() {
        // Returns null until metadata exists. Series title, title, release year, duration and
        // synopsis are joined by spaces, followed by each cast member's name. For example, S, T,
        // 2020, 90, X and cast A and B give "S T 2020 90 X A B ".
        if (mBaseItem != null && mBaseItem.getMetadata() != null) {
            StringBuilder contentDescription = new StringBuilder();
            contentDescription.append(mBaseItem.getMetadata().getSeriesTitle()).append(" ");
            contentDescription.append(mBaseItem.getMetadata().getTitle()).append(" ");
            contentDescription.append(mBaseItem.getMetadata().getReleaseYear()).append(" ");
            contentDescription.append(mBaseItem.getMetadata().getDuration()).append(" ");
            contentDescription.append(mBaseItem.getMetadata().getSynopsis()).append(" ");
            for (Metadata.CastMember castMember : mBaseItem.getMetadata().getCastMembers()) {
                contentDescription.append(castMember.getName()).append(" ");
            }
            return contentDescription.toString();
        } else {
            return null;
        }
    }
}
