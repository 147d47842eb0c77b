/*
 * Keeps the data-management section layout in step with a DataManagementActivityViewModel. The
 * constructor maps the inflated view tree into an array, hands five views to the base class, keeps
 * a sixth text view here and marks everything dirty. setViewModel observes the model in slot 0 and
 * sets bit 0x1; later change callbacks reach onChangeViewModel, which sets one bit per property.
 * executeBindings takes and clears those bits under the object lock, then pushes only the
 * description text, checkbox state and button text whose bits are set. Every read and write of
 * mDirtyFlags after its initializer happens inside synchronized(this).
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;

public class DataManagementSectionBindingImpl extends DataManagementSectionBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id instead of by binding tag; each value is the slot that view takes in the
     * array mapBindings builds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 hold the recycler view and the button layout; executeBindings never
        // updates them, they are only exposed as fields.
        sViewsWithIds.put(R.id.data_management_option_recycler_view, 4);
        sViewsWithIds.put(R.id.data_management_ata_button_layout, 5);
    }
    /**
     * Slot 3 text view; the base class has no field for it, so it is held here and receives the
     * ATA button text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public DataManagementSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root section layout, 1 to 3 are the tagged bound views, and 4 and 5
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DataManagementSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives a single observable slot, the one setViewModel fills through
        // updateRegistration(0, ...). The argument order must match the base constructor, and each
        // index picks the view mapBindings stored there.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has already read the binding tags, so they are cleared from the bound views.
        this.dataManagementAtaButton.setTag(null);
        this.dataManagementSection.setTag(null);
        this.dataManagementSectionDescription.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later DataBindingUtil lookup on that view
        // returns it.
        setRootTag(root);
        // Must come after every view field is assigned, because the rebind it schedules reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: 0x10 sits in every executeBindings mask (0x13,
                // 0x15, 0x19), so the next pass refreshes all three views even when no model has
                // been set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh 0x10, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726 is the only variable id handled; any other id returns false so the caller learns
        // this layout has no such variable.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel ViewModel) {
        // Moves observable slot 0 to the new model, which drops the listener on the previous one;
        // passing null only unregisters.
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
        // Only slot 0 exists, so every other local field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and sets bit 0x1, which every mask includes;
        // each other accepted id sets one property bit from the flag mapping. Returning true leads
        // to a rebind, while unknown ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 584) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 402) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelSectionDescription = null;
        com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE viewModelOptionState = null;
        java.lang.String viewModelATAButtonText = null;

        // Example: a change to sectionDescription alone sets 0x2; only mask 0x13 contains it, so
        // only the description is read and set, and the checkbox and button text stay untouched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // With a null model the value stays null, and the description text is then cleared
            // below.
            if (((dirtyFlags & 0x13L) != 0) && (viewModel != null)) {
                // read viewModel.sectionDescription
                viewModelSectionDescription = viewModel.getSectionDescription();
            }
            if (((dirtyFlags & 0x15L) != 0) && (viewModel != null)) {
                // read viewModel.optionState
                viewModelOptionState = viewModel.getOptionState();
            }
            if (((dirtyFlags & 0x19L) != 0) && (viewModel != null)) {
                // read viewModel.ATAButtonText
                viewModelATAButtonText = viewModel.getATAButtonText();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            com.obratia.bravialounge.viewmodels.BaseViewModel.setCheckBox(this.dataManagementAtaButton, viewModelOptionState);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementSectionDescription, viewModelSectionDescription);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelATAButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.sectionDescription
        flag 2 (0x4L): viewModel.optionState
        flag 3 (0x8L): viewModel.ATAButtonText
        flag 4 (0x10L): null
    flag mapping end*/
}
