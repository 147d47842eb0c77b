/*
 * Keeps the create-account views in step with a CreateAccountActivityViewModel. Text, hints,
 * visibility, backgrounds, focus and listeners flow from the view model into the views, and the
 * email and password fields send typed text back through setEmailAddress and setPassword. The view
 * model is the one observed object: each property-change id it reports sets one bit in
 * mDirtyFlags. requestRebind later runs executeBindings, which snapshots and clears those bits,
 * calls only the getters whose masks match and writes only the matching views. Bit 26 is in every
 * mask and bit 0 in all but one, so setViewModel and invalidateAll refresh nearly everything.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;
import com.obratia.bravialounge.viewmodels.SearchFragmentViewModel;

/**
 * The view fields used as this.x and the mViewModel field are inherited from
 * CreateAccountUiAccountInfoBinding; the super call in the private constructor fills the views,
 * and setViewModel fills mViewModel.
 */
public class CreateAccountUiAccountInfoBindingPortImpl extends CreateAccountUiAccountInfoBinding  {

    /**
     * This layout has no included layouts, so sIncludes stays null when it is handed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots in the bindings array for views that are found by id rather than
     * by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view lands in slot 20, which the constructor casts to ScrollView.
        sViewsWithIds.put(R.id.create_account_scroll_view, 20);
        // This view lands in slot 21, which the constructor casts to a ConstraintLayout.
        sViewsWithIds.put(R.id.google_sign_in_icon, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * This cache and the focus-listener cache above it start null and are created on the first
     * bind. Later binds reuse them, and setValue only swaps the view model they forward to.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener createAccountEmailAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the email EditText once executeBindings has attached it as a
        // text watcher, and copies the current text into the view model; this is the reverse half
        // of the two-way email binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailAddress.get()
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createAccountEmailAddress);
            // Reads mViewModel once into a local so the null check and the setter call below use
            // the same reference.
            com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, the typed text is not stored anywhere; the EditText still
            // shows it.
            if (viewModelJavaLangObjectNull) {

                // viewModel.emailAddress.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createAccountEmailAddress))
                viewModel.setEmailAddress(textString);
            }
        }
    };
    private InverseBindingListener createAccountPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the email handler, but for the password EditText and setPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createAccountPassword);
            com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, the typed password is not stored, as with the email field.
            if (viewModelJavaLangObjectNull) {

                // viewModel.password.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createAccountPassword))
                viewModel.setPassword(textString);
            }
        }
    };

    public CreateAccountUiAccountInfoBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of 22 slots (indices 0 to
        // 21); the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CreateAccountUiAccountInfoBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the number of observed objects, matching the single registration at index 0
        // in setViewModel. The null arguments are base-class view fields that have no slot in this
        // layout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[17]
            , null
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , null
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[15]
            , null
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , null
            , (android.widget.TextView) bindings[19]
            , null
            , null
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , null
            );
        // Clears the tag each bound view carried so mapBindings could locate it; only the views
        // taken from tagged slots are cleared, not the two found by id.
        this.continueButton.setTag(null);
        this.createAccountBreadcrumb.setTag(null);
        this.createAccountBreadcrumbText.setTag(null);
        this.createAccountEmailAddress.setTag(null);
        this.createAccountEmailAddressInfo.setTag(null);
        this.createAccountEmailTitle.setTag(null);
        this.createAccountNextButtonText.setTag(null);
        this.createAccountOr.setTag(null);
        this.createAccountPassword.setTag(null);
        this.createAccountPasswordInfo.setTag(null);
        this.createAccountPasswordTitle.setTag(null);
        this.createAccountPrivacyPolicyHyperlink.setTag(null);
        this.createAccountTitle.setTag(null);
        this.createAccountVoucherMarketingMessage.setTag(null);
        this.emailEntryBackground.setTag(null);
        this.googleSignInButton.setTag(null);
        this.googleSignInText.setTag(null);
        // The root LinearLayout from slot 0 is held only in this class, not in the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEntryBackground.setTag(null);
        this.passwordVisibilityIcon.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with bit 26 and schedules the first
        // executeBindings; without this call nothing would schedule the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 26 is in every read mask and every apply mask, so
                // the next pass calls every getter, attaches the text watchers and rewrites every
                // view.
                mDirtyFlags = 0x4000000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next pass are handled by a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Every read and write of mDirtyFlags happens inside synchronized(this), so a bit set on
        // another thread is seen here.
        synchronized(this) {
            // Any set bit counts as pending, including bit 26 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setViewModel also reports through notifyPropertyChanged. Any
        // other id changes nothing and returns false, telling the caller the variable does not
        // belong to this binding.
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
        // Moves the property-change registration at local slot 0 from the previous view model to
        // the new one; a null argument just drops the registration.
        updateRegistration(0, (com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 alone is enough to refresh the screen, because it is in every read mask and in
            // every apply mask except the text-watcher one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its view model property changed, using the same
        // id that setVariable accepts.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is registered, so changes from any other slot fall through and return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel ViewModel, int fieldId) {
        // Each recognised property id ORs in exactly one bit and returns true, which asks for a
        // rebind; the flag-mapping table at the end of the class names the property behind each
        // bit. Id 0 sets bit 0, which refreshes everything as if the view model had been replaced.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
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
        else if (fieldId == 246) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 407) {
            // Example: a change reported with id 407 sets 0x80. In the next pass only the
            // 0x4000081 mask matches that bit, so the orText getter is called and createAccountOr
            // is rewritten, plus whatever other bits were already pending.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 437) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 448) {
            // Bit 0x8000 here and 0x10000 just below both feed the password visibility icon.
            // Either one reruns the paired read under mask 0x4018001 and loadVisibilityIcon, but
            // only 0x10000 also reapplies the transformation method.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 442) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 440) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 431) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 441) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 497) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // An id not listed above sets no bit and returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes the field under the lock. A change reported while this pass
        // runs then sets a fresh bit and causes another pass, instead of being cleared without
        // being applied.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every getter below goes through this local. When it is null, the locals keep their
        // defaults (null text, false, null listeners), and those defaults are what get written.
        // For example, false for isEmailIdFocused makes the email info INVISIBLE.
        CreateAccountActivityViewModel viewModel = mViewModel;
        String viewModelEmailAddress = null;
        boolean viewModelAccountInfoValidated = false;
        String viewModelPrivacyPolicyText = null;
        int viewModelIsEmailIdFocusedViewVisibleViewInvisible = 0;
        String viewModelNextButtonText = null;
        String viewModelVoucherMarketingMessage = null;
        boolean viewModelIsGoogleRegistrationButtonEnabled = false;
        View.OnFocusChangeListener viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        TextView.OnEditorActionListener viewModelOnEditorActionListener = null;
        int viewModelIsPasswordIdFocusedViewVisibleViewInvisible = 0;
        int viewModelIsPasswordIdFocusedViewVisibleViewGone = 0;
        String viewModelPasswordHint = null;
        String viewModelPassword = null;
        Utility.EntryFieldBackgroundState viewModelPasswordBackgroundState = null;
        boolean viewModelPrivacyPolicyUnderLine = false;
        String viewModelEmailAddressInfo = null;
        String viewModelEmailAddressHint = null;
        String viewModelOrText = null;
        int viewModelIsPrivacyPolicyVisibleViewVisibleViewGone = 0;
        String viewModelPasswordInfo = null;
        String viewModelCreateAccountTitle = null;
        String viewModelBreadCrumbText = null;
        int viewModelVoucherMarketingMessageVisibleViewVisibleViewGone = 0;
        boolean viewModelIsPasswordMasked = false;
        boolean viewModelIsPasswordVisibilityIconFocused = false;
        Utility.EntryFieldBackgroundState viewModelEmailBackgroundState = null;
        boolean viewModelEmailAddressGetFocus = false;
        String viewModelGoogleSignInText = null;

        // 0x7ffffff covers bits 0 through 26, which are all the bits onChangeViewModel and
        // invalidateAll can set; when none of them is set, every getter call is skipped.
        if (((dirtyFlags & 0x7ffffffL) != 0)) {

            // Each read mask is bit 26 plus bit 0 plus the property's own bit. Here 0x4000801 adds
            // bit 11, so only a new view model, a full invalidation or an emailAddress change
            // calls getEmailAddress again.
            if (((dirtyFlags & 0x4000801L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emailAddress
                        viewModelEmailAddress = viewModel.getEmailAddress();
                    }
            }
            if (((dirtyFlags & 0x4200001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.accountInfoValidated
                        viewModelAccountInfoValidated = viewModel.getAccountInfoValidated();
                    }
            }
            if (((dirtyFlags & 0x6000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.privacyPolicyText
                        viewModelPrivacyPolicyText = viewModel.getPrivacyPolicyText();
                    }
            }
            if (((dirtyFlags & 0x4002001L) != 0)) {
                // The visibility value is computed here, not in the view model: true gives VISIBLE
                // and false gives INVISIBLE, so the email info text keeps its layout space while
                // hidden.
                boolean viewModelIsEmailIdFocused = false;

                    if (viewModel != null) {
                        // read viewModel.isEmailIdFocused
                        viewModelIsEmailIdFocused = viewModel.isEmailIdFocused();
                    }
                if((dirtyFlags & 0x4002001L) != 0) {
                    if(viewModelIsEmailIdFocused) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read viewModel.isEmailIdFocused ? View.VISIBLE : View.INVISIBLE
                    viewModelIsEmailIdFocusedViewVisibleViewInvisible = ((viewModelIsEmailIdFocused) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if (((dirtyFlags & 0x4400001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.nextButtonText
                        viewModelNextButtonText = viewModel.getNextButtonText();
                    }
            }
            if (((dirtyFlags & 0x4000009L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.voucherMarketingMessage
                        viewModelVoucherMarketingMessage = viewModel.getVoucherMarketingMessage();
                    }
            }
            if (((dirtyFlags & 0x4000021L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.googleRegistrationButtonEnabled
                        viewModelIsGoogleRegistrationButtonEnabled = viewModel.isGoogleRegistrationButtonEnabled();
                    }
            }
            // The listeners depend on no property bit, only on bit 0 or bit 26, so they are
            // rebuilt only when the view model is replaced or everything is invalidated.
            if (((dirtyFlags & 0x4000001L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel::onFocusChange
                            viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = (((mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(viewModel));
                            // read viewModel.onEditorActionListener
                            viewModelOnEditorActionListener = viewModel.getOnEditorActionListener();
                            // read viewModel::onClick
                            viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        }
            }
            if (((dirtyFlags & 0x4020001L) != 0)) {
                // One focus flag drives two visibilities. The password info text uses INVISIBLE
                // and keeps its space, while the visibility icon uses GONE and gives its space up.
                boolean viewModelIsPasswordIdFocused = false;

                    if (viewModel != null) {
                        // read viewModel.passwordIdFocused
                        viewModelIsPasswordIdFocused = viewModel.isPasswordIdFocused();
                    }
                if((dirtyFlags & 0x4020001L) != 0) {
                    if(viewModelIsPasswordIdFocused) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewModel.passwordIdFocused ? View.VISIBLE : View.INVISIBLE
                    viewModelIsPasswordIdFocusedViewVisibleViewInvisible = ((viewModelIsPasswordIdFocused) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read viewModel.passwordIdFocused ? View.VISIBLE : View.GONE
                    viewModelIsPasswordIdFocusedViewVisibleViewGone = ((viewModelIsPasswordIdFocused) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x4004001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.passwordHint
                        viewModelPasswordHint = viewModel.getPasswordHint();
                    }
            }
            if (((dirtyFlags & 0x4080001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
            }
            if (((dirtyFlags & 0x4040001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.passwordBackgroundState
                        viewModelPasswordBackgroundState = viewModel.getPasswordBackgroundState();
                    }
            }
            if (((dirtyFlags & 0x4800001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.privacyPolicyUnderLine
                        viewModelPrivacyPolicyUnderLine = viewModel.getPrivacyPolicyUnderLine();
                    }
            }
            if (((dirtyFlags & 0x4001001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emailAddressInfo
                        viewModelEmailAddressInfo = viewModel.getEmailAddressInfo();
                    }
            }
            if (((dirtyFlags & 0x4000101L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emailAddressHint
                        viewModelEmailAddressHint = viewModel.getEmailAddressHint();
                    }
            }
            if (((dirtyFlags & 0x4000081L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.orText
                        viewModelOrText = viewModel.getOrText();
                    }
            }
            if (((dirtyFlags & 0x5000001L) != 0)) {
                // A hidden privacy-policy link uses GONE, so it takes no layout space.
                boolean viewModelIsPrivacyPolicyVisible = false;

                    if (viewModel != null) {
                        // read viewModel.isPrivacyPolicyVisible
                        viewModelIsPrivacyPolicyVisible = viewModel.isPrivacyPolicyVisible();
                    }
                if((dirtyFlags & 0x5000001L) != 0) {
                    if(viewModelIsPrivacyPolicyVisible) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read viewModel.isPrivacyPolicyVisible ? View.VISIBLE : View.GONE
                    viewModelIsPrivacyPolicyVisibleViewVisibleViewGone = ((viewModelIsPrivacyPolicyVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x4100001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.passwordInfo
                        viewModelPasswordInfo = viewModel.getPasswordInfo();
                    }
            }
            if (((dirtyFlags & 0x4000005L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.createAccountTitle
                        viewModelCreateAccountTitle = viewModel.getCreateAccountTitle();
                    }
            }
            if (((dirtyFlags & 0x4000003L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.breadCrumbText
                        viewModelBreadCrumbText = viewModel.getBreadCrumbText();
                    }
            }
            if (((dirtyFlags & 0x4000011L) != 0)) {
                // A hidden voucher message also uses GONE, unlike the email and password info
                // texts, which use INVISIBLE.
                boolean viewModelVoucherMarketingMessageVisible = false;

                    if (viewModel != null) {
                        // read viewModel.voucherMarketingMessageVisible
                        viewModelVoucherMarketingMessageVisible = viewModel.getVoucherMarketingMessageVisible();
                    }
                if((dirtyFlags & 0x4000011L) != 0) {
                    if(viewModelVoucherMarketingMessageVisible) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.voucherMarketingMessageVisible ? View.VISIBLE : View.GONE
                    viewModelVoucherMarketingMessageVisibleViewVisibleViewGone = ((viewModelVoucherMarketingMessageVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Both values feed the single loadVisibilityIcon call, so they share mask 0x4018001
            // (bits 15 and 16). A change to either one calls both getters, so the icon call never
            // pairs a fresh value with a default false.
            if (((dirtyFlags & 0x4018001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isPasswordMasked()
                        viewModelIsPasswordMasked = viewModel.isPasswordMasked();
                        // read viewModel.passwordVisibilityIconFocused
                        viewModelIsPasswordVisibilityIconFocused = viewModel.isPasswordVisibilityIconFocused();
                    }
            }
            if (((dirtyFlags & 0x4000201L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emailBackgroundState
                        viewModelEmailBackgroundState = viewModel.getEmailBackgroundState();
                    }
            }
            if (((dirtyFlags & 0x4000401L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emailAddressGetFocus
                        viewModelEmailAddressGetFocus = viewModel.isEmailAddressGetFocus();
                    }
            }
            if (((dirtyFlags & 0x4000041L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.googleSignInText
                        viewModelGoogleSignInText = viewModel.getGoogleSignInText();
                    }
            }
        }
        if ((dirtyFlags & 0x4200001L) != 0) {
            // The same enableContinueButton adapter is applied to googleSignInButton further down,
            // driven by its own flag (bit 5).
            BaseViewModel.enableContinueButton(this.continueButton, viewModelAccountInfoValidated);
        }
        // All listeners are reattached together when bit 0 or bit 26 is set; with a null view
        // model the locals are null, and those nulls are passed on.
        if ((dirtyFlags & 0x4000001L) != 0) {
            this.continueButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.createAccountBreadcrumb.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // One focus listener instance is shared by the email field, password field,
            // googleSignInButton and visibility icon, so the view model's onFocusChange has to
            // tell them apart by its View argument.
            BaseViewModel.onFocusChange(this.createAccountEmailAddress, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountPassword, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onEditorAction(this.createAccountPassword, viewModelOnEditorActionListener);
            this.createAccountPrivacyPolicyHyperlink.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            BaseViewModel.onFocusChange(this.googleSignInButton, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.googleSignInButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            BaseViewModel.onFocusChange(this.passwordVisibilityIcon, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.passwordVisibilityIcon.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4000003L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountBreadcrumbText, viewModelBreadCrumbText);
        }
        if ((dirtyFlags & 0x4000401L) != 0) {
            // Focus on the email field is requested through a static helper on
            // SearchFragmentViewModel, driven by emailAddressGetFocus.
            SearchFragmentViewModel.requestFocus(this.createAccountEmailAddress, viewModelEmailAddressGetFocus);
        }
        if ((dirtyFlags & 0x4000801L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
            // so writing the email back after setEmailAddress does not feed the watcher again.
            TextViewBindingAdapter.setText(this.createAccountEmailAddress, viewModelEmailAddress);
        }
        // Bit 26 alone guards this, so the watchers are attached only on a full invalidation, not
        // when the view model changes. They read mViewModel at change time, so they follow later
        // setViewModel calls without being reattached.
        if ((dirtyFlags & 0x4000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.createAccountEmailAddress, null, null, null, createAccountEmailAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.createAccountPassword, null, null, null, createAccountPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4001001L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountEmailAddressInfo, viewModelEmailAddressInfo);
        }
        if ((dirtyFlags & 0x4002001L) != 0) {
            this.createAccountEmailAddressInfo.setVisibility(viewModelIsEmailIdFocusedViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0x4000101L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountEmailTitle, viewModelEmailAddressHint);
        }
        if ((dirtyFlags & 0x4400001L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountNextButtonText, viewModelNextButtonText);
        }
        if ((dirtyFlags & 0x4000081L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountOr, viewModelOrText);
        }
        if ((dirtyFlags & 0x4010001L) != 0) {
            // Mask 0x4010001 leaves out bit 15, so a change to passwordVisibilityIconFocused alone
            // does not reapply the transformation method.
            BaseViewModel.setTransformationMethod(this.createAccountPassword, viewModelIsPasswordMasked);
        }
        if ((dirtyFlags & 0x4080001L) != 0) {
            // As with the email field, an unchanged password is not rewritten, which keeps the
            // setPassword write-back from repeating.
            TextViewBindingAdapter.setText(this.createAccountPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x4100001L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountPasswordInfo, viewModelPasswordInfo);
        }
        if ((dirtyFlags & 0x4020001L) != 0) {
            // Both views follow the single isPasswordIdFocused value read above, so they change
            // visibility together.
            this.createAccountPasswordInfo.setVisibility(viewModelIsPasswordIdFocusedViewVisibleViewInvisible);
            this.passwordVisibilityIcon.setVisibility(viewModelIsPasswordIdFocusedViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x4004001L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountPasswordTitle, viewModelPasswordHint);
        }
        if ((dirtyFlags & 0x4800001L) != 0) {
            BaseViewModel.showPrivacyPolicyUnderline(this.createAccountPrivacyPolicyHyperlink, viewModelPrivacyPolicyUnderLine);
        }
        if ((dirtyFlags & 0x5000001L) != 0) {
            // The link's visibility (bit 24) and its text (bit 25) are separate bits, so changing
            // one does not rewrite the other.
            this.createAccountPrivacyPolicyHyperlink.setVisibility(viewModelIsPrivacyPolicyVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountPrivacyPolicyHyperlink, viewModelPrivacyPolicyText);
        }
        if ((dirtyFlags & 0x4000005L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountTitle, viewModelCreateAccountTitle);
        }
        if ((dirtyFlags & 0x4000009L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountVoucherMarketingMessage, viewModelVoucherMarketingMessage);
        }
        if ((dirtyFlags & 0x4000011L) != 0) {
            this.createAccountVoucherMarketingMessage.setVisibility(viewModelVoucherMarketingMessageVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x4000201L) != 0) {
            // The email and password backgrounds go through the same setCreateAccountBackground
            // adapter, each driven by its own state bit (9 here, 18 for the password).
            BaseViewModel.setCreateAccountBackground(this.emailEntryBackground, viewModelEmailBackgroundState);
        }
        if ((dirtyFlags & 0x4000021L) != 0) {
            BaseViewModel.enableContinueButton(this.googleSignInButton, viewModelIsGoogleRegistrationButtonEnabled);
        }
        if ((dirtyFlags & 0x4000041L) != 0) {
            TextViewBindingAdapter.setText(this.googleSignInText, viewModelGoogleSignInText);
        }
        if ((dirtyFlags & 0x4040001L) != 0) {
            BaseViewModel.setCreateAccountBackground(this.passwordEntryBackground, viewModelPasswordBackgroundState);
        }
        if ((dirtyFlags & 0x4018001L) != 0) {
            // Gets the mask, masked flag and icon-focus flag that were read together under mask
            // 0x4018001.
            BaseViewModel.loadVisibilityIcon(this.passwordVisibilityIcon, viewModelIsPasswordMasked, viewModelIsPasswordVisibilityIconFocused);
        }
    }
    // callback impls
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The view model that focus events are forwarded to; executeBindings sets it through
         * setValue.
         */
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        /**
         * Stores the view model and returns this instance, or null when the view model is null, so
         * the caller then installs no listener.
         */
        public OnFocusChangeListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) { 
            // Passes the view and its new focus state unchanged to the bound view model.
            this.value.onFocusChange(arg0, arg1); 
        }
    }
    /**
     * Works the same way as the focus wrapper, but for clicks. One instance serves the continue
     * button, breadcrumb, privacy-policy link, googleSignInButton and visibility icon.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        /**
         * Returns this instance for a non-null view model and null otherwise, matching the focus
         * wrapper.
         */
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // The view model gets the clicked view and has to tell the five sources apart from it.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.breadCrumbText
        flag 2 (0x4L): viewModel.createAccountTitle
        flag 3 (0x8L): viewModel.voucherMarketingMessage
        flag 4 (0x10L): viewModel.voucherMarketingMessageVisible
        flag 5 (0x20L): viewModel.googleRegistrationButtonEnabled
        flag 6 (0x40L): viewModel.googleSignInText
        flag 7 (0x80L): viewModel.orText
        flag 8 (0x100L): viewModel.emailAddressHint
        flag 9 (0x200L): viewModel.emailBackgroundState
        flag 10 (0x400L): viewModel.emailAddressGetFocus
        flag 11 (0x800L): viewModel.emailAddress
        flag 12 (0x1000L): viewModel.emailAddressInfo
        flag 13 (0x2000L): viewModel.isEmailIdFocused
        flag 14 (0x4000L): viewModel.passwordHint
        flag 15 (0x8000L): viewModel.passwordVisibilityIconFocused
        flag 16 (0x10000L): viewModel.isPasswordMasked
        flag 17 (0x20000L): viewModel.isPasswordIdFocused
        flag 18 (0x40000L): viewModel.passwordBackgroundState
        flag 19 (0x80000L): viewModel.password
        flag 20 (0x100000L): viewModel.passwordInfo
        flag 21 (0x200000L): viewModel.accountInfoValidated
        flag 22 (0x400000L): viewModel.nextButtonText
        flag 23 (0x800000L): viewModel.privacyPolicyUnderLine
        flag 24 (0x1000000L): viewModel.isPrivacyPolicyVisible
        flag 25 (0x2000000L): viewModel.privacyPolicyText
        flag 26 (0x4000000L): invalidate all
        flag 27 (0x8000000L), 28 (0x10000000L), 33 (0x200000000L), 34 (0x400000000L): viewModel.isPasswordIdFocused ? View.VISIBLE : ...
        flag 29 (0x20000000L), 30 (0x40000000L): viewModel.voucherMarketingMessageVisible ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L), 32 (0x100000000L): viewModel.isPrivacyPolicyVisible ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L), 36 (0x1000000000L): viewModel.isEmailIdFocused ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
