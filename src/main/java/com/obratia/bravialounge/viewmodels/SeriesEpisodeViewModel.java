/*
 * Wraps one Episode for layout data binding. It caches the episode's Metadata and PlaybackWindow,
 * derives display text from them (title, season/episode label, synopsis, watch-time or expiry
 * message, accessibility text) and progress-bar values, and tracks UI flags such as play-button
 * visibility and focus. setEpisode swaps the cached data and refreshes every binding. Expiry is
 * read two ways: isExpired asks the live episode each time, while isExpiredBackground uses a
 * snapshot that stays false until initializeEpisode is called.
 */
package com.obratia.bravialounge.viewmodels;

import android.view.View;

import androidx.databinding.Bindable;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.core.data.Episode;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PlaybackWindow;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui.utility.TimeUtility;
import com.obratia.core_ui_page.ModuleManagerPageUI;

// Class containing Episode data fields that can be bound to in Layouts.
@Deprecated
public class SeriesEpisodeViewModel extends BaseViewModel {
    private String mMetadataDescription;
    private Metadata mMetadata;
    private boolean mIsEpisodeClickable = true;
    private boolean mIsPlayButtonVisible = false;
    private boolean mIsFocused;
    private boolean mIsTextAndButtonVisible = false;
    private PlaybackWindow mPlaybackWindow;
    private int mProgressWatched = 0;
    private int mProgressEpisodeLength = 100;

    private boolean mIsExpired = false;
    private boolean mIsWaitingForData = true;
    private Episode mEpisode;

    public SeriesEpisodeViewModel(Episode episode,
                                  boolean isTextAndButtonVisible) {
        mEpisode = episode;
        // The episode must be non-null, since its metadata and playback window are read straight
        // away and cached for all later getters.
        mMetadata = mEpisode.getMetadata();
        mPlaybackWindow = mEpisode.getPlaybackWindow();
        mIsTextAndButtonVisible = isTextAndButtonVisible;
    }


    public void setEpisode(Episode episode) {
        mEpisode = episode;
        mMetadata = mEpisode.getMetadata();
        mPlaybackWindow = mEpisode.getPlaybackWindow();
        // notifyChange refreshes every binding, because nearly every getter derives its value from
        // the replaced episode, metadata or playback window.
        notifyChange();
    }

    public com.obratia.core.data.Metadata getMetadata() {
        return mMetadata;
    }

    public String getTitle() {
        // A missing metadata object yields an empty string rather than null, so bound text views
        // show nothing.
        return mMetadata != null ? mMetadata.getTitle() : "";
    }

    public String getSeasonEpisode() {
        // Builds a compact label; for example, season 2 and episode 5 give "S2:E5". Unlike
        // getTitle, this reads metadata with no null check, so it needs metadata to be present.
        return "S" + mMetadata.getSeason() + ":E" + mMetadata.getEpisode();
    }

    public String getXperiaTitle() {
        // Joins the label and the title, for example "S2:E5 - Pilot".
        return getSeasonEpisode() + " - " + getTitle();
    }

    public String getDescription() {
        return mMetadata != null ? mMetadata.getSynopsis() : "";
    }

    public String getCopyright() {
        return mMetadata != null ? mMetadata.getCopyright() : "";
    }

    public String getDirector() {
        return mMetadata != null ? Utility.getCrewMembers(mMetadata.getCrewMembers()) : "";
    }

    @Bindable
    public String getContentDescription() {
        // Announces the raw metadata title and the watch-time text, separated by the inherited
        // LINE_END, so metadata must be non-null here.
        return AccessibilityUtility.createButtonAccessibilityAnnouncement(mMetadata.getTitle() + LINE_END + getWatchTimeText(), false, true);
    }

    public String getWatchTimeText() {
        // The branch order matters. An expired episode wins first. No expiry date means it was
        // never viewed. An expiry date with no first-played time shows when it stays available, in
        // local time. Otherwise the remaining ownership time is shown.
        if (isExpired()) {
            return ModuleManagerPageUI.getHostBridge().getStringManager().getString(StringManager.ID.discover_tv_series_episode_expire);
        } else if (com.obratia.core_ui.utility.Utility.isEmptyOrNull(mPlaybackWindow.getUtcExpiryDate())) {
            return ModuleManagerPageUI.getHostBridge().getStringManager().getString(StringManager.ID.discover_tv_series_episode_not_viewed);
        } else if (com.obratia.core_ui.utility.Utility.isEmptyOrNull(mPlaybackWindow.getFirstPlayed())) {
            return ModuleManagerPageUI.getHostBridge().getStringManager().formatString(StringManager.ID.discover_tv_series_episode_availability, TimeUtility.getLocalTimeFromUTC(mPlaybackWindow.getUtcExpiryDate()));
        } else {
            // Converts hours and minutes into total minutes; for example, 2 hours and 15 minutes
            // give 135.
            int remainingMinutes = mPlaybackWindow.getOwnershipExpiryHoursRemaining() * 60 + mPlaybackWindow.getOwnershipExpiryMinutesRemaining();
            return ModuleManagerPageUI.getHostBridge().getStringManager().formatString(StringManager.ID.discover_tv_series_episode_time_remaining, TimeUtility.formatTimeString(remainingMinutes));
        }
    }

