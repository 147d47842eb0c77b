/*
 * Sets horizontal spacing for RecyclerView items: the item at adapter position 0 gets its own left
 * inset, every other item the common left inset, and all items the same right inset.
 */
package com.obratia.core_ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int mFirstItemLeftOffset;
    private int mLeftOffset;
    private int mRightOffset;

    public HorizontalRecyclerItemDecoration(int firstItemLeftOffset, int leftOffset, int rightOffset) {
        super();
        mFirstItemLeftOffset = firstItemLeftOffset;
        mLeftOffset = leftOffset;
        mRightOffset = rightOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so such a
        // view gets the common left offset rather than the first-item one.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? mFirstItemLeftOffset : mLeftOffset;
        outRect.right = mRightOffset;
    }
}
