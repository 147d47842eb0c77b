/*
 * Binds the login screen's views to a LoginActivityViewModel and keeps them in step with it.
 * setViewModel registers the model as observed field 0, so each of its property changes arrives in
 * onFieldChange, which sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock. It reads from the model only the properties whose
 * bits, the whole-model bit 0x1 or the full-refresh bit 0x8000000 are set, and pushes them into
 * the views. Two inverse listeners copy typed email and password text back into the model, and one
 * shared click listener forwards clicks on five views to the model's onClick.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class LoginUiMainBindingImpl extends LoginUiMainBinding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expressions to slots in the bindings array. Their
     * slots, 19 to 25, sit above the 0 to 18 used by the views the layout tags for binding, so the
     * two sets never share a slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_logo, 19);
        sViewsWithIds.put(R.id.sign_in_container, 20);
        sViewsWithIds.put(R.id.google_sign_in_icon, 21);
        sViewsWithIds.put(R.id.email_sign_in_container, 22);
        sViewsWithIds.put(R.id.login_privacy_policy_layout, 23);
        sViewsWithIds.put(R.id.recover_password_link, 24);
        sViewsWithIds.put(R.id.login_privacy_policy_hyperlink, 25);
    }
    /**
     * Created on the first bind that has a non-null view model and reused afterwards. Each later
     * bind only swaps the model it forwards to, so the five clickable views keep one listener
     * instance.
     */
    private LoginUiMainBindingImpl.OnClickListenerImpl mViewModelOnClickListener;
    /**
     * One bit per reason to rebind: 0x1 is the whole model, 0x2 through 0x4000000 are single
     * properties set in onChangeViewModel, and 0x8000000 is the full refresh from invalidateAll.
     * Seeding it with -1L makes hasPendingBindings report true until the constructor's
     * invalidateAll replaces the value with 0x8000000.
     */
    private long mDirtyFlags = -1L;

    public LoginUiMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the bindings array and must exceed the highest slot index used (25).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * Casts the mapped views into the base class's view fields in its parameter order, and a null
     * entry leaves that field with no view in this layout. The 1 is the count of observed local
     * fields; the view model is the only one, at index 0.
     */
    private LoginUiMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , null
                , null
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[5]
                , null
                , (android.widget.ImageView) bindings[8]
                , null
                , null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.EditText) bindings[6]
                , null
                , null
                , null
                , null
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[19]
                , null
                , (android.widget.EditText) bindings[9]
                , null
                , null
                , null
                , null
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[25]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.ImageView) bindings[16]
                , null
                , (android.widget.TextView) bindings[18]
                , null
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        );
        // Clears the binding tags that mapBindings used to find these views, once their slots in
        // the bindings array are filled.
        this.emailRequirementDetails.setTag(null);
        this.googleSignInButton.setTag(null);
        this.googleSignInText.setTag(null);
        this.loadingSpinnerContainer.setTag(null);
        this.logInButton.setTag(null);
        this.logInButtonText.setTag(null);
        this.logInEmailAddressCheckbox.setTag(null);
        this.logInPasswordCheckbox.setTag(null);
        this.loginContainer.setTag(null);
        this.loginEmail.setTag(null);
        this.loginForgotPasswordButton.setTag(null);
        this.loginForgotPasswordText.setTag(null);
        this.loginHeader.setTag(null);
        this.loginPassword.setTag(null);
        this.loginPrivacyPolicy.setTag(null);
        this.loginPrivacyPolicyReadButton.setTag(null);
        this.orTextView.setTag(null);
        this.passwordRequirementDetails.setTag(null);
        this.passwordVisibilityIcon.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show only what the
        // layout itself set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending single-property bits are dropped. Nothing is lost,
     * because every mask in executeBindings includes 0x8000000, so a full refresh rewrites every
     * bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits, including the -1L seed before the first invalidateAll; it
     * looks only at this binding's own flags.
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
     * Sets a variable by its numeric id. 726 is the id this layout uses for viewModel, and any
     * other id returns false so the caller knows this binding did not take it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: updateRegistration(0, ...) moves the property-change listener from the old
     * model to the new one, then bit 0x1 marks every model-backed view stale.
     * notifyPropertyChanged(726) tells observers of this binding that its viewModel variable
     * changed, and requestRebind schedules executeBindings. Passing null unregisters the old
     * model, and the next bind then writes default values and clears the click listeners.
     */
    @Override
    public void setViewModel(com.obratia.bravialounge.viewmodels.LoginActivityViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    /**
     * Runs when an observed field fires a property change. localFieldId 0 is the view model
     * registered in setViewModel; true asks for a rebind and false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.LoginActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit. For example, a change with fieldId 330
     * (loggingIn) sets 0x400. In executeBindings only blocks whose masks contain 0x400 then run:
     * the loggingIn read and the enabled state of the two text fields. An id of 0 means the model
     * announced that everything changed, so it sets the whole-model bit 0x1. Any id not listed
     * returns false and schedules nothing.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.LoginActivityViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loadingSpinnerAlpha
        else if (fieldId == 325) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // headerText
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // googleSignInText
        else if (fieldId == 247) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // booleanTrue
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // googleLoginButtonEnabled
        else if (fieldId == 245) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // emailAddressFocused
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // emailAddressValidated
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // emailHint
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // onFocusChangeListener
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // loggingIn
        else if (fieldId == 330) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // emailAddress
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // emailRequirementText
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // passwordFocused
        else if (fieldId == 435) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // passwordValidated
        else if (fieldId == 445) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // passwordHint
        else if (fieldId == 437) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // passwordTextMasked
        else if (fieldId == 444) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // password
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // passwordVisibilityIconFocused
        else if (fieldId == 448) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // passwordVisibilityIconContentDescription
        else if (fieldId == 447) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // passwordVisibilityIconVisibility
        else if (fieldId == 449) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // passwordRequirementText
        else if (fieldId == 443) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // loginButtonText
        else if (fieldId == 332) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // mainUiLoginButtonEnabled
        else if (fieldId == 343) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // forgotPasswordButtonText
        else if (fieldId == 241) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // privacyPolicyText
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // accessibilityBufferText
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and clears them in one locked step, so a property change fired while the
     * views are being updated sets fresh bits and triggers another pass instead of being lost. All
     * model reads happen first, into locals, and the view writes follow. Each read block's mask is
     * the union of the bits of every write that uses that value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at its type's default. When the model is null, that default is what
        // the matching write pushes, such as null text or false.
        java.lang.String viewModelEmailAddress = null;
        boolean viewModelBooleanTrue = false;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        java.lang.String viewModelAccessibilityBufferText = null;
        java.lang.String viewModelPrivacyPolicyText = null;
        boolean viewModelPasswordTextMasked = false;
        boolean viewModelPasswordVisibilityIconFocused = false;
        com.obratia.bravialounge.viewmodels.LoginActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordRequirementText = null;
        java.lang.String viewModelEmailRequirementText = null;
        boolean viewModelPasswordValidated = false;
        boolean viewModelPasswordFocused = false;
        boolean viewModelPasswordVisibilityIconVisibility = false;
        boolean viewModelMainUiLoginButtonEnabled = false;
        int emailRequirementDetailsAndroidVisibilityVisible = 0;
        int viewModelPasswordVisibilityIconVisibilityViewVisibleViewInvisible = 0;
        boolean viewModelEmailAddressFocused = false;
        boolean viewModelGoogleLoginButtonEnabled = false;
        java.lang.String viewModelPasswordVisibilityIconContentDescription = null;
        java.lang.String viewModelEmailHint = null;
        java.lang.String viewModelHeaderText = null;
        boolean viewModelLoggingIn = false;
        boolean viewModelLoggingInNot = false;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        java.lang.String viewModelForgotPasswordButtonText = null;
        java.lang.String viewModelPasswordHint = null;
        float viewModelLoadingSpinnerAlpha = 0f;
        java.lang.String viewModelLoginButtonText = null;
        java.lang.String viewModelGoogleSignInText = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelBufferText = null;
        boolean viewModelEmailAddressValidated = false;

        // 0xfffffffL covers 0x1 through 0x8000000, every bit that onChangeViewModel or
        // invalidateAll can set, so no model getter is called when nothing is dirty.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            if ((dirtyFlags & 0x8000801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailAddress
                    viewModelEmailAddress = viewModel.getEmailAddress();
                }
            }
            // booleanTrue is an argument to the talkback calls for the Google, login and
            // forgot-password buttons, so it is re-read whenever any of their texts changes.
            // Worked mask: 0x1 model + 0x8 googleSignInText + 0x10 booleanTrue + 0x400000
            // loginButtonText + 0x1000000 forgotPasswordButtonText + 0x8000000 full refresh =
            // 0x9400019. Without it, a change to loginButtonText alone would hand the default
            // false to the login button's talkback call.
            if ((dirtyFlags & 0x9400019L) != 0) {
                if (viewModel != null) {
                    // read viewModel.booleanTrue
                    viewModelBooleanTrue = viewModel.getBooleanTrue();
                }
            }
            if ((dirtyFlags & 0xc000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accessibilityBufferText
                    viewModelAccessibilityBufferText = viewModel.getAccessibilityBufferText();
                }
            }
            if ((dirtyFlags & 0xa000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.privacyPolicyText
                    viewModelPrivacyPolicyText = viewModel.getPrivacyPolicyText();
                }
            }
            // Both values are read together because loadVisibilityIcon takes both, so the mask
            // joins their bits 0x10000 and 0x40000. The transformation-method write needs only
            // passwordTextMasked and is guarded by 0x8010001.
            if ((dirtyFlags & 0x8050001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordTextMasked
                    viewModelPasswordTextMasked = viewModel.isPasswordTextMasked();
                    // read viewModel.passwordVisibilityIconFocused
                    viewModelPasswordVisibilityIconFocused = viewModel.isPasswordVisibilityIconFocused();
                }
            }
            if ((dirtyFlags & 0x8200001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordRequirementText
                    viewModelPasswordRequirementText = viewModel.getPasswordRequirementText();
                }
            }
            if ((dirtyFlags & 0x8001001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailRequirementText
                    viewModelEmailRequirementText = viewModel.getEmailRequirementText();
                }
            }
            // Both feed the password checkbox, so a change in focus (0x2000) or validation
            // (0x4000) re-reads the pair.
            if ((dirtyFlags & 0x8006001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordValidated
                    viewModelPasswordValidated = viewModel.isPasswordValidated();
                    // read viewModel.passwordFocused
                    viewModelPasswordFocused = viewModel.getPasswordFocused();
                }
            }
            if ((dirtyFlags & 0x8000021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.googleLoginButtonEnabled
                    viewModelGoogleLoginButtonEnabled = viewModel.isGoogleLoginButtonEnabled();
                }
            }
            if ((dirtyFlags & 0x8000005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerText
                    viewModelHeaderText = viewModel.getHeaderText();
                }
            }
            // One model flag drives the visibility of both the password requirement text and the
            // visibility icon. INVISIBLE rather than GONE hides them but keeps their space in the
            // layout. With a null model the flag stays false, so both become INVISIBLE.
            if ((dirtyFlags & 0x8100001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordVisibilityIconVisibility
                    viewModelPasswordVisibilityIconVisibility = viewModel.getPasswordVisibilityIconVisibility();
                }
                if((dirtyFlags & 0x8100001L) != 0) {
                    if(viewModelPasswordVisibilityIconVisibility) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read viewModel.passwordVisibilityIconVisibility ? View.VISIBLE : View.INVISIBLE
                    viewModelPasswordVisibilityIconVisibilityViewVisibleViewInvisible = ((viewModelPasswordVisibilityIconVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x8000101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailHint
                    viewModelEmailHint = viewModel.getEmailHint();
                }
            }
            if ((dirtyFlags & 0x8000003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingSpinnerAlpha
                    viewModelLoadingSpinnerAlpha = viewModel.getLoadingSpinnerAlpha();
                }
            }
            // bufferText and the click listener have no property bit of their own, so they are
            // refreshed only when the whole model changes or on a full refresh.
            if ((dirtyFlags & 0x8000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bufferText
                    viewModelBufferText = viewModel.getBufferText();
                    // read viewModel::onClick
                    viewModelOnClickListener = (((mViewModelOnClickListener == null) ? (mViewModelOnClickListener = new LoginUiMainBindingImpl.OnClickListenerImpl()) : mViewModelOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x8008001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordHint
                    viewModelPasswordHint = viewModel.getPasswordHint();
                }
            }
            if ((dirtyFlags & 0x8020001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
            // The negation sits outside the null check, so with no model loggingIn stays false and
            // both text fields end up enabled.
            if ((dirtyFlags & 0x8000401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loggingIn
                    viewModelLoggingIn = viewModel.getLoggingIn();
                }
                    // read !viewModel.loggingIn
                    viewModelLoggingInNot = !viewModelLoggingIn;
            }
            if ((dirtyFlags & 0x8000201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onFocusChangeListener
                    viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                }
            }
            // Both email values are read when either focus (0x40) or validation (0x80) changed,
            // since the email checkbox needs both. The requirement text's visibility depends on
            // focus alone.
            if ((dirtyFlags & 0x80000c1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailAddressValidated
                    viewModelEmailAddressValidated = viewModel.isEmailAddressValidated();
                    // read viewModel.emailAddressFocused
                    viewModelEmailAddressFocused = viewModel.getEmailAddressFocused();
                }
                if((dirtyFlags & 0x8000041L) != 0) {
                    if(viewModelEmailAddressFocused) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // The narrower mask 0x8000041 leaves out 0x80. A validation-only change skips this
                // and leaves the local at its default, but the visibility write is guarded by the
                // same narrow mask, so that default is never applied.
                if((dirtyFlags & 0x8000041L) != 0) {
                    // read viewModel.emailAddressFocused ? View.VISIBLE : View.INVISIBLE
                    emailRequirementDetailsAndroidVisibilityVisible = ((viewModelEmailAddressFocused) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // Also re-read on booleanTrue (0x10) because the login button's talkback call takes
            // both values. The plain text write to logInButtonText is guarded by 0x8400001.
            if ((dirtyFlags & 0x8400011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginButtonText
                    viewModelLoginButtonText = viewModel.getLoginButtonText();
                }
            }
            // Also re-read on booleanTrue (0x10) for the Google button's talkback call. The plain
            // text write to googleSignInText is guarded by 0x8000009.
            if ((dirtyFlags & 0x8000019L) != 0) {
                if (viewModel != null) {
                    // read viewModel.googleSignInText
                    viewModelGoogleSignInText = viewModel.getGoogleSignInText();
                }
            }
            // Also re-read on booleanTrue (0x10) for the forgot-password button's talkback call.
            // The plain text write is guarded by 0x9000001.
            if ((dirtyFlags & 0x9000011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.forgotPasswordButtonText
                    viewModelForgotPasswordButtonText = viewModel.getForgotPasswordButtonText();
                }
            }
            if ((dirtyFlags & 0x8800001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mainUiLoginButtonEnabled
                    viewModelMainUiLoginButtonEnabled = viewModel.getMainUiLoginButtonEnabled();
                }
            }
            if ((dirtyFlags & 0x8080001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordVisibilityIconContentDescription
                    viewModelPasswordVisibilityIconContentDescription = viewModel.getPasswordVisibilityIconContentDescription();
                }
            }
        }
        // From here the collected values are written to views. Each write is guarded by the bits
        // of its read block or a subset of them, so a view is touched only when one of its inputs
        // changed.
        if ((dirtyFlags & 0x8001001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailRequirementDetails, viewModelEmailRequirementText);
        }
        if ((dirtyFlags & 0x8000041L) != 0) {
            this.emailRequirementDetails.setVisibility(emailRequirementDetailsAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x8000021L) != 0) {
            // The static helper on the model class applies the enabled state to the Google button.
            com.obratia.bravialounge.viewmodels.LoginActivityViewModel.updateLogInButtonEnableState(this.googleSignInButton, viewModelGoogleLoginButtonEnabled);
        }
        if ((dirtyFlags & 0x8000001L) != 0) {
            // All five views share one listener that forwards to the model's onClick with the
            // clicked view. With a null model the local stays null, so these calls remove the
            // click listeners.
            this.googleSignInButton.setOnClickListener(viewModelOnClickListener);
            this.logInButton.setOnClickListener(viewModelOnClickListener);
            this.loginForgotPasswordButton.setOnClickListener(viewModelOnClickListener);
            this.loginPrivacyPolicyReadButton.setOnClickListener(viewModelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orTextView, viewModelBufferText);
            this.passwordVisibilityIcon.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x8000019L) != 0) {
            // Passes the model's booleanTrue value as the third argument, whereas the two text
            // fields below pass a literal false.
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.googleSignInButton, viewModelGoogleSignInText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x8000009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.googleSignInText, viewModelGoogleSignInText);
        }
        // The main login button's enabled state goes through the same static helper as the Google
        // button, with its own flag.
        if ((dirtyFlags & 0x8800001L) != 0) {
            com.obratia.bravialounge.viewmodels.LoginActivityViewModel.updateLogInButtonEnableState(this.logInButton, viewModelMainUiLoginButtonEnabled);
        }
        if ((dirtyFlags & 0x8400011L) != 0) {
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.logInButton, viewModelLoginButtonText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x8400001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logInButtonText, viewModelLoginButtonText);
        }
        if ((dirtyFlags & 0x80000c1L) != 0) {
            // Both checkboxes use the same static helper from TemporaryPasswordActivityViewModel,
            // each fed its own focused and validated pair.
            com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel.updateEmailCheckboxState(this.logInEmailAddressCheckbox, viewModelEmailAddressFocused, viewModelEmailAddressValidated);
        }
        if ((dirtyFlags & 0x8006001L) != 0) {
            com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel.updateEmailCheckboxState(this.logInPasswordCheckbox, viewModelPasswordFocused, viewModelPasswordValidated);
        }
        // loginContainer's alpha follows loadingSpinnerAlpha, and setAlpha exists only from API
        // level 11, hence the check. With no model the default 0f is applied, leaving the
        // container fully transparent.
        if ((dirtyFlags & 0x8000003L) != 0 && getBuildSdkInt() >= 11) {
            this.loginContainer.setAlpha(viewModelLoadingSpinnerAlpha);
        }
        // The same focus listener goes to all four focusable controls; with a null model null is
        // passed to each.
        if ((dirtyFlags & 0x8000201L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.loginEmail, viewModelOnFocusChangeListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.loginPassword, viewModelOnFocusChangeListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.loginPrivacyPolicyReadButton, viewModelOnFocusChangeListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.passwordVisibilityIcon, viewModelOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x8000101L) != 0) {
            // The hint shown in the empty email field is also handed to the talkback helper.
            this.loginEmail.setHint(viewModelEmailHint);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.loginEmail, viewModelEmailHint, false);
        }
        // Both fields are disabled while loggingIn is true, so their text cannot change during a
        // login.
        if ((dirtyFlags & 0x8000401L) != 0) {
            this.loginEmail.setEnabled(viewModelLoggingInNot);
            this.loginPassword.setEnabled(viewModelLoggingInNot);
        }
        if ((dirtyFlags & 0x8000801L) != 0) {
            // Runs on the emailAddress bit 0x800, which a model-side change to the address sets.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEmail, viewModelEmailAddress);
        }
        // Text watchers are attached only on a full refresh, not when the model is swapped. The
        // inverse listeners read mViewModel each time they fire, so they follow a new model
        // without being reattached.
        if ((dirtyFlags & 0x8000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9000011L) != 0) {
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.loginForgotPasswordButton, viewModelForgotPasswordButtonText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x9000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginForgotPasswordText, viewModelForgotPasswordButtonText);
        }
        // The header text has its own bit 0x4, so it changes independently of the other labels.
        if ((dirtyFlags & 0x8000005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginHeader, viewModelHeaderText);
        }
        // Masks or unmasks the password field's display from passwordTextMasked alone.
        if ((dirtyFlags & 0x8010001L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.setTransformationMethod(this.loginPassword, viewModelPasswordTextMasked);
        }
        if ((dirtyFlags & 0x8008001L) != 0) {
            // As for the email field, the password hint doubles as the talkback text.
            this.loginPassword.setHint(viewModelPasswordHint);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.loginPassword, viewModelPasswordHint, false);
        }
        if ((dirtyFlags & 0x8020001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, viewModelPassword);
        }
        // The same privacy text becomes the read button's content description;
        // setContentDescription needs API level 4.
        if ((dirtyFlags & 0xa000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPrivacyPolicy, viewModelPrivacyPolicyText);
            if (getBuildSdkInt() >= 4) {
                this.loginPrivacyPolicyReadButton.setContentDescription(viewModelPrivacyPolicyText);
            }
        }
        // orTextView shows bufferText but is announced with accessibilityBufferText, a separate
        // property with its own bit 0x4000000.
        if ((dirtyFlags & 0xc000001L) != 0 && getBuildSdkInt() >= 4) {
            this.orTextView.setContentDescription(viewModelAccessibilityBufferText);
        }
        if ((dirtyFlags & 0x8200001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordRequirementDetails, viewModelPasswordRequirementText);
        }
        // Both views share one computed visibility, so they always show and hide together.
        if ((dirtyFlags & 0x8100001L) != 0) {
            this.passwordRequirementDetails.setVisibility(viewModelPasswordVisibilityIconVisibilityViewVisibleViewInvisible);
            this.passwordVisibilityIcon.setVisibility(viewModelPasswordVisibilityIconVisibilityViewVisibleViewInvisible);
        }
        // The icon's spoken description updates on its own bit 0x80000, separately from its image.
        if ((dirtyFlags & 0x8080001L) != 0 && getBuildSdkInt() >= 4) {
            this.passwordVisibilityIcon.setContentDescription(viewModelPasswordVisibilityIconContentDescription);
        }
        // Redraws the visibility icon whenever the masked or icon-focused state changes.
        if ((dirtyFlags & 0x8050001L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.loadVisibilityIcon(this.passwordVisibilityIcon, viewModelPasswordTextMasked, viewModelPasswordVisibilityIconFocused);
        }
    }

    /**
     * Holds the model that clicks are forwarded to. setValue returns this for a non-null model and
     * null otherwise, so the result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.LoginActivityViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.LoginActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, since one instance serves five views.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Fires when loginEmail's text changes, through the watcher attached on a full refresh, and
     * copies that text into the model's emailAddress. With no model the typed text stays only in
     * the view.
     */
    private InverseBindingListener loginEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailAddress
            //         is viewModel.setEmailAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginEmail);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obratia.bravialounge.viewmodels.LoginActivityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmailAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the email listener, for the password field. It copies the real typed text, because
     * the transformation method changes only how the field displays it.
     */
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            // viewModel
            com.obratia.bravialounge.viewmodels.LoginActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
