/*
 * Holds page-layout settings in static fields: carousel item limit, grid column count, minimum
 * search length and two display flags. Because the fields are static, every instance reads and
 * writes the same values, and the defaults hold until a setter runs. The grid column count can
 * also be derived from the screen width.
 */
package com.obratia.core_ui_page;

import android.content.Context;

public class CorePageUIConfig {
    private static int mCarouselItemLimit = 15;
    private static int mGridColumnCount = 3;
    private static int mMinimumSearchCharacters = 2;
    private static boolean mIsCarouselTitleClickable = false;
    private static boolean mIsContinueWatchingLandscape = false;
    private static final int DEFAULT_GRID_IEMS = 3;

    public CorePageUIConfig() {
    }

    public int getCarouselItemLimit() {
        return mCarouselItemLimit;
    }

    public void setCarouselItemLimit(int carouselItemLimit) {
        CorePageUIConfig.mCarouselItemLimit = carouselItemLimit;
    }

    public int getGridColumnCount() {
        return mGridColumnCount;
    }

    public void setGridColumnCount(int gridColumnCount) {
        CorePageUIConfig.mGridColumnCount = gridColumnCount;
    }

    public int getMinimumSearchCharacterCount() {
        return mMinimumSearchCharacters;
    }

    public void setMinimumSearchCharacterCount(int count) {
        CorePageUIConfig.mMinimumSearchCharacters = count;
    }

    public boolean isCarouselTitleClickable() {
        return mIsCarouselTitleClickable;
    }
    public void setCarouselTitleClickable(boolean isClickable){
        CorePageUIConfig.mIsCarouselTitleClickable = isClickable;
    }

    public boolean isContinueWatchingLandscape() {
        return mIsContinueWatchingLandscape;
    }

    public void setContinueWatchingLandscape(boolean continueWatchingLandscape) {
        mIsContinueWatchingLandscape = continueWatchingLandscape;
    }

    /**
     * Fits as many items as the screen width allows. For example, widthPixels 1080 with item width
     * plus right padding of 300 px gives 1080/300 = 3.6, which truncates to 3 columns. A null
     * context changes nothing, and a non-positive item width keeps DEFAULT_GRID_IEMS.
     */
    public void setGridColumnCountToScreenMax(Context context) {
        if (context == null) return;
        float dWidth = context.getResources().getDisplayMetrics().widthPixels;
        float iWidth = context.getResources().getDimension(R.dimen.movieview_width) + context.getResources().getDimension(R.dimen.movieview_right_padding);
        int items = DEFAULT_GRID_IEMS;
        if(iWidth>0) items = (int)(dWidth/iWidth);
        // Writes through the module's shared config; since the fields are static, this has the
        // same effect as setting them on this instance.
        ModuleManagerPageUI.getConfig().setGridColumnCount(items);
    }
}
