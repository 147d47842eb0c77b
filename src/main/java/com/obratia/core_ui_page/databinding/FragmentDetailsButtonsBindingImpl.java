/*
 * Binds a details-screen layout to two observable view models, writing their titles, images,
 * texts, focus states, visibilities and margins into cached views. Setters and property-change
 * callbacks only record what changed, by OR-ing bits into one dirty mask under the object lock,
 * and then request a rebind. executeBindings later takes and clears that mask, reads each needed
 * getter once, derives visibility and dimension values, and runs only the view updates whose mask
 * bits are set. Bit 0x4000000 is the invalidate-all bit and is part of every property mask, so the
 * first pass after construction writes every bound view.
 */
package com.obratia.core_ui_page.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

/**
 * Holds the root view that the parent class exposes no field for, plus the dirty-bit bookkeeping
 * that decides which view writes each binding pass performs.
 */
public class FragmentDetailsButtonsBindingImpl extends FragmentDetailsButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slots 23–34 in the bindings
        // array, so mapBindings can find them by id; slots 0–22 are found through their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hka_image_layout, 23);
        sViewsWithIds.put(R.id.overlay_side, 24);
        sViewsWithIds.put(R.id.overlay_bottom, 25);
        sViewsWithIds.put(R.id.details_layout, 26);
        sViewsWithIds.put(R.id.header_layout, 27);
        sViewsWithIds.put(R.id.title_layout, 28);
        sViewsWithIds.put(R.id.promo_badge_layout, 29);
        sViewsWithIds.put(R.id.promo_badge_recycler_view, 30);
        sViewsWithIds.put(R.id.info_layout, 31);
        sViewsWithIds.put(R.id.synopsis_layout, 32);
        sViewsWithIds.put(R.id.see_more_and_ranking_layout, 33);
        sViewsWithIds.put(R.id.page_grid_view, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDetailsButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 35-slot array (indices 0–34), which the
        // private constructor then casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields; it must match the slot ids 0–2 used by
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.obratia.core_ui.views.CountDownTimerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[24]
            , (androidx.leanback.widget.VerticalGridView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[4]
            );
        // Views located through binding tags have those tags cleared once mapping is done, so the
        // tags do not stay on the live views; the id-only views in slots 23–34 had no such tags
        // and are not touched.
        this.countDownTimerLayout.setTag(null);
        this.detailsButtonAdapterLayout.setTag(null);
        this.detailsButtonRecyclerView.setTag(null);
        this.detailsImageLayout.setTag(null);
        this.detailsTimer.setTag(null);
        this.hkaImage.setTag(null);
        this.infoBadgeRecyclerView.setTag(null);
        this.infoText.setTag(null);
        // The root ConstraintLayout sits in slot 0 and has no field in the parent class, so it is
        // kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        this.titleImage.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view again, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // Forces the first pass to write every view; until then the views show only their layout
        // defaults.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the mask with the single invalidate-all bit 0x4000000. Because
     * that bit is part of every property mask tested in executeBindings, the next pass recomputes
     * and reapplies every bound value. The assignment also replaces the all-ones value that
     * mDirtyFlags starts with.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the invalidate-all bit,
     * reading the mask under the same lock the writers use.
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
     * Routes a variable by its BR id to the matching typed setter and returns false for ids this
     * layout does not declare. A value of the wrong type for a known id fails with
     * ClassCastException at the cast.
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
     * Only stores the reference; unlike the two other setters it registers no listener, sets no
     * dirty bit and requests no rebind.
     */
    @Override
    public void setNewTopDetailsViewModel(@Nullable com.obratia.core_ui_page.viewmodels.TopDetailsViewModel NewTopDetailsViewModel) {
        this.mNewTopDetailsViewModel = NewTopDetailsViewModel;
    }
    /**
     * Swaps the observed page model. A null model is allowed; the next pass then falls back to
     * defaults (null text, false, zero), so every flag bound to a visibility turns its view GONE.
     */
    @Override
    public void setPageViewModel(@Nullable com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel PageViewModel) {
        // Moves the property-change listener from the old object to the new one under local slot
        // 1, so later property changes arrive in onChangePageViewModel.
        updateRegistration(1, PageViewModel);
        this.mPageViewModel = PageViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every page-model mask in executeBindings, so replacing the model
            // refreshes every value derived from it.
            mDirtyFlags |= 0x2L;
        }
        // Lets anything observing this binding itself learn that the variable was replaced.
        notifyPropertyChanged(BR.pageViewModel);
        // Schedules a pass rather than binding at once, so several setter calls in a row are
        // applied together by one executeBindings.
        super.requestRebind();
    }
    /**
     * Swaps the observed section model under local slot 2; bit 0x4 is part of every section-model
     * mask, so replacing it refreshes every section-derived value, and null falls back to the same
     * defaults as the page model.
     */
    @Override
    public void setDetailsSectionViewModel(@Nullable com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel DetailsSectionViewModel) {
        updateRegistration(2, DetailsSectionViewModel);
        this.mDetailsSectionViewModel = DetailsSectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detailsSectionViewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed model reports a property change; localFieldId is the slot given to
     * updateRegistration. Returning true tells the base class that something became dirty so it
     * schedules a rebind; any other slot returns false and nothing happens.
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
     * Only a whole-object change (BR._all) is recognised, setting bit 0x1; every other property id
     * returns false.
     */
    private boolean onChangeNewTopDetailsViewModel(com.obratia.core_ui_page.viewmodels.TopDetailsViewModel NewTopDetailsViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Translates each page-model property id into its own dirty bit, from 0x8 up to 0x40000.
     * BR._all sets 0x2, which every page-model block in executeBindings also tests, so a
     * whole-object notification refreshes all of them. An unmapped id returns false and triggers
     * no rebind. A new bindable property needs a fresh bit here, and that bit must be added to
     * every mask that reads it.
     */
    private boolean onChangePageViewModel(com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel PageViewModel, int fieldId) {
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
        else if (fieldId == BR.likeButtonsVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.likeButtonFocused) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.contentRanking) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.likeButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.dislikeButtonFocused) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.dislikeButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.buttonAdapterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.synopsisMinimizedPageItemAdapterMarginTop) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.synopsisExpandedPageItemAdapterMarginTop) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the section model: BR._all sets 0x4, each listed property gets one bit from
     * 0x80000 to 0x2000000, and unknown ids return false.
     */
    private boolean onChangeDetailsSectionViewModel(com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel DetailsSectionViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.hesImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.detailsSectionVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.badgeRecyclerViewVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.info) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.synposisExpanded) {
            // Bit 0x800000 drives the large/small synopsis visibility, the scroll view's
            // focusability and the choice of page item margin.
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.synopsisDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.countDownTimerVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first every needed getter is read once into locals, with defaults when
     * a model is null, and derived values such as View.VISIBLE/GONE and dimensions are computed;
     * then each view setter runs only when its mask matches the taken bits. Bits 0x8000000 and
     * 0x10000000 live only in the local copy and pick which margin getter gets read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means changes that arrive mid-pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read into locals once, so both phases work with the same objects
        // throughout the pass.
        com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel pageViewModel = mPageViewModel;
        com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel detailsSectionViewModel = mDetailsSectionViewModel;
        // These defaults stay in place when a model is null or its block is skipped: null strings,
        // false, 0 and 0-pixel dimensions.
        java.lang.String pageViewModelTitleArtUrl = null;
        java.lang.String pageViewModelTitle = null;
        int pageViewModelContentRanking = 0;
        java.lang.String detailsSectionViewModelHesImageUrl = null;
        boolean pageViewModelLikeButtonsVisible = false;
        float detailsLayoutInfoTextMarginStart = 0;
        boolean pageViewModelTitleTextVisible = false;
        int pageViewModelTitleTextVisibleViewGONEViewVISIBLE = 0;
        int detailsLayoutSmallSynopsisVisibility = 0;
        int detailsLayoutSynopsisVisibility = 0;
        java.lang.String detailsSectionViewModelInfo = null;
        boolean detailsSectionViewModelCountDownTimerVisible = false;
        int detailsSectionViewModelCountDownTimerVisibleViewVISIBLEViewGONE = 0;
        float detailsSectionViewModelCountDownTimerVisibleDetailsButtonsCountdownTimerMarginTopViewDimenZero = 0;
        boolean pageViewModelButtonAdapterVisible = false;
        int pageViewModelButtonAdapterVisibleViewVISIBLEViewGONE = 0;
        boolean pageViewModelDislikeButtonFocused = false;
        int pageViewModelDislikeButtonFocusedViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener pageViewModelOnClickListener = null;
        int pageViewModelLikeButtonsVisibleViewVISIBLEViewGONE = 0;
        android.view.View.OnFocusChangeListener pageViewModelOnFocusChangeListener = null;
        boolean detailsSectionViewModelBadgeRecyclerViewVisible = false;
        int detailsSectionViewModelBadgeRecyclerViewVisibleViewVISIBLEViewGONE = 0;
        boolean detailsSectionViewModelDetailsSectionVisible = false;
        int detailsSectionViewModelDetailsSectionVisibleViewVISIBLEViewGONE = 0;
        java.lang.String pageViewModelFocusTextColor = null;
        java.lang.String pageViewModelDislikeButtonText = null;
        boolean pageViewModelLikeButtonFocused = false;
        int pageViewModelLikeButtonFocusedViewVISIBLEViewGONE = 0;
        boolean detailsSectionViewModelSynposisExpanded = false;
        java.lang.String detailsSectionViewModelSynopsisDescription = null;
        java.lang.String pageViewModelSeeMoreText = null;
        java.lang.String pageViewModelLikeButtonText = null;
        int pageViewModelTitleArtVisibleViewGONEViewVISIBLE = 0;
        boolean pageViewModelSeeMoreFocused = false;
        boolean pageViewModelTitleArtVisible = false;
        java.lang.String pageViewModelUnfocusedTextColor = null;
        int pageViewModelSynopsisMinimizedPageItemAdapterMarginTop = 0;
        int pageViewModelSynopsisExpandedPageItemAdapterMarginTop = 0;
        int detailsSectionViewModelSynposisExpandedPageViewModelSynopsisMinimizedPageItemAdapterMarginTopPageViewModelSynopsisExpandedPageItemAdapterMarginTop = 0;

        // Each mask combines a property's own bit with 0x2 (page model replaced or _all) and
        // 0x4000000 (invalidateAll); the click listener has no property bit, so it is reread only
        // in those two cases.
        if ((dirtyFlags & 0x4000002L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.onClickListener
                    pageViewModelOnClickListener = pageViewModel.getOnClickListener();
                }
        }
        // Mask 0x4000012 = 0x4000000 | 0x10 (titleArtVisible) | 0x2. With a null model the flag
        // stays false and titleImage becomes GONE.
        if ((dirtyFlags & 0x4000012L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.titleArtVisible
                    pageViewModelTitleArtVisible = pageViewModel.isTitleArtVisible();
                }
            if((dirtyFlags & 0x4000012L) != 0) {
                if(pageViewModelTitleArtVisible) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }


                // read pageViewModel.titleArtVisible ? View.VISIBLE : View.GONE
                pageViewModelTitleArtVisibleViewGONEViewVISIBLE = ((pageViewModelTitleArtVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Title text is reread on its own bit 0x20, separately from the title visibility bit 0x40.
        if ((dirtyFlags & 0x4000022L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.title
                    pageViewModelTitle = pageViewModel.getTitle();
                }
        }
        // Read under the wider mask 0x4005002 because setDislikeDrawable also needs this flag when
        // only contentRanking (0x1000) changes; the label visibility below is computed only for
        // the narrower 0x4004002.
        if ((dirtyFlags & 0x4005002L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.dislikeButtonFocused
                    pageViewModelDislikeButtonFocused = pageViewModel.isDislikeButtonFocused();
                }
            if((dirtyFlags & 0x4004002L) != 0) {
                if(pageViewModelDislikeButtonFocused) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }


                // A focused dislike button shows its label and an unfocused one hides it.
                if ((dirtyFlags & 0x4004002L) != 0) {
                    // read pageViewModel.dislikeButtonFocused ? View.VISIBLE : View.GONE
                    pageViewModelDislikeButtonFocusedViewVISIBLEViewGONE = ((pageViewModelDislikeButtonFocused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Mask 0x400000a = 0x4000000 | 0x8 (titleArtUrl) | 0x2.
        if ((dirtyFlags & 0x400000aL) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.titleArtUrl
                    pageViewModelTitleArtUrl = pageViewModel.getTitleArtUrl();
                }
        }
        // Same widening as for dislike: mask 0x4001802 adds the ranking bit because
        // setLikeDrawable needs this flag, while the label visibility uses only 0x4000802.
        if ((dirtyFlags & 0x4001802L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.likeButtonFocused
                    pageViewModelLikeButtonFocused = pageViewModel.isLikeButtonFocused();
                }
            if((dirtyFlags & 0x4000802L) != 0) {
                if(pageViewModelLikeButtonFocused) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }


                // A focused like button shows its label and an unfocused one hides it.
                if ((dirtyFlags & 0x4000802L) != 0) {
                    // read pageViewModel.likeButtonFocused ? View.VISIBLE : View.GONE
                    pageViewModelLikeButtonFocusedViewVISIBLEViewGONE = ((pageViewModelLikeButtonFocused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Dislike label text has its own bit 0x8000, independent of the focus bit.
        if ((dirtyFlags & 0x4008002L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.dislikeButtonText
                    pageViewModelDislikeButtonText = pageViewModel.getDislikeButtonText();
                }
        }
        // Both colours are reread whenever any of the three button focus states changes (0x4000
        // dislike, 0x800 like, 0x100 see more), since each of those apply blocks passes both
        // colours to setTextColor.
        if ((dirtyFlags & 0x4004902L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.focusTextColor
                    pageViewModelFocusTextColor = pageViewModel.getFocusTextColor();
                    // read pageViewModel.unfocusedTextColor
                    pageViewModelUnfocusedTextColor = pageViewModel.getUnfocusedTextColor();
                }
        }
        // Mask 0x4000082 adds only the focus-listener bit 0x80 to the replace and invalidate bits.
        if ((dirtyFlags & 0x4000082L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.onFocusChangeListener
                    pageViewModelOnFocusChangeListener = pageViewModel.getOnFocusChangeListener();
                }
        }
        // One flag controls both ranking buttons; with a null model it stays false and both are
        // GONE.
        if ((dirtyFlags & 0x4000402L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.likeButtonsVisible
                    pageViewModelLikeButtonsVisible = pageViewModel.isLikeButtonsVisible();
                }
            if((dirtyFlags & 0x4000402L) != 0) {
                if(pageViewModelLikeButtonsVisible) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }


                // read pageViewModel.likeButtonsVisible ? View.VISIBLE : View.GONE
                pageViewModelLikeButtonsVisibleViewVISIBLEViewGONE = ((pageViewModelLikeButtonsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x4005802 is the union of the two icon masks 0x4005002 and 0x4001802, so the
        // ranking is read whichever icon gets redrawn; a null model leaves it 0.
        if ((dirtyFlags & 0x4005802L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.contentRanking
                    pageViewModelContentRanking = pageViewModel.getContentRanking();
                }
        }
        // See-more text has its own bit 0x200.
        if ((dirtyFlags & 0x4000202L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.seeMoreText
                    pageViewModelSeeMoreText = pageViewModel.getSeeMoreText();
                }
        }
        // See-more focus feeds the button's selected state and its text colour.
        if ((dirtyFlags & 0x4000102L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.seeMoreFocused
                    pageViewModelSeeMoreFocused = pageViewModel.isSeeMoreFocused();
                }
        }
        // Title text visibility uses bit 0x40; true gives VISIBLE and false gives GONE.
        if ((dirtyFlags & 0x4000042L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.titleTextVisible
                    pageViewModelTitleTextVisible = pageViewModel.isTitleTextVisible();
                }
            if((dirtyFlags & 0x4000042L) != 0) {
                if(pageViewModelTitleTextVisible) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read pageViewModel.titleTextVisible ? View.VISIBLE : View.GONE
                pageViewModelTitleTextVisibleViewGONEViewVISIBLE = ((pageViewModelTitleTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Like label text has its own bit 0x2000.
        if ((dirtyFlags & 0x4002002L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.likeButtonText
                    pageViewModelLikeButtonText = pageViewModel.getLikeButtonText();
                }
        }
        // Mask 0x4010002 adds bit 0x10000; the same boolean sets the button row's visibility and
        // the recycler view's focusability.
        if ((dirtyFlags & 0x4010002L) != 0) {


                if (pageViewModel != null) {
                    // read pageViewModel.buttonAdapterVisible
                    pageViewModelButtonAdapterVisible = pageViewModel.isButtonAdapterVisible();
                }
            if((dirtyFlags & 0x4010002L) != 0) {
                if(pageViewModelButtonAdapterVisible) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }


                // read pageViewModel.buttonAdapterVisible ? View.VISIBLE : View.GONE
                pageViewModelButtonAdapterVisibleViewVISIBLEViewGONE = ((pageViewModelButtonAdapterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x4200004 = 0x4000000 | 0x200000 (badgeRecyclerViewVisible) | 0x4; section-model
        // blocks test 0x4 where page-model blocks test 0x2. The same flag also picks the info text
        // start margin, the badge-visible dimen or the one for a hidden badge list, read in pixels
        // through infoText's Resources.
        if ((dirtyFlags & 0x4200004L) != 0) {


                if (detailsSectionViewModel != null) {
                    // read detailsSectionViewModel.badgeRecyclerViewVisible
                    detailsSectionViewModelBadgeRecyclerViewVisible = detailsSectionViewModel.getBadgeRecyclerViewVisible();
                }
            if((dirtyFlags & 0x4200004L) != 0) {
                if(detailsSectionViewModelBadgeRecyclerViewVisible) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x8000000000000L;
                }
            }


                // read detailsSectionViewModel.badgeRecyclerViewVisible ? View.VISIBLE : View.GONE
                detailsSectionViewModelBadgeRecyclerViewVisibleViewVISIBLEViewGONE = ((detailsSectionViewModelBadgeRecyclerViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read detailsSectionViewModel.badgeRecyclerViewVisible ? @dimen/genvid_info_text_margin_start : @dimen/genvid_info_text_margin_start_recycler_view_gone
                detailsLayoutInfoTextMarginStart = infoText.getResources().getDimension((detailsSectionViewModelBadgeRecyclerViewVisible) ? (R.dimen.genvid_info_text_margin_start) : (R.dimen.genvid_info_text_margin_start_recycler_view_gone));
        }
        // The description is read once and later written into both the large and the small
        // synopsis views.
        if ((dirtyFlags & 0x5000004L) != 0) {


                if (detailsSectionViewModel != null) {
                    // read detailsSectionViewModel.synopsisDescription
                    detailsSectionViewModelSynopsisDescription = detailsSectionViewModel.getSynopsisDescription();
                }
        }
        // One flag yields both the timer visibility and countDownTimerLayout's top margin, which
        // is the zero dimen when the timer is hidden.
        if ((dirtyFlags & 0x6000004L) != 0) {


                if (detailsSectionViewModel != null) {
                    // read detailsSectionViewModel.countDownTimerVisible
                    detailsSectionViewModelCountDownTimerVisible = detailsSectionViewModel.getCountDownTimerVisible();
                }
            if((dirtyFlags & 0x6000004L) != 0) {
                if(detailsSectionViewModelCountDownTimerVisible) {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
            }


                // read detailsSectionViewModel.countDownTimerVisible ? View.VISIBLE : View.GONE
                detailsSectionViewModelCountDownTimerVisibleViewVISIBLEViewGONE = ((detailsSectionViewModelCountDownTimerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read detailsSectionViewModel.countDownTimerVisible ? @dimen/details_buttons_countdown_timer_margin_top : @dimen/zero
                detailsSectionViewModelCountDownTimerVisibleDetailsButtonsCountdownTimerMarginTopViewDimenZero = countDownTimerLayout.getResources().getDimension((detailsSectionViewModelCountDownTimerVisible) ? (R.dimen.details_buttons_countdown_timer_margin_top) : (R.dimen.zero));
        }
        // Info text has its own bit 0x400000.
        if ((dirtyFlags & 0x4400004L) != 0) {


                if (detailsSectionViewModel != null) {
                    // read detailsSectionViewModel.info
                    detailsSectionViewModelInfo = detailsSectionViewModel.getInfo();
                }
        }
        // The image URL bit 0x80000 drives only the hkaImage load.
        if ((dirtyFlags & 0x4080004L) != 0) {


                if (detailsSectionViewModel != null) {
                    // read detailsSectionViewModel.hesImageUrl
                    detailsSectionViewModelHesImageUrl = detailsSectionViewModel.getHesImageUrl();
                }
        }
        // The expanded flag is read under 0x4860006, which also holds both page margin bits
        // (0x20000, 0x40000) and 0x2, because the page item margin chosen below depends on this
        // flag as well as on the page model.
        if ((dirtyFlags & 0x4860006L) != 0) {


                if (detailsSectionViewModel != null) {
                    // read detailsSectionViewModel.synposisExpanded
                    detailsSectionViewModelSynposisExpanded = detailsSectionViewModel.getSynposisExpanded();
                }
            // Records the branch in local bits: true sets 0x10000000 and false sets 0x8000000, and
            // the block at 729 reads only the margin getter matching that bit.
            if((dirtyFlags & 0x4860006L) != 0) {
                if(detailsSectionViewModelSynposisExpanded) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x4800004L) != 0) {
                if(detailsSectionViewModelSynposisExpanded) {
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
            }


                // Runs only under 0x4800004, i.e. when the expanded flag, the section model or
                // everything changed; of the two synopsis views exactly one is VISIBLE: the large
                // one when expanded, the small one otherwise.
                if ((dirtyFlags & 0x4800004L) != 0) {
                    // read detailsSectionViewModel.synposisExpanded ? View.VISIBLE : View.GONE
                    detailsLayoutSynopsisVisibility = ((detailsSectionViewModelSynposisExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read detailsSectionViewModel.synposisExpanded ? View.GONE : View.VISIBLE
                    detailsLayoutSmallSynopsisVisibility = ((detailsSectionViewModelSynposisExpanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Visibility of the details image layout follows detailsSectionVisible; a null section
        // model makes it GONE.
        if ((dirtyFlags & 0x4100004L) != 0) {


                if (detailsSectionViewModel != null) {
                    // read detailsSectionViewModel.detailsSectionVisible
                    detailsSectionViewModelDetailsSectionVisible = detailsSectionViewModel.getDetailsSectionVisible();
                }
            if((dirtyFlags & 0x4100004L) != 0) {
                if(detailsSectionViewModelDetailsSectionVisible) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }


                // read detailsSectionViewModel.detailsSectionVisible ? View.VISIBLE : View.GONE
                detailsSectionViewModelDetailsSectionVisibleViewVISIBLEViewGONE = ((detailsSectionViewModelDetailsSectionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bits 0x10000000 and 0x8000000 are set only by the branch at 682, so these reads happen
        // only when that block ran. A null page model leaves the chosen margin at 0.
        if ((dirtyFlags & 0x18000000L) != 0) {

                // Expanded (0x10000000) reads the minimized-margin getter and collapsed
                // (0x8000000) reads the expanded-margin getter, matching the selection at 740.
                if ((dirtyFlags & 0x10000000L) != 0 && pageViewModel != null) {
                    // read pageViewModel.synopsisMinimizedPageItemAdapterMarginTop
                    pageViewModelSynopsisMinimizedPageItemAdapterMarginTop = pageViewModel.getSynopsisMinimizedPageItemAdapterMarginTop();
                }
                if ((dirtyFlags & 0x8000000L) != 0 && pageViewModel != null) {
                    // read pageViewModel.synopsisExpandedPageItemAdapterMarginTop
                    pageViewModelSynopsisExpandedPageItemAdapterMarginTop = pageViewModel.getSynopsisExpandedPageItemAdapterMarginTop();
                }
        }
        // Example: synposisExpanded true with a minimized margin of 40 gives 40 as
        // pageItemLayout's top margin; false gives the expanded getter's value instead.
        if ((dirtyFlags & 0x4860006L) != 0) {
                // read detailsSectionViewModel.synposisExpanded ? pageViewModel.synopsisMinimizedPageItemAdapterMarginTop : pageViewModel.synopsisExpandedPageItemAdapterMarginTop
                detailsSectionViewModelSynposisExpandedPageViewModelSynopsisMinimizedPageItemAdapterMarginTopPageViewModelSynopsisExpandedPageItemAdapterMarginTop = ((detailsSectionViewModelSynposisExpanded) ? (pageViewModelSynopsisMinimizedPageItemAdapterMarginTop) : (pageViewModelSynopsisExpandedPageItemAdapterMarginTop));
        }
        // batch finished
        if ((dirtyFlags & 0x6000004L) != 0) {

            // From here each block retests the mask of the values it uses, so only views whose
            // inputs changed are written.
            com.obratia.core_ui.utility.ViewUtility.setTopMargin(this.countDownTimerLayout, detailsSectionViewModelCountDownTimerVisibleDetailsButtonsCountdownTimerMarginTopViewDimenZero);
            this.detailsTimer.setVisibility(detailsSectionViewModelCountDownTimerVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x4010002 covers the button row's visibility and focusability together.
        if ((dirtyFlags & 0x4010002L) != 0) {

            this.detailsButtonAdapterLayout.setVisibility(pageViewModelButtonAdapterVisibleViewVISIBLEViewGONE);
            // Focusability is tied to the same flag as visibility, so the button list can take
            // focus only while its row is shown.
            this.detailsButtonRecyclerView.setFocusable(pageViewModelButtonAdapterVisible);
        }
        // Mask 0x4100004 covers only the details image layout.
        if ((dirtyFlags & 0x4100004L) != 0) {

            this.detailsImageLayout.setVisibility(detailsSectionViewModelDetailsSectionVisibleViewVISIBLEViewGONE);
        }
        // Image loading runs only when the URL bit, the section model or everything changed.
        if ((dirtyFlags & 0x4080004L) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.hkaImage, detailsSectionViewModelHesImageUrl);
        }
        if ((dirtyFlags & 0x4200004L) != 0) {

            this.infoBadgeRecyclerView.setVisibility(detailsSectionViewModelBadgeRecyclerViewVisibleViewVISIBLEViewGONE);
            // The start margin here is the pixel value chosen from the two dimens at 603.
            com.obratia.core_ui.utility.ViewUtility.setStartMargin(this.infoText, detailsLayoutInfoTextMarginStart);
        }
        // Info text is written on its own bit, independent of the badge list visibility.
        if ((dirtyFlags & 0x4400004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, detailsSectionViewModelInfo);
        }
        // Written whenever the expanded flag, either margin or either model changes, because the
        // chosen margin depends on all of them.
        if ((dirtyFlags & 0x4860006L) != 0) {

            com.obratia.core_ui.utility.ViewUtility.setTopMargin(this.pageItemLayout, detailsSectionViewModelSynposisExpandedPageViewModelSynopsisMinimizedPageItemAdapterMarginTopPageViewModelSynopsisExpandedPageItemAdapterMarginTop);
        }
        // Both ranking buttons share the likeButtonsVisible flag.
        if ((dirtyFlags & 0x4000402L) != 0) {

            this.rankingDislikeButton.setVisibility(pageViewModelLikeButtonsVisibleViewVISIBLEViewGONE);
            this.rankingLikeButton.setVisibility(pageViewModelLikeButtonsVisibleViewVISIBLEViewGONE);
        }
        // One listener object receives clicks from all three buttons, so it must tell them apart
        // by the view it is given.
        if ((dirtyFlags & 0x4000002L) != 0) {

            this.rankingDislikeButton.setOnClickListener(pageViewModelOnClickListener);
            this.rankingLikeButton.setOnClickListener(pageViewModelOnClickListener);
            this.seeMoreButton.setOnClickListener(pageViewModelOnClickListener);
        }
        // The same focus listener covers the three buttons and the synopsis scroll view.
        if ((dirtyFlags & 0x4000082L) != 0) {

            this.rankingDislikeButton.setOnFocusChangeListener(pageViewModelOnFocusChangeListener);
            this.rankingLikeButton.setOnFocusChangeListener(pageViewModelOnFocusChangeListener);
            this.seeMoreButton.setOnFocusChangeListener(pageViewModelOnFocusChangeListener);
            this.synopsisScrollview.setOnFocusChangeListener(pageViewModelOnFocusChangeListener);
        }
        // setSelected follows dislike focus; the label is shown only when focused, and
        // setTextColor gets the focus flag with both colours.
        if ((dirtyFlags & 0x4004002L) != 0) {

            this.rankingDislikeButton.setSelected(pageViewModelDislikeButtonFocused);
            this.rankingDislikeButtonText.setVisibility(pageViewModelDislikeButtonFocusedViewVISIBLEViewGONE);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.rankingDislikeButtonText, pageViewModelDislikeButtonFocused, pageViewModelFocusTextColor, pageViewModelUnfocusedTextColor);
        }
        if ((dirtyFlags & 0x4008002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingDislikeButtonText, pageViewModelDislikeButtonText);
        }
        // The icon is redrawn when the ranking, the dislike focus flag, the model or everything
        // changes; the static setDislikeDrawable gets both values.
        if ((dirtyFlags & 0x4005002L) != 0) {

            com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel.setDislikeDrawable(this.rankingDislikeIcon, pageViewModelContentRanking, pageViewModelDislikeButtonFocused);
        }
        // setSelected follows like focus; the label is shown only when focused, and setTextColor
        // gets the focus flag with both colours.
        if ((dirtyFlags & 0x4000802L) != 0) {

            this.rankingLikeButton.setSelected(pageViewModelLikeButtonFocused);
            this.rankingLikeButtonText.setVisibility(pageViewModelLikeButtonFocusedViewVISIBLEViewGONE);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.rankingLikeButtonText, pageViewModelLikeButtonFocused, pageViewModelFocusTextColor, pageViewModelUnfocusedTextColor);
        }
        if ((dirtyFlags & 0x4002002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingLikeButtonText, pageViewModelLikeButtonText);
        }
        // Mirror of the dislike icon: setLikeDrawable gets the ranking and the like focus flag
        // under mask 0x4001802.
        if ((dirtyFlags & 0x4001802L) != 0) {

            com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel.setLikeDrawable(this.rankingLikeIcon, pageViewModelContentRanking, pageViewModelLikeButtonFocused);
        }
        // See-more has no focus-dependent visibility, only its selected state and text colour.
        if ((dirtyFlags & 0x4000102L) != 0) {

            this.seeMoreButton.setSelected(pageViewModelSeeMoreFocused);
            com.obratia.core_ui.viewmodels.BaseViewModel.setTextColor(this.seeMoreButtonText, pageViewModelSeeMoreFocused, pageViewModelFocusTextColor, pageViewModelUnfocusedTextColor);
        }
        if ((dirtyFlags & 0x4000202L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeMoreButtonText, pageViewModelSeeMoreText);
        }
        // Both synopsis views get the same text; which one shows is decided by the block that
        // follows.
        if ((dirtyFlags & 0x5000004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.synopsisDescriptionLarge, detailsSectionViewModelSynopsisDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.synopsisDescriptionSmall, detailsSectionViewModelSynopsisDescription);
        }
        // Visibility and focusability are applied together under 0x4800004, the mask that computed
        // them.
        if ((dirtyFlags & 0x4800004L) != 0) {

            this.synopsisDescriptionLarge.setVisibility(detailsLayoutSynopsisVisibility);
            this.synopsisDescriptionSmall.setVisibility(detailsLayoutSmallSynopsisVisibility);
            // The scroll view can take focus only while the synopsis is expanded.
            this.synopsisScrollview.setFocusable(detailsSectionViewModelSynposisExpanded);
        }
        // Title art is reloaded only when its URL bit, the page model or everything changed.
        if ((dirtyFlags & 0x400000aL) != 0) {

            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.titleImage, pageViewModelTitleArtUrl);
        }
        // Title art visibility has its own mask 0x4000012, separate from the URL load.
        if ((dirtyFlags & 0x4000012L) != 0) {

            this.titleImage.setVisibility(pageViewModelTitleArtVisibleViewGONEViewVISIBLE);
        }
        // Title text uses mask 0x4000022.
        if ((dirtyFlags & 0x4000022L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pageViewModelTitle);
        }
        // Title text visibility uses mask 0x4000042, so text and visibility update independently.
        if ((dirtyFlags & 0x4000042L) != 0) {

            this.titleText.setVisibility(pageViewModelTitleTextVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
