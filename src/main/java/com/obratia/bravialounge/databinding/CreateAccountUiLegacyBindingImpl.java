/*
 * Binds a CreateAccountActivityViewModel to the create-account form views, and sends typed text
 * back the other way. Text, hints, visibility, focus requests, checkbox state, password masking
 * and the click and focus listeners flow from the view model into the views, while four inverse
 * listeners copy EditText text back into the view model. The view model is observed as local field
 * 0. Each property-change id it raises sets one bit in mDirtyFlags through onFieldChange and
 * onChangeViewModel. executeBindings takes and clears those bits under the object lock, calls only
 * the getters whose masks match, and then updates only the views tied to those bits. Bit
 * 0x80000000000, set by invalidateAll, is in every mask, so it refreshes the whole form and is the
 * only bit that attaches the text watchers.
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
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;
import com.obratia.bravialounge.viewmodels.SearchFragmentViewModel;

/**
 * The view fields used here (createAccountBirthDate, submitButton and so on) live in the
 * CreateAccountUiLegacyBinding superclass. This class fills them from the inflated layout and
 * keeps them in step with the view model.
 */
public class CreateAccountUiLegacyBindingImpl extends CreateAccountUiLegacyBinding  {

    /**
     * Null because no other binding layouts are included; mapBindings receives it as null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the array built by
     * mapBindings. Slots 0 to 23 hold the tagged views read in the private constructor, so these
     * six ids take slots 24 to 29.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the private constructor casts. For example,
        // slot 24 is cast to LinearLayout there, and slot 29 to RelativeLayout.
        sViewsWithIds.put(R.id.create_account_entry_checkboxes_layout, 24);
        sViewsWithIds.put(R.id.create_account_entry_layout, 25);
        sViewsWithIds.put(R.id.create_account_voucher_layout, 26);
        sViewsWithIds.put(R.id.create_account_entry_email, 27);
        sViewsWithIds.put(R.id.create_account_entry_password, 28);
        sViewsWithIds.put(R.id.create_account_entry_birth_date, 29);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * These listener wrappers are created on the first bind that has a view model and are reused
     * afterwards. Each rebind only repoints them at the current view model through setValue, so
     * the views keep the same listener objects.
     */
    @Nullable
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    // Inverse Binding Event Handlers

