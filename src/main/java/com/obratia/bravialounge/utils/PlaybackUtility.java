/*
 * Routes playback requests to the right screen. A prepared extras bundle goes through
 * startPlayback, which picks a data-usage warning popup, a content-QA selection screen or the
 * player. Episode playback first fetches studio details, then works from episode data or an
 * already fetched episode, and builds the player intent plus an analytics map. Episodes that are
 * not playable, or whose episode data lookup fails or comes back empty, go to a partner exit
 * screen when the studio has a page id. An episode warning popup may come before playback,
 * optionally loaded with audio and subtitle lists. Watch_Episode analytics is recorded directly
 * when no popup is needed, or from the event map carried in the extras.
 */
package com.obratia.bravialounge.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obratia.bravialounge.PartnerExitActivity;
import com.obratia.bravialounge.PlaybackSelectionActivity;
import com.obratia.bravialounge.PopupActivity;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.SessionManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.data.AudioSubtitlesContents;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Episode;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Studio;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui_player.PlayerActivity;
import com.obratia.networking.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * Holds only static helpers and constants; there is no per-instance state.
 */
public class PlaybackUtility {
    private static final String TAG = PlaybackUtility.class.getSimpleName();

    /**
     * Fallback studio label, used both in analytics values and as the STUDIO_NAME extra when no
     * studio or no name is available.
     */
    public static final String UNKNOWN_STUDIO = "Unknown Studio";

    /**
     * Convenience form with no request code, no fragment and the data-usage warning allowed, so
     * the result is either the warning popup or a plain startActivity of the next screen.
     */
    public static void startPlayback(AppCompatActivity callingContext, Bundle extras) {
        startPlayback(callingContext, extras, null, null, true);
    }

