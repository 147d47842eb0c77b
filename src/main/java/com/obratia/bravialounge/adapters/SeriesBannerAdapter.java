package com.obratia.bravialounge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.databinding.DiscoverTvSeriesEpisodeButtonBinding;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.listeners.EpisodeClickListener;
import com.obratia.bravialounge.listeners.MovieClickListener;
import com.obratia.bravialounge.listeners.MovieFocusListener;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.TimeUtility;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.PageItemViewModel;
import com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel;
import com.obratia.core.SessionManager;
import com.obratia.core.data.Episode;
import com.obratia.core.data.Metadata;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.networking.Logger;

import java.util.ArrayList;

/**
 * Adapter class for the episode buttons of a TV series banner
 * They contain the episodes of the show, allowing the user to select one to watch
 */
@Deprecated
public class SeriesBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = SeriesBannerAdapter.class.getSimpleName();

    // The index of the container this adapter is associated with
    // Used to reference back in the listener for the container this item is within
    private int mIndex;

    // Listener for when the episode buttons are clicked
    private final MovieClickListener mEpisodeClickListener;

    // Listener for when the episode buttons get focus
    private final MovieFocusListener mMovieFocusListener;

    // Array of all the SeriesEpisodeViewModels in this adapter
    private ArrayList<SeriesEpisodeViewModel> mItems;

    // String version of episodes and seasons for formatting
    private static String EPISODE = "Episode ";
    private static String SEASON = "Season ";

    // Max amount of items that can be displayed
    public static final int MAX_ITEMS = 3;

    // Time in milliseconds to check if that an episode button has lost focus and it the PlayButton should be hidden
    static final int PLAY_BUTTON_DISABLE_DELAY = 50;

    // position for focus, no focus
    public static final int PACKSHOT_POSITION = -1, NO_FOCUS = -2;

    // Facilitates two-way binding of ViewModel
    public PageItemViewModel mViewModel;

    // The position of the item to be focused on
    private int mFocusedPosition = 0;

    // If the episode should get focus
    private boolean mGetFocus;

    /**
     * Constructor for the class
     * @param viewModel The viewmodel of the page
     * @param episodeClickListener The click listener of the list
     * @param movieFocusListener The focus listener of the list
     * @param index The container index
     * @param getFocus If the episode should get focus
     */
    public SeriesBannerAdapter(PageItemViewModel viewModel,
                               MovieClickListener episodeClickListener,
                               MovieFocusListener movieFocusListener,
                               int index,
                               boolean getFocus) {
        mViewModel = viewModel;
        mEpisodeClickListener = episodeClickListener;
        mMovieFocusListener = movieFocusListener;
        mIndex = index;
        mGetFocus = getFocus;
    }

    /**
     * Sets the metadata for all episodes for this show and updates all buttons with progress and expired
     * @param episodeMetadataArray Array of Metadata. Must be in order already. This order will be respected.
     */
    public void setEpisodesMetadata(Context context, ArrayList<Metadata> episodeMetadataArray) {
        // A null or empty array leaves the current items and buttons unchanged.
        if (episodeMetadataArray == null || episodeMetadataArray.isEmpty()) {
            Logger.protectedError(TAG, "Episode metadata array is null or empty");
            return;
        }

        ArrayList<SeriesEpisodeViewModel> episodeViewModels = new ArrayList<>();

        // Instantiate ViewModel objects for each item given in metadata array
        // Respects order given in array
        for (Metadata metadata : episodeMetadataArray) {
            Episode episode = new Episode(metadata);

            SeriesEpisodeViewModel seriesEpisodeViewModel =
                    new SeriesEpisodeViewModel(episode, true);

            // Set the progress bar colors
            BaseViewModel.ProgressBarColors progressBarColors = new BaseViewModel.ProgressBarColors(
                    context.getColor(R.color.episode_progress_background_focused),
                    context.getColor(R.color.episode_progress_background_unfocused),
                    context.getColor(R.color.episode_progress_tint_focused),
                    context.getColor(R.color.episode_progress_tint_unfocused));
            seriesEpisodeViewModel.setProgressBarColors(progressBarColors);

            // Add to "cached" list of viewModels
            episodeViewModels.add(seriesEpisodeViewModel);
        }

        // Set adapter's items to this new array and tell it to refresh
        setItems(episodeViewModels);
        // Runs only after setItems, because updateEpisodeStatus reads mItems to build its request
        // and returns early while mItems is null.
        updateEpisodeStatus(context);
    }

    /**
     * (Re)-initialize the episode metadata with respect to locked, watch progress, expired states
     */
    public void updateEpisodeStatus(Context context) {
        ArrayList<Metadata> episodeMetadataArray = new ArrayList<>();

        // Nothing is requested until items have been set.
        if (mItems == null) {
            return;
        }
        for (SeriesEpisodeViewModel seriesEpisodeViewModel : mItems) {
            Metadata metadata = seriesEpisodeViewModel.getMetadata();
            episodeMetadataArray.add(metadata);
        }

        DataManager.getContentManager().requestEpisodeData(episodeMetadataArray, new SessionManager.ContentResponse<ArrayList<Episode>>() {
            @Override
            public void onSuccess(ArrayList<Episode> episodes, SessionManager.RequestType requestType) {

                // Fetched episodes are matched to view models by position, so the response must
                // keep the request order. Extra episodes beyond mItems.size() are ignored.
                for (int i = 0; i < episodes.size(); i++) {
                    Episode episode = episodes.get(i);

                    // Update the matching view model with the fetched episode data
                    if (i < mItems.size()) {
                        SeriesEpisodeViewModel item = mItems.get(i);

                        item.setEpisode(episode);
                        // Runs after setEpisode so that isExpired reflects the fetched episode.
                        // Expired episodes show zero progress whatever the stored progress is.
                        setEpisodeWatchTime(episode.getMetadata().getParentProductId(), item);
                        item.initializeEpisode(episode);
                    }
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String message, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                // Launch a networking error popup with the data returned from the response
                PopupHelper.promptNetworkErrorPopup(context, new ErrorDetail.CoreError(error, responseCode, requestType));
            }

            @Override
            public void onUpdate(ArrayList<Episode> contentItems, SessionManager.RequestType requestType) {
            }
        });
    }

    /**
     * Set the index of the container this adapter belongs to
     * @param index The container index
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    /**
     * Set the focused child's position
     * @param position The position of the child in the list
     */
    public void setFocusPosition(int position) {
        mFocusedPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DiscoverTvSeriesEpisodeButtonBinding binding = DiscoverTvSeriesEpisodeButtonBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        return new SeriesBannerAdapter.SeriesEpisodeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeriesEpisodeViewModel item = mItems.get(position);
        SeriesBannerAdapter.SeriesEpisodeViewHolder seriesEpisodeViewHolder = (SeriesBannerAdapter.SeriesEpisodeViewHolder)holder;
        seriesEpisodeViewHolder.bind(item);
        holder.itemView.setSoundEffectsEnabled(false);
        // Each bind gives the item view a fresh generated id, so the id is not stable across
        // rebinds.
        holder.itemView.setId(View.generateViewId());

        // Override button events
        holder.itemView.setOnClickListener(view -> {
            if (mEpisodeClickListener != null) {
                mEpisodeClickListener.itemClicked(mIndex, position);
            }
        });

        View seeMore = holder.itemView.findViewById(R.id.series_episode_see_more);
        if (seeMore != null) {
            seeMore.setOnClickListener(v -> {
                // The see-more action is forwarded only when the click listener also implements
                // EpisodeClickListener. A plain MovieClickListener ignores it.
                if (mEpisodeClickListener != null && mEpisodeClickListener instanceof EpisodeClickListener) {
                    ((EpisodeClickListener) mEpisodeClickListener).seeMoreClicked(mIndex, position);
                }
            });
        }
        // Set the button text
        Button seriesEpisodeSeeMore = seriesEpisodeViewHolder.binding.seriesEpisodeSeeMore;
        if (seriesEpisodeSeeMore != null) {
            seriesEpisodeSeeMore.setText(StringManager.getString(StringManager.ID.see_more));
        }

        // A new listener instance is set on every bind, so the mHasFocus state does not carry over
        // when a view is reused.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Track if the current view has focus
            boolean mHasFocus;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // this item's hasFocus value
                mHasFocus = hasFocus;

                if (hasFocus) {
                    // When focus is brought onto this viewModel, enable ShowButtons and make sure the Hover element is visible
                    item.setIsPlayButtonVisible(true);
                    item.setIsEpisodeButtonFocused(true);
                    // Recording this position in the page view model lets the delayed blur check
                    // on the previously focused item see that focus moved here.
                    mViewModel.setIndex(position);

                    // mMovieFocusListener is called without a null check, so the constructor must
                    // receive a non-null focus listener.
                    mMovieFocusListener.onMovieFocus(mIndex, item.getParentProductsId(), position);

                } else {
                    // Spawn new thread to check whether or not we should remove ShowButtons
                    new Thread(() -> {

                        try {
                            // Must play a delay so that when GridView item focus changes, the focus listeners removes show buttons on a timer
                            // and the next item added focus to it
                            Thread.sleep(PLAY_BUTTON_DISABLE_DELAY);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // When focus is taken off of this item, after a delay, check if the page viewModel index still points to this item, if so ignore.
                        // If not, disable the ShowButtons
                        if (mViewModel.getIndex() != position) {
                            item.setIsPlayButtonVisible(false);
                            item.setIsEpisodeButtonFocused(false);
                        }
                    }).start();
                }
            }
        });

        // Only the row matching the page view model index takes focus, and only when the adapter
        // was built with getFocus. Afterwards mFocusedPosition is set to PACKSHOT_POSITION.
        if (position == mViewModel.getIndex() && mGetFocus) {
            holder.itemView.requestFocus();
            mFocusedPosition = PACKSHOT_POSITION;
        }
    }

    @Override
    public int getItemCount() {
        if (mItems == null) {
            return 0;
        }
        // The count is capped at MAX_ITEMS even if setEpisodeViewModel supplied a longer list. For
        // example, 5 items give 3.
        return mItems.size() <= MAX_ITEMS ? (mItems.size()) : MAX_ITEMS;
    }

    /**
     * Set how much an episode has been watched
     * @param productId Parent product associated with this episode
     * @param span View model of the episode
     */
    private void setEpisodeWatchTime(int productId, SeriesEpisodeViewModel span) {
        if (span.isExpired()) {
            span.setEpisodeProgressBarWatched(0);
        } else {
            // The stored local progress is in milliseconds, and the progress bar takes seconds.
            span.setEpisodeProgressBarWatched(TimeUtility.millisecondsToSeconds(DataManager.getUserDataManager().getLocalContentProgress(productId)));
        }
    }

    /**
     * Set the view models of this adapter
     * @param viewModels List of view models
     */
    public void setEpisodeViewModel(ArrayList<SeriesEpisodeViewModel> viewModels) {
        // Unlike setItems, this neither trims to MAX_ITEMS, nor updates the page view model, nor
        // notifies the adapter.
        mItems = viewModels;
    }

    /**
     * Set the items of the adapter and update UI
     * @param items Array of items in this adapter. New position will be based on array order.
     */
    private void setItems(ArrayList<SeriesEpisodeViewModel> items) {
        // Set this adapter's array to the array passed in
        mItems = items;
        // The page view model gets this same list reference, not a copy, so later edits to mItems
        // also show up there.
        mViewModel.setEpisodeList(mItems);

        if (mItems.size() > MAX_ITEMS) {
            // Clear out extra buttons
            mItems.removeAll(mItems.subList(MAX_ITEMS, mItems.size()));
        }

        // Tell the adapter to refresh to rearrange UI to match array
        notifyDataSetChanged();
    }

    /**
     * Get the items associated with this adapter
     * @return Item list
     */
    public ArrayList<SeriesEpisodeViewModel> getItems() {
        return mItems;
    }

    /**
     * Class for each ViewHolder associated with an item in this adapter
     */
    class SeriesEpisodeViewHolder extends RecyclerView.ViewHolder {

        private final DiscoverTvSeriesEpisodeButtonBinding binding;

        public SeriesEpisodeViewHolder(DiscoverTvSeriesEpisodeButtonBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void bind(SeriesEpisodeViewModel episode) {
            binding.setViewModel(episode);
            binding.executePendingBindings();
        }
    }
}
