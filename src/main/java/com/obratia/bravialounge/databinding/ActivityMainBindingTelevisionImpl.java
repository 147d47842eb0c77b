/*
 * Binds a MainActivityViewModel to the television variant of the main-activity layout. The
 * constructor gets views from a slot array built by mapBindings, passes most of them to the
 * ActivityMainBinding superclass, clears their tags and requests a first bind. Changes arrive
 * through setViewModel or setVariable, or as property callbacks routed through onFieldChange, and
 * each one sets bits in mDirtyFlags. executeBindings later takes and clears those bits, reads only
 * the view-model getters whose bits are set, then writes text, visibility, alpha, content
 * descriptions and focusability to the views. mDirtyFlags is the state shared between the
 * notifying callers and the bind pass, and every read or write of it in this class happens under
 * the instance lock.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.MainActivityViewModel;

/**
 * Bit 0x1 (a new or wholly changed view model) and bit 0x8000000 (full invalidation) are both
 * present in every mask tested in executeBindings, so either one refreshes every bound view, while
 * bits 0x2 to 0x4000000 each refresh only the views fed by one property.
 */
public class ActivityMainBindingTelevisionImpl extends ActivityMainBinding {

    /**
     * Passed to mapBindings as the included-layout table; null means this layout maps no included
     * layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives, for each view id, the slot where mapBindings stores that view in the 44-slot array,
     * so the constructor can fetch it by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids take slots 36 to 43, after the slots 0 to 35 that the other bound views
        // occupy, so the array size of 44 must grow if an entry is added past 43.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 36);
        sViewsWithIds.put(R.id.fragment_overlay, 37);
        sViewsWithIds.put(R.id.menu_icon_profile, 38);
        sViewsWithIds.put(R.id.open_menu, 39);
        sViewsWithIds.put(R.id.menu_bravia_logo, 40);
        sViewsWithIds.put(R.id.menu_profile, 41);
        sViewsWithIds.put(R.id.menu_open_option_container, 42);
        sViewsWithIds.put(R.id.open_menu_credit_container, 43);
    }

    /**
     * Slot 0 is not passed to the superclass constructor, so this class keeps it in its own field;
     * it holds the root RelativeLayout.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 9 is also kept only here; executeBindings gives it the same visibility as menuImax.
     */
    @NonNull
    private final RelativeLayout mboundView9;

