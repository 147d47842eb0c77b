/*
 * Connects a search screen's layout to a SearchFragmentViewModel: it maps the views and two
 * included carousel bindings once, then copies view model properties onto the views. Property
 * change callbacks and setters set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits and updates only the views whose bits are set. Edits typed into the
 * search bar flow back to the view model through an inverse listener. Lifecycle owner,
 * invalidation and pending-binding checks are passed on to both included carousels.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.obratia.bravialounge.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    /**
     * Describes the layout's includes: 11 bound views in all, and the container at index 1 holds
     * the two carousel layouts, whose bindings land at indexes 6 and 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; mapBindings places them at indexes 8 to 10
     * so they can still be handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"search_popular_searches_carousel", "search_search_results_carousel"},
            new int[] {6, 7},
            new int[] {R.layout.search_popular_searches_carousel, R.layout.search_search_results_carousel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_background_gradient, 8);
        sViewsWithIds.put(R.id.search_header_layout, 9);
        sViewsWithIds.put(R.id.search_icon, 10);
    }
    /**
     * Container at binding index 1 that holds both included carousels; it is kept here because the
     * superclass is given no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchBarandroidTextAttrChanged = new InverseBindingListener() {
        // Fires when the search bar's text changes and copies the current text into the view
        // model; while no view model is set, the edit is not passed on.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchBarText()
            //         is viewModel.setSearchBarText((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchBar);
            com.obratia.bravialounge.viewmodels.SearchFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSearchBarText(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills an array of 11 slots, indexed as declared in
     * sIncludes and sViewsWithIds.
     */
    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0 to 4, that onFieldChange
        // dispatches on; the null arguments are views the superclass declares but this layout does
        // not have.
        super(bindingComponent, root, 5
            , (com.obratia.bravialounge.databinding.SearchPopularSearchesCarouselBinding) bindings[6]
            , null
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[8]
            , (com.obratia.bravialounge.views.CustomEditText) bindings[3]
            , null
            , (android.view.View) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[5]
            , null
            , (com.obratia.bravialounge.databinding.SearchSearchResultsCarouselBinding) bindings[7]
            , null
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag that the view lookup relied on once the view is held in a field.
        this.mboundView1.setTag(null);
        // Registers the include as a child so its bindings run and report pending work together
        // with this one.
        setContainedBinding(this.popularSearchesCarousel);
        this.searchBackground.setTag(null);
        this.searchBar.setTag(null);
        this.searchBarBorder.setTag(null);
        this.searchCarouselScrollview.setTag(null);
        this.searchNoMatchesFound.setTag(null);
        setContainedBinding(this.searchResultsCarousel);
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 17 is enough for a full rebind: every mask tested in
                // executeBindings includes 0x20000, for example 0x20110 for the hint.
                mDirtyFlags = 0x20000L;
        }
        // The included bindings keep their own dirty flags, so they must be invalidated
        // separately.
        popularSearchesCarousel.invalidateAll();
        searchResultsCarousel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock because setters and change callbacks may write
            // them from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Variable id 157 selects the details view model and 726 the search view model; any other
        // id, or a value of the wrong type, is not accepted here (the wrong type fails at the
        // cast).
        if (157 == variableId) {
            setDetailsViewModel((com.obratia.bravialounge.viewmodels.TopDetailsViewModel) variable);
        }
        else if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SearchFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for an unknown id so the caller can tell that the layout has no such
            // variable.
            return variableSet;
    }

    @Override
    public void setDetailsViewModel(@Nullable com.obratia.bravialounge.viewmodels.TopDetailsViewModel DetailsViewModel) {
        // Only stores the reference: it neither registers for changes nor marks a bit dirty, so
        // this call alone does not rebind any view.
        this.mDetailsViewModel = DetailsViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SearchFragmentViewModel ViewModel) {
        // Local field id 4 ties the view model's property callbacks to case 4 of onFieldChange;
        // registering a new object also drops the listener on the previous one.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is part of every property mask in executeBindings, so replacing the
            // view model refreshes every bound view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner so any LiveData they observe follows this screen's
        // lifecycle.
        popularSearchesCarousel.setLifecycleOwner(lifecycleOwner);
        searchResultsCarousel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot reports no change
        // and therefore no rebind.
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
        return false;
    }
    private boolean onChangeSearchMovieDetails(com.obratia.bravialounge.databinding.TopDetailsLayoutBinding SearchMovieDetails, int fieldId) {
        // fieldId 0 means the whole object changed; any other property of this object is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModel(com.obratia.bravialounge.viewmodels.TopDetailsViewModel DetailsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopularSearchesCarousel(com.obratia.bravialounge.databinding.SearchPopularSearchesCarouselBinding PopularSearchesCarousel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchResultsCarousel(com.obratia.bravialounge.databinding.SearchSearchResultsCarouselBinding SearchResultsCarousel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SearchFragmentViewModel ViewModel, int fieldId) {
        // For the view model, fieldId 0 sets the same bit as setViewModel, so every view is
        // refreshed; each named property below sets only its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // searchBackgroundImageUrl
        else if (fieldId == 565) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // onFocusChangeListener
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // searchBarFocused
        else if (fieldId == 568) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // searchBarHint
        else if (fieldId == 569) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // searchBarVoiceoverText
        else if (fieldId == 572) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // searchBarText
        else if (fieldId == 570) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // searchBarBorderVisible
        else if (fieldId == 567) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // isAccessibilityEnabled
        else if (fieldId == 280) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // searchNoMatchesText
        else if (fieldId == 576) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // noMatchesFoundVisible
        else if (fieldId == 370) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // popularSearchesVisible
        else if (fieldId == 461) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // searchResultsVisibility
        else if (fieldId == 579) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // A property id not listed here leaves the flags unchanged and returns false, so it
        // triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock; a change that arrives while views are
            // updated sets new bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: texts become null, booleans false and
        // visibilities 0, which is View.VISIBLE.
        java.lang.String viewModelSearchBackgroundImageUrl = null;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        int viewModelNoMatchesFoundVisible = 0;
        int viewModelPopularSearchesVisible = 0;
        java.lang.String viewModelSearchBarHint = null;
        java.lang.String viewModelSearchBarVoiceoverText = null;
        boolean viewModelSearchBarFocused = false;
        java.lang.String viewModelSearchBarText = null;
        int viewModelSearchBarBorderVisible = 0;
        int viewModelSearchResultsVisibility = 0;
        boolean viewModelIsAccessibilityEnabled = false;
        com.obratia.bravialounge.viewmodels.SearchFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchNoMatchesText = null;

        // 0x3fff0 covers bits 4 to 17; when none of them is set, no getter on the view model is
        // called.
        if ((dirtyFlags & 0x3fff0L) != 0) {
            // Each getter runs only if its own property bit, the view model bit 0x10 or the full
            // rebind bit 0x20000 is set; 0x20050 is 0x20000 plus 0x40 plus 0x10.
            if ((dirtyFlags & 0x20050L) != 0 && viewModel != null) {
                // read viewModel.onFocusChangeListener
                viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
            }
            if ((dirtyFlags & 0x21010L) != 0 && viewModel != null) {
                // read viewModel.isAccessibilityEnabled
                viewModelIsAccessibilityEnabled = viewModel.getIsAccessibilityEnabled();
            }
            if ((dirtyFlags & 0x22010L) != 0 && viewModel != null) {
                // read viewModel.searchNoMatchesText
                viewModelSearchNoMatchesText = viewModel.getSearchNoMatchesText();
            }
            if ((dirtyFlags & 0x20030L) != 0 && viewModel != null) {
                // read viewModel.searchBackgroundImageUrl
                viewModelSearchBackgroundImageUrl = viewModel.getSearchBackgroundImageUrl();
            }
            if ((dirtyFlags & 0x28010L) != 0 && viewModel != null) {
                // read viewModel.popularSearchesVisible
                viewModelPopularSearchesVisible = viewModel.getPopularSearchesVisible();
            }
            if ((dirtyFlags & 0x24010L) != 0 && viewModel != null) {
                // read viewModel.noMatchesFoundVisible
                viewModelNoMatchesFoundVisible = viewModel.getNoMatchesFoundVisible();
            }
            if ((dirtyFlags & 0x20110L) != 0 && viewModel != null) {
                // read viewModel.searchBarHint
                viewModelSearchBarHint = viewModel.getSearchBarHint();
            }
            if ((dirtyFlags & 0x20810L) != 0 && viewModel != null) {
                // read viewModel.searchBarBorderVisible
                viewModelSearchBarBorderVisible = viewModel.getSearchBarBorderVisible();
            }
            if ((dirtyFlags & 0x30010L) != 0 && viewModel != null) {
                // read viewModel.searchResultsVisibility
                viewModelSearchResultsVisibility = viewModel.getSearchResultsVisibility();
            }
            if ((dirtyFlags & 0x20210L) != 0 && viewModel != null) {
                // read viewModel.searchBarVoiceoverText
                viewModelSearchBarVoiceoverText = viewModel.getSearchBarVoiceoverText();
            }
            if ((dirtyFlags & 0x20090L) != 0 && viewModel != null) {
                // read viewModel.searchBarFocused
                viewModelSearchBarFocused = viewModel.isSearchBarFocused();
            }
            if ((dirtyFlags & 0x20410L) != 0 && viewModel != null) {
                // read viewModel.searchBarText
                viewModelSearchBarText = viewModel.getSearchBarText();
            }
        }
        // Popular searches visibility is applied to the include's root view because the include
        // exposes no view of its own here.
        if ((dirtyFlags & 0x28010L) != 0) {
            this.popularSearchesCarousel.getRoot().setVisibility(viewModelPopularSearchesVisible);
        }
        // The new view model is handed to both includes before executeBindingsOn runs at the end,
        // so they bind it in this same pass.
        if ((dirtyFlags & 0x20010L) != 0) {
            this.popularSearchesCarousel.setViewModel(viewModel);
            this.searchResultsCarousel.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x20030L) != 0) {
            // Delegates image loading to a static helper with the current URL, which may be null.
            com.obratia.bravialounge.viewmodels.BaseViewModel.loadBackgroundImageIntoView((android.widget.ImageView) this.searchBackground, viewModelSearchBackgroundImageUrl);
        }
        if ((dirtyFlags & 0x20050L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.searchBar, viewModelOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x20090L) != 0) {
            // Passes the focused flag to a static helper on the view model class; the helper
            // decides what a false value does to focus.
            com.obratia.bravialounge.viewmodels.SearchFragmentViewModel.requestFocus(this.searchBar, viewModelSearchBarFocused);
        }
        if ((dirtyFlags & 0x20110L) != 0) {
            this.searchBar.setHint(viewModelSearchBarHint);
        }
        if ((dirtyFlags & 0x20210L) != 0) {
            // Content description is set only when the build SDK level reported by getBuildSdkInt
            // is at least 4.
            if (getBuildSdkInt() >= 4) {

                this.searchBar.setContentDescription(viewModelSearchBarVoiceoverText);
            }
        }
        if ((dirtyFlags & 0x20410L) != 0) {
            // The adapter's setText is used rather than setText on the view, so unchanged text can
            // be left alone while the watcher below stays attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBar, viewModelSearchBarText);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // The watcher is installed only on a full rebind, not when the view model changes,
            // because the listener reads mViewModel each time it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchBarandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x20810L) != 0) {
            this.searchBarBorder.setVisibility(viewModelSearchBarBorderVisible);
        }
        if ((dirtyFlags & 0x21010L) != 0) {
            // The no-matches label takes focus only when accessibility is reported enabled, so
            // screen readers can reach it.
            this.searchNoMatchesFound.setFocusable(viewModelIsAccessibilityEnabled);
        }
        if ((dirtyFlags & 0x22010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchNoMatchesFound, viewModelSearchNoMatchesText);
        }
        if ((dirtyFlags & 0x24010L) != 0) {
            this.searchNoMatchesFound.setVisibility(viewModelNoMatchesFoundVisible);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            this.searchResultsCarousel.getRoot().setVisibility(viewModelSearchResultsVisibility);
        }
        // Children run last so they see the view model handed to them above; each runs only if it
        // has pending work of its own.
        executeBindingsOn(popularSearchesCarousel);
        executeBindingsOn(searchResultsCarousel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchMovieDetails
        flag 1 (0x2L): detailsViewModel
        flag 2 (0x4L): popularSearchesCarousel
        flag 3 (0x8L): searchResultsCarousel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): searchBackgroundImageUrl
        flag 6 (0x40L): onFocusChangeListener
        flag 7 (0x80L): searchBarFocused
        flag 8 (0x100L): searchBarHint
        flag 9 (0x200L): searchBarVoiceoverText
        flag 10 (0x400L): searchBarText
        flag 11 (0x800L): searchBarBorderVisible
        flag 12 (0x1000L): isAccessibilityEnabled
        flag 13 (0x2000L): searchNoMatchesText
        flag 14 (0x4000L): noMatchesFoundVisible
        flag 15 (0x8000L): popularSearchesVisible
        flag 16 (0x10000L): searchResultsVisibility
        flag 17 (0x20000L): null
    flag mapping end*/
}
