/*
 * Derives the text of a details header (title, description, info line, genres, cast and quality
 * label) from a Metadata object, a VAMItem, or plain title and description strings. The getters
 * check these sources in that order, so Metadata wins whenever it is set. Notification varies:
 * setMetadata and some setters call notifyChange, setSolidBackground notifies a single property
 * id, and setTitle and setDescription notify nothing, so their values appear only at the next
 * refresh. Layout visibilities are chosen by which source is present.
 */
package com.obratia.bravialounge.viewmodels;

import android.view.View;

import androidx.databinding.Bindable;

import com.obratia.bravialounge.Utility;
import com.obratia.core.data.Metadata;
import com.obratia.networking.data.v6.VAMItem;

@Deprecated
public class TopDetailsViewModel extends BaseViewModel {
    private Metadata mMetadata = null;
    private VAMItem mVamItem = null;
    private String mTitle;
    private String mDescription;
    private boolean mIsStudioAccess = false;
    private String mVAMTitle = "";
    private String mHeader;
    private int mDescriptionRows = 4;
    private boolean mIsDefaultVamImageVisible;
    private boolean mSolidBackground = true;
    private boolean mIMAXSupported;
    private boolean mIsVamImageVisible;
    private String mTopDetailsImageUrl;

    public Metadata getMetadata() {
        return mMetadata;
    }

    /**
     * Clears the VAM item and the plain title and description, so every getter reads from
     * Metadata. This also turns the other-details layout to GONE, since that depends on
     * mDescription.
     */
    public void setMetadata(Metadata metadata, boolean isIMAXSupported) {
        mMetadata = metadata;
        mVamItem = null;
        mTitle = null;
        mDescription = null;
        mIMAXSupported = isIMAXSupported;
        notifyChange();
    }

    public void setSolidBackground(boolean isSolid) {
        mSolidBackground = isSolid;
        // Notifies only one generated property id instead of all properties.
        notifyPropertyChanged(599);
    }

    @Bindable
    public boolean isSolidBackground() {
        return mSolidBackground;
    }

    /**
     * For Metadata, a non-empty series title is shown before the item's own title. Without
     * Metadata the VAM title is used, and without either the plain title.
     */
    @Bindable
    public String getTitle() {
        if (mMetadata != null && !Utility.isEmptyOrNull(mMetadata.getSeriesTitle())) {
            return mMetadata.getSeriesTitle();
        }
        if (mMetadata != null) {
            return mMetadata.getTitle();
        } else if (mVamItem != null) {
            return mVAMTitle;
        } else {
            return mTitle;
        }
    }

    @Bindable
    public String getVamContentTitle() {
        if (mVamItem == null) {
            return "";
        } else {
            return mVamItem.getTitle();
        }
    }

    @Bindable
    public String getDuration() {
        // The explicit null check runs first, then the empty check. The value is turned into an
        // hours-and-minutes string by Utility.parseHourMinutesDuration.
        if (mMetadata != null && mMetadata.getDuration() != null && !Utility.isEmptyOrNull(mMetadata.getDuration())) {
            return Utility.parseHourMinutesDuration(mMetadata.getDuration());
        } else {
            return "";
        }
    }

    /**
     * Joins genre names with ", " and no trailing comma. A null genre list or null Metadata gives
     * "".
     */
    public String getGenresText() {
        String genres = "";

        if (mMetadata == null) {
            return "";
        }

        if (mMetadata.getGenres() != null) {
            for (int i = 0; i < mMetadata.getGenres().size(); ++i) {
                genres += mMetadata.getGenres().get(i).getGenre();

                if (i < mMetadata.getGenres().size() - 1) {
                    genres += ", ";
                }
            }
        }

        return genres;
    }

    /**
     * Builds "rating | year | duration | quality" and leaves out empty parts. addForwardSeparator
     * adds " | " only when info already has text, so no separator comes first. For example, with
     * only the year and "4K HDR" present the result is "<year> | 4K HDR".
     */
    @Bindable
    public String getInfo() {
        String info = "";

        if (mMetadata == null) {
            return "";
        }

        //Rating
        if (!Utility.isEmptyOrNull(mMetadata.getRating())) {
            info = addForwardSeparator(info, " | ");
            info += mMetadata.getRating();
        }

        //Year
        if (!Utility.isEmptyOrNull(mMetadata.getReleaseYear())) {
            info = addForwardSeparator(info, " | ");
            info += mMetadata.getReleaseYear();
        }

        //Duration
        if (!Utility.isEmptyOrNull(getDuration())) {
            info = addForwardSeparator(info, " | ");
            info += getDuration();
        }

        //Quality
        if (!Utility.isEmptyOrNull(getQuality())) {
            info = addForwardSeparator(info, " | ");
            info += getQuality();
        }

        return info;
    }

