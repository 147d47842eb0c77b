/*
 * Builds the view model behind one episode tile in a carousel, exposing title, status, progress,
 * badge and accessibility text to data-binding layouts through two view holders. Construction
 * loads the base item and then the episode; that order matters because progress setup reads the
 * metadata and the parent product id that the base item supplies. Focus pushes a top-details
 * config to the caller, and it may fetch audio and subtitle data first. A click plays the episode,
 * and "see more" opens a text popup that can wait on the same audio and subtitle request. Results
 * from the network arrive in callbacks, which update shared fields and call notifyChange so bound
 * views refresh.
 */
package com.obratia.core_ui_page.viewmodels.carouselitemviewmodels;

import android.content.Context;

import androidx.databinding.Bindable;

import com.obratia.core.SessionManager;
import com.obratia.core.data.AudioProfile;
import com.obratia.core.data.AudioSubtitlesContents;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Episode;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.SeriesBannerPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.PlaybackWindow;
import com.obratia.core.utility.Constants;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.PopupContent;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui.utility.TimeUtility;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.databinding.CarouselItemEpisodeAlternateBinding;
import com.obratia.core_ui_page.databinding.NewCarouselItemEpisodeBinding;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.Locale;

public class CarouselEpisodeItemViewModel extends CarouselItemViewModel
{
    private final String TAG = "CarouselEpisodeItemViewModel";

    /**
     * Holder for the standard episode tile layout; it just attaches the view model and flushes
     * pending bindings so the views show current values at once rather than on the next frame.
     */
    public static class CarouselEpisodeItemViewHolder extends PageItemViewModel.BaseItemViewHolder
    {
        NewCarouselItemEpisodeBinding mBinding;

        public CarouselEpisodeItemViewHolder(NewCarouselItemEpisodeBinding binding)
        {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseViewModel viewModel)
        {
            // Only this view model type can back the layout; any other type is reported through
            // failedBinding and the views are left as they were.
            if (viewModel instanceof CarouselEpisodeItemViewModel)
            {
                mBinding.setViewModel((CarouselEpisodeItemViewModel) viewModel);
                mBinding.executePendingBindings();
            }
            else
            {
                failedBinding(CarouselEpisodeItemViewHolder.class.getSimpleName(), viewModel.getClass().getSimpleName());
            }
        }
    }

    /**
     * Holder for the alternate episode layout, which adds a "see more" control that opens the
     * episode information popup.
     */
    public static class CarouselEpisodeAlternateItemViewHolder extends PageItemViewModel.BaseItemViewHolder
    {
        CarouselItemEpisodeAlternateBinding mBinding;

        public CarouselEpisodeAlternateItemViewHolder(CarouselItemEpisodeAlternateBinding binding)
        {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseViewModel viewModel)
        {
            if (viewModel instanceof CarouselEpisodeItemViewModel)
            {
                mBinding.setViewModel((CarouselEpisodeItemViewModel) viewModel);
                mBinding.executePendingBindings();

                // The click listener is set only when the binding has the see-more view.
                if(mBinding.seriesEpisodeSeeMore != null)
                {
                    // The listener reads the view model from the binding at click time, so a
                    // recycled holder that was rebound acts on its current item rather than the
                    // one bound first.
                    mBinding.seriesEpisodeSeeMore.setOnClickListener((view) ->
                    {
                        ((CarouselEpisodeItemViewModel) mBinding.getViewModel()).onSeeMoreClick(view.getContext());
                    });
                }
            }
            else
            {
                failedBinding(CarouselEpisodeAlternateItemViewHolder.class.getSimpleName(), viewModel.getClass().getSimpleName());
            }
        }
    }

