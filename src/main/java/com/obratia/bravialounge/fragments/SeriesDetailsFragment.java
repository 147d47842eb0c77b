/*
 * Shows the details of a TV series. onCreateView inflates this class's own binding and calls
 * pageSetupSequence, which starts three independent asynchronous chains: base metadata followed by
 * product details, studio data followed by the studio page, and season metadata with its episode
 * list. Every result is written into one SeriesDetailsFragmentViewModel, which is also installed
 * as the parent's mViewModel, so inherited logic and this class read and write the same state. The
 * episode list is kept in mEpisodeMetadata and in a SeriesBannerAdapter. Focusing a carousel item
 * swaps the displayed metadata. Clicking an item starts playback from that episode onward, and
 * "see more" opens a popup with assembled text.
 */
package com.obratia.bravialounge.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.obratia.bravialounge.MainActivity;
import com.obratia.bravialounge.PopupActivity;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.adapters.SeriesBannerAdapter;
import com.obratia.bravialounge.databinding.SeriesDetailsFragmentBinding;
import com.obratia.bravialounge.listeners.EpisodeClickListener;
import com.obratia.bravialounge.listeners.MovieFocusListener;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.PlaybackUtility;
import com.obratia.bravialounge.viewmodels.PageItemViewModel;
import com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel;
import com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel;
import com.obratia.core.SessionManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Pages.DeeplinkPage;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.Studio;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.networking.Logger;
import com.obratia.networking.data.v6.Packshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.stream.Collectors;

public class SeriesDetailsFragment extends DetailsFragment {

    /**
     * Starts empty and is replaced by the episode list delivered to requestSeriesMetadata. The
     * focus listener indexes into it, so its order matches the adapter's items, which are built
     * from the same list.
     */
    private ArrayList<Metadata> mEpisodeMetadata = new ArrayList<>();

    private SeriesDetailsFragmentViewModel mSeriesViewModel;
    private SeriesDetailsFragmentBinding mSeriesFragmentBinding;
    private SeriesBannerAdapter mEpisodeCarouselAdapter;

    /**
     * Ignores row and column and uses current_item as an index into mEpisodeMetadata. An index
     * past the end of the list throws IndexOutOfBoundsException.
     */
    private MovieFocusListener mCarouselMovieFocusListener = ((row_index, column_index, current_item) -> setFocusedEpisode(mEpisodeMetadata.get(current_item)));
    private EpisodeClickListener mMovieClickListener = new EpisodeClickListener() {
        @Override
        public void itemClicked(int row, int position) {
            // Builds the playlist from the clicked episode to the end of the carousel in adapter
            // order. For example, with five episodes and position 2, the playlist holds the third,
            // fourth and fifth episodes.
            final ArrayList<Metadata> playlist = new ArrayList<Metadata>(mEpisodeCarouselAdapter.getItems().stream().skip(position).map(episodeViewModel -> episodeViewModel.getMetadata()).collect(Collectors.toList()));
            PlaybackUtility.startEpisodePlayback(getMainActivity(), mParentProductId, playlist, mParentPageName, false, true);
        }

        @Override
        public void seeMoreClicked(int row, int position) {
            SeriesEpisodeViewModel selected_episode = mEpisodeCarouselAdapter.getItems().get(position);
            StringBuilder more_details = new StringBuilder(selected_episode.getXperiaTitle());

            more_details.append("\n\n");
            more_details.append(mViewModel.getInfo());
            more_details.append("\n");
            // Genres are appended only while the view model shows them, so the popup matches what
            // is on screen.
            if (mViewModel.getGenresVisibility() == View.VISIBLE) {
                more_details.append(mViewModel.getGenres());
                more_details.append("\n");
            }

            more_details.append("\n");
            more_details.append(selected_episode.getDescription());

            if (!Utility.isEmptyOrNull(selected_episode.getDirector())) {
                more_details.append("\n\n" + StringManager.getString(StringManager.ID.details_director) + "\n");
                more_details.append(selected_episode.getDirector());
            }

            // Cast comes from the shared view model rather than the selected episode. It therefore
            // reflects whatever metadata was last set on it, not necessarily the episode whose
            // "see more" was clicked.
            if (!Utility.isEmptyOrNull(mViewModel.getActors())) {
                more_details.append("\n\n" + StringManager.getString(StringManager.ID.details_cast_crew) + "\n");
                more_details.append(mViewModel.getActors());
            }

            if (!Utility.isEmptyOrNull(selected_episode.getCopyright())) {
                more_details.append("\n\n");
                more_details.append(selected_episode.getCopyright());
            }

            // The text and a request code of 1101 travel to PopupActivity as intent extras. The
            // activity is started from the fragment's context without waiting for a result.
            Intent pop_text_intent = new Intent(getContext(), PopupActivity.class);
            pop_text_intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 1101);
            pop_text_intent.putExtra("EXTRA_TEXT", more_details.toString());
            getContext().startActivity(pop_text_intent);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model is created once per fragment instance, so a recreated view keeps its
        // state. It is assigned to mViewModel before super.onCreateView, so the parent's setup
        // already sees the series view model.
        if (mSeriesViewModel == null) {
            mSeriesViewModel = new SeriesDetailsFragmentViewModel(this, this, getContext());
            mViewModel = mSeriesViewModel;
        }

        // The parent's returned view is not used; this fragment returns the root of its own series
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        mSeriesFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.series_details_fragment, container, false);
        mSeriesFragmentBinding.setViewModel(mSeriesViewModel);
        // The provider banner stays hidden until requestStudioData finds a non-empty logo URL.
        mSeriesViewModel.setProviderBannerVisible(false);
        mSeriesFragmentBinding.seriesDetailsProviderLayout.setOnClickListener(this);

