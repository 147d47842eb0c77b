/*
 * Keeps the five views of one extra-carousel item (container, movie image, lock icon, play icon
 * and title text) in step with an ExtraCarouselItemViewModel. A long bit set, mDirtyFlags, is
 * shared by every method: setViewModel, invalidateAll and property-change callbacks set bits under
 * the object lock, and executeBindings takes and clears the set, then touches only the views whose
 * bits are dirty. The view model is observed as local field 0, so its property events arrive
 * through onFieldChange and onChangeViewModel as per-property bits. With no view model, both icons
 * are GONE, the movie alpha is 0 and the title is null.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.viewmodels.ExtraCarouselItemViewModel;

public class ExtraCarouselItemBindingTelevisionImpl extends ExtraCarouselItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the first pass updates all views, whichever path set up the
     * binding.
     */
    private long mDirtyFlags = -1;

    public ExtraCarouselItemBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views into the array, by index 0 to 4, that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExtraCarouselItemBindingTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only for the view model at slot 0; array
        // order differs from parameter order, e.g. the lock icon comes from index 4 and the movie
        // image from index 1.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view, so the views no longer carry
        // them.
        this.extraPackshotLayout.setTag(null);
        this.extraPackshotLockIcon.setTag(null);
        this.extraPackshotMovie.setTag(null);
        this.extraPackshotPlayIcon.setTag(null);
        this.extraProductTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x10 is part of every mask in executeBindings, so this one
            // bit already forces each view to refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including the bare 0x10 from invalidateAll, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 726 is accepted; any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            setViewModel((ExtraCarouselItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExtraCarouselItemViewModel ViewModel) {
        // Moves the property listener to the new view model at slot 0, or drops it when null, so
        // onFieldChange keeps reporting the object that is current.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its own viewModel property has changed, separate
        // from the rebind of the views.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one registered, at setViewModel, so any other slot is
                // ignored.
                return onChangeViewModel((ExtraCarouselItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ExtraCarouselItemViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 499: productTitle
        else if (fieldId == 499) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 455: playButtonVisible
        else if (fieldId == 455) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 327: lockIconVisible
        else if (fieldId == 327) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown property ids leave the flags untouched and report that nothing here depends on
        // them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are updated sets a
        // fresh bit for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPlayButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelLockIconVisibleViewVISIBLEViewGONE = 0;
        ExtraCarouselItemViewModel viewModel = mViewModel;
        float viewModelPackshotOpacity = 0;
        boolean viewModelLockIconVisible = false;
        String viewModelProductTitle = null;
        boolean viewModelPlayButtonVisible = false;

        // 0x1f covers bits 0 to 4, the only ones callers can set, so a clean snapshot skips all
        // reads.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the view model, lockIconVisible or full invalidation; e.g. a lockIconVisible
            // event sets 0x8, and 0x8 & 0x19 is nonzero, so only the lock icon work runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lockIconVisible
                        viewModelLockIconVisible = viewModel.getLockIconVisible();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLockIconVisible) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.lockIconVisible ? View.VISIBLE : View.GONE
                    viewModelLockIconVisibleViewVISIBLEViewGONE = ((viewModelLockIconVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Opacity has no property bit of its own, so it refreshes only on a new view model, an
            // all-properties event or invalidateAll.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.packshotOpacity
                        viewModelPackshotOpacity = viewModel.getPackshotOpacity();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.playButtonVisible
                        viewModelPlayButtonVisible = viewModel.getPlayButtonVisible();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelPlayButtonVisible) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.playButtonVisible ? View.VISIBLE : View.GONE
                    viewModelPlayButtonVisibleViewVISIBLEViewGONE = ((viewModelPlayButtonVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // A productTitle event sets 0x2: 0x2 & 0x19, 0x11 and 0x15 are zero, but 0x2 & 0x13 is
            // 0x2, so only the title is read and set.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productTitle
                        viewModelProductTitle = viewModel.getProductTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.extraPackshotLockIcon.setVisibility(viewModelLockIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) { this.extraPackshotMovie.setAlpha(viewModelPackshotOpacity); }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.extraPackshotPlayIcon.setVisibility(viewModelPlayButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.extraProductTitle, viewModelProductTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.productTitle
        flag 2 (0x4L): viewModel.playButtonVisible
        flag 3 (0x8L): viewModel.lockIconVisible
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.playButtonVisible ? View.VISIBLE : View.GONE (false)
        flag 6 (0x40L): viewModel.playButtonVisible ? View.VISIBLE : View.GONE (true)
        flag 7 (0x80L): viewModel.lockIconVisible ? View.VISIBLE : View.GONE (false)
        flag 8 (0x100L): viewModel.lockIconVisible ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
