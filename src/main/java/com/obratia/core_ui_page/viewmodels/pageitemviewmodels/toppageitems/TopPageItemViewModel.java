/*
 * Standard top item view model that shows either a title and description or a trailer button,
 * chosen once by whether the data item has a button URL. Clicking plays the button URL as a
 * trailer through the host bridge. After the page's items are built, postProcess applies the page
 * config: the no-content layout flag, the margins and the description. It may also remove this
 * item from the list. The description text size is derived from the no-content flag.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core.data.PageItems.TopPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.fragments.PageFragment;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

import java.util.ArrayList;

/**
 * This view model is used to show the top page item.
 */
public class TopPageItemViewModel extends BaseTopPageItemViewModel {

    protected final float STANDARD_DESCRIPTION_SIZE = 14.95f;
    protected final float NO_CONTENT_DESCRIPTION_SIZE = 16.0f;
    /**
     * postProcess sets this directly without a notification, whereas setUseNoContentLayout also
     * notifies the derived text size.
     */
    protected boolean mUseNoContentLayout = false;

    protected boolean mIsTitleDescriptionLayoutVisible;
    protected boolean mIsButtonVisible;
    protected String mButtonText;
    protected String mButtonUrl;

    public TopPageItemViewModel(TopPageItem pageItem, Page page, int position) {
        super(pageItem, page, position);

        // An empty or missing button URL selects the text layout, and only that branch sets the
        // title and builds the accessibility text.
        if (Utility.isEmptyOrNull(pageItem.getButtonUrl())) {
            mIsTitleDescriptionLayoutVisible = true;
            mIsButtonVisible = false;
            mTitle = pageItem.getTitle();
            mDescription = Utility.isEmptyOrNull(pageItem.getDescription()) ?
                    null : pageItem.getDescription();
            updateContentDescription();
        } else {
            mIsTitleDescriptionLayoutVisible = false;
            mIsButtonVisible = true;
            mButtonText = pageItem.getButtonText();
            mButtonUrl = pageItem.getButtonUrl();
        }
    }

    @Override
    public void onClick(Activity activity, int position, OnFocusComplete onFocusComplete) {
        // Nothing happens in the text layout or when the URL is empty.
        if (mIsButtonVisible && !Utility.isEmptyOrNull(mButtonUrl)) {
            PlaybackItem playbackItem = new PlaybackItem(mButtonUrl);
            ModuleManagerPageUI.getHostBridge().playTrailer(playbackItem, -1, -1);
        }
    }

    public boolean isButtonVisible() {
        return mIsButtonVisible;
    }

    /**
     * These plain getters are not bindable, so each setter refreshes every bound property with
     * notifyChange.
     */
    public void setButtonVisible(boolean buttonVisible) {
        mIsButtonVisible = buttonVisible;
        notifyChange();
    }

    public boolean isTitleDescriptionLayoutVisible() {
        return mIsTitleDescriptionLayoutVisible;
    }

    public void setTitleDescriptionLayoutVisible(boolean titleDescriptionLayoutVisible) {
        mIsTitleDescriptionLayoutVisible = titleDescriptionLayoutVisible;
        notifyChange();
    }

    public String getButtonText() {
        return mButtonText;
    }

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
        notifyChange();
    }

    public String getButtonUrl() {
        return mButtonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        mButtonUrl = buttonUrl;
        notifyChange();
    }

    @Bindable
    public boolean isUseNoContentLayout() {
        return mUseNoContentLayout;
    }

    public void setUseNoContentLayout(boolean useNoContentLayout) {
        mUseNoContentLayout = useNoContentLayout;
        notifyPropertyChanged(BR.useNoContentLayout);
        // The description size is derived from this flag, so its binding is refreshed too.
        notifyPropertyChanged(BR.descriptionTextSize);
    }

    @Bindable
    public float getDescriptionTextSize() {
        // For example, the no-content layout gives 16.0 and the standard one 14.95.
        return mUseNoContentLayout ? NO_CONTENT_DESCRIPTION_SIZE : STANDARD_DESCRIPTION_SIZE;
    }

    @Override
    public void postProcess(Context context, Page page, ArrayList<PageItemViewModel> pageItemViewModelArrayList) {
        // Runs only for a non-empty list that contains this item, on a page with a uid; otherwise
        // nothing changes. The list size is passed to the page config lookup.
        if (pageItemViewModelArrayList != null && !pageItemViewModelArrayList.isEmpty()
                && page != null && !Utility.isEmptyOrNull(page.getUid())
                && pageItemViewModelArrayList.contains(this)) {
            PageFragment.PageConfig pageConfig = ModuleManagerPageUI.getPageUIBridge().getPageConfig(page, pageItemViewModelArrayList.size());
            mUseNoContentLayout = pageConfig.useNoContentLayout;

            if (pageConfig.topPageItemMargins != null) {
                setPageItemMargins(pageConfig.topPageItemMargins);
            }

            // Replaces the description with the config's value even when that value is null. This
            // bypasses setDescription, so only the accessibility text change is notified below.
            mDescription = pageConfig.description;
            if (!pageConfig.useTopPageItem) {
                // Removes this item from the caller's own list when the page does not use a top
                // item.
                pageItemViewModelArrayList.remove(this);
            }

            updateContentDescription();
        }
    }

    public static class TopPageItemViewHolder extends PageItemViewModel.BaseItemViewHolder {
        private final ViewDataBinding mBinding;

        public TopPageItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseViewModel viewModel) {
            // The check accepts subclasses such as the quick-link view model, and setVariable
            // works with any generated binding that has a viewModel variable.
            if (viewModel instanceof TopPageItemViewModel) {
                mBinding.setVariable(BR.viewModel, viewModel);
                mBinding.executePendingBindings();
            } else {
                failedBinding(TopPageItemViewHolder.class.getSimpleName(), (viewModel.getClass().getSimpleName()));
            }
        }
    }
}
