/*
 * Menu for one downloadable item, with start, pause/resume, remove/cancel, view-all and play
 * actions. onCreateView sets which buttons show from VideoPlayerDownloader's state for the item
 * and from the arguments. It then registers a DownloadListener that passes events for the matching
 * product id into the view model. The listener is removed in onPause and onDestroy and registered
 * again in onResume, so events arrive only while the fragment is resumed. Clicks are not handled
 * here but forwarded to a HostBridge.DownloadMenuEventListener, which has to be set through its
 * setter before any click or non-silent failure occurs.
 */
package com.obratia.core_ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.core_ui.BR;
import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.R;
import com.obratia.core_ui.data.DynamicMenuConfig;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui.viewmodels.DownloadMenuViewModel;
import com.obratia.networking.Logger;

import java.util.ArrayList;

/**
 * This is the menu fragment used to manage Downloads.
 * A {@link VideoPlayerDownloader.DownloadListener} is used to update the viewmodel when any download events occur.
 */
public class DownloadMenuFragment extends SubFragment implements View.OnClickListener {

    private final String TAG = DownloadMenuFragment.class.getSimpleName();

    /**
     * Created once on the first onCreateView and reused after that.
     */
    private DownloadMenuViewModel mViewModel;

    /**
     * Boolean state for whether or not the DownloadMenuFragment was opened from within a DetailsFragment
     * when set to TRUE, the play button is visible, otherwise play button is hidden
     */
    private boolean mIsOpenedFromDetails = true;

    /**
     * Kept so the same instance can be removed and added again across pause, resume and destroy.
     */
    private VideoPlayerDownloader.DownloadListener mDownloadListener;

    public static final String DOWNLOAD_BASE_ITEM = "DOWNLOAD_BASE_ITEM";
    public static final String DOWNLOAD_IN_PROGRESS = "DOWNLOAD_IN_PROGRESS";

    public static final String IN_OFFLINE_MODE = "IN_OFFLINE_MODE";

    private BaseItem mBaseItem;
    /**
     * Set only through setters; together with mBaseItem and mPlaybackItem, this value is passed on
     * only to build the playback list in onClick.
     */
    private Integer mParentProductId;
    private PlaybackItem mPlaybackItem;

    /**
     * Also decides how removeSelfFromBackStack closes the menu: through this listener when it is
     * set, through SubFragment otherwise.
     */
    private HostBridge.DownloadMenuEventListener mDownloadMenuEventListener;

    /**
     * Creates a new DownloadMenuFragment
     *
     * @param dynamicMenuConfig the optional dynamic menu config
     */
    public DownloadMenuFragment(@Nullable DynamicMenuConfig dynamicMenuConfig) {
        // The config is stored as given and pushed to the host on each onResume.
        mDynamicMenuConfig = dynamicMenuConfig;
    }

