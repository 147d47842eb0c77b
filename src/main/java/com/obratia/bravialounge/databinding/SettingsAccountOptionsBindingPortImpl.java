/*
 * Binds a SettingsFragmentViewModel to the account-options settings views: texts, visibilities,
 * the push-notification switch, the password field's masking and icon, and one shared click
 * listener. The constructor collects the views from the layout and calls invalidateAll, which
 * schedules a first full pass. setViewModel observes the model in slot 0, and each property change
 * comes back through onFieldChange, where onChangeViewModel turns its field id into a bit in
 * mDirtyFlags. executeBindings takes those bits and clears them, reads only the getters whose bits
 * are set, then pushes the values into the matching views. mDirtyFlags is shared between these
 * paths and is only touched while holding the lock on this.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;

/**
 * The view fields used below, such as passwordVisibilityIcon and settingsUserEmail, and mViewModel
 * are not declared here; they belong to SettingsAccountOptionsBinding, which receives the views in
 * the order they are passed to super.
 */
public class SettingsAccountOptionsBindingPortImpl extends SettingsAccountOptionsBinding  {

    /**
     * Null means the layout registers no included layouts with mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings can place views that are found
     * by id; the other slots are filled from the binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 35 to 45 are reserved for id-found views; the constructor reads them back by the
        // same indexes, for example bindings[42] as the credit-expiration View.
        sViewsWithIds = new android.util.SparseIntArray();
        // settings_email_layout lands in bindings[35], which super receives as a LinearLayout.
        sViewsWithIds.put(R.id.settings_email_layout, 35);
        sViewsWithIds.put(R.id.settings_profile_icon, 36);
        sViewsWithIds.put(R.id.settings_help_about_breadcrumb_text_back, 37);
        sViewsWithIds.put(R.id.settings_suboption_layout, 38);
        sViewsWithIds.put(R.id.settings_suboption_transaction_title, 39);
        sViewsWithIds.put(R.id.settings_transaction_history_nested_layout, 40);
        sViewsWithIds.put(R.id.settings_redeem_layout_edittext, 41);
        sViewsWithIds.put(R.id.settings_credit_expiration_layout, 42);
        // bindings[43] is cast to RecyclerView for the credit-expiration list; the id and the cast
        // have to stay paired or the cast fails at inflation.
        sViewsWithIds.put(R.id.settings_credit_expiration_recycler_view, 43);
        sViewsWithIds.put(R.id.settings_subscription_expiration_layout, 44);
        sViewsWithIds.put(R.id.settings_subscription_expiration_recyclerview, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * Entry point used when inflating the layout; the work happens in the private constructor once
     * the views are mapped.
     */
    public SettingsAccountOptionsBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the array size, so valid slots are 0 to 45; a view indexed at 46 or above would
        // not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and hands each slot to the base class under the type it
     * has in the layout.
     */
    private SettingsAccountOptionsBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single slot 0 that
        // setViewModel registers the model in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.EditText) bindings[41]
            , null
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // bindings[4] has no field in the base class, so it is kept here; its visibility follows
        // notificationLayoutVisible.
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        // Clears the tag the layout used to mark this view for mapBindings, leaving the tag free
        // for other uses.
        this.mboundView4.setTag(null);
        this.passwordVisibilityIcon.setTag(null);
        this.settingsAccountOptionsLayout.setTag(null);
        this.settingsBreadcrumb.setTag(null);
        this.settingsCreditLayout.setTag(null);
        this.settingsCreditTitle.setTag(null);
        this.settingsHelpAboutBreadcrumbText.setTag(null);
        this.settingsLogoutButton.setTag(null);
        this.settingsLogoutButtonText.setTag(null);
        this.settingsLogoutCancelButton.setTag(null);
        this.settingsLogoutCancelButtonText.setTag(null);
        this.settingsLogoutLayout.setTag(null);
        this.settingsLogoutSubtext.setTag(null);
        this.settingsLogoutText.setTag(null);
        this.settingsPushNotificationsOnOffText.setTag(null);
        this.settingsPushNotificationsSwitch.setTag(null);
        this.settingsPushNotificationsText.setTag(null);
        this.settingsPushNotificationsTitle.setTag(null);
        this.settingsRedeemEdittextBackground.setTag(null);
        this.settingsRedeemEntryTitle.setTag(null);
        this.settingsRedeemErrorText.setTag(null);
        this.settingsRedeemLayout.setTag(null);
        this.settingsRedeemTitle.setTag(null);
        this.settingsResetPasswordEdittext.setTag(null);
        this.settingsResetPasswordEdittextBackground.setTag(null);
        this.settingsResetPasswordErrorText.setTag(null);
        this.settingsResetPasswordLayout.setTag(null);
        this.settingsResetPasswordTitle.setTag(null);
        this.settingsSuboptionLogoutTitle.setTag(null);
        this.settingsSuboptionResetPasswordTitle.setTag(null);
        this.settingsSubscriptionLayout.setTag(null);
        this.settingsSubscriptionTitle.setTag(null);
        this.settingsTransactionHistoryLayout.setTag(null);
        this.settingsTransactionHistoryRecyclerView.setTag(null);
        this.settingsUserEmail.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first scheduled pass finds all
        // views in place.
        invalidateAll();
    }

    /**
     * Marks everything for a full rebind, even when no model has been set yet.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 33, replacing the all-ones value the field starts with; every
                // view-update mask in executeBindings includes bit 33, so each view is refreshed
                // on the next pass.
                mDirtyFlags = 0x200000000L;
        }
        // Schedules a pass that ends in executeBindings rather than binding right away.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is between a change and the pass that clears
     * the bits.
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
     * Accepts only variable id 726, the same id that setViewModel announces; any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (726 == variableId) {
            // The cast throws ClassCastException if id 726 is passed an object that is not a
            // SettingsFragmentViewModel.
            setViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound model and forces every getter to be read again on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel) {
        // Moves the observer in slot 0 from the old model to the new one, so change events from
        // the old model stop marking this binding dirty; a null model leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is part of every read mask and every view mask, so a new model, including
            // null, reloads all values.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 726 changed.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    /**
     * Called for change events from observed objects; slot 0 is the only slot in use, so any other
     * slot returns false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model into one dirty bit; a true return lets the base class
     * schedule a rebind, while an unknown id returns false and costs nothing.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole model, so it sets bit 0, which rereads every
        // property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 713) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 387) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 372) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 373) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 525) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 527) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 528) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 697) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 624) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 544) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 540) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 542) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 543) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 613) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 636) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 628) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 556) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 625) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 555) {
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
        else if (fieldId == 553) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 442) {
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
        else if (fieldId == 554) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 329) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 617) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 339) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 338) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 337) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 336) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        // Unknown property ids leave the flags untouched.
        return false;
    }

    /**
     * Applies pending changes in two phases: first read the needed model values into locals, then
     * write them into views, each step gated by its own bit mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserEmail = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPushNotificationsSwitchOnOffText = null;
        boolean getPasswordVisibilityIconFocused = false;
        // The model is read once into a local, so a setViewModel call mid-pass does not mix values
        // from two models.
        com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel viewModel = mViewModel;
        com.obratia.bravialounge.Utility.EntryFieldBackgroundState viewModelRedeemEntryBackgroundState = null;
        // When the model is null these defaults are written to the views: null texts, false
        // booleans, and visibility 0, which is View.VISIBLE, for the layouts whose visibility
        // comes straight from a getter.
        int viewModelLogOutLayoutVisibility = 0;
        java.lang.String viewModelLogoutConfirmSubText = null;
        java.lang.String viewModelOptionAccountText = null;
        boolean getIsPasswordMasked = false;
        java.lang.String viewModelSubOptionRedeemText = null;
        java.lang.String viewModelLogoutConfirmText = null;
        int viewModelTransactionHistoryLayoutVisibility = 0;
        boolean viewModelRedeemVoucherEditTextVisible = false;
        boolean viewModelGetPushNotificationEnabled = false;
        int viewModelNotificationLayoutVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelNotificationLayoutVisible = false;
        java.lang.String viewModelPushNotificationsSwitchText = null;
        int viewModelCreditExpirationLayoutVisibility = 0;
        java.lang.String viewModelNotificationsText = null;
        com.obratia.bravialounge.Utility.EntryFieldBackgroundState viewModelPasswordBackgroundState = null;
        java.lang.String viewModelSubOptionResetPasswordText = null;
        int viewModelResetPasswordLayoutVisibility = 0;
        java.lang.String viewModelRedeemVoucherErrorText = null;
        java.lang.String viewModelSubOptionSubscriptionText = null;
        java.lang.String viewModelRedeemVoucherLayoutTitle = null;
        java.lang.String viewModelResetPasswordLayoutTitle = null;
        java.lang.String viewModelLogoutConfirmButtonText = null;
        java.lang.String viewModelSubOptionLogoutText = null;
        int viewModelRedeemVoucherLayoutVisibility = 0;
        java.lang.String viewModelSubOptionCreditText = null;
        boolean viewModelResetPasswordEditTextVisible = false;
        int viewModelSubscriptionExpirationLayoutVisibility = 0;
        java.lang.String viewModelResetPasswordErrorText = null;
        java.lang.String viewModelLogoutCancelButtonText = null;

        // The mask covers bits 0 to 33, every bit onChangeViewModel or invalidateAll can set, so
        // the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffffffffL) != 0) {


            // Each read mask is bit 0, bit 33 and the property's own bit; for example 0x200000003
            // adds bit 1, userEmail.
            if ((dirtyFlags & 0x200000003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userEmail
                    viewModelUserEmail = viewModel.getUserEmail();
                }
            }
            if ((dirtyFlags & 0x200000041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pushNotificationsSwitchOnOffText
                    viewModelPushNotificationsSwitchOnOffText = viewModel.getPushNotificationsSwitchOnOffText();
                }
            }
            if ((dirtyFlags & 0x200001001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.redeemEntryBackgroundState
                    viewModelRedeemEntryBackgroundState = viewModel.getRedeemEntryBackgroundState();
                }
            }
            if ((dirtyFlags & 0x240000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logoutConfirmSubText
                    viewModelLogoutConfirmSubText = viewModel.getLogoutConfirmSubText();
                }
            }
            if ((dirtyFlags & 0x200000005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionAccountText
                    viewModelOptionAccountText = viewModel.getOptionAccountText();
                }
            }
            if ((dirtyFlags & 0x208000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logOutLayoutVisibility
                    viewModelLogOutLayoutVisibility = viewModel.getLogOutLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x200000401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionRedeemText
                    viewModelSubOptionRedeemText = viewModel.getSubOptionRedeemText();
                }
            }
            if ((dirtyFlags & 0x220000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logoutConfirmText
                    viewModelLogoutConfirmText = viewModel.getLogoutConfirmText();
                }
            }
            if ((dirtyFlags & 0x200000101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.transactionHistoryLayoutVisibility
                    viewModelTransactionHistoryLayoutVisibility = viewModel.getTransactionHistoryLayoutVisibility();
                }
            }
            // Mask 0x200000009 adds bit 3, notificationLayoutVisible.
            if ((dirtyFlags & 0x200000009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notificationLayoutVisible
                    viewModelNotificationLayoutVisible = viewModel.getNotificationLayoutVisible();
                }
                if((dirtyFlags & 0x200000009L) != 0) {
                    if(viewModelNotificationLayoutVisible) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                // read viewModel.notificationLayoutVisible ? View.VISIBLE : View.GONE
                viewModelNotificationLayoutVisibilityViewVISIBLEViewGONE = ((viewModelNotificationLayoutVisible) ? 0 : 8);
            }
            if ((dirtyFlags & 0x200000081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pushNotificationsSwitchText
                    viewModelPushNotificationsSwitchText = viewModel.getPushNotificationsSwitchText();
                }
            }
            if ((dirtyFlags & 0x200000011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notificationsText
                    viewModelNotificationsText = viewModel.getNotificationsText();
                }
            }
            if ((dirtyFlags & 0x200002001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.redeemVoucherEditTextVisible
                    viewModelRedeemVoucherEditTextVisible = viewModel.getRedeemVoucherEditTextVisible();
                }
                if((dirtyFlags & 0x200002001L) != 0) {
                    if(viewModelRedeemVoucherEditTextVisible) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200400001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordBackgroundState
                    viewModelPasswordBackgroundState = viewModel.getPasswordBackgroundState();
                }
            }
            if ((dirtyFlags & 0x200100001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionResetPasswordText
                    viewModelSubOptionResetPasswordText = viewModel.getSubOptionResetPasswordText();
                }
            }
            if ((dirtyFlags & 0x200080001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resetPasswordLayoutVisibility
                    viewModelResetPasswordLayoutVisibility = viewModel.getResetPasswordLayoutVisibility();
                }
            }
            // The listener depends only on the model itself, so it is refreshed only for bit 0 or
            // bit 33.
            if ((dirtyFlags & 0x200000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x200004001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.redeemVoucherErrorText
                    viewModelRedeemVoucherErrorText = viewModel.getRedeemVoucherErrorText();
                }
            }
            if ((dirtyFlags & 0x200040001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionSubscriptionText
                    viewModelSubOptionSubscriptionText = viewModel.getSubOptionSubscriptionText();
                }
            }
            if ((dirtyFlags & 0x200000801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.redeemVoucherLayoutTitle
                    viewModelRedeemVoucherLayoutTitle = viewModel.getRedeemVoucherLayoutTitle();
                }
            }
            if ((dirtyFlags & 0x200200001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resetPasswordLayoutTitle
                    viewModelResetPasswordLayoutTitle = viewModel.getResetPasswordLayoutTitle();
                }
            }
            // Both booleans are read under one mask that covers passwordMasked and
            // passwordVisibilityIconFocused, since the icon needs both at once.
            if ((dirtyFlags & 0x203000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordMasked
                    getIsPasswordMasked = viewModel.isPasswordMasked();
                    // read viewModel.passwordVisibilityIconFocused
                    getPasswordVisibilityIconFocused = viewModel.isPasswordVisibilityIconFocused();
                }
            }
            if ((dirtyFlags & 0x280000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logoutConfirmButtonText
                    viewModelLogoutConfirmButtonText = viewModel.getLogoutConfirmButtonText();
                }
            }
            if ((dirtyFlags & 0x210000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionLogoutText
                    viewModelSubOptionLogoutText = viewModel.getSubOptionLogoutText();
                }
            }
            if ((dirtyFlags & 0x200000021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPushNotificationEnabled
                    viewModelGetPushNotificationEnabled = viewModel.getPushNotificationEnabled();
                }
            }
            if ((dirtyFlags & 0x200000201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.redeemVoucherLayoutVisibility
                    viewModelRedeemVoucherLayoutVisibility = viewModel.getRedeemVoucherLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x200010001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionCreditText
                    viewModelSubOptionCreditText = viewModel.getSubOptionCreditText();
                }
            }
            if ((dirtyFlags & 0x200800001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resetPasswordEditTextVisible
                    viewModelResetPasswordEditTextVisible = viewModel.getResetPasswordEditTextVisible();
                }
                if((dirtyFlags & 0x200800001L) != 0) {
                    if(viewModelResetPasswordEditTextVisible) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200020001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subscriptionExpirationLayoutVisibility
                    viewModelSubscriptionExpirationLayoutVisibility = viewModel.getSubscriptionExpirationLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x200008001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.creditExpirationLayoutVisibility
                    viewModelCreditExpirationLayoutVisibility = viewModel.getCreditExpirationLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x204000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resetPasswordErrorText
                    viewModelResetPasswordErrorText = viewModel.getResetPasswordErrorText();
                }
            }
            if ((dirtyFlags & 0x300000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logoutCancelButtonText
                    viewModelLogoutCancelButtonText = viewModel.getLogoutCancelButtonText();
                }
            }
        }
        // The view-writing phase uses the same masks as the reads, so a view is only touched when
        // the value it shows may have changed.
        if ((dirtyFlags & 0x200000009L) != 0) {

            // Holds 0 or 8 from the ternary above.
            this.mboundView4.setVisibility(viewModelNotificationLayoutVisibilityViewVISIBLEViewGONE);
        }
        // All four clickable views share one listener, so the model's onClick has to tell them
        // apart by the view it receives.
        if ((dirtyFlags & 0x200000001L) != 0) {

            // When the model is null the local stays null, and the views have their listeners
            // cleared.
            this.passwordVisibilityIcon.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsBreadcrumb.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsLogoutButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsLogoutCancelButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x203000001L) != 0) {

            // Gets both the masked state and the focus state, so the icon can reflect either one.
            com.obratia.bravialounge.viewmodels.BaseViewModel.loadVisibilityIcon(this.passwordVisibilityIcon, getIsPasswordMasked, getPasswordVisibilityIconFocused);
        }
        if ((dirtyFlags & 0x200008001L) != 0) {

            // Visibility int is passed straight from the model's getter, so the model decides
            // between values such as View.VISIBLE and View.GONE.
            this.settingsCreditLayout.setVisibility(viewModelCreditExpirationLayoutVisibility);
        }
        if ((dirtyFlags & 0x200010001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsCreditTitle, viewModelSubOptionCreditText);
        }
        if ((dirtyFlags & 0x200000005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsHelpAboutBreadcrumbText, viewModelOptionAccountText);
        }
        if ((dirtyFlags & 0x280000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLogoutButtonText, viewModelLogoutConfirmButtonText);
        }
        if ((dirtyFlags & 0x300000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLogoutCancelButtonText, viewModelLogoutCancelButtonText);
        }
        if ((dirtyFlags & 0x208000001L) != 0) {

            this.settingsLogoutLayout.setVisibility(viewModelLogOutLayoutVisibility);
        }
        if ((dirtyFlags & 0x240000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLogoutSubtext, viewModelLogoutConfirmSubText);
        }
        if ((dirtyFlags & 0x220000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLogoutText, viewModelLogoutConfirmText);
        }
        if ((dirtyFlags & 0x200000041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsPushNotificationsOnOffText, viewModelPushNotificationsSwitchOnOffText);
        }
        if ((dirtyFlags & 0x200000021L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsPushNotificationsSwitch, viewModelGetPushNotificationEnabled);
        }
        if ((dirtyFlags & 0x200000081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsPushNotificationsText, viewModelPushNotificationsSwitchText);
        }
        if ((dirtyFlags & 0x200000011L) != 0) {

            // Sets the text on the view directly instead of going through TextViewBindingAdapter
            // as the neighbouring text views do.
            this.settingsPushNotificationsTitle.setText(viewModelNotificationsText);
        }
        if ((dirtyFlags & 0x200001001L) != 0) {

                // The same background helper used for the reset-password field serves the redeem
                // entry field, driven by its own state value.
                com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel.setPasswordBackground(this.settingsRedeemEdittextBackground, viewModelRedeemEntryBackgroundState);
        }
        if ((dirtyFlags & 0x200002001L) != 0) {

            // 0 is View.VISIBLE and 8 is View.GONE; a null model gives false and hides the redeem
            // entry field.
            this.settingsRedeemEdittextBackground.setVisibility(((viewModelRedeemVoucherEditTextVisible) ? 0 : 8));
        }
        if ((dirtyFlags & 0x200000801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsRedeemEntryTitle, viewModelRedeemVoucherLayoutTitle);
        }
        if ((dirtyFlags & 0x200004001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsRedeemErrorText, viewModelRedeemVoucherErrorText);
        }
        if ((dirtyFlags & 0x200000201L) != 0) {

            this.settingsRedeemLayout.setVisibility(viewModelRedeemVoucherLayoutVisibility);
        }
        if ((dirtyFlags & 0x200000401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsRedeemTitle, viewModelSubOptionRedeemText);
        }
        if ((dirtyFlags & 0x201000001L) != 0) {

            // The mask 0x201000001 leaves out the focus bit, so a focus change redraws the icon
            // but does not reset the field's masking.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setTransformationMethod(this.settingsResetPasswordEdittext, getIsPasswordMasked);
        }
        if ((dirtyFlags & 0x200400001L) != 0) {

                // Redraws the reset-password field's background from passwordBackgroundState.
                com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel.setPasswordBackground(this.settingsResetPasswordEdittextBackground, viewModelPasswordBackgroundState);
        }
        if ((dirtyFlags & 0x200800001L) != 0) {

            // A null model gives false here, so the reset-password entry field is hidden.
            this.settingsResetPasswordEdittextBackground.setVisibility(((viewModelResetPasswordEditTextVisible) ? 0 : 8));
        }
        if ((dirtyFlags & 0x204000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsResetPasswordErrorText, viewModelResetPasswordErrorText);
        }
        if ((dirtyFlags & 0x200080001L) != 0) {

            this.settingsResetPasswordLayout.setVisibility(viewModelResetPasswordLayoutVisibility);
        }
        if ((dirtyFlags & 0x200200001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsResetPasswordTitle, viewModelResetPasswordLayoutTitle);
        }
        if ((dirtyFlags & 0x210000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSuboptionLogoutTitle, viewModelSubOptionLogoutText);
        }
        if ((dirtyFlags & 0x200100001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSuboptionResetPasswordTitle, viewModelSubOptionResetPasswordText);
        }
        if ((dirtyFlags & 0x200020001L) != 0) {

            this.settingsSubscriptionLayout.setVisibility(viewModelSubscriptionExpirationLayoutVisibility);
        }
        if ((dirtyFlags & 0x200040001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSubscriptionTitle, viewModelSubOptionSubscriptionText);
        }
        if ((dirtyFlags & 0x200000101L) != 0) {

            // The layout and its recycler view share one visibility value and are always shown or
            // hidden together.
            this.settingsTransactionHistoryLayout.setVisibility(viewModelTransactionHistoryLayoutVisibility);
            this.settingsTransactionHistoryRecyclerView.setVisibility(viewModelTransactionHistoryLayoutVisibility);
        }
        if ((dirtyFlags & 0x200000003L) != 0) {

            // Completes the userEmail trace: bit 1 alone passes the 0x200000003 mask and the new
            // email reaches settingsUserEmail.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsUserEmail, viewModelUserEmail);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced in place on each rebind rather
         * than the listener being recreated.
         */
        private com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value;
        /**
         * Returns this only for a non-null model; for null it returns null, so views end up with
         * no listener rather than one pointing at nothing.
         */
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards every click, with the clicked view, to the model's onClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.userEmail
        flag 2 (0x4L): viewModel.optionAccountText
        flag 3 (0x8L): viewModel.notificationLayoutVisible
        flag 4 (0x10L): viewModel.notificationsText
        flag 5 (0x20L): viewModel.pushNotificationEnabled
        flag 6 (0x40L): viewModel.pushNotificationsSwitchOnOffText
        flag 7 (0x80L): viewModel.pushNotificationsSwitchText
        flag 8 (0x100L): viewModel.transactionHistoryLayoutVisibility
        flag 9 (0x200L): viewModel.redeemVoucherLayoutVisibility
        flag 10 (0x400L): viewModel.subOptionRedeemText
        flag 11 (0x800L): viewModel.redeemVoucherLayoutTitle
        flag 12 (0x1000L): viewModel.redeemEntryBackgroundState
        flag 13 (0x2000L): viewModel.redeemVoucherEditTextVisible
        flag 14 (0x4000L): viewModel.redeemVoucherErrorText
        flag 15 (0x8000L): viewModel.creditExpirationLayoutVisibility
        flag 16 (0x10000L): viewModel.subOptionCreditText
        flag 17 (0x20000L): viewModel.subscriptionExpirationLayoutVisibility
        flag 18 (0x40000L): viewModel.subOptionSubscriptionText
        flag 19 (0x80000L): viewModel.resetPasswordLayoutVisibility
        flag 20 (0x100000L): viewModel.subOptionResetPasswordText
        flag 21 (0x200000L): viewModel.resetPasswordLayoutTitle
        flag 22 (0x400000L): viewModel.passwordBackgroundState
        flag 23 (0x800000L): viewModel.resetPasswordEditTextVisible
        flag 24 (0x1000000L): viewModel.passwordMasked
        flag 25 (0x2000000L): viewModel.passwordVisibilityIconFocused
        flag 26 (0x4000000L): viewModel.resetPasswordErrorText
        flag 27 (0x8000000L): viewModel.logOutLayoutVisibility
        flag 28 (0x10000000L): viewModel.subOptionLogoutText
        flag 29 (0x20000000L): viewModel.logoutConfirmText
        flag 30 (0x40000000L): viewModel.logoutConfirmSubText
        flag 31 (0x80000000L): viewModel.logoutConfirmButtonText
        flag 32 (0x100000000L): viewModel.logoutCancelButtonText
        flag 33 (0x200000000L): null
        flag 34 (0x400000000L): viewModel.notificationLayoutVisible ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): viewModel.notificationLayoutVisible ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): viewModel.redeemVoucherEditTextVisible ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): viewModel.redeemVoucherEditTextVisible ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): viewModel.resetPasswordEditTextVisible ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): viewModel.resetPasswordEditTextVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