    /**
     * Source of the ids and metadata copied below; set through initializeBaseItem, which also
     * derives titles and the audio request quality.
     */
    protected BaseItem mBaseItem;
    protected Episode mEpisode;
    protected Metadata mMetadata;
    /**
     * Not read anywhere in this class; only the accessor pair uses it.
     */
    protected ArrayList<Metadata> mMetadataPlaylist;
    /**
     * Passed to the host when the episode is played; starts empty so a tile with no playlist still
     * sends a non-null list.
     */
    protected ArrayList<Episode> mEpisodePlaylist = new ArrayList<>();
    protected PlaybackWindow mPlaybackWindow;
    protected String mTitle;
    protected String mEpisodeTitle;
    protected String mSeasonEpisodeText;
    protected int mParentProductId;
    /**
     * Starts at -1 until initializeBaseItem copies the season id from the base item.
     */
    protected int mSeasonParentProductId = -1;
    protected int mSeriesParentProductId = -1;
    protected int mEpisodeWatched;
    protected int mEpisodeLength;
    protected boolean mIsFocused;
    protected boolean mIsExpired;
    protected boolean mSkipPopup = false;
    protected boolean mUnlimitedEpisodePlayback = false;
    /**
     * Chooses which text getStatusText builds; NONE and any value other than AIRED and EXPIRATION
     * give an empty status.
     */
    protected Constants.EpisodeStatusDisplayType mStatusDisplayType = Constants.EpisodeStatusDisplayType.NONE;
    protected boolean mIsUsingExpiredState = false;
    /**
     * Stays null until requestAudioSubtitleContent gets both the contents and the profile list;
     * the focus and see-more paths check for null to decide whether to fetch.
     */
    protected AudioSubtitlesContents mAudioSubtitleContents = null;
    /**
     * Quality value sent with the audio and subtitle request; initializeBaseItem replaces this
     * default.
     */
    protected int mQualityForAudioRequest = 1080;
    /**
     * When false, focus never fetches audio and subtitle data and reports the config at once.
     */
    protected boolean mRequestAudioSubtitleContent = false;
    /**
     * Format patterns, filled by String.format with the season and episode numbers in
     * getEpisodeTitleWithPrefixes; while null that part of the title is empty.
     */
    protected String mSeasonPrefix = null;
    protected String mEpisodePrefix = null;
    protected boolean mSeasonPrefixFirst = false;
    /**
     * While true the status text is blank and the expired background is off; setWaitingForData
     * refreshes both bound values.
     */
    protected boolean mIsWaitingForData;

    /**
     * Words used to build the spoken content description.
     */
    protected static String SEASON = "Season ";
    protected static String EPISODE = "Episode ";
    protected static String MINUTES = " minutes";
    
    /**
     * Holds the last badge text; getBadgeText returns it unchanged when there is no base item.
     */
    private String mBadgeText = "";

    private String mCarouselTitle;
    protected SeriesBannerPageItem.SeriesBannerStyle mSeriesBannerStyle;

    /**
     * Constructor for a carousel item
     */
    public CarouselEpisodeItemViewModel(int seasonParentProductId,String categoryTitle, Page page, Metadata metadata, int position)
    {
        // Loads the base item before the episode because progress setup reads the duration and the
        // parent product id from the metadata set here.
        super(CarouselItemType.EPISODE, page, position);
        initializeBaseItem(new BaseItem(metadata));
        initializeEpisode(new Episode(metadata));
        // Set after initializeBaseItem on purpose: that call stores the base item's season id, and
        // this line replaces it with the id the caller passed.
        mSeasonParentProductId = seasonParentProductId;
        mCategoryTitle = categoryTitle;
        mIsFocused = false;
    }

    public CarouselEpisodeItemViewModel(SeriesBannerPageItemViewModel viewModel, Page page, BaseItem baseItem, Episode episode, int position)
    {
        super(CarouselItemType.EPISODE, page, position);
    }

    /**
     * Constructor for a carousel item
     */
    public CarouselEpisodeItemViewModel(SeriesBannerPageItemViewModel viewModel, Page page, BaseItem baseItem, Episode episode,
                                        int position, SeriesBannerPageItem.SeriesBannerStyle seriesBannerStyle, CarouselItemType type,
                                        boolean skipPopup, boolean unlimitedEpisodePlayback, Constants.EpisodeStatusDisplayType statusDisplayType)
    {
        // Carousel title comes from the series banner view model and is spoken before the first
        // tile's description.
        super(type, page, position);
        initializeBaseItem(baseItem);
        initializeEpisode(episode);
        mCarouselTitle = viewModel.getCarouselTitle();
        mIsFocused = false;

        mSeriesBannerStyle = seriesBannerStyle;
        mSkipPopup = skipPopup;
        mUnlimitedEpisodePlayback = unlimitedEpisodePlayback;
        setStatusDisplayType(statusDisplayType);
        // Expired styling is on only when the display type is EXPIRATION; it must run after
        // setStatusDisplayType, which it reads.
        setUsingExpiredState(getStatusDisplayType() == Constants.EpisodeStatusDisplayType.EXPIRATION);
    }

    /**
     * Hands the episode and its playlist to the host; the skip flag from construction decides
     * whether the host skips its popup, and the last argument is always true.
     */
    @Override
    public void onClick()
    {
        /**
         * Play the episode
         */
        ModuleManagerPageUI.getHostBridge().playEpisode(
                getEpisode(),
                getEpisodePlaylist(),
                getParentPageName(),
                getSkipPopup(),
                true
        );
    }

