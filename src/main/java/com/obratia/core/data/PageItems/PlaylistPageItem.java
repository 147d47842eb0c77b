/*
 * Base type for sections backed by a list of BaseItems drawn from a playlist. initialize chooses
 * the playlist id from the category, marks consumer playlists, and attaches a QuickLink only for
 * the quick-link template. Subclasses fill mBaseItems, and hasContentForPage reports content only
 * once that list has entries.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.SessionManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.QuickLink;
import com.obratia.networking.data.CategoryItem;

import java.util.ArrayList;

public abstract class PlaylistPageItem extends PageItem {
    private static final long serialVersionUID = -2918352062946263920L;
    protected ArrayList<BaseItem> mBaseItems;
    /**
     * Defaults to 0 until a caller sets a limit.
     */
    protected int mCarouselLimit = 0;
    protected String mPlaylistId;
    protected boolean mIsConsumerPlaylist;
    protected QuickLink mQuickLink;
    /**
     * Page numbering starts at 1.
     */
    protected int mPageNum = 1;
    private boolean mShowProgress = false;


    public PlaylistPageItem(PageItemType pageItemType) {
        super(pageItemType);
    }

    public ArrayList<BaseItem> getBaseItems() {
        return mBaseItems;
    }

    public void setBaseItems(ArrayList<BaseItem> baseItems) {
        this.mBaseItems = baseItems;
    }

    public int getCarouselLimit() {
        return mCarouselLimit;
    }

    public void setCarouselLimit(int carouselLimit) {
        this.mCarouselLimit = carouselLimit;
    }

    public String getPlaylistId() {
        return mPlaylistId;
    }

    public void setPlaylistId(String playlistId) {
        mPlaylistId = playlistId;
    }

    public boolean isConsumerPlaylist() {
        return mIsConsumerPlaylist;
    }

    public void setConsumerPlaylist(boolean isConsumerPlaylist) {
        mIsConsumerPlaylist = isConsumerPlaylist;
    }

    public QuickLink getQuickLink() {
        return mQuickLink;
    }

    public void setQuickLink(QuickLink mQuickLink) {
        this.mQuickLink = mQuickLink;
    }

    @Override
    public boolean hasContentForPage() {
        // Returns false for both a null list and an empty one.
        return (mBaseItems != null) && (mBaseItems.size() > 0);
    }

    @Override
    public void initialize(CategoryItem categoryItem, SessionManager sessionManager) {
        super.initialize(categoryItem, sessionManager);
        // Order of preference: playlist id, then consumer playlist id (which also sets the
        // consumer flag), then custom list id. If all three are null, mPlaylistId keeps its
        // previous value. Only the consumer branch sets the flag, to true; the other branches
        // leave it as it was.
        if (categoryItem.getPlaylistId() != null) {
            mPlaylistId = categoryItem.getPlaylistId();
        } else if (categoryItem.getConsumerPlaylistId() != null) {
            mIsConsumerPlaylist = true;
            mPlaylistId = categoryItem.getConsumerPlaylistId();
        } else if (categoryItem.getCustomListId() != null) {
            mPlaylistId = categoryItem.getCustomListId();
        }
        // Compared exactly, case included, with "std-quicklink", unlike
        // CategoryTemplateType.getType, which lowercases. Any other template clears a previously
        // set QuickLink. The QuickLink is created with this item only after the base fields and
        // maps are filled.
        if (categoryItem.getCategoryTemplateType().equals(PageItem.CategoryTemplateType.STANDARD_QUICK_LINK.getName())) {
            setQuickLink(new QuickLink(this));
        } else {
            setQuickLink(null);
        }
    }

    public int getPageNum() {
        return mPageNum;
    }

    public void setPageNum(int pageNum) {
        this.mPageNum = pageNum;
    }

    public boolean getShowProgress() { return mShowProgress; }

    public void setShowProgress(boolean show) { mShowProgress = show; }
}
