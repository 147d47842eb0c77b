/*
 * Quick-link variant of the standard top item that reuses all of its parent's button, description
 * and click handling. It only retags the underlying data item as a quick-link top item. Its view
 * holder binds it into the quick-link layout.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems;

import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.TopPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.databinding.NewPageItemQuickLinkTopBinding;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

/**
 * This view model is used to show the QuickLink top page item.
 */
public class QuickLinkTopPageItemViewModel extends TopPageItemViewModel {
    public QuickLinkTopPageItemViewModel(TopPageItem pageItem, Page page, int position) {
        super(pageItem, page, position);

        // Changes the type on the passed data item itself, after the parent constructor has
        // already read that item.
        pageItem.setPageItemType(PageItem.PageItemType.QUICK_LINK_TOP);
    }

    public static class QuickLinkTopPageItemViewHolder extends PageItemViewModel.BaseItemViewHolder {
        NewPageItemQuickLinkTopBinding mBinding;

        public QuickLinkTopPageItemViewHolder(NewPageItemQuickLinkTopBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseViewModel viewModel) {
            // Any other view model type is reported through failedBinding under this class name.
            if (viewModel instanceof QuickLinkTopPageItemViewModel) {
                mBinding.setViewModel((QuickLinkTopPageItemViewModel) viewModel);
                mBinding.executePendingBindings();
            } else {
                failedBinding(
                        "QuickLinkTopPageItemViewModel",
                        viewModel.getClass().getSimpleName()
                );
            }
        }
    }
}