    /**
     * Returns "" for empty or null input, otherwise the input with the separator appended.
     */
    private String addForwardSeparator(String originalString, String separator) {
        String result = "";

        if (Utility.isEmptyOrNull(originalString)) {
            result = "";
        } else {
            result = originalString + separator;
        }

        return result;
    }

    /**
     * A leading " | " is added so the genres can follow the info line directly.
     */
    @Bindable
    public String getGenres() {
        if (mMetadata == null) {
            return "";
        }

        if (!Utility.isEmptyOrNull(getGenresText())) {
            return " | " + getGenresText();
        } else {
            return "";
        }
    }

    /**
     * Both the "imax" profile and the flag given to setMetadata are needed to show the icon.
     */
    @Bindable
    public int getIMAXDTSIconVisible() {
        Boolean show = false;

        if (mMetadata != null && mMetadata.containsAvailableProfile("imax") && mIMAXSupported) {
            show = true;
        }

        return show ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getDescription() {
        if (mMetadata != null) {
            return mMetadata.getSynopsis();
        } else if (mVamItem != null) {
            return mVamItem.getSummary();
        } else {
            return mDescription;
        }
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    @Bindable
    public int getDescriptionRows() {
        return mDescriptionRows;
    }

    public void setDescriptionRows(int rows) {
        mDescriptionRows = rows;
        notifyChange();
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Joins cast member names with ", ". Null Metadata gives "".
     */
    @Bindable
    public String getCast() {
        String cast = "";

        if (mMetadata == null) {
            return "";
        }

        for (int i = 0; i < mMetadata.getCastMembers().size(); ++i) {
            cast += mMetadata.getCastMembers().get(i).getName();

            if (i < mMetadata.getCastMembers().size() - 1) {
                cast += ", ";
            }
        }

        return cast;
    }

    /**
     * The first match wins: "imax" with IMAX support gives "4K", then "hdr", "sdr" and "h264". For
     * example, profiles hdr and sdr give "4K HDR". An imax profile without support falls through
     * to the hdr check. With no match the result is "".
     */
    private String getQuality() {
        String result = "";

        if (mMetadata == null || com.obratia.core_ui.utility.Utility.isEmptyOrNull(mMetadata.getAvailableProfiles())) {
            return result;
        }

        if (mMetadata.containsAvailableProfile("imax") && mIMAXSupported) {
            result = "4K";
        } else if (mMetadata.containsAvailableProfile("hdr")) {
            result = "4K HDR";
        } else if (mMetadata.containsAvailableProfile("sdr")) {
            result = "4K SDR";
        } else if (mMetadata.containsAvailableProfile("h264")) {
            result = "HD";
        }

        return result;
    }

    @Bindable
    public int getMovieDetailsLayoutVisible() {
        return (mMetadata == null) ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getVamLayoutVisible() {
        return (mVamItem == null) ? View.GONE : View.VISIBLE;
    }

    /**
     * Visible only when a plain description was set; setMetadata clears it.
     */
    @Bindable
    public int getOtherDetailsLayoutVisible() {
        return (mDescription == null) ? View.GONE : View.VISIBLE;
    }

    /**
     * INVISIBLE, not GONE, so the hidden items still take up their layout space.
     */
    @Bindable
    public int getStudioAccessItemsVisible() {
        return mIsStudioAccess ? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public int getVamDefaultImageVisibility() {
        return mIsDefaultVamImageVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getVamImageVisibility() {
        return mIsVamImageVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getHeader() {
        return mHeader;
    }

    @Bindable
    public String getTopDetailsImageUrl() {
        return mTopDetailsImageUrl;
    }

    public void setTopDetailsImageUrl(String url) {
        mTopDetailsImageUrl = url;
        notifyChange();
    }

    /**
     * The image is shown only when a non-empty URL has been set.
     */
    @Bindable
    public int getTopImageVisibility() {
        return Utility.isEmptyOrNull(mTopDetailsImageUrl) ? View.GONE : View.VISIBLE;
    }
}
