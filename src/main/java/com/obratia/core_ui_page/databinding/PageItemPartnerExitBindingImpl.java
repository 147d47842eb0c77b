/*
 * Binds a PartnerExitPageItemViewModel to the partner exit item. The model's focusable flag sets
 * focusability on the root and the button, shows or hides the button, and is read together with
 * the title; logoImageUrl and backgroundColor are bound separately. setViewModel observes the
 * model in slot 0, onChangeViewModel turns property changes into dirty bits, and executeBindings
 * reads and applies only the values whose bits are set. Access to mDirtyFlags synchronizes on
 * this.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;

public class PageItemPartnerExitBindingImpl extends PageItemPartnerExitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view in this layout carries a binding expression, so no id-only views
        // need mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView logoImage;

    public PageItemPartnerExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageItemPartnerExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 fill the base class's public fields; slots 0 and 4, the root and the logo,
        // are held privately below.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[4];
        this.logoImage.setTag(null);
        this.partnerExitPageItemButton.setTag(null);
        this.partnerExitPageItemButtonCardView.setTag(null);
        this.partnerExitTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, and every mask in executeBindings (0x9, 0xb, 0xd) includes it, so
                // this forces a full refresh.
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
        // Moves observation from the previous model to the new one; null stops observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every mask, so a new or null view model refreshes all views.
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
    /**
     * Only backgroundColor (0x2) and logoImageUrl (0x4) have their own bits. Title and focusable
     * have none, so they change on screen only after BR._all, a new view model or invalidateAll;
     * any other id returns false.
     */
    private boolean onChangeViewModel(com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PartnerExitPageItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.logoImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes made during this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PartnerExitPageItemViewModel viewModel = mViewModel;
        java.lang.String viewModelBackgroundColor = null;
        boolean viewModelFocusable = false;
        int viewModelPartnerExitPageItemViewModelFocusableViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLogoImageUrl = null;

        // 0xf covers flags 0 to 3; when none are set, the read phase is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


                // Runs only on a full refresh. focusable true gives VISIBLE and false gives GONE,
                // so a null model leaves the button gone, both views not focusable, and the title
                // null.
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
                        // read PartnerExitPageItemViewModel.focusable ? View.VISIBLE : View.GONE
                        viewModelPartnerExitPageItemViewModelFocusableViewVISIBLEViewGONE = viewModelFocusable ? View.VISIBLE : View.GONE;
                }
                // backgroundColor is a String here and is passed unchanged to
                // setCardBackgroundColor.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.backgroundColor
                            viewModelBackgroundColor = viewModel.getBackgroundColor();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.logoImageUrl
                            viewModelLogoImageUrl = viewModel.getLogoImageUrl();
                        }
                }
        }
        // Root focusability, button focusability, button visibility and title all come from the
        // single full-refresh read.
        if ((dirtyFlags & 0x9L) != 0) {

            this.rootLayout.setFocusable(viewModelFocusable);
            this.partnerExitPageItemButton.setFocusable(viewModelFocusable);
            this.partnerExitPageItemButton.setVisibility(viewModelPartnerExitPageItemViewModelFocusableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerExitTitleText, viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.logoImage, viewModelLogoImageUrl);
        }
        // Only the card view receives the background color.
        if ((dirtyFlags & 0xbL) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.setCardBackgroundColor(this.partnerExitPageItemButtonCardView, viewModelBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.backgroundColor
        flag 2 (0x4L): viewModel.logoImageUrl
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.focusable ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.focusable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
