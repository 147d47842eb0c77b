/*
 * Builds the countdown_timer binding by mapping eight TextViews that have ids, plus the
 * ConstraintLayout root, into a nine-slot array, and passes slots 1 to 8 to the parent. With no
 * variables, its single dirty bit 0x1L only records that a full rebind is pending. executeBindings
 * clears that bit, and hasPendingBindings then returns false until invalidateAll runs again.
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
 * Binds layout/countdown_timer.xml. The layout has no binding expressions: the views with ids are
 * found through sViewsWithIds, and the variables are kept for the callers. Dirty bits:
 * 0x1L a full rebind.
 */
public class CountdownTimerBindingImpl extends CountdownTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the parent's constructor parameters; for example,
        // hours_value at slot 4 lands in hoursValue.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.days_label, 1);
        sViewsWithIds.put(R.id.days_value, 2);
        sViewsWithIds.put(R.id.hours_label, 3);
        sViewsWithIds.put(R.id.hours_value, 4);
        sViewsWithIds.put(R.id.minutes_label, 5);
        sViewsWithIds.put(R.id.minutes_value, 6);
        sViewsWithIds.put(R.id.seconds_label, 7);
        sViewsWithIds.put(R.id.seconds_value, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit starts set, and the constructor then narrows the flags to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public CountdownTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: index 0 for the root and 1 to 8 for the mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CountdownTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root must be a ConstraintLayout, or the cast throws.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is 0x1L here because there is no variable to hold that bit.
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
        // Returns false for every id and value, including null, and stores nothing.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all a pass does here, and it turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
