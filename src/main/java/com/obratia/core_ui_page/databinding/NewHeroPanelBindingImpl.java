/*
 * Applies a HeroPanelViewModel to the new_hero_panel variant that has a LinearLayout text area and
 * no feature-text ConstraintLayouts. setViewModel registers the model as observed field 0, sets
 * dirty flag 0x1 and schedules a rebind, and a full change notified by the model sets the same
 * flag through onChangeViewModel. executeBindings snapshots and clears mDirtyFlags under the lock,
 * reads each model value once and derives visibilities. It then pushes text, colour, alignment,
 * image and visibility to five views, all of them whenever any flag in 0x3 is pending.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

public class NewHeroPanelBindingImpl extends NewHeroPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // home_hero_bg has an id but no bound value, so it is found by id and stored in slot 5
        // instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_hero_bg, 5);
    }

    public NewHeroPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 hold the tagged views that receive values, and slot 5 holds the
        // background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewHeroPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nulls go to the three ConstraintLayout fields this variant does not map; argument order
        // must match the NewHeroPanelBinding constructor parameters.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags the mapping step read from each of the five bound views.
        this.homeHeroFeatureTextLine1.setTag(null);
        this.homeHeroFeatureTextLine2.setTag(null);
        this.homeHeroLayout.setTag(null);
        this.homeHeroSttImage.setTag(null);
        this.homeHeroTextLayout.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full invalidate; executeBindings handles it like a
                // model change because both lie in mask 0x3.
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
        // Moves observation from the previous model to this one as local field 0, so its
        // notifications reach onFieldChange with id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that viewModel changed; the views are updated
        // later, in executeBindings.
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
        // Only BR._all marks the binding dirty; a single-property id returns false, so this
        // variant refreshes only on a full notification or a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a change that arrives during the bind
            // sets fresh flags and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroPanelViewModel viewModel = mViewModel;
        java.lang.String viewModelLine2Text = null;
        java.lang.String viewModelLine2Color = null;
        java.lang.String viewModelSttImageUrl = null;
        boolean viewModelUseLineText = false;
        boolean viewModelLine2TextIsNull = false;
        boolean viewModelHasSTTImage = false;
        int viewModelLine1Visibility = 0;
        int viewModelLine2Visibility = 0;
        java.lang.String viewModelAlignment = null;
        int viewModelHeroTextLayoutVisibility = 0;
        java.lang.String viewModelLine1Text = null;
        java.lang.String viewModelLine1Color = null;
        boolean viewModelHasFeatureText = false;
        int viewModelSttImageVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.alignment
                    viewModelAlignment = viewModel.getAlignment();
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
                    // read viewModel.useLineText()
                    viewModelUseLineText = viewModel.useLineText();
                }
            // This block and the three like it below set one bit of a pair in the local copy only
            // (0x80/0x40, 0x200/0x100, 0x8/0x4, 0x20/0x10), as listed in the mapping; mDirtyFlags
            // is untouched.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasSTTImage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasFeatureText) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelUseLineText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewModelHasSTTImage ? View.VISIBLE : View.INVISIBLE
                viewModelSttImageVisibility = ((viewModelHasSTTImage) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModelHasFeatureText ? View.VISIBLE : View.GONE
                viewModelHeroTextLayoutVisibility = ((viewModelHasFeatureText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.line2Text == null
                viewModelLine2TextIsNull = ((viewModelLine2Text) == (null));
                // read viewModel.useLineText() ? View.VISIBLE : View.INVISIBLE
                viewModelLine1Visibility = ((viewModelUseLineText) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLine2TextIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.line2Text == null ? View.INVISIBLE : View.VISIBLE
                viewModelLine2Visibility = ((viewModelLine2TextIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Mask 0x3 covers both the model flag and the invalidate flag, so either one rewrites all
        // five views, including unchanged values.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.homeHeroFeatureTextLine1, viewModelLine1Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeHeroFeatureTextLine1, viewModelLine1Text);
            this.homeHeroFeatureTextLine1.setVisibility(viewModelLine1Visibility);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.homeHeroFeatureTextLine2, viewModelLine2Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeHeroFeatureTextLine2, viewModelLine2Text);
            com.obratia.core_ui.viewmodels.BaseViewModel.bindAlignment(this.homeHeroFeatureTextLine2, viewModelAlignment);
            this.homeHeroFeatureTextLine2.setVisibility(viewModelLine2Visibility);
            // Example: hasSTTImage false and url null pass null to loadImageIntoView, and the
            // image is then set INVISIBLE.
            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.homeHeroSttImage, viewModelSttImageUrl);
            com.obratia.core_ui.viewmodels.BaseViewModel.bindAlignment(this.homeHeroSttImage, viewModelAlignment);
            this.homeHeroSttImage.setVisibility(viewModelSttImageVisibility);
            // GONE on the LinearLayout removes the whole text area from layout, whatever
            // visibility the two lines inside it got.
            this.homeHeroTextLayout.setVisibility(viewModelHeroTextLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.useLineText()
        flag 3 (0x8L): viewModel.useLineText()
        flag 4 (0x10L): viewModel.line2Text == null
        flag 5 (0x20L): viewModel.line2Text == null
        flag 6 (0x40L): viewModel.hasSTTImage()
        flag 7 (0x80L): viewModel.hasSTTImage()
        flag 8 (0x100L): viewModel.hasFeatureText()
        flag 9 (0x200L): viewModel.hasFeatureText()
    flag mapping end*/
}
