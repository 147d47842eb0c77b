/*
 * Binds a voucher-code screen to its view model. Each observable property change sets one bit in a
 * dirty mask, and a later rebind pass reads only the properties whose bits are set and pushes them
 * into the views. Text typed into the voucher field flows back through an inverse listener into
 * the view model's setter. Click and focus events go through two small reusable listener classes
 * that forward to the last bound view model. The dirty mask is shared state guarded by
 * synchronizing on the binding, and until setViewModel is called every bound value falls back to
 * null, false or zero.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Each dirty bit maps to one source. 0x1 is the view model itself, meaning it was replaced or all
 * its properties changed. 0x2 through 0x800 are single property ids reported by the view model.
 * 0x1000 is a full invalidation that forces every view update once.
 */
public class CreateAccountUiVoucherBindingImpl extends CreateAccountUiVoucherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds every view through its
        // binding tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // OnClickListener
    private com.obratia.bravialounge.databinding.CreateAccountUiVoucherBindingImpl.OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // InverseBindingAdapters and Listeners
    private InverseBindingListener createAccountVoucherCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on every text change of the voucher field once the watcher is installed by a full
        // rebind, and copies the current text into the view model. The change is dropped silently
        // when no view model is bound. Reading mViewModel once into a local keeps the null check
        // and the call on the same object.
        @Override
        public void onChange() {
            // Inverse of viewModel.voucherCode
            String viewModelVoucherCode = TextViewBindingAdapter.getTextString(createAccountVoucherCode);
            com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;
            // viewModel.voucherCode = viewModelVoucherCode
            if (viewModel != null) {
                viewModel.setVoucherCode(viewModelVoucherCode);
            }
        }
    };
    // OnFocusChange
    private com.obratia.bravialounge.databinding.CreateAccountUiVoucherBindingImpl.OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    // Constructor


    public CreateAccountUiVoucherBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of tagged views, so bindings holds indices 0 through 7, with index 0
        // being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CreateAccountUiVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, only the view model, registered at local id 0.
        // Views are cast from their indices, and null fills the slots for which this layout
        // supplies no view.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , null
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , null
            , null
            , null
            , null
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.continueButton.setTag(null);
        this.continueButtonText.setTag(null);
        this.createAccountPrivacyPolicy.setTag(null);
        this.createAccountPrivacyPolicyLayout.setTag(null);
        this.createAccountPrivacyPolicyReadButton.setTag(null);
        this.createAccountVoucherCode.setTag(null);
        this.createAccountVoucherCodeCheckbox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag lets this binding be looked up later from the root view, and invalidateAll
        // then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the field's initial -1 with just the
                // full-invalidate bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 726 is accepted, the same id setViewModel reports through notifyPropertyChanged.
        // Any other id leaves the binding untouched and returns false, so the caller knows nothing
        // was set.
        boolean variableSet = true;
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
        // Moves the property-change subscription from the old view model to the new one under
        // local id 0, which is why onFieldChange routes id 0 to onChangeViewModel. Passing null
        // only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model, or null,
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        // Schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered, so any other id returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel ViewModel, int fieldId) {
        // In data binding's Observable, fieldId 0 means all properties changed, so it marks the
        // same bit as replacing the view model. Each known id returns true to request a rebind,
        // while unknown ids return false and leave the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 734) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 739) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 476) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 730) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 731) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 729) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 732) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 634) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means changes arriving during this pass set
        // fresh bits and lead to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false and 0, so without a view model text is cleared and booleans
        // go false rather than keeping stale values.
        java.lang.String viewModelCharacterToAdd = null;
        TextView.OnEditorActionListener viewModelOnEditorActionListener = null;
        com.obratia.bravialounge.databinding.CreateAccountUiVoucherBindingImpl.OnFocusChangeListenerImpl viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        java.lang.String viewModelPrivacyPolicyText = null;
        com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelVoucherCodeHint = null;
        boolean viewModelIsPrivacyPolicyVisible = false;
        java.lang.String viewModelVoucherCode = null;
        boolean viewModelIsVoucherContinueButtonEnabled = false;
        java.lang.String viewModelSubmitButtonText = null;
        int privacyPolicyLayoutVisibility = 0;
        com.obratia.bravialounge.databinding.CreateAccountUiVoucherBindingImpl.OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelPositionToAdd = 0;
        boolean viewModelIsVoucherCodeGetFocus = false;
        boolean viewModelIsVoucherLocallyValidated = false;
        boolean viewModelIsVoucherIdFocused = false;

        // 0x1fff covers bits 0x1 through 0x1000, so this block runs whenever any bit is set. Each
        // inner test reads only the properties behind its mask, and the same masks guard the view
        // updates further down.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1019 = 0x1 | 0x8 | 0x10 | 0x1000. Character and position are read together because
            // a single call below takes both, so a change to either id 86 or id 476 rereads both.
            if ((dirtyFlags & 0x1019L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.characterToAdd
                        viewModelCharacterToAdd = viewModel.getCharacterToAdd();
                        // read viewModel.positionToAdd
                        viewModelPositionToAdd = viewModel.getPositionToAdd();
                    }
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVoucherCodeGetFocus
                        viewModelIsVoucherCodeGetFocus = viewModel.isVoucherCodeGetFocus();
                    }
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.privacyPolicyText
                        viewModelPrivacyPolicyText = viewModel.getPrivacyPolicyText();
                    }
            }
            // 0x1007 adds bits 0x2 and 0x4, for ids 734 and 739. Both booleans feed the single
            // checkbox update at the end.
            if ((dirtyFlags & 0x1007L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVoucherIdFocused
                        viewModelIsVoucherIdFocused = viewModel.isVoucherIdFocused();
                        // read viewModel.isVoucherLocallyValidated
                        viewModelIsVoucherLocallyValidated = viewModel.isVoucherLocallyValidated();
                    }
            }
            // Listeners depend only on which view model is bound, so 0x1001 refreshes them only on
            // a new view model or a full invalidation. Each listener object is created once per
            // binding and then pointed at the current view model.
            if ((dirtyFlags & 0x1001L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onEditorActionListener
                        viewModelOnEditorActionListener = viewModel.getOnEditorActionListener();
                        // read (ViewModel::onFocusChange)
                        if (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                            mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new com.obratia.bravialounge.databinding.CreateAccountUiVoucherBindingImpl.OnFocusChangeListenerImpl();
                        }
                        viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener.setValue(viewModel);
                        // read (ViewModel::onClick)
                        if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnClickAndroidViewViewOnClickListener = new com.obratia.bravialounge.databinding.CreateAccountUiVoucherBindingImpl.OnClickListenerImpl();
                        }
                        viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitButtonText
                        viewModelSubmitButtonText = viewModel.getSubmitButtonText();
                    }
            }
            // 0x1401 adds bit 0x400, for id 498. Without a view model the boolean stays false, so
            // the privacy layout is set to GONE.
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPrivacyPolicyVisible()
                        viewModelIsPrivacyPolicyVisible = viewModel.isPrivacyPolicyVisible();
                    }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(viewModelIsPrivacyPolicyVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isPrivacyPolicyVisible() ? View.VISIBLE : View.GONE
                    privacyPolicyLayoutVisibility = ((viewModelIsPrivacyPolicyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voucherCode
                        viewModelVoucherCode = viewModel.getVoucherCode();
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVoucherContinueButtonEnabled
                        viewModelIsVoucherContinueButtonEnabled = viewModel.isVoucherContinueButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voucherCodeHint
                        viewModelVoucherCodeHint = viewModel.getVoucherCodeHint();
                    }
            }
        }

        // Views are written in groups, each guarded by the mask used to read its values, so views
        // whose sources did not change are not touched.
        if ((dirtyFlags & 0x1101L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.enableContinueButton(this.continueButton, viewModelIsVoucherContinueButtonEnabled);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // One focus listener and one click listener are shared by the continue button, the
            // privacy-policy read button and the voucher field. The view model's handlers receive
            // the view that fired, so one handler serves all three.
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.continueButton, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.continueButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.createAccountPrivacyPolicyReadButton, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.createAccountPrivacyPolicyReadButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.createAccountVoucherCode, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onEditorAction(this.createAccountVoucherCode, viewModelOnEditorActionListener);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            TextViewBindingAdapter.setText(this.continueButtonText, viewModelSubmitButtonText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The privacy text is used twice: as the visible text and as the read button's
            // TalkBack text.
            TextViewBindingAdapter.setText(this.createAccountPrivacyPolicy, viewModelPrivacyPolicyText);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.createAccountPrivacyPolicyReadButton, viewModelPrivacyPolicyText, false);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.createAccountPrivacyPolicyLayout.setVisibility(privacyPolicyLayoutVisibility);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            com.obratia.bravialounge.viewmodels.SearchFragmentViewModel.requestFocus(this.createAccountVoucherCode, viewModelIsVoucherCodeGetFocus);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // The hint likewise doubles as the voucher field's TalkBack text.
            this.createAccountVoucherCode.setHint(viewModelVoucherCodeHint);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.createAccountVoucherCode, viewModelVoucherCodeHint, false);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, which
            // keeps the inverse listener from echoing the same value back into the view model.
            TextViewBindingAdapter.setText(this.createAccountVoucherCode, viewModelVoucherCode);
        }
        if ((dirtyFlags & 0x1019L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.bindTextWatcher(this.createAccountVoucherCode, viewModelPositionToAdd, viewModelCharacterToAdd);
        }
        // Only a full invalidation installs this watcher, and it carries only the inverse
        // listener. Replacing the view model does not reinstall it, because the listener reads
        // mViewModel at change time.
        if ((dirtyFlags & 0x1000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.createAccountVoucherCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, createAccountVoucherCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1007L) != 0) {

            com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel.updateCreateAccountCheckboxes(this.createAccountVoucherCodeCheckbox, viewModelIsVoucherIdFocused, viewModelIsVoucherLocallyValidated);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model clicks are forwarded to, swapped on each rebind so a single instance is
         * reused.
         */
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener instead of
            // installing one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the view model.
            this.value.onClick(arg0); 
        }
    }
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        public OnFocusChangeListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            // Same pattern as the click stub: null in gives a null listener out.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Passes both the view and its new focus state straight to the view model.
            this.value.onFocusChange(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