        // The adapter has to exist before pageSetupSequence runs, because the episode callback
        // fills it and attaches it to the carousel.
        mEpisodeCarouselAdapter = new SeriesBannerAdapter(new PageItemViewModel(Utility.PageItemType.SERIES_BANNER), mMovieClickListener, mCarouselMovieFocusListener, 0, true);
        // Every request below is keyed by this id; getInt yields 0 when "DETAILS_ID" is absent
        // from the arguments.
        mParentProductId = getArguments().getInt("DETAILS_ID");
        // Focus listeners are attached only on television, so onFocusChange announcements fire
        // only there.
        if (Utility.isTelevision(getContext())) {
            mSeriesFragmentBinding.detailsSeeMore.setOnFocusChangeListener(this);
            mSeriesFragmentBinding.detailsSeeLess.setOnFocusChangeListener(this);
            mSeriesFragmentBinding.detailsSynopsis.setOnFocusChangeListener(this);
            mSeriesFragmentBinding.detailsContentArea.setOnFocusChangeListener(this);
        }

        if (Utility.isInPortraitMode(getContext())) {
            addPortraitOnTouchListener(mSeriesFragmentBinding.detailsScrollview);
        }

        //Strings
        mSeriesViewModel.setExtraText(StringManager.getString(StringManager.ID.discover_tv_series_leading_retailers));
        mSeriesViewModel.setDetailsSeeLessText(StringManager.getString(StringManager.ID.see_less).toUpperCase());
        mSeriesViewModel.setDetailsSeeMoreText(StringManager.getString(StringManager.ID.see_more).toUpperCase());

        // Runs last, after the binding, adapter and product id are all in place, since its
        // callbacks write to each of them.
        pageSetupSequence();

