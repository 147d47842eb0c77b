/*
 * Shows any list of BaseViewModel items in a RecyclerView, using one layout id for every row and
 * binding each model through a GenericViewHolder. setItems replaces the list with a copy and
 * addItem appends one item. Both refresh the whole list.
 */
package com.obratia.core_ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.view_holders.GenericViewHolder;
import com.obratia.core_ui.viewmodels.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class GenericAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BaseViewModel> mItems = new ArrayList<>();
    private int mItemViewId;

    public GenericAdapter(int itemViewId) {
        setItemViewId(itemViewId);
    }

    public int getItemViewId() {
        return mItemViewId;
    }

    public void setItemViewId(final int mItemViewId) {
        this.mItemViewId = mItemViewId;
    }

    public BaseViewModel getItemAt(final int position) {
        // Null for positions at or past the end.
        return (mItems != null) && (position < mItems.size()) ? mItems.get(position) : null;
    }

    public List<BaseViewModel> getItems() {
        // Returns the live internal list, so edits made through it skip notifyDataSetChanged.
        return mItems == null ? new ArrayList<>() : mItems;
    }

    public void addItem(final BaseViewModel item) {
        if (mItems == null) {
            mItems = new ArrayList<>();
        }

        mItems.add(item);

        notifyDataSetChanged();
    }

    public void setItems(final List<BaseViewModel> items) {
        // Copies the given list so later changes by the caller do not alter what is shown; null
        // yields an empty list.
        mItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored. The layout comes from getItemViewId, so a change made with
        // setItemViewId affects only rows created afterwards.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getItemViewId(),
                parent,
                false);

        return new GenericViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BaseViewModel model = getItemAt(position);
        final GenericViewHolder modelHolder;

        /*Bind the data to the holder*/
        if (holder instanceof GenericViewHolder) {
            modelHolder = (GenericViewHolder) holder;

           // noinspection unchecked
            modelHolder.bind(model);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }
}
