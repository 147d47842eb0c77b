/*
 * Builds and drives a carousel row for a TV series: an optional series packshot, followed by an
 * entry for each episode and each trailer in the page item. generateCarouselItemViewModels builds
 * the carousel once and records where each base item landed. It then calls updateEpisodes, which
 * fetches episode data and per-episode watch progress asynchronously, fills in the episode entries
 * and clears their waiting state when the batch completes. In GEN_VID_STYLE the finished update
 * moves focus to the most recently watched episode, and refresh reruns the same update. The nested
 * view holder binds the row to a vertical list in portrait or to a horizontal grid otherwise,
 * scrolling to the focused position.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Pair;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.SessionManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.ContentProgress;
import com.obratia.core.data.Episode;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.SeriesBannerPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.utility.Constants;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui.utility.TimeUtility;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.adapters.CarouselAdapter;
import com.obratia.core_ui_page.adapters.PageAdapter;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.databinding.NewPageItemSeriesBannerBinding;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselSeriesTrailerItemViewModel;
import com.obratia.core_ui_page.viewmodels.tabviewmodels.MetadataTabViewModel;
import com.obratia.core_ui_page.viewmodels.tabviewmodels.TabViewModel;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;

import java.util.ArrayList;
import java.util.List;

public class SeriesBannerPageItemViewModel extends PageItemViewModel {
    //region Constants
    private final int SERIES_BANNER_DEFAULT_STARTING_POSITION = 0;
    private final String TAG = "SeriesBannerPageItemViewModel";
    private final String ERROR_EPISODE_LOAD = "Error occurred when requesting episode data for: ";
    private final String ERROR_EPISODE_NULL_CONTENT_MANAGER = "Error, content manager is null when trying to update episodes.";

    /**
     * Carousel index last passed to a carousel item's onFocus; -1 means nothing has been focused
     * yet, so onFocus skips the unfocus step.
     */
    private int mPreviousFocusPosition = -1;

    //endregion
    //region Members
    private VerticalGridView mVerticalGridView;
    private HorizontalGridView mHorizontalGridView;
    private CarouselPackshotItemViewModel mSeriesPackshotViewModel;
    private boolean mEpisodesShouldSkipPopup = false;
    private boolean mUnlimitedEpisodePlayback = false;

    //Series Episode
    private List<BaseItem> mBaseItems;
    private ArrayList<CarouselItemViewModel> mCarouselItems;
    private String mCarouselTitle;
    private int mSeriesParentProductId;
    private ArrayList<Metadata> mMetadataPlaylist;
    private ArrayList<Episode> mEpisodes;
    /**
     * One entry per base item, in base-item order: the carousel index of that item's episode
     * entry, or -1 for a trailer. It is filled in generateCarouselItemViewModels and read by
     * updateEpisodes and updateEpisodeFocus to turn a base-item index into a carousel index.
     */
    private final ArrayList<Integer> mEpisodeCarouselIndices = new ArrayList<>();
    private float mRecyclerViewHeight;

    //Season banner styles
    private SeriesBannerPageItem.SeriesBannerStyle mSeriesBannerStyle;

    //Text Prefixes
    protected String mCarouselSeasonPrefix = null;
    protected String mCarouselEpisodePrefix = null;
    protected boolean mCarouselSeasonPrefixFirst = false;

    //Episode status display type
    private Constants.EpisodeStatusDisplayType mEpisodeStatusDisplayType = Constants.EpisodeStatusDisplayType.EXPIRATION;

    /**
     * Pairs of base-item index and episode metadata, added only in GEN_VID_STYLE when a progress
     * request succeeds; updateEpisodeFocus picks the most recent one. Entries accumulate across
     * calls, since nothing in this class clears the list.
     */
    private ArrayList<Pair<Integer,Metadata>> mRecentWatchInfo = new ArrayList<>();
    /**
     * Stays empty unless the series item has a non-empty title; when set, it is copied into each
     * episode's metadata after that episode's progress loads.
     */
    String mSeriesTitle = "";

    //endregion
    //region Constructor
    public SeriesBannerPageItemViewModel(SeriesBannerPageItem pageItem, Page page, int sectionIndex, float recyclerViewHeight, SeriesBannerPageItem.SeriesBannerStyle seriesBannerStyle) {
        super(pageItem, page, sectionIndex);
        // Without a series item there is no packshot view model, and the product id falls back to
        // the primary parent product id, or to Integer.MIN_VALUE when that is null.
        if (pageItem.getSeriesItem() == null) {
            mSeriesParentProductId = pageItem.getPrimaryParentProductId() == null ? Integer.MIN_VALUE : pageItem.getPrimaryParentProductId();
        } else {
            mSeriesPackshotViewModel = new CarouselPackshotItemViewModel(pageItem.getSeriesItem(), page, SERIES_BANNER_DEFAULT_STARTING_POSITION);
            mSeriesPackshotViewModel.setPackshotType(CarouselPackshotItemViewModel.PACKSHOT_TYPE.SERIES_BANNER);
            mSeriesParentProductId = pageItem.getSeriesItem().getParentProductId();

            if (!Utility.isEmptyOrNull(pageItem.getSeriesItem().getTitle())) {
                mSeriesTitle = pageItem.getSeriesItem().getTitle();
            }
        }

        mCarouselTitle = ModuleManagerPageUI.getHostBridge().getStringManager().getString(StringManager.ID.discover_tv_series_episode_description);
        mBaseItems = pageItem.getEpisodeItems();

        mFocusedPosition = SERIES_BANNER_DEFAULT_STARTING_POSITION;
        mRecyclerViewHeight = recyclerViewHeight;
        mSeriesBannerStyle = seriesBannerStyle;
        setEpisodesShouldSkipPopup(pageItem.getEpisodesShouldSkipPopup());
        setUnlimitedEpisodePlayback(pageItem.isUnlimitedEpisodePlayback());
        setEpisodeStatusDisplayType(pageItem.getEpisodeStatusDisplayType());

        setCarouselEpisodePrefix(pageItem.getCarouselEpisodePrefix());
        setCarouselSeasonPrefix(pageItem.getCarouselSeasonPrefix());
        setCarouselSeasonPrefixFirst(pageItem.isCarouselSeasonPrefixFirst());

        notifyChange();
    }

    /**
     * Same as the main constructor, with a recycler view height of 0.
     */
    public SeriesBannerPageItemViewModel(SeriesBannerPageItem pageItem, Page page, int sectionIndex, SeriesBannerPageItem.SeriesBannerStyle seriesBannerStyle) {
        this(pageItem, page, sectionIndex, 0, seriesBannerStyle);
    }

    //endregion
    //region BasePageItemViewModel

    @Override
    public void onClick(Activity activity, int index, OnFocusComplete callback) {
        // The index is a carousel position, so it counts the packshot and any trailer entries, not
        // just episodes.
        mCarouselItems.get(index).onClick();
    }

    @Override
    public void onFocus(boolean focused, int sectionIndex, OnFocusComplete callback) {
        super.onFocus(focused, sectionIndex, callback);
        // sectionIndex is used as the carousel index here; out-of-range values and a row whose
        // carousel is not built yet are ignored. The previously focused item is unfocused first,
        // so at most one carousel item holds focus state.
        if (mCarouselItems != null && sectionIndex < mCarouselItems.size()) {
            if (mPreviousFocusPosition > -1)
                mCarouselItems.get(mPreviousFocusPosition).onFocus(false, false, callback);
            mCarouselItems.get(sectionIndex).onFocus(focused, false, callback);
            mPreviousFocusPosition = sectionIndex;
        }
    }

    @Override
    public void refresh(PageAdapter pageAdapter, long purchaseTime) {
        // Refetches episode data and progress for the existing carousel; in GEN_VID_STYLE focus
        // then moves to the most recently watched episode.
        updateEpisodes(() -> {
        if(mSeriesBannerStyle.equals(SeriesBannerPageItem.SeriesBannerStyle.GEN_VID_STYLE)){
            updateEpisodeFocus();
        }});
    }

    //endregion
    //region Accessors
    public CarouselPackshotItemViewModel getSeriesPackshotViewModel() {
        return mSeriesPackshotViewModel;
    }

    public void setSeriesPackshotViewModel(CarouselPackshotItemViewModel seriesPackshotViewModel) {
        mSeriesPackshotViewModel = seriesPackshotViewModel;
    }

    public HorizontalGridView getHorizontalGridView() {
        return mHorizontalGridView;
    }

    public void setHorizontalGridView(HorizontalGridView horizontalGridView) {
        mHorizontalGridView = horizontalGridView;
    }

    public List<BaseItem> getBaseItems() {
        return mBaseItems;
    }

    public void setBaseItems(List<BaseItem> baseItems) {
        mBaseItems = baseItems;
    }

    public ArrayList<CarouselItemViewModel> getCarouselItems() {
        return mCarouselItems;
    }

    public void setCarouselItems(ArrayList<CarouselItemViewModel> carouselItems) {
        mCarouselItems = carouselItems;
    }

    public String getCarouselTitle() {
        return mCarouselTitle;
    }

    public void setCarouselTitle(String carouselTitle) {
        mCarouselTitle = carouselTitle;
    }

    public int getSeriesParentProductId() {
        return mSeriesParentProductId;
    }

    public void setSeriesParentProductId(int seriesParentProductId) {
        this.mSeriesParentProductId = seriesParentProductId;
    }

    public ArrayList<Metadata> getMetadataPlaylist() {
        return mMetadataPlaylist;
    }

    public void setMetadataPlaylist(ArrayList<Metadata> metadataPlaylist) {
        this.mMetadataPlaylist = metadataPlaylist;
    }

    public ArrayList<Episode> getEpisodes() {
        return mEpisodes;
    }

    public void setEpisodes(ArrayList<Episode> episodes) {
        this.mEpisodes = episodes;
    }

    public float getRecyclerViewHeight() {
        return mRecyclerViewHeight;
    }

    public void setRecyclerViewHeight(float recyclerViewHeight) {
        this.mRecyclerViewHeight = recyclerViewHeight;
    }

    public boolean getEpisodesShouldSkipPopup() {
        return mEpisodesShouldSkipPopup;
    }

    public void setEpisodesShouldSkipPopup(boolean episodesShouldSkipPopup) {
        this.mEpisodesShouldSkipPopup = episodesShouldSkipPopup;
    }

    public boolean isUnlimitedEpisodePlayback() {
        return mUnlimitedEpisodePlayback;
    }

    public void setUnlimitedEpisodePlayback(boolean unlimitedEpisodePlayback) {
        this.mUnlimitedEpisodePlayback = unlimitedEpisodePlayback;
    }

    public String getCarouselSeasonPrefix() {
        return mCarouselSeasonPrefix;
    }

    public void setCarouselSeasonPrefix(String carouselSeasonPrefix) {
        this.mCarouselSeasonPrefix = carouselSeasonPrefix;
    }

    public String getCarouselEpisodePrefix() {
        return mCarouselEpisodePrefix;
    }

    public void setCarouselEpisodePrefix(String carouselEpisodePrefix) {
        this.mCarouselEpisodePrefix = carouselEpisodePrefix;
    }

    public boolean isCarouselSeasonPrefixFirst() {
        return mCarouselSeasonPrefixFirst;
    }

    public void setCarouselSeasonPrefixFirst(boolean carouselSeasonPrefixFirst) {
        this.mCarouselSeasonPrefixFirst = carouselSeasonPrefixFirst;
    }

    public Constants.EpisodeStatusDisplayType getEpisodeStatusDisplayType() {
        return mEpisodeStatusDisplayType;
    }

    public void setEpisodeStatusDisplayType(Constants.EpisodeStatusDisplayType episodeStatusDisplayType) {
        mEpisodeStatusDisplayType = episodeStatusDisplayType;
    }

    @Bindable
    public boolean isPackshotVisibile() {
        // Bound to the layout; only GEN_VID_STYLE hides the packshot.
        switch (mSeriesBannerStyle) {
            case GEN_VID_STYLE: return false;
        }
        return true;
    }

    @Override
    public ArrayList<CarouselItemViewModel> generateCarouselItemViewModels(Context context, View nextFocusLeftViewId, String breadcrumbText) {
        // The carousel is built only once, and later calls return the same list, so changes to the
        // base items after the first build are not reflected. An empty result is not stored, so a
        // later call tries again.
        if (mCarouselItems != null && mCarouselItems.size() > 0) {
            return mCarouselItems;
        }
        ArrayList<CarouselItemViewModel> carouselItemViewModels = new ArrayList<>();
        if (getBaseItems() == null || getBaseItems().size() == 0) {
            return carouselItemViewModels;
        }

        boolean isPackshotVisible = false;
        // The series packshot becomes the first carousel item only on Bravia and outside
        // GEN_VID_STYLE; the episode positions recorded below account for this placement.
        if (getSeriesPackshotViewModel() != null && ModuleManagerPageUI.getHostBridge().getConfig().isBravia() && mSeriesBannerStyle != SeriesBannerPageItem.SeriesBannerStyle.GEN_VID_STYLE) {
            getSeriesPackshotViewModel().setNextFocusLeftView(nextFocusLeftViewId);
            carouselItemViewModels.add(getSeriesPackshotViewModel());
            isPackshotVisible = true;
        }

        // One metadata per base item, trailers included; this is the list updateEpisodes sends to
        // the content manager.
        mMetadataPlaylist = new ArrayList<>();
        for (BaseItem item : getBaseItems()) {
            mMetadataPlaylist.add(item.getMetadata());
        }

        mEpisodes = new ArrayList<>();
        // Cleared so the indices recorded below match this build only.
        mEpisodeCarouselIndices.clear();

        for (int i = 0; i < getBaseItems().size(); i++) {
            BaseItem baseItem = getBaseItems().get(i);

            // Everything that is not a trailer is treated as an episode
            if (baseItem.getBaseItemType() != com.obratia.networking.data.BaseItem.BaseItemType.TRAILER) {
                Episode episode = new Episode(baseItem.getMetadata());

                mEpisodes.add(new Episode(baseItem.getMetadata()));

                // DISCOVER_TV_STYLE uses the standard episode layout; every other style uses the
                // alternate one.
                CarouselItemViewModel.CarouselItemType carouselItemType = mSeriesBannerStyle == SeriesBannerPageItem.SeriesBannerStyle.DISCOVER_TV_STYLE
                        ? CarouselItemViewModel.CarouselItemType.EPISODE
                        : CarouselItemViewModel.CarouselItemType.EPISODE_ALTERNATE;

                // The position passed is the item's own carousel index, which equals the list size
                // before the item is added.
                CarouselEpisodeItemViewModel episodeItem = new CarouselEpisodeItemViewModel(this, mPage, getBaseItems().get(i), episode, carouselItemViewModels.size(), mSeriesBannerStyle, carouselItemType, getEpisodesShouldSkipPopup(), isUnlimitedEpisodePlayback(), getEpisodeStatusDisplayType());
                // Audio and subtitle content is requested only in GEN_VID_STYLE.
                episodeItem.setRequestAudioSubtitleContent(mSeriesBannerStyle == SeriesBannerPageItem.SeriesBannerStyle.GEN_VID_STYLE);
                episodeItem.setEpisodePrefix(getCarouselEpisodePrefix());
                episodeItem.setSeasonPrefix(getCarouselSeasonPrefix());
                episodeItem.setSeasonPrefixFirst(isCarouselSeasonPrefixFirst());
                // Stays waiting until the batch in updateEpisodes completes and initializes the
                // item with fetched episode data.
                episodeItem.setWaitingForData(true);

                // Only the first base item carries the carousel title, and on Bravia it takes the
                // left-focus target when no packshot sits before it.
                if (i == 0) {
                    episodeItem.setTitle(getCarouselTitle());

                    if (ModuleManagerPageUI.getHostBridge().getConfig().isBravia() && !isPackshotVisible) {
                        episodeItem.setNextFocusLeftView(nextFocusLeftViewId);
                    }
                }
                // Each episode gets the playlist from its own base item to the end; with five base
                // items, the item at i = 2 gets items 2, 3 and 4. The sublist is copied into a new
                // ArrayList, so it does not share storage with the full playlist.
                episodeItem.setMetadataPlaylist(new ArrayList<>(getMetadataPlaylist().subList(i, getMetadataPlaylist().size())));
                if (shouldShowBreadcrumbText()) {
                    episodeItem.setCategoryTitle(breadcrumbText);
                }
                // Example on Bravia outside GEN_VID_STYLE, with base items episode, trailer,
                // episode: the packshot takes index 0, the first episode records 1, the trailer
                // records -1 and is added at 2, and the last episode records 3.
                mEpisodeCarouselIndices.add(carouselItemViewModels.size());
                carouselItemViewModels.add(episodeItem);
            } else {
                // A trailer has no episode entry in the carousel.
                mEpisodeCarouselIndices.add(-1);
                // A trailer base item gets a carousel entry only when it has metadata with at
                // least one trailer; either way, its index entry stays -1.
                if (baseItem.getMetadata() != null && !baseItem.getMetadata().getTrailers().isEmpty()) {
                    TopDetailsConfig topDetailsConfig = new TopDetailsConfig();
                    topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.UPDATE_WITH_METADATA);
                    topDetailsConfig.setMetadata(baseItem.getMetadata());
                    topDetailsConfig.setSeasonParentProductId(baseItem.getParentProductId());

                    // Uses the first trailer's id; the position passed is the base-item index i,
                    // unlike episode entries, which receive their carousel index.
                    CarouselSeriesTrailerItemViewModel carouselSeriesTrailerItemViewModel = new CarouselSeriesTrailerItemViewModel(mPage, i, baseItem.getParentProductId(), baseItem.getMetadata().getTrailers().get(0).getId(), topDetailsConfig, baseItem.getMetadata().getTrailerUrl());
                    if (i == 0) {
                        carouselSeriesTrailerItemViewModel.setTitle(getCarouselTitle());
                        if (ModuleManagerPageUI.getHostBridge().getConfig().isBravia() && !isPackshotVisible) {
                            carouselSeriesTrailerItemViewModel.setNextFocusLeftView(nextFocusLeftViewId);
                        }
                    }
                    carouselSeriesTrailerItemViewModel.setTitle(ModuleManagerPageUI.getHostBridge().getStringManager().getString(StringManager.ID.details_trailer));
                    carouselItemViewModels.add(carouselSeriesTrailerItemViewModel);
                }
            }
        }

        // Stored before updateEpisodes runs, because its callbacks read the carousel through
        // getCarouselItems.
        setCarouselItems(carouselItemViewModels);

        // The list is returned right away, and episode data fills in asynchronously.
        updateEpisodes(() -> {
            if(mSeriesBannerStyle.equals(SeriesBannerPageItem.SeriesBannerStyle.GEN_VID_STYLE)){
                updateEpisodeFocus();
            }});

        return carouselItemViewModels;
    }

    @Override
    public void onDestroy() {
        // With no carousel items it returns before super.onDestroy runs.
        if (mCarouselItems == null || mCarouselItems.size() == 0) {
            return;
        }
        for (CarouselItemViewModel item : mCarouselItems) {
            item.onDestroy();
        }
        super.onDestroy();
    }

    //endregion
    //region Helper methods
    private void updateEpisodes(Runnable finishedUpdate){
        // Without a content manager it logs and returns, so finishedUpdate never runs and episode
        // entries stay waiting for data.
        if (ModuleManagerPageUI.getHostBridge().getContentManager() == null) {
            Logger.protectedError(TAG, ERROR_EPISODE_NULL_CONTENT_MANAGER);
            return;
        }

        // Requests episode data for the whole metadata playlist, which has one entry per base
        // item.
        ModuleManagerPageUI.getHostBridge().getContentManager().requestEpisodeData(mMetadataPlaylist, new SessionManager.ContentResponse<ArrayList<Episode>>() {
            @Override
            public void onSuccess(ArrayList<Episode> content, SessionManager.RequestType requestType) {
                // The progress callbacks below report each request to this batch; onComplete
                // initializes each episode entry with its fetched episode, clears its waiting flag
                // and then runs finishedUpdate.
                SessionManager.ContentBatchRequest callbackBatchRequest = new SessionManager.ContentBatchRequest() {
                    @Override
                    public void onComplete() {
                        for (int i = 0; i < mEpisodes.size(); i++) {
                            // Episode i (one per base item, trailers included) is looked up at the
                            // carousel index recorded for its base item in
                            // generateCarouselItemViewModels, which counts the packshot and any
                            // trailers placed before it; a trailer has no episode entry.
                            int carouselIndex = mEpisodeCarouselIndices.get(i);
                            // A -1 index or a non-episode entry is skipped, so trailers and the
                            // packshot are left untouched.
                            CarouselItemViewModel carouselItemViewModel = carouselIndex < 0 ? null : getCarouselItems().get(carouselIndex);
                            if(carouselItemViewModel instanceof CarouselEpisodeItemViewModel) {
                                CarouselEpisodeItemViewModel episodeItemViewModel = (CarouselEpisodeItemViewModel) carouselItemViewModel;
                                episodeItemViewModel.initializeEpisode(mEpisodes.get(i));
                                episodeItemViewModel.setWaitingForData(false);
                            }
                        }
                        if(finishedUpdate != null){
                            finishedUpdate.run();
                        }
                    }
                };

                // The returned list replaces mEpisodes, and its indices are assumed to line up
                // with the episode entries of the carousel, whose positions were recorded when
                // the carousel was built.
                mEpisodes = content;
                for (int i = 0; i < mEpisodes.size(); i++) {
                    // Each episode opens one request in the batch, and its progress callback
                    // completes it on both success and failure, so every startRequest is matched
                    // by a completeRequest.
                    callbackBatchRequest.startRequest();
                    // Same lookup as in onComplete, using the recorded carousel index of episode i.
                    int carouselIndex = mEpisodeCarouselIndices.get(i);
                    CarouselItemViewModel carouselItemViewModel = carouselIndex < 0 ? null : getCarouselItems().get(carouselIndex);
                    // Episode entries receive the fetched episodes from their own position to the
                    // end as their playlist, mirroring the metadata playlist built earlier.
                    if(carouselItemViewModel instanceof CarouselEpisodeItemViewModel){
                        ((CarouselEpisodeItemViewModel) carouselItemViewModel).setEpisodePlaylist(new ArrayList<>(mEpisodes.subList(i, mEpisodes.size())));
                    }

                    //Take a note on the index. Need it in order to process view based on index.
                    int index = i;
                    // Watch progress is looked up by the episode's parent product id.
                    ModuleManagerPageUI.getHostBridge().getUserDataManager().getContentProgress(mEpisodes.get(index).getMetadata().getParentProductId(), new SessionManager.ContentResponse<ContentProgress>() {
                        @Override
                        public void onSuccess(ContentProgress content, SessionManager.RequestType requestType) {
                            // The series title is copied into the metadata only when the
                            // constructor found one.
                            if(!Utility.isEmptyOrNull(mSeriesTitle)){
                                mEpisodes.get(index).getMetadata().setSeriesTitle(mSeriesTitle);
                            }
                            mEpisodes.get(index).getMetadata().setProgress(content);
                            if(mSeriesBannerStyle.equals(SeriesBannerPageItem.SeriesBannerStyle.GEN_VID_STYLE)){
                                // Only GEN_VID_STYLE records progress for focus; the base-item
                                // index is stored so updateEpisodeFocus can map it to a carousel
                                // index.
                                mRecentWatchInfo.add(new Pair<Integer, Metadata>(index, mEpisodes.get(index).getMetadata()));
                            }
                            callbackBatchRequest.completeRequest(true);
                        }

                        @Override
                        public void onUpdate(ContentProgress content, SessionManager.RequestType requestType) {

                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType error, String errorMessage, int iapErrorCode, Exception exception, SessionManager.RequestType requestType) {
                            // A failed progress request still completes its slot in the batch,
                            // leaving that episode without progress.
                            callbackBatchRequest.completeRequest(true);
                        }
                    });
                }
                // Called after the loop, so every startRequest above happens before the batch is
                // told that no more requests follow.
                callbackBatchRequest.endNewRequests();
            }

            @Override
            public void onUpdate(ArrayList<Episode> content, SessionManager.RequestType requestType) {
                // Empty
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String errorMessage, int iapErrorCode, Exception exception, SessionManager.RequestType requestType) {
                // On failure only the error is logged; finishedUpdate is not run, and episode
                // entries keep waiting for data.
                Logger.protectedError(TAG, ERROR_EPISODE_LOAD + " " + error);
            }
        });
    }

    private void updateEpisodeFocus(){
        // The activity comes from the top fragment on the host's back stack; without it, without
        // carousel items or without recorded watch info, focus is left alone.
        FragmentActivity activity = ModuleManagerPageUI.getHostBridge().getTopBackstackFragment().getActivity();

        if(getCarouselItems() == null || getCarouselItems().isEmpty() || mRecentWatchInfo.isEmpty() || activity == null){
            return;
        }

        // Run on UI thread so we can find the view by the id
        activity.runOnUiThread(() -> {
            // Yields a base-item index chosen from the recorded pairs.
            int mostRecentEpisode = TimeUtility.getMostRecentEpisode(mRecentWatchInfo);
            // The episode index counts base items; focus goes to that episode's carousel entry.
            if (mostRecentEpisode >= 0 && mostRecentEpisode < mEpisodeCarouselIndices.size() && mEpisodeCarouselIndices.get(mostRecentEpisode) >= 0) {
                mostRecentEpisode = mEpisodeCarouselIndices.get(mostRecentEpisode);
            }
            // Clamps to the last carousel item; with four items, 5 becomes 3.
            if(mostRecentEpisode >= getCarouselItems().size()){
                mostRecentEpisode = getCarouselItems().size() - 1;
            }

            // A null carousel entry falls back to view id -1.
            View item = activity.findViewById(getCarouselItems().get(mostRecentEpisode) != null ? getCarouselItems().get(mostRecentEpisode).getViewId() : -1);

            // If no view with that id is in the activity's hierarchy, it logs and leaves focus
            // unchanged.
            if (item == null) {
                Logger.protectedError(TAG, "updateEpisodeFocus() - Attempted to update focus on a null view");
                return;
            }
            item.requestFocus();
        });
    }
    //endregion
    //region Tabs
    @Override
    public TabViewModel createTabViewModel(String title, int index) {
        PageItem pageItem = getPageItem();
        TabViewModel tabViewModel = null;
        if(pageItem instanceof SeriesBannerPageItem) {
            BaseItem primaryEpisodeItem = ((SeriesBannerPageItem)pageItem).getPrimaryBaseItem();
            if(primaryEpisodeItem != null) {
                tabViewModel = new MetadataTabViewModel(title, index, primaryEpisodeItem);
                // The label uses the primary episode's season when metadata exists and the season
                // is set (not Integer.MIN_VALUE); otherwise it uses the one-based tab index, so
                // index 0 gives 1.
                if (primaryEpisodeItem.getMetadata() != null && primaryEpisodeItem.getSeason() != Integer.MIN_VALUE) {
                    tabViewModel.setLabel(tabViewModel.constructDefaultLabel(primaryEpisodeItem.getSeason()));
                } else {
                    tabViewModel.setLabel(tabViewModel.constructDefaultLabel(tabViewModel.getIndex() + 1));
                }
            }
        }

        // Falls back to the base tab view model for other page item types or when there is no
        // primary base item, labelled with the one-based index.
        if(tabViewModel == null) {
            tabViewModel = super.createTabViewModel(title, index);
            tabViewModel.setLabel(tabViewModel.constructDefaultLabel(tabViewModel.getIndex() + 1));
        }
        return tabViewModel;
    }
    //endregion
    //region ViewHolder
    public static class SeriesBannerPageItemViewHolder extends BaseCarouselPageItemViewHolder {
        private CarouselAdapter mCarouselAdapter;
        private final NewPageItemSeriesBannerBinding mBinding;

        public SeriesBannerPageItemViewHolder(NewPageItemSeriesBannerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseCarouselPageItemBindingConfig config) {
            // Any other view model type is reported through failedBinding and left unbound.
            if (!(config.getPageItemViewModel() instanceof SeriesBannerPageItemViewModel)) {
                failedBinding(SeriesBannerPageItemViewHolder.class.getSimpleName(), config.getPageItemViewModel().getClass().getSimpleName());
                return;
            }

            SeriesBannerPageItemViewModel seriesBannerViewModel = (SeriesBannerPageItemViewModel) config.getPageItemViewModel();
            mBinding.setViewModel(seriesBannerViewModel);
            mBinding.executePendingBindings();
            // A new adapter is created from the config on every bind.
            mCarouselAdapter = CarouselAdapter.createFromConfig(config);

            // Portrait uses a vertical list and binds the packshot; any other orientation uses the
            // television grid when the layout has one.
            if (mBinding.getRoot().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (seriesBannerViewModel.getSeriesPackshotViewModel() != null) {
                    mBinding.setPackshotViewModel(seriesBannerViewModel.getSeriesPackshotViewModel());
                }
                mBinding.executePendingBindings();

                RecyclerView portCarouselItems = mBinding.portCarouselItems;
                if (portCarouselItems != null) {
                    portCarouselItems.setLayoutManager(new LinearLayoutManager(mBinding.getRoot().getContext(), RecyclerView.VERTICAL, false));
                    portCarouselItems.setAdapter(mCarouselAdapter);
                    if (mBinding.seriesBannerPackshotHolder != null) {
                        // Clicks on the packshot holder go to the bound packshot view model, which
                        // is set only when the series has one.
                        mBinding.seriesBannerPackshotHolder.setOnClickListener(view -> mBinding.getPackshotViewModel().onClick());
                    }
                    RecyclerView.LayoutManager layoutManager = portCarouselItems.getLayoutManager();
                    // Scrolls only when this row is the page's focused row.
                    if (config.getIndex() == config.getFocusedIndex() && layoutManager != null) {
                        layoutManager.scrollToPosition(config.getFocusedPosition());
                    }
                }
            } else if (mBinding.televisionCarouselItems != null) {
                // The grid is handed to the view model, so the view model holds a reference to the
                // bound view.
                seriesBannerViewModel.setHorizontalGridView(mBinding.televisionCarouselItems);
                if (seriesBannerViewModel.getHorizontalGridView() != null) {
                    seriesBannerViewModel.getHorizontalGridView().setAdapter(mCarouselAdapter);
                    // Uses the page's focused position for the focused row unless it is
                    // Integer.MIN_VALUE; otherwise it uses the view model's own focused position,
                    // which is 0 after construction.
                    if (config.getIndex() == config.getFocusedIndex() && config.getFocusedPosition() != Integer.MIN_VALUE) {
                        seriesBannerViewModel.getHorizontalGridView().scrollToPosition(config.getFocusedPosition());
                    } else {
                        seriesBannerViewModel.getHorizontalGridView().scrollToPosition(seriesBannerViewModel.getFocusedPosition());
                    }
                }
            }
        }
    }
    //endregion
}