    /**
     * If the audio and subtitle data has not been fetched yet, the popup opens only after the
     * request ends, whether it succeeds or fails; without the data the language sections are left
     * out.
     */
    public void onSeeMoreClick(Context context)
    {
        if(getAudioSubtitleContents() == null)
        {
            requestAudioSubtitleContent(()->
            {
                createAndOpenEpisodeInformationPopup(context);
            });
        }
        else
        {
            createAndOpenEpisodeInformationPopup(context);
        }
    }

    /**
     * Builds one long description and opens it in a host popup with a "see less" button. The
     * layout is a header line, a blank line, a metadata line, the synopsis, then optional
     * sections, each set off by a blank line.
     */
    private void createAndOpenEpisodeInformationPopup(Context context)
    {
        // For season 2, episode 5 titled "Pilot" the header reads "S2:E5 - Pilot".
        StringBuilder popupDescription = new StringBuilder("S" + mMetadata.getSeason() + ":E" + mMetadata.getEpisode() + " - " + mMetadata.getTitle());
        popupDescription.append(System.lineSeparator()).append(System.lineSeparator());
        // The metadata line starts as year, " | ", duration, " | ", and the genres follow; with no
        // genre list it ends in the trailing separator.
        StringBuilder metaDataString = new StringBuilder(mMetadata.getReleaseYear())
                .append(" | ").append(TimeUtility.parseHourMinutesDuration(mMetadata.getDuration()))
                .append(" | ");

        if (mMetadata.getGenres() != null)
        {
            // Genres are joined with ", " and none after the last, so ["Drama", "Comedy"] gives
            // "Drama, Comedy".
            for (int i = 0; i < mMetadata.getGenres().size(); i++)
            {
                metaDataString.append(mMetadata.getGenres().get(i).getGenre());
                if (i < mMetadata.getGenres().size() - 1)
                {
                    metaDataString.append(", ");
                }
            }
        }
        popupDescription.append(metaDataString);
        popupDescription.append(System.lineSeparator());
        popupDescription.append(mMetadata.getSynopsis());

        // Crew and cast sections appear only when the formatted text is non-empty; each has its
        // heading from the string manager and a newline before the names.
        if (!Utility.isEmptyOrNull(Utility.getCrewMembers(mMetadata.getCrewMembers())))
        {
            popupDescription.append(System.lineSeparator()).append(System.lineSeparator())
                    .append(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.details_director) + "\n");
            popupDescription.append(Utility.getCrewMembers(mMetadata.getCrewMembers()));
        }

