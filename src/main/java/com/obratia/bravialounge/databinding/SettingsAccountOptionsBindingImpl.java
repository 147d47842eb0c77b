/*
 * Connects a SettingsFragmentViewModel to the settings_account_options views by recording which
 * view model properties changed as bits in mDirtyFlags. On each rebind pass it re-reads and
 * re-applies only the values those bits cover. setViewModel registers the model in observable slot
 * 0, so the model's property change events come back through onFieldChange and onChangeViewModel,
 * which map each property id to one bit. Bit 0x1 marks a new model and bit 0x1000 a full refresh.
 * executeBindings takes and clears the bits under the object lock, calls the getters it needs,
 * then sets visibility, text, focusability and talkback descriptions on the views.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel;

public class SettingsAccountOptionsBindingImpl extends SettingsAccountOptionsBinding  {

    /**
     * Null because this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five view ids to bindings-array slots 11 to 15 so that mapBindings can find those views
     * by id. Slots 0 to 10 hold the views that mapBindings finds through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_transaction_history_nested_layout, 11);
        sViewsWithIds.put(R.id.settings_credit_expiration_layout, 12);
        sViewsWithIds.put(R.id.settings_credit_expiration_recycler_view, 13);
        sViewsWithIds.put(R.id.settings_subscription_expiration_layout, 14);
        sViewsWithIds.put(R.id.settings_subscription_expiration_recyclerview, 15);
    }
    /**
     * The root RelativeLayout from slot 0. It is kept here because the base class has no field for
     * it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public SettingsAccountOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 16-slot array, covering every
        // index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SettingsAccountOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes array slots to the base constructor in its parameter order, and null for every
        // view not in the array. For example, slot 6 becomes settingsCreditLayout and slot 2
        // becomes settingsTransactionHistoryRecyclerView. The 1 reserves the single observable
        // slot used by setViewModel.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , (View) bindings[12]
            , (RecyclerView) bindings[13]
            , (RelativeLayout) bindings[6]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (RelativeLayout) bindings[3]
            , (EditText) bindings[5]
            , (TextView) bindings[4]
            , null
            , (EditText) bindings[10]
            , null
            , null
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , null
            , null
            , null
            , null
            , (View) bindings[14]
            , (RecyclerView) bindings[15]
            , (RelativeLayout) bindings[7]
            , null
            , (RelativeLayout) bindings[1]
            , (NestedScrollView) bindings[11]
            , (RecyclerView) bindings[2]
            , null
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags that marked these views for lookup during mapBindings. The five views
        // found by id are not touched.
        this.mboundView0.setTag(null);
        this.settingsCreditLayout.setTag(null);
        this.settingsRedeemLayout.setTag(null);
        this.settingsRedeemLayoutEdittext.setTag(null);
        this.settingsRedeemLayoutTitle.setTag(null);
        this.settingsResetPasswordEdittext.setTag(null);
        this.settingsResetPasswordLayout.setTag(null);
        this.settingsResetPasswordTitle.setTag(null);
        this.settingsSubscriptionLayout.setTag(null);
        this.settingsTransactionHistoryLayout.setTag(null);
        this.settingsTransactionHistoryRecyclerView.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on the same view returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass applies every value, even when no view model
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x1000 is contained in every
                // mask in executeBindings, so the next pass rewrites every view. requestRebind is
                // called only after the lock is released.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, because that pass clears the
            // flags when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set the view model by variable id. Any id other than 726 returns false
        // to tell the caller this layout has no such variable, and a value of the wrong type fails
        // the cast.
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel) {
        // The steps run in a set order. updateRegistration first moves the slot 0 observer from
        // the old model to the new one. Bit 0x1 then forces every getter to be re-read.
        // notifyPropertyChanged informs anyone observing this binding, and requestRebind schedules
        // executeBindings.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false. The returned
        // boolean tells the base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    // Maps changed view model property ids to the dirty bits read in executeBindings().
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel, int fieldId) {
        // Property id 0 stands for all properties changing at once. It reuses bit 0x1, which every
        // mask in executeBindings contains, so it has the same effect as setting a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 697) {
            // transactionHistoryLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 545) {
            // redeemVoucherLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 544) {
            // redeemVoucherLayoutTitle
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // accessibilityEnabled
            synchronized(this) {
                    // Bit 0x10 appears only in mask 0x1011, which controls the setFocusable calls
                    // on both titles.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // booleanTrue
            synchronized(this) {
                    // Bit 0x20 re-runs both edit text talkback calls, because each of them takes
                    // booleanTrue as its last argument.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 542) {
            // redeemVoucherEditTextVisible
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 118) {
            // creditExpirationLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 636) {
            // subscriptionExpirationLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 556) {
            // resetPasswordLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 555) {
            // resetPasswordLayoutTitle
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 553) {
            // resetPasswordEditTextVisible
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unknown property ids leave the flags untouched and return false, so no rebind is
        // requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs on the pass that requestRebind schedules. The flags are copied and cleared under
        // the lock, so a change that arrives mid-pass sets fresh bits and triggers another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRedeemVoucherLayoutTitle = null;
        java.lang.String viewModelResetPasswordLayoutTitle = null;
        // Read once into a local so that the whole pass works with the same model.
        com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel viewModel = mViewModel;
        int viewModelRedeemVoucherEditTextVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelAccessibilityEnabled = false;
        int viewModelTransactionHistoryLayoutVisibility = 0;
        int viewModelSubscriptionExpirationLayoutVisibility = 0;
        boolean booleanTrue = false;
        int viewModelResetPasswordEditTextVisibleViewVISIBLEViewGONE = 0;
        int viewModelCreditExpirationLayoutVisibility = 0;
        int viewModelResetPasswordLayoutVisibility = 0;
        int viewModelRedeemVoucherLayoutVisibility = 0;
        boolean viewModelRedeemVoucherEditTextVisible = false;
        boolean viewModelResetPasswordEditTextVisible = false;

        // 0x1fff covers all thirteen bits, 0x1 through 0x1000. With a null model every getter is
        // skipped. Visibilities then stay 0, which equals View.VISIBLE, the booleans stay false,
        // and the titles stay null.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1429 is 0x1000, 0x400, 0x20, 0x8 and 0x1 combined. booleanTrue is re-read whenever
            // either title changes, because both edit text talkback calls below take it together
            // with a title.
            if ((dirtyFlags & 0x1429L) != 0) {

                    if (viewModel != null) {
                        booleanTrue = viewModel.getBooleanTrue();
                    }
            }
            if ((dirtyFlags & 0x1003L) != 0) {

                    if (viewModel != null) {
                        viewModelTransactionHistoryLayoutVisibility = viewModel.getTransactionHistoryLayoutVisibility();
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (viewModel != null) {
                        viewModelCreditExpirationLayoutVisibility = viewModel.getCreditExpirationLayoutVisibility();
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (viewModel != null) {
                        viewModelResetPasswordLayoutVisibility = viewModel.getResetPasswordLayoutVisibility();
                    }
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (viewModel != null) {
                        viewModelRedeemVoucherEditTextVisible = viewModel.getRedeemVoucherEditTextVisible();
                    }
                    if((dirtyFlags & 0x1041L) != 0) {
                        if(viewModelRedeemVoucherEditTextVisible) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // true gives View.VISIBLE, and false gives View.GONE, which includes the case
                    // of a null model.
                    viewModelRedeemVoucherEditTextVisibleViewVISIBLEViewGONE = ((viewModelRedeemVoucherEditTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                    if (viewModel != null) {
                        viewModelAccessibilityEnabled = viewModel.isAccessibilityEnabled();
                    }
            }
            if ((dirtyFlags & 0x1029L) != 0) {

                    if (viewModel != null) {
                        viewModelRedeemVoucherLayoutTitle = viewModel.getRedeemVoucherLayoutTitle();
                    }
            }
            // 0x1421 includes bit 0x20 because the reset password edit text's talkback call uses
            // both this title and booleanTrue.
            if ((dirtyFlags & 0x1421L) != 0) {

                    if (viewModel != null) {
                        viewModelResetPasswordLayoutTitle = viewModel.getResetPasswordLayoutTitle();
                    }
            }
            if ((dirtyFlags & 0x1005L) != 0) {

                    if (viewModel != null) {
                        viewModelRedeemVoucherLayoutVisibility = viewModel.getRedeemVoucherLayoutVisibility();
                    }
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        viewModelResetPasswordEditTextVisible = viewModel.getResetPasswordEditTextVisible();
                    }
                    if((dirtyFlags & 0x1801L) != 0) {
                        if(viewModelResetPasswordEditTextVisible) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    viewModelResetPasswordEditTextVisibleViewVISIBLEViewGONE = ((viewModelResetPasswordEditTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (viewModel != null) {
                        viewModelSubscriptionExpirationLayoutVisibility = viewModel.getSubscriptionExpirationLayoutVisibility();
                    }
            }
        }
        // Each write block repeats the mask used in the read stage, so a view is touched only when
        // a value it shows may have changed. For example, a redeemVoucherLayoutVisibility change
        // sets only 0x4, and of all the masks only 0x1005 contains 0x4, so settingsRedeemLayout is
        // the only view updated.
        if ((dirtyFlags & 0x1081L) != 0) {

            this.settingsCreditLayout.setVisibility(viewModelCreditExpirationLayoutVisibility);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            this.settingsRedeemLayout.setVisibility(viewModelRedeemVoucherLayoutVisibility);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            this.settingsRedeemLayoutEdittext.setVisibility(viewModelRedeemVoucherEditTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1029L) != 0) {

            // For the edit text, the third argument is booleanTrue. The title calls below pass
            // false instead.
            AccessibilityUtility.setTalkbackAccessibility(this.settingsRedeemLayoutEdittext, viewModelRedeemVoucherLayoutTitle, booleanTrue);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            // Both titles are focusable only while the model reports accessibility enabled, and
            // they are not focusable with a null model.
            this.settingsRedeemLayoutTitle.setFocusable(viewModelAccessibilityEnabled);
            this.settingsResetPasswordTitle.setFocusable(viewModelAccessibilityEnabled);
        }
        // 0x1009 leaves out 0x20, so a booleanTrue change refreshes the edit text's talkback text
        // but not this title.
        if ((dirtyFlags & 0x1009L) != 0) {

            TextViewBindingAdapter.setText(this.settingsRedeemLayoutTitle, viewModelRedeemVoucherLayoutTitle);
            AccessibilityUtility.setTalkbackAccessibility(this.settingsRedeemLayoutTitle, viewModelRedeemVoucherLayoutTitle, false);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.settingsResetPasswordEdittext.setVisibility(viewModelResetPasswordEditTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1421L) != 0) {

            AccessibilityUtility.setTalkbackAccessibility(this.settingsResetPasswordEdittext, viewModelResetPasswordLayoutTitle, booleanTrue);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            this.settingsResetPasswordLayout.setVisibility(viewModelResetPasswordLayoutVisibility);
        }
        // Same pattern as the redeem title: the text and a talkback description with false, both
        // taken from resetPasswordLayoutTitle.
        if ((dirtyFlags & 0x1401L) != 0) {

            TextViewBindingAdapter.setText(this.settingsResetPasswordTitle, viewModelResetPasswordLayoutTitle);
            AccessibilityUtility.setTalkbackAccessibility(this.settingsResetPasswordTitle, viewModelResetPasswordLayoutTitle, false);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            this.settingsSubscriptionLayout.setVisibility(viewModelSubscriptionExpirationLayoutVisibility);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            // The same value drives both the history layout and its list, so the two always share
            // one visibility.
            this.settingsTransactionHistoryLayout.setVisibility(viewModelTransactionHistoryLayoutVisibility);
            this.settingsTransactionHistoryRecyclerView.setVisibility(viewModelTransactionHistoryLayoutVisibility);
        }
    }
    /**
     * Holds the pending change bits. Every later read or write happens inside synchronized(this).
     * This all-ones start value is overwritten with 0x1000 when the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
