/*
 * Holds the state of one tile for an extra. The image, description and title are fixed at
 * construction. The focus and lock flags drive the play button, the lock icon and the packshot
 * opacity, and a new tile starts locked.
 */
package com.obratia.bravialounge.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

@Deprecated
public class ExtraCarouselItemViewModel extends BaseObservable {
    private static final float LOCKED_OPACITY = .5f;
    private static final float UNLOCKED_OPACITY = 1f;

    private String mProductTitle;
    private String mImageUrl;
    private String mContentDescription;
    private boolean mHasFocus;
    private boolean mIsLocked = true;

    public ExtraCarouselItemViewModel(String imageUrl, String contentDescription, String productTitle) {
        mImageUrl = imageUrl;
        mContentDescription = contentDescription;
        mProductTitle = productTitle;
    }

    public void setHasFocus(boolean hasFocus) {
        mHasFocus = hasFocus;
        notifyChange();
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    @Bindable
    public String getProductTitle() {
        return mProductTitle;
    }

    @Bindable
    public String getContentDescription() {
        return mContentDescription;
    }

    @Bindable
    public boolean getPlayButtonVisible() {
        // The play button shows only when the tile is focused and unlocked.
        return (mHasFocus && !mIsLocked);
    }

    @Bindable
    public boolean getLockIconVisible() {
        return mIsLocked;
    }

    public void setIsLocked(boolean isLocked) {
        mIsLocked = isLocked;
        notifyChange();
    }

    /**
     * Half opacity while locked, full opacity once unlocked.
     */
    public float getPackshotOpacity() {
        return mIsLocked ? LOCKED_OPACITY : UNLOCKED_OPACITY;
    }
}
