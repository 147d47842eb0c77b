/*
 * Connects the option button layout's views to the binding fields and keeps the dirty-flag state
 * that the data binding runtime polls. The constructor maps the view tree into a four-slot array,
 * hands slots 0 to 3 to the superclass, tags the root and schedules a first rebind. The layout has
 * no variables and no observed fields, so setVariable and onFieldChange return false for every id,
 * and executeBindings only clears the flags.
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
 * Binds layout/option_button_view.xml. The layout has no binding expressions: the views with ids are
 * found through sViewsWithIds, and the variables are kept for the callers. Dirty bits:
 * 0x1L a full rebind.
 */
public class OptionButtonViewBindingImpl extends OptionButtonViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number is the slot in the array that mapBindings fills; slot 0 is kept for the root,
        // so the ids take 1 to 3.
        sViewsWithIds.put(R.id.option_button_arrow_imageview, 1);
        sViewsWithIds.put(R.id.option_button_icon_imageview, 2);
        sViewsWithIds.put(R.id.option_button_textview, 3);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public OptionButtonViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OptionButtonViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows sViewsWithIds: slot 1 is the arrow, 2 the icon and 3 the text, while
        // slot 0, the root, becomes the container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.optionButtonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
}
