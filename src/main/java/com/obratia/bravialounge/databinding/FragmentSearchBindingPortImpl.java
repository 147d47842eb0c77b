/*
 * Binds a search screen's views to a SearchFragmentViewModel and forwards part of that model to an
 * included search-results carousel binding. Model changes arrive through onFieldChange, which sets
 * bits in mDirtyFlags and returns true. executeBindings later takes those bits, reads only the
 * properties they mark and pushes the values into the views. Text typed into the search bar flows
 * back into the model through the inverse listener. A lock on this object guards mDirtyFlags
 * because changes can be reported while a binding pass is running.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentSearchBindingPortImpl extends FragmentSearchBinding {

    /**
     * Six binding slots; the root (slot 0) includes the search_search_results_carousel layout,
     * whose binding lands in bindings[5].
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so the bindings array is filled only from tagged views and the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"search_search_results_carousel"},
            new int[] {5},
            new int[] {com.obratia.bravialounge.R.layout.search_search_results_carousel});
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchBarandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchBarText
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchBar);
            com.obratia.bravialounge.viewmodels.SearchFragmentViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModel.setSearchBarText(textString);
            }
        }
    };

    /**
     * mapBindings walks the root and returns the six-slot array that the private constructor
     * unpacks by index.
     */
    public FragmentSearchBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots, matching cases 0 to 4 in onFieldChange. The null
        // arguments are superclass fields that this layout does not supply, so those fields stay
        // null on this instance.
        super(bindingComponent, root, 5
            , null
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[0]
            , null
            , (com.obratia.bravialounge.views.CustomEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.obratia.bravialounge.databinding.SearchSearchResultsCarouselBinding) bindings[5]
            , null
            );
        // The tags were only needed to locate the views while mapping, so they are reset once the
        // fields hold the views.
        this.portraitSearchCarouselTitle.setTag(null);
        this.searchBackground.setTag(null);
        this.searchBar.setTag(null);
        this.searchBarBackground.setTag(null);
        this.searchPopularResultsRecyclerView.setTag(null);
        // Registers the included carousel as a child of this binding, so it is managed together
        // with this one.
        setContainedBinding(this.searchResultsCarousel);
        setRootTag(root);
        // Schedules the first full pass; without it nothing would be bound until a variable
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 appears in every mask in executeBindings, so assigning it alone
                // forces every view, the text watcher and the child's view model to be rebound.
                mDirtyFlags = 0x1000L;
        }
        // The child is invalidated as well, so its own views are rebuilt on the same pass.
        searchResultsCarousel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any bit of this binding is set, or if the included carousel has
        // anything pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchResultsCarousel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. Any other id returns false, so the caller
        // knows this binding does not use that variable.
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

    @Override
    public void setDetailsViewModel(@Nullable com.obratia.bravialounge.viewmodels.TopDetailsViewModel DetailsViewModel) {
        // Only stores the reference. It sets no dirty bit, registers no listener and requests no
        // rebind.
        this.mDetailsViewModel = DetailsViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SearchFragmentViewModel ViewModel) {
        // Slot 4 ties property changes on the new model to onChangeViewModel and drops the
        // listener on any previous model. A null model simply unregisters.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model mask in executeBindings includes 0x10, so replacing the model
            // rereads all of its properties on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its lifecycle-aware observation follows
        // this one.
        searchResultsCarousel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration. Slot 4 is the one
        // setViewModel registers. An unknown slot returns false, which means nothing needs
        // rebinding.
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
        // BR._all signals that the whole object changed, so the bit for that object is set.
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
        // The whole model changed: set 0x10, which makes every property of the model be reread.
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 566) {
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
        else if (fieldId == 570) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 472) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 461) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 579) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when the view model is null. Visibility 0 is View.VISIBLE, and a
        // null text clears the view.
        int viewModelSearchResultsVisibility = 0;
        com.obratia.bravialounge.Utility.EntryFieldBackgroundState viewModelSearchBarBackgroundState = null;
        String viewModelSearchBarText = null;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        boolean viewModelSearchBarFocused = false;
        com.obratia.bravialounge.viewmodels.SearchFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelPortraitSearchCarouselTitle = null;
        int viewModelPopularSearchesVisible = 0;

        // 0x1ff0 covers bits 4 to 12: the view model, its seven properties and the full-rebuild
        // bit. If none of these is set, no getter is called.
        if ((dirtyFlags & 0x1ff0L) != 0) {

            // 0x1410 combines full rebuild, viewModel and popularSearchesVisible. For example,
            // field 461 sets 0x400, and 0x400 & 0x1410 is nonzero, so the getter runs and the
            // recycler's visibility is updated further down.
            if ((dirtyFlags & 0x1410L) != 0) {
                if (viewModel != null) {
                    // read viewModel.popularSearchesVisible
                    viewModelPopularSearchesVisible = viewModel.getPopularSearchesVisible();
                }
            }
            if ((dirtyFlags & 0x1050L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onFocusChangeListener
                    viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                }
            }
            if ((dirtyFlags & 0x1210L) != 0) {
                if (viewModel != null) {
                    // read viewModel.portraitSearchCarouselTitle
                    viewModelPortraitSearchCarouselTitle = viewModel.getPortraitSearchCarouselTitle();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchResultsVisibility
                    viewModelSearchResultsVisibility = viewModel.getSearchResultsVisibility();
                }
            }
            if ((dirtyFlags & 0x1090L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchBarFocused
                    viewModelSearchBarFocused = viewModel.isSearchBarFocused();
                }
            }
            if ((dirtyFlags & 0x1030L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchBarBackgroundState
                    viewModelSearchBarBackgroundState = viewModel.getSearchBarBackgroundState();
                }
            }
            if ((dirtyFlags & 0x1110L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchBarText
                    viewModelSearchBarText = viewModel.getSearchBarText();
                }
            }
        }
        // The apply phase uses the same masks as the read phase. A view is touched only if the
        // value it depends on was reread.
        if ((dirtyFlags & 0x1210L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.portraitSearchCarouselTitle, viewModelPortraitSearchCarouselTitle);
        }
        if ((dirtyFlags & 0x1050L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.searchBar, viewModelOnFocusChangeListener);
        }
        // Focus is applied after the focus listener is installed, so that listener sees the focus
        // request.
        if ((dirtyFlags & 0x1090L) != 0) {

            com.obratia.bravialounge.viewmodels.SearchFragmentViewModel.requestFocus(this.searchBar, viewModelSearchBarFocused);
        }
        // The text set here can fire the inverse listener once the watcher is attached. That
        // writes the same text back to the model.
        if ((dirtyFlags & 0x1110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBar, viewModelSearchBarText);
        }
        // The watcher is attached only on a full rebuild, never for single property changes, so it
        // is installed once rather than stacked.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchBarandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1030L) != 0) {

            com.obratia.bravialounge.viewmodels.SearchFragmentViewModel.setCreateAccountBackground(this.searchBarBackground, viewModelSearchBarBackgroundState);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            this.searchPopularResultsRecyclerView.setVisibility(viewModelPopularSearchesVisible);
        }
        // Visibility is set on the included layout's root view, since the child binding owns its
        // inner views.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.searchResultsCarousel.getRoot().setVisibility(viewModelSearchResultsVisibility);
        }
        // The child gets the model when the model itself changes or on a full rebuild. A change to
        // a single property leaves the child's model reference as it is.
        if ((dirtyFlags & 0x1010L) != 0) {

            this.searchResultsCarousel.setViewModel(viewModel);
        }
        // Runs the child's pending bindings after this binding's own, so the model handed over
        // just above is bound in the same pass.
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
        flag 5 (0x20L): viewModel.searchBarBackgroundState
        flag 6 (0x40L): viewModel.onFocusChangeListener
        flag 7 (0x80L): viewModel.searchBarFocused
        flag 8 (0x100L): viewModel.searchBarText
        flag 9 (0x200L): viewModel.portraitSearchCarouselTitle
        flag 10 (0x400L): viewModel.popularSearchesVisible
        flag 11 (0x800L): viewModel.searchResultsVisibility
        flag 12 (0x1000L): null
    flag mapping end*/
}
