/*
 * Ties the version screen's layout to a VersionActivityViewModel. The constructor finds the
 * layout's views. setViewModel stores the model and marks it dirty, and the data binding framework
 * later calls executeBindings, which copies the model's texts and click listener onto the views.
 * The dirty flags are guarded by synchronized(this). The setters raise them and executeBindings
 * consumes them, so a rebind only does work when something changed.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;

/**
 * Binds layout/activity_version.xml. The message, sub text and button text and the button's click listener
 * come from the view model, read when it is set (its plain properties are not observed). Dirty bits:
 * 0x1L viewModel, 0x2L a full rebind.
 */
public class ActivityVersionBindingImpl extends ActivityVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the 8
        // ids take slots 1 to 8 and mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_continue_button, 1);
        sViewsWithIds.put(R.id.version_logo, 2);
        sViewsWithIds.put(R.id.version_logo_bottom, 3);
        sViewsWithIds.put(R.id.version_logo_end, 4);
        sViewsWithIds.put(R.id.version_logo_start, 5);
        sViewsWithIds.put(R.id.version_logo_top, 6);
        sViewsWithIds.put(R.id.version_message, 7);
        sViewsWithIds.put(R.id.version_sub_text, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work.
     */
    private long mDirtyFlags = -1L;

    public ActivityVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers in sViewsWithIds; for example, slot 1 is
        // version_continue_button. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full rebind covers the viewModel bit too:
                // executeBindings tests both bits with one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui.viewmodels.VersionActivityViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id, and
            // the value is dropped.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.VersionActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setViewModel that lands during the pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionMessage = null;
        java.lang.String viewModelSubText = null;
        java.lang.String viewModelContinueButtonText = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        com.obratia.core_ui.viewmodels.VersionActivityViewModel viewModel = mViewModel;

        // The mask 0x3L covers both bits, so a new view model (0x1) or a full rebind (0x2) each
        // reread all four values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the four values stay null, so the pass below clears the
                // three texts and removes the button's click listener.
                if (viewModel != null) {
                    viewModelVersionMessage = viewModel.getVersionMessage();
                    viewModelSubText = viewModel.getSubText();
                    viewModelContinueButtonText = viewModel.getContinueButtonText();
                    viewModelOnClickListener = viewModel.getOnClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionContinueButton, viewModelContinueButtonText);
            this.versionContinueButton.setOnClickListener(viewModelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionMessage, viewModelVersionMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionSubText, viewModelSubText);
        }
    }
}
