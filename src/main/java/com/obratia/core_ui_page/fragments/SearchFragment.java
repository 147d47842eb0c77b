package com.obratia.core_ui_page.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obratia.core.SessionManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.VerticalGridPlaylistPageItem;
import com.obratia.core.data.PageItems.VerticalGridRowPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.FrameState;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.bridges.SearchPageManager;
import com.obratia.networking.data.CategoryItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * @brief Page fragment for the search page.
 *
 */
public class SearchFragment extends PageFragment {

    /**
     * Page ID of the search page.
     */
    static final String SEARCH_PAGE_ID = "search";

    /**
     * Page ID used to identify a page where a user performed a search that returned no results.
     */
    static final String SEARCH_EMPTY_PAGE_ID = "search-empty";

    /**
     * Chooses which item list updateSearchPage puts on the shared search page.
     */
    public enum SearchPageContent {

        /**
         * Displays the default content on the search page.
         */
        DEFAULT_CONTENT,

        /**
         * Displays the search progress placeholder page while a search is in-progress.
         */
        SEARCHING,

        /**
         * Displays the search results on the search page.
         */
        SEARCH_RESULTS
    }

    /**
     * Tag used for logging messages.
     */
    private final String TAG = "SearchFragment";

    /**
     * Page containing the search sections to display in the search fragment.
     */
    private Page mSearchPage;

    /**
     * List of PageItems representing the search result sections.
     */
    private ArrayList<PageItem> mSearchResultItems;

    /**
     * List of PageItems representing the Popular Movie sections.
     */
    private ArrayList<PageItem> mPopularMovieItems;

    /**
     * The most recent search query entered by the user.
     */
    private String mMostRecentSearch = "";

    /**
     * The number of columns used in grid pages on the search page.
     */
    private int mColumnCount;

    /**
     * The minimum number of characters required to trigger a search API call.
     */
    private int mMinSearchLength;

    /**
     * Listener attached to the activity's search bar by this fragment, if any.
     */
    private TextWatcher mSearchTextWatcher;

    /**
     * Fragment lifecycle method called when the fragment is initially created.
     * @param savedInstanceState Previously saved state of the fragment instance, if any.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // reset the most recent search query whenever the fragment is initialized
        mMostRecentSearch = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base view is built first. The search bar is looked up below only if it returned a
        // view.
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);

        // The page and result list are created once per instance and kept across view recreation.
        if (mSearchPage == null) {
            mSearchPage = new Page();
            mSearchPage.setUid(SEARCH_PAGE_ID);
            mSearchPage.setPageType(Page.PageType.NORMAL);
        }

        if (mSearchResultItems == null) {
            mSearchResultItems = new ArrayList<>();
        }

        // Config is read again every time the view is created.
        mColumnCount = ModuleManagerPageUI.getConfig().getGridColumnCount();
        mMinSearchLength = ModuleManagerPageUI.getConfig().getMinimumSearchCharacterCount();

        Activity parentActivity = getActivity();

        if (fragmentView != null && parentActivity != null) {

            // The search bar lives in the activity's window, not in this fragment's view. Its text
            // is restored before the listener is added, so restoring alone starts no search;
            // requestPageContent below issues the single request.
            EditText editText = parentActivity.getWindow().getDecorView().findViewById(R.id.search_bar_text_box);

            if (mSearchTextWatcher != null) {
                editText.removeTextChangedListener(mSearchTextWatcher);
            }

            // Set the default text for the search bar to the most recent search query (if one exists).
            editText.setText(mMostRecentSearch);

            /*
             * Request results for the most recent search if one exists, else request the default
             * search page content.
             */
            requestPageContent();

            /* Search Bar Text Listener - on each change of the search query, requests search results if the
             * query has at least the minimum number of characters required for performing a search, otherwise
             * shows the default content.
             */
            mSearchTextWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Always set the UID to the original search page UID
                    mSearchPage.setUid(SEARCH_PAGE_ID);

                    // Keeping the latest text lets callbacks of older queries recognise themselves
                    // as stale.
                    String searchInput = charSequence.toString();

                    mMostRecentSearch = searchInput;

