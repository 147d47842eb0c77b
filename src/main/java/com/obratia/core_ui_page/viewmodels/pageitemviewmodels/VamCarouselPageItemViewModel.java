/*
 * Wraps a carousel page item's VamItem list in a page-level view model that builds one
 * CarouselVamItemViewModel per item on first request, caches that list, forwards clicks and focus
 * to the child at the given index, and hides the row title while one of its items holds focus. The
 * nested view holder binds the view model to whichever carousel view the layout binding provides,
 * either a RecyclerView or a leanback HorizontalGridView, and restores the scroll position.
 * mCarouselItems is the shared state: generateCarouselItemViewModels or setCarouselItems must fill
 * it before onClick, and onDestroy tears its children down.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.data.PageItems.VamCarouselPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.VamItem;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui_page.adapters.CarouselAdapter;
import com.obratia.core_ui_page.databinding.NewPageItemVamCarouselBinding;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselVamItemViewModel;

import java.util.ArrayList;

public class VamCarouselPageItemViewModel extends PageItemViewModel {

    protected ArrayList<VamItem> mVamItems;
    protected ArrayList<CarouselItemViewModel> mCarouselItems;
    /**
     * mIsTitleEmpty records whether the title text is empty, while mIsTitleVisible is the current
     * display state, which can only be true for a non-empty title.
     */
    protected boolean mIsTitleVisible, mIsTitleEmpty, mHideVamLink = false;

    public VamCarouselPageItemViewModel(VamCarouselPageItem vamCarouselPageItem, Page page, int pageIdx){
        super(vamCarouselPageItem, page, pageIdx);
        this.mVamItems = vamCarouselPageItem.getVamItems();
        // Stores the emptiness of mTitle, as left by the superclass constructor, inside the
        // expression and shows the title exactly when it is not empty.
        this.mIsTitleVisible = !(this.mIsTitleEmpty = Utility.isEmptyOrNull(mTitle));
        this.mHideVamLink = vamCarouselPageItem.isVamLinkHidden();
    }

    @Override
    public void onClick(Activity activity, int index, OnFocusComplete onFocusComplete) {
        // The index goes straight to the list, so the children must already exist and the index
        // must be a valid child position.
        mCarouselItems.get(index).onClick();
    }

    @Override
    public void onFocus(boolean hasFocus, int index, OnFocusComplete onFocusComplete) {
        super.onFocus(hasFocus, index, onFocusComplete);
        // Focus events that arrive before the children exist reach only the superclass.
        if (mCarouselItems != null) {
            mCarouselItems.get(index).onFocus(hasFocus, false, onFocusComplete);
            updateTitleVisibility(hasFocus, index);
        }
    }

    public void updateTitleVisibility(boolean hasFocus, int index){
        if(hasFocus){
            setTitleVisible(false);
        }else {
            // Keep the title hidden while focus has only moved to a neighbouring item
            CarouselVamItemViewModel prevVamCarouselViewModel = (index-1 >= 0) ? (CarouselVamItemViewModel) mCarouselItems.get(index-1) : null;
            // The casts assume every child is a CarouselVamItemViewModel, which holds for lists
            // built by generateCarouselItemViewModels. Example: if index 2 loses focus while index
            // 3 already reports focus, the title stays hidden; if index 0 loses focus, index -1
            // counts as absent, and if index 1 is unfocused the title returns.
            CarouselVamItemViewModel nextVamCarouselViewModel = (index+1 < mCarouselItems.size()) ? (CarouselVamItemViewModel) mCarouselItems.get(index+1) : null;

            // If the neighbour's gain-focus event arrives after this loss, neither check sees it,
            // so the title is shown briefly until that gain hides it again.
            if((prevVamCarouselViewModel == null || !prevVamCarouselViewModel.isFocused()) &&
                    (nextVamCarouselViewModel == null || !nextVamCarouselViewModel.isFocused())){
                setTitleVisible(true);
            }
        }
    }

    public ArrayList<VamItem> getVamItems() {
        return mVamItems;
    }

    public void setVamItems(ArrayList<VamItem> vamItems) {
        this.mVamItems = vamItems;
    }

    public ArrayList<CarouselItemViewModel> getCarouselItems() {
        return mCarouselItems;
    }

    public void setCarouselItems(ArrayList<CarouselItemViewModel> carouselItems) {
        this.mCarouselItems = carouselItems;
    }

    public boolean isTitleVisible() {
        return mIsTitleVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        // An empty title forces false whatever the argument, so setTitleVisible(true) still hides
        // it; notifyChange then refreshes the bound views.
        this.mIsTitleVisible = titleVisible && !mIsTitleEmpty;
        notifyChange();
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        // Recomputes emptiness from the new title and shows it whenever it is non-empty, even if
        // an item currently has focus.
        setTitleVisible(!(this.mIsTitleEmpty = Utility.isEmptyOrNull(mTitle)));
    }

    @Override
    public ArrayList<CarouselItemViewModel> generateCarouselItemViewModels(Context context, View leftNavigationFocusView, String categoryTitle) {
        // A cached non-empty list is returned as it is, so a later call's leftNavigationFocusView
        // and categoryTitle are ignored; an empty cached list is rebuilt.
        if(mCarouselItems != null && mCarouselItems.size() > 0){
            return mCarouselItems;
        }

        CarouselVamItemViewModel vamCarouselViewModel;
        ArrayList<CarouselItemViewModel> vamCarouselViewModels = new ArrayList<>();

        // A null item list gives an empty list that is not cached, so the next call tries again.
        if(getVamItems() == null) return vamCarouselViewModels;

        for (VamItem vamItem : getVamItems()){
            // The list's current size is the index this child will have once added, e.g. 0, 1 and
            // 2 for three items.
            vamCarouselViewModel = new CarouselVamItemViewModel(vamItem, mPage, vamCarouselViewModels.size(), this, categoryTitle, mHideVamLink);

            // Only the first child receives the explicit left-focus target.
            if(vamCarouselViewModels.size() == 0){
                vamCarouselViewModel.setNextFocusLeftView(leftNavigationFocusView);
            }
            if (shouldShowBreadcrumbText()) {
                vamCarouselViewModel.setCategoryTitle(categoryTitle);
            }
            vamCarouselViewModels.add(vamCarouselViewModel);
        }
        setCarouselItems(vamCarouselViewModels);
        return vamCarouselViewModels;
    }

    @Override
    public void onDestroy() {
        // With no children this returns before super.onDestroy() as well.
        if (mCarouselItems == null || mCarouselItems.size() == 0) return;
        for(CarouselItemViewModel carouselItemViewModel: mCarouselItems){
            carouselItemViewModel.onDestroy();
        }
        super.onDestroy();
    }

    public static class VamCarouselPageItemViewHolder extends BaseCarouselPageItemViewHolder {

        private final NewPageItemVamCarouselBinding mBinding;
        private CarouselAdapter mCarouselAdapter;

        public VamCarouselPageItemViewHolder(@NonNull NewPageItemVamCarouselBinding dataBinding) {
            super(dataBinding.getRoot());
            mBinding = dataBinding;
        }

        @Override
        public void bind(BaseCarouselPageItemBindingConfig bindingConfig) {
            // Any other view model type is reported through failedBinding instead of being bound.
            if(bindingConfig.getPageItemViewModel() instanceof VamCarouselPageItemViewModel) {
                mBinding.setViewModel((VamCarouselPageItemViewModel) bindingConfig.getPageItemViewModel());
                // Applies the view model to the layout at once, within the same bind pass that
                // attaches the adapter.
                mBinding.executePendingBindings();

                mCarouselAdapter = CarouselAdapter.createFromConfig(bindingConfig);
                // Only one of the two carousel views is used; the layout variant that lacks a view
                // leaves its binding field null.
                if(mBinding.carouselItems != null){
                    // Integer.MIN_VALUE marks no focused position; this path replaces it with 0 in
                    // the config itself before any scroll.
                    if (bindingConfig.getFocusedPosition() == Integer.MIN_VALUE) {
                        bindingConfig.setFocusedPosition(0);
                    }
                    RecyclerView recyclerView = mBinding.carouselItems;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(mCarouselAdapter);
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // Only the row whose index matches the focused row index is scrolled;
                        // other rows keep whatever position their layout manager chooses.
                        if (bindingConfig.getIndex() == bindingConfig.getFocusedIndex()) {
                            if (layoutManager != null)
                                layoutManager.scrollToPosition(bindingConfig.getFocusedPosition());
                        }
                    }
                }else if(mBinding.televisionCarouselItems != null){
                    HorizontalGridView recyclerView = mBinding.televisionCarouselItems;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(mCarouselAdapter);
                        // Here MIN_VALUE is not rewritten; in that case, and for rows that are not
                        // focused, the grid scrolls to the position held by the page item view
                        // model.
                        if(bindingConfig.getIndex() == bindingConfig.getFocusedIndex() && bindingConfig.getFocusedPosition() != Integer.MIN_VALUE) {
                            recyclerView.scrollToPosition(bindingConfig.getFocusedPosition());
                        }else {
                            recyclerView.scrollToPosition(bindingConfig.getPageItemViewModel().getFocusedPosition());
                        }
                    }
                }
            } else {
                failedBinding(VamCarouselPageItemViewHolder.class.getSimpleName(), bindingConfig.getPageItemViewModel().getClass().getSimpleName());
            }
        }
    }
}
