package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.BaseItem;

import java.util.ArrayList;

/**
 * Playlist shown as a grid. parsePageItem splits its items into row items of getColumnCount()
 * posters each.
 */
public class VerticalGridPlaylistPageItem extends PlaylistPageItem {
    private static final long serialVersionUID = -4513386292014575072l;

    private int mStartingRows = 5;
    private int mLoadingRows = 5;
    private int mColumnCount;
    private boolean mIsDownloadsGrid = false;

    public VerticalGridPlaylistPageItem() {
        super(PageItemType.VERTICAL_GRID_PLAYLIST);
    }

    /**
     * Override carousel for default posters to show # rows * # columns
     */
    @Override
    public int getCarouselLimit() {
        // With 4 columns and 5 starting rows, this gives 20 posters for the first fetch. A column
        // count of 0 makes the limit 0.
        return getColumnCount()*getStartingRows();
    }

    /**
     * Starting number of rows to show.
     */
    public void setStartingRows(int startingRows) {
        mStartingRows = startingRows;
    }

    public int getStartingRows() {
        return mStartingRows;
    }

    /**
     * Number of rows to progressively load as user scrolls.
     */
    public void setLoadingRows(int loadingRows) {
        mLoadingRows = loadingRows;
    }

    public int getLoadingRows() {
        return mLoadingRows;
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    public void setColumnCount(int columnCount) {
        mColumnCount = columnCount;
    }

    public boolean isDownloadsGrid() {
        return mIsDownloadsGrid;
    }

    public void setIsDownloadsGrid(boolean isDownloadsGrid) {
        mIsDownloadsGrid = isDownloadsGrid;
        // The type switches to the downloads variant only when true is passed.
        setPageItemType(isDownloadsGrid ? PageItemType.VERTICAL_GRID_PLAYLIST_DOWNLOADS : PageItemType.VERTICAL_GRID_PLAYLIST);
    }

    /**
     * Initialize Vertical Grid Playlist Page Item with values from a Playlist page item, and a specified column count.
     */
    public void initializePlaylistItem(PlaylistPageItem playlistPageItem, int columnCount){
        mName = playlistPageItem.mName;
        mId = playlistPageItem.mId;
        mTitle = playlistPageItem.mTitle;
        mTranslations = playlistPageItem.mTranslations;
        mImages = playlistPageItem.mImages;
        mOthers = playlistPageItem.mOthers;
        mColors = playlistPageItem.mColors;
        mBaseItems = playlistPageItem.mBaseItems;
        mPlaylistId = playlistPageItem.mPlaylistId;
        mCarouselLimit = playlistPageItem.mCarouselLimit;
        mIsConsumerPlaylist = playlistPageItem.mIsConsumerPlaylist;
        mPageNum = playlistPageItem.mPageNum;

        mColumnCount = columnCount;
    }

    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {

    }

    @Override
    public ArrayList<PageItem> parsePageItem() {
        ArrayList<PageItem> rows = new ArrayList<>();
        ArrayList<BaseItem> baseItems = getBaseItems();
        ArrayList<BaseItem> rowItems = new ArrayList<>();
        if(baseItems!=null) {
            // Rows are numbered from 1. A later request for a row fetches page pageNum + 1, so
            // this numbering assumes each page holds exactly one row of columnCount items.
            int pageNum = 0;
            for (int posterIndex = 0; posterIndex < baseItems.size(); posterIndex++) {
                rowItems.add(baseItems.get(posterIndex));
                // The last row may be short. With 10 items and 4 columns, the rows hold 4, 4 and
                // 2. If the column count is 0 or less, the size check never matches and every item
                // lands in one final row.
                if (rowItems.size() == getColumnCount() || posterIndex == (baseItems.size() - 1)) {
                    //add base poster items to posterRow, then commit posterRow
                    pageNum += 1;
                    VerticalGridRowPageItem posterRow = new VerticalGridRowPageItem(this);
                    posterRow.setBaseItems(rowItems);
                    posterRow.setCarouselLimit(getColumnCount()); //max possible items in each row
                    posterRow.setConsumerPlaylist(mIsConsumerPlaylist);
                    posterRow.setPageNum(pageNum);
                    posterRow.setId(mId);
                    posterRow.setName(mName);
                    posterRow.setFinishedLoading(true); //row is loaded already
                    rows.add(posterRow);
                    rowItems = new ArrayList<>();
                }
            }
            // Set Trigger Extra Page items for last item for more items to load
            if(rows.size() > 0) {
                // Only the last row can trigger loading more rows.
                rows.get(rows.size() - 1).setTriggerExtraPageItems(true);
            }
        }
        return rows;
    }

    @Override
    public boolean hasContentForPage() {
        // Only the generated rows are shown, never the grid item itself.
        return false;
    }
}
