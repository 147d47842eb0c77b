/*
 * Concrete binding that watches one ButtonViewModel and copies its state into the details button
 * views. Replacing the model, a property change or invalidateAll sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits and refreshes only the groups
 * they select: text, image and tint; the details icon visibility; or the icon image visibility.
 * Bit 0x8 is part of every group mask, so a full invalidation refreshes all views.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui.viewmodels.ButtonViewModel;

public class DetailsButtonViewBindingImpl extends DetailsButtonViewBinding {

    /**
     * Both are null, so mapBindings finds every bound view by its tag alone, with no included
     * layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The views at tags 1, 4 and 5 are held privately: 1 takes the background tint, 4 and 5 take
     * the icon visibility, and 5 also shows the image.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    /**
     * mapBindings collects the six tagged views into an array indexed by tag; indices 0, 2 and 3
     * fill the public fields in the parent.
     */
    public DetailsButtonViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DetailsButtonViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        // Each view's binding tag is cleared once it has been mapped. setRootTag then ties this
        // binding to the root, and invalidateAll schedules the first full pass.
        this.button.setTag(null);
        this.buttonText.setTag(null);
        this.detailsIconLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 replaces any earlier bits, and because every mask in executeBindings
            // includes 0x8, the next pass redoes all of them.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit has not yet been taken by executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false, which tells the
        // caller that nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui.viewmodels.ButtonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.ButtonViewModel ViewModel) {
        // Moves observer slot 0 to the new model, so its property changes reach onFieldChange with
        // localFieldId 0; a null model leaves the slot with nothing to watch.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 falls in every group mask (0x9, 0xb, 0xd), so a new model refreshes every
            // view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one, which matches the field count of 1 given to the parent
        // constructor.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.obratia.core_ui.viewmodels.ButtonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.obratia.core_ui.viewmodels.ButtonViewModel ViewModel, int fieldId) {
        // Returning true asks for a rebind. Changes to other properties, such as text, return
        // false and reach the views only when bit 0x1 or 0x8 is next set.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.focused) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.iconVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonViewModel viewModel = mViewModel;
        java.lang.String viewModelText = null;
        java.lang.Integer viewModelImageResourceId = null;
        int viewModelImageResourceIdUnboxed = 0;
        int viewModelBackgroundColor = 0;
        int viewModelFocusedVisibility = 0;
        int viewModelIconVisibleVisibility = 0;

        // 0xf means at least one of the four low bits (model, focused, iconVisible, full) is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 is either a new model or a full invalidation; only these bring a fresh read of
            // text, image id and colour.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.imageResourceId
                    viewModelImageResourceId = viewModel.getImageResourceId();
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
                // safeUnbox turns a null image id, for example from a null model, into 0.
                viewModelImageResourceIdUnboxed = ViewDataBinding.safeUnbox(viewModelImageResourceId);
            }
            // 0xb adds the focused bit. A focused change alone sets 0x2: 0x2 & 0x9 = 0, 0x2 & 0xb
            // = 0x2 and 0x2 & 0xd = 0, so only the details icon layout is updated.
            if ((dirtyFlags & 0xbL) != 0) {
                boolean viewModelFocused = false;
                if (viewModel != null) {
                    // read viewModel.focused
                    viewModelFocused = viewModel.getFocused();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModelFocused) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // INVISIBLE hides the view but keeps its space in the layout, so the button keeps
                // its size when focus changes.
                viewModelFocusedVisibility = viewModelFocused ? View.VISIBLE : View.INVISIBLE;
            }
            // 0xd adds the iconVisible bit. A lone iconVisible change (0x4) passes only this mask
            // and leaves text, image and the focused icon alone.
            if ((dirtyFlags & 0xdL) != 0) {
                boolean viewModelIconVisible = false;
                if (viewModel != null) {
                    // read viewModel.iconVisible
                    viewModelIconVisible = viewModel.isIconVisible();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelIconVisible) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                viewModelIconVisibleVisibility = viewModelIconVisible ? View.VISIBLE : View.INVISIBLE;
            }
        }

        // The same masks decide which views get written, so each view is set only from values read
        // in the matching group above.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.buttonText, viewModelText);
            BaseViewModel.loadImageResourceIntoView(this.mboundView5, viewModelImageResourceIdUnboxed);
            // setBackgroundTintList needs API 21, so on older builds the colour is read but never
            // applied.
            if (getBuildSdkInt() >= 21) {
                this.mboundView1.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelBackgroundColor));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.detailsIconLayout.setVisibility(viewModelFocusedVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both image views share one visibility: with iconVisible false, both become
            // INVISIBLE.
            this.mboundView4.setVisibility(viewModelIconVisibleVisibility);
            this.mboundView5.setVisibility(viewModelIconVisibleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.focused
        flag 2 (0x4L): viewModel.iconVisible
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.iconVisible ? View.VISIBLE : View.INVISIBLE (false)
        flag 5 (0x20L): viewModel.iconVisible ? View.VISIBLE : View.INVISIBLE (true)
        flag 6 (0x40L): viewModel.focused ? View.VISIBLE : View.INVISIBLE (false)
        flag 7 (0x80L): viewModel.focused ? View.VISIBLE : View.INVISIBLE (true)
    flag mapping end*/
}
