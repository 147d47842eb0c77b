/*
 * Runs full-screen video playback for movies, episodes, trailers, VAM clips and test samples,
 * tying a VideoPlayer to the bound layout, remote and touch controls, casting and progress
 * reporting. onCreate builds the player and view model, then setupPage reads the intent extras and
 * prepPlayerForPlayback picks a path: trailers and samples start at once, VAM asks for player
 * details, and everything else requests a PlaybackItem by quality, may fetch saved progress, and
 * ends in startPlayer and initializePlayer, which configure, prepare, seek, set up casting and
 * play. Play, pause, heartbeat and finish report progress through requestSetProgress, or
 * requestSetAltVideoProgress for VAM and trailers, all reading the shared mProgress, mDuration and
 * mPlaybackItem. onResume registers a headset receiver and a media session that onPause and
 * releasePlayer undo, and onStop releases the player and may set mPlayer to null, which is why
 * most methods check it first.
 */
package com.obratia.bravialounge;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.media.session.MediaButtonReceiver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.draratro.exoplayer.audio.AudioFallbackListener;
import com.draratro.exoplayer.cast.CastPlayerEventListener;
import com.draratro.exoplayer.cast.CastState;
import com.draratro.exoplayer.cast.CastStateListener;
import com.draratro.exoplayer.cast.device.Device;
import com.draratro.exoplayer.ui.PlayerControlUtil;
import com.obratia.bravialounge.cast.CastReceiverAppId;
import com.obratia.bravialounge.data.InfoBannerContent;
import com.obratia.bravialounge.databinding.ActivityPlayer2Binding;
import com.obratia.bravialounge.feature.playerdebug.PlayerDebugOptionEnum;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.managers.CalibratedModeManager;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.InfoBannerManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.PlaybackUtility;
import com.obratia.bravialounge.utils.Rembrandt;
import com.obratia.bravialounge.viewmodels.PlayerActivityViewModel;
import com.obratia.core.LanguageManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.analytics.AnalyticsExtraData;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.cast.CastManager;
import com.obratia.core.data.AudioProfile;
import com.obratia.core.data.Badge;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.ContentProgress;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.PlaybackProgressReport;
import com.obratia.core.data.SampleItem;
import com.obratia.core.data.Studio;
import com.obratia.core.data.VideoCastLimitation;
import com.obratia.core.data.VideoCastType;
import com.obratia.core.listeners.ConnectionTransitionListener;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.videoplayer.MediaItemTag;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.core_ui.adapters.BadgeAdapter;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui.views.BadgeHorizontalRecyclerItemDecoration;
import com.obratia.core_ui_player.CastDeviceSelectionActivity;
import com.obratia.core_ui_player.DebugFragmentAdapter;
import com.obratia.core_ui_player.PlayerActivity;
import com.obratia.core_ui_player.PlayerDebugSelectionActivity;
import com.obratia.core_ui_player.castbutton.CastButton;
import com.obratia.core_ui_player.castbutton.CastButtonClickListener;
import com.obratia.networking.Logger;
import com.obratia.networking.NDKStringManager;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.AltVideoProgressRequestV6;
import com.obratia.networking.requests.v6.GetLicenseRequestV6;
import com.obratia.networking.requests.v6.ImageRequest;
import com.obratia.networking.requests.v8.SetProgressRequestV8;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own listener for network responses, player events, control clicks, view keys, focus
 * and audio focus; onFocusChange and receivedResponse have empty bodies, so responses to requests
 * that use this activity as listener only reach sessionError and failedWithException.
 */
