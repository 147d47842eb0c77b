/*
 * Adapts the generic player UI bridge to this app. When the player activity is created it fills
 * the shared PlayerUIConfig from stored preferences, it connects and disconnects the
 * calibrated-mode manager on resume and pause, and it launches language-selection and popup
 * activities whose results come back through onLanguageSelectionMenuComplete and onActivityResult.
 * Keys built with getSuffix() are read per playback state, so VAM playback keeps its own subtitle,
 * IMAX, pure-stream and DTS:X values. onPlayerActivityCreate must run before onBack and the
 * connectivity callbacks, because it creates the info-banner manager they use. Connectivity
 * transitions show banners for offline content and record in a preference whether an online
 * transition happened during playback.
 */
package com.obratia.bravialounge.bridges;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import com.obratia.bravialounge.AppLifecycleObserver;
import com.obratia.bravialounge.BraviaApplication;
import com.obratia.bravialounge.LanguageSelectionActivity;
import com.obratia.bravialounge.MainActivity;
import com.obratia.bravialounge.PopupActivity;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.cast.CastReceiverAppId;
import com.obratia.bravialounge.data.InfoBannerContent;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.managers.CalibratedModeManager;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.InfoBannerManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.core.LanguageManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui_player.ModuleManagerPlayerUI;
import com.obratia.core_ui_player.PlayerActivity;
import com.obratia.core_ui_player.PlayerUIBridge;
import com.obratia.core_ui_player.PlayerUIConfig;
import com.obratia.networking.Logger;
import com.obratia.networking.NDKStringManager;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

public class BraviaPlayerUIBridge extends PlayerUIBridge {

    /**
     * Appended to preference keys by getSuffix() during VAM playback, so that state keeps its
     * settings apart from normal playback.
     */
    public static final String SUFFIX_VAM = "_VAM";

    /**
     * Stays null until onPlayerActivityCreate fetches it from DataManager, and it may still be
     * null afterwards, so every use checks for null first.
     */
    private CalibratedModeManager mCalibratedModeManager = null;

    /**
     * Created in onPlayerActivityCreate. onBack and both transition callbacks use it without a
     * null check, so they rely on create having run first.
     */
    private InfoBannerManager mInfoBannerManager;

    /**
     * Settings.Global key whose value 1 means external surround sound is on, and that keeps DTS
     * tracks unblocked.
     */
    protected static final String EXTERNAL_SURROUND_SOUND_ENABLED = "nrdp_external_surround_sound_enabled";

    /**
     * Substring looked for in Build.DEVICE when deciding whether to block DTS tracks.
     */
    protected static final String BRAVIA_UR = "BRAVIA_UR";

    /**
     * Passed to PlayerUIConfig.setFastForwardRewindIncrement in onPlayerActivityCreate as the seek
     * step.
     */
    private final int FAST_FORWARD_REWIND_INCREMENT = 10000;

    /**
     * When true, onSetupPage enables IMAX even if the item's metadata lists no "imax" profile.
     */
    public boolean mForceImaxCalibrations = false;


    public BraviaPlayerUIBridge() {
        super();
    }

    public void setForceImaxCalibrations(boolean enabled){
        mForceImaxCalibrations = enabled;
    }

    /**
     * Returns "_VAM" only while a player activity exists and reports PLAYBACK_VAM, and ""
     * otherwise. For example, during VAM playback the text-size key becomes
     * "SUBTITLES_TEXT_SIZE_VAM".
     */
    String getSuffix(){
        return getPlayerActivity() != null &&
                getPlayerActivity().getPlaybackState() == PlayerActivity.PLAYBACK_STATE.PLAYBACK_VAM ?
                SUFFIX_VAM :
                "";
    }

    @Override
    public ApiRequest.Endpoint getLastSetEndpoint() {
        return Utility.getLastSetEndpoint();
    }

    @Override
    public void onNewMovieProgressAvailable() {
        DataManager.setNewMovieProgressAvailable(getPlayerActivity(), true);
    }

