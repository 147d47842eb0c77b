/*
 * Keeps the views of a details screen in step with two observable view models. A page model drives
 * the title, the like, dislike and see-more buttons, and the page item's top margin. A
 * details-section model drives the hero image, the info text, the badges and the synopsis. Setters
 * and property-change callbacks only set bits in a shared dirty mask under the object's lock, then
 * ask for a rebind. executeBindings later takes and clears that mask, reads only the properties
 * whose bits are set, and pushes the results into views that the constructor located once and
 * stored in the parent class.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

/**
 * Dirty bits: 0x2 and 0x4 mark a page or details-section model that was replaced or changed as a
 * whole. 0x8 through 0x10000 mark single page-model properties, and 0x20000 through 0x800000 mark
 * single details-section properties, as mapped in the change handlers. 0x1000000 means rebind
 * everything. Bits from 0x2000000 upward exist only on the local copy inside executeBindings,
 * where they record which side of a conditional was taken.
 */
public class FragmentDetailsGenvidBindingImpl extends FragmentDetailsGenvidBinding {

    /**
     * No included sub-layouts exist, so mapBindings creates no nested bindings and
     * hasPendingBindings has no child bindings to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, mapped to fixed slots 20 to 31 of the
     * bindings array so the constructor can pick them out by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hka_image_layout, 20);
        sViewsWithIds.put(R.id.overlay_side, 21);
        sViewsWithIds.put(R.id.overlay_bottom, 22);
        sViewsWithIds.put(R.id.details_layout, 23);
        sViewsWithIds.put(R.id.header_layout, 24);
        sViewsWithIds.put(R.id.title_layout, 25);
        sViewsWithIds.put(R.id.promo_badge_layout, 26);
        sViewsWithIds.put(R.id.promo_badge_recycler_view, 27);
        sViewsWithIds.put(R.id.info_layout, 28);
        sViewsWithIds.put(R.id.synopsis_layout, 29);
        sViewsWithIds.put(R.id.see_more_and_ranking_layout, 30);
        sViewsWithIds.put(R.id.page_grid_view, 31);
    }
    /**
     * The layout's root view, taken from slot 0; unlike the other views it is not handed to the
     * parent constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDetailsGenvidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated hierarchy once and fills a 32-slot array. Slots 0 to 19 hold the
        // views that carry bound expressions, and slots 20 to 31 come from sViewsWithIds. The
        // filled array then goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsGenvidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange. Arguments follow the parent's order of view
        // fields. The null entries leave those parent fields empty in this binding, so nothing
        // using this binding may dereference them.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[21]
            , null
            , (androidx.leanback.widget.VerticalGridView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that each bound view carried so that mapBindings could find it; every
        // slot from 0 to 19 gets this treatment, including the root below.
        this.detailsImageLayout.setTag(null);
        this.hkaImage.setTag(null);
        this.infoBadgeRecyclerView.setTag(null);
        this.infoText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageItemLayout.setTag(null);
        this.rankingDislikeButton.setTag(null);
        this.rankingDislikeButtonText.setTag(null);
        this.rankingDislikeIcon.setTag(null);
        this.rankingLikeButton.setTag(null);
        this.rankingLikeButtonText.setTag(null);
        this.rankingLikeIcon.setTag(null);
        this.seeMoreButton.setTag(null);
        this.seeMoreButtonText.setTag(null);
        this.synopsisDescriptionLarge.setTag(null);
        this.synopsisDescriptionSmall.setTag(null);
        this.synopsisScrollview.setTag(null);
        this.synopsisTitle.setTag(null);
        this.titleImage.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-rebind bit and schedules the first
        // pass, so every expression is applied once even before any model is set.
        invalidateAll();
    }

    /**
     * Overwrites the mask rather than OR-ing into it. Bit 0x1000000 is part of every test in
     * executeBindings except the 0x6000000 margin test, and a full pass reaches that test through
     * the branch bits it sets, so this one bit redoes every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by BR id; a wrong object type makes the cast throw
     * ClassCastException. Any other id returns false and changes nothing, which lets the caller
     * tell an unknown variable from one that was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Stores the reference only. Unlike the other two setters, it registers no observer, sets no
     * dirty bit and requests no rebind.
     */
    public void setNewTopDetailsViewModel(@Nullable com.obratia.core_ui_page.viewmodels.TopDetailsViewModel NewTopDetailsViewModel) {
        this.mNewTopDetailsViewModel = NewTopDetailsViewModel;
    }
    public void setPageViewModel(@Nullable com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel PageViewModel) {
        // Moves this binding's change listener from the previous page model to the new one under
        // local field id 1, so later property changes arrive in onFieldChange with localFieldId 1.
        updateRegistration(1, PageViewModel);
        this.mPageViewModel = PageViewModel;
        synchronized(this) {
            // Bit 0x2 appears in every page-model mask in executeBindings, so a new model
            // refreshes every view that the page model drives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageViewModel);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }
    public void setDetailsSectionViewModel(@Nullable com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel DetailsSectionViewModel) {
        // Same pattern as the page model, under local field id 2 and dirty bit 0x4. Bit 0x4
        // appears in every details-section mask in executeBindings.
        updateRegistration(2, DetailsSectionViewModel);
        this.mDetailsSectionViewModel = DetailsSectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detailsSectionViewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered model reports a property change; the local field id selects the
     * handler. A true result means a dirty bit was set and a rebind follows. False means this
     * layout does not use the property, and nothing happens.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Reacts only to a whole-object notification, which sets bit 0x1.
     */
    private boolean onChangeNewTopDetailsViewModel(com.obratia.core_ui_page.viewmodels.TopDetailsViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each page-model property that this layout uses to its own bit. BR._all, the
     * whole-object notification, maps to 0x2, the same bit that a new model sets. An unlisted
     * property id returns false.
     */
    private boolean onChangePageViewModel(com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.titleArtUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.titleArtVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.titleTextVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.onFocusChangeListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.seeMoreFocused) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.seeMoreText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.likeButtonFocused) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.contentRanking) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.likeButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.dislikeButtonFocused) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.dislikeButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.synopsisMinimizedPageItemAdapterMarginTop) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.synopsisExpandedPageItemAdapterMarginTop) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the details-section model: BR._all sets 0x4, and each property sets one bit
     * from 0x20000 to 0x800000. The synposisExpanded bit 0x200000 feeds both the synopsis views
     * and the page item's top margin.
     */
    private boolean onChangeDetailsSectionViewModel(com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.hesImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.detailsSectionVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.badgeRecyclerViewVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.info) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.synposisExpanded) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.synopsisTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.synopsisDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes local values for every expression whose dirty bits
     * are set, then it applies them to the views under the same masks. The second phase never
     * calls a model getter, and the first phase touches no view except to read dimension
     * resources.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A change that arrives while the views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read once into a local. Every getter below is guarded by a null check, so
        // a missing model yields false, null or 0.
        com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel pageViewModel = mPageViewModel;
        com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel detailsSectionViewModel = mDetailsSectionViewModel;
        // These defaults matter when a model is null. With both models null, every visibility
        // computed from a boolean is GONE, except the small synopsis description, which is
        // VISIBLE. The page item's top margin comes out as 0 in that case.
        int titleImageVisibility = 0;
        java.lang.String pageTitle = null;
        boolean pageDislikeButtonFocused = false;
        int rankingDislikeButtonTextVisibility = 0;
        java.lang.String pageTitleArtUrl = null;
        android.view.View.OnClickListener pageOnClickListener = null;
        boolean pageLikeButtonFocused = false;
        int rankingLikeButtonTextVisibility = 0;
        java.lang.String pageDislikeButtonText = null;
        java.lang.String pageFocusTextColor = null;
        java.lang.String pageUnfocusedTextColor = null;
        android.view.View.OnFocusChangeListener pageOnFocusChangeListener = null;
        int pageContentRanking = 0;
        java.lang.String pageSeeMoreText = null;
        boolean pageSeeMoreFocused = false;
        int titleTextVisibility = 0;
        java.lang.String pageLikeButtonText = null;
        int detailsImageLayoutVisibility = 0;
        int infoBadgeRecyclerViewVisibility = 0;
        float infoTextStartMargin = 0;
        java.lang.String detailsSectionSynopsisDescription = null;
        java.lang.String detailsSectionSynopsisTitle = null;
        java.lang.String detailsSectionInfo = null;
        java.lang.String detailsSectionHesImageUrl = null;
        boolean detailsSectionSynposisExpanded = false;
        int synopsisDescriptionLargeVisibility = 0;
        int synopsisDescriptionSmallVisibility = 0;
        int pageSynopsisMinimizedPageItemAdapterMarginTop = 0;
        int pageSynopsisExpandedPageItemAdapterMarginTop = 0;
        int pageItemLayoutTopMargin = 0;

        // 0x1007ffa covers the full-rebind bit, the page-model bit 0x2 and every page property bit
        // from 0x8 to 0x4000. It leaves out the two margin bits, which are handled in the
        // 0x6000000 block.
        if ((dirtyFlags & 0x1007ffaL) != 0) {

            if ((dirtyFlags & 0x1000012L) != 0) {

                    // read pageViewModel.titleArtVisible
                    boolean pageTitleArtVisible = (pageViewModel != null) ? pageViewModel.isTitleArtVisible() : false;
                // Records on the local mask which side of the visibility choice applies; these
                // high bits are never written back to mDirtyFlags.
                if((dirtyFlags & 0x1000012L) != 0) {
                    if(pageTitleArtVisible) {
                            dirtyFlags |= 0x1000000000L;
                    }

                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read pageViewModel.titleArtVisible ? VISIBLE : GONE
                    titleImageVisibility = ((pageTitleArtVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1000022L) != 0) {

                    // read pageViewModel.title
                    pageTitle = (pageViewModel != null) ? pageViewModel.getTitle() : null;
            }
            // The dislike focus flag is read when either it or contentRanking changes (0x2000 or
            // 0x800), because setDislikeDrawable needs both. The text visibility below depends
            // only on focus, so it uses the narrower 0x1002002.
            if ((dirtyFlags & 0x1002802L) != 0) {

                    // read pageViewModel.dislikeButtonFocused
                    pageDislikeButtonFocused = (pageViewModel != null) ? pageViewModel.isDislikeButtonFocused() : false;
                if((dirtyFlags & 0x1002002L) != 0) {
                    if(pageDislikeButtonFocused) {
                            dirtyFlags |= 0x4000000000L;
                    }

                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x1002002L) != 0) {

                    // read pageViewModel.dislikeButtonFocused ? VISIBLE : GONE
                    rankingDislikeButtonTextVisibility = ((pageDislikeButtonFocused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x100000aL) != 0) {

                    // read pageViewModel.titleArtUrl
                    pageTitleArtUrl = (pageViewModel != null) ? pageViewModel.getTitleArtUrl() : null;
            }
            // The click listener has no property bit of its own. A new listener on the same model
            // is picked up only after a model swap, a BR._all notification or invalidateAll.
            if ((dirtyFlags & 0x1000002L) != 0) {

                    // read pageViewModel.onClickListener
                    pageOnClickListener = (pageViewModel != null) ? pageViewModel.getOnClickListener() : null;
            }
            // Mirrors the dislike case: 0x400 (likeButtonFocused) or 0x800 (contentRanking)
            // triggers the read, because setLikeDrawable takes both values.
            if ((dirtyFlags & 0x1000c02L) != 0) {

                    // read pageViewModel.likeButtonFocused
                    pageLikeButtonFocused = (pageViewModel != null) ? pageViewModel.isLikeButtonFocused() : false;
                if((dirtyFlags & 0x1000402L) != 0) {
                    if(pageLikeButtonFocused) {
                            dirtyFlags |= 0x100000000L;
                    }

                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x1000402L) != 0) {

                    // read pageViewModel.likeButtonFocused ? VISIBLE : GONE
                    rankingLikeButtonTextVisibility = ((pageLikeButtonFocused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x1004002L) != 0) {

                    // read pageViewModel.dislikeButtonText
                    pageDislikeButtonText = (pageViewModel != null) ? pageViewModel.getDislikeButtonText() : null;
            }
            // Neither text colour has a bit of its own. Both are reread whenever the see-more,
            // like or dislike focus flag changes (0x100, 0x400, 0x2000), because each setTextColor
            // call below takes them along with the focus flag.
            if ((dirtyFlags & 0x1002502L) != 0) {

                    // read pageViewModel.focusTextColor
                    pageFocusTextColor = (pageViewModel != null) ? pageViewModel.getFocusTextColor() : null;
                    // read pageViewModel.unfocusedTextColor
                    pageUnfocusedTextColor = (pageViewModel != null) ? pageViewModel.getUnfocusedTextColor() : null;
            }
            if ((dirtyFlags & 0x1000082L) != 0) {

                    // read pageViewModel.onFocusChangeListener
                    pageOnFocusChangeListener = (pageViewModel != null) ? pageViewModel.getOnFocusChangeListener() : null;
            }
            // Read for either icon: the ranking bit itself, or either focus bit whose icon update
            // also needs the ranking.
            if ((dirtyFlags & 0x1002c02L) != 0) {

                    // read pageViewModel.contentRanking
                    pageContentRanking = (pageViewModel != null) ? pageViewModel.getContentRanking() : 0;
            }
            if ((dirtyFlags & 0x1000202L) != 0) {

                    // read pageViewModel.seeMoreText
                    pageSeeMoreText = (pageViewModel != null) ? pageViewModel.getSeeMoreText() : null;
            }
            if ((dirtyFlags & 0x1000102L) != 0) {

                    // read pageViewModel.seeMoreFocused
                    pageSeeMoreFocused = (pageViewModel != null) ? pageViewModel.isSeeMoreFocused() : false;
            }
            if ((dirtyFlags & 0x1000042L) != 0) {

                    // read pageViewModel.titleTextVisible
                    boolean pageTitleTextVisible = (pageViewModel != null) ? pageViewModel.isTitleTextVisible() : false;
                if((dirtyFlags & 0x1000042L) != 0) {
                    if(pageTitleTextVisible) {
                            dirtyFlags |= 0x10000000L;
                    }

                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read pageViewModel.titleTextVisible ? VISIBLE : GONE
                    titleTextVisibility = ((pageTitleTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1001002L) != 0) {

                    // read pageViewModel.likeButtonText
                    pageLikeButtonText = (pageViewModel != null) ? pageViewModel.getLikeButtonText() : null;
            }
        }
        // 0x1ff8006 covers every details-section bit. It also covers the page bit 0x2 and the page
        // margin bits 0x8000 and 0x10000, because the top margin chosen later depends on
        // synposisExpanded.
        if ((dirtyFlags & 0x1ff8006L) != 0) {


            // One flag drives two outputs: the badge list's visibility and the info text's start
            // margin. The margin is genvid_info_text_margin_start when badges are visible and
            // genvid_info_text_margin_start_recycler_view_gone otherwise, resolved in pixels from
            // the info text's resources.
            if ((dirtyFlags & 0x1080004L) != 0) {

                    // read detailsSectionViewModel.badgeRecyclerViewVisible
                    boolean detailsSectionBadgeRecyclerViewVisible = (detailsSectionViewModel != null) ? detailsSectionViewModel.getBadgeRecyclerViewVisible() : false;
                if((dirtyFlags & 0x1080004L) != 0) {
                    if(detailsSectionBadgeRecyclerViewVisible) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x40000000000L;
                    }

                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read detailsSectionViewModel.badgeRecyclerViewVisible ? VISIBLE : GONE
                    infoBadgeRecyclerViewVisibility = ((detailsSectionBadgeRecyclerViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read detailsSectionViewModel.badgeRecyclerViewVisible ? @dimen/genvid_info_text_margin_start : @dimen/genvid_info_text_margin_start_recycler_view_gone
                    infoTextStartMargin = ((detailsSectionBadgeRecyclerViewVisible) ? (infoText.getResources().getDimension(R.dimen.genvid_info_text_margin_start)) : (infoText.getResources().getDimension(R.dimen.genvid_info_text_margin_start_recycler_view_gone)));
            }
            if ((dirtyFlags & 0x1800004L) != 0) {

                    // read detailsSectionViewModel.synopsisDescription
                    detailsSectionSynopsisDescription = (detailsSectionViewModel != null) ? detailsSectionViewModel.getSynopsisDescription() : null;
            }
            if ((dirtyFlags & 0x1400004L) != 0) {

                    // read detailsSectionViewModel.synopsisTitle
                    detailsSectionSynopsisTitle = (detailsSectionViewModel != null) ? detailsSectionViewModel.getSynopsisTitle() : null;
            }
            if ((dirtyFlags & 0x1100004L) != 0) {

                    // read detailsSectionViewModel.info
                    detailsSectionInfo = (detailsSectionViewModel != null) ? detailsSectionViewModel.getInfo() : null;
            }
            if ((dirtyFlags & 0x1020004L) != 0) {

                    // read detailsSectionViewModel.hesImageUrl
                    detailsSectionHesImageUrl = (detailsSectionViewModel != null) ? detailsSectionViewModel.getHesImageUrl() : null;
            }
            // Read not only when the flag changes (0x200000) but also when either page margin
            // changes (0x8000, 0x10000) or the page model is replaced (0x2), because the top
            // margin calculation needs the current value.
            if ((dirtyFlags & 0x1218006L) != 0) {

                    // read detailsSectionViewModel.synposisExpanded
                    detailsSectionSynposisExpanded = (detailsSectionViewModel != null) ? detailsSectionViewModel.getSynposisExpanded() : false;
                // Bit 0x4000000 marks expanded and 0x2000000 marks collapsed. The 0x6000000 block
                // uses them so that only the margin getter for the chosen side is called.
                if((dirtyFlags & 0x1218006L) != 0) {
                    if(detailsSectionSynposisExpanded) {
                            dirtyFlags |= 0x4000000L;
                    }

                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // The synopsis views themselves need recomputing only when the flag or the details
                // model changed, not when a page margin changed.
                if((dirtyFlags & 0x1200004L) != 0) {
                    if(detailsSectionSynposisExpanded) {
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x100000000000L;
                    }

                    else {
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                // The two description views always get opposite visibilities, so exactly one of
                // them shows.
                if((dirtyFlags & 0x1200004L) != 0) {

                    // read detailsSectionViewModel.synposisExpanded ? VISIBLE : GONE
                    synopsisDescriptionLargeVisibility = ((detailsSectionSynposisExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read detailsSectionViewModel.synposisExpanded ? GONE : VISIBLE
                    synopsisDescriptionSmallVisibility = ((detailsSectionSynposisExpanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x1040004L) != 0) {

                    // read detailsSectionViewModel.detailsSectionVisible
                    boolean detailsSectionDetailsSectionVisible = (detailsSectionViewModel != null) ? detailsSectionViewModel.getDetailsSectionVisible() : false;
                if((dirtyFlags & 0x1040004L) != 0) {
                    if(detailsSectionDetailsSectionVisible) {
                            dirtyFlags |= 0x400000000L;
                    }

                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read detailsSectionViewModel.detailsSectionVisible ? View.VISIBLE : View.GONE
                    detailsImageLayoutVisibility = ((detailsSectionDetailsSectionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Reached only through the branch bits set above. The margin getters therefore run only
        // when the top margin is being recomputed, and only one of them per pass.
        if ((dirtyFlags & 0x6000000L) != 0) {

                if((dirtyFlags & 0x4000000L) != 0) {

                        // read pageViewModel.synopsisMinimizedPageItemAdapterMarginTop
                        pageSynopsisMinimizedPageItemAdapterMarginTop = (pageViewModel != null) ? pageViewModel.getSynopsisMinimizedPageItemAdapterMarginTop() : 0;
                }
                if((dirtyFlags & 0x2000000L) != 0) {

                        // read pageViewModel.synopsisExpandedPageItemAdapterMarginTop
                        pageSynopsisExpandedPageItemAdapterMarginTop = (pageViewModel != null) ? pageViewModel.getSynopsisExpandedPageItemAdapterMarginTop() : 0;
                }
        }
        // As written, expanded selects the minimized-margin value and collapsed selects the
        // expanded-margin value. For example, expanded true with a minimized margin of 40 and an
        // expanded margin of 120 gives a top margin of 40, and the expanded getter is never
        // called. With the page model null the result is 0.
        if ((dirtyFlags & 0x1218006L) != 0) {

                // read detailsSectionViewModel.synposisExpanded ? pageViewModel.synopsisMinimizedPageItemAdapterMarginTop : pageViewModel.synopsisExpandedPageItemAdapterMarginTop
                pageItemLayoutTopMargin = ((detailsSectionSynposisExpanded) ? (pageSynopsisMinimizedPageItemAdapterMarginTop) : (pageSynopsisExpandedPageItemAdapterMarginTop));
        }
        // Each view update below uses the same mask as the value it applies, so a view is touched
        // only when its input was recomputed in this pass.
        if ((dirtyFlags & 0x1040004L) != 0) {

            this.detailsImageLayout.setVisibility(detailsImageLayoutVisibility);
        }
        // With the details model null, a null URL is passed to the loader.
        if ((dirtyFlags & 0x1020004L) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.hkaImage, detailsSectionHesImageUrl);
        }
        if ((dirtyFlags & 0x1080004L) != 0) {

            this.infoBadgeRecyclerView.setVisibility(infoBadgeRecyclerViewVisibility);
            // The float margin computed above is applied here, in the same step as the badge
            // visibility it depends on.
            com.obratia.core_ui.utility.ViewUtility.setStartMargin(this.infoText, infoTextStartMargin);
        }
        if ((dirtyFlags & 0x1100004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, detailsSectionInfo);
        }
        if ((dirtyFlags & 0x1218006L) != 0) {

            com.obratia.core_ui.utility.ViewUtility.setTopMargin(this.pageItemLayout, pageItemLayoutTopMargin);
        }
        // One click listener serves all three buttons, so any distinction between them is left to
        // the listener.
        if ((dirtyFlags & 0x1000002L) != 0) {

            this.rankingDislikeButton.setOnClickListener(pageOnClickListener);
            this.rankingLikeButton.setOnClickListener(pageOnClickListener);
            this.seeMoreButton.setOnClickListener(pageOnClickListener);
        }
        // The same focus listener also goes to the synopsis scroll view, which is focusable only
        // while expanded.
        if ((dirtyFlags & 0x1000082L) != 0) {

            this.rankingDislikeButton.setOnFocusChangeListener(pageOnFocusChangeListener);
            this.rankingLikeButton.setOnFocusChangeListener(pageOnFocusChangeListener);
            this.seeMoreButton.setOnFocusChangeListener(pageOnFocusChangeListener);
            this.synopsisScrollview.setOnFocusChangeListener(pageOnFocusChangeListener);
        }
        // The selected state mirrors the focus flag. setTextColor picks between the focused and
        // unfocused colours based on that flag.
        if ((dirtyFlags & 0x1002002L) != 0) {

            this.rankingDislikeButton.setSelected(pageDislikeButtonFocused);
            this.rankingDislikeButtonText.setVisibility(rankingDislikeButtonTextVisibility);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.rankingDislikeButtonText, pageDislikeButtonFocused, pageFocusTextColor, pageUnfocusedTextColor);
        }
        if ((dirtyFlags & 0x1004002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingDislikeButtonText, pageDislikeButtonText);
        }
        // The dislike icon depends on both the ranking and the focus flag, so a change to either
        // redraws it.
        if ((dirtyFlags & 0x1002802L) != 0) {

            com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel.setDislikeDrawable(this.rankingDislikeIcon, pageContentRanking, pageDislikeButtonFocused);
        }
        if ((dirtyFlags & 0x1000402L) != 0) {

            this.rankingLikeButton.setSelected(pageLikeButtonFocused);
            this.rankingLikeButtonText.setVisibility(rankingLikeButtonTextVisibility);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.rankingLikeButtonText, pageLikeButtonFocused, pageFocusTextColor, pageUnfocusedTextColor);
        }
        if ((dirtyFlags & 0x1001002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingLikeButtonText, pageLikeButtonText);
        }
        // Same rule for the like icon: a ranking change or a like-focus change redraws it.
        if ((dirtyFlags & 0x1000c02L) != 0) {

            com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel.setLikeDrawable(this.rankingLikeIcon, pageContentRanking, pageLikeButtonFocused);
        }
        if ((dirtyFlags & 0x1000102L) != 0) {

            this.seeMoreButton.setSelected(pageSeeMoreFocused);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.seeMoreButtonText, pageSeeMoreFocused, pageFocusTextColor, pageUnfocusedTextColor);
        }
        if ((dirtyFlags & 0x1000202L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeMoreButtonText, pageSeeMoreText);
        }
        // Both description views get the same text; only their visibility, set below, decides
        // which one is seen.
        if ((dirtyFlags & 0x1800004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.synopsisDescriptionLarge, detailsSectionSynopsisDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.synopsisDescriptionSmall, detailsSectionSynopsisDescription);
        }
        if ((dirtyFlags & 0x1200004L) != 0) {

            this.synopsisDescriptionLarge.setVisibility(synopsisDescriptionLargeVisibility);
            this.synopsisDescriptionSmall.setVisibility(synopsisDescriptionSmallVisibility);
            // The scroll view can take focus only while the synopsis is expanded.
            this.synopsisScrollview.setFocusable(detailsSectionSynposisExpanded);
        }
        if ((dirtyFlags & 0x1400004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.synopsisTitle, detailsSectionSynopsisTitle);
        }
        // With the page model null, a null URL is passed to the loader.
        if ((dirtyFlags & 0x100000aL) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.titleImage, pageTitleArtUrl);
        }
        if ((dirtyFlags & 0x1000012L) != 0) {

            this.titleImage.setVisibility(titleImageVisibility);
        }
        if ((dirtyFlags & 0x1000022L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pageTitle);
        }
        if ((dirtyFlags & 0x1000042L) != 0) {

            this.titleText.setVisibility(titleTextVisibility);
        }
    }
    /**
     * Guarded by this object's lock. The all-ones start value is replaced by invalidateAll in the
     * constructor before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
