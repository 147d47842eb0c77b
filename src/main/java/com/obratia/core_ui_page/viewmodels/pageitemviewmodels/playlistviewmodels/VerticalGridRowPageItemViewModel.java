/*
 * Builds the model for a grid row of packshots, which can also act as a downloads grid. Generation
 * creates one packshot model per base item and loads its metadata. For a downloads grid it also
 * reads download state, DRM expiry and progress from VideoPlayerDownloader and registers a
 * per-item listener that is dropped when that item is destroyed. It then pads the last row with
 * hidden copies so the length is a multiple of the grid column count. mLastFocusableIndex marks
 * the last real item so onFocus keeps focus off the padding. fetchExtraItems requests more items
 * once per trigger, and the view holder hands the television grid back to the model for
 * focus-driven scrolling.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.SessionManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.VerticalGridRowPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.adapters.CarouselAdapter;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VerticalGridRowPageItemViewModel extends BaseItemPlaylistViewModel {
    /**
     * When true, generation adds download progress, DRM-expiry overlays and download listeners to
     * each packshot.
     */
    private boolean mIsDownloadsGrid = false;
    /**
     * Online mode decides whether expired licences are renewed or shown as an overlay, and whether
     * active downloads keep running or are paused.
     */
    private boolean mIsInOnlineMode = true;
    private boolean mGridTitleVisible;
    private boolean mProgressBarVisible;
    /**
     * Index of the last real item before padding; it becomes -1 when generation produces no items.
     */
    private int mLastFocusableIndex;
    /**
     * In this file it is set only by the television branch of the view holder; onFocus scrolls it
     * when focus is gained.
     */
    private View mAdapterView;

    public View getAdapterView() {
        return mAdapterView;
    }

    public void setAdapterView(View adapterView) {
        mAdapterView = adapterView;
    }

    public boolean isDownloadsGrid() {
        return mIsDownloadsGrid;
    }

    public void setIsDownloadsGrid(boolean downloadsGrid) {
        mIsDownloadsGrid = downloadsGrid;
    }

    public boolean isInOnlineMode() {
        return mIsInOnlineMode;
    }

    public void setIsInOnlineMode(boolean inOnlineMode) {
        mIsInOnlineMode = inOnlineMode;
    }

    @Bindable
    public boolean getGridTitleVisible() {
        return mGridTitleVisible;
    }

    /**
     * notifyPropertyChanged makes the bound layout re-read getGridTitleVisible at once.
     */
    public void setGridTitleVisible(boolean gridTitleVisible) {
        mGridTitleVisible = gridTitleVisible;
        notifyPropertyChanged(BR.gridTitleVisible);
    }

    @Bindable
    public boolean isProgressBarVisible() {
        return mProgressBarVisible;
    }

    /**
     * Shown while fetchExtraItems waits for a response; notifyPropertyChanged pushes the change to
     * the layout.
     */
    public void setProgressBarVisibility(boolean progressBarVisible) {
        mProgressBarVisible = progressBarVisible;
        notifyPropertyChanged(BR.progressBarVisible);
    }

    public VerticalGridRowPageItemViewModel(VerticalGridRowPageItem pageItem, Page page, int position) {
        super(pageItem, page, position);
        // The base items list is taken from the page item as is.
        this.mBaseItems = pageItem.getBaseItems();
        this.mProgressBarVisible = false;
        setGridTitleVisible(pageItem.getGridTitleVisible());
        setTitle(pageItem.getTitle());
        setIsDownloadsGrid(pageItem.isDownloadsGrid());
        setIsInOnlineMode(pageItem.isInOnlineMode());
    }

    public int getLastFocusableIndex() {
        return mLastFocusableIndex;
    }

    public void setLastFocusableIndex(int lastFocusableIndex) {
        mLastFocusableIndex = lastFocusableIndex;
    }

    @Override
    public void fetchExtraItems(SessionManager.ContentResponse<ArrayList<PageItem>> response) {
        // The trigger flag is cleared before the request, so repeated calls send only one request
        // until the page item sets the flag again. When the flag is false nothing is sent and
        // response is never called.
        if (getPageItem().doesTriggerExtraPageItems()) {
            getPageItem().setTriggerExtraPageItems(false);
            setProgressBarVisibility(true);
            getPageItem().requestExtraPageItems(ModuleManagerPageUI.getHostBridge().getContentManager(), new SessionManager.ContentResponse<ArrayList<PageItem>>() {
                @Override
                public void onSuccess(ArrayList<PageItem> content, SessionManager.RequestType requestType) {
                    // The progress bar is hidden on success and on failure but stays up through
                    // onUpdate, which can arrive before the final result.
                    setProgressBarVisibility(false);
                    response.onSuccess(content, requestType);
                }

                @Override
                public void onUpdate(ArrayList<PageItem> content, SessionManager.RequestType requestType) {
                    response.onUpdate(content, requestType);
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int code, Exception exception, SessionManager.RequestType requestType) {
                    setProgressBarVisibility(false);
                    response.onFailure(errorType, errorMessage, code, exception, requestType);
                }
            });
        }
    }

    @Override
    public void onFocus(boolean focused, int focusIndex, OnFocusComplete onFocusRunnable) {
        // A focus index past the last real item means focus landed on padding. Example: with 10
        // real items in 4 columns, indexes 10 and 11 are padding, so focusIndex 11 is clamped to 9
        // and flagged. Focusing index 9 directly is not flagged.
        boolean isFocusOnLastItem = focusIndex > mLastFocusableIndex;

        if (isFocusOnLastItem) {
            focusIndex = mLastFocusableIndex;
        }

        // Only a focus gain records the position; a focus loss leaves the last position in place.
        if (focused) {
            mFocusedPosition = focusIndex;
        }
        // Before the carousel is generated only the position is recorded.
        if (mCarouselItems == null) {
            return;
        }
        // The bounds check also covers a mLastFocusableIndex of -1, where the clamped index would
        // be negative.
        if (focusIndex >= 0 && focusIndex < mCarouselItems.size()) {
            mCarouselItems.get(focusIndex).onFocus(focused, isFocusOnLastItem, onFocusRunnable);
        }

        if (focused) {
            if (mAdapterView instanceof HorizontalGridView) {
                ((HorizontalGridView) mAdapterView).scrollToPosition(focusIndex);
            } else if (mAdapterView instanceof RecyclerView) {
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) mAdapterView).getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(focusIndex);
                }
            }
        }
    }

    @Override
    public ArrayList<CarouselItemViewModel> generateCarouselItemViewModels(Context context, View navBarView, String categoryTitle) {
        // A non-empty cached list is returned, so download listeners are registered only by the
        // first successful build.
        if (mCarouselItems != null && mCarouselItems.size() > 0) {
            return mCarouselItems;
        }

        ArrayList<CarouselItemViewModel> carouselItems = new ArrayList<>();
        List<BaseItem> baseItems = getBaseItems();
        if (baseItems == null) {
            return carouselItems;
        }

        for (BaseItem baseItem : getBaseItems()) {
            CarouselPackshotItemViewModel carouselPackshotItemViewModel = new CarouselPackshotItemViewModel(baseItem, mPage, carouselItems.size());

            // Only the first packshot sends left focus to the navigation bar.
            if (carouselItems.size() == 0) {
                carouselPackshotItemViewModel.setNextFocusLeftView(navBarView);
            }

            if (shouldShowBreadcrumbText()) {
                carouselPackshotItemViewModel.setCategoryTitle(categoryTitle);
            }

            carouselItems.add(carouselPackshotItemViewModel);

            if (mPageItem instanceof VerticalGridRowPageItem) {
                // Whether progress shows comes from the page item; other page item types keep the
                // packshot's own setting.
                carouselPackshotItemViewModel.setProgressShown(((VerticalGridRowPageItem) mPageItem).getShowProgress());
            }

            // Unlike the partner banner, metadata is loaded for every packshot here.
            carouselPackshotItemViewModel.loadMetadata();

            if (isDownloadsGrid()) {
                VideoPlayerDownloader.PlaybackDownloadEntry downloadEntry = VideoPlayerDownloader.getPlaybackDownloadEntry(context, carouselPackshotItemViewModel.getParentProductId());

                // With no playback entry, expiry is checked by product id. Online, an expired
                // licence is renewed; otherwise the overlay shows exactly when the licence has
                // expired. continue skips progress and listener setup, but the packshot is already
                // in the list.
                if (downloadEntry == null) {
                    boolean isDrmExpired = VideoPlayerDownloader.isDownloadEntryDrmExpired(context, carouselPackshotItemViewModel.getParentProductId());
                    if (isDrmExpired && isInOnlineMode()) {
                        VideoPlayerDownloader.renewDownloadEntryLicense(context, carouselPackshotItemViewModel.getParentProductId());
                    } else {
                        carouselPackshotItemViewModel.setOverlayVisible(isDrmExpired);
                    }

                    continue;
                }

                VideoPlayerDownloader.DownloadState downloadState = downloadEntry.getDownloadState();
                // A fresh progress circle per packshot; it is attached only when progress is
                // shown.
                DownloadProgressCircleViewModel downloadProgressCircleViewModel = new DownloadProgressCircleViewModel(null);
                boolean showDownloadProgress = false;

                // Only PAUSED and DOWNLOADING show progress; any other state leaves
                // showDownloadProgress false. A download found running while offline is paused and
                // shown as paused.
                switch (downloadState) {
                    case PAUSED:
                        downloadProgressCircleViewModel.setPaused(true);
                        showDownloadProgress = true;
                        break;
                    case DOWNLOADING:
                        if (isInOnlineMode()) {
                            carouselPackshotItemViewModel.setContentDownloading(true);
                            downloadProgressCircleViewModel.setPaused(false);
                            showDownloadProgress = true;
                        } else {
                            VideoPlayerDownloader.pauseDownload(context, downloadEntry.getDetails().getParentProductId());
                            downloadProgressCircleViewModel.setPaused(true);
                            showDownloadProgress = true;
                        }
                        break;
                }

                // Expiry is checked again against the entry itself; online, an expired licence is
                // renewed instead of showing the overlay.
                boolean isDrmExpired = VideoPlayerDownloader.isDownloadEntryDrmExpired(context, downloadEntry);
                if (isDrmExpired && isInOnlineMode()) {
                    VideoPlayerDownloader.renewDownloadEntryLicense(context, downloadEntry);
                } else {
                    carouselPackshotItemViewModel.setOverlayVisible(isDrmExpired);
                }

                // Showing progress forces the overlay on, even when the expiry step above turned
                // it off.
                if (showDownloadProgress) {
                    downloadProgressCircleViewModel.setVisible(true);
                    downloadProgressCircleViewModel.setProgress(downloadEntry.getDownloadPercent());
                    carouselPackshotItemViewModel.setDownloadProgressCircleViewModel(downloadProgressCircleViewModel);
                    carouselPackshotItemViewModel.setOverlayVisible(true);
                    // Each listener serves one packshot and ignores events whose entry, details or
                    // parent product id do not match that packshot.
                    VideoPlayerDownloader.DownloadListener downloadListener = new VideoPlayerDownloader.DownloadListener() {
                        @Override
                        public void onDownloadStart(String contentId, VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry) {
                            if (playbackDownloadEntry == null || playbackDownloadEntry.getDetails() == null || playbackDownloadEntry.getDetails().getParentProductId() != carouselPackshotItemViewModel.getParentProductId()) {
                                return;
                            }

                            carouselPackshotItemViewModel.setOverlayVisible(true);
                            downloadProgressCircleViewModel.setPaused(false);
                            downloadProgressCircleViewModel.setVisible(true);
                            setProgressForProgressCircleViewModel(playbackDownloadEntry, downloadProgressCircleViewModel, carouselPackshotItemViewModel);
                        }

                        @Override
                        public void onDownloadUpdate(String contentId, VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry) {
                            // This event relies on setProgressForProgressCircleViewModel for its
                            // null and product id filtering.
                            setProgressForProgressCircleViewModel(playbackDownloadEntry, downloadProgressCircleViewModel, carouselPackshotItemViewModel);
                        }

                        @Override
                        public void onDownloadPaused(String contentId, VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry) {
                            if (playbackDownloadEntry == null || playbackDownloadEntry.getDetails() == null || playbackDownloadEntry.getDetails().getParentProductId() != carouselPackshotItemViewModel.getParentProductId()) {
                                return;
                            }

                            carouselPackshotItemViewModel.setOverlayVisible(true);
                            downloadProgressCircleViewModel.setVisible(true);
                            downloadProgressCircleViewModel.setPaused(true);
                        }

                        @Override
                        public void onDownloadComplete(String contentId, VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry) {
                            if (playbackDownloadEntry == null || playbackDownloadEntry.getDetails() == null || playbackDownloadEntry.getDetails().getParentProductId() != carouselPackshotItemViewModel.getParentProductId()) {
                                return;
                            }

                            // A finished download clears the downloading flag, the progress circle
                            // and the overlay, and the listener then unregisters itself.
                            carouselPackshotItemViewModel.setContentDownloading(false);
                            downloadProgressCircleViewModel.setVisible(false);
                            downloadProgressCircleViewModel.setPaused(false);
                            carouselPackshotItemViewModel.setOverlayVisible(false);
                            VideoPlayerDownloader.removeDownloadListener(this);
                        }

                        @Override
                        public void onDownloadDeleted(String contentId, VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry, boolean wasDownloadedContent) {
                            // The listener stays registered when deleted content had been fully
                            // downloaded, and is removed otherwise.
                            if (!wasDownloadedContent) {
                                VideoPlayerDownloader.removeDownloadListener(this);
                            }
                        }

                        @Override
                        public void onDownloadFailed(String contentId, VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry, boolean isDrmExpired) {
                            if (playbackDownloadEntry == null || playbackDownloadEntry.getDetails() == null || playbackDownloadEntry.getDetails().getParentProductId() != carouselPackshotItemViewModel.getParentProductId()) {
                                return;
                            }
                            // A failure caused by DRM expiry keeps the listener registered; any
                            // other failure removes it.
                            if (!isDrmExpired) {
                                VideoPlayerDownloader.removeDownloadListener(this);
                            }
                        }
                    };
                    // The listener is registered with the downloader, and the destroy runnable
                    // below removes it when the packshot is torn down.
                    VideoPlayerDownloader.addDownloadListener(downloadListener);
                    carouselPackshotItemViewModel.addOnDestroyRunnable(new Runnable() {
                        @Override
                        public void run() {
                            VideoPlayerDownloader.removeDownloadListener(downloadListener);
                        }
                    });
                }
            }
        }
        // Recorded before padding, so it points at the last real item, or is -1 when there are
        // none.
        mLastFocusableIndex = carouselItems.size() - 1;
        // Pad the last row with hidden packshots so it fills every grid column
        if (mBaseItems.size() > 0 && carouselItems.size() > 0 && carouselItems.size() % ModuleManagerPageUI.getConfig().getGridColumnCount() > 0) {
            // Example: 10 items in 4 columns gives 10 % 4 = 2, so 4 - 2 = 2 hidden items bring the
            // total to 12.
            int additionalItems = ModuleManagerPageUI.getConfig().getGridColumnCount() - (carouselItems.size() % ModuleManagerPageUI.getConfig().getGridColumnCount());
            // A single hidden model, built from the first base item with index equal to the real
            // item count, is added the required number of times, so every padding slot holds the
            // same instance.
            CarouselPackshotItemViewModel carouselPackshotItemViewModel = new CarouselPackshotItemViewModel(mBaseItems.get(0), mPage, carouselItems.size());
            carouselPackshotItemViewModel.setPackshotVisible(false);
            carouselItems.addAll(Collections.nCopies(additionalItems, carouselPackshotItemViewModel));
        }
        setCarouselItems(carouselItems);
        return carouselItems;
    }

    private void setProgressForProgressCircleViewModel(VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry, DownloadProgressCircleViewModel downloadProgressCircleViewModel, CarouselPackshotItemViewModel carouselPackshotItemViewModel) {
        // Progress is updated only when every argument is present and the entry's parent product
        // id matches the packshot's.
        if ((playbackDownloadEntry == null) || (playbackDownloadEntry.getDetails() == null) || (downloadProgressCircleViewModel == null) || (carouselPackshotItemViewModel == null) || (carouselPackshotItemViewModel.getParentProductId() != playbackDownloadEntry.getDetails().getParentProductId()))
            return;
        downloadProgressCircleViewModel.setProgress(playbackDownloadEntry.getDownloadPercent());
    }

    public static class VerticalGridRowPageItemViewHolder extends PageItemViewModel.BaseCarouselPageItemViewHolder {
        private CarouselAdapter mCarouselAdapter;
        private final ViewDataBinding mBinding;

        public VerticalGridRowPageItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseCarouselPageItemBindingConfig pageItemBindingConfig) {
            if (pageItemBindingConfig.getPageItemViewModel() instanceof VerticalGridRowPageItemViewModel) {
                VerticalGridRowPageItemViewModel verticalGridRowPageItemViewModel = (VerticalGridRowPageItemViewModel) pageItemBindingConfig.getPageItemViewModel();
                // The model is bound through the generated BR id, so any layout that declares a
                // viewModel variable works with this holder.
                mBinding.setVariable(BR.viewModel, verticalGridRowPageItemViewModel);
                mBinding.executePendingBindings();

                // A new adapter is built on every bind from the current config.
                mCarouselAdapter = CarouselAdapter.createFromConfig(pageItemBindingConfig);

                LinearLayout placeHolderLayout = mBinding.getRoot().findViewById(R.id.page_item_vertical_grid_view_linear_layout);

                // Layouts without the placeholder container skip the shimmer step.
                if (placeHolderLayout != null) {
                    placeHolderLayout.removeAllViews();
                    for (int i = 0; i < ModuleManagerPageUI.getConfig().getGridColumnCount(); i++) {
                        // One shimmer placeholder per grid column is inflated; each call to bind
                        // replaces the previous set in the same layout.
                        placeHolderLayout.addView(LayoutInflater.from(pageItemBindingConfig.getActivity()).inflate(R.layout.new_carousel_item_packshot_shimmer, null));
                    }
                }

                View layoutRoot = mBinding.getRoot();
                if (layoutRoot == null) return;
                if (layoutRoot.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // The Integer.MIN_VALUE sentinel is replaced with 0 in the config itself, so
                    // anything that reads the config afterwards sees position 0.
                    if (pageItemBindingConfig.getFocusedPosition() == Integer.MIN_VALUE) {
                        pageItemBindingConfig.setFocusedPosition(0);
                    }
                    RecyclerView mobileVerticalCarouselItems = layoutRoot.findViewById(R.id.carousel_items);
                    if (mobileVerticalCarouselItems != null) {
                        mobileVerticalCarouselItems.setAdapter(mCarouselAdapter);
                        RecyclerView.LayoutManager layoutManager = mobileVerticalCarouselItems.getLayoutManager();
                        // Portrait scrolls only the focused row and never passes the grid to the
                        // model, so in portrait onFocus has no view to scroll.
                        if (pageItemBindingConfig.getIndex() == pageItemBindingConfig.getFocusedIndex() && layoutManager != null) {
                            layoutManager.scrollToPosition(pageItemBindingConfig.getFocusedPosition());
                        }
                    }
                } else {
                    HorizontalGridView televisionVerticalCarouselItems = (((HorizontalGridView) layoutRoot.findViewById(R.id.television_carousel_items)));
                    if (televisionVerticalCarouselItems != null) {
                        televisionVerticalCarouselItems.setAdapter(mCarouselAdapter);
                        // Storing the grid lets onFocus scroll it to the focused index when focus
                        // moves.
                        verticalGridRowPageItemViewModel.setAdapterView(televisionVerticalCarouselItems);
                        // Only the focused row with a recorded position uses the config's
                        // position; other rows restore the model's own mFocusedPosition.
                        if ((pageItemBindingConfig.getIndex() == pageItemBindingConfig.getFocusedIndex()) && pageItemBindingConfig.getFocusedPosition() != Integer.MIN_VALUE) {
                            televisionVerticalCarouselItems.scrollToPosition(pageItemBindingConfig.getFocusedPosition());
                        } else {
                            televisionVerticalCarouselItems.scrollToPosition(pageItemBindingConfig.getPageItemViewModel().getFocusedPosition());
                        }
                    }
                }
            } else {
                // Reached when the config carries a model of another type; nothing is bound.
                failedBinding(VerticalGridRowPageItemViewHolder.class.getSimpleName(), pageItemBindingConfig.getPageItemViewModel().getClass().getSimpleName());
            }
        }
    }
}
