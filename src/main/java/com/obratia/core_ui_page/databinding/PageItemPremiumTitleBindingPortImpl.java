/*
 * Binds the PremiumTitlePageItemViewModel to a smaller variant of the premium title layout with
 * just four bound views: the container, an image, the promo line and its text. It follows the same
 * scheme as the full binding: setViewModel observes the model as local field 0, onChangeViewModel
 * turns each reported property into a bit in mDirtyFlags, and executeBindings reads and writes
 * only what those bits select. Here 0x1 is the model, 0x2 to 0x20 are single properties and 0x40
 * is a full refresh.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PremiumTitlePageItemViewModel;

public class PageItemPremiumTitleBindingPortImpl extends PageItemPremiumTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view in this layout has an id without a binding, so no extra slots are mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public PageItemPremiumTitleBindingPortImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: 0 is the container, 1 the image, 2 the promo line and 3 the promo line text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PageItemPremiumTitleBindingPortImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each superclass view field this layout lacks is passed as null, so fields such as title,
        // description and the buttons are null in this binding.
        super(bindingComponent, root, 1
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , (View) bindings[0]
                , null
                , null
                , (ImageView) bindings[1]
                , null
                , null
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , null
                , null
        );
        this.container.setTag(null);
        this.image.setTag(null);
        this.promoLine.setTag(null);
        this.promoLineText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask below, so this alone rewrites all four bound views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PremiumTitlePageItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PremiumTitlePageItemViewModel ViewModel, int fieldId) {
        // Only the five properties these views show get bits; any other property change returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.imageBackgroundUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.isBadgeVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.promoLineBackgroundColor) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.promoLineText) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.promoLineTextColor) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PremiumTitlePageItemViewModel viewModel = mViewModel;
        java.lang.String titleViewModelImageBackgroundUrl = null;
        int titleViewModelPromoLineBackgroundColor = 0;
        java.lang.String titleViewModelPromoLineText = null;
        int titleViewModelPromoLineTextColor = 0;
        int titleViewModelIsBadgeVisible = 0;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 is 0x40 | 0x2 | 0x1: a full refresh, an image URL change or a new model.
            if (((dirtyFlags & 0x43L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.imageBackgroundUrl
                    titleViewModelImageBackgroundUrl = viewModel.getImageBackgroundUrl();
                }
            }
            if (((dirtyFlags & 0x45L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isBadgeVisible
                    titleViewModelIsBadgeVisible = viewModel.getIsBadgeVisible();
                }
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.promoLineBackgroundColor
                    titleViewModelPromoLineBackgroundColor = viewModel.getPromoLineBackgroundColor();
                }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.promoLineText
                    titleViewModelPromoLineText = viewModel.getPromoLineText();
                }
            }
            if (((dirtyFlags & 0x61L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.promoLineTextColor
                    titleViewModelPromoLineTextColor = viewModel.getPromoLineTextColor();
                }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The background image URL is loaded into the image view, since this variant has no
            // separate background image view.
            BaseViewModel.loadImageIntoView(this.image, titleViewModelImageBackgroundUrl);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // With a null model the value is 0, which is View.VISIBLE.
            this.promoLine.setVisibility(titleViewModelIsBadgeVisible);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The promo line color becomes a ColorDrawable background, which needs no API check,
            // rather than a tint; color 0 gives a transparent background.
            ViewBindingAdapter.setBackground(this.promoLine, Converters.convertColorToDrawable(titleViewModelPromoLineBackgroundColor));
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.promoLineText, titleViewModelPromoLineText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.promoLineText.setTextColor(titleViewModelPromoLineTextColor);
        }
    }

}
