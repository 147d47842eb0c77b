/*
 * Pushes a main-activity view model's menu, overlay, progress and credit state onto one layout's
 * views, tracking which values changed as bits in a single long. The constructors collect the
 * layout's views into an indexed array, pass most of them to the parent class, clear their tags
 * and then call invalidateAll. setViewModel and onChangeViewModel OR bits into dirtyFlags while
 * holding this object's lock and ask for a rebind. executeBindings then takes a snapshot of those
 * bits, clears them, rereads only the properties whose bits are set and writes the results to the
 * matching views. Clicks on the menu views go through one reused OnClickListenerImpl that forwards
 * each click to the view model's onClick.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class ActivityMainBindingPortImpl extends ActivityMainBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of a view to its slot in the bindings array that mapBindings fills.
     * Only views that are found by id get an entry here, and they take the top slots 38 to 46.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an id with a fixed slot, and the private constructor casts from those
        // same slots. For example, fragment_container lands in bindings[39], which is then passed
        // to the parent as a FrameLayout. Changing a slot here without changing the matching cast
        // would hand the parent a view of the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_overlay, 38);
        sViewsWithIds.put(R.id.fragment_container, 39);
        sViewsWithIds.put(R.id.mobile_menu_assets_layout, 40);
        sViewsWithIds.put(R.id.open_menu_icon_container, 41);
        sViewsWithIds.put(R.id.menu_open_x, 42);
        sViewsWithIds.put(R.id.menu_open_logo, 43);
        sViewsWithIds.put(R.id.menu_open_subscription, 44);
        sViewsWithIds.put(R.id.menu_open_options_layout, 45);
        sViewsWithIds.put(R.id.cast_bottom_bar_fragment_container, 46);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundRoot;
    /**
     * loadingProgressBar, creditText and boundRoot are the only views this class holds itself.
     * executeBindings writes to the first two, and the parent class receives every other view.
     */
    @NonNull
    private final android.widget.ProgressBar loadingProgressBar;
    @NonNull
    private final android.widget.TextView creditText;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickListener;
    /**
     * Bits 0x1 through 0x20000000 each mark one changed view-model property, and 0x40000000 marks
     * a full invalidation. The starting value of -1 has every bit set, so hasPendingBindings
     * reports true even before the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    /**
     * The public entry point. It lets mapBindings walk the root view and return a 47-slot array
     * (indices 0 to 46), then passes that array to the private constructor.
     */
    public ActivityMainBindingPortImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must come from mapBindings with the same slot layout as sViewsWithIds,
     * because every cast below depends on the index of each slot.
     */
    private ActivityMainBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, number 0, for the view model. updateRegistration in
        // setViewModel uses that slot, and case 0 in onFieldChange matches it. The null arguments
        // stand for views the parent constructor accepts but that this layout does not supply.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[46]
            , null
            , null
            , (android.view.View) bindings[36]
            , (android.widget.FrameLayout) bindings[39]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , null
            , null
            , null
            , null
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.obratia.bravialounge.views.CustomScrollingTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[43]
            , null
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[42]
            , null
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[40]
            , (android.view.View) bindings[6]
            , null
            , null
            , (android.widget.LinearLayout) bindings[41]
            , null
            , (android.widget.RelativeLayout) bindings[1]
            , null
            );
        // Clears the tag on each view that executeBindings later updates, once mapBindings has
        // placed that view in its slot. The parent's fields are used here, so this must come after
        // super.
        this.disableOverlay.setTag(null);
        // The root RelativeLayout always sits in slot 0 of the bindings array.
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        this.boundRoot.setTag(null);
        // Slot 37 is the progress bar that executeBindings shows or hides from progressBarVisible.
        this.loadingProgressBar = (android.widget.ProgressBar) bindings[37];
        this.loadingProgressBar.setTag(null);
        // Slot 8 is the TextView that receives portraitCreditText.
        this.creditText = (android.widget.TextView) bindings[8];
        this.creditText.setTag(null);
        this.menuBackstage.setTag(null);
        this.menuBackstageIconOpen.setTag(null);
        this.menuBackstageText.setTag(null);
        this.menuDiscover.setTag(null);
        this.menuDiscoverIconOpen.setTag(null);
        this.menuDiscoverText.setTag(null);
        this.menuHome.setTag(null);
        this.menuHomeIconOpen.setTag(null);
        this.menuHomeText.setTag(null);
        this.menuImax.setTag(null);
        this.menuImaxIconOpen.setTag(null);
        this.menuImaxText.setTag(null);
        this.menuLibrary.setTag(null);
        this.menuLibraryIconOpen.setTag(null);
        this.menuLibraryText.setTag(null);
        this.menuMobileClickLayout.setTag(null);
        this.menuMobileNav.setTag(null);
        this.menuMobileOpenMenuIcon.setTag(null);
        this.menuMobilePageTitle.setTag(null);
        this.menuOpenCreditLayout.setTag(null);
        this.menuRedeem.setTag(null);
        this.menuRedeemIconOpen.setTag(null);
        this.menuRedeemText.setTag(null);
        this.menuSearch.setTag(null);
        this.menuSearchIconOpen.setTag(null);
        this.menuSearchText.setTag(null);
        this.menuSettings.setTag(null);
        this.menuSettingsIconOpen.setTag(null);
        this.menuSettingsText.setTag(null);
        this.menuUnlimited.setTag(null);
        this.menuUnlimitedIconOpen.setTag(null);
        this.menuUnlimitedText.setTag(null);
        this.openMenu.setTag(null);
        this.portraitMainMenu.setTag(null);
        // Ties this binding to the root view, so code holding the root can find this binding
        // again.
        setRootTag(root);
        // Must run last, after every view field is assigned. It sets the invalidate bit and
        // requests the first bind, so executeBindings never touches a view that is still unset.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the single invalidate bit 0x40000000 instead of ORing it in.
     * Because every update mask in executeBindings contains that bit, the next pass rereads and
     * rewrites everything.
     */
    @Override
    public void invalidateAll() {
        // The lock on this object guards dirtyFlags against setViewModel, onChangeViewModel and
        // executeBindings running on other threads.
        synchronized(this) {
                dirtyFlags = 0x40000000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting, whether it is a field bit, the invalidate
     * bit or the -1 set at construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 726 is accepted, and it is routed to setViewModel. Any other id returns false so the
     * caller knows nothing was stored. A value that is not a MainActivityViewModel makes the cast
     * throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters. It registers the new model in observable slot 0, stores it, sets bit 0x1
     * (which is part of every update mask) and then schedules a rebind. Passing null also goes
     * through these steps, and executeBindings then writes default values to the views.
     */
    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.MainActivityViewModel ViewModel) {
        // Moves the single observable slot from the old model to the new one, so later property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that the variable with id 726 has changed.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    /**
     * Only local field 0 is registered (see the 1 passed to super), so every other id falls
     * through and returns false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the view model into one dirty bit and returns true, so the parent
     * class schedules a rebind. Ids that are not listed return false and leave the views as they
     * are.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.MainActivityViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            // Id 0 means the whole model changed. Bit 0x1 appears in every mask in
            // executeBindings, so every property is reread.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // mobilePortraitMenuVisibility
        else if (fieldId == 348) {
            // Bit 0x2 appears only in mask 0x40000003, so this change updates portraitMainMenu and
            // nothing else.
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // menuIconVisible
        else if (fieldId == 346) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // portraitMenuTitleText
        else if (fieldId == 468) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // dynamicMenuIcon
        else if (fieldId == 187) {
            // Bit 0x10 feeds only the drawable handed to setDynamicIconDrawable for menuMobileNav.
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // searchIconVisibility
        else if (fieldId == 575) {
            // Bit 0x20 drives both the visibility and the enabled state of menuMobileNav, because
            // both values come from the one getter.
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // openMenuVisibility
        else if (fieldId == 380) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        // creditVisibility
        else if (fieldId == 120) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        // portraitCreditText
        else if (fieldId == 464) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        // openHomeIconOpacity
        else if (fieldId == 377) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        // optionHomeText
        else if (fieldId == 393) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        // openSearchIconOpacity
        else if (fieldId == 382) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        // optionSearchText
        else if (fieldId == 398) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        // openLibraryIconOpacity
        else if (fieldId == 379) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        // optionLibraryText
        else if (fieldId == 396) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // openUnlimitedIconOpacity
        else if (fieldId == 385) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        // optionUnlimitedText
        else if (fieldId == 404) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        // openRedeemIconOpacity
        else if (fieldId == 381) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        // optionRedeemText
        else if (fieldId == 397) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        // openDiscoverIconOpacity
        else if (fieldId == 376) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        // optionDiscoverText
        else if (fieldId == 391) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        // imaxVisibility
        else if (fieldId == 278) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        // openImaxIconOpacity
        else if (fieldId == 378) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        // optionImaxText
        else if (fieldId == 394) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        // openBackstageIconOpacity
        else if (fieldId == 375) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // optionBackstageText
        else if (fieldId == 389) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // openSettingsIconOpacity
        else if (fieldId == 383) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // optionSettingsText
        else if (fieldId == 400) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // disableOverlayVisible
        else if (fieldId == 161) {
            // Bit 0x10000000 together with 0x1 and the invalidate bit forms mask 0x50000001, which
            // controls only the disableOverlay visibility.
            synchronized(this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        // progressBarVisible
        else if (fieldId == 502) {
            // Bit 0x20000000 is the highest property bit. The next bit up, 0x40000000, belongs to
            // invalidateAll, so any new property would need bits above 0x40000000.
            synchronized(this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        // An unknown property id leaves dirtyFlags unchanged.
        return false;
    }

    /**
     * Runs in two phases. First it reads every value whose dirty bits are set into locals, then it
     * writes each local to its view under the same mask. A view is therefore written only in a
     * pass where its value was recomputed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes the snapshot and clears the field while holding the lock. A change that
            // arrives during binding sets a fresh bit in the field and causes another pass, so it
            // is not lost by this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mViewModel can be null. Each read below is guarded, so with no model the locals keep the
        // defaults set here: null text, 0.0f alpha, false flags and visibility 0.
        com.obratia.bravialounge.viewmodels.MainActivityViewModel viewModel = mViewModel;
        // Visibility locals default to 0, which is View.VISIBLE. With a null model, views fed
        // straight from a getter, such as openMenu or menuImax, end up visible.
        int boundViewModelSearchIconVisibility = 0;
        boolean viewModelSearchIconVisible = false;
        java.lang.String optionLibraryText = null;
        int boundViewModelOpenMobilePortraitMenuVisibility = 0;
        java.lang.String viewModelOptionSettingsText = null;
        OnClickListenerImpl viewModelOnClickListener = null;
        boolean boundViewModelDiscoverTVSupported = false;
        boolean boundViewModelEstSupported = false;
        boolean boundViewModelSvodSupported = false;
        boolean boundViewModelIsInOnlineMode = false;
        int boundViewModelDiscoverVisibility = 0;
        int boundViewModelRedeemVisibility = 0;
        int boundViewModelUnlimitedVisibility = 0;
        float menuMobilePageTitleLeftMargin = 0.0f;
        float boundViewModelOpenUnlimitedIconOpacity = 0.0f;
        float boundViewModelOpenBackstageIconOpacity = 0.0f;
        java.lang.String portraitMenuTitleText = null;
        java.lang.String optionSearchText = null;
        int boundViewModelOpenMenuVisibility = 0;
        java.lang.String portraitCreditText = null;
        float boundViewModelOpenRedeemIconOpacity = 0.0f;
        boolean disableOverlayVisible = false;
        int disableOverlayVisibility = 0;
        int boundViewModelCreditVisibility = 0;
        java.lang.String optionHomeText = null;
        java.lang.String optionUnlimitedText = null;
        java.lang.String optionRedeemText = null;
        java.lang.String optionBackstageText = null;
        float boundViewModelOpenHomeIconOpacity = 0.0f;
        java.lang.String optionImaxText = null;
        java.lang.String optionDiscoverText = null;
        android.graphics.drawable.Drawable boundViewModelDynamicMenuIcon = null;
        float boundViewModelOpenSettingsIconOpacity = 0.0f;
        int boundViewModelImaxVisibility = 0;
        boolean progressBarVisible = false;
        int progressBarVisibility = 0;
        float boundViewModelOpenDiscoverIconOpacity = 0.0f;
        float boundViewModelOpenImaxIconOpacity = 0.0f;
        float boundViewModelOpenLibraryIconOpacity = 0.0f;
        float boundViewModelOpenSearchIconOpacity = 0.0f;
        boolean menuIconVisible = false;
        int menuMobileOpenMenuIconVisibility = 0;

        // Mask 0x7fffffff covers every property bit and the invalidate bit. If none of them is
        // set, every read is skipped, and because the write masks are subsets of it, no view is
        // written either.
        if ((dirtyFlags & 0x7fffffffL) != 0) {


            // Each mask is the property's own bit ORed with 0x1 and 0x40000000. For example, if
            // only searchIconVisibility changed, the snapshot is 0x20. Then 0x20 & 0x40000021 is
            // nonzero, so this block rereads it, while 0x20 & 0x40004001 is 0, so the library text
            // is neither read nor written.
            if ((dirtyFlags & 0x40000021L) != 0) {
                    // Trace with a null model: visibility stays 0, and 0 == View.VISIBLE is true.
                    // So menuMobileNav below is left enabled and visible.
                    if (viewModel != null) {
                        // read viewModel.searchIconVisibility
                        boundViewModelSearchIconVisibility = viewModel.getSearchIconVisibility();
                    }


                    // read viewModel.searchIconVisibility == View.VISIBLE
                    viewModelSearchIconVisible = (boundViewModelSearchIconVisibility) == (android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0x40004001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionLibraryText
                        optionLibraryText = viewModel.getOptionLibraryText();
                    }
            }
            if ((dirtyFlags & 0x40000003L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mobilePortraitMenuVisibility
                        boundViewModelOpenMobilePortraitMenuVisibility = viewModel.getMobilePortraitMenuVisibility();
                    }
            }
            if ((dirtyFlags & 0x48000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionSettingsText
                        viewModelOptionSettingsText = viewModel.getOptionSettingsText();
                    }
            }
            // This block depends only on the whole model or an invalidation, since these four
            // flags and the click listener have no bits of their own. A change to one of them is
            // picked up only when the model is replaced or fires id 0.
            if ((dirtyFlags & 0x40000001L) != 0) {
                    if (viewModel != null) {
                        boundViewModelDiscoverTVSupported = viewModel.getDiscoverTVSupported();
                        boundViewModelEstSupported = viewModel.getEstSupported();
                        boundViewModelSvodSupported = viewModel.getSvodSupported();
                        // read viewModel::onClick
                        viewModelOnClickListener = (((mViewModelOnClickListener == null) ? (mViewModelOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickListener).setValue(viewModel));
                        // read viewModel.isInOnlineMode()
                        boundViewModelIsInOnlineMode = viewModel.isInOnlineMode();
                    }
                // These branches set bits above 0x7fffffff on the local snapshot only. They record
                // which way each flag went and are never copied back to the field.
                if((dirtyFlags & 0x40000001L) != 0) {
                    if(boundViewModelDiscoverTVSupported) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x40000001L) != 0) {
                    if(boundViewModelEstSupported) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if((dirtyFlags & 0x40000001L) != 0) {
                    if(boundViewModelSvodSupported) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x40000001L) != 0) {
                    if(boundViewModelIsInOnlineMode) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // Each supported flag becomes VISIBLE or GONE. With a null model all three are
                    // false, so the discover, redeem and unlimited entries are hidden.
                    boundViewModelDiscoverVisibility = ((boundViewModelDiscoverTVSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    boundViewModelRedeemVisibility = ((boundViewModelEstSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    boundViewModelUnlimitedVisibility = ((boundViewModelSvodSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // left margin of the page title depends on online/offline mode
                    menuMobilePageTitleLeftMargin = this.menuMobilePageTitle.getResources().getDimension(((boundViewModelIsInOnlineMode) ? (R.dimen.portrait_mobile_page_title_margin_left_online) : (R.dimen.portrait_mobile_page_title_margin_left_offline)));
            }
            if ((dirtyFlags & 0x40008001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openUnlimitedIconOpacity
                        boundViewModelOpenUnlimitedIconOpacity = viewModel.getOpenUnlimitedIconOpacity();
                    }
            }
            if ((dirtyFlags & 0x41000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openBackstageIconOpacity
                        boundViewModelOpenBackstageIconOpacity = viewModel.getOpenBackstageIconOpacity();
                    }
            }
            if ((dirtyFlags & 0x40000009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.portraitMenuTitleText
                        portraitMenuTitleText = viewModel.getPortraitMenuTitleText();
                    }
            }
            if ((dirtyFlags & 0x40001001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionSearchText
                        optionSearchText = viewModel.getOptionSearchText();
                    }
            }
            if ((dirtyFlags & 0x40000041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openMenuVisibility
                        boundViewModelOpenMenuVisibility = viewModel.getOpenMenuVisibility();
                    }
            }
            if ((dirtyFlags & 0x40000101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.portraitCreditText
                        portraitCreditText = viewModel.getPortraitCreditText();
                    }
            }
            if ((dirtyFlags & 0x40020001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openRedeemIconOpacity
                        boundViewModelOpenRedeemIconOpacity = viewModel.getOpenRedeemIconOpacity();
                    }
            }
            // Only bit 0x10000000 (or 0x1 or the invalidate bit) brings the overlay flag back. It
            // is turned into VISIBLE or GONE, rather than being a raw visibility int like most
            // other properties.
            if ((dirtyFlags & 0x50000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.disableOverlayVisible
                        disableOverlayVisible = viewModel.isDisableOverlayVisible();
                    }
                // The local bits 0x100000000000 and 0x80000000000 only note which way the flag
                // went. They lie above the 0x7fffffff range tested at the top.
                if((dirtyFlags & 0x50000001L) != 0) {
                    if(disableOverlayVisible) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                    // read viewModel.disableOverlayVisible ? View.VISIBLE : View.GONE
                    disableOverlayVisibility = ((disableOverlayVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x40000081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.creditVisibility
                        boundViewModelCreditVisibility = viewModel.getCreditVisibility();
                    }
            }
            if ((dirtyFlags & 0x40000401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionHomeText
                        optionHomeText = viewModel.getOptionHomeText();
                    }
            }
            if ((dirtyFlags & 0x40010001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionUnlimitedText
                        optionUnlimitedText = viewModel.getOptionUnlimitedText();
                    }
            }
            if ((dirtyFlags & 0x40040001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionRedeemText
                        optionRedeemText = viewModel.getOptionRedeemText();
                    }
            }
            if ((dirtyFlags & 0x42000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionBackstageText
                        optionBackstageText = viewModel.getOptionBackstageText();
                    }
            }
            if ((dirtyFlags & 0x40000201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openHomeIconOpacity
                        boundViewModelOpenHomeIconOpacity = viewModel.getOpenHomeIconOpacity();
                    }
            }
            if ((dirtyFlags & 0x40800001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionImaxText
                        optionImaxText = viewModel.getOptionImaxText();
                    }
            }
            if ((dirtyFlags & 0x40100001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionDiscoverText
                        optionDiscoverText = viewModel.getOptionDiscoverText();
                    }
            }
            if ((dirtyFlags & 0x40000011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dynamicMenuIcon
                        boundViewModelDynamicMenuIcon = viewModel.getDynamicMenuIcon();
                    }
            }
            if ((dirtyFlags & 0x44000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openSettingsIconOpacity
                        boundViewModelOpenSettingsIconOpacity = viewModel.getOpenSettingsIconOpacity();
                    }
            }
            if ((dirtyFlags & 0x40200001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imaxVisibility
                        boundViewModelImaxVisibility = viewModel.getImaxVisibility();
                    }
            }
            // Same pattern as the overlay block. The boolean progressBarVisible becomes VISIBLE or
            // GONE for loadingProgressBar.
            if ((dirtyFlags & 0x60000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressBarVisible
                        progressBarVisible = viewModel.isProgressBarVisible();
                    }
                if((dirtyFlags & 0x60000001L) != 0) {
                    if(progressBarVisible) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewModel.progressBarVisible ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((progressBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x40080001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openDiscoverIconOpacity
                        boundViewModelOpenDiscoverIconOpacity = viewModel.getOpenDiscoverIconOpacity();
                    }
            }
            if ((dirtyFlags & 0x40400001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openImaxIconOpacity
                        boundViewModelOpenImaxIconOpacity = viewModel.getOpenImaxIconOpacity();
                    }
            }
            if ((dirtyFlags & 0x40002001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openLibraryIconOpacity
                        boundViewModelOpenLibraryIconOpacity = viewModel.getOpenLibraryIconOpacity();
                    }
            }
            if ((dirtyFlags & 0x40000801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openSearchIconOpacity
                        boundViewModelOpenSearchIconOpacity = viewModel.getOpenSearchIconOpacity();
                    }
            }
            // Mask 0x40000005 pairs the menuIconVisible bit 0x4 with 0x1. The one boolean decides
            // both the visibility and the enabled state of menuMobileOpenMenuIcon.
            if ((dirtyFlags & 0x40000005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMenuIconVisible()
                        menuIconVisible = viewModel.isMenuIconVisible();
                    }
                if((dirtyFlags & 0x40000005L) != 0) {
                    if(menuIconVisible) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read viewModel.isMenuIconVisible() ? View.VISIBLE : View.GONE
                    menuMobileOpenMenuIconVisibility = ((menuIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Every view with a click listener is updated in this single block, so all of them share
        // one listener instance, and replacing the model rebinds them all together.
        if ((dirtyFlags & 0x40000001L) != 0) {
            this.disableOverlay.setOnClickListener(viewModelOnClickListener);
            this.menuBackstage.setOnClickListener(viewModelOnClickListener);
            this.menuDiscover.setOnClickListener(viewModelOnClickListener);
            this.menuDiscover.setVisibility(boundViewModelDiscoverVisibility);
            this.menuHome.setOnClickListener(viewModelOnClickListener);
            this.menuImax.setOnClickListener(viewModelOnClickListener);
            this.menuLibrary.setOnClickListener(viewModelOnClickListener);
            this.menuMobileClickLayout.setOnClickListener(viewModelOnClickListener);
            this.menuMobileNav.setOnClickListener(viewModelOnClickListener);
            this.menuMobileOpenMenuIcon.setOnClickListener(viewModelOnClickListener);
            // The margin resource depends on isInOnlineMode, and the static helper on the view
            // model class applies it to the title. With a null model the offline dimension is
            // used.
            com.obratia.bravialounge.viewmodels.MainActivityViewModel.setLeftMargin(this.menuMobilePageTitle, menuMobilePageTitleLeftMargin);
            this.menuRedeem.setOnClickListener(viewModelOnClickListener);
            this.menuRedeem.setVisibility(boundViewModelRedeemVisibility);
            this.menuSearch.setOnClickListener(viewModelOnClickListener);
            this.menuSettings.setOnClickListener(viewModelOnClickListener);
            this.menuUnlimited.setOnClickListener(viewModelOnClickListener);
            this.menuUnlimited.setVisibility(boundViewModelUnlimitedVisibility);
        }
        // The mask matches the one used to read disableOverlayVisibility, so the overlay is
        // written only when that value was recomputed in this pass.
        if ((dirtyFlags & 0x50000001L) != 0) {
            this.disableOverlay.setVisibility(disableOverlayVisibility);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {
            this.loadingProgressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x40000101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditText, portraitCreditText);
        }
        if ((dirtyFlags & 0x41000001L) != 0) {
            // View.setAlpha is available only from API level 11, so each alpha write is skipped on
            // earlier platform versions. The default 0.0f alpha makes an icon fully transparent
            // when the model is null.
            if (getBuildSdkInt() >= 11) {
                this.menuBackstageIconOpen.setAlpha(boundViewModelOpenBackstageIconOpacity);
            }
        }
        if ((dirtyFlags & 0x42000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuBackstageText, optionBackstageText);
        }
        if ((dirtyFlags & 0x40080001L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.menuDiscoverIconOpen.setAlpha(boundViewModelOpenDiscoverIconOpacity);
            }
        }
        if ((dirtyFlags & 0x40100001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuDiscoverText, optionDiscoverText);
        }
        if ((dirtyFlags & 0x40000201L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.menuHomeIconOpen.setAlpha(boundViewModelOpenHomeIconOpacity);
            }
        }
        if ((dirtyFlags & 0x40000401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuHomeText, optionHomeText);
        }
        if ((dirtyFlags & 0x40200001L) != 0) {
            this.menuImax.setVisibility(boundViewModelImaxVisibility);
        }
        if ((dirtyFlags & 0x40400001L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.menuImaxIconOpen.setAlpha(boundViewModelOpenImaxIconOpacity);
            }
        }
        if ((dirtyFlags & 0x40800001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuImaxText, optionImaxText);
        }
        if ((dirtyFlags & 0x40002001L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.menuLibraryIconOpen.setAlpha(boundViewModelOpenLibraryIconOpacity);
            }
        }
        if ((dirtyFlags & 0x40004001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuLibraryText, optionLibraryText);
        }
        // Hands the drawable to the view model's static helper instead of setting it directly, so
        // that helper decides how the icon is applied.
        if ((dirtyFlags & 0x40000011L) != 0) {
            com.obratia.bravialounge.viewmodels.MainActivityViewModel.setDynamicIconDrawable(this.menuMobileNav, boundViewModelDynamicMenuIcon);
        }
        if ((dirtyFlags & 0x40000021L) != 0) {
            // The view is enabled only when the visibility value equals View.VISIBLE. INVISIBLE or
            // GONE both disable it, so a hidden navigation view does not stay enabled.
            this.menuMobileNav.setEnabled(viewModelSearchIconVisible);
            this.menuMobileNav.setVisibility(boundViewModelSearchIconVisibility);
        }
        if ((dirtyFlags & 0x40000005L) != 0) {
            this.menuMobileOpenMenuIcon.setVisibility(menuMobileOpenMenuIconVisibility);
            // Keeps the enabled state equal to the boolean behind the visibility, so a GONE menu
            // icon is also disabled.
            this.menuMobileOpenMenuIcon.setEnabled(menuIconVisible);
        }
        if ((dirtyFlags & 0x40000009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuMobilePageTitle, portraitMenuTitleText);
        }
        if ((dirtyFlags & 0x40000081L) != 0) {
            this.menuOpenCreditLayout.setVisibility(boundViewModelCreditVisibility);
        }
        if ((dirtyFlags & 0x40020001L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.menuRedeemIconOpen.setAlpha(boundViewModelOpenRedeemIconOpacity);
            }
        }
        if ((dirtyFlags & 0x40040001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuRedeemText, optionRedeemText);
        }
        if ((dirtyFlags & 0x40000801L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.menuSearchIconOpen.setAlpha(boundViewModelOpenSearchIconOpacity);
            }
        }
        if ((dirtyFlags & 0x40001001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuSearchText, optionSearchText);
        }
        if ((dirtyFlags & 0x44000001L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.menuSettingsIconOpen.setAlpha(boundViewModelOpenSettingsIconOpacity);
            }
        }
        if ((dirtyFlags & 0x48000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuSettingsText, viewModelOptionSettingsText);
        }
        if ((dirtyFlags & 0x40008001L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.menuUnlimitedIconOpen.setAlpha(boundViewModelOpenUnlimitedIconOpacity);
            }
        }
        if ((dirtyFlags & 0x40010001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuUnlimitedText, optionUnlimitedText);
        }
        // openMenu takes its visibility int straight from the getter, with no conversion.
        if ((dirtyFlags & 0x40000041L) != 0) {
            this.openMenu.setVisibility(boundViewModelOpenMenuVisibility);
        }
        // Mask 0x40000003 means this view is written only when bit 0x2
        // (mobilePortraitMenuVisibility), the whole model or an invalidation is set.
        if ((dirtyFlags & 0x40000003L) != 0) {
            this.portraitMainMenu.setVisibility(boundViewModelOpenMobilePortraitMenuVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced on each pass that rebuilds the
         * listener.
         */
        private com.obratia.bravialounge.viewmodels.MainActivityViewModel value;
        /**
         * Returns this for a non-null model so the call chain can hand the listener to views, and
         * returns null otherwise so that no listener is installed.
         */
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on as it is, and the view model's onClick then handles the
            // click.
            this.value.onClick(arg0); 
        }
    }

}
