/*
 * Shows one page of content items in a vertical list, a VerticalGridView on television and a
 * RecyclerView elsewhere, both fed by a single PageAdapter. onCreateView reads the arguments
 * bundle, builds the view models and adapter, and binds them into the layout. onResume decides
 * whether to request content: requestPageContent first shows a placeholder page, and the shared
 * pageResponse callback passes each result to setPage, which inserts a top item, stores the page
 * and hands it to the adapter on the UI thread. Focus and click callbacks from the item view
 * models keep mIndex and mPosition current and push TopDetailsConfig values into the top details
 * view model.
 */
package com.obratia.core_ui_page.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.ImageContent;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.PageItems.TopPageItem;
import com.obratia.core.data.PageItems.VerticalGridRowPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.PageItemMargins;
import com.obratia.core_ui.fragments.BaseFragment;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui.utility.ImageUtility;
import com.obratia.core_ui.utility.Rembrandt;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui.utility.TimeUtility;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.utility.ViewUtility;
import com.obratia.core_ui.views.ShimmerView;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.adapters.PageAdapter;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.utility.ViewUtil;
import com.obratia.core_ui_page.viewmodels.PageFragmentViewModel;
import com.obratia.core_ui_page.viewmodels.TopDetailsViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.VerticalGridRowPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.TopPageItemViewModel;
import com.obratia.core_ui_page.views.PageItemDecoration;
import com.obratia.networking.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fragment that represents a page's content to the user.
 */
public class PageFragment extends BaseFragment implements PageItemViewModel.PageItemListener {

    /**
     * Argument holding a string that is checked with contains against the navigation link; for
     * example "home,movies" with link "movies" sets mKeepPosition, which stops consumer playlists
     * from resetting the focused position to 0.
     */
    public static final String KEEP_POSITION_LINK = "KEEP_POSITION_LINK";
    /**
     * Argument holding the page id; when missing or empty the fragment becomes a playlist page
     * built from PLAYLIST_ITEM.
     */
    public static final String NAVIGATION_LINK = "NAVIGATION_LINK";
    /**
     * Argument holding a serializable Page; when present, requestPageContent requests content for
     * this object instead of for the navigation link.
     */
    public static final String PAGE = "PAGE";
    /**
     * Argument read once per instance; when true the parent's title and background are reused.
     */
    public static final String IS_QUICK_LINK_PAGE = "IS_QUICK_LINK_PAGE";
    public static final String PARENT_CATEGORY_TITLE = "PARENT_CATEGORY_TITLE";
    public static final String PARENT_BACKGROUND_URL = "PARENT_BACKGROUND_URL";
    /**
     * Argument holding the PlaylistPageItem; it is read only when the navigation link is empty.
     */
    public static final String PLAYLIST_ITEM = "PLAYLIST_ITEM";
    /**
     * Upper bound on distinct parent product ids in mPreloadedHES; once 60 ids are recorded,
     * preloadHESBackground requests nothing more.
     */
    public static final int MAX_PRELOAD_HES = 60;

    /**
     * Analytics event prefix with the navigation link appended; START is recorded before a content
     * request and END in pageResponse.onSuccess.
     */
    public static final String REQUEST_CONTENT_PAGE_LOG = "REQUEST_CONTENT_PAGE:";
    /**
     * Analytics event prefix; START is recorded in onCreateView and END on the first
     * pageResponse.onUpdate that carries at least one item after each resume.
     */
    public static final String TIME_TO_FIRST_DISPLAY_LOG = "TIME_TO_FIRST_DISPLAY:";
    /**
     * Key looked up in the page's translation map for the title shown when
     * checkToUseAlternativeTitle reports true.
     */
    public static final String TEXT_TRANSLATION_KEY_NO_CREDITS_TITLE = "title-no-credits";

    /**
     * Only written through setNavigationLink, so the frame state's page id always follows it.
     */
    protected String mNavigationLink;
    protected String mTitle;
    /**
     * Filled only from a non-empty PARENT_CATEGORY_TITLE argument; setPage gives it to the adapter
     * instead of mTitle when mShouldUseParentPageTitle is set.
     */
    protected String mParentCategoryTitle;

    /**
     * Non-null only for playlist pages; it drives the playlist request in requestPageContent and
     * the page name in recordNavigationAnalyticsEvent.
     */
    protected PlaylistPageItem mPlaylistItem;
    /**
     * Copy of the last page's items made in setPage and read together with mIndex to detect a
     * focused consumer playlist. onDelayedDestroy sets it to null and onCreateView recreates it.
     */
    protected ArrayList<PageItem> mPageItems = new ArrayList<>();
    /**
     * Lock that serialises onPageItemFocused, so the old and new focus values are read and written
     * as one step.
     */
    protected final Object mSyncLock = new Object();
    /**
     * Adapter index of the page item that last took focus or was clicked; reloadFragment resets it
     * to 0.
     */
    protected int mIndex = 0;
    /**
     * Position inside the item at mIndex; reset to 0 for consumer playlists unless mKeepPosition
     * is set.
     */
    protected int mPosition = 0;
    /**
     * Set after the first setPage that reaches an adapter; while false, onResume always requests
     * content.
     */
    protected boolean mPagePopulated = false;
    /**
     * When true, onResume requests content again even for a populated page.
     */
    protected boolean mShouldUpdateBackstack;
    /**
     * Only stored and returned in this class.
     */
    protected boolean mShouldRemoveFromBackstack = false;
    protected boolean mShouldUseParentPageTitle = false;
    protected String mPageType;

    protected PageFragmentViewModel mViewModel;
    /**
     * Holds the TopDetailsConfig shown in the details area; it is written only through
     * setDetailsConfig.
     */
    protected TopDetailsViewModel mTopDetailsViewModel;
    /**
     * Kept through onDestroyView so a recreated view reuses the same adapter and its focus; only
     * onDelayedDestroy releases it.
     */
    protected PageAdapter mPageAdapter;
    /**
     * Set on non-television devices only; mVerticalGridView is set on television, so at most one
     * of the two is non-null after onCreateView.
     */
    protected RecyclerView mRecyclerView;
    protected VerticalGridView mVerticalGridView;
    /**
     * A null value means the arguments have not yet been read; this makes the quick link flag and
     * parent background apply once per instance rather than on each view creation.
     */
    protected Boolean mIsQuickLinkPage = null;
    /**
     * A false value suppresses only the next on-screen title update; setTitle then sets it back to
     * true.
     */
    protected boolean mShouldUpdateTitle = true;

