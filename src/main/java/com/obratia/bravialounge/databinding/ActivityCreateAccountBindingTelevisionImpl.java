/*
 * Binds a CreateAccountActivityViewModel to a layout made of a ConstraintLayout root, a
 * ProgressBar and five included sub-layouts, and sets a focus-change listener on the root. Changes
 * from the observed model reach onFieldChange, which sets one bit of mDirtyFlags per recognized
 * property. executeBindings takes a snapshot of the bits, clears them and updates only the views
 * whose inputs are dirty. Each of the five sections, including the main one, follows its own
 * boolean flag, while the root and the ProgressBar take integer visibility values straight from
 * the model. The view model, lifecycle owner and invalidation are passed to all five includes,
 * whose pending bindings run at the end of every pass.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;

public class ActivityCreateAccountBindingTelevisionImpl extends ActivityCreateAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the ProgressBar, and 2 to 6 hold the five includes in
        // the order of the names listed below. The constructor reads them back by these indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"create_account_ui_legacy", "create_account_ui_voucher", "create_account_ui_account_info", "create_account_ui_birthdate", "create_account_ui_main"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.create_account_ui_legacy, R.layout.create_account_ui_voucher,
                        R.layout.create_account_ui_account_info, R.layout.create_account_ui_birthdate,
                        R.layout.create_account_ui_main});
        // No further views are mapped by id, so only the root, the ProgressBar and the includes
        // reach the bindings array.
        sViewsWithIds = null;
    }
    /**
     * Binding of the first included layout, taken from slot 2. It and the four bindings that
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
     * Kept across rebinds and retargeted by setValue, so a new model does not allocate another
     * listener.
     */
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to the
     * invalidate-all bit 0x100 before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCreateAccountBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array from root using sIncludes, and the private
        // constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAccountBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-field slot that setViewModel registers. bindings[0]
        // fills createAccountBackground and bindings[1] fills createAccountLoading; all other view
        // fields of the base type stay null here.
        super(bindingComponent, root, 1, null, null, (View) bindings[0], null, null, null, null, null, null, null, null, null, null,
                null, (ProgressBar) bindings[1], null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null);
        // Clears the tags mapBindings used to find these two views.
        this.createAccountBackground.setTag(null);
        this.createAccountLoading.setTag(null);
        this.mboundView0 = (CreateAccountUiLegacyBinding) bindings[2];
        // Registering each include as contained makes the base class treat it as a child of this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (CreateAccountUiVoucherBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (CreateAccountUiAccountInfoBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (CreateAccountUiBirthdateBinding) bindings[5];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (CreateAccountUiMainBinding) bindings[6];
        setContainedBinding(this.mboundView04);
        setRootTag(root);
        // Forces a full first bind, so the listener and all seven visibilities are applied even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so it alone recomputes
                // everything.
                mDirtyFlags = 0x100L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        // The children are invalidated before the rebind is scheduled, so their passes also rebind
        // everything.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any of the five includes has pending work; the
            // checks stop at the first hit.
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
        // Only variable id 726 is accepted, and it routes to setViewModel; any other id returns
        // false.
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
        // Moves observer slot 0 to the new model, so its property changes reach onFieldChange with
        // localFieldId 0. A null model leaves the slot unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so the next pass re-reads all
            // properties, the listener and the children's model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // All five children get the same owner, so they observe under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each of eight field ids to one of bits 0x1 to 0x80 and returns true so a rebind is
     * scheduled. Id 0 sets 0x1, the same bit setViewModel sets. An unrecognized id sets nothing
     * and returns false.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 707) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 742) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 342) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a change reported during the pass
        // sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingVisible = 0;
        int viewModelUIVisible = 0;
        boolean viewModelVoucherUIVisible = false;
        int viewModelVoucherUIVisibleVISIBLEGONE = 0;
        OnFocusChangeListenerImpl viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        boolean viewModelLegacyUIVisible = false;
        int viewModelLegacyUIVisibleVISIBLEGONE = 0;
        boolean viewModelMainUIVisible = false;
        int viewModelMainUIVisibleVISIBLEGONE = 0;
        boolean viewModelAccountInfoUIVisible = false;
        int viewModelAccountInfoUIVisibleVISIBLEGONE = 0;
        boolean viewModelBirthDateUIVisible = false;
        int viewModelBirthDateUIVisibleVISIBLEGONE = 0;
        CreateAccountActivityViewModel viewModel = mViewModel;

        // 0x1ff covers all nine tracked bits. Every inner mask contains 0x1 and 0x100, so a new
        // model or a full invalidation recomputes every value.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x181 is the model, loading and invalidate-all bits. With a null model the value
                // stays 0, which equals View.VISIBLE, so the progress bar is shown.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loadingVisible
                            viewModelLoadingVisible = viewModel.getLoadingVisible();
                        }
                }
                // 0x103 is the model, uIVisible and invalidate-all bits. A null model leaves 0, so
                // the root stays VISIBLE while all five sections below become GONE.
                if ((dirtyFlags & 0x103L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.uIVisible
                            viewModelUIVisible = viewModel.getUIVisible();
                        }
                }
                // 0x109 is the model, voucher and invalidate-all bits. A null model leaves false,
                // so the voucher section becomes GONE.
                if ((dirtyFlags & 0x109L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.voucherUIVisible
                            viewModelVoucherUIVisible = viewModel.getVoucherUIVisible();
                        }
                    if((dirtyFlags & 0x109L) != 0) {
                        if(viewModelVoucherUIVisible) {
                                // Bits from 0x200 upward are set only on the local copy to record
                                // branch outcomes; no later step in this method reads them.
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.voucherUIVisible ? View.VISIBLE : View.GONE
                    viewModelVoucherUIVisibleVISIBLEGONE = ((viewModelVoucherUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The listener is refreshed only when the model itself changes or on full
                // invalidation. A null model leaves it null.
                if ((dirtyFlags & 0x101L) != 0) {
                        if (viewModel != null) {
                            // read viewModel::onFocusChange
                            viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = (((mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(viewModel));
                        }
                }
                // 0x105 is the model, legacy and invalidate-all bits.
                if ((dirtyFlags & 0x105L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.legacyUIVisible
                            viewModelLegacyUIVisible = viewModel.getLegacyUIVisible();
                        }
                    if((dirtyFlags & 0x105L) != 0) {
                        if(viewModelLegacyUIVisible) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read viewModel.legacyUIVisible ? View.VISIBLE : View.GONE
                    viewModelLegacyUIVisibleVISIBLEGONE = ((viewModelLegacyUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x141 is the model, mainUI and invalidate-all bits. The main section reads its
                // own flag, so it does not depend on the other sections' values.
                if ((dirtyFlags & 0x141L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mainUIVisible
                            viewModelMainUIVisible = viewModel.getMainUIVisible();
                        }
                    if((dirtyFlags & 0x141L) != 0) {
                        if(viewModelMainUIVisible) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read viewModel.mainUIVisible ? View.VISIBLE : View.GONE
                    viewModelMainUIVisibleVISIBLEGONE = ((viewModelMainUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x111 is the model, accountInfo and invalidate-all bits.
                if ((dirtyFlags & 0x111L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.accountInfoUIVisible
                            viewModelAccountInfoUIVisible = viewModel.getAccountInfoUIVisible();
                        }
                    if((dirtyFlags & 0x111L) != 0) {
                        if(viewModelAccountInfoUIVisible) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.accountInfoUIVisible ? View.VISIBLE : View.GONE
                    viewModelAccountInfoUIVisibleVISIBLEGONE = ((viewModelAccountInfoUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x121 is the model, birthDate and invalidate-all bits.
                if ((dirtyFlags & 0x121L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.birthDateUIVisible
                            viewModelBirthDateUIVisible = viewModel.getBirthDateUIVisible();
                        }
                    if((dirtyFlags & 0x121L) != 0) {
                        if(viewModelBirthDateUIVisible) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read viewModel.birthDateUIVisible ? View.VISIBLE : View.GONE
                    viewModelBirthDateUIVisibleVISIBLEGONE = ((viewModelBirthDateUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Same mask as the listener read, so the root's focus listener and the five children's
        // model are always replaced together. The listener, possibly null, is handed to
        // BaseViewModel.onFocusChange together with the root.
        if ((dirtyFlags & 0x101L) != 0) {

                BaseViewModel.onFocusChange((ConstraintLayout) this.createAccountBackground, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
                this.mboundView0.setViewModel(viewModel);
                this.mboundView01.setViewModel(viewModel);
                this.mboundView02.setViewModel(viewModel);
                this.mboundView03.setViewModel(viewModel);
                this.mboundView04.setViewModel(viewModel);
        }
        // The int from getUIVisible is passed as it is, so the model supplies the visibility
        // constant rather than a boolean mapped here to VISIBLE or GONE.
        if ((dirtyFlags & 0x103L) != 0) {

                    ((ConstraintLayout) this.createAccountBackground).setVisibility(viewModelUIVisible);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                    // Like the root, the progress bar takes the model's integer value directly.
                    this.createAccountLoading.setVisibility(viewModelLoadingVisible);
        }
        if ((dirtyFlags & 0x105L) != 0) {

                    // Each include's root view is updated only when its own mask is dirty, leaving
                    // the other sections untouched.
                    this.mboundView0.getRoot().setVisibility(viewModelLegacyUIVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

                    this.mboundView01.getRoot().setVisibility(viewModelVoucherUIVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x111L) != 0) {

                    this.mboundView02.getRoot().setVisibility(viewModelAccountInfoUIVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

                    this.mboundView03.getRoot().setVisibility(viewModelBirthDateUIVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

                    // Uses 0x141, so only the model, mainUIVisible or a full invalidation updates
                    // the main section.
                    this.mboundView04.getRoot().setVisibility(viewModelMainUIVisibleVISIBLEGONE);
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
     * Forwards focus changes to the view model's onFocusChange. One instance is kept per binding
     * and retargeted by setValue.
     */
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        public OnFocusChangeListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is passed on, instead of one whose
            // callback would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFocusChange(arg0, arg1); 
        }
    }

    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.uIVisible
        0x4L: viewModel.legacyUIVisible
        0x8L: viewModel.voucherUIVisible
        0x10L: viewModel.accountInfoUIVisible
        0x20L: viewModel.birthDateUIVisible
        0x40L: viewModel.mainUIVisible
        0x80L: viewModel.loadingVisible
        0x100L: invalidate all
    */
}
