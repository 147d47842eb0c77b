/*
 * Connects a DataManagementActivityViewModel to the activity_data_management views by recording
 * what changed in a bitmask and applying only those changes on rebind. The constructor unpacks the
 * mapped views into fields and clears their lookup tags. setViewModel and onFieldChange set bits
 * in mDirtyFlags, and requestRebind later runs executeBindings. That method takes and clears the
 * mask under the object lock, calls only the getters whose bits are set, and then writes the
 * values into the views. The included section binding is observed as local field 0 and the view
 * model as local field 1. The section also receives the same view model, lifecycle owner and
 * invalidation, and its own bindings run at the end of every pass.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class ActivityDataManagementBindingImpl extends ActivityDataManagementBinding  {

    /**
     * Describes the include: the layout has 13 slots in all, and the view in slot 1 hosts
     * data_management_section, whose binding is stored in slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"data_management_section"},
            new int[] {10},
            new int[] {R.layout.data_management_section});
        // Views found by id rather than by tag. The logo goes to slot 11 and the legals list to
        // slot 12, which match the indexes the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data_management_logo, 11);
        sViewsWithIds.put(R.id.data_management_legals_recycler_view, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Private text view in slot 5 that receives the next button's text and its enabled or disabled
     * colour.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills a 13-entry array using sIncludes and sViewsWithIds; the
     * private constructor then unpacks that array.
     */
    public ActivityDataManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDataManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed sources: the section binding at index 0 and the view
        // model at index 1. Base fields with no slot in this layout's map receive null.
        super(bindingComponent, root, 2
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[2]
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.obratia.bravialounge.databinding.DataManagementSectionBinding) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , null
            , null
            , (android.widget.TextView) bindings[8]
            , null
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , null
            );
        // Clears the tags that mapBindings used to find these views, now that each view is held in
        // a field.
        this.dataManagementHeader.setTag(null);
        this.dataManagementLoading.setTag(null);
        // Links the included binding to this one as its parent, so the section rebinds together
        // with this binding.
        setContainedBinding(this.dataManagementMainSection);
        this.dataManagementNextButton.setTag(null);
        this.dataManagementNextButtonBg.setTag(null);
        this.dataManagementPrivacyPolicy.setTag(null);
        this.dataManagementPrivacyPolicyLayout.setTag(null);
        this.dataManagementPrivacyPolicyReadButton.setTag(null);
        this.dataManagementUi.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Starts with a full refresh. The field initializer's all-ones mask is replaced by 0x800
        // here, and the first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        dataManagementMainSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataManagementMainSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel ViewModel) {
        // Moves the observer from any previous model to this one as local field 1, so that later
        // property changes arrive in onFieldChange; passing null only unregisters.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every mask in executeBindings, so binding a new model refreshes
            // every view that this class binds.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under id 726 so that anything observing this binding's viewModel
        // property is told.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dataManagementMainSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataManagementMainSection((com.obratia.bravialounge.databinding.DataManagementSectionBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataManagementMainSection(com.obratia.bravialounge.databinding.DataManagementSectionBinding DataManagementMainSection, int fieldId) {
        // Only a whole-object change (field id 0) of the section sets bit 0x1. executeBindings
        // does not test that bit, because the section's own views are refreshed through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed and maps to 0x2, which refreshes all of the
        // model's bindings. Each other recognised id sets one bit from the flag mapping below.
        // Unknown ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 706) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 122) {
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
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 365) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask in one locked step means a change that arrives while the
        // views are updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: the main section and the privacy policy
        // layout become GONE. The loading bar and the UI get 0, which is View.VISIBLE. The button
        // background alpha becomes 0f and the texts become null.
        boolean viewModelNextButtonEnabled = false;
        boolean viewModelNextButtonIsFocused = false;
        int viewModelNextButtonTextColor = 0;
        int viewModelDataManagementProgressBarVisibility = 0;
        java.lang.String viewModelDataManagementHeaderText = null;
        boolean viewModelMainSectionVisible = false;
        int viewModelMainSectionVisibility = 0;
        java.lang.String viewModelNextButtonText = null;
        boolean viewModelPrivacyPolicyVisible = false;
        int viewModelPrivacyPolicyVisibility = 0;
        int viewModelUIVisibility = 0;
        float viewModelNextButtonOpacity = 0f;
        java.lang.String viewModelPrivacyPolicyText = null;
        // Reads the field once, so every getter in this pass uses the same model.
        com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0xffe covers bits 1 to 11. A pass triggered only by the section's bit 0x1 therefore
        // skips every read and only runs the child's bindings.
        if ((dirtyFlags & 0xffeL) != 0) {

            // 0x822 combines the full refresh bit (0x800), the model bit (0x2) and the
            // next-button-state bit (0x20). The enabled and focused values are read together
            // because the background call below takes both.
            if ((dirtyFlags & 0x822L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextButtonEnabled
                    viewModelNextButtonEnabled = viewModel.isNextButtonEnabled();
                    // read viewModel.nextButtonIsFocused
                    viewModelNextButtonIsFocused = viewModel.getNextButtonIsFocused();
                }
                if ((dirtyFlags & 0x822L) != 0) {
                    if (viewModelNextButtonEnabled) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read viewModel.nextButtonEnabled ? enabled text color : disabled text color
                viewModelNextButtonTextColor = getColorFromResource(mboundView5, ((viewModelNextButtonEnabled) ? (R.color.portrait_button_text_color_enabled) : (R.color.portrait_button_text_color_disabled)));
            }
            if ((dirtyFlags & 0x80aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataManagementHeaderText
                    viewModelDataManagementHeaderText = viewModel.getDataManagementHeaderText();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyPolicyText
                    viewModelPrivacyPolicyText = viewModel.getPrivacyPolicyText();
                }
            }
            // The main section is VISIBLE when its flag is true and GONE when it is false, so a
            // hidden section takes no layout space.
            if ((dirtyFlags & 0x812L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainSectionVisible
                    viewModelMainSectionVisible = viewModel.isMainSectionVisible();
                }
                if ((dirtyFlags & 0x812L) != 0) {
                    if (viewModelMainSectionVisible) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.mainSectionVisible ? View.VISIBLE : View.GONE
                viewModelMainSectionVisibility = ((viewModelMainSectionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The progress bar value goes unchanged to setVisibility, so the model has to return a
            // View visibility constant.
            if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataManagementProgressBarVisibility
                    viewModelDataManagementProgressBarVisibility = viewModel.getDataManagementProgressBarVisibility();
                }
            }
            if ((dirtyFlags & 0x902L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyPolicyVisible
                    viewModelPrivacyPolicyVisible = viewModel.isPrivacyPolicyVisible();
                }
                if ((dirtyFlags & 0x902L) != 0) {
                    if (viewModelPrivacyPolicyVisible) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.privacyPolicyVisible ? View.VISIBLE : View.GONE
                viewModelPrivacyPolicyVisibility = ((viewModelPrivacyPolicyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x882L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextButtonText
                    viewModelNextButtonText = viewModel.getNextButtonText();
                }
            }
            if ((dirtyFlags & 0x806L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uIVisibility
                    viewModelUIVisibility = viewModel.getUIVisibility();
                }
            }
            // The listener depends only on which model is bound (0x2 or a full refresh), so
            // property changes never replace it. One OnClickListenerImpl is created lazily and
            // then reused, with setValue swapping its target. With a null model the local stays
            // null and both buttons lose their click listeners.
            if ((dirtyFlags & 0x802L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x842L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextButtonOpacity
                    viewModelNextButtonOpacity = viewModel.getNextButtonOpacity();
                }
            }
        }
        // Views are written only after all reads. Each write uses the same mask as its read, and
        // every such mask lies inside 0xffe, so a write never uses a default that a matching read
        // skipped.
        if ((dirtyFlags & 0x80aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementHeader, viewModelDataManagementHeaderText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.dataManagementLoading.setVisibility(viewModelDataManagementProgressBarVisibility);
        }
        if ((dirtyFlags & 0x812L) != 0) {

            // Visibility is set on the included layout's root view, because the section is held as
            // a binding rather than as a view.
            this.dataManagementMainSection.getRoot().setVisibility(viewModelMainSectionVisibility);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // The section gets the same model, and executeBindingsOn at the end of this pass
            // applies it.
            this.dataManagementMainSection.setViewModel(viewModel);
            this.dataManagementNextButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.dataManagementPrivacyPolicyReadButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // For example, when only the opacity bit 0x40 is set, dirtyFlags is 0x40. The 0x842 test
        // matches, so the alpha is set, while 0x822 does not, so setBraviaCtaBgOpacity is not
        // called in that pass.
        if ((dirtyFlags & 0x842L) != 0) {

            // setAlpha is applied only when the build SDK value that the base class reports is 11
            // or higher.
            if (getBuildSdkInt() >= 11) {
                this.dataManagementNextButtonBg.setAlpha(viewModelNextButtonOpacity);
            }
        }
        // When both blocks run, as on a full refresh, this call comes after setAlpha on the same
        // background view.
        if ((dirtyFlags & 0x822L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.setBraviaCtaBgOpacity(this.dataManagementNextButtonBg, viewModelNextButtonIsFocused, viewModelNextButtonEnabled);
            this.mboundView5.setTextColor(viewModelNextButtonTextColor);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementPrivacyPolicy, viewModelPrivacyPolicyText);
            // The privacy policy text also becomes the read button's content description (on SDK 4
            // or higher), so the description follows every change to the text.
            if (getBuildSdkInt() >= 4) {
                this.dataManagementPrivacyPolicyReadButton.setContentDescription(viewModelPrivacyPolicyText);
            }
        }
        if ((dirtyFlags & 0x902L) != 0) {

            this.dataManagementPrivacyPolicyLayout.setVisibility(viewModelPrivacyPolicyVisibility);
        }
        if ((dirtyFlags & 0x806L) != 0) {

            ((androidx.constraintlayout.widget.ConstraintLayout) this.dataManagementUi).setVisibility(viewModelUIVisibility);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNextButtonText);
        }
        // Runs the included binding's pending work last, after its model was set above.
        executeBindingsOn(dataManagementMainSection);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target model. setValue replaces it in place, so the same listener object stays
         * attached to both buttons.
         */
        private com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel value;
        /**
         * Returning null for a null model lets the caller clear the views' listeners instead of
         * attaching a listener with no target.
         */
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the model's onClick receives whichever of the
            // two buttons was pressed.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataManagementMainSection
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel UI visibility
        flag 3 (0x8L): viewModel header text
        flag 4 (0x10L): viewModel main section visibility
        flag 5 (0x20L): viewModel next button state
        flag 6 (0x40L): viewModel next button opacity
        flag 7 (0x80L): viewModel next button text
        flag 8 (0x100L): viewModel privacy policy visibility
        flag 9 (0x200L): viewModel privacy policy text
        flag 10 (0x400L): viewModel progress bar visibility
        flag 11 (0x800L): all
        flag 12 (0x1000L): privacy policy hidden
        flag 13 (0x2000L): privacy policy visible
        flag 14 (0x4000L): next button disabled
        flag 15 (0x8000L): next button enabled
        flag 16 (0x10000L): main section hidden
        flag 17 (0x20000L): main section visible
    flag mapping end*/
}