    @Override
    public void onPlayerActivityCreate() {
        // Initialized with the application context first, because every preference read below goes
        // through DataManager.
        DataManager.initializeDataManager(getPlayerActivity().getApplicationContext());

        mInfoBannerManager = new InfoBannerManager();

        // IMAX starts disabled for each new player activity. onSetupPage turns it back on per
        // item.
        mCalibratedModeManager = DataManager.getCalibratedModeManager();
        if(mCalibratedModeManager != null){
            mCalibratedModeManager.setImaxEnabled(false);
        }

        PlayerUIConfig playerUIConfig = ModuleManagerPlayerUI.getConfig();

        LanguageManager.LANGUAGE_CODE storedLanguageCode = null;

        // The stored value is an enum constant name, as written by
        // onLanguageSelectionMenuComplete. valueOf throws on an unknown name, and the catch leaves
        // the code null so the locale fallback below applies.
        String storedLanguage = DataManager.getStringPreference(getPlayerActivity(), "bc.AUDIO_LANGUAGE_SETTING");
        if(!Utility.isEmptyOrNull(storedLanguage)){
            try {
                storedLanguageCode = LanguageManager.LANGUAGE_CODE.valueOf(storedLanguage);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        if(storedLanguageCode == null){
            // Falls back to the device locale's language, upper-cased, so "en" becomes "EN" before
            // LanguageManager.getAudioLanguage maps it.
            storedLanguageCode = LanguageManager.getAudioLanguage(Locale.getDefault().getLanguage().toUpperCase());
        }

        String profile = DataManager.getStringPreference(getPlayerActivity(), "bc.AUDIO_PROFILE_PREFERENCE");

        playerUIConfig.setPreferredAudioLanguage(new
                LanguageManager.AudioTrackInfo(profile, storedLanguageCode));

        String sampleSubtitleFormat = DataManager.getStringPreference(getPlayerActivity(), "bc.SUBTITLE_FORMAT");
        playerUIConfig.setSampleSubtitleFormat(sampleSubtitleFormat);

        // Both values use the suffixed keys, so VAM and normal playback are checked separately.
        // The edge style is stored as an integer but is widened to a float here.
        final float btSize = DataManager.getFloatPreference(getPlayerActivity(), "SUBTITLES_TEXT_SIZE" + getSuffix());
        final float btEdge = DataManager.getIntegerPreference(getPlayerActivity(), "SUBTITLES_EDGE_STYLE" + getSuffix());

        // Records the current playback state in LanguageSelectionActivity, or null when there is
        // no player activity.
        LanguageSelectionActivity.setVamPlaying(getPlayerActivity() != null ?
                getPlayerActivity().getPlaybackState() :
                null);

        // A size of 0 or a negative edge style counts as never configured. Defaults are written
        // here, before getSubtitleSettings reads them further down.
        if (btSize == 0 || btEdge < 0) {
            LanguageSelectionActivity.setSubtitleDefaults(getPlayerActivity());
        }

        //add language of customer in the app
        LanguageManager.LANGUAGE_CODE subtitleLangToSet = LanguageManager.getLanguageCode(ModuleManager.getHostBridge()
                .getSessionManager().getLanguage());

        // "NOT_SET" marks a first run. It decides whether the session language is saved or the
        // last-session value wins.
        String subtitleLangFromLastSession = DataManager.getStringPreference(getPlayerActivity(), "bc.SUBTITLE_LANGUAGE_CODE");
        //If there is no language set from last session ie. it is first time user using the app then
        // store the user language to subtitle language to be used outside the app. In order to do that
        // use the language in the Customer Primary info
        if (subtitleLangToSet != null && subtitleLangFromLastSession.equals("NOT_SET")) {
            DataManager.setPreference(getPlayerActivity(), "bc.SUBTITLE_LANGUAGE_CODE", subtitleLangToSet.toString().toUpperCase());
            //if last session language exists then set subtitle language to that of last session
        } else if(subtitleLangToSet != null && !subtitleLangFromLastSession.equals("NOT_SET")){
            subtitleLangToSet = LanguageManager.getLanguageCode(subtitleLangFromLastSession);
        }
        else {//else if nothing; atleast set it to EN
            // Reached whenever the session language maps to no code, so EN is used even if a
            // last-session value is stored.
            subtitleLangToSet = LanguageManager.LANGUAGE_CODE.EN;
        }

        playerUIConfig.setSubtitleLanguage(subtitleLangToSet);
        //end add language to set from Customer Primary Info

        playerUIConfig.setSubtitlesEnabled(DataManager.getBooleanPreference(getPlayerActivity(), "SUBTITLES_ENABLED" + getSuffix()));
        playerUIConfig.setSubtitleSettings(LanguageSelectionActivity.getSubtitleSettings(getPlayerActivity()));
        playerUIConfig.setFastForwardRewindIncrement(FAST_FORWARD_REWIND_INCREMENT);
        playerUIConfig.setImaxSupported(DataManager.getBooleanPreference(getPlayerActivity(), "bc.IMAX_SUPPORTED" + getSuffix()));
        playerUIConfig.setPureStreamEnabled(DataManager.getBooleanPreference(getPlayerActivity(), "bc.PURE_STREAM_ENABLED" + getSuffix()));

        // DTS:X virtualization is used only when DataManager.isXperia() is true. The effect toggle
        // itself still comes from the suffixed preference.
        playerUIConfig.setUseDtsxVirtualization(DataManager.isXperia());
        playerUIConfig.setDtsxEffectEnabled(DataManager.getBooleanPreference(getPlayerActivity(), "DTSX_EFFECT_ENABLED" + getSuffix()));

        playerUIConfig.setTestIndividualPlaybackSelection(false);

        ArrayList<LanguageManager.AUDIO_TRACK_TYPE> codecsToBlock = new ArrayList<>();
        int data = 0;
        boolean externalSurroundSoundEnabled = false;
        try {
            // Settings.Global.getInt without a default throws when the key is absent, so on
            // devices that never wrote this setting external surround is treated as disabled.
            data = Settings.Global.getInt(getPlayerActivity().getApplicationContext().getContentResolver(), EXTERNAL_SURROUND_SOUND_ENABLED);
            if(data == 1){
                externalSurroundSoundEnabled = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            Logger.protectedStackTrace(e);
        }
        boolean isApple = Build.DEVICE.contains(BRAVIA_UR);
        // DTS is blocked when the device lacks DTS support or Build.DEVICE contains BRAVIA_UR,
        // unless external surround is on. For example, no DTS support with the setting at 1 blocks
        // nothing, while DTS support on a matching device with the setting absent blocks DTS.
        if((!DataManager.getSessionManager().getDeviceProperties().getSupportsDTS() || isApple) && !externalSurroundSoundEnabled) {
            codecsToBlock.add(LanguageManager.AUDIO_TRACK_TYPE.DTS);
        }
        playerUIConfig.setBlockedCodecsList(codecsToBlock);
    }

    @Override
    public void onPlayerActivityResumeBeforeSuper() {
        // Runs before the base class resume, so DataManager is ready with the activity context
        // when the rest of resume needs it.
        DataManager.initializeDataManager(getPlayerActivity());
    }

    @Override
    public void onPlayerActivityResume() {
        if(mCalibratedModeManager != null){
            // Paired with the disconnect in onPlayerActivityPause, so the manager is connected
            // only while the player is in the foreground.
            mCalibratedModeManager.connect(getPlayerActivity().getApplicationContext());
        }
    }

    @Override
    public void onPlayerActivityPause() {
        if(mCalibratedModeManager != null){
            mCalibratedModeManager.disconnect();
        }
    }

    @Override
    public void onSetupPage(BaseItem baseItem){
        // IMAX is enabled when it is forced or the item's available profiles contain "imax". Any
        // null along the metadata chain skips the metadata check. This only ever turns IMAX on;
        // turning it off happens in onPlayerActivityCreate.
        if(mCalibratedModeManager != null &&
           (mForceImaxCalibrations ||
           (baseItem != null &&
           baseItem.getMetadata() != null &&
           baseItem.getMetadata().getAvailableProfiles() != null &&
           baseItem.getMetadata().getAvailableProfiles().contains("imax")))){
            mCalibratedModeManager.setImaxEnabled(true);
        }
    }

    @Override
    public void triggerPageRefresh(){
        Intent intent = new Intent();
        // Implicit broadcast carrying RefreshPage=true under the app's action string.
        intent.setAction("com.obratia.bravialounge");
        intent.putExtra("RefreshPage", true);
        getPlayerActivity().sendBroadcast(intent);
    }

    @Override
    public void openLanguageSelectionMenu(PlayerActivity.LANGUAGE_SELECT_FOCUS focus, VideoPlayer videoPlayer, PlaybackItem playbackItem){
        Intent intent = new Intent(getPlayerActivity(), LanguageSelectionActivity.class);
        intent.putExtra("EXTRA_AUDIO_LANGUAGES", videoPlayer.getAvailableAudioTracks());
        intent.putExtra("EXTRA_CURRENT_AUDIO_LANGUAGE", videoPlayer.getSelectedAudioTrack());
        intent.putExtra("EXTRA_SUBTITLES", videoPlayer.getSubtitles());
        intent.putExtra("EXTRA_PLAYBACK_STATE", getPlayerActivity().getPlaybackState());
        // Only in PLAYBACK_TEST, the regular and forced sample subtitle tracks are merged into one
        // list, regular tracks first.
        if(getPlayerActivity().getPlaybackState() == PlayerActivity.PLAYBACK_STATE.PLAYBACK_TEST){
            ArrayList allSubtitles = new ArrayList<>();
            allSubtitles.addAll(playbackItem.getSampleSubtitleTracks());
            allSubtitles.addAll(playbackItem.getForcedSampleSubtitleTracks());
            intent.putExtra("EXTRA_SAMPLE_SUBTITLES", allSubtitles);
        }
        intent.putExtra("EXTRA_CURRENT_SUBTITLE_LANGUAGE", videoPlayer.getSelectedSubtitleLanguage());
        intent.putExtra("EXTRA_AUDIO_SUBTITLE_FOCUS_PREFERENCE", focus);
        getPlayerActivity().startActivityForResult(intent, 1);
    }

    @Override
    public void onLanguageSelectionMenuComplete(VideoPlayer videoPlayer, Intent data) {
        if(videoPlayer != null) {
            LanguageManager.AudioTrackInfo audioTrackInfo =
                    (LanguageManager.AudioTrackInfo) data.getSerializableExtra("RESULT_AUDIO_TRACK");
            if (audioTrackInfo != null) {
                videoPlayer.setSelectedAudioTrack(audioTrackInfo);
                DataManager.setPreference(getPlayerActivity(), "bc.AUDIO_LANGUAGE_SETTING", audioTrackInfo.getLanguageCode().name());
            }

            // Subtitle visibility is read from the stored preference for the current suffix, not
            // from the result intent.
            boolean enabled = DataManager.getBooleanPreference(getPlayerActivity(), "SUBTITLES_ENABLED" + getSuffix());
            LanguageManager.LANGUAGE_CODE subLanguageCode = (LanguageManager.LANGUAGE_CODE) data.getSerializableExtra("RESULT_SUBTITLE_LANGUAGE");
            if(subLanguageCode != null) {
                // The forced flag is applied only when a subtitle language came back, and it
                // defaults to false.
                boolean forced = data.getBooleanExtra("RESULT_SUBTITLE_FORCED", false);
                videoPlayer.setUseSampleForcedSubtitles(forced);
                DataManager.setPreference(getPlayerActivity(), "bc.SUB_LANGUAGE_SETTING", subLanguageCode.name());
            }

            if(subLanguageCode != null) {
                videoPlayer.setSelectedSubtitleLanguage(subLanguageCode);
            }
            videoPlayer.setShowSubtitles(enabled);

            // The DTS:X result is applied only when DataManager.isXperia() is true and the extra
            // is present, so a missing extra keeps the current effect state.
            if (DataManager.isXperia() && data.hasExtra("RESULT_DTSX_EFFECT")) {
                videoPlayer.setDtsxEffectEnabled(data.getBooleanExtra("RESULT_DTSX_EFFECT", false));
            }

            // Refreshes the shared config from preferences and pushes the subtitle format to the
            // live player, so the config and the current playback stay in step.
            ModuleManagerPlayerUI.getConfig().setSubtitleSettings(LanguageSelectionActivity.getSubtitleSettings(getPlayerActivity()));
            String sampleSubtitleFormat = DataManager.getStringPreference(getPlayerActivity(), "bc.SUBTITLE_FORMAT");
            ModuleManagerPlayerUI.getConfig().setSampleSubtitleFormat(sampleSubtitleFormat);
            videoPlayer.setSampleSubtitleFormat(ModuleManagerPlayerUI.getConfig().getSampleSubtitleFormat());
        }
    }

    @Override
    public void showBasicErrorMessage(){
        Utility.showBasicErrorMessage(getPlayerActivity().getBaseContext());
    }

    @Override
    public void showNetworkErrorPopup(ErrorDetail errorDetail){
        PopupHelper.promptNetworkErrorPopup(getPlayerActivity(),
                errorDetail);
    }

    @Override
    public void promptPlaybackError(ErrorDetail errorDetail){
        Intent popupIntent = new Intent(getPlayerActivity(), PopupActivity.class);
        // The same code, 110, is used as the popup extra and the request code. onActivityResult
        // retries on result 1 and otherwise returns to MainActivity.
        popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 110);
        popupIntent.putExtra("EXTRA_ERROR_DETAIL", errorDetail);
        popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getPlayerActivity().startActivityForResult(popupIntent, 110);
    }

    @Override
    public void promptConcurrencyError() {
        Intent popupIntent = new Intent(getPlayerActivity(), PopupActivity.class);
        // Request code 1204 makes onActivityResult call onBackPressed whatever the result.
        popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 1204);
        popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getPlayerActivity().startActivityForResult(popupIntent, 1204);
    }

    @Override
    public void promptVPNError(){
        Intent popupIntent = new Intent(getPlayerActivity(), PopupActivity.class);
        popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 108);
        popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The popup is selected by extra 108, but the result returns under 102, which
        // onActivityResult handles by releasing the player and finishing.
        getPlayerActivity().startActivityForResult(popupIntent,102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 102) {
            // VPN detected, exit app
            getPlayerActivity().releasePlayer(true);
            getPlayerActivity().finish();
        }
        else if (requestCode == 110) {
            if (resultCode == 1) {
                getPlayerActivity().onNetworkErrorRetry();
            }
            else {
                Intent mainActivityIntent = new Intent(getPlayerActivity(), MainActivity.class);
                // Together these flags clear the task and start MainActivity fresh in a new task.
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Goes to the offline transition only when a session manager exists and reports
                // offline. A missing session manager leads to the exit-app path.
                if(DataManager.getSessionManager() != null && !DataManager.getSessionManager().isInOnlineMode()) {
                    mainActivityIntent.putExtra("TRANSITION_TO_OFFLINE_FROM_PLAYER", true);
                }
                else{
                    mainActivityIntent.putExtra("EXTRA_EXIT_APP", true);
                }
                getPlayerActivity().startActivity(mainActivityIntent);
            }
        } else if(requestCode == 801 && resultCode == 1){
            // For request 801, only result 1 opens the permissions menu. Other results are
            // ignored.
            Utility.openAndroidPermissionsMenu(getPlayerActivity());
        } else if(requestCode == 1204){
            getPlayerActivity().onBackPressed();
        }
    }

