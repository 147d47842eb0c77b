/*
 * Shows a tabbed page item: a row of tabs (or a spinner in portrait) above one content area that
 * holds only the active tab's page item. The view model keeps the tab contents, the tab view
 * models built during bind, the active tab index and the PageAdapter of the content area. bind
 * fills these in, and onClick later swaps the adapter's single item when another tab is picked. In
 * portrait, a Spinner of tab labels drives onClick directly. Otherwise, a HorizontalGridView of
 * tabs and a VerticalGridView of content are wired for focus navigation, and the page item
 * listener receives tab focus and clicks. Binding needs an AppCompatActivity host.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.TabbedPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.BR;
import com.obratia.core_ui.data.NavigationDetails;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.adapters.PageAdapter;
import com.obratia.core_ui_page.adapters.TabAdapter;
import com.obratia.core_ui_page.utility.PageUtility;
import com.obratia.core_ui_page.viewmodels.tabviewmodels.TabViewModel;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TabbedPageItemViewModel extends PageItemViewModel {

    private final String TAG = "TabbedPageItemViewModel";

    /**
     * One page item per tab, in tab order; the entry at the active tab index is what the content
     * adapter shows. setTabContents stores the caller's list itself.
     */
    private List<PageItem> mTabContents = new ArrayList<>();

    /**
     * Built during bind from the tab contents. onClick and onFocus look tabs up here by position,
     * and onClick flips each one's active flag.
     */
    private ArrayList<TabViewModel> mTabViewModels = new ArrayList<>();

    /**
     * The content area's adapter. onClick needs it to replace the shown item and only logs while
     * it is null.
     */
    private PageAdapter mTabContentAdapter = null;

    private RecyclerView mRecyclerViewForTabContent = null;

    /**
     * Index of the tab whose content is shown. bind starts it at the focused position, onClick
     * moves it, and the END key handler clicks the tab after it.
     */
    private int mActiveTabIndex = 0;

    /**
     * These defaults hold only until the constructor copies both flags from the TabbedPageItem;
     * bind passes them on to every TabViewModel.
     */
    private boolean mIsTabsUpdatingConfigOnFocus = true;

    private boolean mIsTabsUpdatingConfigOnClick = false;

    public TabbedPageItemViewModel(TabbedPageItem pageItem, Page parentPage, int index) {
        super(pageItem, parentPage, index);
        setTabContents(pageItem.getTabs());
        setTabsUpdatingConfigOnClick(pageItem.isTabsUpdatingConfigOnClick());
        setTabsUpdatingConfigOnFocus(pageItem.isTabsUpdatingConfigOnFocus());
    }

    public static class TabbedPageItemViewHolder extends BaseCarouselPageItemViewHolder {

        private final ViewDataBinding mBinding;

        private final String TAG = TabbedPageItemViewHolder.class.getSimpleName();

        public TabbedPageItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Without an AppCompatActivity host, PageAdapter cannot be created, so bind logs and
         * returns with the view unchanged.
         */
        @Override
        public void bind(BaseCarouselPageItemBindingConfig config) {

            Activity host = config.getActivity();
            if (!(host instanceof AppCompatActivity)) {
                Logger.protectedError(TAG, "bind() - App needs to be instance of AppCompatActivity");
                return;
            }

            PageItemViewModel itemViewModel = config.getPageItemViewModel();
            if (itemViewModel instanceof TabbedPageItemViewModel) {

                TabbedPageItemViewModel tabbedItemViewModel = (TabbedPageItemViewModel) itemViewModel;

                mBinding.setVariable(BR.viewModel, tabbedItemViewModel);
                mBinding.executePendingBindings();
                View view = mBinding.getRoot();


                Context context = host.getApplicationContext();

                // View models are created for every tab's content, but only to derive the tabs;
                // the content adapter below is given a single page item.
                List<PageItemViewModel> items = PageUtility.createPageItemViewModels(context, null, tabbedItemViewModel.getTabContents(), config.getNavigationDetails(), null, null);

                PageAdapter pageAdapter = new PageAdapter((AppCompatActivity) host, config.getPageItemListener());
                // The content starts at the focused position, and the active index is set to
                // match, so a later click on that same tab counts as already active.
                PageItem tabZeroPageItem = tabbedItemViewModel.getTabContentAt(tabbedItemViewModel.getFocusedPosition());
                tabbedItemViewModel.setActiveTabIndex(tabbedItemViewModel.getFocusedPosition());
                pageAdapter.setPageItems(context, new ArrayList<>(Collections.singletonList(tabZeroPageItem)));
                PageItem tabbedPageItem = tabbedItemViewModel.getPageItem();

                if (tabbedPageItem instanceof TabbedPageItem) {
                    //Setup each TabViewModel in order to be able to transform this view model to the
                    //proper UI elements that can be used by the adapter
                    ArrayList<TabViewModel> tabViewModels = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        PageItemViewModel pageItemViewModel = items.get(i);
                        if (pageItemViewModel != null) {
                            // Each non-null view model makes its own tab, built from the tab
                            // prefix and its position in the tab list, and both config flags are
                            // copied onto it.
                            TabViewModel tabViewModel = pageItemViewModel.createTabViewModel(((TabbedPageItem) tabbedPageItem).getTabPrefix(), i);
                            tabViewModel.setTabsUpdatingConfigOnClick(tabbedItemViewModel.isTabsUpdatingConfigOnClick());
                            tabViewModel.setTabsUpdatingConfigOnFocus(tabbedItemViewModel.isTabsUpdatingConfigOnFocus());

                            tabViewModels.add(tabViewModel);
                        }
                        // The stored list is replaced with a copy after each tab is added, so once
                        // the loop ends it holds every tab. With no tab contents, the loop body
                        // never runs and the earlier tab view models stay.
                        tabbedItemViewModel.setTabViewModels(tabViewModels);
                    }
                }


                // Portrait uses a spinner and a plain RecyclerView; every other orientation uses
                // leanback grids.
                int orientation = view.getResources().getConfiguration().orientation;

                if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                    Spinner spinner = view.findViewById(R.id.tabbed_page_item_tab_spinner);
                    if (spinner == null) {
                        Logger.protectedError(TAG, "bind() - Portrait Tab Spinner not found");
                    } else {
                        View recyclerViewTabs = view.findViewById(R.id.tabbed_page_item_tabs_recycler_view);
                        if (recyclerViewTabs instanceof RecyclerView) {
                            RecyclerView recyclerView = (RecyclerView) recyclerViewTabs;
                            tabbedItemViewModel.setRecyclerViewForTabContent(recyclerView);

                            // Labels follow the order of the tab view models, so a spinner
                            // position is the same tab index that onClick expects.
                            List<String> tabLabels = new ArrayList<>();
                            tabbedItemViewModel.getTabViewModels().forEach(tabViewModel -> {
                                if (tabViewModel instanceof TabViewModel) {
                                    tabLabels.add(((TabViewModel) tabViewModel).getLabel());
                                }
                            });

                            ArrayAdapter<String> tabsAdapter = new ArrayAdapter<>(context, R.layout.spinner_selected_item, tabLabels);
                            tabsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            spinner.setAdapter(tabsAdapter);
                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Picking a label acts as a tab click: onClick updates the
                                    // active flags and swaps the content unless that tab is
                                    // already active.
                                    tabbedItemViewModel.onClick(config.getActivity(), position, null);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                            // The content list scrolls vertically. The same pageAdapter is also
                            // stored on the view model, so onClick can replace its item.
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setAdapter(pageAdapter);

                            tabbedItemViewModel.setAdapter(pageAdapter);
                        } else {
                            Logger.protectedError(TAG, "bind() - Portrait view for carousel items is not a recycler view");
                        }
                    }
                } else {
                    // Non-portrait needs a VerticalGridView for content and a HorizontalGridView
                    // for tabs; if either is missing or of another type, it is logged and nothing
                    // is attached.
                    View verticalGridView = view.findViewById(R.id.tabbed_page_item_vertical_grid_view);
                    View horizontalGridView = view.findViewById(R.id.tabbed_page_item_tab_recycler_view);

                    if (verticalGridView instanceof VerticalGridView) {
                        if (horizontalGridView instanceof HorizontalGridView) {
                            HorizontalGridView horizontalGridViewStandard = (HorizontalGridView) horizontalGridView;
                            VerticalGridView verticalGridViewStandard = (VerticalGridView) verticalGridView;

                            tabbedItemViewModel.setRecyclerViewForTabContent(verticalGridViewStandard);

                            // Tab focus is reported as focus of the whole tabbed item at its own
                            // index, while a tab click is reported with the tab's position.
                            TabAdapter adapter = new TabAdapter(config.getActivity(), new TabAdapter.TabAdapterListener() {
                                @Override
                                public void onFocus(int position, boolean focus) {
                                    config.getPageItemListener().onPageItemFocused(tabbedItemViewModel, tabbedItemViewModel.getIndex(), focus);
                                }

                                @Override
                                public void onClick(int position) {
                                    config.getPageItemListener().onPageItemClicked(tabbedItemViewModel, position);
                                }
                            });

                            adapter.setTabItems(tabbedItemViewModel.getTabViewModels());
                            // The tabs' navigation reuses the page's up and left targets and names
                            // the content grid, leaving the last target null.
                            NavigationDetails tabsDetails = new NavigationDetails(config.getNavigationDetails().getNextFocusUp(), verticalGridViewStandard, config.getNavigationDetails().getNextFocusLeft(), null);
                            adapter.setNavigationDetails(tabsDetails);

                            PageUtility.setStandardHorizontalGridview(horizontalGridViewStandard);
                            horizontalGridViewStandard.setAdapter(adapter);

                            // Starts from copy() of the page's details with up pointed at the tab
                            // row, so moving up out of the content leads to the tabs.
                            NavigationDetails pageNavigationDetails = config.getNavigationDetails().copy();
                            pageNavigationDetails.setNextFocusUp(horizontalGridViewStandard);
                            pageAdapter.setNavigationDetails(pageNavigationDetails);

                            // Handles focus leaving the content grid. Each case returns whether it
                            // moved focus, and false is returned when it could not.
                            pageAdapter.setNavigationOutListener((activity, direction) -> {
                                switch (direction) {
                                    case UP: {
                                        if (activity != null) {
                                            // Up returns to the active tab by finding its view by
                                            // id in the activity; if no view with that id is
                                            // found, false is returned.
                                            TabViewModel tabView = tabbedItemViewModel.getTabViewModels().get(tabbedItemViewModel.getActiveTabIndex());
                                            View active = activity.findViewById(tabView.getViewId());
                                            if (active != null) {
                                                return active.requestFocus();
                                            }
                                        }
                                        break;
                                    }
                                    case DOWN: {
                                        if (activity != null) {
                                            // Down searches for the next focusable view below the
                                            // whole content grid, leaving this item.
                                            View nextFocus = verticalGridViewStandard.focusSearch(View.FOCUS_DOWN);
                                            if (nextFocus != null) {
                                                return nextFocus.requestFocus();
                                            }
                                        }
                                        break;
                                    }
                                    case START: {
                                        if (config.getNavigationDetails().getNextFocusLeft() != null) {
                                            return config.getNavigationDetails().getNextFocusLeft().requestFocus();
                                        }
                                        break;
                                    }
                                    case END: {
                                        // End is always consumed: it clicks the tab after the
                                        // active one, so active index 2 sends position 3 to the
                                        // listener. No range check is made here.
                                        config.getPageItemListener().onPageItemClicked(tabbedItemViewModel, tabbedItemViewModel.getActiveTabIndex() + 1);
                                        return true;
                                    }
                                }

                                return false;
                            });

                            // The same adapter is attached and stored, so onClick can later swap
                            // the shown tab content.
                            verticalGridViewStandard.setAdapter(pageAdapter);

                            tabbedItemViewModel.setAdapter(pageAdapter);

                        } else {
                            Logger.protectedError(TAG, "bind() - Non-portrait view for tabs is not a horizontal grid view");
                        }
                    } else {
                        Logger.protectedError(TAG, "bind() - Non-portrait view for carousel items is not a vertical grid view");
                    }
                }
            } else {
                // A view model of another type is reported through failedBinding, and the view is
                // left unbound.
                failedBinding("TabbedPageItemViewHolder", itemViewModel.getClass().getSimpleName());
            }
        }
    }

    public PageAdapter getAdapter() {
        return mTabContentAdapter;
    }

    public void setAdapter(PageAdapter adapter) {
        mTabContentAdapter = adapter;
    }

    public List<PageItem> getTabContents() {
        return mTabContents;
    }

    public void setTabContents(List<PageItem> tabContents) {
        mTabContents = tabContents;

    }

    /**
     * Throws IndexOutOfBoundsException for a tab index outside the tab contents.
     */
    public PageItem getTabContentAt(int tabIndex) {
        return mTabContents.get(tabIndex);
    }

    public List<TabViewModel> getTabViewModels() {
        return mTabViewModels;
    }

    public void setTabViewModels(List<TabViewModel> tabViewModels) {
        // Keeps its own copy, so later changes to the caller's list, such as bind adding further
        // tabs, do not reach this view model.
        mTabViewModels = new ArrayList<>(tabViewModels);
    }

    public RecyclerView getRecyclerViewForTabContent() {
        return mRecyclerViewForTabContent;
    }

    public void setRecyclerViewForTabContent(RecyclerView recyclerViewForTabContent) {
        mRecyclerViewForTabContent = recyclerViewForTabContent;
    }

    public int getActiveTabIndex() {
        return mActiveTabIndex;
    }

    public void setActiveTabIndex(int activeTabIndex) {
        mActiveTabIndex = activeTabIndex;
    }

    public boolean isTabsUpdatingConfigOnFocus() {
        return mIsTabsUpdatingConfigOnFocus;
    }


    public void setTabsUpdatingConfigOnFocus(boolean tabsUpdatingConfigOnFocus) {
        mIsTabsUpdatingConfigOnFocus = tabsUpdatingConfigOnFocus;
    }

    public boolean isTabsUpdatingConfigOnClick() {
        return mIsTabsUpdatingConfigOnClick;
    }

    public void setTabsUpdatingConfigOnClick(boolean tabsUpdatingConfigOnClick) {
        mIsTabsUpdatingConfigOnClick = tabsUpdatingConfigOnClick;
    }

    /**
     * A position outside the tab view models throws from get and is only logged, with nothing else
     * changed. Otherwise the tab handles its own click first. Then every tab's active flag is
     * reset so only the clicked one is active, even when the content is not swapped afterwards.
     */
    @Override
    public void onClick(Activity host, int position, OnFocusComplete onFocusComplete) {
        try {
            TabViewModel tabViewModel = getTabViewModels().get(position);
            tabViewModel.onClick(host, position, onFocusComplete);
            for (int i = 0; i < mTabViewModels.size(); i++) {
                TabViewModel tabViewModel0 = mTabViewModels.get(i);
                tabViewModel0.setActiveTab(i == position);
            }

            // The content is swapped only when the tab changes, a host exists to reach the UI
            // thread and an adapter is attached. Example: with active index 0, clicking 2 sets the
            // index to 2 and shows tab content 2 as the adapter's only item.
            if (position == getActiveTabIndex()) {
                Logger.protectedLog(TAG, "onClick() - Clicked position is already active");
            } else if (host == null) {
                Logger.protectedError(TAG, "onClick() - Activity is null when it is needed to run the UI thread");
            } else if (getAdapter() == null) {
                Logger.protectedError(TAG, "onClick() - Null adapter, on click will do nothing");
            } else {
                PageItem selectedItem = getTabContents().get(position);
                // The index moves before the swap is posted, so a second click on the same tab
                // before the UI thread runs counts as already active.
                setActiveTabIndex(position);
                host.runOnUiThread(() -> getAdapter().setPageItems(host.getApplicationContext(), new ArrayList<>(Collections.singletonList(selectedItem)), true));
            }
        } catch (IndexOutOfBoundsException exception) {
            Logger.protectedError(TAG, "onClick() - Index out of bounds");
            Logger.protectedStackTrace(exception);
        }
    }

    /**
     * The base class handles focus first, then the tab at that position gets it; an out-of-range
     * position is only logged.
     */
    @Override
    public void onFocus(boolean focus, int position, OnFocusComplete onFocusComplete) {
        super.onFocus(focus, position, onFocusComplete);

        try {
            TabViewModel tabViewModel = getTabViewModels().get(position);
            tabViewModel.onFocus(focus, position, onFocusComplete);
        } catch (IndexOutOfBoundsException exception) {
            Logger.protectedError(TAG, "onFocus() - Index out of bounds");
            Logger.protectedStackTrace(exception);
        }
    }


}