    /**
     * Focus target to the left, fetched from the host bridge in setPage and passed to the
     * adapter's navigation details.
     */
    protected View mNextFocusLeftView;
    /**
     * Passed to the adapter as the next-focus-up view; it is never assigned in this class, so it
     * stays null unless set elsewhere.
     */
    protected View mFirstItemFocusUpView;
    /**
     * Negative means createRootView inflates the default fragment_page layout.
     */
    protected int resourceLayoutId = -1;
    public static final String ARG_LAYOUT_ID = "layoutId";
    /**
     * Despite the name, stores the first visible adapter position, not a pixel offset;
     * onCreateView restores it with scrollToPosition.
     */
    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";

    private boolean mKeepPosition = false;
    /**
     * Reset on every resume so time-to-first-display END is recorded at most once per resume.
     */
    private boolean mFirstDisplayed = false;
    /**
     * Playlist items whose backgrounds were already queued, so later updates of the same page do
     * not walk them again.
     */
    private ArrayList<PageItem> mPreloadedPageItems = new ArrayList<>();
    /**
     * Parent product ids already requested, used for de-duplication and for the MAX_PRELOAD_HES
     * cap.
     */
    private ArrayList<Integer> mPreloadedHES = new ArrayList<>();
    private boolean mPreloadHESBackgrounds = false;
    /**
     * Set at the end of onCreateView; before that reloadFragment does nothing.
     */
    protected boolean mPageCreated = false;

    /**
     * Time of the last full content request; a redemption later than this forces a new request,
     * for example a redemption at 1500 after a refresh at 1000 gives 1500 > 1000.
     */
    private long mLastFullRefreshTime = 0;

    public boolean shouldUpdatePortraitText() {
        return mShouldUpdateTitle;
    }

    /**
     * Passing false suppresses only the next title display, because setTitle sets the flag back to
     * true after skipping it.
     */
    public void setShouldUpdatePortraitText(boolean shouldUpdatePortraitText) {
        this.mShouldUpdateTitle = shouldUpdatePortraitText;
    }

    public String getNavigationLink() {
        return mNavigationLink;
    }

    /**
     * Mirrors the link into the frame state, writing "" for null because the frame state needs a
     * non-null id.
     */
    public void setNavigationLink(String pageId) {
        mNavigationLink = pageId;
        frameState.setPageId(mNavigationLink == null ? "" : mNavigationLink);
    }

    public boolean shouldUseParentPageTitle() {
        return mShouldUseParentPageTitle;
    }

    public void setShouldUseParentPageTitle(boolean shouldUseParentPageTitle) {
        mShouldUseParentPageTitle = shouldUseParentPageTitle;
    }

    public boolean shouldUpdateBackstack() {
        return mShouldUpdateBackstack;
    }

    public void setShouldUpdateBackstack(boolean shouldUpdateBackstack) {
        mShouldUpdateBackstack = shouldUpdateBackstack;
    }

    public boolean isShouldRemoveFromBackstack() {
        return mShouldRemoveFromBackstack;
    }

    public void setShouldRemoveFromBackstack(boolean shouldRemoveFromBackstack) {
        this.mShouldRemoveFromBackstack = shouldRemoveFromBackstack;
    }

    /**
     * Called when it is time to release views.
     */
    @Override
    public void onDestroyView() {
        // Television path: images are cleared and the grid reference dropped, and the adapter is
        // told to destroy its views; onCreateView reverses that flag.
        if (mVerticalGridView != null) {
            ImageUtility.clearAllImages(mVerticalGridView);
            mVerticalGridView = null;
            if (mPageAdapter != null) {
                mPageAdapter.setDestroyViews(true);
            }
        }
        // Mobile path: the list is not released here; only its first visible position is kept in
        // the arguments so it survives view recreation.
        if (mRecyclerView != null) {
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstVisiblePosition = 0;
            if (layoutManager != null) {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            }
            // A top position of 0, or -1 when nothing is visible, writes nothing, so any earlier
            // stored value stays in the arguments.
            if (firstVisiblePosition > 0 && getArguments() != null) {
                getArguments().putInt(ARG_SCROLL_Y, firstVisiblePosition);
            }
        }

        super.onDestroyView();
    }

