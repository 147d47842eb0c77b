/*
 * Abstract base for playlist rows that keeps the playlist's BaseItems and their child
 * CarouselItemViewModels, forwards clicks and gained focus to the child at the given index, and
 * announces the row title to accessibility when the row gains focus. When the focused child
 * answers with MIMIC_PREVIOUS, focus is replayed on the item to its left while the announcement
 * queue is paused, and only the replay's result reaches the caller. Setters for items, children
 * and playlist id call notifyChange so bound views refresh. Subclasses are expected to fill
 * mCarouselItems, which onClick needs.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels;

import android.app.Activity;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.CarouselPageItem;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

import java.util.ArrayList;

public abstract class BaseItemPlaylistViewModel extends PageItemViewModel {
    protected ArrayList<BaseItem> mBaseItems;
    protected ArrayList<CarouselItemViewModel> mCarouselItems;
    protected String mPlaylistId;
    protected boolean mIsConsumerPlaylist, mIsHorizontalKeyArt, mIsFeaturedPackshot;
    /**
     * Remembers the last focus state passed to onFocus so the title announcement happens only on a
     * change from unfocused to focused.
     */
    boolean mHasFocus = false;

    public BaseItemPlaylistViewModel(PlaylistPageItem playlistPageItem, Page page, int pageIdx) {
        super(playlistPageItem, page, pageIdx);
        this.setBaseItems(playlistPageItem.getBaseItems());
        this.mIsConsumerPlaylist = playlistPageItem.isConsumerPlaylist();

        // Only carousel page items carry the key-art and packshot flags; other playlists leave
        // both false.
        if (playlistPageItem instanceof CarouselPageItem) {
            CarouselPageItem carouselPageItem = (CarouselPageItem) playlistPageItem;
            mIsHorizontalKeyArt = carouselPageItem.isHorizontalKeyArt();
            mIsFeaturedPackshot = carouselPageItem.isFeaturedPackshot();
        }
    }

    @Override
    public void onClick(Activity activity, int index, OnFocusComplete onFocusComplete) {
        mCarouselItems.get(index).onClick();
    }

    @Override
    public void onFocus(boolean hasFocus, int index, OnFocusComplete onFocusComplete) {
        super.onFocus(hasFocus, index, onFocusComplete);
        // The previous state is read before it is overwritten, so repeated calls with hasFocus
        // true queue the title once until a false call resets it.
        boolean hadFocus = mHasFocus;
        mHasFocus = hasFocus;
        // mHasFocus is updated before this check, so focus is tracked even while there are no
        // children.
        if (mCarouselItems == null) return;
        // Losing focus is not forwarded to any child, and onFocusComplete is not called.
        if (hasFocus) {
            int announcementQueueId = AccessibilityAnnouncementManager.getAccessibilityAnnouncementQueueId();
            if (!hadFocus) {
                AccessibilityAnnouncementManager.queueAccessibilityAnnouncement(announcementQueueId, getTitle());
            }
            // An out-of-range index is ignored, and the callback is not invoked.
            if (index < mCarouselItems.size()) {
                mCarouselItems.get(index).onFocus(hasFocus, false, onFocusComplete1 -> {
                    // Example: with focus at index 3, index 2 is focused again and its result goes
                    // to the caller; at index 0 there is no previous item, so index 0's own result
                    // is passed on.
                    if (onFocusComplete1.getTopDetailsConfig().getTopDetailsAction() == TopDetailsConfig.TopDetailsAction.MIMIC_PREVIOUS) {
                        int prevCarouselItemIndex = index - 1;
                        if (prevCarouselItemIndex >= 0) {
                            // The queue is resumed only inside the replay's callback, so the pause
                            // lasts until that callback runs.
                            AccessibilityAnnouncementManager.pauseAccessibilityAnnouncementQueue(announcementQueueId);
                            mCarouselItems.get(prevCarouselItemIndex).onFocus(hasFocus, false, onFocusComplete2 -> {
                                AccessibilityAnnouncementManager.resumeAccessibilityAnnouncementQueue(announcementQueueId);
                                onFocusComplete.onComplete(onFocusComplete2);
                            });
                            // Returning here keeps the caller from also getting the first child's
                            // result after the replay's.
                            return;
                        }
                    }
                    onFocusComplete.onComplete(onFocusComplete1);
                });
            }
        }
    }

    public ArrayList<BaseItem> getBaseItems() {
        return mBaseItems;
    }

    public void setBaseItems(ArrayList<BaseItem> baseItems) {
        this.mBaseItems = baseItems;
        notifyChange();
    }

    public void clearBaseItemViewModels() {
        if (mCarouselItems != null) {
            // Clears the list in place, so a list obtained from getCarouselItems empties too;
            // removed children get no onDestroy and no notifyChange is sent.
            mCarouselItems.clear();
        }
    }

    public ArrayList<CarouselItemViewModel> getCarouselItems() {
        return mCarouselItems;
    }

    public void setCarouselItems(ArrayList<CarouselItemViewModel> mCarouselItems) {
        this.mCarouselItems = mCarouselItems;
        notifyChange();
    }

    public String getPlaylistId() {
        return mPlaylistId;
    }

    public void setPlaylistId(String playlistId) {
        this.mPlaylistId = playlistId;
        notifyChange();
    }

    public boolean isConsumerPlaylist() {
        return mIsConsumerPlaylist;
    }

    public void setConsumerPlaylist(boolean consumerPlaylist) {
        // Unlike the other setters, this one and setIsHorizontalKeyArt do not call notifyChange.
        this.mIsConsumerPlaylist = consumerPlaylist;
    }

    public boolean isHorizontalKeyArt() {
        return mIsHorizontalKeyArt;
    }

    public boolean isFeaturedPackshot() {
        return mIsFeaturedPackshot;
    }

    public void setIsHorizontalKeyArt(boolean isHorizontalKeyArt) {
        this.mIsHorizontalKeyArt = isHorizontalKeyArt;
    }

    @Override
    public void onDestroy() {
        // With no children this returns before super.onDestroy() as well.
        if (mCarouselItems == null || mCarouselItems.size() == 0) return;
        for (CarouselItemViewModel carouselItemViewModel : mCarouselItems) {
            carouselItemViewModel.onDestroy();
        }
        super.onDestroy();
    }
}
