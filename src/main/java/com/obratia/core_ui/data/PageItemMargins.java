package com.obratia.core_ui.data;

/**
 * Margins of one page item in pixels. A side left at Integer.MIN_VALUE is unset, and the page item
 * decoration then keeps its own value for that side.
 */
public class PageItemMargins {

    /**
     * MIN_VALUE marks a side as unset, so 0 and negative margins stay valid values to set.
     */
    private int mTop = Integer.MIN_VALUE;
    private int mLeft = Integer.MIN_VALUE;
    private int mRight = Integer.MIN_VALUE;
    private int mBottom = Integer.MIN_VALUE;

    public int getTop() {
        return mTop;
    }

    public void setTop(int top) {
        mTop = top;
    }

    public int getLeft() {
        return mLeft;
    }

    public void setLeft(int left) {
        mLeft = left;
    }

    public int getRight() {
        return mRight;
    }

    public void setRight(int right) {
        mRight = right;
    }

    public int getBottom() {
        return mBottom;
    }

    public void setBottom(int bottom) {
        mBottom = bottom;
    }
}
