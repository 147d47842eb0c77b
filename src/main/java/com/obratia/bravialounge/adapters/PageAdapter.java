/*
 * Builds a page of rows from PageItemViewModel items, choosing for each row, by the item's type, a
 * six-slot packshot grid, a series banner with its own horizontal episode grid, or a blank
 * placeholder. All rows share one focus state: mFocusIndex holds the row that last took focus, and
 * updateFocusIndex, called from the focus callbacks, also toggles carousel title and row
 * visibility across the list. setCurrentFocus records a row and slot to restore, which the grid
 * and banner holders apply when that row is next bound. Clicks and focus go out through
 * MovieClickListener and MovieFocusListener with the row position and a slot index, and setItems
 * appends a trailing blank row.
 */
package com.obratia.bravialounge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.databinding.DiscoverTvSeriesBannerItemBinding;
import com.obratia.bravialounge.databinding.PageBlankItemBinding;
import com.obratia.bravialounge.databinding.PageVerticalGridViewItemBinding;
import com.obratia.bravialounge.listeners.MovieClickListener;
import com.obratia.bravialounge.listeners.MovieFocusListener;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.Rembrandt;
import com.obratia.bravialounge.viewmodels.PageItemViewModel;
import com.obratia.core.data.BaseItem;
import com.obratia.networking.Logger;

import java.util.ArrayList;

