/*
 * Shows carousel view models as a looping strip. When the list is longer than the configured
 * minimum, getItemCount reports the list repeated MAX_ITEM times, and onBindViewHolder maps each
 * position back to a list index with modulo. loadMore raises the repeat count by BASE_MAX_ITEM and
 * reports the new block as inserted at the end, so the strip keeps going. The card at position 1
 * alone gets a start margin of half the double-item width.
 */
package com.obratia.core_ui_page.adapters.servicepreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.databinding.ServicePreviewCarouselDoubleItemBinding;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselServicePreviewItemViewModel;

import java.util.List;

public class ServicePreviewDoubleCardAdapter extends RecyclerView.Adapter<ServicePreviewDoubleCardAdapter.ViewHolder> {
    private final List<CarouselItemViewModel> items;
    private int BASE_MAX_ITEM = 5;
    private int MAX_ITEM = 10;
    private int minItemCount = 0;
    private int marginLeft = 0;

    public ServicePreviewDoubleCardAdapter(List<CarouselItemViewModel> items, Context context) {
        this.items = items;
        minItemCount = context.getResources().getInteger(R.integer.service_preview_carousel_min_item);
        // The cast comes before the division, so a width of 101.5 px gives 101 / 2 = 50.
        marginLeft = (int) context.getResources().getDimension(R.dimen.service_preview_carousel_double_item_width) /2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ServicePreviewCarouselDoubleItemBinding bindingItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.service_preview_carousel_double_item,parent,false);

        return new ViewHolder(bindingItem);
    }

    public void loadMore() {
        // Short lists are shown once and never repeated, so there is nothing to append.
        if (items.size() <= minItemCount) {
            return;
        }

        MAX_ITEM = MAX_ITEM + BASE_MAX_ITEM;
        // Example: 3 items with MAX_ITEM going from 10 to 15 inserts 15 positions starting at 30,
        // and the count becomes 45.
        int insertStartIndex = (MAX_ITEM - BASE_MAX_ITEM) * items.size();
        int rangeSize = BASE_MAX_ITEM * items.size();
        notifyItemRangeInserted(insertStartIndex, rangeSize);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int loopPosition = position;
        int listSize = items.size();
        // Example: with 3 items, position 7 binds item 7 % 3 = 1.
        int index = loopPosition % listSize;
        // Every item must be a CarouselServicePreviewItemViewModel, or the cast throws.
        holder.bind((CarouselServicePreviewItemViewModel) items.get(index));
        ImageView imageView = holder.imageView;
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams)  imageView.getLayoutParams();
        if (position == 1) {
            layoutParam.setMarginStart(marginLeft);
        } else {
            layoutParam.setMarginStart(0);

        }
        imageView.setLayoutParams(layoutParam);
    }

    @Override
    public int getItemCount() {
        //Infinite scrolling. If we have more items than minItemCount the list is repeated MAX_ITEM times
        int listSize = items.size();
        if (listSize > minItemCount) {
            // Example: 4 items repeated 10 times report 40 positions.
            return listSize * MAX_ITEM;
        } else {
            return listSize;
        }
    }

    /**
     * Keeps the binding and its image view, so a bind can set the item and adjust the margin
     * without looking views up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ServicePreviewCarouselDoubleItemBinding bindingCell;
        private final ImageView imageView;

        public ViewHolder(ServicePreviewCarouselDoubleItemBinding bindingCell) {
            super(bindingCell.getRoot());
            this.bindingCell = bindingCell;
            this.imageView = bindingCell.imageView;
        }

        public void bind(CarouselServicePreviewItemViewModel carouselItemViewModel) {
            bindingCell.setItem(carouselItemViewModel);
            // Applying the binding at once makes a recycled view show its new item before it is
            // measured and drawn.
            bindingCell.executePendingBindings();
        }
    }
}