    /**
     * Called when it is time to make sure all views and lists are cleared up and cleaned up.
     */
    @Override
    public void onDelayedDestroy() {
        // Full teardown after the view is gone: both lists lose their images, the adapter is
        // destroyed and released, and the item lists are nulled; onCreateView rebuilds each of
        // them if the fragment is shown again.
        super.onDelayedDestroy();
        if (mVerticalGridView != null) {
            ImageUtility.clearAllImages(mVerticalGridView);
            mVerticalGridView = null;
        }
        if (mRecyclerView != null) {
            ImageUtility.clearAllImages(mRecyclerView);
            mRecyclerView = null;
        }
        if (mPageAdapter != null) {
            mPageAdapter.setDestroyViews(true);
            mPageAdapter = null;
        }
        mPageItems = null;
        mNextFocusLeftView = null;
        mPlaylistItem = null;
        mPreloadedHES = null;
        mPreloadedPageItems = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout id argument is optional; without it resourceLayoutId keeps its earlier value,
        // -1 on first use.
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_ID)) {
            resourceLayoutId = getArguments().getInt(ARG_LAYOUT_ID);
        }
        // From here the arguments bundle is dereferenced without a null check, so the fragment
        // must be created with arguments.
        setNavigationLink(getArguments().getString(NAVIGATION_LINK));
        if (getArguments().getString(KEEP_POSITION_LINK) != null && mNavigationLink != null
                && getArguments().getString(KEEP_POSITION_LINK).contains(mNavigationLink)) {
            mKeepPosition = true;
        } else {
            mKeepPosition = false;
        }
        // Starts the time-to-first-display measurement that pageResponse.onUpdate ends.
        ModuleManagerPageUI.getHostBridge().getAnalyticsManager().recordEvent(
                TIME_TO_FIRST_DISPLAY_LOG + mNavigationLink, AnalyticsManager.EventStage.START);
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        // An empty link marks a playlist page; the link is normalised to "" so later empty checks
        // in requestPageContent and onFailure take the playlist route.
        if (Utility.isEmptyOrNull(mNavigationLink)) {
            mPlaylistItem = (PlaylistPageItem) getArguments().getSerializable(PLAYLIST_ITEM);
            setNavigationLink("");
        }

        // Decides whether pageResponse.onUpdate preloads backgrounds for playlist items.
        mPreloadHESBackgrounds = ModuleManagerPageUI.getHostBridge().getConfig().doesPreloadHES();
        ModuleManagerPageUI.getHostBridge().getSessionManager().setImaxSupported
                (ModuleManagerPageUI.getHostBridge().getConfig().isIMAXSupported());

        // View models outlive view recreation; they are built only on the first call and then
        // rebound by createRootView.
        if (mViewModel == null) {
            mViewModel = new PageFragmentViewModel();
        }
        if (mTopDetailsViewModel == null) {
            mTopDetailsViewModel = new TopDetailsViewModel(activity);
        }

        // Written only when non-empty, so a title from an earlier creation is not cleared.
        if (!Utility.isEmptyOrNull(getArguments().getString(PARENT_CATEGORY_TITLE))) {
            mParentCategoryTitle = getArguments().getString(PARENT_CATEGORY_TITLE);
        }
        // Runs once per instance because mIsQuickLinkPage is non-null afterwards; a quick link
        // page takes the parent's title and, when given, its background.
        if (mIsQuickLinkPage == null) {
            mIsQuickLinkPage = getArguments().getBoolean(IS_QUICK_LINK_PAGE, false);
            if (mIsQuickLinkPage) {
                mShouldUseParentPageTitle = true;
                if (!Utility.isEmptyOrNull(getArguments().getString(PARENT_BACKGROUND_URL))) {
                    mViewModel.setBackgroundUrl(getArguments().getString(PARENT_BACKGROUND_URL));
                }
            }
        }


        // These lists are null after onDelayedDestroy and must exist before setPage and the
        // preload code use them.
        if (mPageItems == null) {
            mPageItems = new ArrayList<>();
        }
        if (mPreloadedPageItems == null) {
            mPreloadedPageItems = new ArrayList<>();
        }
        if (mPreloadedHES == null) {
            mPreloadedHES = new ArrayList<>();
        }

        // A reused adapter is moved back to the saved focus so the user returns to the same item
        // and position.
        if (mPageAdapter == null) {
            mPageAdapter = new PageAdapter(activity, this);
        } else {
            mPageAdapter.setCurrentFocus(mIndex, mPosition);
        }
        // Re-enables view creation after onDestroyView or onDelayedDestroy turned it off.
        mPageAdapter.setDestroyViews(false);

        // Must come after the view models exist, because createRootView binds them into the
        // layout.
        View rootView = createRootView(inflater, container);

        // The television layout uses page_grid_view and the mobile layout page_recycler_view; only
        // the matching list gets the adapter.
        if (ModuleManagerPageUI.getHostBridge().getConfig().isTelevision()) {
            mVerticalGridView = rootView.findViewById(R.id.page_grid_view);
            if (mVerticalGridView != null) {
                mVerticalGridView.setAdapter(mPageAdapter);
            }

        } else {
            mRecyclerView = rootView.findViewById(R.id.page_recycler_view);
            if (mRecyclerView != null) {
                mRecyclerView.setLayoutManager(
                        new LinearLayoutManager(getContext(),
                                RecyclerView.VERTICAL, false)
                );
                mRecyclerView.setAdapter(mPageAdapter);
            }
        }

        // Restores the position saved in onDestroyView; only the mobile list is scrolled.
        if (getArguments().containsKey(ARG_SCROLL_Y) && mRecyclerView != null) {
            int scrollTo = getArguments().getInt(ARG_SCROLL_Y);
            mRecyclerView.scrollToPosition(scrollTo);
        }
        mPageCreated = true;

        return rootView;
    }

    /**
     * Inflates a data binding layout, the custom one when resourceLayoutId is set, and binds both
     * view models so the layout follows their state; it returns the root view for onCreateView.
     */
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding rootView =
                DataBindingUtil.inflate(inflater,
                        resourceLayoutId >= 0 ? resourceLayoutId : R.layout.fragment_page,
                        container, false);
        rootView.setVariable(BR.newViewModel, mViewModel);
        rootView.setVariable(BR.newTopDetailsViewModel, mTopDetailsViewModel);

        return rootView.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies any page the view model already holds; setPage returns at once when that page
        // is null, as on the first resume.
        recordNavigationAnalyticsEvent();

        setPage(mViewModel.getPage());

        mFirstDisplayed = false;
        // Content is requested when nothing is shown yet, when a movie was redeemed after the last
        // full refresh, or when a backstack update is pending; otherwise only decorations and
        // listeners are attached again.
        if (!mPagePopulated ||
                ModuleManagerPageUI.getHostBridge().getLastMovieRedeemedTime() > mLastFullRefreshTime ||
                mShouldUpdateBackstack) {
            mLastFullRefreshTime = TimeUtility.getCurrentTime();
            // A repeat refresh of a populated page sets the backstack flag, which keeps later
            // resumes in this branch until setShouldUpdateBackstack(false) is called.
            if (mPagePopulated) {
                mShouldUpdateBackstack = true;
            }
            // Without an activity the method returns here, so title, view model refresh and
            // shimmer are skipped too.
            if (getActivity() == null) {
                return;
            }
            ModuleManagerPageUI.getConfig().getGridColumnCount();
            // As in setPage, the saved index is used only while it is below the item count.
            if (mPagePopulated && mIndex < mPageItems.size()
                    && mPageItems.get(mIndex) instanceof PlaylistPageItem) {
                // A consumer playlist restarts at position 0 on refresh unless the keep-position
                // argument matched this page.
                PlaylistPageItem item = (PlaylistPageItem) mPageItems.get(mIndex);
                if (item.isConsumerPlaylist()) {
                    if (!mKeepPosition) {
                        mPosition = 0;
                    }
                }
            }
            // Starts the request measurement that pageResponse.onSuccess ends.
            ModuleManagerPageUI.getHostBridge().getAnalyticsManager().recordEvent(
                    REQUEST_CONTENT_PAGE_LOG + mNavigationLink, AnalyticsManager.EventStage.START);
            requestPageContent();
        } else {
            // The page is already loaded, so only the scroll listener and decorations are attached
            // again, for example after the views were recreated.
            addDecorationAndListeners();
        }
        setTitle(mTitle);
        // Passes the latest progress time so items can refresh their watch progress without a new
        // content request.
        if (mPageAdapter != null) {
            mPageAdapter.refreshViewModels(
                    ModuleManagerPageUI.getHostBridge().getLastNewMovieProgressTime());
        }
        showShimmeringEffect(true);
    }

    /**
     * Builds a PLACEHOLDER page holding the same anonymous item once per configured placeholder
     * count; the item reports no content and requests nothing. setPage later replaces it, because
     * the adapter treats a PLACEHOLDER page as empty.
     */
    public static Page createPlaceholderPage() {
        Page page = new Page();
        page.setPageType(Page.PageType.PLACEHOLDER);

        PageItem placeholderItem = new PageItem(PageItem.PageItemType.PLACEHOLDER) {
            @Override
            public boolean hasContentForPage() {
                return false;
            }

            @Override
            public void requestData(UserDataManager userDataManager,
                                    ContentManager contentManager,
                                    SessionManager.ContentResponse<PageItem> response) {
            }
        };
        int numPlaceholders = ModuleManager.getHostBridge().getConfig().getPlaceholderPageItemCount();
        for (int i = 0; i < numPlaceholders; i++) {
            page.addPageItem(placeholderItem);
        }

        return page;
    }

    /**
     * Builds a PLACEHOLDER page of separate VerticalGridRowPageItem rows, one per configured
     * placeholder count, for playlist pages.
     */
    public static Page createGridPlaceholderPage() {
        Page page = new Page();
        page.setPageType(Page.PageType.PLACEHOLDER);
        int numPlaceholders = ModuleManager.getHostBridge().getConfig().getPlaceholderPageItemCount();
        for (int i = 0; i < numPlaceholders; i++) {
            PageItem placeholderItem = new VerticalGridRowPageItem();
            // Each row title is its index plus a random fraction, for example 2 + 0.37 gives
            // "2.37", so titles differ between rows and between calls.
            placeholderItem.setTitle(String.valueOf(i + Math.random()));
            page.addPageItem(placeholderItem);
        }

        return page;
    }

    /**
     * Clears the adapter, shows a placeholder page and starts a request whose result arrives in
     * pageResponse. Playlist pages use the grid placeholder and requestPlaylistPage; other pages
     * request either the Page passed in the arguments or the navigation link, both limited by the
     * carousel item limit.
     */
    protected void requestPageContent() {

        int numColumns = ModuleManagerPageUI.getConfig().getGridColumnCount();

        mViewModel.setLoadingBarVisible(true);
        FragmentActivity activity = getActivity();
        if (mPageAdapter != null) {
            // A null page empties the adapter before the placeholder is set, so no stale items
            // stay visible.
            mPageAdapter.setPage(activity, null);
        }
        // Without an activity no request is made; only the shimmer call runs, and it returns early
        // for the same reason.
        if (activity != null) {
            if (Utility.isEmptyOrNull(mNavigationLink)) {
                mPageAdapter.setPage(activity, createGridPlaceholderPage());
                ModuleManagerPageUI.getHostBridge().getContentManager().requestPlaylistPage(
                        mPlaylistItem, numColumns, true, pageResponse);
            } else {
                mPageAdapter.setPage(activity, createPlaceholderPage());
                Page passedInPage = null;
                if (getArguments() != null) {
                    Serializable data = getArguments().getSerializable(PAGE);
                    if (data instanceof Page) {
                        passedInPage = (Page) data;
                    }
                }

                if (passedInPage != null) {
                    ModuleManagerPageUI.getHostBridge().getContentManager().requestPageContent(
                            passedInPage,
                            numColumns,
                            ModuleManagerPageUI.getConfig().getCarouselItemLimit(),
                            pageResponse
                    );
                } else {
                    ModuleManagerPageUI.getHostBridge().getContentManager().requestPageContent(
                            mNavigationLink,
                            numColumns,
                            ModuleManagerPageUI.getConfig().getCarouselItemLimit(),
                            pageResponse);
                }
            }
        }
        showShimmeringEffect(true);
    }

    /**
     * Shared callback for every page request; each success or update goes through setPage.
     */
    SessionManager.ContentResponse<Page> pageResponse =
            new SessionManager.ContentResponse<Page>() {
                @Override
                public void onSuccess(Page response, SessionManager.RequestType requestType) {
                    setPage(response);
                    ModuleManagerPageUI.getHostBridge().getAnalyticsManager().recordEvent(
                            REQUEST_CONTENT_PAGE_LOG + mNavigationLink,
                            AnalyticsManager.EventStage.END);
                }

                @Override
                public void onUpdate(Page response, SessionManager.RequestType requestType) {
                    // Counted before setPage, which can insert a top item into this same list, so
                    // the count reflects the delivered items; the first update with one or more
                    // items ends the first-display measurement.
                    int oldSize = response.getPageItems().size();
                    setPage(response);
                    if (oldSize > 0 && !mFirstDisplayed) {
                        mFirstDisplayed = true;
                        ModuleManagerPageUI.getHostBridge().getAnalyticsManager().recordEvent(
                                TIME_TO_FIRST_DISPLAY_LOG + mNavigationLink,
                                AnalyticsManager.EventStage.END);
                    }
                    // Background preloading runs only when the config enables it and reports
                    // isBravia.
                    if (mPreloadHESBackgrounds && ModuleManagerPageUI.getHostBridge().getConfig().isBravia()) {
                        for (PageItem item : response.getPageItems()) {
                            // Each finished playlist item is handled once, because it is
                            // remembered in mPreloadedPageItems.
                            if (item.isFinishedLoading() && item instanceof PlaylistPageItem &&
                                    !mPreloadedPageItems.contains(item)) {
                                mPreloadedPageItems.add(item);
                                PlaylistPageItem playlistItem = (PlaylistPageItem) item;
                                if (playlistItem.getBaseItems() != null) {
                                    // The count is checked after each preload, so one item more
                                    // than the limit is preloaded; with a limit of 10, the
                                    // eleventh preload raises count to 11 and 11 > 10 breaks.
                                    int count = 0;
                                    for (BaseItem content : playlistItem.getBaseItems()) {
                                        preloadHESBackground(content);
                                        count++;
                                        if (count > ModuleManagerPageUI.getConfig().getCarouselItemLimit()) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType,
                                      String errorMessage,
                                      int errorCode,
                                      Exception exception,
                                      SessionManager.RequestType requestType) {
                    // Only link-based pages show an error popup; playlist pages, which have an
                    // empty link, fail without notice.
                    if (!Utility.isEmptyOrNull(mNavigationLink)) {
                        ModuleManagerPageUI.getHostBridge().genericErrorPopup(
                                errorCode,
                                true);
                    }
                }
            };

    @Override
    public void onPause() {
        super.onPause();
        // Stops every shimmer animation in the window while the fragment is not visible.
        showShimmeringEffect(false);
    }

    /**
     * Posts the adapter update to whichever list exists, so it runs on the UI thread after pending
     * layout; with neither list present only an error is logged.
     */
    public void updatePageItems() {
        if (mPageAdapter == null) {
            return;
        }

        if (mRecyclerView != null) {
            mRecyclerView.post(() -> mPageAdapter.updatePageItems(getContext()));
        } else if (mVerticalGridView != null) {
            mVerticalGridView.post(() -> mPageAdapter.updatePageItems(getContext()));
        } else {
            Logger.protectedError(TAG, "Failed to update page items: Unexpected condition");
        }
    }

    /**
     * Updates the page model with the new @param page and adds listeners to it's {@link PageAdapter}
     */
    protected synchronized void setPage(Page page) {
        // Synchronised on the fragment because pageResponse and fetchExtraPageItems both call it.
        // A null page or missing activity is ignored.
        if (page == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        mNextFocusLeftView = ModuleManagerPageUI.getHostBridge().getLeftFocusView();
        // The title is taken only from the first page the view model receives; later pages keep
        // it.
        if (!mViewModel.hasPage()) {
            setTitle(getPageTitle(page.getTitle()));
        }
        // May insert a synthetic top item into the page's own list before the page is stored and
        // copied below.
        setTopPageItem(page);
        mViewModel.setPage(page);

        // With no background from a quick link parent, the page config or the app default supplies
        // one.
        if (mViewModel.getBackgroundUrl() == null) {
            loadDefaultPageBackground();
        }

        // Copied so mPageItems is separate from the page's list, which setTopPageItem and
        // fetchExtraPageItems change.
        mPageItems = new ArrayList<>(page.getPageItems());
        // Without an adapter, nothing below runs and mPagePopulated stays false, so the next
        // resume requests content again.
        if (mPageAdapter != null) {
            mPageAdapter.getNavigationDetails().setNextFocusLeft(mNextFocusLeftView);
            mPageAdapter.getNavigationDetails().setNextFocusUp(mFirstItemFocusUpView);
            if (mShouldUseParentPageTitle) {
                mPageAdapter.setCategoryTitle(mParentCategoryTitle);
            } else {
                mPageAdapter.setCategoryTitle(mTitle);
            }
            mPageAdapter.setParentBackgroundUrl(mViewModel.getBackgroundUrl());
            // The adapter is captured in a local, so the runnable works on the same instance even
            // if onDelayedDestroy clears the field first.
            PageAdapter pageAdapter = mPageAdapter;
            activity.runOnUiThread(() -> {
                synchronized (pageAdapter) {
                    // Only a first real page replaces a missing or placeholder page; any later
                    // page on an already loaded adapter goes through updatePageItems instead.
                    if (pageAdapter.getPage() == null ||
                            pageAdapter.getPage().getPageType() == Page.PageType.PLACEHOLDER) {
                        pageAdapter.setPage(getContext(), page);
                        addDecorationAndListeners();
                        // When the check reports true and a non-empty no-credits title differs
                        // from the current one, that title is shown; when it reports false and the
                        // current title equals the page title, that title is set again.
                        pageAdapter.checkToUseAlternativeTitle(
                                new SessionManager.ContentResponse<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean, SessionManager.RequestType requestType) {
                                        if (!mViewModel.hasPage()) {
                                            return;
                                        }
                                        final String noCreditsTitle =
                                                mViewModel.getPage().getTranslationMap()
                                                        .get(TEXT_TRANSLATION_KEY_NO_CREDITS_TITLE);
                                        final String actualTitle = getPageTitle(mViewModel.getPage().getTitle());
                                        if (aBoolean && !Utility.isEmptyOrNull(noCreditsTitle) &&
                                                !mViewModel.getTitle().equals(noCreditsTitle)) {
                                            setTitle(noCreditsTitle);
                                        } else if (!aBoolean && mViewModel.getTitle().equals(actualTitle)) {
                                            setTitle(actualTitle);
                                        }
                                    }

                                    @Override
                                    public void onFailure(SessionManager.ErrorType errorType,
                                                          String errorMessage, int errorCode,
                                                          Exception exception,
                                                          SessionManager.RequestType requestType) {

                                    }

                                    @Override
                                    public void onUpdate(Boolean aBoolean, SessionManager.RequestType requestType) {

                                    }
                                });
                        // After a reload the previous focus is restored, with consumer playlists
                        // restarting at 0 unless mKeepPosition is set.
                        if (mPagePopulated) {
                            if (mPageItems != null && mIndex < mPageItems.size() &&
                                    mPageItems.get(mIndex) instanceof PlaylistPageItem) {
                                PlaylistPageItem item = (PlaylistPageItem) mPageItems.get(mIndex);
                                if (item.isConsumerPlaylist()) {
                                    if (!mKeepPosition) {
                                        mPosition = 0;
                                    }
                                }
                            }
                            mPageAdapter.setCurrentFocus(mIndex, mPosition);
                        }
                    } else {
                        updatePageItems();
                    }
                }
            });

            // These run at once, not inside the runnable, so the page counts as populated before
            // the adapter has the new page.
            mPagePopulated = true;
            mViewModel.setLoadingBarVisible(false);
            showShimmeringEffect(true);
        }
    }

    /**
     * Starts or stops every ShimmerView under the window's root view, not only those in this
     * fragment, and always on the UI thread. Each missing precondition is logged and ends the
     * call.
     */
    private void showShimmeringEffect(boolean showShimmerAnimation) {

        if (!ModuleManager.getHostBridge().getConfig().getShimmerLoadingEnabled()) {
            Logger.protectedError(TAG, "Failed to start shimmer animation: Shimmer loading is disabled");
            return;
        }

        Activity activity = getActivity();

        if (activity == null) {
            Logger.protectedError(TAG, "Failed to start shimmer animation: Activity is null");
            return;
        }

        if (getView() == null) {
            Logger.protectedError(TAG, "Failed to start shimmer animation: Fragment view is null");
            return;
        }

        View rootView = getView().getRootView();
        if (rootView == null) {
            Logger.protectedError(TAG, "Failed to start shimmer animation: Root view is null");
            return;
        }

        ArrayList<ShimmerView> shimmerViews = ViewUtil.getViewsOfType(rootView, ShimmerView.class);
        for (ShimmerView shimmerView : shimmerViews) {
            if (showShimmerAnimation) {
                activity.runOnUiThread(shimmerView::startShimmerAnimation);
            } else {
                activity.runOnUiThread(shimmerView::stopShimmerAnimation);
            }
        }
    }

    /**
     * Adds a TopPageItem built from the page config at index 0 unless the first item already is
     * one, so repeat calls on the same page add nothing. With useTopPageItem false the item is
     * built but not inserted.
     */
    protected void setTopPageItem(Page page) {
        if (page.getPageItems() == null ||
                page.getPageItems().isEmpty() ||
                !(page.getPageItems().get(0) instanceof TopPageItem)) {
            PageConfig config = getPageConfig(page);
            TopPageItem item = new TopPageItem();
            item.setTitle(config.title);
            item.setDescription(config.description);
            item.setButtonText(config.topButtonText);
            item.setButtonUrl(config.topButtonUrl);
            item.setNoCreditsWithTransactionsTitle(config.transactionOnlyTitle);
            item.setIsQuickLinkPage(mIsQuickLinkPage);
            if (config.useTopPageItem) {
                // The insert locks the item list, which fetchExtraPageItems also changes.
                synchronized (page.getPageItems()) {
                    page.getPageItems().add(0, item);
                }
            }
        }
    }

    /**
     * Asks the view model for more items; onSuccess reuses onUpdate. A null or empty response and
     * any failure change nothing.
     */
    private void fetchExtraPageItems(PageItemViewModel pageItemViewModel) {
        if (pageItemViewModel != null) {
            pageItemViewModel.fetchExtraItems(
                    new SessionManager.ContentResponse<ArrayList<PageItem>>() {
                        @Override
                        public void onSuccess(ArrayList<PageItem> response,
                                              SessionManager.RequestType requestType) {
                            onUpdate(response, requestType);
                        }

                        @Override
                        public void onUpdate(ArrayList<PageItem> response,
                                             SessionManager.RequestType requestType) {
                            if (response != null && response.size() > 0) {
                                Activity activity = getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        if (mPageAdapter != null) {
                                            // New items are appended only when the page does not
                                            // contain them yet, then setPage runs again; since the
                                            // adapter page is no longer a placeholder, this ends
                                            // in updatePageItems.
                                            synchronized (mPageAdapter.getPage()) {
                                                for (PageItem pageItem : response) {
                                                    if (!mPageAdapter.getPage().getPageItems().contains(pageItem)) {
                                                        mPageAdapter.getPage().addPageItem(pageItem);
                                                    }
                                                }
                                                setPage(mPageAdapter.getPage());
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType,
                                              String errorMessage, int errorCode, Exception exception,
                                              SessionManager.RequestType requestType) { }
                    });
        }
    }

    /**
     * Attaches the mobile scroll listener and the section decorations. Each decoration is added
     * only when its list has none yet, so repeated calls from onResume and setPage do not stack
     * offsets.
     */
    protected void addDecorationAndListeners() {
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return;
        }

        // Add listener for loading more items as scrolling, TV uses pre-fetching
        if (mRecyclerView != null) {
            // Mobile loads more content while scrolling, using the last adapter item as the source
            // of extra items; television relies on pre-fetching instead.
            ViewUtility.setOnScrollListenerForPagesInPortraitMobile(
                    mRecyclerView,
                    ModuleManagerPageUI.getHostBridge(),
                    () -> {
                        if (mPageAdapter != null && mPageAdapter.getItemCount() > 0) {
                            fetchExtraPageItems(mPageAdapter.getItemAt(mPageAdapter.getItemCount() - 1));
                        }
                    } );
        }

        // Add separators between item sections
        PageItemDecoration decorator = new PageItemDecoration(mPageAdapter);

        if (requireContext().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            // The portrait branch uses mRecyclerView without a null check, so it expects the
            // mobile list.
            if (mRecyclerView.getItemDecorationCount() == 0 && getContext() != null) {
                int nonZeroValue = (int) getContext().getResources().getDimension(R.dimen.portrait_top_vertical_item_decoration_margin_top_no_hero_panel_online);
                // Offline mode uses its own top margin for the first item; online mode or a
                // missing session manager uses the online margin.
                decorator.setFirstItemOffset(ModuleManagerPageUI.getHostBridge()!=null &&
                        ModuleManagerPageUI.getHostBridge().getSessionManager()!=null
                        && !ModuleManagerPageUI.getHostBridge().getSessionManager().isInOnlineMode()?
                        (int) getContext().getResources().getDimension(R.dimen.portrait_top_vertical_item_decoration_margin_top_no_hero_panel_offline)
                : nonZeroValue);
                decorator.setBottomOffset((int) getContext().getResources().getDimension(R.dimen.portrait_vertical_item_decoration_margin_bottom));
                mRecyclerView.addItemDecoration(decorator);
            }
        } else {
            if (mVerticalGridView != null && mVerticalGridView.getItemDecorationCount() == 0) {
                // Television grid: the last item gets a bottom offset equal to the packshot height
                // so it can scroll clear of the screen edge.
                decorator.setLastItemOffset((int) requireContext().getResources().getDimension(R.dimen.carousel_packshot_height));
                mVerticalGridView.addItemDecoration(decorator);
            }

            if (mRecyclerView != null && mRecyclerView.getItemDecorationCount() == 0 && getContext() != null) {
                decorator.setFirstItemOffset((int) getContext().getResources().getDimension(R.dimen.top_vertical_item_decoration_margin_top_no_hero_panel_online));
                mRecyclerView.addItemDecoration(decorator);
            }
        }

    }

    /**
     * Responds to a {@link PageItemViewModel} getting clicked for that view model at the specified @param position.
     */
    @Override
    public void onPageItemClicked(PageItemViewModel vm, int position) {
        // The last title is cleared first and set again only for a packshot clicked on a
        // keep-position carousel.
        if (mPageAdapter != null) {
            mPageAdapter.setLastTitle(null);
        }
        // The click also becomes the saved focus used when the page is restored.
        mIndex = vm.getIndex();
        mPosition = position;
        if (vm instanceof CarouselPageItemViewModel) {
            if (mKeepPosition) {
                CarouselPageItemViewModel carouselPageItemViewModel = (CarouselPageItemViewModel) vm;
                if (carouselPageItemViewModel.getCarouselItems() != null) {
                    ArrayList<CarouselItemViewModel> carousels = carouselPageItemViewModel.getCarouselItems();
                    // carousels.get(position) throws if position is outside the list; the null
                    // check covers only null entries.
                    if (carousels.get(position) != null) {
                        if (carousels.get(position) instanceof CarouselPackshotItemViewModel) {
                            CarouselPackshotItemViewModel item = (CarouselPackshotItemViewModel) carousels.get(position);
                            if (mPageAdapter != null && item.getMetadata() != null && item.getMetadata().getTitle() != null) {
                                mPageAdapter.setLastTitle(item.getMetadata().getTitle());
                            }
                        }
                    }
                }
            }
        }

        // The callback passes the current mIndex, which may have changed since the click, and the
        // clicked position; a null response is ignored.
        vm.onClick(getActivity(),
                position, response -> {
                    if (response == null) return;
                    setDetailsConfig(response.getTopDetailsConfig(), mIndex, position);
                });
    }

    /**
     * Responds to a {@link PageItemViewModel} getting or losing focus for that view model at the specified @param position.
     */
    @Override
    public void onPageItemFocused(PageItemViewModel vm, int position, boolean hasFocus) {

        // Only focus gains are handled; focus loss of an item is handled when another item gains
        // focus.
        synchronized (mSyncLock) {
            if (hasFocus) {
                // On television the grid aligns to the focused row's bottom offset; with no
                // activity the whole focus update is skipped.
                if (mVerticalGridView != null && mVerticalGridView.getItemAlignmentOffset() != vm.getBottomOffset()) {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> mVerticalGridView.setItemAlignmentOffset(vm.getBottomOffset()));
                }
                // When focus moves to a different page item, the previous item is told it lost
                // focus at its old position; the bound check guards against an index left over
                // from a larger page.
                int oldIndex = mIndex;
                int oldPosition = mPosition;
                mIndex = vm.getIndex();
                if (mPageAdapter != null && oldIndex < mPageAdapter.getItemCount()) {
                    if (oldIndex != mIndex) {
                        mPageAdapter.getItemAt(oldIndex).onFocus(false, oldPosition, null);
                        mPageAdapter.getItemAt(oldIndex).onPageItemLostFocus();
                    }
                }

                if (!(vm instanceof VerticalGridRowPageItemViewModel) || mIndex == vm.getIndex()) {
                    mPosition = position;
                }

                // An item with more content triggers fetchExtraPageItems, which merges the new
                // items into the page.
                if (vm.hasExtraItems()) {
                    fetchExtraPageItems(vm);
                }
                // The config is saved before onFocus so the code below can tell whether the
                // callback already replaced it.
                TopDetailsConfig topDetailsConfig = mTopDetailsViewModel.getTopDetailsConfig();
                vm.onFocus(true, mPosition, response -> {
                    TopDetailsConfig newTopDetailsConfig = response.getTopDetailsConfig();
                    // The item may move focus itself, for example to a remembered position, but
                    // only while it is still the focused item.
                    if (mIndex == vm.getIndex() && response.isPositionOverridden()) {
                        mPosition = response.getPositionFocused();
                    }

                    String description = Utility.buildContentDescriptionFromMetadata(newTopDetailsConfig.getMetadata(), "");
                    AccessibilityAnnouncementManager.makeSystemAccessibilityAnnouncement(description);

                    // A response is applied only while focus is still on the same item and
                    // position; responses for stale focus, or for a position moved by an override,
                    // are dropped.
                    if (mPosition == position && mIndex == vm.getIndex()) {
                        setDetailsConfig(newTopDetailsConfig, vm.getIndex(), position);
                    }
                });
                // If no new config arrived synchronously, a temporary empty config is shown until
                // the callback delivers the real one.
                if (topDetailsConfig == mTopDetailsViewModel.getTopDetailsConfig()) {
                    TopDetailsConfig config = new TopDetailsConfig();
                    config.setTemporaryConfig(true);
                    setDetailsConfig(config, vm.getIndex(), position);
                }
            }
        }
    }

    /**
     * Single route into the top details view model, used by both click and focus handling.
     */
    protected void setDetailsConfig(TopDetailsConfig detailsConfig, int index, int position) {
        mTopDetailsViewModel.setConfig(detailsConfig, index, position);
    }

    private boolean lastUpdatedOutOfSync(PageItemViewModel vm, int position) {
        return mTopDetailsViewModel.getLastUpdateIndex() != vm.getIndex() ||
                ((mTopDetailsViewModel.getLastUpdateIndex() == vm.getIndex()) && Math.abs(mTopDetailsViewModel.getLastUpdatedPosition() - position) > 1);
    }

    private void loadDefaultPageBackground() {
        // A quick link page that already has its parent's background keeps it.
        if (mIsQuickLinkPage && !Utility.isEmptyOrNull(mViewModel.getBackgroundUrl())) {
            return;
        }
        // The page config background is used when set; an empty one falls back to the app default.
        String backgroundUrl = getPageConfig().backgroundUrl;
        if (Utility.isEmptyOrNull(backgroundUrl)) {
            backgroundUrl = ModuleManager.getHostBridge().getConfig().getDefaultBackgroundUrl();
        }
        mViewModel.setBackgroundUrl(backgroundUrl);
    }


    public String getTitle() {
        return mTitle;
    }

    /**
     * Ignores empty titles and maps the title through getPageTitle, so a config title always wins.
     * The frame state's nav bar is updated each time, while the visible title can be skipped once
     * via mShouldUpdateTitle.
     */
    private void setTitle(String title) {
        if (Utility.isEmptyOrNull(title)) {
            return;
        }
        mTitle = getPageTitle(title);
        if (getFrameState() != null && getFrameState().getNavBarState() != null) {
            getFrameState().getNavBarState().setTitle(mTitle);
            ModuleManager.getHostBridge().loadFrameState(getFrameState());
        }
        if (!mShouldUpdateTitle) {
            mShouldUpdateTitle = true;
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            int orientation = activity.getResources().getConfiguration().orientation;
            // Portrait shows the title through the host; landscape renames the adapter's top item,
            // but only when that item already has a non-empty, different title.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                ModuleManagerPageUI.getHostBridge().setPageTitleText(mTitle);
            } else {
                if (mPageAdapter != null &&
                        mPageAdapter.getItemCount() > 0 &&
                        mPageAdapter.getItemAt(0) != null &&
                        mPageAdapter.getItemAt(0).getPageItemType().equals(PageItem.PageItemType.TOP) &&
                        !Utility.isEmptyOrNull(mPageAdapter.getItemAt(0).getTitle()) &&
                        !mPageAdapter.getItemAt(0).getTitle().equals(mTitle)) {
                    mPageAdapter.getItemAt(0).setTitle(mTitle);
                }
            }
        }
    }

    private PageConfig getPageConfig() {
        return getPageConfig(null);
    }

    /**
     * The adapter's current item count is passed as the index. Without a page the view model's
     * page is used, or a new Page whose uid is the navigation link.
     */
    private PageConfig getPageConfig(Page page) {
        int index = 0;
        if (mPageAdapter != null && mPageAdapter.getItems() != null) {
            index = mPageAdapter.getItems().size();
        }
        if (page == null) {
            if (mViewModel != null && mViewModel.getPage() != null) {
                page = mViewModel.getPage();
            } else {
                page = new Page();
                page.setUid(mNavigationLink);
            }
        }
        return ModuleManagerPageUI.getPageUIBridge().getPageConfig(page, index);
    }

    /**
     * A non-empty config title overrides the given title; otherwise the given title is returned
     * unchanged.
     */
    private String getPageTitle(String backStackTitle) {
        String title = getPageConfig().title;
        if (!Utility.isEmptyOrNull(title)) {
            return title;
        } else {
            return backStackTitle;
        }
    }

    /**
     * Refreshes all views for {@link PageItem}s
     */
    @Override
    public void refreshPage() {
        // Refreshes item progress, then re-runs the alternative title check; without an adapter
        // nothing happens.
        if (mPageAdapter != null) {
            mPageAdapter.refreshViewModels(ModuleManagerPageUI.getHostBridge().getLastNewMovieProgressTime());
            mPageAdapter.checkToUseAlternativeTitle(
                    new SessionManager.ContentResponse<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean, SessionManager.RequestType requestType) {
                            // On quick link pages the top item's category title switches between
                            // the redeem menu text and the no-credits text according to the check
                            // result.
                            if (mIsQuickLinkPage) {
                                PageItemViewModel pageItemViewModel = mPageAdapter.getItemAt(0);
                                if (pageItemViewModel instanceof TopPageItemViewModel) {
                                    if (aBoolean && pageItemViewModel.getCategoryTitle().equals(ModuleManagerPageUI
                                            .getHostBridge().getStringManager().getString(StringManager.ID.menu_redeem)))
                                        pageItemViewModel.setCategoryTitle(ModuleManagerPageUI.getHostBridge().getStringManager()
                                                .getString(StringManager.ID.content_to_redeem_title_no_credits));
                                    if (!aBoolean &&pageItemViewModel.getCategoryTitle().equals(ModuleManagerPageUI
                                        .getHostBridge().getStringManager().getString(StringManager.ID.content_to_redeem_title_no_credits)))
                                            pageItemViewModel.setCategoryTitle(ModuleManagerPageUI.getHostBridge().getStringManager()
                                                    .getString(StringManager.ID.menu_redeem));
                                }
                            }
                            if (!mViewModel.hasPage()) {
                                return;
                            }
                            final String noCreditsTitle =
                                    mViewModel.getPage().getTranslationMap()
                                            .get(TEXT_TRANSLATION_KEY_NO_CREDITS_TITLE);
                            final String actualTitle = getPageTitle(mViewModel.getPage().getTitle());
                            if (aBoolean && !Utility.isEmptyOrNull(noCreditsTitle) &&
                                    !mViewModel.getTitle().equals(noCreditsTitle)) {
                                setTitle(noCreditsTitle);
                            } else if (!aBoolean && !Utility.isEmptyOrNull(noCreditsTitle) && mViewModel.getTitle().equals(actualTitle)) {
                                setTitle(actualTitle);
                            }
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType, String errorMessage,
                                              int errorCode, Exception exception, SessionManager.RequestType requestType) {

                        }

                        @Override
                        public void onUpdate(Boolean aBoolean, SessionManager.RequestType requestType) {

                        }
                    });

        }
    }

    @Override
    public void reloadFragment() {
        // Ignored until onCreateView has run; afterwards focus goes back to the first item and the
        // content is requested again.
        if (!mPageCreated) {
            return;
        }
        super.reloadFragment();
        mIndex = 0;
        mPosition = 0;
        requestPageContent();
    }

    public void preloadHESBackground(BaseItem content) {
        // Each parent product id is requested at most once, and only while fewer than 60 ids are
        // recorded; the id is recorded before the request, so a failed request is not retried.
        if (!(mPreloadedHES.contains(content.getParentProductId())) && mPreloadedHES.size() < MAX_PRELOAD_HES) {
            mPreloadedHES.add(content.getParentProductId());
            // Requests the smallest "hes" image for the product; on success the URL is extended
            // for the HES type and loaded into the image cache in advance. Updates and failures
            // are ignored.
            ModuleManagerPageUI.getHostBridge().getContentManager()
                    .requestImage("hes", content.getParentProductId(),
                            ContentManager.ImageSelection.SMALLEST,
                            new SessionManager.ContentResponse<ImageContent>() {
                                @Override
                                public void onSuccess(ImageContent response, SessionManager.RequestType requestType) {
                                    String url = response.getImageUrl(ModuleManagerPageUI.getHostBridge().getContentManager());
                                    url = ImageUtility.appendImageUrl(url, ImageUtility.ImageType.HES);

                                    Rembrandt.getInstance().load(url).preload();
                                }

                                @Override
                                public void onUpdate(ImageContent response, SessionManager.RequestType requestType) {

                                }

                                @Override
                                public void onFailure(
                                        SessionManager.ErrorType errorType,
                                        String errorMessage,
                                        int errorCode,
                                        Exception exception,
                                        SessionManager.RequestType requestType
                                ) {

                                }
                            });
        }
    }

    public void prepareToNavigateAway(Fragment nextFragment) { }

    public void onNavigateAway() { }

    public void recordNavigationAnalyticsEvent() {
        recordNavigationAnalyticsEvent(mNavigationLink, new HashMap<>());
    }

    @Override
    public void recordNavigationAnalyticsEvent(String pageName, HashMap<AnalyticsManager.EventKey, Object> payload) {
        // A null payload is replaced. Without a page name, the playlist id is used and the
        // playlist title added as content title; without an id, the title itself becomes the page
        // name; with neither, or without a playlist, no event is sent.
        if (payload == null) {
            payload = new HashMap<>();
        }
        if (Utility.isEmptyOrNull(pageName)) {
            if (mPlaylistItem == null) {
                return;
            } else {
                pageName = mPlaylistItem.getPlaylistId();
            }
            if (Utility.isEmptyOrNull(pageName)) {
                pageName = mPlaylistItem.getTitle();
                if (Utility.isEmptyOrNull(pageName)) {
                    return;
                }
            } else {
                payload.put(AnalyticsManager.EventKey.CONTENT_TITLE, mPlaylistItem.getTitle());
            }
        }
        payload.put(AnalyticsManager.EventKey.PAGE_NAME, pageName);

        super.recordNavigationAnalyticsEvent(pageName, payload);
    }

    @Override
    public void handleRestrictions(boolean isRestrictionsActive) {
        // Forwards the restriction state to the adapter so its items can apply it.
        super.handleRestrictions(isRestrictionsActive);
        if (mPageAdapter != null) {
            mPageAdapter.handleRestrictions(isRestrictionsActive);
        }
    }

    /**
     * Per-page settings returned by the page UI bridge. setTopPageItem reads the title,
     * description, button, transaction-only and useTopPageItem fields, getPageTitle the title, and
     * loadDefaultPageBackground the background.
     */
    public static class PageConfig implements Serializable {
        private static final long serialVersionUID = -5919291483565066470L;
        public PageItemMargins topPageItemMargins = null;
        /**
         * When false, setTopPageItem builds the top item but does not insert it.
         */
        public boolean useTopPageItem = true;
        public boolean useNoContentLayout = false;
        /**
         * A non-empty value replaces the page's own title wherever getPageTitle is used.
         */
        public String title = "";
        public String description = "";
        /**
         * An empty value makes loadDefaultPageBackground use the app's default background URL.
         */
        public String backgroundUrl = "";
        public String topButtonText = "";
        public String topButtonUrl = "";
        public String transactionOnlyTitle = "";
        public boolean showBreadcrumb = false;
    }

}
