/*
 * Spaces RecyclerView items vertically. The item at adapter position 0 gets the given top offset,
 * and every item gets the same bottom offset, both in pixels.
 */
package com.obratia.bravialounge.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class VerticalSpaceForPortraitItemDecoration extends RecyclerView.ItemDecoration {
    private int mFirstItemTopOffset;
    private int mBottomOffset;

    public VerticalSpaceForPortraitItemDecoration(int firstItemTopOffset, int bottomOffset) {
        this.mFirstItemTopOffset = firstItemTopOffset;
        this.mBottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // If the view is being removed, the position can be NO_POSITION (-1), so the view gets
        // only the bottom offset.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.top = mFirstItemTopOffset;
        }
        outRect.bottom = mBottomOffset;
    }
}