@Deprecated
public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String LOG_BLANK_ITEM = "Warning: Blank Page Item generated";
    private static final String LOG_BLANK_VIEWMODEL = "Warning: Blank Page view model generated";
    private static final String TAG = PageAdapter.class.getSimpleName();

    private Context mContext;
    private ArrayList<PageItemViewModel> mItems;
    private MovieClickListener mMovieClickListener;

    /**
     * Row that last took focus, or the one given to setCurrentFocus; starts at the first row.
     */
    private int mFocusIndex = 0;
    /**
     * Slot within row mFocusIndex to restore on bind: a packshot index for the grid row, or an
     * episode position for the banner's grid. Integer.MIN_VALUE means nothing to restore.
     */
    private int mFocusPosition = Integer.MIN_VALUE;
    /**
     * Last selected child position seen while the focused row's grid was scrolling.
     */
    private int mScrollPosition = 0;
    /**
     * Id of the scrolling grid in the row just below the hero row, recorded by
     * PageAdapterScrollListener.
     */
    private int mNextFocusDownId = Integer.MIN_VALUE;

    private MovieFocusListener mMovieFocusListener;
    /**
     * Handed to each SeriesBannerAdapter, so focus on an episode first moves mFocusIndex to the
     * banner's row and then reaches the outside listener with the same arguments.
     */
    private MovieFocusListener mCarouselMovieFocusListener = new MovieFocusListener() {
        public void onMovieFocus(int carouselPosition, int movieId, int carouselIndex) {
            updateFocusIndex(carouselPosition);
            mMovieFocusListener.onMovieFocus(carouselPosition, movieId, carouselIndex);
        }
    };

    class DiscoverTVSeriesBannerViewHolder extends RecyclerView.ViewHolder {

        private DiscoverTvSeriesBannerItemBinding binding;
        private SeriesBannerAdapter seriesBannerAdapter;

        public DiscoverTVSeriesBannerViewHolder(DiscoverTvSeriesBannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A new SeriesBannerAdapter is built on every bind, told whether this row is the focused
         * one and given the episode index held by the view model.
         */
        public void bind(PageItemViewModel viewModel, int position) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();

            seriesBannerAdapter = new SeriesBannerAdapter(viewModel, mMovieClickListener,
                    mCarouselMovieFocusListener, position, mFocusIndex == position);
            seriesBannerAdapter.setFocusPosition(viewModel.getIndex());
            seriesBannerAdapter.setEpisodeViewModel(viewModel.getEpisodeList());

            // Without episode view models the adapter gets the episode metadata list to work from;
            // otherwise only the status of the existing episodes is refreshed.
            if(viewModel.getEpisodeList() == null)
                seriesBannerAdapter.setEpisodesMetadata(mContext, viewModel.getEpisodeMetadataList());
            else
                seriesBannerAdapter.updateEpisodeStatus(mContext);

            // The horizontal grid is wired to the adapter and scroll listener only on television.
            if (Utility.isTelevision(binding.getRoot().getContext())) {
                final HorizontalGridView gridView = binding.seriesBannerEpisodesHorizontalGridView;
                gridView.setAdapter(seriesBannerAdapter);
                // Set and restore focus
                gridView.addOnScrollListener(new PageAdapterScrollListener(position, true));

                // Restores the saved episode position only in the row marked as focused; for
                // example setCurrentFocus(3, 7) scrolls row 3's grid to position 7 when row 3 is
                // bound.
                if (mFocusIndex == position && mFocusPosition != Integer.MIN_VALUE) {
                    gridView.scrollToPosition(mFocusPosition);
                }
            }
        }
    }

    /**
     * Tracks scrolling in one row's grid, tied to the row position it was created with.
     */
    private class PageAdapterScrollListener extends RecyclerView.OnScrollListener {
        private int mPosition;
        private boolean mIsTelevision;

        public PageAdapterScrollListener(int position, boolean isTelevision) {
            super();
            mPosition = position;
            mIsTelevision = isTelevision;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Only the focused row writes mScrollPosition; on television the value is the grid's
            // selected position.
            if (mPosition == mFocusIndex) {
                if (mIsTelevision) {
                    // GridView
                    mScrollPosition = ((HorizontalGridView) recyclerView).getSelectedPosition();
                } else {
                    // ScrollView
                    int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(mPosition));
                    mScrollPosition = position;
                }
            }

            // Example: with the hero at index 0, the listener for row 1 stores its grid's id on
            // every scroll.
            if (isBelowHeroPanel(mPosition)) {
                mNextFocusDownId = recyclerView.getId();
            }
        }
    }


    /**
     * Scans the whole list for the last HERO item and tests whether position is the row right
     * after it. With no HERO, heroIndex stays Integer.MIN_VALUE and no valid position matches.
     * Example: types [HERO, SERIES_BANNER, HERO, GRID] give heroIndex 2, so only position 3
     * returns true.
     */
    private boolean isBelowHeroPanel(int position) {
        boolean result = false;

        int heroIndex = Integer.MIN_VALUE;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getType() == Utility.PageItemType.HERO) {
                heroIndex = i;
            }
        }
        if (heroIndex + 1 == position) {
            result = true;
        }

        return result;
    }

    class PageVerticalGridViewHolder extends RecyclerView.ViewHolder {
        private PageVerticalGridViewItemBinding binding;

        public PageVerticalGridViewHolder(PageVerticalGridViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills up to six fixed packshot slots from the view model's items; the list needs at
         * least one item because slot one always reads index 0.
         */
        public void bind(PageItemViewModel viewModel, int position) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();

            // Records the first slot's view id on the view model.
            viewModel.setFirstPackshotViewId(binding.imaxGridPackshotOne.getId());

            // Each image is cleared before loading so a recycled holder does not keep showing the
            // previous row's picture while the new one loads.
            binding.packshotMovieOne.setImageDrawable(null);
            Rembrandt.getInstance().load(((BaseItem) viewModel.getItems().get(0)).getMainPackshot().getThumbnailUrl()).into(binding.packshotMovieOne);

            if (viewModel.getItems().size() > 1) {
                binding.packshotMovieTwo.setImageDrawable(null);
                Rembrandt.getInstance().load(((BaseItem) viewModel.getItems().get(1)).getMainPackshot().getThumbnailUrl()).into(binding.packshotMovieTwo);
                binding.imaxGridPackshotTwo.setVisibility(View.VISIBLE);
            } else {
                // Empty slots two and three turn INVISIBLE and keep their space, while empty slots
                // four to six turn GONE. Example: with one item, slots two and three are
                // INVISIBLE; with three items, slots four to six are GONE.
                binding.imaxGridPackshotTwo.setVisibility(View.INVISIBLE);
            }

            if (viewModel.getItems().size() > 2) {
                binding.packshotMovieThree.setImageDrawable(null);
                Rembrandt.getInstance().load(((BaseItem) viewModel.getItems().get(2)).getMainPackshot().getThumbnailUrl()).into(binding.packshotMovieThree);
                binding.imaxGridPackshotThree.setVisibility(View.VISIBLE);
            } else {
                binding.imaxGridPackshotThree.setVisibility(View.INVISIBLE);
            }

            if (viewModel.getItems().size() > 3) {
                binding.packshotMovieFour.setImageDrawable(null);
                Rembrandt.getInstance().load(((BaseItem) viewModel.getItems().get(3)).getMainPackshot().getThumbnailUrl()).into(binding.packshotMovieFour);
                binding.imaxGridPackshotFour.setVisibility(View.VISIBLE);
            } else {
                binding.imaxGridPackshotFour.setVisibility(View.GONE);
            }

            if (viewModel.getItems().size() > 4) {
                binding.packshotMovieFive.setImageDrawable(null);
                Rembrandt.getInstance().load(((BaseItem) viewModel.getItems().get(4)).getMainPackshot().getThumbnailUrl()).into(binding.packshotMovieFive);
                binding.imaxGridPackshotFive.setVisibility(View.VISIBLE);
            } else {
                binding.imaxGridPackshotFive.setVisibility(View.GONE);
            }

            if (viewModel.getItems().size() > 5) {
                binding.packshotMovieSix.setImageDrawable(null);
                Rembrandt.getInstance().load(((BaseItem) viewModel.getItems().get(5)).getMainPackshot().getThumbnailUrl()).into(binding.packshotMovieSix);
                binding.imaxGridPackshotSix.setVisibility(View.VISIBLE);
            } else {
                binding.imaxGridPackshotSix.setVisibility(View.GONE);
            }

            // Each slot reports clicks as (row position, slot index) and, on gaining focus,
            // reports the slot's movie id before moving mFocusIndex to this row.
            binding.imaxGridPackshotOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMovieClickListener.itemClicked(position, 0);
                }
            });
            binding.imaxGridPackshotOne.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mMovieFocusListener.onMovieFocus(position, ((BaseItem) viewModel.getItems().get(0)).getMovieId(), 0);
                        updateFocusIndex(position);
                    }
                }
            });
            binding.imaxGridPackshotTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMovieClickListener.itemClicked(position, 1);
                }
            });
            binding.imaxGridPackshotTwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mMovieFocusListener.onMovieFocus(position, ((BaseItem) viewModel.getItems().get(1)).getMovieId(), 1);
                        updateFocusIndex(position);
                    }
                }
            });
            binding.imaxGridPackshotThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMovieClickListener.itemClicked(position, 2);
                }
            });
            binding.imaxGridPackshotThree.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mMovieFocusListener.onMovieFocus(position, ((BaseItem) viewModel.getItems().get(2)).getMovieId(), 2);
                        updateFocusIndex(position);
                    }
                }
            });
            binding.imaxGridPackshotFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMovieClickListener.itemClicked(position, 3);
                }
            });
            binding.imaxGridPackshotFour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mMovieFocusListener.onMovieFocus(position, ((BaseItem) viewModel.getItems().get(3)).getMovieId(), 3);
                        updateFocusIndex(position);
                    }
                }
            });
            binding.imaxGridPackshotFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMovieClickListener.itemClicked(position, 4);
                }
            });
            binding.imaxGridPackshotFive.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mMovieFocusListener.onMovieFocus(position, ((BaseItem) viewModel.getItems().get(4)).getMovieId(), 4);
                        updateFocusIndex(position);
                    }
                }
            });
            binding.imaxGridPackshotSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMovieClickListener.itemClicked(position, 5);
                }
            });
            binding.imaxGridPackshotSix.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mMovieFocusListener.onMovieFocus(position, ((BaseItem) viewModel.getItems().get(5)).getMovieId(), 5);
                        updateFocusIndex(position);
                    }
                }
            });

            // Focus handling
            if (mFocusIndex == position && mFocusPosition != Integer.MIN_VALUE) {
                // Runs only for the focused row with a saved slot: values 1 to 5 focus slots two
                // to six, and 0 or any other value focuses slot one.
                switch (mFocusPosition) {
                    case 1:
                        binding.imaxGridPackshotTwo.requestFocus();
                        break;

                    case 2:
                        binding.imaxGridPackshotThree.requestFocus();
                        break;

                    case 3:
                        binding.imaxGridPackshotFour.requestFocus();
                        break;

                    case 4:
                        binding.imaxGridPackshotFive.requestFocus();
                        break;

                    case 5:
                        binding.imaxGridPackshotSix.requestFocus();
                        break;

                    default:
                        binding.imaxGridPackshotOne.requestFocus();
                }
            }
        }
    }

    class PageBlankViewHolder extends RecyclerView.ViewHolder {
        private PageBlankItemBinding binding;

        public PageBlankViewHolder(PageBlankItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PageItemViewModel viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    /**
     * The callbacks call both listeners without null checks, so both need to be non-null before
     * rows are clicked or gain focus.
     */
    public PageAdapter(Context context, MovieFocusListener movieFocusListener,
                       MovieClickListener movieClickListener) {

        mContext = context;
        mMovieFocusListener = movieFocusListener;
        mMovieClickListener = movieClickListener;
    }

    /**
     * Appends a BLANK view model to the caller's own list, so that list grows by one on each call;
     * a null list throws at the add.
     */
    public void setItems(ArrayList<PageItemViewModel> items) {
        mItems = items;
        mItems.add(createBlankViewModel());
        notifyDataSetChanged();
    }

    /**
     * Only stores the target; it takes effect when the row at index is next bound, for example
     * after a data set change.
     */
    public void setCurrentFocus(int index, int position) {
        mFocusIndex = index;
        mFocusPosition = position;
    }

    public PageItemViewModel createBlankViewModel() {
        return new PageItemViewModel(Utility.PageItemType.BLANK);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the enum ordinal from getItemViewType, mapped back to its PageItemType; any
        // type other than grid and series banner, BLANK included, gets a blank holder and a logged
        // warning.
        Utility.PageItemType pageItemType = Utility.PAGE_ITEM_ORDINAL_ARRAY[viewType];
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (pageItemType) {
            case VERTICAL_GRID_VIEW:
                PageVerticalGridViewItemBinding verticalGridViewItemBinding =
                        PageVerticalGridViewItemBinding.inflate(inflater, parent, false);
                return new PageVerticalGridViewHolder(verticalGridViewItemBinding);

            case SERIES_BANNER:
                DiscoverTvSeriesBannerItemBinding seriesBannerItemBinding =
                        DiscoverTvSeriesBannerItemBinding.inflate(inflater, parent, false);
                return new DiscoverTVSeriesBannerViewHolder(seriesBannerItemBinding);


            default:
                // View type gave a blank item
                Logger.protectedError(TAG, LOG_BLANK_ITEM);
                PageBlankItemBinding blankItemBinding = PageBlankItemBinding.inflate(inflater, parent, false);
                return new PageBlankViewHolder(blankItemBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setSoundEffectsEnabled(false);

        PageItemViewModel viewModel;
        // This switch must match the one in onCreateViewHolder, because each branch casts holder
        // to the class that method built for the same type.
        Utility.PageItemType pageItemType = Utility.PAGE_ITEM_ORDINAL_ARRAY[getItemViewType(position)];
        switch (pageItemType) {
            case VERTICAL_GRID_VIEW:
                viewModel = mItems.get(position);
                ((PageVerticalGridViewHolder) holder).bind(viewModel, position);

                // Focus on the grid row itself only moves mFocusIndex; the per-slot callbacks are
                // the ones that notify the focus listener.
                holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            updateFocusIndex(position);
                        }
                    }
                });
                break;

            case SERIES_BANNER:
                PageItemViewModel seriesViewModel = mItems.get(position);
                DiscoverTVSeriesBannerViewHolder seriesBannerViewHolder = (DiscoverTVSeriesBannerViewHolder) holder;
                seriesBannerViewHolder.bind(seriesViewModel, position);

                seriesBannerViewHolder.binding.seriesBannerPackshot.setImageDrawable(null);
                Rembrandt.getInstance().load(seriesViewModel.getTitleImageUrl()).into(seriesBannerViewHolder.binding.seriesBannerPackshot);
                seriesBannerViewHolder.binding.seriesBannerEpisodesDescription.setText(StringManager.getString(StringManager.ID.discover_tv_series_episode_description));
                // The banner's own packshot reports focus changes in both directions, passing the
                // parent product id with slot -1 to set it apart from episode slots; only gaining
                // focus moves mFocusIndex.
                seriesBannerViewHolder.binding.seriesBannerPackshotContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            updateFocusIndex(position);
                        }
                        mMovieFocusListener.onMovieFocus(position, seriesViewModel.getBaseItem().getParentProductId(), -1);
                    }
                });

                final HorizontalGridView gridView = seriesBannerViewHolder.binding.seriesBannerEpisodesHorizontalGridView;
                // When the row itself takes focus it passes focus on to the child at the view
                // model's index among the grid's attached children, or to the grid when no child
                // is attached at that index.
                holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            updateFocusIndex(position);

                            View newFocus = gridView.getChildAt(seriesViewModel.getIndex());
                            if (newFocus != null) {
                                newFocus.requestFocus();
                            } else {
                                gridView.requestFocus();
                            }
                        }
                    }
                });
                break;

            default:
                // View type gave a blank item
                Logger.protectedError(TAG, LOG_BLANK_VIEWMODEL);
                viewModel = mItems.get(position);
                ((PageBlankViewHolder) holder).bind(viewModel);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the enum ordinal so onCreateViewHolder can map it back to the item type.
        return mItems.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Marks index as the focused row, shows the carousel title on every row except that one, and
     * on television makes it visible and hides the row just above. Example: index 3 hides row 3's
     * title and row 2; index 0 hides no other row. Rows further up keep whatever visibility they
     * had, since only index - 1 is changed.
     */
    public void updateFocusIndex(int index) {
        mFocusIndex = index;

        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setCarouselTitleVisible(true);
        }

        final PageItemViewModel selected = mItems.get(index);
        selected.setCarouselTitleVisible(false);

        if (Utility.isTelevision(mContext)) {
            selected.setVisible(true);
            if (index > 0) {
                mItems.get(index - 1).setVisible(false);
            }
        }
    }
}