    /**
     * When the warning applies, the popup is launched for result with the fixed code 701 and the
     * caller's requestCode rides along under EXTRA_INTENT_RESULT_REQUEST_CODE. Otherwise the QA
     * screen or player is launched for result only when requestCode is non-null. The fragment is
     * used as launcher only when a result is requested, so with a null requestCode a non-null
     * fragment is ignored and the activity starts the target plainly.
     */
    public static void startPlayback(AppCompatActivity callingContext, Bundle extras, Integer requestCode, Fragment startingFragment, boolean showMobileDataPlaybackWarning) {
        boolean displayMobilePlaybackWarning = shouldShowDataUsageWarning(callingContext, showMobileDataPlaybackWarning);

        Intent playbackIntent;
        // Order matters: the warning popup takes priority, and the QA selection screen replaces
        // the player only when content QA is on.
        if (displayMobilePlaybackWarning) {
            playbackIntent = new Intent(callingContext, PopupActivity.class);
        } else if (DataManager.isContentQa()) {
            playbackIntent = new Intent(callingContext, PlaybackSelectionActivity.class);
        } else {
            playbackIntent = new Intent(callingContext, PlayerActivity.class);
        }
        // All caller extras are copied onto whichever target was chosen, so the popup receives the
        // full playback payload too.
        playbackIntent.putExtras(extras);

        if (displayMobilePlaybackWarning) {
            playbackIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 701);
            if (requestCode != null) {
                playbackIntent.putExtra("EXTRA_INTENT_RESULT_REQUEST_CODE", requestCode);
            }

            if (startingFragment != null) {
                startingFragment.startActivityForResult(playbackIntent, 701);
            } else {
                callingContext.startActivityForResult(playbackIntent, 701);
            }
        } else {
            // Watch_Episode is recorded here only on the direct path; when the popup is shown the
            // event map stays inside the extras instead. Episode callers that record the event
            // themselves pass extras without the event map, so this call does nothing for them.
            checkAndRecordWatchEpisode(extras.getSerializable("EXTRA EVENT MAP"));

            if (requestCode != null) {
                if (startingFragment != null) {
                    startingFragment.startActivityForResult(playbackIntent, requestCode);
                } else {
                    callingContext.startActivityForResult(playbackIntent, requestCode);
                }
            } else {
                callingContext.startActivity(playbackIntent);
            }
        }
    }

    /**
     * True only when all four hold: the disabling preference is not set, the device is not a
     * television, the caller is not already the player, and the caller asked for the warning.
     * Example: a phone activity with the preference false and the flag true gives true; the same
     * call made from PlayerActivity gives false.
     */
    private static boolean shouldShowDataUsageWarning(AppCompatActivity callingContext, boolean showMobileDataPlaybackWarning) {
        boolean isActivityPlayer = (callingContext instanceof PlayerActivity);
        boolean is10Foot = Utility.isTelevision(callingContext);
        boolean isDataUsagePlaybackWarningDisabled = DataManager.getBooleanPreference(callingContext, "bc.DISABLE_SHOW_MOBILE_PLAYBACK_DATA_WARNING");
        return !isDataUsagePlaybackWarningDisabled && !is10Foot && !isActivityPlayer && showMobileDataPlaybackWarning;
    }

    /**
     * Does nothing unless studioPageId has text, so an empty or null page id never opens the exit
     * screen. Metadata and link extras are added only when present, while STUDIO_NAME is always
     * set, falling back to UNKNOWN_STUDIO.
     */
    public static void gotoPartnerExit(AppCompatActivity callingContext, String studioPageId, Metadata metadata, String endCardLink, String studioName) {
        if (!Utility.isEmptyOrNull(studioPageId)) {
            Intent partnerExit = new Intent(callingContext, PartnerExitActivity.class);
            if (metadata != null) {
                partnerExit.putExtra("EXTRA_METADATA", metadata);
            }

            if (!Utility.isEmptyOrNull(endCardLink)) {
                partnerExit.putExtra("EXTRA_LINK_URL", endCardLink);
            }

            partnerExit.putExtra("STUDIO_NAME", Utility.isEmptyOrNull(studioName) ? UNKNOWN_STUDIO : studioName);
            partnerExit.putExtra("EXTRA_PAGE_ID", studioPageId);

            callingContext.startActivity(partnerExit);
        }
    }

    /**
     * Unpacks a possibly null studio; with a null studio the page id is empty, so the call below
     * returns without navigating.
     */
    public static void gotoPartnerExit(AppCompatActivity callingContext, Metadata metadata, Studio studio) {
        String studioPageId = studio == null ? "" : studio.getPageId();
        String endCardLink = studio == null ? "" : studio.getEndCardLink();
        String studioName = studio == null ? UNKNOWN_STUDIO : studio.getName();
        gotoPartnerExit(callingContext, studioPageId, metadata, endCardLink, studioName);
    }
    /**
     * Same as the full form with triggeredByMobileButton false, so the expired-content click event
     * is never recorded from this entry point.
     */
    public static void startEpisodePlayback(AppCompatActivity callingContext, int seasonParentProductID, ArrayList<Metadata> metadata, String parentPageName, boolean skipPopup) {
        startEpisodePlayback(callingContext, seasonParentProductID, metadata, parentPageName, skipPopup, false);
    }

    /**
     * Runs two requests in sequence: the studio for seasonParentProductID first, then episode data
     * for the metadata list inside DOIT, however the studio request ends. When metadata is null or
     * empty nothing happens at all, because DOIT is defined but never run.
     */
    public static void startEpisodePlayback(AppCompatActivity callingContext, int seasonParentProductID, ArrayList<Metadata> metadata, String parentPageName, boolean skipPopup, boolean triggeredByMobileButton) {
        // One-element array so the callbacks can store the studio through a captured, effectively
        // final variable; DOIT reads it only after the studio request has ended, either set or
        // still null.
        Studio[] multipartStudio = new Studio[]{null};
        Runnable DOIT = () -> DataManager.getContentManager().requestEpisodeData(metadata, new SessionManager.ContentResponse<ArrayList<Episode>>() {
            @Override
            public void onSuccess(ArrayList<Episode> data, SessionManager.RequestType requestType) {
                // The primary item comes from metadata.get(0), while playability below is judged
                // on data.get(0); the remaining metadata entries are playlist candidates.
                BaseItem primaryItem = new BaseItem(metadata.get(0));
                ArrayList<BaseItem> playlistItems = new ArrayList<>();
                // subList(1, size) is empty for a single-entry list, which leaves an empty
                // playlist.
                metadata.subList(1, metadata.size()).stream().forEach(meta -> playlistItems.add(new BaseItem(meta)));
                ArrayList<BaseItem> finalPlaylistItems = new ArrayList<>();
                // Each returned episode after the first keeps the first candidate with the same
                // parent product id, provided that episode is not expired, so the playlist follows
                // the order of data. Example: data [A, B, C] with C expired and candidates for B
                // and C gives a playlist of just B.
                data.stream().skip(1).forEach(episode -> {
                    Optional<BaseItem> opt = playlistItems.stream().filter(item -> item.getParentProductId() == episode.getMetadata().getParentProductId() && !episode.isExpired()).findFirst();
                    opt.ifPresent(finalPlaylistItems::add);
                });
                // An empty result falls through to the partner exit for the first metadata entry.
                if (!data.isEmpty()) {
                    Episode playbackEpisode = data.get(0);
                    HashMap<AnalyticsManager.EventKey, Object> analyticsValues = new HashMap<>();
                    // Falls back to UNKNOWN_STUDIO when the studio request failed and the holder
                    // is still null.
                    String studioName = multipartStudio[0] == null ? UNKNOWN_STUDIO : multipartStudio[0].getName();
                    analyticsValues.put(AnalyticsManager.EventKey.STUDIO_NAME, studioName);
                    if (playbackEpisode.isEpisodePlayable()) {
                        Intent playbackIntent = new Intent(callingContext, PlayerActivity.class);
                        playbackIntent.putExtra("EXTRA_PLAYBACK_TYPE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC);
                        playbackIntent.putExtra("EXTRA_CONTENT_ITEM", primaryItem);
                        playbackIntent.putExtra("EXTRA_CONTENT_PLAYLIST", finalPlaylistItems);
                        playbackIntent.putExtra("EXTRA_CONTENT_STUDIO", true);
                        // Uses the constant 4 as transaction type when the episode has no
                        // ownership.
                        playbackIntent.putExtra("EXTRA_TRANSACTION_TYPE", playbackEpisode.getOwnership() == null ? 4 : playbackEpisode.getOwnership().getTransactionType());
                        playbackIntent.putExtra("EXTRA_SEASON_PPID", seasonParentProductID);
                        playbackIntent.putExtra("PARENT_PAGE_NAME", parentPageName);
                        analyticsValues.put(AnalyticsManager.EventKey.PAGE_NAME, parentPageName);
                        analyticsValues.put(AnalyticsManager.EventKey.SERIES_NAME, playbackEpisode.getMetadata().getSeriesTitle());
                        analyticsValues.put(AnalyticsManager.EventKey.SEASON_NUMBER, playbackEpisode.getMetadata().getSeason());
                        analyticsValues.put(AnalyticsManager.EventKey.EPISODE_NAME, playbackEpisode.getMetadata().getTitle());
                        analyticsValues.put(AnalyticsManager.EventKey.EPISODE_NUMBER, playbackEpisode.getMetadata().getEpisode());
                        // Skipping the popup, by request or because the playback window still has
                        // time, records Watch_Episode now and passes !skipPopup as the
                        // data-warning flag, so a caller that skips this popup also skips the
                        // data-usage warning. Otherwise the analytics map travels in the popup's
                        // extras instead.
                        if (skipPopup || shouldSkipExpiryWarningDisplay(callingContext, playbackEpisode)) {
                            AnalyticsManager analytics = DataManager.getAnalyticsManager(callingContext);
                            analytics.recordEvent(AnalyticsManager.Event.Watch_Episode, analyticsValues);
                            PlaybackUtility.startPlayback(callingContext, playbackIntent.getExtras(), null, null, !skipPopup);
                        } else {
                            promptEpisodePlaybackWarningPopup(callingContext, seasonParentProductID, data.get(0), playbackIntent, analyticsValues);
                        }
                    } else {
                        // The expired-content click is recorded only for mobile-button triggers,
                        // but the partner exit follows either way.
                        if (triggeredByMobileButton) {
                            AnalyticsManager analytics = DataManager.getAnalyticsManager(callingContext);
                            analytics.recordEvent(AnalyticsManager.Event.Click_Expired_Partner_Content, analyticsValues);
                        }
                        gotoPartnerExit(callingContext, metadata.get(0), multipartStudio[0]);
                    }
                } else {
                    gotoPartnerExit(callingContext, metadata.get(0), multipartStudio[0]);
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String detailedMessage, int errorCode, Exception e, SessionManager.RequestType requestType) {
                // Any episode-data failure goes to the partner exit with whatever studio the first
                // request found.
                gotoPartnerExit(callingContext, metadata.get(0), multipartStudio[0]);
            }

            @Override
            public void onUpdate(ArrayList<Episode> changeUpdates, SessionManager.RequestType requestType) {
                //not used
            }
        });

        // The studio request runs first because its result supplies the analytics studio name and
        // the partner-exit target; its failure still proceeds, with a null studio.
        if (metadata != null && !metadata.isEmpty()) {
            DataManager.getContentManager().requestStudioContent(seasonParentProductID, new SessionManager.ContentResponse<Studio>() {
                @Override
                public void onSuccess(Studio data, SessionManager.RequestType requestType) {
                    multipartStudio[0] = data;
                    DOIT.run();
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String detailedMessage, int errorCode, Exception e, SessionManager.RequestType requestType) {
                    DOIT.run();
                }

                @Override
                public void onUpdate(Studio changeUpdates, SessionManager.RequestType requestType) {
                    //Not used
                }
            });
        }
    }

    /**
     * Looks up the studio by the primary episode's parent product id, then hands over to the
     * Studio-taking form. A failed lookup is logged and continues with a null studio, so analytics
     * shows UNKNOWN_STUDIO and a non-playable episode cannot reach the partner exit.
     */
    public static void startEpisodePlayback(AppCompatActivity callingContext, Episode primaryEpisode, List<Episode> episodePlaylist, String parentPageName, boolean skipPopup, boolean triggeredByMobileButton) {
        ModuleManager.getHostBridge().getContentManager()
                .requestStudioContent(primaryEpisode.getMetadata().getParentProductId(),
                                      new SessionManager.ContentResponse<Studio>() {
                    @Override
                    public void onSuccess(Studio resultStudio, SessionManager.RequestType requestType) {
                        startEpisodePlayback(callingContext, resultStudio, primaryEpisode, episodePlaylist, parentPageName, skipPopup, triggeredByMobileButton);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String detailedMessage, int errorCode, Exception e, SessionManager.RequestType requestType) {
                        Logger.protectedWarning(TAG, CoreUtility.constructErrorLoggerMessage(errorType, detailedMessage, errorCode, e, requestType));
                        startEpisodePlayback(callingContext, null, primaryEpisode, episodePlaylist, parentPageName, skipPopup, triggeredByMobileButton);
                    }
                });
    }

    /**
     * Works on an already fetched episode instead of requesting episode data. A playable episode
     * without ownership is logged and dropped with no screen opened; a non-playable one goes to
     * the partner exit.
     */
    public static void startEpisodePlayback(AppCompatActivity callingContext, Studio resultStudio, Episode primaryEpisode, List<Episode> episodePlaylist, String parentPageName, boolean skipPopup, boolean triggeredByMobileButton) {
        HashMap<AnalyticsManager.EventKey, Object> analyticsValues = new HashMap<>();

        analyticsValues.put(AnalyticsManager.EventKey.STUDIO_NAME, resultStudio == null ? UNKNOWN_STUDIO : resultStudio.getName());
        if (primaryEpisode.isEpisodePlayable()) {
            if (primaryEpisode.getOwnership() == null) {
                Logger.protectedError(TAG, "startEpisodePlayback() - Attempted to start playback of an episode with no ownership");
                return;
            }

            BaseItem primaryItem = new BaseItem(primaryEpisode.getMetadata());

            ArrayList<BaseItem> playlistItems = new ArrayList<>();
            // Needs at least two entries: the first is treated as the primary and skipped, and
            // only playable later episodes join the playlist. Example: [P, X, Y] with Y not
            // playable gives a playlist of just X.
            if (episodePlaylist != null && episodePlaylist.size() > 1) {
                episodePlaylist.stream()
                        .skip(1)
                        .forEach(playlistEpisode -> {
                                     if (playlistEpisode.isEpisodePlayable()) {
                                         playlistItems.add(new BaseItem(playlistEpisode.getMetadata()));
                                     }
                                 });
            }

            Intent playbackIntent = new Intent(callingContext, PlayerActivity.class);
            playbackIntent.putExtra("EXTRA_PLAYBACK_TYPE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC);
            playbackIntent.putExtra("EXTRA_CONTENT_ITEM", primaryItem);
            playbackIntent.putExtra("EXTRA_CONTENT_PLAYLIST", playlistItems);
            playbackIntent.putExtra("EXTRA_CONTENT_STUDIO", true);
            playbackIntent.putExtra("EXTRA_TRANSACTION_TYPE", primaryEpisode.getOwnership().getTransactionType());
            // The season id here comes from the primary item, while the popup below is keyed on
            // the metadata's season parent product id.
            playbackIntent.putExtra("EXTRA_SEASON_PPID", primaryItem.getSeasonId());
            playbackIntent.putExtra("PARENT_PAGE_NAME", parentPageName);

            analyticsValues.put(AnalyticsManager.EventKey.PAGE_NAME, parentPageName);
            analyticsValues.put(AnalyticsManager.EventKey.SERIES_NAME, primaryEpisode.getMetadata().getSeriesTitle());
            analyticsValues.put(AnalyticsManager.EventKey.SEASON_NUMBER, primaryEpisode.getMetadata().getSeason());
            analyticsValues.put(AnalyticsManager.EventKey.EPISODE_NAME, primaryEpisode.getMetadata().getTitle());
            analyticsValues.put(AnalyticsManager.EventKey.EPISODE_NUMBER, primaryEpisode.getMetadata().getEpisode());

            // Same split as the metadata-based form: Watch_Episode is recorded immediately when no
            // warning popup is shown; otherwise the map goes with the popup.
            if (skipPopup || shouldSkipExpiryWarningDisplay(callingContext, primaryEpisode)) {
                AnalyticsManager analytics = DataManager.getAnalyticsManager(callingContext);
                analytics.recordEvent(AnalyticsManager.Event.Watch_Episode, analyticsValues);
                PlaybackUtility.startPlayback(callingContext, playbackIntent.getExtras(), null, null, !skipPopup);
            } else {
                promptEpisodePlaybackWarningPopup(callingContext, primaryEpisode.getMetadata().getSeasonParentProductId(), primaryEpisode, playbackIntent, analyticsValues);
            }
        } else {
            if (triggeredByMobileButton) {
                AnalyticsManager analytics = DataManager.getAnalyticsManager(callingContext);
                analytics.recordEvent(AnalyticsManager.Event.Click_Expired_Partner_Content, analyticsValues);
            }
            gotoPartnerExit(callingContext, primaryEpisode.getMetadata(), resultStudio);
        }
    }

    /**
     * Returns true when the preference disables the popup, or when the episode needs a playback
     * window and has one with time remaining. An episode that needs a window but has none, or
     * needs no window at all, returns false, so the popup is shown. Example: preference false,
     * window required, window present with time left gives true.
     */
    private static boolean shouldSkipExpiryWarningDisplay(Activity callingContext, Episode primaryEpisode) {
        boolean disableEpisodePlaybackWarningPopup = DataManager.getBooleanPreference(callingContext, "bc.DISABLE_EPISODE_PLAYBACK_WARNING_POPUP");
        if (disableEpisodePlaybackWarningPopup) {
            return true;
        } else if (primaryEpisode.needsPlaybackWindowForPlayback()) {
            if (primaryEpisode.getPlaybackWindow() == null) {
                return false;
            } else {
                return primaryEpisode.getPlaybackWindow().hasTimeRemaining();
            }
        } else {
            return false;
        }
    }

    /**
     * Opens PopupActivity for result with code 702, carrying the analytics map and the playback
     * extras. A non-positive season parent product id logs an error and returns, so neither popup
     * nor playback starts. With ownership present, audio and subtitle lists are fetched first and
     * added on success; a failed fetch still opens the popup, just without them.
     */
    public static void promptEpisodePlaybackWarningPopup(AppCompatActivity callingContext, int seasonParentProductID, Episode episode, Intent playbackIntent, HashMap<AnalyticsManager.EventKey, Object> analyticsValues) {
        if (seasonParentProductID <= 0) {
            Logger.protectedError(TAG, "Failed to construct audio request: Season parent product id is not available");
            return;
        }

        // Without ownership there is no quality, transaction type or country to request with, so
        // the popup opens at once without audio or subtitle extras.
        if (episode.getOwnership() == null) {
            Intent popupIntent = new Intent(callingContext, PopupActivity.class);
            popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 702);
            popupIntent.putExtra("EXTRA EVENT MAP", analyticsValues);
            // putExtras(Intent) copies the playback intent's extras into the popup intent, so the
            // popup holds the same extras the player would have received.
            popupIntent.putExtras(playbackIntent);
            callingContext.startActivityForResult(popupIntent, 702);
            return;
        }

        DataManager.getContentManager().requestAudioAndSubtitles(seasonParentProductID, episode.getOwnership().getHighestQuality(), episode.getMetadata().getEpisode(),
                                                                 episode.getOwnership().getTransactionType(), episode.getOwnership().getCountryId(),
                                                                 new SessionManager.ContentResponse<AudioSubtitlesContents>() {
                                                                     @Override
                                                                     public void onSuccess(AudioSubtitlesContents data, SessionManager.RequestType requestType) {
                                                                         Intent popupIntent = new Intent(callingContext, PopupActivity.class);
                                                                         popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                         popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 702);
                                                                         popupIntent.putExtra("EXTRA_AUDIO_AVAILABLE", data.getAudio());
                                                                         popupIntent.putExtra("EXTRA_SUBTITLE_AVAILABLE", data.getSubtitles());
                                                                         popupIntent.putExtra("EXTRA EVENT MAP", analyticsValues);
                                                                         popupIntent.putExtras(playbackIntent);
                                                                         callingContext.startActivityForResult(popupIntent, 702);
                                                                     }

                                                                     @Override
                                                                     public void onFailure(SessionManager.ErrorType errorType, String detailedMessage, int errorCode, Exception e, SessionManager.RequestType requestType) {
                                                                         Intent popupIntent = new Intent(callingContext, PopupActivity.class);
                                                                         popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                         popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 702);
                                                                         popupIntent.putExtra("EXTRA EVENT MAP", analyticsValues);
                                                                         popupIntent.putExtras(playbackIntent);
                                                                         callingContext.startActivityForResult(popupIntent, 702);
                                                                     }

                                                                     @Override
                                                                     public void onUpdate(AudioSubtitlesContents changeUpdates, SessionManager.RequestType requestType) {
                                                                         //Not used
                                                                     }
                                                                 });
    }

    /**
     * Records Watch_Episode only when the object is a HashMap whose first key in iteration order
     * is an EventKey with a non-null value; any other input, null included, is ignored. Only that
     * first key is checked before the whole map is passed on. The analytics manager is fetched
     * with a null context, and the event is skipped if none comes back.
     */
    public static void checkAndRecordWatchEpisode(Serializable analyticsObject) {
        if (analyticsObject instanceof HashMap) {
            HashMap map = (HashMap) analyticsObject;
            if (!map.keySet().isEmpty() && map.keySet().toArray()[0] instanceof AnalyticsManager.EventKey) {
                if (map.get(map.keySet().toArray()[0]) != null) {
                    AnalyticsManager analyticsManager = DataManager.getAnalyticsManager(null);
                    if (analyticsManager != null) {
                        analyticsManager.recordEvent(AnalyticsManager.Event.Watch_Episode, map);
                    }
                }
            }
        }
    }
}
