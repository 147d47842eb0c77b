/*
 * Gives every item an offset of offsetPixels on its right and bottom and none on its left or top,
 * so the cards are spaced evenly. getItemOffsets copies one shared Rect into each item's outRect.
 */
package com.obratia.core_ui_page.adapters.servicepreview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ServicePreviewDividerDecoration extends RecyclerView.ItemDecoration{
    private Rect customDecorationRect;

    public ServicePreviewDividerDecoration(int offsetPixels) {
        this.customDecorationRect = new Rect(0,0,offsetPixels,offsetPixels);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(customDecorationRect);
    }
}
