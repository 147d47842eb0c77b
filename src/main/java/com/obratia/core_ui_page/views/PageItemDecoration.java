/*
 * Computes per-item spacing for a page list from the page adapter's item view models. Each item's
 * margins override the decoration's defaults wherever they are not Integer.MIN_VALUE, which marks
 * a side as unset. The first item can get a top offset, and the last item always takes the
 * last-item bottom offset. The offsets are set through the setters and default to 0.
 */
package com.obratia.core_ui_page.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui_page.adapters.PageAdapter;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

public class PageItemDecoration extends RecyclerView.ItemDecoration {
    protected int mFirstItemOffset;
    protected int mLastItemOffset;
    protected int mBottomOffset;
    protected PageAdapter mPageAdapter;

    /* Constructor */

    public PageItemDecoration(PageAdapter pageAdapter) {
        mPageAdapter = pageAdapter;
    }

    /* Getters Setters */

    public int getFirstItemOffset() {
        return mFirstItemOffset;
    }

    public void setFirstItemOffset(int offset) {
        mFirstItemOffset = offset;
    }

    public int getLastItemOffset() {
        return mLastItemOffset;
    }

    public void setLastItemOffset(int offset) {
        mLastItemOffset = offset;
    }

    public int getBottomOffset() {
        return mBottomOffset;
    }

    public void setBottomOffset(int offset) {
        mBottomOffset = offset;
    }

    /* Methods */

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int itemPosition = parent.getChildAdapterPosition(view);

        // With no adapter, or when the size check on the adapter's list fails for this position,
        // the item keeps the zero rect from the base call.
        if (mPageAdapter != null
                && Utility.isSize(mPageAdapter.getItems(), itemPosition + 1)) {
            final PageItemViewModel itemVM = (PageItemViewModel) mPageAdapter.getItems()
                    .get(itemPosition);

            if (itemPosition == 0) {
                outRect.top = mFirstItemOffset;
            }

            // A set top margin replaces the first-item offset, e.g. mFirstItemOffset 24 with a top
            // margin of 8 gives 8; unset, item 0 keeps 24 and other items keep 0.
            if (itemVM.getPageItemMargins().getTop() > Integer.MIN_VALUE) {
                outRect.top = itemVM.getPageItemMargins().getTop();
            }

            if (itemVM.getPageItemMargins().getLeft() > Integer.MIN_VALUE) {
                outRect.left = itemVM.getPageItemMargins().getLeft();
            }

            if (itemVM.getPageItemMargins().getRight() > Integer.MIN_VALUE) {
                outRect.right = itemVM.getPageItemMargins().getRight();
            }

            // The last position is measured against the RecyclerView's attached adapter, and its
            // bottom ignores the item's own bottom margin.
            if (parent.getAdapter() != null
                    && itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = mLastItemOffset;
            } else {
                // Other items use their own bottom margin if set, else mBottomOffset.
                outRect.bottom = (itemVM.getPageItemMargins().getBottom() == Integer.MIN_VALUE)
                        ? mBottomOffset
                        : itemVM.getPageItemMargins().getBottom();
            }
        }
    }
}
