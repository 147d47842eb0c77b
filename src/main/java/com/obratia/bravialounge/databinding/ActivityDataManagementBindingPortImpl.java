/*
 * Keeps the data management screen's views in step with a DataManagementActivityViewModel:
 * setViewModel or a property change from the view model sets bits in mDirtyFlags, requestRebind
 * schedules a pass, and executeBindings reads only the getters whose bits are set and writes the
 * results into the matching views. Each tracked view model property has its own bit from 0x4 to
 * 0x800, bit 0x2 stands for the whole view model and 0x1000 for invalidateAll. Every update mask
 * includes 0x2 and 0x1000, so either of those refreshes all views. Reads and writes of mDirtyFlags
 * are synchronized on this, because change callbacks set bits that executeBindings clears.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;

public class ActivityDataManagementBindingPortImpl extends ActivityDataManagementBinding {

    /**
     * Stays null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag, and each is mapped to
        // its slot in the bindings array: header layout 14, legals recycler view 15, bottom layout
        // 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data_management_header_layout, 14);
        sViewsWithIds.put(R.id.data_management_legals_recycler_view, 15);
        sViewsWithIds.put(R.id.data_management_bottom_layout, 16);
    }
    /**
     * Created the first time executeBindings needs it and reused afterwards; setValue only swaps
     * the view model it forwards to.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ActivityDataManagementBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 17-slot array, placing the three id-mapped
        // views at 14 to 16 and the tagged views at their own indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDataManagementBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the count of observed local fields, which are 0 for the main section and 1
        // for the view model, and hands the slots to the base class by position. Six positions get
        // null, so those base fields hold no view for this layout and nothing here writes to them.
        // Slot 14 is cast to ScrollView and slot 16 to LinearLayout, so the layout must keep those
        // view types at those ids.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ProgressBar) bindings[13]
            , null
            , null
            , (android.widget.RelativeLayout) bindings[10]
            , null
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , null
            , (android.widget.TextView) bindings[12]
            , null
            , null
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to place each view, once every view field
        // is set.
        this.dataManagementAtaButtonLayout.setTag(null);
        this.dataManagementAtaButtonText.setTag(null);
        this.dataManagementBackground.setTag(null);
        this.dataManagementBreadcrumb.setTag(null);
        this.dataManagementDataOptionsLayout.setTag(null);
        this.dataManagementHeader.setTag(null);
        this.dataManagementLegalsLayout.setTag(null);
        this.dataManagementLoading.setTag(null);
        this.dataManagementNextButton.setTag(null);
        this.dataManagementNextButtonText.setTag(null);
        this.dataManagementOptionRecyclerView.setTag(null);
        this.dataManagementPrivacyPolicyHyperlink.setTag(null);
        this.dataManagementUi.setTag(null);
        this.dataManagementbreadcrumbText.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Must come last, after every view field is assigned, because it schedules the first pass
        // that writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x1000 alone is enough, because every
                // mask tested in executeBindings contains it.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones value a new instance
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726: id of the viewModel variable
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel) variable);
        } else {
            // Any other id is not a variable of this layout, and false tells the caller the value
            // was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel ViewModel) {
        // Moves the property-change listener from the old view model to this one under local field
        // 1, so its later changes arrive in onFieldChange; a null view model only drops the old
        // listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask in executeBindings, so a new view model refreshes every
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataManagementMainSection((com.obratia.bravialounge.databinding.DataManagementSectionBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataManagementMainSection(com.obratia.bravialounge.databinding.DataManagementSectionBinding DataManagementMainSection, int fieldId) {
        // Field id 0 means every property of the section changed; any other id is ignored and
        // reports no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // fieldId is a bindable property id; each one marks the bindings that read it
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed, so it sets the same bit as setViewModel and
        // refreshes everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 706) {
            // Each later branch sets one bit that a single mask in executeBindings tests: 706 sets
            // 0x4 for UI visibility, 70 sets 0x8 for the breadcrumb text, 341 sets 0x10 for the
            // main-section flag, 584 sets 0x20 for the section description, and 3 sets 0x40 for
            // the ATA button text.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 341) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 584) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    // Continuing the mapping: 364 sets 0x80 for the next button's enabled state,
                    // 366 sets 0x100 for its text, 498 and 496 set 0x200 and 0x400 for the privacy
                    // link's visibility and text, and 123 sets 0x800 for the progress bar.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unknown field ids leave the flags alone. getATAEnabled has no bit of its own, so the ATA
        // alpha and the click listeners refresh only on 0x2 or 0x1000.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults apply: text null, booleans false and ints 0, which
        // is View.VISIBLE. The UI and progress bar then show, the main-section views hide and the
        // legals layout shows.
        java.lang.String viewModelSectionDescription = null;
        boolean viewModelNextButtonEnabled = false;
        java.lang.String viewModelPrivacyPolicyText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDataManagementProgressBarVisibility = 0;
        java.lang.String viewModelNextButtonText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelUIVisibility = 0;
        boolean viewModelATAEnabled = false;
        // Read once so the read and write phases both use the same view model, even if
        // setViewModel runs meanwhile.
        com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelATAButtonText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyVisibleViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelBreadCrumbText = null;
        float dataManagementNextButtonAndroidDimenDataManagementNextButtonMarginTopLegalOptionsDataManagementNextButtonAndroidDimenDataManagementNextButtonMarginTop = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisibleViewGONEViewVISIBLE = 0;

        // The blocks from here to the next button write nothing to views; they only read getters
        // whose masks hit. The later blocks write those values into views using the same masks.
        if ((dirtyFlags & 0x1002L) != 0) {


                // Reuses the cached listener; setValue returns null for a null view model, which
                // leaves the four clickable views without a listener.
                if (viewModel != null) {
                    // read viewModel.ATAEnabled
                    viewModelATAEnabled = viewModel.getATAEnabled();
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x1022L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sectionDescription
                    viewModelSectionDescription = viewModel.getSectionDescription();
                }
        }
        if ((dirtyFlags & 0x1082L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextButtonEnabled
                    viewModelNextButtonEnabled = viewModel.isNextButtonEnabled();
                }
        }
        if ((dirtyFlags & 0x1402L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyPolicyText
                    viewModelPrivacyPolicyText = viewModel.getPrivacyPolicyText();
                }
        }
        // Example: mainSectionVisible true gives VISIBLE for the ATA layout, the options layout
        // and the option list, GONE for the legals layout, and the next button's top margin from
        // data_management_next_button_margin_top. False swaps all four visibilities and takes the
        // legal-options margin.
        if ((dirtyFlags & 0x1012L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainSectionVisible
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisible = viewModel.isMainSectionVisible();
                }
            if((dirtyFlags & 0x1012L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisible) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read !androidxDatabinding_viewDataBinding_safeUnbox_viewModelMyDataMainSectionVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidxDatabinding_viewDataBinding_safeUnbox_viewModelMyDataMainSectionVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (androidxDatabinding_viewDataBinding_safeUnbox_viewModelMyDataMainSectionVisible) ? @dimen/data_management_next_button_margin_top : @dimen/data_management_next_button_margin_top_legal_options
                dataManagementNextButtonAndroidDimenDataManagementNextButtonMarginTopLegalOptionsDataManagementNextButtonAndroidDimenDataManagementNextButtonMarginTop = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisible) ? (dataManagementNextButton.getResources().getDimension(R.dimen.data_management_next_button_margin_top)) : (dataManagementNextButton.getResources().getDimension(R.dimen.data_management_next_button_margin_top_legal_options)));
        }
        // The int goes straight to setVisibility, so the view model must return one of the View
        // visibility constants.
        if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDataManagementProgressBarVisibility()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDataManagementProgressBarVisibility = viewModel.getDataManagementProgressBarVisibility();
                }
        }
        // true maps to VISIBLE and false to GONE for the privacy link, and false is also the value
        // used when the view model is null.
        if ((dirtyFlags & 0x1202L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyPolicyVisible
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyVisible = viewModel.isPrivacyPolicyVisible();
                }
            if((dirtyFlags & 0x1202L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read (androidxDatabinding_viewDataBinding_safeUnbox_viewModelPrivacyPolicyVisible) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1102L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextButtonText
                    viewModelNextButtonText = viewModel.getNextButtonText();
                }
        }
        if ((dirtyFlags & 0x1006L) != 0) {

                if (viewModel != null) {
                    // read viewModel.UIVisibility
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUIVisibility = viewModel.getUIVisibility();
                }
        }
        if ((dirtyFlags & 0x1042L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ATAButtonText
                    viewModelATAButtonText = viewModel.getATAButtonText();
                }
        }
        if ((dirtyFlags & 0x100aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.breadCrumbText
                    viewModelBreadCrumbText = viewModel.getBreadCrumbText();
                }
        }
        // One listener serves the ATA button, the breadcrumb, the next button and the privacy
        // link, and viewModel.onClick receives the clicked view. The ATA enabled flag goes to the
        // static setAtaButtonAlpha and setAtaTextAlpha helpers together with the layout and its
        // text.
        if ((dirtyFlags & 0x1002L) != 0) {

            com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel.setAtaButtonAlpha(this.dataManagementAtaButtonLayout, viewModelATAEnabled);
            this.dataManagementAtaButtonLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel.setAtaTextAlpha(this.dataManagementAtaButtonText, viewModelATAEnabled);
            this.dataManagementBreadcrumb.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.dataManagementNextButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.dataManagementPrivacyPolicyHyperlink.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

            this.dataManagementAtaButtonLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisibleViewGONEViewVISIBLE);
            this.dataManagementDataOptionsLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisibleViewGONEViewVISIBLE);
            this.dataManagementLegalsLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisibleViewVISIBLEViewGONE);
            // getDimension has already converted the margin to pixels as a float.
            com.obratia.bravialounge.viewmodels.SearchFragmentViewModel.setTopMargin(this.dataManagementNextButton, dataManagementNextButtonAndroidDimenDataManagementNextButtonMarginTopLegalOptionsDataManagementNextButtonAndroidDimenDataManagementNextButtonMarginTop);
            this.dataManagementOptionRecyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMyDataMainSectionVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1042L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementAtaButtonText, viewModelATAButtonText);
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementHeader, viewModelSectionDescription);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.dataManagementLoading.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDataManagementProgressBarVisibility);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            // The enabled state is applied through the static helper on LoginActivityViewModel.
            com.obratia.bravialounge.viewmodels.LoginActivityViewModel.updateLogInButtonEnableState(this.dataManagementNextButton, viewModelNextButtonEnabled);
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementNextButtonText, viewModelNextButtonText);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            this.dataManagementPrivacyPolicyHyperlink.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyPolicyVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementPrivacyPolicyHyperlink, viewModelPrivacyPolicyText);
        }
        if ((dirtyFlags & 0x1006L) != 0) {

            this.dataManagementUi.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelUIVisibility);
        }
        if ((dirtyFlags & 0x100aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementbreadcrumbText, viewModelBreadCrumbText);
        }
    }

    /**
     * Forwards View.OnClickListener calls to the view model's onClick(View). onClick relies on
     * setValue having received a non-null view model, and this holds because a null one yields no
     * listener to attach.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel value;

        // yields no listener when there is no view model
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
