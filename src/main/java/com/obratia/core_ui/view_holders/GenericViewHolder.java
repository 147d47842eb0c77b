package com.obratia.core_ui.view_holders;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.BR;

/**
 * Holder for any data binding layout whose variable is named viewModel: bind sets the model and
 * applies it at once, so the row is up to date when the adapter returns.
 */
public class GenericViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;

    public GenericViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * A false from setVariable, for a layout without viewModel, is ignored. executePendingBindings
     * applies the model now, not on the next frame.
     */
    public void bind(Object model) {
        mBinding.setVariable(BR.viewModel, model);
        mBinding.executePendingBindings();
    }
}
