/*
 * Binds a page layout's root RelativeLayout, background ImageView, gradient overlay View,
 * ProgressBar and RecyclerView to a PageFragmentViewModel, including a root background color that
 * follows the page type. The setters and onFieldChange record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings then consumes the bits, reads only the properties they name
 * and updates only the affected views. Here pageType is bit 0x8, backgroundUrl 0x10 and
 * backgroundImage 0x20, so the masks below must be read against that order. Bits 0x4 (new view
 * model) and 0x100 (invalidateAll) reach every view.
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

public class FragmentPageBindingPortImpl extends FragmentPageBinding {

    /**
     * Both tables are null: there are no included layouts and no extra views located by id, so
     * mapBindings relies on the tagged views alone.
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
     * Initialised with every bit set, so a pending bind is reported until the first
     * executeBindings clears it; the constructor then narrows the value to 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentPageBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the bindings array for the root at slot 0 and the four bound views at slots 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPageBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable local field slots, ids 0 to 2, that onFieldChange
        // dispatches on; the nulls are binding fields with no view in this layout.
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
        // The tags served only to let mapBindings find these views and are cleared once the fields
        // hold them.
        this.mboundView0.setTag(null);
        this.pageBackground.setTag(null);
        this.pageBackgroundGradient.setTag(null);
        this.pageLoading.setTag(null);
        this.pageRecyclerView.setTag(null);

        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Schedules the first bind; until executeBindings runs, the views carry only their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x100 instead of ORing it: that bit appears in every mask (0x144, 0x134,
            // 0x114, 0x184, 0x10c), so the next pass rewrites every bound view, the root
            // background included.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means recorded work is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids leave this false; a value of the wrong type throws
        // ClassCastException at the cast.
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
        // Stores the reference only: it sets no dirty bit, registers no observer and requests no
        // rebind, and executeBindings does not read this field.
        this.mNewTopDetailsViewModel = NewTopDetailsViewModel;
    }

    @Override
    public void setNewViewModel(@Nullable com.obratia.core_ui_page.viewmodels.PageFragmentViewModel NewViewModel) {
        // Attaches the slot-2 observer to the new view model so its property notifications reach
        // onFieldChange case 2.
        updateRegistration(2, NewViewModel);
        this.mNewViewModel = NewViewModel;
        synchronized (this) {
            // 0x4 is part of every view mask, so a new view model refreshes all views, the root
            // background color included.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that newViewModel changed, then schedules the binding
        // pass.
        notifyPropertyChanged(BR.newViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // true tells the caller a rebind is needed; unhandled slots return false.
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
        // Only BR._all is handled. Bit 0x1 sits outside every mask in executeBindings, so it marks
        // bindings pending without altering a view.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageDetails(NewTopDetailsLayoutBinding object, int fieldId) {
        // Bit 0x2 is likewise outside every view mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNewViewModel(com.obratia.core_ui_page.viewmodels.PageFragmentViewModel object, int fieldId) {
        // BR._all maps to 0x4, the bit a new view model sets, so a whole-object notification
        // refreshes everything. Example: a pageType notification sets 0x8, which matches only the
        // 0x10c blocks, updating the root color, scale type and gradient tint.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.pageType) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.backgroundUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.backgroundImage) {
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
            // Reading and zeroing the bits inside one lock ensures a concurrent change lands in
            // mDirtyFlags for the next pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults apply: booleans false so visibilities become GONE,
        // and a null page type takes the non-promo path.
        int newViewModelGradientColorNewViewModeln = 0;
        int mboundView0AndroidColorBlack100 = 0;
        com.obratia.core_ui_page.viewmodels.PageFragmentViewModel newViewModel = mNewViewModel;
        java.lang.String newViewModelBackgroundUrl = null;
        boolean newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE = false;
        boolean newViewModelLoadingBarVisible = false;
        boolean newViewModelPageTypePageTypeEnhancedPromo = false;
        android.graphics.drawable.Drawable newViewModelBackgroundImage = null;
        int newViewModelGradientColorNewViewModel = 0;
        int newViewModelLoadingBarVisibleViewVisibleViewGONINVISIBLE = 0;
        android.widget.ImageView.ScaleType newViewModelGradientColorPageBackgroundAndroidWidgetImageViewScaleTypeCENTER_CROPAndroidWidgetImageViewScaleTypeFIT_XY = null;
        com.obratia.core.data.Pages.Page.PageType newViewModelPageType = null;
        int newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE1 = 0;
        boolean newViewModelBackgroundUrlUtilityIsEmptyOrNullNewViewModeln = false;
        int newViewModelBackgroundUrlUtilityIsEmptyOrNullNewViewModeln2 = 0;

        // 0x1fc spans bits 0x4 to 0x100; if none is set, no property is read.
        if ((dirtyFlags & 0x1fcL) != 0) {


            // 0x144 = 0x100 | 0x40 | 0x4: invalidateAll, contentAreaVisible, or a new view model.
            if ((dirtyFlags & 0x144L) != 0) {
                if (newViewModel != null) {
                    // read newViewModel.isContentAreaVisible()
                    newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE = newViewModel.isContentAreaVisible();
                }
                if ((dirtyFlags & 0x144L) != 0) {
                    // 0x10000 and 0x8000 note the branch taken; no later test reads them.
                    if (newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read newViewModel.contentAreaVisible ? View.VISIBLE : View.GONE
                newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE1 = ((newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x134 = 0x100 | 0x20 | 0x10 | 0x4: image or url changed. Both getters are read
            // because setDynamicBackgroundImage needs both.
            if ((dirtyFlags & 0x134L) != 0) {


                if ((dirtyFlags & 0x134L) != 0) {
                    if (newViewModel != null) {
                        // read newViewModel.backgroundUrl
                        newViewModelBackgroundUrl = newViewModel.getBackgroundUrl();
                        // read newViewModel.backgroundImage
                        newViewModelBackgroundImage = newViewModel.getBackgroundImage();
                    }
                }


                // 0x114 omits the image bit 0x20, so only a url change, a new view model or
                // invalidateAll re-evaluates the overlay's visibility.
                if ((dirtyFlags & 0x114L) != 0) {


                    // read Utility.isEmptyOrNull(newViewModel.backgroundUrl)
                    newViewModelBackgroundUrlUtilityIsEmptyOrNullNewViewModeln = com.obratia.core_ui.utility.Utility.isEmptyOrNull(newViewModelBackgroundUrl);
                    if ((dirtyFlags & 0x114L) != 0) {
                        // 0x400 and 0x200 are recorded but not tested later.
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
            // 0x184 brings in the loadingBarVisible bit 0x80.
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
            // 0x10c brings in the pageType bit 0x8, which drives the root color, scale type and
            // gradient tint.
            if ((dirtyFlags & 0x10cL) != 0) {

                if (newViewModel != null) {
                    // read newViewModel.getPageType()
                    newViewModelPageType = newViewModel.getPageType();
                }


                // A null page type skips equals and counts as not ENHANCED_PROMO.
                if (newViewModelPageType != null) {
                    // read newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO)
                    newViewModelPageTypePageTypeEnhancedPromo = newViewModelPageType.equals(Page.PageType.ENHANCED_PROMO);
                }
                if ((dirtyFlags & 0x10cL) != 0) {
                    // In the promo branch, 0x1000 and 0x100000 are set together, and either one
                    // opens the gradient-color read below; the other four bits set here are not
                    // tested later.
                    if (newViewModelPageTypePageTypeEnhancedPromo) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                    }
                }


                // read newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO) ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY
                newViewModelGradientColorPageBackgroundAndroidWidgetImageViewScaleTypeCENTER_CROPAndroidWidgetImageViewScaleTypeFIT_XY = ((newViewModelPageTypePageTypeEnhancedPromo) ? (android.widget.ImageView.ScaleType.CENTER_CROP) : (ImageView.ScaleType.FIT_XY));
            }
        }
        // 0x101000 matches if either promo bit is set, so getGradientColorString runs only for
        // ENHANCED_PROMO pages.
        if ((dirtyFlags & 0x101000L) != 0) {



            // read newViewModel != null ? newViewModel.gradientColorString : 0
            newViewModelGradientColorNewViewModel = ((newViewModel != null) ? (newViewModel.getGradientColorString()) : (0));
        }
        // Both colors use the same choice. Example: a promo page gives the gradient color to both
        // the overlay tint and the root; any other type gives black_100, resolved once from each
        // view's resources.
        if ((dirtyFlags & 0x10cL) != 0) {

            // read newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO) ? newViewModel.gradientColorString : @color/black_100
            newViewModelGradientColorNewViewModeln = ((newViewModelPageTypePageTypeEnhancedPromo) ? (newViewModelGradientColorNewViewModel) : (getColorFromResource(pageBackgroundGradient, R.color.black_100)));
            // read newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO) ? newViewModel.gradientColorString : @color/black_100
            mboundView0AndroidColorBlack100 = ((newViewModelPageTypePageTypeEnhancedPromo) ? (newViewModelGradientColorNewViewModel) : (getColorFromResource(mboundView0, R.color.black_100)));
        }

        // batch finished
        if ((dirtyFlags & 0x10cL) != 0) {

            // The root color is applied on every API level, while the tint below needs
            // View.setBackgroundTintList, which exists from API 21.
            this.mboundView0.setBackgroundColor(mboundView0AndroidColorBlack100);
            this.pageBackground.setScaleType(newViewModelGradientColorPageBackgroundAndroidWidgetImageViewScaleTypeCENTER_CROPAndroidWidgetImageViewScaleTypeFIT_XY);
            if (getBuildSdkInt() >= 21) {

                this.pageBackgroundGradient.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(newViewModelGradientColorNewViewModeln));
            }
        }
        if ((dirtyFlags & 0x134L) != 0) {

            // Gets both image and url whenever either, the view model or invalidateAll changes,
            // leaving the choice between them to the helper.
            com.obratia.core_ui.viewmodels.BaseViewModel.setDynamicBackgroundImage(this.pageBackground, newViewModelBackgroundImage, newViewModelBackgroundUrl);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            // GONE when isEmptyOrNull reported true for the url, otherwise VISIBLE.
            this.pageBackgroundGradient.setVisibility(newViewModelBackgroundUrlUtilityIsEmptyOrNullNewViewModeln2);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Example: loadingBarVisible true gives VISIBLE, false or a null view model gives
            // GONE.
            this.pageLoading.setVisibility(newViewModelLoadingBarVisibleViewVisibleViewGONINVISIBLE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // A change to contentAreaVisible alone sets 0x40, so this is the only view written in
            // that pass.
            this.pageRecyclerView.setVisibility(newViewModelContentAreaVisibleViewVisibleViewGONINVISIBLE1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): newTopDetailsViewModel
        flag 1 (0x2L): pageDetails
        flag 2 (0x4L): newViewModel
        flag 3 (0x8L): newViewModel.pageType
        flag 4 (0x10L): newViewModel.backgroundUrl
        flag 5 (0x20L): newViewModel.backgroundImage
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
        flag 19 (0x80000L): newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO) ? newViewModel.gradientColorString : @color/black_100 (root background)
        flag 20 (0x100000L): newViewModel.getPageType().equals(Page.PageType.ENHANCED_PROMO) ? newViewModel.gradientColorString : @color/black_100 (root background)
    flag mapping end*/
}
