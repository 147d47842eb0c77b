/*
 * Binds the television variant of the page fragment layout to two view models. A
 * PageFragmentViewModel drives the background, the gradients, the margins and the visibility of
 * the content and loading views. A TopDetailsViewModel is handed on to the included top-details
 * layout. Each setter and each observed property change sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, reads only the properties whose bit or
 * the full-refresh bit 0x8000 is set, and writes only the views that depend on them. The included
 * details binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

public class FragmentPageBindingTelevisionImpl extends FragmentPageBinding {

    /**
     * Describes which views host included layouts. It is filled once in the static block and
     * handed to mapBindings each time an instance is built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ten slots match the length of the bindings array built by mapBindings. Slot 6, the
        // inner ConstraintLayout, hosts new_top_details_layout, and that layout's binding is
        // stored in slot 9, where the constructor casts it to NewTopDetailsLayoutBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(6, 
            new String[] {"new_top_details_layout"},
            new int[] {9},
            new int[] {R.layout.new_top_details_layout});
        // No separate id-to-slot table is used for this layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the inner container taken from slot 6 that hosts the included details layout. Its
     * visibility follows contentAreaVisible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;

    /**
     * mapBindings walks the root's view tree and returns a ten-element array of views and included
     * bindings, indexed by slot. The private constructor unpacks that array.
     */
    public FragmentPageBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPageBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields. Id 0 is the top-details view model, id 1
        // is the included pageDetails binding and id 2 is the page view model, matching the cases
        // in onFieldChange. If a slot holds a different type than the cast expects, construction
        // fails with ClassCastException.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (com.obratia.core_ui_page.databinding.NewTopDetailsLayoutBinding) bindings[9]
            , (androidx.leanback.widget.VerticalGridView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , null
            );
        // The tags that mapBindings used to locate these views are cleared now that the views are
        // held in fields.
        this.enhancedPromoFirstGradient.setTag(null);
        this.enhancedPromoSecondGradient.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.pageBackground.setTag(null);
        this.pageBackgroundColor.setTag(null);
        this.pageBackgroundGradient.setTag(null);
        // Registers pageDetails as contained in this binding, so rebind requests from the included
        // layout are routed through this one.
        setContainedBinding(this.pageDetails);
        this.pageGridView.setTag(null);
        this.pageLoading.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial all-ones dirty value with the full-refresh bit, so the first pass
        // writes every view.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits with 0x8000 instead of ORing them in. Every mask in
     * executeBindings contains 0x8000, so all views are rewritten on the next pass. The included
     * binding is invalidated as well, and then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        pageDetails.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit is still set here or when the included details binding has
     * its own pending bindings. The lock matches the one held by every writer of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pageDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id to the typed setter. Any other id returns false and changes nothing.
     * A value of the wrong type for a known id throws ClassCastException instead of being ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.newTopDetailsViewModel == variableId) {
            setNewTopDetailsViewModel((com.obratia.core_ui_page.viewmodels.TopDetailsViewModel) variable);
        }
        else if (BR.newViewModel == variableId) {
            setNewViewModel((com.obratia.core_ui_page.viewmodels.PageFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Points observation of local field 0 at the new model, so null stops observing. It then
     * stores the model, sets bit 0x1 and schedules a rebind. Bit 0x1 makes executeBindings re-read
     * visible and pass the model on to pageDetails.
     */
    public void setNewTopDetailsViewModel(@Nullable com.obratia.core_ui_page.viewmodels.TopDetailsViewModel NewTopDetailsViewModel) {
        updateRegistration(0, NewTopDetailsViewModel);
        this.mNewTopDetailsViewModel = NewTopDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newTopDetailsViewModel);
        super.requestRebind();
    }
    /**
     * Follows the same steps for local field 2. Bit 0x4 appears in every page-view-model mask, so
     * replacing the model re-reads all of its properties.
     */
    public void setNewViewModel(@Nullable com.obratia.core_ui_page.viewmodels.PageFragmentViewModel NewViewModel) {
        updateRegistration(2, NewViewModel);
        this.mNewViewModel = NewViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.newViewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so its lifecycle-aware bindings use the same
     * owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pageDetails.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change, where localFieldId is the slot that object
     * was registered under. Returning true marks the change as relevant so a rebind follows.
     * Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewTopDetailsViewModel((com.obratia.core_ui_page.viewmodels.TopDetailsViewModel) object, fieldId);
            case 1 :
                return onChangePageDetails((com.obratia.core_ui_page.databinding.NewTopDetailsLayoutBinding) object, fieldId);
            case 2 :
                return onChangeNewViewModel((com.obratia.core_ui_page.viewmodels.PageFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property changes to dirty bits: _all sets 0x1 and visible sets 0x8. Changes to any
     * other property are ignored and cause no rebind.
     */
    private boolean onChangeNewTopDetailsViewModel(com.obratia.core_ui_page.viewmodels.TopDetailsViewModel NewTopDetailsViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-binding change of the included layout is recorded, as bit 0x2.
     */
    private boolean onChangePageDetails(com.obratia.core_ui_page.databinding.NewTopDetailsLayoutBinding PageDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each bindable property gets its own bit, from 0x10 for accessibilityEnabled up to 0x4000 for
     * loadingBarVisible, while _all reuses 0x4 so every property is re-read. For example, a
     * loadingBarVisible change sets 0x4000. In executeBindings only the 0xc004 checks match that
     * bit, so only the visibility of pageLoading is rewritten.
     */
    private boolean onChangeNewViewModel(com.obratia.core_ui_page.viewmodels.PageFragmentViewModel NewViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.accessibilityEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.pageType) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.promotionFirstGradient) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.leftGradientVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.promotionSecondGradient) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundGradientVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.contentAreaVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.loadingBarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads view-model values into locals for each dirty group, then
     * it writes each view whose mask matches. When a view model is null, the locals keep their
     * defaults of false, 0 and null, so every view toggled by a boolean here is set to GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. Changes that arrive while
        // views are being written then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable promotionFirstGradient = null;
        android.graphics.drawable.Drawable promotionSecondGradient = null;
        float menuStartMargin = 0f;
        android.graphics.drawable.Drawable backgroundImage = null;
        boolean backgroundGradientVisible = false;
        int backgroundGradientVisibilityGone = 0;
        java.lang.String backgroundUrl = null;
        boolean contentAreaVisible = false;
        int contentAreaVisibilityGone = 0;
        boolean loadingBarVisible = false;
        int loadingBarVisibilityGone = 0;
        boolean isVisible = false;
        int backgroundColor = 0;
        com.obratia.core_ui_page.viewmodels.PageFragmentViewModel newViewModel = mNewViewModel;
        boolean leftGradientVisible = false;
        int leftGradientVisibilityGone = 0;
        boolean pageTypeEnhancedPromo = false;
        com.obratia.core.data.Pages.Page.PageType pageType = null;
        boolean accessibilityEnabled = false;
        float destinationGridMarginTop = 0f;
        int topDetailsVisibilityGone = 0;
        com.obratia.core_ui_page.viewmodels.TopDetailsViewModel newTopDetailsViewModel = mNewTopDetailsViewModel;

        // The mask 0x8009 matches a full refresh, a change to visible, or a new top-details model.
        // With no top-details model, isVisible stays false, so the details root becomes GONE and
        // the grid's top margin takes the details-gone dimension.
        if ((dirtyFlags & 0x8009L) != 0) {

                if (newTopDetailsViewModel != null) {
                    // read newTopDetailsViewModel.visible
                    isVisible = newTopDetailsViewModel.isVisible();
                }
            // Bits from 0x10000 upward are set only on the local copy, and they record which side
            // of each choice was taken.
            if((dirtyFlags & 0x8009L) != 0) {
                if(isVisible) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                }
            }

                // read visible ? View.VISIBLE : View.GONE
                topDetailsVisibilityGone = ((isVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read visible ? R.dimen.destination_grid_margin_top_details_visible : R.dimen.destination_grid_margin_top_details_gone
                destinationGridMarginTop = (isVisible) ? (pageGridView.getResources().getDimension(R.dimen.destination_grid_margin_top_details_visible)) : (pageGridView.getResources().getDimension(R.dimen.destination_grid_margin_top_details_gone));
        }

        // The mask 0xfff4 covers bit 0x4, every page-property bit and the full-refresh bit, but
        // not 0x1, 0x2 or 0x8. A change that only affects top details therefore skips all of these
        // reads.
        if ((dirtyFlags & 0xfff4L) != 0) {

            if((dirtyFlags & 0xa004L) != 0) {

                    if (newViewModel != null) {
                        // read newViewModel.contentAreaVisible
                        contentAreaVisible = newViewModel.isContentAreaVisible();
                    }
                if((dirtyFlags & 0xa004L) != 0) {
                    if(contentAreaVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read contentAreaVisible ? View.VISIBLE : View.GONE
                    contentAreaVisibilityGone = ((contentAreaVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x8204L) != 0) {

                    if (newViewModel != null) {
                        // read newViewModel.promotionFirstGradient
                        promotionFirstGradient = newViewModel.getPromotionFirstGradient();
                    }
            }
            // backgroundColor stays 0 when there is no page view model.
            if((dirtyFlags & 0x8104L) != 0) {

                    if (newViewModel != null) {
                        // read newViewModel.backgroundColor
                        backgroundColor = newViewModel.getBackgroundColor();
                    }
            }
            if((dirtyFlags & 0x8024L) != 0) {

                    if (newViewModel != null) {
                        // read newViewModel.backgroundUrl
                        backgroundUrl = newViewModel.getBackgroundUrl();
                    }
            }
            if((dirtyFlags & 0x9004L) != 0) {

                    if (newViewModel != null) {
                        // read newViewModel.backgroundGradientVisible
                        backgroundGradientVisible = newViewModel.isBackgroundGradientVisible();
                    }
                if((dirtyFlags & 0x9004L) != 0) {
                    if(backgroundGradientVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read backgroundGradientVisible ? View.VISIBLE : View.GONE
                    backgroundGradientVisibilityGone = ((backgroundGradientVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0xc004L) != 0) {

                    if (newViewModel != null) {
                        // read newViewModel.loadingBarVisible
                        loadingBarVisible = newViewModel.isLoadingBarVisible();
                    }
                if((dirtyFlags & 0xc004L) != 0) {
                    if(loadingBarVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read loadingBarVisible ? View.VISIBLE : View.GONE
                    loadingBarVisibilityGone = ((loadingBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x8404L) != 0) {

                    if (newViewModel != null) {
                        // read newViewModel.leftGradientVisible
                        leftGradientVisible = newViewModel.isLeftGradientVisible();
                    }
                if((dirtyFlags & 0x8404L) != 0) {
                    if(leftGradientVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read leftGradientVisible ? View.VISIBLE : View.GONE
                    leftGradientVisibilityGone = ((leftGradientVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x8044L) != 0) {

                    if (newViewModel != null) {
                        // read newViewModel.backgroundImage
                        backgroundImage = newViewModel.getBackgroundImage();
                    }
            }
            // pageTypeEnhancedPromo is true only for a non-null pageType equal to ENHANCED_PROMO.
            // A null model or a null type leaves it false.
            if((dirtyFlags & 0x8084L) != 0) {

                    if (newViewModel != null) {
                        // read newViewModel.pageType
                        pageType = newViewModel.getPageType();
                    }

                    // read pageType.equals(PageType.ENHANCED_PROMO)
                    if (pageType != null) {
                        pageTypeEnhancedPromo = pageType.equals(com.obratia.core.data.Pages.Page.PageType.ENHANCED_PROMO);
                    }
            }
            if((dirtyFlags & 0x8804L) != 0) {

                    if (newViewModel != null) {
                        // read newViewModel.promotionSecondGradient
                        promotionSecondGradient = newViewModel.getPromotionSecondGradient();
                    }
            }
            // When accessibility is enabled, the root's start margin is the closed-menu width;
            // otherwise it is accessibility_zero_margin. Both dimensions are read from the root
            // view's resources.
            if((dirtyFlags & 0x8014L) != 0) {

                    if (newViewModel != null) {
                        // read newViewModel.accessibilityEnabled
                        accessibilityEnabled = newViewModel.isAccessibilityEnabled();
                    }
                if((dirtyFlags & 0x8014L) != 0) {
                    if(accessibilityEnabled) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read accessibilityEnabled ? R.dimen.menu_closed_width : R.dimen.accessibility_zero_margin
                    menuStartMargin = (accessibilityEnabled) ? (mboundView0.getResources().getDimension(R.dimen.menu_closed_width)) : (mboundView0.getResources().getDimension(R.dimen.accessibility_zero_margin));
            }
        }
        // In the write phase, each view is updated only when its property bit, the model bit 0x4
        // or the full-refresh bit matches, using the same masks as the read phase.
        if ((dirtyFlags & 0x8204L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.enhancedPromoFirstGradient, promotionFirstGradient);
        }
        // Both promo gradient views share the leftGradientVisible visibility, while each one gets
        // its own drawable.
        if ((dirtyFlags & 0x8404L) != 0) {

            this.enhancedPromoFirstGradient.setVisibility(leftGradientVisibilityGone);
            this.enhancedPromoSecondGradient.setVisibility(leftGradientVisibilityGone);
        }
        if ((dirtyFlags & 0x8804L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.enhancedPromoSecondGradient, promotionSecondGradient);
        }
        if ((dirtyFlags & 0x8014L) != 0) {

            com.obratia.core_ui.utility.ViewUtility.setStartMargin(this.mboundView0, menuStartMargin);
        }
        if ((dirtyFlags & 0xa004L) != 0) {

            this.mboundView6.setVisibility(contentAreaVisibilityGone);
        }
        // When both backgroundUrl and backgroundImage are dirty, the URL load is called before the
        // drawable is applied to the same pageBackground view.
        if ((dirtyFlags & 0x8024L) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.pageBackground, backgroundUrl);
        }
        if ((dirtyFlags & 0x8044L) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.setNonNullImage(this.pageBackground, backgroundImage);
        }
        if ((dirtyFlags & 0x8084L) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.setHeightToMatchParent(this.pageBackground, pageTypeEnhancedPromo);
        }
        // The color int is turned into a drawable before it is set as the background.
        if ((dirtyFlags & 0x8104L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pageBackgroundColor, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x9004L) != 0) {

            this.pageBackgroundGradient.setVisibility(backgroundGradientVisibilityGone);
        }
        // Shows or hides the whole included details layout, and sets the grid's top margin from
        // the same isVisible value.
        if ((dirtyFlags & 0x8009L) != 0) {

            this.pageDetails.getRoot().setVisibility(topDetailsVisibilityGone);
            com.obratia.core_ui.utility.ViewUtility.setTopMargin(this.pageGridView, destinationGridMarginTop);
        }
        // The mask 0x8001 leaves out 0x8, so a change to visible alone does not pass the model on
        // again. Only a new model or a full refresh does.
        if ((dirtyFlags & 0x8001L) != 0) {

            this.pageDetails.setViewModel(newTopDetailsViewModel);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            this.pageLoading.setVisibility(loadingBarVisibilityGone);
        }
        // Runs the included binding's pending work within this same pass, after its view model may
        // have been set just above.
        executeBindingsOn(pageDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
