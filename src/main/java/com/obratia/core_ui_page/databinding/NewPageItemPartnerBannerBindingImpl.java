/*
 * Binds one variant of the partner banner layout. It maps five views from the inflated hierarchy,
 * then paints the card's background color and the background image from the page-item view model.
 * Setters record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later
 * drains those bits and updates only the views whose inputs changed. The logo model is only
 * stored, since nothing here reads it. All reads and writes of the flags happen under a lock on
 * the binding.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPartnerLogoItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.PartnerBannerPageItemViewModel;

public class NewPageItemPartnerBannerBindingImpl extends NewPageItemPartnerBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 of the bindings array are the root card and the background image, found by
        // binding tags. The views found by id take slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.partner_carousel, 2);
        sViewsWithIds.put(R.id.partner_carousel_holder, 3);
        sViewsWithIds.put(R.id.television_carousel_items, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView boundCardView;

    public NewPageItemPartnerBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the highest index used, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewPageItemPartnerBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots line up with dirty flags 0 to 2. Null is passed for the grid,
        // logo include and logo holder that this layout does not map.
        super(bindingComponent, root, 3
            , null, null, (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1], (android.widget.RelativeLayout) bindings[3]
            , null, (androidx.leanback.widget.HorizontalGridView) bindings[4]
            );
        this.boundCardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the binding tags used during mapping, leaving the views' tags free.
        this.boundCardView.setTag(null);
        this.partnerCarouselBackground.setTag(null);
        // Tags the root so a later bind call on the same view finds this binding.
        setRootTag(root);
        // Starts with flag 3 set, so the first pass binds every view even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which the 0xc mask in executeBindings includes, so the next pass
                // rebinds everything.
                mDirtyFlags = 0x8L;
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
        // Returns false for an id this layout does not use, so the caller can tell the value was
        // ignored.
        if (BR.logoViewModel == variableId) {
            setLogoViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPartnerLogoItemViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.PartnerBannerPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogoViewModel(@Nullable CarouselPartnerLogoItemViewModel LogoViewModel) {
        // executeBindings here never reads this field, so no flag is set and no rebind is
        // requested.
        this.mLogoViewModel = LogoViewModel;
    }
    public void setViewModel(@Nullable PartnerBannerPageItemViewModel ViewModel) {
        // Moves the change listener in observable slot 2 from the old model to the new one. Change
        // notices from the model then reach onFieldChange with id 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeLogoViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPartnerLogoItemViewModel) object, fieldId);
            case 1 :
                return onChangePartnerBannerLogoLayout((com.obratia.core_ui_page.databinding.NewCarouselItemPartnerLogoBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.PartnerBannerPageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogoViewModel(CarouselPartnerLogoItemViewModel LogoViewModel, int fieldId) {
        // Only a notice covering all properties marks the model dirty. A notice naming a single
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartnerBannerLogoLayout(NewCarouselItemPartnerLogoBinding PartnerBannerLogoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PartnerBannerPageItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A setter running during the pass then
        // sets fresh flags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBackgroundUrl = null;
        java.lang.String viewModelBackgroundColor = null;
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.PartnerBannerPageItemViewModel viewModel = mViewModel;

        // 0xc covers flag 2 (viewModel) and flag 3 (full invalidate). Example: right after
        // construction the flags are 0x8, and 0x8 & 0xc is 8, so with a null model both views are
        // sent null values.
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null model, color and URL stay null and are still passed to the helpers
                // below.
                if (viewModel != null) {
                    // read viewModel.backgroundUrl
                    viewModelBackgroundUrl = viewModel.getBackgroundUrl();
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Color and URL are passed as strings; turning them into a card color and a loaded
            // image is left to these static BaseViewModel helpers.
            com.obratia.core_ui.viewmodels.BaseViewModel.setCardBackgroundColor(this.boundCardView, viewModelBackgroundColor);
            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.partnerCarouselBackground, viewModelBackgroundUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logoViewModel
        flag 1 (0x2L): partnerBannerLogoLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
