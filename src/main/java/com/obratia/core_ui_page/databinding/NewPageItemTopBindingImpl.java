/*
 * Binds the full top page item layout to a TopPageItemViewModel: title, description text, height,
 * top margin and text size, underline, button text and visibility, visibility of the inner
 * title/description container, and the root's left focus target and content description.
 * setViewModel and observed property notifications each set one bit in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, reads only the model values whose group
 * is dirty, then writes them to the views. invalidateAll, which the constructor calls, sets bit
 * 0x80; every mask includes it, so the first pass writes everything.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

public class NewPageItemTopBindingImpl extends NewPageItemTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts or id-only views; each of the seven mapped views is
        // reached by a binding expression tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public NewPageItemTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 inner container, 2 title, 3 underline, 4 description, 5 button
        // layout, 6 button text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewPageItemTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has no welcome message view, so studioAccessWelcomeMessage is passed as null
        // and nothing here touches it; the single local field is the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.destinationDescription.setTag(null);
        this.destinationTitle.setTag(null);
        this.destinationUnderline.setTag(null);
        this.imaxEnterImaxExperienceButtonText.setTag(null);
        // The root and inner container are not exposed by the base class but are written by
        // executeBindings (focus, content description and visibility).
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.topPageItemButtonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is present in every mask in executeBindings (0xff, 0x81, 0x83, 0x85, 0x89,
                // 0x91, 0xa1, 0xc1).
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so pending work is only this binding's own flags.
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
            setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.TopPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.TopPageItemViewModel ViewModel) {
        // Slot 0 observation routes the model's notifications to onChangeViewModel; bit 0x1
        // appears in every group mask, so a new model recomputes every view.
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
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.TopPageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.TopPageItemViewModel ViewModel, int fieldId) {
        // Each observed property has its own bit so that only dependent views are updated; for
        // example BR.description sets 0x10, which matches only the 0x91 group (description text
        // and height). Any other field id returns false and marks nothing, so values read only in
        // the 0x81 group refresh only on a new model or full invalidation.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.nextFocusLeftId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.underlineVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.useNoContentLayout) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.descriptionTextSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together under the lock, so notifications that arrive during
        // the pass set new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.TopPageItemViewModel ViewModel = mViewModel;
        java.lang.String viewModelDescription = null;
        boolean ViewModelIsUseNoContentLayout = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelButtonVisibleViewVISIBLEViewGONE = false;
        int viewModelButtonVisibleViewVISIBLEViewGONE1 = 0;
        boolean viewModelTitleDescriptionLayoutVisible = false;
        int viewModelTitleDescriptionLayoutVisibleViewVISIBLEViewGONE = 0;
        int viewModelNextFocusLeftId = 0;
        float destinationDescriptionResourcesGetDimensionViewModelUseNoContentLayoutNoContentTopPageItemDescriptionMarginTopDestinationDescriptionMarginTopDestinationDescriptionResourcesGetDimensionViewModelUseNoContentLayoutNoContentTopPageItemDescriptionMarginTopDestinationDescriptionMarginTop = 0f;
        boolean viewModelDescriptionJavaLangStringUtilityIsEmptyOrNullViewModelDescription = false;
        float destinationDescriptionResourcesGetDimensionViewModelDescriptionJavaLangStringUtilityIsEmptyOrNullViewModelDescriptionDestinationDescriptionSizeDestinationDescriptionHeightDestinationDescriptionResourcesGetDimensionViewModelDescriptionJavaLangStringUtilityIsEmptyOrNullViewModelDescriptionDestinationDescriptionSizeDestinationDescriptionHeightDestinationDescriptionSize = 0f;
        java.lang.String imaxEnterImaxExperienceButtonTextAndroidStringImaxEnterImaxExperienceButtonText = null;
        java.lang.String viewModelContentDescription = null;
        float viewModelDescriptionTextSize = 0f;
        boolean viewModelUnderlineVisible = false;
        int viewModelUnderlineVisibleViewVISIBLEViewINVISIBLE = 0;

        // 0xff covers all eight bits, so any pending bit enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // The button visibility, button text, title and container visibility group is
            // recomputed only for a new model (0x1) or full invalidation (0x80); with a null model
            // the texts are null and both layouts become GONE.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.buttonVisible
                        viewModelButtonVisibleViewVISIBLEViewGONE = ViewModel.isButtonVisible();
                        // read viewModel.buttonText
                        imaxEnterImaxExperienceButtonTextAndroidStringImaxEnterImaxExperienceButtonText = ViewModel.getButtonText();
                        // read viewModel.title
                        viewModelTitle = ViewModel.getTitle();
                        // read viewModel.titleDescriptionLayoutVisible
                        viewModelTitleDescriptionLayoutVisible = ViewModel.isTitleDescriptionLayoutVisible();
                    }

                        if ((dirtyFlags & 0x81L) != 0) {
                            // read viewModel.buttonVisible ? View.VISIBLE : View.GONE
                            viewModelButtonVisibleViewVISIBLEViewGONE1 = viewModelButtonVisibleViewVISIBLEViewGONE ? View.VISIBLE : View.GONE;
                        }
                        if ((dirtyFlags & 0x81L) != 0) {
                            // read viewModel.titleDescriptionLayoutVisible ? View.VISIBLE : View.GONE
                            viewModelTitleDescriptionLayoutVisibleViewVISIBLEViewGONE = viewModelTitleDescriptionLayoutVisible ? View.VISIBLE : View.GONE;
                        }
            }

                // Left focus id defaults to 0 when the model is null.
                if ((dirtyFlags & 0x83L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.nextFocusLeftId
                        viewModelNextFocusLeftId = ViewModel.getNextFocusLeftId();
                    }
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.contentDescription
                        viewModelContentDescription = ViewModel.getContentDescription();
                    }
                }
                // Text size defaults to 0f when the model is null and is applied through
                // BaseViewModel.bindTextSize below.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.descriptionTextSize
                        viewModelDescriptionTextSize = ViewModel.getDescriptionTextSize();
                    }
                }
                // A hidden underline uses INVISIBLE rather than GONE, so it keeps its layout
                // space.
                if ((dirtyFlags & 0x89L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.underlineVisible
                        viewModelUnderlineVisible = ViewModel.isUnderlineVisible();
                    }

                        if ((dirtyFlags & 0x89L) != 0) {
                            // read viewModel.underlineVisible ? View.VISIBLE : View.INVISIBLE
                            viewModelUnderlineVisibleViewVISIBLEViewINVISIBLE = viewModelUnderlineVisible ? View.VISIBLE : View.INVISIBLE;
                        }
                }
                // Whether the description is empty or null picks the description view height:
                // destination_description_size when true, destination_description_height
                // otherwise.
                if ((dirtyFlags & 0x91L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.description
                        viewModelDescription = ViewModel.getDescription();
                    }
                    // read Utility.isEmptyOrNull(viewModel.description)
                    viewModelDescriptionJavaLangStringUtilityIsEmptyOrNullViewModelDescription = com.obratia.core_ui.utility.Utility.isEmptyOrNull(viewModelDescription);

                        if ((dirtyFlags & 0x91L) != 0) {
                            // read Utility.isEmptyOrNull(viewModel.description) ? @dimen/destination_description_size : @dimen/destination_description_height
                            destinationDescriptionResourcesGetDimensionViewModelDescriptionJavaLangStringUtilityIsEmptyOrNullViewModelDescriptionDestinationDescriptionSizeDestinationDescriptionHeightDestinationDescriptionResourcesGetDimensionViewModelDescriptionJavaLangStringUtilityIsEmptyOrNullViewModelDescriptionDestinationDescriptionSizeDestinationDescriptionHeightDestinationDescriptionSize = viewModelDescriptionJavaLangStringUtilityIsEmptyOrNullViewModelDescription ? destinationDescription.getResources().getDimension(R.dimen.destination_description_size) : destinationDescription.getResources().getDimension(R.dimen.destination_description_height);
                        }
                }
                // useNoContentLayout picks the description's top margin. For example, a
                // useNoContentLayout notification sets 0x20: 0x20 & 0xa1 is nonzero, so the margin
                // is redone, while 0x20 & 0x91 is 0, so text and height are untouched.
                if ((dirtyFlags & 0xa1L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.useNoContentLayout
                        ViewModelIsUseNoContentLayout = ViewModel.isUseNoContentLayout();
                    }

                        if ((dirtyFlags & 0xa1L) != 0) {
                            // read viewModel.useNoContentLayout ? @dimen/no_content_top_page_item_description_margin_top : @dimen/destination_description_margin_top
                            destinationDescriptionResourcesGetDimensionViewModelUseNoContentLayoutNoContentTopPageItemDescriptionMarginTopDestinationDescriptionMarginTopDestinationDescriptionResourcesGetDimensionViewModelUseNoContentLayoutNoContentTopPageItemDescriptionMarginTopDestinationDescriptionMarginTop = ViewModelIsUseNoContentLayout ? destinationDescription.getResources().getDimension(R.dimen.no_content_top_page_item_description_margin_top) : destinationDescription.getResources().getDimension(R.dimen.destination_description_margin_top);
                        }
                }
        }


        if ((dirtyFlags & 0x91L) != 0) {

            // Height and text are written together because both depend on the same description
            // value.
            com.obratia.core_ui.utility.ViewUtility.setLayoutHeight(this.destinationDescription, destinationDescriptionResourcesGetDimensionViewModelDescriptionJavaLangStringUtilityIsEmptyOrNullViewModelDescriptionDestinationDescriptionSizeDestinationDescriptionHeightDestinationDescriptionResourcesGetDimensionViewModelDescriptionJavaLangStringUtilityIsEmptyOrNullViewModelDescriptionDestinationDescriptionSizeDestinationDescriptionHeightDestinationDescriptionSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationDescription, viewModelDescription);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            com.obratia.core_ui.utility.ViewUtility.setTopMargin(this.destinationDescription, destinationDescriptionResourcesGetDimensionViewModelUseNoContentLayoutNoContentTopPageItemDescriptionMarginTopDestinationDescriptionMarginTopDestinationDescriptionResourcesGetDimensionViewModelUseNoContentLayoutNoContentTopPageItemDescriptionMarginTopDestinationDescriptionMarginTop);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.bindTextSize(this.destinationDescription, viewModelDescriptionTextSize);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imaxEnterImaxExperienceButtonText, imaxEnterImaxExperienceButtonTextAndroidStringImaxEnterImaxExperienceButtonText);
            this.mboundView1.setVisibility(viewModelTitleDescriptionLayoutVisibleViewVISIBLEViewGONE);
            this.topPageItemButtonLayout.setVisibility(viewModelButtonVisibleViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.destinationUnderline.setVisibility(viewModelUnderlineVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The left focus target is set on the root container.
            com.obratia.core_ui.viewmodels.BaseViewModel.setNextFocusLeftId(this.mboundView0, viewModelNextFocusLeftId);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Content description is written only when getBuildSdkInt reports API level 4 or
            // higher.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(viewModelContentDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.nextFocusLeftId
        flag 2 (0x4L): viewModel.contentDescription
        flag 3 (0x8L): viewModel.underlineVisible
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel.useNoContentLayout
        flag 6 (0x40L): viewModel.descriptionTextSize
        flag 7 (0x80L): all (set by invalidateAll)
    flag mapping end*/
}
