/*
 * Feeds a list of carousel items into a RecyclerView and picks either a packshot layout or a "see
 * more" layout from each item's view type ordinal. setItems keeps the caller's list and forces a
 * full rebind. onBindViewHolder then wires click, focus and key handlers that report this
 * carousel's index (given at construction) and the item position to the listeners.
 * setFocusPosition arms a one-shot focus request that the next bind of that position consumes. The
 * D-pad listener is set after construction and checked for null on each key press, but the focus
 * listener is called with no null check, so it must be supplied.
 */
package com.obratia.bravialounge.adapters;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.databinding.CarouselItemBinding;
import com.obratia.bravialounge.databinding.CarouselSeemoreItemBinding;
import com.obratia.bravialounge.listeners.DirectionalPadClickListener;
import com.obratia.bravialounge.listeners.MovieClickListener;
import com.obratia.bravialounge.listeners.MovieFocusListener;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.Rembrandt;
import com.obratia.bravialounge.viewmodels.CarouselItemViewModel;

import java.util.ArrayList;

@Deprecated
public class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CarouselItemViewModel> mItems;
    private MovieFocusListener mMovieFocusListener;
    private MovieClickListener mMovieClickListener;
    private DirectionalPadClickListener mDirectionalPadClickListener;

    /**
     * Integer.MIN_VALUE matches no adapter position, so it means no focus request is pending.
     */
    private int mFocusedPosition = Integer.MIN_VALUE;
    /**
     * Sent to every click and focus callback alongside the item position, so a listener shared by
     * several carousels can tell which one fired.
     */
    private int mIndex;

    public CarouselAdapter(MovieClickListener movieClickListener, MovieFocusListener movieFocusListener, int index) {
        mMovieFocusListener = movieFocusListener;
        mMovieClickListener = movieClickListener;
        mIndex = index;
    }

    /**
     * Throws NullPointerException if setItems has not been called yet, because mItems starts null.
     */
    public CarouselItemViewModel getItem(int position) {
        return mItems.get(position);
    }

    /**
     * The list itself is stored, not copied, so later changes by the caller are seen on the next
     * bind or count.
     */
    public void setItems(ArrayList<CarouselItemViewModel> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public CarouselItemViewModel createSeeMoreViewModel() {
        return new CarouselItemViewModel();
    }

    public void setFocusPosition(int position) {
        mFocusedPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Only the PACKSHOT ordinal gets the packshot layout; every other view type value falls
        // through to the see-more layout.
        if (viewType == com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel.CarouselItemType.PACKSHOT.ordinal()) {
            CarouselItemBinding packshotViewHolder = CarouselItemBinding.inflate(layoutInflater, parent, false);
            return new CarouselViewHolder(packshotViewHolder);
        } else {
            CarouselSeemoreItemBinding seemoreViewHolder = CarouselSeemoreItemBinding.inflate(layoutInflater, parent, false);
            return new CarouselSeeMoreViewHolder(seemoreViewHolder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        CarouselItemViewModel item = mItems.get(position);
        return item.getViewType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarouselItemViewModel viewModel = mItems.get(position);

        holder.itemView.setSoundEffectsEnabled(false);
        // The position is captured once per bind, so the callbacks report the position this holder
        // had when it was last bound.
        final int pos = position;
        if (getItemViewType(position) == com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel.CarouselItemType.PACKSHOT.ordinal()) {
            CarouselViewHolder carouselViewHolder = (CarouselViewHolder) holder;
            carouselViewHolder.bind(viewModel);
            holder.itemView.setId(View.generateViewId());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMovieClickListener != null) {
                        mMovieClickListener.itemClicked(mIndex, pos);
                    }
                }
            });

            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mMovieFocusListener.onMovieFocus(mIndex, viewModel.getMovieId(), pos);
                    }
                }
            });

            holder.itemView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    // Both the ACTION_DOWN and ACTION_UP events of an up press are forwarded and
                    // consumed whenever a D-pad listener is set.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && mDirectionalPadClickListener != null) {
                        mDirectionalPadClickListener.onDirectionalPadClick(view, keyCode, keyEvent);
                        return true;
                    }
                    // On the first item, a left press on ACTION_DOWN moves focus to the home menu
                    // icon if it exists in the window. The event is consumed even when the icon is
                    // missing, which keeps default left navigation from running.
                    if (pos == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (carouselViewHolder.binding.getRoot().getRootView().findViewById(R.id.menu_icon_home) != null) {
                            carouselViewHolder.binding.getRoot().getRootView().findViewById(R.id.menu_icon_home).requestFocus();
                        }
                        return true;
                    }
                    return false;
                }
            });

            // Clearing the image first stops a recycled holder from showing the previous item's
            // packshot while the new image loads.
            carouselViewHolder.binding.packshotMovie.setImageDrawable(null);
            Rembrandt.getInstance().load(viewModel.getImageUrl()).noFade().into(carouselViewHolder.binding.packshotMovie);

        } else {
            final CarouselSeeMoreViewHolder carouselSeeMoreViewHolder = (CarouselSeeMoreViewHolder) holder;
            carouselSeeMoreViewHolder.bind(viewModel);
            holder.itemView.setId(View.generateViewId());
            carouselSeeMoreViewHolder.binding.carouselSeemoreText.setText(StringManager.getString(StringManager.ID.carousel_see_more));
            // Even an empty click listener makes the view clickable, but clicking "see more"
            // triggers nothing here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                }
            });

            holder.itemView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && mDirectionalPadClickListener != null) {
                        mDirectionalPadClickListener.onDirectionalPadClick(view, keyCode, keyEvent);
                        return true;
                    }
                    return false;
                }
            });
        }
        // The pending focus request is cleared after one use, so later rebinds of the same
        // position, for example after scrolling back, do not take focus again.
        if (position == mFocusedPosition) {
            holder.itemView.requestFocus();
            mFocusedPosition = Integer.MIN_VALUE;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to a RecyclerView before
        // setItems is called.
        return (mItems == null) ? 0 : mItems.size();
    }

    class CarouselViewHolder extends RecyclerView.ViewHolder {
        private CarouselItemBinding binding;

        public CarouselViewHolder(CarouselItemBinding itemView) {
            super((itemView.getRoot()));
            binding = itemView;
        }

        public void bind(CarouselItemViewModel viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    class CarouselSeeMoreViewHolder extends RecyclerView.ViewHolder {
        private CarouselSeemoreItemBinding binding;

        public CarouselSeeMoreViewHolder(CarouselSeemoreItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(CarouselItemViewModel viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    /**
     * Until this is called, up presses are not consumed by the items and fall through to default
     * handling.
     */
    public void setDirectionalPadClickListener(DirectionalPadClickListener directionalPadListener) {
        mDirectionalPadClickListener = directionalPadListener;
    }
}
