/*
 * Binds the base activity layout to two view models: a BaseActivityViewModel drives the top menu's
 * title, subtitle, logos, buttons, search bar and background image, and a DynamicMenuIconViewModel
 * drives an included dynamic_menu_icon layout. Setters and observable change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bit masks match. Bit 19 (0x80000) means
 * "refresh everything", so invalidateAll sets it and every mask in executeBindings includes it.
 * The included icon binding is kept in step: invalidation, pending checks, lifecycle owner and
 * binding execution are all forwarded to it.
 */
package com.obratia.core_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;

public class ActivityBaseBindingPortImpl extends ActivityBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 18 binding slots, the same count passed to mapBindings. The view in slot
        // 12 hosts the included dynamic_menu_icon layout, and that layout's binding object is
        // stored in slot 14, which the constructor casts to DynamicMenuIconBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(12, new String[] {"dynamic_menu_icon"},
            new int[] {14},
            new int[] {
                R.layout.dynamic_menu_icon
            });
        // These views are located by their resource id rather than by a binding tag. Their ids map
        // to slots 15, 16 and 17, which the constructor casts to a Guideline and two
        // ConstraintLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_menu_end, 15);
        sViewsWithIds.put(R.id.top_menu_title_layout, 16);
        sViewsWithIds.put(R.id.activity_container, 17);
    }
    // views
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView tbgImage;
    /**
     * Created lazily the first time executeBindings sees a non-null icon view model, then reused
     * on later passes with only its target swapped.
     */
    @Nullable
    private OnClickListenerImpl mDynamicMenuIconViewModelOnClickListener;

    /**
     * mapBindings walks the root view tree once and fills an 18-element array using the two static
     * tables. The private constructor then hands each slot to its field.
     */
    public ActivityBaseBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching ids 0 to 2 in onFieldChange.
        // Two positions receive null, so those fields get no view from this layout. Slot 13 is not
        // passed up and is kept locally as tbgImage.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.obratia.core_ui.databinding.DynamicMenuIconBinding) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.obratia.core_ui.views.ShimmerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.baseContainer.setTag(null);
        this.tbgImage = (com.google.android.material.imageview.ShapeableImageView) bindings[13];
        this.tbgImage.setTag(null);
        this.searchBar.setTag(null);
        this.searchBarClear.setTag(null);
        this.searchBarTextBox.setTag(null);
        this.topHeaderLogoLeft.setTag(null);
        this.topHeaderLogoRight.setTag(null);
        this.topMenu.setTag(null);
        // Registers the included icon binding as a child of this one rather than clearing a tag,
        // because slot 14 holds a binding, not a view.
        setContainedBinding(this.topMenuDynamicIcon);
        this.topMenuExit.setTag(null);
        this.topMenuIcBack.setTag(null);
        this.topMenuSubtitle.setTag(null);
        this.topMenuTitle.setTag(null);
        this.topMenuTitleShimmer.setTag(null);
        this.topMenuUtilButtonLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 19 alone and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 19 already passes every mask in executeBindings,
                // so any finer bits would add nothing.
                mDirtyFlags = 0x80000L;
        }
        // The included binding is invalidated too, so both layouts refresh together.
        topMenuDynamicIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the included icon binding counts, so callers
        // waiting for a settled UI see both.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout doesn't declare. A known id with an object of the
        // wrong type fails on the cast.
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

    public void setDynamicMenuIconViewModel(@Nullable com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel DynamicMenuIconViewModel) {
        // Slot 0 makes changes on this object arrive in onFieldChange with localFieldId 0. Passing
        // a new object replaces the previous registration.
        updateRegistration(0, DynamicMenuIconViewModel);
        this.mDynamicMenuIconViewModel = DynamicMenuIconViewModel;
        synchronized(this) {
            // OR keeps bits already pending from other changes, and the lock guards against
            // executeBindings swapping the flags out at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding itself see that the variable was replaced.
        notifyPropertyChanged(BR.dynamicMenuIconViewModel);
        // Only schedules executeBindings, so several setter calls in a row collapse into one pass.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.BaseActivityViewModel ViewModel) {
        // Slot 2 and bit 0x4 mark the whole page view model as changed. Every view-model mask in
        // executeBindings includes 0x4, so all its views refresh.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own bindings follow the same lifecycle.
        this.topMenuDynamicIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result tells the base class
        // to request a rebind, and unknown slots return false.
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
    private boolean onChangeDynamicMenuIconViewModel(com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel DynamicMenuIconViewModel, int fieldId) {
        // Only a whole-object change counts here. A change to any single property of the icon view
        // model returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopMenuDynamicIcon(com.obratia.core_ui.databinding.DynamicMenuIconBinding TopMenuDynamicIcon, int fieldId) {
        // Sets bit 1 only for a whole-object change on the included binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui.viewmodels.BaseActivityViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x4, which every view-model mask includes. Each named
        // property below has its own bit from 0x8 to 0x40000. For example, a pageSubTitle change
        // sets 0x400, and in executeBindings only the 0x80404 masks contain it, so only the
        // subtitle text is reread and reapplied.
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
            // Bit 0x20000 feeds the 0xa0004 masks that reread the URL and reload the background
            // image.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step. A change that arrives while
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults when the view model is null: strings stay null, and
        // boolean-based visibilities become View.GONE because the boolean stays false.
        int topMenuSubtitleViewModelPageSubTitleVisibl = 0;
        int topHeaderLogoRightViewModelHelpLinkVisible = 0;
        com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel dynamicMenuIconViewModel = mDynamicMenuIconViewModel;
        int topMenuTitleViewModelPageTitleVisibilit = 0;
        java.lang.String topMenuSubtitleViewModelPageSubTitle = null;
        int topMenuExitViewModelExitButtonVisible = 0;
        int topMenuTitleShimmerViewModelPageTitleShim = 0;
        java.lang.String topMenuTitleViewModelPageTitle = null;
        int searchClearViewModelSearchClearVisibl = 0;
        int topHeaderLogoLeftViewModelLeftLogoVisibl = 0;
        int topMenuIcBackViewModelBackButtonVisible = 0;
        int tbgImageViewModelTbgVisible = 0;
        java.lang.String tbgImageViewModelTbgUrl = null;
        com.obratia.core_ui.viewmodels.BaseActivityViewModel viewModel = mViewModel;
        // Comes straight from an int getter, so with a null view model it stays 0, which equals
        // View.VISIBLE, unlike the boolean-based visibilities.
        int topMenuViewModelTopHeaderVisiblity = 0;
        int searchBarVisibility = 0;
        java.lang.String searchBarTextBoxViewModelSearchText = null;
        android.view.View.OnClickListener topMenuDynamicIconViewModelOnClickListener = null;
        boolean topMenuTitleViewModelScrollingTextEnabl = false;

        // 0x80001 is bit 19 or bit 0 (icon view model replaced).
        if ((dirtyFlags & 0x80001L) != 0) {

                // With a null icon view model the listener stays null, and the included root later
                // gets a null click listener.
                if (dynamicMenuIconViewModel != null) {
                    // read dynamicMenuIconViewModel::onClick
                    topMenuDynamicIconViewModelOnClickListener = (((mDynamicMenuIconViewModelOnClickListener == null) ? (mDynamicMenuIconViewModelOnClickListener = new OnClickListenerImpl()) : mDynamicMenuIconViewModelOnClickListener).setValue(dynamicMenuIconViewModel));
                }
        }
        // 0xffffc covers bits 2 to 19: the page view model, any of its properties, or
        // invalidate-all. When only bit 0 or 1 is set, this whole read section is skipped.
        if ((dirtyFlags & 0xffffcL) != 0) {

            // 0x80204 is bit 19, pageTitleVisible (0x200) and viewModel (0x4). Each read block
            // uses the same mask as the block below that applies its value to a view.
            if ((dirtyFlags & 0x80204L) != 0) {
                boolean viewModelPageTitleVisible = false;
                if (viewModel != null) {
                    viewModelPageTitleVisible = viewModel.isPageTitleVisible();
                }
                if ((dirtyFlags & 0x80204L) != 0) {
                    if (viewModelPageTitleVisible) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // True gives View.VISIBLE; false or a null view model gives View.GONE, so the
                // title is removed from layout rather than left as empty space.
                topMenuTitleViewModelPageTitleVisibilit = ((viewModelPageTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x81004L) != 0) {
                boolean viewModelLeftLogoVisible = false;
                if (viewModel != null) {
                    viewModelLeftLogoVisible = viewModel.isLeftLogoVisible();
                }
                if ((dirtyFlags & 0x81004L) != 0) {
                    if (viewModelLeftLogoVisible) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                topHeaderLogoLeftViewModelLeftLogoVisibl = ((viewModelLeftLogoVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Read by the same mask that later triggers the image load, so the URL and the load
            // stay paired.
            if ((dirtyFlags & 0xa0004L) != 0) {
                if (viewModel != null) {
                    tbgImageViewModelTbgUrl = viewModel.getTbgUrl();
                }
            }
            if ((dirtyFlags & 0x88004L) != 0) {
                if (viewModel != null) {
                    searchBarTextBoxViewModelSearchText = viewModel.getSearchText();
                }
            }
            if ((dirtyFlags & 0x80404L) != 0) {
                if (viewModel != null) {
                    topMenuSubtitleViewModelPageSubTitle = viewModel.getPageSubTitle();
                }
            }
            if ((dirtyFlags & 0x80804L) != 0) {
                boolean viewModelPageSubTitleVisible = false;
                if (viewModel != null) {
                    viewModelPageSubTitleVisible = viewModel.isPageSubTitleVisible();
                }
                if ((dirtyFlags & 0x80804L) != 0) {
                    if (viewModelPageSubTitleVisible) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                topMenuSubtitleViewModelPageSubTitleVisibl = ((viewModelPageSubTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x90004 is bit 19, searchClearVisible (0x10000) and viewModel.
            if ((dirtyFlags & 0x90004L) != 0) {
                boolean viewModelSearchClearVisible = false;
                if (viewModel != null) {
                    viewModelSearchClearVisible = viewModel.getSearchClearVisible();
                }
                if ((dirtyFlags & 0x90004L) != 0) {
                    if (viewModelSearchClearVisible) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                searchClearViewModelSearchClearVisibl = ((viewModelSearchClearVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x84004L) != 0) {
                boolean viewModelSearchBarVisible = false;
                if (viewModel != null) {
                    viewModelSearchBarVisible = viewModel.isSearchBarVisible();
                }
                if ((dirtyFlags & 0x84004L) != 0) {
                    if (viewModelSearchBarVisible) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                searchBarVisibility = ((viewModelSearchBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x80014L) != 0) {
                boolean viewModelExitButtonVisible = false;
                if (viewModel != null) {
                    viewModelExitButtonVisible = viewModel.isExitButtonVisible();
                }
                if ((dirtyFlags & 0x80014L) != 0) {
                    if (viewModelExitButtonVisible) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                topMenuExitViewModelExitButtonVisible = ((viewModelExitButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x80044L) != 0) {
                boolean viewModelPageTitleShimmerVisible = false;
                if (viewModel != null) {
                    viewModelPageTitleShimmerVisible = viewModel.isPageTitleShimmerVisible();
                }
                if ((dirtyFlags & 0x80044L) != 0) {
                    if (viewModelPageTitleShimmerVisible) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                topMenuTitleShimmerViewModelPageTitleShim = ((viewModelPageTitleShimmerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc0004 covers tbgVisible (0x40000), kept separate from the URL bit so toggling
            // visibility doesn't reload the image.
            if ((dirtyFlags & 0xc0004L) != 0) {
                boolean viewModelTbgVisible = false;
                if (viewModel != null) {
                    viewModelTbgVisible = viewModel.getTbgVisible();
                }
                if ((dirtyFlags & 0xc0004L) != 0) {
                    if (viewModelTbgVisible) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                tbgImageViewModelTbgVisible = ((viewModelTbgVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x80104L) != 0) {
                if (viewModel != null) {
                    topMenuTitleViewModelPageTitle = viewModel.getPageTitle();
                }
            }
            // 0x8000c is bit 19, topHeaderVisiblity (0x8) and viewModel (0x4). The getter's int is
            // used directly as the visibility value.
            if ((dirtyFlags & 0x8000cL) != 0) {
                if (viewModel != null) {
                    topMenuViewModelTopHeaderVisiblity = viewModel.getTopHeaderVisiblity();
                }
            }
            if ((dirtyFlags & 0x80024L) != 0) {
                boolean viewModelBackButtonVisible = false;
                if (viewModel != null) {
                    viewModelBackButtonVisible = viewModel.isBackButtonVisible();
                }
                if ((dirtyFlags & 0x80024L) != 0) {
                    if (viewModelBackButtonVisible) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                topMenuIcBackViewModelBackButtonVisible = ((viewModelBackButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The boolean is passed as-is to setScrollingTextEnabled below, not turned into a
            // visibility.
            if ((dirtyFlags & 0x80084L) != 0) {
                if (viewModel != null) {
                    topMenuTitleViewModelScrollingTextEnabl = viewModel.isScrollingTextEnabled();
                }
            }
            if ((dirtyFlags & 0x82004L) != 0) {
                boolean viewModelHelpLinkVisible = false;
                if (viewModel != null) {
                    viewModelHelpLinkVisible = viewModel.isHelpLinkVisible();
                }
                if ((dirtyFlags & 0x82004L) != 0) {
                    if (viewModelHelpLinkVisible) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                topHeaderLogoRightViewModelHelpLinkVisible = ((viewModelHelpLinkVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Second phase applies the computed values. Each view is guarded by the same mask as its
        // read, so it is touched only when an input may have changed. With a null view model the
        // URL passed here is null.
        if ((dirtyFlags & 0xa0004L) != 0) {
            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.tbgImage, tbgImageViewModelTbgUrl);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            this.tbgImage.setVisibility(tbgImageViewModelTbgVisible);
        }
        if ((dirtyFlags & 0x84004L) != 0) {
            this.searchBar.setVisibility(searchBarVisibility);
        }
        if ((dirtyFlags & 0x90004L) != 0) {
            this.searchBarClear.setVisibility(searchClearViewModelSearchClearVisibl);
        }
        if ((dirtyFlags & 0x88004L) != 0) {
            // TextViewBindingAdapter.setText leaves the EditText alone when the text is unchanged,
            // so a rebind caused by typing doesn't disturb the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBarTextBox, searchBarTextBoxViewModelSearchText);
        }
        if ((dirtyFlags & 0x81004L) != 0) {
            this.topHeaderLogoLeft.setVisibility(topHeaderLogoLeftViewModelLeftLogoVisibl);
        }
        if ((dirtyFlags & 0x82004L) != 0) {
            this.topHeaderLogoRight.setVisibility(topHeaderLogoRightViewModelHelpLinkVisible);
        }
        if ((dirtyFlags & 0x8000cL) != 0) {
            this.topMenu.setVisibility(topMenuViewModelTopHeaderVisiblity);
        }
        if ((dirtyFlags & 0x80001L) != 0) {
            // The listener goes on the included layout's root view, and that binding is then given
            // the same icon view model.
            this.topMenuDynamicIcon.getRoot().setOnClickListener(topMenuDynamicIconViewModelOnClickListener);
            this.topMenuDynamicIcon.setViewModel(dynamicMenuIconViewModel);
        }
        if ((dirtyFlags & 0x80014L) != 0) {
            ((android.widget.LinearLayout) this.topMenuExit).setVisibility(topMenuExitViewModelExitButtonVisible);
        }
        if ((dirtyFlags & 0x80024L) != 0) {
            ((android.widget.LinearLayout) this.topMenuIcBack).setVisibility(topMenuIcBackViewModelBackButtonVisible);
        }
        if ((dirtyFlags & 0x80404L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topMenuSubtitle, topMenuSubtitleViewModelPageSubTitle);
        }
        if ((dirtyFlags & 0x80804L) != 0) {
            this.topMenuSubtitle.setVisibility(topMenuSubtitleViewModelPageSubTitleVisibl);
        }
        if ((dirtyFlags & 0x80084L) != 0) {
            // Runs before the title text is set on each pass where both masks match.
            com.obratia.core_ui.viewmodels.BaseViewModel.setScrollingTextEnabled(this.topMenuTitle, topMenuTitleViewModelScrollingTextEnabl);
        }
        if ((dirtyFlags & 0x80104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topMenuTitle, topMenuTitleViewModelPageTitle);
        }
        if ((dirtyFlags & 0x80204L) != 0) {
            this.topMenuTitle.setVisibility(topMenuTitleViewModelPageTitleVisibilit);
        }
        if ((dirtyFlags & 0x80044L) != 0) {
            this.topMenuTitleShimmer.setVisibility(topMenuTitleShimmerViewModelPageTitleShim);
        }
        // Runs unconditionally and flushes the included binding's pending work, including the view
        // model just set on it, within this same pass.
        executeBindingsOn(topMenuDynamicIcon);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. It is replaced on each pass that passes the
         * 0x80001 mask.
         */
        private com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel value;
        /**
         * Returns null for a null model, so the caller gets no listener instead of one with no
         * target.
         */
        public OnClickListenerImpl setValue(com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamicMenuIconViewModel
        flag 1 (0x2L): topMenuDynamicIcon
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.topHeaderVisiblity
        flag 4 (0x10L): viewModel.exitButtonVisible
        flag 5 (0x20L): viewModel.backButtonVisible
        flag 6 (0x40L): viewModel.pageTitleShimmerVisible
        flag 7 (0x80L): viewModel.scrollingTextEnabled
        flag 8 (0x100L): viewModel.pageTitle
        flag 9 (0x200L): viewModel.pageTitleVisible
        flag 10 (0x400L): viewModel.pageSubTitle
        flag 11 (0x800L): viewModel.pageSubTitleVisible
        flag 12 (0x1000L): viewModel.leftLogoVisible
        flag 13 (0x2000L): viewModel.helpLinkVisible
        flag 14 (0x4000L): viewModel.searchBarVisible
        flag 15 (0x8000L): viewModel.searchText
        flag 16 (0x10000L): viewModel.searchClearVisible
        flag 17 (0x20000L): viewModel.tbgUrl
        flag 18 (0x40000L): viewModel.tbgVisible
        flag 19 (0x80000L): invalidate all
        flag 20 (0x100000L): viewModel.searchClearVisible ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.searchClearVisible ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.tbgVisible ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.tbgVisible ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.pageTitleVisible ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.pageTitleVisible ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.backButtonVisible ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): viewModel.backButtonVisible ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): viewModel.helpLinkVisible ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): viewModel.helpLinkVisible ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): viewModel.leftLogoVisible ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): viewModel.leftLogoVisible ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): viewModel.isPageTitleShimmerVisible() ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): viewModel.isPageTitleShimmerVisible() ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): viewModel.isExitButtonVisible() ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): viewModel.isExitButtonVisible() ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): viewModel.searchBarVisible ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): viewModel.searchBarVisible ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): viewModel.isPageSubTitleVisible() ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): viewModel.isPageSubTitleVisible() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
