/*
 * Keeps a voucher-entry screen in step with a CreateAccountActivityViewModel. Property-change
 * callbacks set bits in a dirty mask, and executeBindings later reads only the view-model values
 * whose bits are set and pushes them into the views. The view model is the single observed object,
 * registered at local slot 0, so its notifications arrive through onFieldChange and then
 * onChangeViewModel. Text typed into the voucher field flows the other way, through an inverse
 * listener that calls setVoucherCode. The constructor ends with invalidateAll, so the first pass
 * binds every view, including the text watcher that is installed only on full passes.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.viewmodels.BaseViewModel;

/**
 * Concrete binding for one layout of CreateAccountUiVoucherBinding; the abstract base declares the
 * view fields and mViewModel that this class reads and writes.
 */
public class CreateAccountUiVoucherBindingPortImpl extends CreateAccountUiVoucherBinding {

    /**
     * Both static tables are null, so mapBindings receives no included-layout or id-only lookup
     * data for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * Two-way binding for the voucher EditText: when the text watcher reports a change, the
     * current text is copied into the view model.
     */
    private androidx.databinding.InverseBindingListener voucherCodeEntryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getVoucherCode()
            //         is viewModel.setVoucherCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createAccountVoucherCodeEntry);
            com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set, typed text is simply dropped rather than stored anywhere.
            if (viewModelJavaLangObjectNull) {
                viewModel.setVoucherCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit 0x1 stands for the whole view model, 0x2 through 0x400 for single properties in the
     * order onChangeViewModel tests them, and 0x800 forces every binding; the all-ones start value
     * is replaced by invalidateAll before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CreateAccountUiVoucherBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots are mapped, so the private constructor may index bindings[0] through
        // bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CreateAccountUiVoucherBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observation slot 0 used by setViewModel; slots
        // passed as null leave those base-class view fields null for this layout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , null
            , (android.widget.TextView) bindings[6]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clearing the tags once views are mapped stops the binding tags that mapBindings relied
        // on from staying on the views.
        this.continueButton.setTag(null);
        this.createAccountNextButtonText.setTag(null);
        this.createAccountVoucherCodeEntry.setTag(null);
        this.createAccountVoucherEntryTitle.setTag(null);
        this.createAccountVoucherInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voucherEntryBackground.setTag(null);
        // Associates this binding with the root view so library lookups from the view can find it.
        setRootTag(root);
        // Must run last, after every view field is assigned, because the rebind it requests
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough: 0x800 appears in every mask tested by
                // executeBindings, so any other pending bits would be redundant.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a view still shows a stale value until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so callers can tell the variable
        // was not accepted.
        boolean variableSet = true;
        // viewModel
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
        // Moves observation slot 0 to the new view model, so its later property notifications
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is contained in every mask, so replacing the view model refreshes all of its
            // derived bindings on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its view-model variable changed, separate
        // from the view rebind requested next.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into one dirty bit; returning true makes the library schedule a rebind,
     * while an unrecognised id returns false and triggers nothing.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // voucherCodeHint
        else if (fieldId == 731) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // originalVoucherIsVisiblePortrait
        else if (fieldId == 409) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // voucherBackgroundState
        else if (fieldId == 728) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // characterToAdd
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // positionToAdd
        else if (fieldId == 476) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // voucherCodeGetFocus
        else if (fieldId == 730) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // voucherCode
        else if (fieldId == 729) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // voucherEntryError
        else if (fieldId == 733) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // voucherContinueButtonEnabled
        else if (fieldId == 732) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // nextButtonText
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null, for example empty
        // text, false flags and visibility 0.
        java.lang.String nextButtonText = null;
        java.lang.String characterToAdd = null;
        int positionToAdd = 0;
        java.lang.String voucherCode = null;
        java.lang.String voucherCodeHint = null;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        com.obratia.bravialounge.Utility.EntryFieldBackgroundState voucherBackgroundState = null;
        int originalVoucherIsVisiblePortrait = 0;
        android.widget.TextView.OnEditorActionListener onEditorActionListener = null;
        boolean voucherCodeGetFocus = false;
        boolean isVoucherContinueButtonEnabled = false;
        java.lang.String voucherEntryError = null;
        com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0xfff covers all twelve dirty bits; view-model getters are called only when at least one
        // of them is set.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Example: a positionToAdd change sets 0x20, and 0x20 & 0x831 is nonzero, so both
            // characterToAdd and positionToAdd are reread, since bindTextWatcher needs the pair
            // together.
            if ((dirtyFlags & 0x831L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.characterToAdd
                        characterToAdd = viewModel.getCharacterToAdd();
                        // read viewModel.positionToAdd
                        positionToAdd = viewModel.getPositionToAdd();
                    }
            }
            // Each block reads only values whose own bit, 0x1 or 0x800 is set; for instance a
            // change to 0x80 alone leaves every mask except 0x881 at zero.
            if ((dirtyFlags & 0x841L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.voucherCodeGetFocus
                        voucherCodeGetFocus = viewModel.isVoucherCodeGetFocus();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.originalVoucherIsVisiblePortrait
                        originalVoucherIsVisiblePortrait = viewModel.getOriginalVoucherIsVisiblePortrait();
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onEditorActionListener
                        onEditorActionListener = viewModel.getOnEditorActionListener();
                        // read viewModel::onFocusChange
                        viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = (((mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.voucherBackgroundState
                        voucherBackgroundState = viewModel.getVoucherBackgroundState();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nextButtonText
                        nextButtonText = viewModel.getNextButtonText();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.voucherEntryError
                        voucherEntryError = viewModel.getVoucherEntryError();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.voucherCode
                        voucherCode = viewModel.getVoucherCode();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVoucherContinueButtonEnabled
                        isVoucherContinueButtonEnabled = viewModel.isVoucherContinueButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x803L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.voucherCodeHint
                        voucherCodeHint = viewModel.getVoucherCodeHint();
                    }
            }
        }
        // The write phase repeats the masks of the read phase, so each view is touched only when
        // the values it depends on were reread.
        if ((dirtyFlags & 0xa01L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.enableContinueButton(this.continueButton, isVoucherContinueButtonEnabled);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            this.continueButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Focus and editor-action handlers are reattached together with the click listener
            // whenever the view model itself changes or a full pass runs.
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.createAccountVoucherCodeEntry, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onEditorAction(this.createAccountVoucherCodeEntry, onEditorActionListener);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountNextButtonText, nextButtonText);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // Focus requests go through a static adapter on SearchFragmentViewModel, driven by the
            // voucherCodeGetFocus flag.
            com.obratia.bravialounge.viewmodels.SearchFragmentViewModel.requestFocus(this.createAccountVoucherCodeEntry, voucherCodeGetFocus);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountVoucherCodeEntry, voucherCode);
        }
        if ((dirtyFlags & 0x831L) != 0) {
            // Runs whenever either half of the character/position pair changes, passing both
            // values to the adapter.
            com.obratia.bravialounge.viewmodels.BaseViewModel.bindTextWatcher(this.createAccountVoucherCodeEntry, positionToAdd, characterToAdd);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The inverse listener is attached only on full passes marked by 0x800, and every
            // other callback is null, so only text changes reach
            // voucherCodeEntryandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createAccountVoucherCodeEntry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, voucherCodeEntryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountVoucherEntryTitle, voucherCodeHint);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // The value is passed straight to setVisibility, so with a null view model the default
            // 0, View.VISIBLE, is applied.
            this.createAccountVoucherEntryTitle.setVisibility(originalVoucherIsVisiblePortrait);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountVoucherInfo, voucherEntryError);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // The background follows the view model's voucherBackgroundState, and a null state is
            // passed on unchanged when no view model is set.
            BaseViewModel.setCreateAccountBackground(voucherEntryBackground, voucherBackgroundState);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The view model that receives focus events; it is replaced on each pass through setValue.
         */
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        /**
         * Returns null for a null view model so the caller would attach no listener; otherwise
         * returns this wrapper.
         */
        public OnFocusChangeListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) { 
            // Forwards the view and its new focus state unchanged to the view model.
            this.value.onFocusChange(arg0, arg1); 
        }
    }
    /**
     * Click wrapper built like the focus wrapper; it forwards each click on the continue button to
     * the view model's onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClick(arg0); 
        }
    }
}
