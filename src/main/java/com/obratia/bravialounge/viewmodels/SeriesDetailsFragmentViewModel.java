/*
 * Holds the state of a series details screen for Android data binding, built on the shared details
 * view model. setMetaData copies one episode's Metadata into the inherited fields and the episode
 * title. The bindable getters then derive the info line, the section visibilities and long
 * accessibility descriptions from those fields. The constructor loads localized season and episode
 * labels into static fields. A deeplink page, when set, supplies the background colour, and
 * toggleDetails speaks the updated see-more or see-less description after the base class toggles.
 */
package com.obratia.bravialounge.viewmodels;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;

import androidx.databinding.Bindable;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Pages.DeeplinkPage;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;

public class SeriesDetailsFragmentViewModel extends DetailsFragmentViewModel implements OnClickListener, OnFocusChangeListener {

    /**
     * Static, so these labels are shared by all instances: they stay empty until the first
     * constructor call, and each later construction overwrites them.
     */
    protected static String SEASON = "";

    protected static String EPISODE = "";
    private Metadata episodeData;
    private DeeplinkPage mDeeplinkPage;
    private String mExtraText = "";
    private boolean mProviderBannerVisible = false;
    private String mEpisodeTitle = "";
    private String mTitleExtraText = "";
    private String mPromotionalBannerTitle = "";
    private Context mContext;

    public SeriesDetailsFragmentViewModel(OnClickListener listener, OnFocusChangeListener focusListener, Context context) {
        // The base class receives whether the context is a television device.
        super(listener, focusListener, Utility.isTelevision(context));
        mContext = context;
        SEASON = StringManager.getString(StringManager.ID.details_seasons);
        EPISODE = StringManager.getString(StringManager.ID.details_episodes);
    }

    @Bindable
    public String getExtraText() {
        return mExtraText;
    }

    public void setExtraText(String extraText) {
        this.mExtraText = extraText;
        notifyPropertyChanged(227);
    }

    @Bindable
    public int getProviderBannerVisible() {
        return mProviderBannerVisible ? View.VISIBLE : View.GONE;
    }

    public void setProviderBannerVisible(boolean providerBannerVisible) {
        mProviderBannerVisible = providerBannerVisible;
        notifyPropertyChanged(520);
    }