    public int getParentProductsId() {
        return mMetadata.getParentProductId();
    }

    @Bindable
    public String getExpireText() {
        // Episodes without ownership get no expiry text at all. Otherwise it follows the same
        // branch order as getWatchTimeText, but uses the app-level StringManager, Utility and
        // TimeUtility helpers.
        if (mEpisode.getOwnership() == null) {
            return "";
        }
        if (isExpired()) {
            return com.obratia.bravialounge.managers.StringManager.getString(com.obratia.bravialounge.managers.StringManager.ID.discover_tv_series_episode_expire);
        } else if (!Utility.isEmptyOrNull(mPlaybackWindow.getUtcExpiryDate())) {
            if (Utility.isEmptyOrNull(mPlaybackWindow.getFirstPlayed())) {
                return com.obratia.bravialounge.managers.StringManager.formatString(com.obratia.bravialounge.managers.StringManager.ID.discover_tv_series_episode_availability,
                        Utility.getLocalTimeFromUTC(mPlaybackWindow.getUtcExpiryDate()));
            } else {
                int remainingMinutes = mPlaybackWindow.getOwnershipExpiryHoursRemaining() * 60 + mPlaybackWindow.getOwnershipExpiryMinutesRemaining();
                return com.obratia.bravialounge.managers.StringManager.formatString(com.obratia.bravialounge.managers.StringManager.ID.discover_tv_series_episode_time_remaining,
                        com.obratia.bravialounge.utils.TimeUtility.formatTimeString(remainingMinutes));
            }
        } else {
            return com.obratia.bravialounge.managers.StringManager.getString(com.obratia.bravialounge.managers.StringManager.ID.discover_tv_series_episode_not_viewed);
        }
    }

    public void setIsPlayButtonVisible(boolean visible) {
        // While the episode is not clickable, visibility requests are ignored. The flag starts
        // true, and nothing in this class changes it.
        if (!mIsEpisodeClickable) {
            return;
        }
        // Only a real change triggers a notification, so repeated focus events don't rebind the
        // whole item.
        if (visible != mIsPlayButtonVisible) {
            mIsPlayButtonVisible = visible;
            notifyChange();
        }
    }

    @Bindable
    public boolean getIsPlayButtonVisible() {
        return mIsPlayButtonVisible;
    }

    @Bindable
    public boolean getIsEpisodeClickable() {
        return mIsEpisodeClickable;
    }

    @Bindable
    public boolean isExpired() {
        return mEpisode.isExpired();
    }

    // True for an owned episode that has expired while text and buttons are shown
    public boolean getBackground() {
        return mEpisode.getOwnership() != null && isExpired() && mIsTextAndButtonVisible;
    }

    @Bindable
    public int getEpisodeProgressBarWatched() {
        return mProgressWatched;
    }

    public void setEpisodeProgressBarWatched(int progressBar) {
        // Notifies on every call, even when the value is unchanged.
        mProgressWatched = progressBar;
        notifyChange();
    }

    @Bindable
    public int getEpisodeProgressBarEpisodeLength() {
        // Recomputed from metadata on every read when metadata is present, so the initial 100 is
        // only a placeholder until first bound.
        if (mMetadata != null) {
            mProgressEpisodeLength = com.obratia.bravialounge.utils.TimeUtility.durationToSeconds(mMetadata.getDuration());
        }
        return mProgressEpisodeLength;
    }

    @Bindable
    public int getEpisodeProgressBarVisibility() {
        // INVISIBLE, not GONE, keeps the bar's layout space when there is no metadata or the
        // episode has expired.
        return mMetadata == null || isExpired() ? View.INVISIBLE : View.VISIBLE;
    }

    public boolean getIsEpisodeButtonFocused() {
        return mIsFocused;
    }

    public void setIsEpisodeButtonFocused(boolean focused) {
        // No notification is sent, so bound views do not react to this setter on their own.
        mIsFocused = focused;
    }

    public boolean getTextAndButtonVisibility() {
        return mIsTextAndButtonVisible;
    }

    public void initializeEpisode(Episode episode) {
        // Takes a snapshot of the given episode's expiry, which need not be mEpisode, and ends the
        // waiting state without notifying bindings.
        mIsExpired = episode.isExpired();
        mIsWaitingForData = false;
    }

    @Bindable
    public boolean isExpiredBackground() {
        // Stays false until initializeEpisode has run, even if the snapshot says expired.
        return mIsExpired && !mIsWaitingForData;
    }
}
