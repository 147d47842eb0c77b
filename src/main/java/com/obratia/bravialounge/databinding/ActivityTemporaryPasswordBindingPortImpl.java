/*
 * Binds a TemporaryPasswordActivityViewModel to the temporary-password screen: the header and
 * sub-header texts, an email field with its hint, a validation checkbox, and a submit button with
 * its text, enabled state, click and focus listeners. Setting the model, or a change to one of its
 * observed properties, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the getters whose mask matches, and pushes the values
 * into the views. Text typed into the email field flows back to the model through an inverse
 * listener. Every access to mDirtyFlags happens inside synchronized(this).
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.LoginActivityViewModel;
import com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel;

/**
 * The superclass holds the view fields and mViewModel; this class adds the dirty-bit logic that
 * keeps them in step.
 */
public class ActivityTemporaryPasswordBindingPortImpl extends ActivityTemporaryPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bindings to slots 7 to 15 of the bindings array, so the
     * constructor can hand those views to the superclass; slots 0 to 6 hold the root and the bound
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created the first time executeBindings needs it and then reused; each later pass only swaps
     * the model it forwards to.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * Inverse binding for the email field: when its text changes, the current string is written
     * into the model, so the model follows what the user types. With no model set, the text is
     * dropped. executeBindings attaches it only under the full-rebind bit 0x400.
     */
    private InverseBindingListener temporaryPasswordEmailAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailAddress = TextViewBindingAdapter.getTextString(temporaryPasswordEmailAddress);
            // Inverse of viewModel.setEmailAddress
            //         is viewModel.getEmailAddress
            TemporaryPasswordActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEmailAddress(emailAddress);
            }
        }
    };
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.temporary_password_sub_header_layout, 7);
        sViewsWithIds.put(R.id.temporary_password_sub_header_arrow, 8);
        sViewsWithIds.put(R.id.temporary_password_logo, 9);
        sViewsWithIds.put(R.id.temporary_password_options, 10);
        sViewsWithIds.put(R.id.temporary_password_entry_checkboxes_layout, 11);
        sViewsWithIds.put(R.id.temporary_password_options_layout, 12);
        sViewsWithIds.put(R.id.temporary_password_email_layout, 13);
        sViewsWithIds.put(R.id.temporary_password_buttons_horizontal, 14);
        sViewsWithIds.put(R.id.temporary_password_buttons_vertical, 15);
    }

    public ActivityTemporaryPasswordBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 16 slots, indexes 0 to 15, which mapBindings fills from the view tree
        // using the ids in sViewsWithIds and the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityTemporaryPasswordBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the view model, registered as field 0 in setViewModel.
        // Null is passed for the superclass view fields that this layout lacks, so those fields
        // stay null in this binding.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) null
                , (android.widget.TextView) null
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) null
                , (android.widget.TextView) null
                , (android.widget.TextView) null
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the root and the bound views that mapBindings read to find them.
        this.mboundView0.setTag(null);
        this.temporaryPasswordButton.setTag(null);
        this.temporaryPasswordButtonText.setTag(null);
        this.temporaryPasswordEmailAddress.setTag(null);
        this.temporaryPasswordEmailAddressCheckbox.setTag(null);
        this.temporaryPasswordHeader.setTag(null);
        this.temporaryPasswordSubHeaderText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit and is part of every mask in executeBindings, so
                // the next pass re-reads every getter and redoes every view. It is also the only
                // bit that attaches the email text watcher.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726: id of the viewModel variable
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel ViewModel) {
        // Registers the model as observed local field 0, so its property changes reach
        // onFieldChange; passing a new model replaces the earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except the bare 0x400, so a new model re-reads all getters
            // and redoes all views except the text watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel) object, fieldId);
        }
        return false;
    }
    // Each observed property of the view model marks its own dirty bit
    private boolean onChangeViewModel(TemporaryPasswordActivityViewModel ViewModel, int fieldId) {
        // Field id 0 reports a change to all properties at once and sets the same bit as
        // setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 251) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 632) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 634) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown ids from the model are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step. A change that arrives during the pass
        // sets new bits and is handled by a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These null and false defaults are what the views receive when no model is set, because
        // every read below is skipped for a null model.
        java.lang.String viewModelEmailHint = null;
        boolean viewModelSubmitButtonEnabled = false;
        java.lang.String viewModelEmailAddress = null;
        boolean viewModelEmailAddressValidated = false;
        boolean viewModelEmailAddressFocused = false;
        java.lang.String viewModelSubHeader = null;
        java.lang.String viewModelSubmitButtonText = null;
        java.lang.String viewModelHeader = null;
        com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel viewModel = mViewModel;
        boolean viewModelBooleanTrue = false;
        OnFocusChangeListenerImpl viewModelJavaLangObjectNullViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        OnClickListenerImpl viewModelJavaLangObjectNullViewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x7ff covers all eleven bits, so this test fails only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x441L) != 0 && viewModel != null) {
                // read viewModel.emailAddress
                viewModelEmailAddress = viewModel.getEmailAddress();
            }
            // booleanTrue and submitButtonText are read together under 0x701, so a change to
            // either one (0x200 or 0x100) re-reads both for the button's TalkBack call.
            if ((dirtyFlags & 0x701L) != 0 && viewModel != null) {
                // read viewModel.booleanTrue
                viewModelBooleanTrue = viewModel.getBooleanTrue();
                // read viewModel.submitButtonText
                viewModelSubmitButtonText = viewModel.getSubmitButtonText();
            }
            if ((dirtyFlags & 0x481L) != 0 && viewModel != null) {
                // read viewModel.submitButtonEnabled
                viewModelSubmitButtonEnabled = viewModel.isSubmitButtonEnabled();
            }
            if ((dirtyFlags & 0x403L) != 0 && viewModel != null) {
                // read viewModel.header
                viewModelHeader = viewModel.getHeader();
            }
            // Bits 0x8 and 0x10 both lead here, because the checkbox update under 0x419 always
            // needs the focused and validated values together.
            if ((dirtyFlags & 0x419L) != 0 && viewModel != null) {
                // read viewModel.emailAddressValidated
                viewModelEmailAddressValidated = viewModel.isEmailAddressValidated();
                // read viewModel.emailAddressFocused
                viewModelEmailAddressFocused = viewModel.getEmailAddressFocused();
            }
            if ((dirtyFlags & 0x405L) != 0 && viewModel != null) {
                // read viewModel.subHeader
                viewModelSubHeader = viewModel.getSubHeader();
            }
            // The two listeners depend only on the model object, so they are rebuilt only on 0x1
            // or a full rebind. With a null model the locals stay null, and the views' listeners
            // are cleared.
            if ((dirtyFlags & 0x401L) != 0 && viewModel != null) {
                // read viewModel::onFocusChange
                viewModelJavaLangObjectNullViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = (((mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(viewModel));
                // read viewModel::onClick
                viewModelJavaLangObjectNullViewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x421L) != 0 && viewModel != null) {
                // read viewModel.emailHint
                viewModelEmailHint = viewModel.getEmailHint();
            }
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // The enabled state is applied through a static helper on LoginActivityViewModel.
            com.obratia.bravialounge.viewmodels.LoginActivityViewModel.updateLogInButtonEnableState(this.temporaryPasswordButton, viewModelSubmitButtonEnabled);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // One focus listener instance serves both the button and the email field, forwarding
            // to the model's onFocusChange.
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.temporaryPasswordButton, viewModelJavaLangObjectNullViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.temporaryPasswordButton.setOnClickListener(viewModelJavaLangObjectNullViewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.temporaryPasswordEmailAddress, viewModelJavaLangObjectNullViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x701L) != 0) {
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.temporaryPasswordButton, viewModelSubmitButtonText, viewModelBooleanTrue);
        }
        // The button text is set under 0x501, a narrower mask than the 0x701 used to read it. A
        // change to booleanTrue alone therefore redoes the TalkBack call but leaves the text view
        // as it was.
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temporaryPasswordButtonText, viewModelSubmitButtonText);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.temporaryPasswordEmailAddress.setHint(viewModelEmailHint);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // The adapter's setText skips text equal to what the field already shows, so writing
            // back a value the inverse listener just stored does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temporaryPasswordEmailAddress, viewModelEmailAddress);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attached only on a full rebind. After each text change the watcher calls
            // temporaryPasswordEmailAddressandroidTextAttrChanged, which writes the text into the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.temporaryPasswordEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, temporaryPasswordEmailAddressandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x419L) != 0) {
            com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel.updateEmailCheckboxState(this.temporaryPasswordEmailAddressCheckbox, viewModelEmailAddressFocused, viewModelEmailAddressValidated);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temporaryPasswordHeader, viewModelHeader);
            // The header and sub-header pass false as the last argument, while the button passes
            // the model's booleanTrue.
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.temporaryPasswordHeader, viewModelHeader, false);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temporaryPasswordSubHeaderText, viewModelSubHeader);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.temporaryPasswordSubHeaderText, viewModelSubHeader, false);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the result can be set on a view
         * directly.
         */
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel value;
        /**
         * Works like OnClickListenerImpl.setValue: null for a null model, otherwise this listener
         * now forwarding to that model.
         */
        public OnFocusChangeListenerImpl setValue(com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFocusChange(arg0, arg1); 
        }
    }
    /* dirty flag mapping
        0x1L: viewModel
        0x2L: viewModel.header
        0x4L: viewModel.subHeader
        0x8L, 0x10L: viewModel.emailAddressFocused / viewModel.emailAddressValidated
        0x20L: viewModel.emailHint
        0x40L: viewModel.emailAddress
        0x80L: viewModel.submitButtonEnabled
        0x100L: viewModel.submitButtonText
        0x200L: viewModel.booleanTrue
        0x400L: full rebind
    */
}
