/*
 * Binds the create-account form's views to a CreateAccountActivityViewModel in both directions.
 * View-model properties fill texts, hints, visibility, focus and checkbox states, and edits in the
 * email and password fields are written back through two inverse listeners. The constructor maps
 * the layout's views into a 19-slot array, clears their tags and calls invalidateAll, which
 * schedules the first executeBindings pass. setViewModel and property-change callbacks set bits in
 * mDirtyFlags; executeBindings takes and clears those bits under the object's lock, reads only the
 * properties whose bits are set and pushes them to the matching views. Click and focus events from
 * several views go to two shared listener objects that forward to the current view model.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

/**
 * State lives in mViewModel, which is inherited and set by setViewModel, and in the mDirtyFlags
 * bit set. Each bit from 0x1 to 0x100000 stands for one observed view-model change, and 0x200000
 * stands for a full rebind.
 */
public class CreateAccountUiAccountInfoBindingImpl extends CreateAccountUiAccountInfoBinding  {

    /**
     * No included layouts are merged, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag; each id is placed at a
        // fixed index of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_container, 16);
        sViewsWithIds.put(R.id.create_account_entry_container, 17);
        sViewsWithIds.put(R.id.google_sign_in_icon, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * Both listener caches are created on the first executeBindings pass that has a non-null view
     * model and are reused afterwards, so the views keep the same listener objects while setValue
     * swaps the view model they forward to.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener createAccountEmailAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read the edited text back into viewModel.emailAddress
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createAccountEmailAddress);
            // Reading mViewModel once into a local keeps the null check and the setter call on the
            // same object even if setViewModel runs meanwhile; with no view model the typed text
            // is not stored anywhere.
            com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // If this setter notifies a property change, a dirty bit is set and setText runs
                // on this same field; TextViewBindingAdapter.setText skips text equal to what is
                // shown, which keeps that round trip from looping.
                viewModel.setEmailAddress(textString);
            }
        }
    };
    /**
     * Same write-back path as the email listener, for the password field; it is attached to the
     * password EditText on each full rebind.
     */
    private androidx.databinding.InverseBindingListener createAccountPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read the edited text back into viewModel.password
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createAccountPassword);
            com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPassword(textString);
            }
        }
    };

    public CreateAccountUiAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's bound views into a 19-element array, indices 0 to 18,
        // using the layout's binding tags plus the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CreateAccountUiAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0, used by updateRegistration and
        // onFieldChange, holds the view model. Views are handed over in the parent's field order,
        // and positions passed as null get no view from this layout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , null
            , null
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , null
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , null
            , (android.widget.TextView) bindings[12]
            , null
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , null
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , null
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            );
        // The tags that mapBindings used to locate these views are cleared, which leaves each
        // view's tag free once binding is set up.
        this.continueButton.setTag(null);
        this.continueButtonText.setTag(null);
        this.createAccountEmailAddress.setTag(null);
        this.createAccountEmailAddressCheckbox.setTag(null);
        this.createAccountEmailAddressInfo.setTag(null);
        this.createAccountOr.setTag(null);
        this.createAccountPassword.setTag(null);
        this.createAccountPasswordCheckbox.setTag(null);
        this.createAccountPasswordInfo.setTag(null);
        this.createAccountPrivacyPolicy.setTag(null);
        this.createAccountPrivacyPolicyLayout.setTag(null);
        this.createAccountPrivacyPolicyReadButton.setTag(null);
        this.googleSignInButton.setTag(null);
        this.googleSignInText.setTag(null);
        // The root ConstraintLayout at index 0 is not handed to the parent constructor, so it is
        // stored in this class's own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0 .setTag(null);
        this.passwordVisibilityIcon.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings pass fills every view and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x200000 is part of every mask tested in executeBindings, so
                // this bit alone selects all reads and writes, and any earlier bits would add
                // nothing.
                mDirtyFlags = 0x200000L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by invalidateAll, setViewModel or onChangeViewModel that executeBindings
            // has not yet taken counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted. A matching id with a value of another type fails the
        // cast with ClassCastException, and any other id returns false, so the caller knows the
        // variable does not belong to this layout.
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
        // updateRegistration moves slot 0's property observation to the new view model, so its
        // later changes arrive in onFieldChange and the previous one no longer reports here;
        // passing null leaves the slot with nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings except the text-watcher one, so a new
            // view model, or null, causes every view-model value to be re-read and every view to
            // be rewritten.
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to anything observing this binding itself.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel ViewModel, int fieldId) {
        // Each property id maps to one dirty bit, and returning true makes the binding schedule a
        // rebind. A whole-object change uses 0x1, the same bit as a new view model, so every value
        // is re-read.
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 440) {
            // Example: id 440 sets 0x40. Masks 0x2000c1 and 0x200041 contain it, so
            // passwordValidated and passwordIdFocused are re-read, the password checkbox is
            // updated, and the password info text and visibility icon switch between VISIBLE and
            // INVISIBLE. Id 445 sets 0x80, which is in 0x2000c1 but not in 0x200041, so it
            // refreshes only the checkbox.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 445) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 442) {
            // 0x100 reaches both the password transformation (mask 0x200101) and the visibility
            // icon (mask 0x200901). Id 448's bit 0x800 is only in 0x200901, so it redraws the icon
            // without changing the transformation.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 437) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 448) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 441) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 634) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 407) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // Unrecognised property ids set no bit and return false, so no rebind is scheduled for
        // them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets written when mViewModel is null: null texts and hints,
        // false flags and null listeners. The two visibility values are still derived from the
        // false flags, so they become INVISIBLE and GONE.
        java.lang.String emailAddress = null;
        com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;
        boolean viewModelAccountInfoValidated = false;
        java.lang.String viewModelEmailAddressInfo = null;
        java.lang.String viewModelEmailAddressHint = null;
        boolean viewModelEmailAddressValidated = false;
        boolean viewModelEmailIdFocused = false;
        OnFocusChangeListenerImpl viewModelOnFocusChangeAndroidViewViewOnFocusChangeListenerGetValueAndroidViewViewOnFocusChangeListenerNull = null;
        android.widget.TextView.OnEditorActionListener viewModelOnEditorActionListener = null;
        java.lang.String viewModelGoogleSignInText = null;
        java.lang.String viewModelOrText = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelPasswordHint = null;
        boolean viewModelPasswordValidated = false;
        boolean viewModelPasswordIdFocused = false;
        java.lang.String viewModelPasswordInfo = null;
        boolean viewModelPasswordMasked = false;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListenerGetValueAndroidViewViewOnClickListenerNull = null;
        java.lang.String viewModelPrivacyPolicyText = null;
        boolean viewModelPrivacyPolicyVisible = false;
        boolean viewModelEmailAddressGetFocus = false;
        boolean viewModelGoogleRegistrationButtonEnabled = false;
        boolean viewModelPasswordVisibilityIconFocused = false;
        java.lang.String submitButtonText = null;
        int viewModelPasswordIdFocusedViewVISIBLEViewINVISIBLE = 0;
        int viewModelPrivacyPolicyVisibleViewVISIBLEViewGONE = 0;

        // 0x3fffff covers bits 0x1 through 0x200000, which are all the bits the other methods set.
        // When none of them is set, no getter is called, and because every write mask lies inside
        // this range, no view is touched either.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Each block calls a getter only when its mask shares a bit with the snapshot. For
            // example, 0x200011 fires for a new view model (0x1), for id 189's bit 0x10 or for a
            // full rebind, and the same mask guards the setText on the email field.
            if (((dirtyFlags & 0x200011L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emailAddress
                        emailAddress = viewModel.getEmailAddress();
                    }
            }
            if (((dirtyFlags & 0x202001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.accountInfoValidated
                        viewModelAccountInfoValidated = viewModel.getAccountInfoValidated();
                    }
            }
            if (((dirtyFlags & 0x210001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.privacyPolicyText
                        viewModelPrivacyPolicyText = viewModel.getPrivacyPolicyText();
                    }
            }
            // Focus and validation are read together because both feed one checkbox call; ids 202
            // and 195, through bits 0x2 and 0x4, each refresh that checkbox.
            if (((dirtyFlags & 0x200007L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emailIdFocused
                        viewModelEmailIdFocused = viewModel.isEmailIdFocused();
                        // read viewModel.emailAddressValidated
                        viewModelEmailAddressValidated = viewModel.isEmailAddressValidated();
                    }
            }
            if (((dirtyFlags & 0x2000c1L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.passwordValidated
                        viewModelPasswordValidated = viewModel.isPasswordValidated();
                        // read viewModel.passwordIdFocused
                        viewModelPasswordIdFocused = viewModel.isPasswordIdFocused();
                    }

                if ((dirtyFlags & 0x200041L) != 0) {
                    if (viewModelPasswordIdFocused) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // Computed outside the null check, so with no view model the flag stays false and
                // the password info and icon become INVISIBLE, which keeps their layout space,
                // unlike GONE.
                if((dirtyFlags & 0x200041L) != 0) {
                    // read viewModel.passwordIdFocused ? View.VISIBLE : View.INVISIBLE
                    viewModelPasswordIdFocusedViewVISIBLEViewINVISIBLE = ((viewModelPasswordIdFocused) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            if (((dirtyFlags & 0x204001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.submitButtonText
                        submitButtonText = viewModel.getSubmitButtonText();
                    }
            }
            if (((dirtyFlags & 0x240001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.googleRegistrationButtonEnabled
                        viewModelGoogleRegistrationButtonEnabled = viewModel.isGoogleRegistrationButtonEnabled();
                    }
            }
            // The listener wrappers are built only when the view model is non-null, and setValue
            // then returns the wrapper. Otherwise the locals stay null and the views below lose
            // their click and focus listeners.
            if (((dirtyFlags & 0x200001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel::onFocusChange
                        viewModelOnFocusChangeAndroidViewViewOnFocusChangeListenerGetValueAndroidViewViewOnFocusChangeListenerNull = (((mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(viewModel));
                        // read viewModel.getOnEditorActionListener()
                        viewModelOnEditorActionListener = viewModel.getOnEditorActionListener();
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListenerGetValueAndroidViewViewOnClickListenerNull = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if (((dirtyFlags & 0x200201L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.passwordHint
                        viewModelPasswordHint = viewModel.getPasswordHint();
                    }
            }
            if (((dirtyFlags & 0x200401L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
            }
            if (((dirtyFlags & 0x200021L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emailAddressInfo
                        viewModelEmailAddressInfo = viewModel.getEmailAddressInfo();
                    }
            }
            if (((dirtyFlags & 0x200009L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emailAddressHint
                        viewModelEmailAddressHint = viewModel.getEmailAddressHint();
                    }
            }
            if (((dirtyFlags & 0x220001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.orText
                        viewModelOrText = viewModel.getOrText();
                    }
            }
            // The privacy-policy layout uses GONE when hidden, so it takes no space. The value is
            // derived even without a view model, and is GONE then.
            if (((dirtyFlags & 0x208001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.privacyPolicyVisible
                        viewModelPrivacyPolicyVisible = viewModel.isPrivacyPolicyVisible();
                    }

                if ((dirtyFlags & 0x208001L) != 0) {
                    if (viewModelPrivacyPolicyVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.privacyPolicyVisible ? View.VISIBLE : View.GONE
                    viewModelPrivacyPolicyVisibleViewVISIBLEViewGONE = ((viewModelPrivacyPolicyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x201001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.passwordInfo
                        viewModelPasswordInfo = viewModel.getPasswordInfo();
                    }
            }
            if (((dirtyFlags & 0x200901L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.passwordMasked
                        viewModelPasswordMasked = viewModel.isPasswordMasked();
                        // read viewModel.passwordVisibilityIconFocused
                        viewModelPasswordVisibilityIconFocused = viewModel.isPasswordVisibilityIconFocused();
                    }
            }
            if (((dirtyFlags & 0x280001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emailAddressGetFocus
                        viewModelEmailAddressGetFocus = viewModel.isEmailAddressGetFocus();
                    }
            }
            if (((dirtyFlags & 0x300001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.googleSignInText
                        viewModelGoogleSignInText = viewModel.getGoogleSignInText();
                    }
            }
        }
        // The same enableContinueButton helper is applied to the continue button here and to the
        // Google sign-in button further down, each with its own flag.
        if ((dirtyFlags & 0x202001L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.enableContinueButton(this.continueButton, viewModelAccountInfoValidated);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            // One focus listener object serves six views and one click listener serves four, so
            // the view model's onFocusChange and onClick receive the source view as their
            // argument.
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.continueButton, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListenerGetValueAndroidViewViewOnFocusChangeListenerNull);
            this.continueButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerGetValueAndroidViewViewOnClickListenerNull);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.createAccountEmailAddress, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListenerGetValueAndroidViewViewOnFocusChangeListenerNull);
            // The editor-action listener comes straight from the view model and is attached only
            // to the password field.
            com.obratia.bravialounge.viewmodels.BaseViewModel.onEditorAction(this.createAccountPassword, viewModelOnEditorActionListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.createAccountPassword, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListenerGetValueAndroidViewViewOnFocusChangeListenerNull);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.createAccountPrivacyPolicyReadButton, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListenerGetValueAndroidViewViewOnFocusChangeListenerNull);
            this.createAccountPrivacyPolicyReadButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerGetValueAndroidViewViewOnClickListenerNull);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.googleSignInButton, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListenerGetValueAndroidViewViewOnFocusChangeListenerNull);
            this.googleSignInButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerGetValueAndroidViewViewOnClickListenerNull);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.passwordVisibilityIcon, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListenerGetValueAndroidViewViewOnFocusChangeListenerNull);
            this.passwordVisibilityIcon.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerGetValueAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x204001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButtonText, submitButtonText);
        }
        if ((dirtyFlags & 0x200009L) != 0) {
            this.createAccountEmailAddress.setHint(viewModelEmailAddressHint);
        }
        if ((dirtyFlags & 0x200011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountEmailAddress, emailAddress);
        }
        // The text watchers that call the inverse listeners depend on 0x200000 alone, so
        // invalidateAll installs them and a view-model change does not. Because the listeners read
        // mViewModel when an edit happens, they follow whichever view model is current.
        if ((dirtyFlags & 0x200000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createAccountEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createAccountEmailAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createAccountPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createAccountPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x200007L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCheckBoxNoCheckState(this.createAccountEmailAddressCheckbox, viewModelEmailIdFocused, viewModelEmailAddressValidated);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountEmailAddressInfo, viewModelEmailAddressInfo);
        }
        if ((dirtyFlags & 0x220001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountOr, viewModelOrText);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            // The masked flag sets the password field's transformation; the mask 0x200101 lies
            // inside the read mask 0x200901, so the flag has always been read when this runs.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setTransformationMethod(this.createAccountPassword, viewModelPasswordMasked);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            this.createAccountPassword.setHint(viewModelPasswordHint);
        }
        if ((dirtyFlags & 0x200401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x2000c1L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCheckBoxNoCheckState(this.createAccountPasswordCheckbox, viewModelPasswordIdFocused, viewModelPasswordValidated);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountPasswordInfo, viewModelPasswordInfo);
        }
        if ((dirtyFlags & 0x200041L) != 0) {
            this.createAccountPasswordInfo.setVisibility(viewModelPasswordIdFocusedViewVISIBLEViewINVISIBLE);
            this.passwordVisibilityIcon.setVisibility(viewModelPasswordIdFocusedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x210001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountPrivacyPolicy, viewModelPrivacyPolicyText);
        }
        if ((dirtyFlags & 0x208001L) != 0) {
            this.createAccountPrivacyPolicyLayout.setVisibility(viewModelPrivacyPolicyVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.enableContinueButton(this.googleSignInButton, viewModelGoogleRegistrationButtonEnabled);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            // Bit 0x80000, from id 191, drives this call: the flag read through
            // isEmailAddressGetFocus is passed to a focus helper on another view-model class and
            // targets the Google sign-in button.
            com.obratia.bravialounge.viewmodels.SearchFragmentViewModel.requestFocus(this.googleSignInButton, viewModelEmailAddressGetFocus);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.googleSignInText, viewModelGoogleSignInText);
        }
        if ((dirtyFlags & 0x200901L) != 0) {
            // The icon depends on both the masked state and the icon's focus, hence mask 0x200901
            // covering bits 0x100 and 0x800.
            com.obratia.bravialounge.viewmodels.BaseViewModel.loadVisibilityIcon(this.passwordVisibilityIcon, viewModelPasswordMasked, viewModelPasswordVisibilityIconFocused);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Set by executeBindings through setValue. onClick dereferences it without a check, and a
         * view gets this listener only after setValue has received a non-null view model.
         */
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;

        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            // Returning null for a null view model lets callers pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener {
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;

        /**
         * Same pattern as OnClickListenerImpl.setValue: the shared instance is re-pointed on each
         * rebind, and a null view model yields no listener.
         */
        public OnFocusChangeListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFocusChange(arg0, arg1);
        }
    }
    // dirty flag; bit 0x200000 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