    /**
     * Creates a new DownloadMenuFragment with the same {@link com.obratia.core_ui.data.DynamicMenuConfig}
     * as what is being currently used by the host app.
     */
    public DownloadMenuFragment(){
        // Copies only the nav icon from the host's current config, and the host bridge has to
        // exist at construction. A click on the nav item closes the menu through
        // removeSelfFromBackStack.
        mDynamicMenuConfig = new DynamicMenuConfig();
        DynamicMenuConfig dynamicMenuConfig = ModuleManager.getHostBridge().getDynamicMenuConfig();
        if (dynamicMenuConfig != null) {
            mDynamicMenuConfig.setNavIcon(dynamicMenuConfig.getNavIcon());
        }
        mDynamicMenuConfig.setOnClick(() -> {
            removeSelfFromBackStack();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.download_menu, container, false);

        if(mViewModel == null){
            mViewModel = new DownloadMenuViewModel();
        }

        Context context = getContext();
        // The view model gets the application context when one is available, and the fragment's
        // context otherwise.
        if(context != null && context.getApplicationContext() != null) context = context.getApplicationContext();
        mViewModel.setContext(context);

        // Hidden while a deletion is in progress; the NOT_STARTED check below can also hide it.
        mViewModel.setRemoveCancelDownloadButtonVisible(!VideoPlayerDownloader.isDownloadDeletionInProgress());

        if (getArguments() != null) {
            BaseItem baseItem = (BaseItem) getArguments().getSerializable(DOWNLOAD_BASE_ITEM);

            if(baseItem != null) {
                setBaseItem(baseItem);

                // The state is looked up by the item's parent product id, the same key used to
                // filter listener events.
                VideoPlayerDownloader.DownloadState downloadState = VideoPlayerDownloader.getDownloadState(getContext(), mBaseItem.getParentProductId());
                mViewModel.setDownloadState(downloadState);

                // Pause/resume shows only for DOWNLOADING or PAUSED. NOT_STARTED also hides play
                // and remove/cancel, since there is nothing to play or remove yet.
                mViewModel.setResumePauseButtonVisible( downloadState == VideoPlayerDownloader.DownloadState.DOWNLOADING || downloadState == VideoPlayerDownloader.DownloadState.PAUSED );
                if (downloadState == VideoPlayerDownloader.DownloadState.NOT_STARTED){
                    mViewModel.setPlayButtonVisible(false);
                    mViewModel.setRemoveCancelDownloadButtonVisible(false);
                }
            }

            // Runs after the state checks, so offline mode hides pause/resume whatever the
            // download state is.
            boolean offlineMode = getArguments().getBoolean(IN_OFFLINE_MODE, false);
            if(offlineMode){
                mViewModel.setResumePauseButtonVisible(false);
            }
        }

        mViewModel.setOnClickListener(this);
        // Play visibility follows mIsOpenedFromDetails, which defaults to true; a later
        // setOpenedFromDetails updates it directly.
        mViewModel.setOpenedFromDetails(mIsOpenedFromDetails);
        mViewModel.setPlayButtonText(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.download_menu_play));

        // A new listener is registered on each onCreateView. Assigning it inside the call keeps
        // the reference that onPause, onResume and onDestroy remove.
        VideoPlayerDownloader.addDownloadListener(mDownloadListener = new VideoPlayerDownloader.DownloadListener() {

            @Override
            public void onDownloadStart(String url, VideoPlayerDownloader.PlaybackDownloadEntry entry) {
                updateViewModelForDownloadListener(entry);
            }

            @Override
            public void onDownloadUpdate(String url, VideoPlayerDownloader.PlaybackDownloadEntry entry) {
                updateViewModelForDownloadListener(entry);
            }

            @Override
            public void onDownloadPaused(String url, VideoPlayerDownloader.PlaybackDownloadEntry entry) {
                updateViewModelForDownloadListener(entry);
            }

            @Override
            public void onDownloadComplete(String url, VideoPlayerDownloader.PlaybackDownloadEntry entry) {
                updateViewModelForDownloadListener(entry);
            }

            @Override
            public void onDownloadFailed(String url, VideoPlayerDownloader.PlaybackDownloadEntry entry, boolean isSilent) {
                // Silent failures are ignored. A visible failure updates the state and then closes
                // the menu on the UI thread, but only when an activity is still attached.
                if(!isSilent){
                    updateViewModelForDownloadListener(entry);

                    Activity activity = getActivity();
                    if(activity != null) activity.runOnUiThread(() -> {
                        mDownloadMenuEventListener.onCloseMenu();
                    });
                }
            }

            @Override
            public void onDownloadDeleted(String url, VideoPlayerDownloader.PlaybackDownloadEntry entry, boolean isSilent) {
                if(isSilent) return;

                updateViewModelForDownloadListener(entry);
            }

        });

        binding.setVariable(BR.viewModel, mViewModel);
        binding.getRoot().findViewById(R.id.download_menu_start_container).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.download_menu_resume_pause_container).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.download_menu_remove_cancel_container).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.download_menu_view_all_container).setOnClickListener(this);


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before adding keeps a single registration, whether or not the listener from
        // onCreateView is still registered.
        if (mDownloadListener != null) {
            VideoPlayerDownloader.removeDownloadListener(mDownloadListener);
            VideoPlayerDownloader.addDownloadListener(mDownloadListener);
        }
        ModuleManager.getHostBridge().updateDynamicMenuConfig(mDynamicMenuConfig);
    }

    private void updateViewModelForDownloadListener(VideoPlayerDownloader.PlaybackDownloadEntry entry){
        // Events for other products are ignored, as are all events while mBaseItem is not set.
        if (mBaseItem != null && mBaseItem.getParentProductId() == entry.getDetails().getParentProductId()) {
            mViewModel.updateDownloadState(entry.getDownloadState());
            mViewModel.updateDownloadMenuPercentText(entry);
        }
    }

    @Override
    public void onClick(View v) {
        int resourceId = v.getId();
        if(resourceId == R.id.download_menu_play_container) {

            // Only non-null values are added, in this order: base item, playback item, parent
            // product id. Playback is requested only when at least one is present.
            ArrayList<Object> list = new ArrayList<Object>();
            if(mBaseItem != null){ list.add(mBaseItem); }
            if(mPlaybackItem != null){ list.add(mPlaybackItem); }
            if(mParentProductId != null){ list.add(mParentProductId); }

            if(list.isEmpty()){
                Logger.protectedError(TAG, "Cannot start playback. Neither a base item, playback item, or parent product id exist.");
            }else {
                mDownloadMenuEventListener.onStartPlayback(list);
            }
        }else if(v.getId() == R.id.download_menu_start_container){
            // Start is forwarded only while the shown state is NOT_STARTED; any other state
            // ignores the click.
            if(mViewModel.getDownloadState() == VideoPlayerDownloader.DownloadState.NOT_STARTED){
                mDownloadMenuEventListener.onStartDownload();
            }
        }else if(v.getId() == R.id.download_menu_resume_pause_container){
            VideoPlayerDownloader.DownloadState downloadState = mViewModel.getDownloadState();
            // The action follows the current state: PAUSED resumes, DOWNLOADING pauses, and any
            // other state does nothing.
            if(downloadState == VideoPlayerDownloader.DownloadState.PAUSED){
                mDownloadMenuEventListener.onResumeDownload();
            } else if (downloadState == VideoPlayerDownloader.DownloadState.DOWNLOADING){
                mDownloadMenuEventListener.onPauseDownload();
            }
        }else if(resourceId == R.id.download_menu_remove_cancel_container){
            mDownloadMenuEventListener.onRemoveDownload();
        }else if(resourceId == R.id.download_menu_view_all_container){
            mDownloadMenuEventListener.onViewAllDownloads();
        }else if(resourceId == R.id.download_menu_layout){
            mDownloadMenuEventListener.onCloseMenu();
        }
    }

    public void setDownloadMenuEventListener(HostBridge.DownloadMenuEventListener menuEventListener){
        mDownloadMenuEventListener = menuEventListener;
    }

    public boolean isOpenedFromDetails() {
        return mIsOpenedFromDetails;
    }

    public void setOpenedFromDetails(boolean openedFromDetails) {
        mIsOpenedFromDetails = openedFromDetails;
        // If the view model does not exist yet, onCreateView applies the stored flag when it
        // builds it.
        if(mViewModel != null) mViewModel.setPlayButtonVisible(openedFromDetails);
    }

    public BaseItem getBaseItem() {
        return mBaseItem;
    }

    public void setBaseItem(BaseItem baseItem) {
        mBaseItem = baseItem;
        // The view model gets the item now if it exists; otherwise onCreateView passes it on when
        // the arguments carry an item.
        if(mViewModel != null) mViewModel.setBaseItem(baseItem);
    }


    public Integer getParentProductId() {
        return mParentProductId;
    }

    public void setParentProductId(Integer parentProductId) {
        mParentProductId = parentProductId;
    }

    public PlaybackItem getPlaybackItem() {
        return mPlaybackItem;
    }

    public void setPlaybackItem(PlaybackItem playbackItem) {
        mPlaybackItem = playbackItem;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with the re-add in onResume, no download events reach this menu while it is
        // paused.
        VideoPlayerDownloader.removeDownloadListener(mDownloadListener);
    }

    @Override
    public boolean removeSelfFromBackStack() {
        if(mDownloadMenuEventListener == null){
            // Without an event listener, the menu falls back to SubFragment's own removal.
            return super.removeSelfFromBackStack();
        }
        mDownloadMenuEventListener.onCloseMenu();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed again here in case it was registered after the last onPause.
        VideoPlayerDownloader.removeDownloadListener(mDownloadListener);
    }
}
