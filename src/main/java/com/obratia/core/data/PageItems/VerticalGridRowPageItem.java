/*
 * One row of posters in a vertical grid, linked back to the grid playlist it came from. When a row
 * flagged to trigger more items asks for them, requestExtraPageItems has requestNextRow fetch the
 * following pages one row at a time. Each call adds an empty row to a shared list, requests that
 * page with the row size as the page size, and on success either chains to the next page or stops.
 * The chain stops at the grid's loading-row count, on a short page, on failure or on a missing
 * playlist id; the caller then receives the whole list through onSuccess.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.BaseItem;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;

import java.util.ArrayList;

/**
 * A poster row of a vertical grid playlist
 */
public class VerticalGridRowPageItem extends PlaylistPageItem {

    private static final long serialVersionUID = -4280352431413878729l;
    private final static String TAG = VerticalGridRowPageItem.class.getSimpleName();
    /**
     * This is null when the row is built with the no-argument constructor. requestExtraPageItems
     * reads it, so only rows created with a grid can fetch more.
     */
    private VerticalGridPlaylistPageItem mPlaylistPageItem;
    private boolean mGridTitleVisible = false;
    private boolean mIsDownloadsGrid = false;
    private boolean mIsInOnlineMode = true;

    public VerticalGridRowPageItem() {
        super(PageItemType.VERTICAL_GRID_ROW);
    }

    public VerticalGridRowPageItem(VerticalGridPlaylistPageItem playlistPageItem) {
        super(PageItemType.VERTICAL_GRID_ROW);
        mPlaylistPageItem = playlistPageItem;
    }

    /**
     * Get grid title visibility.
     */
    public boolean getGridTitleVisible() {
        return mGridTitleVisible;
    }

    /**
     * Set grid title visibility.
     */
    public void setGridTitleVisible(boolean visibility) {
        mGridTitleVisible = visibility;
    }

    public boolean isDownloadsGrid() {
        return mIsDownloadsGrid;
    }

    public void setIsDownloadsGrid(boolean isDownloadsGrid) {
        mIsDownloadsGrid = isDownloadsGrid;
    }

    public boolean isInOnlineMode() {
        return mIsInOnlineMode;
    }

    public void setIsInOnlineMode(boolean isInOnlineMode) {
        mIsInOnlineMode = isInOnlineMode;
    }

    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {

    }

    @Override
    public void requestExtraPageItems(ContentManager contentManager, SessionManager.ContentResponse<ArrayList<PageItem>> extraPageItemResponse) {
        //if trigger extra page item , request next page
        setTriggerExtraPageItems(false);
        // This one list is shared by every step of the request chain and collects the new rows in
        // page order.
        ArrayList<PageItem> posterRows = new ArrayList<>();
        // Example: this row is page 4 and the grid loads 5 rows, so maxPage is 9 and pages 5
        // through 9 are requested. Page 9 does not chain further because 9 is not below maxPage.
        int startingPage = getPageNum()+1;
        int maxPage = getPageNum() + mPlaylistPageItem.getLoadingRows();
        // The row's carousel limit was set to the grid's column count when the row was built, so
        // it doubles as the page size.
        int columnCount = getCarouselLimit();
        requestNextRow(contentManager, posterRows,
                mPlaylistPageItem,
                startingPage,
                maxPage,
                columnCount,
                new Runnable() {
                    @Override
                    public void run() {
                        extraPageItemResponse.onUpdate(posterRows, SessionManager.RequestType.OTHER);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        extraPageItemResponse.onSuccess(posterRows, SessionManager.RequestType.OTHER);
                    }
                });
    }

    /**
     * Request next row.
     */
    public static void requestNextRow(ContentManager contentManager, ArrayList<PageItem> posterRows,
                                      VerticalGridPlaylistPageItem playlistPageItem,
                                      int pageNum, int maxPage, int columnCount,
                                      Runnable onRequestUpdateResponse, Runnable onRequestCompleteResponse) {
        // Without a playlist id nothing can be fetched. Completion still runs so the caller gets
        // the rows gathered so far.
        if(Utility.isEmptyOrNull(playlistPageItem.getPlaylistId())){
            Logger.protectedWarning(TAG, "Failed to request for next row: Playlist id is empty or null");
            onRequestCompleteResponse.run();
            return;
        }

        VerticalGridRowPageItem nextRowPageItem = new VerticalGridRowPageItem(playlistPageItem);
        nextRowPageItem.setPlaylistId(playlistPageItem.getPlaylistId());
        nextRowPageItem.setCarouselLimit(columnCount);
        nextRowPageItem.setConsumerPlaylist(playlistPageItem.isConsumerPlaylist());
        nextRowPageItem.setPageNum(pageNum);
        nextRowPageItem.setId(playlistPageItem.getId());
        nextRowPageItem.setName(playlistPageItem.getName());
        // The row is added before its content arrives, so a failed request leaves an empty row at
        // the end of the list.
        posterRows.add(nextRowPageItem);
        // Requesting columnCount items for this page number makes each server page fill exactly
        // one row.
        contentManager.requestPlaylistContent(playlistPageItem,
                playlistPageItem.getPlaylistId(),
                columnCount,
                nextRowPageItem.getPageNum(), false,
                new SessionManager.ContentResponse<ArrayList<BaseItem>>() {
                    @Override
                    public void onSuccess(ArrayList<BaseItem> content, SessionManager.RequestType requestType) {
                        nextRowPageItem.setBaseItems(content);
                        nextRowPageItem.setFinishedLoading(true);
                        // A full page below maxPage chains to the next page number. A short page
                        // or reaching maxPage ends the chain.
                        if((content.size()>=columnCount) && (pageNum<maxPage)) {
                            requestNextRow(contentManager, posterRows, playlistPageItem, pageNum + 1, maxPage, columnCount, onRequestUpdateResponse, onRequestCompleteResponse);
                        }
                        else {
                            // A full row at maxPage becomes the trigger for the next batch. A
                            // short page sets no trigger, so no further loading starts from it.
                            if(content.size()>=columnCount){
                                nextRowPageItem.setTriggerExtraPageItems(true);
                            }
                            onRequestCompleteResponse.run();
                        }
                    }

                    @Override
                    public void onUpdate(ArrayList<BaseItem> content, SessionManager.RequestType requestType) {
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int statusCode, Exception exception, SessionManager.RequestType requestType) {
                        // A failure ends the chain but still reports success with the rows
                        // gathered so far, including this row's empty item.
                        onRequestCompleteResponse.run();
                    }
                });
    }

}
