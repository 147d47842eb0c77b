/*
 * Gives the item at adapter position 0 a left offset of spaceLeft and clears that item's left
 * margin; every other item gets zero offsets.
 */
package com.obratia.core_ui_page.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpaceLeft;
    private final int mHorizontalSpaceRight;

    private Context mContext;

    public HorizontalSpaceItemDecoration(Context context,
                                         int spaceLeft,
                                         int spaceRight) {
        mContext = context;
        mHorizontalSpaceLeft = spaceLeft;
        mHorizontalSpaceRight = spaceRight;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        // The base call zeroes the rect, so items other than the first keep no offset.
        super.getItemOffsets(outRect, view, parent, state);

        final int itemPosition = parent.getChildAdapterPosition(view);

        // Only position 0 is handled; a view not yet bound to the adapter reports -1 and gets
        // nothing. Clearing the first item's own left margin lets the decoration offset alone set
        // its distance from the edge.
        if (itemPosition == 0) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = 0;

            // Passing true means only outRect.left is written, with spaceLeft.
            setupOutRect(outRect, true, mHorizontalSpaceLeft, mHorizontalSpaceRight);
        }
    }

    /* Methods */

    private void setupOutRect(Rect outRect,
                              boolean isLeftOffset,
                              int horizontalSpaceLeft,
                              int horizontalSpaceRight) {
        if (isLeftOffset) {
            outRect.left = horizontalSpaceLeft;
        } else {
            outRect.right = horizontalSpaceRight;
        }
    }
}
