/*
 * Binds the other variant of the partner banner layout. Besides the card background and image, it
 * includes a nested logo layout that has its own binding. It maps seven views and links the nested
 * binding as a child. It forwards invalidation, pending-work checks and the lifecycle owner to
 * that child. Setting the page-item model updates the card color and background image, and setting
 * the logo model hands it to the child's setViewModel. Every pass ends by running the child's
 * bindings, so parent and child views update together.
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

public class NewPageItemPartnerBannerBindingPortImpl extends NewPageItemPartnerBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root card (0), background image (1), logo holder (2), included logo root
        // (3), and the three views found by id (4 to 6).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Inside the view at slot 2, the include of new_carousel_item_partner_logo is bound into
        // slot 3 as its own binding object.
        sIncludes.setIncludes(2, 
            new String[] {"new_carousel_item_partner_logo"},
            new int[] {3},
            new int[] {com.obratia.core_ui_page.R.layout.new_carousel_item_partner_logo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.partner_carousel, 4);
        sViewsWithIds.put(R.id.partner_carousel_holder, 5);
        sViewsWithIds.put(R.id.carousel_items, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView boundCardView;

    public NewPageItemPartnerBannerBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewPageItemPartnerBannerBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the grid, include and logo holder are mapped, and only televisionCarouselItems is
        // null. This is the reverse of the Impl subclass.
        super(bindingComponent, root, 3
            , (androidx.leanback.widget.HorizontalGridView) bindings[6], (com.obratia.core_ui_page.databinding.NewCarouselItemPartnerLogoBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4], (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[2]
            , null
            );
        this.boundCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.boundCardView.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests go through this
        // parent.
        setContainedBinding(this.partnerBannerLogoLayout);
        this.partnerCarouselBackground.setTag(null);
        this.partnerLogoHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too. Without this, its views would keep old values after a full
        // rebind.
        partnerBannerLogoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (partnerBannerLogoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Registers the logo model in slot 0, which matches flag 0x1, so its change notices reach
        // onChangeLogoViewModel.
        updateRegistration(0, LogoViewModel);
        this.mLogoViewModel = LogoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.logoViewModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable PartnerBannerPageItemViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        this.partnerBannerLogoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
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
        // Only a notice covering all properties marks the logo model dirty. A single-property
        // notice returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartnerBannerLogoLayout(NewCarouselItemPartnerLogoBinding PartnerBannerLogoLayout, int fieldId) {
        // Flag 0x2 is in neither mask in executeBindings. A pass caused only by this flag just
        // runs the included binding's own pending work at the end.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local so this pass uses one value. Setting the model again later raises flag
        // 0x1 for a new pass.
        com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPartnerLogoItemViewModel logoViewModel = mLogoViewModel;
        java.lang.String viewModelBackgroundUrl = null;
        java.lang.String viewModelBackgroundColor = null;
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.PartnerBannerPageItemViewModel viewModel = mViewModel;

        // 0xc covers viewModel and full invalidate. Example: after only setLogoViewModel the flags
        // are 0x1, and 0x1 & 0xc is 0, so the card color and background image are left as they
        // are.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.backgroundUrl
                    viewModelBackgroundUrl = viewModel.getBackgroundUrl();
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.obratia.core_ui.viewmodels.BaseViewModel.setCardBackgroundColor(this.boundCardView, viewModelBackgroundColor);
            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.partnerCarouselBackground, viewModelBackgroundUrl);
        }
        // 0x9 covers logoViewModel (0x1) and full invalidate (0x8). With flags 0x1, 0x1 & 0x9 is
        // 1, so the logo model, even a null one, is handed to the child.
        if ((dirtyFlags & 0x9L) != 0) {
            this.partnerBannerLogoLayout.setViewModel(logoViewModel);
        }
        // Runs the child's pending bindings after its model was set above, so its views update in
        // the same pass. It runs on every pass whatever the flags.
        executeBindingsOn(partnerBannerLogoLayout);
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
