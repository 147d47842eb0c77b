/*
 * Keeps the attached RecyclerView creeping sideways by re-posting one runnable on the view's
 * message queue. Attaching stores the view and schedules the first run, and detaching cancels it
 * and drops the reference. Each run scrolls SCROLL_AMOUNT pixels along x, forward or backward by
 * isReversedPanning, while isAutoPanning is set, then schedules itself again AUTO_SCROLL_DELAY ms
 * later. stopAutoPan clears the flag and cancels the pending run, and startAutoPan sets it and
 * restarts the loop after a one-second pause.
 */
package com.obratia.core_ui_page.adapters.servicepreview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ServicePreviewAutoPanLayoutManager extends StaggeredGridLayoutManager {
    private static final int SCROLL_AMOUNT = 10;
    private static final int AUTO_SCROLL_DELAY = 100;
    private RecyclerView recyclerView;
    private boolean isAutoPanning = true;
    private boolean isReversedPanning = false;

    public ServicePreviewAutoPanLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public ServicePreviewAutoPanLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;

        if (recyclerView != null) {
            // The first step comes 100 ms after attach, so panning begins without any call to
            // startAutoPan.
            recyclerView.postDelayed(autoPanRunnable, AUTO_SCROLL_DELAY);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (recyclerView != null) {
            // Callbacks must be removed before the field is nulled, or a pending run would call
            // methods on a null view.
            recyclerView.removeCallbacks(autoPanRunnable);
        }
        this.recyclerView = null;
    }

    private Runnable autoPanRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAutoPanning) {
                if (isReversedPanning) {
                    recyclerView.smoothScrollBy(-SCROLL_AMOUNT, 0);
                } else {
                    recyclerView.smoothScrollBy(SCROLL_AMOUNT, 0);
                }
            }
            // The re-post happens even when isAutoPanning is false, so the loop only ends through
            // removeCallbacks.
            recyclerView.postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };

    public void startAutoPan() {
        isAutoPanning = true;
        if (recyclerView != null) {
            // Removing first leaves at most one pending run, so repeated start calls do not stack
            // loops that each scroll.
            recyclerView.removeCallbacks(autoPanRunnable);
            recyclerView.postDelayed(autoPanRunnable, 1000);
        }
    }

    public void stopAutoPan() {
        isAutoPanning = false;
        if (recyclerView != null) {
            recyclerView.removeCallbacks(autoPanRunnable);
        }
    }
}
