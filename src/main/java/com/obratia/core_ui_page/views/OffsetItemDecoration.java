/*
 * Indents the first item of a RecyclerView by the special_carousel_initial_offset dimension and
 * clears that item's left margin, so the offset alone sets the gap; other items get no offset.
 */
package com.obratia.core_ui_page.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui_page.R;

public class OffsetItemDecoration extends RecyclerView.ItemDecoration {
    private final Context mContext;

    public OffsetItemDecoration(Context context) {
        mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Read on each call so it follows the current resources; getDimension returns pixels as a
        // float and the cast truncates, e.g. 12.75 becomes 12.
        final int offset = (int) mContext.getResources()
                .getDimension(R.dimen.special_carousel_initial_offset);

        final int itemPosition = parent.getChildAdapterPosition(view);

        // Unbound views report position -1 and are skipped.
        if (itemPosition == 0) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = 0;

            setupOutRect(outRect,
                    offset,
                    true);
        }
    }

    /* Methods */

    private void setupOutRect(Rect outRect,
                              int offset,
                              boolean isLeftOffset) {
        if (isLeftOffset) {
            outRect.left = offset;
        } else {
            outRect.right = offset;
        }
    }
}
