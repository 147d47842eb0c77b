package com.obratia.bravialounge.data;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Feature;
import com.obratia.core.data.Metadata;
import com.obratia.networking.data.CategoryItem;

import java.util.ArrayList;

/**
 * Class to hold page usage info of items be loaded in the next page
 */
@Deprecated
public class PageItem {
    /**
     * Only the base item list, flags, grid rows and indices have setters; the category item, base
     * item, feature list and episode metadata can't be set here and stay null.
     */
    private CategoryItem        mCategoryItem;
    private BaseItem            mBaseItem;              //used to store individual Base items as opposed to an ArrayList
    private ArrayList<Feature>  mFeatureItems;          //used to store array list of hero items
    private ArrayList<BaseItem> mBaseItems;             //used to store array list of base items
    private ArrayList<Metadata> mEpisodeMetadata;       //used to store arraylist of episode metadata
    /**
     * The start and end indices are only stored; nothing here checks that start is less than or
     * equal to end.
     */
    private int                 mStartIndex;            //Determines where to start when loading items one page to the next
    private int                 mEndIndex;              //Determines where to end when loading items one page to the next
    /**
     * The grid row count defaults to 0 and accepts any int, negative values included.
     */
    private int                 mGridRows               = 0;      //holds the number of rows in the grid
    private boolean             mHasVerticalGridFlag    = false;  //used to determine if a fixed grid is represented in vertical or horizontal.
    private boolean             mItemInPage;

    public CategoryItem getCategoryItem() { return mCategoryItem; }
    public BaseItem getBaseItem() { return mBaseItem; }
    public ArrayList<Feature> getFeatureItems() { return mFeatureItems; }
    public ArrayList<BaseItem> getBaseItems() { return mBaseItems; }

    public void setBaseItems(ArrayList<BaseItem> aValue) { mBaseItems = aValue; }
    public boolean getItemInPage() { return mItemInPage; }
    public void setItemInPage(boolean aValue) { mItemInPage = aValue; }

    public int getGridRows() { return mGridRows; }
    public void setGridRows(int aValue) { mGridRows = aValue; }

    public int getStartIndex() { return mStartIndex; }
    public void setStartIndex(int aValue) { mStartIndex = aValue; }
    public int getEndIndex() { return mEndIndex; }
    public void setEndIndex(int aValue) { mEndIndex = aValue; }

    public void setHasVerticalGridFlag(boolean aValue) {
        mHasVerticalGridFlag = aValue;
    }
    public boolean getHasVerticalGridFlag() {
        return mHasVerticalGridFlag;
    }
    public ArrayList<Metadata> getEpisodeMetadata() { return mEpisodeMetadata; }

    //for backward compatibility
    public ArrayList<Feature> getHeroItems() {
        return getFeatureItems();
    }
}
