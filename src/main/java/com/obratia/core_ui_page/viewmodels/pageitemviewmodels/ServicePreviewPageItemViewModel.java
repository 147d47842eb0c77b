/*
 * Turns a service preview page item into carousel card view models and binds them into a
 * horizontal RecyclerView with title and description text. The view model side keeps only base
 * items with a usable thumbnail and wraps each one in a CarouselServicePreviewItemViewModel. The
 * nested holder asks for those view models on every bind and then picks a layout from the item's
 * orientation. Orientation 1 gives a two-row auto-panning grid that asks its adapter for more
 * cards as it scrolls; any other value gives a single-row list. Each bind replaces earlier divider
 * decorations and resets the list height for the chosen layout.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.ServicePreviewPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.adapters.servicepreview.ServicePreviewAutoPanLayoutManager;
import com.obratia.core_ui_page.adapters.servicepreview.ServicePreviewAutoPanScrollListener;
import com.obratia.core_ui_page.adapters.servicepreview.ServicePreviewDividerDecoration;
import com.obratia.core_ui_page.adapters.servicepreview.ServicePreviewDoubleCardAdapter;
import com.obratia.core_ui_page.adapters.servicepreview.ServicePreviewSingleCardAdapter;
import com.obratia.core_ui_page.databinding.ServiewPreviewCarouselBinding;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselServicePreviewItemViewModel;
import com.obratia.networking.data.v6.Packshot;

import java.util.ArrayList;

public class ServicePreviewPageItemViewModel extends PageItemViewModel {

    /**
     * When this list holds at least one entry, generateCarouselItemViewModels returns it as is;
     * when it is null or empty, a fresh list is built.
     */
    protected ArrayList<CarouselItemViewModel> mCarouselItems;

    public ServicePreviewPageItemViewModel(ServicePreviewPageItem item, Page parentPage, int index) {
        super(item, parentPage, index);
    }

    @Override
    public void onClick(Activity activity, int position, OnFocusComplete onFocusComplete) {

    }

    /**
     * The context, view and carousel type arguments are not read here. A null base item list gives
     * an empty list. Each kept item gets its index in the full base item list, so indices can
     * skip: with base items [no packshot, valid, valid], the two view models get indices 1 and 2.
     */
    @Override
    public ArrayList<CarouselItemViewModel> generateCarouselItemViewModels(Context context, View view, String carouselType) {

        if (mCarouselItems != null && mCarouselItems.size() > 0) {
            return mCarouselItems;
        }

        ArrayList<CarouselItemViewModel> items = new ArrayList<>();

        ServicePreviewPageItem parent = (ServicePreviewPageItem) getPageItem();

        ArrayList<BaseItem> baseItems = parent.getBaseItems();

        if (baseItems == null) {
            return items;
        }


        for (int i = 0; i < baseItems.size(); i++) {
            BaseItem baseItem = baseItems.get(i);

            if (isValidItem(baseItem)) {
                CarouselItemViewModel item = new CarouselServicePreviewItemViewModel(CarouselItemViewModel.CarouselItemType.SERVICE_PREVIEW, mPage, baseItem, i);
                items.add(item);
            }
        }

        return items;
    }

    /**
     * Only the first packshot decides. The item is kept when that packshot has a non-empty
     * thumbnail URL, and an item with no packshots is dropped.
     */
    private boolean isValidItem(BaseItem baseItem) {
        if (!baseItem.getPackshots().isEmpty()) {
            Packshot packshot = (Packshot) baseItem.getPackshots().get(0);
            return !TextUtils.isEmpty(packshot.getThumbnailUrl());
        }
        return false;
    }

    public static class ServicePreviewPageItemViewHolder extends PageItemViewModel.BaseCarouselPageItemViewHolder {

        private final ServiewPreviewCarouselBinding mBinding;

        public ServicePreviewPageItemViewHolder(ServiewPreviewCarouselBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Walks from the last decoration down to index 0, so removing one does not shift the
         * positions still to be checked; decorations of other types stay in place.
         */
        private static void removeDividerDecorations(RecyclerView recyclerView) {
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                if (recyclerView.getItemDecorationAt(i) instanceof ServicePreviewDividerDecoration) {
                    recyclerView.removeItemDecorationAt(i);
                }
            }
        }

        /**
         * A view model of another type goes to failedBinding, and the views are left untouched.
         */
        @Override
        public void bind(BaseCarouselPageItemBindingConfig config) {
            if (config.getPageItemViewModel() instanceof ServicePreviewPageItemViewModel) {
                ServicePreviewPageItemViewModel itemViewModel = (ServicePreviewPageItemViewModel) config.getPageItemViewModel();
                mBinding.setViewModel(itemViewModel);
                // The data-bound values are applied right away, so the layout reflects this view
                // model before the lists are configured by hand.
                mBinding.executePendingBindings();

                final View root = mBinding.getRoot();
                final Activity activity = config.getActivity();
                ServicePreviewPageItem pageItem = (ServicePreviewPageItem) itemViewModel.getPageItem();

                // The title and body views are optional in the layout; when either id is missing,
                // its text is simply not set.
                TextView title = root.findViewById(R.id.tvTitle);
                if (title != null) {
                    title.setText(pageItem.getTranslation("title"));
                }

                TextView body = root.findViewById(R.id.tvBody);
                if (body != null) {
                    body.setText(pageItem.getTranslation("description"));
                }

                // This implementation ignores the view and carousel type, so null and an empty
                // string are passed.
                ArrayList<CarouselItemViewModel> items = itemViewModel.generateCarouselItemViewModels(config.getActivity(), null, "");

                float padding = activity.getResources().getDimension(R.dimen.carousel_item_decoration_size);
                // getDimension returns pixels as a float, and the cast truncates, so 12.75 becomes
                // 12.
                int paddingPixels = (int) padding;

                // Orientation 1 shows the two-row auto-panning carousel
                if (pageItem.getOrientation() == 1) {
                    RecyclerView recyclerView = root.findViewById(R.id.rvItems);
                    // Divider decorations from an earlier bind are removed before one is added,
                    // so a recycled holder keeps a single divider decoration.
                    removeDividerDecorations(recyclerView);
                    recyclerView.addItemDecoration(new ServicePreviewDividerDecoration(paddingPixels));

                    // Two spans laid out horizontally give two rows of cards; moving items between
                    // spans lets the grid fill gaps left when cards differ in size.
                    ServicePreviewAutoPanLayoutManager layoutManager = new ServicePreviewAutoPanLayoutManager(2, RecyclerView.HORIZONTAL);
                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                    recyclerView.setLayoutManager(layoutManager);

                    ServicePreviewDoubleCardAdapter adapter = new ServicePreviewDoubleCardAdapter(items, activity);
                    recyclerView.setAdapter(adapter);

                    recyclerView.addOnScrollListener(new ServicePreviewAutoPanScrollListener(layoutManager, activity) {
                        @Override
                        public void onLoadMore() {
                            // Each onLoadMore waits 500 ms before asking the adapter for more
                            // cards. The call is posted on the RecyclerView, so it runs on the
                            // main thread.
                            int delay = 500;
                            recyclerView.postDelayed(adapter::loadMore, delay);
                        }
                    });


                    // The list height is set per layout, using the double-height dimension for the
                    // two-row grid; the cast expects the list to sit in a ConstraintLayout.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.height = (int) activity.getResources().getDimension(R.dimen.service_preview_carousel_double_height);
                    recyclerView.setLayoutParams(layoutParams);

                } else {
                    RecyclerView recyclerView = root.findViewById(R.id.rvItems);
                    removeDividerDecorations(recyclerView);
                    recyclerView.addItemDecoration(new ServicePreviewDividerDecoration(paddingPixels));
                    // A single-row horizontal list that is not laid out in reverse.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                    recyclerView.setLayoutManager(layoutManager);

                    ServicePreviewSingleCardAdapter adapter = new ServicePreviewSingleCardAdapter(items, activity);
                    recyclerView.setAdapter(adapter);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
                    // Any orientation other than 1 uses the single-height dimension.
                    layoutParams.height = (int) activity.getResources().getDimension(R.dimen.service_preview_carousel_single_height);
                    recyclerView.setLayoutParams(layoutParams);
                }

            } else {
                failedBinding(ServicePreviewPageItemViewHolder.class.getSimpleName(), config.getPageItemViewModel().getClass().getSimpleName());
            }
        }
    }
}
