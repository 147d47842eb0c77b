/*
 * Applies a HeroPanelViewModel to the new_hero_panel variant built from ConstraintLayouts, where
 * heroTextLayout also gets a background colour and the LinearLayout field is null. Flag 0x1 marks
 * a new model or a full change, 0x2 a change of only bannerColor, and 0x4 a call to invalidateAll.
 * Mask 0x7 drives the background colour and mask 0x5 drives text, image and visibility, so a
 * bannerColor change repaints only the background. executeBindings snapshots and clears
 * mDirtyFlags under the lock before it reads the model.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

public class NewHeroPanelBindingPortImpl extends NewHeroPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The background image and the two feature-text containers have ids but no bound values,
        // so they go to slots 5 to 7 and are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_hero_bg, 5);
        sViewsWithIds.put(R.id.hero_panel_feature_text_1_layout, 6);
        sViewsWithIds.put(R.id.hero_panel_feature_text_2_layout, 7);
    }

    public NewHeroPanelBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 for the tagged bound views, 5 to 7 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewHeroPanelBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is a ConstraintLayout passed as heroTextLayout, and null goes to
        // homeHeroTextLayout; argument order must match the NewHeroPanelBinding constructor
        // parameters.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , null
            );
        this.heroTextLayout.setTag(null);
        this.homeHeroFeatureTextLine1.setTag(null);
        this.homeHeroFeatureTextLine2.setTag(null);
        this.homeHeroLayout.setTag(null);
        this.homeHeroSttImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-invalidate bit is 0x4 because 0x2 belongs to bannerColor; both
                // masks 0x7 and 0x5 contain it.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroPanelViewModel ViewModel) {
        // Observing the model as local field 0 is what routes its bannerColor notifications into
        // onChangeViewModel.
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
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroPanelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroPanelViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bannerColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot first, so a setter running during this pass sets new flags for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroPanelViewModel viewModel = mViewModel;
        java.lang.String viewModelBannerColor = null;
        int viewModelHeroTextLayoutVisibility = 0;
        boolean viewModelHasFeatureText = false;
        boolean viewModelHasSTTImage = false;
        int viewModelLine2Visibility = 0;
        java.lang.String viewModelSttImageUrl = null;
        java.lang.String viewModelLine2Text = null;
        int viewModelLine1Visibility = 0;
        java.lang.String viewModelLine2Color = null;
        boolean viewModelLine2TextIsEmpty = false;
        java.lang.String viewModelLine1Color = null;
        int viewModelSttImageVisibility = 0;
        java.lang.String viewModelLine1Text = null;
        boolean viewModelLine1TextIsEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves bannerColor null, and that null is passed on to the
                // background setter.
                if (viewModel != null) {
                    // read viewModel.bannerColor
                    viewModelBannerColor = viewModel.getBannerColor();
                }
            // The remaining values are read only when the model changed or everything was
            // invalidated, not for a bannerColor-only change.
            if((dirtyFlags & 0x5L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sttImageUrl
                        viewModelSttImageUrl = viewModel.getSttImageUrl();
                        // read viewModel.hasSTTImage()
                        viewModelHasSTTImage = viewModel.hasSTTImage();
                        // read viewModel.line1Color
                        viewModelLine1Color = viewModel.getLine1Color();
                        // read viewModel.hasFeatureText()
                        viewModelHasFeatureText = viewModel.hasFeatureText();
                        // read viewModel.line2Text
                        viewModelLine2Text = viewModel.getLine2Text();
                        // read viewModel.line2Color
                        viewModelLine2Color = viewModel.getLine2Color();
                        // read viewModel.line1Text
                        viewModelLine1Text = viewModel.getLine1Text();
                    }
                // This block and the three like it below set one bit of a pair in the local copy
                // only (0x10/0x8, 0x100/0x80, 0x40/0x20, 0x400/0x200); mDirtyFlags is untouched.
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelHasSTTImage) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelHasFeatureText) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModelHasSTTImage ? View.VISIBLE : View.INVISIBLE
                    viewModelSttImageVisibility = ((viewModelHasSTTImage) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModelHasFeatureText ? View.VISIBLE : View.GONE
                    viewModelHeroTextLayoutVisibility = ((viewModelHasFeatureText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read com.obratia.core_ui.utility.Utility.isEmptyOrNull(viewModel.line2Text)
                    viewModelLine2TextIsEmpty = com.obratia.core_ui.utility.Utility.isEmptyOrNull(viewModelLine2Text);
                    // read com.obratia.core_ui.utility.Utility.isEmptyOrNull(viewModel.line1Text)
                    viewModelLine1TextIsEmpty = com.obratia.core_ui.utility.Utility.isEmptyOrNull(viewModelLine1Text);
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelLine2TextIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelLine1TextIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read Utility.isEmptyOrNull(viewModel.line2Text) ? View.GONE : View.VISIBLE
                    viewModelLine2Visibility = ((viewModelLine2TextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read Utility.isEmptyOrNull(viewModel.line1Text) ? View.GONE : View.VISIBLE
                    viewModelLine1Visibility = ((viewModelLine1TextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Runs for a bannerColor-only change as well as for a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.setConstraintLayoutBackgroundColor(this.heroTextLayout, viewModelBannerColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // heroTextLayout is GONE without feature text, which also removes the banner colour
            // set just above from view.
            this.heroTextLayout.setVisibility(viewModelHeroTextLayoutVisibility);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.homeHeroFeatureTextLine1, viewModelLine1Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeHeroFeatureTextLine1, viewModelLine1Text);
            this.homeHeroFeatureTextLine1.setVisibility(viewModelLine1Visibility);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.homeHeroFeatureTextLine2, viewModelLine2Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeHeroFeatureTextLine2, viewModelLine2Text);
            this.homeHeroFeatureTextLine2.setVisibility(viewModelLine2Visibility);
            // No alignment is bound in this variant; the image gets only its URL and a visibility,
            // and INVISIBLE keeps its space when there is no STT image.
            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.homeHeroSttImage, viewModelSttImageUrl);
            this.homeHeroSttImage.setVisibility(viewModelSttImageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.bannerColor
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.hasSTTImage()
        flag 4 (0x10L): viewModel.hasSTTImage()
        flag 5 (0x20L): Utility.isEmptyOrNull(viewModel.line2Text)
        flag 6 (0x40L): Utility.isEmptyOrNull(viewModel.line2Text)
        flag 7 (0x80L): viewModel.hasFeatureText()
        flag 8 (0x100L): viewModel.hasFeatureText()
        flag 9 (0x200L): Utility.isEmptyOrNull(viewModel.line1Text)
        flag 10 (0x400L): Utility.isEmptyOrNull(viewModel.line1Text)
    flag mapping end*/
}
