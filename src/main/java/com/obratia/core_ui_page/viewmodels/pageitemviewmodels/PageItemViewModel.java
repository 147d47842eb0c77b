/*
 * Forms the abstract base for every page item view model. The constructor copies the title, name,
 * id, flags and count-down state out of a PageItem. Subclasses then adjust the fields and override
 * hooks such as onClick, onFocus, postProcess, refresh and fetchExtraItems, most of which do
 * nothing here. Credit and transaction flags pick between two titles, and setters that affect
 * bound views fire data-binding notifications. Nested types supply generic view holders, a bundle
 * of settings that carousel holders bind from, and the click/focus listener that page items report
 * to.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.SessionManager;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.R;
import com.obratia.core_ui.adapters.ButtonAdapter;
import com.obratia.core_ui.data.NavigationDetails;
import com.obratia.core_ui.data.PageItemMargins;
import com.obratia.core_ui.listeners.ButtonListener;
import com.obratia.core_ui.listeners.NavigationOutListener;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui.viewmodels.ButtonViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.adapters.PageAdapter;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.tabviewmodels.TabViewModel;
import com.obratia.networking.Logger;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *         PageItemViewModel
 *         Base view model for page items.
 *         They can contain other ViewModels such as {@link CarouselItemViewModel}
 *         Extends on base ViewModel which encapsulates certain things such as
 *         Name, Id, Parent Background Url, and Index
 */
public abstract class PageItemViewModel extends BaseViewModel {

    /**
     * Prefix for both failedBinding loggers, which add the holder and model class names separated
     * by "/".
     */
    protected static final String ERROR_INVALID_VIEW_HOLDER = "Invalid view model being bound to view holder: ";
    /**
     * Default for mBottomOffset, applied in the constructor; subclasses may overwrite it after
     * calling super.
     */
    private static final int DEFAULT_GRID_OFFSET_PERCENT = 65;

    /**
     * Callback passed into onFocus and onClick so that an item can return an
     * OnFocusCompleteResponse, for example which position was focused.
     */
    public interface OnFocusComplete {
        void onComplete(OnFocusCompleteResponse response);
    }

    public long getLastProgressUpdate() {
        return mLastProgressUpdate;
    }

    public void setLastProgressUpdate(long lastProgressUpdate) {
        this.mLastProgressUpdate = lastProgressUpdate;
    }

    //Whether or not this page item view model is a placeholder containing no data
    protected boolean mIsPlaceholder;
    /**
     * Together with mPage, decides whether breadcrumb text is shown; setCategoryTitle refreshes
     * every binding.
     */
    protected String mCategoryTitle;
    /**
     * Starts true; only subclasses and classes in this package can change it, through the
     * protected setter.
     */
    private boolean mIsSelectable = true;
    /**
     * Filled in the constructor from whether the page item's count-down target is initialized.
     */
    protected boolean mIsCountDownTimerVisible;
    protected boolean mHideDetailsPageSectionOnFocus;


    /**
     * Remains null until setParentViewModel is called.
     */
    protected PageItemViewModel mParentViewModel = null;

    public void setIsPlaceholder(boolean isPlaceholder) {
        this.mIsPlaceholder = isPlaceholder;
    }

    public boolean isPlaceholder() {
        return this.mIsPlaceholder;
    }

    public Page getPage() {
        return mPage;
    }

    public void setPage(Page page) {
        this.mPage = page;
    }

    public PageItemViewModel getParentViewModel() {
        return mParentViewModel;
    }

    public void setParentViewModel(PageItemViewModel mParentViewModel) {
        this.mParentViewModel = mParentViewModel;
    }

    public PageItemMargins getPageItemMargins() {
        return mPageItemMargins;
    }

    /**
     * Replaces the margins object outright; postProcess overrides use this to give each item its
     * own margins.
     */
    public void setPageItemMargins(PageItemMargins pageItemMargins) {
        mPageItemMargins = pageItemMargins;
    }


    /**
     * Base view holder for page items.
     * Binds the view model to its layout.
     */
    public static class BaseItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Text that subclasses pass to failedBinding in place of a class name when the bound model
         * is null.
         */
        protected String ERROR_NULL_VIEW_MODEL = "Null ViewModel";
        /**
         * Null when the holder was built from a plain View; bind then only logs an error.
         */
        private final ViewDataBinding mBinding;

