/*
 * Drives one playback session, from the intent to the release of the player. onCreate reads the
 * intent, builds and configures the VideoPlayer, and sets up casting, the debug overlay, the
 * brightness bar and communication. It then starts the player at once, or first fetches a playback
 * item (and, when continuing, the saved position) through the host's managers. startPlayer is
 * where the item is handed to the player, prepared, seeked and played. Play, pause, heartbeat and
 * finish events report progress to the server, lifecycle callbacks pause and resume playback and
 * sync, and onDestroy or onFinished release everything.
 */
package com.obratia.core_ui_player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.draratro.exoplayer.cast.CastState;
import com.draratro.exoplayer.cast.device.Device;
import com.obratia.core.CommunicationManager;
import com.obratia.core.LanguageManager;
import com.obratia.core.SessionManager;
import com.obratia.core.cast.CastManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.ContentProgress;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.PlaybackProgressReport;
import com.obratia.core.data.WatchDevice;
import com.obratia.core.videoplayer.MediaItemTag;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.activities.BaseActivity;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui_player.castbutton.CastButton;
import com.obratia.core_ui_player.databinding.ActivityPlayerBinding;
import com.obratia.networking.Logger;
import com.obratia.networking.requests.v8.SetProgressRequestV8;

import java.util.ArrayList;

/**
 * The player screen. It reads what to play from its intent (a playback item, a trailer URL, or a
 * VAM id whose details are fetched through the host), builds a {@link VideoPlayer} from the module
 * config, and plays it in the view of activity_player. The host's {@link PlayerUIBridge} (set on
 * {@link ModuleManagerPlayerUI}) is told about each step and shows the host's own menus and errors.
 * With communication on, remote commands and watch group sync go through
 * {@link PlayerCommandListener} and {@link PlayerSyncManager}.
 */
