/*
 * Fills space in a page before real content arrives. It adds nothing to the base model except
 * ignoring clicks, and it provides two independent holders, plain and shimmer, that bind any
 * PageItemViewModel to their layouts.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui_page.databinding.PlaceholderItemBinding;
import com.obratia.core_ui_page.databinding.PlaceholderItemShimmerBinding;

/**
 * Place holder page item view model
 * Empty content for pre filling space
 */
public class PlaceholderPageItemViewModel extends PageItemViewModel {

    /**
     * The base constructor already sets mIsPlaceholder to true and needs a non-null page item.
     */
    public PlaceholderPageItemViewModel(PageItem pageItem, Page page, int index) {
        super(pageItem, page, index);
    }

    /**
     * Click events are ignored for placeholders.
     */
    @Override
    public void onClick(Activity activity, int focusAreaIndex, OnFocusComplete onActionCompleteResponseOld) {
        return;
    }


    /**
     * Unlike BaseItemViewHolder, which skips placeholder models, this holder binds the given model
     * directly to its layout.
     */
    public static class PlaceholderPageItemViewHolder extends RecyclerView.ViewHolder {
        private final PlaceholderItemBinding binding;

        public PlaceholderPageItemViewHolder(PlaceholderItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        public void bind(PageItemViewModel pageItemViewModel) {
            binding.setViewModel(pageItemViewModel);
            // Executes bindings immediately so the placeholder renders before it is shown.
            binding.executePendingBindings();
        }

    }

    /**
     * Shimmer variant of the holder, which binds the model to the shimmer layout in the same way.
     */
    public static class PlaceholderPageItemShimmerViewHolder extends RecyclerView.ViewHolder {
        private final PlaceholderItemShimmerBinding binding;

        public PlaceholderPageItemShimmerViewHolder(PlaceholderItemShimmerBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        public void bind(PageItemViewModel pageItemViewModel) {
            binding.setViewModel(pageItemViewModel);
            binding.executePendingBindings();
        }

    }
}
