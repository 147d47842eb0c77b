/*
 * Concrete binding for fragment_card_details. mapBindings fills a 13-slot array from the view
 * tree, and each slot is cast into the matching parent parameter. Construction tags the root and
 * leaves the binding dirty. Since the layout has no variables or observed fields, a binding pass
 * does nothing but clear mDirtyFlags under this object's lock.
 */
package com.obratia.cybersource_transaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.cybersource_transaction.R;

public class FragmentCardDetailsBindingImpl extends FragmentCardDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, and the twelve ids take slots 1 through 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_details_first_name_layout, 1);
        sViewsWithIds.put(R.id.card_details_first_name_et, 2);
        sViewsWithIds.put(R.id.card_details_last_name_layout, 3);
        sViewsWithIds.put(R.id.card_details_last_name_et, 4);
        sViewsWithIds.put(R.id.card_details_card_number_layout, 5);
        sViewsWithIds.put(R.id.card_details_card_number_et, 6);
        sViewsWithIds.put(R.id.card_details_exp_date_layout, 7);
        sViewsWithIds.put(R.id.card_details_exp_date_et, 8);
        sViewsWithIds.put(R.id.card_details_ccv_layout, 9);
        sViewsWithIds.put(R.id.card_details_ccv_et, 10);
        sViewsWithIds.put(R.id.card_details_vertical_center_guide, 11);
        sViewsWithIds.put(R.id.card_details_debug_spinner, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the twelve mapped ids, and it must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the map. card_details_card_number_et sits at 6, so bindings[6] is the first
        // view parameter, cardDetailsCardNumberEt. The 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.Spinner) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used. setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty bit under the lock before requestRebind schedules the pass that
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, read under the writers' lock, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist: true is returned for any id and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions in the layout, the pass only resets the flags.
            mDirtyFlags = 0;
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
