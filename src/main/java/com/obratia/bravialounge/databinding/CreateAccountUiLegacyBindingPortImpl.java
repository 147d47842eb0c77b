/*
 * Binds a CreateAccountActivityViewModel to the views of the create-account screen. It copies
 * model values into text, hints, backgrounds, visibility, focus and listeners, and copies edited
 * text back into the model. Model change notices reach onFieldChange, which turns each property id
 * into one bit of mDirtyFlags; setViewModel sets bit 0x1, invalidateAll sets bit 0x40000000000,
 * and both request a rebind. executeBindings takes and clears the flags under the object lock,
 * calls only the getters whose masks match, and then applies each view update whose mask matches.
 * Five InverseBindingListeners and two reusable listener classes send user input to whichever
 * model is current.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Every mask tested in executeBindings contains bit 0x40000000000, so invalidateAll refreshes
 * every view. Every mask except the text-watcher one also contains bit 0x1, so replacing the view
 * model refreshes every value.
 */
public class CreateAccountUiLegacyBindingPortImpl extends CreateAccountUiLegacyBinding {

    /**
     * No included sub-layouts are passed to mapBindings, so the bindings array holds only views
     * from this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 30, 31 and 32 of the bindings array, so mapBindings can place views
     * that carry an id but no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private CreateAccountUiLegacyBindingPortImpl.OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Cached listener adapters for click and focus events. They are created once in
     * executeBindings and re-pointed at each new view model through setValue, rather than being
     * built again on each rebind.
     */
    private CreateAccountUiLegacyBindingPortImpl.OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;

