/*
 * Keeps the reset-password screen in step with a ResetPasswordActivityViewModel in both
 * directions. When the view model reports a change, onFieldChange and onChangeViewModel set one
 * bit per property in mDirtyFlags. executeBindings then takes a snapshot of those bits, clears
 * them, calls only the getters whose bits are set, and writes the results to the views. Password
 * text typed by the user goes back through an inverse listener that calls setPassword. Click and
 * focus events pass through two reusable listener stubs to whichever view model is current. The
 * constructor calls invalidateAll, which schedules the first full bind.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.LoginActivityViewModel;
import com.obratia.bravialounge.viewmodels.ResetPasswordActivityViewModel;

/**
 * Binds the portrait-named variant of the reset-password layout, filling the view fields declared
 * by ActivityResetPasswordBinding.
 */
public class ActivityResetPasswordBindingPortImpl extends ActivityResetPasswordBinding {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings does not resolve any
     * nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means mapBindings finds views only through their binding tags, not through id lookups.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root of the layout, found at bindings[0].
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Cached between passes; executeBindings creates it on first need and points it at each new
     * view model instead of allocating a new listener.
     */
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener resetPasswordPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setPassword(...)
            String viewModelPassword = TextViewBindingAdapter.getTextString(resetPasswordPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ResetPasswordActivityViewModel viewModel = mViewModel;

            // Works from the local copy of mViewModel; if no view model is set yet, the typed text
            // is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPassword(((String) (viewModelPassword)));
            }
        }
    };
    /**
     * Bit layout: 0x1 means the view model was replaced or all of its properties changed; 0x2
     * through 0x4000 are one property each, in the order tested in onChangeViewModel; 0x8000 means
     * a full refresh. The value starts as -1, all bits set, until the constructor's invalidateAll
     * sets it.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetPasswordBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the size of the view array, so indexes 0 to 12 are the only valid slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityResetPasswordBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: only the view model, watched under local field
        // id 0. Each null argument leaves that base-class view field null for this layout.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[12]
                , null
                , null
                , (View) bindings[5]
                , (RelativeLayout) bindings[4]
                , null
                , null
                , null
                , (TextView) bindings[3]
                , null
                , null
                , null
                , (EditText) bindings[9]
                , (RelativeLayout) bindings[8]
                , null
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , null
                , null
                , null
                , null
                , (ImageView) bindings[7]
        );
        // Each setTag(null) below clears the tag that mapBindings used to find that view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resetPasswordBreadcrumb.setTag(null);
        this.resetPasswordBreadcrumbText.setTag(null);
        this.resetPasswordButton.setTag(null);
        this.resetPasswordButtonText.setTag(null);
        this.resetPasswordEmailAddress.setTag(null);
        this.resetPasswordEmailBackground.setTag(null);
        this.resetPasswordHeader.setTag(null);
        this.resetPasswordPassword.setTag(null);
        this.resetPasswordPasswordBackground.setTag(null);
        this.resetPasswordPasswordErrorMessage.setTag(null);
        this.resetPasswordPasswordHeader.setTag(null);
        this.resetPasswordVisibilityIcon.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Must run last, after every view field is assigned, because it schedules executeBindings,
        // which reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. Every mask tested in executeBindings contains 0x8000, so
            // this one bit makes every block run.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the variable id that setViewModel also announces is accepted; any other id returns
        // false so the caller knows nothing was set.
        if (726 == variableId) {
            setViewModel((ResetPasswordActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResetPasswordActivityViewModel ViewModel) {
        // Moves the change listener from the old view model to the new one under local field id 0,
        // which is why onFieldChange routes case 0 here.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every per-property mask, so every getter is read again from the new
            // view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ResetPasswordActivityViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for a known property id, which marks that its bit is set and a rebind is
     * needed. Any other id returns false and changes nothing. A fieldId of 0 means all properties
     * changed and maps to 0x1.
     */
    private boolean onChangeViewModel(ResetPasswordActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 71) {
            // breadcrumbText
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 251) {
            // header
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 196) {
            // emailBackgroundState
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 189) {
            // emailAddress
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 436) {
            // passwordHeader
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 438) {
            // passwordIconFocused
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 444) {
            // passwordTextMasked
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 557) {
            // resetPasswordVisibilityIconVisibility
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 431) {
            // passwordBackgroundState
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 430) {
            // password
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 433) {
            // passwordErrorText
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 434) {
            // passwordErrorTextVisibility
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 551) {
            // resetPasswordButtonEnabled
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 634) {
            // submitButtonText
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the same lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in effect when the view model is null: texts bind as null, enabled
        // as false, and visibility as 0, which is View.VISIBLE.
        boolean passwordTextMaskedGet = false;
        boolean isResetButtonEnabled = false;
        boolean passwordIconIsFocusedGet = false;
        int resetPasswordVisibilityIconVisibility = 0;
        int passwordErrorTextVisibility = 0;
        java.lang.String submitButtonTextGet = null;
        java.lang.String passwordErrorTextGet = null;
        Utility.EntryFieldBackgroundState passwordBackgroundStateGet = null;
        java.lang.String passwordGet = null;
        Utility.EntryFieldBackgroundState emailBackgroundStateGet = null;
        java.lang.String breadcrumbTextGet = null;
        java.lang.String passwordHeaderGet = null;
        OnFocusChangeListenerImpl viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        java.lang.String headerGet = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String emailAddressGet = null;
        // viewModel
        ResetPasswordActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0xffff covers all sixteen bits in use, so a pass with no bits set skips every getter.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Each mask combines 0x8000, 0x1 and one property bit. For example, if only the header
            // changed, dirtyFlags is 0x4. Then 0x4 & 0x8011 is 0, so the email address is not read
            // again, while 0x4 & 0x8005 is not 0, so the header is.
            if ((dirtyFlags & 0x8011L) != 0 && viewModelJavaLangObjectNull) {
                emailAddressGet = viewModel.getEmailAddress();
            }
            // The masked flag and the focused flag are read together because loadVisibilityIcon
            // needs both. Either bit, 0x80 or 0x40, causes both to be read.
            if ((dirtyFlags & 0x80c1L) != 0 && viewModelJavaLangObjectNull) {
                passwordTextMaskedGet = viewModel.isPasswordTextMasked();
                passwordIconIsFocusedGet = viewModel.isPasswordIconFocused();
            }
            if ((dirtyFlags & 0x8021L) != 0 && viewModelJavaLangObjectNull) {
                passwordHeaderGet = viewModel.getPasswordHeader();
            }
            if ((dirtyFlags & 0x8005L) != 0 && viewModelJavaLangObjectNull) {
                headerGet = viewModel.getHeader();
            }
            if ((dirtyFlags & 0x8201L) != 0 && viewModelJavaLangObjectNull) {
                passwordBackgroundStateGet = viewModel.getPasswordBackgroundState();
            }
            if ((dirtyFlags & 0xc001L) != 0 && viewModelJavaLangObjectNull) {
                submitButtonTextGet = viewModel.getSubmitButtonText();
            }
            if ((dirtyFlags & 0xa001L) != 0 && viewModelJavaLangObjectNull) {
                isResetButtonEnabled = viewModel.isResetPasswordButtonEnabled();
            }
            if ((dirtyFlags & 0x8003L) != 0 && viewModelJavaLangObjectNull) {
                breadcrumbTextGet = viewModel.getBreadcrumbText();
            }
            // Listeners are refreshed only when the view model is replaced or on a full refresh.
            // setValue returns null for a null view model, so the views then receive null
            // listeners.
            if ((dirtyFlags & 0x8001L) != 0 && viewModelJavaLangObjectNull) {
                viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
                if (viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                    viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl();
                    mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
                }
                viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener.setValue(viewModel);

                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener;
                if (viewModelOnClickAndroidViewViewOnClickListener == null) {
                    viewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mViewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener;
                }
                viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x8009L) != 0 && viewModelJavaLangObjectNull) {
                emailBackgroundStateGet = viewModel.getEmailBackgroundState();
            }
            if ((dirtyFlags & 0x8801L) != 0 && viewModelJavaLangObjectNull) {
                passwordErrorTextGet = viewModel.getPasswordErrorText();
            }
            if ((dirtyFlags & 0x8101L) != 0 && viewModelJavaLangObjectNull) {
                resetPasswordVisibilityIconVisibility = viewModel.getResetPasswordVisibilityIconVisibility();
            }
            if ((dirtyFlags & 0x8401L) != 0 && viewModelJavaLangObjectNull) {
                passwordGet = viewModel.getPassword();
            }
            if ((dirtyFlags & 0x9001L) != 0 && viewModelJavaLangObjectNull) {
                passwordErrorTextVisibility = viewModel.getPasswordErrorTextVisibility();
            }
        }
        // This runs outside the null check, so when the view model is null the null listeners
        // clear any earlier click and focus handlers.
        if ((dirtyFlags & 0x8001L) != 0) {
            this.resetPasswordBreadcrumb.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // The same focus stub is shared by the button, the password field and the visibility
            // icon. The click stub is shared by the breadcrumb, the button and the icon.
            BaseViewModel.onFocusChange(this.resetPasswordButton, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.resetPasswordButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            BaseViewModel.onFocusChange(this.resetPasswordPassword, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.resetPasswordVisibilityIcon, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.resetPasswordVisibilityIcon.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8003L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordBreadcrumbText, breadcrumbTextGet);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            this.resetPasswordButton.setEnabled(isResetButtonEnabled);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordButtonText, submitButtonTextGet);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            TextViewBindingAdapter.setText((android.widget.TextView) this.resetPasswordEmailAddress, emailAddressGet);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            LoginActivityViewModel.setBackground(this.resetPasswordEmailBackground, emailBackgroundStateGet);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordHeader, headerGet);
        }
        // Only 0x80 and the common bits are tested here, so a focus-only change (0x40) does not
        // apply the masking again.
        if ((dirtyFlags & 0x8081L) != 0) {
            BaseViewModel.setTransformationMethod(this.resetPasswordPassword, passwordTextMaskedGet);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            // Applies the view model's password on a full refresh, a view model change, or a
            // password change (0x400).
            TextViewBindingAdapter.setText(this.resetPasswordPassword, passwordGet);
        }
        // The watcher is registered only on a full refresh, not on each property change, so only
        // one inverse listener is attached to the field.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.resetPasswordPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, resetPasswordPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            LoginActivityViewModel.setBackground(this.resetPasswordPasswordBackground, passwordBackgroundStateGet);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordPasswordErrorMessage, passwordErrorTextGet);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            this.resetPasswordPasswordErrorMessage.setVisibility(passwordErrorTextVisibility);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            TextViewBindingAdapter.setText(this.resetPasswordPasswordHeader, passwordHeaderGet);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.resetPasswordVisibilityIcon.setVisibility(resetPasswordVisibilityIconVisibility);
        }
        // The icon image depends on both the masked state and the focus state, so either bit
        // redraws it.
        if ((dirtyFlags & 0x80c1L) != 0) {
            BaseViewModel.loadVisibilityIcon(this.resetPasswordVisibilityIcon, passwordTextMaskedGet, passwordIconIsFocusedGet);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The view model that events are forwarded to, set again each time executeBindings
         * refreshes the listeners.
         */
        private ResetPasswordActivityViewModel value;

        /**
         * Returns null rather than this for a null view model, so callers attach no listener
         * instead of one that points at nothing.
         */
        public OnFocusChangeListenerImpl setValue(ResetPasswordActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            this.value.onFocusChange(view, hasFocus);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ResetPasswordActivityViewModel value;

        /**
         * Returns null rather than this for a null view model, with the same effect for click
         * handling.
         */
        public OnClickListenerImpl setValue(ResetPasswordActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards every click from the breadcrumb, the button and the visibility icon to one
            // onClick, which must tell them apart by the view argument.
            this.value.onClick(view);
        }
    }
}
