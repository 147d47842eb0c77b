/*
 * Concrete binding for fragment_billing_info that finds every view with an id and hands it to the
 * abstract parent. The public constructor runs mapBindings over the root to fill a 20-slot array.
 * The private constructor then casts each slot into its parent parameter, links the binding to the
 * root and marks it dirty. The layout has no variables or observed fields, so no method here
 * writes to a view. Only mDirtyFlags changes, under this object's lock: it is 1 after invalidation
 * and 0 after a binding pass.
 */
package com.obratia.cybersource_transaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.cybersource_transaction.R;

public class FragmentBillingInfoBindingImpl extends FragmentBillingInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout pulls in no included sub-layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 through 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.billing_info_entry_step_layout, 1);
        sViewsWithIds.put(R.id.billing_info_address_one_layout, 2);
        sViewsWithIds.put(R.id.billing_info_address_one_et, 3);
        sViewsWithIds.put(R.id.billing_info_address_two_layout, 4);
        sViewsWithIds.put(R.id.billing_info_address_two_et, 5);
        sViewsWithIds.put(R.id.billing_info_country_layout, 6);
        sViewsWithIds.put(R.id.billing_info_country_border, 7);
        sViewsWithIds.put(R.id.billing_info_country_drop_down, 8);
        sViewsWithIds.put(R.id.billing_info_country_label, 9);
        sViewsWithIds.put(R.id.billing_info_region_layout, 10);
        sViewsWithIds.put(R.id.billing_info_region_border, 11);
        sViewsWithIds.put(R.id.billing_info_region_drop_down, 12);
        sViewsWithIds.put(R.id.billing_info_region_label, 13);
        sViewsWithIds.put(R.id.billing_info_city_layout, 14);
        sViewsWithIds.put(R.id.billing_info_city_et, 15);
        sViewsWithIds.put(R.id.billing_info_postal_code_layout, 16);
        sViewsWithIds.put(R.id.billing_info_postal_code_et, 17);
        sViewsWithIds.put(R.id.card_details_vertical_center_guide, 18);
        sViewsWithIds.put(R.id.billing_info_debug_button, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBillingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is slot 0 for the root plus the 19 mapped ids, so adding an id to the map also means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBillingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must agree with the map. For example, billing_info_address_one_et was put
        // at 3, so bindings[3] becomes billingInfoAddressOneEt, the first view parameter. The 0
        // means no observed fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag mapBindings read from the root. setRootTag then links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first scheduled pass run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the single dirty bit under the lock. requestRebind then schedules a pass
                // that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any non-zero value counts as
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: the method reports true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty bits, because the layout has no expressions to push into its
            // views.
            mDirtyFlags = 0;
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