public class PlayerActivityOld extends AppCompatActivity implements NetworkResponseListener, Player.Listener, View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * This lookup runs in onCreate before the layout is set, so setupBadging looks the view up
     * again whenever this field is still null.
     */
    protected RecyclerView mBadgeRecyclerView;

    /**
     * Chooses the startup path in prepPlayerForPlayback and which progress API is used; setupPage
     * maps it to PlayerActivity.PLAYBACK_STATE by name with valueOf, so every constant needs a
     * same-named counterpart there.
     */
    public enum PLAYBACK_STATE {
        PLAYBACK_MOVIE_OR_EPISODIC,
        PLAYBACK_TRAILER,
        PLAYBACK_TEST,
        PLAYBACK_VAM,
    }

    /**
     * Log prefixes used by requestSetProgress, requestSetAltVideoProgress and requestGetProgress,
     * followed by the title or VAM id and the progress in milliseconds.
     */
    public static final String BOOKMARK_SAVED_FOR = "Bookmark saved for ";
    public static final String BOOKMARK_SAVED_FOR_VAM = "Bookmark saved for VAM ";
    public static final String BOOKMARK_LOADED_FOR = "Bookmark loaded for ";
    public static final String LOG_UPDATED_BRIGHTNESS = "Updated system brightness: ";
    /**
     * Studio name handed to analytics when neither the loaded studio nor the EXTRA_STUDIO extra
     * gives one.
     */
    public static final String NOT_AVAILABLE = "N/A";
    /**
     * Player name passed into AnalyticsExtraData when playback analytics start.
     */
    public static final String PLAYER_NAME = "Bravia Core - ExoPlayer";
    /**
     * Log tag for every progress report sent, failed or succeeded, so those lines can be filtered
     * apart from the rest of TAG.
     */
    private static final String PROGRESS_TAG = "PLAYBACK_PROGRESS";
    /**
     * Intent extra that can be used to get the request code for this Player Activity.
     */
    public static final String EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE";

    /**
     * Carries a PLAYBACK_STATE value; setupPage casts it directly and then calls name() on it, so
     * a launch without this extra ends in an exception.
     */
    public static final String EXTRA_PLAYBACK_TYPE = "EXTRA_PLAYBACK_TYPE";

    /**
     * Intent extra that can be used to get Playback URL for this PLayer Activity
     */
    public static final String EXTRA_PLAYBACK_URL = "EXTRA_PLAYBACK_URL";

    /**
     * Intent extra that can be used to get the playback item used for this PLayer Activity.
     */
    public static final String EXTRA_PLAYBACK_ITEM = "EXTRA_PLAYBACK_ITEM";

    /**
     * Intent extra that can be used to set id of current Trailer
     */
    public static final String EXTRA_PLAYBACK_TRAILER_ID = "EXTRA_PLAYBACK_TRAILER_ID";

    /**
     * Intent extra that can be used to set id of current Trailer Tracking Id.
     */
    public static final String EXTRA_PLAYBACK_TRAILER_TRACKING_ID = "EXTRA_PLAYBACK_TRAILER_TRACKING_ID";

    /**
     * Intent extra that can be used to get Video Detail used for this PLayer Activity.
     */
    public static final String EXTRA_CONTENT_ITEM = "EXTRA_CONTENT_ITEM";

    /**
     * Intent extra that can be used to store series containing the video details.
     */
    public static final String EXTRA_MAIN_CONTENT_ITEM = "EXTRA_MAIN_CONTENT_ITEM";

    /**
     * Intent extra that can be used to get the playlist of items that follow the current one.
     */
    public static final String EXTRA_CONTENT_PLAYLIST = "EXTRA_CONTENT_PLAYLIST";

    /**
     * Intent extra that can be used to get SEASON'S PPID.
     */
    public static final String EXTRA_SEASON_PPID = "EXTRA_SEASON_PPID";

    /**
     * Intent extra that can be used to specify the transaction type for this PLayer Activity
     */
    public static final String EXTRA_TRANSACTION_TYPE = "EXTRA_TRANSACTION_TYPE";

    /**
     * Intent extra that can be used to get flag if the content belongs to a Studio.
     */
    public static final String EXTRA_CONTENT_STUDIO = "EXTRA_CONTENT_STUDIO";

    /**
     * Intent extra that can be used to get Studio used for this PLayer Activity.
     */
    public static final String EXTRA_STUDIO = "EXTRA_STUDIO";

    /**
     * Intent extra that can be used to set product parent ID.
     */
    public static final String EXTRA_PARENT_PRODUCT_ID = "EXTRA_PARENT_PRODUCT_ID";

    /**
     * Intent extra that can be used to set the product's title
     */
    public static final String EXTRA_PRODUCT_TITLE = "EXTRA_PRODUCT_TITLE";

    /**
     * Intent extra to get a list of video badges.
     */
    public static final String EXTRA_VIDEO_BADGES = "EXTRA_VIDEO_BADGES";

    /**
     * Intent extra that can be used to set id of current VAM
     */
    public static final String EXTRA_VAM_ID = "EXTRA_VAM_ID";

    /**
     * Intent extra that can be used to get if it should force imax calibration modes.
     */
    public static final String EXTRA_FORCE_IMAX_CALIBRATIONS = "EXTRA_FORCE_IMAX_CALIBRATIONS";


    /**
     * Intent extra that can be used to skip the data warning.
     */
    public static final String EXTRA_SKIP_DATA_WARNING = "EXTRA_SKIP_DATA_WARNING";

    /**
     * Intent extra that specify to download content.
     */
    public static final String EXTRA_DOWNLOAD = "EXTRA_DOWNLOAD";

    /**
     * Intent extra that can be used to get the sample item to pass to Player Activity.
     */
    public static final String EXTRA_PLAYBACK_SELECTION = "EXTRA_PLAYBACK_SELECTION";

    /**
     * Key searched in the product metadata's available profiles; a match turns on IMAX calibrated
     * mode in setupPage.
     */
    private static final String IMAX_KEY = "imax";
    /**
     * Request codes for activities started from the player.
     */
    public static final int REQUEST_CODE_NONE = 0;
    /**
     * Request codes compared in onActivityResult, next to the literal codes 102, 110, 801 and 1204
     * used there for popups, so new codes must not reuse any of these values.
     */
    public static final int REQUEST_CODE_LANGUAGE_SELECTION = 1;
    public static final int REQUEST_CODE_CAST_DEVICE_SELECTION = 2;
    public static final int REQUEST_CODE_PLAYER_DEBUG_SELECTION = 3;

    /**
     * Request for general playback, if the playback from the beginning is not required.
     */
    public static final int REQUEST_PLAY_STANDARD = 1;

    /**
     * Request Player Activity to continue playing from last know progress, if applicable.
     */
    public static final int REQUEST_PLAY_CONTINUE_PLAYING = 2;

    /**
     * Request Player Activity to play downloaded content.
     */
    public static final int REQUEST_PLAY_DOWNLOADED = 4;

    public static final int REQUEST_PLAYER_TYPE_VAM = 1;

    /**
     * Request Playback from the Beginning.
     */
    public static final int REQUEST_RESTART_FROM_BEGINNING = 3;

    /**
     * Result code set by the skip button during VAM playback, with EXTRA_PARENT_PRODUCT_ID in the
     * result intent, before the activity finishes.
     */
    public static final int RESULT_NAVIGATE_DETAILS = 1;

    /**
     * Largest gap between taps (1000 ms) or long presses (3000 ms) that still counts toward the
     * five-tap or three-long-press debug gestures; a longer gap restarts the count at one.
     */
    private final long RESET_DEBUG_DELAY = 1000; // ms
    private final long RESET_LONG_PRESS_DEBUG_DELAY = 3000; // ms
    /**
     * Bounds of the brightness seek bar; window brightness is progress divided by 255, so 255
     * gives 1.0 and 1 gives about 0.004, and a minimum of 1 keeps the value above zero.
     */
    public static final int SYSTEM_BRIGHTNESS_MAX = 255;
    public static final int SYSTEM_BRIGHTNESS_MIN = 1;
    /**
     * Step applied by the time bar on each D-pad press on televisions: 10,000 ms per key press.
     */
    private static final int TV_SEEK_AMOUNT_MILLISECONDS = 10000; // 10seconds

    /**
     * Alpha opacity to use when the skip button is not in focus.
     */
    private static final float SKIP_UNFOCUSED_ALPHA = 0.2f;

    /**
     * Alpha opacity to use when the skip button is in focus.
     */
    private static final float SKIP_FOCUSED_ALPHA = 1.0f;

    private static final String TAG = "PlayerActivityOld";
    private static final String CHROMECAST_CAST_TYPE_NAME = "chromecast";

    /**
     * The view that displays the video.
     */
    private PlayerView mPlayerView;

    /**
     * The PlaybackItem to play.
     */
    private PlaybackItem mPlaybackItem;

    /**
     * The PlaybackItem that represents the video currently being casted
     */
    private PlaybackItem mCastPlaybackItem;

    /**
     * A url to play.
     */
    private String mContentUrl;

    /**
     * The product being played.
     */
    private BaseItem mProduct;

    /**
     * A sample product containing all the necessary up to date info to create a playback stream
     */
    private SampleItem mSampleItem;

    /**
     * Passed through to AnalyticsExtraData when playback analytics start.
     */
    private BaseItem mMainContentItem;

    /**
     * The timestamp the video has been paused at.
     */
    private long mPlaybackPausedTime = 0;

    /**
     * Metadata of the first playlist item; a non-null value is what hasNextEpisode tests and
     * switches the skip button to the up-next layout.
     */
    private Metadata mNextEpisode;
    private ArrayList<BaseItem> mPlaylistItems;
    private String mParentPageName;
    private PLAYBACK_STATE mPlaybackState;

    /**
     * Taken from EXTRA_REQUEST_CODE with REQUEST_PLAY_CONTINUE_PLAYING as default;
     * performProgressPreRollChecksThenStartPlayback clears pre-roll tracks for any value other
     * than REQUEST_PLAY_STANDARD and fetches saved progress only for continue or downloaded
     * requests.
     */
    private int mPlayRequest = 0;
    private int mTransactionType = 1;

    /**
     * Comes from EXTRA_PARENT_PRODUCT_ID, or from the product when that extra is 0; 0 makes
     * requestMetadata skip its network call and VAM skip enabling needs it above 0.
     */
    private int mParentProductId = 0;
    /**
     * Integer.MIN_VALUE when the intent has no season id; passed as is to
     * PlaybackUtility.startEpisodePlayback.
     */
    private int mSeasonParentProductId;
    private String mContentQuality = "1080";
    private String mProductTitle = "";
    /**
     * Makes onReady hide the controller only the first time the player becomes ready, so later
     * buffering or item changes leave its visibility alone.
     */
    private boolean mPlayerControlHiddenOnInit = false;
    /**
     * Set when playback finishes or when dub cards become ready; while true, onPause stores a
     * local progress of 0 instead of the current position.
     */
    private boolean mPlaybackEnded = false;
    private boolean mForceImaxCalibrations = false;

    /**
     * releasePlayer(true) sets this to null, after which the play, pause, seek and cast helpers
     * that check it return without doing anything.
     */
    private VideoPlayer mPlayer;
    /**
     * Snapshot of getIsPlayingMainContent taken in releasePlayer, so onPause can still decide
     * whether to save progress after the player is gone.
     */
    private boolean mWasPlayingMainContent = false;
    private View mSkipButton;
    private boolean mEnableAudioPerformanceMonitoring = true;

    /**
     * Set on the first onReady; until then the cast button's not-connected click is ignored.
     */
    private boolean mReadyForCastSelection = false;

    /**
     * Timestamps and counters for the tap and long-press debug gestures, compared against
     * RESET_DEBUG_DELAY and RESET_LONG_PRESS_DEBUG_DELAY.
     */
    private long mLastTimeTappedForDebug;
    private long mLastTimeLongPressedForDebug;
    private boolean mLongPressExecuted = false;
    private int mDebugTaps = 0;
    private int mDebugLongPresses = 0;

    /**
     * Values for the "state" extra of ACTION_HEADSET_PLUG: 0 means unplugged, and -1 is the
     * default when the extra is absent, which never pauses.
     */
    private static final int HEADPHONES_STATE_UNPLUGGED = 0;
    private static final int HEADPHONES_STATE_DEFAULT = -1;
    private static final String HEADPHONES_STATE_NAME = "state";
    public static final String LICENSE_NAME_DTSX = "dtsx";
    /**
     * Compared with the ExoPlayer error code in onError to pick the nudge-and-reprepare recovery
     * instead of an error popup.
     */
    private static final int EXO_CODEC_ERROR = 4001;

    /**
     * Bitrate cap of 40,000,000 applied in initializePlayer only on the DataManager.isXperia()
     * flavor when the last endpoint is UAT.
     */
    private static final int XPERIA_BITRATE_CAP = 40000000;

    private ContentResolver cResolver;
    /**
     * Raw bytes of the license response; handed to the player either in initializePlayer or
     * directly when the response arrives while a player exists, so either arrival order reaches
     * the player.
     */
    public byte[] mDtsxLicense;
    private PlayerActivityViewModel mPlayerActivityViewModel;

    /**
     * Playback position in milliseconds shared by progress reports, resume seeks and cast loading;
     * a complete report resets it to 0 and finishing sets it to mDuration.
     */
    private long mProgress = 0;
    /**
     * Stored in onReady from the player for non-dub-card content and sent as the duration in every
     * progress report.
     */
    private int mDuration;
    private String mAltVideoProgressTrackingId = "";
    private int mTrailerId;
    private String mTrailerTrackingId;
    /**
     * Fallback state for requestVideo: after a failure the next request drops to "2160" and then
     * "1080", and both flags are cleared once the last attempt fails.
     */
    private boolean mRequestedHDR = false;
    private boolean mRequestedHD = false;
    private CalibratedModeManager mCalibratedModeManager = DataManager.getCalibratedModeManager();

    /**
     * Turns true on the first onReady that plays main content without dub cards; onPause saves
     * local progress only after that.
     */
    private boolean mStartProgressSet = false;

    // If true, the next onResume skips the seek and resume of playback
    private boolean mPreventSeekOnResume = false;

    // determine if activity should continue or not
    private boolean mShouldActivityContinue;

    /**
     * Captured before DataManager is initialized; a later switch to online mode stores a
     * preference and reports cached data only when this is false.
     */
    protected boolean mActivityStartedInOnlineMode;
    private InfoBannerManager mInfoBannerManager;
    private Window mWindow;
    /**
     * Time of the last seek-speed announcement; 0 means none has been made yet, which makes the
     * next one immediate.
     */
    private long mLatestFFAnnouncementTime;
    /**
     * Seek speed bands: 8 to 16 announce every 5000 ms, 32 to 64 every 3000 ms, any other speed
     * every 10000 ms.
     */
    private static final float FF_RW_64 = 64f;
    private static final float FF_RW_32 = 32f;
    private static final float FF_RW_16 = 16f;
    private static final float FF_RW_8 = 8f;

    private static final long FF_RW_ANNOUNCEMENT_INTERVAL_SHORT = 3000;
    private static final long FF_RW_ANNOUNCEMENT_INTERVAL_MEDIUM = 5000;
    private static final long FF_RW_ANNOUNCEMENT_INTERVAL_LONG = 10000;

    /**
     * Guard that lets onPlaybackFinished run its work once even if both the player and the cast
     * player report an end.
     */
    boolean mIsFinished = false;
    private MediaSession mMediaSession;
    /**
     * Once set after a complete report for a non-episode, requestSetProgress returns immediately,
     * so no update, start or end report follows it.
     */
    private boolean mSentComplete = false;
    /**
     * Set when the next episode is launched so that onStop finishes this activity once the new one
     * covers it.
     */
    private boolean mFinishOnStop = false;
    private int mSystemBrightness;
    /**
     * Created on the first debug selection with that option and reused afterwards, so later
     * options only move the pager.
     */
    private DebugFragmentAdapter debugFragmentAdapter = null;
    /**
     * Updates the player UI as the cast connection state changes.
     */
    private CastStateListener castStateListener = (castState, castType) -> {
        switch (castState) {
            case CONNECTING:
                showLoadingSpinner(true);
                findViewById(R.id.exo_play).setVisibility(View.GONE);
                findViewById(R.id.exo_pause).setVisibility(View.GONE);
                findViewById(R.id.exo_progress).setEnabled(false);
                // A negative timeout keeps the controller on screen while connecting;
                // NOT_CONNECTED restores the 5000 ms timeout and hide-on-touch.
                mPlayerView.setControllerShowTimeoutMs(-1);
                mPlayerView.setControllerHideOnTouch(false);
                break;
            case CONNECTED:
                showLoadingSpinner(false);
                updatePlayerControlsForCast(true);
                break;
            case NOT_CONNECTED:
                showLoadingSpinner(false);
                mPlayerView.setControllerShowTimeoutMs(5000);
                mPlayerView.setControllerHideOnTouch(true);
                break;
            default:
                // Ignore
                break;
        }
    };

    /**
     * Passed to the player for DRM key paging, and in the VAM path it makes a non-empty batch key
     * DRM URL replace the plain DRM URL.
     */
    private boolean mShouldPageDrmLicenseRequests = true;
    /**
     * Updates the controls when the cast player is ready and moves on when cast media ends.
     */
    private CastPlayerEventListener castPlayerEventListener = new CastPlayerEventListener() {
        @Override
        public void onCastPlayerReady() {
            findViewById(R.id.exo_play).setVisibility(View.GONE);
            findViewById(R.id.exo_pause).setVisibility(View.VISIBLE);
        }

        @Override
        public void onCastPlayerBuffering() {

        }

        @Override
        public void onCastPlayerEnd() {
            // Moves to the next queued cast item when there is one and refreshes the skip and info
            // UI; otherwise the whole playback ends through onPlaybackFinished.
            if (mPlayer != null && mPlayer.nextCastMediaItem()) {
                updateUiOnNextCastMedia();
            } else {
                onPlaybackFinished();
            }
        }

        @Override
        public void onCastPlayerIdle() {

        }
    };

    /**
     * Registered in onResume and unregistered in onPause, so headset events are only heard while
     * the activity is in the foreground.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // A headset plug event without the state extra yields -1, which does not match the
                // unplugged value and leaves playback running.
                int state = intent.getIntExtra(HEADPHONES_STATE_NAME, HEADPHONES_STATE_DEFAULT);
                if (HEADPHONES_STATE_UNPLUGGED == state) {
                    pausePlayback();
                }
            }
        }
    };

    /**
     * Only logs whether the player managed to fall back to another audio format; playback itself
     * is not touched here.
     */
    private AudioFallbackListener audioFallbackListener = result -> {
        if (result.getSuccessful()) {
            Log.d(TAG, "Audio fell back from " + result.getFallBackFrom() + " to " + result.getFallBackTo() + " for performance reasons");
        } else {
            Log.e(TAG, "Player wanted to fallback the audio but was unable to");
        }
    };
    @Override
    protected void attachBaseContext(Context context) {

        // Force the en locale
        Locale locale = new Locale("en");
        // Sets the "en" locale on the resource configuration of the incoming context, and that
        // same context is then passed to the superclass.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Cleared in onStop; the startup runnable in performProgressPreRollChecksThenStartPlayback
        // checks it so a reply arriving after onStop does not start the player.
        mShouldActivityContinue = true;

        mActivityStartedInOnlineMode = DataManager.getSessionManager().isInOnlineMode();

        // Initialize data manager again in case it is not initialized yet
        DataManager.initializeDataManager(getApplicationContext());

        mInfoBannerManager = new InfoBannerManager();

        // establish connection transition listener
        setConnectionListener();

        // setupPage turns IMAX back on when EXTRA_FORCE_IMAX_CALIBRATIONS is set or the product
        // lists the IMAX_KEY profile.
        mCalibratedModeManager = DataManager.getCalibratedModeManager();
        if (mCalibratedModeManager != null) {
            // IMAX calibrated mode starts disabled
            mCalibratedModeManager.setImaxEnabled(false);
        }
        // The stored preference holds a LANGUAGE_CODE constant name; a name that does not match
        // throws in valueOf, is caught, and the device language uppercased, for example "en" to
        // "EN", is used instead.
        String audioLanguageCustom = DataManager.getStringPreference(this, "bc.AUDIO_LANGUAGE_SETTING");
        LanguageManager.LANGUAGE_CODE audioLanguage = null;
        if (!Utility.isEmptyOrNull(audioLanguageCustom)) {
            try {
                audioLanguage = LanguageManager.LANGUAGE_CODE.valueOf(audioLanguageCustom);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (audioLanguage == null) {
            audioLanguage = LanguageManager.getAudioLanguage(Locale.getDefault().getLanguage().toUpperCase());
        }
        // The cast to ArrayList is unchecked; getNextEpisode reads only the first element and
        // goToNextEpisode reads the same extra again.
        mPlaylistItems = (ArrayList<BaseItem>) getIntent().getExtras().get(EXTRA_CONTENT_PLAYLIST);
        mParentPageName = getIntent().getStringExtra("PARENT_PAGE_NAME");
        String preferredAudioProfile = DataManager.getStringPreference(this, "bc.AUDIO_PROFILE_PREFERENCE");
        // The player gets the product flavor, the user language and the preferred audio profile
        // plus audio language, and must exist before setupPage, which configures it.
        mPlayer = new VideoPlayer(this,  getString(R.string.product_flavor), DataManager.getUserLanguage(PlayerActivityOld.this), new LanguageManager.AudioTrackInfo(preferredAudioProfile, audioLanguage));
        mBadgeRecyclerView = findViewById(R.id.content_badge_recycler_view);
        mPlayer.setAudioFallbackListener(audioFallbackListener);
        // Applied before setupPage so the setting is in place before any playback item is loaded.
        mPlayer.setPageDrmKeyRequests(mShouldPageDrmLicenseRequests);

        mPlayer.setSession(DataManager.getSessionManager().getSessionToken());


        // Data binding inflates and sets the layout; every findViewById for player controls has to
        // come after this line.
        ActivityPlayer2Binding binding = DataBindingUtil.setContentView(PlayerActivityOld.this, R.layout.activity_player_2);



        // The view model field starts null, so on a freshly created activity this block always
        // runs and builds the view model, time bar colors, player view and page.
        if(mPlayerActivityViewModel == null) {

            mPlayerActivityViewModel = new PlayerActivityViewModel();
            binding.setViewModel(mPlayerActivityViewModel);
            binding.executePendingBindings();
            DefaultTimeBar exoProgress = binding.getRoot().findViewById(R.id.exo_progress);
            // On televisions each D-pad press on the time bar moves 10 seconds.
            if (Utility.isTelevision(PlayerActivityOld.this)) {
                exoProgress.setKeyTimeIncrement(TV_SEEK_AMOUNT_MILLISECONDS);
            }
            exoProgress.setPlayedColor(getColor(R.color.player_timebar_played_color));
            exoProgress.setUnplayedColor(getColor(R.color.player_timebar_unplayed_color));
            exoProgress.setBufferedColor(getColor(R.color.player_timebar_buffered_color));
            exoProgress.setScrubberColor(getColor(R.color.player_timebar_scrubber_color));
            mPlayerView = findViewById(R.id.player_view);
            mPlayerView.setVisibility(View.VISIBLE);

            mPlayerView.setShowMultiWindowTimeBar(true);
            // setupPage needs mPlayer, mPlayerView and the view model, which is why it runs last
            // inside this block.
            setupPage();
        }


        // The brightness seek bar is only set up when the product_flavor_xperia string resource
        // equals this literal.
        if ("Xperia".equals(getString(R.string.product_flavor_xperia))) {
            setupBrightnessSeekBar();
        }

        setSeekPreviewImagesToClip();

    }

    /**
     * A new session is built on every onResume and released in releasePlayer; its callback turns
     * media play/pause key presses into playPlayback or pausePlayback.
     */
    private void initializeMediaSession() {
        String playerTag = TAG;
        mMediaSession = new MediaSession(PlayerActivityOld.this, playerTag);
        // in order to handle media button events on some devices.
        String mediaButtonAction = Intent.ACTION_MEDIA_BUTTON;
        // From Android S a component name registers the receiver; older versions use an immutable
        // PendingIntent aimed at MediaButtonReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ComponentName receiverName = new ComponentName(PlayerActivityOld.this, playerTag);
            mMediaSession.setMediaButtonBroadcastReceiver(receiverName);
        } else {
            Intent mediaButtonIntent = new Intent(mediaButtonAction);
            mediaButtonIntent.setClass(PlayerActivityOld.this, MediaButtonReceiver.class);
            PendingIntent mbrIntent = PendingIntent.getBroadcast(PlayerActivityOld.this, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);
            mMediaSession.setMediaButtonReceiver(mbrIntent);
        }

        mMediaSession.setCallback(new MediaSession.Callback() {

            // handle onMediaButtonEvent for getting the key event.
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                String action = mediaButtonIntent.getAction();

                if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
                    KeyEvent eventKey = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

                    // Only key-down events of the three play/pause key codes act, and only when
                    // the player is exactly PAUSED or PLAYING; any other state leaves playback
                    // alone.
                    if (eventKey != null && eventKey.getAction() == KeyEvent.ACTION_DOWN) {
                        int keyCode = eventKey.getKeyCode();

                        if ((keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY ||
                                keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) && mPlayer != null && mPlayer.getState() != null) {
                            if (mPlayer.getState().equals(VideoPlayer.PlayerState.PAUSED)) {
                                playPlayback();
                            } else if (mPlayer.getState().equals(VideoPlayer.PlayerState.PLAYING)) {
                                pausePlayback();
                            }
                        }
                    }
                }
                // The event is still handed to the default callback, whether or not it was acted
                // on above.
                return super.onMediaButtonEvent(mediaButtonIntent);
            }


        });
    }

    /**
     * Reads every intent extra, sets up casting, subtitles, the skip button and studio link,
     * starts loading playback, then applies IMAX, listeners, audio focus and titles; mPlayer and
     * mPlayerView must exist first.
     */
    private void setupPage() {
        // Hides navigation and status bars, and the sticky immersive flag lets swipes show them
        // only briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                // hide nav bar
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        /**
         * Extract extra stored in intent and cache it in this activity.
         */
        mPlaybackState = (PLAYBACK_STATE) getIntent().getExtras().get(EXTRA_PLAYBACK_TYPE);

        // Cast is attached only on non-TV devices in online mode for movie, episodic or test
        // playback.
        if (isChromecastAllowed()) {
            mPlayer.setCast(CastManager.getInstance().getCast(this));
            CastManager.getInstance().setVideoPlayer(mPlayer);
        }

        // Converts by constant name into the other player's enum, so a null playback type fails
        // here.
        LanguageSelectionActivity.setVamPlaying(PlayerActivity.PLAYBACK_STATE.valueOf(mPlaybackState.name()));
        updateSubtitleSettings();
        // A stored subtitle text size of 0 is read as "never set", and the subtitle defaults are
        // written first.
        if (DataManager.getFloatPreference(this, "SUBTITLES_TEXT_SIZE" + LanguageSelectionActivity.getSuffix()) == 0) {
            LanguageSelectionActivity.setSubtitleDefaults(this);
        }
        // onPlayingStop clears this flag and onPlayingStart adds it again, so the screen only
        // stays on while video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Without an explicit request code, playback resumes from the saved bookmark.
        mPlayRequest = getIntent().getIntExtra(EXTRA_REQUEST_CODE, REQUEST_PLAY_CONTINUE_PLAYING);
        mTransactionType = getIntent().getIntExtra(EXTRA_TRANSACTION_TYPE, 1);
        CastManager.getInstance().setTransactionType(mTransactionType);
        mProduct = (BaseItem) getIntent().getSerializableExtra(EXTRA_CONTENT_ITEM);
        mMainContentItem = (BaseItem) getIntent().getSerializableExtra(EXTRA_MAIN_CONTENT_ITEM);
        mNextEpisode = getNextEpisode();
        mContentUrl = getIntent().getStringExtra(EXTRA_PLAYBACK_URL);
        // Integer.MIN_VALUE stands for "no season id given" and is passed on unchanged when the
        // next episode starts.
        mSeasonParentProductId = getIntent().getIntExtra(EXTRA_SEASON_PPID, Integer.MIN_VALUE);

        if (getIntent().hasExtra(EXTRA_PLAYBACK_ITEM)) {
            mPlaybackItem = (PlaybackItem) getIntent().getSerializableExtra(EXTRA_PLAYBACK_ITEM);
        }

        if (getIntent().getExtras().containsKey(EXTRA_PLAYBACK_TRAILER_ID)) {
            mTrailerId = getIntent().getExtras().getInt(EXTRA_PLAYBACK_TRAILER_ID);
        }

        if (getIntent().getExtras().containsKey(EXTRA_PLAYBACK_TRAILER_TRACKING_ID)) {
            mTrailerTrackingId = getIntent().getExtras().getString(EXTRA_PLAYBACK_TRAILER_TRACKING_ID);
        }

        // A sample selection with its own playback item replaces any item from
        // EXTRA_PLAYBACK_ITEM, and any non-null sample makes prepPlayerForPlayback start
        // immediately.
        mSampleItem = (SampleItem) getIntent().getSerializableExtra(EXTRA_PLAYBACK_SELECTION);
        if (mSampleItem != null && mSampleItem.getPlaybackItem() != null) {
            mPlaybackItem = mSampleItem.getPlaybackItem();
        }


        // An extra of 0 falls back to the product's parent id, for example extra 0 with product
        // parent 42 gives 42.
        mParentProductId = getIntent().getIntExtra(EXTRA_PARENT_PRODUCT_ID, 0);
        if (mParentProductId == 0 && mProduct != null) {
            mParentProductId = mProduct.getParentProductId();
        }

        mProductTitle = getIntent().getStringExtra(EXTRA_PRODUCT_TITLE);
        CastManager.getInstance().setProduct(mProduct, mProductTitle);
        setupStudioDeepLink();
        mForceImaxCalibrations = getIntent().getBooleanExtra(EXTRA_FORCE_IMAX_CALIBRATIONS, false);

        mSkipButton = findViewById(R.id.skip_button_container);

        // The skip button is dimmed to 0.2 when unfocused and fully opaque when focused.
        mSkipButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mSkipButton.setAlpha(SKIP_FOCUSED_ALPHA);
            } else {
                mSkipButton.setAlpha(SKIP_UNFOCUSED_ALPHA);
            }
        });

        // With a next episode the button reads "up next" with the series title and the episode
        // line from getVideoTitle; non-VAM content with a product shows the VAM link header and
        // wires TV focus; everything else shows that header and, on phones, stays fully opaque.
        if (hasNextEpisode()) {
            TextView skipButtonText = findViewById(R.id.txt_skip_next_lbl);
            skipButtonText.setText(StringManager.getString(StringManager.ID.upnext));

            TextView upNextTitle = findViewById(R.id.txt_skip_next_title);
            upNextTitle.setText(mNextEpisode.getSeriesTitle());

            TextView upNextBody = findViewById(R.id.txt_skip_body);
            upNextBody.setText(getVideoTitle());
        } else if (mPlaybackState != PLAYBACK_STATE.PLAYBACK_VAM && mProduct != null) {
            TextView skipButtonText = findViewById(R.id.txt_skip_next_lbl);
            skipButtonText.setText(StringManager.getString(StringManager.ID.player_vam_link_header));

            TextView upNextTitle = findViewById(R.id.txt_skip_next_title);
            upNextTitle.setText(getVideoTitle());
            setPlayerTvControls();
        } else {
            TextView skipButtonText = findViewById(R.id.txt_skip_next_lbl);
            skipButtonText.setText(StringManager.getString(StringManager.ID.player_vam_link_header));

            TextView upNextTitle = findViewById(R.id.txt_skip_next_title);
            upNextTitle.setText(getVideoTitle());
            if (!Utility.isTelevision(PlayerActivityOld.this)) {
                mSkipButton.setAlpha(SKIP_FOCUSED_ALPHA);
            }
        }
        // The subtitle preference key carries the suffix from LanguageSelectionActivity, so each
        // suffix keeps its own on or off setting.
        mPlayer.setShowSubtitles(DataManager.getBooleanPreference(this, "SUBTITLES_ENABLED" + LanguageSelectionActivity.getSuffix()));
        // Start video playback.
        prepPlayerForPlayback();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Runs after prepPlayerForPlayback, which for trailers and samples has already initialized
        // the player synchronously.
        if (mPlayer.getShowSubtitles()) {
            updateSubtitleSettings();
            LanguageManager.LANGUAGE_CODE allowedDefaultCode = LanguageManager.getLanguageCode(Locale.getDefault().toString());
            String subLanguage = DataManager.getStringPreference(this, "bc.SUBTITLE_LANGUAGE_CODE");
            // The default comes from the full locale string, for example "en_US", and falls back
            // to the user's app language; "NOT_SET" means no choice was stored, so the default is
            // used and saved uppercased.
            LanguageManager.LANGUAGE_CODE defaultLanguageCode = allowedDefaultCode == null ? LanguageManager.getLanguageCode(DataManager.getUserLanguage(this)) : allowedDefaultCode;
            if (defaultLanguageCode != null && subLanguage.equals("NOT_SET")) {
                mPlayer.setSelectedSubtitleLanguage(defaultLanguageCode);
                DataManager.setPreference(this, "bc.SUBTITLE_LANGUAGE_CODE", defaultLanguageCode.toString().toUpperCase());
            } else if (defaultLanguageCode != null && !subLanguage.equals("NOT_SET")) {
                mPlayer.setSelectedSubtitleLanguage(LanguageManager.getLanguageCode(subLanguage));
            } else {
                mPlayer.setSelectedSubtitleLanguage(LanguageManager.LANGUAGE_CODE.EN);
            }

        }

        // The license named by LICENSE_NAME_DTSX is requested only on that flavor; its reply is
        // applied whenever it arrives.
        if ("Xperia".equals(getString(R.string.product_flavor_xperia))) {
            requestDtsXLicense();
        }

        // set imax calibrated mode if flag is enabled and/or product metadata has imax profile
        if (mCalibratedModeManager != null) {
            // The forced flag wins; otherwise IMAX is enabled only when metadata lists the
            // IMAX_KEY profile, and it is never switched off here.
            if (mForceImaxCalibrations) {
                mCalibratedModeManager.setImaxEnabled(true);
            } else {
                if (mProduct != null && mProduct.getMetadata() != null && mProduct.getMetadata().containsAvailableProfile(IMAX_KEY)) {
                    mCalibratedModeManager.setImaxEnabled(true);
                }
            }
        }

        initializeContentDescription();
        initializeListeners();

        requestAudioFocus();
        setupTitleImage();
    }

    /**
     * With a next episode, the season comes from the current product and the episode number and
     * title from the next one; otherwise VAM or a missing product use the intent title.
     */
    private String getVideoTitle() {
        if (hasNextEpisode()) {
            return getString(R.string.player_season_episode_title, mProduct.getMetadata().getSeason(),
                    mNextEpisode.getEpisode(), mNextEpisode.getTitle());
        }
        return (mPlaybackState == PLAYBACK_STATE.PLAYBACK_VAM || mProduct == null) ? mProductTitle : mProduct.getTitle();
    }

    /**
     * Unlike getVideoTitle it never looks at the next episode, so the cast receiver always shows
     * the current product.
     */
    private String getCastVideoTitle() {
        return (mPlaybackState == PLAYBACK_STATE.PLAYBACK_VAM || mProduct == null) ? mProductTitle : mProduct.getTitle();
    }

    /**
     * Runs once per cast item: once onCastPlaybackItemReady stores mCastPlaybackItem, later calls
     * request nothing.
     */
    private void prepCastPlayerForPlayback() {
        // request the cast playback item if it is not there yet
        if (mCastPlaybackItem == null) {
            requestChromecast();
        }

    }

    /**
     * Trailers and sample selections start at once, VAM first fetches player details, and movies
     * or episodes either use a given PlaybackItem or request one, starting at "3000" when IMAX is
     * supported and at "2160" otherwise.
     */
    private void prepPlayerForPlayback() {
        if (mPlaybackState == PLAYBACK_STATE.PLAYBACK_TRAILER || mSampleItem != null) {
            startPlayer();
        } else if (mPlaybackState == PLAYBACK_STATE.PLAYBACK_VAM) {
            // Start VAM movie playback.
            requestVamPlayerDetails();
        } else {
            showLoadingSpinner(true);

            // With IMAX supported the chain is "3000", then "2160", then "1080"; without it
            // mRequestedHDR is set first, so a failed "2160" drops straight to "1080".
            boolean imaxSupported = DataManager.getBooleanPreference(getBaseContext(), "bc.IMAX_SUPPORTED" + LanguageSelectionActivity.getSuffix());
            if(mPlaybackItem == null) {
                if (imaxSupported) {
                    requestVideo("3000");
                } else {
                    mRequestedHDR = true;
                    requestVideo("2160");
                }
            } else {
                // An item supplied by the intent or a sample skips the request and goes straight
                // to the progress and pre-roll checks.
                performProgressPreRollChecksThenStartPlayback(mPlaybackItem);
            }

        }
    }

    /**
     * Phones only: shows the item quality on one line and the selected audio type below, for
     * example quality "1080" and audio type X give "1080\nX".
     */
    private void setVideoInfo() {
        if (!Utility.isTelevision(this)) {
            TextView videoInfoText = findViewById(R.id.video_info_text);
            String infoText = mPlaybackItem.getQuality();
            String audioInfo = String.valueOf(mPlayer.getSelectedAudioTrack().getLanguageType());
            infoText = infoText != null ? infoText + "\n" : "";
            infoText = audioInfo != null ? infoText + audioInfo : infoText;
            videoInfoText.setText(infoText);
        }
    }

    /**
     * Sets the focus orders of the TV ELC buttons to each-other.
     */
    private void setPlayerTvControls() {
        if (Utility.isTelevision(this)) {

            // Visibility decides the D-pad focus chain: up from the time bar goes to the skip
            // button, else the studio logo, else the language button.
            boolean studioVisible = findViewById(R.id.studio_button_container).getVisibility() == View.VISIBLE;
            boolean upNextVisible = mSkipButton.getVisibility() == View.VISIBLE;

            if (upNextVisible) {

                findViewById(R.id.exo_progress).setNextFocusUpId(R.id.skip_button_container);

            } else {

                if (studioVisible) {
                    findViewById(R.id.exo_progress).setNextFocusUpId(R.id.studio_info_logo);
                } else {
                    findViewById(R.id.exo_progress).setNextFocusUpId(R.id.language_button);
                }

            }

            // Right from skip and left from the studio logo pair them only when both are visible;
            // otherwise each returns to the time bar.
            if (upNextVisible && studioVisible) {
                mSkipButton.setNextFocusRightId(R.id.studio_info_logo);
            } else {
                mSkipButton.setNextFocusRightId(R.id.exo_progress);
            }
            if (upNextVisible && studioVisible) {
                findViewById(R.id.studio_info_logo).setNextFocusLeftId(R.id.skip_button_container);
            } else {
                findViewById(R.id.studio_info_logo).setNextFocusLeftId(R.id.exo_progress);
            }

            if (upNextVisible) {
                findViewById(R.id.language_button).setNextFocusDownId(R.id.skip_button_container);
            } else {
                if (studioVisible) {
                    findViewById(R.id.language_button).setNextFocusDownId(R.id.studio_info_logo);
                } else {
                    findViewById(R.id.language_button).setNextFocusDownId(R.id.exo_progress);
                }
            }

        }
    }

    /**
     * On phones the play/pause layout is hidden while the seek preview is shown; five preview
     * images are handed to the player.
     */
    private void setupSeekPreview() {
        ArrayList<View> extrasToHideWhenSeekPreviewIsDisplayed = new ArrayList<>();
        if (!Utility.isTelevision(this)) {
            extrasToHideWhenSeekPreviewIsDisplayed.add(findViewById(R.id.exo_play_pause_layout));
        }
        mPlayer.setupSeekPreview(getResources().getDimension(R.dimen.seek_preview_selected_image_width),
                findViewById(R.id.exo_progress),
                findViewById(R.id.seek_preview_image1),
                findViewById(R.id.seek_preview_image2),
                findViewById(R.id.seek_preview_image3),
                findViewById(R.id.seek_preview_image4),
                findViewById(R.id.seek_preview_image5),
                findViewById(R.id.seek_preview_constraint_layout),
                extrasToHideWhenSeekPreviewIsDisplayed);
    }

    /**
     * Clips each preview image to its view outline so the pictures follow the view's shape.
     */
    private void setSeekPreviewImagesToClip() {
        findViewById(R.id.seek_preview_image1).setClipToOutline(true);
        findViewById(R.id.seek_preview_image2).setClipToOutline(true);
        findViewById(R.id.seek_preview_image3).setClipToOutline(true);
        findViewById(R.id.seek_preview_image4).setClipToOutline(true);
        findViewById(R.id.seek_preview_image5).setClipToOutline(true);
    }

    /**
     * Builds a PlaybackItem from the sample or the plain URL when none was loaded, configures the
     * player for flavor, endpoint and preferences, then initializes, prepares, seeks and starts
     * playback.
     */
    private void initializePlayer(PLAYBACK_STATE playbackState) {
        if (mPlaybackItem == null) {
            if (mSampleItem != null) {
                mPlaybackItem = new PlaybackItem(mSampleItem);
                mContentUrl = mSampleItem.getUri();
            } else {
                mPlaybackItem = new PlaybackItem(mContentUrl);
            }
        }

        // Skip initialization when the player already holds a different playback item
        if (mPlayer.getPlaybackItem() != null && !mPlayer.getPlaybackItem().getUrl().equals(mPlaybackItem.getUrl())) {
            // Leaving here also skips prepare, cast setup and playPlayback, so the player keeps
            // its current item untouched.
            return;
        }

        // Random tracks are flagged only for sample items that ask for them.
        if (mSampleItem != null && mSampleItem.isRandomTracks()) {
            mPlaybackItem.setUsesRandomTracks(true);
        }

        mPlayer.setPlaybackItem(mPlaybackItem);
        if (mPlaybackItem.getSignedCookieMap().isEmpty()) {
            Logger.protectedLog(TAG, "Signed Cookie Map is empty");
        }


        // On the DataManager.isXperia() flavor a UAT endpoint gets the bitrate cap and other
        // endpoints turn pure stream off; other flavors read the pure stream preference, which
        // phones have forced to false in initializeListeners.
        if (DataManager.isXperia()) {
            if (Utility.getLastSetEndpoint() == ApiRequest.Endpoint.UAT) {
                mPlayer.setBitRateCap(XPERIA_BITRATE_CAP);
            } else {
                mPlayer.setPureStreamEnabled(false);
            }
            Logger.protectedLog(TAG, "Xperia Bit Rate Cap:" + mPlayer.getBitRateCap());
        } else {
            mPlayer.setPureStreamEnabled(DataManager.getBooleanPreference(this, "bc.PURE_STREAM_ENABLED" + LanguageSelectionActivity.getSuffix()));
            Logger.protectedLog(TAG, "BRAVIA Bit Rate Cap:" + mPlayer.getBitRateCap());
        }

        // The stored effect preference is only applied on that flavor, and only to turn the effect
        // on.
        if (DataManager.isXperia() && DataManager.getBooleanPreference(this, "DTSX_EFFECT_ENABLED" + LanguageSelectionActivity.getSuffix())) {
            mPlayer.setDtsxEffectEnabled(true);
        }


        // Trailers run without the custom load control; all other playback types use it.
        if (playbackState == PLAYBACK_STATE.PLAYBACK_TRAILER) {
            mPlayer.setUseLoadControl(false);
        } else {
            mPlayer.setUseLoadControl(true);
        }


        if (mDtsxLicense != null) {
            mPlayer.setDtsxLicense(mDtsxLicense);
        }

        mPlayer.setSampleSubtitleFormat(DataManager.getStringPreference(getBaseContext(), "bc.SUBTITLE_FORMAT"));

        // Bitrate averaging is enabled on televisions only, while thermal bitrate adaption is on
        // for every device.
        mPlayer.setUseBitrateAveraging(Utility.isTelevision(PlayerActivityOld.this));
        mPlayer.setUseThermalBitrateAdaption(true);

        mPlayer.setEnableAudioPerformanceMonitoring(mEnableAudioPerformanceMonitoring);

        // The player learns whether a cast session is already connected when it is initialized.
        mPlayer.init(mPlayerView, CastManager.getInstance().getCastState() == CastState.CONNECTED);

        // Analytics start only after metadata is available; if the metadata request fails the
        // callback never runs and no playback analytics start.
        requestMetadata(() -> {
            Metadata metadata = (mProduct != null) ? mProduct.getMetadata() : null;
            Studio studioReceived = (Studio) getIntent().getSerializableExtra(EXTRA_STUDIO);
            String studioName = (mStudio != null) ? mStudio.getName() : studioReceived != null ? studioReceived.getName() : NOT_AVAILABLE;
            // Missing trailer or VAM extras read as 0 through getInt; the studio name prefers the
            // loaded studio, then EXTRA_STUDIO, then NOT_AVAILABLE.
            AnalyticsExtraData extraData = new AnalyticsExtraData(DataManager.getModelName(this), PLAYER_NAME, mPlaybackItem.getUrl(), getIntent().getExtras().getInt(EXTRA_PLAYBACK_TRAILER_ID),
                    getIntent().getExtras().getInt(EXTRA_VAM_ID), mMainContentItem, studioName, isAnEpisode());

            DataManager.getAnalyticsManager(PlayerActivityOld.this).startPlaybackAnalytics(mPlayer, metadata, extraData);
        });


        if (Utility.isTelevision(this)) {
            mPlayer.setDebugHint(StringManager.getString(StringManager.ID.player_disable_debug_hint));
            mPlayer.setDebugHintManifestUrl(StringManager.getString(StringManager.ID.player_show_manifest_url_tv));
        } else {
            mPlayer.setDebugHint(null);
            mPlayer.setDebugHintManifestUrl(StringManager.getString(StringManager.ID.player_show_manifest_url_mobile));
        }
        mPlayer.setDisplayDebugManifestUrl(false);

        // The remote config interval is in seconds and the player takes milliseconds, so 30
        // becomes 30,000.
        mPlayer.setHeartBeatInterval(DataManager.getSessionManager().getRemoteConfig().getHeartbeatInterval() * 1000);

        // Seek preview, skip state and TV focus are set up after prepare, and the seek and play
        // follow them.
        mPlayer.prepare();
        setupSeekPreview();
        // && binds tighter than ||, so the button shows when the player can skip, when VAM has a
        // parent id above 0, or when a next episode exists.
        enableSkipButton((mPlayer.canSkipPlayback() || mPlaybackState == PLAYBACK_STATE.PLAYBACK_VAM && (mParentProductId > 0) || hasNextEpisode()));
        setPlayerTvControls();

        // A position saved before a language change or error retry wins; otherwise playback starts
        // from 0 here, and the startup runnable may seek again to a fetched bookmark.
        if (mPlaybackPausedTime > 0) {
            mPlayer.seekTo(mPlaybackPausedTime, false);
        } else if (mPlaybackPausedTime <= 0) {
            mPlayer.seekTo(0, false);
        }

        setupCast();
        playPlayback();
    }

    /**
     * Where casting is allowed this sets cookie URLs, starts device discovery, registers cast
     * listeners, wires the cast button and requests the cast item; where it is not, an existing
     * connection is dropped.
     */
    private void setupCast() {
        if (isChromecastAllowed()) {
            setCastCookieUrls();

            mPlayer.discoverDevices(CastManager.getInstance().onDeviceDiscoveryUpdate, CastReceiverAppId.getCastReceiverAppId());
            mPlayer.addCastPlayerEventListener(castPlayerEventListener);
            mPlayer.addCastStateListener(castStateListener);
            mPlayer.addCastStateListener(CastManager.getInstance().castStateListener);

            // Start cast button if in a suitable state
            CastButton castButton = findViewById(R.id.btn_cast);
            // Clicks before the first onReady are ignored through mReadyForCastSelection.
            castButton.initialise(mPlayer, new CastButtonClickListener() {
                @Override
                public void onClickNotConnectedToCastDevice() {
                    // Ignore the click until the player is ready
                    if (mReadyForCastSelection) {
                        onCastDeviceSelection();
                    }
                }
            });
            // Hides brightness and zoom controls right away when a cast session is already
            // connected.
            updatePlayerControlsForCast(CastManager.getInstance().getCastState() == CastState.CONNECTED);
            prepCastPlayerForPlayback();
        } else {
            // Trailers, VAM, TVs and offline sessions never keep a connected cast session.
            if (CastManager.getInstance().getCastState() == CastState.CONNECTED) {
                CastManager.getInstance().getCast(this).disconnect();
            }
        }
    }

    private void setCastCookieUrls() {
        // Each endpoint has its own cookie and redirect URL pair; QA and UAT share one, and any
        // other endpoint leaves the cast cookie URLs unchanged.
        switch (Utility.getLastSetEndpoint()) {
            case PROD:
                mPlayer.setCastCookieUrls(NDKStringManager.getCookieUrl(), NDKStringManager.getCookieRedirectUrl());
                break;
            case STAGING:
                mPlayer.setCastCookieUrls(NDKStringManager.getStagingCookieUrl(), NDKStringManager.getStagingCookieRedirectUrl());
                break;
            case QA:
            case UAT:
                mPlayer.setCastCookieUrls(NDKStringManager.getUatCookieUrl(), NDKStringManager.getUatCookieRedirectUrl());
                break;
        }
    }

    private void updateUiOnNextCastMedia() {
        // A skippable item hides the content info and shows the skip button; anything else shows
        // the info and hides the skip button.
        MediaItemTag tag = mPlayer.getCurrentCastMediaItemTag();
        boolean isSkippable = false;
        if (tag != null && tag.canSkip()) {
            isSkippable = true;
        }
        View contentLayout = findViewById(R.id.content_info_layout);
        if (isSkippable) {
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            if (contentLayout != null) {
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
        // Keeps the skip button matched to the item now playing on the cast device.
        enableSkipButton(isSkippable);
    }

    private void updatePlayerControlsForCast(boolean isCasting) {
        // Brightness and zoom act on the local screen only, so they are hidden while casting.
        if (isCasting) {
            mPlayerActivityViewModel.setPlayerBrightnessSeekBarVisible(false);
            findViewById(R.id.exo_zoom).setVisibility(View.GONE);
        } else {
            mPlayerActivityViewModel.setPlayerBrightnessSeekBarVisible(true);
            findViewById(R.id.exo_zoom).setVisibility(View.VISIBLE);
        }
    }

    private boolean isAnEpisode() {
        // Needs a non-empty episode value and a season above 0; when mProduct is not null its
        // metadata must not be null either.
        return mProduct != null && !Utility.isEmptyOrNull(mProduct.getMetadata().getEpisode()) &&
                mProduct.getMetadata().getSeason() > 0;
    }

    private boolean hasNextEpisode() {
        return (mNextEpisode != null);
    }

    private Metadata getNextEpisode() {
        // Only the first playlist entry matters; a null or empty playlist means no next episode.
        if (mPlaylistItems != null && mPlaylistItems.size() > 0) {
            return mPlaylistItems.get(0).getMetadata();
        }
        return null;
    }

    private void goToNextEpisode() {
        // The playlist is read again from the intent and turned into metadata for episode
        // playback, together with the season id and parent page name.
        mPlaylistItems = (ArrayList<BaseItem>) getIntent().getExtras().get(EXTRA_CONTENT_PLAYLIST);
        ArrayList<Metadata> metadataList = new ArrayList<Metadata>();
        for (BaseItem item : mPlaylistItems) {
            metadataList.add(item.getMetadata());
        }
        // Set before launching so that onStop, which runs once the new playback covers this one,
        // finishes this activity.
        mFinishOnStop = true;
        PlaybackUtility.startEpisodePlayback(this, mSeasonParentProductId, metadataList, mParentPageName, true);
    }

    private void setupBrightnessSeekBar() {

        // Brightness is set on this window's attributes only; the content resolver is stored but
        // not read in this method.
        cResolver = getContentResolver();
        mWindow = getWindow();

        final SeekBar brightnessSeekBar = findViewById(R.id.brightness_seekbar);

        brightnessSeekBar.setMax(SYSTEM_BRIGHTNESS_MAX);
        brightnessSeekBar.setMin(SYSTEM_BRIGHTNESS_MIN);
        brightnessSeekBar.setKeyProgressIncrement(1);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                final WindowManager.LayoutParams layout = mWindow.getAttributes();
                // Progress 128 gives 128 / 255 ≈ 0.502 as window brightness, logged as about 50.2.
                layout.screenBrightness = progress / (float) SYSTEM_BRIGHTNESS_MAX;
                mWindow.setAttributes(layout);
                Logger.protectedLog(TAG, LOG_UPDATED_BRIGHTNESS + layout.screenBrightness * 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is applied again 25 ms after the touch ends, reading the final
                // progress of the bar.
                seekBar.postDelayed(() -> {
                    int progress = seekBar.getProgress();
                    final WindowManager.LayoutParams layout = mWindow.getAttributes();
                    layout.screenBrightness = progress / (float) SYSTEM_BRIGHTNESS_MAX;
                    mWindow.setAttributes(layout);
                    Logger.protectedLog(TAG, LOG_UPDATED_BRIGHTNESS + layout.screenBrightness * 100);
                }, 25);
            }
        });
        // Starting at the maximum gives full window brightness, and the bar is then made visible
        // through the view model.
        brightnessSeekBar.setProgress(SYSTEM_BRIGHTNESS_MAX);
        mPlayerActivityViewModel.setPlayerBrightnessSeekBarVisible(true);
    }

    private void onPlaybackFinished() {
        // The guard makes the end-of-playback work run once, even if the player and the cast
        // listener both report an end.
        if (!mIsFinished) {
            mIsFinished = true;
            mPlaybackEnded = true;
            if (mPlayer != null) {
                // Progress is set to the full duration before pausing, so the report that
                // pausePlayback sends carries the end position.
                mProgress = mDuration;
            }
            // Because mIsFinished is already true, a player that was PLAYING sends a complete
            // report here instead of an end report.
            pausePlayback();
            if (mPlaybackEnded && DataManager.getSessionManager().isInOnlineMode()) {
                VideoPlayerDownloader.renewDownloadEntryLicense(PlayerActivityOld.this, mParentProductId);
            }

            if (mPlayer != null) {
                // The player is released but mPlayer is kept, so later null checks still pass.
                mPlayer.release(true);
            }
            // Next episode wins over the partner exit page, and the plain finish is used only when
            // neither applies.
            if (hasNextEpisode()) {
                goToNextEpisode();
            } else if (hasPartnerExit()) {
                CastManager.getInstance().setProduct(null, null);
                HashMap<AnalyticsManager.EventKey, Object> parameters = new HashMap<>();
                parameters.put(AnalyticsManager.EventKey.STUDIO_NAME, mStudio.getName());
                DataManager.getAnalyticsManager(PlayerActivityOld.this).recordEvent(AnalyticsManager.Event.Finish_Watching_Partner_Content, parameters);
                PlaybackUtility.gotoPartnerExit(PlayerActivityOld.this, mStudio.getPageId(), mProduct.getMetadata(), mStudio.getCarouselDeeplink(), mStudio.getName());
            } else {
                CastManager.getInstance().setProduct(null, null);
                finish();
            }
        }
    }

    /**
     * Initializes all video player listeners.
     */
    private void initializeListeners() {
        // Player callbacks drive the spinner, screen-on flag, skip button, error popups and
        // heartbeat progress reports.
        mPlayer.setListener(new VideoPlayer.VideoPlayerListener() {
            @Override
            public void onReady() {
                // Dub cards do not update the duration and instead mark playback as ended, so
                // onPause stores 0 as local progress.
                if (!mPlayer.isPlayingDubCards()) {
                    mDuration = mPlayer.getDuration();
                } else {
                    mPlaybackEnded = true;
                }

                DataManager.setNewMovieProgressAvailable(PlayerActivityOld.this, true);
                // Only the first ready event of main content without dub cards enables local
                // progress saving in onPause.
                if (!mStartProgressSet && mPlayer.getIsPlayingMainContent() && !mPlayer.isPlayingDubCards()) {
                    mStartProgressSet = true;
                }
                showLoadingSpinner(false);
                // The controller is hidden only on the first ready event and only when not
                // casting, since casting keeps controls on screen.
                if (!mPlayerControlHiddenOnInit) {
                    mPlayerControlHiddenOnInit = true;
                    if (CastManager.getInstance().getCastState() != CastState.CONNECTED) {
                        mPlayerView.hideController();
                    }
                }
                mPlayerView.setVisibility(View.VISIBLE);
                setVideoInfo();
                // TV buttons become focusable only once the player is ready.
                if (Utility.isTelevision(getBaseContext())) {
                    findViewById(R.id.skip_button_container).setFocusable(true);
                    findViewById(R.id.language_button).setFocusable(true);
                    findViewById(R.id.studio_info_logo).setFocusable(true);
                }
                // From here on the cast button can open device selection, and badges are rebuilt
                // on every ready event.
                mReadyForCastSelection = true;
                setupBadging();
            }

            @Override
            public void onFinished() {
                onPlaybackFinished();
            }

            @Override
            public void onError(VideoPlayer.Error error) {
                // VPN detection opens a popup with code 108 under request 102, which
                // onActivityResult answers by releasing the player and finishing.
                if (error.getErrorCode() == VideoPlayer.ErrorCode.VPN_DETECTED_ERROR) {
                    Intent intent = new Intent(PlayerActivityOld.this, PopupActivity.class);
                    intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 108);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 102);
                } else if (error.getErrorCode() == VideoPlayer.ErrorCode.IO_ERROR) {
                    // I/O errors always go to the playback error popup, whose retry or exit choice
                    // comes back as request 110.
                    Logger.protectedError("NETWORK-BUG", "Player reported I/O error - showing network error prompt");
                    promptPlaybackError(new ErrorDetail.ExoPlayerError(error.getExoplayerErrorCode()));
                } else if (error.getExoplayerErrorCode() == EXO_CODEC_ERROR) {
                    // The Timer runs its task on a background thread, so the recovery hops to the
                    // UI thread, waits 100 ms, moves 100 ms ahead, re-prepares and plays again.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(() -> {
                                pausePlayback();
                                // For example a failure at 61,250 ms resumes at 61,350 ms.
                                mPlayer.seekTo(mPlayer.getCurrentPosition() + 100, false);
                                mPlayer.refreshPrepare();
                                playPlayback();
                            });
                        }
                    }, 100);
                } else {
                    // Other errors first try the next media item, and the popup appears only when
                    // there is none.
                    if (!mPlayer.nextMediaItem()) {
                        promptPlaybackError(new ErrorDetail.ExoPlayerError(error.getExoplayerErrorCode()));
                    }
                }
            }

            @Override
            public void onBufferStart() {
                showLoadingSpinner(true);
            }

            @Override
            public void onBufferEnd() {
                showLoadingSpinner(false);
            }

            @Override
            public void onPlayingStart() {
                // On TVs the combined button shows the pause icon while playing.
                if (Utility.isTelevision(getApplicationContext())) {
                    findViewById(R.id.exo_play_pause).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pause_button_selector));
                }

                announceCurrentPlaybackPosition();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onPlayingStop() {
                // The screen may sleep again while playback is stopped.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onMediaItemTransition(MediaItemTag tag, int reason) {
                View contentLayout = findViewById(R.id.content_info_layout);
                // Skippable items hide the content info; for other items pause and play run again,
                // which sends an end and a start report, and focus moves to the time bar.
                boolean isSkippable = false;
                if (tag != null && tag.canSkip()) {
                    isSkippable = true;
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.GONE);
                    }
                } else {
                    // resumePlayback reports an end and then a start for the new item.
                    resumePlayback();
                    findViewById(R.id.exo_progress).requestFocus();
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                }
                enableSkipButton(isSkippable);
                setPlayerTvControls();
            }

            @Override
            public void onSeek(long progressInSeconds, long seekPosition) {

            }

            @Override
            public void onPlayerControlsVisible() {
                // Subtitle padding is recalculated on every controller show or hide so captions
                // move clear of the controls.
                mPlayerActivityViewModel.setPlayerControlVisible(true);
                mPlayerActivityViewModel.updateSubtitlePadding(getBaseContext(), mPlayerView);
                if (Utility.isTelevision(getBaseContext())) {
                    findViewById(R.id.exo_progress).requestFocus();
                }
            }

            @Override
            public void onPlayerControlsInvisible() {
                mPlayerActivityViewModel.setPlayerControlVisible(false);
                mPlayerActivityViewModel.updateSubtitlePadding(getBaseContext(), mPlayerView);
            }

            @Override
            public void onAutoSeekIncrement() {
                // Called during automatic seeking; makeProgressChangeAnnouncement throttles how
                // often the position is spoken.
                makeProgressChangeAnnouncement();
            }

            @Override
            public void onHeartBeat() {
                // Heartbeats may arrive off the UI thread, so the check and report run through
                // runOnUiThread.
                runOnUiThread(() -> {
                    // Without a cast session and without an ExoPlayer instance the player is
                    // released instead of reporting.
                    if (!((CastManager.getInstance().getCastState() == CastState.CONNECTED) || mPlayer.getExoPlayer() != null)) {
                        mPlayer.release(true);
                    } else {
                        // Only main content outside dub cards in movie or episodic playback sends
                        // an update report with the current position.
                        if (mPlayer != null && mPlaybackState != null && !mPlayer.isPlayingDubCards() && mPlayer.getIsPlayingMainContent()) {
                            if (mPlaybackState == PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC) {
                                mProgress = mPlayer.getCurrentPosition();
                                requestSetProgress(SetProgressRequestV8.DeviceEvent.update, null);
                            }
                        }
                    }
                });
            }
        });

        // Phones get separate play, pause, rewind, fast forward and 30-second buttons, while TVs
        // use one play/pause button.
        if (!Utility.isTelevision(this)) {
            findViewById(R.id.exo_rew).setOnClickListener(this);
            findViewById(R.id.exo_ffwd).setOnClickListener(this);
            findViewById(R.id.exo_back_30).setOnClickListener(this);
            findViewById(R.id.exo_skip_30).setOnClickListener(this);
            findViewById(R.id.exo_play).setOnClickListener(this);
            findViewById(R.id.exo_pause).setOnClickListener(this);
        } else {
            findViewById(R.id.exo_play_pause).setOnClickListener(this);
        }
        findViewById(R.id.language_button).setOnClickListener(this);

        if (Utility.isTelevision(this)) {
            findViewById(R.id.exo_play_pause).setOnKeyListener(this);
            findViewById(R.id.language_button).setOnKeyListener(this);
        } else {
            // On phones the pure stream preference is forced off every time listeners are set up,
            // and phone-only debug and zoom clicks are wired.
            DataManager.setPreference(this, "bc.PURE_STREAM_ENABLED" + LanguageSelectionActivity.getSuffix(), false);
            findViewById(R.id.player_view).setOnClickListener(this);
            findViewById(R.id.debug_stats_show_manifest).setOnClickListener(this);
            findViewById(R.id.debug_stats_close).setOnClickListener(this);
            findViewById(R.id.exo_zoom).setOnClickListener(this);
            findViewById(R.id.exo_back_button).setOnClickListener(this);
        }

        // Listens to focus changes for the content info layout
        findViewById(R.id.content_info_layout).setOnFocusChangeListener(this);
    }

    /**
     * Initializes the content description for accessibility talkback.
     */
    private void initializeContentDescription() {
        if (!Utility.isTelevision(this)) {
            findViewById(R.id.exo_rew).setContentDescription(StringManager.getString(StringManager.ID.player_fast_rewind));
            findViewById(R.id.exo_ffwd).setContentDescription(StringManager.getString(StringManager.ID.player_fast_forward));
            findViewById(R.id.exo_back_30).setContentDescription(StringManager.getString(StringManager.ID.player_back_30));
            findViewById(R.id.exo_skip_30).setContentDescription(StringManager.getString(StringManager.ID.player_skip_30));
            findViewById(R.id.exo_play).setContentDescription(StringManager.getString(StringManager.ID.player_play));
            findViewById(R.id.exo_pause).setContentDescription(StringManager.getString(StringManager.ID.player_pause));
        } else {
            findViewById(R.id.exo_play_pause).setContentDescription(StringManager.getString(StringManager.ID.player_pause));
        }
        findViewById(R.id.language_button).setContentDescription(StringManager.getString(StringManager.ID.player_language_button));
        // Without a product the title image gets an empty description.
        String contentDescription = (mProduct != null) ? mProduct.getTitle() : "";
        findViewById(R.id.content_title_image).setContentDescription(contentDescription);
    }

    /**
     * Sets up the series title and the season and episode title.
     */
    private void setupTitleImageForEpisode() {
        // Sets the series title and a season and episode line built from the current product's
        // metadata.
        Metadata metadata = mProduct.getMetadata();

        TextView title = findViewById(R.id.content_title);
        title.setText(metadata.getSeriesTitle());

        // Setup Season and Episode Number.
        TextView seasonEpisode = findViewById(R.id.content_title_rating);
        TextView seasonEpisodeUnlocked = findViewById(R.id.content_title_image_rating);
        View contentInfoLayout = findViewById(R.id.content_info_layout);

        // The same text goes to both rating views and to the info layout's accessibility
        // description.
        String seasonEpisodeText = getString(R.string.player_season_episode_title, metadata.getSeason(),
                metadata.getEpisode(), mProduct.getTitle());
        seasonEpisode.setText(seasonEpisodeText);
        seasonEpisode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.episode_title_text_size));

        seasonEpisodeUnlocked.setText(seasonEpisodeText);
        seasonEpisodeUnlocked.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.episode_title_text_size));

        contentInfoLayout.setContentDescription(seasonEpisodeText);
    }

    private void setupTitleImage() {

        TextView title = findViewById(R.id.content_title);
        // Only movie or episodic playback gets titles, and it needs mProduct and its metadata to
        // be set.
        if (mPlaybackState == PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC) {
            if (isAnEpisode()) {
                setupTitleImageForEpisode();
            } else {
                title.setText(mProduct.getTitle());

                // For a movie the rating reason goes into both rating views and is appended on a
                // new line to the accessibility description.
                String rating = mProduct.getMetadata().getRatingReason();
                TextView unlockedRatingTextView = findViewById(R.id.content_title_rating);
                TextView contentTitleRatingTextView = findViewById(R.id.content_title_image_rating);

                unlockedRatingTextView.setText(rating);
                contentTitleRatingTextView.setText(rating);

                String contentDescription = mProduct.getTitle();
                contentDescription = contentDescription + "\n" + rating;
                findViewById(R.id.content_info_layout).setContentDescription(contentDescription);
            }

            //setup the title image if there is one and if there is a title image should replace title text
            try {
                // Requests the "stt" image for the product and replaces the text title with it
                // when one comes back.
                ImageRequest imageRequest = Utility.createImageRequest(getBaseContext(), "stt", getParentProductId());
                imageRequest.setResponseListener(new NetworkResponseListener() {
                    @Override
                    public void receivedResponse(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {
                        // Only response codes from 10000 to 19999 count as success; other codes
                        // leave the text title in place.
                        if (10000 <= apiResponse.getResponseCode() && apiResponse.getResponseCode() <= 19999) {
                            ImageRequest.Response response = (ImageRequest.Response) apiResponse;
                            ArrayList<ImageRequest.Response.Image> images = response.getImages();
                            int helper = 0;
                            int imageWidthHelper = 0;
                            // Picks the narrowest image: widths 800, 400 and 600 select index 1.
                            for (int i = 0; i < images.size(); i++) {
                                if (images.get(i).getWidth() < images.get(imageWidthHelper).getWidth()) {
                                    imageWidthHelper = i;
                                }
                            }
                            // An empty image list leaves the text title as it is.
                            if (images.size() > 0) {
                                helper = helper + imageWidthHelper;
                            } else {
                                return;
                            }
                            final ImageView titleImage = findViewById(R.id.content_title_image);
                            // The chosen URL is requested at a height of 128.
                            final String titleImageUrl = new StringBuilder(images.get(helper).getImageUrl()).append("?height=128").toString();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Rembrandt.getInstance().load(titleImageUrl).noFade().into(titleImage);
                                    // The text title layout turns INVISIBLE rather than GONE, so
                                    // it keeps its space.
                                    findViewById(R.id.content_title_image_layout).setVisibility(View.VISIBLE);
                                    findViewById(R.id.content_title_layout).setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    }

                    @Override
                    public void failedWithException(ApiRequest apiRequest, Exception e) {
                    }

                    @Override
                    public void sessionError(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {

                    }
                });
                // Queued at the front of the network queue so the title image does not wait behind
                // other requests.
                NetworkManager.getInstance().queueToFrontNetworkRequest(imageRequest);
            } catch (ApiRequest.ApiRequestException e) {
                e.printStackTrace();
            }
        }
    }

    private void setupBadging() {
        // Badges are built only for movies, not for episodes or other playback types.
        if (mPlaybackState != PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC ||
                isAnEpisode()) {
            return;
        }
        // The field may still be null from onCreate, so it is looked up again here.
        if (mBadgeRecyclerView == null) {
            mBadgeRecyclerView = findViewById(R.id.content_badge_recycler_view);
            if (mBadgeRecyclerView == null) {
                Logger.protectedError("LogBadging", "PlayerActivity() : setupBadging() failed due to no recycler view");
                return;
            }
        }

        // Badges are added in the order rating, audio, video, pure stream; the adapter then orders
        // them by the type list below.
        ArrayList<Badge> badgeList = new ArrayList<>();

        // Add rating
        if (mProduct.getMetadata() != null && !Utility.isEmptyOrNull(mProduct.getMetadata().getRating())) {
            badgeList.add(new Badge(mProduct.getMetadata().getRating(), Badge.Type.Rating));
        } else {
            Logger.protectedError("LogBadging", "PlayerActivity() : setupBadging() Rating badge not added due to null metadata or null/empty rating");
        }

        // Add user selected audio type
        UserDataManager userDataManager = DataManager.getUserDataManager();
        // The audio badge uses the selected track's key, with the display name replaced by a
        // cached profile's name whose key matches ignoring case.
        if (userDataManager != null) {
            String audioProfileKey = AudioProfile.convertAudioTypeToKey(mPlayer.getSelectedAudioTrack().getLanguageType());
            AudioProfile audioProfile = new AudioProfile();
            audioProfile.setName(audioProfileKey);
            audioProfile.setKey(audioProfileKey);
            userDataManager.getCachedAvailableAudioProfiles().stream()
                    .filter(profile -> profile.getKey().equalsIgnoreCase(audioProfile.getKey()))
                    .findFirst()
                    .ifPresent(foundAudioProfile -> audioProfile.setName(foundAudioProfile.getName()));
            badgeList.add(new Badge(audioProfile));
        }

        // Add video profiles
        Serializable videoBadgesExtra = getIntent().getSerializableExtra(EXTRA_VIDEO_BADGES);
        // Only Badge objects in the extra count; a list with none of them falls back to the
        // product's metadata profiles.
        boolean videoBadgesAdded = false;
        if (videoBadgesExtra instanceof ArrayList) {
            // Check type of array contents
            for (Object item : ((ArrayList<?>) videoBadgesExtra)) {
                if (item instanceof Badge) {
                    badgeList.add(((Badge) item));
                    videoBadgesAdded = true;
                }
            }
        }

        if (!videoBadgesAdded) {
            // No video badges were given, fall back to the product's available profiles.
            if (mProduct == null) {
                Logger.protectedError("LogBadging", "PlayerActivity() : setupBadging() video quality setting failed due to null base item and no given badges.");
            } else {

                // Remembers where video badges belong so profile badges go after rating and audio
                // even though later badges may already follow.
                final int VIDEO_STARTING_POSITION = badgeList.size();
                requestMetadata(() -> {
                    Metadata metadata = mProduct.getMetadata();
                    if (metadata == null) {
                        Logger.protectedError("LogBadging", "PlayerActivity() : setupBadging() video quality setting failed due to null metadata and no given badges.");
                        return;
                    }
                    List<String> profiles = metadata.getAvailableProfiles();
                    if (com.obratia.core_ui.utility.Utility.isEmptyOrNull(profiles)) {
                        Logger.protectedError("LogBadging", "PlayerActivity() : setupBadging() video quality setting failed due to null/empty profile list and no given badges.");
                        return;
                    }

                    // Filter for only the highest quality video badge
                    ArrayList<Badge> profileBadges = new ArrayList<>();
                    // Each profile becomes a video badge, and
                    // CoreUtility.filterImaxAndHighestVideoQuality keeps the ones inserted; when
                    // metadata is already present this callback runs at once, before the adapter
                    // gets the list.
                    for (String profile : profiles) {
                        profileBadges.add(new Badge(profile, Badge.Type.Video));
                    }

                    // Add profiles to badge list
                    badgeList.addAll(VIDEO_STARTING_POSITION, CoreUtility.filterImaxAndHighestVideoQuality(profileBadges));
                });
            }
        }

        // Add pure stream logo if pure stream is enabled
        if (DataManager.isBravia()
                && DataManager.getBooleanPreference(this, "bc.PURE_STREAM_ENABLED" + LanguageSelectionActivity.getSuffix())) {
            // The pure stream logo badge appears only on the DataManager.isBravia() flavor with
            // the preference on.
            badgeList.add(new Badge(R.drawable.ic_pure_stream_logo_w, "", Badge.Type.StreamQuality));
        }

        // Use adapter to set up recycler
        BadgeAdapter adapter = new BadgeAdapter(R.layout.bravia_badge_view);
        // The adapter sorts by this order: rating, then video, then audio.
        List<Badge.Type> typeOrder = Arrays.asList(Badge.Type.Rating, Badge.Type.Video, Badge.Type.Audio);
        adapter.setItems(badgeList, typeOrder);


        // Layout manager and adapter are replaced on every call.
        runOnUiThread(() -> {
            if (mBadgeRecyclerView == null) {
                Logger.protectedError("LogBadging", "PlayerActivity: setupBadging() failed due to null recycler view");
                return;
            }
            RecyclerView.LayoutManager resolutionHorizontalRecyclerLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mBadgeRecyclerView.setLayoutManager(resolutionHorizontalRecyclerLayout);
            mBadgeRecyclerView.setAdapter(adapter);
            // The decoration is added only once, so repeated calls from onReady and language
            // changes do not stack extra spacing.
            if (mBadgeRecyclerView.getItemDecorationCount() == 0) {
                // Add Decoration if needed
                BadgeHorizontalRecyclerItemDecoration decoration = new BadgeHorizontalRecyclerItemDecoration(
                        (int) getResources().getDimension(R.dimen.details_badging_first_offset),
                        (int) getResources().getDimension(R.dimen.details_badging_right_offset),
                        0);
                decoration.setViewModels(adapter.getItems());
                mBadgeRecyclerView.addItemDecoration(decoration);
            }
        });
    }

    /**
     * Set only by a successful studio request; hasPartnerExit and the finish path read it.
     */
    private Studio mStudio;

    private void setupStudioDeepLink() {
        // The studio button starts hidden and is shown only after a studio with both teaser text
        // and a logo URL loads.
        setStudioButtonVisible(false);
        if (getIntent().getBooleanExtra(EXTRA_CONTENT_STUDIO, false)) {
            // Studio content is requested only when the intent marks the content as belonging to a
            // studio.
            DataManager.getContentManager().requestStudioContent(mParentProductId, new SessionManager.ContentResponse<Studio>() {
                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int statusCode, Exception e, SessionManager.RequestType requestType) {
                    setStudioButtonVisible(false);
                }

                @Override
                public void onSuccess(Studio studio, SessionManager.RequestType requestType) {
                    mStudio = studio;
                    // The studio is also shared with CastManager.
                    CastManager.getInstance().studio = mStudio;

                    // Both teaser text and a logo URL are needed for the button to show.
                    if (studio.getPlayerPartnerTeaserText() != null && studio.getLogoUrl() != null) {
                        setStudioButtonVisible(true);
                    }

                    if (studio.getPlayerPartnerTeaserText() != null) {
                        TextView txtStudioLbl = findViewById(R.id.txt_studio_info_lbl);
                        txtStudioLbl.setText(studio.getPlayerPartnerTeaserText());
                    }

                    ImageView studioLogo = findViewById(R.id.studio_info_logo);
                    TextView txtStudioLbl = findViewById(R.id.txt_studio_info_lbl);
                    // Label and logo start dimmed to 0.2 and rise to full opacity together while
                    // the logo has focus.
                    txtStudioLbl.setAlpha(SKIP_UNFOCUSED_ALPHA);
                    studioLogo.setAlpha(SKIP_UNFOCUSED_ALPHA);

                    if (studio.getLogoUrl() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Rembrandt.getInstance().load(studio.getLogoUrl()).noFade().into(studioLogo);
                                studioLogo.setColorFilter(getColor(R.color.player_timebar_played_color));
                            }
                        });
                    }
                    // Only focus changes on the logo change the alpha of both logo and label.
                    studioLogo.setOnFocusChangeListener((v, hasFocus) -> {
                                if (hasFocus) {
                                    studioLogo.setAlpha(SKIP_FOCUSED_ALPHA);
                                    TextView txtStudioLbl1 = findViewById(R.id.txt_studio_info_lbl);
                                    txtStudioLbl1.setAlpha(SKIP_FOCUSED_ALPHA);

                                } else {
                                    studioLogo.setAlpha(SKIP_UNFOCUSED_ALPHA);
                                    TextView txtStudioLbl1 = findViewById(R.id.txt_studio_info_lbl);
                                    txtStudioLbl1.setAlpha(SKIP_UNFOCUSED_ALPHA);
                                }
                            }
                    );
                    // The click does nothing unless a partner exit exists; otherwise it records an
                    // analytics event, opens the partner page and finishes this activity.
                    studioLogo.setOnClickListener(v -> {
                        if (hasPartnerExit()) {
                            studioLogo.clearFocus();
                            DataManager.getAnalyticsManager(PlayerActivityOld.this).recordEvent(AnalyticsManager.Event.Click_Studio_Logo);
                            PlaybackUtility.gotoPartnerExit(PlayerActivityOld.this, studio.getPageId(), mProduct.getMetadata(), studio.getPlayerDeeplink(), studio.getName());
                            finish();
                        }
                    });
                }

                @Override
                public void onUpdate(Studio studio, SessionManager.RequestType requestType) {

                }
            });
        }
    }

    private boolean hasPartnerExit() {
        // Needs a loaded studio with a non-empty page id and a product, whose metadata the exit
        // page uses.
        return mStudio != null && !Utility.isEmptyOrNull(mStudio.getPageId()) && mProduct != null;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // If the app was in the background when this activity restarts, it finishes and clears the
        // backgrounded flag.
        BraviaApplication braviaApplication = (BraviaApplication) getApplication();
        AppLifecycleObserver appLifecycleObserver = braviaApplication == null ? null : braviaApplication.getAppLifeCycleObserver();
        if (appLifecycleObserver != null && appLifecycleObserver.isAppBackgrounded()) {
            finish();
            appLifecycleObserver.setAppBackgrounded(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        // DataManager is initialized again before anything in onResume uses it.
        DataManager.initializeDataManager(this);

        super.onResume();

        // Connected here and disconnected in onPause, so the calibrated mode manager is only
        // connected while in the foreground.
        if (mCalibratedModeManager != null)
            mCalibratedModeManager.connect(getApplicationContext());

        // The seek and play are skipped right after returning from cast or debug selection, and
        // while no playback item has loaded yet.
        if (!mPreventSeekOnResume && mPlaybackItem != null) {
            if (mPlayer != null) {
                // Playback restarts one second early, for example 65,000 ms becomes 64,000 ms;
                // positions under 1000 ms are not moved.
                if (mPlayer.getCurrentPosition() >= (1000)) {
                    long seekTo = mPlayer.getCurrentPosition() - 1000;
                    mPlayer.seekTo(seekTo, false);
                }
                playPlayback();
            } else {
                // No player is left to resume, so leave the screen
                super.onBackPressed();
            }
        }
        // The flag suppresses only one resume.
        mPreventSeekOnResume = false;

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);

        // Paired with the unregisterReceiver call in onPause.
        registerReceiver(mReceiver, filter);
        // A new media session is created on every resume.
        initializeMediaSession();
    }

    @Override

    public void onPause() {

        super.onPause();

        // Paired with connect in onResume.
        if (mCalibratedModeManager != null) {
            mCalibratedModeManager.disconnect();
        }

        if (mPlayer != null) {
            // A cast session keeps playing on the remote device, so only local playback is paused.
            if (CastManager.getInstance().getCastState() != CastState.CONNECTED) {
                pausePlayback();
            }

            // A negative position is clamped to 0 before being stored.
            mProgress = mPlayer.getCurrentPosition();
            if (mProgress < 0) {
                mProgress = 0;
            }
        }

        // Local progress is stored only for movie or episodic main content that has started; with
        // the player gone, the snapshot in mWasPlayingMainContent decides.
        if (mStartProgressSet && mPlaybackState == PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC && mPlaybackItem != null
                && (mPlayer != null ? mPlayer.getIsPlayingMainContent() : mWasPlayingMainContent)) {
            // Ended content stores 0 so the next start begins from the start; otherwise the
            // current position is kept.
            if (mPlaybackEnded) {
                mProgress = mDuration;
                DataManager.getUserDataManager().setLocalContentProgress(getParentProductId(), 0);
            } else {
                DataManager.getUserDataManager().setLocalContentProgress(getParentProductId(), mProgress);
            }
        }

        // Paired with registerReceiver in onResume.
        unregisterReceiver(mReceiver);
    }

    /**
     * Reports the bandwidth and releases the player when the activity stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mPlayer != null) {
            // Reports the player's bandwidth on every stop and logs whether it was sent or queued.
            final long bandwidth = mPlayer.getBandwidth();
            DataManager.getSessionManager().getUserDataManager().bandwidthReportRequestV6(bandwidth, new SessionManager.ContentResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean, SessionManager.RequestType requestType) {
                    if (aBoolean) {
                        Logger.protectedLog(TAG, "Bandwidth reporting successful: " + bandwidth);
                    } else {
                        Logger.protectedLog(TAG, "Bandwidth report queueing successful: " + bandwidth);
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int statusCode, Exception e, SessionManager.RequestType requestType) {
                    Logger.protectedLog(TAG, "Bandwidth reporting failed");
                }

                @Override
                public void onUpdate(Boolean aBoolean, SessionManager.RequestType requestType) {

                }
            });
        }

        // set activity should not continue
        mShouldActivityContinue = false;
        abandonAudioFocus();
        // Releases fully unless casting; with a cast session the player is kept so the remote
        // session continues.
        releasePlayer(CastManager.getInstance().getCastState() != CastState.CONNECTED);

        // Set after the next episode was launched.
        if (mFinishOnStop) {
            finish();
        }
    }

    private void sendRefreshPageBroadcast() {
        // Broadcasts a page refresh request with this action and the RefreshPage extra.
        Intent intent = new Intent();
        intent.setAction("com.obratia.bravialounge");
        intent.putExtra("RefreshPage", true);
        sendBroadcast(intent);
    }

    private int getParentProductId() {
        // Uses the product's movie id, so mProduct must not be null when this runs.
        return mProduct.getMovieId();
    }

    /**
     * Requests audio focus for media playback.
     */
    private void requestAudioFocus() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Gain is requested for the music stream; the result is only logged and playback starts
        // either way.
        int result = am.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG, "Audio focus granted");
        } else {
            Log.d(TAG, "Audio focus not granted, result - " + result);
        }
    }

    private void abandonAudioFocus() {
        Log.d(TAG, "Abandon audio focus");
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Given up in onStop; onAudioFocusChange only logs changes in between.
        am.abandonAudioFocus(this);
    }


    private void onCastDeviceSelection() {
        // The chosen device comes back in onActivityResult under
        // REQUEST_CODE_CAST_DEVICE_SELECTION.
        if (mPlayer == null) {
            return;
        }

        Intent intent = new Intent(PlayerActivityOld.this, CastDeviceSelectionActivity.class);
        startActivityForResult(intent, REQUEST_CODE_CAST_DEVICE_SELECTION);
    }

    private void onPlayerDebug() {
        // The debug selection screen opens only on televisions.
        if (Utility.isTelevision(this)) {
            Intent intent = new Intent(PlayerActivityOld.this, PlayerDebugSelectionActivity.class);
            startActivityForResult(intent, REQUEST_CODE_PLAYER_DEBUG_SELECTION);
        }
    }
    /**
     * Callback when the language button is clicked.
     * Opens up an activity where we can select the audio track and toggle subtitles.
     */
    private void onLanguage() {
        if (mPlayer == null) {
            return;
        }
        // The position saved here lets initializePlayer and the startup runnable seek back to it
        // if playback restarts.
        pausePlayback();
        mPlaybackPausedTime = mPlayer.getCurrentPosition();
        Intent intent = new Intent(PlayerActivityOld.this, LanguageSelectionActivity.class);
        intent.putExtra("EXTRA_AUDIO_LANGUAGES", mPlayer.getAvailableAudioTracks());
        intent.putExtra("EXTRA_CURRENT_AUDIO_LANGUAGE", mPlayer.getSelectedAudioTrack());
        intent.putExtra("EXTRA_SUBTITLES", mPlayer.getSubtitles());
        // Test playback also passes sample subtitle tracks, normal ones before forced ones.
        if (mPlaybackState == PLAYBACK_STATE.PLAYBACK_TEST) {
            ArrayList<SampleItem.SampleSubtitle> sampleSubtitles = new ArrayList<>();
            sampleSubtitles.addAll(mPlaybackItem.getSampleSubtitleTracks());
            sampleSubtitles.addAll(mPlaybackItem.getForcedSampleSubtitleTracks());
            intent.putExtra("EXTRA_SAMPLE_SUBTITLES", sampleSubtitles);
        }
        intent.putExtra("EXTRA_CURRENT_SUBTITLE_LANGUAGE", mPlayer.getSelectedSubtitleLanguage());
        startActivityForResult(intent, REQUEST_CODE_LANGUAGE_SELECTION);
    }

    /**
     * Plays the video backwards at a very rapid speed.
     */
    public void onRewind() {
        mPlayer.rewind();
        // The absolute value is used so the display and the checks work on a positive multiplier.
        int speed = Math.abs(mPlayer.getAutoSeekSpeed());
        if (Utility.isTelevision(this)) {
            // A speed of 0 or less means automatic seeking has stopped, so the position is
            // announced and the pause icon returns.
            if (speed <= 0) {
                announceCurrentPlaybackPosition();
                findViewById(R.id.exo_play_pause).setBackground(ContextCompat.getDrawable(PlayerActivityOld.this, R.drawable.pause_button_selector));
            } else {
                findViewById(R.id.exo_play_pause).setBackground(ContextCompat.getDrawable(PlayerActivityOld.this, R.drawable.rew_button_selector));
            }
            findViewById(R.id.exo_progress).requestFocus();
        } else {
            // On phones the rewind multiplier is shown as text, for example speed 8 shows "8x",
            // and the fast forward display is cleared.
            findViewById(R.id.exo_pause).setActivated(true);
            findViewById(R.id.rewind_playback_container).setVisibility(View.VISIBLE);
            findViewById(R.id.fastforward_playback_container).setVisibility(View.GONE);
            TextView fastforwardText = findViewById(R.id.fastforward_playback_multiplier);
            fastforwardText.setText("");

            TextView rewindText = findViewById(R.id.rewind_playback_multiplier);
            if (speed > 0) {
                rewindText.setVisibility(View.VISIBLE);
                rewindText.setText(Math.round(speed) + "x");
            } else {
                rewindText.setVisibility(View.GONE);
                rewindText.setText("");
                findViewById(R.id.rewind_playback_container).setVisibility(View.GONE);
                announceCurrentPlaybackPosition();
            }
        }
    }

    /**
     * Plays the video forward at a very rapid speed.
     */
    public void onFastForward() {
        if (mPlayer == null) {
            return;
        }

        mPlayer.fastForward();
        // Same handling as onRewind; the speed is used as returned.
        int speed = mPlayer.getAutoSeekSpeed();
        if (Utility.isTelevision(this)) {
            if (speed <= 0) {
                announceCurrentPlaybackPosition();
                findViewById(R.id.exo_play_pause).setBackground(ContextCompat.getDrawable(PlayerActivityOld.this, R.drawable.pause_button_selector));
            } else {
                findViewById(R.id.exo_play_pause).setBackground(ContextCompat.getDrawable(PlayerActivityOld.this, R.drawable.ffwd_button_selector));
            }
            findViewById(R.id.exo_progress).requestFocus();
        } else {
            findViewById(R.id.exo_pause).setActivated(true);
            TextView rewindText = findViewById(R.id.rewind_playback_multiplier);
            rewindText.setText("");
            findViewById(R.id.rewind_playback_container).setVisibility(View.GONE);
            findViewById(R.id.fastforward_playback_container).setVisibility(View.VISIBLE);
            TextView fastforwardText = findViewById(R.id.fastforward_playback_multiplier);
            if (speed > 0) {
                fastforwardText.setVisibility(View.VISIBLE);
                fastforwardText.setText(Math.round(speed) + "x");
            } else {
                fastforwardText.setVisibility(View.GONE);
                fastforwardText.setText("");
                findViewById(R.id.fastforward_playback_container).setVisibility(View.GONE);
                findViewById(R.id.rewind_playback_container).setVisibility(View.GONE);
                announceCurrentPlaybackPosition();
            }
        }
    }

    /**
     * Skips forward in the current video.
     */
    private void stepNext() {
        if (mPlayer == null) {
            return;
        }

        // Clears any fast forward or rewind display before the skip, then shows controls and
        // announces the new position.
        resetSeekDisplay();
        mPlayer.skipForward();
        showPlayerViewController();
        announceCurrentPlaybackPosition();
    }

    /**
     * Skips backward in the current video.
     */
    private void stepPrevious() {
        if (mPlayer == null) {
            return;
        }

        resetSeekDisplay();
        mPlayer.skipBackward();
        showPlayerViewController();
        announceCurrentPlaybackPosition();
    }

    /**
     * Handles remote control and media keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true after startTracking lets these keys reach onKeyLongPress.
        switch (keyCode) {
            // Track these keys so that long presses are reported.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_PROG_RED:
            case KeyEvent.KEYCODE_PROG_YELLOW:
                event.startTracking();
                return true;

            // Seek 30 seconds forward.
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                // Next and previous step forward or back through the player's skip methods.
                stepNext();
                return true;

            // Seek 30 seconds backwards.
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                stepPrevious();
                return true;

            // Fast Forward.
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                onFastForward();
                return true;

            // Rewind.
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                onRewind();
                return true;

            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                togglePlay();
                return true;
            // Toggle the manifest url in the debug info
            case KeyEvent.KEYCODE_PROG_GREEN:
                // The green key toggles the manifest URL in the debug view.
                mPlayer.toggleManifestUrlVisibitilty();
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                // The stop key keeps the main-content position, releases the player fully and
                // finishes.
                if (mPlayer.getIsPlayingMainContent()) {
                    mProgress = mPlayer.getCurrentPosition();
                }
                releasePlayer(true);
                finish();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Display player controller and let the event pass on
                showPlayerViewController();
                // Up and down show the controller but return false so focus can still move.
                return false;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Display player controller and move focus to the content info when accessibility is enabled
                showPlayerViewController();
                if (mPlaybackState != PLAYBACK_STATE.PLAYBACK_VAM && Utility.isAccessibilityEnabled(getBaseContext())) {
                    findViewById(R.id.content_info_layout).requestFocus();
                }
                return false;
        }

        // Any other key except back shows the controller before normal handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            showPlayerViewController();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void togglePlay() {
        // Any state other than PLAYING, including buffering or ready, leads to playPlayback.
        if (mPlayer.getState() == VideoPlayer.PlayerState.PLAYING) {
            pausePlayback();
        } else {
            playPlayback();
        }
    }

    /**
     * Handle long presses that are intended to display player debugging info.
     */

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press on center goes through the debug long-press logic; yellow opens the bitrate
        // page and red the stats page of the debug view.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                handleDebugLongPress();
                return true;
            case KeyEvent.KEYCODE_PROG_YELLOW:
                setSelectedDebugOption(PlayerDebugOptionEnum.BITRATE.value);
                toggleDebugInfoVisibility();
                return true;
            case KeyEvent.KEYCODE_PROG_RED:
                setSelectedDebugOption(PlayerDebugOptionEnum.STATS_FOR_NERDS.value);
                toggleDebugInfoVisibility();
                return true;
            default:
                return super.onKeyLongPress(keyCode, event);

        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up events that follow a long press carry the canceled-long-press flag and fall
        // through, so only short presses act.
        if ((event.getFlags() & KeyEvent.FLAG_CANCELED_LONG_PRESS) == 0) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // if user presses select center button when the player controller is not visible,
                // playback is paused and the controller is shown
                if(!mPlayerView.isControllerVisible()) {
                    // A center press with the controller hidden pauses; with the controller
                    // visible it toggles play only when the time bar has focus.
                    pausePlayback();
                } else {
                    if (findViewById(R.id.exo_progress).hasFocus()) {
                        togglePlay();
                    }
                }
                showPlayerViewController();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // handle select
        if (KeyEvent.KEYCODE_DPAD_CENTER == keyCode) {
            // Handles center on the TV play/pause and language buttons: the repeated down event
            // that marks a long press opens debug, and the up event clicks only when no long press
            // happened.
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    if ((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) == KeyEvent.FLAG_LONG_PRESS) {
                        // Long press means enable debug information
                        handleDebugLongPress();
                        mLongPressExecuted = true;
                    }
                    // Return true as we are intercepting this event
                    return true;
                case KeyEvent.ACTION_UP:
                    // The flag is reset on every up event so the next press starts clean.
                    if (!mLongPressExecuted) {
                        v.performClick();
                    }
                    mLongPressExecuted = false;
                    return true;
            }
        }

        return false;
    }

    /**
     * Handles clicks on the player controls.
     */

    @Override
    public void onClick(View v) {
        // Clicks on phone controls, the TV play/pause button, debug views, zoom and back are all
        // routed through this switch.
        switch (v.getId()) {
            case R.id.language_button:
                onLanguage();
                break;
            case R.id.exo_pause:
                pausePlayback();
                break;
            case R.id.exo_play:
                if (mPlayer == null) {
                    return;
                }
                playPlayback();
                break;
            case R.id.exo_rew:
                onRewind();
                break;
            case R.id.exo_ffwd:
                onFastForward();
                break;
            case R.id.exo_back_30:
                stepPrevious();
                break;
            case R.id.exo_skip_30:
                stepNext();
                break;
            case R.id.exo_play_pause:
                togglePlay();
                break;
            case R.id.player_view:
                // Five taps each less than 1000 ms apart open the stats page, for example taps at
                // 0, 500, 900, 1800 and 2600 ms; a longer gap restarts the count at one.
                long tapTimeInMilliSeconds = System.currentTimeMillis();
                if (tapTimeInMilliSeconds - mLastTimeTappedForDebug > RESET_DEBUG_DELAY) {
                    mLastTimeTappedForDebug = tapTimeInMilliSeconds;
                    mDebugTaps = 1;
                } else {
                    mLastTimeTappedForDebug = tapTimeInMilliSeconds;
                    mDebugTaps++;
                }

                // The count resets after opening so five more taps are needed next time.
                if (mDebugTaps == 5) {
                    setSelectedDebugOption(PlayerDebugOptionEnum.STATS_FOR_NERDS.value);
                    toggleDebugInfoVisibility();
                    mDebugTaps = 0;
                }
                break;
            case R.id.debug_stats_show_manifest:
                mPlayer.toggleManifestUrlVisibitilty();
                break;
            case R.id.debug_stats_close:
                toggleDebugInfoVisibility();
                break;
            case R.id.exo_zoom:
                // Zoom switches theatre mode, swaps the icon to match the view model's zoom state
                // and moves subtitles.
                PlayerControlUtil.Companion.toggleTheatreMode(mPlayerView);
                mPlayerActivityViewModel.togglePlaybackZoomed();
                ImageView zoomView = findViewById(R.id.exo_zoom);
                if (zoomView != null) {
                    zoomView.setImageResource(mPlayerActivityViewModel.getPlaybackZoomed() ? R.drawable.player_ex_closed_icon : R.drawable.player_ex_open_icon);
                }
                mPlayerActivityViewModel.updateSubtitlePadding((getBaseContext()), mPlayerView);
                break;
            case R.id.exo_back_button:
                if (mPlayer.getIsPlayingMainContent()) {
                    mProgress = mPlayer.getCurrentPosition();
                }
                //check if info banner is opened and close it before handling backbutton's click

                if (mInfoBannerManager.isInfoBannerOpen()) {
                    mInfoBannerManager.closeInfoBanner(getSupportFragmentManager());
                }

                // The position is kept before the default back handling, and any open info banner
                // is closed first.
                super.onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Language results apply the audio track and subtitle language, store them as preferences,
        // then refresh the info text, subtitle style and badges.
        if (requestCode == REQUEST_CODE_LANGUAGE_SELECTION) {
            if (resultCode == Activity.RESULT_OK && mPlayer != null) {
                LanguageManager.AudioTrackInfo audioTrackInfo = (LanguageManager.AudioTrackInfo) data.getSerializableExtra("RESULT_AUDIO_TRACK");
                if (audioTrackInfo != null) {
                    // The chosen audio track also becomes the saved audio language through its
                    // LANGUAGE_CODE name.
                    mPlayer.setSelectedAudioTrack(audioTrackInfo);
                    setVideoInfo();
                    DataManager.setPreference(PlayerActivityOld.this, "bc.AUDIO_LANGUAGE_SETTING", audioTrackInfo.getLanguageCode().name());
                }

                boolean subtitleEnabled = DataManager.getBooleanPreference(this, "SUBTITLES_ENABLED" + LanguageSelectionActivity.getSuffix());

                LanguageManager.LANGUAGE_CODE subtitleLanguage =
                        (LanguageManager.LANGUAGE_CODE) data.getSerializableExtra("RESULT_SUBTITLE_LANGUAGE");
                // The forced-subtitle flag and preference are applied only when a subtitle
                // language came back.
                if (subtitleLanguage != null) {
                    mPlayer.setUseSampleForcedSubtitles(data.getBooleanExtra("RESULT_SUBTITLE_FORCED", false));
                    DataManager.setPreference(PlayerActivityOld.this, "bc.SUB_LANGUAGE_SETTING", subtitleLanguage.name());
                }
                if (subtitleLanguage != null) {
                    mPlayer.setSelectedSubtitleLanguage(subtitleLanguage);
                }
                // Subtitle visibility always follows the stored preference, which the selection
                // screen writes.
                mPlayer.setShowSubtitles(subtitleEnabled);

                if (DataManager.isXperia() && data.hasExtra("RESULT_DTSX_EFFECT")) {
                    mPlayer.setDtsxEffectEnabled(data.getBooleanExtra("RESULT_DTSX_EFFECT", false));
                }
                // Subtitle style is reapplied, and badges are rebuilt so the audio badge matches
                // the new track.
                updateSubtitleSettings();
                setupBadging();
            }
        } else if (requestCode == REQUEST_CODE_CAST_DEVICE_SELECTION) {
            // Returning from device selection must not trigger the one-second step back in
            // onResume.
            mPreventSeekOnResume = true;
            if (resultCode == Activity.RESULT_OK) {
                String deviceId = data.getStringExtra("RESULT_CAST_DEVICE_SELECTION");
                Device device = CastManager.getInstance().setCurrentDevice(deviceId);
                Log.d("CAST", "Attempting to connect to " + device);
                if (device != null) {
                    mPlayer.connectToCastDevice(device);
                } else {
                    Log.e("CAST", "Unable to connect to cast device. Unknown device id " + deviceId);
                }
            } else {
                // Cancelling device selection resumes local playback.
                playPlayback();
            }
        } else if (requestCode == REQUEST_CODE_PLAYER_DEBUG_SELECTION) {
            mPreventSeekOnResume = true;
            if (resultCode == Activity.RESULT_OK) {
                int playerDebugOptionEnum = data.getIntExtra("RESULT_DEBUG_OPTION_SELECTION", -1);
                // CLOSE toggles the debug view; a positive option moves to its page and shows the
                // view if it is hidden.
                if (playerDebugOptionEnum == PlayerDebugOptionEnum.CLOSE.value) {
                    toggleDebugInfoVisibility();
                } else if (playerDebugOptionEnum > 0) {
                    setSelectedDebugOption(playerDebugOptionEnum);
                    // A non-zero value is the hidden state, since toggleDebugInfoVisibility hides
                    // the view when it reads 0.
                    if (mPlayerActivityViewModel.getDebugInfoVisible() != 0) {
                        toggleDebugInfoVisibility();
                    }
                }
            }
        } else if (requestCode == 102) {
            // Answer to the VPN popup: release everything and leave.
            releasePlayer(true);
            finish();
        } else if (requestCode == 110) {
            // From the playback error popup, result 1 retries from the current position; any other
            // result returns to MainActivity.
            if (resultCode == 1) {
                if (mPlayer != null) {
                    if (mPlayer.getExoPlayer() != null) {
                        mProgress = mPlayer.getCurrentPosition();
                        mPlaybackPausedTime = mPlayer.getCurrentPosition();
                    }
                    if (mPlayer.getIsPlayingMainContent()) {
                        // Pre-roll tracks are dropped only when main content was already playing,
                        // so the retry does not play them again.
                        mPlaybackItem.getPreRollTracks().clear();
                    }
                }
                // Play from where left off
                mPlayRequest = REQUEST_PLAY_STANDARD;
                // Released without nulling mPlayer, so prepPlayerForPlayback can rebuild playback
                // on the same player.
                releasePlayer(false);
                DataManager.getAnalyticsManager(this).endPlaybackAnalytics();
                prepPlayerForPlayback();
            } else {
                // Return to the main screen, in offline mode if the session is offline
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Offline sessions go back with the offline transition extra; otherwise
                // MainActivity is told to exit the app.
                if ((DataManager.getSessionManager() != null) & !DataManager.getSessionManager().isInOnlineMode()) {
                    i.putExtra("TRANSITION_TO_OFFLINE_FROM_PLAYER", true);
                } else {
                    i.putExtra("EXTRA_EXIT_APP", true);
                }
                startActivity(i);
            }
        }else if(requestCode == 801) {
            if (resultCode == 1) {
                // Result 1 opens the Android permission settings for this app.
                Utility.openAndroidPermissionsMenu(PlayerActivityOld.this);
            }
        } else if (requestCode == 1204) {
            // Answer to the concurrency popup from requestVideo: leave through the normal back
            // handling.
            super.onBackPressed();
        }
    }

    private void handleDebugLongPress() {

        // While the debug view is hidden, three long presses each within 3000 ms open the
        // selection screen; while it is shown, one is enough.
        if (mPlayerActivityViewModel.getDebugInfoVisible() != 0) {

            long tapTimeInMilliSeconds = System.currentTimeMillis();
            if (tapTimeInMilliSeconds - mLastTimeLongPressedForDebug > RESET_LONG_PRESS_DEBUG_DELAY) {
                mLastTimeLongPressedForDebug = tapTimeInMilliSeconds;
                mDebugLongPresses = 1;
            } else {
                mLastTimeLongPressedForDebug = tapTimeInMilliSeconds;
                mDebugLongPresses++;
            }

            // The counter resets once the screen opens.
            if (mDebugLongPresses == 3) {

                onPlayerDebug();
                mDebugLongPresses = 0;
            }
        } else {
            onPlayerDebug();
        }
    }

    private void initialiseDebugInfo(int option){
        // The adapter is built once with the first option chosen; later calls only reuse it.
        if(debugFragmentAdapter == null) {
        ViewPager2 viewPager2 = findViewById(R.id.debug_fragment_view_pager);
        this.debugFragmentAdapter = new DebugFragmentAdapter(this, mPlayer, option);
        viewPager2.setAdapter(debugFragmentAdapter);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        }
    }

    private void setSelectedDebugOption(int option) {
        initialiseDebugInfo(option);
        // Finds the page for the option and jumps there without animation.
        int pageNumber = debugFragmentAdapter.getPageNumberFor(option);
        ViewPager2 viewPager2 = findViewById(R.id.debug_fragment_view_pager);
        viewPager2.setCurrentItem(pageNumber,false);
    }

    private void updateSubtitleSettings() {
        // An edge style of -1 means subtitle defaults were never written, so they are written
        // before the settings are read.
        if (DataManager.getIntegerPreference(PlayerActivityOld.this, "SUBTITLES_EDGE_STYLE" + LanguageSelectionActivity.getSuffix()) == -1) {
            LanguageSelectionActivity.setSubtitleDefaults(PlayerActivityOld.this);
        }
        mPlayer.setSubtitleSettings(LanguageSelectionActivity.getSubtitleSettings(PlayerActivityOld.this));
    }

    /**
     * Called when a request fails with a session error.
     *
     * @param apiRequest
     * @param apiResponse
     */
    @Override
    public void sessionError(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {
        // Called by requests that use this activity as their listener, such as alternate progress
        // reports.
        Utility.handleOnSessionError(this, getSupportFragmentManager(), false);
    }

    @Override
    public void failedWithException(ApiRequest apiRequest, Exception e) {
        // Hides the spinner and shows an error message only while the activity is resumed.
        runOnUiThread(() -> {
            showLoadingSpinner(false);
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                Utility.showBasicErrorMessage(this.getBaseContext());
            }
        });
    }

    private void releasePlayer(boolean releaseFully) {
        if (mPlayer != null) {
            // During casting the player is neither paused nor fully released, so the remote
            // session continues.
            boolean isCasting = CastManager.getInstance().getCastState() == CastState.CONNECTED;
            if (!isCasting)
                pausePlayback();
            mPlayer.release(!isCasting);
            mPlayer.setPlaybackItem(null);
            // Read after release so onPause can still check main content once mPlayer is gone.
            mWasPlayingMainContent = mPlayer.getIsPlayingMainContent();
            if (releaseFully) {
                mPlayer = null;
            }
        }
        // Releases the session created in onResume.
        if (mMediaSession != null) {
            mMediaSession.release();
        }
        DataManager.getAnalyticsManager(this).endPlaybackAnalytics();
    }

    private void startPlayer() {
        // Test playback puts the player into content QA mode before it is initialized.
        if (mPlaybackState == PLAYBACK_STATE.PLAYBACK_TEST) {
            mPlayer.setContentQAMode(true);
        }
        initializePlayer(mPlaybackState);
    }


    private void playPlayback() {
        if (mPlayer == null) {
            return;
        }

        // Clears any seek speed display before playing.
        resetSeekDisplay();


        if (Utility.isTelevision(this)) {
            playTelevision();
        } else {
            playMobile();
        }

        VideoPlayer.PlayerState state = mPlayer.getState();
        // A start report is sent only from INITIALIZED or PAUSED, or READY for trailers, and never
        // while casting.
        boolean societyPlayerIsReady = state.equals(VideoPlayer.PlayerState.INITIALIZED) || state.equals(VideoPlayer.PlayerState.PAUSED);
        boolean trailerPlayerIsReady = state.equals(VideoPlayer.PlayerState.READY) && mPlaybackState == PLAYBACK_STATE.PLAYBACK_TRAILER;
        boolean isCasting = CastManager.getInstance().getCastState() == CastState.CONNECTED;
        if ((societyPlayerIsReady || trailerPlayerIsReady) && !isCasting) {
            // The player position is used when above 0; otherwise the last known progress stays.
            mProgress = (mPlayer.getCurrentPosition() > 0) ? mPlayer.getCurrentPosition() : mProgress;
            // Sending video progress
            if (mPlaybackState != PLAYBACK_STATE.PLAYBACK_VAM && mPlaybackState != PLAYBACK_STATE.PLAYBACK_TRAILER) {
                requestSetProgress(SetProgressRequestV8.DeviceEvent.start, null);
            } else {
                requestSetAltVideoProgress(AltVideoProgressRequestV6.Event.start);
            }
        }

        // Play is called whether or not a report was sent.
        mPlayer.play();

    }

    private void playMobile() {
        // Phone controls are switched by visibility; TV uses a single button whose background
        // changes.
        findViewById(R.id.exo_play).setVisibility(View.VISIBLE);
        findViewById(R.id.exo_pause).setVisibility(View.GONE);
    }

    private void playTelevision() {
        findViewById(R.id.exo_play_pause).setBackground(ContextCompat.getDrawable(PlayerActivityOld.this, R.drawable.pause_button_selector));
    }

    private void pausePlayback() {
        if (mPlayer == null) {
            return;
        }

        // Update the play/pause controls.
        if (Utility.isTelevision(this)) {
            pausePlaybackTelevision();
        } else {
            pausePlaybackMobile();
        }

        //Get current progress and send event.
        VideoPlayer.PlayerState state = mPlayer.getState();
        // Reports are sent while PLAYING locally, or PAUSED while casting.
        boolean societyPlayerIsReady = state.equals(VideoPlayer.PlayerState.PLAYING);
        boolean castPlayerIsReady = state.equals(VideoPlayer.PlayerState.PAUSED) && CastManager.getInstance().getCastState() == CastState.CONNECTED;
        if (societyPlayerIsReady || castPlayerIsReady) {
            mProgress = (mPlayer.getCurrentPosition() > 0) ? mPlayer.getCurrentPosition() : mProgress;
            // Sending video progress
            if (mPlaybackState != PLAYBACK_STATE.PLAYBACK_VAM && mPlaybackState != PLAYBACK_STATE.PLAYBACK_TRAILER) {
                // Dub cards or a finished playback report complete; other pauses report end, and
                // episodes broadcast a page refresh after the reply, whether it succeeded or
                // failed.
                if (mPlayer.isPlayingDubCards() || mIsFinished) {
                    requestSetProgress(SetProgressRequestV8.DeviceEvent.complete, () -> {
                        if (isAnEpisode()) {
                            sendRefreshPageBroadcast();
                        }
                    });
                } else {
                    requestSetProgress(SetProgressRequestV8.DeviceEvent.end, () -> {
                        if (isAnEpisode()) {
                            sendRefreshPageBroadcast();
                        }
                    });
                }
            } else {
                // VAM and trailers report an end through the alternate progress API.
                requestSetAltVideoProgress(AltVideoProgressRequestV6.Event.end);
            }
        }
        // The player is paused whether or not a report was sent.
        mPlayer.pause();
    }

    private void pausePlaybackMobile() {
        findViewById(R.id.exo_play).setVisibility(View.VISIBLE);
        findViewById(R.id.exo_pause).setVisibility(View.GONE);
    }

    private void pausePlaybackTelevision() {
        findViewById(R.id.exo_play_pause).setBackground(ContextCompat.getDrawable(PlayerActivityOld.this, R.drawable.play_button_selector));
    }

    private void resumePlayback() {
        // Pausing before playing sends an end and then a start report for the same item.
        pausePlayback();
        playPlayback();
    }

    /**
     * Clears the current seek text from the Rewind or Fast forward buttons.
     */
    private void resetSeekDisplay() {
        // On phones the multiplier texts are emptied and both seek overlays hidden; TVs have
        // nothing to clear.
        if (!Utility.isTelevision(this)) {
            ((TextView) findViewById(R.id.rewind_playback_multiplier)).setText("");
            ((TextView) findViewById(R.id.fastforward_playback_multiplier)).setText("");
            findViewById(R.id.fastforward_playback_container).setVisibility(View.GONE);
            findViewById(R.id.rewind_playback_container).setVisibility(View.GONE);
        }
    }

    /**
     * Formats video position to string.
     */
    private String formatVideoPosition(long millis) {
        // 3,725,000 ms gives 1 hour, 62 minus 60 = 2 minutes and 3725 minus 3720 = 5 seconds,
        // formatted as "01:02:05".
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Shows the loading spinner centered in the player.
     *
     * @param show Show or hide the loading spinner.
     */
    public void showLoadingSpinner(boolean show) {
        // The spinner is driven only through the view model.
        if (show) {
            mPlayerActivityViewModel.setPlayerLoadingVisible(true);
        } else {
            mPlayerActivityViewModel.setPlayerLoadingVisible(false);
        }
    }

    @Override
    public void onBackPressed() {

        // check if info banner is opened and close it before handling backbutton's click
        if (mInfoBannerManager.isInfoBannerOpen()) {
            mInfoBannerManager.closeInfoBanner(getSupportFragmentManager());
        }

        // Without casting, the first back hides a visible controller and the next one leaves.
        if (!(CastManager.getInstance().getCastState() == CastState.CONNECTED) && mPlayerView.isControllerVisible()) {
            mPlayerView.hideController();
        } else {
            super.onBackPressed();
            // After leaving, main content stores its position and pauses, which sends the end
            // report.
            if (mPlayer != null && mPlayer.getIsPlayingMainContent()) {
                mProgress = mPlayer.getCurrentPosition();
                pausePlayback();
            }
        }
    }

    private void requestVamPlayerDetails() {
        // A missing VAM id extra reads as 0.
        int vamId = getIntent().getExtras().getInt(EXTRA_VAM_ID);
        DataManager.getContentManager().requestVamPlayerDetails(vamId, new SessionManager.ContentResponse<PlaybackItem>() {
            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int statusCode, Exception e, SessionManager.RequestType type) {
                runOnUiThread(() -> showLoadingSpinner(false));
                if (errorType == SessionManager.ErrorType.SESSION) {
                    Utility.handleOnSessionError(PlayerActivityOld.this, getSupportFragmentManager(), false);
                } else {
                    promptPlaybackError(new ErrorDetail.CoreError(errorType, statusCode, type));
                }
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(PlaybackItem playbackItem, SessionManager.RequestType requestType) {
                mPlaybackItem = playbackItem;
                mContentUrl = mPlaybackItem.getUrl();
                mAltVideoProgressTrackingId = mPlaybackItem.getTrackingId();
                String drmLicenseUrl = mPlaybackItem.getDrmUrl();
                // With DRM paging on, a non-empty batch key URL replaces the plain DRM URL in the
                // check below.
                if (mShouldPageDrmLicenseRequests && !Utility.isEmptyOrNull(mPlaybackItem.getBatchKeyDrmUrl())) {
                    drmLicenseUrl = mPlaybackItem.getBatchKeyDrmUrl();
                }

                // An empty content URL or DRM URL shows the internal error popup with code 110 and
                // does not start.
                if (Utility.isEmptyOrNull(mContentUrl) || Utility.isEmptyOrNull(drmLicenseUrl)) {
                    promptPlaybackError(new ErrorDetail.InternalError(110));
                    return;
                }
                // Starting on the UI thread because startPlayer touches views.
                runOnUiThread(() -> startPlayer());
            }

            @Override
            public void onUpdate(PlaybackItem playbackItem, SessionManager.RequestType requestType) {

            }
        });
    }

    /**
     * Chromecast is only available for non-tvs that are in ONLINE MODE and not trailers or VAMs
     * @return true if chromecast is available
     */
    private boolean isChromecastAllowed() {
        // Casting requires a non-TV device, an online session, and neither trailer nor VAM
        // playback.
        return !Utility.isTelevision(this) && DataManager.getSessionManager().isInOnlineMode() &&
                mPlaybackState != PLAYBACK_STATE.PLAYBACK_TRAILER &&
                mPlaybackState != PLAYBACK_STATE.PLAYBACK_VAM;
    }

    private void requestChromecast() {
        //get a list of video cast types and look for chromecast
        DataManager.getContentManager().requestCastTypes(new SessionManager.ContentResponse<ArrayList<VideoCastType>>() {
            @Override
            public void onSuccess(ArrayList<VideoCastType> videoCastTypes, SessionManager.RequestType requestType) {
                //search for chromecast and request its value
                for (int i = 0; i < videoCastTypes.size(); i++) {
                    VideoCastType castType = videoCastTypes.get(i);
                    // Matches the cast type name ignoring case, and each match requests its
                    // quality limit.
                    if (castType.getName().equalsIgnoreCase(CHROMECAST_CAST_TYPE_NAME)) {
                        requestChromecastQuality(String.valueOf(castType.getId()));
                    }
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int statusCode, Exception e, SessionManager.RequestType requestType) {
                Log.e("CAST", "Unable to retrieve Cast Types message: " + message, e);
                onCastPreparationError();
            }

            @Override
            public void onUpdate(ArrayList<VideoCastType> videoCastTypes, SessionManager.RequestType requestType) {

            }
        });
    }

    private void requestChromecastQuality(String castTypeId) {
        //get cast limitation for chromecast
        DataManager.getContentManager().requestCastLimitations(castTypeId, new SessionManager.ContentResponse<VideoCastLimitation>() {
            @Override
            public void onSuccess(VideoCastLimitation videoCastLimitation, SessionManager.RequestType requestType) {
                //once you have the max quality request the playback item
                String quality = videoCastLimitation.getMaxQuality();
                // The maximum quality allowed for the cast type is the quality requested for the
                // cast item.
                requestChromecastVideo(quality);
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int statusCode, Exception e, SessionManager.RequestType requestType) {
                Log.e("CAST", "Unable to retrieve Cast quality message: " + message, e);
                onCastPreparationError();
            }

            @Override
            public void onUpdate(VideoCastLimitation videoCastLimitation, SessionManager.RequestType requestType) {

            }
        });
    }

    private void requestChromecastVideo(String quality) {
        // request the playback item for casting at the given quality
        DataManager.getContentManager().requestVideo(getParentProductId(), mTransactionType, quality, DataManager.getUserLanguage(getBaseContext()),
                false,
                true,
                new SessionManager.ContentResponse<PlaybackItem>() {
                    @Override
                    public void onSuccess(PlaybackItem playbackItem, SessionManager.RequestType requestType) {
                        // Any failure in the three-step cast chain calls onCastPreparationError
                        // and hides the button.
                        onCastPlaybackItemReady(playbackItem);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String message, int statusCode, Exception e, SessionManager.RequestType requestType) {
                        Log.e("CAST", "Unable to retrieve Cast Video for quality " + quality + " responseCode " + statusCode + " message: " + message, e);
                        onCastPreparationError();
                    }

                    @Override
                    public void onUpdate(PlaybackItem playbackItem, SessionManager.RequestType requestType) {

                    }
                });
    }

    private void onCastPlaybackItemReady(PlaybackItem castPlaybackItem) {
        // The cast item is stored so prepCastPlayerForPlayback does not request it again.
        mCastPlaybackItem = castPlaybackItem;
        mPlayer.setCastPlaybackItem(castPlaybackItem, getCastVideoTitle());
        Runnable showButtonRunnable = () -> runOnUiThread(() -> {
            findViewById(R.id.btn_cast).setVisibility(View.VISIBLE);
            // A new product with a session already connected loads on the cast device at the
            // current progress.
            if (CastManager.getInstance().isNewProduct
                    && CastManager.getInstance().getCastState() == CastState.CONNECTED) {
                mPlayer.loadCastPlaybackItem(mProgress);
            }
        });
        // The runnable is run at once; it posts its work to the UI thread.
        showButtonRunnable.run();
    }

    private void onCastPreparationError() {
        Log.d("CAST", "Hiding cast button due to preparation error");
        Runnable hideButtonRunnable = () -> runOnUiThread(() -> {
            // The cast button is disabled and removed from the layout.
            findViewById(R.id.btn_cast).setEnabled(false);
            findViewById(R.id.btn_cast).setVisibility(View.GONE);
        });
        hideButtonRunnable.run();
    }

    private void requestVideo(String quality) {
        // The quality of the current attempt is recorded before the request goes out.
        mContentQuality = quality;

        DataManager.getContentManager().requestVideo(getParentProductId(), mTransactionType, mContentQuality, DataManager.getUserLanguage(getBaseContext()), false,
                false, new SessionManager.ContentResponse<PlaybackItem>() {
            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int statusCode, Exception e, SessionManager.RequestType requestType) {
                // On failure, the next attempt drops from the current quality: first "2160", then
                // "1080"; after that both flags reset and the error is shown.
                if (!mRequestedHDR) {
                    mRequestedHDR = true;
                    requestVideo("2160");
                } else if (mRequestedHDR && !mRequestedHD) {
                    mRequestedHD = true;
                        requestVideo("1080");
                } else {
                    mRequestedHDR = false;
                    mRequestedHD = false;
                    // Status code 40079 shows the concurrency popup, whose request code 1204 makes
                    // onActivityResult go back.
                    if (statusCode == 40079) {
                        promptConcurrencyError();
                    } else {
                        promptPlaybackError(new ErrorDetail.CoreError(errorType, statusCode, requestType));
                    }
                }
            }

            @Override
            public void onSuccess(PlaybackItem playbackItem, SessionManager.RequestType requestType) {
                // Success continues with the pre-roll and progress checks before the player
                // starts.
                performProgressPreRollChecksThenStartPlayback(playbackItem);
            }

            @Override
            public void onUpdate(PlaybackItem playbackItem, SessionManager.RequestType requestType) {

            }
        });

    }

    private void performProgressPreRollChecksThenStartPlayback(PlaybackItem playbackItem) {
        // The item is stored before any checks so the runnable and the progress request use it.
        mPlaybackItem = playbackItem;
        Runnable startPlayerRunnable = () -> runOnUiThread(() -> {
            // A reply arriving after onStop does not start the player.
            if (mShouldActivityContinue) {
                startPlayer();
                // If the progress was set, seek to it after player is initialized.
                if (mProgress > 0 && (mSampleItem == null)) {
                    mPlayer.seekTo(mProgress, true);
                }

                // A position saved before a language change or error retry overrides the bookmark
                // seek above.
                if (mPlaybackPausedTime > 0) {
                    mPlayer.seekTo(mPlaybackPausedTime, false);
                }
            }
        });

        if (mPlaybackState == PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC) {
            // Pre-roll tracks play only for a standard request; continue, downloaded and restart
            // requests clear them.
            if (mPlayRequest != REQUEST_PLAY_STANDARD && mPlaybackItem.getPreRollTracks() != null) {
                mPlaybackItem.getPreRollTracks().clear();
            }

            // Continue and downloaded requests fetch the saved bookmark before starting; a restart
            // starts with no bookmark fetch.
            if (mPlayRequest == REQUEST_PLAY_CONTINUE_PLAYING ||
                    mPlayRequest == REQUEST_PLAY_DOWNLOADED) {
                requestGetProgress(startPlayerRunnable);
            } else {
                startPlayerRunnable.run();
            }
        } else {
            startPlayerRunnable.run();
        }
    }

    private void requestSetProgress(SetProgressRequestV8.DeviceEvent deviceEvent, Runnable mUpdateProgress) {
        // After a complete report for a non-episode, every later call returns here.
        if(mSentComplete){
            return;
        }
        // Only movie or episodic playback with a product sends reports.
        if (mPlaybackState == PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC && mProduct != null) {
            // Episodes are excluded so their complete does not block reports for the next episode.
            if (deviceEvent.equals(SetProgressRequestV8.DeviceEvent.complete) && ! isAnEpisode()) {
                mSentComplete = true;
            }
            Logger.protectedLog(TAG, BOOKMARK_SAVED_FOR + mProduct.getTitle() + " - " + mProgress);
            String trackingId = mPlaybackItem != null ? mPlaybackItem.getTrackingId() : "";
            // Offline content with no tracking id takes the one stored with its download entry.
            if (Utility.isEmptyOrNull(trackingId) && mPlaybackItem.isOfflineContent()) {
                VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry = VideoPlayerDownloader.getPlaybackDownloadEntry(getBaseContext(), getParentProductId());
                if (playbackDownloadEntry != null
                        && playbackDownloadEntry.getDetails() != null) {

                    trackingId = playbackDownloadEntry.getDetails().getTrackingId();
                }
            }
            final String progressReport = String.format("Player Progress event \"%s\" for %s - %d at progress:%s, duration:%s tracking id:%s", deviceEvent.name(), mProduct.getTitle(), getParentProductId(), mProgress + "", mDuration + "", trackingId);
            Logger.protectedLog(PROGRESS_TAG, "SEND:" + progressReport);
            // The report is built with the current mProgress, so resetting progress after a
            // complete does not change what was sent.
            final PlaybackProgressReport mPlaybackProgressReport = new PlaybackProgressReport(getParentProductId(), mProduct.getTitle(), mProgress, mDuration, 1, deviceEvent, trackingId, mTransactionType);
            DataManager.getUserDataManager().setContentProgress(mPlaybackProgressReport, new SessionManager.ContentResponse<Boolean>() {
                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int statusCode, Exception e, SessionManager.RequestType requestType) {
                    Logger.protectedLog(PROGRESS_TAG, "FAILED:" + progressReport);
                    if (mUpdateProgress != null) {
                        mUpdateProgress.run();
                    }
                }

                @Override
                public void onSuccess(Boolean aBoolean, SessionManager.RequestType requestType) {
                    // In online mode a success also deletes the cached progress for the product.
                    if(DataManager.getSessionManager().isInOnlineMode()) {
                        Logger.protectedLog(PROGRESS_TAG, " SUCCESS:" + progressReport);
                        VideoPlayerDownloader.deletePlaybackProgressCache(mPlaybackProgressReport.getParentProductId());
                    }else{
                        Logger.protectedLog(PROGRESS_TAG, " FAILED: Offline "+ progressReport);
                    }
                    // The callback runs on both success and failure, so a pending page refresh
                    // still happens.
                    if (mUpdateProgress != null) {
                        mUpdateProgress.run();
                    }
                }

                @Override
                public void onUpdate(Boolean aBoolean, SessionManager.RequestType requestType) {

                }
            });

            // After a complete, the next start report begins from 0.
            if (deviceEvent == SetProgressRequestV8.DeviceEvent.complete) {
                mProgress = 0;
            }
        }
    }

    private void requestGetProgress(Runnable startPlayerRunnable) {
        DataManager.getUserDataManager().getContentProgress(getParentProductId(), new SessionManager.ContentResponse<ContentProgress>() {
            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int statusCode, Exception e, SessionManager.RequestType requestType) {
                // On failure playback still starts from 0; session errors get their handler and
                // other errors a popup while resumed.
                mProgress = 0;
                startPlayerRunnable.run();
                if (errorType == SessionManager.ErrorType.SESSION) {
                    Utility.handleOnSessionError(PlayerActivityOld.this, getSupportFragmentManager(), false);
                } else {
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        PopupHelper.promptNetworkErrorPopup(PlayerActivityOld.this, new ErrorDetail.CoreError(errorType, statusCode, requestType));
                    }
                }
            }

            @Override
            public void onSuccess(ContentProgress product, SessionManager.RequestType requestType) {
                // The stored stream progress becomes mProgress before the runnable, which seeks to
                // it once the player starts.
                mProgress = product.getStreamProgress();
                startPlayerRunnable.run();
                // A second seek to the bookmark runs on the UI thread if a player exists.
                runOnUiThread(() -> {
                    Logger.protectedLog(TAG, BOOKMARK_LOADED_FOR + mProduct.getTitle() + " - " + mProgress);
                    if (mPlayer != null) {
                        mPlayer.seekTo(mProgress, true);
                    }
                });
            }

            @Override
            public void onUpdate(ContentProgress product, SessionManager.RequestType requestType) {

            }
        });
    }

    private void requestSetAltVideoProgress(AltVideoProgressRequestV6.Event event) {
        // VAM uses the tracking id from its player details; trailers use the trailer id and
        // tracking id from the intent.
        String trackingId = mAltVideoProgressTrackingId;
        int vamId = 0;
        if (getIntent().getExtras().containsKey(EXTRA_VAM_ID)) {
            vamId = getIntent().getExtras().getInt(EXTRA_VAM_ID);
            Logger.protectedLog(TAG, BOOKMARK_SAVED_FOR_VAM + vamId + " - " + mProgress);
        }
        int trailerId = 0;
        if (mPlaybackState == PLAYBACK_STATE.PLAYBACK_TRAILER) {
            trailerId = mTrailerId;
            trackingId = mTrailerTrackingId;
        }

        // Without a tracking id nothing is sent.
        if (Utility.isEmptyOrNull(trackingId)) {
            return;
        }
        Logger.protectedLog(PROGRESS_TAG, String.format("Alt Progress event \"%s\" - trailer id: %s vam id: %s tracking id:%s", event.name(), trailerId, vamId, trackingId));

        try {
            AltVideoProgressRequestV6 altVideoProgressRequest = new AltVideoProgressRequestV6.Builder().setApiKey(DataManager.getApiKey(this)).setAppLanguage(DataManager.getUserLanguage(this)).setSession(DataManager.getSessionManager().getSessionToken()).setTrackingId(trackingId).setTrailerId(trailerId).setVamId(vamId).setEvent(event).createAltVideoProgressRequestV6();
            // Responses go to this activity, where only sessionError and failedWithException act.
            altVideoProgressRequest.setResponseListener(this);
            NetworkManager.getInstance().queueNetworkRequest(altVideoProgressRequest);
            // New progress is flagged right after queuing, without waiting for the reply.
            DataManager.setNewMovieProgressAvailable(this, true);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    private void toggleDebugInfoVisibility() {
        // A value of 0 is treated as shown, so this call hides the view; the close button is shown
        // only on phones.
        if (mPlayerActivityViewModel.getDebugInfoVisible() == 0) {
            mPlayerActivityViewModel.setDebugInfoVisible(false);
            mPlayerActivityViewModel.setDebugStatsCloseButtonVisible(false);
        } else {
            mPlayerActivityViewModel.setDebugInfoVisible(true);
            if (!Utility.isTelevision(this)) {
                mPlayerActivityViewModel.setDebugStatsCloseButtonVisible(true);
            }
        }
    }

    /**
     * Announces the current playback position for accessibility talkback.
     */
    private void announceCurrentPlaybackPosition() {
        // The position is formatted as hours, minutes and seconds and announced on the UI thread.
        if (mPlayer == null) {
            return;
        }
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        String currentVideoPosition = formatVideoPosition(mPlayer.getCurrentPosition());
                        AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), currentVideoPosition);
                    }
                }
        );

    }

    /**
     * Announces the playback position while seeking, at an interval that depends on the seek speed.
     */
    private void makeProgressChangeAnnouncement() {
        long now = System.currentTimeMillis();
        long delay;
        // The first announcement during seeking happens at once.
        if (mLatestFFAnnouncementTime == 0) {
            mLatestFFAnnouncementTime = System.currentTimeMillis();
            announceCurrentPlaybackPosition();
        } else {
            // The interval follows the speed bands: 8 to 16 every 5000 ms, 32 to 64 every 3000 ms,
            // otherwise 10000 ms.
            delay = FF_RW_ANNOUNCEMENT_INTERVAL_LONG;
            if (mPlayer.getAutoSeekSpeed() >= FF_RW_8 && mPlayer.getAutoSeekSpeed() <= FF_RW_16) {
                delay = FF_RW_ANNOUNCEMENT_INTERVAL_MEDIUM;
            } else if (mPlayer.getAutoSeekSpeed() >= FF_RW_32 && mPlayer.getAutoSeekSpeed() <= FF_RW_64) {
                delay = FF_RW_ANNOUNCEMENT_INTERVAL_SHORT;
            }

            // At speed 16 with the last announcement 6000 ms ago, 6000 is above 5000, so the
            // position is announced again.
            if (now - mLatestFFAnnouncementTime > delay) {
                mLatestFFAnnouncementTime = now;
                announceCurrentPlaybackPosition();
            }
        }
    }

    /**
     * Required by View.OnFocusChangeListener; set on the content info layout but does nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * Required by NetworkResponseListener; alternate progress replies end here with no handling.
     */
    @Override
    public void receivedResponse(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {

    }

    /**
     * Logs audio focus changes.
     *
     * @param focusChange the new audio focus status.
     */
    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Focus changes are only logged; playback is neither paused nor ducked.
        Log.d(TAG, "onAudioFocusChange - " + focusChange);
    }

    private void showPlayerViewController() {
        // The player view is made visible before showing the controller.
        if (mPlayerView.getVisibility() != View.VISIBLE) {
            mPlayerView.setVisibility(View.VISIBLE);
        }
        mPlayerView.showController();
    }

    private void requestDtsXLicense() {
        // Requests the license named by LICENSE_NAME_DTSX with the API key, language and session
        // token.
        try {
            GetLicenseRequestV6 request = new GetLicenseRequestV6.Builder().setApiKey(DataManager.getApiKey(this)).setAppLanguage(DataManager.getUserLanguage(this)).setSession(DataManager.getSessionManager().getSessionToken()).setLicenseName(LICENSE_NAME_DTSX).createGetLicenseRequest();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {
                    // The whole response body is kept as the license and pushed to the player when
                    // one exists.
                    mDtsxLicense = apiResponse.getFullResponseByteArray();
                    if (mPlayer != null) {
                        mPlayer.setDtsxLicense(mDtsxLicense);
                    }
                }

                @Override
                public void failedWithException(ApiRequest apiRequest, Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void sessionError(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {

                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    private void promptPlaybackError(ErrorDetail errorDetail) {
        // Popup code 110 comes back under request 110, where onActivityResult retries or leaves.
        Intent intent = new Intent(PlayerActivityOld.this, PopupActivity.class);
        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 110);
        intent.putExtra("EXTRA_ERROR_DETAIL", errorDetail);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 110);
    }

    private void promptConcurrencyError() {
        // Popup code 1204 comes back under request 1204, which goes back.
        Intent intent = new Intent(PlayerActivityOld.this, PopupActivity.class);
        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 1204);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1204);
    }

    protected void requestMetadata(Runnable onComplete) {
        // Fetches metadata only when it is absent and a parent id is known; otherwise the callback
        // runs at once.
        if ((mProduct == null || mProduct.getMetadata() == null) && mParentProductId != 0) {
            DataManager.getContentManager().requestMetadata(mParentProductId, new SessionManager.ContentResponse<Metadata>() {
                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int statusCode, Exception e, SessionManager.RequestType requestType) {
                    // On failure the internal error popup with code 101 appears and the callback
                    // never runs.
                    promptPlaybackError(new ErrorDetail.InternalError(101));
                }

                @Override
                public void onSuccess(Metadata metadata, SessionManager.RequestType requestType) {
                    // A missing product is created from the metadata and handed to CastManager; an
                    // existing one just gets the metadata.
                    if (mProduct == null) {
                        mProduct = new BaseItem(metadata);
                        CastManager.getInstance().setProduct(mProduct, mProductTitle);
                    } else {
                        mProduct.setMetadata(metadata);
                    }
                    onComplete.run();
                }

                @Override
                public void onUpdate(Metadata metadata, SessionManager.RequestType requestType) {

                }
            });
        } else {
            // Runs synchronously, so callers may see its effects before requestMetadata returns.
            onComplete.run();
        }
    }

    protected void enableSkipButton(boolean enable) {
        // Enabling shows the button and sets its click; disabling makes it INVISIBLE, keeping its
        // space, and removes the click.
        if (mSkipButton != null) {
            if (enable) {
                mSkipButton.setVisibility(View.VISIBLE);
                mSkipButton.setOnClickListener(v -> {
                    mSkipButton.clearFocus();
                    // VAM returns the parent id with RESULT_NAVIGATE_DETAILS; episodes go to the
                    // next episode; a cast session moves the cast queue; otherwise the local
                    // player moves to its next item.
                    if (mPlaybackState == PLAYBACK_STATE.PLAYBACK_VAM) {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_PARENT_PRODUCT_ID, mParentProductId);
                        setResult(RESULT_NAVIGATE_DETAILS, intent);
                        finish();
                    } else if (isAnEpisode()) {
                        goToNextEpisode();
                    } else if (CastManager.getInstance().getCastState() == CastState.CONNECTED) {
                        mPlayer.nextCastMediaItem();
                        updateUiOnNextCastMedia();
                    } else {
                        // The local player moves on and the cast queue is advanced too.
                        mPlayer.nextMediaItem();
                        mPlayer.moveToNextCastMediaItem();
                    }
                });
            } else {
                mSkipButton.setVisibility(View.INVISIBLE);
                mSkipButton.setOnClickListener(null);
            }
        }
    }

    private void setStudioButtonVisible(boolean visible) {
        // The isBravia flavor toggles the whole container; other flavors toggle the label and logo
        // separately, both using INVISIBLE.
        if (DataManager.isBravia()) {
            findViewById(R.id.studio_button_container).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } else {
            findViewById(R.id.txt_studio_info_lbl).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            findViewById(R.id.studio_info_logo).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void setConnectionListener() {
        // Replaces the session manager's connection listener with one tied to this activity.
        DataManager.getSessionManager().setConnectionTransitionListener(new ConnectionTransitionListener() {
            @Override
            public void transitionToOfflineMode() {
                // check if a watching offline content is interrupted
                if (mPlaybackItem != null && mPlaybackItem.isOfflineContent()) {
                    runOnUiThread(() -> mInfoBannerManager.openInfoBanner(StringManager.getString(StringManager.ID.connection_lost), StringManager.getString(StringManager.ID.ok), R.color.info_banner_alternate_background, InfoBannerContent.InfoBannerStyle.STYLE_LANDSCAPE, getSupportFragmentManager(), getBaseContext()));
                }

                // Going offline clears the online-transition flag, and offline content shows a
                // connection lost banner.
                DataManager.setPreference(PlayerActivityOld.this, "bc.TRANSITION_TO_ONLINE_OCCURRED_DURING_PLAYBACK", false);
            }

            @Override
            public void transitionToOnlineMode() {
                // check if a watching offline content is now online
                if (mPlaybackItem != null && mPlaybackItem.isOfflineContent()) {
                    // show "Connection Regained" message when successfully regained connectivity
                    runOnUiThread(() -> mInfoBannerManager.openInfoBanner(StringManager.getString(StringManager.ID.connection_regained), StringManager.getString(StringManager.ID.ok), R.color.info_banner_default_background, InfoBannerContent.InfoBannerStyle.STYLE_LANDSCAPE, getSupportFragmentManager(), getBaseContext()));
                }

                // remember the transition and report cached data if playback started offline
                if (!mActivityStartedInOnlineMode) {
                    // Only playback that started offline records the switch to online and reports
                    // cached data; offline content also shows a connection regained banner.
                    DataManager.setPreference(PlayerActivityOld.this, "bc.TRANSITION_TO_ONLINE_OCCURRED_DURING_PLAYBACK", true);
                    DataManager.getUserDataManager().reportCachedData();
                }
            }
        });
    }
}
