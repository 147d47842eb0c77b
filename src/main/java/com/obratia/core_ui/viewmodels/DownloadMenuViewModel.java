/*
 * Backs a download menu for one item: its title, a status/percent line, and which of the start,
 * play, resume/pause, remove/cancel and view-all buttons show, with labels chosen by download
 * state. The state is cached in mDownloadState. It is read lazily from VideoPlayerDownloader by
 * the item's parent product id, which needs setContext and setBaseItem called first; otherwise it
 * is NOT_STARTED. Callers push new states through updateDownloadState, which re-notifies the
 * state-based bindings, recomputes button visibility and refreshes the percent text.
 * setOpenedFromDetails switches between offering play and offering view-all.
 */
package com.obratia.core_ui.viewmodels;

import static com.obratia.core.videoplayer.downloads.VideoPlayerDownloader.DownloadState.SAVED;

import android.content.Context;

import androidx.databinding.Bindable;

import com.obratia.core.data.BaseItem;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader.DownloadState;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader.PlaybackDownloadEntry;
import com.obratia.core_ui.BR;
import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.networking.Logger;

import java.util.Locale;

public class DownloadMenuViewModel extends BaseViewModel {

    private BaseItem mBaseItem;
    private String mDownloadMenuTitle, mDownloadPercentText, mPlayButtonText;
    private boolean mIsStartDownloadButtonVisible = false, mIsPlayButtonVisible;
    /**
     * Starts true, so the remove/cancel button shows until the first updateDownloadState
     * recomputes it.
     */
    private boolean mIsRemoveCancelDownloadButtonVisible = true;
    private VideoPlayerDownloader.DownloadState mDownloadState;
    private Context mContext;
    /**
     * Log tag for the unexpected-state errors in the label getters; it is taken from the listener
     * class's simple name.
     */
    private final String TAG = HostBridge.DownloadMenuEventListener.class.getSimpleName();
    private boolean mIsOpenedFromDetails, mIsViewAllDownloadsButtonVisible;
    /** Has to be an object so we can track whether or not it's been explicitly set yet
     * @see #setResumePauseButtonVisible(Boolean) */
    private Boolean mIsResumePauseButtonVisible;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The item must be non-null, since its title becomes the menu title at once. Setting an item
     * does not clear an already cached state.
     */
    public void setBaseItem(BaseItem baseItem) {
        this.mBaseItem = baseItem;
        setDownloadMenuTitle(mBaseItem.getTitle());
    }

    public BaseItem getBaseItem() {
        return mBaseItem;
    }

    /**
     * The first call caches its result. If context or item are still missing then, NOT_STARTED is
     * cached, and setting them later does not re-query the downloader; only setDownloadState
     * replaces it.
     */
    public DownloadState getDownloadState() {
        if(mDownloadState == null) {
            if(mContext != null && mBaseItem != null)
                mDownloadState = VideoPlayerDownloader.getDownloadState(mContext, mBaseItem.getParentProductId());
            else mDownloadState = VideoPlayerDownloader.DownloadState.NOT_STARTED;
        }
        return mDownloadState;
    }

    public void setDownloadState(DownloadState downloadState) {
        // Only the start button's binding is notified here; the other state-dependent properties
        // are refreshed by updateDownloadState.
        mDownloadState = downloadState;
        notifyPropertyChanged(BR.startDownloadButtonVisible);
    }

    public void updateDownloadState() {
        updateDownloadState(null);
    }

