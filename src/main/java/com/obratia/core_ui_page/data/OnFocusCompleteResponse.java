/*
 * Carries the outcome of a focus change: an optional TopDetailsConfig, a focused position and a
 * flag, mIsPositionOverridden, that callers read alongside that position. The three fields start
 * as null, false and 0, and subclasses can set them directly.
 */
package com.obratia.core_ui_page.data;

public class OnFocusCompleteResponse {

    protected TopDetailsConfig mTopDetailsConfig;
    protected boolean mIsPositionOverridden;
    protected int mPositionFocused;


    public TopDetailsConfig getTopDetailsConfig() {
        return mTopDetailsConfig;
    }

    public void setTopDetailsConfig(TopDetailsConfig topDetailsConfig) {
        mTopDetailsConfig = topDetailsConfig;
    }

    public boolean isPositionOverridden() {
        return mIsPositionOverridden;
    }

    public void setPositionOverridden(boolean positionOverridden) {
        mIsPositionOverridden = positionOverridden;
    }

    public int getPositionFocused() {
        return mPositionFocused;
    }

    public void setPositionFocused(int positionFocused) {
        mPositionFocused = positionFocused;
    }
}
