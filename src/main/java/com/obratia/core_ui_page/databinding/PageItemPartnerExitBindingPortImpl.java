/*
 * Keeps the partner-exit page item's views in step with a PartnerExitPageItemViewModel.
 * setViewModel and observed property changes set bits in mDirtyFlags under a lock and ask for a
 * rebind. executeBindings later takes and clears those bits, reads only the getters the set bits
 * call for, and pushes the values into the views. Bit 0x1 marks a new or wholly changed view
 * model, 0x2 the background colour, 0x4 the logo URL and 0x8 a full invalidation; each view group
 * is updated when any bit in its mask is set.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;

public class PageItemPartnerExitBindingPortImpl extends PageItemPartnerExitBinding  {

    /**
     * Both are null, so there are no included layouts and no views found by id alone; every bound
     * view is located through its binding tag.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout (slot 0) and the logo image (slot 4) are held only here, not in the base
     * class.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * mapBindings walks root and collects the 5 tagged views into slots 0 to 4, which the private
     * constructor unpacks.
     */
    public PageItemPartnerExitBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageItemPartnerExitBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 because the view model is the only observed object; slots 2, 3 and 1
        // fill the base class's button layout, card and title fields.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's binding tag is cleared once its reference is stored, since lookup is
        // finished.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.partnerExitPageItemButton.setTag(null);
        this.partnerExitPageItemButtonCardView.setTag(null);
        this.partnerExitTitleText.setTag(null);
        // Tags the root with this binding so it can be found from the view, then queues the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x8 is in every mask executeBindings uses (0x9, 0xb,
                // 0xd), so the next pass refreshes all views.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted; other ids return false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PartnerExitPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PartnerExitPageItemViewModel ViewModel) {
        // Observes the new view model as local field 0, routing its notifications into
        // onFieldChange; null is allowed and leaves the views at executeBindings' defaults.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PartnerExitPageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PartnerExitPageItemViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is handled like a new view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.backgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.logoImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other id returns false and schedules nothing, so title and focusable refresh only
        // through 0x1 or 0x8.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change notified while views update
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null view model: not focusable, button GONE, title, URL and colour null.
        boolean viewModelFocusable = false;
        int viewModelFocusableViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelLogoImageUrl = null;
        java.lang.String viewModelBackgroundColor = null;
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PartnerExitPageItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.focusable
                        viewModelFocusable = viewModel.getFocusable();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelFocusable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read viewModel.focusable ? View.VISIBLE : View.GONE
                viewModelFocusableViewVISIBLEViewGONE = ((viewModelFocusable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xd adds bit 0x4, so a logo URL notification alone rereads only the URL.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logoImageUrl
                        viewModelLogoImageUrl = viewModel.getLogoImageUrl();
                    }
            }
            // Mask 0xb adds bit 0x2 for a background colour notification.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setFocusable(viewModelFocusable);
            this.partnerExitPageItemButton.setFocusable(viewModelFocusable);
            this.partnerExitPageItemButton.setVisibility(viewModelFocusableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerExitTitleText, viewModelTitle);
        }
        // Example: with dirtyFlags 0x4, 0x4 & 0xd is nonzero so the logo reloads, while 0x4 & 0x9
        // and 0x4 & 0xb are zero and title, focus and colour stay unchanged.
        if ((dirtyFlags & 0xdL) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.mboundView4, viewModelLogoImageUrl);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.setCardBackgroundColor(this.partnerExitPageItemButtonCardView, viewModelBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
