/*
 * Binds a settings view model to a legal-options layout of ten views, writing five text values and
 * four container visibilities. setViewModel stores the model and registers it as observable slot
 * 0. Later property changes arrive through onFieldChange and onChangeViewModel, and each sets one
 * bit in mDirtyFlags. executeBindings takes and clears those bits, re-reads only the getters whose
 * mask matches, and pushes the values to the views. Bit 0 (model replaced) and bit 10 (full
 * refresh) are in every mask, so either one refreshes every view; the methods touch mDirtyFlags
 * only while holding the instance lock.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsLegalOptionsBindingImpl extends SettingsLegalOptionsBinding  {

    /**
     * Both lookup tables are null, so mapBindings locates every view of this layout through its
     * binding tag and none through a resource id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SettingsLegalOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, are filled by mapBindings; the private constructor below
        // casts each slot to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsLegalOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The shared base type has fields for views that this layout lacks, and those fields are
        // passed null. Nine named views (slots 1 to 9) plus the root (slot 0) are all that exist
        // here.
        super(bindingComponent, root, 1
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
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , null
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , null
            , null
            );
        // The root is not one of the base type's named fields, so this class keeps it itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.settingsPromoTermsInfo.setTag(null);
        this.settingsPromoTermsLayout.setTag(null);
        this.settingsSambatvInfo.setTag(null);
        this.settingsSambatvLayout.setTag(null);
        this.settingsSambatvUrl.setTag(null);
        this.settingsTermsOfServiceInfo.setTag(null);
        this.settingsTermsOfServiceLayout.setTag(null);
        this.settingsTermsOfUseInfo.setTag(null);
        this.settingsTermsOfUseLayout.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, so the first binding pass finds all views in
        // place. It replaces the all-ones initial value of mDirtyFlags with only the full-refresh
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is bit 10, which is part of every mask in executeBindings, so this single
                // bit forces all nine view updates.
                mDirtyFlags = 0x400L;
        }
        // The bit is set before the rebind request, so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any change until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the variable id labelled viewModel is accepted; any other id returns false and
        // leaves this binding unchanged.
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
        // Registers the model under local id 0, which is the only case onFieldChange handles.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every mask, so swapping the model re-reads every getter. With a null
            // model the reads are skipped, and the views get null text and visibility 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that its viewModel variable changed.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the only registered observable, so any other id falls through and
            // returns false.
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel, int fieldId) {
        // Each known property id sets its own bit, and returning true reports the change as
        // needing a rebind. Id 0 means all properties changed, so it sets bit 0, which every mask
        // contains. Example: id 314 sets 0x4, and only mask 0x405 contains it, so only the
        // terms-of-service info text is rewritten.
        if (fieldId == 0) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 668) { // termsServiceLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 314) { // legalTermsInfoText
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 561) { // sambaTVLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 312) { // legalSambaTvInfoText
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 313) { // legalSambaTvUrlText
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 666) { // termsOfUseLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 315) { // legalTermsOfUseInfoText
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 513) { // promoTermsLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 311) { // legalPromoTermsInfoText
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An id that this layout does not bind sets no bit and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: null text, and
        // visibility 0, which is View.VISIBLE.
        java.lang.String viewModelLegalSambaTvInfoText = null;
        int viewModelSambaTVLayoutVisibility = 0;
        com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel viewModel = mViewModel;
        int viewModelPromoTermsLayoutVisibility = 0;
        java.lang.String viewModelLegalTermsInfoText = null;
        int viewModelTermsOfUseLayoutVisibility = 0;
        int viewModelTermsServiceLayoutVisibility = 0;
        java.lang.String viewModelLegalTermsOfUseInfoText = null;
        java.lang.String viewModelLegalSambaTvUrlText = null;
        java.lang.String viewModelLegalPromoTermsInfoText = null;

        // Each mask is one property bit plus 0x1 (model replaced) and 0x400 (full refresh). For
        // example, 0x421 = 0x400 | 0x20 | 0x1 covers the URL text.
        if ((dirtyFlags & 0x421L) != 0) {
                if (viewModel != null) {
                    // read viewModel.legalSambaTvUrlText
                    viewModelLegalSambaTvUrlText = viewModel.getLegalSambaTvUrlText();
                }
        }
        if ((dirtyFlags & 0x501L) != 0) {
                if (viewModel != null) {
                    // read viewModel.promoTermsLayoutVisibility
                    viewModelPromoTermsLayoutVisibility = viewModel.getPromoTermsLayoutVisibility();
                }
        }
        if ((dirtyFlags & 0x405L) != 0) {
                if (viewModel != null) {
                    // read viewModel.legalTermsInfoText
                    viewModelLegalTermsInfoText = viewModel.getLegalTermsInfoText();
                }
        }
        if ((dirtyFlags & 0x441L) != 0) {
                if (viewModel != null) {
                    // read viewModel.termsOfUseLayoutVisibility
                    viewModelTermsOfUseLayoutVisibility = viewModel.getTermsOfUseLayoutVisibility();
                }
        }
        if ((dirtyFlags & 0x481L) != 0) {
                if (viewModel != null) {
                    // read viewModel.legalTermsOfUseInfoText
                    viewModelLegalTermsOfUseInfoText = viewModel.getLegalTermsOfUseInfoText();
                }
        }
        if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.legalPromoTermsInfoText
                    viewModelLegalPromoTermsInfoText = viewModel.getLegalPromoTermsInfoText();
                }
        }
        if ((dirtyFlags & 0x403L) != 0) {
                if (viewModel != null) {
                    // read viewModel.termsServiceLayoutVisibility
                    viewModelTermsServiceLayoutVisibility = viewModel.getTermsServiceLayoutVisibility();
                }
        }
        if ((dirtyFlags & 0x411L) != 0) {
                if (viewModel != null) {
                    // read viewModel.legalSambaTvInfoText
                    viewModelLegalSambaTvInfoText = viewModel.getLegalSambaTvInfoText();
                }
        }
        if ((dirtyFlags & 0x409L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sambaTVLayoutVisibility
                    viewModelSambaTVLayoutVisibility = viewModel.getSambaTVLayoutVisibility();
                }
        }

        // The writes reuse the read masks, so a view is updated only when its value was just read.
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsPromoTermsInfo, viewModelLegalPromoTermsInfoText);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.settingsPromoTermsLayout.setVisibility(viewModelPromoTermsLayoutVisibility);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSambatvInfo, viewModelLegalSambaTvInfoText);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            this.settingsSambatvLayout.setVisibility(viewModelSambaTVLayoutVisibility);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSambatvUrl, viewModelLegalSambaTvUrlText);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTermsOfServiceInfo, viewModelLegalTermsInfoText);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            this.settingsTermsOfServiceLayout.setVisibility(viewModelTermsServiceLayoutVisibility);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTermsOfUseInfo, viewModelLegalTermsOfUseInfoText);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.settingsTermsOfUseLayout.setVisibility(viewModelTermsOfUseLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.termsServiceLayoutVisibility
        flag 2 (0x4L): viewModel.legalTermsInfoText
        flag 3 (0x8L): viewModel.sambaTVLayoutVisibility
        flag 4 (0x10L): viewModel.legalSambaTvInfoText
        flag 5 (0x20L): viewModel.legalSambaTvUrlText
        flag 6 (0x40L): viewModel.termsOfUseLayoutVisibility
        flag 7 (0x80L): viewModel.legalTermsOfUseInfoText
        flag 8 (0x100L): viewModel.promoTermsLayoutVisibility
        flag 9 (0x200L): viewModel.legalPromoTermsInfoText
        flag 10 (0x400L): null
    flag mapping end*/
}
