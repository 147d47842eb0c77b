/*
 * Keeps the views of a page layout (root RelativeLayout, background ImageView, gradient overlay
 * View, ProgressBar and RecyclerView) in step with a PageFragmentViewModel. Setters and observer
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads just the view-model properties whose bits are
 * set, and pushes the results into the views. Bit 0x4 (a new view model) and bit 0x100
 * (invalidateAll) are in every view's mask, so either one refreshes the whole screen. A single
 * property bit refreshes only the views that depend on it.
 */
package com.obratia.core_ui_page.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

public class FragmentPageBindingImpl extends FragmentPageBinding {

    /**
     * Both lookup tables are null: the layout has no included layouts and no extra views located
     * by id, so mapBindings fills the bindings array from the tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slots 0 to 4 hold the root and the four bound views
        // that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local field slots, ids 0 to 2, which are the cases handled
        // in onFieldChange; the null arguments are binding fields this layout does not supply.
        super(bindingComponent, root, 3
                , null
                , null
                , (android.widget.ImageView) bindings[1]
                , null
                , (android.view.View) bindings[2]
                , null
                , null
                , (ProgressBar) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views, so they do
        // not stay on the live views.
        this.mboundView0.setTag(null);
        this.pageBackground.setTag(null);
        this.pageBackgroundGradient.setTag(null);
        this.pageLoading.setTag(null);
        this.pageRecyclerView.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first full bind; the views show no view-model data until executeBindings runs
        // with bit 0x100 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone matches every view mask in executeBindings
            // (0x144, 0x11c, 0x10c, 0x184, 0x124), so the next pass refreshes every bound view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setter, observer callback or invalidateAll has recorded work that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this binding does not handle; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.newTopDetailsViewModel == variableId) {
            setNewTopDetailsViewModel((com.obratia.core_ui_page.viewmodels.TopDetailsViewModel) variable);
        } else if (BR.newViewModel == variableId) {
            setNewViewModel((com.obratia.core_ui_page.viewmodels.PageFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewTopDetailsViewModel(@Nullable com.obratia.core_ui_page.viewmodels.TopDetailsViewModel NewTopDetailsViewModel) {
        // Only stores the reference: no dirty bit, observer registration or rebind request
        // follows, and executeBindings does not read this field.
        this.mNewTopDetailsViewModel = NewTopDetailsViewModel;
    }

    @Override
    public void setNewViewModel(@Nullable com.obratia.core_ui_page.viewmodels.PageFragmentViewModel NewViewModel) {
        // Points the observer for local slot 2 at this view model, so its later property
        // notifications arrive in onFieldChange case 2.
        updateRegistration(2, NewViewModel);
        this.mNewViewModel = NewViewModel;
        synchronized (this) {
            // Bit 0x4 lies inside every view mask, so swapping the view model re-reads all of its
            // properties on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the newViewModel variable changed, then
        // schedules executeBindings.
        notifyPropertyChanged(BR.newViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as needing a rebind; a slot outside 0 to 2 returns false
        // and is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeNewTopDetailsViewModel((com.obratia.core_ui_page.viewmodels.TopDetailsViewModel) object, fieldId);
            case 1:
                return onChangePageDetails((NewTopDetailsLayoutBinding) object, fieldId);
            case 2:
                return onChangeNewViewModel((com.obratia.core_ui_page.viewmodels.PageFragmentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNewTopDetailsViewModel(com.obratia.core_ui_page.viewmodels.TopDetailsViewModel object, int fieldId) {
        // Only a whole-object change (BR._all) counts. Bit 0x1 is in no mask of executeBindings,
        // so it makes hasPendingBindings true without changing any view.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageDetails(NewTopDetailsLayoutBinding object, int fieldId) {
        // Bit 0x2, like 0x1, appears in no mask of executeBindings, so setting it changes no view.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNewViewModel(com.obratia.core_ui_page.viewmodels.PageFragmentViewModel object, int fieldId) {
        // Each observed property sets its own bit. BR._all sets 0x4, the same bit as a new view
        // model, so a whole-object notification refreshes every view; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.backgroundUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.backgroundImage) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.pageType) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.contentAreaVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.loadingBarVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when newViewModel is null: false booleans give
        // View.GONE, a null page type counts as not ENHANCED_PROMO, and the gradient color stays
        // 0.
        int newViewModelGradientColorNewViewModeln1 = 0;
        com.obratia.core_ui_page.viewmodels.PageFragmentViewModel newViewModel = mNewViewModel;
        java.lang.String newViewModelBackgroundUrl = null;
        boolean newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE = false;
        boolean newViewModelLoadingBarVisible = false;
        int newViewModelBackgroundUrlUtilityIsEmptyOrNullNewViewModeln2 = 0;
        int newViewModelGradientColorNewViewModel = 0;
        int newViewModelLoadingBarVisibleViewVisibleViewGONINVISIBLE = 0;
        android.graphics.drawable.Drawable newViewModelBackgroundImage = null;
        android.widget.ImageView.ScaleType newViewModelGradientColorPageBackgroundAndroidWidgetImageViewScaleTypeCENTER_CROPAndroidWidgetImageViewScaleTypeFIT_XY = null;
        int newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE1 = 0;
        com.obratia.core.data.Pages.Page.PageType newViewModelPageType = null;
        boolean newViewModelBackgroundUrlUtilityIsEmptyOrNullNewViewModeln = false;
        boolean newViewModelPageTypePageTypeEnhancedPromo = false;

        // 0x1fc covers bits 0x4 through 0x100 (view model, its five properties, invalidateAll);
        // when none is set, every read below is skipped.
        if ((dirtyFlags & 0x1fcL) != 0) {


            // 0x144 = 0x100 | 0x40 | 0x4: full refresh, contentAreaVisible changed, or a new view
            // model.
            if ((dirtyFlags & 0x144L) != 0) {
                if (newViewModel != null) {
                    // read newViewModel.isContentAreaVisible()
                    newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE = newViewModel.isContentAreaVisible();
                }
                if ((dirtyFlags & 0x144L) != 0) {
                    // Bits 0x10000 and 0x8000 only record which branch was taken; nothing later in
                    // this pass tests them.
                    if (newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read newViewModel.contentAreaVisible ? View.VISIBLE : View.GONE
                newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE1 = ((newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x11c adds the url bit 0x8 and the image bit 0x10 to the base bits; both getters are
            // read together because setDynamicBackgroundImage takes both values.
            if ((dirtyFlags & 0x11cL) != 0) {


                if ((dirtyFlags & 0x11cL) != 0) {
                    if (newViewModel != null) {
                        // read newViewModel.backgroundUrl
                        newViewModelBackgroundUrl = newViewModel.getBackgroundUrl();
                        // read newViewModel.backgroundImage
                        newViewModelBackgroundImage = newViewModel.getBackgroundImage();
                    }
                }


                // 0x10c leaves out the image bit: gradient visibility depends on the url only, so
                // a new image alone leaves the overlay as it is.
                if ((dirtyFlags & 0x10cL) != 0) {


                    // read Utility.isEmptyOrNull(newViewModel.backgroundUrl)
                    newViewModelBackgroundUrlUtilityIsEmptyOrNullNewViewModeln = com.obratia.core_ui.utility.Utility.isEmptyOrNull(newViewModelBackgroundUrl);
                    if ((dirtyFlags & 0x10cL) != 0) {
                        // Branch bits 0x400 and 0x200 are not tested later in this pass.
                        if (newViewModelBackgroundUrlUtilityIsEmptyOrNullNewViewModeln) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }


                    // read Utility.isEmptyOrNull(newViewModel.backgroundUrl) ? View.GONE : View.VISIBLE
                    newViewModelBackgroundUrlUtilityIsEmptyOrNullNewViewModeln2 = ((newViewModelBackgroundUrlUtilityIsEmptyOrNullNewViewModeln) ? (View.GONE) : (View.VISIBLE));
                }
            }
            // 0x184 adds the loadingBarVisible bit 0x80 to the base bits.
            if ((dirtyFlags & 0x184L) != 0) {
                if (newViewModel != null) {
                    // read newViewModel.isLoadingBarVisible()
                    newViewModelLoadingBarVisible = newViewModel.isLoadingBarVisible();
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (newViewModelLoadingBarVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                // read newViewModel.loadingBarVisible ? View.VISIBLE : View.GONE
                newViewModelLoadingBarVisibleViewVisibleViewGONINVISIBLE = ((newViewModelLoadingBarVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x124 adds the pageType bit 0x20; the scale type and the gradient tint both depend
            // on it.
            if ((dirtyFlags & 0x124L) != 0) {

                if (newViewModel != null) {
                    // read newViewModel.getPageType()
                    newViewModelPageType = newViewModel.getPageType();
                }


                // A null page type skips equals and stays on the non-promo path.
                if (newViewModelPageType != null) {
                    // read newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO)
                    newViewModelPageTypePageTypeEnhancedPromo = newViewModelPageType.equals(Page.PageType.ENHANCED_PROMO);
                }
                if ((dirtyFlags & 0x124L) != 0) {
                    // Only 0x1000 is tested below, so the view model's gradient color is fetched
                    // just for ENHANCED_PROMO pages; 0x800, 0x2000 and 0x4000 are not read later.
                    if (newViewModelPageTypePageTypeEnhancedPromo) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO) ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY
                newViewModelGradientColorPageBackgroundAndroidWidgetImageViewScaleTypeCENTER_CROPAndroidWidgetImageViewScaleTypeFIT_XY = ((newViewModelPageTypePageTypeEnhancedPromo) ? (android.widget.ImageView.ScaleType.CENTER_CROP) : (ImageView.ScaleType.FIT_XY));
            }
        }
        // Runs only when the promo branch above set 0x1000, so for other page types
        // getGradientColorString is never called.
        if ((dirtyFlags & 0x1000L) != 0) {



            // read newViewModel != null ? newViewModel.gradientColorString : 0
            newViewModelGradientColorNewViewModel = ((newViewModel != null) ? (newViewModel.getGradientColorString()) : (0));
        }
        // Example: pageType ENHANCED_PROMO yields the view model's gradient color and CENTER_CROP;
        // any other type, or null, yields the black_100 resource color and FIT_XY.
        if ((dirtyFlags & 0x124L) != 0) {

            // read newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO) ? newViewModel.gradientColorString : @color/black_100
            newViewModelGradientColorNewViewModeln1 = ((newViewModelPageTypePageTypeEnhancedPromo) ? (newViewModelGradientColorNewViewModel) : (getColorFromResource(pageBackgroundGradient, R.color.black_100)));
        }

        // batch finished
        if ((dirtyFlags & 0x124L) != 0) {
            this.pageBackground.setScaleType(newViewModelGradientColorPageBackgroundAndroidWidgetImageViewScaleTypeCENTER_CROPAndroidWidgetImageViewScaleTypeFIT_XY);
            // View.setBackgroundTintList exists from API 21, so on older devices the gradient
            // keeps its untinted background.
            if (getBuildSdkInt() >= 21) {

                this.pageBackgroundGradient.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(newViewModelGradientColorNewViewModeln1));
            }
        }
        if ((dirtyFlags & 0x11cL) != 0) {

            // Both image and url are passed whenever either one, the view model or invalidateAll
            // changes, and the helper decides how to apply them.
            com.obratia.core_ui.viewmodels.BaseViewModel.setDynamicBackgroundImage(this.pageBackground, newViewModelBackgroundImage, newViewModelBackgroundUrl);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            // When isEmptyOrNull reported true the overlay becomes GONE; otherwise it is VISIBLE.
            this.pageBackgroundGradient.setVisibility(newViewModelBackgroundUrlUtilityIsEmptyOrNullNewViewModeln2);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.pageLoading.setVisibility(newViewModelLoadingBarVisibleViewVisibleViewGONINVISIBLE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // Example: a change to contentAreaVisible alone sets only 0x40, so only the 0x1fc and
            // 0x144 blocks run and only the RecyclerView's visibility is set.
            this.pageRecyclerView.setVisibility(newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): newTopDetailsViewModel
        flag 1 (0x2L): pageDetails
        flag 2 (0x4L): newViewModel
        flag 3 (0x8L): newViewModel.backgroundUrl
        flag 4 (0x10L): newViewModel.backgroundImage
        flag 5 (0x20L): newViewModel.pageType
        flag 6 (0x40L): newViewModel.contentAreaVisible
        flag 7 (0x80L): newViewModel.loadingBarVisible
        flag 8 (0x100L): null
        flag 9 (0x200L): Utility.isEmptyOrNull(newViewModel.backgroundUrl) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): Utility.isEmptyOrNull(newViewModel.backgroundUrl) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO) ? newViewModel.gradientColorString : @color/black_100
        flag 12 (0x1000L): newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO) ? newViewModel.gradientColorString : @color/black_100
        flag 13 (0x2000L): newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO) ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY
        flag 14 (0x4000L): newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO) ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY
        flag 15 (0x8000L): newViewModel.contentAreaVisible ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): newViewModel.contentAreaVisible ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): newViewModel.loadingBarVisible ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): newViewModel.loadingBarVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
