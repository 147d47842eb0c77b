/*
 * Keeps the main screen's navigation menu views in step with a MainActivityViewModel. The
 * constructor finds the views. setViewModel registers the view model for change callbacks. Each
 * reported property change sets one bit in a shared dirty mask, and executeBindings later consumes
 * that mask. The mask is the only state shared between code that reports changes and the pass that
 * writes views, and every access to it is synchronized on the binding. executeBindings takes and
 * clears the mask, reads from the view model only the properties whose bits are set, then applies
 * text, content descriptions, alpha, visibility, width, focusability and one shared click
 * listener; invalidateAll or a new view model forces a full refresh because their bits appear in
 * every mask.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;

/**
 * Concrete binding for the main activity layout; the parent ActivityMainBinding declares the view
 * fields and mViewModel, and this class fills them and drives the updates.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null because this layout embeds no included layouts that would need their own child
     * bindings; it is passed unchanged to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to fixed slots 48 to 55 of the
     * bindings array so mapBindings can place them after the expression-bound views in slots 0 to
     * 47.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a resource id with its slot; the constructor later reads these same slot
        // numbers, so changing one here without changing the matching cast there would hand a
        // wrong view to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 48);
        sViewsWithIds.put(R.id.fragment_overlay, 49);
        sViewsWithIds.put(R.id.menu_icon_profile, 50);
        sViewsWithIds.put(R.id.closed_menu_icon_container, 51);
        sViewsWithIds.put(R.id.open_menu_logo, 52);
        sViewsWithIds.put(R.id.menu_open_option_container, 53);
        sViewsWithIds.put(R.id.open_menu_credit_container, 54);
        sViewsWithIds.put(R.id.cast_bottom_bar_fragment_container, 55);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root (slot 0) and the container at slot 8 are kept here rather than in the parent
     * because only this class writes to them: slot 8 receives the imax visibility.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // OnClickListener
    private OnClickListenerImpl mViewModelOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the view tree under root and returns an array of 56
     * slots, one per view this binding touches, which the private constructor then distributes.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 must equal the highest slot index used (55) plus one; a smaller size would make the
        // casts below read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; each cast assumes the view inflated at that slot has the
     * stated widget type, otherwise a ClassCastException is thrown here during construction.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration slot 0
        // used by setViewModel; the null arguments fill parent fields for views that this layout
        // does not contain, so code using those fields must handle null.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[51]
            , null
            , (android.widget.FrameLayout) bindings[48]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , null
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[47]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[53]
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , null
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[44]
            , null
            , (android.widget.ImageView) bindings[52]
            , null
            , (android.widget.RelativeLayout) bindings[1]
            );

        // Views carrying binding expressions are located through tags during mapBindings, so each
        // such tag is cleared once the view is found to free it for other use.
        this.closedMenu.setTag(null);
        // The root slot is always 0 in the array returned by mapBindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.menuBackstage.setTag(null);
        this.menuBackstageIconOpen.setTag(null);
        this.menuBackstageText.setTag(null);
        this.menuCreditAdditionalText.setTag(null);
        this.menuCreditText.setTag(null);
        this.menuCreditTextOpen.setTag(null);
        this.menuDiscover.setTag(null);
        this.menuDiscoverIconOpen.setTag(null);
        this.menuDiscoverText.setTag(null);
        this.menuHome.setTag(null);
        this.menuHomeIconOpen.setTag(null);
        this.menuHomeText.setTag(null);
        this.menuIconBackstage.setTag(null);
        this.menuIconCredits.setTag(null);
        this.menuIconDiscover.setTag(null);
        this.menuIconHome.setTag(null);
        this.menuIconImax.setTag(null);
        this.menuIconLibrary.setTag(null);
        this.menuIconRedeem.setTag(null);
        this.menuIconSearch.setTag(null);
        this.menuIconSettings.setTag(null);
        this.menuIconUnlimited.setTag(null);
        this.menuImax.setTag(null);
        this.menuImaxIconOpen.setTag(null);
        this.menuImaxText.setTag(null);
        this.menuLibrary.setTag(null);
        this.menuLibraryIconOpen.setTag(null);
        this.menuLibraryText.setTag(null);
        this.menuMobileClickLayout.setTag(null);
        this.menuProfile.setTag(null);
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
        this.openMenuCreditLayout.setTag(null);
        this.softBackButton.setTag(null);
        // Stores this binding on the root so the binding can later be looked up again from the
        // view.
        setRootTag(root);
        // Forces a first full bind; without it the views would keep their layout defaults until
        // some property changed.
        invalidateAll();
    }

    /**
     * Marks everything stale by setting bit 35, which appears in every mask tested in
     * executeBindings, so the next pass rereads and rewrites all properties. Plain assignment
     * instead of OR is enough here because bit 35 already covers whatever bits were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000000L;
        }
        // Schedules executeBindings rather than running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * Reports only this binding's own mask, since no included child bindings exist. Before the
     * first pass the mask still holds its initial -1L, so this returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the data binding framework: id 726 is the view model variable (the
     * same id setViewModel announces), and any other id is ignored with a false result so the
     * caller knows it was not accepted.
     */
    @Override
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
     * Swaps the observed view model. Bit 0 is part of every mask, so after this call the next
     * executeBindings rereads every property from the new instance, or falls back to the null
     * defaults if ViewModel is null.
     */
    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.MainActivityViewModel ViewModel) {
        // Registers the new view model at local field 0 and drops the listener on the previous
        // one, so later property changes arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        // The field is written before the dirty bit is set so that a pass triggered by the bit
        // always sees the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable 726 changed, separately from the view
        // rebind requested next.
        notifyPropertyChanged(726);
        // Only schedules the pass; views are not updated until executeBindings runs.
        super.requestRebind();
    }

    /**
     * Only local field 0 is ever registered, so every other id returns false, which means no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.MainActivityViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed view-model property id to the dirty bit of the bindings that read it.
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.MainActivityViewModel ViewModel, int fieldId) {
        // Property id 0 stands for "all properties changed"; bit 0 is in every mask, so this
        // behaves like replacing the view model and refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 95) {
            // Each remaining branch sets one bit read by exactly one property. For example, id 95
            // sets 0x2, which only the closedHomeIconOpacity mask 0x800000003 contains, so that
            // change touches just the menuIconHome alpha.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    // Bit 0x800 drives credit visibility, which is written to two views,
                    // menuIconCredits and openMenuCreditLayout, in the same step.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    // Bit 0x1000 drives the credit text, shared by menuCreditText and
                    // menuCreditTextOpen so both labels always show the same string.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 377) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 382) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 379) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 404) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 385) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 397) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 381) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 394) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 378) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 391) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 376) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 375) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 400) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 383) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    // Id 5 sets bit 31, the accessibility credit text used as the content
                    // description of openMenuCreditLayout.
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized(this) {
                    // Bit 32 is above the int range, which is why the mask is a long; it drives
                    // only the focusable flag of openMenuCreditLayout.
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 288) {
            synchronized(this) {
                    // Bit 34 is the menu open state; it selects between two width resources for
                    // menuMobileClickLayout.
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        // Unknown property ids leave the mask untouched and return false, so changes to view model
        // properties this layout never reads do not trigger a rebind. estSupported, svodSupported
        // and the click handler have no bit of their own, so they refresh only through bit 0 or
        // bit 35.
        return false;
    }

    /**
     * Runs one update pass. It snapshots and clears the mask, reads each property whose mask test
     * succeeds, then writes only the views guarded by the same masks. Every mask is bit 35
     * (invalidateAll) plus bit 0 (new view model or all properties changed) plus the property's
     * own bit; for example 0x800020001 is 0x800000000 | 0x20000 | 0x1, and 0x20000 comes from
     * property id 396, the library option text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change reported while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: strings null, alpha 0,
        // booleans false. The visibility ints default to 0, which equals View.VISIBLE.
        java.lang.String viewModelOptionLibraryText = null;
        java.lang.String viewModelOptionSettingsText = null;
        float viewModelClosedImaxIconOpacity = 0;
        float viewModelOpenUnlimitedIconOpacity = 0;
        java.lang.String viewModelCreditText = null;
        float viewModelClosedHomeIconOpacity = 0;
        float viewModelOpenBackstageIconOpacity = 0;
        // Read once into a local so the whole pass works against one instance even if setViewModel
        // runs at the same time.
        com.obratia.bravialounge.viewmodels.MainActivityViewModel viewModel = mViewModel;
        boolean isOpen = false;
        float menuMobileClickLayoutWidth = 0;
        java.lang.String viewModelOptionSearchText = null;
        float viewModelClosedSearchIconOpacity = 0;
        float viewModelOpenRedeemIconOpacity = 0;
        java.lang.String viewModelCreditAdditionalText = null;
        java.lang.String viewModelAccessibilityCreditText = null;
        boolean viewModelCreditFocusable = false;
        float viewModelClosedBackstageIconOpacity = 0;
        boolean viewModelEstSupported = false;
        boolean viewModelSvodSupported = false;
        android.view.View.OnClickListener viewModelOnClickCommand = null;
        int mestSupportedViewInt0VISIBLEViewInt8GONE = 0;
        int msvodSupportedViewInt0VISIBLEViewInt8GONE = 0;
        int viewModelCreditVisibility = 0;
        java.lang.String viewModelOptionHomeText = null;
        java.lang.String viewModelOptionUnlimitedText = null;
        java.lang.String viewModelOptionRedeemText = null;
        java.lang.String viewModelOptionBackstageText = null;
        float viewModelClosedLibraryIconOpacity = 0;
        float viewModelOpenHomeIconOpacity = 0;
        java.lang.String viewModelOptionImaxText = null;
        java.lang.String viewModelOptionDiscoverText = null;
        float viewModelClosedUnlimitedIconOpacity = 0;
        float viewModelClosedDiscoverIconOpacity = 0;
        float viewModelOpenSettingsIconOpacity = 0;
        int viewModelImaxVisibility = 0;
        float viewModelClosedSettingsIconOpacity = 0;
        float viewModelClosedRedeemIconOpacity = 0;
        float viewModelOpenDiscoverIconOpacity = 0;
        float viewModelOpenImaxIconOpacity = 0;
        float viewModelOpenLibraryIconOpacity = 0;
        float viewModelOpenSearchIconOpacity = 0;

        // The null check inside each block keeps the default value rather than throwing when no
        // view model is set.
        if ((dirtyFlags & 0x800020001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionLibraryText
                    viewModelOptionLibraryText = viewModel.getOptionLibraryText();
                }
        }
        if ((dirtyFlags & 0x820000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionSettingsText
                    viewModelOptionSettingsText = viewModel.getOptionSettingsText();
                }
        }
        if ((dirtyFlags & 0x800000081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closedImaxIconOpacity
                    viewModelClosedImaxIconOpacity = viewModel.getClosedImaxIconOpacity();
                }
        }
        if ((dirtyFlags & 0x800100001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openUnlimitedIconOpacity
                    viewModelOpenUnlimitedIconOpacity = viewModel.getOpenUnlimitedIconOpacity();
                }
        }
        if ((dirtyFlags & 0x800001001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.creditText
                    viewModelCreditText = viewModel.getCreditText();
                }
        }
        if ((dirtyFlags & 0x800000003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closedHomeIconOpacity
                    viewModelClosedHomeIconOpacity = viewModel.getClosedHomeIconOpacity();
                }
        }
        if ((dirtyFlags & 0x810000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openBackstageIconOpacity
                    viewModelOpenBackstageIconOpacity = viewModel.getOpenBackstageIconOpacity();
                }
        }
        // Bit 34 (menu open) also gates this block, in addition to bits 35 and 0, so opening or
        // closing the menu recomputes the width.
        if ((dirtyFlags & 0xc00000001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMenuOpen
                    isOpen = viewModel.getIsMenuOpen();
                }
            // The extra high bits only mark, in the local copy, which branch of the conditional
            // was taken; the stored mask is not affected.
            if ((dirtyFlags & 0xc00000001L) != 0) {
                // With no view model isOpen stays false, so the closed-menu width is chosen.
                if(isOpen) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }

            // read isOpen ? @dimen/menu_mobile_click_layout_width_menu_open : @dimen/menu_mobile_click_layout_width_menu_closed
            menuMobileClickLayoutWidth = menuMobileClickLayout.getResources().getDimension(isOpen ? R.dimen.menu_mobile_click_layout_width_menu_open : R.dimen.menu_mobile_click_layout_width_menu_closed);
        }
        if ((dirtyFlags & 0x800008001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionSearchText
                    viewModelOptionSearchText = viewModel.getOptionSearchText();
                }
        }
        if ((dirtyFlags & 0x800000005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closedSearchIconOpacity
                    viewModelClosedSearchIconOpacity = viewModel.getClosedSearchIconOpacity();
                }
        }
        if ((dirtyFlags & 0x800400001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openRedeemIconOpacity
                    viewModelOpenRedeemIconOpacity = viewModel.getOpenRedeemIconOpacity();
                }
        }
        if ((dirtyFlags & 0xa00000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.creditAdditionalText
                    viewModelCreditAdditionalText = viewModel.getCreditAdditionalText();
                }
        }
        if ((dirtyFlags & 0x880000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accessibilityCreditText
                    viewModelAccessibilityCreditText = viewModel.getAccessibilityCreditText();
                }
        }
        if ((dirtyFlags & 0x900000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCreditFocusable
                    viewModelCreditFocusable = viewModel.getIsCreditFocusable();
                }
        }
        if ((dirtyFlags & 0x800000201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closedBackstageIconOpacity
                    viewModelClosedBackstageIconOpacity = viewModel.getClosedBackstageIconOpacity();
                }
        }
        // Only bit 0 or 35 reach this block, so estSupported, svodSupported and the listener are
        // refreshed together and only on a full rebind.
        if ((dirtyFlags & 0x800000001L) != 0) {

                // The listener object is created once and reused; each pass just points it at the
                // current view model.
                if (viewModel != null) {
                    // read viewModel.estSupported
                    viewModelEstSupported = viewModel.getEstSupported();
                    // read viewModel.svodSupported
                    viewModelSvodSupported = viewModel.getSvodSupported();
                    // read viewModel.onClick(_)
                    viewModelOnClickCommand = (((mViewModelOnClickListener == null) ? (mViewModelOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickListener).setValue(viewModel));
                }
            // As with isOpen, these bits only record in the local copy which branch each flag
            // took.
            if ((dirtyFlags & 0x800000001L) != 0) {
                if(viewModelEstSupported) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x800000001L) != 0) {
                if(viewModelSvodSupported) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }

            // read viewModel.estSupported ? View.VISIBLE : View.GONE
            mestSupportedViewInt0VISIBLEViewInt8GONE = viewModelEstSupported ? View.VISIBLE : View.GONE;
            // read viewModel.svodSupported ? View.VISIBLE : View.GONE
            msvodSupportedViewInt0VISIBLEViewInt8GONE = viewModelSvodSupported ? View.VISIBLE : View.GONE;
        }
        // getCreditVisibility already returns a View visibility constant, so it is passed through
        // without conversion.
        if ((dirtyFlags & 0x800000801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.creditVisibility
                    viewModelCreditVisibility = viewModel.getCreditVisibility();
                }
        }
        if ((dirtyFlags & 0x800002001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionHomeText
                    viewModelOptionHomeText = viewModel.getOptionHomeText();
                }
        }
        if ((dirtyFlags & 0x800080001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionUnlimitedText
                    viewModelOptionUnlimitedText = viewModel.getOptionUnlimitedText();
                }
        }
        if ((dirtyFlags & 0x800200001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionRedeemText
                    viewModelOptionRedeemText = viewModel.getOptionRedeemText();
                }
        }
        if ((dirtyFlags & 0x808000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionBackstageText
                    viewModelOptionBackstageText = viewModel.getOptionBackstageText();
                }
        }
        if ((dirtyFlags & 0x800000009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closedLibraryIconOpacity
                    viewModelClosedLibraryIconOpacity = viewModel.getClosedLibraryIconOpacity();
                }
        }
        if ((dirtyFlags & 0x800004001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openHomeIconOpacity
                    viewModelOpenHomeIconOpacity = viewModel.getOpenHomeIconOpacity();
                }
        }
        if ((dirtyFlags & 0x800800001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionImaxText
                    viewModelOptionImaxText = viewModel.getOptionImaxText();
                }
        }
        if ((dirtyFlags & 0x802000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionDiscoverText
                    viewModelOptionDiscoverText = viewModel.getOptionDiscoverText();
                }
        }
        if ((dirtyFlags & 0x800000011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closedUnlimitedIconOpacity
                    viewModelClosedUnlimitedIconOpacity = viewModel.getClosedUnlimitedIconOpacity();
                }
        }
        if ((dirtyFlags & 0x800000101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closedDiscoverIconOpacity
                    viewModelClosedDiscoverIconOpacity = viewModel.getClosedDiscoverIconOpacity();
                }
        }
        if ((dirtyFlags & 0x840000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openSettingsIconOpacity
                    viewModelOpenSettingsIconOpacity = viewModel.getOpenSettingsIconOpacity();
                }
        }
        // Same for imaxVisibility; with no view model the default 0 leaves the imax views visible.
        if ((dirtyFlags & 0x800000041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imaxVisibility
                    viewModelImaxVisibility = viewModel.getImaxVisibility();
                }
        }
        if ((dirtyFlags & 0x800000401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closedSettingsIconOpacity
                    viewModelClosedSettingsIconOpacity = viewModel.getClosedSettingsIconOpacity();
                }
        }
        if ((dirtyFlags & 0x800000021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closedRedeemIconOpacity
                    viewModelClosedRedeemIconOpacity = viewModel.getClosedRedeemIconOpacity();
                }
        }
        if ((dirtyFlags & 0x804000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openDiscoverIconOpacity
                    viewModelOpenDiscoverIconOpacity = viewModel.getOpenDiscoverIconOpacity();
                }
        }
        if ((dirtyFlags & 0x801000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openImaxIconOpacity
                    viewModelOpenImaxIconOpacity = viewModel.getOpenImaxIconOpacity();
                }
        }
        if ((dirtyFlags & 0x800040001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openLibraryIconOpacity
                    viewModelOpenLibraryIconOpacity = viewModel.getOpenLibraryIconOpacity();
                }
        }
        if ((dirtyFlags & 0x800010001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openSearchIconOpacity
                    viewModelOpenSearchIconOpacity = viewModel.getOpenSearchIconOpacity();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x800000001L) != 0) {

            // All clickable menu parts share one listener, so the view model's onClick must tell
            // them apart by the View it receives. A null view model leaves the command null, which
            // removes the click handlers.
            this.closedMenu.setOnClickListener(viewModelOnClickCommand);
            ((android.widget.RelativeLayout) this.menuBackstage).setOnClickListener(viewModelOnClickCommand);
            ((android.widget.RelativeLayout) this.menuDiscover).setOnClickListener(viewModelOnClickCommand);
            ((android.widget.RelativeLayout) this.menuHome).setOnClickListener(viewModelOnClickCommand);
            // Redeem visibility is applied to both the closed-menu icon here and the open-menu row
            // further down, so both follow estSupported.
            this.menuIconRedeem.setVisibility(mestSupportedViewInt0VISIBLEViewInt8GONE);
            this.menuIconUnlimited.setVisibility(msvodSupportedViewInt0VISIBLEViewInt8GONE);
            ((android.widget.RelativeLayout) this.menuImax).setOnClickListener(viewModelOnClickCommand);
            ((android.widget.RelativeLayout) this.menuLibrary).setOnClickListener(viewModelOnClickCommand);
            // The parent types some of these fields as plain View; the RelativeLayout casts used
            // on the others assume the layout inflates a RelativeLayout at those slots.
            this.menuMobileClickLayout.setOnClickListener(viewModelOnClickCommand);
            this.menuProfile.setOnClickListener(viewModelOnClickCommand);
            ((android.widget.RelativeLayout) this.menuRedeem).setOnClickListener(viewModelOnClickCommand);
            ((android.widget.RelativeLayout) this.menuRedeem).setVisibility(mestSupportedViewInt0VISIBLEViewInt8GONE);
            ((android.widget.RelativeLayout) this.menuSearch).setOnClickListener(viewModelOnClickCommand);
            ((android.widget.RelativeLayout) this.menuSettings).setOnClickListener(viewModelOnClickCommand);
            ((android.widget.RelativeLayout) this.menuUnlimited).setOnClickListener(viewModelOnClickCommand);
            ((android.widget.RelativeLayout) this.menuUnlimited).setVisibility(msvodSupportedViewInt0VISIBLEViewInt8GONE);
            ((android.widget.RelativeLayout) this.openMenu).setOnClickListener(viewModelOnClickCommand);
            this.softBackButton.setOnClickListener(viewModelOnClickCommand);
        }
        if ((dirtyFlags & 0x800000041L) != 0) {

            // The container at slot 8 and the imax row share one visibility value, so both appear
            // or disappear together.
            this.mboundView8.setVisibility(viewModelImaxVisibility);
            ((android.widget.RelativeLayout) this.menuImax).setVisibility(viewModelImaxVisibility);
        }
        if ((dirtyFlags & 0x808000001L) != 0) {

            // setContentDescription needs API level 4, so the call is skipped on older platforms;
            // the visible label below is still set.
            if(getBuildSdkInt() >= 4) {
                ((android.widget.RelativeLayout) this.menuBackstage).setContentDescription(viewModelOptionBackstageText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuBackstageText, viewModelOptionBackstageText);
        }
        if ((dirtyFlags & 0x810000001L) != 0) {

            // setAlpha needs API level 11; on older platforms the open-menu icon keeps its layout
            // opacity.
            if(getBuildSdkInt() >= 11) {
                this.menuBackstageIconOpen.setAlpha(viewModelOpenBackstageIconOpacity);
            }
        }
        if ((dirtyFlags & 0xa00000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuCreditAdditionalText, viewModelCreditAdditionalText);
        }
        if ((dirtyFlags & 0x800001001L) != 0) {

            // One read of creditText feeds both credit labels, so a single change updates both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuCreditText, viewModelCreditText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuCreditTextOpen, viewModelCreditText);
        }
        if ((dirtyFlags & 0x802000001L) != 0) {

            if(getBuildSdkInt() >= 4) {
                ((android.widget.RelativeLayout) this.menuDiscover).setContentDescription(viewModelOptionDiscoverText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuDiscoverText, viewModelOptionDiscoverText);
        }
        if ((dirtyFlags & 0x804000001L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuDiscoverIconOpen.setAlpha(viewModelOpenDiscoverIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800002001L) != 0) {

            if(getBuildSdkInt() >= 4) {
                ((android.widget.RelativeLayout) this.menuHome).setContentDescription(viewModelOptionHomeText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuHomeText, viewModelOptionHomeText);
        }
        if ((dirtyFlags & 0x800004001L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuHomeIconOpen.setAlpha(viewModelOpenHomeIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800000201L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuIconBackstage.setAlpha(viewModelClosedBackstageIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800000801L) != 0) {

            // A single value drives the closed-menu credit icon and the open-menu credit layout
            // together.
            this.menuIconCredits.setVisibility(viewModelCreditVisibility);
            this.openMenuCreditLayout.setVisibility(viewModelCreditVisibility);
        }
        if ((dirtyFlags & 0x800000101L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuIconDiscover.setAlpha(viewModelClosedDiscoverIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800000003L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuIconHome.setAlpha(viewModelClosedHomeIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800000081L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuIconImax.setAlpha(viewModelClosedImaxIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800000009L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuIconLibrary.setAlpha(viewModelClosedLibraryIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800000021L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuIconRedeem.setAlpha(viewModelClosedRedeemIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800000005L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuIconSearch.setAlpha(viewModelClosedSearchIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800000401L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuIconSettings.setAlpha(viewModelClosedSettingsIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800000011L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuIconUnlimited.setAlpha(viewModelClosedUnlimitedIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800800001L) != 0) {

            if(getBuildSdkInt() >= 4) {
                ((android.widget.RelativeLayout) this.menuImax).setContentDescription(viewModelOptionImaxText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuImaxText, viewModelOptionImaxText);
        }
        if ((dirtyFlags & 0x801000001L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuImaxIconOpen.setAlpha(viewModelOpenImaxIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800020001L) != 0) {

            if(getBuildSdkInt() >= 4) {
                ((android.widget.RelativeLayout) this.menuLibrary).setContentDescription(viewModelOptionLibraryText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuLibraryText, viewModelOptionLibraryText);
        }
        if ((dirtyFlags & 0x800040001L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuLibraryIconOpen.setAlpha(viewModelOpenLibraryIconOpacity);
            }
        }
        if ((dirtyFlags & 0xc00000001L) != 0) {

            // Applies the width computed from the dimension resource through a static helper on
            // SettingsFragmentViewModel; the value is in pixels, as returned by getDimension.
            com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel.setLayoutWidth(this.menuMobileClickLayout, menuMobileClickLayoutWidth);
        }
        if ((dirtyFlags & 0x800200001L) != 0) {

            if(getBuildSdkInt() >= 4) {
                ((android.widget.RelativeLayout) this.menuRedeem).setContentDescription(viewModelOptionRedeemText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuRedeemText, viewModelOptionRedeemText);
        }
        if ((dirtyFlags & 0x800400001L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuRedeemIconOpen.setAlpha(viewModelOpenRedeemIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800008001L) != 0) {

            if(getBuildSdkInt() >= 4) {
                ((android.widget.RelativeLayout) this.menuSearch).setContentDescription(viewModelOptionSearchText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuSearchText, viewModelOptionSearchText);
        }
        if ((dirtyFlags & 0x800010001L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuSearchIconOpen.setAlpha(viewModelOpenSearchIconOpacity);
            }
        }
        if ((dirtyFlags & 0x820000001L) != 0) {

            if(getBuildSdkInt() >= 4) {
                ((android.widget.RelativeLayout) this.menuSettings).setContentDescription(viewModelOptionSettingsText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuSettingsText, viewModelOptionSettingsText);
        }
        if ((dirtyFlags & 0x840000001L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuSettingsIconOpen.setAlpha(viewModelOpenSettingsIconOpacity);
            }
        }
        if ((dirtyFlags & 0x800080001L) != 0) {

            if(getBuildSdkInt() >= 4) {
                ((android.widget.RelativeLayout) this.menuUnlimited).setContentDescription(viewModelOptionUnlimitedText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuUnlimitedText, viewModelOptionUnlimitedText);
        }
        if ((dirtyFlags & 0x800100001L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.menuUnlimitedIconOpen.setAlpha(viewModelOpenUnlimitedIconOpacity);
            }
        }
        if ((dirtyFlags & 0x880000001L) != 0) {

            if(getBuildSdkInt() >= 4) {
                // The credit layout is described by its dedicated accessibility text rather than
                // by its displayed text.
                this.openMenuCreditLayout.setContentDescription(viewModelAccessibilityCreditText);
            }
        }
        if ((dirtyFlags & 0x900000001L) != 0) {

            // Focusability is set directly, so setting isCreditFocusable to false also removes the
            // layout from keyboard or remote focus traversal.
            this.openMenuCreditLayout.setFocusable(viewModelCreditFocusable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each full rebind.
         */
        private com.obratia.bravialounge.viewmodels.MainActivityViewModel value;
        /**
         * Returns this listener only when a view model is given and null otherwise, so callers
         * install no handler when there is nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view unchanged, leaving the view model to decide which menu entry
         * was pressed.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
}
