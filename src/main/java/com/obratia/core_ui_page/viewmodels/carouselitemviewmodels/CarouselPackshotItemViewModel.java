/*
 * Backs a standard poster tile in a page carousel and serves as the base for the landscape and
 * featured tiles. It holds the item, its metadata, playback progress and the packshot type that
 * decides how the holder sizes the image. Metadata comes from the host bridge's content manager:
 * the item-type constructor requests it at once, while focus requests it on demand and then
 * completes the focus callback. A successful load stores the metadata on both this model and the
 * item, refreshes the content description and, if progress is shown, recomputes progress. Clicking
 * opens item details through the host bridge.
 */
package com.obratia.core_ui_page.viewmodels.carouselitemviewmodels;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class CarouselPackshotItemViewModel extends CarouselItemViewModel
{
    // ///////////////////////////////////////////
    // Enums
    // ///////////////////////////////////////////

    public enum PACKSHOT_TYPE
    {
        /**
         * STANDARD leaves the holder's layout untouched. The two banner types resize the image
         * from dimension resources.
         */
        STANDARD,
        SERIES_BANNER,
        COLLECTION_BANNER,
    }

    // ///////////////////////////////////////////
    // Classes
    // ///////////////////////////////////////////

    public static class CarouselPackshotItemViewHolder extends PageItemViewModel.BaseItemViewHolder
    {
        // ///////////////////////////////////////////
        // Variables
        // ///////////////////////////////////////////

        private final ViewDataBinding mBinding;

        // ///////////////////////////////////////////
        // Constructor
        // ///////////////////////////////////////////

        public CarouselPackshotItemViewHolder(ViewDataBinding binding)
        {
            super(binding.getRoot());
            mBinding = binding;
        }

        // ///////////////////////////////////////////
        // Overrides
        // ///////////////////////////////////////////

        @Override
        public void bind(BaseViewModel viewModel) {
            // Any other view model is reported through failedBinding, and nothing is bound.
            if (viewModel instanceof CarouselPackshotItemViewModel) {
                View binder = mBinding.getRoot();
                ImageView view = null;
                ConstraintLayout packshotContainer = null;
                ViewGroup.LayoutParams parentParams;
                // Views are looked up by id, so the same holder serves any layout. If either the
                // image or its container is missing, sizing is skipped but the model is still
                // bound.
                if (binder != null) {
                    view = binder.findViewById(R.id.packshot_movie);
                    packshotContainer = binder.findViewById(R.id.packshot_container);
                }
                if (view != null && packshotContainer != null) {
                    // Make the image have rounded edges.
                    view.setClipToOutline(true);

                    parentParams = packshotContainer.getLayoutParams();
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // Only the banner types change sizes. STANDARD has no case and keeps the sizes
                    // from the layout.
                    switch (((CarouselPackshotItemViewModel) viewModel).getPackshotType()) {
                        case SERIES_BANNER:
                            // getDimension already returns pixels, so its result is used as the
                            // margin directly.
                            if (parentParams instanceof ViewGroup.MarginLayoutParams) {
                                ((ViewGroup.MarginLayoutParams) parentParams)
                                        .rightMargin = 
                                        (int) binder.getResources().getDimension(R.dimen.series_banner_packshot_margin_right);
                                // The params are assigned back so that the container's changed
                                // margin is applied in the next layout pass.
                                packshotContainer.setLayoutParams(parentParams);
                            }

                            // Sizing runs only for margin-capable params because the code casts to
                            // MarginLayoutParams first. Other param types keep their size.
                            if (params instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) params);
                                // Width and height come from dimension resources in pixels and are
                                // truncated to int, so 212.5 px becomes 212.
                                marginLayoutParams.height =
                                        (int) binder.getResources().getDimension(R.dimen.discover_tv_series_banner_packshot_height);
                                marginLayoutParams.width =
                                        (int) binder.getResources().getDimension(R.dimen.discover_tv_series_banner_packshot_width);
                                view.setLayoutParams(params);
                            }
                            break;
                        case COLLECTION_BANNER:
                            if (params instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) params);
                                marginLayoutParams.height =
                                        (int) binder.getResources().getDimension(R.dimen.title_collection_packshot_height);
                                marginLayoutParams.width =
                                        (int) binder.getResources().getDimension(R.dimen.title_collection_packshot_width);
                                view.setLayoutParams(params);
                            }
                            break;
                    }
                }
                // Binding happens whether or not any sizing ran above.
                mBinding.setVariable(BR.viewModel, (CarouselPackshotItemViewModel) viewModel);
                mBinding.executePendingBindings();
            } else {
                failedBinding(CarouselPackshotItemViewHolder.class.getSimpleName(), viewModel.getClass().getSimpleName());
            }
        }
    }

    // ///////////////////////////////////////////
    // Variables
    // ///////////////////////////////////////////

    protected int                              mParentProductId;
    /**
     * Null only when the item-type constructor got a null item. In that case loadMetadata shows a
     * network error popup instead of making a request.
     */
    protected BaseItem                         mBaseItem;
    /**
     * Null until the item supplies it or a fetch succeeds. Whether it is present decides if
     * onFocus answers synchronously and if getContentDescription returns text.
     */
    protected Metadata                         mMetadata;
    protected boolean                          mPackshotVisible   = true;
    protected boolean                          mIsContentDownloading = false;
    protected PACKSHOT_TYPE                    mPackshotType;
    protected boolean                          mIsSeries;
    /**
     * Result of Utility.getMovieProgressPercent, computed in loadMetadata when progress is shown.
     */
    protected int                              mProgress;
    protected boolean                          mIsProgressShown;
    /**
     * Id passed with the announcement queued by makeAccessibilityAnnouncement. It is 0 by default.
     */
    protected int                              mAccessibilityAnnouncementId = 0;

    // ///////////////////////////////////////////
    // Constructors
    // ///////////////////////////////////////////
    public CarouselPackshotItemViewModel(BaseItem baseItem, Page page, int position)
    {
           this(baseItem, page, position, false);
    }

    public CarouselPackshotItemViewModel(BaseItem baseItem, Page page, int position, boolean progressShown)
    {
        // We should tell we're a packshot
        super(CarouselItemType.PACKSHOT, page, position);

        // Created hidden here. The item-type constructor does not create one.
        mDownloadProgressCircleViewModel = new DownloadProgressCircleViewModel(null);
        mDownloadProgressCircleViewModel.setVisible(false);

        mBaseItem = baseItem;
        // Metadata already attached to the item is reused. This constructor never calls
        // loadMetadata, which leaves the fetch to onFocus.
        if (baseItem.getMetadata() != null) {
            mMetadata = mBaseItem.getMetadata();
            notifyPropertyChanged(BR.contentDescription);
        }
        // Copied from isSeason at construction. setSeries can change it later without notifying
        // bindings.
        mIsSeries = baseItem.isSeason();
        mParentProductId = baseItem.getParentProductId();
        mIsProgressShown = progressShown;
        mPackshotType = PACKSHOT_TYPE.STANDARD;
    }

    // ///////////////////////////////////////////
    // Constructor
    // ///////////////////////////////////////////

    public CarouselPackshotItemViewModel(CarouselItemType itemType, BaseItem baseItem, Page page, int position)
    {
        super(itemType, page, position);
        // A null item leaves the item, metadata and parent product id unset and skips the fetch.
        if (baseItem != null)
        {
            mBaseItem = baseItem;
            if (baseItem.getMetadata() != null) {
                mMetadata = mBaseItem.getMetadata();
                notifyPropertyChanged(BR.contentDescription);
            }
            mParentProductId = baseItem.getParentProductId();
            // Starts a fetch even when the item already carried metadata. The result then replaces
            // that metadata.
            loadMetadata();
        }
    }

    // ///////////////////////////////////////////
    // Getters & Setters
    // ///////////////////////////////////////////
    @Override
    public void onClick()
    {
        // Page name is an empty string when the tile has no page.
        ModuleManagerPageUI.getHostBridge().gotoItemDetails(mBaseItem, getParentProductId(), getParentPageName());
    }

    @Override
    public void onFocus(boolean isOnFocusComplete, boolean isPositionOverriden, PageItemViewModel.OnFocusComplete callback)
    {
        // Only the completed-focus case is handled. Any other call does nothing and never invokes
        // the callback.
        if (isOnFocusComplete)
        {
            // This is the case when the packshot is focused.
            TopDetailsConfig topDetailsConfig = new TopDetailsConfig();

            // The response is built before metadata is known, and the same objects are filled in
            // inside the async callbacks, so the caller receives the finished config.
            OnFocusCompleteResponse response = new OnFocusCompleteResponse();
            response.setTopDetailsConfig(topDetailsConfig);
            response.setPositionFocused(getPosition());
            response.setPositionOverridden(isPositionOverriden);

            topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.UPDATE_WITH_METADATA);
            topDetailsConfig.setSolidBackground(true);

            // Without metadata the config is marked temporary and carries only the breadcrumb
            // while the request runs. The callback is reached only from the request's success or
            // failure, so it is not called when no request is made.
            if (mMetadata == null)
            {
                topDetailsConfig.setTemporaryConfig(true);
                topDetailsConfig.setBreadCrumbText(mCategoryTitle);
                loadMetadata(new SessionManager.ContentResponse<Metadata>()
                {
                    @Override
                    public void onSuccess(Metadata success, SessionManager.RequestType requestType)
                    {
                        // loadMetadata(response) assigns mMetadata before calling onSuccess, so
                        // the field already holds the fresh value here.
                        topDetailsConfig.setMetadata(mMetadata);
                        topDetailsConfig.setTemporaryConfig(false);
                        callback.onComplete(response);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String method, int errorCode, Exception exception, SessionManager.RequestType requestType)
                    {
                        // On failure the config is completed without metadata, keeping only the
                        // breadcrumb and the solid background.
                        topDetailsConfig.setTemporaryConfig(false);
                        callback.onComplete(response);
                    }

                    @Override
                    public void onUpdate(Metadata update, SessionManager.RequestType requestType) {}
                });
            }
            else
            {
                topDetailsConfig.setBreadCrumbText(mCategoryTitle);
                topDetailsConfig.setMetadata(mMetadata);
                // With cached metadata, the callback completes synchronously on the caller's
                // thread.
                callback.onComplete(response);
            }

        }
    }

    public Metadata getMetadata()
    {
        return mMetadata;
    }

    public int getParentProductId()
    {
        return mParentProductId;
    }

    public boolean isProgressShown()
    {
        return mIsProgressShown;
    }

    public void setProgressShown(boolean progressShown)
    {
        mIsProgressShown = progressShown;
        // notifyChange refreshes every bindable property, not just progress.
        notifyChange();
    }

    public boolean isSeries()
    {
        return mIsSeries;
    }

    public void setSeries(boolean series)
    {
        mIsSeries = series;
    }

    public int getProgress()
    {
        return mProgress;
    }

    public void setProgress(int progress)
    {
        mProgress = progress;
        notifyChange();
    }

    @Override
    @Bindable
    public String getContentDescription()
    {
        // Returns null, not the base class's empty string, when metadata is absent.
        if (mMetadata == null)
        {
            return null;
        }
        else
        {
            return Utility.buildContentDescriptionFromMetadata(mMetadata, "");
        }
    }

    public String getImageUrl()
    {
        // Returns an empty string when the item or its main packshot is missing, so image loading
        // still gets a non-null URL.
        return mBaseItem != null && mBaseItem.getMainPackshot() != null ? mBaseItem.getMainPackshot().getThumbnailUrl() : "";
    }

    public void setPackshotType(PACKSHOT_TYPE packshotType)
    {
        mPackshotType = packshotType;
    }

    public PACKSHOT_TYPE getPackshotType()
    {
        return mPackshotType;
    }

    // ///////////////////////////////////////////
    // Util
    // ///////////////////////////////////////////

    public void loadMetadata()
    {
        final HostBridge hostBridge = ModuleManagerPageUI.getHostBridge();
        // A missing item shows a network error popup when the host bridge exists. With no host
        // bridge, nothing happens and no request is made.
        if (mBaseItem == null || hostBridge == null)
        {
            if (hostBridge != null)
            {
                hostBridge.popupNetworkError(true);
            }
        }
        else
        {
            ContentManager contentManager = hostBridge.getContentManager();

            // No request is made when the content manager is unavailable.
            if (contentManager != null)
            {
                contentManager.requestMetadata(mBaseItem.getMovieId(), new SessionManager.ContentResponse<Metadata>()
                {
                    @Override
                    public void onSuccess(Metadata success, SessionManager.RequestType requestType)
                    {
                        mMetadata = success;
                        // Stored on the item too, so a later packshot model built from the same
                        // item reuses it without a new request.
                        mBaseItem.setMetadata(mMetadata);
                        notifyPropertyChanged(BR.contentDescription);
                        // Locally cached progress for the parent product id, when present, takes
                        // precedence over the item's own progress. Either value is converted
                        // against the metadata duration by getMovieProgressPercent.
                        if (mIsProgressShown)
                        {
                            UserDataManager userDataManager = ModuleManagerPageUI.getHostBridge().getUserDataManager();

                            if(null != userDataManager && userDataManager.isLocalContentProgressCached(mParentProductId))
                            {
                                long progress = userDataManager.getLocalContentProgress(mParentProductId);

                                // setProgress calls notifyChange, so every binding refreshes once
                                // progress is set.
                                setProgress(Utility.getMovieProgressPercent(mMetadata.getDuration(), progress));

                            } else {
                                // Need to compute the progress.
                                setProgress(Utility.getMovieProgressPercent(mMetadata.getDuration(), mBaseItem.getProgress()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String method, int errorCode, Exception exception, SessionManager.RequestType requestType)
                    {
                        // Failures are only logged. Metadata stays null, so a later focus requests
                        // it again.
                        CoreUtility.constructErrorLoggerMessage(errorType, method, errorCode, exception, requestType);
                    }

                    @Override
                    public void onUpdate(Metadata update, SessionManager.RequestType requestType) {}
                });

            }
        }
    }

    public void loadMetadata(final SessionManager.ContentResponse<Metadata> response)
    {
        final HostBridge hostBridge = ModuleManagerPageUI.getHostBridge();
        if (mBaseItem == null || hostBridge == null)
        {
            if (hostBridge != null)
            {
                hostBridge.popupNetworkError(true);
            }
        }
        else
        {
            ContentManager contentManager = hostBridge.getContentManager();
            if (contentManager != null)
            {
                contentManager.requestMetadata(mBaseItem.getMovieId(), new SessionManager.ContentResponse<Metadata>()
                {
                    @Override
                    public void onSuccess(Metadata success, SessionManager.RequestType requestType)
                    {
                        mMetadata = success;
                        mBaseItem.setMetadata(mMetadata);
                        notifyPropertyChanged(BR.contentDescription);
                        if (mIsProgressShown)
                        {
                            // This variant does not consult the local progress cache, only the
                            // item's own progress.
                            setProgress(Utility.getMovieProgressPercent(mMetadata.getDuration(), mBaseItem.getProgress()));
                        }
                        // The caller always receives METADATA_REQUEST as the request type, not the
                        // type reported by the content manager.
                        response.onSuccess(success, SessionManager.RequestType.METADATA_REQUEST);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String method, int errorCode, Exception exception, SessionManager.RequestType requestType)
                    {
                        CoreUtility.constructErrorLoggerMessage(errorType, method, errorCode, exception, requestType);
                        // Forwards the failure unchanged after logging it.
                        response.onFailure(errorType, method, errorCode, exception, requestType);
                    }

                    @Override
                    public void onUpdate(Metadata update, SessionManager.RequestType requestType) {}
                });
            }
        }
    }

    // ///////////////////////////////////////////
    // Bindable
    // ///////////////////////////////////////////

    @Bindable
    public boolean isPackshotVisible()
    {
        return mPackshotVisible;
    }

    public void setPackshotVisible(boolean packshotVisible)
    {
        mPackshotVisible = packshotVisible;
        // Notifies only the packshot visibility property.
        notifyPropertyChanged(BR.packshotVisible);
    }

    @Bindable
    public boolean isContentDownloading()
    {
        return mIsContentDownloading;
    }

    public void setContentDownloading(boolean isContentDownloading)
    {
        mIsContentDownloading = isContentDownloading;
        // Notifies only the downloading property, so only bindings that read it refresh.
        notifyPropertyChanged(BR.contentDownloading);
    }

    public String createAccessibilityAnnouncement()
    {
        // Expects mMetadata, its genres and its cast list to be loaded. For series Alpha, title
        // Pilot, rating PG, year 2020, duration 45, genre Drama, synopsis Intro and cast Lee, the
        // result is "Alpha,Pilot.PG, 2020, 45, Drama, Intro, Lee", with no space after the comma
        // or the period.
        List<Object> mdList = new ArrayList<>();
        StringBuilder metadataAnnouncement = new StringBuilder();
        if (!Utility.isEmptyOrNull(mMetadata.getSeriesTitle())) {
            metadataAnnouncement
                    .append(mMetadata.getSeriesTitle())
                    .append(",");
         }
        metadataAnnouncement
                .append(mMetadata.getTitle())
                .append(".");
        mdList.add(mMetadata.getRating());
        mdList.add(mMetadata.getReleaseYear());
        mdList.add(mMetadata.getDuration());
        // Genres and cast members keep their list order, one entry each. An empty list adds
        // nothing.
        mMetadata.getGenres().forEach(genre -> mdList.add(genre.getGenre()));
        mdList.add(mMetadata.getSynopsis());
        mMetadata.getCastMembers().forEach(castMember -> mdList.add(castMember.getName()));
        String metadataList = TextUtils.join(", ", mdList);
        return metadataAnnouncement.append(metadataList).toString();
    }

    @Override
    public void makeAccessibilityAnnouncement()
    {
        // The base announcement runs first, then this item's metadata text is queued under
        // mAccessibilityAnnouncementId.
        super.makeAccessibilityAnnouncement();
        AccessibilityAnnouncementManager.queueAccessibilityAnnouncement(mAccessibilityAnnouncementId,
                createAccessibilityAnnouncement());
    }
}
