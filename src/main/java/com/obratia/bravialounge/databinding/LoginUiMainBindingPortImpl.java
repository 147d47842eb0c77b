/*
 * Keeps the portrait login screen's views in step with a LoginActivityViewModel and pushes typed
 * email and password text back into it. Property changes on the view model set bits in a 64-bit
 * dirty mask. requestRebind then leads the base class to call executeBindings, which takes and
 * clears the mask under the lock, reads only the getters whose bits are set and writes only the
 * matching views. Bit 0x1 marks the whole view model as replaced and bit 0x2000000 marks a full
 * invalidation; every view mask includes both, so either one refreshes every view. While no view
 * model is set, a dirty pass writes null texts, default flags and null listeners.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.LoginActivityViewModel;

public class LoginUiMainBindingPortImpl extends LoginUiMainBinding  {

    /**
     * This layout includes no other binding layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expressions to their slots in the 28-entry bindings
     * array; the constructor reads slots 21 through 27 from these entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_scroll_view, 21);
        sViewsWithIds.put(R.id.login_portrait_main_layout, 22);
        sViewsWithIds.put(R.id.google_sign_in_icon, 23);
        sViewsWithIds.put(R.id.login_entry_field_layout, 24);
        sViewsWithIds.put(R.id.login_email_layout, 25);
        sViewsWithIds.put(R.id.login_password_layout, 26);
        sViewsWithIds.put(R.id.log_in_next_button_bg, 27);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * Slots 0 and 1 are held here instead of in the base class; mboundView1 takes its alpha from
     * the view model's loading spinner alpha.
     */
    private final LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the email field's text changes, once executeBindings has attached it as a
        // text watcher; it reads the text as a String and passes it to the view model, and it
        // drops the change if no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmailAddress()
            //         is viewModel.setEmailAddress((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginActivityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setEmailAddress(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Password counterpart of the email listener: it copies the password field's text into the
     * view model's password and does nothing while mViewModel is null.
     */
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginActivityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 28-slot array, using layout tags for bound
     * views and sViewsWithIds for the others.
     */
    public LoginUiMainBindingPortImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private LoginUiMainBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and only slot 0 is used, for the view model.
        // The null arguments leave those base-class view fields unset for this layout.
        super(bindingComponent, root, 1

                , (TextView) bindings[5], (TextView) bindings[11], null, null, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[23], (TextView) bindings[7], null, (RelativeLayout) bindings[18], null, null, (RelativeLayout) bindings[27], null, (RelativeLayout) bindings[2], (TextView) bindings[3], null, (EditText) bindings[10], (RelativeLayout) bindings[9], (TextView) bindings[8], (LinearLayout) bindings[25], (LinearLayout) bindings[24], null, null, (TextView) bindings[4], null, (TextView) bindings[19], (EditText) bindings[15], (LinearLayout) bindings[14], (TextView) bindings[12], (LinearLayout) bindings[26], (ConstraintLayout) bindings[22], null, (TextView) bindings[20], null, null, (ScrollView) bindings[21], null, (TextView) bindings[16], null, (ImageView) bindings[13], (TextView) bindings[17], null);
        // Clears the tags that mapBindings used to find each bound view, so the views' tags are
        // free again once mapping is done.
        this.bufferText.setTag(null);
        this.emailErrorMessage.setTag(null);
        this.googleSignInButton.setTag(null);
        this.googleSignInText.setTag(null);
        this.logInButton.setTag(null);
        this.loginBreadcrumb.setTag(null);
        this.loginBreadcrumbText.setTag(null);
        this.loginEmail.setTag(null);
        this.loginEmailBackground.setTag(null);
        this.loginEmailHeader.setTag(null);
        this.loginHeader.setTag(null);
        this.loginNextButtonText.setTag(null);
        this.loginPassword.setTag(null);
        this.loginPasswordBackground.setTag(null);
        this.loginPasswordHeader.setTag(null);
        this.loginPrivacyPolicyHyperlink.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.passwordErrorMessage.setTag(null);
        this.passwordVisibilityIcon.setTag(null);
        this.recoverPasswordLink.setTag(null);
        // Ties the root view to this binding so that later lookups on the root can find it.
        setRootTag(root);
        // Replaces the all-ones initial mask with just the full-invalidation bit, so the first
        // pass writes every view and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000000 is part of every mask tested in executeBindings, and it is the only
                // bit that attaches the text watchers.
                mDirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; the mask is cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 726 is the same variable id that setViewModel passes to notifyPropertyChanged. Any other
        // id returns false, so the caller can tell that this layout has no such variable.
        boolean variableSet = true;
            // viewModel
            if (726 == variableId) {
                setViewModel((LoginActivityViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(LoginActivityViewModel ViewModel) {
        // Registers the model in observable slot 0 before storing it, so its property callbacks
        // reach onFieldChange with localFieldId 0; registering also removes the listener from a
        // previous model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view mask in executeBindings, so a new model refreshes all
            // views and the click listener but does not reattach the text watchers.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Returning false for any other slot means no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns each view model property id into one dirty bit, and true tells the base class to
     * schedule a rebind. For example, fieldId 325 sets 0x2, and in executeBindings only the mask
     * 0x2000003 contains that bit, so only mboundView1's alpha is rewritten. fieldId 0 is a
     * whole-object change and sets 0x1, the same bit setViewModel sets. Unknown ids return false,
     * so nothing is redrawn.
     */
    private boolean onChangeViewModel(LoginActivityViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loading spinner alpha
        else if (fieldId == 325) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // breadcrumb text
        else if (fieldId == 331) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // header text
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Google button enabled
        else if (fieldId == 245) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Google sign-in text
        else if (fieldId == 247) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // email header
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // email background state
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // focus change listener
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // logging in
        else if (fieldId == 330) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // email address
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // email error text
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // email error text visibility
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // password header
        else if (fieldId == 436) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // password visibility icon focused
        else if (fieldId == 448) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // password text masked
        else if (fieldId == 444) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // password visibility icon visibility
        else if (fieldId == 449) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // password background state
        else if (fieldId == 431) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // password
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // password error text
        else if (fieldId == 433) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // password error text visibility
        else if (fieldId == 434) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // forgot password button text
        else if (fieldId == 241) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // log in button enabled
        else if (fieldId == 328) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // login button text
        else if (fieldId == 332) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // privacy policy text
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the mask and zeroing it under the lock means a change that arrives during this
        // pass sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoginActivityViewModel viewModel = mViewModel;
        // These two have no else branches below, so with a null model a dirty pass writes false
        // for the log-in button and alpha 0.0, which makes mboundView1 fully transparent.
        boolean viewModelLogInButtonEnabled = false;
        float viewModelLoadingSpinnerAlpha = 0.0F;
        String viewModelEmailAddress;
        OnClickListenerImpl viewModelOnClickListener;
        String viewModelLoginBreadcrumbText;
        String viewModelPrivacyPolicyText;
        String viewModelEmailErrorText;
        boolean viewModelPasswordVisibilityIconFocused;
        String viewModelPasswordHeader;
        boolean viewModelGoogleLoginButtonEnabled;
        String viewModelHeaderText;
        int viewModelPasswordVisibilityIconVisibilityViewVisibility;
        String viewModelBufferText;
        boolean viewModelInputEntriesEnabled;
        int viewModelPasswordErrorTextVisibility;
        Utility.EntryFieldBackgroundState viewModelPasswordBackgroundState;
        String viewModelEmailHeader;
        int viewModelEmailErrorTextVisibility;
        String viewModelLoginButtonText;
        Utility.EntryFieldBackgroundState viewModelEmailBackgroundState;
        String viewModelPasswordErrorText;
        String viewModelGoogleSignInText;
        String viewModelForgotPasswordButtonText;
        String viewModelPassword;
        View.OnFocusChangeListener viewModelOnFocusChangeListener;
        boolean viewModelPasswordTextMasked;
        // 0x3ffffff covers bits 0 through 25, every bit that is ever set. The else branch only
        // gives each local a value; nothing from it reaches a view, because each write below also
        // needs a set bit.
        if ((dirtyFlags & 0x3ffffffL) != 0) {
            // Each mask is 0x2000000 plus 0x1 plus the property's own bit; for the email address
            // that is 0x2000000 | 0x1 | 0x400 = 0x2000401, the same mask that guards the setText
            // on loginEmail.
            viewModelEmailAddress = (dirtyFlags & 0x2000401L) != 0 && viewModel != null ? viewModel.getEmailAddress() : null;
            if ((dirtyFlags & 0x3000001L) != 0 && viewModel != null) {
                viewModelPrivacyPolicyText = viewModel.getPrivacyPolicyText();
            } else {
                viewModelPrivacyPolicyText = null;
            }
            if ((dirtyFlags & 0x2000801L) != 0 && viewModel != null) {
                viewModelEmailErrorText = viewModel.getEmailErrorText();
            } else {
                viewModelEmailErrorText = null;
            }
            // Masked and focused are read together because the visibility icon's drawable depends
            // on both. The mask 0x200c001 holds both of their bits, 0x4000 and 0x8000, and the
            // masked value also feeds the transformation method under 0x2008001.
            if ((dirtyFlags & 0x200c001L) != 0 && viewModel != null) {
                viewModelPasswordTextMasked = viewModel.isPasswordTextMasked();
                viewModelPasswordVisibilityIconFocused = viewModel.isPasswordVisibilityIconFocused();
            } else {
                viewModelPasswordTextMasked = false;
                viewModelPasswordVisibilityIconFocused = false;
            }
            if ((dirtyFlags & 0x2002001L) != 0 && viewModel != null) {
                viewModelPasswordHeader = viewModel.getPasswordHeader();
            } else {
                viewModelPasswordHeader = null;
            }
            if ((dirtyFlags & 0x2000011L) != 0 && viewModel != null) {
                viewModelGoogleLoginButtonEnabled = viewModel.isGoogleLoginButtonEnabled();
            } else {
                viewModelGoogleLoginButtonEnabled = false;
            }
            if ((dirtyFlags & 0x2000009L) != 0 && viewModel != null) {
                viewModelHeaderText = viewModel.getHeaderText();
            } else {
                viewModelHeaderText = null;
            }
            // Turns the model's boolean into a view visibility: true gives VISIBLE, and false or a
            // null model gives GONE.
            long passwordVisibilityIconDirty = dirtyFlags & 0x2010001L;
            if (passwordVisibilityIconDirty != 0) {
                boolean passwordVisibilityIconVisibility;
                if (viewModel != null) {
                    passwordVisibilityIconVisibility = viewModel.getPasswordVisibilityIconVisibility();
                } else {
                    passwordVisibilityIconVisibility = false;
                }
                if (passwordVisibilityIconDirty != 0) {
                    dirtyFlags |= passwordVisibilityIconVisibility ? 0x8000000L : 0x4000000L;
                }
                if (!passwordVisibilityIconVisibility) {
                    viewModelPasswordVisibilityIconVisibilityViewVisibility = View.GONE;
                } else {
                    viewModelPasswordVisibilityIconVisibilityViewVisibility = View.VISIBLE;
                }
            } else {
                viewModelPasswordVisibilityIconVisibilityViewVisibility = 0;
            }
            // With no else branch, the alpha keeps its 0.0F default when the model is null.
            if ((dirtyFlags & 0x2000003L) != 0 && viewModel != null) {
                viewModelLoadingSpinnerAlpha = viewModel.getLoadingSpinnerAlpha();
            }
            // The click listener is rebuilt only on bit 0x1 or a full invalidation, because its
            // target changes only when the model does. One OnClickListenerImpl is kept and reused,
            // and setValue returns null for a null model, so the views end up with no listener.
            if ((dirtyFlags & 0x2000001L) != 0 && viewModel != null) {
                viewModelBufferText = viewModel.getBufferText();
                OnClickListenerImpl clickListener = this.mViewModelOnClickAndroidViewViewOnClickListener;
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                    this.mViewModelOnClickAndroidViewViewOnClickListener = clickListener;
                }
                viewModelOnClickListener = clickListener.setValue(viewModel);
            } else {
                viewModelOnClickListener = null;
                viewModelBufferText = null;
            }
            viewModelPassword = (dirtyFlags & 0x2040001L) != 0 && viewModel != null ? viewModel.getPassword() : null;
            // Both entry fields are enabled unless the model reports logging in; a null model
            // counts as not logging in, so the fields stay enabled.
            if ((dirtyFlags & 0x2000201L) != 0) {
                // entries are editable while not logging in
                viewModelInputEntriesEnabled = !(viewModel != null ? viewModel.getLoggingIn() : false);
            } else {
                viewModelInputEntriesEnabled = false;
            }
            // Visibility ints from the model go straight to setVisibility. The fallback of 0
            // equals View.VISIBLE, so a null model shows the error text.
            if ((dirtyFlags & 0x2100001L) != 0 && viewModel != null) {
                viewModelPasswordErrorTextVisibility = viewModel.getPasswordErrorTextVisibility();
            } else {
                viewModelPasswordErrorTextVisibility = 0;
            }
            if ((dirtyFlags & 0x2020001L) != 0 && viewModel != null) {
                viewModelPasswordBackgroundState = viewModel.getPasswordBackgroundState();
            } else {
                viewModelPasswordBackgroundState = null;
            }
            if ((dirtyFlags & 0x2000041L) != 0 && viewModel != null) {
                viewModelEmailHeader = viewModel.getEmailHeader();
            } else {
                viewModelEmailHeader = null;
            }
            viewModelOnFocusChangeListener = (dirtyFlags & 0x2000101L) != 0 && viewModel != null ? viewModel.getOnFocusChangeListener() : null;
            if ((dirtyFlags & 0x2001001L) != 0 && viewModel != null) {
                viewModelEmailErrorTextVisibility = viewModel.getEmailErrorTextVisibility();
            } else {
                viewModelEmailErrorTextVisibility = 0;
            }
            if ((dirtyFlags & 0x2800001L) != 0 && viewModel != null) {
                viewModelLoginButtonText = viewModel.getLoginButtonText();
            } else {
                viewModelLoginButtonText = null;
            }
            if ((dirtyFlags & 0x2000081L) != 0 && viewModel != null) {
                viewModelEmailBackgroundState = viewModel.getEmailBackgroundState();
            } else {
                viewModelEmailBackgroundState = null;
            }
            if ((dirtyFlags & 0x2080001L) != 0 && viewModel != null) {
                viewModelPasswordErrorText = viewModel.getPasswordErrorText();
            } else {
                viewModelPasswordErrorText = null;
            }
            // No else branch here either, so a dirty pass with a null model disables the log-in
            // button through the false default.
            if ((dirtyFlags & 0x2400001L) != 0 && viewModel != null) {
                viewModelLogInButtonEnabled = viewModel.getLogInButtonEnabled();
            }
            if ((dirtyFlags & 0x2000021L) != 0 && viewModel != null) {
                viewModelGoogleSignInText = viewModel.getGoogleSignInText();
            } else {
                viewModelGoogleSignInText = null;
            }
            if ((dirtyFlags & 0x2200001L) != 0 && viewModel != null) {
                viewModelForgotPasswordButtonText = viewModel.getForgotPasswordButtonText();
            } else {
                viewModelForgotPasswordButtonText = null;
            }
            if ((dirtyFlags & 0x2000005L) != 0 && viewModel != null) {
                viewModelLoginBreadcrumbText = viewModel.getLoginBreadcrumbText();
            } else {
                viewModelLoginBreadcrumbText = null;
            }
        } else {
            viewModelLoadingSpinnerAlpha = 0.0F;
            viewModelLogInButtonEnabled = false;
            viewModelInputEntriesEnabled = false;
            viewModelEmailErrorTextVisibility = 0;
            viewModelGoogleLoginButtonEnabled = false;
            viewModelPasswordTextMasked = false;
            viewModelPasswordErrorTextVisibility = 0;
            viewModelPasswordVisibilityIconVisibilityViewVisibility = 0;
            viewModelPasswordVisibilityIconFocused = false;
            viewModelLoginBreadcrumbText = null;
            viewModelEmailAddress = null;
            viewModelEmailErrorText = null;
            viewModelGoogleSignInText = null;
            viewModelOnClickListener = null;
            viewModelOnFocusChangeListener = null;
            viewModelBufferText = null;
            viewModelPasswordBackgroundState = null;
            viewModelPassword = null;
            viewModelEmailHeader = null;
            viewModelEmailBackgroundState = null;
            viewModelPrivacyPolicyText = null;
            viewModelPasswordHeader = null;
            viewModelHeaderText = null;
            viewModelLoginButtonText = null;
            viewModelPasswordErrorText = null;
            viewModelForgotPasswordButtonText = null;
        }
        // All six clickable views share one listener, and each click calls the view model's
        // onClick with the clicked View as its argument.
        if ((dirtyFlags & 0x2000001L) != 0) {
            TextViewBindingAdapter.setText(this.bufferText, viewModelBufferText);
            this.googleSignInButton.setOnClickListener(viewModelOnClickListener);
            this.logInButton.setOnClickListener(viewModelOnClickListener);
            this.loginBreadcrumb.setOnClickListener(viewModelOnClickListener);
            this.loginPrivacyPolicyHyperlink.setOnClickListener(viewModelOnClickListener);
            this.passwordVisibilityIcon.setOnClickListener(viewModelOnClickListener);
            this.recoverPasswordLink.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x2000801L) != 0) {
            TextViewBindingAdapter.setText(this.emailErrorMessage, viewModelEmailErrorText);
        }
        if ((dirtyFlags & 0x2001001L) != 0) {
            this.emailErrorMessage.setVisibility(viewModelEmailErrorTextVisibility);
        }
        if ((dirtyFlags & 0x2000011L) != 0) {
            // The Google button and the log-in button share the static helper
            // updateLogInButtonEnableState, each with its own enabled flag and dirty bit.
            LoginActivityViewModel.updateLogInButtonEnableState(this.googleSignInButton, viewModelGoogleLoginButtonEnabled);
        }
        if ((dirtyFlags & 0x2000021L) != 0) {
            TextViewBindingAdapter.setText(this.googleSignInText, viewModelGoogleSignInText);
        }
        if ((dirtyFlags & 0x2400001L) != 0) {
            LoginActivityViewModel.updateLogInButtonEnableState(this.logInButton, viewModelLogInButtonEnabled);
        }
        if ((dirtyFlags & 0x2000101L) != 0) {
            // One focus listener from the model is installed on five views through the
            // BaseViewModel helper; a null model passes null to each of them.
            BaseViewModel.onFocusChange(this.logInButton, viewModelOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.loginEmail, viewModelOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.loginPassword, viewModelOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.passwordVisibilityIcon, viewModelOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.recoverPasswordLink, viewModelOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x2000005L) != 0) {
            TextViewBindingAdapter.setText(this.loginBreadcrumbText, viewModelLoginBreadcrumbText);
        }
        if ((dirtyFlags & 0x2000201L) != 0) {
            // Both entry fields share a single enabled flag, which the logging-in bit 0x200
            // controls.
            this.loginEmail.setEnabled(viewModelInputEntriesEnabled);
            this.loginPassword.setEnabled(viewModelInputEntriesEnabled);
        }
        if ((dirtyFlags & 0x2000401L) != 0) {
            TextViewBindingAdapter.setText(this.loginEmail, viewModelEmailAddress);
        }
        // Only a full invalidation attaches the text watchers. They read mViewModel each time the
        // text changes, so replacing the model needs no new watchers.
        if ((dirtyFlags & 0x2000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginEmail, null, null, null, loginEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPassword, null, null, null, loginPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {
            LoginActivityViewModel.setBackground(this.loginEmailBackground, viewModelEmailBackgroundState);
        }
        if ((dirtyFlags & 0x2000041L) != 0) {
            TextViewBindingAdapter.setText(this.loginEmailHeader, viewModelEmailHeader);
        }
        if ((dirtyFlags & 0x2000009L) != 0) {
            TextViewBindingAdapter.setText(this.loginHeader, viewModelHeaderText);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {
            TextViewBindingAdapter.setText(this.loginNextButtonText, viewModelLoginButtonText);
        }
        if ((dirtyFlags & 0x2008001L) != 0) {
            // The password field's transformation method follows the masked flag; the same flag
            // also picks the icon drawable at the end of this method.
            BaseViewModel.setTransformationMethod(this.loginPassword, viewModelPasswordTextMasked);
        }
        if ((dirtyFlags & 0x2040001L) != 0) {
            TextViewBindingAdapter.setText(this.loginPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x2020001L) != 0) {
            LoginActivityViewModel.setBackground(this.loginPasswordBackground, viewModelPasswordBackgroundState);
        }
        if ((dirtyFlags & 0x2002001L) != 0) {
            TextViewBindingAdapter.setText(this.loginPasswordHeader, viewModelPasswordHeader);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            TextViewBindingAdapter.setText(this.loginPrivacyPolicyHyperlink, viewModelPrivacyPolicyText);
        }
        // The alpha write is skipped on builds whose SDK level is below 11.
        if ((dirtyFlags & 0x2000003L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(viewModelLoadingSpinnerAlpha);
        }
        if ((dirtyFlags & 0x2080001L) != 0) {
            TextViewBindingAdapter.setText(this.passwordErrorMessage, viewModelPasswordErrorText);
        }
        if ((dirtyFlags & 0x2100001L) != 0) {
            this.passwordErrorMessage.setVisibility(viewModelPasswordErrorTextVisibility);
        }
        if ((dirtyFlags & 0x2010001L) != 0) {
            // Applies the GONE or VISIBLE value derived from the model's boolean above.
            this.passwordVisibilityIcon.setVisibility(viewModelPasswordVisibilityIconVisibilityViewVisibility);
        }
        if ((dirtyFlags & 0x200c001L) != 0) {
            // The icon's image is chosen from masked and focused together, whenever either of
            // their bits or bit 0x1 is set.
            BaseViewModel.loadVisibilityIcon(this.passwordVisibilityIcon, viewModelPasswordTextMasked, viewModelPasswordVisibilityIconFocused);
        }
        if ((dirtyFlags & 0x2200001L) != 0) {
            TextViewBindingAdapter.setText(this.recoverPasswordLink, viewModelForgotPasswordButtonText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model that receives clicks; setValue replaces it each time the model changes.
         */
        private LoginActivityViewModel value;
        /**
         * Returns this so the result can go straight to setOnClickListener, or null when there is
         * no model, which clears the views' listeners.
         */
        public OnClickListenerImpl setValue(LoginActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the current view model's onClick.
            this.value.onClick(arg0);
        }
    }
}