                    // With a minimum of 3, "ab" shows the default content and "abc" searches.
                    if (searchInput.length() >= mMinSearchLength) {
                        performSearch(searchInput);
                    } else {
                        updateSearchPage(SearchPageContent.DEFAULT_CONTENT);
                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    // do nothing
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // do nothing
                }
            };
            editText.addTextChangedListener(mSearchTextWatcher);
        }

        return fragmentView;
    }

    /*******************************************************/
    /**************** Class Specific Methods ***************/
    /*******************************************************/

    /**
     * Gets the frame state to use in the Search page.
     *
     * @return FrameState that should be used for displaying the page.
     */
    @Override
    public FrameState getFrameState() {
        frameState = SearchPageManager.getHostBridge().getSearchFrameState();
        return super.getFrameState();
    }

    /**
     * Updates the search page in this fragment with new content depending on the search fragment's current state.
     *
     * @param searchPageContent Type of content to display in the page.
     */
    protected synchronized void updateSearchPage(SearchPageContent searchPageContent) {

        // Callbacks may arrive after the fragment has left its activity. Nothing is updated then.
        if (getActivity() == null) {
            return;
        }

        Page searchPage = mSearchPage;

        // Until popular items have arrived, the default content leaves the page items as they are,
        // but the page is still set again.
        if (mPopularMovieItems != null || searchPageContent != SearchPageContent.DEFAULT_CONTENT) {
            switch (searchPageContent) {

                case DEFAULT_CONTENT:
                    /*
                     * Show the popular movie content when no search query is entered.
                     */
                    searchPage.setPageItems(mPopularMovieItems);
                    // The title of the first playlist item goes onto the first grid row after it.
                    // Rows before any playlist are skipped, and only one row is changed.
                    String title = null;

                    // Set the title for the first grid row
                    for (PageItem pageItem : searchPage.getPageItems()) {
                        // Get the title from the playlist page item
                        if (pageItem instanceof VerticalGridPlaylistPageItem) {
                            title = pageItem.getTitle();
                        }
                        if (title != null && (pageItem instanceof VerticalGridRowPageItem)) {
                            pageItem.setTitle(title);
                            ((VerticalGridRowPageItem) pageItem).setGridTitleVisible(true);
                            break;
                        }
                    }
                    break;

                case SEARCHING:
                    /*
                     * While a search request is in progress, show a placeholder grid page.
                     */
                    searchPage.setPageItems(createGridPlaceholderPage().getPageItems());
                    break;

                case SEARCH_RESULTS:
                    /*
                     * Show the search result items.
                     */
                    searchPage.setPageItems(mSearchResultItems);
                    break;
                default:
                    break;
            }
        }

        super.setPage(searchPage);
    }

    /**
     * Sets the popular movies unprocessed PageItems.
     *
     * @param pageItems List of unprocessed PageItems to display on the search page representing the Popular Content sections.
     */
    public void setPopularMoviesPageItems(ArrayList<PageItem> pageItems) {
        mPopularMovieItems = pageItems;
    }

    /*************************************************************/
    /******************* Search Request Methods ******************/
    /************************************************************/

    /**
     * Performs a search for a given query and displays the results on the search page.
     *
     * @param searchInput Input query to search for in the Search API.
     */
    protected void performSearch(String searchInput) {

        // The placeholder shows at once, and the results replace it only if the query is still the
        // latest.
        updateSearchPage(SearchPageContent.SEARCHING);

        // Request content using the Search API
        ModuleManager.getHostBridge().getContentManager().requestSearchContent(searchInput, new SessionManager.ContentResponse<ArrayList<BaseItem>>() {
            @Override
            public void onSuccess(ArrayList<BaseItem> searchResultBaseItems, SessionManager.RequestType requestType) {

                if (getActivity() == null) {
                    return;
                }

                // Stale responses are dropped. If "abc" returns after "abcd" was typed, it is
                // ignored.
                if (!searchInput.equals(mMostRecentSearch)) {
                    // Only process search results for the most recent query input by the user
                    return;
                }

                /*
                 * Clear all previous search results if the result list is not empty.
                 */
                if (!mSearchResultItems.isEmpty()) {
                    mSearchResultItems.clear();
                }

                // The localized format string gets the query as its first argument.
                String title = String.format(ModuleManagerPageUI.getHostBridge().getStringManager().getString(StringManager.ID.search_results_carousel_title), searchInput);

                populateSearchPage(title, searchResultBaseItems);
            }

            @Override
            public void onUpdate(ArrayList<BaseItem> searchResultBaseItems, SessionManager.RequestType requestType) {
                // do nothing
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String msg, int responseCode, Exception e, SessionManager.RequestType requestType) {

                if (!searchInput.equals(mMostRecentSearch)) {
                    /*
                     * Only process a failure from the most recent search API request.
                     */
                    return;
                }

                ModuleManager.getHostBridge().genericErrorPopup(responseCode, false);
            }

        });
    }

    /**
     * Populates the page associated with the search fragment with a new section of search results.
     *
     * @param searchResultTitle Title of the search results.
     * @param baseItemList List of BaseItem objects to add to a new section on the search fragment page.
     */
    private synchronized void populateSearchPage(String searchResultTitle, ArrayList<BaseItem> baseItemList) {

        if (getActivity() == null) {
            return;
        }

        // An empty category with the vertical grid template, so that parsing produces grid rows
        // for the results.
        CategoryItem searchCategoryItem = new CategoryItem(0, "", "",  "", "", PageItem.CategoryTemplateType.VERTICAL_GRID.getName(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new HashMap<>());

        // Create a vertical grid playlist for the search results
        VerticalGridPlaylistPageItem pageItem = new VerticalGridPlaylistPageItem();

        pageItem.initialize(searchCategoryItem, null);
        pageItem.setBaseItems(baseItemList);
        pageItem.setColumnCount(mColumnCount);
        pageItem.setTitle(searchResultTitle);
        pageItem.setConsumerPlaylist(false);

        // May give null or an empty list. Both fall into the no-results branch.
        ArrayList<PageItem> searchResultItemList = pageItem.parsePageItem();

        if(searchResultItemList != null && !searchResultItemList.isEmpty()) {

            // Only the first row shows the section title.
            PageItem item = searchResultItemList.get(0);
            if(item instanceof VerticalGridRowPageItem) {
                String title = searchResultTitle;
                item.setTitle(title);
                ((VerticalGridRowPageItem)item).setGridTitleVisible(true);
            }
        } else {
            // With no results, the unparsed playlist item itself is shown, marked as loaded, and
            // the page ID becomes "search-empty". The next keystroke sets it back to "search".
            searchResultItemList = new ArrayList<>();
            pageItem.setFinishedLoading(true);
            searchResultItemList.add(pageItem);
            mSearchPage.setUid(SEARCH_EMPTY_PAGE_ID);
        }

        // Use the parsed page item's name and title for the search page
        mSearchPage.setName(pageItem.getName());
        // Name, title and translation map come from the playlist item, even when there are no
        // results.
        mSearchPage.setTitle(pageItem.getTitle());
        mSearchPage.setTranslationMap(pageItem.getTranslationMap());

        // The list is replaced, not filled in place, so the list cleared in onSuccess is simply
        // dropped.
        mSearchResultItems = searchResultItemList;

        updateSearchPage(SearchPageContent.SEARCH_RESULTS);
    }

    /*******************************************************/
    /******************** Request Content ******************/
    /*******************************************************/

    /**
     * Request Popular Movie Content used for displaying in SearchPage
     */
    SessionManager.ContentResponse<Page> popularMoviesPageResponse = new SessionManager.ContentResponse<Page>() {
        /**
         * Callback invoked when the popular movies content request is complete and is successful.
         *
         * @param page Populated popular movies page.
         * @param requestType Type of request made for page content.
         */
        @Override
        public void onSuccess(Page page, SessionManager.RequestType requestType) {
            // Copied so the stored list does not depend on the page's own list.
            ArrayList<PageItem> pageItemList = new ArrayList<>(page.getPageItems());
            setPopularMoviesPageItems(pageItemList);
            // The END analytics event is recorded only on success, not on onUpdate.
            ModuleManagerPageUI.getHostBridge().getAnalyticsManager().recordEvent("REQUEST_CONTENT_PAGE:search", AnalyticsManager.EventStage.END);
            updateSearchPage(SearchPageContent.DEFAULT_CONTENT);
        }

        /**
         * Callback invoked when the popular movies content request is complete with an updated version of the cached
         * request, if one exists.
         *
         * @param page     Populated popular movies page containing the most recent version of the content.
         * @param requestType Type of request made for page content.
         */
        @Override
        public void onUpdate(Page page, SessionManager.RequestType requestType) {
            ArrayList<PageItem> pageItemList = new ArrayList<>(page.getPageItems());
            setPopularMoviesPageItems(pageItemList);
            // A cached response followed by an update redraws the default content twice.
            updateSearchPage(SearchPageContent.DEFAULT_CONTENT);
        }

        @Override
        public void onFailure(SessionManager.ErrorType errorType, String msg, int responseCode, Exception e, SessionManager.RequestType requestType) {
            ModuleManager.getHostBridge().genericErrorPopup(responseCode, true);
        }
    };

    /**
     * Records the analytics event for navigating to the search fragment.
     */
    @Override
    public void recordNavigationAnalyticsEvent() {
        // Recorded under the fixed search page ID with no extra keys.
        super.recordNavigationAnalyticsEvent(SEARCH_PAGE_ID, new HashMap<AnalyticsManager.EventKey, Object>());
    }

    /**
     * Requests content for the page displayed in the fragment.
     */
    @Override
    protected void requestPageContent() {

        super.requestPageContent();

        // The isEmpty check means an empty query never searches, even with a minimum length of 0.
        if (mMostRecentSearch != null && !mMostRecentSearch.isEmpty() && mMostRecentSearch.length() >= mMinSearchLength) {
            // Request search results for the most recent search if one exists
            performSearch(mMostRecentSearch);
        } else {
            // Popular content is requested only on this path. After a restored search it is not
            // fetched, and DEFAULT_CONTENT changes no items while mPopularMovieItems is null.
            ModuleManagerPageUI.getHostBridge().getContentManager().requestPageContent(SEARCH_PAGE_ID, mColumnCount, ModuleManagerPageUI.getConfig().getCarouselItemLimit(), popularMoviesPageResponse);
        }
    }
}