    private InverseBindingListener createAccountBirthDateandroidTextAttrChanged = new InverseBindingListener() {
        // Runs each time the birth date field's text changes, once executeBindings has attached
        // this listener as a text watcher. It copies the text into the view model, the reverse
        // direction of the setText binding on the same field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getBirthDate()
            //         is viewModel.setBirthDate(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(createAccountBirthDate);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountActivityViewModel viewModel = mViewModel;

            // mViewModel is read into a local once, so the null check and the setter call see the
            // same object. With no view model bound, the typed text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setBirthDate(callbackArg_0);
            }
        }
    };
    private InverseBindingListener createAccountEmailAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the email field: its current text goes to setEmailAddress, and it is
        // dropped when no view model is bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmailAddress()
            //         is viewModel.setEmailAddress(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(createAccountEmailAddress);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountActivityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmailAddress(callbackArg_0);
            }
        }
    };
    private InverseBindingListener createAccountPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the password field: the text read from the EditText goes to setPassword
        // only when a view model is bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            //         is viewModel.setPassword(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(createAccountPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountActivityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(callbackArg_0);
            }
        }
    };
    private InverseBindingListener createAccountVoucherCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the voucher code field: text goes to setVoucherCode, and nothing
        // happens while mViewModel is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getVoucherCode()
            //         is viewModel.setVoucherCode(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(createAccountVoucherCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountActivityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setVoucherCode(callbackArg_0);
            }
        }
    };
    // Combined Long value
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns a 30-slot array. Slots 0 to 23 hold the
     * views found by their binding tags, and slots 24 to 29 hold the ids listed in sViewsWithIds.
     */
    public CreateAccountUiLegacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped array and hands the views to the superclass before clearing their tags
     * and starting the first bind.
     */
    private CreateAccountUiLegacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass there is one observed local field, the view model registered
        // in setViewModel. The remaining arguments are views for the superclass fields, with null
        // wherever a field gets no view from this layout. Each cast must match the real view type
        // at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (EditText) bindings[17]
            , (ImageView) bindings[5]
            , null
            , (TextView) bindings[18]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (EditText) bindings[11]
            , (ImageView) bindings[3]
            , (TextView) bindings[12]
            , null
            , null
            , null
            , (RelativeLayout) bindings[29]
            , (LinearLayout) bindings[24]
            , (RelativeLayout) bindings[27]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[28]
            , null
            , null
            , (EditText) bindings[13]
            , null
            , (ImageView) bindings[4]
            , null
            , (TextView) bindings[16]
            , null
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[23]
            , null
            , (RelativeLayout) bindings[21]
            , (ImageView) bindings[22]
            , (TextView) bindings[1]
            , null
            , (ImageView) bindings[2]
            , (EditText) bindings[6]
            , null
            , null
            , null
            , null
            , null
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[26]
            , null
            , null
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[20]
            , null
            );
        // Clearing the tag on each bound view removes the binding marker that mapBindings used to
        // find it. It is done once the views have been handed to the superclass.
        this.createAccountAppliedVoucher.setTag(null);
        this.createAccountAppliedVoucherUnderline.setTag(null);
        this.createAccountBirthDate.setTag(null);
        this.createAccountBirthDateCheckbox.setTag(null);
        this.createAccountBirthDateInfo.setTag(null);
        this.createAccountEmailAddress.setTag(null);
        this.createAccountEmailAddressCheckbox.setTag(null);
        this.createAccountEmailAddressInfo.setTag(null);
        this.createAccountPassword.setTag(null);
        this.createAccountPasswordCheckbox.setTag(null);
        this.createAccountPasswordInfo.setTag(null);
        this.createAccountPasswordVisibilityToggle.setTag(null);
        this.createAccountPasswordVisibilityToggleLayout.setTag(null);
        this.createAccountPrivacyPolicy.setTag(null);
        this.createAccountPrivacyPolicyLayout.setTag(null);
        this.createAccountPrivacyPolicyReadButton.setTag(null);
        this.createAccountTitle.setTag(null);
        this.createAccountVoucherCheckbox.setTag(null);
        this.createAccountVoucherCode.setTag(null);
        this.createAccountVoucherInfo.setTag(null);
        this.createAccountVoucherInfoApplied.setTag(null);
        // The root RelativeLayout in slot 0 is kept in this class's own field and its tag is
        // cleared like the others.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.submitButtonText.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the root
        // view.
        setRootTag(root);
        // mDirtyFlags starts at -1 (all bits set). This call replaces that value with the single
        // full-refresh bit and requests a rebind, so the first executeBindings updates every view
        // and attaches the four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning only 0x80000000000 is enough for a full refresh, because every mask tested in
        // executeBindings contains that bit. The plain assignment can overwrite pending bits
        // safely, since this one bit is a superset of them all.
        synchronized(this) {
                mDirtyFlags = 0x80000000000L;
        }
        // The rebind request is made outside the lock; executeBindings runs later and takes its
        // own locked snapshot of the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from invalidateAll, setViewModel or
            // a property change that has not yet been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 726 is accepted, and it routes to setViewModel. Any other id leaves the
        // binding untouched and returns false. A value of the wrong type for id 726 fails the cast
        // with a ClassCastException.
        if (726 == variableId) {
            setViewModel((CreateAccountActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreateAccountActivityViewModel ViewModel) {
        // Moves the observer at local field 0 to the new view model, so that its later property
        // changes arrive in onFieldChange with localFieldId 0. The registration happens before the
        // field is assigned.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model-driven mask, so a new view model rereads every
            // property and rebinds the listeners. It does not reattach the text watchers; only bit
            // 0x80000000000 does that.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 726 changed, then schedules the rebind.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, registered in setViewModel. Any other id
        // returns false, so no dirty bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    // Each observed property id of the view model marks its own dirty bit.
    private boolean onChangeViewModel(CreateAccountActivityViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the same bit as installing a new view model, so a change reported for
        // all properties at once refreshes every value and listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 734) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 743) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 440) {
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
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 476) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 730) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 731) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 729) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 408) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 735) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 736) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 737) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 442) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 437) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 439) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 448) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 441) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 633) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 634) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        // Property ids not listed above return false, so they mark nothing and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A property change that lands while
        // the views are being updated sets a fresh bit, which the next pass picks up, instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. If it is null, every local below keeps its default (null,
        // false or 0), and those defaults are written to the views: text and hints are cleared,
        // listeners are removed, and each int visibility from a getter becomes 0, which is
        // View.VISIBLE.
        CreateAccountActivityViewModel viewModel = mViewModel;
        int viewModelVoucherInfoAppliedVisibility = 0;
        boolean viewModelIsEmailIdFocused = false;
        boolean viewModelIsEmailAddressValidated = false;
        int viewModelIsEmailIdFocusedViewVISIBLEViewGONE = 0;
        boolean viewModelIsVoucherIdFocused = false;
        boolean viewModelIsVoucherValidated = false;
        int viewModelAppliedVoucherUnderlineIsVisible = 0;
        boolean viewModelIsBirthDateValidated = false;
        boolean viewModelIsBirthDateFocused = false;
        OnFocusChangeListenerImpl viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        TextView.OnEditorActionListener viewModelOnEditorActionListener = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        String viewModelBirthdayCharacterToAdd = null;
        int viewModelBirthdayPositionToAdd = 0;
        String viewModelBirthDateContentDescription = null;
        String viewModelAppliedVoucherCode = null;
        int viewModelOriginalVoucherIsVisible = 0;
        String viewModelBirthDateHint = null;
        String viewModelPasswordHint = null;
        String viewModelCharacterToAdd = null;
        int viewModelPositionToAdd = 0;
        String viewModelBirthdateInfo = null;
        String viewModelEmailAddressInfo = null;
        boolean viewModelIsPrivacyPolicyVisible = false;
        int viewModelIsPrivacyPolicyVisibleViewVISIBLEViewGONE = 0;
        int viewModelAppliedVoucherIsVisible = 0;
        boolean viewModelIsPasswordMasked = false;
        boolean viewModelIsPasswordVisibilityIconFocused = false;
        boolean viewModelIsEmailAddressGetFocus = false;
        String viewModelVoucherCodeHint = null;
        int viewModelPasswordIconVisibility = 0;
        String viewModelEmailAddress = null;
        boolean viewModelIsVoucherCodeGetFocus = false;
        String viewModelPrivacyPolicyText = null;
        String viewModelBirthDate = null;
        boolean viewModelIsPasswordValidated = false;
        boolean viewModelIsPasswordIdFocused = false;
        String viewModelSubmitButtonText = null;
        String viewModelPassword = null;
        String viewModelVoucherInfo = null;
        String viewModelVoucherInfoApplied = null;
        boolean viewModelSubmitButtonFocusability = false;
        String viewModelEmailAddressHint = null;
        String viewModelPasswordInfo = null;
        String viewModelCreateAccountTitle = null;
        String viewModelVoucherCode = null;
        int viewModelBirthDateInfoVisibility = 0;

        // 0xfffffffffff covers bits 0 to 43, which is every bit that onChangeViewModel or
        // invalidateAll can set. When none is set, no getter is called.
        if ((dirtyFlags & 0xfffffffffffL) != 0) {


            // Each block calls its getters only when its own property bit, bit 0x1 or the
            // full-refresh bit is set. Here the property bit is 0x200000, set by id 737.
            if (((dirtyFlags & 0x80000200001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getVoucherInfoAppliedVisibility()
                        viewModelVoucherInfoAppliedVisibility = viewModel.getVoucherInfoAppliedVisibility();
                    }
            }
            // Focus and validation are read together because the email checkbox needs both. The
            // narrower 0x11 test below derives the info visibility only when the focus bit 0x10 or
            // bit 0x1 is set.
            if (((dirtyFlags & 0x80000000031L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isEmailIdFocused()
                        viewModelIsEmailIdFocused = viewModel.isEmailIdFocused();
                        // read viewModel.isEmailAddressValidated()
                        viewModelIsEmailAddressValidated = viewModel.isEmailAddressValidated();
                    }
                if((dirtyFlags & 0x80000000011L) != 0) {
                    if(viewModelIsEmailIdFocused) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                // For example, true gives View.VISIBLE and false gives View.GONE, so the email
                // info text shows only while isEmailIdFocused() returns true. A null view model
                // leaves the flag false and hides the text.
                if((dirtyFlags & 0x80000000011L) != 0) {
                    // read viewModel.isEmailIdFocused() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelIsEmailIdFocusedViewVISIBLEViewGONE = (viewModelIsEmailIdFocused) ? (View.VISIBLE) : (View.GONE);
                }
            }
            if (((dirtyFlags & 0x8000000000dL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isVoucherIdFocused()
                        viewModelIsVoucherIdFocused = viewModel.isVoucherIdFocused();
                        // read viewModel.isVoucherValidated()
                        viewModelIsVoucherValidated = viewModel.isVoucherValidated();
                    }
            }
            if (((dirtyFlags & 0x80000040001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getAppliedVoucherUnderlineIsVisible()
                        viewModelAppliedVoucherUnderlineIsVisible = viewModel.getAppliedVoucherUnderlineIsVisible();
                    }
            }
            if (((dirtyFlags & 0x80000000301L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isBirthDateValidated()
                        viewModelIsBirthDateValidated = viewModel.isBirthDateValidated();
                        // read viewModel.isBirthDateFocused()
                        viewModelIsBirthDateFocused = viewModel.isBirthDateFocused();
                    }
            }
            // Listeners are refreshed only for a new view model or a full refresh, never for
            // single property changes. When the view model is null, this block is skipped and the
            // listener locals stay null, which removes the listeners from the views below.
            if (((dirtyFlags & 0x80000000001L) != 0)) {

                    if (viewModel != null) {
                        if (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                            mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl();
                        }
                        // read viewModel::onFocusChange
                        viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener.setValue(viewModel);
                        // read viewModel.getOnEditorActionListener()
                        viewModelOnEditorActionListener = viewModel.getOnEditorActionListener();
                        if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // The birth date watcher needs both the character and the position, so both getters
            // are read whenever either of bits 0x100000000 or 0x200000000 is dirty.
            if (((dirtyFlags & 0x80300000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getBirthdayCharacterToAdd()
                        viewModelBirthdayCharacterToAdd = viewModel.getBirthdayCharacterToAdd();
                        // read viewModel.getBirthdayPositionToAdd()
                        viewModelBirthdayPositionToAdd = viewModel.getBirthdayPositionToAdd();
                    }
            }
            if (((dirtyFlags & 0x80400000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getBirthDateContentDescription()
                        viewModelBirthDateContentDescription = viewModel.getBirthDateContentDescription();
                    }
            }
            if (((dirtyFlags & 0x80000010001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getAppliedVoucherCode()
                        viewModelAppliedVoucherCode = viewModel.getAppliedVoucherCode();
                    }
            }
            if (((dirtyFlags & 0x80000008001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getOriginalVoucherIsVisible()
                        viewModelOriginalVoucherIsVisible = viewModel.getOriginalVoucherIsVisible();
                    }
            }
            if (((dirtyFlags & 0x80800000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getBirthDateHint()
                        viewModelBirthDateHint = viewModel.getBirthDateHint();
                    }
            }
            if (((dirtyFlags & 0x80008000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordHint()
                        viewModelPasswordHint = viewModel.getPasswordHint();
                    }
            }
            // The voucher watcher's character and position are read as a pair under bits 0x400 and
            // 0x800, for the same reason as the birth date pair.
            if (((dirtyFlags & 0x80000000c01L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getCharacterToAdd()
                        viewModelCharacterToAdd = viewModel.getCharacterToAdd();
                        // read viewModel.getPositionToAdd()
                        viewModelPositionToAdd = viewModel.getPositionToAdd();
                    }
            }
            if (((dirtyFlags & 0x82000000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getBirthdateInfo()
                        viewModelBirthdateInfo = viewModel.getBirthdateInfo();
                    }
            }
            if (((dirtyFlags & 0x80002000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getEmailAddressInfo()
                        viewModelEmailAddressInfo = viewModel.getEmailAddressInfo();
                    }
            }
            // The privacy policy layout is shown only when isPrivacyPolicyVisible() is true.
            // False, or a missing view model, yields View.GONE.
            if (((dirtyFlags & 0xa0000000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isPrivacyPolicyVisible()
                        viewModelIsPrivacyPolicyVisible = viewModel.isPrivacyPolicyVisible();
                    }
                if((dirtyFlags & 0xa0000000001L) != 0) {
                    if(viewModelIsPrivacyPolicyVisible) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                // read viewModel.isPrivacyPolicyVisible() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelIsPrivacyPolicyVisibleViewVISIBLEViewGONE = (viewModelIsPrivacyPolicyVisible) ? (View.VISIBLE) : (View.GONE);
            }
            if (((dirtyFlags & 0x80000020001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getAppliedVoucherIsVisible()
                        viewModelAppliedVoucherIsVisible = viewModel.getAppliedVoucherIsVisible();
                    }
            }
            // Both password flags are read because the toggle icon depends on both. Only the
            // masked flag also feeds the transformation method below.
            if (((dirtyFlags & 0x80044000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isPasswordMasked()
                        viewModelIsPasswordMasked = viewModel.isPasswordMasked();
                        // read viewModel.isPasswordVisibilityIconFocused()
                        viewModelIsPasswordVisibilityIconFocused = viewModel.isPasswordVisibilityIconFocused();
                    }
            }
            if (((dirtyFlags & 0x80000400001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isEmailAddressGetFocus()
                        viewModelIsEmailAddressGetFocus = viewModel.isEmailAddressGetFocus();
                    }
            }
            if (((dirtyFlags & 0x80000002001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getVoucherCodeHint()
                        viewModelVoucherCodeHint = viewModel.getVoucherCodeHint();
                    }
            }
            if (((dirtyFlags & 0x80020000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordIconVisibility()
                        viewModelPasswordIconVisibility = viewModel.getPasswordIconVisibility();
                    }
            }
            if (((dirtyFlags & 0x80001000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getEmailAddress()
                        viewModelEmailAddress = viewModel.getEmailAddress();
                    }
            }
            if (((dirtyFlags & 0x80000001001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isVoucherCodeGetFocus()
                        viewModelIsVoucherCodeGetFocus = viewModel.isVoucherCodeGetFocus();
                    }
            }
            if (((dirtyFlags & 0xc0000000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPrivacyPolicyText()
                        viewModelPrivacyPolicyText = viewModel.getPrivacyPolicyText();
                    }
            }
            if (((dirtyFlags & 0x81000000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getBirthDate()
                        viewModelBirthDate = viewModel.getBirthDate();
                    }
            }
            // Bits 0x40 and 0x80 each reload both password flags, because the checkbox helper
            // always takes focus and validation together.
            if (((dirtyFlags & 0x800000000c1L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isPasswordValidated()
                        viewModelIsPasswordValidated = viewModel.isPasswordValidated();
                        // read viewModel.isPasswordIdFocused()
                        viewModelIsPasswordIdFocused = viewModel.isPasswordIdFocused();
                    }
            }
            if (((dirtyFlags & 0x90000000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getSubmitButtonText()
                        viewModelSubmitButtonText = viewModel.getSubmitButtonText();
                    }
            }
            if (((dirtyFlags & 0x80010000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getPassword();
                    }
            }
            if (((dirtyFlags & 0x80000080001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getVoucherInfo()
                        viewModelVoucherInfo = viewModel.getVoucherInfo();
                    }
            }
            if (((dirtyFlags & 0x80000100001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getVoucherInfoApplied()
                        viewModelVoucherInfoApplied = viewModel.getVoucherInfoApplied();
                    }
            }
            if (((dirtyFlags & 0x88000000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getSubmitButtonFocusability()
                        viewModelSubmitButtonFocusability = viewModel.getSubmitButtonFocusability();
                    }
            }
            if (((dirtyFlags & 0x80000800001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getEmailAddressHint()
                        viewModelEmailAddressHint = viewModel.getEmailAddressHint();
                    }
            }
            if (((dirtyFlags & 0x80080000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordInfo()
                        viewModelPasswordInfo = viewModel.getPasswordInfo();
                    }
            }
            // Bit 0x2 (id 115) is the title's own property bit, so it needs no other trigger
            // besides bit 0x1 and the full-refresh bit.
            if (((dirtyFlags & 0x80000000003L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getCreateAccountTitle()
                        viewModelCreateAccountTitle = viewModel.getCreateAccountTitle();
                    }
            }
            if (((dirtyFlags & 0x80000004001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getVoucherCode()
                        viewModelVoucherCode = viewModel.getVoucherCode();
                    }
            }
            if (((dirtyFlags & 0x84000000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getBirthDateInfoVisibility()
                        viewModelBirthDateInfoVisibility = viewModel.getBirthDateInfoVisibility();
                    }
            }
        }
        // One focus listener instance is attached to seven views and one click listener to three.
        // The view model's onFocusChange and onClick therefore receive the view itself as their
        // argument.
        if ((dirtyFlags & 0x80000000001L) != 0) {
            BaseViewModel.onFocusChange(this.createAccountAppliedVoucher, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            // Of all the fields, only the birth date field gets the editor action listener from
            // the view model.
            BaseViewModel.onEditorAction(this.createAccountBirthDate, viewModelOnEditorActionListener);
            BaseViewModel.onFocusChange(this.createAccountBirthDate, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountEmailAddress, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountPassword, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountPasswordVisibilityToggleLayout, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.createAccountPasswordVisibilityToggleLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.createAccountPrivacyPolicyReadButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            BaseViewModel.onFocusChange(this.createAccountVoucherCode, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.submitButton, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.submitButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x80000010001L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountAppliedVoucher, viewModelAppliedVoucherCode);
        }
        if ((dirtyFlags & 0x80000020001L) != 0) {
            this.createAccountAppliedVoucher.setVisibility(viewModelAppliedVoucherIsVisible);
        }
        if ((dirtyFlags & 0x80000040001L) != 0) {
            this.createAccountAppliedVoucherUnderline.setVisibility(viewModelAppliedVoucherUnderlineIsVisible);
        }
        if ((dirtyFlags & 0x80400000001L) != 0) {
            // The content description is applied only when getBuildSdkInt() reports 4 or higher;
            // otherwise the view keeps whatever description it had.
            if (getBuildSdkInt() >= 4) {
                this.createAccountBirthDate.setContentDescription(viewModelBirthDateContentDescription);
            }
        }
        if ((dirtyFlags & 0x80800000001L) != 0) {
            this.createAccountBirthDate.setHint(viewModelBirthDateHint);
        }
        if ((dirtyFlags & 0x81000000001L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountBirthDate, viewModelBirthDate);
        }
        if ((dirtyFlags & 0x80300000001L) != 0) {
            // Rebinds the birth date text watcher with the current position and character from the
            // view model, whenever either value or the view model changes.
            BaseViewModel.bindTextWatcher(this.createAccountBirthDate, viewModelBirthdayPositionToAdd, viewModelBirthdayCharacterToAdd);
        }
        // Only a full refresh attaches the four inverse text watchers, so they are installed on
        // the first bind and stay in place when the view model is replaced. Their callbacks read
        // mViewModel when text changes, so they always write to the view model bound at that
        // moment.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.createAccountBirthDate, null, null, null, createAccountBirthDateandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.createAccountEmailAddress, null, null, null, createAccountEmailAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.createAccountPassword, null, null, null, createAccountPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.createAccountVoucherCode, null, null, null, createAccountVoucherCodeandroidTextAttrChanged);
        }
            if ((dirtyFlags & 0x80000000301L) != 0) {
                // The static helper receives the checkbox view plus the focus and validation
                // flags, and is called again whenever either flag or the view model changes.
                CreateAccountActivityViewModel.updateCreateAccountCheckboxes(this.createAccountBirthDateCheckbox, viewModelIsBirthDateFocused, viewModelIsBirthDateValidated);
            }
            if ((dirtyFlags & 0x82000000001L) != 0) {
                TextViewBindingAdapter.setText(this.createAccountBirthDateInfo, viewModelBirthdateInfo);
            }
            if ((dirtyFlags & 0x84000000001L) != 0) {
                this.createAccountBirthDateInfo.setVisibility(viewModelBirthDateInfoVisibility);
            }
            if ((dirtyFlags & 0x80000400001L) != 0) {
                // Asks the email field for focus through a static helper, passing the flag from
                // isEmailAddressGetFocus(); it runs again only when that flag's bit 0x400000 is
                // dirty.
                SearchFragmentViewModel.requestFocus(this.createAccountEmailAddress, viewModelIsEmailAddressGetFocus);
            }
            if ((dirtyFlags & 0x80000800001L) != 0) {
                this.createAccountEmailAddress.setHint(viewModelEmailAddressHint);
            }
            if ((dirtyFlags & 0x80001000001L) != 0) {
                TextViewBindingAdapter.setText(this.createAccountEmailAddress, viewModelEmailAddress);
            }
            if ((dirtyFlags & 0x80000000031L) != 0) {
                // Same checkbox helper as for the birth date, fed with the email field's focus and
                // validation flags.
                CreateAccountActivityViewModel.updateCreateAccountCheckboxes(this.createAccountEmailAddressCheckbox, viewModelIsEmailIdFocused, viewModelIsEmailAddressValidated);
            }
            if ((dirtyFlags & 0x80002000001L) != 0) {
                TextViewBindingAdapter.setText(this.createAccountEmailAddressInfo, viewModelEmailAddressInfo);
            }
            if ((dirtyFlags & 0x80000000011L) != 0) {
                // Uses the visibility derived from isEmailIdFocused() above, not a visibility
                // getter on the view model.
                this.createAccountEmailAddressInfo.setVisibility(viewModelIsEmailIdFocusedViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x80004000001L) != 0) {
                // The masked flag decides how the password text is displayed; a null view model
                // passes false.
                BaseViewModel.setTransformationMethod(this.createAccountPassword, viewModelIsPasswordMasked);
            }
            if ((dirtyFlags & 0x80008000001L) != 0) {
                this.createAccountPassword.setHint(viewModelPasswordHint);
            }
            if ((dirtyFlags & 0x80010000001L) != 0) {
                TextViewBindingAdapter.setText(this.createAccountPassword, viewModelPassword);
            }
            if ((dirtyFlags & 0x800000000c1L) != 0) {
                // The password checkbox is redrawn from focus and validation, triggered by bit
                // 0x40 or 0x80.
                CreateAccountActivityViewModel.updateCreateAccountCheckboxes(this.createAccountPasswordCheckbox, viewModelIsPasswordIdFocused, viewModelIsPasswordValidated);
            }
            if ((dirtyFlags & 0x80080000001L) != 0) {
                TextViewBindingAdapter.setText(this.createAccountPasswordInfo, viewModelPasswordInfo);
            }
            // One getter drives the visibility of both the password info text and the visibility
            // toggle layout, so the two always show or hide together.
            if ((dirtyFlags & 0x80020000001L) != 0) {
                this.createAccountPasswordInfo.setVisibility(viewModelPasswordIconVisibility);
                this.createAccountPasswordVisibilityToggleLayout.setVisibility(viewModelPasswordIconVisibility);
            }
            if ((dirtyFlags & 0x80044000001L) != 0) {
                // The toggle icon is reloaded from both the masked state and the icon's own focus
                // flag, so a change to either bit refreshes it.
                BaseViewModel.loadVisibilityIcon(this.createAccountPasswordVisibilityToggle, viewModelIsPasswordMasked, viewModelIsPasswordVisibilityIconFocused);
            }
            if ((dirtyFlags & 0xc0000000001L) != 0) {
                TextViewBindingAdapter.setText(this.createAccountPrivacyPolicy, viewModelPrivacyPolicyText);
            }
            if ((dirtyFlags & 0xa0000000001L) != 0) {
                // Applies the privacy layout visibility derived above: VISIBLE when
                // isPrivacyPolicyVisible() is true, GONE otherwise.
                this.createAccountPrivacyPolicyLayout.setVisibility(viewModelIsPrivacyPolicyVisibleViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x80000000003L) != 0) {
                TextViewBindingAdapter.setText(this.createAccountTitle, viewModelCreateAccountTitle);
            }
            if ((dirtyFlags & 0x8000000000dL) != 0) {
                // The voucher checkbox is redrawn from the voucher focus and validation flags read
                // under mask 0x8000000000d.
                CreateAccountActivityViewModel.updateCreateAccountCheckboxes(this.createAccountVoucherCheckbox, viewModelIsVoucherIdFocused, viewModelIsVoucherValidated);
            }
            if ((dirtyFlags & 0x80000001001L) != 0) {
                // Focus on the voucher field is requested through the same static helper used for
                // the email field.
                SearchFragmentViewModel.requestFocus(this.createAccountVoucherCode, viewModelIsVoucherCodeGetFocus);
            }
            if ((dirtyFlags & 0x80000002001L) != 0) {
                this.createAccountVoucherCode.setHint(viewModelVoucherCodeHint);
            }
            if ((dirtyFlags & 0x80000004001L) != 0) {
                TextViewBindingAdapter.setText(this.createAccountVoucherCode, viewModelVoucherCode);
            }
            if ((dirtyFlags & 0x80000008001L) != 0) {
                // The whole voucher code field is shown or hidden by
                // getOriginalVoucherIsVisible(), independently of the applied voucher views above.
                this.createAccountVoucherCode.setVisibility(viewModelOriginalVoucherIsVisible);
            }
            if ((dirtyFlags & 0x80000000c01L) != 0) {
                // Rebinds the voucher field's text watcher with the position and character read as
                // a pair under mask 0x80000000c01.
                BaseViewModel.bindTextWatcher(this.createAccountVoucherCode, viewModelPositionToAdd, viewModelCharacterToAdd);
            }
            if ((dirtyFlags & 0x80000080001L) != 0) {
                TextViewBindingAdapter.setText(this.createAccountVoucherInfo, viewModelVoucherInfo);
            }
            if ((dirtyFlags & 0x80000100001L) != 0) {
                TextViewBindingAdapter.setText(this.createAccountVoucherInfoApplied, viewModelVoucherInfoApplied);
            }
            if ((dirtyFlags & 0x80000200001L) != 0) {
                // The applied voucher info text and its visibility have separate bits, 0x100000
                // and 0x200000, so one can change without touching the other.
                this.createAccountVoucherInfoApplied.setVisibility(viewModelVoucherInfoAppliedVisibility);
            }
            if ((dirtyFlags & 0x88000000001L) != 0) {
                // Whether the submit button can take focus follows getSubmitButtonFocusability();
                // a null view model makes it not focusable.
                this.submitButton.setFocusable(viewModelSubmitButtonFocusability);
            }
            if ((dirtyFlags & 0x90000000001L) != 0) {
                // The submit label is set on a separate text view, not on submitButton itself.
                TextViewBindingAdapter.setText(this.submitButtonText, viewModelSubmitButtonText);
            }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements View.OnFocusChangeListener{
        /**
         * The view model that focus events are forwarded to. It is set on every rebind that has a
         * non-null view model.
         */
        private CreateAccountActivityViewModel value;
        /**
         * Returns null for a null view model and this instance otherwise, so the result can be
         * handed straight to the views. The same object is returned on each rebind, so the views
         * keep one listener across rebinds.
         */
        public OnFocusChangeListenerImpl setValue(CreateAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards the view and its new focus state to the view model's onFocusChange.
            this.value.onFocusChange(arg0, arg1); 
        }
    }
    /**
     * Click counterpart of the focus wrapper. It is shared by the password visibility toggle
     * layout, the privacy policy read button and the submit button.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private CreateAccountActivityViewModel value;
        public OnClickListenerImpl setValue(CreateAccountActivityViewModel value) {
            this.value = value;
            // Same rule as the focus wrapper: null in gives null out; otherwise the single reused
            // instance is returned.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model's onClick, which receives the view as
            // its argument.
            this.value.onClick(arg0); 
        }
    }
}
