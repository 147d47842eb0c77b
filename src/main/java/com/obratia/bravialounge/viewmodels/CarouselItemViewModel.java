/*
 * Holds the data-binding state for one carousel tile. A tile either wraps a BaseItem with its
 * position and optional progress bar (PACKSHOT), or carries only a type, which is SEE_MORE when no
 * argument is given. setMetadata stores the item's metadata and an IMAX-support flag, then
 * rebuilds a spoken accessibility description from them and notifies bound views. The item getters
 * fall back to an empty string or 0 when no item is set.
 */
package com.obratia.bravialounge.viewmodels;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obratia.bravialounge.BR;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel.CarouselItemType;

/**
 * Carousel item view model class
 */
@Deprecated
public class CarouselItemViewModel extends BaseObservable {
    // VARIABLES:
    private String mContentDescription = "";
    private BaseItem mItem;
    private int mPosition;
    private boolean mShowProgress;
    private int mProgress;
    private CarouselItemType mViewType;
    /**
     * Stays null until setMetadata receives non-null metadata, and the content description stays
     * empty while it is null.
     */
    private Metadata mMetadata = null;
    private boolean mIsImaxSupported = false;

    public CarouselItemViewModel() {
        // No item is stored, so the title, image URL and movie id getters return their empty or
        // zero fallbacks.
        mViewType = CarouselItemType.SEE_MORE;
    }

    public CarouselItemViewModel(BaseItem item, int position) {
        mItem = item;
        mPosition = position;
        mShowProgress = false;
        mProgress = 0;
        mViewType = CarouselItemType.PACKSHOT;
    }

    public CarouselItemViewModel(BaseItem item, int position, boolean showProgress, int progress) {
        mItem = item;
        mPosition = position;
        mShowProgress = showProgress;
        mProgress = progress;
        mViewType = CarouselItemType.PACKSHOT;
    }

    /**
     * Leaves the item null, so this tile shows only what its type implies.
     */
    public CarouselItemViewModel(CarouselItemType type) {
        mViewType = type;
    }

    public void setMetadata(@Nullable Metadata newMetadata, boolean isImaxSupported) {
        // Takes the full update when metadata goes from null to non-null, or when stored metadata
        // differs from the new value by equals (this includes clearing it to null). When both are
        // null, control falls to the IMAX-only branch.
        if ((mMetadata == null && newMetadata != null) || (mMetadata != null && !mMetadata.equals(newMetadata))) {
            mMetadata = newMetadata;
            mIsImaxSupported = isImaxSupported;
            if (mMetadata != null) {
                mContentDescription = buildContentDescription();
            } else {
                mContentDescription = "";
            }
            notifyPropertyChanged(BR.metadata);
            notifyPropertyChanged(BR.contentDescription);
        } else if (mIsImaxSupported != isImaxSupported){
            mIsImaxSupported = isImaxSupported;
            if (mMetadata != null) {
                mContentDescription = buildContentDescription();
                notifyPropertyChanged(BR.contentDescription);
            }
        }
    }

    /**
     * Requires non-null mMetadata, which both callers check first. Each part is followed by
     * LINE_SEPARATOR. Genres and cast names are joined with ", ", so genres Drama and Comedy
     * become "Drama, Comedy" followed by a separator.
     */
    private String buildContentDescription() {
        StringBuilder descriptionBuilder = new StringBuilder();
        descriptionBuilder.append(mMetadata.getTitle()).append(AccessibilityAnnouncementManager.LINE_SEPARATOR);
        descriptionBuilder.append(mMetadata.getRating()).append(AccessibilityAnnouncementManager.LINE_SEPARATOR);
        descriptionBuilder.append(mMetadata.getReleaseYear()).append(AccessibilityAnnouncementManager.LINE_SEPARATOR);
        descriptionBuilder.append(mMetadata.getDuration()).append(AccessibilityAnnouncementManager.LINE_SEPARATOR);
        descriptionBuilder.append(getHighestVideoQuality()).append(AccessibilityAnnouncementManager.LINE_SEPARATOR);

        if (!mMetadata.getGenres().isEmpty()) {
            mMetadata.getGenres().forEach(genre -> {
                descriptionBuilder.append(genre.getGenre()).append(", ");
            });
            finishStringBuilderList(descriptionBuilder);
        }

        descriptionBuilder.append(mMetadata.getSynopsis()).append(AccessibilityAnnouncementManager.LINE_SEPARATOR);

        if (!mMetadata.getCastMembers().isEmpty()) {
            mMetadata.getCastMembers().forEach(cast -> {
                descriptionBuilder.append(cast.getName()).append(", ");
            });
            finishStringBuilderList(descriptionBuilder);
        }
        return descriptionBuilder.toString();
    }

    /**
     * Drops the trailing ", " left by the last list entry and ends the list with a separator. It
     * changes nothing when the builder holds two characters or fewer.
     */
    private void finishStringBuilderList(StringBuilder stringBuilder) {
        if (stringBuilder.length() > 2) {
            stringBuilder.setLength(stringBuilder.length() - 2);
            stringBuilder.append(AccessibilityAnnouncementManager.LINE_SEPARATOR);
        }
    }

    /**
     * Returns the label of the first match in this order: imax (only when IMAX is supported), hdr,
     * sdr, h264. For example, profiles imax and hdr with IMAX unsupported give "4K HDR".
     */
    private String getHighestVideoQuality() {
        if (mMetadata == null || Utility.isEmptyOrNull(mMetadata.getAvailableProfiles())) {
            return "";
        } else if (mMetadata.containsAvailableProfile("imax") && mIsImaxSupported) {
            return "4K";
        } else if (mMetadata.containsAvailableProfile("hdr")) {
            return "4K HDR";
        } else if (mMetadata.containsAvailableProfile("sdr")) {
            return "4K SDR";
        } else if (mMetadata.containsAvailableProfile("h264")) {
            return "HD";
        }
        return "";
    }

    public String getContentDescription() {
        return mContentDescription;
    }

    public String getImageUrl() {
        String url = "";
        if (mItem != null && mItem.getMainPackshot() != null) {
            url = mItem.getMainPackshot().getThumbnailUrl();
        }
        return url;
    }

    public int getMovieId() {
        int id = 0;
        if (mItem != null) {
            id = mItem.getMovieId();
        }
        return id;
    }

    public int getPosition() {
        return mPosition;
    }

    @Bindable
    public String getTitle() {
        if (mItem != null) {
            return mItem.getTitle();
        }
        return "";
    }

    @Bindable
    public int getShowProgress() {
        // Maps the flag to a view visibility, hiding the bar with GONE so it takes no space.
        return mShowProgress ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getProgress() {
        return mProgress;
    }

    @Bindable
    public Metadata getMetadata() {
        return mMetadata;
    }

    public CarouselItemType getViewType() {
        return mViewType;
    }
}
