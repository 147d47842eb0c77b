/*
 * Binds a CreateAccountActivityViewModel to a screen made of a ConstraintLayout root and five
 * included sub-layouts. Each sub-layout is shown or hidden from the model's visibility flags, and
 * a click listener is set on the root. Property changes from the observed view model arrive in
 * onFieldChange, which sets bits in mDirtyFlags. requestRebind then leads to executeBindings,
 * which takes a snapshot of those bits, clears them and recomputes only the values whose bits are
 * set. setViewModel, invalidateAll and setLifecycleOwner are each passed on to the five included
 * bindings, and executeBindings ends by running their pending bindings in the same pass.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;

public class ActivityCreateAccountBindingPortImpl extends ActivityCreateAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 0 is the root view, and slots 1 to 5 receive the bindings of the
        // five included layouts in the order of the names listed below. The constructor reads them
        // back by these same indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"create_account_ui_legacy", "create_account_ui_voucher", "create_account_ui_account_info", "create_account_ui_birthdate", "create_account_ui_main"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.create_account_ui_legacy, R.layout.create_account_ui_voucher,
                        R.layout.create_account_ui_account_info, R.layout.create_account_ui_birthdate,
                        R.layout.create_account_ui_main});
        // No other view inside the layout is mapped by id, so only the root and the includes reach
        // the bindings array.
        sViewsWithIds = null;
    }
    /**
     * Binding of the first included layout, taken from slot 1. It and the four bindings that
     * follow receive the same view model and lifecycle owner as this binding.
     */
    @NonNull
    private final CreateAccountUiLegacyBinding mboundView0;
    @NonNull
    private final CreateAccountUiVoucherBinding mboundView01;
    @NonNull
    private final CreateAccountUiAccountInfoBinding mboundView02;
    @NonNull
    private final CreateAccountUiBirthdateBinding mboundView03;
    @NonNull
    private final CreateAccountUiMainBinding mboundView04;
    /**
     * Kept across rebinds, so a new view model only changes the target of this one listener object
     * instead of allocating another.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll narrows it to the
     * invalidate-all bit before any binding runs. Bit meanings are listed in the flag mapping at
     * the end of the class.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCreateAccountBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-element array using sIncludes; the private
        // constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAccountBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, the one setViewModel registers at index 0.
        // bindings[0] becomes createAccountBackground, and every other view field of the shared
        // base type is null in this layout.
        super(bindingComponent, root, 1, null, null, (View) bindings[0], null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null);
        // Clears the tag that mapBindings used to locate this view.
        this.createAccountBackground.setTag(null);
        this.mboundView0 = (CreateAccountUiLegacyBinding) bindings[1];
        // Registering each include as contained makes the base class treat it as a child of this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (CreateAccountUiVoucherBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (CreateAccountUiAccountInfoBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (CreateAccountUiBirthdateBinding) bindings[4];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (CreateAccountUiMainBinding) bindings[5];
        setContainedBinding(this.mboundView04);
        setRootTag(root);
        // Forces a full first bind, so every visibility and the listener are applied even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than merging them. 0x20 alone selects every branch in
                // executeBindings, because every mask there includes it.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        // The children are invalidated before the rebind is scheduled, so their own passes, run
        // through executeBindingsOn, also rebind everything.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 726 is accepted, and it routes to setViewModel. Any other id returns
        // false, so the caller can tell the value was ignored.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel ViewModel) {
        // Moves observer slot 0 from the previous view model to this one, so later property
        // changes of the new model reach onFieldChange with localFieldId 0. A null model leaves
        // the slot unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so the next pass re-reads every
            // property of the new model, including the listener and the children's view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All five children get the same owner, so they observe under the same lifecycle as this
        // binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property-change field id to one dirty bit and returns true so the base class
     * schedules a rebind. Id 0 sets 0x1, the same bit setViewModel sets. An unrecognized id sets
     * nothing and returns false.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 742) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a change reported while views are
        // being updated sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVoucherUIVisible = false;
        int viewModelVoucherUIVisibleVISIBLEGONE = 0;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        boolean viewModelLegacyUIVisible = false;
        int viewModelLegacyUIVisibleVISIBLEGONE = 0;
        boolean viewModelAccountInfoUIVisible = false;
        int viewModelAccountInfoUIVisibleVISIBLEGONE = 0;
        boolean viewModelBirthDateUIVisible = false;
        int viewModelBirthDateUIVisibleVISIBLEGONE = 0;
        boolean viewModelLegacyUIVisibleTrueViewModelAccountInfoUIVisible = false;
        int viewModelLegacyUIVisibleTrueViewModelAccountInfoUIVisibleGONEVISIBLE = 0;
        CreateAccountActivityViewModel viewModel = mViewModel;

        // 0x3f covers all six tracked bits. Each inner block tests its own mask, and every mask
        // contains 0x1 and 0x20, so a new model or a full invalidation recomputes every value.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x25 is the model, voucher and invalidate-all bits. A null model leaves the
                // boolean false, so the voucher section becomes GONE.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.voucherUIVisible
                            viewModelVoucherUIVisible = viewModel.getVoucherUIVisible();
                        }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(viewModelVoucherUIVisible) {
                                // Bits from 0x40 upward are set only on the local copy, to record
                                // which way a branch went. Of these, only 0x1000 is read later, in
                                // the step after this block.
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.voucherUIVisible ? View.VISIBLE : View.GONE
                    viewModelVoucherUIVisibleVISIBLEGONE = ((viewModelVoucherUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x2b also includes the accountInfo bit 0x8, because the main section's
                // visibility, computed below, depends on both legacyUIVisible and
                // accountInfoUIVisible.
                if ((dirtyFlags & 0x2bL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.legacyUIVisible
                            viewModelLegacyUIVisible = viewModel.getLegacyUIVisible();
                        }
                    if((dirtyFlags & 0x2bL) != 0) {
                        if(viewModelLegacyUIVisible) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                // 0x1000 records that legacyUIVisible was false; the next step
                                // uses it to fetch accountInfoUIVisible for the combined
                                // expression.
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        if((dirtyFlags & 0x23L) != 0) {
                                if(viewModelLegacyUIVisible) {
                                        dirtyFlags |= 0x8000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000L;
                                }
                        }


                    // read viewModel.legacyUIVisible ? View.VISIBLE : View.GONE
                    viewModelLegacyUIVisibleVISIBLEGONE = ((viewModelLegacyUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x29 is the model, accountInfo and invalidate-all bits.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.accountInfoUIVisible
                            viewModelAccountInfoUIVisible = viewModel.getAccountInfoUIVisible();
                        }
                    if((dirtyFlags & 0x29L) != 0) {
                        if(viewModelAccountInfoUIVisible) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.accountInfoUIVisible ? View.VISIBLE : View.GONE
                    viewModelAccountInfoUIVisibleVISIBLEGONE = ((viewModelAccountInfoUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The listener is refreshed only when the model itself changes or on full
                // invalidation. A null model leaves it null, which removes the click listener from
                // the root.
                if ((dirtyFlags & 0x21L) != 0) {
                        if (viewModel != null) {
                            // read viewModel::onClick
                            viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                // 0x31 is the model, birthDate and invalidate-all bits.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.birthDateUIVisible
                            viewModelBirthDateUIVisible = viewModel.getBirthDateUIVisible();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelBirthDateUIVisible) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read viewModel.birthDateUIVisible ? View.VISIBLE : View.GONE
                    viewModelBirthDateUIVisibleVISIBLEGONE = ((viewModelBirthDateUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // If only the legacy bit 0x2 is dirty, the 0x29 block above does not run, yet the combined
        // expression still needs accountInfoUIVisible when legacy is false. This step re-reads it
        // so that case sees the current value.
        if ((dirtyFlags & 0x1000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountInfoUIVisible
                        viewModelAccountInfoUIVisible = viewModel.getAccountInfoUIVisible();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelAccountInfoUIVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // The main section is the inverse of the other two. Legacy true gives GONE; legacy false
        // with accountInfo true gives GONE; both false gives VISIBLE. A null model gives VISIBLE.
        if ((dirtyFlags & 0x2bL) != 0) {

                    // read viewModel.legacyUIVisible ? true : viewModel.accountInfoUIVisible
                    viewModelLegacyUIVisibleTrueViewModelAccountInfoUIVisible = ((viewModelLegacyUIVisible) ? (true) : (viewModelAccountInfoUIVisible));
                if((dirtyFlags & 0x2bL) != 0) {
                    if(viewModelLegacyUIVisibleTrueViewModelAccountInfoUIVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read (viewModel.legacyUIVisible ? true : viewModel.accountInfoUIVisible) ? View.GONE : View.VISIBLE
                viewModelLegacyUIVisibleTrueViewModelAccountInfoUIVisibleGONEVISIBLE = ((viewModelLegacyUIVisibleTrueViewModelAccountInfoUIVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Uses the same mask as the listener read, so the click listener and the five children's
        // model are always replaced together.
        if ((dirtyFlags & 0x21L) != 0) {

                ((ConstraintLayout) this.createAccountBackground).setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.mboundView0.setViewModel(viewModel);
                this.mboundView01.setViewModel(viewModel);
                this.mboundView02.setViewModel(viewModel);
                this.mboundView03.setViewModel(viewModel);
                this.mboundView04.setViewModel(viewModel);
        }
        // Each visibility is pushed to an include's root view only when its own mask is dirty,
        // leaving the other sections untouched.
        if ((dirtyFlags & 0x23L) != 0) {

                    this.mboundView0.getRoot().setVisibility(viewModelLegacyUIVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                    this.mboundView01.getRoot().setVisibility(viewModelVoucherUIVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                    this.mboundView02.getRoot().setVisibility(viewModelAccountInfoUIVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                    this.mboundView03.getRoot().setVisibility(viewModelBirthDateUIVisibleVISIBLEGONE);
        }
        // Uses 0x2b, so a change to either legacyUIVisible or accountInfoUIVisible updates the
        // main section.
        if ((dirtyFlags & 0x2bL) != 0) {

                    this.mboundView04.getRoot().setVisibility(viewModelLegacyUIVisibleTrueViewModelAccountInfoUIVisibleGONEVISIBLE);
        }
        // The children run after this binding has handed them the model, so their pass sees the
        // new value within this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
    }
    /**
     * Forwards clicks to the view model's onClick. One instance is kept per binding and retargeted
     * by setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller set no listener, instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }

    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.legacyUIVisible
        0x4L: viewModel.voucherUIVisible
        0x8L: viewModel.accountInfoUIVisible
        0x10L: viewModel.birthDateUIVisible
        0x20L: invalidate all
    */
}
