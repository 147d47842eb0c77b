/*
 * Wraps one search result for a vertical list, exposing its thumbnail URL, title and an info line
 * of content type, release year and duration. The content type label is worked out once in the
 * constructor from the item's type, and the view type is always the same. A static helper loads an
 * image URL into an ImageView.
 */
package com.obratia.bravialounge.viewmodels;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.Rembrandt;
import com.obratia.core.data.BaseItem;

public class VerticalSearchResultItemViewModel extends BaseObservable {
    private BaseItem mItem;
    private int mPosition;
    private Utility.VerticalSearchResultViewType mViewType;
    private String mContentType = "";
    private final String INFO_DIVIDER = " | ";

    /**
     * The item must be non-null, because the constructor reads its type at once.
     */
    public VerticalSearchResultItemViewModel(BaseItem baseItem, int position) {
        mItem = baseItem;
        mPosition = position;


        // Only MOVIE, SEASON and SERIES get a label. Other types leave it empty, so their info
        // line starts with nothing.
        switch(mItem.getBaseItemType()){
            case MOVIE:
                mContentType = StringManager.getString(StringManager.ID.movie);
                break;
            case SEASON:
                mContentType = StringManager.getString(StringManager.ID.details_seasons);
                break;
            case SERIES:
                mContentType = StringManager.getString(StringManager.ID.series);
                break;
            default:
                mContentType = "";
                break;
        }

        mViewType = Utility.VerticalSearchResultViewType.VERTICAL_SEARCH_RESULT_ITEM;

    }

    @Bindable
    public String getPackshotUrl() {
        return mItem.getMainPackshot().getThumbnailUrl();
    }

    @Bindable
    public String getTitleText() {
        return mItem.getTitle();
    }

    public Utility.VerticalSearchResultViewType getViewType(){
        return mViewType;
    }

    /**
     * With Metadata, for example for a movie, the result is "<movie label> | <year> | <duration>".
     * Without Metadata only the content type is shown. When Metadata is present, the duration must
     * be non-null because it is uppercased before parsing.
     */
    @Bindable
    public String getMovieInfo(){
        StringBuilder movieInfoBuilder = new StringBuilder();
        movieInfoBuilder.append(mContentType);
        if (mItem.getMetadata() != null) {
            movieInfoBuilder.append(INFO_DIVIDER);
            movieInfoBuilder.append(mItem.getMetadata().getReleaseYear());
            movieInfoBuilder.append(INFO_DIVIDER);
            movieInfoBuilder.append(Utility.parseHourMinutesDuration(mItem.getDuration().toUpperCase()));
        }
        return movieInfoBuilder.toString();
    }

    /**
     * Clears the drawable first, so a previous image is not left showing while the new one loads.
     * A null URL leaves the view empty.
     */
    public static void loadBackground(ImageView imageView, String backgroundUrl) {
        imageView.setImageDrawable(null);
        if (backgroundUrl != null) {
            Rembrandt.getInstance().load(backgroundUrl).noFade().into(imageView);
        }

    }

}
