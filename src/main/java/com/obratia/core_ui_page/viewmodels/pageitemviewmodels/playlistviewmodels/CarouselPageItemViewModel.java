/*
 * Holds a page row that shows a horizontal carousel of items, plus the view holder that binds it.
 * The constructor copies description, colours, icon and the continue-watching flag from the page
 * item, and for continue-watching rows the config decides whether the art is landscape.
 * generateCarouselItemViewModels builds one tile view model per base item, caps the count with an
 * optional "see more" tile, and caches the list through setCarouselItems. refresh re-requests the
 * playlist when a newer progress value arrives and shows the row as a placeholder until the
 * response lands. The view holder attaches a CarouselAdapter to whichever list the layout holds,
 * mobile or TV, and restores the scroll and focus position.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.SessionManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.CarouselPageItem;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.adapters.CarouselAdapter;
import com.obratia.core_ui_page.adapters.PageAdapter;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselFeaturedPackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselSeeMoreItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.networking.data.BaseItem.BaseItemType;

import java.util.ArrayList;

public class CarouselPageItemViewModel extends BaseItemPlaylistViewModel {

    protected String mDescription;
    protected String mDescriptionColor;
    protected boolean mIsContinueWatching;
    protected String mIconUrl;
    protected Drawable mIcon;

    /**
     * The shimmer getters depend on mIsHorizontalKeyArt, which can change after the super
     * constructor has run, so both shimmer properties are notified at the end.
     */
    public CarouselPageItemViewModel(CarouselPageItem pageItem, Page page, int index) {
        super(pageItem, page, index);
        mDescription = pageItem.getDescription();
        mDescriptionColor = pageItem.getDescriptionColor();
        mIsContinueWatching = pageItem.isContinueWatching();
        mIconUrl = pageItem.getIconUrl();
        mIcon = pageItem.getIcon();
        // Only continue-watching rows take the landscape setting from config; other rows keep
        // whatever the super constructor set.
        if (mIsContinueWatching)
            mIsHorizontalKeyArt = ModuleManagerPageUI.getConfig().isContinueWatchingLandscape();
        notifyPropertyChanged(BR.standardCarouselShimmerVisible);
        notifyPropertyChanged(BR.landscapeCarouselShimmerVisible);
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
        notifyChange();
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public void setDescriptionColor(String descriptionColor) {
        mDescriptionColor = descriptionColor;
        notifyChange();
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
        notifyChange();
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        notifyChange();
    }

    public boolean isCarouselTitleClickable() {
        return ModuleManagerPageUI.getConfig().isCarouselTitleClickable();
    }

    /**
     * The arrow needs clickable titles in config and a row that is not a consumer playlist.
     * navigateToAggregatePage uses the same test, so a tap does nothing when no arrow is shown.
     */
    public boolean showTitleArrow() {
        return isCarouselTitleClickable() && !isConsumerPlaylist();
    }

    public void navigateToAggregatePage(View view) {
        if (showTitleArrow())
            ModuleManagerPageUI.getHostBridge().gotoPlaylistPage((PlaylistPageItem) getPageItem(), mCategoryTitle, mParentBackgroundUrl);
    }

    @Override
    public boolean isAccessibilityEnabled() {
        return ModuleManager.getHostBridge().isAccessibilityEnabled();
    }

    @Override
    public ArrayList<CarouselItemViewModel> generateCarouselItemViewModels(Context context, View previousView, String breadcrumb) {
        // A non-empty cached list is returned as is, and context, previousView and breadcrumb are
        // then ignored. A null base item list returns a fresh empty list and caches nothing.
        if (mCarouselItems != null && !mCarouselItems.isEmpty()) return mCarouselItems;
        int limit = ModuleManagerPageUI.getConfig().getCarouselItemLimit();
        ArrayList<CarouselItemViewModel> itemViewModels = new ArrayList<>();
        if (getBaseItems() == null) return itemViewModels;
        boolean allowSeeMore = true;
        // Consumer playlists show every item with no "see more" tile. Other rows stop at the
        // configured limit.
        if (isConsumerPlaylist()) {
            allowSeeMore = false;
            limit = Integer.MAX_VALUE;
        }
        for (BaseItem item : getBaseItems()) {
            CarouselPackshotItemViewModel vmModel;
            // Landscape art takes priority over featured. A standard packshot gets a true flag
            // only for movies in a continue-watching row.
            if (isHorizontalKeyArt()) {
                vmModel = new CarouselLandscapePackshotItemViewModel(item, mPage, itemViewModels.size(), ((CarouselPageItem) getPageItem()).isContinueWatching());
            } else if (this.isFeaturedPackshot()) {
                vmModel = new CarouselFeaturedPackshotItemViewModel(item, mPage, itemViewModels.size());
            } else {
                vmModel = new CarouselPackshotItemViewModel(item, mPage, itemViewModels.size(), ((CarouselPageItem) getPageItem()).isContinueWatching() && BaseItemType.MOVIE.equals(item.getBaseItemType()));
            }
            // Only the first tile sends left focus to previousView, so moving left from the start
            // of the row leaves the carousel.
            if (itemViewModels.isEmpty())
                vmModel.setNextFocusLeftView(previousView);
            if (shouldShowBreadcrumbText())
                vmModel.setCategoryTitle(breadcrumb);
            itemViewModels.add(vmModel);
            // Metadata is loaded only when a content manager exists and the tile shows progress.
            if(ModuleManagerPageUI.getHostBridge().getContentManager() != null) {
                if (vmModel.isProgressShown()) {
                    vmModel.loadMetadata();
                }
            }
            // Once the limit is reached, append a "see more" tile (not for consumer playlists) and stop
            if (itemViewModels.size() >= limit) {
                if (allowSeeMore) {
                    // The see-more tile's index equals the current size, which places it after the
                    // last packshot.
                    CarouselSeeMoreItemViewModel see_more_vm = new CarouselSeeMoreItemViewModel(mPage, itemViewModels.size());
                    see_more_vm.initializeWithParentViewModel(this);
                    see_more_vm.setText(ModuleManagerPageUI.getHostBridge().getStringManager().getString(StringManager.ID.carousel_see_more));
                    itemViewModels.add(see_more_vm);
                }
                break;
            }
        }
        setCarouselItems(itemViewModels);
        return itemViewModels;
    }

    private boolean displaysProgress() {
        return mIsContinueWatching;
    }

    @Override
    public void refresh(PageAdapter pageAdapter, long progress) {
        boolean progressUpdated = (progress > getLastProgressUpdate());
        setLastProgressUpdate(progress);
        if (displaysProgress() && progressUpdated) {
            if (!(mPageItem instanceof CarouselPageItem)) return;
            if (ModuleManagerPageUI.getHostBridge().getContentManager() == null) return;
            // The adapter index is captured before the request, and the callbacks use it to redraw
            // this row.
            int index = pageAdapter.getItems().indexOf(this);
            // The row is marked as a placeholder and not finished loading, and is redrawn, so it
            // shows its loading state while the request runs.
            setIsPlaceholder(true);
            mPageItem.setFinishedLoading(false);
            pageAdapter.notifyItemChanged(index);
            ModuleManagerPageUI.getHostBridge().getContentManager().requestPlaylistContent((CarouselPageItem) mPageItem, new SessionManager.ContentResponse<ArrayList<BaseItem>>() {
                @Override
                public void onSuccess(ArrayList<BaseItem> baseItems, SessionManager.RequestType requestType) {
                    if (mPageItem instanceof CarouselPageItem) {
                        // Continue watching drops movies that have no saved progress
                        if (((CarouselPageItem) mPageItem).isContinueWatching()) {
                            baseItems.removeIf(item -> BaseItemType.MOVIE.equals(item.getBaseItemType()) && noProgressSaved(item));
                        }
                    }
                    ((CarouselPageItem) mPageItem).setBaseItems(baseItems);
                    setBaseItems(baseItems);
                    mPageItem.setFinishedLoading(true);
                    setIsPlaceholder(false);
                    clearBaseItemViewModels();
                    pageAdapter.notifyItemChangedOnThread(index);
                }

                // Interim updates are ignored. After a failure the row leaves its placeholder
                // state and shows its previous items again.
                @Override
                public void onUpdate(ArrayList<BaseItem> baseItems, SessionManager.RequestType requestType) {
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int code, Exception exception, SessionManager.RequestType requestType) {
                    mPageItem.setFinishedLoading(true);
                    setIsPlaceholder(false);
                    pageAdapter.notifyItemChangedOnThread(index);
                }
            });
        }
    }

    /**
     * When local progress is cached for the item's parent product id, that value decides.
     * Otherwise the item's own progress does. Zero counts as no progress, so a movie with 0 and no
     * cached entry is dropped from continue watching.
     */
    public boolean noProgressSaved(BaseItem item) {
        return !ModuleManager.getHostBridge().getUserDataManager().isLocalContentProgressCached(item.getParentProductId()) ?
                item.getProgress() == 0 :
                ModuleManager.getHostBridge().getUserDataManager().getLocalContentProgress(item.getParentProductId()) == 0;
    }

    @Bindable
    public boolean isStandardCarouselShimmerVisible() {
        return isShimmerVisible() && !isHorizontalKeyArt();
    }

    @Bindable
    public boolean isLandscapeCarouselShimmerVisible() {
        return isShimmerVisible() && isHorizontalKeyArt();
    }

    public static class CarouselPageItemViewHolder extends PageItemViewModel.BaseCarouselPageItemViewHolder {
        private final ViewDataBinding mBinding;
        private CarouselAdapter mCarouselAdapter;

        /**
         * When set, the TV list tries to refocus the tile whose metadata title contains this text.
         */
        private String mLastTitle;

        public CarouselPageItemViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void setLastTitle(String title) {
            mLastTitle = title;
        }

        @Override
        public void bind(PageItemViewModel.BaseCarouselPageItemBindingConfig config) {
            if (!(config.getPageItemViewModel() instanceof CarouselPageItemViewModel)) {
                failedBinding(CarouselPageItemViewHolder.class.getSimpleName(), config.getPageItemViewModel().getClass().getSimpleName());
                return;
            }
            CarouselPageItemViewModel pageItemViewModel = (CarouselPageItemViewModel) config.getPageItemViewModel();
            mBinding.setVariable(com.obratia.core_ui.BR.viewModel, pageItemViewModel);
            mBinding.executePendingBindings();
            mCarouselAdapter = CarouselAdapter.createFromConfig(config);
            View root = mBinding.getRoot();
            if (root == null) return;
            // A layout is expected to hold one of these lists. The mobile RecyclerView is checked
            // first, and the TV grid is used only when it is absent.
            RecyclerView mobileCarouselItems = (RecyclerView) root.findViewById(R.id.carousel_items);
            HorizontalGridView tvCarouselItems = (HorizontalGridView) root.findViewById(R.id.television_carousel_items);
            if (mobileCarouselItems != null) {
                // Integer.MIN_VALUE marks "no stored position". The mobile branch writes 0 back
                // into the config, so later binds see a real position.
                if (config.getFocusedPosition() == Integer.MIN_VALUE) {
                    config.setFocusedPosition(0);
                }
                if (mobileCarouselItems != null) {
                    mobileCarouselItems.setAdapter(mCarouselAdapter);
                    RecyclerView.LayoutManager manager = mobileCarouselItems.getLayoutManager();
                    // Only the focused row scrolls to the stored position. Other mobile rows keep
                    // the adapter's default position.
                    if (config.getIndex() == config.getFocusedIndex() && manager != null) {
                        manager.scrollToPosition(config.getFocusedPosition());
                    }
                }
            } else if (tvCarouselItems != null) {
                if (tvCarouselItems != null) {
                    tvCarouselItems.setAdapter(mCarouselAdapter);
                    // TV rows restore focus only when they are the focused row and a position is
                    // stored. With no last title, they just scroll to that position.
                    if (config.getIndex() == config.getFocusedIndex() && config.getFocusedPosition() != Integer.MIN_VALUE) {
                        if (mLastTitle != null) {
                            int lastPosition = config.getFocusedPosition();
                            // The focus and scroll are posted to a later message on the view's
                            // thread. At that point the adapter's items are read and the first
                            // tile whose title contains mLastTitle wins. Only packshot tiles with
                            // metadata are compared.
                            HorizontalGridView view = tvCarouselItems;
                            // Prefer focusing the item whose title matches the last title, else the stored position
                            tvCarouselItems.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mLastTitle != null) {
                                        ArrayList<CarouselItemViewModel> items = mCarouselAdapter.getItems();
                                        for (int i = 0; i < items.size(); i++) {
                                            if (items.get(i) instanceof CarouselPackshotItemViewModel) {
                                                CarouselPackshotItemViewModel itemViewModel = (CarouselPackshotItemViewModel) items.get(i);
                                                if (itemViewModel.getMetadata() != null && itemViewModel.getMetadata().getTitle().contains(mLastTitle)) {
                                                    view.requestFocus();
                                                    view.scrollToPosition(i);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    view.requestFocus();
                                    view.scrollToPosition(lastPosition);
                                }
                            });
                        } else {
                            tvCarouselItems.scrollToPosition(config.getFocusedPosition());
                        }
                    } else {
                        // Rows other than the focused one scroll to the position stored on their
                        // own view model.
                        tvCarouselItems.scrollToPosition(pageItemViewModel.getFocusedPosition());
                    }
                }
            }
        }
    }
}
