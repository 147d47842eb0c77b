/*
 * Drives a search screen: it loads a popular-searches list from the first playlist on the "search"
 * category page, runs text searches as the user types or presses the IME search action, and shows
 * results as a vertical list in portrait or as horizontal carousels in landscape and on
 * television. onCreateView builds the binding and adapters, and onViewCreated applies a pending
 * deep-link search and starts the category request. Network callbacks fill
 * mPopularSearchesBaseItems and mSearchResultsItems, and the populate methods turn these into view
 * models and hand them to adapters on the UI thread. Carousel focus loads delayed artwork and
 * metadata into the top details panel.
 */
package com.obratia.bravialounge.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.MainActivity;
import com.obratia.bravialounge.PopupActivity;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.adapters.CarouselAdapter;
import com.obratia.bravialounge.adapters.PageAdapter;
import com.obratia.bravialounge.adapters.VerticalSearchResultsAdapter;
import com.obratia.bravialounge.data.PageItem;
import com.obratia.bravialounge.databinding.FragmentSearchBinding;
import com.obratia.bravialounge.helpers.PageHelper;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.listeners.MovieClickListener;
import com.obratia.bravialounge.listeners.MovieFocusListener;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.NDKStringManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.CarouselItemViewModel;
import com.obratia.bravialounge.viewmodels.SearchFragmentViewModel;
import com.obratia.bravialounge.viewmodels.TopDetailsViewModel;
import com.obratia.bravialounge.viewmodels.VerticalSearchResultItemViewModel;
import com.obratia.bravialounge.views.VerticalSpaceForPortraitItemDecoration;
import com.obratia.core.SessionManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.ImageRequest;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is its own click, movie-focus and view-focus listener: it passes itself into the
 * adapters and the view model, so every item click, carousel focus and search-bar focus change
 * comes back through the interface methods at the bottom of the class.
 */
@Deprecated
public class SearchFragment extends BaseFragment implements MovieClickListener, MovieFocusListener, View.OnFocusChangeListener  {
    /************************************************************************/
    /* CONSTANTS                                                            */
    /************************************************************************/

    public static final String POPULAR_SEARCHES_PLAYLIST_ID = "POPULAR_SEARCHES_PLAYLIST_ID";

    /**
     * These indexes are given to each landscape CarouselAdapter at construction and come back as
     * adapterSource or carouselIndex in the callbacks. They are also compared with mFocusIndex to
     * decide which carousel gets its saved focus position back.
     */
    private static final int POPULAR_SEARCHES_CAROUSEL_INDEX = 0;
    private static final int SEARCH_RESULTS_CAROUSEL_INDEX = 1;

    /************************************************************************/
    /* INITIALIZERS                                                         */
    /************************************************************************/

    private FragmentSearchBinding mSearchFragmentBinding;
    /**
     * The view model is created only when this field is null, so it survives view recreation while
     * the fragment instance is kept; that null check is also what marks a first launch.
     */
    private SearchFragmentViewModel mViewModel;
    private CarouselAdapter mLandscapePopularSearchesCarouselAdapter;
    private CarouselAdapter mLandscapeSearchResultsCarouselAdapter;
    private PageAdapter mPortraitPopularSearchesCarouselAdapter;
    private VerticalSearchResultsAdapter mVerticalSearchResultsAdapter;
    private TopDetailsViewModel mTopDetailsViewModel;

    /************************************************************************/
    /* VARIABLES                                                            */
    /************************************************************************/

    private boolean mDidSearchWithImeAction = false;
    /**
     * Starts from the fragment arguments, but the category response overwrites it with the
     * playlist id of the page's first item before the playlist is requested.
     */
    private String mPopularSearchesPlaylistId;
    /**
     * Stays null until the popular playlist arrives. Null means "never loaded" and prompts a
     * request, while an empty list means loaded with nothing to show.
     */
    private ArrayList<BaseItem> mPopularSearchesBaseItems;
    /**
     * Null until the first search response; a non-null value lets onCreateView redraw the last
     * results after the view is rebuilt.
     */
    private ArrayList<BaseItem> mSearchResultsItems;
    /**
     * Holds the id of the most recent movie to gain focus; delayed loads for any other id compare
     * against it and stop early.
     */
    private int mMovieIdInFocus;
    /**
     * Set when the search bar gains focus, so the next metadata announcement is prefixed with the
     * carousel title once and then cleared.
     */
    private boolean mShouldAnnounceCarouselTitle = false;
    /**
     * mFocusIndex and mFocusPosition record the carousel and row of the last clicked item, so
     * focus can be put back there when the view is created again.
     */
    private int mFocusIndex = 0;
    private int mFocusPosition = 0;
    private PageHelper mPortraitPageHelper;
    private ArrayList<PageItem> mPortraitPopularSearchItems;
    /**
     * Assigned only at the end of the UI-thread setup in populatePortraitPopularSearches; the
     * back-key handler treats null as "the list is not set up yet".
     */
    private RecyclerView mPortraitPopularResultsRecyclerView; //Used as an indicator @ recycler view is setup

