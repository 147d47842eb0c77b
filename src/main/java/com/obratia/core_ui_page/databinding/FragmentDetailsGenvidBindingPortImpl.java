/*
 * Keeps the views of a details screen in step with two observable view models: a page model that
 * drives the promo badge and the "see more" button, and a details-section model that drives the
 * packshot image, the synopsis and the QR URL texts. A third, top-details model is only stored.
 * The setters and onFieldChange never touch views; they only set bits in mDirtyFlags, under
 * synchronized(this), and ask for a rebind. executeBindings later takes and clears those bits,
 * reads only the properties whose bits are set, and writes the results into the views. Bit 0x1000,
 * set by invalidateAll, forces every read and every view write.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

/**
 * Hands the parent binding the views this layout has, cast from the bindings array, and adds two
 * containers that are reached only through their array slots.
 */
public class FragmentDetailsGenvidBindingPortImpl extends FragmentDetailsGenvidBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that no binding expression touches to slots 9 to 14 of the bindings
     * array, so mapBindings can store them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 8 go to the views that carry binding expressions; the constructor clears
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_scrollview, 9);
        sViewsWithIds.put(R.id.packshot_image_layout, 10);
        sViewsWithIds.put(R.id.info_layout, 11);
        sViewsWithIds.put(R.id.info_badge_recycler_view, 12);
        sViewsWithIds.put(R.id.page_item_layout, 13);
        sViewsWithIds.put(R.id.page_recycler_view, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Promo badge container; executeBindings sets its visibility from the badge text and its
     * background from the badge colour.
     */
    @NonNull
    private final ConstraintLayout mboundView2;

    public FragmentDetailsGenvidBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array and must cover the highest slot used, which is 14
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsGenvidBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (0 to 1 to 2) used by updateRegistration and
        // onFieldChange. Each argument lands on a parent view field by position, so the order must
        // match the parent constructor. A null is passed for each view the parent declares but
        // this layout does not contain.
        super(bindingComponent, root, 3
            , null
            , null
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[9]
            , null
            , null
            , null
            , (RecyclerView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , null
            , null
            , null
            , (ConstraintLayout) bindings[10]
            , null
            , (ConstraintLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , null
            , null
            , (TextView) bindings[7]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (View) bindings[4]
            , null
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , null
            , (ConstraintLayout) bindings[5]
            , null
            , null
            , null
            , null
            , null
            );
        // Clears the tags that mapBindings used to find the bound views, so the tag slot is free
        // for other uses.
        this.detailsPackshot.setTag(null);
        this.detailsPromoLineText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.qrUrl.setTag(null);
        this.seeMoreButton.setTag(null);
        this.spannableQrUrl.setTag(null);
        this.synopsisDescriptionLarge.setTag(null);
        this.synopsisLayout.setTag(null);
        // Links the root view to this binding so that later lookups on the root return this
        // instance.
        setRootTag(root);
        // The first pass must fill every view, so it starts from the force bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because 0x1000 is part of every mask tested in
                // executeBindings, so it already covers any pending bit.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at all ones and is cleared only at the start of executeBindings,
            // so this is true from construction until the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use, so a caller can tell the variable was
        // not taken. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.newTopDetailsViewModel == variableId) {
            setNewTopDetailsViewModel((com.obratia.core_ui_page.viewmodels.TopDetailsViewModel) variable);
        }
        else if (BR.pageViewModel == variableId) {
            setPageViewModel((com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel) variable);
        }
        else if (BR.detailsSectionViewModel == variableId) {
            setDetailsSectionViewModel((com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewTopDetailsViewModel(@Nullable com.obratia.core_ui_page.viewmodels.TopDetailsViewModel NewTopDetailsViewModel) {
        // Only stores the reference. It registers no observer and sets no bit, and executeBindings
        // reads nothing from this model, so setting it changes no view.
        this.mNewTopDetailsViewModel = NewTopDetailsViewModel;
    }
    public void setPageViewModel(@Nullable com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel PageViewModel) {
        // Moves the observer in slot 1 from the old model to the new one, so that the new model's
        // property changes reach onFieldChange with localFieldId 1.
        updateRegistration(1, PageViewModel);
        this.mPageViewModel = PageViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask that reads the page model, so a new model refreshes the
            // badge text, colour and visibility, the button text and the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageViewModel);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // end in one pass.
        super.requestRebind();
    }
    public void setDetailsSectionViewModel(@Nullable com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel DetailsSectionViewModel) {
        // Slot 2 watches the section model. Its bit 0x4 is in every section mask, so all six
        // section properties are read again.
        updateRegistration(2, DetailsSectionViewModel);
        this.mDetailsSectionViewModel = DetailsSectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detailsSectionViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a rebind is needed; false, including for an
        // unknown slot, drops the change.
        switch (localFieldId) {
            case 0 :
                return onChangeNewTopDetailsViewModel((com.obratia.core_ui_page.viewmodels.TopDetailsViewModel) object, fieldId);
            case 1 :
                return onChangePageViewModel((com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel) object, fieldId);
            case 2 :
                return onChangeDetailsSectionViewModel((com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewTopDetailsViewModel(com.obratia.core_ui_page.viewmodels.TopDetailsViewModel NewTopDetailsViewModel, int fieldId) {
        // BR._all means the whole object changed, so the same bit is set that a new assignment of
        // the model would set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageViewModel(com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel PageViewModel, int fieldId) {
        // Each property id sets its own bit. For example, a promoBadgeBackgroundColor change sets
        // only 0x8, so executeBindings runs only the 0x100a read and the background write.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.promoBadgeBackgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.promoBadgeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.seeMoreText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsSectionViewModel(com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel DetailsSectionViewModel, int fieldId) {
        // Bits 0x40 to 0x800 are one for each section property, so one property change refreshes
        // only the views that use it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.packshotImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.synposisExpanded) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.synopsisDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.qrUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.spannedQrUrlEmpty) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.spannedQrUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets a new bit and causes one more rebind, and it is not lost when this pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies make the whole pass read one model object, even if a setter swaps the field
        // while the pass runs.
        com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel pageViewModel = mPageViewModel;
        java.lang.String detailsSectionViewModelSynopsisDescription = null;
        java.lang.String pageViewModelPromoBadgeText = null;
        com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel detailsSectionViewModel = mDetailsSectionViewModel;
        android.text.Spanned androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSpannedQrUrl = null;
        java.lang.String detailsSectionViewModelPackshotImageUrl = null;
        int androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSpannedQrUrlEmptyViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener pageViewModelOnClickListener = null;
        boolean detailsSectionViewModelSynposisExpanded = false;
        int androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSynposisExpandedViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPageViewModelGetPromoBadgeTextIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String pageViewModelSeeMoreText = null;
        java.lang.String pageViewModelPromoBadgeBackgroundColor = null;
        java.lang.String detailsSectionViewModelQrUrl = null;
        boolean detailsSectionViewModelSpannedQrUrlEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSpannedQrUrlEmptyViewGONEViewVISIBLE = 0;
        boolean PageViewModelGetPromoBadgeTextIsEmpty = false;

        // 0x103a is 0x1000 with 0x2, 0x8, 0x10 and 0x20, meaning any page-model change; the inner
        // 0x1012 narrows it to the promo badge text.
        if ((dirtyFlags & 0x103aL) != 0) {


            if ((dirtyFlags & 0x1012L) != 0) {

                    // With a null model the text stays null, and that null is what goes to
                    // Utility.isEmptyOrNull and to the badge TextView.
                    if (pageViewModel != null) {
                        // read pageViewModel.promoBadgeText
                        pageViewModelPromoBadgeText = pageViewModel.getPromoBadgeText();
                    }


                    // read Utility.isEmptyOrNull(pageViewModel.getPromoBadgeText())
                    PageViewModelGetPromoBadgeTextIsEmpty = com.obratia.core_ui.utility.Utility.isEmptyOrNull(pageViewModelPromoBadgeText);
                if((dirtyFlags & 0x1012L) != 0) {
                    if(PageViewModelGetPromoBadgeTextIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // An empty badge text hides the whole badge container. For example, "" gives GONE
                // and "Sale" gives VISIBLE.
                if((dirtyFlags & 0x1012L) != 0) {

                        // read Utility.isEmptyOrNull(pageViewModel.getPromoBadgeText()) ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxPageViewModelGetPromoBadgeTextIsEmptyViewGONEViewVISIBLE = ((PageViewModelGetPromoBadgeTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }


        // The click listener has no property bit of its own, so it is read again only when a new
        // page model is set or on invalidateAll.
        if ((dirtyFlags & 0x1002L) != 0) {



                if (pageViewModel != null) {
                    // read pageViewModel.onClickListener
                    pageViewModelOnClickListener = pageViewModel.getOnClickListener();
                }
        }


        if ((dirtyFlags & 0x100aL) != 0) {



                if (pageViewModel != null) {
                    // read pageViewModel.promoBadgeBackgroundColor
                    pageViewModelPromoBadgeBackgroundColor = pageViewModel.getPromoBadgeBackgroundColor();
                }
        }


        if ((dirtyFlags & 0x1022L) != 0) {



                if (pageViewModel != null) {
                    // read pageViewModel.seeMoreText
                    pageViewModelSeeMoreText = pageViewModel.getSeeMoreText();
                }
        }


        // 0x1fc4 is 0x1000 with 0x4 and the section property bits 0x40 to 0x800.
        if ((dirtyFlags & 0x1fc4L) != 0) {


            if ((dirtyFlags & 0x1104L) != 0) {

                    if (detailsSectionViewModel != null) {
                        // read detailsSectionViewModel.synopsisDescription
                        detailsSectionViewModelSynopsisDescription = detailsSectionViewModel.getSynopsisDescription();
                    }
            }

            // One flag drives two opposite visibilities, so exactly one of the plain and spannable
            // QR URL views is shown.
            if ((dirtyFlags & 0x1404L) != 0) {

                    if (detailsSectionViewModel != null) {
                        // read detailsSectionViewModel.spannedQrUrlEmpty
                        detailsSectionViewModelSpannedQrUrlEmpty = detailsSectionViewModel.isSpannedQrUrlEmpty();
                    }
                if((dirtyFlags & 0x1404L) != 0) {
                    if(detailsSectionViewModelSpannedQrUrlEmpty) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // spannedQrUrlEmpty true shows the plain qrUrl view. With a null model the flag
                // stays false, so qrUrl is GONE and spannableQrUrl is VISIBLE.
                if((dirtyFlags & 0x1404L) != 0) {

                        // read detailsSectionViewModel.spannedQrUrlEmpty ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSpannedQrUrlEmptyViewVISIBLEViewGONE = ((detailsSectionViewModelSpannedQrUrlEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if((dirtyFlags & 0x1404L) != 0) {

                        // read detailsSectionViewModel.spannedQrUrlEmpty ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSpannedQrUrlEmptyViewGONEViewVISIBLE = ((detailsSectionViewModelSpannedQrUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }

            if ((dirtyFlags & 0x1204L) != 0) {

                    if (detailsSectionViewModel != null) {
                        // read detailsSectionViewModel.qrUrl
                        detailsSectionViewModelQrUrl = detailsSectionViewModel.getQrUrl();
                    }
            }

            // When expanded is false, or the model is null, both synopsis views end up GONE.
            if ((dirtyFlags & 0x1084L) != 0) {

                    if (detailsSectionViewModel != null) {
                        // read detailsSectionViewModel.synposisExpanded
                        detailsSectionViewModelSynposisExpanded = detailsSectionViewModel.getSynposisExpanded();
                    }
                if((dirtyFlags & 0x1084L) != 0) {
                    if(detailsSectionViewModelSynposisExpanded) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x1084L) != 0) {

                        // read detailsSectionViewModel.synposisExpanded ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSynposisExpandedViewVISIBLEViewGONE = ((detailsSectionViewModelSynposisExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

            if ((dirtyFlags & 0x1804L) != 0) {

                    if (detailsSectionViewModel != null) {
                        // read detailsSectionViewModel.spannedQrUrl
                        androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSpannedQrUrl = detailsSectionViewModel.getSpannedQrUrl();
                    }
            }

            if ((dirtyFlags & 0x1044L) != 0) {

                    if (detailsSectionViewModel != null) {
                        // read detailsSectionViewModel.packshotImageUrl
                        detailsSectionViewModelPackshotImageUrl = detailsSectionViewModel.getPackshotImageUrl();
                    }
            }
        }
        // The write phase uses the same masks as the reads, so each view gets a value computed in
        // this pass; with a null section model the image loader gets a null URL.
        if ((dirtyFlags & 0x1044L) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.detailsPackshot, detailsSectionViewModelPackshotImageUrl);
        }
        // Text and visibility share the mask 0x1012 because both come from promoBadgeText.
        if ((dirtyFlags & 0x1012L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsPromoLineText, pageViewModelPromoBadgeText);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPageViewModelGetPromoBadgeTextIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x100aL) != 0) {

            // The colour goes on the same container whose visibility was set above; it is
            // refreshed only by bit 0x8, 0x2 or 0x1000.
            com.obratia.core_ui.viewmodels.BaseViewModel.setConstraintLayoutBackgroundColor(this.mboundView2, pageViewModelPromoBadgeBackgroundColor);
        }
        if ((dirtyFlags & 0x1204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrUrl, detailsSectionViewModelQrUrl);
        }
        // Visibility follows spannedQrUrlEmpty (0x400), apart from the qrUrl text (0x200), so
        // either can change alone.
        if ((dirtyFlags & 0x1404L) != 0) {

            this.qrUrl.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSpannedQrUrlEmptyViewVISIBLEViewGONE);
            this.spannableQrUrl.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSpannedQrUrlEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            // A null listener, given by a null model, leaves the button with no click listener.
            this.seeMoreButton.setOnClickListener(pageViewModelOnClickListener);
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText((Button) this.seeMoreButton, pageViewModelSeeMoreText);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Gets the Spanned value itself, not a String, so the styled spans reach the view.
            com.obratia.core_ui.viewmodels.BaseViewModel.setSpannedText(this.spannableQrUrl, androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSpannedQrUrl);
        }
        if ((dirtyFlags & 0x1104L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.synopsisDescriptionLarge, detailsSectionViewModelSynopsisDescription);
        }
        if ((dirtyFlags & 0x1084L) != 0) {

            // Both synopsis views use the same value, so they are always shown or hidden together.
            this.synopsisDescriptionLarge.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSynposisExpandedViewVISIBLEViewGONE);
            this.synopsisLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailsSectionViewModelSynposisExpandedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newTopDetailsViewModel
        flag 1 (0x2L): pageViewModel
        flag 2 (0x4L): detailsSectionViewModel
        flag 3 (0x8L): pageViewModel.promoBadgeBackgroundColor
        flag 4 (0x10L): pageViewModel.promoBadgeText
        flag 5 (0x20L): pageViewModel.seeMoreText
        flag 6 (0x40L): detailsSectionViewModel.packshotImageUrl
        flag 7 (0x80L): detailsSectionViewModel.synposisExpanded
        flag 8 (0x100L): detailsSectionViewModel.synopsisDescription
        flag 9 (0x200L): detailsSectionViewModel.qrUrl
        flag 10 (0x400L): detailsSectionViewModel.spannedQrUrlEmpty
        flag 11 (0x800L): detailsSectionViewModel.spannedQrUrl
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): detailsSectionViewModel.spannedQrUrlEmpty is false
        flag 14 (0x4000L): detailsSectionViewModel.spannedQrUrlEmpty is true
        flag 15 (0x8000L): detailsSectionViewModel.spannedQrUrlEmpty is false
        flag 16 (0x10000L): detailsSectionViewModel.spannedQrUrlEmpty is true
        flag 17 (0x20000L): Utility.isEmptyOrNull(pageViewModel.getPromoBadgeText()) is false
        flag 18 (0x40000L): Utility.isEmptyOrNull(pageViewModel.getPromoBadgeText()) is true
        flag 19 (0x80000L): detailsSectionViewModel.synposisExpanded is false
        flag 20 (0x100000L): detailsSectionViewModel.synposisExpanded is true
    flag mapping end*/
}
