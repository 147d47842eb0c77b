/*
 * Binds a CreateAccountActivityViewModel to the create-account screen. It pushes the view model's
 * title, breadcrumb text, voucher message, privacy-policy text, underline flag and two visibility
 * flags into five views, and routes clicks on the breadcrumb and the privacy link to the view
 * model's onClick. setViewModel and onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, then refreshes only the views whose
 * mask overlaps them. Bit 0x1 means the view model itself changed, 0x2 to 0x80 each mark one
 * observed field id, and 0x100 forces a full refresh.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CreateAccountUiMainBindingPortImpl extends CreateAccountUiMainBinding {

    /**
     * Both lookup tables are null, so mapBindings locates views only through their layout tags,
     * with no included layouts and no views found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root of the layout, kept here because the base class receives only the five child views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created lazily in executeBindings and then reused on every rebind, re-pointed at whichever
     * view model is current.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public CreateAccountUiMainBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 6 views, which the
        // private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreateAccountUiMainBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed object, the view model at local
        // field id 0. Index mapping: 1 is the breadcrumb container, 2 the breadcrumb text, 3 the
        // title, 4 the voucher message and 5 the privacy-policy link. The first view argument is
        // passed as null.
        super(bindingComponent, root, 1
            , null
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to find each view, now that the references
        // are held in fields.
        this.createAccountBreadcrumb.setTag(null);
        this.createAccountBreadcrumbText.setTag(null);
        this.createAccountPrivacyPolicyHyperlink.setTag(null);
        this.createAccountTitle.setTag(null);
        this.createAccountVoucherMarketingMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mDirtyFlags starts with every bit set from its initializer, then invalidateAll narrows
        // it to 0x100. The first executeBindings therefore refreshes every view even before a view
        // model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask in executeBindings includes 0x100, so this single bit selects all of
                // them; for example 0x100 & 0x103 is non-zero.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 726 is recognised. Any other id returns false, so the caller knows this
        // binding did not accept it.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel ViewModel) {
        // Registering at local field id 0 makes property changes of the new view model arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new view model refreshes all views on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel ViewModel, int fieldId) {
        // A change reported as _all marks the whole view model dirty through bit 0x1.
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
            // Each specific field id maps to one bit that a single mask contains. For example, id
            // 70 sets 0x2, which only the breadcrumb-text mask 0x103 includes.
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
        else if (fieldId == 497) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unrecognised field ids return false, so no rebind is triggered for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change notified during this pass sets
            // fresh bits that survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: texts are set to null, both flagged
        // views become GONE, the underline flag is false and the click listener is removed.
        java.lang.String viewModelCreateAccountTitleJavaLangObjectNullViewModelCreateAccountTitle = null;
        java.lang.String viewModelBreadCrumbTextJavaLangObjectNullViewModelBreadCrumbText = null;
        int viewModelIsVoucherMarketingMessageVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsPrivacyPolicyVisibleViewVISIBLEViewGONE = 0;
        com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelCreateAccountVoucherMarketingMessageJavaLangObjectNullViewModelCreateAccountVoucherMarketingMessage = null;
        boolean viewModelIsPrivacyPolicyVisible = false;
        boolean viewModelGetPrivacyPolicyUnderLine = false;
        java.lang.String viewModelCreateAccountPrivacyPolicyJavaLangObjectNullViewModelCreateAccountPrivacyPolicy = null;
        boolean viewModelIsVoucherMarketingMessageVisible = false;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x1ff is the union of bits 0x1 through 0x100, so this read phase is skipped only when
        // nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Each mask is 0x1 | 0x100 | its own field bit. Here 0x2 (field 70) re-reads only
                // the breadcrumb text.
                if((dirtyFlags & 0x103L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.breadCrumbText
                            viewModelBreadCrumbTextJavaLangObjectNullViewModelBreadCrumbText = viewModel.getBreadCrumbText();
                        }
                }
                if((dirtyFlags & 0x121L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPrivacyPolicyUnderLine()
                            viewModelGetPrivacyPolicyUnderLine = viewModel.getPrivacyPolicyUnderLine();
                        }
                }
                // Example: if field 741 alone changes, dirtyFlags is 0x10 and 0x10 & 0x111 is
                // non-zero. Only the voucher visibility is re-read; 0x10 & 0x103 is 0, so the
                // breadcrumb is skipped.
                if((dirtyFlags & 0x111L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getVoucherMarketingMessageVisible()
                            viewModelIsVoucherMarketingMessageVisible = viewModel.getVoucherMarketingMessageVisible();
                        }
                    if(viewModelIsVoucherMarketingMessageVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }

                    // read viewModelIsVoucherMarketingMessageVisible ? View.VISIBLE : View.GONE
                    viewModelIsVoucherMarketingMessageVisibleViewVISIBLEViewGONE = ((viewModelIsVoucherMarketingMessageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.privacyPolicyText
                            viewModelCreateAccountPrivacyPolicyJavaLangObjectNullViewModelCreateAccountPrivacyPolicy = viewModel.getPrivacyPolicyText();
                        }
                }
                // Mask 0x101 carries no field bit, so the listener is rebuilt only when the view
                // model is replaced or everything is invalidated.
                if((dirtyFlags & 0x101L) != 0) {

                        // setValue returns the same cached instance, now targeting this view
                        // model.
                        if (viewModel != null) {
                            // read viewModel::onClick
                            viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                if((dirtyFlags & 0x141L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPrivacyPolicyVisible()
                            viewModelIsPrivacyPolicyVisible = viewModel.isPrivacyPolicyVisible();
                        }
                    if(viewModelIsPrivacyPolicyVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }

                    // read viewModelIsPrivacyPolicyVisible ? View.VISIBLE : View.GONE
                    viewModelIsPrivacyPolicyVisibleViewVISIBLEViewGONE = ((viewModelIsPrivacyPolicyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if((dirtyFlags & 0x109L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.voucherMarketingMessage
                            viewModelCreateAccountVoucherMarketingMessageJavaLangObjectNullViewModelCreateAccountVoucherMarketingMessage = viewModel.getVoucherMarketingMessage();
                        }
                }
                if((dirtyFlags & 0x105L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.createAccountTitle
                            viewModelCreateAccountTitleJavaLangObjectNullViewModelCreateAccountTitle = viewModel.getCreateAccountTitle();
                        }
                }
        }
        // Views are written only after every value has been read, each guarded by the same mask as
        // its read.
        if ((dirtyFlags & 0x101L) != 0) {

            // The breadcrumb and the privacy link share one listener, so both clicks reach the
            // same onClick with the clicked view as argument.
            this.createAccountBreadcrumb.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.createAccountPrivacyPolicyHyperlink.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountBreadcrumbText, viewModelBreadCrumbTextJavaLangObjectNullViewModelBreadCrumbText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The underline is applied through the static
            // BaseViewModel.showPrivacyPolicyUnderline, given the link view and the flag.
            com.obratia.bravialounge.viewmodels.BaseViewModel.showPrivacyPolicyUnderline(this.createAccountPrivacyPolicyHyperlink, viewModelGetPrivacyPolicyUnderLine);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The flag read at mask 0x141 (field 498) becomes VISIBLE or GONE; GONE also removes
            // the link from layout.
            this.createAccountPrivacyPolicyHyperlink.setVisibility(viewModelIsPrivacyPolicyVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountPrivacyPolicyHyperlink, viewModelCreateAccountPrivacyPolicyJavaLangObjectNullViewModelCreateAccountPrivacyPolicy);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountTitle, viewModelCreateAccountTitleJavaLangObjectNullViewModelCreateAccountTitle);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountVoucherMarketingMessage, viewModelCreateAccountVoucherMarketingMessageJavaLangObjectNullViewModelCreateAccountVoucherMarketingMessage);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.createAccountVoucherMarketingMessage.setVisibility(viewModelIsVoucherMarketingMessageVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            // Returning null for a null view model makes setOnClickListener clear the listener,
            // rather than install one that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the view model stored by the latest setValue call.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