    /**
     * Milliseconds a movie must stay focused before its artwork and metadata are requested; with
     * 500, focus that moves within half a second costs no network calls for the earlier movie.
     */
    private final int MOVIE_FOCUS_REQUEST_DELAY = 500;
    /**
     * True only during the onCreateView call that created the view model; it decides whether to
     * raise the keyboard, then it is reset to false.
     */
    private boolean mFirstLaunch = false;
    private final String TAG = "SearchFragment";

    /************************************************************************/
    /* LIFE CYCLE                                                           */
    /************************************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so this fragment expects to be created with an
        // arguments bundle.
        mPopularSearchesPlaylistId = getArguments().getString(POPULAR_SEARCHES_PLAYLIST_ID);
        boolean isPortrait = getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Adapters and the view model below are created only when null, so a rebuilt view reuses
        // the existing data and state instead of starting over.
        if (mViewModel == null) {
            mViewModel = new SearchFragmentViewModel();
            mFirstLaunch = true;
        }

        mSearchFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        mSearchFragmentBinding.setViewModel(mViewModel);
        // All visible strings come from StringManager and are pushed into the view model, which
        // the layout binds to.
        mViewModel.setSearchBarHint(StringManager.getString(StringManager.ID.menu_search));
        mViewModel.setReadyToSelectText(StringManager.getString(StringManager.ID.ready_to_select));
        mViewModel.setSearchNoMatchesText(StringManager.getString(StringManager.ID.search_no_results));
        mViewModel.setSearchPopularSearchesTitle(StringManager.getString(StringManager.ID.popular_searches));
        mViewModel.setSearchResultsTitle(StringManager.getString(StringManager.ID.search_results));

        mViewModel.setOnFocusChangeListener(this);

        // The IME search action searches right away, whatever the text length, and marks the
        // search so populateSearch can make an accessibility announcement when results arrive.
        mSearchFragmentBinding.searchBar.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mDidSearchWithImeAction = true;
                initializeSearch(mViewModel.getSearchBarText());

                // The soft keyboard is hidden after an IME search so the results are not covered.
                Utility.hideKeyBoard(getActivity().getCurrentFocus(), (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));

                return true;
            }

            // Returning false for other actions leaves them to the default EditText handling.
            return false;
        });

        mSearchFragmentBinding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // The view model text is updated on every change, because initializeSearch and the
                // response callbacks read it instead of the EditText.
                mViewModel.setSearchBarText(s.toString());

                // Searches start at two characters: typing "a" sends nothing, typing "ab" sends a
                // request. Deleting down to one character sends nothing and leaves the current
                // results on screen.
                if (mViewModel.getSearchBarText().length() >= 2) {
                    initializeSearch(mViewModel.getSearchBarText());
                } else if (Utility.isEmptyOrNull(mViewModel.getSearchBarText())) {
                    if (mPopularSearchesBaseItems != null && !mPopularSearchesBaseItems.isEmpty()) {
                        mViewModel.setPopularSearchesVisible(true);
                        mViewModel.setPortraitSearchCarouselTitle(mViewModel.getSearchPopularSearchesTitle());
                    } else {
                        mViewModel.setSearchResultsVisible(false);
                        mViewModel.setPortraitSearchCarouselTitle("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        if (isPortrait) {
            if (mPortraitPopularSearchesCarouselAdapter == null) {
                mPortraitPopularSearchesCarouselAdapter = new PageAdapter(getContext(), this, this);
            } else {
                // For an existing adapter, the saved carousel and row from the last click are
                // passed back so focus returns to that item.
                mPortraitPopularSearchesCarouselAdapter.setCurrentFocus(mFocusIndex, mFocusPosition);
            }

            if (mVerticalSearchResultsAdapter == null) {
                mVerticalSearchResultsAdapter = new VerticalSearchResultsAdapter(this, 0);
            }

            // The results list lives inside the included search_results_carousel layout, so the
            // lookup goes through that container first.
            RecyclerView searchResultsRecyclerView = mSearchFragmentBinding.getRoot().findViewById(R.id.search_results_carousel).findViewById(R.id.vertical_search_result_recycler_view);
            searchResultsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            Utility.setOnScrollListenerForPagesInPortraitMobile(searchResultsRecyclerView, getMainActivity());

            // The count check keeps one spacing decoration per RecyclerView, so the top offset is
            // not applied more than once.
            if (searchResultsRecyclerView.getItemDecorationCount() == 0) {
                searchResultsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Each result row gets the same top gap from a dimension resource, which
                        // spaces the rows apart vertically.
                        outRect.top = (int) getContext().getResources().getDimension(R.dimen.vertical_search_result_item_decoration);
                    }
                });
            }

            searchResultsRecyclerView.setAdapter(mVerticalSearchResultsAdapter);

            // Only a released BACK key is handled here, and the listener always returns false, so
            // the back press still reaches the normal handling after the nav menu animation is
            // started.
            mSearchFragmentBinding.searchBar.setOnImeKeyListener((keyCode, keyEvent) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP)
                    return false;

                if (getActivity() instanceof MainActivity) {
                    MainActivity hostActivity = (MainActivity) getActivity();
                    // With no main view model, or with the menu already open, nothing is done
                    // here.
                    if (MainActivity.getMainActivityViewModel() == null || MainActivity.getMainActivityViewModel().getIsMenuOpen())
                        return false;

                    // With popular searches on screen and the list unable to scroll further down,
                    // meaning it is at its end, the mobile nav menu is animated in.
                    if (mViewModel.isPopularSearchesVisible() && mPortraitPopularResultsRecyclerView != null && !mPortraitPopularResultsRecyclerView.canScrollVertically(1)) {
                        MainActivity.animateMobileNavMenu(true, hostActivity);
                        return false;
                    }

                    // In the results case the check also uses the popular-searches list, so the
                    // menu is animated in only once that list has been set up.
                    if (mViewModel.isSearchResultsVisible() && searchResultsRecyclerView != null && mPortraitPopularResultsRecyclerView != null && mPortraitPopularResultsRecyclerView.canScrollVertically(1)) {
                        MainActivity.animateMobileNavMenu(true, hostActivity);
                    }
                }

                return false;
            });
        } else {
            if (mLandscapePopularSearchesCarouselAdapter == null) {
                mLandscapePopularSearchesCarouselAdapter = new CarouselAdapter(this, this, POPULAR_SEARCHES_CAROUSEL_INDEX);
            } else {
                // Only the carousel that held focus at the last click gets its position back; the
                // other starts from its default.
                if (mFocusIndex == POPULAR_SEARCHES_CAROUSEL_INDEX) {
                    mLandscapePopularSearchesCarouselAdapter.setFocusPosition(mFocusPosition);
                }
            }

            if (mLandscapeSearchResultsCarouselAdapter == null) {
                mLandscapeSearchResultsCarouselAdapter = new CarouselAdapter(this, this, SEARCH_RESULTS_CAROUSEL_INDEX);
            } else {
                if (mFocusIndex == SEARCH_RESULTS_CAROUSEL_INDEX) {
                    mLandscapeSearchResultsCarouselAdapter.setFocusPosition(mFocusPosition);
                }
            }
        }

        // Television uses HorizontalGridView carousels, while other landscape devices use plain
        // RecyclerViews. Portrait lists were already wired above, so the else branch is limited to
        // landscape.
        if (Utility.isTelevision(getContext())) {
            HorizontalGridView popularSearchesGridView = mSearchFragmentBinding.getRoot().findViewById(R.id.popular_searches_carousel).findViewById(R.id.popular_horizontal_grid_view);
            Utility.setStandardHorizontalGridview(popularSearchesGridView);
            popularSearchesGridView.setAdapter(mLandscapePopularSearchesCarouselAdapter);

            HorizontalGridView searchResultsGridView = mSearchFragmentBinding.getRoot().findViewById(R.id.search_results_carousel).findViewById(R.id.results_horizontal_grid_view) ;
            Utility.setStandardHorizontalGridview(searchResultsGridView);
            searchResultsGridView.setAdapter(mLandscapeSearchResultsCarouselAdapter);

            // Pressing D-pad UP in either carousel moves focus to the search bar and hides the top
            // details panel, the same state onFocusChange sets when the bar gains focus.
            mLandscapeSearchResultsCarouselAdapter.setDirectionalPadClickListener((v, keyCode, keyEvent) -> {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    mViewModel.setSearchBarFocused(true);
                    mViewModel.setTopDetailsIsVisible(false);
                }
            });

            mLandscapePopularSearchesCarouselAdapter.setDirectionalPadClickListener((v, keyCode, keyEvent) -> {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    mViewModel.setSearchBarFocused(true);
                    mViewModel.setTopDetailsIsVisible(false);
                }
            });

            // The top details panel is bound only on television; onMovieFocus and populateSearch
            // write artwork and metadata into this view model.
            mTopDetailsViewModel = new TopDetailsViewModel();
            mSearchFragmentBinding.setDetailsViewModel(mTopDetailsViewModel);
        } else if (!isPortrait){
            RecyclerView popularSearchesCarousalRecyclerView = mSearchFragmentBinding.getRoot().findViewById(R.id.popular_searches_carousel).findViewById(R.id.popular_recycler_view);
            Utility.setOnScrollListenerForPagesInPortraitMobile(popularSearchesCarousalRecyclerView, getMainActivity());
            Utility.setStandardHorizontalRecyclerViewForCarousels(popularSearchesCarousalRecyclerView);
            popularSearchesCarousalRecyclerView.setAdapter(mLandscapePopularSearchesCarouselAdapter);

            RecyclerView searchResultsCarousalRecyclerView = mSearchFragmentBinding.getRoot().findViewById(R.id.search_results_carousel).findViewById(R.id.results_recycler_view);
            Utility.setOnScrollListenerForPagesInPortraitMobile(searchResultsCarousalRecyclerView, getMainActivity());
            Utility.setStandardHorizontalRecyclerViewForCarousels(searchResultsCarousalRecyclerView);
            searchResultsCarousalRecyclerView.setAdapter(mLandscapeSearchResultsCarouselAdapter);
        }

        // Redraws results kept from before the view was recreated, without a new request.
        if (mSearchResultsItems != null) {
            populateSearch();
        }

        if (mFirstLaunch) {
            // On first launch the keyboard opens at once so the user can type.
            Utility.showKeyBoard(mSearchFragmentBinding.searchBar, (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        }

        mViewModel.setIsAccessibilityEnabled(Utility.isAccessibilityEnabled(getContext()));
        mFirstLaunch = false;

        return mSearchFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // The background URL is read from NDKStringManager; what it holds is not shown here.
        mViewModel.setSearchBackgroundImageUrl(NDKStringManager.getStandardBackgroundUrl());

        // A deep-linked query is treated like a typed search. Putting it into the EditText also
        // fires the TextWatcher above, so the field and the view model hold the same text.
        String deepLinkedSearchString = DataManager.getDeepLinkSearch();

        if (!Utility.isEmptyOrNull(deepLinkedSearchString)) {
            mViewModel.setSearchBarText(deepLinkedSearchString);

            if (getView() != null && getView().findViewById(R.id.search_bar) != null) {
                ((EditText) getView().findViewById(R.id.search_bar)).setText(deepLinkedSearchString);
            }

            initializeSearch(mViewModel.getSearchBarText());
            // Clearing the stored deep link means it is consumed once, and later view creations do
            // not search for it again.
            DataManager.setDeepLinkSearch("");
        }

        // Popular searches are requested on every view creation, but populatePopularMoviesCarousel
        // fetches the playlist only while its items are still null.
        requestSearchCategoriesContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment asks for user-portrait orientation each time it resumes.
        setXperiaOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

        if (getActivity() instanceof MainActivity && getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            MainActivity mainActivity = (MainActivity) getActivity();
            // In portrait on the main activity, the menu title is set to the search label and the
            // popular list is rebuilt from loaded items, so returning to the screen shows it
            // again.
            MainActivity.getMainActivityViewModel().setPortraitMenuTitleText(StringManager.getString(StringManager.ID.menu_search));
            populatePortraitPopularSearches();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // On pause, focus is cleared and the keyboard hidden, so neither lingers over the next
        // screen.
        Utility.clearXperiaFocus(getMainActivity());

        Utility.hideKeyBoard(getActivity().getCurrentFocus(), (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    /************************************************************************/
    /* SESSION MANAGING                                                     */
    /************************************************************************/

