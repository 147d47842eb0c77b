/*
 * Concrete binding of fragment_review_order. A static id table gives twelve views slots 1 to 12,
 * and mapBindings fills a 13-entry array from the inflated tree with the root at slot 0. The
 * constructor then passes those slots to FragmentReviewOrderBinding in its alphabetical parameter
 * order. The layout binds no data, so the dirty bit set by invalidateAll is cleared by
 * executeBindings and nothing changes on screen.
 */
package com.obratia.cybersource_transaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.cybersource_transaction.R;

/**
 * Concrete binding for fragment_review_order; it has no variables or expressions, so it only
 * tracks one dirty bit.
 */
public class FragmentReviewOrderBindingImpl extends FragmentReviewOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indexes read back in the private constructor. A new id needs
        // a new slot and a larger count at the mapBindings call.
        sViewsWithIds.put(R.id.review_order_vertical_center_guide, 1);
        sViewsWithIds.put(R.id.review_order_content_details_layout, 2);
        sViewsWithIds.put(R.id.review_order_content_image, 3);
        sViewsWithIds.put(R.id.review_order_content_title_label, 4);
        sViewsWithIds.put(R.id.review_order_rating_description_label, 5);
        sViewsWithIds.put(R.id.review_order_purchase_price_label, 6);
        sViewsWithIds.put(R.id.review_order_purchase_price_value, 7);
        sViewsWithIds.put(R.id.review_order_tax_label, 8);
        sViewsWithIds.put(R.id.review_order_tax_value, 9);
        sViewsWithIds.put(R.id.review_order_total_price_label, 10);
        sViewsWithIds.put(R.id.review_order_total_price_value, 11);
        sViewsWithIds.put(R.id.review_order_terms_of_service_label, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReviewOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the 12 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReviewOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, review_order_content_details_layout maps to slot 2, so bindings[2] is the
        // first argument, while the guide at slot 1 goes last. The purchase price value at slot 7
        // fills the fifth parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the root carried for mapBindings, now that slot 0 is filled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit this binding uses.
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
        // Accepts every variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the only work done here.
            mDirtyFlags = 0;
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
