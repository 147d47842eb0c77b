/*
 * Binds the views of fragment_purchase_flow. A static table gives each view id a slot, mapBindings
 * fills a 16-entry array from the inflated tree, and the private constructor hands those slots to
 * the base binding in the order of its parameters. The layout has no variables and no observed
 * fields, so rebinding only clears the dirty flag that invalidateAll sets. As a result,
 * hasPendingBindings is true from construction until executeBindings first runs.
 */
package com.obratia.cybersource_transaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.cybersource_transaction.R;

/**
 * Concrete binding for fragment_purchase_flow; it has no variables or expressions, so it only
 * tracks one dirty bit.
 */
public class FragmentPurchaseFlowBindingImpl extends FragmentPurchaseFlowBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the 15 ids
        // take slots 1 to 15 and the array needs 16 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.purchase_flow_top_guide, 1);
        sViewsWithIds.put(R.id.purchase_flow_bottom_guide, 2);
        sViewsWithIds.put(R.id.purchase_flow_vertical_center_guide, 3);
        sViewsWithIds.put(R.id.step_indicator_vertical_center_guide, 4);
        sViewsWithIds.put(R.id.purchase_flow_step_indicator_one, 5);
        sViewsWithIds.put(R.id.purchase_flow_step_connector_one, 6);
        sViewsWithIds.put(R.id.purchase_flow_step_indicator_two, 7);
        sViewsWithIds.put(R.id.purchase_flow_step_connector_two, 8);
        sViewsWithIds.put(R.id.purchase_flow_step_indicator_three, 9);
        sViewsWithIds.put(R.id.step_one_label, 10);
        sViewsWithIds.put(R.id.step_two_label, 11);
        sViewsWithIds.put(R.id.step_three_label, 12);
        sViewsWithIds.put(R.id.nav_host_fragment_container, 13);
        sViewsWithIds.put(R.id.purchase_flow_back_button, 14);
        sViewsWithIds.put(R.id.purchase_flow_next_button, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPurchaseFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one slot per mapped id plus the root at slot 0. If the table gains an id, this
        // count must grow with it, or mapBindings has no room for the new index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. The casts follow the base constructor's
        // parameter order, not slot order, so bindings[13], the nav host container, is the first
        // view passed.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings read to place this layout at slot 0.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding can find the binding
        // from the root view.
        setRootTag(root);
        // Marks the binding dirty and requests the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; any non-zero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flags is the whole rebind, and afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