    /**
     * Pushes text typed in the birth-month field into the model. The month field is wired to this
     * listener only when bit 0x40000000000 is set, which invalidateAll sets and the constructor
     * calls.
     */
    private InverseBindingListener createAccountBirthDateMonthEntryandroidTextAttrChanged = new InverseBindingListener() {
        // Fires after each text change once the watcher is attached. It reads the text as a String
        // and hands it to the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.getBirthMonth()
            //         is viewModel.setBirthMonth((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(createAccountBirthDateMonthEntry);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountActivityViewModel viewModel = mViewModel;


            // mViewModel is copied into a local before the check, so a concurrent setViewModel
            // cannot switch the model between the null test and the setter call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model bound, the edited text is dropped instead of being stored anywhere. It
            // only reaches a model once one is set and the field changes again.
            if (viewModelJavaLangObjectNull) {




                // The model setter may raise its own change notice. That notice comes back through
                // onChangeViewModel and marks the matching bit for the month text.
                viewModel.setBirthMonth(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the month listener, applied to the birth-year field and setBirthYear. It is
     * skipped when mViewModel is null.
     */
    private InverseBindingListener createAccountBirthDateYearEntryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBirthYear()
            //         is viewModel.setBirthYear((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(createAccountBirthDateYearEntry);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountActivityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setBirthYear(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the e-mail field. Text typed by the user goes to setEmailAddress only while
     * a view model is bound.
     */
    private InverseBindingListener createAccountEmailAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmailAddress()
            //         is viewModel.setEmailAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(createAccountEmailAddress);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountActivityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmailAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the password field. The raw text is passed to setPassword, while masking is
     * handled separately through setTransformationMethod.
     */
    private InverseBindingListener createAccountPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(createAccountPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountActivityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the voucher-code field. Text changes go to setVoucherCode while a view
     * model is bound.
     */
    private InverseBindingListener createAccountVoucherCodeEntryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getVoucherCode()
            //         is viewModel.setVoucherCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(createAccountVoucherCodeEntry);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountActivityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setVoucherCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with
     * 0x40000000000 before any binding runs. Bits 0 to 41 each stand for one observed model
     * property, and bit 42 stands for a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Filled once in the static initializer and shared read-only by all instances.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_account_entry_layout, 30);
        sViewsWithIds.put(R.id.create_account_birth_date_layout, 31);
        sViewsWithIds.put(R.id.create_account_bottom_layout, 32);
    }


    /**
     * Public entry point. mapBindings scans the root into an array of 33 slots, numbered 0 to 32,
     * and the private constructor casts each slot to its view type.
     */
    public CreateAccountUiLegacyBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the view array from mapBindings. Slot 0 is the ConstraintLayout root, and slots 30
     * to 32 are the id-only layouts from sViewsWithIds.
     */
    private CreateAccountUiLegacyBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, matches the single observed slot 0 that setViewModel registers.
        // The null arguments fill view fields of the base binding for which this layout supplies
        // no view.
        super(bindingComponent, root, 1
                , null
                , null
                , null
                , null
                , (TextView) bindings[25]
                , null
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[21]
                , (EditText) bindings[22]
                , (TextView) bindings[20]
                , (LinearLayout) bindings[23]
                , (EditText) bindings[24]
                , (LinearLayout) bindings[32]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (EditText) bindings[13]
                , null
                , null
                , (LinearLayout) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , null
                , null
                , null
                , (LinearLayout) bindings[30]
                , null
                , (RelativeLayout) bindings[27]
                , (TextView) bindings[28]
                , (EditText) bindings[17]
                , (LinearLayout) bindings[16]
                , null
                , (TextView) bindings[19]
                , null
                , (TextView) bindings[15]
                , null
                , null
                , null
                , (TextView) bindings[29]
                , null
                , null
                , null
                , (TextView) bindings[4]
                , null
                , null
                , (EditText) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , null
                , null
                , null
                , (TextView) bindings[9]
                , (ImageView) bindings[18]
                , (RelativeLayout) bindings[26]
                , null
                , (LinearLayout) bindings[5]
        );
        // Clears the tags the layout used to mark these views for mapBindings, leaving the views'
        // tags free.
        this.createAccountBirthDateErrorText.setTag(null);
        this.createAccountBirthDateMonthBackground.setTag(null);
        this.createAccountBirthDateMonthEntry.setTag(null);
        this.createAccountBirthDateTitle.setTag(null);
        this.createAccountBirthDateYearBackground.setTag(null);
        this.createAccountBirthDateYearEntry.setTag(null);
        this.createAccountBreadcrumb.setTag(null);
        this.createAccountBreadcrumbText.setTag(null);
        this.createAccountEmailAddress.setTag(null);
        this.createAccountEmailBackground.setTag(null);
        this.createAccountEmailErrorText.setTag(null);
        this.createAccountEmailTitle.setTag(null);
        this.createAccountNextButtonBg.setTag(null);
        this.createAccountNextButtonText.setTag(null);
        this.createAccountPassword.setTag(null);
        this.createAccountPasswordBackground.setTag(null);
        this.createAccountPasswordErrorText.setTag(null);
        this.createAccountPasswordTitle.setTag(null);
        this.createAccountPrivacyPolicyHyperlink.setTag(null);
        this.createAccountVoucherAppliedTitle.setTag(null);
        this.createAccountVoucherCodeEntry.setTag(null);
        this.createAccountVoucherCreditAmount.setTag(null);
        this.createAccountVoucherDisclaimer.setTag(null);
        this.createAccountVoucherEntryTitle.setTag(null);
        this.createAccountVoucherErrorText.setTag(null);
        this.createAccountVoucherSubscriptionLength.setTag(null);
        // mboundView0 is the root ConstraintLayout. It is kept here because the base binding has
        // no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordVisibilityIcon.setTag(null);
        this.submitButton.setTag(null);
        this.voucherEntryBackground.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from it.
        setRootTag(root);
        // Runs last, after every view field is set. It sets bit 0x40000000000 and schedules the
        // first executeBindings, which also attaches the five text watchers.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags. Any pending property bits are discarded because bit 42
     * already matches every update mask.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against notifications arriving on other threads.
        // executeBindings takes the same lock when it reads the flags.
        synchronized(this) {
                mDirtyFlags = 0x40000000000L;
        }
        // Scheduled outside the lock. The actual view updates happen later, in executeBindings.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, for example right after construction when mDirtyFlags is
     * 0x40000000000, and false once executeBindings has cleared it.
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
     * Untyped setter. Only variable id 726 is accepted, and the value must be a
     * CreateAccountActivityViewModel or the cast throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726 is the same id that setViewModel passes to notifyPropertyChanged.
        if (726 == variableId) {
            setViewModel((CreateAccountActivityViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false so the caller knows the
            // variable does not belong here.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Binds a new model, or null, and schedules a rebind of every value.
     */
    @Override
    public void setViewModel(@Nullable CreateAccountActivityViewModel viewModel) {
        // Registers the new model in observed slot 0 and drops the previous registration. Later
        // property changes then arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        // Stored after registering, so the next executeBindings reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every read and update mask except the text-watcher one. A new model
            // therefore refreshes every value but does not attach the watchers again.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 726 changed.
        notifyPropertyChanged(726);
        // Calls the base requestRebind directly, which skips any override in this class.
        super.requestRebind();
    }

    /**
     * Called for changes from observed objects. Slot 0 is the only slot registered, so every other
     * slot is ignored by returning false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // A true result means the change marked a dirty bit and a rebind is needed.
            return onChangeViewModel((CreateAccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the model to one dirty bit. For example, fieldId 733 sets 0x800, and
     * in executeBindings mask 0x40000000801 reads getVoucherEntryError and sets
     * createAccountVoucherErrorText. Ids not listed return false, so no rebind follows.
     */
    private boolean onChangeViewModel(CreateAccountActivityViewModel viewModel, int fieldId) {
        // fieldId 0 means the whole object changed. It sets bit 0x1, which matches every value
        // mask, the same as a new model.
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
        else if (fieldId == 731) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 409) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x2020L;
            }
            return true;
        }
        else if (fieldId == 728) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 476) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 730) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 729) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 733) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 437) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 431) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 442) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 448) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 439) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 365) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 633) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 497) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        // Property ids with no binding here are ignored and cause no rebind.
        return false;
    }

    /**
     * Runs on the UI thread after a rebind request. It reads each needed getter once into a local,
     * then applies the view updates, both steps filtered by the same masks.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step. Notifications that arrive while the
        // views are updating set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single model even if setViewModel runs meanwhile.
        CreateAccountActivityViewModel viewModel = mViewModel;
        // The defaults below are what the views get when the model is null: null text, 0 for int
        // visibility values, false and 0f.
        int viewModelAppliedVoucherDetailsVisibility = 0;
        float viewModelNextButtonOpacity = 0;
        OnFocusChangeListenerImpl viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        Utility.EntryFieldBackgroundState viewModelBirthdateYearBackgroundState = null;
        java.lang.String viewModelBirthMonthHint = null;
        java.lang.String viewModelAppliedVoucherCode = null;
        java.lang.String viewModelBirthDateHint = null;
        java.lang.String viewModelPasswordHint = null;
        java.lang.String viewModelCharacterToAdd = null;
        int viewModelPositionToAdd = 0;
        Utility.EntryFieldBackgroundState viewModelVoucherBackgroundState = null;
        int viewModelPrivacyPolicyVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBirthdateEntryError = null;
        java.lang.String viewModelVoucherEntryError = null;
        java.lang.String viewModelAppliedVoucherSubscriptionLength = null;
        boolean viewModelPasswordVisibilityIconFocused = false;
        Utility.EntryFieldBackgroundState viewModelEmailBackgroundState = null;
        boolean viewModelEmailAddressGetFocus = false;
        java.lang.String viewModelVoucherCodeHint = null;
        java.lang.String viewModelEmailEntryError = null;
        int viewModelPasswordIconVisibility = 0;
        java.lang.String viewModelEmailAddress = null;
        boolean viewModelVoucherCodeGetFocus = false;
        java.lang.String viewModelPrivacyPolicyText = null;
        int viewModelAppliedVoucherIsVisiblePortrait = 0;
        java.lang.String viewModelBirthYearHint = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelPasswordEntryError = null;
        Utility.EntryFieldBackgroundState viewModelPasswordBackgroundState = null;
        boolean viewModelPrivacyPolicyUnderLine = false;
        java.lang.String viewModelEmailAddressHint = null;
        java.lang.String viewModelAppliedVoucherDisclaimer = null;
        java.lang.String viewModelBirthYear = null;
        java.lang.String viewModelBreadCrumbText = null;
        java.lang.String viewModelVoucherCode = null;
        java.lang.String viewModelNextButtonText = null;
        TextView.OnEditorActionListener viewModelOnEditorActionListener = null;
        java.lang.String viewModelAppliedVoucherCreditAmount = null;
        int viewModelSubmitButtonFocusabilityTextColor = 0;
        Utility.EntryFieldBackgroundState viewModelBirthdateMonthBackgroundState = null;
        java.lang.String viewModelBirthMonth = null;
        boolean viewModelPasswordMasked = false;
        int viewModelOriginalVoucherIsVisiblePortrait = 0;

        // 0x7ffffffffff covers bits 0 to 42. If none is set, no getters are called and every later
        // update check also fails.
        if ((dirtyFlags & 0x7ffffffffffL) != 0) {


                // Each read is guarded by the same mask as the view update that uses it, plus a
                // null check. Bit 0x8000 alone, for example, reads only
                // getAppliedVoucherCreditAmount.
                if ((dirtyFlags & 0x40000008001L) != 0 && viewModel != null) {
                    // read viewModel.getAppliedVoucherCreditAmount()
                    viewModelAppliedVoucherCreditAmount = viewModel.getAppliedVoucherCreditAmount();
                }


                if ((dirtyFlags & 0x40040000001L) != 0 && viewModel != null) {
                    // read viewModel.getBirthMonthHint()
                    viewModelBirthMonthHint = viewModel.getBirthMonthHint();
                }


                if ((dirtyFlags & 0x42000000001L) != 0 && viewModel != null) {
                    // read viewModel.getNextButtonText()
                    viewModelNextButtonText = viewModel.getNextButtonText();
                }


                if ((dirtyFlags & 0x40020000001L) != 0 && viewModel != null) {
                    // read viewModel.getBirthdateMonthBackgroundState()
                    viewModelBirthdateMonthBackgroundState = viewModel.getBirthdateMonthBackgroundState();
                }


                // Runs only for bit 0x1 or bit 42, so listeners are refreshed when the model is
                // replaced or everything is invalidated, not when single properties change.
                if ((dirtyFlags & 0x40000000001L) != 0 && viewModel != null) {
                    // listeners are cached and re-pointed at the current view model
                    if (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                        mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl();
                    }
                    // setValue returns the adapter itself for a non-null model. When the model is
                    // null this block is skipped, so the locals stay null and the views get null
                    // listeners, which removes the old ones.
                    viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener.setValue(viewModel);
                    // read viewModel.getOnEditorActionListener()
                    viewModelOnEditorActionListener = viewModel.getOnEditorActionListener();
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }


                if ((dirtyFlags & 0x40100000001L) != 0 && viewModel != null) {
                    // read viewModel.getBirthdateYearBackgroundState()
                    viewModelBirthdateYearBackgroundState = viewModel.getBirthdateYearBackgroundState();
                }


                if ((dirtyFlags & 0x40000000011L) != 0 && viewModel != null) {
                    // read viewModel.getAppliedVoucherCode()
                    viewModelAppliedVoucherCode = viewModel.getAppliedVoucherCode();
                }


                if ((dirtyFlags & 0x40010000001L) != 0 && viewModel != null) {
                    // read viewModel.getBirthDateHint()
                    viewModelBirthDateHint = viewModel.getBirthDateHint();
                }


                if ((dirtyFlags & 0x40000200001L) != 0 && viewModel != null) {
                    // read viewModel.getPasswordHint()
                    viewModelPasswordHint = viewModel.getPasswordHint();
                }


                // Both values are read together because bindTextWatcher takes them as one pair.
                if ((dirtyFlags & 0x40000000181L) != 0 && viewModel != null) {
                    // read viewModel.getCharacterToAdd()
                    viewModelCharacterToAdd = viewModel.getCharacterToAdd();
                    // read viewModel.getPositionToAdd()
                    viewModelPositionToAdd = viewModel.getPositionToAdd();
                }


                if ((dirtyFlags & 0x40000000041L) != 0 && viewModel != null) {
                    // read viewModel.getVoucherBackgroundState()
                    viewModelVoucherBackgroundState = viewModel.getVoucherBackgroundState();
                }


                // Unlike most reads, this block runs with a null model as well. The visibility
                // then falls back to false, so the privacy-policy link becomes GONE rather than
                // keeping an older value.
                if ((dirtyFlags & 0x50000000001L) != 0) {
                    boolean viewModelPrivacyPolicyVisible = false;

                    // Null guard on the getter only. The ternary below still runs and yields
                    // View.GONE.
                    if (viewModel != null) {
                        // read viewModel.isPrivacyPolicyVisible()
                        viewModelPrivacyPolicyVisible = viewModel.isPrivacyPolicyVisible();
                    }
                    // Marks which branch was chosen, in the local dirtyFlags copy only. Bits
                    // 0x100000000000 and 0x80000000000 lie above the 0x7ffffffffff range and are
                    // not written back to mDirtyFlags.
                    if((dirtyFlags & 0x50000000001L) != 0) {
                        if(viewModelPrivacyPolicyVisible) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }


                    // read viewModel.isPrivacyPolicyVisible() ? View.VISIBLE : View.GONE
                    viewModelPrivacyPolicyVisibleViewVISIBLEViewGONE = ((viewModelPrivacyPolicyVisible) ? (View.VISIBLE) : (View.GONE));
                }


                if ((dirtyFlags & 0x40800000001L) != 0 && viewModel != null) {
                    // read viewModel.getBirthdateEntryError()
                    viewModelBirthdateEntryError = viewModel.getBirthdateEntryError();
                }


                if ((dirtyFlags & 0x40000000801L) != 0 && viewModel != null) {
                    // read viewModel.getVoucherEntryError()
                    viewModelVoucherEntryError = viewModel.getVoucherEntryError();
                }


                if ((dirtyFlags & 0x40000004001L) != 0 && viewModel != null) {
                    // read viewModel.getAppliedVoucherSubscriptionLength()
                    viewModelAppliedVoucherSubscriptionLength = viewModel.getAppliedVoucherSubscriptionLength();
                }


                // Bit 0x800000 or bit 0x2000000 reads both values. The password transformation
                // uses only the masked flag, while the visibility icon uses both.
                if ((dirtyFlags & 0x40002800001L) != 0 && viewModel != null) {
                    // read viewModel.isPasswordMasked()
                    viewModelPasswordMasked = viewModel.isPasswordMasked();
                    // read viewModel.isPasswordVisibilityIconFocused()
                    viewModelPasswordVisibilityIconFocused = viewModel.isPasswordVisibilityIconFocused();
                }


                if ((dirtyFlags & 0x40000020001L) != 0 && viewModel != null) {
                    // read viewModel.getEmailBackgroundState()
                    viewModelEmailBackgroundState = viewModel.getEmailBackgroundState();
                }


                if ((dirtyFlags & 0x40000040001L) != 0 && viewModel != null) {
                    // read viewModel.isEmailAddressGetFocus()
                    viewModelEmailAddressGetFocus = viewModel.isEmailAddressGetFocus();
                }


                if ((dirtyFlags & 0x41000000001L) != 0 && viewModel != null) {
                    // read viewModel.getNextButtonOpacity()
                    viewModelNextButtonOpacity = viewModel.getNextButtonOpacity();
                }


                if ((dirtyFlags & 0x40000000005L) != 0 && viewModel != null) {
                    // read viewModel.getVoucherCodeHint()
                    viewModelVoucherCodeHint = viewModel.getVoucherCodeHint();
                }


                if ((dirtyFlags & 0x40000100001L) != 0 && viewModel != null) {
                    // read viewModel.getEmailEntryError()
                    viewModelEmailEntryError = viewModel.getEmailEntryError();
                }


                if ((dirtyFlags & 0x40004000001L) != 0 && viewModel != null) {
                    // read viewModel.getPasswordIconVisibility()
                    viewModelPasswordIconVisibility = viewModel.getPasswordIconVisibility();
                }


                if ((dirtyFlags & 0x40000080001L) != 0 && viewModel != null) {
                    // read viewModel.getEmailAddress()
                    viewModelEmailAddress = viewModel.getEmailAddress();
                }


                if ((dirtyFlags & 0x40000000201L) != 0 && viewModel != null) {
                    // read viewModel.isVoucherCodeGetFocus()
                    viewModelVoucherCodeGetFocus = viewModel.isVoucherCodeGetFocus();
                }


                if ((dirtyFlags & 0x60000000001L) != 0 && viewModel != null) {
                    // read viewModel.getPrivacyPolicyText()
                    viewModelPrivacyPolicyText = viewModel.getPrivacyPolicyText();
                }


                // Also runs with a null model. Focusability then defaults to false, so the
                // next-button text gets the disabled color resource.
                if ((dirtyFlags & 0x44000000001L) != 0) {
                    boolean viewModelSubmitButtonFocusability = false;

                    if (viewModel != null) {
                        // read viewModel.getSubmitButtonFocusability()
                        viewModelSubmitButtonFocusability = viewModel.getSubmitButtonFocusability();
                    }
                    // Records the chosen color branch as bit 0x400000000000 or bit 0x200000000000,
                    // in the local copy only, above the range checked at the top.
                    if((dirtyFlags & 0x44000000001L) != 0) {
                        if(viewModelSubmitButtonFocusability) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }


                    // read viewModel.getSubmitButtonFocusability() ? @color/portrait_button_text_color_enabled : @color/portrait_button_text_color_disabled
                    viewModelSubmitButtonFocusabilityTextColor = getColorFromResource(createAccountNextButtonText,
                            viewModelSubmitButtonFocusability ? R.color.portrait_button_text_color_enabled
                            : R.color.portrait_button_text_color_disabled);
                }


                if ((dirtyFlags & 0x40000000009L) != 0 && viewModel != null) {
                    // read viewModel.getOriginalVoucherIsVisiblePortrait()
                    viewModelOriginalVoucherIsVisiblePortrait = viewModel.getOriginalVoucherIsVisiblePortrait();
                }


                if ((dirtyFlags & 0x40000000021L) != 0 && viewModel != null) {
                    // read viewModel.getAppliedVoucherIsVisiblePortrait()
                    viewModelAppliedVoucherIsVisiblePortrait = viewModel.getAppliedVoucherIsVisiblePortrait();
                }


                if ((dirtyFlags & 0x40200000001L) != 0 && viewModel != null) {
                    // read viewModel.getBirthYearHint()
                    viewModelBirthYearHint = viewModel.getBirthYearHint();
                }


                if ((dirtyFlags & 0x40080000001L) != 0 && viewModel != null) {
                    // read viewModel.getBirthMonth()
                    viewModelBirthMonth = viewModel.getBirthMonth();
                }


                if ((dirtyFlags & 0x40001000001L) != 0 && viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword = viewModel.getPassword();
                }


                if ((dirtyFlags & 0x40008000001L) != 0 && viewModel != null) {
                    // read viewModel.getPasswordEntryError()
                    viewModelPasswordEntryError = viewModel.getPasswordEntryError();
                }


                if ((dirtyFlags & 0x40000400001L) != 0 && viewModel != null) {
                    // read viewModel.getPasswordBackgroundState()
                    viewModelPasswordBackgroundState = viewModel.getPasswordBackgroundState();
                }


                if ((dirtyFlags & 0x48000000001L) != 0 && viewModel != null) {
                    // read viewModel.getPrivacyPolicyUnderLine()
                    viewModelPrivacyPolicyUnderLine = viewModel.getPrivacyPolicyUnderLine();
                }


                if ((dirtyFlags & 0x40000010001L) != 0 && viewModel != null) {
                    // read viewModel.getEmailAddressHint()
                    viewModelEmailAddressHint = viewModel.getEmailAddressHint();
                }


                if ((dirtyFlags & 0x40000001001L) != 0 && viewModel != null) {
                    // read viewModel.getAppliedVoucherDisclaimer()
                    viewModelAppliedVoucherDisclaimer = viewModel.getAppliedVoucherDisclaimer();
                }


                // Bit 0x2000, set by fieldId 18 together with 0x20, reads the same getter as the
                // applied-title visibility. It keeps a separate local for the three detail views.
                if ((dirtyFlags & 0x40000002001L) != 0 && viewModel != null) {
                    // read viewModel.getAppliedVoucherIsVisiblePortrait()
                    viewModelAppliedVoucherDetailsVisibility = viewModel.getAppliedVoucherIsVisiblePortrait();
                }


                if ((dirtyFlags & 0x40400000001L) != 0 && viewModel != null) {
                    // read viewModel.getBirthYear()
                    viewModelBirthYear = viewModel.getBirthYear();
                }


                if ((dirtyFlags & 0x40000000003L) != 0 && viewModel != null) {
                    // read viewModel.getBreadCrumbText()
                    viewModelBreadCrumbText = viewModel.getBreadCrumbText();
                }


                if ((dirtyFlags & 0x40000000401L) != 0 && viewModel != null) {
                    // read viewModel.getVoucherCode()
                    viewModelVoucherCode = viewModel.getVoucherCode();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40800000001L) != 0) {

            // A null error string clears the error text view.
            TextViewBindingAdapter.setText(this.createAccountBirthDateErrorText, viewModelBirthdateEntryError);
        }
        if ((dirtyFlags & 0x40020000001L) != 0) {

            BaseViewModel.setCreateAccountBackground(this.createAccountBirthDateMonthBackground, viewModelBirthdateMonthBackgroundState);
        }
        // The same cached focus and editor-action adapters are shared by every entry field. The
        // same click adapter is shared by the breadcrumb, privacy link, visibility icon and submit
        // button, so the model's onClick has to distinguish them by the View it receives.
        if ((dirtyFlags & 0x40000000001L) != 0) {

            BaseViewModel.onFocusChange(this.createAccountBirthDateMonthEntry, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onEditorAction(this.createAccountBirthDateMonthEntry, viewModelOnEditorActionListener);
            BaseViewModel.onFocusChange(this.createAccountBirthDateYearEntry, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onEditorAction(this.createAccountBirthDateYearEntry, viewModelOnEditorActionListener);
            this.createAccountBreadcrumb.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            BaseViewModel.onFocusChange(this.createAccountEmailAddress, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountPassword, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.createAccountPrivacyPolicyHyperlink.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            BaseViewModel.onFocusChange(this.createAccountVoucherCodeEntry, viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.passwordVisibilityIcon.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x40040000001L) != 0) {

            this.createAccountBirthDateMonthEntry.setHint(viewModelBirthMonthHint);
        }
        if ((dirtyFlags & 0x40080000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountBirthDateMonthEntry, viewModelBirthMonth);
        }
        // This mask is bit 42 alone, so the five text watchers are attached only on invalidateAll,
        // never on a model change. They keep pointing at the current model because each listener
        // reads mViewModel when it fires.
        if ((dirtyFlags & 0x40000000000L) != 0) {

                // The three null arguments mean no before-change, on-change or after-change
                // callbacks; only the inverse listener is notified of edits.
                TextViewBindingAdapter.setTextWatcher(this.createAccountBirthDateMonthEntry, null, null, null, createAccountBirthDateMonthEntryandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.createAccountBirthDateYearEntry, null, null, null, createAccountBirthDateYearEntryandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.createAccountEmailAddress, null, null, null, createAccountEmailAddressandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.createAccountPassword, null, null, null, createAccountPasswordandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.createAccountVoucherCodeEntry, null, null, null, createAccountVoucherCodeEntryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x40010000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountBirthDateTitle, viewModelBirthDateHint);
        }
        if ((dirtyFlags & 0x40100000001L) != 0) {

            BaseViewModel.setCreateAccountBackground(this.createAccountBirthDateYearBackground, viewModelBirthdateYearBackgroundState);
        }
        if ((dirtyFlags & 0x40200000001L) != 0) {

            this.createAccountBirthDateYearEntry.setHint(viewModelBirthYearHint);
        }
        if ((dirtyFlags & 0x40400000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountBirthDateYearEntry, viewModelBirthYear);
        }
        if ((dirtyFlags & 0x40000000003L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountBreadcrumbText, viewModelBreadCrumbText);
        }
        // Focus requests for the e-mail field run before its text is set in the next block,
        // following the order of this method.
        if ((dirtyFlags & 0x40000040001L) != 0) {

            SearchFragmentViewModel.requestFocus(this.createAccountEmailAddress, viewModelEmailAddressGetFocus);
        }
        if ((dirtyFlags & 0x40000080001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountEmailAddress, viewModelEmailAddress);
        }
        if ((dirtyFlags & 0x40000020001L) != 0) {

            BaseViewModel.setCreateAccountBackground(this.createAccountEmailBackground, viewModelEmailBackgroundState);
        }
        if ((dirtyFlags & 0x40000100001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountEmailErrorText, viewModelEmailEntryError);
        }
        if ((dirtyFlags & 0x40000010001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountEmailTitle, viewModelEmailAddressHint);
        }
        if ((dirtyFlags & 0x41000000001L) != 0) {
            // setAlpha is only available from API level 11, so on older builds the button
            // background keeps its current opacity.
            if (getBuildSdkInt() >= 11) {

                this.createAccountNextButtonBg.setAlpha(viewModelNextButtonOpacity);
            }
        }
        if ((dirtyFlags & 0x42000000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountNextButtonText, viewModelNextButtonText);
        }
        if ((dirtyFlags & 0x44000000001L) != 0) {

            this.createAccountNextButtonText.setTextColor(viewModelSubmitButtonFocusabilityTextColor);
        }
        // Bit 0x800000 switches the password field between masked and plain display through the
        // shared helper in BaseViewModel.
        if ((dirtyFlags & 0x40000800001L) != 0) {

            BaseViewModel.setTransformationMethod(this.createAccountPassword, viewModelPasswordMasked);
        }
        // Setting the text here fires the password text watcher, which calls setPassword with the
        // same text.
        if ((dirtyFlags & 0x40001000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x40000400001L) != 0) {

            BaseViewModel.setCreateAccountBackground(this.createAccountPasswordBackground, viewModelPasswordBackgroundState);
        }
        if ((dirtyFlags & 0x40008000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountPasswordErrorText, viewModelPasswordEntryError);
        }
        if ((dirtyFlags & 0x40000200001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountPasswordTitle, viewModelPasswordHint);
        }
        if ((dirtyFlags & 0x48000000001L) != 0) {

            BaseViewModel.showPrivacyPolicyUnderline(this.createAccountPrivacyPolicyHyperlink, viewModelPrivacyPolicyUnderLine);
        }
        if ((dirtyFlags & 0x50000000001L) != 0) {

            this.createAccountPrivacyPolicyHyperlink.setVisibility(viewModelPrivacyPolicyVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60000000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountPrivacyPolicyHyperlink, viewModelPrivacyPolicyText);
        }
        if ((dirtyFlags & 0x40000000011L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountVoucherAppliedTitle, viewModelAppliedVoucherCode);
        }
        if ((dirtyFlags & 0x40000000021L) != 0) {

            this.createAccountVoucherAppliedTitle.setVisibility(viewModelAppliedVoucherIsVisiblePortrait);
        }
        if ((dirtyFlags & 0x40000000201L) != 0) {

            SearchFragmentViewModel.requestFocus(this.createAccountVoucherCodeEntry, viewModelVoucherCodeGetFocus);
        }
        if ((dirtyFlags & 0x40000000401L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountVoucherCodeEntry, viewModelVoucherCode);
        }
        // Runs when bit 0x80 or 0x100 is set. It passes the position first and the character
        // second, matching the order bindTextWatcher takes them.
        if ((dirtyFlags & 0x40000000181L) != 0) {

            BaseViewModel.bindTextWatcher(this.createAccountVoucherCodeEntry, viewModelPositionToAdd, viewModelCharacterToAdd);
        }
        if ((dirtyFlags & 0x40000008001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountVoucherCreditAmount, viewModelAppliedVoucherCreditAmount);
        }
        // One visibility value drives three views, so the credit amount, disclaimer and
        // subscription length always show or hide together.
        if ((dirtyFlags & 0x40000002001L) != 0) {

            this.createAccountVoucherCreditAmount.setVisibility(viewModelAppliedVoucherDetailsVisibility);
            this.createAccountVoucherDisclaimer.setVisibility(viewModelAppliedVoucherDetailsVisibility);
            this.createAccountVoucherSubscriptionLength.setVisibility(viewModelAppliedVoucherDetailsVisibility);
        }
        if ((dirtyFlags & 0x40000001001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountVoucherDisclaimer, viewModelAppliedVoucherDisclaimer);
        }
        if ((dirtyFlags & 0x40000000005L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountVoucherEntryTitle, viewModelVoucherCodeHint);
        }
        // The original voucher entry's title, error text and background share one visibility
        // value.
        if ((dirtyFlags & 0x40000000009L) != 0) {

            this.createAccountVoucherEntryTitle.setVisibility(viewModelOriginalVoucherIsVisiblePortrait);
            this.createAccountVoucherErrorText.setVisibility(viewModelOriginalVoucherIsVisiblePortrait);
            this.voucherEntryBackground.setVisibility(viewModelOriginalVoucherIsVisiblePortrait);
        }
        if ((dirtyFlags & 0x40000000801L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountVoucherErrorText, viewModelVoucherEntryError);
        }
        if ((dirtyFlags & 0x40000004001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountVoucherSubscriptionLength, viewModelAppliedVoucherSubscriptionLength);
        }
        if ((dirtyFlags & 0x40004000001L) != 0) {

            this.passwordVisibilityIcon.setVisibility(viewModelPasswordIconVisibility);
        }
        if ((dirtyFlags & 0x40002800001L) != 0) {

            BaseViewModel.loadVisibilityIcon(this.passwordVisibilityIcon, viewModelPasswordMasked, viewModelPasswordVisibilityIconFocused);
        }
        if ((dirtyFlags & 0x40000000041L) != 0) {

            BaseViewModel.setCreateAccountBackground(this.voucherEntryBackground, viewModelVoucherBackgroundState);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The model that click events are forwarded to. It is replaced on each call to setValue.
         */
        private CreateAccountActivityViewModel value;
        /**
         * Stores the model and returns this adapter, or null for a null model, so the caller can
         * pass the result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(CreateAccountActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view unchanged, so the model decides what to do based on which
            // view was clicked.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Focus counterpart of the click adapter. It is cached and re-pointed in the same way, and
     * forwards focus changes of every entry field to one model method.
     */
    public static class OnFocusChangeListenerImpl implements View.OnFocusChangeListener{
        private CreateAccountActivityViewModel value;
        public OnFocusChangeListenerImpl setValue(CreateAccountActivityViewModel value) {
            this.value = value;
            // Returns null for a null model so the entry fields get no focus listener rather than
            // an adapter with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(View arg0,boolean arg1) {
            // Passes the view and its new focus state, true when it gained focus, to the model
            // unchanged.
            this.value.onFocusChange(arg0, arg1); 
        }
    }
}
