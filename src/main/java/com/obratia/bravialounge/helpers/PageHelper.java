/*
 * Routes a click on a page cell to the right action. Each grid's span of positions is recorded
 * with addGridViewInfo, and handleOnClick uses those spans to tell whether the clicked position
 * lies inside a grid. Clicks outside any grid are dispatched on what the clicked PageItem holds:
 * feature-template hero items, base items, or episode metadata. Every grid span must be added
 * before handleOnClick runs, because a position whose span was never added is treated as not being
 * in a grid. Failures are logged under the caller-supplied class name.
 */
package com.obratia.bravialounge.helpers;

import android.content.Context;

import com.obratia.bravialounge.MainActivity;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.data.PageItem;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.utils.PlaybackUtility;
import com.obratia.bravialounge.viewmodels.PageItemViewModel;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Feature;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Helper class to handle logic/checks when the user clicks an item
 */
@Deprecated
public class PageHelper {

    private int mColumnCount;
    /**
     * Grid spans in the order they were added. Lookup returns the first span that contains a
     * position, so overlapping spans resolve to the earlier one.
     */
    private ArrayList<GridViewInfo> mGridViewInfoArray;

    /**
     * Constructor
     * @param pageItemList
     * @param columnCount
     */
    public PageHelper(ArrayList<PageItemViewModel> pageItemList, int columnCount) {
        // The list starts empty, so until addGridViewInfo is called every position counts as
        // outside a grid.
        mGridViewInfoArray = new ArrayList<>();
        mColumnCount = columnCount;
    }

    /**
     * Add GridViewInfo
     *
     * @param rows
     * @param gridViewStartIndex
     * @param gridViewEndIndex
     */
    public void addGridViewInfo(int rows, int gridViewStartIndex, int gridViewEndIndex) {
        // Both bounds are inclusive and are not validated; a span whose start is greater than its
        // end never matches any position.
        mGridViewInfoArray.add(new GridViewInfo(rows, gridViewStartIndex, gridViewEndIndex));
    }

    /**
     * Get the GridView's start index for the page item the current position belongs to
     *
     * @param currentGridViewPosition
     * @return the start index, or Integer.MIN_VALUE if the position is not inside a GridView
     */
    public int getParentGridViewStartIndex(int currentGridViewPosition) {
        // Linear scan with inclusive bounds. For example, with spans 3–5 and 8–10, position 5
        // returns 3 and position 6 matches neither span.
        for (GridViewInfo viewInfo : mGridViewInfoArray) {
            if (currentGridViewPosition >= viewInfo.getGridViewStartIndex()
                    && currentGridViewPosition <= viewInfo.getGridViewEndIndex()) {
                return viewInfo.getGridViewStartIndex();
            }
        }

        // handleOnClick compares against this sentinel to choose its non-grid branches.
        return Integer.MIN_VALUE;
    }

    /**
     * Get the number of columns in a grid
     *
     * @return
     */
    public int getColumnCount() {
        return mColumnCount;
    }