    /**
     * Null re-evaluates everything from the current (possibly lazily loaded) state. A state equal
     * to the current one returns early, with no notifications or visibility changes.
     */
    public void updateDownloadState(DownloadState downloadState) {
        if (downloadState != null) {
            // getDownloadState may load and cache the stored state first, so the comparison is
            // against the real state, not null.
            if (downloadState == getDownloadState())
                return;

            setDownloadState(downloadState);
        }
        // These getters derive from the state rather than from fields, so they must be notified
        // explicitly.
        notifyPropertyChanged(BR.saved);
        notifyPropertyChanged(BR.paused);
        notifyPropertyChanged(BR.downloadMenuResumePauseText);
        notifyPropertyChanged(BR.downloadMenuRemoveCancelText);
        notifyPropertyChanged(BR.resumePauseButtonVisible);

        // Play is offered only when the menu was not opened from details and the download is
        // SAVED.
        setPlayButtonVisible(!mIsOpenedFromDetails && getDownloadState() == SAVED);
        // Remove/cancel is hidden for UNKNOWN and NOT_STARTED, and while any download deletion is
        // in progress.
        setRemoveCancelDownloadButtonVisible(getDownloadState() != DownloadState.UNKNOWN && getDownloadState() != DownloadState.NOT_STARTED && !VideoPlayerDownloader.isDownloadDeletionInProgress());

        // Resume/pause is only offered while a download is running or paused
        boolean showResumePauseButton = getDownloadState() == DownloadState.DOWNLOADING || getDownloadState() == DownloadState.PAUSED;
        // An explicit value here replaces the isSaved fallback used by isResumePauseButtonVisible.
        setResumePauseButtonVisible(showResumePauseButton);
        // Runs last so the percent text reflects the state just applied.
        updateDownloadMenuPercentText();
    }

    @Bindable
    public String getDownloadMenuTitle() {
        return mDownloadMenuTitle;
    }

    public void setDownloadMenuTitle(String downloadMenuTitle) {
        mDownloadMenuTitle = downloadMenuTitle;
        notifyPropertyChanged(BR.downloadMenuTitle);
    }

    @Bindable
    public String getDownloadMenuPercentText() {
        return mDownloadPercentText;
    }

    public void setDownloadMenuPercentText(String downloadPercentText) {
        mDownloadPercentText = downloadPercentText;
        notifyPropertyChanged(BR.downloadMenuPercentText);
    }

    @Bindable
    public String getDownloadMenuPlayButtonText() {
        return mPlayButtonText;
    }

    public void setPlayButtonText(String playButtonText) {
        mPlayButtonText = playButtonText;
        notifyPropertyChanged(BR.downloadMenuPlayButtonText);
    }

    @Bindable
    public boolean isPlayButtonVisible() {
        return mIsPlayButtonVisible;
    }

    public void setPlayButtonVisible(boolean playButtonVisible) {
        mIsPlayButtonVisible = playButtonVisible;
        notifyPropertyChanged(BR.playButtonVisible);
    }

    /**
     * Reads the field directly, not getDownloadState, so it stays false until a state has been
     * loaded or set. For example, it becomes true after setDownloadState(NOT_STARTED).
     */
    @Bindable
    public boolean isStartDownloadButtonVisible() {
        return mDownloadState == DownloadState.NOT_STARTED;
    }

    @Bindable
    public boolean isRemoveCancelDownloadButtonVisible() {
        return mIsRemoveCancelDownloadButtonVisible;
    }

    public void setRemoveCancelDownloadButtonVisible(boolean removeCancelDownloadButtonVisible) {
        mIsRemoveCancelDownloadButtonVisible = removeCancelDownloadButtonVisible;
        notifyPropertyChanged(BR.removeCancelDownloadButtonVisible);
    }

    @Bindable
    public boolean isViewAllDownloadsButtonVisible() {
        return mIsViewAllDownloadsButtonVisible;
    }

    public void setViewAllDownloadsButtonVisible(boolean showViewAllButton) {
        mIsViewAllDownloadsButtonVisible = showViewAllButton;
        notifyPropertyChanged(BR.viewAllDownloadsButtonVisible);
    }

    @Bindable
    public boolean isOpenedFromDetails() {
        return mIsOpenedFromDetails;
    }

    /**
     * From details, play is hidden and view-all is shown. Otherwise view-all is hidden and play
     * shows only when SAVED.
     */
    public void setOpenedFromDetails(boolean openedFromDetails) {
        mIsOpenedFromDetails = openedFromDetails;

        // Check if play button should show for certain downloads
        setPlayButtonVisible(!mIsOpenedFromDetails && getDownloadState() == SAVED);
        setViewAllDownloadsButtonVisible(mIsOpenedFromDetails);
        notifyPropertyChanged(BR.openedFromDetails);
    }

