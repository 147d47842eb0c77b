/*
 * Binds a list of extra-item view models into carousel rows, loading each row's image through
 * Rembrandt and reporting clicks and focus changes by adapter position to one
 * ExtrasCarouselAdapterListener. Items arrive through setItems. A one-shot focus target set with
 * setFocusPosition is claimed when the row at that position is next bound. D-pad up presses go to
 * an optional DirectionalPadClickListener, while d-pad left on the first row sends focus to the
 * home menu icon.
 */
package com.obratia.bravialounge.adapters;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.databinding.ExtraCarouselItemBinding;
import com.obratia.bravialounge.listeners.DirectionalPadClickListener;
import com.obratia.bravialounge.utils.Rembrandt;
import com.obratia.bravialounge.viewmodels.ExtraCarouselItemViewModel;

import java.util.ArrayList;

@Deprecated
public class ExtrasCarouselAdapter extends RecyclerView.Adapter<ExtrasCarouselAdapter.ExtraViewHolder> {

    private ArrayList<ExtraCarouselItemViewModel> mItems;
    private ExtrasCarouselAdapterListener mListener;
    private DirectionalPadClickListener mDirectionalPadClickListener;
    /**
     * Row that should take focus on its next bind; Integer.MIN_VALUE means none, and
     * onBindViewHolder puts it back to that once the target has been used.
     */
    private int mFocusedPosition = Integer.MIN_VALUE;

    public interface ExtrasCarouselAdapterListener {
        void onExtraClicked(int position);

        void onExtraFocus(int position, boolean hasFocus, int id);
    }

    class ExtraViewHolder extends RecyclerView.ViewHolder {
        private ExtraCarouselItemBinding binding;

        public ExtraViewHolder(ExtraCarouselItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ExtraCarouselItemViewModel viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    public ExtrasCarouselAdapter(ExtrasCarouselAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Keeps the given list by reference and rebinds every row; a null list makes getItemCount
     * return 0.
     */
    public void setItems(ArrayList<ExtraCarouselItemViewModel> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void setFocusPosition(int position) {
        mFocusedPosition = position;
    }

    @Override
    public ExtraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExtraCarouselItemBinding binding = ExtraCarouselItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ExtraViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ExtraViewHolder holder, int position) {
        final ExtraCarouselItemViewModel viewModel = mItems.get(position);
        holder.bind(viewModel);

        // A fresh id is generated on every bind, so the id passed to onExtraFocus changes each
        // time a row is rebound.
        holder.itemView.setId(View.generateViewId());
        holder.itemView.setSoundEffectsEnabled(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not the holder's current
                // adapter position.
                if (mListener != null) {
                    mListener.onExtraClicked(position);
                }
            }
        });

        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mListener != null) {
                    mListener.onExtraFocus(position, hasFocus, v.getId());
                }
                // Focus is mirrored into the view model after the listener has been told.
                viewModel.setHasFocus(hasFocus);
            }
        });
        holder.itemView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Up presses of any action are forwarded and consumed when a d-pad listener is
                // set; without one they reach the else branch and are not consumed. Example: at
                // position 0, DPAD_LEFT with ACTION_DOWN moves focus to menu_icon_home, while the
                // matching ACTION_UP returns false.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP &&
                        mDirectionalPadClickListener != null) {

                    mDirectionalPadClickListener.onDirectionalPadClick(v, keyCode, event);
                } else if (position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    holder.binding.getRoot().getRootView().findViewById(R.id.menu_icon_home).requestFocus();
                    return true;
                } else {
                    return false;
                }
                return true;
            }
        });
        holder.itemView.setContentDescription(viewModel.getContentDescription());
        // Up navigation is pointed at the extras title only while accessibility is enabled.
        if (Utility.isAccessibilityEnabled(holder.binding.getRoot().getContext())) {
            holder.itemView.setNextFocusUpId(R.id.details_extras_title);
        }
        Rembrandt.getInstance().load(viewModel.getImageUrl()).into(holder.binding.extraPackshotMovie);

        // Example: after setFocusPosition(2), binding row 2 requests focus and clears the target,
        // so scrolling back to row 2 later does not pull focus again.
        if (position == mFocusedPosition) {
            holder.itemView.requestFocus();
            mFocusedPosition = Integer.MIN_VALUE;
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void setDirectionalPadClickListener(DirectionalPadClickListener directionalPadClickListener) {
        mDirectionalPadClickListener = directionalPadClickListener;
    }
}
