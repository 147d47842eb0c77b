/*
 * Backs the top-details header of an extras screen: a header, a movie title, the VAM item's title
 * and summary, and two image URLs. One flag switches between the text title and the title image.
 * The two visibility getters are exact opposites, so one is VISIBLE while the other is INVISIBLE.
 */
package com.obratia.bravialounge.viewmodels;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.obratia.bravialounge.BR;
import com.obratia.core.data.VamItem;

@Deprecated
public class ExtrasTopDetailsViewModel extends BaseViewModel {
    private String mHeader;
    private VamItem mVamItem;
    private String mMovieTitle;
    private boolean mTitleVisible;
    private String mTitleImageUrl;
    private String mTopDetailsImageUrl;

    private final String EMPTY_STRING = "";

    public ExtrasTopDetailsViewModel() {
        // The text title starts visible, which hides the title image.
        mTitleVisible = true;
    }

    public void setVamItem(@NonNull VamItem vamItem) {
        mVamItem = vamItem;
        notifyChange();
    }

    public void setHeader(String header) {
        mHeader = header;
        notifyChange();
    }

    public void setMovieTitle(@NonNull String movieTitle) {
        mMovieTitle = movieTitle;
        notifyChange();
    }

    @Bindable
    public String getHeader() {
        return mHeader;
    }

    @Bindable
    public String getVamTitle() {
        if (mVamItem != null)
            return mVamItem.getVamTitle();
        else
            return EMPTY_STRING;
    }

    @Bindable
    public String getMovieTitle() {
        return mMovieTitle;
    }

    @Bindable
    public String getSummary() {
        // A summary that is the literal text "null" is treated as missing, and an empty string is
        // returned.
        if (mVamItem != null && !"null".equals(mVamItem.getSummary()))
            return mVamItem.getSummary();
        else
            return EMPTY_STRING;
    }

    /**
     * Both getters derive from this flag, so both ids are notified.
     */
    public void setTitleVisible(boolean isVisible) {
        mTitleVisible = isVisible;
        notifyPropertyChanged(BR.titleVisible);
        notifyPropertyChanged(BR.titleImageVisible);
    }

    @Bindable
    public int getTitleVisible() {
        // INVISIBLE keeps the title's layout space, unlike GONE, so the header layout does not
        // shift when it switches to the image.
        return mTitleVisible ? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public String getTitleImageUrl() {
        return mTitleImageUrl;
    }

    public void setTitleImageUrl(String imageUrl) {
        mTitleImageUrl = imageUrl;
        notifyChange();
    }

    @Bindable
    public int getTitleImageVisible() {
        return mTitleVisible ? View.INVISIBLE : View.VISIBLE;
    }

    @Bindable
    public String getTopDetailsImageUrl() {
        return mTopDetailsImageUrl;
    }

    public void setTopDetailsImageUrl(String imageUrl) {
        mTopDetailsImageUrl = imageUrl;
        notifyChange();
    }
}