    @Bindable
    public boolean isResumePauseButtonVisible() {
        // Until set explicitly, visibility falls back to isSaved, and that value is cached.
        if(mIsResumePauseButtonVisible == null) mIsResumePauseButtonVisible = isSaved();
        return mIsResumePauseButtonVisible;
    }

    public void setResumePauseButtonVisible(Boolean resumePauseButtonVisible) {
        this.mIsResumePauseButtonVisible = resumePauseButtonVisible;
        notifyPropertyChanged(BR.resumePauseButtonVisible);
    }

    @Bindable
    public boolean isSaved() {
        return getDownloadState() == SAVED;
    }

    @Bindable
    public boolean isPaused() {
        return getDownloadState() == DownloadState.PAUSED;
    }


    @Bindable
    public String getDownloadMenuStartDownloadText() {
        // Same label in every state.
        return ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.details_download);
    }

    @Bindable
    public String getDownloadMenuResumePauseText() {
        String menuText;
        DownloadState state = getDownloadState();
        // Only DOWNLOADING offers pause. NOT_STARTED, SAVED and PAUSED offer resume, and any other
        // state, such as UNKNOWN, is logged and also gets resume.
        switch(state) {
            case DOWNLOADING:
                menuText = ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.pause_download);
                break;
            case NOT_STARTED:
            case SAVED:
            case PAUSED:
                menuText = ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.resume_download);
                break;
            default:
                Logger.protectedError(TAG, "Download menu opened with unexpected state of " + state);
                menuText = ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.resume_download);
                break;
        }
        return menuText;
    }

    @Bindable
    public String getDownloadMenuRemoveCancelText() {
        String menuText;
        DownloadState state = getDownloadState();
        // Only SAVED offers remove. DOWNLOADING, NOT_STARTED and PAUSED offer cancel, and other
        // states are logged and get cancel.
        switch(state) {
            case SAVED:
                menuText = ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.remove_download);
                break;
            case DOWNLOADING:
            case NOT_STARTED:
            case PAUSED:
                menuText = ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.cancel_download);
                break;
            default:
                Logger.protectedError(TAG, "Download menu opened with unexpected state of " + state);
                menuText = ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.cancel_download);
                break;
        }
        return menuText;
    }

    public String getDownloadMenuViewAllDownloadsText() {
        return ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.view_all_downloads);
    }

    public void updateDownloadMenuPercentText() {
        updateDownloadMenuPercentText(null);
    }

    /** Updates the percent text; looks up the download entry when none is given */
    public void updateDownloadMenuPercentText(PlaybackDownloadEntry downloadEntry) {
        // SAVED shows the saved-to-phone text. PAUSED and every other state format the entry's
        // download percent into a paused or plain template. If no entry can be found, the previous
        // text stays, but the notification below still fires.
        switch (getDownloadState()) {
            case SAVED:
                // Assigned directly rather than through the setter, so only the one notification
                // at the end is sent.
                mDownloadPercentText = ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.saved_to_phone);
                break;
            case PAUSED:
                if(downloadEntry == null) {
                    if(mContext == null || mBaseItem == null)
                        break;
                    downloadEntry = VideoPlayerDownloader.getPlaybackDownloadEntry(mContext, mBaseItem.getParentProductId());
                    if(downloadEntry == null) break;
                }
                // Locale.ENGLISH keeps the number formatting independent of the device locale.
                mDownloadPercentText = String.format(Locale.ENGLISH, ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.downloading_percent_paused), downloadEntry.getDownloadPercent());
                break;
            default:
                if(downloadEntry == null) {
                    if(mContext == null || mBaseItem == null)
                        break;
                    downloadEntry = VideoPlayerDownloader.getPlaybackDownloadEntry(mContext, mBaseItem.getParentProductId());
                    if(downloadEntry == null) break;
                }
                mDownloadPercentText = String.format(Locale.ENGLISH, ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.downloading_percent), downloadEntry.getDownloadPercent());
                break;
        }
        // Sent on every path, including the early breaks that leave the text unchanged.
        notifyPropertyChanged(BR.downloadMenuPercentText);
    }
}
