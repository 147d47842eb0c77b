/*
 * Binds the base activity layout to two view models. A BaseActivityViewModel drives the top menu,
 * title, subtitle, search bar, logo, help link, header image and full-screen toggle. A
 * DynamicMenuIconViewModel supplies the click handler and state for an included menu icon layout.
 * Setters and property-change callbacks only set bits in mDirtyFlags under a lock and ask for a
 * rebind. executeBindings later takes and clears those bits, reads only the view model values
 * whose bits are set, and pushes them to the views, so data flows from view models to views and
 * clicks flow back only through the menu icon listener.
 */
package com.obratia.core_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.core_ui.BR;

/**
 * Keeps the two view models in fields inherited from ActivityBaseBinding and assigned by the
 * setters below, plus the two bound views that have no layout id and so are not exposed by the
 * base class.
 */
public class ActivityBaseBindingImpl extends ActivityBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the single include: the view in slot 12 contains a dynamic_menu_icon layout
        // whose binding object lands in slot 15. The 20 is the total slot count and must match the
        // 20 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(12, 
            new String[] {"dynamic_menu_icon"},
            new int[] {15},
            new int[] {com.obratia.core_ui.R.layout.dynamic_menu_icon});
        // Views that have an id but no binding expression get the fixed slots 16 to 19, so
        // mapBindings can still place them in the bindings array and the constructor can cast them
        // into base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obratia.core_ui.R.id.top_menu_end, 16);
        sViewsWithIds.put(com.obratia.core_ui.R.id.top_menu_title_layout, 17);
        sViewsWithIds.put(com.obratia.core_ui.R.id.activity_container, 18);
        sViewsWithIds.put(com.obratia.core_ui.R.id.side_menu_reference, 19);
    }
    // views
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView13;
    /**
     * mboundView13 shows the tbg image and follows tbg visibility, and mboundView8 follows help
     * link visibility; both are reached only through their slots 13 and 8.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @Nullable
    private OnClickListenerImpl mDynamicMenuIconViewModelOnClickAndroidViewViewOnClickListener;

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 20-slot array with every tagged, id-mapped
     * or included view, which the private constructor then unpacks by index.
     */
    public ActivityBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index here must agree with the layout and with sIncludes and sViewsWithIds. A
     * wrong index casts the wrong view and fails with ClassCastException at inflation. The 3 is
     * the number of observed local fields, ids 0 to 2, which are the cases handled in
     * onFieldChange.
     */
    private ActivityBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.obratia.core_ui.databinding.DynamicMenuIconBinding) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.obratia.core_ui.views.ShimmerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        // Clears the binding tag on each bound view once it has been found, so the view's tag is
        // no longer occupied by the layout marker.
        this.baseContainer.setTag(null);
        this.fullScreenToggle.setTag(null);
        this.mboundView13 = (com.google.android.material.imageview.ShapeableImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.searchBar.setTag(null);
        this.searchBarClear.setTag(null);
        this.searchBarTextBox.setTag(null);
        this.topHeaderLogoLeft.setTag(null);
        this.topMenu.setTag(null);
        // The included menu icon binding is linked as a child rather than having a tag cleared, so
        // its own rebind requests are routed through this binding.
        setContainedBinding(this.topMenuDynamicIcon);
        this.topMenuExit.setTag(null);
        this.topMenuIcBack.setTag(null);
        this.topMenuSubtitle.setTag(null);
        this.topMenuTitle.setTag(null);
        this.topMenuTitleShimmer.setTag(null);
        this.topMenuUtilButtonLayout.setTag(null);
        // Storing this binding on the root lets it be looked up from the view. invalidateAll then
        // schedules the first full bind, so no view shows stale layout defaults after
        // construction.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns only bit 0x200000, which every mask in executeBindings includes, so the next pass
     * recomputes and applies every value. Overwriting older bits loses nothing because this bit
     * covers them all. The included binding is invalidated as well because its pass runs
     * separately through executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        topMenuDynamicIcon.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit left or the included menu icon
     * binding still has work of its own. The lock guards only the read of this binding's own
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topMenuDynamicIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching typed setter. Any other id returns false, so
     * the caller knows the variable does not belong to this layout. A value of the wrong type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dynamicMenuIconViewModel == variableId) {
            setDynamicMenuIconViewModel((com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui.viewmodels.BaseActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration observes the new view model under local id 0 in place of the previous
     * one, so its later notifications arrive through onFieldChange case 0. Bit 0x1 then makes
     * executeBindings rebuild the click listener and pass the view model on to the include.
     */
    public void setDynamicMenuIconViewModel(@Nullable com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel DynamicMenuIconViewModel) {
        updateRegistration(0, DynamicMenuIconViewModel);
        this.mDynamicMenuIconViewModel = DynamicMenuIconViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dynamicMenuIconViewModel);
        super.requestRebind();
    }
    /**
     * Follows the same steps as the setter above, using local id 2 and bit 0x4. Every view model
     * mask contains 0x4, so replacing the view model, including with null, refreshes all of its
     * views in one pass.
     */
    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.BaseActivityViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so the included binding observes lifecycle-aware values with the same owner as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topMenuDynamicIcon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from an observed object by the local id it was registered under.
     * Returning true means a dirty bit was set and a rebind follows. Returning false means the
     * change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDynamicMenuIconViewModel((com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel) object, fieldId);
            case 1 :
                return onChangeTopMenuDynamicIcon((com.obratia.core_ui.databinding.DynamicMenuIconBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.obratia.core_ui.viewmodels.BaseActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) matters here, because the binding reads nothing
     * from this view model except its onClick handler.
     */
    private boolean onChangeDynamicMenuIconViewModel(com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel DynamicMenuIconViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the included binding reports a whole-object change. Any specific field id
     * is ignored.
     */
    private boolean onChangeTopMenuDynamicIcon(com.obratia.core_ui.databinding.DynamicMenuIconBinding TopMenuDynamicIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property id to its own bit, from 0x8 for topHeaderVisiblity up to 0x100000 for
     * fullScreen, and returns false for ids not listed. For example, a pageTitle change sets
     * 0x100. In executeBindings the only mask holding 0x100 is 0x200104, so only getPageTitle is
     * re-read and only topMenuTitle's text is reset.
     */
    private boolean onChangeViewModel(com.obratia.core_ui.viewmodels.BaseActivityViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.topHeaderVisiblity) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.exitButtonVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.backButtonVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.pageTitleShimmerVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.scrollingTextEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.pageTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.pageTitleVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.pageSubTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.pageSubTitleVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.leftLogoVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.helpLinkVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.searchBarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.searchText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.searchClearVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.tbgUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.tbgVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.fullScreenToggleVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.fullScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them inside the lock, so a change arriving during this pass sets
     * fresh bits for the next pass instead of being lost. Each mask combines bit 0x200000
     * (invalidateAll), bit 0x4 (view model replaced) and one property's bit. For example, 0x200204
     * fires for pageTitleVisible, whose bit is 0x200.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read and applied under the same mask, so these defaults reach a view only
        // when the view model is null. false hides a view with GONE, null clears a text, and 0 for
        // the header equals View.VISIBLE.
        int viewModelTopHeaderVisiblity = 0;
        com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel dynamicMenuIconViewModel = mDynamicMenuIconViewModel;
        boolean viewModelExitButtonVisible = false;
        java.lang.String viewModelPageTitle = null;
        boolean viewModelIsFullScreen = false;
        java.lang.String viewModelPageSubTitle = null;
        boolean viewModelSearchClearVisible = false;
        java.lang.String viewModelSearchText = null;
        boolean viewModelBackButtonVisible = false;
        boolean viewModelTbgVisible = false;
        boolean viewModelPageTitleVisibleViewVisibilityGone = false;
        boolean viewModelIsHelpLinkVisibleViewVisibilityGone = false;
        java.lang.String viewModelTbgUrl = null;
        boolean viewModelIsFullScreenToggleVisible = false;
        com.obratia.core_ui.viewmodels.BaseActivityViewModel viewModel = mViewModel;
        boolean viewModelIsSearchBarVisibleSearchBarAndroidViewVisib = false;
        boolean viewModelIsPageSubTitleVisibleViewVisibilityGone = false;
        boolean viewModelIsPageTitleShimmerVisibleTopMenuTitleShimme = false;
        android.view.View.OnClickListener dynamicMenuIconViewModelOnClickAndroidViewViewOnClickListener = null;
        boolean viewModelIsLeftLogoVisibleTopHeaderLogoLeftAndroidVi = false;
        boolean viewModelScrollingTextEnabled = false;

        // The listener object is created once and reused, with setValue pointing it at the current
        // view model. When the view model is null the local stays null, and the later
        // setOnClickListener call removes clicks from the included root.
        if ((dirtyFlags & 0x200001L) != 0) {
            if (dynamicMenuIconViewModel != null) {
                // read dynamicMenuIconViewModel::onClick
                dynamicMenuIconViewModelOnClickAndroidViewViewOnClickListener = (((mDynamicMenuIconViewModelOnClickAndroidViewViewOnClickListener == null) ? (mDynamicMenuIconViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDynamicMenuIconViewModelOnClickAndroidViewViewOnClickListener).setValue(dynamicMenuIconViewModel));
            }
        }
        // 0x3ffffc spans bits 0x4 through 0x200000, so this section is skipped entirely when the
        // only change is to the menu icon view model (bit 0x1).
        if ((dirtyFlags & 0x3ffffcL) != 0) {


            if ((dirtyFlags & 0x200204L) != 0) {

                    // read viewModel != null ? viewModel.isPageTitleVisible() : false
                    viewModelPageTitleVisibleViewVisibilityGone = (viewModel != null) ? viewModel.isPageTitleVisible() : false;
                if((dirtyFlags & 0x200204L) != 0) {
                    if(viewModelPageTitleVisibleViewVisibilityGone) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x201004L) != 0) {

                    // read viewModel != null ? viewModel.isLeftLogoVisible() : false
                    viewModelIsLeftLogoVisibleTopHeaderLogoLeftAndroidVi = (viewModel != null) ? viewModel.isLeftLogoVisible() : false;
                if((dirtyFlags & 0x201004L) != 0) {
                    if(viewModelIsLeftLogoVisibleTopHeaderLogoLeftAndroidVi) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x220004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tbgUrl
                        viewModelTbgUrl = viewModel.getTbgUrl();
                    }
            }
            if ((dirtyFlags & 0x280004L) != 0) {

                    // read viewModel != null ? viewModel.isFullScreenToggleVisible() : false
                    viewModelIsFullScreenToggleVisible = (viewModel != null) ? viewModel.isFullScreenToggleVisible() : false;
                if((dirtyFlags & 0x280004L) != 0) {
                    if(viewModelIsFullScreenToggleVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Worked case: a searchText change alone gives dirtyFlags 0x8000. The test 0x8000 &
            // 0x208004 is nonzero, so only this read and the matching setText on searchBarTextBox
            // run, while every other mask misses.
            if ((dirtyFlags & 0x208004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
            }
            if ((dirtyFlags & 0x200404L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pageSubTitle
                        viewModelPageSubTitle = viewModel.getPageSubTitle();
                    }
            }
            if ((dirtyFlags & 0x200804L) != 0) {

                    // read viewModel != null ? viewModel.isPageSubTitleVisible() : false
                    viewModelIsPageSubTitleVisibleViewVisibilityGone = (viewModel != null) ? viewModel.isPageSubTitleVisible() : false;
                if((dirtyFlags & 0x200804L) != 0) {
                    if(viewModelIsPageSubTitleVisibleViewVisibilityGone) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x210004L) != 0) {

                    // read viewModel != null ? viewModel.getSearchClearVisible() : false
                    viewModelSearchClearVisible = (viewModel != null) ? viewModel.getSearchClearVisible() : false;
                if((dirtyFlags & 0x210004L) != 0) {
                    if(viewModelSearchClearVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x204004L) != 0) {

                    // read viewModel != null ? viewModel.isSearchBarVisible() : false
                    viewModelIsSearchBarVisibleSearchBarAndroidViewVisib = (viewModel != null) ? viewModel.isSearchBarVisible() : false;
                if((dirtyFlags & 0x204004L) != 0) {
                    if(viewModelIsSearchBarVisibleSearchBarAndroidViewVisib) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200014L) != 0) {

                    // read viewModel != null ? viewModel.isExitButtonVisible() : false
                    viewModelExitButtonVisible = (viewModel != null) ? viewModel.isExitButtonVisible() : false;
                if((dirtyFlags & 0x200014L) != 0) {
                    if(viewModelExitButtonVisible) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200044L) != 0) {

                    // read viewModel != null ? viewModel.isPageTitleShimmerVisible() : false
                    viewModelIsPageTitleShimmerVisibleTopMenuTitleShimme = (viewModel != null) ? viewModel.isPageTitleShimmerVisible() : false;
                if((dirtyFlags & 0x200044L) != 0) {
                    if(viewModelIsPageTitleShimmerVisibleTopMenuTitleShimme) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x240004L) != 0) {

                    // read viewModel != null ? viewModel.getTbgVisible() : false
                    viewModelTbgVisible = (viewModel != null) ? viewModel.getTbgVisible() : false;
                if((dirtyFlags & 0x240004L) != 0) {
                    if(viewModelTbgVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200104L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pageTitle
                        viewModelPageTitle = viewModel.getPageTitle();
                    }
            }
            if ((dirtyFlags & 0x20000cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topHeaderVisiblity
                        viewModelTopHeaderVisiblity = viewModel.getTopHeaderVisiblity();
                    }
            }
            if ((dirtyFlags & 0x200024L) != 0) {

                    // read viewModel != null ? viewModel.isBackButtonVisible() : false
                    viewModelBackButtonVisible = (viewModel != null) ? viewModel.isBackButtonVisible() : false;
                if((dirtyFlags & 0x200024L) != 0) {
                    if(viewModelBackButtonVisible) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200084L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isScrollingTextEnabled()
                        viewModelScrollingTextEnabled = viewModel.isScrollingTextEnabled();
                    }
            }
            if ((dirtyFlags & 0x202004L) != 0) {

                    // read viewModel != null ? viewModel.isHelpLinkVisible() : false
                    viewModelIsHelpLinkVisibleViewVisibilityGone = (viewModel != null) ? viewModel.isHelpLinkVisible() : false;
                if((dirtyFlags & 0x202004L) != 0) {
                    if(viewModelIsHelpLinkVisibleViewVisibilityGone) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x300004L) != 0) {

                    // read viewModel != null ? viewModel.isFullScreen() : false
                    viewModelIsFullScreen = (viewModel != null) ? viewModel.isFullScreen() : false;
                if((dirtyFlags & 0x300004L) != 0) {
                    if(viewModelIsFullScreen) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
        }
        // The include receives its root click listener and its view model together. Either one
        // becomes null when the menu icon view model is null.
        if ((dirtyFlags & 0x200001L) != 0) {

            this.topMenuDynamicIcon.getRoot().setOnClickListener(dynamicMenuIconViewModelOnClickAndroidViewViewOnClickListener);
            this.topMenuDynamicIcon.setViewModel(dynamicMenuIconViewModel);
        }
        if ((dirtyFlags & 0x200204L) != 0) {

            this.topMenuTitle.setVisibility(viewModelPageTitleVisibleViewVisibilityGone ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x20000cL) != 0) {

            // topHeaderVisiblity is an int passed straight to setVisibility, unlike the boolean
            // values, which are mapped to VISIBLE or GONE.
            this.topMenu.setVisibility(viewModelTopHeaderVisiblity);
        }
        if ((dirtyFlags & 0x200024L) != 0) {

            this.topMenuIcBack.setVisibility(viewModelBackButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200084L) != 0) {

            // Scrolling is applied through a static helper on BaseViewModel that receives
            // topMenuTitle and the flag. The flag is false when there is no view model.
            com.obratia.core_ui.viewmodels.BaseViewModel.setScrollingTextEnabled(this.topMenuTitle, viewModelScrollingTextEnabled);
        }
        if ((dirtyFlags & 0x200044L) != 0) {

            this.topMenuTitleShimmer.setVisibility(viewModelIsPageTitleShimmerVisibleTopMenuTitleShimme ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x220004L) != 0) {

            // The header image comes from the static helper and the tbg URL, which is null when
            // there is no view model. Its visibility is set separately under mask 0x240004.
            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.mboundView13, viewModelTbgUrl);
        }
        if ((dirtyFlags & 0x280004L) != 0) {

            this.fullScreenToggle.setVisibility(viewModelIsFullScreenToggleVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Picks the toggle icon from the full-screen state: true shows player_ex_closed_icon and
        // false shows icon_hide. The toggle's visibility is handled by the 0x280004 block above.
        if ((dirtyFlags & 0x300004L) != 0) {

            this.fullScreenToggle.setImageResource(viewModelIsFullScreen ? com.obratia.core_ui.R.mipmap.player_ex_closed_icon : com.obratia.core_ui.R.mipmap.icon_hide);
        }
        if ((dirtyFlags & 0x240004L) != 0) {

            this.mboundView13.setVisibility(viewModelTbgVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x202004L) != 0) {

            this.mboundView8.setVisibility(viewModelIsHelpLinkVisibleViewVisibilityGone ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x208004L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its current text already
            // matches, so rebinding an unchanged search text does not reset what the user is
            // editing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBarTextBox, viewModelSearchText);
        }
        if ((dirtyFlags & 0x204004L) != 0) {

            this.searchBar.setVisibility(viewModelIsSearchBarVisibleSearchBarAndroidViewVisib ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x210004L) != 0) {

            this.searchBarClear.setVisibility(viewModelSearchClearVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x201004L) != 0) {

            this.topHeaderLogoLeft.setVisibility(viewModelIsLeftLogoVisibleTopHeaderLogoLeftAndroidVi ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200014L) != 0) {

            this.topMenuExit.setVisibility(viewModelExitButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200404L) != 0) {

            // The subtitle's text and visibility have separate bits (0x400 and 0x800), so a change
            // to one does not reapply the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topMenuSubtitle, viewModelPageSubTitle);
        }
        if ((dirtyFlags & 0x200804L) != 0) {

            this.topMenuSubtitle.setVisibility(viewModelIsPageSubTitleVisibleViewVisibilityGone ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x200104L) != 0) {

            // The title's text, visibility (0x200) and scrolling (0x80) are likewise applied
            // independently, each only when its own bit or a full refresh is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topMenuTitle, viewModelPageTitle);
        }
        // Runs the included binding's pending work at the end of this pass, after it has received
        // its view model above, so both layouts show the same state when this method returns.
        executeBindingsOn(topMenuDynamicIcon);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to. The class is static, so the listener
         * keeps no reference to the binding.
         */
        private com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel value;
        /**
         * Returns null for a null value, so the caller attaches no listener rather than one with
         * nothing to call. Otherwise it returns itself, ready to pass to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view on to the current view model's onClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