    /**
     * The inverse of getProviderBannerVisible, so exactly one of the two views is visible.
     */
    @Bindable
    public int getNoProviderBannerVisible() {
        return mProviderBannerVisible ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public String getEpisodeTitle() {
        return mEpisodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        mEpisodeTitle = episodeTitle;
        notifyPropertyChanged(211);
    }

    @Bindable
    public String getTitleExtraText() {
        return mTitleExtraText;
    }

    public void setTitleExtraText(String titleExtraText) {
        this.mTitleExtraText = titleExtraText;
        notifyPropertyChanged(676);
    }

    private String getPromotionalBannerTitleText() {
        return mPromotionalBannerTitle;
    }

    /**
     * Stores the value without notifying bindings.
     */
    public void setPromotionBannerTitleText(String promotionBannerTitleText) {
        mPromotionalBannerTitle = promotionBannerTitleText;
    }

    /**
     * Appends each non-empty field among rating, release year and duration, followed by " | ",
     * then cuts at the last "|" minus one to drop the trailing separator. For example, "PG | 45m |
     * " has its last "|" at index 9, so substring(0, 8) gives "PG | 45m". When all three fields
     * are empty, the empty string is returned.
     */
    @Override
    public String getInfo() {
        String infoText = "";

        if (!Utility.isEmptyOrNull(getRating())) {
            infoText = getRating() + " | ";
        }
        if (!Utility.isEmptyOrNull(getReleaseYear())) {
            infoText = infoText + getReleaseYear() + " | ";
        }
        if (!Utility.isEmptyOrNull(getDuration())) {
            infoText = infoText + getDuration() + " | ";
        }
        if (!Utility.isEmptyOrNull(infoText)) {
            infoText = infoText.substring(0, infoText.lastIndexOf("|") - 1);
        }
        return infoText;
    }

    public void setMetaData(Metadata mEpisodeData) {

        this.episodeData = mEpisodeData;

        setRating(episodeData.getRating());
        setReleaseYear(this.episodeData.getReleaseYear());
        setDuration(this.episodeData.getDuration());
        String copyright =mEpisodeData.getCopyright();
        if (!Utility.isEmptyOrNull(copyright)) {
            setCopyright(copyright);
        }


        String directors = Utility.getCrewMembers(mEpisodeData.getCrewMembers());
        if (!Utility.isEmptyOrNull(directors)) {
            setDetailsDirectorTitleText(StringManager.getString(StringManager.ID.details_director));
            setDirector(directors);
        }
        String cast = Utility.getCastMembers(this.episodeData.getCastMembers());
        if (!Utility.isEmptyOrNull(cast)) {
            setDetailsCastTitleText(StringManager.getString(StringManager.ID.details_cast_crew));
            setActors(cast);
        }

        setSynopsis(this.episodeData.getSynopsis());

        // The episode title is built as the season/episode string, a space and then the title.
        setEpisodeTitle(Utility.getSeasonEpisodeString(this.episodeData) + " " + this.episodeData.getTitle());
        setGenres(this.episodeData.getGenres());
    }

    public void setDeeplinkPage(DeeplinkPage deeplinkPage) {
        this.mDeeplinkPage = deeplinkPage;
        notifyChange();
    }

    /**
     * Without a deeplink page, the colour resource is read as a string; otherwise the page's own
     * colour string is used.
     */
    public String getBackgroundColor() {
        if (mDeeplinkPage == null) {
            return mContext.getResources().getString(R.color.series_details_provider_bg);
        }
        return mDeeplinkPage.getBackgroundColor();
    }

    @Bindable
    public int getCopyrightVisibility() {
        return Utility.isEmptyOrNull(getCopyright()) ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getDirectorVisibility() {
        return Utility.isEmptyOrNull(getDirector()) ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getActorsVisibility() {
        return Utility.isEmptyOrNull(getActors()) ? View.GONE : View.VISIBLE;
    }


    /**
     * The down-focus target switches between the see-less and see-more ids depending on whether
     * the synopsis is focusable.
     */
    @Bindable
    public int getTitleFocusDown() {
        return getIsSynopsisFocusable() ? R.id.details_see_less : R.id.details_see_more;
    }

    @Override
    public void toggleDetails() {
        super.toggleDetails();
        // The announcement is built after super.toggleDetails(), so it reads the state left by the
        // toggle.
        AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(mContext, getSeriesSeeMoreLessContentDescription());
    }

    @Bindable
    public String getSeriesSeeMoreLessContentDescription() {
        return AccessibilityUtility.createButtonAccessibilityAnnouncement(getToggleDetailsText(), false, true) + LINE_END + getEpisodeSynopsisContentDescription();
    }

    @Bindable
    public String getEpisodeSynopsisContentDescription() {
        StringBuilder contentDescriptionBuilder = new StringBuilder();
        if (episodeData != null) {
            if (!Utility.isEmptyOrNull(episodeData.getTitle())) {
                contentDescriptionBuilder
                        .append(episodeData.getTitle())
                        .append(LINE_END);
            }
            // The season label and value are appended without an emptiness check, unlike the title
            // and episode number.
            contentDescriptionBuilder
                    .append(SEASON).append(episodeData.getSeason()).append(LINE_END);

            if (!Utility.isEmptyOrNull(episodeData.getEpisode())) {
                contentDescriptionBuilder
                        .append(EPISODE).append(episodeData.getEpisode()).append(LINE_END);
            }
        }

        if (!Utility.isEmptyOrNull(getReleaseYear())) {
            contentDescriptionBuilder.append(getReleaseYear()).append(LINE_END);
        }

        if (!Utility.isEmptyOrNull(getRating())) {
            contentDescriptionBuilder.append(getRating()).append(LINE_END);
        }

        // Duration is read from the episode data rather than the inherited getter, so it is
        // skipped when no episode has been set.
        if ((episodeData != null) && (!Utility.isEmptyOrNull(episodeData.getDuration()))) {
            contentDescriptionBuilder
                    .append(episodeData.getDuration()).append(LINE_END);
        }

        if (!Utility.isEmptyOrNull(getGenres())) {
            contentDescriptionBuilder.append(getGenres()).append(LINE_END);
        }

        if (!Utility.isEmptyOrNull(getSynopsis())) {
            contentDescriptionBuilder
                    .append(getSynopsis()).append(LINE_END);
        }

        if (!Utility.isEmptyOrNull(getDirector())) {
            contentDescriptionBuilder.append(getDirector()).append(LINE_END);
        }
        if (!Utility.isEmptyOrNull(getActors())) {
            contentDescriptionBuilder
                    .append(getActors())
                    .append(LINE_END);
        }
        if (!Utility.isEmptyOrNull(getAudioLanguagesList())) {
            contentDescriptionBuilder.append(getAudioLanguagesList()).append(LINE_END);
        }

        if (!Utility.isEmptyOrNull(getSubtitleLanguagesList())) {
            contentDescriptionBuilder.append(getSubtitleLanguagesList()).append(LINE_END);
        }

        if (!Utility.isEmptyOrNull(getCopyright())) {
            contentDescriptionBuilder.append(getCopyright());
        }
        return contentDescriptionBuilder.toString();
    }

    @Bindable
    public String getPartnerBannerContentDescription() {
        // The extra text is announced as a button, followed by a line end.
        return AccessibilityUtility.createButtonAccessibilityAnnouncement(getExtraText(), false, true)
                + LINE_END;
    }
}