    @Override
    public void onCreditStatusChange() {
        // A change of credit status sends the user back toward home via the base class.
        primeReturnToHome();
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
    }

    @Override
    public void returnToHome() {
        super.returnToHome();

        // Besides the base handling, the host activity is told to show home when it is a
        // MainActivity.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).gotoHome();
        }
    }

    /************************************************************************/
    /* API REQUESTING                                                       */
    /************************************************************************/

    private void requestSearchCategoriesContent() {
        // Requests the "search" category with both numeric arguments 0. Only the first page item
        // is used: a playlist item supplies the popular-searches id, and any other result,
        // including an empty page, hides popular searches.
        DataManager.getContentManager().requestCategoriesContent("search", 0, 0, new SessionManager.ContentResponse<Page>() {
            @Override
            public void onSuccess(Page page, SessionManager.RequestType requestType) {
                com.obratia.core.data.PageItems.PageItem item = (com.obratia.core.data.PageItems.PageItem) page.getPageItems().stream().findFirst().orElse(null);

                if (item instanceof PlaylistPageItem) {
                    mPopularSearchesPlaylistId = ((PlaylistPageItem) item).getPlaylistId();
                    populatePopularMoviesCarousel();
                } else {
                    mViewModel.setPopularSearchesVisible(false);
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String code, int failureStringId, Exception error, SessionManager.RequestType requestType) {
                // A failure shows a basic error popup with the returned string id.
                PopupHelper.promptBasicErrorPopup(getContext(), failureStringId);
            }

            @Override
            public void onUpdate(Page page, SessionManager.RequestType requestType) {

            }
        });
    }

    private void populatePopularMoviesCarousel() {
        //Popular searches only shows first time round. Otherwise, keep the view state.
        if (mPopularSearchesBaseItems == null) {
            DataManager.getContentManager().requestPlaylistContent(mPopularSearchesPlaylistId, false, new SessionManager.ContentResponse<ArrayList<BaseItem>>() {
                @Override
                public void onSuccess(ArrayList<BaseItem> baseItems, SessionManager.RequestType requestType) {
                    // The items are copied into a new list owned by this fragment before use.
                    mPopularSearchesBaseItems = new ArrayList<>();
                    for (BaseItem item : baseItems) {
                        mPopularSearchesBaseItems.add(item);
                    }

                    // The orientation is read when the response arrives, not when the request was
                    // made, so a rotation in between picks the matching layout.
                    int orientation = getResources().getConfiguration().orientation;

                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        populatePortraitPopularSearches();
                    } else {
                        ArrayList<CarouselItemViewModel> gridContentItems = new ArrayList<>();

                        // Each CarouselItemViewModel gets the item's position, which comes back as
                        // rowIndex on a click and as movieIndex on focus.
                        for (int i = 0; i < baseItems.size(); i++) {
                            BaseItem baseItem = baseItems.get(i);
                            gridContentItems.add(new CarouselItemViewModel(baseItem, i));
                        }

                        if (getActivity() != null && mLandscapePopularSearchesCarouselAdapter != null) {
                            // Adapter updates are posted to the UI thread because the callback
                            // thread is not guaranteed to be the main thread.
                            getActivity().runOnUiThread(() -> {
                                mLandscapePopularSearchesCarouselAdapter.setItems(gridContentItems);
                            });
                        }
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String code, int failureStringId, Exception error, SessionManager.RequestType requestType) {
                    // Any failure hides popular searches before the error is reported.
                    mViewModel.setPopularSearchesVisible(false);

                    if (errorType == SessionManager.ErrorType.SESSION)
                    {
                        // Session errors go to the shared session handler. Other errors open
                        // PopupActivity with request code 102, and onActivityResult pops this
                        // fragment off the back stack when that code returns.
                        Utility.handleOnSessionError(getContext(), getFragmentManager(), true);
                    } else {
                        if (getActivity() != null) {
                            Intent popupIntent = new Intent(getActivity(), PopupActivity.class);
                            popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
                            popupIntent.putExtra("EXTRA_NETWORK_RESPONSE_CODE", code);

                            startActivityForResult(popupIntent, 102);
                        }
                    }
                }

                @Override
                public void onUpdate(ArrayList<BaseItem> baseItems, SessionManager.RequestType requestType) {
                }
            });
        }
    }

    /************************************************************************/
    /* HELPER FUNCTIONS                                                     */
    /************************************************************************/

    public void initializeSearch(String searchKey) {
        // The empty check reads the view model text, not searchKey. When the bar is empty and
        // popular items exist, no request is sent and popular searches are shown again.
        if (Utility.isEmptyOrNull(mViewModel.getSearchBarText()) && mPopularSearchesBaseItems != null && !mPopularSearchesBaseItems.isEmpty()) {
            mViewModel.setPopularSearchesVisible(true);
            return;
        }

        DataManager.getContentManager().requestSearchContent(searchKey, new SessionManager.ContentResponse<ArrayList<BaseItem>>() {
            @Override
            public void onSuccess(ArrayList<BaseItem> baseItems, SessionManager.RequestType requestType) {
                // A response that arrives after the fragment has been detached is dropped.
                if (getActivity() == null) {
                    return;
                }

                mSearchResultsItems = new ArrayList<>();
                // The results replace the whole previous list on each response.
                mSearchResultsItems.addAll(baseItems);

                // Results are shown only if the bar still has text, so a response that arrives
                // after the user cleared the field does not cover popular searches.
                if (!Utility.isEmptyOrNull(mViewModel.getSearchBarText())) {
                    populateSearch();
                }
            }

            @Override
            public void onUpdate(ArrayList<BaseItem> baseItems, SessionManager.RequestType requestType) {

            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String code, int failureStringId, Exception error, SessionManager.RequestType requestType) {
                // On failure mSearchResultsItems keeps its last value, so populateSearch redraws
                // the previous results, or the no-matches state if it holds none.
                mViewModel.setPopularSearchesVisible(false);

                populateSearch();
            }
        });
    }

    private void populateSearch() {
        // populateSearch picks one of four layouts, from results present or absent and portrait or
        // not, and returns at once without an activity.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (mSearchResultsItems != null && !mSearchResultsItems.isEmpty()) {
            mViewModel.setSearchResultsVisible(true);

            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait the one shared carousel title switches to the results title, and
                // each result becomes a VerticalSearchResultItemViewModel carrying its index.
                mViewModel.setPortraitSearchCarouselTitle(mViewModel.getSearchResultsTitle());
                ArrayList<VerticalSearchResultItemViewModel> verticalSearchResultItemViewModels = new ArrayList<>();

                for (int i = 0; i < mSearchResultsItems.size(); i++) {
                    BaseItem baseItem = mSearchResultsItems.get(i);
                    verticalSearchResultItemViewModels.add(new VerticalSearchResultItemViewModel(baseItem, i));
                }

                activity.runOnUiThread(() -> {
                   // The adapter is checked again inside the posted runnable because it runs later
                   // on the UI thread.
                   if (mVerticalSearchResultsAdapter != null) {
                       mVerticalSearchResultsAdapter.setItems(verticalSearchResultItemViewModels);
                   }
                });
            } else {
                ArrayList<CarouselItemViewModel> gridContentItems = new ArrayList<>();

                for (int i = 0; i < mSearchResultsItems.size(); i++) {
                    BaseItem baseItem = mSearchResultsItems.get(i);
                    gridContentItems.add(new CarouselItemViewModel(baseItem, i));
                }

                activity.runOnUiThread(() -> {
                    mLandscapeSearchResultsCarouselAdapter.setItems(gridContentItems);
                });

                // The "results loaded" announcement is made only for searches started with the IME
                // action, and the flag is reset so later typed searches stay silent.
                if (mDidSearchWithImeAction) {
                    mDidSearchWithImeAction = false;
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getContext(), StringManager.getString(StringManager.ID.accessibility_loaded_search_results));
                }
            }
        } else {
            // In portrait, no matches is shown by keeping the results area visible with the
            // no-matches text as its title and an empty list; in landscape a separate no-matches
            // view is shown.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mViewModel.setSearchResultsVisible(true);
                mViewModel.setPortraitSearchCarouselTitle(mViewModel.getSearchNoMatchesText());

                activity.runOnUiThread(() -> {
                    mVerticalSearchResultsAdapter.setItems(new ArrayList<>());
                });
            } else {
                mViewModel.setNoMatchesFoundIsVisible(true);
            }

            if (getView() != null && Utility.isTelevision(activity)) {
                // On television the top details panel is cleared with null metadata and the
                // gradient image, so details of the last focused movie do not stay on screen
                // beside an empty result.
                mTopDetailsViewModel.setMetadata(null, DataManager.getBooleanPreference(activity, "bc.IMAX_SUPPORTED"));
                ImageView topDetailsImageView = getView().findViewById(R.id.top_details_image);
                topDetailsImageView.setImageResource(R.drawable.movie_bg_gradient);

                if (mDidSearchWithImeAction) {
                    mDidSearchWithImeAction = false;
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(activity, StringManager.getString(StringManager.ID.accessibility_no_search_results));
                }
            }
        }
    }

    /**
     * Nothing is built until popular items exist and are not empty, so an early call from onResume
     * does nothing.
     */
    private void populatePortraitPopularSearches() {
        if (mPopularSearchesBaseItems == null || mPopularSearchesBaseItems.isEmpty()) {
            return;
        }

        mViewModel.setPortraitSearchCarouselTitle(mViewModel.getSearchPopularSearchesTitle());

        ArrayList pageItemViewModels = new ArrayList<>();

        // All popular items go into a single PageItem marked as in-page with the vertical grid
        // flag, so the shared page adapter shows them as one grid.
        PageItem carouselPageItem = new PageItem();
        carouselPageItem.setItemInPage(true);
        carouselPageItem.setHasVerticalGridFlag(true);
        carouselPageItem.setBaseItems(mPopularSearchesBaseItems);

        mPortraitPopularSearchItems = new ArrayList<>();
        mPortraitPopularSearchItems.add(carouselPageItem);

        // Utility fills pageItemViewModels from the page items and returns the PageHelper, which
        // itemClicked later uses to handle portrait clicks.
        mPortraitPageHelper = Utility.populatePageItemViewModel(mPortraitPopularSearchItems, pageItemViewModels, TAG, new PageHelper(pageItemViewModels, 3));

        if (getActivity() != null && getView() != null) {
            RecyclerView recyclerView = getView().findViewById(R.id.search_popular_results_recycler_view);

            if (recyclerView != null) {
                // The RecyclerView setup runs on the UI thread, since this method is also called
                // from a network callback.
                getActivity().runOnUiThread(() -> {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    recyclerView.setAdapter(mPortraitPopularSearchesCarouselAdapter);
                    mPortraitPopularSearchesCarouselAdapter.setItems(pageItemViewModels);
                    Utility.setOnScrollListenerForPagesInPortraitMobile(recyclerView, getMainActivity());

                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new VerticalSpaceForPortraitItemDecoration((int) getContext().getResources().getDimension(R.dimen.portrait_top_vertical_item_decoration_margin_top_search_popular_searches),
                                (int) getContext().getResources().getDimension(R.dimen.portrait_vertical_item_decoration_margin_bottom)), 0);
                    }

                    // Stored last, so the back-key handler sees a non-null list only once the
                    // adapter and items are attached.
                    mPortraitPopularResultsRecyclerView = recyclerView;
                });
            }
        }
    }

    /************************************************************************/
    /* INTERFACE IMPLEMENTATION                                             */
    /************************************************************************/

    @Override
    public void itemClicked(int adapterSource, int rowIndex) {
        // The cast assumes a MainActivity host; a null activity ends the click with nothing done.
        MainActivity hostActivity = (MainActivity) getActivity();

        if (hostActivity == null) {
            return;
        }

        // The clicked carousel and row are saved so onCreateView can put focus back on them after
        // returning from details.
        mFocusIndex = adapterSource;
        mFocusPosition = rowIndex;

        Utility.hideKeyBoard(getActivity().getCurrentFocus(), (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));

        // The source list follows the visible state: popular searches when shown, otherwise the
        // search results, both indexed by rowIndex.
        if (mViewModel.isPopularSearchesVisible()) {
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait the page helper resolves the click against the single popular
                // PageItem, with adapterSource passed for both index arguments.
                mPortraitPageHelper.handleOnClick(adapterSource, adapterSource, rowIndex, mPortraitPopularSearchItems, hostActivity, getContext(), TAG);
            }else {
                ((MainActivity) getActivity()).gotoDetails(mPopularSearchesBaseItems.get(rowIndex), "");
            }
        } else {
            // Search-result clicks open details through the module host bridge, not through
            // MainActivity directly.
            ModuleManager.getHostBridge().gotoItemDetails(mSearchResultsItems.get(rowIndex), "");
        }
    }

    /**
     * A delayed load is blocked only when focus has moved to another movie and the panel already
     * holds metadata. With movie 10 focused and then 11, the task for 10 sees 11 != 10 and stops;
     * while the panel's metadata is null, a stale task still goes ahead.
     */
    private boolean blockTopDetailsRefresh(int focusedMovieId) {
        return mMovieIdInFocus != focusedMovieId && mTopDetailsViewModel.getMetadata() != null;
    }

    @Override
    public void onMovieFocus(int carouselIndex, int movieId, int movieIndex){
        // The id is recorded at once, while the loads wait, so every delayed step can tell whether
        // the user has moved on.
        mMovieIdInFocus = movieId;
        mViewModel.setTopDetailsIsVisible(true);

        if (getView() != null) {
            ImageView topDetailsImageView = getView().findViewById(R.id.top_details_image);
            // The gradient placeholder replaces the old artwork at once, before the delayed image
            // arrives.
            topDetailsImageView.setImageResource(R.drawable.movie_bg_gradient);
        }

        // Both loads run after the delay, and each response checks blockTopDetailsRefresh again,
        // because focus may have moved while the request was in flight.
        Runnable onMovieStayFocused = () -> {
            if (blockTopDetailsRefresh(movieId)) {
                return;
            }

            try {
                // The image request uses the "hes" argument as given and is queued to the front of
                // the network queue so the artwork for the focused movie comes first.
                ImageRequest request = Utility.createImageRequest(getContext(), "hes", movieId);
                request.setResponseListener(new NetworkResponseListener() {
                    @Override
                    public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {
                        if (blockTopDetailsRefresh(movieId)) {
                            return;
                        }

                        Utility.setTopDetailsImage(response, mTopDetailsViewModel);
                    }

                    @Override
                    public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {
                    }

                    @Override
                    public void failedWithException(ApiRequest request, Exception e) {
                    }
                });

                NetworkManager.getInstance().queueToFrontNetworkRequest(request);
            } catch (ApiRequest.ApiRequestException e) {
                // An image request that cannot be built is logged only; the metadata request below
                // still runs.
                e.printStackTrace();
            }

            DataManager.getContentManager().requestMetadata(movieId, new SessionManager.ContentResponse<Metadata>() {
                @Override
                public void onSuccess(Metadata metadata, SessionManager.RequestType requestType) {
                    if (blockTopDetailsRefresh(movieId)) {
                        return;
                    }

                    boolean isIMAXSupported = DataManager.getBooleanPreference(getContext(), "bc.IMAX_SUPPORTED");
                    mTopDetailsViewModel.setMetadata(metadata, isIMAXSupported);
                    // After metadata is bound, the title layout is adjusted through
                    // Utility.handleLongTopDetailsTitle for long titles.
                    Utility.handleLongTopDetailsTitle(getView());

                    // The focused item is announced only with accessibility on and the search bar
                    // not holding focus, so typing is not interrupted by announcements.
                    if (Utility.isAccessibilityEnabled(getContext()) && !hasFocus(R.id.search_bar)) {
                        onCarouselItemAccessibilityMetadataLoaded(carouselIndex, movieIndex, metadata, isIMAXSupported);
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String code, int failureStringId, Exception error, SessionManager.RequestType requestType) {
                    // Metadata failures raise the network error popup with a CoreError built from
                    // the failure details.
                    PopupHelper.promptNetworkErrorPopup(getContext(), new ErrorDetail.CoreError(errorType, failureStringId, requestType));
                }

                @Override
                public void onUpdate(Metadata metadata, SessionManager.RequestType requestType) {

                }
            });
        };

        final TimerTask movieStayFocusTimerTask = new TimerTask() {
            @Override
            public void run() {
                onMovieStayFocused.run();
            }
        };

        // Each focus event makes a new Timer whose thread runs the task once after the delay.
        // Earlier tasks are not cancelled and rely on blockTopDetailsRefresh to stop.
        final Timer movieStayFocusTimer = new Timer();
        movieStayFocusTimer.schedule(movieStayFocusTimerTask, MOVIE_FOCUS_REQUEST_DELAY); //Delay call by 1/2s
    }

    private void onCarouselItemAccessibilityMetadataLoaded(int carouselIndex, int movieIndex, Metadata metadata, boolean isIMAXSupported) {
        CarouselItemViewModel itemViewModel = null;

        // Only the two landscape carousel indexes map to an adapter; any other index leaves the
        // item null, and nothing is announced.
        switch (carouselIndex) {
            case POPULAR_SEARCHES_CAROUSEL_INDEX:
                itemViewModel = mLandscapePopularSearchesCarouselAdapter.getItem(movieIndex);
                break;

            case SEARCH_RESULTS_CAROUSEL_INDEX:
                itemViewModel = mLandscapeSearchResultsCarouselAdapter.getItem(movieIndex);
                break;
        }

        if (itemViewModel != null) {
            String carouselTitle = "";
            // The metadata is stored on the item view model and the row is refreshed, so its
            // content description includes the new details before it is read out.
            itemViewModel.setMetadata(metadata, isIMAXSupported);

            switch (carouselIndex) {
                case POPULAR_SEARCHES_CAROUSEL_INDEX:
                    carouselTitle = mViewModel.getSearchPopularSearchesTitle();
                    mLandscapePopularSearchesCarouselAdapter.notifyItemChanged(movieIndex);
                    break;

                case SEARCH_RESULTS_CAROUSEL_INDEX:
                    carouselTitle = mViewModel.getSearchResultsTitle();
                    mLandscapeSearchResultsCarouselAdapter.notifyItemChanged(movieIndex);
                    break;
            }

            // Right after the search bar held focus, the announcement is the carousel title and
            // the item description joined by the line separator; later ones read only the item
            // description.
            if (mShouldAnnounceCarouselTitle) {
                mShouldAnnounceCarouselTitle = false;
                carouselTitle = carouselTitle + AccessibilityAnnouncementManager.LINE_SEPARATOR + itemViewModel.getContentDescription();
                AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getContext(), carouselTitle);
            } else {
                AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getContext(), itemViewModel.getContentDescription());
            }
        }
    }

    /**
     * Returns false when the fragment has no view or the id is not found in it, so callers never
     * get a null.
     */
    private boolean hasFocus(int viewId) {
        if (getView() != null) {
            View view = getView().findViewById(viewId);

            if (view != null) {
                return view.hasFocus();
            }
        }

        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Only the search bar reacts. Gaining focus hides the top details panel and arms the
            // carousel-title announcement; losing focus shows the panel again.
            if (view.getId() == R.id.search_bar) {
                mShouldAnnounceCarouselTitle = true;
                mViewModel.setSearchBarBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                mViewModel.setSearchBarFocused(true);
                mViewModel.setTopDetailsIsVisible(false);
            }
        } else {
            if (view.getId() == R.id.search_bar) {
                mViewModel.setSearchBarBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
                mViewModel.setSearchBarFocused(false);
                mViewModel.setTopDetailsIsVisible(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 102 is the one used for the playlist failure popup, so its result closes
        // this fragment by popping the back stack.
        if (requestCode == 102) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