    /**
     * Handle onClick event for an item
     *
     * @param currentGridViewPosition
     * @param rowNumber
     * @param columnNumber
     * @param pageItems
     * @param mainActivity
     * @param context
     * @param className
     */
    public void handleOnClick(int currentGridViewPosition, int rowNumber, int columnNumber, ArrayList<PageItem> pageItems, MainActivity mainActivity, Context context, String className) {
        int gridViewStartIndex = getParentGridViewStartIndex(currentGridViewPosition);
        // The PageItem is resolved by Utility.getPageItemIndex, and its result indexes pageItems
        // directly. This happens before the grid check, so every branch below uses the same item.
        int itemIndex = Utility.getPageItemIndex(pageItems, currentGridViewPosition);
        PageItem pageItem = pageItems.get(itemIndex);
        if(gridViewStartIndex != Integer.MIN_VALUE) {
            // Converts the row and column into a flat index within the grid's base items. Example:
            // start 3, row 5, 4 columns, column 2 gives (5 - 3) * 4 + 2 = 10.
            int audioItemListIndex = (rowNumber - gridViewStartIndex) * mColumnCount + (columnNumber);
            mainActivity.gotoDetails((BaseItem) pageItem.getBaseItems().get(audioItemListIndex), "");
        } else if(pageItem.getCategoryItem() != null && pageItem.getCategoryItem().getCategoryTemplateType() != null && pageItem.getCategoryItem().getCategoryTemplateType().equals("feature-template")){
            if (pageItem.getHeroItems() != null) {
                if(pageItem.getHeroItems().get(columnNumber) != null) {
                    if (((Feature) pageItem.getHeroItems().get(columnNumber)).getNavigationLink() != null) {
                        // A parent product id of 0 is treated as unusable; an error is logged and
                        // a message is shown instead of navigating.
                        if (((Feature) pageItem.getHeroItems().get(columnNumber)).getParentProductId() != 0) {
                            mainActivity.gotoDetails(((Feature) pageItem.getHeroItems().get(columnNumber)).getParentProductId(), "");
                        } else {
                            Logger.protectedError(className, "Unsupported feature template item type at index " + itemIndex + " and position " + columnNumber);
                            Utility.showBasicErrorMessage(context);
                        }
                    }
                    else {
                        Logger.protectedError(className, "Feature template item at index " + itemIndex + " has a hero item with no navigation link at position " + columnNumber);
                        Utility.showBasicErrorMessage(context);
                    }
                }
                else {
                    Logger.protectedError(className, "Feature template item at index " + itemIndex + " has no hero item at position " + columnNumber);
                    Utility.showBasicErrorMessage(context);
                }
            } else {
                Logger.protectedError(className, "Feature template item at index" + itemIndex + "has no hero items");
                Utility.showBasicErrorMessage(context);
            }
        }
        else if (pageItem.getBaseItems() != null) {
            // Outside a grid, the column number alone selects the base item.
            mainActivity.gotoDetails((BaseItem) pageItem.getBaseItems().get(columnNumber), "");
        }
        else if (pageItem.getEpisodeMetadata() != null) {
            // A column at or past the end of the episode list does nothing, and no error is logged
            // or shown.
            if (columnNumber < pageItem.getEpisodeMetadata().size()) {
                // Play from the clicked episode onwards
                ArrayList episodeMetaDataList= new ArrayList<>(pageItem.getEpisodeMetadata().stream().skip(columnNumber).collect(Collectors.toList()));
                // The analytics event is recorded before playback starts.
                DataManager.getAnalyticsManager(mainActivity).recordEvent(AnalyticsManager.Event.Watch_Episode);
                // Plays a copy of the episodes from the clicked one onward. For example, with 5
                // episodes and column 2, the list holds episodes 2, 3 and 4.
                PlaybackUtility.startEpisodePlayback(mainActivity, pageItem.getBaseItem().getParentProductId() , episodeMetaDataList, "", false);
            }
        }
        else {
            // Only logs; unlike the feature-template failures, no error message is shown to the
            // user.
            Logger.protectedError(className, "Item at index " + itemIndex + "is not a feature template item and has no base items");
        }
    }

    /**
     * GridViewInfo class
     */
    private static class GridViewInfo {

        private int mGridViewRows;
        private int mGridViewStartIndex;
        private int mGridViewEndIndex;

        public GridViewInfo(int rows, int gridViewStartIndex, int gridViewEndIndex) {
            this.mGridViewRows = rows;
            this.mGridViewStartIndex = gridViewStartIndex;
            this.mGridViewEndIndex = gridViewEndIndex;
        }

        public int getGridViewStartIndex() {
            return mGridViewStartIndex;
        }

        public int getGridViewEndIndex() { return mGridViewEndIndex; }
    }
}
