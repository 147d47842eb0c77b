/*
 * Drives a two-button in-app notification from a TwoButtonInAppNotificationFragmentViewModel:
 * texts, colours, background image, listeners, and the focus-dependent card colours of both
 * buttons. The view model is observed as a single local field, and each property notice it sends
 * sets its own dirty bit. executeBindings then re-reads only the getters whose masks include a set
 * bit and writes only the affected views. Properties without their own bit (title, header, body,
 * message colour, background and click listener) are refreshed only when the view model is
 * replaced, when it sends BR._all, or on invalidateAll.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.core_ui.BR;

public class InAppNotificationTwoButtonFragmentBindingPortImpl extends InAppNotificationTwoButtonFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public InAppNotificationTwoButtonFragmentBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root ConstraintLayout is slot 0 and the other views are slots 1 to 8.
        // Slots 0, 6 and 8 are kept in this class and the rest go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InAppNotificationTwoButtonFragmentBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model at id 0. The ConstraintLayout argument is passed as null
        // rather than a view taken from the bindings array.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        this.ianBackgroundImage.setTag(null);
        this.ianBody.setTag(null);
        this.ianHeader.setTag(null);
        this.ianPrimaryButton.setTag(null);
        this.ianTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.twoButtonIanSecondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so a full pass reads all getters
                // and writes every view.
                mDirtyFlags = 0x400L;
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
            setViewModel((com.obratia.core_ui.viewmodels.TwoButtonInAppNotificationFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.TwoButtonInAppNotificationFragmentViewModel ViewModel) {
        // Watches the new view model as local field 0 in place of the previous one, so its
        // property notices reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is also in every mask, so setting a new view model, or null, refreshes every
            // view just as invalidateAll does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.core_ui.viewmodels.TwoButtonInAppNotificationFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui.viewmodels.TwoButtonInAppNotificationFragmentViewModel ViewModel, int fieldId) {
        // Each recognised property maps to one bit from 0x2 to 0x200. An unknown field id returns
        // false and marks nothing, so views depending on that property keep their old values.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.primaryButtonFocused) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.buttonFocusedBackgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.buttonUnfocusedBackgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.onFocusChangeListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.buttonTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.primaryButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.secondaryButtonFocused) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.secondaryButtonVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.secondaryButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPrimaryButtonFocused = false;
        java.lang.String viewModelPrimaryButtonText = null;
        java.lang.String viewModelHeaderText = null;
        java.lang.String viewModelButtonUnfocusedBackgroundColor = null;
        com.obratia.core_ui.viewmodels.TwoButtonInAppNotificationFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelBodyText = null;
        java.lang.String viewModelButtonFocusedBackgroundColor = null;
        java.lang.String viewModelButtonTextColor = null;
        java.lang.String viewModelSecondaryButtonText = null;
        int viewModelSecondaryButtonVisibleMBoundView8AndroidViewVISIBLEMBoundView8AndroidViewGONE = 0;
        java.lang.String viewModelMessageTextColor = null;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        java.lang.String viewModelBackgroundUrl = null;
        java.lang.String viewModelTitleText = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        java.lang.String viewModelBackgroundColor = null;
        boolean viewModelSecondaryButtonFocused = false;
        boolean viewModelSecondaryButtonVisible = false;

        // 0x7ff spans bits 0 to 10, the only bits that setters, callbacks and invalidateAll set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // These getters have no bit of their own, so only the view model bit or a full rebind
            // reaches them.
            if ((dirtyFlags & 0x401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getBodyText()
                        viewModelBodyText = viewModel.getBodyText();
                        // read viewModel.getTitleText()
                        viewModelTitleText = viewModel.getTitleText();
                        // read viewModel.getBackgroundUrl()
                        viewModelBackgroundUrl = viewModel.getBackgroundUrl();
                        // read viewModel.getMessageTextColor()
                        viewModelMessageTextColor = viewModel.getMessageTextColor();
                        // read viewModel.getOnClickListener()
                        viewModelOnClickListener = viewModel.getOnClickListener();
                        // read viewModel.getHeaderText()
                        viewModelHeaderText = viewModel.getHeaderText();
                        // read viewModel.getBackgroundColor()
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
            }
            // setCardBackgroundColor needs the focus flag and both colours, so this mask joins the
            // view model bit, the primaryButtonFocused bit, the two colour bits and the
            // full-rebind bit. For example, a primaryButtonFocused notice sets 0x2, which matches
            // 0x40f but not 0x48d, so only the primary card is repainted.
            if ((dirtyFlags & 0x40fL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPrimaryButtonFocused()
                        viewModelPrimaryButtonFocused = viewModel.isPrimaryButtonFocused();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOnFocusChangeListener()
                        viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                    }
            }
            // Both colours feed both cards, so this mask is the union of the primary (0x40f) and
            // secondary (0x48d) masks. A secondaryButtonFocused notice sets 0x80, which matches
            // here and at 0x48d, so the colours and the secondary focus are re-read.
            if ((dirtyFlags & 0x48fL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getButtonFocusedBackgroundColor()
                        viewModelButtonFocusedBackgroundColor = viewModel.getButtonFocusedBackgroundColor();
                        // read viewModel.getButtonUnfocusedBackgroundColor()
                        viewModelButtonUnfocusedBackgroundColor = viewModel.getButtonUnfocusedBackgroundColor();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isSecondaryButtonVisible()
                        viewModelSecondaryButtonVisible = viewModel.isSecondaryButtonVisible();
                    }
                // Records the VISIBLE (0x1000) or GONE (0x800) choice in the local copy only;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x501L) != 0) {
                    if(viewModelSecondaryButtonVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isSecondaryButtonVisible() ? View.VISIBLE : View.GONE
                    viewModelSecondaryButtonVisibleMBoundView8AndroidViewVISIBLEMBoundView8AndroidViewGONE = ((viewModelSecondaryButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonTextColor()
                        viewModelButtonTextColor = viewModel.getButtonTextColor();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSecondaryButtonText()
                        viewModelSecondaryButtonText = viewModel.getSecondaryButtonText();
                    }
            }
            if ((dirtyFlags & 0x48dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSecondaryButtonFocused()
                        viewModelSecondaryButtonFocused = viewModel.isSecondaryButtonFocused();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPrimaryButtonText()
                        viewModelPrimaryButtonText = viewModel.getPrimaryButtonText();
                    }
            }
        }
        // One message colour is applied to body, header and title, and one click listener goes to
        // both buttons. With a null view model all of these receive null.
        if ((dirtyFlags & 0x401L) != 0) {
            com.obratia.core_ui.viewmodels.BaseViewModel.loadBackgroundImageIntoView(this.ianBackgroundImage, viewModelBackgroundUrl);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.ianBody, viewModelMessageTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ianBody, viewModelBodyText);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.ianHeader, viewModelMessageTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ianHeader, viewModelHeaderText);
            this.ianPrimaryButton.setOnClickListener(viewModelOnClickListener);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.ianTitle, viewModelMessageTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ianTitle, viewModelTitleText);
            com.obratia.core_ui.viewmodels.BaseViewModel.setConstraintLayoutBackgroundColor(this.mboundView0, viewModelBackgroundColor);
            this.twoButtonIanSecondaryButton.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // Both buttons share one focus listener; the listener is handed the view whose focus
            // changed, which lets a single instance serve both.
            this.ianPrimaryButton.setOnFocusChangeListener(viewModelOnFocusChangeListener);
            this.twoButtonIanSecondaryButton.setOnFocusChangeListener(viewModelOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x40fL) != 0) {
            // The cast works because ianPrimaryButton is the CardView from slot 5. The focus flag
            // is passed together with both colours, so the choice between them happens inside
            // setCardBackgroundColor.
            com.obratia.core_ui.viewmodels.BaseViewModel.setCardBackgroundColor((androidx.cardview.widget.CardView)this.ianPrimaryButton, viewModelPrimaryButtonFocused, viewModelButtonFocusedBackgroundColor, viewModelButtonUnfocusedBackgroundColor);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // mboundView6 and mboundView8 are the labels inside the buttons. Label 6 takes
            // primaryButtonText and label 8 takes secondaryButtonText.
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.mboundView6, viewModelButtonTextColor);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.mboundView8, viewModelButtonTextColor);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPrimaryButtonText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelSecondaryButtonText);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // Visibility is set on the secondary card as a whole, not only on its label
            // mboundView8.
            this.twoButtonIanSecondaryButton.setVisibility(viewModelSecondaryButtonVisibleMBoundView8AndroidViewVISIBLEMBoundView8AndroidViewGONE);
        }
        if ((dirtyFlags & 0x48dL) != 0) {
            // Reached for the secondary focus bit 0x80, either colour bit, the view model bit or a
            // full rebind, but not for the primary focus bit 0x2.
            com.obratia.core_ui.viewmodels.BaseViewModel.setCardBackgroundColor((androidx.cardview.widget.CardView)this.twoButtonIanSecondaryButton, viewModelSecondaryButtonFocused, viewModelButtonFocusedBackgroundColor, viewModelButtonUnfocusedBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.primaryButtonFocused
        flag 2 (0x4L): viewModel.buttonFocusedBackgroundColor
        flag 3 (0x8L): viewModel.buttonUnfocusedBackgroundColor
        flag 4 (0x10L): viewModel.onFocusChangeListener
        flag 5 (0x20L): viewModel.buttonTextColor
        flag 6 (0x40L): viewModel.primaryButtonText
        flag 7 (0x80L): viewModel.secondaryButtonFocused
        flag 8 (0x100L): viewModel.secondaryButtonVisible
        flag 9 (0x200L): viewModel.secondaryButtonText
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): View.GONE
        flag 12 (0x1000L): View.VISIBLE
    flag mapping end*/
}