        if (!Utility.isEmptyOrNull(Utility.getCastMembers(mMetadata.getCastMembers())))
        {
            popupDescription.append(System.lineSeparator()).append(System.lineSeparator())
                    .append(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.details_cast_crew) + "\n");
            popupDescription.append(Utility.getCastMembers(mMetadata.getCastMembers()));
        }

        // Language sections need the fetched contents; when the request failed or never ran, both
        // are skipped.
        if(getAudioSubtitleContents() != null)
        {
            if(!Utility.isEmptyOrNull(getAudioSubtitleContents().getAudio()))
            {
                popupDescription.append(System.lineSeparator()).append(System.lineSeparator())
                        .append(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.details_audio_languages) + "\n")
                        .append(Utility.convertLanguages(context, getAudioSubtitleContents().getAudio(), ""));
            }

            if(!Utility.isEmptyOrNull(getAudioSubtitleContents().getSubtitles()))
            {
                popupDescription.append(System.lineSeparator()).append(System.lineSeparator())
                        .append(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.details_subtitle_languages) + "\n")
                        .append(Utility.convertLanguages(context, getAudioSubtitleContents().getSubtitles(), ""));
            }
        }

        if (!Utility.isEmptyOrNull(mMetadata.getCopyright()))
        {
            popupDescription.append(System.lineSeparator()).append(System.lineSeparator());
            popupDescription.append(mMetadata.getCopyright());
        }

        // The text alignment value and the see-less label complete the popup before the host opens
        // it.
        PopupContent popupContent = new PopupContent();
        popupContent.setDescription(popupDescription.toString());
        popupContent.setDescriptionTextAlignment(3);
        popupContent.setPositiveMessage(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.see_less));
        ModuleManagerPageUI.getHostBridge().openPopup(popupContent);
    }

    /**
     * Only a gain of focus reports a config; both gain and loss store the new focus state at the
     * end. The config asks the top details area to show this episode's metadata on a solid
     * background with the category title as breadcrumb.
     */
    @Override
    public void onFocus(boolean hasFocus, boolean forceUpdate, PageItemViewModel.OnFocusComplete onFocusComplete)
    {
        if (hasFocus)
        {
            TopDetailsConfig topDetailsConfig = new TopDetailsConfig();
            topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.UPDATE_WITH_EPISODE_METADATA);
            topDetailsConfig.setSeasonParentProductId(mSeasonParentProductId);
            topDetailsConfig.setSolidBackground(true);
            topDetailsConfig.setBreadCrumbText(mCategoryTitle);

            OnFocusCompleteResponse response = new OnFocusCompleteResponse();
            response.setPositionFocused(getPosition());
            // Marks the focus as forced when the caller asked for a forced update.
            response.setPositionOverridden(forceUpdate);
            topDetailsConfig.setMetadata(mMetadata);

            // Extra work happens only when fetching is on and the metadata has no audio and
            // subtitle data yet; otherwise the config goes out at once.
            if (isRequestAudioSubtitleContent() && mMetadata.getAudioSubtitleContent() == null)
            {
                if (getAudioSubtitleContents() == null)
                {
                    // The caller gets a config flagged temporary at once, so the top area can show
                    // the details without waiting on the network.
                    topDetailsConfig.setTemporaryConfig(true);
                    response.setTopDetailsConfig(topDetailsConfig);
                    onFocusComplete.onComplete(response);

                    // When the request ends, a second response carries the same config object with
                    // the temporary flag cleared and the metadata now holding the fetched data, or
                    // null if the fetch failed. Only the config is set on this second response.
                    requestAudioSubtitleContent(() ->
                    {
                        OnFocusCompleteResponse responseAfterRequest = new OnFocusCompleteResponse();

                        mMetadata.setAudioSubtitleContent(getAudioSubtitleContents());
                        topDetailsConfig.setTemporaryConfig(false);
                        topDetailsConfig.setMetadata(mMetadata);

                        responseAfterRequest.setTopDetailsConfig(topDetailsConfig);
                        onFocusComplete.onComplete(responseAfterRequest);
                    });
                }
                else
                {
                    // Data fetched earlier, for instance by the see-more path, is copied into the
                    // metadata so no new request is made.
                    mMetadata.setAudioSubtitleContent(getAudioSubtitleContents());
                    topDetailsConfig.setMetadata(mMetadata);
                    response.setTopDetailsConfig(topDetailsConfig);
                    onFocusComplete.onComplete(response);
                }
            }
            else
            {
                response.setTopDetailsConfig(topDetailsConfig);
                onFocusComplete.onComplete(response);
            }
        }

        // Runs for both focus gain and loss, and notifyChange refreshes every bound value.
        setFocused(hasFocus);
    }

    /**
     * Two requests run in a chain: first the audio and subtitle data for this episode, then the
     * available audio profiles. The contents are stored only after both succeed, and
     * onRequestComplete runs once on every path, success or failure, so callers can always go on.
     */
    private void requestAudioSubtitleContent(Runnable onRequestComplete)
    {
        // Sends the parent product id, the chosen quality, the episode number, the first
        // transaction type or 4 when the list is null or empty, and the session's country id.
        ModuleManagerPageUI.getHostBridge().getContentManager().requestAudioAndSubtitles(mMetadata.getParentProductId(),
                getQualityForAudioRequest(),
                mMetadata.getEpisode(),
                (mMetadata.getTransactionTypes() != null) && !mMetadata.getTransactionTypes().isEmpty() ? mMetadata.getTransactionTypes().get(0) : 4,
                ModuleManagerPageUI.getHostBridge().getSessionManager().getSvodCountryId(),
                new SessionManager.ContentResponse<AudioSubtitlesContents>()
        {
            @Override
            public void onSuccess(AudioSubtitlesContents information, SessionManager.RequestType requestType)
            {
                // The profile list is not kept; success of this call alone decides whether the
                // contents are stored.
                ModuleManagerPageUI.getHostBridge().getUserDataManager().requestAvailableAudioProfiles(new SessionManager.ContentResponse<ArrayList<AudioProfile>>()
                {
                    @Override
                    public void onSuccess(ArrayList<AudioProfile> audioProfiles, SessionManager.RequestType profilesRequestType)
                    {
                        // If the profile request fails, the contents stay unset and
                        // onRequestComplete still runs with a null result.
                        setAudioSubtitleContents(information);
                        if(onRequestComplete != null)
                            onRequestComplete.run();
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String showMessage, int errorCode, Exception e, SessionManager.RequestType requestType)
                    {
                        Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, showMessage, errorCode, e, requestType));
                        if(onRequestComplete != null)
                            onRequestComplete.run();
                    }
                });
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String showMessage, int errorCode, Exception e, SessionManager.RequestType requestType)
            {
                // The first request failed: it is logged, nothing is stored, and the callback
                // still runs so the popup or focus update goes ahead.
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, showMessage, errorCode, e, requestType));
                if(onRequestComplete != null)
                    onRequestComplete.run();
            }
        });
    }
    /**
     * Copies ids and metadata out of the base item, then derives the title text and the audio
     * request quality. The metadata must be non-null for the title and season text steps.
     */
    public void initializeBaseItem(BaseItem baseItem)
    {
        mBaseItem = baseItem;
        mParentProductId = mBaseItem.getParentProductId();
        mSeasonParentProductId = mBaseItem.getSeasonId();
        mSeriesParentProductId = mBaseItem.getSeriesId();
        mMetadata = mBaseItem.getMetadata();

        // Refreshes the spoken description as soon as the metadata changes.
        notifyPropertyChanged(BR.contentDescription);

        mEpisodeTitle = mMetadata.getTitle();
        // For season 3, episode 7 this stores "S3:E7", which the portrait title and other bindings
        // reuse.
        mSeasonEpisodeText = constructSeasonEpisodeText();

        // Quality is first taken from the metadata; the profile check that follows replaces it
        // when a known profile is found.
        if(getMetadata() != null)
            setQualityForAudioRequest(Utility.getVideoQualityFromMetadata(getMetadata()));
        initializeQualityForAudioRequest();

        notifyChange();
    }

    /**
     * Sets the quality from the profiles the metadata lists, checked in order "imax", then "hdr"
     * or "sdr", then "h264". The first match wins, so an item with both "imax" and "h264" gets
     * 3000. With none of them the value set just before stays; with no metadata it falls back to
     * 1080.
     */
    private void initializeQualityForAudioRequest()
    {
        if(getMetadata() == null)
        {
            setQualityForAudioRequest(1080);
        }
        else
        {
            if(getMetadata().containsAvailableProfile("imax"))
            {
                setQualityForAudioRequest(3000);
            }
            else if(getMetadata().containsAvailableProfile("hdr") || getMetadata().containsAvailableProfile("sdr"))
            {
                setQualityForAudioRequest(2160);
            }
            else if(getMetadata().containsAvailableProfile("h264"))
            {
                setQualityForAudioRequest(1080);
            }

        }
        notifyChange();
    }

    public BaseItem getBaseItem()
    {
        return mBaseItem;
    }

    public void setBaseItem(BaseItem baseItem)
    {
        mBaseItem = baseItem;
        notifyChange();
    }

    /**
     * Needs the metadata from initializeBaseItem already set, because expiry and progress setup
     * reads its duration.
     */
    public void initializeEpisode(Episode episode)
    {
        mEpisode = episode;
        mPlaybackWindow = episode.getPlaybackWindow();
        initializeIsExpiredAndProgress();
    }

    public Episode getEpisode()
    {
        return mEpisode;
    }

    public void setEpisode(Episode episode)
    {
        mEpisode = episode;
    }

    public Metadata getMetadata()
    {
        return mMetadata;
    }

    public void setMetadata(Metadata metadata)
    {
        mMetadata = metadata;
        notifyChange();
    }

    public PlaybackWindow getPlaybackWindow()
    {
        return mPlaybackWindow;
    }

    public void setPlaybackWindow(PlaybackWindow playbackWindow)
    {
        mPlaybackWindow = playbackWindow;
    }

    public ArrayList<Metadata> getMetadataPlaylist()
    {
        return mMetadataPlaylist;
    }

    public void setMetadataPlaylist(ArrayList<Metadata> metadataPlaylist)
    {
        mMetadataPlaylist = metadataPlaylist;
    }

    public ArrayList<Episode> getEpisodePlaylist()
    {
        return mEpisodePlaylist;
    }

    public void setEpisodePlaylist(ArrayList<Episode> episodePlaylist)
    {
        mEpisodePlaylist = episodePlaylist;
    }

    public String getTitle()
    {
        return mTitle;
    }

    /**
     * Builds the title from two format patterns and the metadata numbers. With a season pattern of
     * "Season %s, " and season 2 the season part is "Season 2, ". A null pattern or a mismatched
     * format leaves that part empty instead of throwing. The flag decides whether season or
     * episode text comes first; the episode title always comes last.
     */
    public String getEpisodeTitleWithPrefixes()
    {
        String formattedSeason = "";
        String formattedEpisode = "";

        try
        {
            formattedSeason = String.format(getSeasonPrefix(), mMetadata.getSeason());
        }
        catch (IllegalFormatException | NullPointerException ignored)
        {
            // no-op, just catch the exception and leave string empty if exception happens
        }

        try
        {
            formattedEpisode = String.format(getEpisodePrefix(), mMetadata.getEpisode());
        }
        catch (IllegalFormatException | NullPointerException ignored)
        {
            // no-op, just catch the exception and leave string empty if exception happens
        }

        if(isSeasonPrefixFirst())
        {
            return formattedSeason + formattedEpisode + getEpisodeTitle();
        }

        return formattedEpisode + formattedSeason + getEpisodeTitle();
    }

    /**
     * Combines the stored season and episode text with the title, for example "S3:E7 - Finale".
     */
    public String getEpisodeTitlePortrait()
    {
        return mSeasonEpisodeText + " - " + mEpisodeTitle;
    }

    public void setTitle(String title)
    {
        mTitle = title;
        notifyChange();
    }

    public String getEpisodeTitle()
    {
        return mEpisodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle)
    {
        mEpisodeTitle = episodeTitle;
    }

    private String constructSeasonEpisodeText()
    {
        return "S" + mMetadata.getSeason() + ":E" + mMetadata.getEpisode();
    }

    public String getSeasonEpisodeText()
    {
        return mSeasonEpisodeText;
    }

    public void setSeasonEpisodeText(String seasonEpisodeText)
    {
        mSeasonEpisodeText = seasonEpisodeText;
    }

    public Constants.EpisodeStatusDisplayType getStatusDisplayType()
    {
        return mStatusDisplayType;
    }

    public void setStatusDisplayType(Constants.EpisodeStatusDisplayType statusDisplayType)
    {
        mStatusDisplayType = statusDisplayType;
    }

    public boolean isUsingExpiredState()
    {
        return mIsUsingExpiredState;
    }

    public void setUsingExpiredState(boolean usingExpiredState)
    {
        mIsUsingExpiredState = usingExpiredState;
    }

    /**
     * Returns "" while waiting for data, when there is no playback window, or for any display type
     * other than AIRED and EXPIRATION.
     */
    @Bindable
    public String getStatusText()
    {
        if(isWaitingForData())
            return "";

        switch(getStatusDisplayType())
        {
            case AIRED:
            {
                if(getPlaybackWindow() == null)
                    return "";

                // The aired text is built from the window's UTC expiry date converted to local
                // time.
                return ModuleManagerPageUI.getHostBridge().getStringManager().formatString(StringManager.ID.gen_vid_aired,
                        TimeUtility.getLocalTimeFromUTC(getPlaybackWindow().getUtcExpiryDate()));
            }
            // Expired items show a fixed expired text. Otherwise an empty expiry date means not
            // viewed, a date with no first play shows when it is available until, and anything
            // else shows the ownership time left.
            case EXPIRATION:
            {
                if(getPlaybackWindow() == null)
                    return "";

                if(isExpired())
                {
                    return ModuleManagerPageUI.getHostBridge().getStringManager().getString(StringManager.ID.discover_tv_series_episode_expire);
                }
                else
                {
                    if(Utility.isEmptyOrNull(getPlaybackWindow().getUtcExpiryDate()))
                    {
                        return ModuleManagerPageUI.getHostBridge().getStringManager().getString(StringManager.ID.discover_tv_series_episode_not_viewed);
                    }
                    else if(Utility.isEmptyOrNull(getPlaybackWindow().getFirstPlayed()))
                    {
                        return ModuleManagerPageUI.getHostBridge().getStringManager().formatString(StringManager.ID.discover_tv_series_episode_availability,
                                TimeUtility.getLocalTimeFromUTC(getPlaybackWindow().getUtcExpiryDate()));
                    }
                    else
                    {
                        //discover_tv_series_episode_time_remaining
                        int minutesLeft = (getPlaybackWindow().getOwnershipExpiryHoursRemaining() * 60) +
                                getPlaybackWindow().getOwnershipExpiryMinutesRemaining();

                        // Remaining time is converted to minutes before formatting: 2 hours and 15
                        // minutes remaining gives 135.
                        return ModuleManagerPageUI.getHostBridge().getStringManager().formatString(StringManager.ID.discover_tv_series_episode_time_remaining,
                                TimeUtility.formatTimeString(minutesLeft));
                    }
                }
            }
        }

        return "";
    }
    /**
     * The see-more label is upper-cased with the root locale, so the result does not depend on the
     * device language.
     */
    public String getSeeMoreText()
    {
        return ModuleManagerPageUI.getHostBridge().getStringManager().getString(StringManager.ID.see_more).toUpperCase(Locale.ROOT);
    }

    public int getParentProductId()
    {
        return mParentProductId;
    }

    public void setParentProductId(int parentProductId)
    {
        mParentProductId = parentProductId;
    }

    @Bindable
    public int getEpisodeWatched()
    {
        return mEpisodeWatched;
    }

    /**
     * Each progress setter raises only its own property, so only views bound to it refresh.
     */
    public void setEpisodeWatched(int episodeWatched)
    {
        mEpisodeWatched = episodeWatched;
        notifyPropertyChanged(BR.episodeWatched);
    }

    @Bindable
    public int getEpisodeLength()
    {
        return mEpisodeLength;
    }

    public void setEpisodeLength(int episodeLength)
    {
        mEpisodeLength = episodeLength;
        notifyPropertyChanged(BR.episodeLength);
    }

    public boolean isFocused()
    {
        return mIsFocused;
    }

    public void setFocused(boolean focused)
    {
        mIsFocused = focused;
        notifyChange();
    }

    /**
     * An expired episode shows no progress, with watched and length both 0. Otherwise the length
     * is the metadata duration in seconds, and watched time is filled in later by the viewed
     * check.
     */
    private void initializeIsExpiredAndProgress()
    {
        setExpired(mEpisode.isExpired());

        if(mIsExpired)
        {
            mEpisodeWatched = 0;
            mEpisodeLength = 0;
        }
        else
        {
            mEpisodeLength = TimeUtility.durationToSeconds(mMetadata.getDuration());

            // The answer arrives later; until it does, watched keeps its previous value and the
            // final notifyChange below has already run.
            ModuleManagerPageUI.getHostBridge().getUserDataManager().hasBeenViewed(mParentProductId, new SessionManager.ContentResponse<Boolean>()
            {
                @Override
                public void onSuccess(Boolean information, SessionManager.RequestType requestType)
                {
                    if (information)
                    {
                        // Stored progress is in milliseconds and is converted to seconds to match
                        // the length; 90000 ms becomes 90 seconds.
                        long progressInMilliseconds = mEpisode.getMetadata().getProgress().getStreamProgress();
                        mEpisodeWatched = TimeUtility.millisecondsToSeconds(progressInMilliseconds);

                        // Viewed without stored progress counts as fully watched
                        if(mEpisodeWatched == 0)
                        {
                            mEpisodeWatched = mEpisodeLength;
                        }
                    }
                    else
                    {
                        mEpisodeWatched = 0;
                    }
                    notifyChange();
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String showMessage, int errorCode, Exception exception, SessionManager.RequestType requestType)
                {
                    // A failed viewed check shows the episode as unwatched rather than leaving old
                    // progress on screen.
                    mEpisodeWatched = 0;
                    notifyChange();
                }
            });
        }

        notifyChange();
    }

    /**
     * The expired look needs three things at once: the episode is expired, data is no longer being
     * waited on, and expired styling is on, which the long constructor sets only for the
     * EXPIRATION display type.
     */
    @Bindable
    public boolean isExpiredBackground()
    {
        return mIsExpired && !mIsWaitingForData && isUsingExpiredState();
    }

    @Bindable
    public boolean isExpired()
    {
        return mIsExpired;
    }

    /**
     * Raises only the expired property; the expired background value is refreshed by notifyChange
     * or setWaitingForData.
     */
    public void setExpired(boolean expired)
    {
        mIsExpired = expired;
        notifyPropertyChanged(BR.expired);
    }

    public boolean getSkipPopup()
    {
        return mSkipPopup;
    }

    public void setSkipPopup(boolean skipPopup)
    {
        mSkipPopup = skipPopup;
    }

    public boolean isUnlimitedEpisodePlayback() {
        return mUnlimitedEpisodePlayback;
    }

    public void setUnlimitedEpisodePlayback(boolean unlimitedEpisodePlayback) {
        mUnlimitedEpisodePlayback = unlimitedEpisodePlayback;
    }

    public AudioSubtitlesContents getAudioSubtitleContents()
    {
        return mAudioSubtitleContents;
    }

    /**
     * No change event is raised here; the stored contents are read directly by the popup and focus
     * paths.
     */
    public void setAudioSubtitleContents(AudioSubtitlesContents mAudioSubtitleContents)
    {
        this.mAudioSubtitleContents = mAudioSubtitleContents;
    }

    public int getQualityForAudioRequest()
    {
        return mQualityForAudioRequest;
    }

    public void setQualityForAudioRequest(int qualityForAudioRequest)
    {
        this.mQualityForAudioRequest = qualityForAudioRequest;
    }

    public boolean isRequestAudioSubtitleContent()
    {
        return mRequestAudioSubtitleContent;
    }

    public void setRequestAudioSubtitleContent(boolean requestAudioSubtitleContent)
    {
        this.mRequestAudioSubtitleContent = requestAudioSubtitleContent;
    }

    public String getSeasonPrefix() {
        return mSeasonPrefix;
    }

    public void setSeasonPrefix(String seasonPrefix) {
        mSeasonPrefix = seasonPrefix;
    }

    public String getEpisodePrefix() {
        return mEpisodePrefix;
    }

    public void setEpisodePrefix(String episodePrefix) {
        mEpisodePrefix = episodePrefix;
    }

    public boolean isSeasonPrefixFirst() {
        return mSeasonPrefixFirst;
    }

    public void setSeasonPrefixFirst(boolean seasonPrefixFirst) {
        mSeasonPrefixFirst = seasonPrefixFirst;
    }

    public boolean isWaitingForData() {
        return mIsWaitingForData;
    }

    /**
     * Both derived values read this flag, so both are refreshed here.
     */
    public void setWaitingForData(boolean waitingForData) {
        mIsWaitingForData = waitingForData;
        notifyPropertyChanged(BR.statusText);
        notifyPropertyChanged(BR.expiredBackground);
    }

    /**
     * Recomputes the badge on each call when a base item is present: the new-episode text if any
     * release type is NEW, otherwise empty. The result is upper-cased with the default locale.
     */
    @Bindable
    public String getBadgeText()
    {
        if (mBaseItem != null) {
            if (mBaseItem.getMetadata().getAvailability().getReleaseTypes()
                    .stream()
                    .anyMatch(releaseType -> releaseType == Metadata.Availability.ReleaseType.NEW)) {
                mBadgeText = ModuleManager.getHostBridge().getStringManager()
                        .getString(StringManager.ID.gen_vid_carousel_new_episode_badge);
            } else {
                mBadgeText = "";
            }
        }
        return mBadgeText.toUpperCase();
    }

    @Bindable
    public boolean getShouldShowCornerBadge()
    {
        if (mBaseItem != null) {
            Metadata metadata = mBaseItem.getMetadata();
            if (metadata != null) {
                // Shows the corner badge on the same NEW release-type test as the badge text, but
                // returns false when there is no base item or no metadata.
                return metadata.getAvailability().getReleaseTypes()
                        .stream()
                        .anyMatch(releaseType -> releaseType == Metadata.Availability.ReleaseType.NEW);
            }
        }
        return false;
    }

    /**
     * Builds a comma-separated spoken description. Only the first position adds the carousel
     * title, with no comma after it, so it runs straight into the season word. Season 2, episode 5
     * starts "Season 2,Episode 5,".
     */
    @Bindable
    @Override
    public String getContentDescription()
    {
        StringBuilder description = new StringBuilder();

        if (getPosition() == 1)
            description.append(mCarouselTitle);

        description.append(SEASON).append(mMetadata.getSeason()).append(",");
        description.append(EPISODE).append(mMetadata.getEpisode()).append(",");
        description.append(mEpisodeTitle).append(",");
        // Includes the status text, so the description is blank in that part while data is
        // loading.
        description.append(getStatusText()).append(",");
        description.append(mMetadata.getSeriesTitle()).append(",");
        description.append(mMetadata.getReleaseYear()).append(",");
        // Every "m" in the duration text is replaced with " minutes" so the duration reads as
        // words.
        description.append(TimeUtility.parseHourMinutesDuration(mMetadata.getDuration()).replace("m", MINUTES)).append(",");

        // As in the popup, a null genre list adds nothing; the cast loop does not check for a null list.
        if (mMetadata.getGenres() != null)
        {
            for (Metadata.Genre genre : mMetadata.getGenres())
            {
                description.append(genre.getGenre()).append(",");
            }
        }

        description.append(mMetadata.getSynopsis()).append(",");

        // Cast names are added one by one, each followed by a comma, so the result always ends
        // with a comma.
        for (Metadata.CastMember member : mMetadata.getCastMembers())
        {
            description.append(member.getName()).append(",");
        }

        return description.toString();
    }
}
