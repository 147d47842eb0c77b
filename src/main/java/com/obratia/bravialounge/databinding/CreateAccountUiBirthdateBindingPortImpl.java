/*
 * Binds the birth-date step of account creation between a CreateAccountActivityViewModel and its
 * views: month and year entry fields, their backgrounds, a title, an error label, and a continue
 * button with its text. setViewModel and onChangeViewModel record each change as a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, rereads
 * only the getters whose masks overlap them, and pushes the values to the views. In the other
 * direction, two InverseBindingListeners copy typed month and year text back into the view model,
 * and focus and click events reach it through two reusable listener objects.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.R;

/**
 * Dirty bits 0 to 10 track the view model and its properties, as listed in the flag mapping at the
 * end. Bit 11 (0x800) is set only by invalidateAll and gates one-time setup such as attaching the
 * text watchers.
 */
public class CreateAccountUiBirthdateBindingPortImpl extends CreateAccountUiBirthdateBinding  {

    /**
     * No layouts are included into this one, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings place views found by id, rather than by binding tag, into a fixed slot of
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with this id into bindings[9], which the constructor passes to the
        // superclass as a LinearLayout.
        sViewsWithIds.put(R.id.create_account_birth_date_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * Both listener objects are created on the first bind that has a non-null view model, then
     * reused and re-pointed through setValue on later binds.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener createAccountBirthDateMonthEntryandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the month EditText's text changes, through the watcher attached in
        // executeBindings under bit 0x800, and stores the current text with setBirthMonth.
        @Override
        public void onChange() {
            // Inverse of viewModel.getBirthMonth()
            //         is viewModel.setBirthMonth((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(createAccountBirthDateMonthEntry);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;



            // mViewModel is copied into a local so the null check and the call see the same
            // reference; with no view model set, the typed text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If the view model then reports birthMonth (bit 0x10), executeBindings writes the
                // text back through TextViewBindingAdapter.setText, which skips the write when the
                // text already matches, so the round trip does not disturb the field.
                viewModel.setBirthMonth(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Mirrors the month listener for the year EditText, storing its text through setBirthYear
     * under the same null rule.
     */
    private InverseBindingListener createAccountBirthDateYearEntryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBirthYear()
            //         is viewModel.setBirthYear((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(createAccountBirthDateYearEntry);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setBirthYear(((java.lang.String) callbackArg_0));
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1;
    /**
     * mapBindings walks the root view and fills a 10-slot array, indices 0 to 9, from the views'
     * binding tags plus the sViewsWithIds entry.
     */
    public CreateAccountUiBirthdateBindingPortImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CreateAccountUiBirthdateBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration slot 0
        // used by setViewModel. The slots passed as null receive no view from this layout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[6]
            , null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , null
            , null
            , null
            );
        // Clears the tag on each bound view once mapBindings has located it through that tag.
        this.continueButton.setTag(null);
        this.createAccountBirthDateErrorText.setTag(null);
        this.createAccountBirthDateMonthBackground.setTag(null);
        this.createAccountBirthDateMonthEntry.setTag(null);
        this.createAccountBirthDateTitle.setTag(null);
        this.createAccountBirthDateYearBackground.setTag(null);
        this.createAccountBirthDateYearEntry.setTag(null);
        this.createAccountNextButtonText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x800 outright rather than OR-ing it in; every mask in executeBindings
                // contains 0x800, so one full pass rereads every value and rebinds every view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 11 or the initial -1, means views still differ from the
            // view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 726 is accepted. Any other id returns false so the caller knows this
        // binding has no such variable, and a value of the wrong type fails at the cast.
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
        // Moves observation in slot 0 from the previous view model to the new one, so its property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 appears in every read mask except the bare 0x800, so a new view model makes
            // the next pass reread every getter and rebind every view. Only the text watchers,
            // which need 0x800, are left as they are.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, not of the view model, that variable 726 changed.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // setViewModel uses only slot 0, so other slot ids are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel ViewModel, int fieldId) {
        // Field id 0 is the data-binding signal that the whole object changed, so it sets the same
        // bit 0 as replacing the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // Each recognised property id sets one bit from the flag mapping. For example, a
            // change to id 49 sets 0x2, and in executeBindings only the 0x803 mask overlaps it, so
            // only the title text is reread and rebound.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 548) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Ids not listed here return false and leave mDirtyFlags unchanged, so they cause no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them under the same lock means changes that arrive during
        // this pass set fresh bits and get a pass of their own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBirthdateEntryError = null;
        java.lang.String viewModelBirthYearHint = null;
        com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel viewModel = mViewModel;
        boolean viewModelRegistrationSubmitButtonEnabled = false;
        java.lang.String viewModelBirthYear = null;
        android.widget.TextView.OnEditorActionListener viewModelOnEditorActionListener = null;
        com.obratia.bravialounge.Utility.EntryFieldBackgroundState viewModelBirthdateMonthBackgroundState = null;
        java.lang.String viewModelBirthDateHint = null;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        com.obratia.bravialounge.Utility.EntryFieldBackgroundState viewModelBirthdateYearBackgroundState = null;
        java.lang.String viewModelNextButtonText = null;
        java.lang.String viewModelBirthMonth = null;
        java.lang.String viewModelBirthMonthHint = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0xfff covers bits 0 to 11, so any pending bit leads into the reads below.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Listeners are rebuilt only on a full bind or a new view model (0x800 | 0x1);
            // property changes never replace them.
            if ((dirtyFlags & 0x801L) != 0) {

                    // With a null view model every local keeps its default of null or false, and
                    // those defaults are what the views receive below.
                    if (viewModel != null) {
                        // read viewModel.getOnEditorActionListener()
                        viewModelOnEditorActionListener = viewModel.getOnEditorActionListener();
                        // read viewModel::onFocusChange
                        viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = (((mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(viewModel));
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Trace for 0xa01 = 0x800 | 0x200 | 0x1: a change to id 548 sets only 0x200, which
            // none of the other masks contain. The pass therefore reads just
            // isRegistrationSubmitButtonEnabled and calls just enableContinueButton.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRegistrationSubmitButtonEnabled()
                        viewModelRegistrationSubmitButtonEnabled = viewModel.isRegistrationSubmitButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBirthdateEntryError()
                        viewModelBirthdateEntryError = viewModel.getBirthdateEntryError();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBirthdateMonthBackgroundState()
                        viewModelBirthdateMonthBackgroundState = viewModel.getBirthdateMonthBackgroundState();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBirthdateYearBackgroundState()
                        viewModelBirthdateYearBackgroundState = viewModel.getBirthdateYearBackgroundState();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBirthYear()
                        viewModelBirthYear = viewModel.getBirthYear();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNextButtonText()
                        viewModelNextButtonText = viewModel.getNextButtonText();
                    }
            }
            if ((dirtyFlags & 0x803L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBirthDateHint()
                        viewModelBirthDateHint = viewModel.getBirthDateHint();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBirthMonth()
                        viewModelBirthMonth = viewModel.getBirthMonth();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBirthYearHint()
                        viewModelBirthYearHint = viewModel.getBirthYearHint();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBirthMonthHint()
                        viewModelBirthMonthHint = viewModel.getBirthMonthHint();
                    }
            }
        }
        // Receives false when there is no view model, because the local's default is used.
        if ((dirtyFlags & 0xa01L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.enableContinueButton(this.continueButton, viewModelRegistrationSubmitButtonEnabled);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // Both entry fields share one focus listener and one editor-action listener, so the
            // view model tells them apart by the view argument.
            this.continueButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.createAccountBirthDateMonthEntry, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onEditorAction(this.createAccountBirthDateMonthEntry, viewModelOnEditorActionListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.createAccountBirthDateYearEntry, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.onEditorAction(this.createAccountBirthDateYearEntry, viewModelOnEditorActionListener);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountBirthDateErrorText, viewModelBirthdateEntryError);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.setCreateAccountBackground(this.createAccountBirthDateMonthBackground, viewModelBirthdateMonthBackgroundState);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.createAccountBirthDateMonthEntry.setHint(viewModelBirthMonthHint);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountBirthDateMonthEntry, viewModelBirthMonth);
        }
        // Watchers are attached only when bit 0x800 is set, that is after invalidateAll, so
        // replacing the view model keeps the same watchers. They keep reading mViewModel at change
        // time, so edits reach the current view model.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createAccountBirthDateMonthEntry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createAccountBirthDateMonthEntryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createAccountBirthDateYearEntry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createAccountBirthDateYearEntryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountBirthDateTitle, viewModelBirthDateHint);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.setCreateAccountBackground(this.createAccountBirthDateYearBackground, viewModelBirthdateYearBackgroundState);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.createAccountBirthDateYearEntry.setHint(viewModelBirthYearHint);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountBirthDateYearEntry, viewModelBirthYear);
        }
        // Runs for bit 0x400, a new view model, or a full bind; each view's mask above pairs its
        // own property bit with 0x1 and 0x800 in the same way.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountNextButtonText, viewModelNextButtonText);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The view model that events are forwarded to, replaced on each rebind through setValue.
         */
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        public OnFocusChangeListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the binding passes a null listener on to the
            // views instead of this object.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View view, boolean hasFocus) {
            // Forwards the focus change, with the view that changed, to the view model's
            // onFocusChange.
            this.value.onFocusChange(view, hasFocus); 
        }
    }
    /**
     * Click counterpart of OnFocusChangeListenerImpl, reused for the continue button with the same
     * null-returning setValue rule.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the view model's onClick.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.birthDateHint
        flag 2 (0x4L): viewModel.birthdateMonthBackgroundState
        flag 3 (0x8L): viewModel.birthMonthHint
        flag 4 (0x10L): viewModel.birthMonth
        flag 5 (0x20L): viewModel.birthdateYearBackgroundState
        flag 6 (0x40L): viewModel.birthYearHint
        flag 7 (0x80L): viewModel.birthYear
        flag 8 (0x100L): viewModel.birthdateEntryError
        flag 9 (0x200L): viewModel.registrationSubmitButtonEnabled
        flag 10 (0x400L): viewModel.nextButtonText
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
