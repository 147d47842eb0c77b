/*
 * Concrete binding for create_account_ui_main that copies values from a
 * CreateAccountActivityViewModel onto two TextViews. The title gets its text, focusability and
 * focus listener, and the voucher marketing message gets its text and visibility. Setting the
 * model, or a property change reported by it, sets bits in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose masks overlap them. The model is observed through registration slot 0, the one slot this
 * class requests from its base.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class CreateAccountUiMainBindingImpl extends CreateAccountUiMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo is found by its id and stored at index 3 of the bindings array. The root, title
        // and message fill indices 0 to 2, which is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.bravia_core_logo, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;

    public CreateAccountUiMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CreateAccountUiMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single slot used for the view model. The breadcrumb,
        // breadcrumb text and privacy policy hyperlink arguments are null, so those inherited
        // fields are null on this class.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) null
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views; from here on they are reached only
        // through the fields.
        this.createAccountTitle.setTag(null);
        this.createAccountVoucherMarketingMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Schedules the first full binding pass, so the views receive either model values or the
        // null-model defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with the invalidate-all bit 0x20. Every mask
                // tested in executeBindings includes 0x20; for example, 0x20 & 0x25 is nonzero, so
                // the title text is rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, so pending work means exactly a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726: viewModel variable id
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
        // Moves slot 0's property listener from the previous model to this one, so later changes
        // from the new model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in every per-view mask, so a new model refreshes all five view
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel ViewModel, int fieldId) {
        // Field id 0 means every property may have changed, so it is handled like a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 740) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 741) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while
            // bindings run sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;
        int viewModelVoucherMarketingMessageVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCreateAccountTitle = null;
        java.lang.String viewModelVoucherMarketingMessage = null;
        boolean viewModelAccessibilityEnabled = false;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        boolean viewModelVoucherMarketingMessageVisible = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accessibilityEnabled
                        viewModelAccessibilityEnabled = viewModel.isAccessibilityEnabled();
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read (com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel::onFocusChange)
                        if (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                            mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl();
                        }
                        viewModelOnFocusChangeListener = mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voucherMarketingMessageVisible
                        viewModelVoucherMarketingMessageVisible = viewModel.getVoucherMarketingMessageVisible();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelVoucherMarketingMessageVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.voucherMarketingMessageVisible ? View.VISIBLE : View.GONE
                    viewModelVoucherMarketingMessageVisibleViewVISIBLEViewGONE = ((viewModelVoucherMarketingMessageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voucherMarketingMessage
                        viewModelVoucherMarketingMessage = viewModel.getVoucherMarketingMessage();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createAccountTitle
                        viewModelCreateAccountTitle = viewModel.getCreateAccountTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // With no model the flag stays false, so the title is not focusable.
            this.createAccountTitle.setFocusable(viewModelAccessibilityEnabled);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Without a model the listener is null, which removes any earlier focus listener.
            this.createAccountTitle.setOnFocusChangeListener(viewModelOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // TextViewBindingAdapter skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountTitle, viewModelCreateAccountTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountVoucherMarketingMessage, viewModelVoucherMarketingMessage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.createAccountVoucherMarketingMessage.setVisibility(viewModelVoucherMarketingMessageVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        public OnFocusChangeListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Passes the focused view and its new focus state to the model's onFocusChange.
            this.value.onFocusChange(arg0, arg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.accessibilityEnabled
        0x4L: viewModel.createAccountTitle
        0x8L: viewModel.voucherMarketingMessage
        0x10L: viewModel.voucherMarketingMessageVisible
        0x20L: invalidate all
        0x40L / 0x80L: viewModel.voucherMarketingMessageVisible ? android.view.View.VISIBLE : android.view.View.GONE
    */
}
