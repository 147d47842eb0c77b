/*
 * Binds service_preview_carousel_double_item: it maps the root card and the image view into two
 * slots and keeps the item variable. setItem sets bit 0x1L, notifies observers and requests a
 * rebind. executeBindings clears the mask under the lock without touching either view, and
 * hasPendingBindings reports any set bit.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

/**
 * Binds layout/service_preview_carousel_double_item.xml. The layout has no binding expressions: the views with ids are
 * found through sViewsWithIds, and the variables are kept for the callers. Dirty bits:
 * 0x1L item, 0x2L a full rebind.
 */
public class ServicePreviewCarouselDoubleItemBindingImpl extends ServicePreviewCarouselDoubleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the image view's id to slot 1, so mapBindings stores it there while the root takes
        // slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
    }
    private long mDirtyFlags = -1L;

    public ServicePreviewCarouselDoubleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are allocated, one for the root RelativeLayout and one for the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ServicePreviewCarouselDoubleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0; slot 1 becomes imageView and slot 0 becomes serviceCard, and the
        // casts fail if those views change type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only the root's layout tag is cleared; the image view was found through the id table.
        this.serviceCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any variable bit with the full-rebind bit; for example, 0x1 becomes
                // 0x2.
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
        // Only BR.item is handled; other ids return false and leave state as it was.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselServicePreviewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselServicePreviewItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: a fresh binding holds 0x2, and this raises it to 0x3 until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the mask in one locked step, so a concurrent setItem leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
