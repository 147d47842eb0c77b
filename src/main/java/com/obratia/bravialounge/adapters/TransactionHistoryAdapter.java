/*
 * Shows transaction history rows in a RecyclerView, each row a data-bound settings layout fed by
 * one view model. Until setItems supplies a list the adapter reports no rows, and each setItems
 * call swaps in the new list and redraws everything.
 */
package com.obratia.bravialounge.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.databinding.SettingsTransactionItemBinding;
import com.obratia.bravialounge.viewmodels.TransactionHistoryViewModel;

import java.util.ArrayList;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Data
    private ArrayList<TransactionHistoryViewModel> mItems;

    /**
     * Return the UI item for a transaction.
     * @param viewGroup The parent view group
     * @param viewType The view type
     * @return viewHolder of the transaction item
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        SettingsTransactionItemBinding binding = SettingsTransactionItemBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        return new TransactionHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions here stay below getItemCount, so the lookup holds as long as the list only
        // changes through setItems.
        TransactionHistoryViewModel transactionHistoryViewModel = mItems.get(position);

        ((TransactionHistoryViewHolder)holder).bind(transactionHistoryViewModel, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound before setItems runs.
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * Set items for the transaction list
     * @param items items
     */
    public void setItems(ArrayList<TransactionHistoryViewModel> items) {
        // The caller's list is kept by reference, so later changes to it show only after a refresh
        // is triggered.
        mItems = items;

        // Without item-level change tracking, every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Class for the viewholder for each transaction item
     */
    class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {

        private SettingsTransactionItemBinding settingsTransactionItemBinding;

        public TransactionHistoryViewHolder(SettingsTransactionItemBinding binding) {
            super(binding.getRoot());

            settingsTransactionItemBinding = binding;
        }

        public void bind(TransactionHistoryViewModel transactionHistoryViewModel, int position) {
            settingsTransactionItemBinding.setViewModel(transactionHistoryViewModel);
            // Applies the bindings now so a recycled row never briefly shows the previous
            // transaction's values.
            settingsTransactionItemBinding.executePendingBindings();
        }
    }
}
