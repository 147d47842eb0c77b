package com.obratia.bravialounge.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.databinding.VerticalSearchResultItemBinding;
import com.obratia.bravialounge.listeners.MovieClickListener;
import com.obratia.bravialounge.viewmodels.VerticalSearchResultItemViewModel;
import com.obratia.networking.Logger;

import java.util.ArrayList;

/**
 * Adapter class to show search results in a vertical list
 */
public class VerticalSearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = VerticalSearchResultsAdapter.class.getSimpleName();

    // Listener for when items are clicked
    private MovieClickListener mMovieClickListener;

    // The index of the parent container this View is inside
    private int mIndex;

    // Data
    private ArrayList<VerticalSearchResultItemViewModel> mItems;

    // Error string constants
    private final String ERROR_UNEXPECTED_ITEM_TYPE = "Unexpected item type given";

    /**
     * Constructor for the class
     * @param clickListener The item click listener
     * @param index The parent containers index
     */
    public VerticalSearchResultsAdapter(MovieClickListener clickListener, int index) {
        mMovieClickListener = clickListener;
        mIndex = index;
    }

    /**
     * Set list items
     * @param items Items
     */
    public void setItems(ArrayList<VerticalSearchResultItemViewModel> items) {
        // Set data
        mItems = items;

        // Always a full refresh, with no item-level change notifications.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the item's VerticalSearchResultViewType.
        // onCreateViewHolder maps it back through values(), so the enum order must stay the same.
        return mItems.get(position).getViewType().ordinal();
    }

    /**
     * Return the correct UI item for the type given.
     * @param viewGroup The parent view group
     * @param viewType The view type
     * @return viewHolder of the correct item type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Utility.VerticalSearchResultViewType[] verticalSearchResultViewTypes = Utility.VerticalSearchResultViewType.values();

        // Only VERTICAL_SEARCH_RESULT_ITEM has a layout. Any other type logs an error and returns
        // null, and RecyclerView does not accept a null view holder.
        switch (verticalSearchResultViewTypes[viewType]) {
            case VERTICAL_SEARCH_RESULT_ITEM:
                VerticalSearchResultItemBinding verticalSearchResultItemBinding = VerticalSearchResultItemBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()), viewGroup, false
                );
                viewHolder = new VerticalSearchResultItemViewHolder(verticalSearchResultItemBinding);

                break;
            default:
                viewHolder = null;
                Logger.protectedError(TAG, ERROR_UNEXPECTED_ITEM_TYPE);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VerticalSearchResultItemViewModel verticalSearchResultItemViewModel = mItems.get(position);

        // Items of any other view type are left unbound and get no click listener.
        switch (verticalSearchResultItemViewModel.getViewType()) {
            case VERTICAL_SEARCH_RESULT_ITEM:
                VerticalSearchResultItemViewHolder verticalSearchResultItemViewHolder = (VerticalSearchResultItemViewHolder) holder;
                verticalSearchResultItemViewHolder.bind(verticalSearchResultItemViewModel);

                // Set the click listener to every item inside this adapter
                holder.itemView.setOnClickListener(v -> {
                    if (mMovieClickListener != null) {
                        mMovieClickListener.itemClicked(mIndex, position);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setItems is called, counts as empty.
        if (mItems == null) {
            return 0;
        }
        return mItems.size();
    }

    /**
     * ViewHolder class representing a displayable item in the recyclerview
     */
    class VerticalSearchResultItemViewHolder extends RecyclerView.ViewHolder {

        private VerticalSearchResultItemBinding mBinding;

        public VerticalSearchResultItemViewHolder(VerticalSearchResultItemBinding itemBinding) {
            super(itemBinding.getRoot());

            mBinding = itemBinding;
        }

        public void bind(VerticalSearchResultItemViewModel viewModel) {
            mBinding.setViewModel(viewModel);
            mBinding.executePendingBindings();
        }
    }
}
