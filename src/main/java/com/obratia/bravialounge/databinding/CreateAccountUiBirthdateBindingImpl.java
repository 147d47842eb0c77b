/*
 * Keeps the birth-date screen in step with a CreateAccountActivityViewModel. setViewModel and
 * property-change callbacks from that view model set bits in mDirtyFlags under a lock, and a
 * rebind request later runs executeBindings. executeBindings takes and clears the bits, reads only
 * the getters whose bits are set, and writes the values into the views through static adapters on
 * the view-model classes. In the other direction, an inverse listener copies the edited birth-date
 * text back through setBirthDate. Two reusable listener stubs forward focus and click events to
 * the current view model.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;
import com.obratia.bravialounge.viewmodels.SearchFragmentViewModel;

public class CreateAccountUiBirthdateBindingImpl extends CreateAccountUiBirthdateBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no id table and finds the nine
     * bound views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached listener stubs
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Cached listener stubs are kept across rebinds and only re-pointed at the current view model,
     * so a new view model does not allocate new listeners.
     */
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;

    /**
     * Registered on the birth-date EditText as its after-text-changed callback; each edit reads
     * the current text and hands it to the view model.
     */
    private InverseBindingListener createAccountBirthDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBirthDate()
            //         is viewModel.setBirthDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createAccountBirthDate);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountActivityViewModel viewModel = mViewModel;



            // The view model is read once into a local so a concurrent setViewModel cannot change
            // it between the null check and the call; with no view model the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setBirthDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings collects nine views into an array indexed by their binding tags; the private
     * constructor then assigns them.
     */
    public CreateAccountUiBirthdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CreateAccountUiBirthdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only one observable, the view model at local field 0,
        // is tracked. Views without a binding index in this layout are passed as null.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) null
            , (android.widget.LinearLayout) null
            , (android.widget.EditText) null
            , (android.widget.TextView) null
            , (android.widget.LinearLayout) null
            , (android.widget.EditText) null
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate views, so the tags are free for other
        // uses.
        this.continueButton.setTag(null);
        this.continueButtonText.setTag(null);
        this.createAccountBirthDate.setTag(null);
        this.createAccountBirthDateCheckbox.setTag(null);
        this.createAccountBirthDateInfo.setTag(null);
        this.createAccountPrivacyPolicy.setTag(null);
        this.createAccountPrivacyPolicyLayout.setTag(null);
        this.createAccountPrivacyPolicyReadButton.setTag(null);
        // The root ConstraintLayout is index 0 of the bindings array and is kept only so its tag
        // can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the field initializer has set mDirtyFlags to all ones, so it
        // overwrites the flags with just 0x4000 and schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the full-refresh bit, and every mask tested in executeBindings
                // includes it. A single invalidate therefore re-reads every property, and it is
                // the only bit that installs the text watcher.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, including bits added by a property change that has not
     * yet been executed.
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
     * Only variable id 726 is accepted, and it is routed to setViewModel; any other id leaves
     * state unchanged and returns false. The same id is announced through notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (726 == variableId) {
            setViewModel((CreateAccountActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CreateAccountActivityViewModel ViewModel) {
        // Registers the new view model as observable local field 0, which stops observing any
        // previous one, so later property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so replacing the view model
            // refreshes every view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only one registered, so other ids report no change and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property id to its dirty bit. Id 0 stands for all properties and sets 0x1,
     * which every mask includes; the other ids set the single bit the flag mapping at the end
     * pairs with one property, for example 46 sets 0x2 for birthDateErrorActivated. Returning true
     * makes ViewDataBinding request a rebind.
     */
    private boolean onChangeViewModel(CreateAccountActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 548) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 634) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // A property id with no mapping, including any id for a getter this layout does not read,
        // returns false, so no rebind is scheduled for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name value
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        java.lang.String viewModelBirthdateEntryFooter = null;
        java.lang.String viewModelBirthdayCharacterToAdd = null;
        boolean viewModelIsBirthDateValidated = false;
        boolean viewModelIsRegistrationSubmitButtonEnabled = false;
        android.widget.TextView.OnEditorActionListener viewModelOnEditorActionListener = null;
        int viewModelBirthdayPositionToAdd = 0;
        java.lang.String viewModelBirthDate = null;
        boolean viewModelBirthDateErrorActivated = false;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPrivacyPolicyText = null;
        CreateAccountActivityViewModel viewModel = mViewModel;
        boolean viewModelIsPrivacyPolicyVisible = false;
        int viewModelIsPrivacyPolicyViewModelIsPrivacyPolicyVisibleVISIBLEViewModelIsPrivacyPolicyViewModelIsPrivacyPolicyVisibleGONE = 0;
        boolean viewModelIsBirthDateIdFocused = false;
        java.lang.String viewModelSubmitButtonText = null;
        java.lang.String viewModelBirthDateHint = null;
        boolean viewModelIsBirthDateGetFocus = false;

        // 0x7fff covers bits 0 through 14; when none is set, every local keeps its default and
        // each write below is skipped because its mask also misses.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask is the full-refresh bit 0x4000, the view-model bit 0x1 and the property's
            // own bit. For example, 0x4201 re-reads birthdateEntryFooter after invalidateAll,
            // after setViewModel, or after a change notification that set 0x200.
            if (((dirtyFlags & 0x4201L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.birthdateEntryFooter
                        viewModelBirthdateEntryFooter = viewModel.getBirthdateEntryFooter();
                    }
            }
            if (((dirtyFlags & 0x4041L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isBirthDateGetFocus
                        viewModelIsBirthDateGetFocus = viewModel.isBirthDateGetFocus();
                    }
            }
            if (((dirtyFlags & 0x6001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.privacyPolicyText
                        viewModelPrivacyPolicyText = viewModel.getPrivacyPolicyText();
                    }
            }
            if (((dirtyFlags & 0x4101L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.birthDate
                        viewModelBirthDate = viewModel.getBirthDate();
                    }
            }
            // Listeners depend only on the view-model identity, so they are re-read only after
            // invalidateAll or setViewModel; a change notification for a single property never
            // touches them.
            if (((dirtyFlags & 0x4001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.OnEditorActionListener
                        viewModelOnEditorActionListener = viewModel.getOnEditorActionListener();
                        if (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                            mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl();
                        }
                        // setValue returns null when the view model is null, so the views then
                        // receive null listeners rather than a stub pointing at nothing.
                        viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener.setValue(viewModel);
                        if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if (((dirtyFlags & 0x4801L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.submitButtonText
                        viewModelSubmitButtonText = viewModel.getSubmitButtonText();
                    }
            }
            // With no view model the flag stays false, so the privacy-policy layout is set to GONE
            // rather than VISIBLE.
            if (((dirtyFlags & 0x5001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isPrivacyPolicyVisible
                        viewModelIsPrivacyPolicyVisible = viewModel.isPrivacyPolicyVisible();
                    }
                if((dirtyFlags & 0x5001L) != 0) {
                    if(viewModelIsPrivacyPolicyVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isPrivacyPolicyVisible ? View.VISIBLE : View.GONE
                    viewModelIsPrivacyPolicyViewModelIsPrivacyPolicyVisibleVISIBLEViewModelIsPrivacyPolicyViewModelIsPrivacyPolicyVisibleGONE = ((viewModelIsPrivacyPolicyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The checkbox needs three properties, so bits 0x2, 0x4 and 0x8 are combined. Because
            // the error-background mask 0x4003 is a subset of 0x400f, the error flag it uses is
            // always freshly read whenever it is applied.
            if (((dirtyFlags & 0x400fL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.birthDateValidated
                        viewModelIsBirthDateValidated = viewModel.isBirthDateValidated();
                        // read viewModel.birthDateErrorActivated
                        viewModelBirthDateErrorActivated = viewModel.getBirthDateErrorActivated();
                        // read viewModel.birthDateIdFocused
                        viewModelIsBirthDateIdFocused = viewModel.isBirthDateIdFocused();
                    }
            }
            if (((dirtyFlags & 0x4401L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isRegistrationSubmitButtonEnabled
                        viewModelIsRegistrationSubmitButtonEnabled = viewModel.isRegistrationSubmitButtonEnabled();
                    }
            }
            // Character and position are read together because bindTextWatcher takes both; a
            // change to either bit (0x10 or 0x20) re-reads both.
            if (((dirtyFlags & 0x4031L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.birthdayCharacterToAdd
                        viewModelBirthdayCharacterToAdd = viewModel.getBirthdayCharacterToAdd();
                        // read viewModel.birthdayPositionToAdd
                        viewModelBirthdayPositionToAdd = viewModel.getBirthdayPositionToAdd();
                    }
            }
            if (((dirtyFlags & 0x4081L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.birthDateHint
                        viewModelBirthDateHint = viewModel.getBirthDateHint();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4401L) != 0) {

            // From here on only the views whose inputs changed are written. When the view model is
            // null, each write uses the defaults: null text, false flags, zero position.
            BaseViewModel.enableContinueButton(this.continueButton, viewModelIsRegistrationSubmitButtonEnabled);
        }
        if ((dirtyFlags & 0x4001L) != 0) {

            BaseViewModel.onFocusChange(this.continueButton, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.continueButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // The birth-date field, the continue button and the read button share one focus stub,
            // and both the continue and read buttons share one click stub, so the view model must
            // tell events apart by the View argument.
            BaseViewModel.onFocusChange(this.createAccountBirthDate, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onEditorAction(this.createAccountBirthDate, viewModelOnEditorActionListener);
            BaseViewModel.onFocusChange(this.createAccountPrivacyPolicyReadButton, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.createAccountPrivacyPolicyReadButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButtonText, viewModelSubmitButtonText);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            BaseViewModel.activateErrorBackground(this.createAccountBirthDate, viewModelBirthDateErrorActivated);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            // This adapter comes from SearchFragmentViewModel rather than the account view model;
            // it is driven by isBirthDateGetFocus via bit 0x40.
            SearchFragmentViewModel.requestFocus(this.createAccountBirthDate, viewModelIsBirthDateGetFocus);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            this.createAccountBirthDate.setHint(viewModelBirthDateHint);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            // On the first pass this text is applied before the watcher below is installed, so the
            // initial value is not echoed back through setBirthDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountBirthDate, viewModelBirthDate);
        }
        if ((dirtyFlags & 0x4031L) != 0) {

            // Runs whenever the view model, the position (0x20) or the character (0x10) changes,
            // passing the pair just read.
            BaseViewModel.bindTextWatcher(this.createAccountBirthDate, viewModelBirthdayPositionToAdd, viewModelBirthdayCharacterToAdd);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            // Installed only on a full refresh (0x4000). Replacing the view model does not
            // reinstall it, and the inverse listener always reads mViewModel at edit time.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createAccountBirthDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createAccountBirthDateandroidTextAttrChanged);
        }
        // Receives the focused, validated and error flags together, all read in the 0x400f block
        // above.
        if ((dirtyFlags & 0x400fL) != 0) {

            CreateAccountActivityViewModel.updateBirthDateCheckbox(this.createAccountBirthDateCheckbox, viewModelIsBirthDateIdFocused, viewModelIsBirthDateValidated, viewModelBirthDateErrorActivated);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountBirthDateInfo, viewModelBirthdateEntryFooter);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountPrivacyPolicy, viewModelPrivacyPolicyText);
        }
        // Applies the VISIBLE or GONE value chosen above; it runs for 0x1000 changes, a new view
        // model or a full refresh.
        if ((dirtyFlags & 0x5001L) != 0) {

            this.createAccountPrivacyPolicyLayout.setVisibility(viewModelIsPrivacyPolicyViewModelIsPrivacyPolicyVisibleVISIBLEViewModelIsPrivacyPolicyViewModelIsPrivacyPolicyVisibleGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The view model last set by executeBindings; events are forwarded to it and it may be
         * null before the first pass.
         */
        private CreateAccountActivityViewModel value;
        /**
         * Returns null for a null view model so the view gets no listener; otherwise it returns
         * this same reused instance.
         */
        public OnFocusChangeListenerImpl setValue(CreateAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the view and its new focus state unchanged to the view model's onFocusChange.
         */
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFocusChange(arg0, arg1); 
        }
    }
    /**
     * Click counterpart of the focus stub, with the same null-returning setValue rule.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CreateAccountActivityViewModel value;
        public OnClickListenerImpl setValue(CreateAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.birthDateErrorActivated
        flag 2 (0x4L): viewModel.birthDateIdFocused
        flag 3 (0x8L): viewModel.birthDateValidated
        flag 4 (0x10L): viewModel.birthdayCharacterToAdd
        flag 5 (0x20L): viewModel.birthdayPositionToAdd
        flag 6 (0x40L): viewModel.isBirthDateGetFocus
        flag 7 (0x80L): viewModel.birthDateHint
        flag 8 (0x100L): viewModel.birthDate
        flag 9 (0x200L): viewModel.birthdateEntryFooter
        flag 10 (0x400L): viewModel.isRegistrationSubmitButtonEnabled
        flag 11 (0x800L): viewModel.submitButtonText
        flag 12 (0x1000L): viewModel.isPrivacyPolicyVisible
        flag 13 (0x2000L): viewModel.privacyPolicyText
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.isPrivacyPolicyVisible ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isPrivacyPolicyVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
