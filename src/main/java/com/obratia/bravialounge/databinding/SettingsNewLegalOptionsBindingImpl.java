/*
 * Pushes values from a SettingsFragmentViewModel into the legal-options views: text, visibility,
 * an accessibility description and one shared click listener. setViewModel observes the model in
 * slot 0, so its property-change callbacks arrive in onFieldChange, which maps each property id to
 * one bit of mDirtyFlags. executeBindings later takes and clears those bits under the lock, calls
 * only the getters whose bits are set and applies the results. Bit 0x1 marks a new model and bit
 * 0x2000 marks a full invalidation. Every update mask includes both bits, so either one refreshes
 * all views.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingsNewLegalOptionsBindingImpl extends SettingsNewLegalOptionsBinding {

    /**
     * Both are null: the layout has no included layouts and no views that are looked up by id
     * alone, so mapBindings finds every view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl viewModelOnClickListener;

    /**
     * 14 is the size of the bindings array: index 0 is the root RelativeLayout and indices 1 to 13
     * are the named views.
     */
    public SettingsNewLegalOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Array indices do not follow field order: index 9 becomes settingsDontSellDataLayout and
     * index 1 becomes settingsLegalDocumentsLayout. A change to the layout must keep these indices
     * and casts in step. The 1 passed up is the slot count, and slot 0 holds the view model.
     */
    private SettingsNewLegalOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags were needed only to locate the views in mapBindings, so each one is cleared
        // once its view is stored.
        this.mboundView0.setTag(null);
        this.settingsDontSellDataLayout.setTag(null);
        this.settingsDontSellDataPhoneNumber.setTag(null);
        this.settingsDontSellDataPhoneNumberIntro.setTag(null);
        this.settingsDontSellDataUrl.setTag(null);
        this.settingsDontSellDataUrlIntro.setTag(null);
        this.settingsLegalDocumentsLayout.setTag(null);
        this.settingsOptionalDataRecyclerView.setTag(null);
        this.settingsSuboptionPromoTerms.setTag(null);
        this.settingsSuboptionPromoTermsText.setTag(null);
        this.settingsSuboptionTerms.setTag(null);
        this.settingsSuboptionTermsOfUse.setTag(null);
        this.settingsSuboptionTermsOfUseText.setTag(null);
        this.settingsSuboptionTermsText.setTag(null);
        // Tags the root so that DataBindingUtil.getBinding can find this binding from the root
        // view.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2000 and schedules the first pass, so every
        // view is written once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 matches every mask in executeBindings. With a null model, the views
                // therefore get visibility 0 (View.VISIBLE), null text and no click listener.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, and that includes the
            // initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout; returning false tells the caller that
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel) {
        // Stops observing the previous model in slot 0 and starts observing this one, so its
        // property changes reach onFieldChange. A null argument only stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every update mask, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed; 726 is the
        // viewModel id named in setVariable.
        notifyPropertyChanged(726);
        // Schedules executeBindings rather than running it now, so several changes made before the
        // next pass are applied together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated ids of the view model's bindable properties
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel, int fieldId) {
        // Id 0 means any property may have changed. It sets 0x1, which every mask includes, so all
        // values are read again.
        if (fieldId == 0) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 305) { // legalDocumentsLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 630) { // subOptionTermsText
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 629) { // subOptionTermsOfUseText
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 360) { // nestedPromoTermsLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 622) { // subOptionPromoTermsText
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 405) { // optionalDataLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 168) { // doNotSellDataContentDescription
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 169) { // doNotSellDataLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 172) { // doNotSellDataUrlIntro
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 173) { // doNotSellDataUrlText
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 170) { // doNotSellDataPhoneIntro
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 171) { // doNotSellDataPhoneText
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Unknown property ids set no bit and return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are written only when the matching mask is set and the model is null.
        // Visibility then becomes 0 and text becomes null.
        int viewModelOptionalDataLayoutVisibility = 0;
        com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelSubOptionTermsText = null;
        java.lang.String viewModelSubOptionTermsOfUseText = null;
        java.lang.String viewModelDoNotSellDataContentDescription = null;
        java.lang.String viewModelDoNotSellDataUrlIntro = null;
        int viewModelLegalDocumentsLayoutVisibility = 0;
        java.lang.String viewModelSubOptionPromoTermsText = null;
        int viewModelNestedPromoTermsLayoutVisibility = 0;
        java.lang.String viewModelDoNotSellDataPhoneText = null;
        int viewModelDoNotSellDataLayoutVisibility = 0;
        java.lang.String viewModelDoNotSellDataPhoneIntro = null;
        android.view.View.OnClickListener viewModelOnClickListenerAndroidViewViewOnClickListener = null;
        java.lang.String viewModelDoNotSellDataUrlText = null;

        // 0x3fff covers every bit from 0x1 to 0x2000, so this guard skips the reads only when no
        // flag is set.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x2041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionalDataLayoutVisibility
                    viewModelOptionalDataLayoutVisibility = viewModel.getOptionalDataLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionTermsText
                    viewModelSubOptionTermsText = viewModel.getSubOptionTermsText();
                }
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionTermsOfUseText
                    viewModelSubOptionTermsOfUseText = viewModel.getSubOptionTermsOfUseText();
                }
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doNotSellDataContentDescription
                    viewModelDoNotSellDataContentDescription = viewModel.getDoNotSellDataContentDescription();
                }
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doNotSellDataUrlIntro
                    viewModelDoNotSellDataUrlIntro = viewModel.getDoNotSellDataUrlIntro();
                }
            }
            if ((dirtyFlags & 0x2003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.legalDocumentsLayoutVisibility
                    viewModelLegalDocumentsLayoutVisibility = viewModel.getLegalDocumentsLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionPromoTermsText
                    viewModelSubOptionPromoTermsText = viewModel.getSubOptionPromoTermsText();
                }
            }
            if ((dirtyFlags & 0x2011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nestedPromoTermsLayoutVisibility
                    viewModelNestedPromoTermsLayoutVisibility = viewModel.getNestedPromoTermsLayoutVisibility();
                }
            }
            // doNotSellDataPhoneText owns bit 0x1000, which is why this mask is 0x3001 and not
            // 0x20xx like the others.
            if ((dirtyFlags & 0x3001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doNotSellDataPhoneText
                    viewModelDoNotSellDataPhoneText = viewModel.getDoNotSellDataPhoneText();
                }
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doNotSellDataLayoutVisibility
                    viewModelDoNotSellDataLayoutVisibility = viewModel.getDoNotSellDataLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doNotSellDataPhoneIntro
                    viewModelDoNotSellDataPhoneIntro = viewModel.getDoNotSellDataPhoneIntro();
                }
            }
            // The single OnClickListenerImpl is created lazily, reused across passes and
            // retargeted at the current model. When the model is null, the local stays null and
            // the five views below lose their listener.
            if ((dirtyFlags & 0x2001L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickListenerAndroidViewViewOnClickListener = (((viewModelOnClickListener == null) ? (viewModelOnClickListener = new OnClickListenerImpl()) : viewModelOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doNotSellDataUrlText
                    viewModelDoNotSellDataUrlText = viewModel.getDoNotSellDataUrlText();
                }
            }
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            // The same listener goes on five views, so SettingsFragmentViewModel.onClick receives
            // the clicked view and must tell the views apart by it.
            this.settingsDontSellDataLayout.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener);
            this.settingsDontSellDataUrl.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener);
            this.settingsSuboptionPromoTerms.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener);
            this.settingsSuboptionTerms.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener);
            this.settingsSuboptionTermsOfUse.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            this.settingsDontSellDataLayout.setVisibility(viewModelDoNotSellDataLayoutVisibility);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // The description is applied to the whole do-not-sell row, not to its text views.
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.settingsDontSellDataLayout, viewModelDoNotSellDataContentDescription, false);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDontSellDataPhoneNumber, viewModelDoNotSellDataPhoneText);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDontSellDataPhoneNumberIntro, viewModelDoNotSellDataPhoneIntro);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDontSellDataUrl, viewModelDoNotSellDataUrlText);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDontSellDataUrlIntro, viewModelDoNotSellDataUrlIntro);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            this.settingsLegalDocumentsLayout.setVisibility(viewModelLegalDocumentsLayoutVisibility);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            this.settingsOptionalDataRecyclerView.setVisibility(viewModelOptionalDataLayoutVisibility);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            this.settingsSuboptionPromoTerms.setVisibility(viewModelNestedPromoTermsLayoutVisibility);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSuboptionPromoTermsText, viewModelSubOptionPromoTermsText);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSuboptionTermsOfUseText, viewModelSubOptionTermsOfUseText);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSuboptionTermsText, viewModelSubOptionTermsText);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each pass that matches 0x2001.
         */
        private com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear listeners with a single
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here. setValue is only called with a non-null model, and a null
            // model leaves the listener uninstalled.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
