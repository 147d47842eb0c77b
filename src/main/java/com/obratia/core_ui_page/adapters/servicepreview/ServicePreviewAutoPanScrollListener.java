/*
 * Links user scrolling to the carousel's auto-pan and paging. It holds the layout manager through
 * a WeakReference, and each callback returns early once that reference is cleared. A forward
 * horizontal scroll that comes within visibleThreshold positions of the item count calls the
 * subclass's onLoadMore once, and no further call happens until the count grows. A drag stops
 * panning and returning to idle restarts it, except for lists at or below the configured minimum,
 * which the constructor stops and the state callback leaves alone.
 */
package com.obratia.core_ui_page.adapters.servicepreview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.primitives.Ints;
import com.obratia.core_ui_page.R;

import java.lang.ref.WeakReference;

public abstract class ServicePreviewAutoPanScrollListener extends RecyclerView.OnScrollListener {
    //the total item count in the adapter after the last loading finished
    private int previousItemCount = 0;
    //as long as this value is true, no loading is triggered
    private boolean isLoading = true;
    //the threshold value for triggering load more
    private int visibleThreshold = 5;
    private WeakReference<ServicePreviewAutoPanLayoutManager> layoutManagerRef;
    private int minItemCount = 0;

    public ServicePreviewAutoPanScrollListener(ServicePreviewAutoPanLayoutManager layoutManager, Context context) {
        layoutManagerRef = new WeakReference<ServicePreviewAutoPanLayoutManager>(layoutManager);
        minItemCount = context.getResources().getInteger(R.integer.service_preview_carousel_min_item);
        // Short lists are stopped here for good, since onScrollStateChanged returns before it can
        // restart them.
        if (layoutManager.getItemCount() <= minItemCount) {
            layoutManager.stopAutoPan();
        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final ServicePreviewAutoPanLayoutManager layoutManager = layoutManagerRef.get();
        if (layoutManager == null) return;

        if (dx > 0) {
            //check for horizontal scroll forward
            int totalItemCount = layoutManager.getItemCount();

            int[] scrollOutPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findLastCompletelyVisibleItemPositions(scrollOutPositions);
            // The largest position across all spans gives the item furthest along the strip.
            int lastVisibleItem = Ints.max(scrollOutPositions);

            if (isLoading) {
                // With previousItemCount starting at 0, the first forward scroll over a non-empty
                // list clears isLoading, which enables loading.
                if (totalItemCount > previousItemCount) {
                    isLoading = false;
                    previousItemCount = totalItemCount;
                }
            }


            // Example: 30 items with position 26 fully visible gives 30 - 26 = 4, which is within
            // 5, so more items are requested.
            if (!isLoading && (totalItemCount - lastVisibleItem) <= visibleThreshold) {
                //End has been reached, load more data items
                onLoadMore();
                isLoading = true;
            }

        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        final ServicePreviewAutoPanLayoutManager layoutManager = layoutManagerRef.get();
        if (layoutManager == null) {
            return;
        }

        if (layoutManager.getItemCount() <= minItemCount) {
            return;
        }

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            layoutManager.stopAutoPan();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            layoutManager.startAutoPan();
        }
    }

    public abstract void onLoadMore();

}
