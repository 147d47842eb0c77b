/*
 * Keeps the views of a premium title page item in step with a PremiumTitlePageItemViewModel.
 * setViewModel registers the model as observed local field 0, so each property change the model
 * reports arrives through onFieldChange and onChangeViewModel, which set one bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, reads
 * from the model only the values whose bits are set, and writes them to the matching views. Bit
 * 0x1 stands for the model itself, 0x2 through 0x20000 for single properties, and 0x40000 for a
 * full refresh, so each update mask is one property bit plus 0x40001.
 */
package com.obratia.core_ui_page.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obratia.core.data.buttons.Button;
import com.obratia.core_ui.utility.ViewUtility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PremiumTitlePageItemViewModel;

/**
 * Binds a layout whose views include three background layers, a background image, two buttons, a
 * label, title, description, a countdown layout and a promo line; each view is taken from the
 * bindings array by its slot index.
 */
public class PageItemPremiumTitleBindingImpl extends PageItemPremiumTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists views that have ids but no binding expressions, mapped to slots 16 and 17, so
     * mapBindings still places them in the array passed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_title_content_area, 16);
        sViewsWithIds.put(R.id.title_image_container, 17);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to the full-refresh bit 0x40000.
     */
    private long mDirtyFlags = -1L;

    public PageItemPremiumTitleBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the view tree under root and fills an 18-slot array, indices 0 to 17,
        // which the private constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PageItemPremiumTitleBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The positional arguments must match the superclass constructor's parameter order; the 1
        // is the number of observed local fields, here only the view model at index 0.
        super(bindingComponent, root, 1
                , (View) bindings[4]
                , (View) bindings[2]
                , (View) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[15]
                , (View) bindings[0]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[11]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[16]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[17]
        );
        // Each bound view's tag is reset to null once the view has been located, so the markers
        // that identified it in the layout do not stay on the view.
        this.backgroundBottomGradient.setTag(null);
        this.backgroundFill.setTag(null);
        this.backgroundGradient.setTag(null);
        this.backgroundImage.setTag(null);
        this.button1.setTag(null);
        this.button1Text.setTag(null);
        this.button2.setTag(null);
        this.button2Text.setTag(null);
        this.container.setTag(null);
        this.countDownTimerLayout.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.itemLabel.setTag(null);
        this.promoLine.setTag(null);
        this.promoLineText.setTag(null);
        this.title.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40000 is part of every mask in executeBindings, so this
            // one bit alone makes every view be rewritten on the next pass.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including those left from the initial -1, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PremiumTitlePageItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final PremiumTitlePageItemViewModel ViewModel) {
        // Registering at local field 0 moves the property listener from any previous model to this
        // one; with null the old registration is simply dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every mask, so a new model, or null, causes every view to be
            // rebound on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; any other id returns false, which means no
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PremiumTitlePageItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PremiumTitlePageItemViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets the same bit as replacing the
        // model; each other known property sets only its own bit, and an unknown one returns
        // false. Title, button and label-text values have no bit of their own, so they are
        // refreshed only on _all, a new model or invalidateAll.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.nextFocusLeftId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.contentDescription) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.imageBackgroundUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.leftFill) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.leftGradient) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.bottomGradient) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.label) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.labelColor) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.imageTitleUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.isBadgeVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.promoLineBackgroundColor) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.promoLineText) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.promoLineTextColor) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.isCountDownTimerVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == BR.titleTextColor) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == BR.descriptionText) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == BR.descriptionTextColor) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change reported while the views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With a null model none of the getters below run, so the views receive these defaults:
        // null text, color 0 (fully transparent), false and visibility 0.
        PremiumTitlePageItemViewModel viewModel = mViewModel;
        java.lang.String titleViewModelTitle = null;
        int titleViewModelNextFocusLeftId = 0;
        java.lang.String titleViewModelImageBackgroundUrl = null;
        GradientDrawable titleViewModelLeftGradient = null;
        GradientDrawable titleViewModelBottomGradient = null;
        java.lang.String titleViewModelContentDescription = null;
        java.lang.String titleViewModelDescriptionText = null;
        java.lang.String titleViewModelImageTitleUrl = null;
        java.lang.String titleViewModelLabel = null;
        int titleViewModelLabelColor = 0;
        java.lang.String titleViewModelPromoLineText = null;
        int viewModelLeftFillInt0 = 0;
        int titleViewModelPromoLineTextColor = 0;
        boolean titleViewModelIsCountDownTimerVisible = false;
        int titleViewModelIsBadgeVisible = 0;
        int titleViewModelPromoLineBackgroundColor = 0;
        int titleViewModelTitleTextColor = 0;
        int viewModelButton2TextColorInt1 = 0;
        int viewModelButton1BackgroundColorInt0 = 0;
        int viewModelDescriptionTextColor = 0;
        int viewModelButton1TextColorInt0 = 0;
        Button titleViewModelButton1 = null;
        Button titleViewModelButton2 = null;
        java.lang.String viewModelButton2TextInt0 = null;
        int viewModelButton2BackgroundColorInt0 = 0;
        java.lang.String viewModelButton1TextInt0 = null;
        float f2 = 0;
        float f4 = 0;
        boolean viewModelDoesLabelHaveText = false;
        int titleViewModelCountDownTimerLayoutVisibility = 0;

        // 0x7ffff covers bits 0x1 through 0x40000, so all reads are skipped only when no bit is
        // dirty.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each mask is the property bit plus 0x40001; for example 0x40041 is 0x40000 | 0x40 |
            // 0x1, so bottomGradient is read after a full refresh, a model change or a
            // bottomGradient change.
            if (((dirtyFlags & 0x40041L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.bottomGradient
                    titleViewModelBottomGradient = viewModel.getBottomGradient();
                }
            }
            if (((dirtyFlags & 0x40005L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.contentDescription
                    titleViewModelContentDescription = viewModel.getContentDescription();
                }
            }
            if (((dirtyFlags & 0x60001L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.descriptionTextColor
                    viewModelDescriptionTextColor = viewModel.getDescriptionTextColor();
                }
            }
            if (((dirtyFlags & 0x40009L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.imageBackgroundUrl
                    titleViewModelImageBackgroundUrl = viewModel.getImageBackgroundUrl();
                }
            }
            if (((dirtyFlags & 0x40021L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.leftGradient
                    titleViewModelLeftGradient = viewModel.getLeftGradient();
                }
            }
            if (((dirtyFlags & 0x40801L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.promoLineBackgroundColor
                    titleViewModelPromoLineBackgroundColor = viewModel.getPromoLineBackgroundColor();
                }
            }
            if (((dirtyFlags & 0x42001L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.promoLineTextColor
                    titleViewModelPromoLineTextColor = viewModel.getPromoLineTextColor();
                }
            }
            // 0x40001 has no property bit, so the title, both buttons, the label check and the
            // margins derived from it are read only after a full refresh or a model change.
            if (((dirtyFlags & 0x40001L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.title
                    titleViewModelTitle = viewModel.getTitle();
                    // read viewModel.getButton(0)
                    titleViewModelButton1 = viewModel.getButton(0);
                    // read viewModel.getButton(1)
                    titleViewModelButton2 = viewModel.getButton(1);
                    // read viewModel.doesLabelHaveText()
                    viewModelDoesLabelHaveText = viewModel.doesLabelHaveText();
                }
                if ((dirtyFlags & 0x40001L) != 0) {
                    if (viewModelDoesLabelHaveText) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    }
                }


                // When getButton returns null for either index, that button's text stays null and
                // its colors stay 0 when the views are written.
                if (titleViewModelButton1 != null) {
                    // read (viewModel.button1.textColor)
                    viewModelButton1TextColorInt0 = titleViewModelButton1.getTextColor();
                    // read viewModel.button1.text
                    viewModelButton1TextInt0 = titleViewModelButton1.getText();
                    // read (viewModel.button1.backgroundColor)
                    viewModelButton1BackgroundColorInt0 = titleViewModelButton1.getBackgroundColor();
                }
                if (titleViewModelButton2 != null) {
                    // read (viewModel.button2.textColor)
                    viewModelButton2TextColorInt1 = titleViewModelButton2.getTextColor();
                    // read viewModel.button2.text
                    viewModelButton2TextInt0 = titleViewModelButton2.getText();
                    // read (viewModel.button2.backgroundColor)
                    viewModelButton2BackgroundColorInt0 = titleViewModelButton2.getBackgroundColor();
                }


                // getDimension returns pixels; when the label has text, the image and label use
                // the genvid_page_item margins, otherwise extra_packshot_margin_top and
                // premium_page_item_title_image_container_margin_top, which is also the case for a
                // null model since doesLabelHaveText stays false.
                f4 = this.image.getResources().getDimension(viewModelDoesLabelHaveText ? R.dimen.genvid_page_item_title_image_margin_top : R.dimen.extra_packshot_margin_top);
                f2 = this.itemLabel.getResources().getDimension(viewModelDoesLabelHaveText ? R.dimen.genvid_page_item_label_margin_top : R.dimen.premium_page_item_title_image_container_margin_top);
            }
            if (((dirtyFlags & 0x48001L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.titleTextColor
                    titleViewModelTitleTextColor = viewModel.getTitleTextColor();
                }
            }
            if (((dirtyFlags & 0x40101L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.labelColor
                    titleViewModelLabelColor = viewModel.getLabelColor();
                }
            }
            if (((dirtyFlags & 0x41001L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.promoLineText
                    titleViewModelPromoLineText = viewModel.getPromoLineText();
                }
            }
            if (((dirtyFlags & 0x40401L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isBadgeVisible
                    titleViewModelIsBadgeVisible = viewModel.getIsBadgeVisible();
                }
            }
            if (((dirtyFlags & 0x44001L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.isCountDownTimerVisible
                    titleViewModelIsCountDownTimerVisible = viewModel.isIsCountDownTimerVisible();
                }
                if ((dirtyFlags & 0x44001L) != 0) {
                    if (titleViewModelIsCountDownTimerVisible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }


                // True maps to VISIBLE and false, including a null model, to GONE, so a hidden
                // countdown layout takes no space.
                titleViewModelCountDownTimerLayoutVisibility = titleViewModelIsCountDownTimerVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if (((dirtyFlags & 0x50001L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.descriptionText
                    titleViewModelDescriptionText = viewModel.getDescriptionText();
                }
            }
            if (((dirtyFlags & 0x40003L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.nextFocusLeftId
                    titleViewModelNextFocusLeftId = viewModel.getNextFocusLeftId();
                }
            }
            if (((dirtyFlags & 0x40081L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.label
                    titleViewModelLabel = viewModel.getLabel();
                }
            }
            if (((dirtyFlags & 0x40201L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.imageTitleUrl
                    titleViewModelImageTitleUrl = viewModel.getImageTitleUrl();
                }
            }
            if (((dirtyFlags & 0x40011L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.leftFill
                    viewModelLeftFillInt0 = viewModel.getLeftFill();
                }
            }
        }
        // Views are written under the same masks that gated the reads, so each view is set only
        // from a value read in this pass.
        if ((dirtyFlags & 0x40041L) != 0) {

            ViewBindingAdapter.setBackground(this.backgroundBottomGradient, titleViewModelBottomGradient);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            // convertColorToDrawable wraps the color int in a ColorDrawable; a value of 0, as with
            // a null model, gives a transparent background.
            ViewBindingAdapter.setBackground(this.backgroundFill, Converters.convertColorToDrawable(viewModelLeftFillInt0));
        }
        if ((dirtyFlags & 0x40021L) != 0) {

            ViewBindingAdapter.setBackground(this.backgroundGradient, titleViewModelLeftGradient);
        }
        if ((dirtyFlags & 0x40009L) != 0) {

            BaseViewModel.loadImageIntoView(this.backgroundImage, titleViewModelImageBackgroundUrl);
        }
        // setBackgroundTintList exists only from API 21, so on older builds the button background
        // colors are not applied while the texts, text colors and margins still update.
        if ((dirtyFlags & 0x40001L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                this.button1.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelButton1BackgroundColorInt0));
                this.button2.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelButton2BackgroundColorInt0));
            }
            TextViewBindingAdapter.setText(this.button1Text, viewModelButton1TextInt0);
            this.button1Text.setTextColor(viewModelButton1TextColorInt0);
            TextViewBindingAdapter.setText(this.button2Text, viewModelButton2TextInt0);
            this.button2Text.setTextColor(viewModelButton2TextColorInt1);
            // Applies the pixel margins chosen above from doesLabelHaveText, so the image and
            // label move together when the label gains or loses text.
            ViewUtility.setTopMargin(this.image, f4);
            ViewUtility.setTopMargin(this.itemLabel, f2);
            TextViewBindingAdapter.setText(this.title, titleViewModelTitle);
        }
        if ((dirtyFlags & 0x40003L) != 0) {

            // container is held as a View; the cast relies on the view in slot 0 being a
            // ConstraintLayout and throws ClassCastException otherwise.
            BaseViewModel.setNextFocusLeftId((ConstraintLayout) this.container, titleViewModelNextFocusLeftId);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                ((ConstraintLayout) this.container).setContentDescription(titleViewModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x44001L) != 0) {

            this.countDownTimerLayout.setVisibility(titleViewModelCountDownTimerLayoutVisibility);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            TextViewBindingAdapter.setText(this.description, titleViewModelDescriptionText);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            this.description.setTextColor(viewModelDescriptionTextColor);
        }
        if ((dirtyFlags & 0x40201L) != 0) {

            BaseViewModel.loadImageIntoView(this.image, titleViewModelImageTitleUrl);
        }
        if ((dirtyFlags & 0x40081L) != 0) {

            TextViewBindingAdapter.setText(this.itemLabel, titleViewModelLabel);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            this.itemLabel.setTextColor(titleViewModelLabelColor);
        }
        if ((dirtyFlags & 0x40401L) != 0) {

            // The int from getIsBadgeVisible goes straight to setVisibility, so it must be one of
            // View.VISIBLE, INVISIBLE or GONE; with a null model the default 0 means VISIBLE.
            this.promoLine.setVisibility(titleViewModelIsBadgeVisible);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // The promo line background is tinted only from API 21, whereas its text and text
                // color below are set on every level.
                this.promoLine.setBackgroundTintList(Converters.convertColorToColorStateList(titleViewModelPromoLineBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x41001L) != 0) {

            TextViewBindingAdapter.setText(this.promoLineText, titleViewModelPromoLineText);
        }
        if ((dirtyFlags & 0x42001L) != 0) {

            this.promoLineText.setTextColor(titleViewModelPromoLineTextColor);
        }
        if ((dirtyFlags & 0x48001L) != 0) {

            // Title text color has its own bit 0x8000, unlike the title text, so a color change
            // repaints the title without rereading its text.
            this.title.setTextColor(titleViewModelTitleTextColor);
        }
    }

}
