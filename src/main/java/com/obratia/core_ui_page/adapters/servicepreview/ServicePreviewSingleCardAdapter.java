/*
 * Binds each carousel view model to one single-item card in list order, one position for each
 * item, with no looping and no paging. onCreateViewHolder inflates the card through data binding,
 * and onBindViewHolder passes the model at that position to the holder. The Context argument is
 * accepted but not stored.
 */
package com.obratia.core_ui_page.adapters.servicepreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.databinding.ServicePreviewCarouselSingleItemBinding;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselServicePreviewItemViewModel;

import java.util.List;

public class ServicePreviewSingleCardAdapter extends RecyclerView.Adapter<ServicePreviewSingleCardAdapter.ViewHolder> {
    private final List<CarouselItemViewModel> items;

    public ServicePreviewSingleCardAdapter(List<CarouselItemViewModel> items, Context context) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ServicePreviewCarouselSingleItemBinding bindingItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.service_preview_carousel_single_item,parent,false);

        return new ViewHolder(bindingItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index the list directly, and each item must be a
        // CarouselServicePreviewItemViewModel, or the cast throws.
        holder.bind((CarouselServicePreviewItemViewModel) items.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows the list as it stands, so a change to the shared list must be reported
        // to the adapter.
        return items.size();
    }

    /**
     * Holds the card's binding so each bind only swaps the bound model.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ServicePreviewCarouselSingleItemBinding bindingCell;
        private final ImageView imageView;

        public ViewHolder(ServicePreviewCarouselSingleItemBinding bindingCell) {
            super(bindingCell.getRoot());
            this.bindingCell = bindingCell;
            this.imageView = bindingCell.imageView;
        }

        public void bind(CarouselServicePreviewItemViewModel carouselItemViewModel) {
            bindingCell.setItem(carouselItemViewModel);
            // Pending bindings are run at once, so a recycled card shows the new model before it
            // is drawn.
            bindingCell.executePendingBindings();
        }
    }
}