        return mSeriesFragmentBinding.getRoot();
    }

    protected void pageSetupSequence() {

        // A country id of Integer.MIN_VALUE is treated as no country and becomes an override of 0;
        // any other value is used as it is.
        mMetadataOverrideId = DataManager.getSessionManager().getSvodCountryId() == Integer.MIN_VALUE ? 0 : DataManager.getSessionManager().getSvodCountryId();

        // Only the metadata and product-details requests are chained. The studio and episode
        // chains run alongside them, so their callbacks may set metadata on the view model in any
        // order.
        requestMetadata(() ->
                requestProductDetails(() ->
                {
                    setMetadataToViewModel(mBaseItem.getMetadata(), null);
                })
        );
        // Extra text is first set from strings in onCreateView, then replaced by the studio logo
        // text. Because the page request starts only after studio data arrives, a DeeplinkPage
        // description replaces the logo text.
        requestStudioData(() -> requestStudioPage(null));
        requestSeriesMetadata(null);
    }

    /**
     * toRun runs on every path (no studio, success and failure), so a caller can chain on it
     * whatever the outcome.
     */
    protected void requestStudioPage(Runnable toRun) {
        // No studio was loaded, so there is no page to request
        if (mStudio == null) {
            if (toRun != null) {
                toRun.run();
            }
            return;
        }
        DataManager.getContentManager().requestPage(mStudio.getPageId(), new SessionManager.ContentResponse<Page>() {
            @Override
            public void onSuccess(Page object, SessionManager.RequestType requestType) {
                // Only a DeeplinkPage updates the view model; any other page type is ignored, but
                // toRun still runs.
                if (object instanceof DeeplinkPage) {
                    DeeplinkPage deeplink = (DeeplinkPage) object;
                    mSeriesViewModel.setDeeplinkPage(deeplink);
                    mSeriesViewModel.setExtraText(object.getDescription());
                }
                if (toRun != null) {
                    toRun.run();
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int iErrorCode, Exception e, SessionManager.RequestType requestType) {
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, errorMessage, iErrorCode, e, requestType));
                if (toRun != null) {
                    toRun.run();
                }
            }
        });
    }

    @Override
    protected void requestStudioData(Runnable toRun) {
        DataManager.getContentManager().requestStudioContent(mParentProductId, new SessionManager.ContentResponse<Studio>() {
            @Override
            public void onSuccess(Studio studio, SessionManager.RequestType requestType) {
                // mStudio is stored before toRun runs, so requestStudioPage sees it. On failure it
                // is cleared, so requestStudioPage returns early.
                mStudio = studio;
                mSeriesViewModel.setProviderBannerImageUrl(studio.getLogoUrl());
                mSeriesViewModel.setPromotionBannerTitleText(studio.getName());

                // The banner is shown, and the logo text replaces the extra text, only when the
                // logo URL is non-empty; the name and URL are set either way.
                if (Utility.isEmptyOrNull(studio.getLogoUrl())) {
                    mSeriesViewModel.setProviderBannerVisible(false);
                } else {
                    mSeriesViewModel.setExtraText(studio.getLogoText());
                    mSeriesViewModel.setProviderBannerVisible(true);
                }
                if (toRun != null) {
                    toRun.run();
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int iErrorCode, Exception e, SessionManager.RequestType requestType) {
                mStudio = null;
                if (toRun != null) {
                    toRun.run();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies episode status to the carousel on every resume. The null check covers a resume
        // with no adapter yet.
        if (mEpisodeCarouselAdapter != null) {
            mEpisodeCarouselAdapter.updateEpisodeStatus(getContext());
        }
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        if (mEpisodeCarouselAdapter != null) {
            mEpisodeCarouselAdapter.updateEpisodeStatus(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected NestedScrollView getSynopsisView() {
        // Both scroll-view getters return the synopsis view, so the parent's synopsis and details
        // scrolling act on the same view. The details scroll view is used only for the portrait
        // touch listener.
        return mSeriesFragmentBinding.detailsSynopsis;
    }

    @Override
    protected NestedScrollView getDetailsScrollView() {
        return mSeriesFragmentBinding.detailsSynopsis;
    }

    private void requestSeriesMetadata(Runnable toRun) {
        try {
            DataManager.getContentManager().requestSeasonMetadataAndEpisodeData(mParentProductId, new SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>>() {
                @Override
                public void onSuccess(Pair<Metadata, ArrayList<Metadata>> data_pair, SessionManager.RequestType requestType) {
                    Metadata metadata = data_pair.first;

                    // Pick the packshot whose width is closest to the target width
                    final int target_width = 600;
                    Packshot best_packshot = null;
                    // The starting value of 0 is never compared, because the null check on
                    // best_packshot selects the first shot.
                    int smallest_width_difference = 0;

                    // Widths of 300, 640 and 1000 against 600 give differences of 300, 40 and 400,
                    // so 640 wins. Strict less-than keeps the earlier shot on a tie, and an empty
                    // list leaves the packshot URL unset.
                    for (Packshot shot : metadata.getPackShots()) {
                        int difference = Math.abs(shot.getWidth() - target_width);
                        if (best_packshot == null || difference < smallest_width_difference) {
                            best_packshot = shot;
                            smallest_width_difference = difference;
                        }
                    }

                    mSeriesViewModel.setTitle(data_pair.first.getSeriesTitle());
                    // The series title goes both to this page and to the activity-wide portrait
                    // menu title.
                    MainActivity.getMainActivityViewModel().setPortraitMenuTitleText(data_pair.first.getSeriesTitle());
                    mSeriesViewModel.setTitleExtraText(StringManager.getString(StringManager.ID.discover_tv_discover_episodes));
                    if (best_packshot != null) {
                        mSeriesViewModel.setPackshotUrl(best_packshot.getThumbnailUrl());
                    }

                    mEpisodeMetadata = data_pair.second;

                    // On Bravia with at least one episode, the first episode's metadata is shown,
                    // matching the carousel's first item. Otherwise the season metadata is shown.
                    if (DataManager.isBravia() && mEpisodeMetadata != null && !mEpisodeMetadata.isEmpty()) {
                        Metadata metadata1 = mEpisodeMetadata.get(0);
                        setFocusedEpisode(metadata1);
                    } else {
                        mSeriesViewModel.setMetaData(metadata);
                    }

                    if (mEpisodeMetadata != null) {
                        mEpisodeCarouselAdapter.setEpisodesMetadata(getContext(), mEpisodeMetadata);
                    }


                    // Without the carousel view, the adapter is filled but never attached to a
                    // RecyclerView.
                    if (mSeriesFragmentBinding.seriesEpisodeCarousel != null) {

                        RecyclerView recyclerview = mSeriesFragmentBinding.seriesEpisodeCarousel;

                        // Xperia gets a vertical list and others get the standard horizontal
                        // carousel. Both branches post to the UI thread because they change views,
                        // and toRun runs only after the adapter is attached.
                        if (DataManager.isXperia()) {
                            ThreadUtils.runOnUiThread(() -> {
                                recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                recyclerview.setAdapter(mEpisodeCarouselAdapter);

                                if (toRun != null) {
                                    toRun.run();
                                }

                            });
                        } else {
                            ThreadUtils.runOnUiThread(() -> {
                                Utility.setStandardHorizontalRecyclerViewForCarousels(recyclerview);
                                recyclerview.setAdapter(mEpisodeCarouselAdapter);

                                if (toRun != null) {
                                    toRun.run();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onUpdate(Pair<Metadata, ArrayList<Metadata>> pair, SessionManager.RequestType requestType) {

                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int iErrorCode, Exception e, SessionManager.RequestType requestType) {
                    // A failed request is logged and still runs toRun, so any chained step
                    // continues.
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, errorMessage, iErrorCode, e, requestType));
                    if (toRun != null) {
                        toRun.run();
                    }
                }
            });
        } catch (Exception exc) {
            // Catches exceptions thrown while issuing the request itself, logs them and still runs
            // toRun.
            Logger.protectedError(TAG, "requestSeriesMetadata() - Failed due to: " + exc.toString());
            if (toRun != null) {
                toRun.run();
            }
        }
    }

    public void setFocusedEpisode(Metadata new_focused_episode) {
        // Replaces the view model's metadata as a whole, so info and genres read by seeMoreClicked
        // follow the focused episode.
        mSeriesViewModel.setMetaData(new_focused_episode);
    }

    @Override
    protected void handleNewMovieProgress(long new_progress) {

    }

    @Override
    protected void updateDynamicMenuConfig(int iDynamicConfig) {

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Makes an announcement only when see-more, see-less or the synopsis gains focus; the
        // parent handler runs for every change.
        if (hasFocus) {
            int id = view.getId();
            if (id == R.id.details_see_less || id == R.id.details_see_more || id == R.id.details_synopsis) {
                AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(mContext, mSeriesViewModel.getSeriesSeeMoreLessContentDescription());
            }
        }
        super.onFocusChange(view, hasFocus);
    }

    @Override
    public void onClick(View view) {
        // Parent click handling runs first for every view; the branches below add series-specific
        // actions.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.series_details_see_more) {
            mSeriesViewModel.toggleDetails();
        } else if (id == R.id.series_details_provider_layout) {
            //Record an analytics event that a user clicked on the partner banner
            HashMap<AnalyticsManager.EventKey, Object> eventMap = new HashMap<>();
            // Records the studio name as an analytics event. It then opens the partner exit with
            // the studio's page id, the base item's metadata and the end-card link.
            eventMap.put(AnalyticsManager.EventKey.STUDIO_NAME, mStudio.getName());
            DataManager.getAnalyticsManager(getContext()).recordEvent(AnalyticsManager.Event.Click_Series_Details_Partner_Banner, eventMap);
            PlaybackUtility.gotoPartnerExit(getMainActivity(), mStudio.getPageId(), mBaseItem.getMetadata(), mStudio.getEndCardLink(), mStudio.getName());
        }
    }
}
