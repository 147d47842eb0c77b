/*
 * Drives the settings screen's views from a SettingsFragmentViewModel, using a 64-bit dirty mask
 * that records which view-model properties or included layouts have changed. Setters and
 * property-change callbacks only set bits and request a rebind. executeBindings later takes a
 * snapshot of the mask, reads only the getters whose bits are set, and then pushes text, alpha,
 * visibility, widths, the background image and click listeners into the views. Three included
 * sub-layouts (account, help/about, legal) get the same view model, lifecycle owner, invalidation
 * and rebinds as this binding. OnClickListenerImpl sends every option and suboption click to the
 * view model's own onClick.
 */
package com.obratia.bravialounge.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel;

/**
 * Binds one inflated settings layout. The superclass constructor receives the mapped views in a
 * fixed order, and each null argument leaves that view field unset.
 */
public class SettingsFragmentBindingImpl extends SettingsFragmentBinding  {

    /**
     * Describes the layouts included under the root: each layout's name, the bindings-array slot
     * that will hold its binding, and its layout resource.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots in the bindings array, so that
     * mapBindings still finds and stores those views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 49 is the total number of slots in the bindings array, and it must match the 49 passed
        // to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // Index 0 is the root view. Its three includes land in slots 45, 46 and 47, which the
        // private constructor casts to the matching included binding types.
        sIncludes.setIncludes(0,
            new String[] {"settings_account_options", "settings_help_about_options", "settings_legal_options"},
            new int[] {45, 46, 47},
            new int[] {R.layout.settings_account_options,
                R.layout.settings_help_about_options,
                R.layout.settings_legal_options});
        sViewsWithIds = new SparseIntArray();
        // Slot 48 is the last slot in the 49-slot array. The private constructor reads it as a
        // plain View.
        sViewsWithIds.put(R.id.settings_background_gradient, 48);
    }
    // variables
    @Nullable
    private OnClickListenerImpl viewModelOnClickListener;
    /**
     * One bit per watched input. The low bits are the included layouts and the view model,
     * 0x400000000 means rebind everything, and -1 at construction marks every bit dirty until
     * invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated root once, collects every tagged view, include and id-mapped view into an
     * Object array, and hands that array to the private constructor.
     */
    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the mapped views. Each slot index used here must match the index the view was mapped
     * to, or a cast will fail or a wrong view will be bound.
     */
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable sources this binding can register, local field ids 0
        // through 5, which is the range that onFieldChange dispatches on.
        super(bindingComponent, root, 6, null, (View) bindings[10], (SettingsAccountOptionsBinding) bindings[45], null, null, null, null,
                (ImageView) bindings[1], (View) bindings[48], null, null, (RelativeLayout) bindings[0], null, (View) bindings[23],
                (SettingsHelpAboutOptionsBinding) bindings[46], (View) bindings[2], null, (View) bindings[34],
                (SettingsLegalOptionsBinding) bindings[47], null, null, null, null, (RelativeLayout) bindings[4], (TextView) bindings[5],
                null, null, null, (RelativeLayout) bindings[6], (TextView) bindings[7], (RelativeLayout) bindings[8], null, null,
                (TextView) bindings[9], null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                (RelativeLayout) bindings[30], (TextView) bindings[31], (RelativeLayout) bindings[13], (TextView) bindings[14], null, null,
                (RelativeLayout) bindings[24], (TextView) bindings[25], null, null, (RelativeLayout) bindings[21], (TextView) bindings[22],
                null, null, (RelativeLayout) bindings[28], (TextView) bindings[29], null, null, (RelativeLayout) bindings[37], null, null,
                (TextView) bindings[38], (RelativeLayout) bindings[41], (TextView) bindings[42], null, null, (RelativeLayout) bindings[17],
                (TextView) bindings[18], (RelativeLayout) bindings[19], (TextView) bindings[20], (RelativeLayout) bindings[43],
                (TextView) bindings[44], null, null, (RelativeLayout) bindings[15], (TextView) bindings[16], (RelativeLayout) bindings[35],
                (RelativeLayout) bindings[39], (TextView) bindings[40], (TextView) bindings[36], (RelativeLayout) bindings[11],
                (TextView) bindings[12], (RelativeLayout) bindings[32], (TextView) bindings[33], (RelativeLayout) bindings[26],
                (TextView) bindings[27], (TextView) bindings[3], null, null);
        // Clears the binding tags that mapBindings relied on, so that each view keeps no marker
        // from the mapping pass.
        this.settingsAccountOptions.setTag(null);
        // Links each included binding to this one so it is treated as a child of this binding
        // rather than as an independent root.
        setContainedBinding(this.settingsAccountOptionsLayout);
        this.settingsBackground.setTag(null);
        this.settingsFragmentContainer.setTag(null);
        this.settingsHelpAboutOptions.setTag(null);
        setContainedBinding(this.settingsHelpAboutOptionsLayout);
        this.settingsLeftColumnBackground.setTag(null);
        this.settingsLegalOptions.setTag(null);
        setContainedBinding(this.settingsLegalOptionsLayout);
        this.settingsOptionAccount.setTag(null);
        this.settingsOptionAccountText.setTag(null);
        this.settingsOptionHelpabout.setTag(null);
        this.settingsOptionHelpaboutText.setTag(null);
        this.settingsOptionLegal.setTag(null);
        this.settingsOptionLegalText.setTag(null);
        this.settingsSuboptionContact.setTag(null);
        this.settingsSuboptionContactText.setTag(null);
        this.settingsSuboptionCredit.setTag(null);
        this.settingsSuboptionCreditText.setTag(null);
        this.settingsSuboptionFaq.setTag(null);
        this.settingsSuboptionFaqText.setTag(null);
        this.settingsSuboptionLogout.setTag(null);
        this.settingsSuboptionLogoutText.setTag(null);
        this.settingsSuboptionOpensource.setTag(null);
        this.settingsSuboptionOpensourceText.setTag(null);
        this.settingsSuboptionPrivacy.setTag(null);
        this.settingsSuboptionPrivacyText.setTag(null);
        this.settingsSuboptionPromoTerms.setTag(null);
        this.settingsSuboptionPromoTermsText.setTag(null);
        this.settingsSuboptionRedeem.setTag(null);
        this.settingsSuboptionRedeemText.setTag(null);
        this.settingsSuboptionResetpassword.setTag(null);
        this.settingsSuboptionResetpasswordText.setTag(null);
        this.settingsSuboptionSambatv.setTag(null);
        this.settingsSuboptionSambatvText.setTag(null);
        this.settingsSuboptionSubscription.setTag(null);
        this.settingsSuboptionSubscriptionText.setTag(null);
        this.settingsSuboptionTerms.setTag(null);
        this.settingsSuboptionTermsOfUse.setTag(null);
        this.settingsSuboptionTermsOfUseText.setTag(null);
        this.settingsSuboptionTermsText.setTag(null);
        this.settingsSuboptionTransactionhistory.setTag(null);
        this.settingsSuboptionTransactionhistoryText.setTag(null);
        this.settingsSuboptionTroubleshoot.setTag(null);
        this.settingsSuboptionTroubleshootText.setTag(null);
        this.settingsSuboptionVersion.setTag(null);
        this.settingsSuboptionVersionText.setTag(null);
        this.settingsTitle.setTag(null);
        // Attaches this binding to the root view so that it can later be looked up from that view.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. Without this call the
        // views would show no view-model data until a property changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Every mask tested in executeBindings contains
                // 0x400000000, so this single bit makes each getter read and each view update run.
                // The assignment also discards any bits that were pending.
                mDirtyFlags = 0x400000000L;
        }
        // The included layouts keep their own dirty state, so each one is invalidated here as
        // well, or its views would stay stale after a full rebind.
        settingsAccountOptionsLayout.invalidateAll();
        settingsHelpAboutOptionsLayout.invalidateAll();
        settingsLegalOptionsLayout.invalidateAll();
        // Schedules executeBindings asynchronously instead of running it on this call, so several
        // invalidations made in a row lead to one pass.
        requestRebind();
    }

    /**
     * Reports true if this binding or any included binding still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read inside the lock because setters and change callbacks on other
            // threads update it under the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the lock is released, so no child call runs while this
        // binding's monitor is held.
        if (settingsAccountOptionsLayout.hasPendingBindings()) {
            return true;
        }
        if (settingsHelpAboutOptionsLayout.hasPendingBindings()) {
            return true;
        }
        if (settingsLegalOptionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by the data binding framework. It returns false for any variable id
     * other than the view model so the caller knows the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            // A value that is not a SettingsFragmentViewModel throws ClassCastException here
            // rather than being ignored.
            setViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model, and accepts null. It resubscribes to change notifications,
     * marks every view-model-dependent binding dirty and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel) {
        // Moves the property-change subscription under local field id 4 from the old view model to
        // the new one. Later notifications from it arrive in onFieldChange as case 4, which leads
        // to onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in every view-model mask in executeBindings, so setting this bit makes
            // every getter be read again and every view be refreshed.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding itself that its view model variable changed.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner down to the three included bindings, so that lifecycle-aware
     * values in those layouts are observed under the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingsAccountOptionsLayout.setLifecycleOwner(lifecycleOwner);
        settingsHelpAboutOptionsLayout.setLifecycleOwner(lifecycleOwner);
        settingsLegalOptionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives change notifications from registered observables. localFieldId identifies the
     * source, and a true result tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0 and 5 expect the SettingsNew* binding types rather than the included types
                // from sIncludes. Each handler only sets its own bit.
                return onChangeSettingsNewLegalOptionsLayout((com.obratia.bravialounge.databinding.SettingsNewLegalOptionsBinding) object, fieldId);
            case 1 :
                return onChangeSettingsAccountOptionsLayout((com.obratia.bravialounge.databinding.SettingsAccountOptionsBinding) object, fieldId);
            case 2 :
                return onChangeSettingsHelpAboutOptionsLayout((com.obratia.bravialounge.databinding.SettingsHelpAboutOptionsBinding) object, fieldId);
            case 3 :
                return onChangeSettingsLegalOptionsLayout((com.obratia.bravialounge.databinding.SettingsLegalOptionsBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) object, fieldId);
            case 5 :
                return onChangeSettingsNewPrivacyPolicyLayout((com.obratia.bravialounge.databinding.SettingsNewPrivacyPolicyBinding) object, fieldId);
        }
        // An unknown local field id sets no bit and requests no rebind.
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed. Only that case sets bit 0x1, and any specific
     * property id returns false.
     */
    private boolean onChangeSettingsNewLegalOptionsLayout(com.obratia.bravialounge.databinding.SettingsNewLegalOptionsBinding SettingsNewLegalOptionsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the account options binding reports a whole-object change. Other field ids
     * are ignored.
     */
    private boolean onChangeSettingsAccountOptionsLayout(com.obratia.bravialounge.databinding.SettingsAccountOptionsBinding SettingsAccountOptionsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 when the help/about options binding reports a whole-object change.
     */
    private boolean onChangeSettingsHelpAboutOptionsLayout(com.obratia.bravialounge.databinding.SettingsHelpAboutOptionsBinding SettingsHelpAboutOptionsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 when the legal options binding reports a whole-object change.
     */
    private boolean onChangeSettingsLegalOptionsLayout(com.obratia.bravialounge.databinding.SettingsLegalOptionsBinding SettingsLegalOptionsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model property id to its own dirty bit, from 0x40 upward, one bit per
     * property. executeBindings then re-reads only that property. For example, a backgroundUrl
     * change sets 0x40, and only the masks that include 0x40 then fire.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel, int fieldId) {
        // A whole-object change sets the same 0x10 bit as setViewModel, which forces every
        // view-model-dependent binding to run again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // backgroundUrl
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // primaryOptionFocused
        else if (fieldId == 490) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // settingsTitleText
        else if (fieldId == 590) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // optionAccountText
        else if (fieldId == 387) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // accountOptionOpacity
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // optionHelpAboutText
        else if (fieldId == 392) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // helpAboutOptionOpacity
        else if (fieldId == 262) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // optionLegalText
        else if (fieldId == 395) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // legalOptionOpacity
        else if (fieldId == 308) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // tertiaryOptionFocused
        else if (fieldId == 669) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // accountOptionsVisibility
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // transactionHistoryText
        else if (fieldId == 698) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // subOptionCreditText
        else if (fieldId == 613) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // subOptionSubscriptionText
        else if (fieldId == 628) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // subOptionRedeemText
        else if (fieldId == 624) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // subOptionResetPasswordText
        else if (fieldId == 625) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // subOptionLogoutText
        else if (fieldId == 617) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // helpAboutOptionsVisibility
        else if (fieldId == 263) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // subOptionFaqText
        else if (fieldId == 615) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // subOptionVersionText
        else if (fieldId == 631) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // subOptionOpenSourceText
        else if (fieldId == 619) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // subOptionContactText
        else if (fieldId == 612) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // legalOptionsVisibility
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        // subOptionTermsText
        else if (fieldId == 630) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        // subOptionPrivacyText
        else if (fieldId == 621) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // subOptionTermsOfUseText
        else if (fieldId == 629) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        // subOptionPromoTermsText
        else if (fieldId == 622) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        // subOptionSambaTvText
        else if (fieldId == 626) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        // Any property id not listed above is ignored and does not trigger a rebind.
        return false;
    }
    /**
     * Sets bit 0x20 when this binding reports a whole-object change. No mask in executeBindings
     * includes 0x20, including the 0x7ffffffd0 guard.
     */
    private boolean onChangeSettingsNewPrivacyPolicyLayout(com.obratia.bravialounge.databinding.SettingsNewPrivacyPolicyBinding SettingsNewPrivacyPolicyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. It reads only the view-model getters whose bits are
     * dirty, and then updates the views that depend on those bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it atomically. A change that arrives while this
        // method runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every value in this pass comes from the
        // same object even if setViewModel runs concurrently.
        SettingsFragmentViewModel viewModel = mViewModel;
        // A value whose bits are clean stays at its default and is never written, because the
        // matching write guard below uses the same mask. When the view model is null, visibility
        // stays 0 (View.VISIBLE), opacities stay 0f and texts stay null.
        int viewModelHelpAboutOptionsVisibility = 0;
        int viewModelLegalOptionsVisibility = 0;
        int viewModelAccountOptionsVisibility = 0;
        float viewModelAccountOptionOpacity = 0f;
        float viewModelHelpAboutOptionOpacity = 0f;
        float viewModelLegalOptionOpacity = 0f;
        float accountOptionsWidth = 0f;
        float helpAboutOptionsWidth = 0f;
        float legalOptionsWidth = 0f;
        float leftColumnWidth = 0f;
        OnClickListenerImpl viewModelOnClickListenerValue = null;
        String viewModelOptionAccountText = null;
        String viewModelOptionHelpAboutText = null;
        String viewModelOptionLegalText = null;
        String viewModelSettingsTitleText = null;
        String viewModelBackgroundUrl = null;
        String viewModelSubOptionContactText = null;
        String viewModelSubOptionCreditText = null;
        String viewModelSubOptionFaqText = null;
        String viewModelSubOptionLogoutText = null;
        String viewModelSubOptionOpenSourceText = null;
        String viewModelSubOptionPrivacyText = null;
        String viewModelSubOptionPromoTermsText = null;
        String viewModelSubOptionRedeemText = null;
        String viewModelSubOptionResetPasswordText = null;
        String viewModelSubOptionSambaTvText = null;
        String viewModelSubOptionSubscriptionText = null;
        String viewModelSubOptionTermsOfUseText = null;
        String viewModelSubOptionTermsText = null;
        String viewModelTransactionHistoryText = null;
        String viewModelSubOptionVersionText = null;

        // 0x7ffffffd0 covers bit 0x10 and every bit from 0x40 through 0x400000000. A change that
        // only touches the included-layout bits 0x1–0x8 or 0x20 skips all view-model reads.
        if ((dirtyFlags & 0x7ffffffd0L) != 0) {
            // Each mask ORs the property's own bit with 0x10 (view model replaced) and 0x400000000
            // (full rebind). Here 0x400002010 = 0x400000000 | 0x2000 (optionLegalText) | 0x10.
            if ((dirtyFlags & 0x400002010L) != 0 && viewModel != null) {
                viewModelOptionLegalText = viewModel.getOptionLegalText();
            }
            if ((dirtyFlags & 0x404000010L) != 0 && viewModel != null) {
                viewModelSubOptionOpenSourceText = viewModel.getSubOptionOpenSourceText();
            }
            if ((dirtyFlags & 0x400000110L) != 0 && viewModel != null) {
                viewModelSettingsTitleText = viewModel.getSettingsTitleText();
            }
            if ((dirtyFlags & 0x400200010L) != 0 && viewModel != null) {
                viewModelSubOptionResetPasswordText = viewModel.getSubOptionResetPasswordText();
            }
            if ((dirtyFlags & 0x401000010L) != 0 && viewModel != null) {
                viewModelSubOptionFaqText = viewModel.getSubOptionFaqText();
            }
            if ((dirtyFlags & 0x400400010L) != 0 && viewModel != null) {
                viewModelSubOptionLogoutText = viewModel.getSubOptionLogoutText();
            }
            if ((dirtyFlags & 0x402000010L) != 0 && viewModel != null) {
                viewModelSubOptionVersionText = viewModel.getSubOptionVersionText();
            }
            if ((dirtyFlags & 0x420000010L) != 0 && viewModel != null) {
                viewModelSubOptionTermsText = viewModel.getSubOptionTermsText();
            }
            if ((dirtyFlags & 0x440000010L) != 0 && viewModel != null) {
                viewModelSubOptionPrivacyText = viewModel.getSubOptionPrivacyText();
            }
            if ((dirtyFlags & 0x400000210L) != 0 && viewModel != null) {
                viewModelOptionAccountText = viewModel.getOptionAccountText();
            }
            if ((dirtyFlags & 0x408000010L) != 0 && viewModel != null) {
                viewModelSubOptionContactText = viewModel.getSubOptionContactText();
            }
            if ((dirtyFlags & 0x400100010L) != 0 && viewModel != null) {
                viewModelSubOptionRedeemText = viewModel.getSubOptionRedeemText();
            }
            if ((dirtyFlags & 0x400000810L) != 0 && viewModel != null) {
                viewModelOptionHelpAboutText = viewModel.getOptionHelpAboutText();
            }
            // 0x400008010 combines the tertiaryOptionFocused bit 0x8000 with 0x10 and the
            // full-rebind bit. With a null view model the flag stays false, so the columns take
            // the settings_suboptions_width dimension.
            if ((dirtyFlags & 0x400008010L) != 0) {
                boolean viewModelTertiaryOptionFocused = false;
                if (viewModel != null) {
                    viewModelTertiaryOptionFocused = viewModel.getTertiaryOptionFocused();
                }
                // record which width branch was chosen
                if (viewModelTertiaryOptionFocused) {
                    dirtyFlags |= 0x1000000000L | 0x4000000000L | 0x10000000000L;
                } else {
                    dirtyFlags |= 0x800000000L | 0x2000000000L | 0x8000000000L;
                }
                // Dimensions are read from each column's own Resources, and the result is in
                // pixels. When the flag is true, all three columns get
                // settings_suboptions_width_unfocus.
                Resources legalResources = settingsLegalOptions.getResources();
                legalOptionsWidth = viewModelTertiaryOptionFocused
                        ? legalResources.getDimension(R.dimen.settings_suboptions_width_unfocus)
                        : legalResources.getDimension(R.dimen.settings_suboptions_width);
                Resources accountResources = settingsAccountOptions.getResources();
                accountOptionsWidth = viewModelTertiaryOptionFocused
                        ? accountResources.getDimension(R.dimen.settings_suboptions_width_unfocus)
                        : accountResources.getDimension(R.dimen.settings_suboptions_width);
                helpAboutOptionsWidth = viewModelTertiaryOptionFocused
                        ? settingsHelpAboutOptions.getResources().getDimension(R.dimen.settings_suboptions_width_unfocus)
                        : settingsHelpAboutOptions.getResources().getDimension(R.dimen.settings_suboptions_width);
            }
            if ((dirtyFlags & 0x400010010L) != 0 && viewModel != null) {
                viewModelAccountOptionsVisibility = viewModel.getAccountOptionsVisibility();
            }
            // 0x400000090 is the primaryOptionFocused bit 0x80 plus 0x10 and the full-rebind bit.
            if ((dirtyFlags & 0x400000090L) != 0) {
                boolean viewModelPrimaryOptionFocused = false;
                if (viewModel != null) {
                    viewModelPrimaryOptionFocused = viewModel.getPrimaryOptionFocused();
                }
                dirtyFlags |= viewModelPrimaryOptionFocused ? 0x40000000000L : 0x20000000000L;
                // A focused primary option gives settings_left_column_width, and an unfocused one
                // gives settings_left_column_width_unfocus. A null view model counts as unfocused.
                leftColumnWidth = settingsLeftColumnBackground.getResources()
                        .getDimension(viewModelPrimaryOptionFocused ? R.dimen.settings_left_column_width
                        : R.dimen.settings_left_column_width_unfocus);
            }
            if ((dirtyFlags & 0x400001010L) != 0 && viewModel != null) {
                viewModelHelpAboutOptionOpacity = viewModel.getHelpAboutOptionOpacity();
            }
            if ((dirtyFlags & 0x500000010L) != 0 && viewModel != null) {
                viewModelSubOptionPromoTermsText = viewModel.getSubOptionPromoTermsText();
            }
            if ((dirtyFlags & 0x400000050L) != 0 && viewModel != null) {
                viewModelBackgroundUrl = viewModel.getBackgroundUrl();
            }
            if ((dirtyFlags & 0x400020010L) != 0 && viewModel != null) {
                viewModelTransactionHistoryText = viewModel.getTransactionHistoryText();
            }
            if ((dirtyFlags & 0x400004010L) != 0 && viewModel != null) {
                viewModelLegalOptionOpacity = viewModel.getLegalOptionOpacity();
            }
            if ((dirtyFlags & 0x600000010L) != 0 && viewModel != null) {
                viewModelSubOptionSambaTvText = viewModel.getSubOptionSambaTvText();
            }
            if ((dirtyFlags & 0x400080010L) != 0 && viewModel != null) {
                viewModelSubOptionSubscriptionText = viewModel.getSubOptionSubscriptionText();
            }
            if ((dirtyFlags & 0x400000410L) != 0 && viewModel != null) {
                viewModelAccountOptionOpacity = viewModel.getAccountOptionOpacity();
            }
            if ((dirtyFlags & 0x410000010L) != 0 && viewModel != null) {
                viewModelLegalOptionsVisibility = viewModel.getLegalOptionsVisibility();
            }
            if ((dirtyFlags & 0x400800010L) != 0 && viewModel != null) {
                viewModelHelpAboutOptionsVisibility = viewModel.getHelpAboutOptionsVisibility();
            }
            // 0x400000010 has no property bit, so the listener is rebuilt only when the view model
            // is replaced, reports a whole-object change, or a full rebind happens.
            if ((dirtyFlags & 0x400000010L) != 0 && viewModel != null) {
                // One OnClickListenerImpl is created lazily and reused across passes. setValue
                // points it at the current view model, so listeners set on earlier passes also
                // follow the new view model.
                viewModelOnClickListenerValue = (((viewModelOnClickListener == null) ? (viewModelOnClickListener = new OnClickListenerImpl()) : viewModelOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x480000010L) != 0 && viewModel != null) {
                viewModelSubOptionTermsOfUseText = viewModel.getSubOptionTermsOfUseText();
            }
            if ((dirtyFlags & 0x400040010L) != 0 && viewModel != null) {
                viewModelSubOptionCreditText = viewModel.getSubOptionCreditText();
            }
        }

        // Writes use the same masks as the reads above, so a computed width is applied only in a
        // pass that recomputed it.
        if ((dirtyFlags & 0x400008010L) != 0) {
            // All three columns are cast to RelativeLayout, and the width computed from the shared
            // focus flag is applied through the view model's static helper.
            SettingsFragmentViewModel.setLayoutWidth((RelativeLayout) this.settingsAccountOptions, accountOptionsWidth);
            SettingsFragmentViewModel.setLayoutWidth((RelativeLayout) this.settingsHelpAboutOptions, helpAboutOptionsWidth);
            SettingsFragmentViewModel.setLayoutWidth((RelativeLayout) this.settingsLegalOptions, legalOptionsWidth);
        }
        if ((dirtyFlags & 0x400010010L) != 0) {
            ((RelativeLayout) this.settingsAccountOptions).setVisibility(viewModelAccountOptionsVisibility);
        }
        // When the view model is null, viewModelOnClickListenerValue is still null, so every
        // option and suboption has its click listener set to null.
        if ((dirtyFlags & 0x400000010L) != 0) {
            // The included layouts receive the same view model here. Their own bindings then run
            // in the executeBindingsOn calls at the end of this method.
            this.settingsAccountOptionsLayout.setViewModel(viewModel);
            this.settingsHelpAboutOptionsLayout.setViewModel(viewModel);
            this.settingsLegalOptionsLayout.setViewModel(viewModel);
            this.settingsOptionAccount.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsOptionHelpabout.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsOptionLegal.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionContact.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionCredit.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionFaq.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionLogout.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionOpensource.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionPrivacy.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionPromoTerms.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionRedeem.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionResetpassword.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionSambatv.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionSubscription.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionTerms.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionTermsOfUse.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionTransactionhistory.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionTroubleshoot.setOnClickListener(viewModelOnClickListenerValue);
            this.settingsSuboptionVersion.setOnClickListener(viewModelOnClickListenerValue);
        }
        // The background image is reloaded only when backgroundUrl (0x40) or the view model
        // changes, and the image loading is handled by BaseViewModel's static helper.
        if ((dirtyFlags & 0x400000050L) != 0) {
            BaseViewModel.loadBackgroundImageIntoView(this.settingsBackground, viewModelBackgroundUrl);
        }
        if ((dirtyFlags & 0x400800010L) != 0) {
            ((RelativeLayout) this.settingsHelpAboutOptions).setVisibility(viewModelHelpAboutOptionsVisibility);
        }
        // The left column takes the width chosen from primaryOptionFocused, using the same helper
        // as the suboption columns.
        if ((dirtyFlags & 0x400000090L) != 0) {
            SettingsFragmentViewModel.setLayoutWidth(this.settingsLeftColumnBackground, leftColumnWidth);
        }
        if ((dirtyFlags & 0x410000010L) != 0) {
            ((RelativeLayout) this.settingsLegalOptions).setVisibility(viewModelLegalOptionsVisibility);
        }
        if ((dirtyFlags & 0x400000210L) != 0) {
            TextViewBindingAdapter.setText(this.settingsOptionAccountText, viewModelOptionAccountText);
        }
        // View.setAlpha is only available from API level 11, so the alpha is skipped on older
        // platforms while the text is still updated.
        if ((dirtyFlags & 0x400000410L) != 0 && getBuildSdkInt() >= 11) {
            this.settingsOptionAccountText.setAlpha(viewModelAccountOptionOpacity);
        }
        if ((dirtyFlags & 0x400000810L) != 0) {
            TextViewBindingAdapter.setText(this.settingsOptionHelpaboutText, viewModelOptionHelpAboutText);
        }
        if ((dirtyFlags & 0x400001010L) != 0 && getBuildSdkInt() >= 11) {
            this.settingsOptionHelpaboutText.setAlpha(viewModelHelpAboutOptionOpacity);
        }
        if ((dirtyFlags & 0x400002010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsOptionLegalText, viewModelOptionLegalText);
        }
        if ((dirtyFlags & 0x400004010L) != 0 && getBuildSdkInt() >= 11) {
            this.settingsOptionLegalText.setAlpha(viewModelLegalOptionOpacity);
        }
        if ((dirtyFlags & 0x408000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionContactText, viewModelSubOptionContactText);
        }
        if ((dirtyFlags & 0x400040010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionCreditText, viewModelSubOptionCreditText);
        }
        if ((dirtyFlags & 0x401000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionFaqText, viewModelSubOptionFaqText);
        }
        if ((dirtyFlags & 0x400400010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionLogoutText, viewModelSubOptionLogoutText);
        }
        if ((dirtyFlags & 0x404000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionOpensourceText, viewModelSubOptionOpenSourceText);
        }
        if ((dirtyFlags & 0x440000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionPrivacyText, viewModelSubOptionPrivacyText);
        }
        if ((dirtyFlags & 0x500000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionPromoTermsText, viewModelSubOptionPromoTermsText);
        }
        if ((dirtyFlags & 0x400100010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionRedeemText, viewModelSubOptionRedeemText);
        }
        if ((dirtyFlags & 0x400200010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionResetpasswordText, viewModelSubOptionResetPasswordText);
        }
        if ((dirtyFlags & 0x600000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionSambatvText, viewModelSubOptionSambaTvText);
        }
        if ((dirtyFlags & 0x400080010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionSubscriptionText, viewModelSubOptionSubscriptionText);
        }
        if ((dirtyFlags & 0x480000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionTermsOfUseText, viewModelSubOptionTermsOfUseText);
        }
        if ((dirtyFlags & 0x420000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionTermsText, viewModelSubOptionTermsText);
        }
        if ((dirtyFlags & 0x400020010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionTransactionhistoryText, viewModelTransactionHistoryText);
        }
        // Only the full-rebind bit guards this write. The troubleshooting label comes from
        // StringManager instead of the view model, so it is set on invalidateAll and does not
        // change when the view model changes.
        if ((dirtyFlags & 0x400000000L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionTroubleshootText,
                    StringManager.getString(StringManager.ID.troubleshooting));
        }
        if ((dirtyFlags & 0x402000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionVersionText, viewModelSubOptionVersionText);
        }
        if ((dirtyFlags & 0x400000110L) != 0) {
            TextViewBindingAdapter.setText(this.settingsTitle, viewModelSettingsTitleText);
        }
        // The included bindings run last, after setViewModel has been called on them above, so
        // they bind the view model that is current in this pass.
        executeBindingsOn(settingsAccountOptionsLayout);
        executeBindingsOn(settingsHelpAboutOptionsLayout);
        executeBindingsOn(settingsLegalOptionsLayout);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are sent to. It is replaced on each call to setValue.
         */
        private com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value;
        /**
         * Returns this listener when the value is non-null and null otherwise. A null view model
         * therefore results in a null listener being set on the views.
         */
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model, which decides the action based on the
            // view.
            this.value.onClick(arg0); 
        }
    }
}