    @Override
    public void onBack(){
        // Back only closes an open info banner here. Nothing else is handled.
        if(mInfoBannerManager.isInfoBannerOpen()) {
            mInfoBannerManager.closeInfoBanner(getPlayerActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void onTransitionToOnlineMode() {
        // Banners appear only for offline content, and are posted to the UI thread because this
        // callback may arrive on another thread.
        if(getPlayerActivity().getPlaybackItem() != null &&
                getPlayerActivity().getPlaybackItem().isOfflineContent()) {
            getPlayerActivity().runOnUiThread(()-> mInfoBannerManager.openInfoBanner(StringManager.getString(StringManager.ID.connection_regained),
                    StringManager.getString(StringManager.ID.ok),
                    R.color.info_banner_default_background,
                    InfoBannerContent.InfoBannerStyle.STYLE_LANDSCAPE,
                    getPlayerActivity().getSupportFragmentManager(),
                    getPlayerActivity().getBaseContext()));
        }

        if(!getPlayerActivity().getActivityStartedInOnlineMode()) {
            //If getActivityStartedInOnlineMode() is false, than that means that on launch of this PlayerActivity, the Connection Type was OFFLINE
            //Which implies that this Player is being launched for Offline Mode. Therefore, if Connection went Offline to Online Transition
            //during this Playback. It means this transition occurred during Offline Playback.

            DataManager.setPreference(getPlayerActivity(), "bc.TRANSITION_TO_ONLINE_OCCURRED_DURING_PLAYBACK", true);
            // Cached user data is reported only after the flag is set, and only for players
            // launched while offline.
            DataManager.getUserDataManager().reportCachedData();
        }
    }

    @Override
    public void onTransitionToOfflineMode() {
        if(getPlayerActivity().getPlaybackItem() != null &&
                getPlayerActivity().getPlaybackItem().isOfflineContent()) {
            getPlayerActivity().runOnUiThread(()-> mInfoBannerManager.openInfoBanner(StringManager.getString(StringManager.ID.connection_lost),
                    StringManager.getString(StringManager.ID.ok),
                    R.color.info_banner_alternate_background,
                    InfoBannerContent.InfoBannerStyle.STYLE_LANDSCAPE,
                    getPlayerActivity().getSupportFragmentManager(),
                    getPlayerActivity().getBaseContext()));
        }
        // Every offline transition clears the flag, so it reflects only an online transition that
        // happens after it.
        DataManager.setPreference(getPlayerActivity(), "bc.TRANSITION_TO_ONLINE_OCCURRED_DURING_PLAYBACK", false);
    }

    @Override
    public String getCastReceiverAppId(){
        return CastReceiverAppId.getCastReceiverAppId();
    }

    @Override
    public Pair<String, String> getCastCookieUrls(){
        // Reads the endpoint through the registered bridge rather than this instance. QA and UAT
        // share cookie URLs, and any other endpoint gets a pair of empty strings.
        switch (ModuleManagerPlayerUI.getPlayerUIBridge().getLastSetEndpoint()) {
            case PROD:
                return new Pair<>(NDKStringManager.getCookieUrl(), NDKStringManager.getCookieRedirectUrl());
            case QA:
            case UAT:
                return new Pair<>(NDKStringManager.getUatCookieUrl(), NDKStringManager.getUatCookieRedirectUrl());
            case STAGING:
                return new Pair<>(NDKStringManager.getStagingCookieUrl(), NDKStringManager.getStagingCookieRedirectUrl());
            default:
                return new Pair<>("", "");
        }
    }

    @Override
    public void onPlayerActivityRestart(){
        BraviaApplication braviaApplication = (BraviaApplication)getPlayerActivity().getApplication();
        if(braviaApplication != null) {
            // If the app was backgrounded, the player finishes on restart, and the flag is reset
            // so later restarts do not finish again.
            AppLifecycleObserver observer = braviaApplication == null ? null : braviaApplication.getAppLifeCycleObserver();
            if (observer != null && observer.isAppBackgrounded()) {
                getPlayerActivity().finish();
                observer.setAppBackgrounded(false);
            }
        }
    }
}
