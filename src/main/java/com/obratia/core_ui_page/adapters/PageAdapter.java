package com.obratia.core_ui_page.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.SessionManager;
import com.obratia.core.data.PageItems.CarouselPageItem;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.NavigationDetails;
import com.obratia.core_ui.listeners.NavigationOutListener;
import com.obratia.core_ui.utility.ImageUtility;
import com.obratia.core_ui.views.HorizontalRecyclerItemDecoration;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.databinding.AdditionalInfoBoxBinding;
import com.obratia.core_ui_page.databinding.NewPageItemCollectionBannerBinding;
import com.obratia.core_ui_page.databinding.NewPageItemEnhancedPromoTopBinding;
import com.obratia.core_ui_page.databinding.NewPageItemNavigationButtonBinding;
import com.obratia.core_ui_page.databinding.NewPageItemPartnerBannerBinding;
import com.obratia.core_ui_page.databinding.NewPageItemQuickLinkCarouselBinding;
import com.obratia.core_ui_page.databinding.NewPageItemQuickLinkTopBinding;
import com.obratia.core_ui_page.databinding.NewPageItemSeriesBannerBinding;
import com.obratia.core_ui_page.databinding.NewPageItemVamCarouselBinding;
import com.obratia.core_ui_page.databinding.PageItemLivePremiumTitleBinding;
import com.obratia.core_ui_page.databinding.PageItemPremiumTitleBinding;
import com.obratia.core_ui_page.databinding.PageItemTabbedBinding;
import com.obratia.core_ui_page.databinding.PageItemVamSingleBinding;
import com.obratia.core_ui_page.databinding.PlaceholderItemBinding;
import com.obratia.core_ui_page.databinding.PlaceholderItemShimmerBinding;
import com.obratia.core_ui_page.databinding.ServiewPreviewCarouselBinding;
import com.obratia.core_ui_page.utility.PageUtility;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.AdditionalInfoBoxViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.BannerPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroBannerPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.LivePremiumTitlePageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.NavigationButtonPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PlaceholderPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PremiumTitlePageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.QuickLinkCarouselPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.ServicePreviewPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.TabbedPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamCarouselPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamSinglePageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CollectionBannerViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.PartnerBannerPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.VerticalGridRowPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.EnhancedPromoTopPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.QuickLinkTopPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.TopPageItemViewModel;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
* Adapter for the page activity route's recycler view.
*/
public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final PageItemViewModel.PageItemListener mPageItemListener;
    private ArrayList<PageItem> mPageItems;
    private ArrayList<PageItemViewModel> mItems;
    private final AppCompatActivity mActivity;
    private Page mPage;
    private int mFocusIndex;
    private int mFocusPosition;
    private String mCategoryTitle;
    private String mParentBackgroundUrl;

    private NavigationDetails mNavigationDetails = new NavigationDetails();
    
    private NavigationOutListener mNavigationOutListener;
    private boolean mHasCredits;
    private boolean mHasTransactionCapabilities;
    private String mlastTitle;
    private boolean mDestroyViews = false;

    private final String TAG = "PageAdapter";
    private final String ERROR_INVALID_INDEX = "Error, attempted to retrieve page item at an index outside of the item list.";
    private final String ERROR_ITEM_LIST_NOT_INITIALIZED = "Error, attempted to retrive a page item when no page items exist within the adapter.";

    /**
     * Create a new {@link PageAdapter}.
     * @param activity The activity associated with the adapter.
     * @param itemListener The listener to handle {@link PageItemViewModel} interaction events.
     */
    public PageAdapter(AppCompatActivity activity, PageItemViewModel.PageItemListener itemListener) {
        mPageItems = new ArrayList<>();
        mNavigationDetails = new NavigationDetails();
        mActivity = activity;
        mPageItemListener = itemListener;
        // Integer.MIN_VALUE is the starting value for the focus position until setCurrentFocus is
        // called. It is passed to carousel bindings as is.
        mFocusPosition = Integer.MIN_VALUE;
        // This is the starting credit state. updateViewModelsForAlternativeTitle compares against
        // it, so the view models are only updated once a later check reports a different value.
        mHasCredits = ModuleManagerPageUI.getHostBridge().getCreditCount() > 0;
        mHasTransactionCapabilities = false;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Images are cleared only after setDestroyViews(true). Normal recycling keeps them so rows
        // that scroll back into view do not reload them.
        if (mDestroyViews && holder.itemView instanceof ViewGroup) {
            ImageUtility.clearAllImages(((ViewGroup)holder.itemView));
        }
        super.onViewRecycled(holder);
    }

    /**
     * Specify if the adapter views should be destroyed when views are recycled.
     * @param value True to clear images on recycle and destroy the current view models.
     */
    public void setDestroyViews(boolean value) {
        mDestroyViews = value;
        // Every current view model is destroyed, but the list itself is kept. Calling this with
        // false does not bring them back.
        if (value && mItems != null && mItems.size() != 0) {
            for (PageItemViewModel viewModel : mItems) {
                viewModel.onDestroy();
            }
        }
    }

    /** Set the last title to use for display */
    public void setLastTitle(String title) {this.mlastTitle = title;}

    /** Set the page item navigation details */
    public void setNavigationDetails(NavigationDetails details) {
        mNavigationDetails = details;
    }

    /** @return The navigation details for the adapter */
    public NavigationDetails getNavigationDetails() {
        return mNavigationDetails;
    }

    /** @return The current category title */
    public String getCategoryTitle() { return mCategoryTitle; }

    /** Set the current category title for the adapter */
    public void setCategoryTitle(String value) {
        mCategoryTitle = value;
    }

    /** @return The current parent background url*/
    public String getParentBackgroundUrl() { return mParentBackgroundUrl; }

    /** Set the current parent background url for the adapter */
    public void setParentBackgroundUrl(String value) {
        mParentBackgroundUrl = value;
    }

    /**
     * @return The currently stored page for the adapter.
     */
    public Page getPage() {
        return mPage;
    }

    /**
     * Retrieve the view model that corresponds to a page item in the adapter
     * @param pageItem The page item to find the view model for
     * @return The view model that corresponds to a page item in the adapter
     */
    public PageItemViewModel getViewModel(PageItem pageItem) {
        if(mItems == null)
            return null;
        for (PageItemViewModel viewModel : mItems) {
            // Matching is by reference, not equals, so the page item passed in must be the exact
            // object the view model was built from.
            if (viewModel.getPageItem() == pageItem) {
                return viewModel;
            }
        }
        return null;
    }

    /**
     * Set the current page for the adapter
     * @param context The context associated with the current page
     * @param page The page to set for the adapter
     */
    public void setPage(Context context, Page page) {
        // A different page, such as the real page after placeholders, replaces the items held;
        // the same page again keeps them and adds only its new items.
        boolean newPage = mPage != page;
        mPage = page;
        if (mPage != null) {
            // The page's items are copied into a new list before they are passed on. Changes made
            // later to the page's own list reach the adapter only through updatePageItems.
            setPageItems(context, new ArrayList<>(page.getPageItems()), newPage);
        }
    }

    /**
     * Specify new page items for the adapter to display. Does not do comparisions of data fields, just reference to the page.
     * @param context The context associated with the current page.
     * @param pageItems The new page items that will be added to the existing set within the adapter.
     */
    public void setPageItems(Context context, List<PageItem> pageItems) {
        setPageItems(context, pageItems, false);
    }

    /**
     * Specify new page items for the adapter to display. Does not do comparisions of data fields, just reference to the page.
     * Has additional parameter for clearing older items for the pageItems parameter list
     * @param context The context associated with the current page.
     * @param pageItems The new page items that will be added to the existing set within the adapter.
     * @param clearList Should the current set of items be cleared and replaced.
     */
    public void setPageItems(Context context, List<PageItem> pageItems, boolean clearList) {
        // mPageItems is set in the constructor, so this only matters if something has set it to
        // null since.
        if(mPageItems == null) { mPageItems = new ArrayList<>();}
        // A null list acts like a clear. Both lists are emptied and the listeners are still told
        // the data set changed.
        if(pageItems == null || clearList) {
            if (mItems != null) {
                mItems.clear();
            }
            mPageItems.clear();
        }
        if (pageItems != null) {
            // Items already held are dropped from the incoming list, matched by List.contains and
            // so by equals. Calling this again with the same items adds nothing new. When
            // clearList is true the held list was emptied first, so nothing is filtered out.
            pageItems = pageItems.stream().filter(item -> !mPageItems.contains(item)).collect(Collectors.toCollection(ArrayList::new));
            mPageItems.addAll(pageItems);
            // View models built from the newly added items are appended to mItems, so items kept
            // from an earlier call keep their view models. For example, adding [A] and then
            // [A, B] leaves mItems with the view models of A and B.
            if (mItems == null) { mItems = new ArrayList<>(); }
            mItems.addAll(PageUtility.createPageItemViewModels(context, mPage, pageItems, mNavigationDetails, mCategoryTitle, mParentBackgroundUrl));
        }
        notifyDataSetChanged();
    }

    /**
     * Notifies a change at the given position and recreates the view models whose page items depend on the page item at that position.
     * @return The recreated view models.
     */
    public List<PageItemViewModel> updateChangeAt( Context context, int position) {
        List<PageItemViewModel> updatedList = new ArrayList<>();
        // A position past the end of the list returns an empty list and sends no notification.
        if(position >= mItems.size()) return updatedList;
        final PageItem oldItem = mItems.get(position).getPageItem();
        notifyItemChanged(position);
        PageItemViewModel viewModel;
        for(int x=0;x<mItems.size();x++) {
            viewModel = mItems.get(x);
            // Every view model whose page item depends on the changed one is rebuilt in place at
            // the same position and notified one by one.
            if(viewModel.getPageItem() != null && viewModel.getPageItem().hasDependency(oldItem)) {
                mItems.set(x, PageUtility.createPageItemViewModel(context, mPage, viewModel.getPageItem(), x, mCategoryTitle, mParentBackgroundUrl));
                notifyItemChanged(x);
                updatedList.add(mItems.get(x));
            }
        }
        return updatedList;
    }

    /**
     * @return The context associated with the adapter.
     */
    public Context getContext(){return mActivity;}

    /**
     * Notify that an item within the adapter has changed. Forces call to notifyItemChanged on the UI thread.
     * @param index The index at which an item has been changed.
     */
    public void notifyItemChangedOnThread(int index) {
        if (mActivity != null) {
            // RecyclerView notifications must run on the main thread. When there is no activity
            // the change is not reported at all.
            mActivity.runOnUiThread(() -> notifyItemChanged(index));
        }
    }

    /**
     * Update the page items retrieved from the {@link Page} object which is held by the {@link PageAdapter} as {@link PageItemViewModel} objects. Submits any
     * items that exist within the page, but not within the adapter item view model list.
     * Also updates the page viewmodels if they are placeholders and the page item has completed loading.
     * @param context The context associated with the page.
     */
    public synchronized void updatePageItems(Context context) {
        if(getPage() == null) {
            Logger.protectedError(TAG, "Failed to update page items: Page is null");
            return;
        }
        if (getPage().getPageItems() == null) {
            Logger.protectedError(TAG,"Failed to update page items: PageItems is null");
            return;
        }
        if (mItems == null) {
            Logger.protectedError(TAG,"Failed to update page items: mItems is null");
            return;
        }

        boolean shouldRefresh = false;
        // The lock is the page's item list itself, so code elsewhere that locks the same list
        // cannot change it while placeholders are swapped, new items are added and the order is
        // rebuilt.
        synchronized (getPage().getPageItems()) {
            // If a placeholder's page item is now finished loading - swap it out
            List<PageItemViewModel> updatedList = new ArrayList<>();
            // mItems can shrink while this loop runs. A removed entry is undone with x-- so the
            // next entry, which slides into slot x, is not skipped.
            for (int x = 0; x < mItems.size(); x++) {
                PageItemViewModel pageItemViewModel = mItems.get(x);
                if (pageItemViewModel.isPlaceholder()) {
                    if (pageItemViewModel.getPageItem().isFinishedLoading()) {
                        // The new view model keeps the placeholder's index, so its position in the
                        // list does not change during the swap.
                        PageItemViewModel newViewModel = PageUtility.createPageItemViewModel(context, mPage, pageItemViewModel.getPageItem(), pageItemViewModel.getIndex(), mCategoryTitle, mParentBackgroundUrl);

                        if (newViewModel != null) {
                            mItems.set(x, newViewModel);
                            // A new view model is replacing a placeholder, collect it along with the view models depending on its page item
                            List<PageItemViewModel> dependentViewModels = updateChangeAt(context, x);
                            updatedList.add(newViewModel);
                            updatedList.addAll(dependentViewModels);
                        } else {
                            // When no view model can be made for a finished item, its placeholder
                            // row is removed. A full refresh is then needed because positions
                            // after it have shifted.
                            mItems.remove(x);
                            x--;
                            shouldRefresh = true;
                        }
                    }
                }
            }

            // Submit new page items
            boolean submittedNewPageItems = false;
            for (PageItem pageItem : getPage().getPageItems()) {
                // Matching is by reference, so a page item that is equal to a held one but a
                // different object still gets its own view model.
                if (mItems.stream().noneMatch((viewModel) -> viewModel.getPageItem() == pageItem)) {
                    // The index given here is only the current end of the list. It is reset by the
                    // reorder step below, which runs because submittedNewPageItems is now true.
                    PageItemViewModel newViewModel = PageUtility.createPageItemViewModel(context, mPage, pageItem, mItems.size(), mCategoryTitle, mParentBackgroundUrl);
                    if (newViewModel != null) {
                        mItems.add(newViewModel);
                        updatedList.add(newViewModel);
                    }
                    // This is set even when no view model was made. The reorder and refresh then
                    // still run, and this item is looked at again on the next update.
                    submittedNewPageItems = true;
                }
            }

            if(mItems != null) {
                // Remove an empty continue watching carousel
                Optional<PageItemViewModel> carousel = mItems.stream()
                        .filter(x -> x.getPageItem() != null && x.getPageItem() instanceof CarouselPageItem)
                        .filter(x -> {
                            CarouselPageItem carouselPageItem = (CarouselPageItem)x.getPageItem();
                            return carouselPageItem.isContinueWatching();
                        })
                        .filter(x -> {
                            CarouselPageItem carouselPageItem = (CarouselPageItem)x.getPageItem();
                            return carouselPageItem.getBaseItems() != null && carouselPageItem.getBaseItems().size() == 0;
                        }).findFirst();

                if (carousel.isPresent()) {
                    PageItemViewModel carouselViewModel = carousel.get();
                    mItems.remove(carouselViewModel);
                    shouldRefresh = true;
                }
            }

            // If new page items were submitted then ensure the page items are in the correct order. Changes page item index (resets) if a page item is removed before the end of the list.
            if (submittedNewPageItems) {
                // The reorder puts every TopPageItemViewModel first, in its current order. The
                // rest follow in the order of the page's item list, and each gets a new index
                // equal to its new position.
                ArrayList<PageItemViewModel> leftoverList = new ArrayList<>(mItems);
                mItems.clear();
                for (int x = 0; x < leftoverList.size(); x++) {
                    PageItemViewModel viewModel = leftoverList.get(x);
                    if (viewModel instanceof TopPageItemViewModel) {
                        mItems.add(viewModel);
                        // Removing the current entry from leftoverList shifts the next entry into
                        // slot x, so x-- keeps it from being skipped.
                        leftoverList.remove(viewModel);
                        x--;
                    }
                }
                for (PageItem pageItem : getPage().getPageItems()) {
                    // View models whose page item is no longer in the page stay in leftoverList
                    // and are dropped from mItems here.
                    for (PageItemViewModel viewModel : leftoverList) {
                        if (viewModel.getPageItem() == pageItem) {
                            viewModel.setIndex(mItems.size());
                            mItems.add(viewModel);
                            // Removing from leftoverList while iterating it is allowed only
                            // because the loop breaks right after. Going on with the loop would
                            // throw a ConcurrentModificationException.
                            leftoverList.remove(viewModel);
                            break;
                        }
                    }
                }
            }

            // After the mItems list has been populated and updated post-process the page items.
            for (PageItemViewModel viewModel : new ArrayList<>(mItems)) {
                viewModel.postProcess(context, mPage, mItems);
            }

            // Placeholder swaps alone do not trigger a full refresh. They were already reported
            // one by one through updateChangeAt.
            if (shouldRefresh || submittedNewPageItems) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * @param context The context associated with the page.
     * @param pageItems Added new page items to the existing PageItem adapter list.
     */
    public synchronized void addPageItems(Context context, ArrayList<PageItem> pageItems) {
        ArrayList<PageItem> filteredList = new ArrayList<>();
        for (PageItem pageItem : pageItems) {
            // Only items that have finished loading and are not already held are added. A
            // placeholder is never created on this path.
            if (pageItem.isFinishedLoading() && !mPageItems.contains(pageItem)) {
                filteredList.add(pageItem);
            }
        }
        mPageItems.addAll(filteredList);
        List<PageItemViewModel> viewModels = PageUtility.createPageItemViewModels(context, mPage, filteredList, mNavigationDetails, mCategoryTitle, mParentBackgroundUrl);
        // No notification is sent when nothing new produced a view model.
        if(!viewModels.isEmpty()) {
            mItems.addAll(viewModels);
            notifyDataSetChanged();
        }
    }

    /**
     * Request a capability check when a page loads in case the user meets the requirements for an alternative title display.
     * @param contentResponse The response that gets triggered as a result of the session request.
     */
    public void checkToUseAlternativeTitle(@NonNull SessionManager.ContentResponse<Boolean> contentResponse) {
        ModuleManagerPageUI.getHostBridge().getSessionManager().requestAllUserCapabilities(new SessionManager.ContentResponse<ArrayList<SessionManager.CapabilityType>>() {
            @Override
            public void onUpdate(ArrayList<SessionManager.CapabilityType> contentItems, SessionManager.RequestType requestType) {}

            @Override
            public void onSuccess(ArrayList<SessionManager.CapabilityType> contentItems, SessionManager.RequestType requestType) {
                    // Transaction capability needs both TRANSACTION and TRANSACTION_EST to be
                    // granted.
                    boolean purchaseTransaction = contentItems.contains(SessionManager.CapabilityType.TRANSACTION) && contentItems.contains(SessionManager.CapabilityType.TRANSACTION_EST);
                    contentResponse.onSuccess(updateViewModelsForAlternativeTitle(ModuleManagerPageUI.getHostBridge().getCreditCount() > 0, purchaseTransaction), null);
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int statusCode, Exception exception, SessionManager.RequestType requestType) {
                // A failed capability request is treated as no transaction capability. The caller
                // still gets onSuccess, so its callback runs on both paths.
                contentResponse.onSuccess(updateViewModelsForAlternativeTitle(ModuleManagerPageUI.getHostBridge().getCreditCount() > 0, false), null);
            }
        });
    }

    /**
     * Update the page item models to show alternative titles if requirements are met.
     * @param hasCredits If the user has credits.
     * @param hasTransactionCapabilities If the user has transaction capabilities.
     * @return True if the current session requirements are met for an alternative title to be displayed.
     */
    public boolean updateViewModelsForAlternativeTitle(boolean hasCredits, boolean hasTransactionCapabilities) {
        // When neither flag has changed, the view models are left alone and only the stored state
        // is reported back.
        if(mHasCredits == hasCredits && mHasTransactionCapabilities == hasTransactionCapabilities) {
            return !mHasCredits && mHasTransactionCapabilities;
        }
        mHasCredits = hasCredits;
        mHasTransactionCapabilities = hasTransactionCapabilities;
        if (mItems != null) {
            for (PageItemViewModel viewModel : mItems) {
                viewModel.setHasCreditsAndHasTransactionCapabilities(mHasCredits, mHasTransactionCapabilities);
            }
        }
        return !mHasCredits && mHasTransactionCapabilities;
    }

    /**
     * Refresh all page item models to show the latest data.
     * @param dateTime The current date and time.
     */
    public void refreshViewModels(long dateTime) {
        if (mItems != null) {
            for (PageItemViewModel viewModel : mItems) {
                viewModel.refresh(this, dateTime);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        // The view type is an ordinal of PageItem.PageItemType, as returned by getItemViewType, so
        // the enum order must stay stable while the adapter exists. Any type without its own case,
        // including PLACEHOLDER, falls through to the placeholder views.
        switch (PageItem.PageItemType.values()[viewType]) {
            case CAROUSEL: {
                binding = DataBindingUtil.inflate(inflater, R.layout.new_page_item_carousel_standard, parent, false);
                View root = binding.getRoot();
                if(root != null) {
                    if (ModuleManagerPageUI.getHostBridge().getConfig().isTelevision()) {
                        HorizontalGridView horizontalGridView = root.findViewById(R.id.television_carousel_items);
                        PageUtility.setStandardHorizontalGridview(horizontalGridView);
                    } else {
                        RecyclerView recyclerView = root.findViewById(R.id.carousel_items);
                        if (recyclerView != null) {
                            PageUtility.setStandardHorizontalRecyclerViewForCarousels(recyclerView);
                        }
                    }
                }
                return new CarouselPageItemViewModel.CarouselPageItemViewHolder(binding);
            }
            case VERTICAL_GRID_ROW: {
                binding = DataBindingUtil.inflate(inflater, R.layout.new_page_item_vertical_grid_row, parent, false);
                View root = binding.getRoot();
                if(root != null) {
                    if (ModuleManagerPageUI.getHostBridge().getConfig().isTelevision()) {
                        HorizontalGridView horizontalGridView = root.findViewById(R.id.television_carousel_items);
                        PageUtility.setStandardHorizontalGridview(horizontalGridView);
                    } else {
                        RecyclerView recyclerView = root.findViewById(R.id.carousel_items);
                        if (recyclerView != null) {
                            PageUtility.setStandardHorizontalRecyclerViewForCarousels(recyclerView);
                        }
                    }
                }
                return new VerticalGridRowPageItemViewModel.VerticalGridRowPageItemViewHolder(binding);
            }
            case VAM_CAROUSEL: {
                NewPageItemVamCarouselBinding vamCarouselBinding = NewPageItemVamCarouselBinding.inflate(inflater, parent, false);
                // On television the leanback grid is set up. On other devices the recycler view is
                // set up, if the layout has one.
                if (ModuleManagerPageUI.getHostBridge().getConfig().isTelevision()) {
                    PageUtility.setStandardHorizontalGridview(vamCarouselBinding.televisionCarouselItems);
                } else if (vamCarouselBinding.carouselItems != null) {
                    PageUtility.setStandardHorizontalRecyclerViewForCarousels(vamCarouselBinding.carouselItems);
                }
                return new VamCarouselPageItemViewModel.VamCarouselPageItemViewHolder(vamCarouselBinding);
            }
            case VAM_SINGLE: {
                PageItemVamSingleBinding vamSingleBinding = PageItemVamSingleBinding.inflate(inflater, parent, false);
                return new VamSinglePageItemViewModel.VamSinglePageItemViewHolder(vamSingleBinding);
            }
            case SERIES_BANNER:
            case EPISODE_CAROUSEL: {
                NewPageItemSeriesBannerBinding seriesBannerBinding = NewPageItemSeriesBannerBinding.inflate(inflater, parent, false);
                return new SeriesBannerPageItemViewModel.SeriesBannerPageItemViewHolder(seriesBannerBinding);
            }
            case COLLECTION_BANNER: {
                NewPageItemCollectionBannerBinding collectionBannerBinding = NewPageItemCollectionBannerBinding.inflate(inflater, parent, false);
                return new CollectionBannerViewModel.CollectionBannerPageItemViewHolder(collectionBannerBinding);
            }
            case ENHANCED_PROMO_TOP: {
                NewPageItemEnhancedPromoTopBinding promoTopBinding = NewPageItemEnhancedPromoTopBinding.inflate(inflater, parent, false);
                return new EnhancedPromoTopPageItemViewModel.EnhancedPromoTopPageItemViewHolder(promoTopBinding);
            }
            case NAVIGATION_BUTTON:{
                NewPageItemNavigationButtonBinding promoTopBinding = NewPageItemNavigationButtonBinding.inflate(inflater, parent, false);
                return new NavigationButtonPageItemViewModel.NavigationButtonPageItemViewHolder(promoTopBinding);
            }
            case QUICK_LINK_TOP: {
                NewPageItemQuickLinkTopBinding quickLinkBinding = NewPageItemQuickLinkTopBinding.inflate(inflater, parent, false);
                return new QuickLinkTopPageItemViewModel.QuickLinkTopPageItemViewHolder(quickLinkBinding);
            }
            case TOP: {
                binding = DataBindingUtil.inflate(inflater, R.layout.new_page_item_top, parent, false);
                return new TopPageItemViewModel.TopPageItemViewHolder(binding);
            }
            case HERO: {
                binding = DataBindingUtil.inflate(inflater, R.layout.new_page_item_hero_banner, parent, false);
                return new HeroBannerPageItemViewModel.HeroBannerPageItemViewHolder(binding);
            }
            case BANNER: {
                binding = DataBindingUtil.inflate(inflater, R.layout.new_page_item_banner, parent, false);
                return new BannerPageItemViewModel.BannerItemViewHolder(binding);
            }
            case PARTNER_BANNER: {
                NewPageItemPartnerBannerBinding partnerBannerBinding = NewPageItemPartnerBannerBinding.inflate(inflater, parent, false);
                return new PartnerBannerPageItemViewModel.PartnerBannerPageItemViewHolder(partnerBannerBinding);
            }
            case QUICKLINK_CAROUSEL: {
                NewPageItemQuickLinkCarouselBinding quickLinkCarouselBinding = NewPageItemQuickLinkCarouselBinding.inflate(inflater, parent, false);
                if (ModuleManagerPageUI.getHostBridge().getConfig().isTelevision()) {
                    PageUtility.setStandardHorizontalGridview(quickLinkCarouselBinding.televisionCarouselItems);
                }
                return new QuickLinkCarouselPageItemViewModel.QuickLinkCarouselPageItemViewHolder(quickLinkCarouselBinding);
            }
            case PREMIUM_TITLE: {
                PageItemPremiumTitleBinding premiumBinding = PageItemPremiumTitleBinding.inflate(inflater, parent, false);
                return new PremiumTitlePageItemViewModel.PremiumTitlePageItemViewHolder(premiumBinding);
            }
            case PREMIUM_TITLE_LIVE_STREAM: {
                PageItemLivePremiumTitleBinding premiumBinding = PageItemLivePremiumTitleBinding.inflate(inflater, parent, false);
                // Only the right side of each button gets spacing, with a width taken from the
                // dimension resource.
                premiumBinding.buttonAdapter.addItemDecoration(new HorizontalRecyclerItemDecoration(0,0,(int) inflater.getContext().getResources().getDimension(com.obratia.core_ui.R.dimen.default_button_right_decoration_width)));
                return new LivePremiumTitlePageItemViewModel.LivePremiumTitlePageItemViewHolder(premiumBinding);
            }
            case ADDITIONAL_INFO_BOX: {
                AdditionalInfoBoxBinding infoBoxBinding = AdditionalInfoBoxBinding.inflate(inflater, parent, false);
                return new AdditionalInfoBoxViewModel.AdditionalInfoBoxPageItemViewHolder(infoBoxBinding);
            }
            case TAB: {
                PageItemTabbedBinding tabbedBinding = PageItemTabbedBinding.inflate(inflater, parent, false);
                return new TabbedPageItemViewModel.TabbedPageItemViewHolder(tabbedBinding);
            }
            case PARTNER_EXIT: {
                binding = DataBindingUtil.inflate(inflater, R.layout.page_item_partner_exit, parent, false);
                return new PageItemViewModel.BaseItemViewHolder(binding);
            }
            case SERVICE_PREVIEW: {
                ServiewPreviewCarouselBinding servicePreviewBinding = ServiewPreviewCarouselBinding.inflate(inflater, parent, false);
                return new ServicePreviewPageItemViewModel.ServicePreviewPageItemViewHolder(servicePreviewBinding);
            }
            case PLACEHOLDER: 
            default:
                // Shimmer uses its own holder type for placeholder rows. That holder is not the
                // plain placeholder holder that onBindViewHolder checks for.
                if (ModuleManager.getHostBridge().getConfig().getShimmerLoadingEnabled()) {
                    PlaceholderItemShimmerBinding placeholderBinding = PlaceholderItemShimmerBinding.inflate(inflater, parent, false);
                    return new PlaceholderPageItemViewModel.PlaceholderPageItemShimmerViewHolder(placeholderBinding);
                } else {
                    PlaceholderItemBinding placeholderBinding = PlaceholderItemBinding.inflate(inflater, parent, false);
                    return new PlaceholderPageItemViewModel.PlaceholderPageItemViewHolder(placeholderBinding);
                }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PageItemViewModel pageItemViewModel = getItemAt(position);
        // Sound effects are turned off for every row, placeholder rows included, before any early
        // return.
        holder.itemView.setSoundEffectsEnabled(false);

        // When the position has no model, nothing more is bound. getItemAt has already logged the
        // error.
        if (pageItemViewModel == null) return;

        // Placeholders only need their view model bound
        if (holder instanceof PlaceholderPageItemViewModel.PlaceholderPageItemViewHolder) {
            ((PlaceholderPageItemViewModel.PlaceholderPageItemViewHolder)holder).bind(pageItemViewModel);
            return;
        }
        // A view id is created once for each view model and reused. A recycled row then takes the
        // id of the model it now shows, which focus handling can use to find it.
        if (pageItemViewModel.getViewId() <= 0) {
            pageItemViewModel.setViewId(View.generateViewId());
        }
        holder.itemView.setId(pageItemViewModel.getViewId());

        if (holder instanceof PageItemViewModel.BaseCarouselPageItemViewHolder) {
            if (holder instanceof CarouselPageItemViewModel.CarouselPageItemViewHolder) {
                if (mlastTitle != null) {
                    ((CarouselPageItemViewModel.CarouselPageItemViewHolder) holder).setLastTitle(mlastTitle);
                }
            }
            // Carousel rows get the focus index and position saved by setCurrentFocus. They also
            // get a navigation-out listener tied to this row's position, since that position
            // decides whether UP or DOWN can leave the list.
            PageItemViewModel.BaseCarouselPageItemBindingConfig bindingConfig = new PageItemViewModel.BaseCarouselPageItemBindingConfig(mActivity, pageItemViewModel, mPageItemListener, mNavigationDetails, mCategoryTitle, createPageItemNavigationOutListener(position), position, mFocusIndex, mFocusPosition );
            ((PageItemViewModel.BaseCarouselPageItemViewHolder)holder).bind(bindingConfig);
        } else if (holder instanceof PageItemViewModel.BaseItemViewHolder) {
            pageItemViewModel.setNavigationDetails(mNavigationDetails);
            PageItemViewModel.BaseItemViewHolder baseItemViewHolder = (PageItemViewModel.BaseItemViewHolder)holder;
            baseItemViewHolder.bind(pageItemViewModel);

            // The position passed to the listener is always 0 for rows that are not carousels.
            holder.itemView.setOnFocusChangeListener((view, b) -> mPageItemListener.onPageItemFocused(pageItemViewModel, 0, b));
            holder.itemView.setOnClickListener(view -> mPageItemListener.onPageItemClicked(pageItemViewModel, 0));
        } else {
            // Only HERO rows are bound on this path. A holder that is neither a carousel nor a
            // base item holder and is not HERO is left unbound.
            switch (PageItem.PageItemType.values()[getItemViewType(position)]) {
                case HERO: {
                    if (holder instanceof HeroBannerPageItemViewModel.HeroBannerPageItemViewHolder) {
                        ((HeroBannerPageItemViewModel.HeroBannerPageItemViewHolder) holder).bind(((HeroBannerPageItemViewModel) pageItemViewModel), mPageItemListener, mNavigationDetails);
                    }
                    break;
                }
            }
        }
    }

    public void setCurrentFocus(int focusIndex, int focusPosition) {
        mFocusIndex = focusIndex;
        mFocusPosition = focusPosition;
    }

    public ArrayList<PageItemViewModel> getItems() {
        return mItems;
    }

    /**
     * Retrieve a page item view model at a specific index in the set of page items for the adapter. Null is returned if the list is not initialized
     * or a index outside of the set of items is provided.
     * @param index The position at which the page item should be retrieved.
     * @return The retrieved model.
     */
    public PageItemViewModel getItemAt(int index) {
        // A null is returned both when the list was never set and when the index is at or past its
        // size. Callers must handle null.
        if (this.mItems == null) {
            Logger.protectedError(TAG, ERROR_ITEM_LIST_NOT_INITIALIZED);
        } else if (index < mItems.size()) {
            return mItems.get(index);
        } else {
            Logger.protectedError(TAG, ERROR_INVALID_INDEX);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // When shimmer loading is on, a placeholder keeps the view type of the item it stands for,
        // so onCreateViewHolder builds the real layout for it. Only with shimmer off is the shared
        // PLACEHOLDER type used.
        if (mItems.get(position).isPlaceholder() && !ModuleManager.getHostBridge().getConfig().getShimmerLoadingEnabled()) {
            return PageItem.PageItemType.PLACEHOLDER.ordinal();
        } else {
            return mItems.get(position).getPageItemType().ordinal();
        }
    }
    
    @Override
    public int getItemCount() {
         // A null list is reported as empty, so RecyclerView asks for nothing before items are
         // set.
         return null == mItems ? 0 : mItems.size();
    }

    /** @return The outgoing navigation bus listener */
    public NavigationOutListener getNavigationOutListener() {
        return mNavigationOutListener;
    }

    /** Set the outgoing navigation bus listener */
    public void setNavigationOutListener(NavigationOutListener listener) {
        mNavigationOutListener = listener;
    }

    /**
     * Passes the restriction state on to every page item model.
     * @param isRestricted True if the page items should be in a restricted state.
     */
    public void handleRestrictions(boolean isRestricted) {
        if (mItems != null) {
            for (PageItemViewModel pageItemViewModel : mItems) {
                pageItemViewModel.handleRestrictions(isRestricted);
            }
        }
    }

    public NavigationOutListener createPageItemNavigationOutListener(int itemIndex) {
        return new NavigationOutListener() {
            @Override
            public boolean onNavigateOut(Activity activity, NavigationOutDirection navigationOutDirection) {
                // In each direction, the outer listener gets the first chance to handle the move.
                // If it does not, the stored navigation details view for that side gets focus.
                // false tells the caller that focus did not leave.
                switch (navigationOutDirection) {
                    case START:
                        if (mNavigationOutListener != null && mNavigationOutListener.onNavigateOut(activity, navigationOutDirection)) {
                            return true;
                        } else if (getNavigationDetails().getNextFocusLeft() != null) {
                            return getNavigationDetails().getNextFocusLeft().requestFocus();
                        } else {
                            Logger.protectedWarning(TAG, "onNavigateOut() - Navigate out from start called with no view to focus");
                        }
                        break;
                    case END:
                        if (mNavigationOutListener != null && mNavigationOutListener.onNavigateOut(activity, navigationOutDirection)) {
                            return true;
                        } else if (getNavigationDetails().getNextFocusRight() != null) {
                            return getNavigationDetails().getNextFocusRight().requestFocus();
                        } else {
                            Logger.protectedWarning(TAG, "onNavigateOut() - Navigate out from start called with no view to focus");
                        }
                        break;
                    case UP:
                        // UP can leave the list only from the first row. From any other row it
                        // returns false so the list moves focus itself.
                        if (itemIndex == 0) {
                            if (mNavigationOutListener != null && mNavigationOutListener.onNavigateOut(activity, navigationOutDirection)) {
                                return true;
                            } else if (getNavigationDetails().getNextFocusUp() != null) {
                                return getNavigationDetails().getNextFocusUp().requestFocus();
                            } else {
                                Logger.protectedWarning(TAG, "onNavigateOut() - Navigate out up called with no view to focus");
                            }
                        }
                        break;
                    case DOWN:
                        // DOWN can leave the list only from the last row. The row count is read
                        // when the key is pressed, not when the listener was made, so rows added
                        // later are counted.
                        if (itemIndex == getItems().size() - 1) {
                            if (mNavigationOutListener != null && mNavigationOutListener.onNavigateOut(activity, navigationOutDirection)) {
                                return true;
                            } else if (getNavigationDetails().getNextFocusDown() != null) {
                                return getNavigationDetails().getNextFocusDown().requestFocus();
                            } else {
                                Logger.protectedWarning(TAG, "onNavigateOut() - Navigate out down called with no view to focus");
                            }
                        }
                        break;
                }
                return false;
            }
        };
    }

}
