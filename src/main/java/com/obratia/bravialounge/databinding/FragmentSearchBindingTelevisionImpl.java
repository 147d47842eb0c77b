/*
 * Binds the search screen layout to a SearchFragmentViewModel and a TopDetailsViewModel, and
 * drives three included layout bindings. Setters and property-change callbacks set bits in
 * mDirtyFlags under the object's lock and then ask for a rebind. executeBindings later takes and
 * clears those bits. It reads only the view model values whose bits are set, pushes them into the
 * views, and then runs the included bindings. Text typed in the search bar flows the other way,
 * through an inverse listener, into the view model's text. The flag mapping at the end names each
 * bit.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.SearchFragmentViewModel;

/**
 * Fills the view fields declared by FragmentSearchBinding from the inflated hierarchy. Slots 1 and
 * 3 of that hierarchy host included layouts rather than plain views.
 */
public class FragmentSearchBindingTelevisionImpl extends FragmentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, one for each view index 0–15 that mapBindings fills; the constructor
        // passes the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The RelativeLayout at index 1 holds two included layouts, placed at indices 11 and 12.
        // Their bindings become popularSearchesCarousel and searchResultsCarousel.
        sIncludes.setIncludes(1, 
            new String[] {"search_popular_searches_carousel", "search_search_results_carousel"},
            new int[] {11, 12},
            new int[] {com.obratia.bravialounge.R.layout.search_popular_searches_carousel,
                com.obratia.bravialounge.R.layout.search_search_results_carousel});
        // The layout at index 3 holds one included layout at index 10, whose binding becomes
        // searchMovieDetails.
        sIncludes.setIncludes(3, 
            new String[] {"top_details_layout"},
            new int[] {10},
            new int[] {com.obratia.bravialounge.R.layout.top_details_layout});
        // Views that have an id but no binding expressions. mapBindings puts them at indices 13–15
        // so the constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obratia.bravialounge.R.id.search_background_gradient, 13);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.search_icon, 14);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.search_transparent_view, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchBarandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the search bar's text changes, after executeBindings has attached this
        // listener. It copies the text back into the view model so both sides of the two-way
        // binding hold the same value.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchBarText
            //         is viewModel.setSearchBarText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchBar);
            // localize variables for thread safety
            // viewModel
            com.obratia.bravialounge.viewmodels.SearchFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model the typed text is dropped; this binding does not keep it anywhere
            // else.
            if (viewModelJavaLangObjectNull) {

                viewModel.setSearchBarText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Guarded By: this
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's hierarchy and returns an array of 16 views or included
     * bindings, indexed as sIncludes and sViewsWithIds describe.
     */
    public FragmentSearchBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields. onFieldChange handles ids 0–4, and the setters
        // register the two view models at ids 1 and 4. Each array index is cast to the type the
        // superclass field expects, so the layout must place its views at these indices.
        super(bindingComponent, root, 5
            , (com.obratia.bravialounge.databinding.SearchPopularSearchesCarouselBinding) bindings[11]
            , null
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[13]
            , (com.obratia.bravialounge.views.CustomEditText) bindings[4]
            , null
            , (android.view.View) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (com.obratia.bravialounge.databinding.TopDetailsLayoutBinding) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , null
            , (com.obratia.bravialounge.databinding.SearchSearchResultsCarouselBinding) bindings[12]
            , (android.view.View) bindings[15]
            );
        // Index 1 has no public field; it is kept here only so its tag can be cleared.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView1.setTag(null);
        // Links the included binding to this one, so its rebinds run as part of this binding's
        // pass.
        setContainedBinding(this.popularSearchesCarousel);
        this.searchBackground.setTag(null);
        this.searchBar.setTag(null);
        this.searchBarBorder.setTag(null);
        this.searchCarouselScrollview.setTag(null);
        this.searchHeaderLayout.setTag(null);
        setContainedBinding(this.searchMovieDetails);
        this.searchMovieDetailsIcon.setTag(null);
        this.searchMovieDetailsSearchBar.setTag(null);
        this.searchMovieDetailsSearchBarBorder.setTag(null);
        this.searchNoMatchesFound.setTag(null);
        setContainedBinding(this.searchResultsCarousel);
        // Marks the root as belonging to this binding, so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with the full-refresh bit. The first
        // executeBindings then applies every value and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80000 is part of every mask that executeBindings tests, so setting only
                // this bit redoes all bindings. The assignment also discards any bits already
                // pending.
                mDirtyFlags = 0x80000L;
        }
        // The included bindings are invalidated separately, because mDirtyFlags does not track
        // their own state.
        searchMovieDetails.invalidateAll();
        popularSearchesCarousel.invalidateAll();
        searchResultsCarousel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any dirty bit, or if any of the three included bindings
        // has work pending. It returns false only when all four checks find nothing.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchMovieDetails.hasPendingBindings()) {
            return true;
        }
        if (popularSearchesCarousel.hasPendingBindings()) {
            return true;
        }
        if (searchResultsCarousel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a variable id to its setter; 157 and 726 are the same ids the two setters below
        // pass to notifyPropertyChanged. Any other id returns false, telling the caller this
        // layout has no such variable. A value of the wrong type for a known id fails with
        // ClassCastException.
        if (157 == variableId) {
            setDetailsViewModel((com.obratia.bravialounge.viewmodels.TopDetailsViewModel) variable);
        }
        else if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SearchFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailsViewModel(@Nullable com.obratia.bravialounge.viewmodels.TopDetailsViewModel DetailsViewModel) {
        // Observes the new details view model under local field id 1, replacing any earlier one.
        // Its change callbacks then reach case 1 of onFieldChange.
        updateRegistration(1, DetailsViewModel);
        this.mDetailsViewModel = DetailsViewModel;
        synchronized(this) {
            // executeBindings checks bit 0x2 before passing the details view model to
            // searchMovieDetails.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SearchFragmentViewModel ViewModel) {
        // Local field id 4: property changes on this view model arrive in onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every view-model mask in executeBindings, so a new view model has all
            // its properties re-read on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding, so all four bindings share one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        searchMovieDetails.setLifecycleOwner(lifecycleOwner);
        popularSearchesCarousel.setLifecycleOwner(lifecycleOwner);
        searchResultsCarousel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true means a bit was set
        // and a rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchMovieDetails((com.obratia.bravialounge.databinding.TopDetailsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDetailsViewModel((com.obratia.bravialounge.viewmodels.TopDetailsViewModel) object, fieldId);
            case 2 :
                return onChangePopularSearchesCarousel((com.obratia.bravialounge.databinding.SearchPopularSearchesCarouselBinding) object, fieldId);
            case 3 :
                return onChangeSearchResultsCarousel((com.obratia.bravialounge.databinding.SearchSearchResultsCarouselBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SearchFragmentViewModel) object, fieldId);
        }
        // Slots outside 0–4 are ignored.
        return false;
    }
    private boolean onChangeSearchMovieDetails(com.obratia.bravialounge.databinding.TopDetailsLayoutBinding SearchMovieDetails, int fieldId) {
        // BR._all signals that any property may have changed, so the whole slot is marked dirty.
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModel(com.obratia.bravialounge.viewmodels.TopDetailsViewModel DetailsViewModel, int fieldId) {
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopularSearchesCarousel(com.obratia.bravialounge.databinding.SearchPopularSearchesCarouselBinding PopularSearchesCarousel, int fieldId) {
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchResultsCarousel(com.obratia.bravialounge.databinding.SearchSearchResultsCarouselBinding SearchResultsCarousel, int fieldId) {
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SearchFragmentViewModel ViewModel, int fieldId) {
        // BR._all marks the whole view model dirty (0x10). Every other branch sets one property
        // bit named in the flag mapping; for example, fieldId 565 sets 0x20, the bit read before
        // loading the background image URL. An id not listed returns false and causes no rebind.
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 565) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 568) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 569) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 572) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 570) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 567) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 693) {
            // This single property id sets two bits, 0x1000 and 0x10000. One change therefore
            // updates both the top-details visibility and the carousel top margin.
            synchronized(this) {
                    mDirtyFlags |= 0x11000L;
            }
            return true;
        }
        else if (fieldId == 280) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 576) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 370) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 461) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 579) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // detailsViewModel
        com.obratia.bravialounge.viewmodels.TopDetailsViewModel detailsViewModel = mDetailsViewModel;
        // viewModel
        com.obratia.bravialounge.viewmodels.SearchFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.noMatchesFoundVisible
        int viewModelNoMatchesFoundVisible = 0;
        // viewModel.searchBarVoiceoverText
        java.lang.String viewModelSearchBarVoiceoverText = null;
        // viewModel.searchNoMatchesText
        java.lang.String viewModelSearchNoMatchesText = null;
        // viewModel.onFocusChangeListener
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        // viewModel.searchBarHint
        java.lang.String viewModelSearchBarHint = null;
        // viewModel.searchBarText
        java.lang.String viewModelSearchBarText = null;
        // viewModel.searchResultsVisibility
        int viewModelSearchResultsVisibility = 0;
        // viewModel.searchBarBorderVisible
        int viewModelSearchBarBorderVisible = 0;
        // viewModel.searchBackgroundImageUrl
        java.lang.String viewModelSearchBackgroundImageUrl = null;
        // viewModel.isSearchBarFocused
        boolean viewModelIsSearchBarFocused = false;
        // viewModel.popularSearchesVisible
        int viewModelPopularSearchesVisible = 0;
        // viewModel.isTopDetailsVisible
        boolean viewModelIsTopDetailsVisible = false;
        // viewModel.isAccessibilityEnabled
        boolean viewModelIsAccessibilityEnabled = false;
        // viewModel.topDetailsVisible
        int viewModelTopDetailsVisible = 0;
        // viewModel.isTopDetailsVisible ? @dimen/search_carousel_margin_top_movie_details_visible : @dimen/search_carousel_margin_top_movie_details_invisible
        float viewModelIsTopDetailsVisibleSearchCarouselMarginTopMovieDetailsVisibleSearchCarouselMarginTopMovieDetailsInvisible = 0;

        // With a null view model every read below is skipped, leaving the defaults. Strings stay
        // null, booleans false, and visibility ints 0, which is View.VISIBLE, so those views are
        // shown.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0xffff0 covers the view model bit, its property bits and the full-refresh bit 0x80000.
        // If none of these is set, no property is read.
        if ((dirtyFlags & 0xffff0L) != 0) {


            // Each mask combines 0x80000, 0x10 and one property bit. A property is therefore
            // re-read on a full refresh, on a new view model, or when only that property changed;
            // for example, 0x81010 fires when just topDetailsVisible (0x1000) is set.
            if ((dirtyFlags & 0x81010L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.topDetailsVisible
                        viewModelTopDetailsVisible = viewModel.getTopDetailsVisible();
                    }
            }
            if ((dirtyFlags & 0x80050L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.onFocusChangeListener
                        viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                    }
            }
            if ((dirtyFlags & 0x82010L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isAccessibilityEnabled
                        viewModelIsAccessibilityEnabled = viewModel.getIsAccessibilityEnabled();
                    }
            }
            if ((dirtyFlags & 0x84010L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.searchNoMatchesText
                        viewModelSearchNoMatchesText = viewModel.getSearchNoMatchesText();
                    }
            }
            if ((dirtyFlags & 0x80030L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.searchBackgroundImageUrl
                        viewModelSearchBackgroundImageUrl = viewModel.getSearchBackgroundImageUrl();
                    }
            }
            // This mask includes 0x10000, which fieldId 693 sets. The margin is read from
            // resources on each such pass: the visible dimension when top details are shown,
            // otherwise the invisible one, which also applies when the view model is null.
            if ((dirtyFlags & 0x90010L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isTopDetailsVisible()
                        viewModelIsTopDetailsVisible = viewModel.isTopDetailsVisible();
                    }
                    if(viewModelIsTopDetailsVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }


                    // read viewModel.isTopDetailsVisible ? @dimen/search_carousel_margin_top_movie_details_visible : @dimen/search_carousel_margin_top_movie_details_invisible
                    viewModelIsTopDetailsVisibleSearchCarouselMarginTopMovieDetailsVisibleSearchCarouselMarginTopMovieDetailsInvisible = ((viewModelIsTopDetailsVisible) ? (getRoot().getResources().getDimension(R.dimen.search_carousel_margin_top_movie_details_visible)) : (getRoot().getResources().getDimension(R.dimen.search_carousel_margin_top_movie_details_invisible)));
            }
            if ((dirtyFlags & 0xa0010L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.popularSearchesVisible()
                        viewModelPopularSearchesVisible = viewModel.getPopularSearchesVisible();
                    }
            }
            if ((dirtyFlags & 0x88010L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.noMatchesFoundVisible
                        viewModelNoMatchesFoundVisible = viewModel.getNoMatchesFoundVisible();
                    }
            }
            if ((dirtyFlags & 0x80110L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.searchBarHint
                        viewModelSearchBarHint = viewModel.getSearchBarHint();
                    }
            }
            if ((dirtyFlags & 0x80810L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.searchBarBorderVisible
                        viewModelSearchBarBorderVisible = viewModel.getSearchBarBorderVisible();
                    }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.searchResultsVisibility
                        viewModelSearchResultsVisibility = viewModel.getSearchResultsVisibility();
                    }
            }
            if ((dirtyFlags & 0x80210L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.searchBarVoiceoverText
                        viewModelSearchBarVoiceoverText = viewModel.getSearchBarVoiceoverText();
                    }
            }
            if ((dirtyFlags & 0x80090L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isSearchBarFocused()
                        viewModelIsSearchBarFocused = viewModel.isSearchBarFocused();
                    }
            }
            if ((dirtyFlags & 0x80410L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.searchBarText
                        viewModelSearchBarText = viewModel.getSearchBarText();
                    }
            }
        }

        // Both carousels get the same top margin, so they shift together when the details panel
        // appears or hides.
        if ((dirtyFlags & 0x90010L) != 0) {

                SearchFragmentViewModel.setTopMargin(this.popularSearchesCarousel.getRoot(), viewModelIsTopDetailsVisibleSearchCarouselMarginTopMovieDetailsVisibleSearchCarouselMarginTopMovieDetailsInvisible);
                SearchFragmentViewModel.setTopMargin(this.searchResultsCarousel.getRoot(), viewModelIsTopDetailsVisibleSearchCarouselMarginTopMovieDetailsVisibleSearchCarouselMarginTopMovieDetailsInvisible);
        }
        if ((dirtyFlags & 0xa0010L) != 0) {

                this.popularSearchesCarousel.getRoot().setVisibility(viewModelPopularSearchesVisible);
        }
        // Both carousels receive the same view model, null included, whenever it is replaced or on
        // a full refresh.
        if ((dirtyFlags & 0x80010L) != 0) {

                this.popularSearchesCarousel.setViewModel(viewModel);
                this.searchResultsCarousel.setViewModel(viewModel);
        }
        // The cast is needed because the adapter takes an ImageView, while searchBackground is
        // held as a View.
        if ((dirtyFlags & 0x80030L) != 0) {

                BaseViewModel.loadBackgroundImageIntoView((ImageView) this.searchBackground, viewModelSearchBackgroundImageUrl);
        }
        if ((dirtyFlags & 0x80050L) != 0) {

                BaseViewModel.onFocusChange(this.searchBar, viewModelOnFocusChangeListener);
        }
        // Focus is requested or released according to the view model's flag; with no view model
        // the flag is false.
        if ((dirtyFlags & 0x80090L) != 0) {

                SearchFragmentViewModel.requestFocus(this.searchBar, viewModelIsSearchBarFocused);
        }
        if ((dirtyFlags & 0x80110L) != 0) {

                this.searchBar.setHint(viewModelSearchBarHint);
        }
        if ((dirtyFlags & 0x80210L) != 0) {

                // The content description is set only when the build SDK is 4 or higher.
                if (getBuildSdkInt() >= 4) {

                        this.searchBar.setContentDescription(viewModelSearchBarVoiceoverText);
                }
        }
        // The same text goes to searchBar and to searchMovieDetailsSearchBar, so both show one
        // value.
        if ((dirtyFlags & 0x80410L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBar, viewModelSearchBarText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchMovieDetailsSearchBar, viewModelSearchBarText);
        }
        // The watcher is attached only on a full refresh, which the constructor triggers, so it is
        // not re-added on every text change. It feeds searchBarandroidTextAttrChanged.
        if ((dirtyFlags & 0x80000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchBarandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x80810L) != 0) {

                this.searchBarBorder.setVisibility(viewModelSearchBarBorderVisible);
        }
        // One visibility value drives the details binding's root and the three views around its
        // search bar.
        if ((dirtyFlags & 0x81010L) != 0) {

                this.searchMovieDetails.getRoot().setVisibility(viewModelTopDetailsVisible);
                this.searchMovieDetailsIcon.setVisibility(viewModelTopDetailsVisible);
                this.searchMovieDetailsSearchBar.setVisibility(viewModelTopDetailsVisible);
                this.searchMovieDetailsSearchBarBorder.setVisibility(viewModelTopDetailsVisible);
        }
        // Only bit 0x2 or a full refresh passes the details view model on; changes to the search
        // view model do not.
        if ((dirtyFlags & 0x80002L) != 0) {

                this.searchMovieDetails.setViewModel(detailsViewModel);
        }
        // The no-matches text can take focus only when accessibility is reported as enabled.
        if ((dirtyFlags & 0x82010L) != 0) {

                this.searchNoMatchesFound.setFocusable(viewModelIsAccessibilityEnabled);
        }
        if ((dirtyFlags & 0x84010L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchNoMatchesFound, viewModelSearchNoMatchesText);
        }
        if ((dirtyFlags & 0x88010L) != 0) {

                this.searchNoMatchesFound.setVisibility(viewModelNoMatchesFoundVisible);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

                this.searchResultsCarousel.getRoot().setVisibility(viewModelSearchResultsVisibility);
        }
        // The included bindings run last, after this pass may have given them new view models, so
        // they bind with the latest values.
        executeBindingsOn(searchMovieDetails);
        executeBindingsOn(popularSearchesCarousel);
        executeBindingsOn(searchResultsCarousel);
    }
    /* flag mapping
        flag 0 (0x1L): searchMovieDetails
        flag 1 (0x2L): detailsViewModel
        flag 2 (0x4L): popularSearchesCarousel
        flag 3 (0x8L): searchResultsCarousel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.searchBackgroundImageUrl
        flag 6 (0x40L): viewModel.onFocusChangeListener
        flag 7 (0x80L): viewModel.isSearchBarFocused
        flag 8 (0x100L): viewModel.searchBarHint
        flag 9 (0x200L): viewModel.searchBarVoiceoverText
        flag 10 (0x400L): viewModel.searchBarText
        flag 11 (0x800L): viewModel.searchBarBorderVisible
        flag 12 (0x1000L): viewModel.topDetailsVisible
        flag 13 (0x2000L): viewModel.isAccessibilityEnabled
        flag 14 (0x4000L): viewModel.searchNoMatchesText
        flag 15 (0x8000L): viewModel.noMatchesFoundVisible
        flag 16 (0x10000L): viewModel.isTopDetailsVisible
        flag 17 (0x20000L): viewModel.popularSearchesVisible
        flag 18 (0x40000L): viewModel.searchResultsVisibility
        flag 19 (0x80000L): null
        flag 20 (0x100000L): viewModel.isTopDetailsVisible ? @dimen/search_carousel_margin_top_movie_details_visible : @dimen/search_carousel_margin_top_movie_details_invisible
        flag 21 (0x200000L): viewModel.isTopDetailsVisible ? @dimen/search_carousel_margin_top_movie_details_visible : @dimen/search_carousel_margin_top_movie_details_invisible
    flag mapping end*/
}