    /**
     * mapBindings walks the tree under root and fills a 44-slot array, which the private
     * constructor then unpacks.
     */
    public ActivityMainBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    /**
     * Slot indexes must match those used by mapBindings and sViewsWithIds; a wrong index gives the
     * wrong view or a ClassCastException on the casts below.
     */
    private ActivityMainBindingTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass parameter expects, and null is passed for
        // the parameters this layout supplies no slot for.
        super(bindingComponent, root, 1
                , null
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , null
                , (FrameLayout) bindings[36]
                , (View) bindings[37]
                , (View) bindings[29]
                , null
                , (TextView) bindings[30]
                , (ImageView) bindings[40]
                , (TextView) bindings[35]
                , (TextView) bindings[14]
                , (TextView) bindings[34]
                , (View) bindings[25]
                , null
                , (TextView) bindings[26]
                , (View) bindings[15]
                , null
                , (TextView) bindings[16]
                , (ImageView) bindings[11]
                , (ImageView) bindings[13]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[10]
                , (ImageView) bindings[5]
                , (ImageView) bindings[38]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[12]
                , (ImageView) bindings[6]
                , (View) bindings[27]
                , null
                , (TextView) bindings[28]
                , (View) bindings[19]
                , null
                , (TextView) bindings[20]
                , null
                , null
                , null
                , null
                , null
                , null
                , (LinearLayout) bindings[42]
                , null
                , null
                , null
                , (ImageView) bindings[41]
                , (View) bindings[23]
                , null
                , (TextView) bindings[24]
                , (View) bindings[17]
                , null
                , (TextView) bindings[18]
                , (View) bindings[31]
                , null
                , (TextView) bindings[32]
                , (View) bindings[21]
                , null
                , (TextView) bindings[22]
                , null
                , (View) bindings[39]
                , (RelativeLayout) bindings[43]
                , (LinearLayout) bindings[33]
                , null
                , null
                , null
                , null
        );
        // Once mapping has found the views, each bound view's tag is cleared, so the lookup tags
        // no longer stay on the views and the tag slot is free.
        this.closedMenu.setTag(null);
        this.closedMenuIconContainer.setTag(null);
        // Slot 0 is the root RelativeLayout; its tag is cleared as well.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.menuBackstage.setTag(null);
        this.menuBackstageText.setTag(null);
        this.menuCreditAdditionalText.setTag(null);
        this.menuCreditText.setTag(null);
        this.menuCreditTextOpen.setTag(null);
        this.menuDiscover.setTag(null);
        this.menuDiscoverText.setTag(null);
        this.menuHome.setTag(null);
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
        this.menuImaxText.setTag(null);
        this.menuLibrary.setTag(null);
        this.menuLibraryText.setTag(null);
        this.menuRedeem.setTag(null);
        this.menuRedeemText.setTag(null);
        this.menuSearch.setTag(null);
        this.menuSearchText.setTag(null);
        this.menuSettings.setTag(null);
        this.menuSettingsText.setTag(null);
        this.menuUnlimited.setTag(null);
        this.menuUnlimitedText.setTag(null);
        this.openMenuCreditLayout.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first bind, so every value is read
        // once, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits rather than adding to them, since 0x8000000 alone already
        // makes every block in executeBindings run.
        synchronized (this) {
            mDirtyFlags = 0x8000000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next frame are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pending bind; because the field starts as all ones, this is true
        // from construction until the first executeBindings clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 726, which is routed to setViewModel; for any other id it
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (726 == variableId) {
            // A non-null value that is not a MainActivityViewModel makes this cast throw a
            // ClassCastException.
            setViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        // Registers this binding for change callbacks from the new model as local field 0,
        // replacing the registration for the previous model; with null, no model is observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model, or null, refreshes all model-driven views
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 726 changed, then schedules a rebind.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered by setViewModel, so any other local id returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }

    // Sets the dirty bit belonging to the changed view-model property id.
    private boolean onChangeViewModel(MainActivityViewModel ViewModel, int fieldId) {
        // Field id 0 is the data binding id for a change to all properties; it sets bit 0x1, which
        // every mask includes, so the whole menu is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Every other known id sets one bit that only its own mask checks; for example id 98 sets
        // 0x2, and only mask 0x8000003 contains it, so only closedMenuVisibility is read again.
        if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Example: id 596 sets 0x4, and mask 0x8000005 then recomputes sidebarVisibility for the
        // closed-menu icon container and the additional credit text.
        if (fieldId == 596) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 393) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == 398) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == 404) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == 397) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == 391) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        if (fieldId == 394) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        if (fieldId == 400) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        if (fieldId == 284) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // Example: id 117 sets 0x4000000, the highest property bit, so only mask 0xc000001 matches
        // and creditAdditionalText is read again.
        if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // An unknown property id returns false, so the library schedules no rebind for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change reported during this pass
        // sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so it stays the same for the whole pass even if setViewModel
        // runs meanwhile.
        MainActivityViewModel viewModel = mViewModel;
        // With a null model these defaults are written: null text, 0 visibility (View.VISIBLE),
        // 0.0 alpha and false focusability, except where the derived visibilities below choose
        // otherwise.
        String optionLibraryText = null;
        int closedMenuVisibility = 0;
        String optionSettingsText = null;
        int menuDiscoverVisibility = 0;
        int menuRedeemVisibility = 0;
        int menuUnlimitedVisibility = 0;
        float closedImaxIconOpacity = 0.0f;
        String creditText = null;
        float closedHomeIconOpacity = 0.0f;
        String optionSearchText = null;
        float closedSearchIconOpacity = 0.0f;
        String creditAdditionalText = null;
        String accessibilityCreditText = null;
        boolean isCreditFocusable = false;
        float closedBackstageIconOpacity = 0.0f;
        int creditVisibility = 0;
        String optionHomeText = null;
        String optionUnlimitedText = null;
        String optionRedeemText = null;
        String optionBackstageText = null;
        float closedLibraryIconOpacity = 0.0f;
        String optionImaxText = null;
        String optionDiscoverText = null;
        float closedUnlimitedIconOpacity = 0.0f;
        float closedDiscoverIconOpacity = 0.0f;
        int imaxVisibility = 0;
        float closedSettingsIconOpacity = 0.0f;
        float closedRedeemIconOpacity = 0.0f;
        // Defaults to 0, which is View.VISIBLE.
        int sidebarVisibility = 0;

        // 0xfffffff covers bits 0 to 27, that is every property bit plus the full-invalidation
        // bit.
        if ((dirtyFlags & 0xfffffffL) != 0) {
            // Each getter runs only if its own property bit, the model bit 0x1 or the invalidation
            // bit is set, so unrelated property changes do not call it.
            if ((dirtyFlags & 0x8020001L) != 0 && viewModel != null) {
                optionLibraryText = viewModel.getOptionLibraryText();
            }
            if ((dirtyFlags & 0x8000003L) != 0 && viewModel != null) {
                closedMenuVisibility = viewModel.getClosedMenuVisibility();
            }
            if ((dirtyFlags & 0x8800001L) != 0 && viewModel != null) {
                optionSettingsText = viewModel.getOptionSettingsText();
            }
            // These three flags have no property bit of their own, so they are read again only
            // when the model is replaced, announces a change to all properties, or the binding is
            // invalidated.
            if ((dirtyFlags & 0x8000001L) != 0) {
                boolean discoverTVSupported = false;
                boolean estSupported = false;
                boolean svodSupported = false;
                if (viewModel != null) {
                    discoverTVSupported = viewModel.getDiscoverTVSupported();
                    estSupported = viewModel.getEstSupported();
                    svodSupported = viewModel.getSvodSupported();
                }
                // The outcome bits are written only to the local copy; mDirtyFlags was already
                // cleared above.
                if ((dirtyFlags & 0x8000001L) != 0) {
                    dirtyFlags |= discoverTVSupported ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0x8000001L) != 0) {
                    dirtyFlags |= estSupported ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0x8000001L) != 0) {
                    dirtyFlags |= svodSupported ? 0x20000000L : 0x10000000L;
                }
                // False maps to View.GONE, so unsupported rows free their layout space; with a
                // null model all three rows are hidden.
                menuDiscoverVisibility = discoverTVSupported ? View.VISIBLE : View.GONE;
                menuRedeemVisibility = estSupported ? View.VISIBLE : View.GONE;
                menuUnlimitedVisibility = svodSupported ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000401L) != 0 && viewModel != null) {
                closedImaxIconOpacity = viewModel.getClosedImaxIconOpacity();
            }
            if ((dirtyFlags & 0x8004001L) != 0 && viewModel != null) {
                creditText = viewModel.getCreditText();
            }
            if ((dirtyFlags & 0x8000009L) != 0 && viewModel != null) {
                closedHomeIconOpacity = viewModel.getClosedHomeIconOpacity();
            }
            if ((dirtyFlags & 0x8010001L) != 0 && viewModel != null) {
                optionSearchText = viewModel.getOptionSearchText();
            }
            if ((dirtyFlags & 0x8000011L) != 0 && viewModel != null) {
                closedSearchIconOpacity = viewModel.getClosedSearchIconOpacity();
            }
            // Mask 0xc000001 adds bit 0x4000000, which only field id 117 sets.
            if ((dirtyFlags & 0xc000001L) != 0 && viewModel != null) {
                creditAdditionalText = viewModel.getCreditAdditionalText();
            }
            // Mask 0x9000001 adds bit 0x1000000, set by field id 5.
            if ((dirtyFlags & 0x9000001L) != 0 && viewModel != null) {
                accessibilityCreditText = viewModel.getAccessibilityCreditText();
            }
            // Mask 0xa000001 adds bit 0x2000000, set by field id 284.
            if ((dirtyFlags & 0xa000001L) != 0 && viewModel != null) {
                isCreditFocusable = viewModel.getIsCreditFocusable();
            }
            if ((dirtyFlags & 0x8000801L) != 0 && viewModel != null) {
                closedBackstageIconOpacity = viewModel.getClosedBackstageIconOpacity();
            }
            if ((dirtyFlags & 0x8002001L) != 0 && viewModel != null) {
                creditVisibility = viewModel.getCreditVisibility();
            }
            if ((dirtyFlags & 0x8008001L) != 0 && viewModel != null) {
                optionHomeText = viewModel.getOptionHomeText();
            }
            if ((dirtyFlags & 0x8040001L) != 0 && viewModel != null) {
                optionUnlimitedText = viewModel.getOptionUnlimitedText();
            }
            if ((dirtyFlags & 0x8080001L) != 0 && viewModel != null) {
                optionRedeemText = viewModel.getOptionRedeemText();
            }
            if ((dirtyFlags & 0x8400001L) != 0 && viewModel != null) {
                optionBackstageText = viewModel.getOptionBackstageText();
            }
            if ((dirtyFlags & 0x8000021L) != 0 && viewModel != null) {
                closedLibraryIconOpacity = viewModel.getClosedLibraryIconOpacity();
            }
            if ((dirtyFlags & 0x8200001L) != 0 && viewModel != null) {
                optionImaxText = viewModel.getOptionImaxText();
            }
            if ((dirtyFlags & 0x8100001L) != 0 && viewModel != null) {
                optionDiscoverText = viewModel.getOptionDiscoverText();
            }
            if ((dirtyFlags & 0x8000041L) != 0 && viewModel != null) {
                closedUnlimitedIconOpacity = viewModel.getClosedUnlimitedIconOpacity();
            }
            if ((dirtyFlags & 0x8000101L) != 0 && viewModel != null) {
                closedDiscoverIconOpacity = viewModel.getClosedDiscoverIconOpacity();
            }
            if ((dirtyFlags & 0x8000201L) != 0 && viewModel != null) {
                imaxVisibility = viewModel.getImaxVisibility();
            }
            if ((dirtyFlags & 0x8001001L) != 0 && viewModel != null) {
                closedSettingsIconOpacity = viewModel.getClosedSettingsIconOpacity();
            }
            if ((dirtyFlags & 0x8000081L) != 0 && viewModel != null) {
                closedRedeemIconOpacity = viewModel.getClosedRedeemIconOpacity();
            }
            // Mask 0x8000005 adds bit 0x4, set by field id 596.
            if ((dirtyFlags & 0x8000005L) != 0) {
                boolean sidebarContainerDisplayed = false;
                if (viewModel != null) {
                    sidebarContainerDisplayed = viewModel.getSidebarContainerDisplayed();
                }
                if ((dirtyFlags & 0x8000005L) != 0) {
                    dirtyFlags |= sidebarContainerDisplayed ? 0x800000000L : 0x400000000L;
                }
                // Unlike the three rows above, a hidden sidebar uses View.INVISIBLE, so its views
                // keep their layout space; true, or the default, leaves View.VISIBLE.
                if (!sidebarContainerDisplayed) {
                    sidebarVisibility = View.INVISIBLE;
                }
            }
        }
        // The write phase tests the same masks as the read phase, so a view is only written when
        // its value was just recomputed.
        if ((dirtyFlags & 0x8000003L) != 0) {
            this.closedMenu.setVisibility(closedMenuVisibility);
        }
        if ((dirtyFlags & 0x8000005L) != 0) {
            // One derived value drives both the closed-menu icon container and the additional
            // credit text.
            this.closedMenuIconContainer.setVisibility(sidebarVisibility);
            this.menuCreditAdditionalText.setVisibility(sidebarVisibility);
        }
        if ((dirtyFlags & 0x8000201L) != 0) {
            // The slot-9 container and menuImax always get the same visibility value.
            this.mboundView9.setVisibility(imaxVisibility);
            ((RelativeLayout) this.menuImax).setVisibility(imaxVisibility);
        }
        if ((dirtyFlags & 0x8400001L) != 0) {
            // setContentDescription needs API level 4; each row's spoken description is set to the
            // same text as its visible label.
            if (getBuildSdkInt() >= 4) {
                ((RelativeLayout) this.menuBackstage).setContentDescription(optionBackstageText);
            }
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, which avoids needless relayout.
            TextViewBindingAdapter.setText(this.menuBackstageText, optionBackstageText);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // Updated whenever bit 0x4000000 or a model-wide bit is set.
            TextViewBindingAdapter.setText(this.menuCreditAdditionalText, creditAdditionalText);
        }
        if ((dirtyFlags & 0x8004001L) != 0) {
            // The same credit text is shown in both the closed and the open menu.
            TextViewBindingAdapter.setText(this.menuCreditText, creditText);
            TextViewBindingAdapter.setText(this.menuCreditTextOpen, creditText);
        }
        if ((dirtyFlags & 0x8002001L) != 0) {
            // One visibility value drives the credit text, the credit icon and the open-menu
            // credit layout together.
            this.menuCreditText.setVisibility(creditVisibility);
            this.menuIconCredits.setVisibility(creditVisibility);
            this.openMenuCreditLayout.setVisibility(creditVisibility);
        }
        if ((dirtyFlags & 0x8100001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                ((RelativeLayout) this.menuDiscover).setContentDescription(optionDiscoverText);
            }
            TextViewBindingAdapter.setText(this.menuDiscoverText, optionDiscoverText);
        }
        if ((dirtyFlags & 0x8000001L) != 0) {
            ((RelativeLayout) this.menuDiscover).setVisibility(menuDiscoverVisibility);
            // The Discover, Redeem and Unlimited icons follow the same support flags as their
            // rows; their alpha is set apart, further down.
            this.menuIconDiscover.setVisibility(menuDiscoverVisibility);
            this.menuIconRedeem.setVisibility(menuRedeemVisibility);
            this.menuIconUnlimited.setVisibility(menuUnlimitedVisibility);
            ((RelativeLayout) this.menuRedeem).setVisibility(menuRedeemVisibility);
            ((RelativeLayout) this.menuUnlimited).setVisibility(menuUnlimitedVisibility);
        }
        if ((dirtyFlags & 0x8008001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                ((RelativeLayout) this.menuHome).setContentDescription(optionHomeText);
            }
            TextViewBindingAdapter.setText(this.menuHomeText, optionHomeText);
        }
        if ((dirtyFlags & 0x8000801L) != 0) {

            // setAlpha needs API level 11; each closed-menu icon's opacity comes from its own
            // property bit.
            if (getBuildSdkInt() >= 11) {
                this.menuIconBackstage.setAlpha(closedBackstageIconOpacity);
            }
        }
        if ((dirtyFlags & 0x8000101L) != 0) {

            if (getBuildSdkInt() >= 11) {
                // The alpha is applied even when the row's visibility is GONE, so it is already in
                // place if the row is shown again.
                this.menuIconDiscover.setAlpha(closedDiscoverIconOpacity);
            }
        }
        if ((dirtyFlags & 0x8000009L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.menuIconHome.setAlpha(closedHomeIconOpacity);
            }
        }
        if ((dirtyFlags & 0x8000401L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.menuIconImax.setAlpha(closedImaxIconOpacity);
            }
        }
        if ((dirtyFlags & 0x8000021L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.menuIconLibrary.setAlpha(closedLibraryIconOpacity);
            }
        }
        if ((dirtyFlags & 0x8000081L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.menuIconRedeem.setAlpha(closedRedeemIconOpacity);
            }
        }
        if ((dirtyFlags & 0x8000011L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.menuIconSearch.setAlpha(closedSearchIconOpacity);
            }
        }
        if ((dirtyFlags & 0x8001001L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.menuIconSettings.setAlpha(closedSettingsIconOpacity);
            }
        }
        if ((dirtyFlags & 0x8000041L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.menuIconUnlimited.setAlpha(closedUnlimitedIconOpacity);
            }
        }
        if ((dirtyFlags & 0x8200001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                ((RelativeLayout) this.menuImax).setContentDescription(optionImaxText);
            }
            // The IMAX label text and description are tied to bit 0x200000, set by field id 394,
            // apart from the IMAX visibility bit.
            TextViewBindingAdapter.setText(this.menuImaxText, optionImaxText);
        }
        if ((dirtyFlags & 0x8020001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                ((RelativeLayout) this.menuLibrary).setContentDescription(optionLibraryText);
            }
            TextViewBindingAdapter.setText(this.menuLibraryText, optionLibraryText);
        }
        if ((dirtyFlags & 0x8080001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                ((RelativeLayout) this.menuRedeem).setContentDescription(optionRedeemText);
            }
            TextViewBindingAdapter.setText(this.menuRedeemText, optionRedeemText);
        }
        if ((dirtyFlags & 0x8010001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                ((RelativeLayout) this.menuSearch).setContentDescription(optionSearchText);
            }
            TextViewBindingAdapter.setText(this.menuSearchText, optionSearchText);
        }
        if ((dirtyFlags & 0x8800001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                ((RelativeLayout) this.menuSettings).setContentDescription(optionSettingsText);
            }
            // The settings text depends on bit 0x800000, set by field id 400.
            TextViewBindingAdapter.setText(this.menuSettingsText, optionSettingsText);
        }
        if ((dirtyFlags & 0x8040001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                ((RelativeLayout) this.menuUnlimited).setContentDescription(optionUnlimitedText);
            }
            TextViewBindingAdapter.setText(this.menuUnlimitedText, optionUnlimitedText);
        }
        if ((dirtyFlags & 0x9000001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The open-menu credit layout gets a separate accessibility text instead of
                // reusing creditText.
                this.openMenuCreditLayout.setContentDescription(accessibilityCreditText);
            }
        }
        if ((dirtyFlags & 0xa000001L) != 0) {
            // Focusability follows the model, so the credit layout can be left out of focus
            // navigation; with a null model it is false.
            this.openMenuCreditLayout.setFocusable(isCreditFocusable);
        }
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the value with the single bit 0x8000000.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