        public BaseItemViewHolder(View v) {
            super(v);
            mBinding = null;
        }

        public BaseItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Handles three cases. Without a binding it logs an error. For placeholder models it logs
         * and leaves the layout untouched. Otherwise it sets BR.viewModel and executes pending
         * bindings at once, so the views are up to date before they are displayed.
         */
        public void bind(BaseViewModel baseViewModel) {
            if (mBinding == null) {
                Logger.protectedError(this.getClass().getSimpleName(), "No binding set, page item will fail to load");
            } else if (baseViewModel instanceof PlaceholderPageItemViewModel) {
                Logger.protectedLog(BaseItemViewHolder.class.getSimpleName(), "Place holder view model, not setting to layout");
            } else {
                mBinding.setVariable(BR.viewModel, baseViewModel);
                mBinding.executePendingBindings();
            }
        }

        protected void failedBinding(String viewHolderClassName, String viewModelClassName) {
            Logger.protectedError(BaseItemViewHolder.class.getSimpleName(), ERROR_INVALID_VIEW_HOLDER + viewHolderClassName + "/" + viewModelClassName);
        }
    }

    /**
     * Carousel holders are bound from a BaseCarouselPageItemBindingConfig rather than directly
     * from a view model, so each subclass must implement bind(config).
     */
    public static abstract class BaseCarouselPageItemViewHolder extends RecyclerView.ViewHolder {

        public BaseCarouselPageItemViewHolder(View v) {
            super(v);
        }

        public abstract void bind(BaseCarouselPageItemBindingConfig baseCarouselPageItemBindingConfig);

        protected void failedBinding(String viewHolderClassName, String viewModelClassName) {
            Logger.protectedError(BaseItemViewHolder.class.getSimpleName(), ERROR_INVALID_VIEW_HOLDER + viewHolderClassName + "/" + viewModelClassName);
        }
    }

    //Default margin
    protected PageItemMargins mPageItemMargins;

    /**
     * The constructor reads from this without a null check, so it must be non-null at
     * construction. getPageItemType still guards against null.
     */
    protected PageItem mPageItem;
    protected Page mPage;
    protected String mTitle;
    /**
     * Alternate title that getTitle returns for users without credits but with transaction
     * capability.
     */
    protected String mNoCreditsWithTransactionsTitle;
    protected String mName;
    protected String mParentBackgroundUrl;
    protected int mId;
    protected int mIndex;
    protected int mFocusedPosition;
    /**
     * Starts at DEFAULT_GRID_OFFSET_PERCENT; subclasses and setBottomOffset replace it with any
     * int, including negative values.
     */
    protected int mBottomOffset;
    protected boolean mHasCredits;
    protected boolean mHasTransactionCapabilities;

    protected boolean mShowBreadcrumb = false;

    /**
     * Defaults to the time the object is created, in milliseconds.
     */
    protected long mLastProgressUpdate = System.currentTimeMillis();

    //Constructor
    public PageItemViewModel(PageItem pageItem, Page page, int index) {
        mPageItem = pageItem;
        mPage = page;
        mIndex = index;
        mFocusedPosition = 0;
        // Titles, name and id are copied once here; later changes to the page item are not
        // reflected unless the setters are called.
        mTitle = mPageItem.getTitle();
        mNoCreditsWithTransactionsTitle = mPageItem.getNoCreditsWithTransactionsTitle();
        mName = mPageItem.getName();
        mId = mPageItem.getId();
        mBottomOffset = DEFAULT_GRID_OFFSET_PERCENT;
        mPageItemMargins = new PageItemMargins();
        // Every item begins flagged as a placeholder until setIsPlaceholder(false) is called.
        mIsPlaceholder = true;
        // Each instance gets a fresh view id that is unique within the process.
        setViewId(View.generateViewId());
        setHideDetailsPageSectionOnFocus(pageItem.isHideDetailsPageSectionOnFocus());
        // Runs through the setter, so a BR.isCountDownTimerVisible notification fires during
        // construction.
        setIsCountDownTimerVisible(pageItem.getCountDownTarget().isInitialized());
    }

    public PageItem getPageItem() {
        return mPageItem;
    }

    /**
     * Returns ERROR instead of throwing when no page item is set.
     */
    public PageItem.PageItemType getPageItemType() {
        if (mPageItem != null) {
            return mPageItem.getPageItemType();
        }
        return PageItem.PageItemType.ERROR;
    }

    public String getCategoryTitle() {
        return mCategoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        mCategoryTitle = categoryTitle;
        notifyChange();
    }

    public void setTitle(String title){
        mTitle = title;
        notifyChange();
    }

    /**
     * The alternate title wins only when all three conditions hold. Example: no credits,
     * transactions allowed and a non-empty alternate title gives the alternate title. If the user
     * has credits, or the alternate title is null or empty, mTitle is returned.
     */
    public String getTitle() {
        if (!mHasCredits && mHasTransactionCapabilities && !Utility.isEmptyOrNull(mNoCreditsWithTransactionsTitle)){
            return mNoCreditsWithTransactionsTitle;
        }
        return mTitle;
    }

    /**
     * Uses the left-focus view from the inherited navigation details; subclasses can override this
     * to choose another target.
     */
    public View getLeftFocusView(){
        return mNavigationDetails.getNextFocusLeft(); //default
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getParentBackgroundUrl() {
        return mParentBackgroundUrl;
    }

    public void setParentBackgroundUrl(String parentBackgroundUrl) {
        mParentBackgroundUrl = parentBackgroundUrl;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    /**
     * Hook with no behaviour here; subclasses override it to update themselves through the
     * adapter.
     */
    public void refresh(PageAdapter pageAdapter, long id) {

    }

    public int getFocusedPosition() {
        return mFocusedPosition;
    }

    public void setFocusedPosition(int focusedPosition) {
        this.mFocusedPosition = focusedPosition;
    }

    public boolean hasCredits() {
        return mHasCredits;
    }

    public void setHasCredits(boolean hasCredits) {
        this.mHasCredits = hasCredits;
        notifyChange();
    }

    public boolean hasTransactionCapabilities() {
        return mHasTransactionCapabilities;
    }

    public void setHasTransactionCapabilities(boolean mHasTransactionCapabilities) {
        this.mHasTransactionCapabilities = mHasTransactionCapabilities;
        notifyChange();
    }

    /**
     * Sets both flags before a single notifyChange, so getTitle is evaluated once with both new
     * values rather than twice.
     */
    public void setHasCreditsAndHasTransactionCapabilities(boolean mHasCredits, boolean mHasTransactionCapabilities) {
        this.mHasCredits = mHasCredits;
        this.mHasTransactionCapabilities = mHasTransactionCapabilities;
        notifyChange();
    }

    public int getBottomOffset(){
        return mBottomOffset;
    }

    public void setBottomOffset(int bottomOffsetPercentage){
        mBottomOffset = bottomOffsetPercentage;
    }

    /**
     * Asks the host bridge on every call rather than caching the result.
     */
    public boolean isAccessibilityEnabled() {
        return ModuleManager.getHostBridge().isAccessibilityEnabled();
    }

    /**
     * Hook with no behaviour here; subclasses decide how restrictions change them.
     */
    public void handleRestrictions(boolean hasRestrictions) {
        return;
    }

    /**
     * Generate carousel items. Not needed unless inheriting from Carousel Item View Model
     *
     * @param context            Context
     * @param carouselItemLayout The carousel item layout
     * @param titleLayoutRef     The title layout reference
     * @return The carousel item view models, empty by default
     */
    public ArrayList<CarouselItemViewModel> generateCarouselItemViewModels(Context context, View carouselItemLayout, String titleLayoutRef) {
        return new ArrayList<>();
    }

    /**
     * On Focus of an item event
     *
     * @param isFocused                   Whether or not the item is focused or not
     * @param position                    The position of the focus
     * @param onActionCompleteResponseOld The on action complete  response
     */
    public void onFocus(boolean isFocused, int position, OnFocusComplete onActionCompleteResponseOld) {
        // Only gaining focus records the position; losing focus keeps the last focused position.
        if(isFocused) {
            mFocusedPosition = position;
        }
    }


    /**
     * On Click of an item event
     *
     * @param activity                    The current activity
     * @param position                    The clicked position
     * @param onActionCompleteResponseOld The on action complete response
     */
    public abstract void onClick(Activity activity, int position, OnFocusComplete onActionCompleteResponseOld);

    public void onPageItemLostFocus(){

    }

    /**
     * Calls getPageItem() without a null check, so a page item must be set.
     */
    public boolean hasExtraItems(){
        return getPageItem().doesTriggerExtraPageItems();
    }

    /**
     * Default reports success at once, on the caller's thread, with an empty list and
     * RequestType.OTHER, so callers always get a response even from items without extra content.
     */
    public void fetchExtraItems(SessionManager.ContentResponse<ArrayList<PageItem>> contentResponse){
        contentResponse.onSuccess(new ArrayList<>(), SessionManager.RequestType.OTHER);
    }

    /**
     * Hook called with the page's full processed list; subclasses such as the navigation button
     * use it to set margins based on neighbouring items.
     */
    public void postProcess(Context context, Page originalPage, ArrayList<PageItemViewModel> processedPageItemViewModels) {
        return;
    }

    public void onDestroy() {
        return;
    }

    public void setShowBreadcrumb(boolean showBreadcrumb){
        this.mShowBreadcrumb = showBreadcrumb;
    }

    /**
     * Shows the breadcrumb only when a category title exists and a page is set. Child pages always
     * show it; other pages follow mShowBreadcrumb. Example: title "Movies" on a non-child page
     * with mShowBreadcrumb false gives false.
     */
    public boolean shouldShowBreadcrumbText(){
        if (!Utility.isEmptyOrNull(mCategoryTitle) && mPage != null) {
            if(mPage.isChildPage()){
                return true;
            }
            return mShowBreadcrumb;
        }
        return false;
    }

    public boolean isSelectable() {
        return mIsSelectable;
    }

    protected void setIsSelectable(boolean isSelectable) {
        this.mIsSelectable = isSelectable;
    }

    public boolean isHideDetailsPageSectionOnFocus() {
        return mHideDetailsPageSectionOnFocus;
    }

    public void setHideDetailsPageSectionOnFocus(boolean hideDetailsPageSectionOnFocus) {
        this.mHideDetailsPageSectionOnFocus = hideDetailsPageSectionOnFocus;
    }

    @Bindable
    public boolean isContentsVisible() {
        return mPageItem.isFinishedLoading();
    }

    public boolean isShimmerVisible()
    {
        // Shimmer appears only while the content is not finished loading and the host config
        // enables shimmer loading.
        return (ModuleManager.getHostBridge().getConfig().getShimmerLoadingEnabled() && !isContentsVisible());
    }

    /**
     * Factory hook so that subclasses can supply their own TabViewModel subtype.
     */
    public TabViewModel createTabViewModel(String tabTitle, int tabIndex) {
        return new TabViewModel(tabTitle, tabIndex);
    }

    @Bindable
    public boolean isIsCountDownTimerVisible() {
        return mIsCountDownTimerVisible;
    }

    public void setIsCountDownTimerVisible(boolean isCountDownTimerVisible) {
        this.mIsCountDownTimerVisible = isCountDownTimerVisible;
        notifyPropertyChanged(BR.isCountDownTimerVisible);
    }

    public static class BaseCarouselPageItemBindingConfig implements Serializable {

        /**
         * Holds everything a carousel holder needs to bind: the activity, the model, listeners,
         * navigation details and the index and focus state.
         */
        private Activity mActivity;
        private PageItemViewModel mPageItemViewModel;
        private PageItemListener mPageItemListener;
        private NavigationDetails mNavigationDetails;
        private String mCategoryTitle;
        private NavigationOutListener mNavigationOutListener;
        private int mIndex;
        private int mFocusedIndex;
        private int mFocusedPosition;
        private static final long serialVersionUID = 7793531082173009088L;

        public BaseCarouselPageItemBindingConfig(Activity activity,
                                                 PageItemViewModel pageItemViewModel,
                                                 PageItemListener pageItemListener,
                                                 NavigationDetails navigationDetails,
                                                 String categoryTitle,
                                                 NavigationOutListener navigationOutListener,
                                                 int index,
                                                 int focusedIndex,
                                                 int focusedPosition) {
            // Every value goes through its setter, so a subclass overriding a setter also affects
            // construction.
            setActivity(activity);
            setPageItemViewModel(pageItemViewModel);
            setPageItemListener(pageItemListener);
            setNavigationDetails(navigationDetails);
            setCategoryTitle(categoryTitle);
            setNavigationOutListener(navigationOutListener);
            setIndex(index);
            setFocusedIndex(focusedIndex);
            setFocusedPosition(focusedPosition);
        }

        public Activity getActivity() {
            return mActivity;
        }

        public void setActivity(Activity activity) {
            this.mActivity = activity;
        }

        public PageItemViewModel getPageItemViewModel() {
            return mPageItemViewModel;
        }

        public void setPageItemViewModel(PageItemViewModel pageItemViewModel) {
            this.mPageItemViewModel = pageItemViewModel;
        }

        public PageItemListener getPageItemListener() {
            return mPageItemListener;
        }

        public void setPageItemListener(PageItemListener pageItemListener) {
            this.mPageItemListener = pageItemListener;
        }

        public String getCategoryTitle() {
            return mCategoryTitle;
        }

        public void setCategoryTitle(String categoryTitle) {
            this.mCategoryTitle = categoryTitle;
        }

        public NavigationOutListener getNavigationOutListener() {
            return mNavigationOutListener;
        }

        public void setNavigationOutListener(NavigationOutListener navigationOutListener) {
            this.mNavigationOutListener = navigationOutListener;
        }

        public int getIndex() {
            return mIndex;
        }

        public void setIndex(int index) {
            this.mIndex = index;
        }

        public int getFocusedIndex() {
            return mFocusedIndex;
        }

        public void setFocusedIndex(int mFocusedIndex) {
            this.mFocusedIndex = mFocusedIndex;
        }

        public int getFocusedPosition() {
            return mFocusedPosition;
        }

        public void setFocusedPosition(int mFocusedPosition) {
            this.mFocusedPosition = mFocusedPosition;
        }

        public void setNavigationDetails(NavigationDetails mNavigationDetails) {
            this.mNavigationDetails = mNavigationDetails;
        }

        public NavigationDetails getNavigationDetails() {
            return mNavigationDetails;
        }

        /**
         * Returns null unless the model is a LivePremiumTitlePageItemViewModel. In that case the
         * listener reads the config on each event, so a listener or model replaced in the config
         * later is the one that receives clicks and focus changes, together with the button's
         * index.
         */
        public static ButtonAdapter createButtonAdapterFromConfig(BaseCarouselPageItemBindingConfig config) {
            ButtonAdapter buttonAdapter = null;
            if (config.getPageItemViewModel() instanceof LivePremiumTitlePageItemViewModel) {
                ButtonListener buttonListener = new ButtonListener() {
                    @Override
                    public void onButtonClick(ButtonViewModel optionsButtonViewModel) {
                        config.getPageItemListener().onPageItemClicked(config.getPageItemViewModel(), optionsButtonViewModel.getIndex());
                    }

                    @Override
                    public void onButtonFocus(ButtonViewModel optionsButtonViewModel, boolean hasFocus) {
                        config.getPageItemListener().onPageItemFocused(config.getPageItemViewModel(), optionsButtonViewModel.getIndex(), hasFocus);
                    }
                };
                buttonAdapter = new ButtonAdapter(R.layout.button_view, buttonListener);
                // Navigation details, the out listener and the activity are copied now; later
                // changes to the config do not reach the adapter.
                buttonAdapter.setNavigationDetails(config.getNavigationDetails());
                buttonAdapter.setNavigationOutListener(config.getNavigationOutListener());
                buttonAdapter.setActivity(config.getActivity());
            }
            return buttonAdapter;
        }
    }

    /**
     * Receives the model plus an index within it (such as a button index) for both clicks and
     * focus changes.
     */
    public interface PageItemListener {
        void onPageItemClicked(PageItemViewModel pageItemViewModel, int index);

        void onPageItemFocused(PageItemViewModel pageItemViewModel, int index, boolean hasFocus);
    }

}