public class PlayerActivity extends BaseActivity implements VideoPlayer.VideoPlayerListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Read from EXTRA_PLAYBACK_TYPE, and MOVIE_OR_EPISODIC when that extra is missing. Only
     * MOVIE_OR_EPISODIC reports progress, VAM fetches its item by id, and TEST turns casting off.
     */
    public enum PLAYBACK_STATE {
        PLAYBACK_MOVIE_OR_EPISODIC,
        PLAYBACK_TRAILER,
        PLAYBACK_TEST,
        PLAYBACK_VAM,
    }

    /**
     * Which list the language menu opens on.
     */
    public enum LANGUAGE_SELECT_FOCUS {
        AUDIO,
        SUBTITLES
    }

    /**
     * Intent keys read by readIntent and by the playback item callback. A request code of 2 makes
     * the screen fetch the saved position of the title before it plays.
     */
    public static final String EXTRA_PLAYBACK_TYPE = "EXTRA_PLAYBACK_TYPE";
    public static final String EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE";
    public static final String EXTRA_PLAYBACK_URL = "EXTRA_PLAYBACK_URL";
    public static final String EXTRA_PLAYBACK_ITEM = "EXTRA_PLAYBACK_ITEM";
    public static final String EXTRA_CONTENT_ITEM = "EXTRA_CONTENT_ITEM";
    public static final String EXTRA_VAM_ID = "EXTRA_VAM_ID";
    public static final String EXTRA_PLAYBACK_POSITION = "EXTRA_PLAYBACK_POSITION";
    public static final String EXTRA_PRODUCT_TITLE = "EXTRA_PRODUCT_TITLE";

    /**
     * Results for these three codes are handled in onActivityResult; any other code goes on to the
     * bridge.
     */
    public static final int REQUEST_CODE_LANGUAGE_SELECTION = 1;
    public static final int REQUEST_CODE_CAST_DEVICE_SELECTION = 2;
    public static final int REQUEST_CODE_PLAYER_DEBUG_SELECTION = 3;

    private static final String TAG = "PlayerActivity";
    /**
     * The seek bar runs from 0 to 255, while the window's screenBrightness takes 0 to 1, so values
     * are divided or multiplied by this.
     */
    private static final float MAX_WINDOW_BRIGHTNESS = 255f;

    /**
     * Play session shared with the watch group, set by a remote play command.
     */
    public String mPlaySessionId;
    /**
     * Position (ms) playback starts from, and the state it starts in; reported to the watch group
     * while the player is not yet initialised.
     */
    public long mBeginPlaybackPosition = 0;
    /**
     * Only PLAYING makes startPlayer play right away; any other value leaves the player prepared
     * and waiting.
     */
    public VideoPlayer.PlayerState mStartState = VideoPlayer.PlayerState.PLAYING;
    /**
     * setWatchGroupDevices replaces this list and never stores null in it.
     */
    public ArrayList<WatchDevice> mWatchDevices = new ArrayList<>();
    /**
     * Set by the sync manager before it seeks, so that seek is not sent back to the group.
     */
    public boolean blockSeekSync = false;

    private PlayerUIBridge mBridge;
    private ActivityPlayerBinding mBinding;
    private PlayerActivityViewModel mViewModel;
    private VideoPlayer mPlayer;
    private PlaybackItem mPlaybackItem;
    private BaseItem mBaseItem;
    private PLAYBACK_STATE mPlaybackState;
    private int mVamId;
    private String mProductTitle;
    /**
     * Stays true when the host has no session manager to ask.
     */
    private boolean mActivityStartedInOnlineMode = true;
    private boolean mPlaybackStarted = false;
    /**
     * -1 means playback has not been started here yet; getPlaybackSessionTime gives 0 in that
     * case.
     */
    private long mPlaybackSessionStart = -1;
    /**
     * The position in milliseconds sent with each progress report. It starts at the intent
     * position and is updated from the player before start, end and update reports.
     */
    private long mProgress;
    /**
     * Taken from the player in onReady, except while dub cards play, so it holds the length of the
     * main content.
     */
    private int mDuration;
    /**
     * True only when onPause paused a playing player, so that onResume restarts just that playback
     * and not one the user paused.
     */
    private boolean mPausedByActivity = false;
    private PlayerSyncManager mSyncManager;
    private PlayerCommandListener mCommandListener;
    private DebugFragmentAdapter mDebugFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bridge is used below without a null check, so the host must have set it before this
        // screen starts.
        super.onCreate(savedInstanceState);
        HostBridge hostBridge = ModuleManagerPlayerUI.getHostBridge();
        if (hostBridge != null && hostBridge.getSessionManager() != null) {
            mActivityStartedInOnlineMode = hostBridge.getSessionManager().isInOnlineMode();
        }

        mBridge = ModuleManagerPlayerUI.getPlayerUIBridge();
        mBridge.setPlayerActivity(this);
        mBridge.onPlayerActivityCreate();

        PlayerUIConfig config = ModuleManagerPlayerUI.getConfig();
        // The config chooses between placing the layout inside the base activity's frame and
        // making it the whole content view; both give the same binding type.
        if (config.getUseBaseActivityLayout()) {
            mBinding = DataBindingUtil.bind(setActivityView(R.layout.activity_player));
        } else {
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        }
        mViewModel = new PlayerActivityViewModel();
        mBinding.setViewModel(mViewModel);
        // Applies the view model to the views at once, before the first visibility changes below.
        mBinding.executePendingBindings();
        initInfoBanner(R.id.info_banner_container);

        mBridge.windowSetup();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must run before the player and casting setup, which read the playback state, the content
        // item and the product title that it sets.
        readIntent();

        mPlayer = new VideoPlayer(this, config.getAppName(), LanguageManager.getSPELocaleLanguageCode(), config.getPreferredAudioLanguage());
        if (hostBridge != null && hostBridge.getSessionManager() != null) {
            mPlayer.setSession(hostBridge.getSessionManager().getSessionToken());
        }
        mPlayer.setListener(this);
        mPlayer.setSubtitleSettings(config.getSubtitleSettings());
        mPlayer.setSelectedSubtitleLanguage(config.getSubtitleLanguage());
        mPlayer.setShowSubtitles(config.getSubtitlesEnabled());
        mPlayer.setSampleSubtitleFormat(config.getSampleSubtitleFormat());
        mPlayer.setPureStreamEnabled(config.getPureStreamEnabled());
        mPlayer.setDtsxEffectEnabled(config.getDtsxEffectEnabled());
        mPlayer.setUseDtsxVirtualization(config.getUseDtsxVirtualization());
        mPlayer.setStepIncrement(config.getFastForwardRewindIncrement());
        mPlayer.addBlockedCodecsList(config.getBlockedCodecsList());
        // Casting is set up only when the config enables it and this is not a test playback;
        // otherwise the cast button is hidden.
        if (config.getUseChromeCasting() && mPlaybackState != PLAYBACK_STATE.PLAYBACK_TEST) {
            mPlayer.setCast(CastManager.getInstance().getCast(this));
            CastManager.getInstance().setVideoPlayer(mPlayer);
            CastManager.getInstance().setProduct(mBaseItem, mProductTitle);
            mPlayer.discoverDevices(CastManager.getInstance().onDeviceDiscoveryUpdate, mBridge.getCastReceiverAppId());
            // The bridge supplies two URLs, passed on in order as the first and second cookie URL.
            Pair<String, String> castCookieUrls = mBridge.getCastCookieUrls();
            mPlayer.setCastCookieUrls(castCookieUrls.first, castCookieUrls.second);
            ((CastButton) findViewById(R.id.player_cast_button)).initialise(mPlayer, this::onCastDeviceSelection);
        } else {
            findViewById(R.id.player_cast_button).setVisibility(View.GONE);
        }

        setupDebugOverlay();
        setupBrightnessSeekBar(config.getUseBrightnessBar());
        setupCommunication(config, hostBridge);
        mBridge.onSetupPage(mBaseItem);

        // Three paths: a VAM without an item fetches it by id, a title without an item fetches its
        // best video, and everything else goes straight to startPlayer, which also handles the
        // case of nothing to play.
        if (mPlaybackItem == null && mPlaybackState == PLAYBACK_STATE.PLAYBACK_VAM && hostBridge != null) {
            requestVamPlaybackItem(hostBridge);
        } else if (mPlaybackItem == null && mPlaybackState == PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC && mBaseItem != null && hostBridge != null) {
            // A title is played from its best video: the transaction types of its metadata, from
            // the highest quality the device takes down to 1080.
            mViewModel.setPlayerLoadingVisible(true);
            hostBridge.getContentManager().requestBestVideo(mBaseItem, hostBridge.getSessionManager().getLanguage(),
                    config.getImaxSupported() ? "3000" : "2160", false, playbackItemResponse());
        } else {
            startPlayer();
        }
    }

    /**
     * A playback item in the intent wins over a URL, and a URL becomes an item only when it is not
     * empty. The start position also seeds mProgress so that early reports carry it.
     */
    private void readIntent() {
        Intent intent = getIntent();
        mPlaybackState = (PLAYBACK_STATE) intent.getSerializableExtra(EXTRA_PLAYBACK_TYPE);
        if (mPlaybackState == null) {
            mPlaybackState = PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC;
        }
        mBaseItem = (BaseItem) intent.getSerializableExtra(EXTRA_CONTENT_ITEM);
        mPlaybackItem = (PlaybackItem) intent.getSerializableExtra(EXTRA_PLAYBACK_ITEM);
        String url = intent.getStringExtra(EXTRA_PLAYBACK_URL);
        if (mPlaybackItem == null && url != null && !url.isEmpty()) {
            mPlaybackItem = new PlaybackItem(url);
        }
        // 0 when the extra is missing; getUniqueVamId returns this only for VAM playback.
        mVamId = intent.getIntExtra(EXTRA_VAM_ID, 0);
        mBeginPlaybackPosition = intent.getLongExtra(EXTRA_PLAYBACK_POSITION, 0);
        mProgress = mBeginPlaybackPosition;
        mProductTitle = intent.getStringExtra(EXTRA_PRODUCT_TITLE);
    }

    private void requestVamPlaybackItem(HostBridge hostBridge) {
        mViewModel.setPlayerLoadingVisible(true);
        hostBridge.getContentManager().requestVamPlayerDetails(mVamId, playbackItemResponse());
    }

    private SessionManager.ContentResponse<PlaybackItem> playbackItemResponse() {
        // Shared by the VAM and best video requests. Both results can arrive on another thread, so
        // each callback moves to the UI thread before it touches the views or the player.
        return new SessionManager.ContentResponse<PlaybackItem>() {
            @Override
            public void onSuccess(PlaybackItem playbackItem, SessionManager.RequestType requestType) {
                runOnUiThread(() -> {
                    mPlaybackItem = playbackItem;
                    // Continue playing (request code 2) starts from the position saved for the title.
                    HostBridge hostBridge = ModuleManagerPlayerUI.getHostBridge();
                    if (getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0) == 2 && mBaseItem != null && hostBridge != null
                            && hostBridge.getUserDataManager() != null) {
                        hostBridge.getUserDataManager().getContentProgress(mBaseItem.getMovieId(), new SessionManager.ContentResponse<ContentProgress>() {
                            @Override
                            public void onSuccess(ContentProgress progress, SessionManager.RequestType requestType) {
                                runOnUiThread(() -> {
                                    // A progress record without a stream position starts playback
                                    // from 0.
                                    mBeginPlaybackPosition = progress.getStreamProgress() != null ? progress.getStreamProgress() : 0;
                                    mProgress = mBeginPlaybackPosition;
                                    startPlayer();
                                });
                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                                // When the saved position cannot be fetched, playback still
                                // starts, from the position given in the intent.
                                runOnUiThread(PlayerActivity.this::startPlayer);
                            }
                        });
                    } else {
                        startPlayer();
                    }
                });
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                runOnUiThread(() -> {
                    mViewModel.setPlayerLoadingVisible(false);
                    // Response code 40079 goes to the concurrency prompt; every other failure goes
                    // to the general playback error with its type, code and request.
                    if (httpResponseCode == 40079) {
                        mBridge.promptConcurrencyError();
                    } else {
                        mBridge.promptPlaybackError(new ErrorDetail.CoreError(errorType, httpResponseCode, requestType));
                    }
                });
            }
        };
    }

    /**
     * Reports the position of a title to the server; trailers, VAMs and items without a content
     * item have no progress. After "complete" the position starts again from 0.
     */
    private void reportProgress(SetProgressRequestV8.DeviceEvent event) {
        HostBridge hostBridge = ModuleManagerPlayerUI.getHostBridge();
        // The check also covers a missing host or user data manager, so reporting never fails for
        // want of them; it simply does nothing.
        if (mPlaybackState != PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC || mBaseItem == null || mPlaybackItem == null
                || hostBridge == null || hostBridge.getUserDataManager() == null) {
            return;
        }
        // Built before the request so both log lines show the event, title and position as they
        // were when sent.
        final String report = event.name() + " for " + mBaseItem.getMovieId() + " at " + mProgress;
        hostBridge.getUserDataManager().setContentProgress(new PlaybackProgressReport(mBaseItem.getMovieId(), mBaseItem.getTitle(),
                mProgress, mDuration, 1, event, mPlaybackItem.getTrackingId(), mPlaybackItem.getTransactionType()),
                new SessionManager.ContentResponse<Boolean>() {
                    @Override
                    public void onSuccess(Boolean sent, SessionManager.RequestType requestType) {
                        Logger.protectedLog(TAG, "Progress sent: " + report);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                        Logger.protectedLog(TAG, "Progress failed: " + report);
                    }
                });
        if (event == SetProgressRequestV8.DeviceEvent.complete) {
            mProgress = 0;
        }
    }

    private boolean isCasting() {
        // Casting counts only while the cast manager reports a connected state.
        return CastManager.getInstance().getCastState() == CastState.CONNECTED;
    }

    /**
     * Prepares the player with the playback item and starts it, unless there is nothing to play or
     * the host restricts playback.
     */
    private void startPlayer() {
        // With no item or an empty URL, the loading indicator is hidden and the host is given both
        // an error and a basic message; the player is never prepared.
        if (mPlaybackItem == null || mPlaybackItem.getUrl() == null || mPlaybackItem.getUrl().isEmpty()) {
            Logger.protectedError(TAG, "Nothing to play: no playback item or URL");
            mViewModel.setPlayerLoadingVisible(false);
            mBridge.onError(new PlayerError(PlayerError.ErrorType.PLAYBACK, true));
            mBridge.showBasicErrorMessage();
            return;
        }
        // A restricted playback also stops here, after hiding the loading indicator, but only the
        // error is passed to the host.
        if (mBridge.isPlaybackRestricted()) {
            mViewModel.setPlayerLoadingVisible(false);
            mBridge.onError(new PlayerError(PlayerError.ErrorType.PLAY_RESTRICTED, true));
            return;
        }

        mViewModel.setPlayerLoadingVisible(true);
        mPlayer.setPlaybackItem(mPlaybackItem);
        // The cast item is set whenever the config enables casting, and the product title falls
        // back to an empty string.
        if (ModuleManagerPlayerUI.getConfig().getUseChromeCasting()) {
            mPlayer.setCastPlaybackItem(mPlaybackItem, mProductTitle != null ? mProductTitle : "");
        }
        // The order matters: init attaches the player to its view, prepare loads the source, and
        // only then can the seek to the start position apply.
        mPlayer.init(mBinding.playerView, false);
        // The remote config gives the heartbeat interval in seconds.
        HostBridge hostBridge = ModuleManagerPlayerUI.getHostBridge();
        if (hostBridge != null && hostBridge.getSessionManager() != null && hostBridge.getSessionManager().getRemoteConfig() != null) {
            // The interval is converted to milliseconds, so a 30 second heartbeat becomes 30000.
            mPlayer.setHeartBeatInterval(hostBridge.getSessionManager().getRemoteConfig().getHeartbeatInterval() * 1000);
        }
        mPlayer.prepare();
        // A start position of 0 needs no seek.
        if (mBeginPlaybackPosition > 0) {
            mPlayer.seekTo(mBeginPlaybackPosition, true);
        }
        // Marks the start of the session for getPlaybackSessionTime, even when mStartState holds
        // playback back.
        mPlaybackSessionStart = SystemClock.elapsedRealtime();

        if (mStartState == VideoPlayer.PlayerState.PLAYING) {
            playPlayback(false);
        }
    }

    private void setupCommunication(PlayerUIConfig config, @Nullable HostBridge hostBridge) {
        // Both the config flag and a communication manager are needed. Without them the sync
        // manager and command listener stay null, and every use of them below is skipped.
        if (!config.getEnableCommunication() || hostBridge == null) {
            return;
        }
        CommunicationManager communicationManager = hostBridge.getCommunicationManager();
        if (communicationManager == null) {
            return;
        }
        mSyncManager = new PlayerSyncManager(this);
        mCommandListener = new PlayerCommandListener(this, communicationManager);
        communicationManager.pushCommandListener(mCommandListener);
    }

    private void setupDebugOverlay() {
        mBinding.debugStatsClose.setOnClickListener(v -> toggleDebugInfoVisibility());
        // Both handlers are bound here once; the overlay pages themselves are only built when the
        // overlay is first shown.
        mBinding.debugStatsShowManifest.setOnClickListener(v -> mPlayer.toggleManifestUrlVisibitilty());
    }

    private void setupBrightnessSeekBar(boolean useBrightnessBar) {
        mViewModel.setPlayerBrightnessSeekBarVisible(useBrightnessBar);
        if (!useBrightnessBar) {
            return;
        }
        SeekBar seekBar = mBinding.brightnessSeekbar;
        // The bar always reflects the window's brightness, never the system setting.
        seekBar.setMax((int) MAX_WINDOW_BRIGHTNESS);
        float current = getWindow().getAttributes().screenBrightness;
        // A negative screenBrightness means the window follows the system brightness, so the bar
        // shows full. Otherwise, for example, 0.5 gives 127.
        seekBar.setProgress(current < 0 ? seekBar.getMax() : (int) (current * MAX_WINDOW_BRIGHTNESS));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    // The floor of 1 keeps the window from going fully dark: progress 0 sets
                    // 1/255, about 0.004.
                    attributes.screenBrightness = Math.max(progress, 1) / MAX_WINDOW_BRIGHTNESS;
                    getWindow().setAttributes(attributes);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public VideoPlayer getPlayer() {
        return mPlayer;
    }

    public BaseItem getBaseItem() {
        return mBaseItem;
    }

    public PlaybackItem getPlaybackItem() {
        return mPlaybackItem;
    }

    public PLAYBACK_STATE getPlaybackState() {
        return mPlaybackState;
    }

    /**
     * The VAM being played, or 0 for any other playback.
     */
    public int getUniqueVamId() {
        return mPlaybackState == PLAYBACK_STATE.PLAYBACK_VAM ? mVamId : 0;
    }

    public PlayerSyncManager getSyncManager() {
        return mSyncManager;
    }

    public boolean getActivityStartedInOnlineMode() {
        return mActivityStartedInOnlineMode;
    }

    /**
     * Milliseconds since playback was started here, 0 before that.
     */
    public long getPlaybackSessionTime() {
        // Measured on the elapsed realtime clock, so changes to the wall clock do not affect it.
        return mPlaybackSessionStart < 0 ? 0 : SystemClock.elapsedRealtime() - mPlaybackSessionStart;
    }

    public void setWatchGroupDevices(ArrayList<WatchDevice> watchDevices) {
        // A null list becomes an empty one before the host is told, so the host always gets a
        // list.
        mWatchDevices = watchDevices != null ? watchDevices : new ArrayList<>();
        mBridge.onWatchDevicesChanged(mWatchDevices);
    }

    /**
     * Plays once audio focus is granted; otherwise the host is told focus was denied. A user event
     * holds back the watch group sync for a moment so the group does not undo it.
     */
    public void playPlayback(boolean userEvent) {
        if (mPlayer == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Asks for lasting focus on the music stream; this activity then receives focus changes
        // through onAudioFocusChange.
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mBridge.handleAudioFocusDenied(true);
            return;
        }
        if (userEvent && mSyncManager != null) {
            mSyncManager.delaySync();
        }
        // A start goes out when playback begins from a fresh or paused player, not while casting.
        VideoPlayer.PlayerState state = mPlayer.getState();
        if ((state == VideoPlayer.PlayerState.INITIALIZED || state == VideoPlayer.PlayerState.PAUSED) && !isCasting()) {
            // A position of 0 from the player keeps the previous value. For example, after a seek
            // to the intent position of 60000 in a fresh player, 60000 is reported.
            mProgress = mPlayer.getCurrentPosition() > 0 ? mPlayer.getCurrentPosition() : mProgress;
            reportProgress(SetProgressRequestV8.DeviceEvent.start);
        }
        mPlayer.play();
    }

    public void pausePlayback(boolean userEvent) {
        if (mPlayer == null) {
            return;
        }
        if (userEvent && mSyncManager != null) {
            mSyncManager.delaySync();
        }
        // An end (complete once in the dub cards) goes out from a playing player, or a paused one
        // while casting.
        VideoPlayer.PlayerState state = mPlayer.getState();
        // Read before pause() is called, while the state still shows that the player was playing.
        if (state == VideoPlayer.PlayerState.PLAYING || (state == VideoPlayer.PlayerState.PAUSED && isCasting())) {
            // Keeps the last known position when the player reports 0, the same as playPlayback.
            mProgress = mPlayer.getCurrentPosition() > 0 ? mPlayer.getCurrentPosition() : mProgress;
            reportProgress(mPlayer.isPlayingDubCards() ? SetProgressRequestV8.DeviceEvent.complete : SetProgressRequestV8.DeviceEvent.end);
        }
        mPlayer.pause();
    }

    /**
     * Releases the player, the sync and the remote command listener, and gives up audio focus.
     */
    public void releasePlayer(boolean stopHeartBeatTimer) {
        // Sync ends first so it stops reading the player before the player is released.
        if (mSyncManager != null) {
            mSyncManager.end();
        }
        HostBridge hostBridge = ModuleManagerPlayerUI.getHostBridge();
        if (mCommandListener != null && hostBridge != null && hostBridge.getCommunicationManager() != null) {
            hostBridge.getCommunicationManager().removeCommandListener(mCommandListener);
            // Cleared so that a second release, such as onDestroy after onFinished, does not
            // remove the listener again.
            mCommandListener = null;
        }
        if (mPlayer != null) {
            mPlayer.release(stopHeartBeatTimer);
        }
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
    }

    /**
     * Retry after a network error popup: prepares the current source again and plays.
     */
    public void onNetworkErrorRetry() {
        if (mPlayer == null) {
            return;
        }
        mViewModel.setPlayerLoadingVisible(true);
        // The loading indicator shows until onReady or onBufferEnd hides it.
        mPlayer.refreshPrepare();
        playPlayback(false);
    }

    private void toggleDebugInfoVisibility() {
        if (mViewModel.getDebugInfoVisible() == View.VISIBLE) {
            mViewModel.setDebugInfoVisible(false);
            mViewModel.setDebugStatsCloseButtonVisible(false);
        } else {
            // The pages are built on first show and open on the stats page; after that the overlay
            // keeps whatever page was last chosen.
            if (mDebugFragmentAdapter == null) {
                setSelectedDebugOption(DebugFragmentAdapter.PlayerDebugOptionEnum.STATS_FOR_NERDS.value);
            }
            mViewModel.setDebugInfoVisible(true);
            mViewModel.setDebugStatsCloseButtonVisible(true);
        }
    }

    private void setSelectedDebugOption(int option) {
        ViewPager2 viewPager = mBinding.debugFragmentViewPager;
        if (mDebugFragmentAdapter == null) {
            // The adapter is created once with both pages; later calls only move to the page for
            // the option.
            mDebugFragmentAdapter = new DebugFragmentAdapter(this, mPlayer, option);
            viewPager.setAdapter(mDebugFragmentAdapter);
            viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        }
        // An option without a page, such as CLOSE, lands on page 0. For example, BITRATE (value 1)
        // maps to page 1.
        viewPager.setCurrentItem(mDebugFragmentAdapter.getPageNumberFor(option), false);
    }

    private void onCastDeviceSelection() {
        startActivityForResult(new Intent(this, CastDeviceSelectionActivity.class), REQUEST_CODE_CAST_DEVICE_SELECTION);
    }

    private void onPlayerDebug() {
        startActivityForResult(new Intent(this, PlayerDebugSelectionActivity.class), REQUEST_CODE_PLAYER_DEBUG_SELECTION);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The audio track and captions keys pause playback and open the language menu on the
        // matching list. The language selection result in onActivityResult plays again whatever
        // the outcome.
        if (keyCode == KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK || keyCode == KeyEvent.KEYCODE_CAPTIONS) {
            pausePlayback(true);
            mBridge.openLanguageSelectionMenu(keyCode == KeyEvent.KEYCODE_CAPTIONS ? LANGUAGE_SELECT_FOCUS.SUBTITLES : LANGUAGE_SELECT_FOCUS.AUDIO,
                    mPlayer, mPlaybackItem);
            return true;
        }
        // The info key opens the debug selection screen, whose result is handled in
        // onActivityResult.
        if (keyCode == KeyEvent.KEYCODE_INFO) {
            onPlayerDebug();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LANGUAGE_SELECTION) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mBridge.onLanguageSelectionMenuComplete(mPlayer, data);
            }
            // Plays again even when the menu was cancelled or returned no data.
            playPlayback(false);
        } else if (requestCode == REQUEST_CODE_CAST_DEVICE_SELECTION) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String deviceId = data.getStringExtra(CastDeviceSelectionActivity.RESULT_CAST_DEVICE_SELECTION);
                // The cast manager turns the returned id into a device; an unknown id is logged
                // and nothing connects.
                Device device = CastManager.getInstance().setCurrentDevice(deviceId);
                if (device != null) {
                    mPlayer.connectToCastDevice(device);
                } else {
                    Logger.protectedError(TAG, "Unable to connect to cast device. Unknown device id " + deviceId);
                }
            } else {
                // Without a chosen device, local playback resumes instead.
                playPlayback(false);
            }
        } else if (requestCode == REQUEST_CODE_PLAYER_DEBUG_SELECTION) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing result gives -1, which is neither CLOSE nor above 0, so nothing
                // changes.
                int option = data.getIntExtra(PlayerDebugSelectionActivity.RESULT_DEBUG_OPTION_SELECTION, -1);
                if (option == DebugFragmentAdapter.PlayerDebugOptionEnum.CLOSE.value) {
                    // CLOSE hides the overlay only if it is showing, since toggling would
                    // otherwise open it.
                    if (mViewModel.getDebugInfoVisible() == View.VISIBLE) {
                        toggleDebugInfoVisibility();
                    }
                } else if (option > 0) {
                    // Any other positive value picks its page and then makes sure the overlay is
                    // visible.
                    setSelectedDebugOption(option);
                    if (mViewModel.getDebugInfoVisible() != View.VISIBLE) {
                        toggleDebugInfoVisibility();
                    }
                }
            }
        } else {
            mBridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        mBridge.onAudioFocusChange(focusChange);
    }

    @Override
    public boolean transitionToOnlineMode() {
        boolean changed = super.transitionToOnlineMode();
        // The bridge hears about a mode change only when the base activity reports that the mode
        // really changed.
        if (changed) {
            mBridge.onTransitionToOnlineMode();
        }
        return changed;
    }

    @Override
    public boolean transitionToOfflineMode() {
        boolean changed = super.transitionToOfflineMode();
        if (changed) {
            mBridge.onTransitionToOfflineMode();
        }
        return changed;
    }

    @Override
    public void onCarRestrictionsChanged(boolean isRestricted) {
        super.onCarRestrictionsChanged(isRestricted);
        if (mPlayer != null) {
            // Playback is fully restricted only while the car is restricted and the config does
            // not allow restricted mode playback.
            mPlayer.setFullRestrictedPlayback(isRestricted && !ModuleManagerPlayerUI.getConfig().getAllowCarRestrictedModePlayback());
        }
        mBridge.onRestrictionChanged(isRestricted);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mBridge.onPlayerActivityRestart();
    }

    @Override
    protected void onResume() {
        // The bridge gets one call before the base activity resumes and one after it.
        mBridge.onPlayerActivityResumeBeforeSuper();
        super.onResume();
        mBridge.onPlayerActivityResume();
        if (mSyncManager != null) {
            mSyncManager.start();
        }
        // Playback resumes only if onPause paused it and the config asks for playback on resume;
        // the flag is cleared either way.
        if (mPausedByActivity && ModuleManagerPlayerUI.getConfig().getPlaybackOnResume()) {
            playPlayback(false);
        }
        mPausedByActivity = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBridge.onPlayerActivityPause();
        if (mSyncManager != null) {
            mSyncManager.pause();
        }
        // Only a playing player is paused and flagged, so one the user paused stays paused after
        // resume.
        if (mPlayer != null && mPlayer.getState() == VideoPlayer.PlayerState.PLAYING) {
            pausePlayback(false);
            mPausedByActivity = true;
        }
    }

    /**
     * The bandwidth the player measured goes to the server when the screen stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        HostBridge hostBridge = ModuleManagerPlayerUI.getHostBridge();
        if (mPlayer != null && hostBridge != null && hostBridge.getUserDataManager() != null) {
            // The bandwidth is read once here and kept so the log shows the value that was sent.
            final long bandwidth = mPlayer.getBandwidth();
            hostBridge.getUserDataManager().bandwidthReportRequestV6(bandwidth, new SessionManager.ContentResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean sent, SessionManager.RequestType requestType) {
                    Logger.protectedLog(TAG, "Bandwidth reported: " + bandwidth);
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                    Logger.protectedLog(TAG, "Bandwidth report failed");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the host is told and before the base activity is
        // destroyed.
        releasePlayer(true);
        mBridge.onPlayerActivityDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        mBridge.onBack();
        // The host is told before the default back handling finishes the screen.
        super.onBackPressed();
    }

    // VideoPlayer.VideoPlayerListener

    @Override
    public void onReady() {
        mViewModel.setPlayerLoadingVisible(false);
        // The length is not taken while dub cards play, so mDuration keeps the length of the main
        // content.
        if (!mPlayer.isPlayingDubCards()) {
            mDuration = mPlayer.getDuration();
        }
        // The host is told of the start once per screen, even though onReady can run again after
        // each buffer.
        if (!mPlaybackStarted) {
            mPlaybackStarted = true;
            mBridge.onPlaybackStart();
        }
    }

    @Override
    public void onFinished() {
        // Progress becomes available before the release, and the release runs here because
        // finish() alone leaves the player running until onDestroy.
        mBridge.onNewMovieProgressAvailable();
        releasePlayer(true);
        finish();
    }

    @Override
    public void onError(VideoPlayer.Error error) {
        mViewModel.setPlayerLoadingVisible(false);
        // A VPN error gets its own prompt and skips the general error path.
        if (error.getErrorCode() == VideoPlayer.ErrorCode.VPN_DETECTED_ERROR) {
            mBridge.promptVPNError();
            return;
        }
        mBridge.onError(new PlayerError(PlayerError.ErrorType.PLAYBACK, true));
        mBridge.promptPlaybackError(new ErrorDetail.InternalError(error.getExoplayerErrorCode()));
    }

    @Override
    public void onBufferStart() {
        mViewModel.setPlayerLoadingVisible(true);
    }

    @Override
    public void onBufferEnd() {
        mViewModel.setPlayerLoadingVisible(false);
    }

    @Override
    public void onSeek(long oldPosition, long newPosition) {
        // blockSeekSync holds for one seek only: it is cleared on the first seek that sees it. Any
        // other seek holds back the sync as a user action would.
        if (blockSeekSync) {
            blockSeekSync = false;
        } else if (mSyncManager != null) {
            mSyncManager.delaySync();
        }
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItemTag mediaItemTag, int reason) {
    }

    @Override
    public void onPlayingStart() {
        if (mSyncManager != null) {
            // Sync starts as soon as frames play, as well as on resume.
            mSyncManager.start();
        }
    }

    @Override
    public void onPlayingStop() {
    }

    @Override
    public void onAutoSeekIncrement() {
    }

    /**
     * Each beat reports the position of the main content (not the dub cards or pre-rolls).
     */
    @Override
    public void onHeartBeat() {
        // Moved to the UI thread before it reads the player's state and position.
        runOnUiThread(() -> {
            // The report needs a local player or a cast session, and only positions inside the
            // main content are sent.
            if (mPlayer != null && (isCasting() || mPlayer.getExoPlayer() != null) && mPlayer.getIsPlayingMainContent() && !mPlayer.isPlayingDubCards()) {
                mProgress = mPlayer.getCurrentPosition();
                reportProgress(SetProgressRequestV8.DeviceEvent.update);
            }
        });
    }

    @Override
    public void onPlayerControlsVisible() {
        mViewModel.setPlayerControlVisible(true);
    }

    @Override
    public void onPlayerControlsInvisible() {
        mViewModel.setPlayerControlVisible(false);
    }
}
