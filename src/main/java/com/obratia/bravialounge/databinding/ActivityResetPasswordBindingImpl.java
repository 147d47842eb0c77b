/*
 * Keeps the reset-password views in step with a ResetPasswordActivityViewModel and sends user
 * input back to it. setViewModel and observable property changes each set one bit in mDirtyFlags,
 * and requestRebind later runs executeBindings. That method takes and clears the flags under a
 * lock, reads only the view model getters whose bits are set, and then pushes those values into
 * the views. The password field is two-way: its text watcher calls viewModel.setPassword. Clicks
 * and focus changes on the button and the visibility icon go to the view model through two small
 * listener classes that are reused across rebinds.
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
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.ResetPasswordActivityViewModel;
import com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no bound value, and assigns them slots 9 to 19 of the
     * 20-slot bindings array. Slots 0 to 8 hold the root and the eight views that receive values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset_password_sub_header_layout, 9);
        sViewsWithIds.put(R.id.reset_password_sub_header_arrow, 10);
        sViewsWithIds.put(R.id.reset_password_logo, 11);
        sViewsWithIds.put(R.id.reset_password_options, 12);
        sViewsWithIds.put(R.id.reset_password_entry_checkboxes_layout, 13);
        sViewsWithIds.put(R.id.reset_password_email_checkbox, 14);
        sViewsWithIds.put(R.id.reset_password_options_layout, 15);
        sViewsWithIds.put(R.id.reset_password_email_layout, 16);
        sViewsWithIds.put(R.id.reset_password_password_layout, 17);
        sViewsWithIds.put(R.id.reset_password_buttons_horizontal, 18);
        sViewsWithIds.put(R.id.reset_password_buttons_vertical, 19);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Created the first time a non-null view model is bound and then reused; each rebind only
     * changes which view model it forwards to.
     */
    @Nullable
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * Runs when the password EditText's text changes, because executeBindings registers it as that
     * view's text watcher. It copies the current text into the view model so the model keeps the
     * user's input.
     */
    private InverseBindingListener resetPasswordPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(resetPasswordPassword);
            // localize variables for thread safety
            // viewModel
            ResetPasswordActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // If no view model is bound, the edit is dropped and the text stays only in the
            // EditText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.header
        flag 2 (0x4L): viewModel.subHeader
        flag 3 (0x8L): viewModel.passwordFocused
        flag 4 (0x10L): viewModel.passwordValidated
        flag 5 (0x20L): viewModel.emailAddress
        flag 6 (0x40L): viewModel.passwordTextMasked
        flag 7 (0x80L): viewModel.passwordHint
        flag 8 (0x100L): viewModel.password
        flag 9 (0x200L): viewModel.passwordIconFocused
        flag 10 (0x400L): viewModel.resetPasswordVisibilityIconVisibility
        flag 11 (0x800L): viewModel.resetPasswordButtonEnabled
        flag 12 (0x1000L): viewModel.submitButtonText
        flag 13 (0x2000L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree from root and fills a 20-element array using sViewsWithIds
     * and the layout's markers; the private constructor then picks views out of that array by
     * index.
     */
    public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Hands views from the array to the superclass by index: for example, bindings[5] becomes
     * resetPasswordPassword and bindings[7] becomes resetPasswordButton. Six of the base fields
     * receive null instead of a view from the array.
     */
    private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , null
            , null
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (View) bindings[4]
            , null
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[1]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[15]
            , (EditText) bindings[5]
            , null
            , (ImageView) bindings[3]
            , null
            , null
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            );
        // Slot 0 is the layout root; it is kept privately and not exposed as a base field.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags on the views that receive values, now that the array has been built from
        // them.
        this.mboundView0.setTag(null);
        this.resetPasswordButton.setTag(null);
        this.resetPasswordButtonText.setTag(null);
        this.resetPasswordEmailAddress.setTag(null);
        this.resetPasswordHeader.setTag(null);
        this.resetPasswordPassword.setTag(null);
        this.resetPasswordPasswordCheckbox.setTag(null);
        this.resetPasswordSubHeaderText.setTag(null);
        this.resetPasswordVisibilityIcon.setTag(null);
        // Links root to this object so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings fills all views, even before a
        // view model is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with the single 0x2000 bit instead of adding to them. Every mask tested
     * in executeBindings includes 0x2000, so this one bit forces every read and every setter,
     * including the text watcher step whose mask is only 0x2000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (726 == variableId) {
            setViewModel((ResetPasswordActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResetPasswordActivityViewModel ViewModel) {
        // Registers the view model in observable slot 0, the only slot reserved by the superclass
        // call in the constructor. Its property changes then arrive in onFieldChange with
        // localFieldId 0; passing null drops any earlier registration.
        updateRegistration(0, (ResetPasswordActivityViewModel) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask except the text watcher's, so a new view model
            // refreshes every displayed value and listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ResetPasswordActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the view model into its dirty bit. fieldId 0 means the whole object
     * changed and maps to 0x1. For example, 251 sets 0x2, and in executeBindings only masks
     * containing 0x2 (here 0x2003) pass, so only the header is read and re-set. Returning true
     * asks for a rebind; an unknown id returns false and nothing is refreshed.
     */
    private boolean onChangeViewModel(ResetPasswordActivityViewModel ViewModel, int fieldId) {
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
        else if (fieldId == 435) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 445) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 444) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 437) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 438) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 557) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 551) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 634) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and is handled by the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passwordHint = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelSubmitButtonText = null;
        boolean viewModelResetPasswordButtonEnabled = false;
        java.lang.String viewModelHeaderText = null;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        java.lang.String viewModelHeader = null;
        ResetPasswordActivityViewModel viewModel = mViewModel;
        int viewModelResetPasswordVisibilityIconVisibility = 0;
        boolean viewModelPasswordValidated = false;
        boolean viewModelPasswordTextMasked = false;
        java.lang.String viewModelPassword = null;
        boolean viewModelPasswordIconFocused = false;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        boolean viewModelPasswordFocused = false;

        // Each mask is 0x2000 (everything) plus 0x1 (new view model) plus the bit of the property
        // it reads. For example, 0x2021 combines 0x20 for emailAddress, so an email change or a
        // new view model refetches the email.
        if ((dirtyFlags & 0x2021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailAddress
                    viewModelEmail = viewModel.getEmailAddress();
                }
        }
        // Both values are read together because the checkbox setter further down needs both, even
        // when only one of them changed.
        if ((dirtyFlags & 0x2019L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordFocused
                    viewModelPasswordFocused = viewModel.getPasswordFocused();
                    // read viewModel.passwordValidated
                    viewModelPasswordValidated = viewModel.isPasswordValidated();
                }
        }
        // 0x2241 also contains 0x200, so a change in icon focus rereads passwordTextMasked too;
        // loadVisibilityIcon needs both values.
        if ((dirtyFlags & 0x2241L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordTextMasked
                    viewModelPasswordTextMasked = viewModel.isPasswordTextMasked();
                    // read viewModel.passwordIconFocused
                    viewModelPasswordIconFocused = viewModel.isPasswordIconFocused();
                }
        }
        if ((dirtyFlags & 0x2003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeaderText = viewModel.getHeader();
                }
        }
        // 0x3001 = 0x2000 + 0x1000 + 0x1; bit 0x1000 is the submitButtonText property.
        if ((dirtyFlags & 0x3001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitButtonText
                    viewModelSubmitButtonText = viewModel.getSubmitButtonText();
                }
        }
        if ((dirtyFlags & 0x2801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resetPasswordButtonEnabled
                    viewModelResetPasswordButtonEnabled = viewModel.isResetPasswordButtonEnabled();
                }
        }
        if ((dirtyFlags & 0x2005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subHeader
                    viewModelHeader = viewModel.getSubHeader();
                }
        }
        // Runs only for a full refresh or a new view model. Property changes never replace
        // listeners, because the listeners forward to whichever view model they hold.
        if ((dirtyFlags & 0x2001L) != 0) {
                if (viewModel != null) {
                    if (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                        mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl();
                    }
                    mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener.setValue(viewModel);

                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x2401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resetPasswordVisibilityIconVisibility
                    viewModelResetPasswordVisibilityIconVisibility = viewModel.getResetPasswordVisibilityIconVisibility();
                }
        }
        if ((dirtyFlags & 0x2081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordHint
                    passwordHint = viewModel.getPasswordHint();
                }
        }
        if ((dirtyFlags & 0x2101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2001L) != 0) {
            // With no view model, the listener locals are still null here, so focus and click
            // handling are removed from these views instead of keeping the old model's handlers.
            BaseViewModel.onFocusChange(this.resetPasswordButton, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.resetPasswordButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            BaseViewModel.onFocusChange(this.resetPasswordPassword, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.resetPasswordVisibilityIcon, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.resetPasswordVisibilityIcon.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.resetPasswordButton.setEnabled(viewModelResetPasswordButtonEnabled);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordButtonText, viewModelSubmitButtonText);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            TextViewBindingAdapter.setText((EditText) this.resetPasswordEmailAddress, viewModelEmail);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordHeader, viewModelHeaderText);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // Uses the narrower mask 0x2041: masking is reapplied only when passwordTextMasked
            // itself changes, not when just icon focus changes.
            BaseViewModel.setTransformationMethod(this.resetPasswordPassword, viewModelPasswordTextMasked);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            this.resetPasswordPassword.setHint(passwordHint);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordPassword, viewModelPassword);
        }
        // Only the 0x2000 bit reaches this step, so the watcher is set up by invalidateAll, which
        // the constructor calls, and not on ordinary property changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.resetPasswordPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, resetPasswordPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2019L) != 0) {
            // The password checkbox is updated through a static method on a different view model
            // class, using the focused and validated values read under mask 0x2019.
            TemporaryPasswordActivityViewModel.updateEmailCheckboxState(this.resetPasswordPasswordCheckbox, viewModelPasswordFocused, viewModelPasswordValidated);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordSubHeaderText, viewModelHeader);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            this.resetPasswordVisibilityIcon.setVisibility(viewModelResetPasswordVisibilityIconVisibility);
        }
        if ((dirtyFlags & 0x2241L) != 0) {
            // Picks the icon from two inputs, so either a masking change or an icon focus change
            // redraws it.
            BaseViewModel.loadVisibilityIcon(this.resetPasswordVisibilityIcon, viewModelPasswordTextMasked, viewModelPasswordIconFocused);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private ResetPasswordActivityViewModel value;
        /**
         * Returns null when given a null view model, so callers that use the return value would
         * get no listener instead of one with nothing to forward to.
         */
        public OnFocusChangeListenerImpl setValue(ResetPasswordActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) { 
            // Forwards to the view model stored by the last setValue call, without checking it for
            // null.
            this.value.onFocusChange(arg0, arg1); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ResetPasswordActivityViewModel value;
        public OnClickListenerImpl setValue(ResetPasswordActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to the view model, which tells the button and the
            // visibility icon apart itself, since both views share this one instance.
            this.value.onClick(arg0); 
        }
    }
}
