/*
 * Binds a LivePremiumTitlePageItemViewModel to a premium title page item. Property changes on the
 * model set bits in a dirty-flag mask, and a later executeBindings pass reads only the changed
 * properties and pushes them into the views: backgrounds, images, texts, colors, top margins and
 * timer visibility. setViewModel registers the model as observed slot 0, so onFieldChange sends
 * its notifications to onChangeViewModel, which maps each property id to one bit. The constructor
 * resolves 17 view slots with mapBindings and ends with invalidateAll, so the first pass applies
 * every value. All access to mDirtyFlags synchronizes on this, so bits set by notifications are
 * not lost while executeBindings reads and clears the mask.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

public class PageItemLivePremiumTitleBindingImpl extends PageItemLivePremiumTitleBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have an id but no binding expression to their slot in the
        // bindings array, so mapBindings puts them at slots 12 to 16 after the expression-bound
        // views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_title_content_area, 12);
        sViewsWithIds.put(R.id.title_image_container, 13);
        sViewsWithIds.put(R.id.badge_recycler_view, 14);
        sViewsWithIds.put(R.id.count_down_timer_layout, 15);
        sViewsWithIds.put(R.id.button_adapter, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout buttonsLayout;

    /**
     * Public entry used to build the binding from an inflated root view.
     */
    public PageItemLivePremiumTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, so valid slot indices run from 0 to 16 and every
        // cast below must use an index in that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PageItemLivePremiumTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single view model slot used
        // by updateRegistration and onFieldChange; each cast pairs a slot index with a base-class
        // field in constructor order, so reordering them would mix up views.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.leanback.widget.HorizontalGridView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.obratia.core_ui.views.CountDownTimerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the tag each bound view carried so that mapBindings could locate it.
        this.backgroundBottomGradient.setTag(null);
        this.backgroundFill.setTag(null);
        this.backgroundGradient.setTag(null);
        this.backgroundImage.setTag(null);
        this.container.setTag(null);
        this.description.setTag(null);
        this.descriptionLayout.setTag(null);
        this.image.setTag(null);
        this.itemLabel.setTag(null);
        this.livePremiumTitleTimer.setTag(null);
        // buttonsLayout is a field of this class, not of the base class, so it can only be
        // assigned after super returns; it is still bound because its top margin depends on the
        // timer flag.
        this.buttonsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.buttonsLayout.setTag(null);
        this.title.setTag(null);
        // Associates the root view with this binding instance.
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings pass fills all views, even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is flag 13, and every mask tested in executeBindings includes it, so this
                // one bit forces a full refresh; assigning instead of OR-ing is enough because the
                // bits it drops are covered anyway.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including flag 13 from invalidateAll, counts as a pending binding.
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
            setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.LivePremiumTitlePageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.LivePremiumTitlePageItemViewModel ViewModel) {
        // Moves observation of slot 0 from the previous model to the new one, so changes on an old
        // model stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes bit 0x1, so replacing the view model,
            // including with null, rereads and reapplies every property.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own properties know the viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.LivePremiumTitlePageItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property id to its own bit. For example,
     * notifyPropertyChanged(BR.labelColor) sets 0x80, so only the 0x2081 read and the label
     * text-color apply run. BR._all sets bit 0 and refreshes everything. Title and
     * doesLabelHaveText have no bit, so they are reread only on a full refresh through bit 0 or
     * bit 13, and an unmatched id returns false.
     */
    private boolean onChangeViewModel(com.obratia.core_ui_page.viewmodels.pageitemviewmodels.LivePremiumTitlePageItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.imageBackgroundUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.leftFill) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.leftGradient) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.bottomGradient) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.labelColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.imageTitleUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.isCountDownTimerVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.titleTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.descriptionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.descriptionTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null: null text and
        // URLs, color 0, a GONE timer and the without-timer and no-label margins.
        int viewModelLeftFill = 0;
        android.graphics.drawable.GradientDrawable viewModelLeftGradient = null;
        java.lang.String viewModelContentDescription = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescriptionText = null;
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.LivePremiumTitlePageItemViewModel viewModel = mViewModel;
        int viewModelLabelColor = 0;
        float javaLangStringFormatPageItemDescriptionContainerMarginTop = 0f;
        java.lang.String viewModelLabel = null;
        int viewModelDescriptionTextColor = 0;
        boolean viewModelDoesLabelHaveText = false;
        float javaLangStringFormatGenvidPageItemLabelMarginTop = 0f;
        int viewModelTitleTextColor = 0;
        int viewModelIsCountDownTimerVisible = 0;
        boolean viewModelIsCountDownTimerVisible1 = false;
        float javaLangStringFormatGenvidPageItemTitleImageMarginTop = 0f;
        java.lang.String viewModelImageBackgroundUrl = null;
        java.lang.String viewModelImageTitleUrl = null;
        float javaLangStringFormatPageItemButtonsMarginTop = 0f;
        android.graphics.drawable.GradientDrawable viewModelBottomGradientAndroidDrawableDrawable = null;

        // 0x3fff covers flags 0 through 13, so the read phase is skipped entirely when no tracked
        // bit is set.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // Reads labelColor when bit 7 changed or on a full refresh.
                if ((dirtyFlags & 0x2081L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.labelColor
                            viewModelLabelColor = viewModel.getLabelColor();
                        }
                }
                // One boolean drives three outputs: the description container top margin, the
                // buttons top margin and the timer visibility. For example, true selects both
                // with_timer dimensions and VISIBLE, while false or a null model selects the
                // without_timer dimensions and GONE; dimensions are resolved to pixels through
                // each view's Resources.
                if ((dirtyFlags & 0x2201L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isCountDownTimerVisible
                            viewModelIsCountDownTimerVisible1 = viewModel.isIsCountDownTimerVisible();
                        }
                    if((dirtyFlags & 0x2201L) != 0) {
                        if(viewModelIsCountDownTimerVisible1) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                        // read ViewModel.isCountDownTimerVisible ? @dimen/live_premium_page_item_description_container_margin_top_with_timer : @dimen/live_premium_page_item_description_container_margin_top_without_timer
                        javaLangStringFormatPageItemDescriptionContainerMarginTop = descriptionLayout.getResources().getDimension(viewModelIsCountDownTimerVisible1 ? R.dimen.live_premium_page_item_description_container_margin_top_with_timer : R.dimen.live_premium_page_item_description_container_margin_top_without_timer);
                    if((dirtyFlags & 0x2201L) != 0) {
                        if(viewModelIsCountDownTimerVisible1) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                        // read ViewModel.isCountDownTimerVisible ? @dimen/live_premium_page_item_buttons_margin_top_with_timer : @dimen/live_premium_page_item_buttons_margin_top_without_timer
                        javaLangStringFormatPageItemButtonsMarginTop = buttonsLayout.getResources().getDimension(viewModelIsCountDownTimerVisible1 ? R.dimen.live_premium_page_item_buttons_margin_top_with_timer : R.dimen.live_premium_page_item_buttons_margin_top_without_timer);
                        // read isCountDownTimerVisible ? View.VISIBLE : View.GONE
                        viewModelIsCountDownTimerVisible = viewModelIsCountDownTimerVisible1 ? View.VISIBLE : View.GONE;
                }
                // Bit 5, bottomGradient, feeds the bottom gradient view background.
                if ((dirtyFlags & 0x2021L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bottomGradient
                            viewModelBottomGradientAndroidDrawableDrawable = viewModel.getBottomGradient();
                        }
                }
                // Bit 11, descriptionText.
                if ((dirtyFlags & 0x2801L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.descriptionText
                            viewModelDescriptionText = viewModel.getDescriptionText();
                        }
                }
                // Runs only on a full refresh. doesLabelHaveText picks two margins: with a label,
                // the image and the label get the genvid margins; without one, the image gets
                // extra_packshot_margin_top and the label gets the premium title image container
                // margin. The title is read here too because it has no bit of its own.
                if ((dirtyFlags & 0x2001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.doesLabelHaveText
                            viewModelDoesLabelHaveText = viewModel.doesLabelHaveText();
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                    if((dirtyFlags & 0x2001L) != 0) {
                        if(viewModelDoesLabelHaveText) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read ViewModel.doesLabelHaveText ? @dimen/genvid_page_item_title_image_margin_top : @dimen/extra_packshot_margin_top
                        javaLangStringFormatGenvidPageItemTitleImageMarginTop = viewModelDoesLabelHaveText ? image.getResources().getDimension(R.dimen.genvid_page_item_title_image_margin_top) : image.getResources().getDimension(R.dimen.extra_packshot_margin_top);
                    if((dirtyFlags & 0x2001L) != 0) {
                        if(viewModelDoesLabelHaveText) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                        // read ViewModel.doesLabelHaveText ? @dimen/genvid_page_item_label_margin_top : @dimen/premium_page_item_title_image_container_margin_top
                        javaLangStringFormatGenvidPageItemLabelMarginTop = itemLabel.getResources().getDimension(viewModelDoesLabelHaveText ? R.dimen.genvid_page_item_label_margin_top : R.dimen.premium_page_item_title_image_container_margin_top);
                }
                // Bit 1, contentDescription, is applied to the container view.
                if ((dirtyFlags & 0x2003L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contentDescription
                            viewModelContentDescription = viewModel.getContentDescription();
                        }
                }
                // Bit 12, descriptionTextColor.
                if ((dirtyFlags & 0x3001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.descriptionTextColor
                            viewModelDescriptionTextColor = viewModel.getDescriptionTextColor();
                        }
                }
                // Bit 2, imageBackgroundUrl.
                if ((dirtyFlags & 0x2005L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imageBackgroundUrl
                            viewModelImageBackgroundUrl = viewModel.getImageBackgroundUrl();
                        }
                }
                // Bit 4, leftGradient.
                if ((dirtyFlags & 0x2011L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.leftGradient
                            viewModelLeftGradient = viewModel.getLeftGradient();
                        }
                }
                // Bit 6, label text.
                if ((dirtyFlags & 0x2041L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.label
                            viewModelLabel = viewModel.getLabel();
                        }
                }
                // Bit 8, imageTitleUrl.
                if ((dirtyFlags & 0x2101L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imageTitleUrl
                            viewModelImageTitleUrl = viewModel.getImageTitleUrl();
                        }
                }
                // Bit 10, titleTextColor.
                if ((dirtyFlags & 0x2401L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleTextColor
                            viewModelTitleTextColor = viewModel.getTitleTextColor();
                        }
                }
                // Bit 3, leftFill, is an int color turned into a drawable when applied.
                if ((dirtyFlags & 0x2009L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.leftFill
                            viewModelLeftFill = viewModel.getLeftFill();
                        }
                }
        }
        // Apply phase: each block tests the same mask as its read, so a view is written only when
        // its value was just read.
        if ((dirtyFlags & 0x2021L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundBottomGradient, viewModelBottomGradientAndroidDrawableDrawable);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            // convertColorToDrawable wraps the int color in a ColorDrawable so it can be set as a
            // background; color 0 from a null model still produces a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundFill, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelLeftFill));
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundGradient, viewModelLeftGradient);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.backgroundImage, viewModelImageBackgroundUrl);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.container.setContentDescription(viewModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.description.setTextColor(viewModelDescriptionTextColor);
        }
        // Both margins and the timer visibility are applied together because they all come from
        // the single isCountDownTimerVisible read.
        if ((dirtyFlags & 0x2201L) != 0) {

            com.obratia.core_ui.utility.ViewUtility.setTopMargin(this.descriptionLayout, javaLangStringFormatPageItemDescriptionContainerMarginTop);
            this.livePremiumTitleTimer.setVisibility(viewModelIsCountDownTimerVisible);
            com.obratia.core_ui.utility.ViewUtility.setTopMargin(this.buttonsLayout, javaLangStringFormatPageItemButtonsMarginTop);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.image, viewModelImageTitleUrl);
        }
        // Label-dependent margins and the title text share the full-refresh mask because they were
        // read in the same block.
        if ((dirtyFlags & 0x2001L) != 0) {

            com.obratia.core_ui.utility.ViewUtility.setTopMargin(this.image, javaLangStringFormatGenvidPageItemTitleImageMarginTop);
            com.obratia.core_ui.utility.ViewUtility.setTopMargin(this.itemLabel, javaLangStringFormatGenvidPageItemLabelMarginTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLabel, viewModelLabel);
        }
        // The label's color and text have separate bits, so changing one does not rewrite the
        // other.
        if ((dirtyFlags & 0x2081L) != 0) {

            this.itemLabel.setTextColor(viewModelLabelColor);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            this.title.setTextColor(viewModelTitleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.contentDescription
        flag 2 (0x4L): viewModel.imageBackgroundUrl
        flag 3 (0x8L): viewModel.leftFill
        flag 4 (0x10L): viewModel.leftGradient
        flag 5 (0x20L): viewModel.bottomGradient
        flag 6 (0x40L): viewModel.label
        flag 7 (0x80L): viewModel.labelColor
        flag 8 (0x100L): viewModel.imageTitleUrl
        flag 9 (0x200L): viewModel.isCountDownTimerVisible
        flag 10 (0x400L): viewModel.titleTextColor
        flag 11 (0x800L): viewModel.descriptionText
        flag 12 (0x1000L): viewModel.descriptionTextColor
        flag 13 (0x2000L): null
    flag mapping end*/
}
