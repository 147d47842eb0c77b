/*
 * Binds an AdditionalInfoBoxViewModel to the title, description, caption and QR image views,
 * updating only the views whose model properties changed. Each change is recorded as a bit in
 * mDirtyFlags. setViewModel and onChangeViewModel set bits, a rebind is requested, and
 * executeBindings takes the bits, reads the matching getters and writes the views. The view model
 * is observed as local field 0, so its property notifications arrive through onFieldChange.
 */
package com.obratia.core_ui_page.databinding;

import android.graphics.Bitmap;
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.AdditionalInfoBoxViewModel;

public class AdditionalInfoBoxBindingImpl extends AdditionalInfoBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions; each value is the view's slot in the
        // bindings array, after slots 0 to 4, which hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_container, 5);
        sViewsWithIds.put(R.id.enhanced_promo_underline, 6);
        sViewsWithIds.put(R.id.right_container, 7);
    }

    /**
     * Bits: 0x1 means the view model was replaced or all its properties changed, 0x2 title, 0x4
     * description, 0x8 caption, 0x10 QR image URL, 0x20 QR bitmap and 0x40 full refresh. All bits
     * start set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AdditionalInfoBoxBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings gathers the 8 views of the layout into an array indexed the way the private
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdditionalInfoBoxBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the count of observed local fields: the view model, registered as id 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (View) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
        );
        container.setTag(null);
        infoBoxCaption.setTag(null);
        infoBoxDescription.setTag(null);
        infoBoxImageUrl.setTag(null);
        infoBoxTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x40, which every view mask in executeBindings
            // includes, so the next pass refreshes all views.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, and an object of
        // the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AdditionalInfoBoxViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AdditionalInfoBoxViewModel ViewModel) {
        // Stops observing the previous model and starts observing the new one, so that model's
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 is part of every view mask, so a new model, or null, refreshes all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AdditionalInfoBoxViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AdditionalInfoBoxViewModel ViewModel,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.titleText) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.descriptionText) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.captionText) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.qRImageUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.qRUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Property ids not listed above return false, so no bit is set and no rebind follows for
        // that change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewModelTitleText = null;
        String viewModelCaptionText = null;
        String viewModelQRImageUrl = null;
        AdditionalInfoBoxViewModel viewModel = mViewModel;
        String viewModelDescriptionText = null;
        Bitmap viewModelQRUrl = null;

        // Example: for a caption-only change (0x8), only mask 0x49 matches, since 0x8 & 0x43, 0x8
        // & 0x45 and 0x8 & 0x71 are all 0. So only the caption getter runs and only the caption
        // view is written.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x43L) != 0) {
                // With a null model the values stay null, and the matching views are set with null
                // values.
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
            }
            // URL and bitmap share one mask because a single image call receives both, so a change
            // to either one reloads the image.
            if ((dirtyFlags & 0x71L) != 0) {
                if (viewModel != null) {
                    // read viewModel.QRUrl
                    viewModelQRUrl = viewModel.getQRUrl();
                    // read viewModel.QRImageUrl
                    viewModelQRImageUrl = viewModel.getQRImageUrl();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.captionText
                    viewModelCaptionText = viewModel.getCaptionText();
                }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Mirrors the caption text into the content description used by accessibility
            // services.
            if (getBuildSdkInt() >= 4) {
                infoBoxCaption.setContentDescription(viewModelCaptionText);
            }
            TextViewBindingAdapter.setText(this.infoBoxCaption, viewModelCaptionText);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            if (getBuildSdkInt() >= 4) {
                infoBoxDescription.setContentDescription(viewModelDescriptionText);
            }
            TextViewBindingAdapter.setText(this.infoBoxDescription, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            BaseViewModel.loadImageIntoViewWithBitmapFallback(this.infoBoxImageUrl, viewModelQRImageUrl, viewModelQRUrl);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            if (getBuildSdkInt() >= 4) {
                infoBoxTitle.setContentDescription(viewModelTitleText);
            }
            TextViewBindingAdapter.setText(this.infoBoxTitle, viewModelTitleText);
        }
    }
}
