package com.obratia.core.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.sytabex.dtsx.DtsxLibrary;
import com.draratro.exoplayer.BandwidthEventListener;
import com.draratro.exoplayer.BufferMode;
import com.draratro.exoplayer.DroppedBufferCounter;
import com.draratro.exoplayer.SonyAdaptiveTrackSelection;
import com.draratro.exoplayer.SonyBitrateSelector;
import com.draratro.exoplayer.SonyLibrary;
import com.draratro.exoplayer.SonyRenderersFactory;
import com.draratro.exoplayer.audio.AudioFallbackListener;
import com.draratro.exoplayer.bandwidth.SonyBandwidthMeter;
import com.draratro.exoplayer.cast.Cast;
import com.draratro.exoplayer.cast.CastPlayerEventListener;
import com.draratro.exoplayer.cast.CastState;
import com.draratro.exoplayer.cast.CastStateListener;
import com.draratro.exoplayer.cast.SubtitleStyle;
import com.draratro.exoplayer.cast.device.Device;
import com.draratro.exoplayer.cast.device.DeviceType;
import com.draratro.exoplayer.cast.discovery.OnDeviceDiscoveryUpdate;
import com.draratro.exoplayer.debug.SonyDebugStats;
import com.draratro.exoplayer.debug.graph.SonyGraphing;
import com.draratro.exoplayer.feature.audio.AudioFallback;
import com.draratro.exoplayer.feature.audio.AudioPerformanceMonitor;
import com.draratro.exoplayer.loadcontrol.SonyLoadControl;
import com.draratro.exoplayer.seekpreview.SeekPreviewFixedScrubListener;
import com.draratro.exoplayer.seekpreview.SeekPreviewManager;
import com.draratro.exoplayer.trackselection.SonyTrackSelector;
import com.obratia.core.LanguageManager;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;
import com.obratia.networking.data.DeviceProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONObject;

/**
 * Wrapper class for the whole Sony SDK menu, casting, debug, audio tracks,
 * license checks, etc
 */
public class VideoPlayer {

	protected static final String TAG = "VideoPlayer";
	protected static final int UNSET_VALUE = -1;

	private static final String DEBUG_CUSTOM_VALUE_TITLE_ALPHA = "Alpha";
	private static final String DEBUG_CUSTOM_VALUE_ULTRA_HD_SUPPORT = "Ultra HD Support";
	// highest bitrate allowed for non-pure stream
	private final static int NON_PURE_STREAM_BIT_RATE_CAP = 29_000_000;
	// if no bitrate cap is specified, no bitrate limit is placed on video, we use the int max value as a way to ensure that the highest bitrate available is the one used
	private final static int NO_BITRATE_CAP = Integer.MAX_VALUE;
	private static final int TEN_MBPS_BITRATE = 9_986_000;
	private static final int TWELVE_MBPS_BITRATE = 11_982_000;
	private static final int EIGHTEEN_MBPS_BITRATE = 17_971_000;

	// seek direction
	private static final int DIR_BACKWARD = -1;
	private static final int DIR_FORWARD = 1;

	// seek increments in milliseconds
	private final int DEFAULT_STEP_INCREMENT = 30 * 1000;

	// seek amounts for chromecast
	private final static int CAST_REWIND_AMOUNT_SECONDS = 10;

	// exoplayer
	protected SimpleExoPlayer mPlayer;
	protected PlayerView mPlayerView;
	protected VideoPlayerListener mVideoPlayerListener;
	protected AudioFallbackListener mAudioFallbackListener;
	protected ArrayList<LanguageManager.AudioTrackInfo> mAudioTrackInfos;
	protected SonyTrackSelector mTrackSelector;
	private  MediaSource mCurrentMediaSource;

	// state
	protected Context mContext;
	protected String mProductFlavor;

	// errors
	private List<Error> mErrors;
	protected PlayerState mState;
	private int mStepIncrement = DEFAULT_STEP_INCREMENT;
	private int mAutoSeekSpeed = 0;
	private int mAutoSeekMultiplier = 2;
	private int mMaxAutoSeekSpeed = 64;
	private int mAutoSeekDelay = 1000;
	private Thread mAutoSeekThread = null;
	private boolean mUseLoadControl = true;
	protected boolean mFilterLanguages = true;
	private boolean mContentQAMode = false;
	private boolean mPureStreamEnabled = false;
	private boolean mForceHighestBitrate = false;
	private boolean mUseSampleForcedSubtitles = false;

	// Default language handling
	protected final String mUserLanguage;
	protected PlaybackItem mPlaybackItem;
	private PlaybackItem mCastPlaybackItem;

	// currently playing state
	private boolean mPlayingMainContent = false;
	private long mMainContentSeekTo = 0;
	protected VideoPlayerSubtitles mVideoPlayerSubtitles;
	protected VideoPlayerLanguages mVideoPlayerLanguages;
	protected VideoPlayerMediaSource mVideoPlayerMediaSource;
	private boolean mUseBitrateAveraging = false;
	private boolean mUseThermalBitrateAdaption = false;
	private boolean mEnableAudioPerformanceMonitoring = false;

	// Debugging
	private float mPlaybackSpeed = 1.0f;
	private SonyDebugStats mSonyDebugStats;
	private SonyGraphing mSonyBitrateDebugGraph;
	private String mSampleSubtitleFormat = "";

	protected boolean mShowSubtitles = false;
	protected StreamProductTrack mSelectedSubtitleTrack;
	protected LanguageManager.LANGUAGE_CODE mSelectedSubtitleLanguage;
	protected AudioTrack mSelectedAudioTrack;
	protected LanguageManager.AudioTrackInfo mSelectedAudioTrackInfo;
	protected VideoPlayerSubtitles.SubtitleSettings mSubtitleSettings = new VideoPlayerSubtitles.SubtitleSettings();
	private ArrayList<MediaSource> mediaSources = new ArrayList<>();

	// Cast settings
	private Cast cast;
	private String castCookieUrl,castCookieRedirectUrl;
	private ArrayList<MediaItem> castMediaItems = new ArrayList<>();
	protected ArrayList<LanguageManager.AUDIO_TRACK_TYPE> mBlockedCodecsList = new ArrayList<>();
	private int castMediaIndex = 0;
	private boolean castConnected = false;
	private String castMainContentTitle = "";

	// error debugging
	private String mDebugHint = DEBUG_HINT_DEFAULT;
	private static String DEBUG_HINT_DEFAULT = "Debug Hint";
	private String mDebugHintManifestUrl = DEBUG_HINT_MANIFEST_URL_DEFAULT;
	private static String DEBUG_HINT_MANIFEST_URL_DEFAULT = "Debug Hint";

	// audio error handling
	public static final long DEFAULT_STUTTER_RENDER_TIME_THRESHOLD = 60;
	private long stutterRenderTimeThreshold = DEFAULT_STUTTER_RENDER_TIME_THRESHOLD;
	// Default number of audio renders before checking for render stutter
	public static final int DEFAULT_NUM_AUDIO_RENDERS_BEFORE_CHECKING = 625;
	private int numberOfAudioRendersBeforeChecking = DEFAULT_NUM_AUDIO_RENDERS_BEFORE_CHECKING;

	// bitrate cap
	private int mBitRateCap = NO_BITRATE_CAP;

	// initial bitrate estimates by playback quality
	private static final long INITIAL_BITRATE_QUALITY_1080 = 5000000;
	private static final long INITIAL_BITRATE_QUALITY_3000 = 10000000;
	private static final long INITIAL_BITRATE_QUALITY_2160 = 10000000;

	// Sony library
	private SonyLibrary mSonyLibrary;

	// dts audio
	private DtsxLibrary mDtsxLibrary;
	private byte[] mDtsxLicense;
	private int playerReleaseTimeoutMs = 1000;
	// low video processing
	// true if low video processing alternative is enabled
	private boolean lowVideoFrameProcessingEnabled = true;
	// low video processing lower threshold set in microseconds
	private int lowVideoFrameProcessingThresholdMicroseconds = 5000;
	// low video processing filter, must receive 3 or more dropped frames for processing to begin
	private int lowVideoFrameProcessingBlockCount = 3;
	// the amount of seconds the amount of dropped frames is logged, used for block count
	private int lowVideoFrameProcessingTimerSeconds = 4;
	// flag indicating if video recovery is enabled
	private boolean videoBitrateRecoveryEnabled = true;

	private boolean mDisplayDebugManifestUrl = false;
	// dts audio
	private boolean mDtsxEffectEnabled = false;
	private boolean mUseDtsxVirtualization = false;

	// page DRM key requests
	private boolean mPageDrmKeyRequests = false;

	// authentication
	private String mSession = null;

	// heartbeat timer and interval (ms)
	private Timer mHeartBeatTimer;
	private int mHeartBeatInterval =  5 * 60 * 1000;
	private boolean mHeartBeatHasStarted;

	// device properties
	private DeviceProperties mDeviceProperties = null;

	private SeekPreviewManager mSeekPreviewManager = new SeekPreviewManager();

	protected SeekPreviewFixedScrubListener mSeekPreviewListener;

	private String mDrmOriginUrl = null;

	// full restriction on playback
    private boolean mFullRestrictedPlayback = false;

	// restriction on video rendering
	private boolean mRestrictedVideo = false;

	public interface VideoPlayerListener {

		public void onReady();
		public void onFinished();
		public void onError(VideoPlayer.Error error);
		public void onBufferStart();
		public void onBufferEnd();
		public void onSeek(long oldPosition, long newPosition);
		public void onMediaItemTransition(@Nullable MediaItemTag mediaItemTag, int reason);
		public void onPlayingStart();
		public void onPlayingStop();

		/**
		 * called on each auto seek increment while fast forwarding or rewinding
		 */
		public void onAutoSeekIncrement();

		/**
		 * called periodically, once every heartbeat interval, to mark the current user as still watching
		 */
		public void onHeartBeat();

		/**
		 * called when controls become visible
		 */
		public void onPlayerControlsVisible();

		/**
		 * called when controls become invisible
		 */
		public void onPlayerControlsInvisible();
	}

	/**
	 * Setup the player
	 * @param context of the parent view
	 * @param productFlavor from the gradle file, used for the user agent
	 * @param userLanguage the user language code
	 */
	public VideoPlayer(Context context, String productFlavor, String userLanguage , LanguageManager.AudioTrackInfo selectedAudioTrackInfo) {
		mContext = context;
		mProductFlavor = productFlavor;
		mState = PlayerState.NOT_INITIALIZED;
		mErrors = new ArrayList<>();
		mUserLanguage = userLanguage;

		// set the audio language to user preference as a default
		mSelectedAudioTrackInfo = selectedAudioTrackInfo;
		mVideoPlayerLanguages = new VideoPlayerLanguages(this);
		mVideoPlayerMediaSource = new VideoPlayerMediaSource(this);
		mVideoPlayerSubtitles = new VideoPlayerSubtitles(this);

		mSelectedSubtitleLanguage = LanguageManager.getLanguageCode(userLanguage);
	}

	public void setListener(VideoPlayerListener videoPlayerListener) {
		mVideoPlayerListener = videoPlayerListener;
	}

	/**
	 * @param audioFallbackListener A Listener that will notify interested parties that a Audio Type fallback has occurred
	 */
	public void setAudioFallbackListener(AudioFallbackListener audioFallbackListener){
		// The given listener is wrapped, so it is told about every fallback, after the audio track
		// is updated on success.
		mAudioFallbackListener = audioFallbackResult -> {
			if (audioFallbackResult.getSuccessful()) {
				setSelectedAudioTrack(new LanguageManager.AudioTrackInfo(
						getAudioTrackTypeForCodec(audioFallbackResult.getFallBackTo()),
						mSelectedAudioTrackInfo.getLanguageCode()));
				// Repopulate available languages due to changes in the list of available audio types
				// caused by fallback of current audio type, Be sure to call this method on the Main UI Thread.
				Handler handler = new Handler(mContext.getMainLooper());
				handler.post(() -> mVideoPlayerLanguages.populateAudioLanguages());
			}
			audioFallbackListener.onFallback(audioFallbackResult);
		};
	}

	private LanguageManager.AUDIO_TRACK_TYPE getAudioTrackTypeForCodec(String codec) {
		// Only "ec-3" maps to surround; every other codec, including unknown ones, maps to stereo.
		switch (codec) {
			case "ec-3":
				return LanguageManager.AUDIO_TRACK_TYPE.SURROUND;
			default:
				return LanguageManager.AUDIO_TRACK_TYPE.STEREO;
		}
	}

	/**
	 * Sets the Cast Instance that the video player will interface with
	 * @param castInstance
	 */
	public void setCast(Cast castInstance){
		cast = castInstance;
	}

	public void setAudioStutterRenderTimeThreshold(long audioStutterRenderTimeThreshold) {
		this.stutterRenderTimeThreshold = audioStutterRenderTimeThreshold;
	}

	public void setNumberOfAudioRendersBeforeChecking(int numberOfAudioRendersBeforeChecking) {
		this.numberOfAudioRendersBeforeChecking = numberOfAudioRendersBeforeChecking;
	}

	/**
	 * Set the increment to seek when the user presses the skip button
	 * @param stepIncrementMs
	 */
	public void setStepIncrement(int stepIncrementMs) {
		// Zero or a negative increment resets the step to 30 seconds.
		if (stepIncrementMs <= 0) {
			mStepIncrement = DEFAULT_STEP_INCREMENT;
		} else {
			mStepIncrement = stepIncrementMs;
		}
	}


	/**
	 * Init the player with the player view and the isCastConnected parameter determining whether or not we are starting with Google Cast
	 * @param playerView
	 * @param isCastConnected
	 */
	public void init(PlayerView playerView, boolean isCastConnected) {
		mPlayerView = playerView;
		mPlayerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
			@Override
			public void onVisibilityChange(int visibility) {
				switch (visibility) {
					case View.GONE:
					case View.INVISIBLE:
						// Run code when controls become invisible
						if(mVideoPlayerListener != null){
							mVideoPlayerListener.onPlayerControlsInvisible();
						}
						break;

					case View.VISIBLE:
						// Run code when controls are shown
						if(mVideoPlayerListener != null){
							mVideoPlayerListener.onPlayerControlsVisible();
						}
						break;

					default:
						// Unknown visibility
						break;
				}
			}
		});

		// dts audio
        Log.v(TAG, "Creating DTSX Library with effect enabled " + mDtsxEffectEnabled);
        mDtsxLibrary = new DtsxLibrary(mDtsxEffectEnabled);
        if (mDtsxLicense != null) {
            mDtsxLibrary.loadLicense(mDtsxLicense);
        }

		// bitrate debug
		mSonyDebugStats = new SonyDebugStats();
		mSonyBitrateDebugGraph = new SonyGraphing();

		if (isPureStreamEnabled()) {
			videoBitrateRecoveryEnabled = true;
		}

		// The builder reads the fields as they are now, so setters for these values have no effect
		// after init.
		DroppedBufferCounter.instance = new DroppedBufferCounter.Builder()
				.lowVideoFrameProcessingOffset(lowVideoFrameProcessingEnabled, lowVideoFrameProcessingThresholdMicroseconds,
						lowVideoFrameProcessingBlockCount, lowVideoFrameProcessingTimerSeconds)
				.recoveryEnabled(videoBitrateRecoveryEnabled)
				.build();

		SonyBitrateSelector.Builder sonyBitrateSelectorBuilder = new SonyBitrateSelector.Builder();
		sonyBitrateSelectorBuilder.enableBitrateAveraging(mUseBitrateAveraging);
		if (mUseThermalBitrateAdaption && Build.VERSION.SDK_INT >= 29) {

			// The insertion order is moderate, severe, critical, with limits of about 18, 12 and
			// 10 Mbps; the thermal status constants need API 29.
			Map<Integer, Integer> limits  = new LinkedHashMap<>();
			limits.put(PowerManager.THERMAL_STATUS_MODERATE, EIGHTEEN_MBPS_BITRATE);
			limits.put(PowerManager.THERMAL_STATUS_SEVERE, TWELVE_MBPS_BITRATE);
			limits.put(PowerManager.THERMAL_STATUS_CRITICAL, TEN_MBPS_BITRATE);
			sonyBitrateSelectorBuilder.thermalApiLimits(limits);

		}
		SonyBitrateSelector sonyBitrateSelector = sonyBitrateSelectorBuilder.build();

		mTrackSelector = new SonyTrackSelector(mContext, new SonyAdaptiveTrackSelection.Factory(), sonyBitrateSelector);

		// randomize track selection for testing purposes
		if (mPlaybackItem != null && mPlaybackItem.usesRandomTracks()) {
			RandomTrackSelection.Factory rtsf = new RandomTrackSelection.Factory();
			mTrackSelector = new SonyTrackSelector(mContext, rtsf, null);
		}

		//  set the bit rate cap
		mTrackSelector.setParameters(mTrackSelector.getParameters().buildUpon()
				.setMaxVideoBitrate(mBitRateCap)
		);

		// force the highest supported bitrate
		if (getForceHighestBitrate()) {
			mTrackSelector.setParameters(mTrackSelector.getParameters().buildUpon()
					.setMaxVideoBitrate(mBitRateCap)
					.setForceHighestSupportedBitrate(true));
		}

		// set the initial bitrate estimate
		long initialBitrateEstimate = getInitialBitrateEstimate();
		mBandwidthMeter = new SonyBandwidthMeter.Builder(mContext)
			.setInitialBitrateEstimate(initialBitrateEstimate)
			.build();

		// add a listener for bandwidth estimate
		mBandwidthMeter.addEventListener(new Handler(),     BandwidthEventListener.instance);

		// http data source factory using the player user agent
		mDataSourceFactory = new DefaultHttpDataSource.Factory()
				.setUserAgent(VideoPlayerUtils.getUserAgent(mContext, mProductFlavor));

		SonyLoadControl loadControl = new SonyLoadControl.Builder()
				.setPrioritizeTimeOverSizeThresholds(false) // allow it to target the video size
				.setBufferMode(BufferMode.Adaptive, 0).build();

		// The player
		SimpleExoPlayer.Builder playerbuilder = new SimpleExoPlayer.Builder(mContext, new
				SonyRenderersFactory(mContext))
				.setTrackSelector(mTrackSelector)
				.setBandwidthMeter(mBandwidthMeter)
				.setReleaseTimeoutMs(playerReleaseTimeoutMs);

				// With load control off, the builder keeps its default load control.
				if( mUseLoadControl){
					playerbuilder.setLoadControl(loadControl);
				}

				mPlayer = playerbuilder
						.build();

        mSonyLibrary = new SonyLibrary(mPlayer, mContext);

		// set the playout restriction state
		updateRestrictions();

        if (mEnableAudioPerformanceMonitoring) {
			enableAudioPerformanceMonitoring();
		}

		mPlayer.addListener(new VideoPlayerEventHandler(this, mSonyLibrary));

		// Position discontinuities analytics listener
		mPlayer.addAnalyticsListener(new AnalyticsListener() {
			@Override
			public void onPositionDiscontinuity(@NonNull EventTime eventTime, @NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
				AnalyticsListener.super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);

				// Listen for manual seeking
				if (mVideoPlayerListener != null &&
				reason == Player.DISCONTINUITY_REASON_SEEK) {
					mVideoPlayerListener.onSeek(oldPosition.positionMs, newPosition.positionMs);
				}
			}
		});

		mPlayer.setPlaybackParameters (PlaybackParameters.DEFAULT);


		castConnected = isCastConnected;
		// When starting already connected to cast, the controls stay visible and the player view
		// is not attached to the local player.
		if (cast != null && castConnected){
			// show cast controls for reconnection to cast
			mPlayerView.setControllerShowTimeoutMs(-1);
			mPlayerView.setControllerHideOnTouch(false);
			mPlayerView.showController();
		}else{
			mPlayerView.setPlayer(mPlayer);
		}
		if (cast != null){
			cast.initialise(mPlayerView);
			addCastStateListener(videoPlayerCastStateListener);
		}
		mState = PlayerState.INITIALIZED;
	}

	private void enableAudioPerformanceMonitoring() {
		List<AudioFallback> audioFallbackList = new ArrayList<>();
		audioFallbackList.add(new AudioFallback("dts", "mp4a.40.2"));
		audioFallbackList.add(new AudioFallback("dtsc", "mp4a.40.2"));
		Log.d("AudioFallback", "Using stutterRenderTimeThreshold " + stutterRenderTimeThreshold);
		Log.d("AudioFallback", "Using numberOfAudioRendersBeforeChecking " + numberOfAudioRendersBeforeChecking);
		AudioPerformanceMonitor audioPerformanceMonitor = new AudioPerformanceMonitor.Builder()
				.stutterRenderTimeThreshold(stutterRenderTimeThreshold)
				.numberOfRendersBeforeChecking(numberOfAudioRendersBeforeChecking)
				.build();
		mSonyLibrary.enableAudioPerformanceMonitoring(audioFallbackList,
				mTrackSelector, audioPerformanceMonitor, mAudioFallbackListener);
	}

	/**
	 *  Used for testing purposes to demo the Audio Fallback Monitoring functionality, forces the monitor to detect audio stutter
	 */
	public void forceStutter(){
		// Sony library method
		mSonyLibrary.forceAudioStutter();
	}

	/**
	 * Set the chromecast cookie API endpoint and redirect URL when authenticating for use of content
	 *
	 * @param cookieUrl
	 * @param redirectUrl
	 */
	public void setCastCookieUrls(String cookieUrl, String redirectUrl){
		castCookieUrl = cookieUrl;
		castCookieRedirectUrl = redirectUrl;
	}

	/**
	 * Discover casting devices (Chromecast)
	 *
	 * @param onDeviceDiscoveryUpdate update listener on the state of device discovery
	 * @param applicationId
	 */
	public void discoverDevices( OnDeviceDiscoveryUpdate onDeviceDiscoveryUpdate, String applicationId){
	    if (cast != null){
            cast.discoverDevices(onDeviceDiscoveryUpdate, applicationId);
        }else{
	        Log.e(TAG, "Unable to start Cast Discovery - Cast is null!");
        }
	}

	/**
	 * Wrapper for getting the current cast state
	 *
	 * @return
	 */
    public CastState getCurrentCastState(){
	    if (cast != null){
            return cast.getCurrentCastState();
        }
	    return CastState.UNKNOWN;
    }

	/**
	 * Connects to a cast device, be sure to set the cast item before calling connect {@link #setCastPlaybackItem(PlaybackItem, String)}
	 * @param device
	 */
	public void connectToCastDevice(Device device) {
		// only cast when a cast playback item has been set
		if (mCastPlaybackItem != null) {
			MediaItem mediaItem = null;
			int mediaItems = castMediaItems.size();
			if (mediaItems > 0) {
				mediaItem = castMediaItems.get(0);
			}

			if (mediaItem != null) {

				String language = "";
				String codec = "";
				if (mSelectedAudioTrack != null) {
					language = mSelectedAudioTrack.language;
					codec = mSelectedAudioTrack.codec;
				}

				Log.d("CAST", "VideoPlayer connecting to cast with audio language " + language + " and codec " + codec);
				cast.connect(device, mediaItem, mPlayerView, mPlayer.getCurrentPosition(),
						language,
						codec,
						mPlayer.getPlayWhenReady());
			} else {
				Log.e("CAST", "Unable to connect to cast device. Current Media Item is null!");
			}
		} else {
			Log.e("CAST", "Unable to connect to cast device. Current Media Source is null!");
		}
	}

	/**
	 * Disconnects from the cast device.
	 * @return the cast playback position
	 */
	public long disconnectFromCast() {

	    return cast.disconnect();
	}

	/**
	 * Switch player controls to the Local Player and resume playback at the cast position
	 */
	public void switchFromCastToLocalPlayer(){
        long playerPositionMs = disconnectFromCast();

        mPlayerView.setPlayer(mPlayer);
        mPlayer.seekTo(playerPositionMs);
        // Under full restriction, the position is restored but playback does not resume.
        if (!mFullRestrictedPlayback) {
            mPlayer.play();
        }
    }

	/**
	 * Wrapper function for updating the cast subtitles to the desired language
	 *
	 * @param language
	 * @param label
	 * @param subtitleStyle
	 */
	public void changeCastSubtitle(String language, String label, SubtitleStyle subtitleStyle) {
		if (cast != null){
			cast.changeSubtitle(language, label, subtitleStyle);
		}
	}

	/**
	 * Set a listener for player control visibility, do this prior to setting a playback item
	 *
	 * @param visibilityListener
	 */
	public void setCustomPlayerControlVisibilityListener(PlayerControlView.VisibilityListener visibilityListener) {
		mPlayerView.setControllerVisibilityListener(visibilityListener);
	}

	/**
	 * Release the player, note once this is called you will need to initialise before using again
	 * @param stopHeartBeatTimer
	 */
	public void release(boolean stopHeartBeatTimer) {
		if (stopHeartBeatTimer){
			stopHeartBeat();
		}
		if (mSonyDebugStats != null) {
			mSonyDebugStats.stop();
		}
		// Releasing sets mPlayer to null, so init must run again before playback.
		if(mPlayer != null){
			mPlayer.release();
			mPlayer = null;
		}
	}

	public boolean getIsPlayingMainContent() {
		return mPlayingMainContent;
	}

	public PlayerState getState() {
		// the exoplayer is null before init and after release
		if (mPlayer == null){
			mState = PlayerState.NOT_INITIALIZED;
		}
		return mState;
	}

	public void setPlaybackItem(PlaybackItem playbackItem) {
		mPlaybackItem = playbackItem;
	}

	public void setCastPlaybackItem(PlaybackItem castPlaybackItem, String mainContentTitle) {
		mCastPlaybackItem = castPlaybackItem;
		castMediaItems = mVideoPlayerMediaSource.createCastMediaItems(mainContentTitle, castPlaybackItem,
				mPlaybackItem, castCookieUrl, castCookieRedirectUrl);
		castMainContentTitle = mainContentTitle;
	}

	public void loadCastPlaybackItem(long positionMs) {
		Log.d("CAST", "Casting and playing new item");
		MediaItem mediaItem = null;
		if (castMediaItems.size() > 0) {
			mediaItem = castMediaItems.get(0);
		}
		if (mediaItem != null) {
			String language = "";
			String codec = "";
			if (mSelectedAudioTrack != null) {
				language = mSelectedAudioTrack.language;
				codec = mSelectedAudioTrack.codec;
			}
			cast.loadMedia(mediaItem, positionMs, mPlayerView, language, codec, mPlayer.getPlayWhenReady());
		} else {
			Log.e("CAST", "Unable to connect to cast device. Current Media Item is null!");
		}
	}

	public enum PlayerState {
		NOT_INITIALIZED,
		INITIALIZED,
		READY,
		PLAYING,
		PAUSED,
		AUTO_SEEK
	}

	public static class Error {
		private ErrorCode errorCode;
		private int exoplayerErrorCode;

		private int responseCode;
		private JSONObject responseObject;

		public Error(final ErrorCode errorCode, int exoplayerErrorCode) {
			this.errorCode = errorCode;
			this.exoplayerErrorCode = exoplayerErrorCode;
		}

		public int getExoplayerErrorCode() {
			return exoplayerErrorCode;
		}

		public void setErrorCode( final ErrorCode err) {
			this.errorCode = err;
		}

		public ErrorCode getErrorCode() {
			return this.errorCode;
		}
		public void setResponseCode( final int code) {
			responseCode = code;
		}
		public int getResponseCode( ) {
			return responseCode;
		}
		public void setResponseObject( final JSONObject object ) {
			responseObject = object;
		}
		public JSONObject getResponseObject( ) {
			return responseObject;
		}
	}

	public enum ErrorCode {
		PLAYBACK_TYPE_NOT_SUPPORTED, 	//  Media codec not supported
		CODEC_ERROR, 					// Media codec error
		DECODER_QUERY_ERROR, 			//  Errors querying decoder
		SECURE_DECODER_REQUIRED, 		// A secure decoder is required
		DECODER_OTHER, 					// other decoder error
		DECODER_AUDIO_CODEC_ERROR,		// audio codec error
		DECODER_DTSX_ERROR,				// error initiating dtsx
		INVALID_RESPONSE_CODE, 			//  Invalid response code
		VPN_DETECTED_ERROR, 			//  VPN detect error
		IO_ERROR,
		OTHER
	}

	/**
	 * Prepare the player for playback
	 */
	public void prepare() {
		startHeartBeat();
		mediaSources = mVideoPlayerMediaSource.createMediaSources(mContext,
				mPlaybackItem, mPageDrmKeyRequests, getSession());

		// The sources run in order as the pre-roll tracks and then the main content, so the main
		// content sits at the index equal to the number of pre-rolls; for example, 2 pre-rolls put
		// it at index 2.
		int insertPosition = mPlaybackItem.getPreRollTracks().size();

		// main content media source follows the pre-roll tracks
		MediaSource mainContentSource = mediaSources.get(insertPosition);

		MergingMediaSource mainContentAndSubtitles = mVideoPlayerMediaSource.populateSubtitles(mainContentSource);
		MediaSource mainContentAndDubCards = mVideoPlayerMediaSource.populateDubCards(mContext, mainContentAndSubtitles, mPlaybackItem, mPageDrmKeyRequests, mSession);
		// remove and replace the main content
		mediaSources.remove(insertPosition);
		mediaSources.add(insertPosition, mainContentAndDubCards);

		// pass in any custom debug tiles into the debug library
		Map<String, String> customDebugValues = new HashMap<>();
		if (mPlaybackItem.getAlpha() != null){
			customDebugValues.put(DEBUG_CUSTOM_VALUE_TITLE_ALPHA, mPlaybackItem.getAlpha());
			// The Ultra HD flag is added only when an alpha value exists.
			customDebugValues.put(DEBUG_CUSTOM_VALUE_ULTRA_HD_SUPPORT, String.valueOf(is4KSupported()));
		}

		String debugManifestUrl = "";
		if (mDisplayDebugManifestUrl) {
			debugManifestUrl = mPlaybackItem.getUrl();
		}
		mSonyDebugStats.start(mPlayer, customDebugValues, mDebugHintManifestUrl, debugManifestUrl, mPlaybackItem.getTrackingId(), mDebugHint);

		// Subtitles are turned off only when there are neither regular nor sample subtitle tracks.
		if (mPlaybackItem.getSubtitleTracks().isEmpty() && mPlaybackItem.getSampleSubtitleTracks().isEmpty()){
			setShowSubtitles(false);
		}

		// nextMediaItem takes the first source off the list, so each call moves the queue forward
		// by one item.
		nextMediaItem();
	}

	private void setMediaSource(MediaSource mediaSource){
		setMediaSource(mediaSource, 0);
	}

	private void setMediaSource(MediaSource mediaSource, long positionMs) {

		mPlayer.setMediaSource(mediaSource, true);
		mPlayer.prepare();

		// Seek to another position in the newly set up source. This is useful so we can seek to a time other than 0 when switching between CC, pre-roll, etc
		if( positionMs > 0){
			mPlayer.seekTo(positionMs);

			// when playing the main content jump to the stored main content position
		}else if (mPlayingMainContent) {
			mPlayer.seekTo(mMainContentSeekTo);
		} else {
			mPlayer.seekTo(0);
		}
		mState = PlayerState.READY;
	}

	public void moveToNextCastMediaItem(){
		int mediaItems = castMediaItems.size();
		if (mediaItems > 0) {
			castMediaItems.remove(0);
		}
	}

	public boolean nextCastMediaItem(){
		int mediaItems = castMediaItems.size();
		// The current cast item is dropped only when another follows, so the last one is kept as
		// the current item.
		if (mediaItems > 1) {
			castMediaItems.remove(0);
			++castMediaIndex;
			loadCastPlaybackItem(0L);
			return true;
		}
		return false;
	}

	/**
	 * Get the next up mediaItem to play
	 */
	public boolean nextMediaItem() {
		if (mediaSources.isEmpty()) return false;

		// The list is consumed from the front; after this call, index 0 holds the item that comes
		// next.
		mCurrentMediaSource = mediaSources.remove(0);
		MediaItemTag mediaItemTag = VideoPlayerMediaSource.getMediaItemTag(mCurrentMediaSource);

		// track whether the main content is playing
		if (mediaItemTag != null) {
			mPlayingMainContent = mediaItemTag.getIsMainContent();
		}

		// set the selected media item for playback
		setMediaSource(mCurrentMediaSource);

		return true;
	}

	public @Nullable
	MediaItemTag getCurrentMediaItemTag( ) {
		 MediaItemTag tag = VideoPlayerMediaSource.getMediaItemTag(mCurrentMediaSource);
		 return tag;
	}

	public @Nullable
	MediaItemTag getCurrentCastMediaItemTag( ) {
		int mediaItems = castMediaItems.size();
		if (mediaItems >  0){
			MediaItemTag tag = VideoPlayerMediaSource.getMediaItemTag(castMediaItems.get(0));
			return tag;
		}
		return null;
	}

	// obtain the bandwidth from the bandwidth meter
	public long getBandwidth(){
		if (mBandwidthMeter !=null){
			return mBandwidthMeter.getBitrateEstimate();
		}else{
			// -1 means init has not run yet.
			return -1;
		}
	}

	/**
	 * Returns true if the current playback item is enabled to be skipped / skippable
	 * @return
	 */
	public boolean canSkipPlayback(){
		MediaItemTag tag = getCurrentMediaItemTag();
		// By default returns FALSE
		return tag != null ? tag.canSkip() : false;
	}
	/**
	 * Re-prepare the player
	 */
	public void refreshPrepare() {
		if (mPlayer != null) {
			mPlayer.prepare();
		}
	}

	/**
	 * true if the cast is connected
	 * @return
	 */
	private boolean isCastConnected(){
		if (cast != null){
			return cast.getCurrentCastState() == CastState.CONNECTED;
		}
		return false;
	}

	/**
	 * Begin playback
	 */
	public void play() {
		// Under full restriction, play does nothing and the state stays as it was.
		if (!mFullRestrictedPlayback) {
            if (isCastConnected()){
                cast.play();
            }else{
                if (mPlayer != null) {
                    mAutoSeekSpeed = 0;
                    mPlayer.setPlaybackParameters (PlaybackParameters.DEFAULT);
                    mPlayer.setPlayWhenReady(true);
                }
            }
            mState = PlayerState.PLAYING;
        }
    }

	/**
	 * Pause playback
	 */
	public void pause() {

		if (isCastConnected()){
			cast.pause();
		}else {
			if (mPlayer != null) {
				mAutoSeekSpeed = 0;
				mPlayer.setPlayWhenReady(false);
			}
		}
		mState = PlayerState.PAUSED;
	}

	/**
	 * Toggle playback
	 */
	public void togglePause() {
		if (getState() == PlayerState.PLAYING) {
			pause();
		} else {
			play();
		}
	}

	/**
	 * Automatically skip between increments backwards
	 */
	public void rewind() {

		if (isCastConnected()){
			cast.rewind(CAST_REWIND_AMOUNT_SECONDS);
		}else {
			autoSeek(DIR_BACKWARD);
		}
	}

	/**
	 * Automatically skip between increments forwards
	 */
	public void fastForward() {

		if (isCastConnected()){
			// a negative rewind steps the cast device forward by the same amount
			cast.rewind(-CAST_REWIND_AMOUNT_SECONDS);
		}else {
			autoSeek(DIR_FORWARD);
		}
	}

	/**
	 * Seek to position based on direction, used for rewind / fast forward
	 * @param dir
	 */
	private void autoSeek(int dir) {
		if (mPlayer != null) {
			mState = PlayerState.AUTO_SEEK;

			// pause for seek and update autoSeek speed
			mPlayer.setPlayWhenReady(false);
			// A speed of zero or one in the other direction restarts at the multiplier in the new
			// direction; for example, a speed of -4 followed by a forward press becomes 2, not -2.
			if (mAutoSeekSpeed * dir <= 0) {
				mAutoSeekSpeed = mAutoSeekMultiplier * dir;
			} else if (mAutoSeekSpeed * dir > 0) {
				// Pressing again in the same direction multiplies the speed, so with the defaults
				// it runs 2, 4, 8, 16, 32, 64.
				mAutoSeekSpeed *= mAutoSeekMultiplier;
			}
			// Going past the maximum, so a seventh press in one direction when the speed reaches
			// 128, leaves auto seek and resumes normal playback.
			if (Math.abs(mAutoSeekSpeed) > mMaxAutoSeekSpeed) {
				play();
			} else {
				updateAutoSeekThread();
			}
		}
	}

	private void updateAutoSeekThread() {
		// Only one seek thread runs at a time; while it is alive, later presses only change
		// mAutoSeekSpeed, and the running loop reads the new value on its next tick.
		if (mAutoSeekThread == null || !mAutoSeekThread.isAlive()) {
			mAutoSeekThread = new Thread(() -> {
				Handler mainHandler = new Handler(mContext.getMainLooper());
				try {
					// The loop ends when play, pause or skip sets the speed back to zero,
					// including the play called when a seek hits either end of the content.
					while (mAutoSeekSpeed != 0) {
						try {
							// Player calls are posted to the main looper because this loop runs on
							// a background thread.
							mainHandler.post(() -> {
								// The step is the speed times the delay, so one tick moves the
								// position by speed seconds; for example, a speed of 4 with a 1000
								// ms delay moves 4000 ms per tick.
								long autoSeekPos = mPlayer.getCurrentPosition() + mAutoSeekSpeed * mAutoSeekDelay;
								if (autoSeekPos <= 0) {
									mPlayer.seekTo(0);
									play();
								} else if (autoSeekPos >= mPlayer.getDuration()) {
									mPlayer.seekTo(mPlayer.getDuration());
									play();
								} else {
									mPlayer.seekTo(autoSeekPos);
								}
								if(mSeekPreviewListener != null){
									mSeekPreviewListener.onSeekToStart(mPlayer.getCurrentPosition());
								}
								// update the ui
								if (mVideoPlayerListener != null) {
									mVideoPlayerListener.onAutoSeekIncrement();
								}
							});

							Thread.sleep(mAutoSeekDelay);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				} finally {
					// notify the seek preview that seeking has stopped
					if ( mSeekPreviewListener != null) {
						mainHandler.post(() -> mSeekPreviewListener.onSeekToStop());
					}
				}
			});
			mAutoSeekThread.start();
		}
	}

	public boolean is4KSupported() {
		return SonyLibrary.Companion.is4kContentSupported();
	}

	/**
	 * Skip forward by one increment.
	 */
	public void skipForward() {
		skip(DIR_FORWARD);
	}

	/**
	 * Skip backward by one increment.
	 */
	public void skipBackward() {
		skip(DIR_BACKWARD);
	}

	/**
	 * Skip by one increment.
	 */
	private void skip(int dir) {
		if (mPlayer == null) return;

		mAutoSeekSpeed = 0;
		// The target is clamped to the range from 0 to the duration, and skipping also cancels any
		// auto seek.
		long forward = mPlayer.getCurrentPosition() + mStepIncrement * dir;
		if (forward <= 0) {
			mPlayer.seekTo(0);
		} else if (forward >= mPlayer.getDuration()) {
			mPlayer.seekTo(mPlayer.getDuration());
		} else {
			mPlayer.seekTo(forward);
		}
	}

	/**
	 * Seek to position
	 * @param position in milliseconds
	 */
	public void seekTo(long position, boolean isMainContent) {
		// While a pre-roll or other non-main item is playing, a main-content seek is only stored;
		// setMediaSource applies it once the main content becomes current.
		if (!mPlayingMainContent && isMainContent) {
			mMainContentSeekTo = position;
		} else {
			if (mPlayer != null) {
				mPlayer.seekTo(position);
			}
		}
	}

	/**
	 * Get the current position of the playback
	 * @return the position in milliseconds
	 */
	public long getCurrentPosition() {
		if (isCastConnected()){
			return cast.getPlaybackPosition();
		}else {
			if (mPlayer != null) {
				return mPlayer.getCurrentPosition();
			}
		}

		// -1 means there is no position, because there is neither a cast connection nor a local
		// player.
		return -1;
	}

	/**
	 * set playback speed
	 * @param speed to slowdown or speed up playback
	 */
	public void setPlaybackSpeed( float speed )
	{
		if(mPlayer != null) {
			mPlaybackSpeed = speed;
			mPlayer.setPlaybackSpeed(speed);
		}
	}

	public float getPlaybackSpeed( ) { return mPlaybackSpeed; }

	public int getAutoSeekSpeed() {
		return mAutoSeekSpeed;
	}

	private HttpDataSource.Factory mDataSourceFactory;
	private SonyBandwidthMeter mBandwidthMeter;

	private long getInitialBitrateEstimate() {
		// With no quality set, or an unknown one, the estimate falls back to 5 Mbps; both "2160"
		// and "3000" start at 10 Mbps.
		if(mPlaybackItem == null || mPlaybackItem.getQuality()==null) return INITIAL_BITRATE_QUALITY_1080;
		if (mPlaybackItem.getQuality().equals("2160")) return INITIAL_BITRATE_QUALITY_2160;
		if (mPlaybackItem.getQuality().equals("3000")) return INITIAL_BITRATE_QUALITY_3000;
		return INITIAL_BITRATE_QUALITY_1080;
	}

	protected void addError(Error error) {
		mErrors.add(error);
	}

	protected void addError(ErrorCode error) {
		mErrors.add(new Error(error, UNSET_VALUE));
	}

	public boolean hasError() {
		return mErrors.size() > 0;
	}

	public List<Error> getErrors( )	{ return mErrors; }

	protected Context getContext() {
		return mContext;
	}

	protected String getProductFlavor() {
		return mProductFlavor;
	}

	protected HttpDataSource.Factory getDataSourceFactory() {
		return mDataSourceFactory;
	}

	public void setUseLoadControl(boolean useLoadControl) {
		mUseLoadControl = useLoadControl;
	}

	public void setFilterLanguages(boolean filterLanguages) {
		mFilterLanguages = filterLanguages;
	}

	public ArrayList<LanguageManager.AudioTrackInfo> getAvailableAudioTracks() {
		return mAudioTrackInfos;
	}

	public LanguageManager.AudioTrackInfo getSelectedAudioTrack() {
		return mSelectedAudioTrackInfo;
	}

	/**
	 * Set the selected audio track for playback
	 * @param audioTrackInfo
	 */
	public void setSelectedAudioTrack(LanguageManager.AudioTrackInfo audioTrackInfo) {
        mSelectedAudioTrackInfo = audioTrackInfo;
        mSelectedAudioTrack = mVideoPlayerLanguages.updateAudioTrack();
        if (mSelectedAudioTrack != null && cast != null){
            cast.changeAudioTrack(mSelectedAudioTrack.language, mSelectedAudioTrack.codec);
        }
	}

	public StreamProductTrack getSelectedSubtitleTrack() {
		return mSelectedSubtitleTrack;
	}

	public ArrayList<StreamProductTrack> getSubtitles() { return mPlaybackItem.getSubtitleTracks(); }

	public ArrayList<StreamProductTrack> getForcedSubtitles() { return mPlaybackItem.getForcedSubtitleTracks(); }

	public LanguageManager.LANGUAGE_CODE getSelectedSubtitleLanguage() {
		return mSelectedSubtitleLanguage;
	}

	public void setSelectedSubtitleLanguage(LanguageManager.LANGUAGE_CODE langCode) {
		mSelectedSubtitleLanguage = langCode;
	}

	public void setShowSubtitles(boolean showSubtitles) {
		mShowSubtitles = showSubtitles;
		updateSubtitleView();
	}

	public boolean getShowSubtitles() {
		return mShowSubtitles;
	}

	public void setSubtitleSettings(VideoPlayerSubtitles.SubtitleSettings subtitleSettings) {
		mSubtitleSettings = subtitleSettings;
		updateSubtitleView();
	}

	public VideoPlayerSubtitles.SubtitleSettings getSubtitleSettings() {
		return mSubtitleSettings;
	}

	public void updateSubtitleView() {
		mSelectedSubtitleTrack = mVideoPlayerSubtitles.setSubtitleSelection();
		mVideoPlayerSubtitles.updateSubtitleView();
	}

	public void setDebugHint(String debugHint) {
		mDebugHint = debugHint;
	}

	public void setDebugHintManifestUrl(String debugHint){
		mDebugHintManifestUrl = debugHint;
	}

	public Fragment getDebugStatsFragment() {
		return mSonyDebugStats;
	}

	public Fragment getDebugBitrateGraphFragment() {
		return mSonyBitrateDebugGraph;
	}

	public void setContentQAMode(boolean contentQAMode) {
		mContentQAMode = contentQAMode;
	}

	public boolean isContentQAMode() {
		return mContentQAMode;
	}

	public void setPureStreamEnabled(boolean pureStreamEnabled) {
		mPureStreamEnabled = pureStreamEnabled;
		// Turning pure stream off caps video at 29 Mbps; turning it on removes the cap. A later
		// setBitRateCap call overrides either value.
		mBitRateCap = pureStreamEnabled ? NO_BITRATE_CAP : NON_PURE_STREAM_BIT_RATE_CAP;
	}

	public boolean isPureStreamEnabled() {
		return mPureStreamEnabled;
	}

	// setMaxVideoBitrate on exoplayer track selector
	public void setBitRateCap(int bitRateCap) {
		mBitRateCap = bitRateCap;
	}

	// get the video bit rate cap
	public int getBitRateCap() { return mBitRateCap;}

	public void setForceHighestBitrate(boolean useHighestBitrate) {
		mForceHighestBitrate = useHighestBitrate;
	}

	public boolean getForceHighestBitrate() {
		return mForceHighestBitrate;
	}

	public PlaybackItem getPlaybackItem() {
		return mPlaybackItem;
	}

	public void setDtsxLicense(byte[] licenseKey) {
		mDtsxLicense = licenseKey;
		if (mDtsxLibrary != null) {
			mDtsxLibrary.loadLicense(mDtsxLicense);
		}
	}

	public void setUseBitrateAveraging(boolean useBitrateAveraging) { mUseBitrateAveraging = useBitrateAveraging;}

	public void setUseThermalBitrateAdaption(boolean useThermalBitrateAdaption) { mUseThermalBitrateAdaption = useThermalBitrateAdaption;}

	public void setUseSampleForcedSubtitles(boolean useSampleForcedSubtitles) {
		mUseSampleForcedSubtitles = useSampleForcedSubtitles;
	}

	public boolean getUseSampleForcedSubtitles() { return mUseSampleForcedSubtitles; }

	public void setSampleSubtitleFormat(String format) { mSampleSubtitleFormat = format; }

	public String getSampleSubtitleFormat() { return mSampleSubtitleFormat; }

	public void setDisplayDebugManifestUrl(boolean displayDebugManifestUrl) {
		mDisplayDebugManifestUrl = displayDebugManifestUrl;
	}

	public void toggleManifestUrlVisibitilty(){
		mSonyDebugStats.toggleManifestUrlVisibitilty();
	}


	public void setPageDrmKeyRequests(boolean pageDrmKeyRequests) {
		mPageDrmKeyRequests = pageDrmKeyRequests;
	}

	protected boolean getPageDrmKeyRequests() {
		return mPageDrmKeyRequests;
	}
	public void setEnableAudioPerformanceMonitoring(boolean enableAudioPerformanceMonitoring) {
		mEnableAudioPerformanceMonitoring = enableAudioPerformanceMonitoring;
	}

	public void setSession(String session) {
		mSession = session;
	}

	public String getSession() {
		return mSession;
	}

	public void setDeviceProperties(DeviceProperties deviceProperties) {
		mDeviceProperties = deviceProperties;
	}

	public DeviceProperties getDeviceProperties() {
		return mDeviceProperties;
	}

	private void startHeartBeat(){
		if (mHeartBeatTimer == null) {
			mHeartBeatTimer = new Timer();
			TimerTask heartBeatTask = new TimerTask() {
				@Override
				public void run() {
					mVideoPlayerListener.onHeartBeat();
				}
			};
			// The first beat fires one full interval after start, then once every interval after
			// that.
			mHeartBeatTimer.schedule(heartBeatTask, mHeartBeatInterval, mHeartBeatInterval);
			mHeartBeatHasStarted = true;
		}else{
			// A running timer is cancelled and a new one is made, because a cancelled Timer cannot
			// schedule again; this is how a new interval takes effect.
			stopHeartBeat();
			mHeartBeatTimer = null;
			startHeartBeat();
		}
	}

	private void stopHeartBeat() {
		if (mHeartBeatTimer != null && mHeartBeatHasStarted) {
			mHeartBeatTimer.cancel();
			mHeartBeatHasStarted = false;
		}
	}

	public void setHeartBeatInterval(int ms){
		mHeartBeatInterval = ms;
		// Changing the interval restarts the timer only if it is running; otherwise the new value
		// is used at the next prepare.
		if (mHeartBeatHasStarted){
			startHeartBeat();
		}
	}

	public SimpleExoPlayer getExoPlayer() {
		return mPlayer;
	}

	public void setDtsxEffectEnabled(boolean enable) {
		Log.v(TAG, "dtsx enabled:" + enable);
		mDtsxEffectEnabled = enable;
		if (mDtsxLibrary != null) {
			mDtsxLibrary.setDtsxEffect(mDtsxEffectEnabled);
		}
	}

	public void setUseDtsxVirtualization(boolean enable) {
		mUseDtsxVirtualization = enable;
	}

	public boolean usesDtsxVirtualization() {
		return mUseDtsxVirtualization;
	}

	/**
	 * The duration is cast to int.
	 */
	public int getDuration() {
		return (int)mPlayer.getDuration();
	}

	/**
	 * Any window other than the first counts as a dub card.
	 */
	public boolean isPlayingDubCards() {
		if (mPlayer == null) return false;

		int currentWindow = mPlayer.getCurrentWindowIndex();
		if (currentWindow != 0) {
			return true;
		}
		return false;
	}

	public void setDrmOriginUrl(String drmOriginUrl) {
		mDrmOriginUrl = drmOriginUrl;
	}

	public String getDrmOriginUrl(){
		return mDrmOriginUrl;
	}

	/**
	 * Adds a cast state listener that will receive any updates on the state of Cast, e.g. on connect, disconnect, buffering, etc
	 *
	 * @param castStateListener the desired listener to receive updates
	 */
	public void addCastStateListener(CastStateListener castStateListener) {
		if (cast != null){
			cast.addCastStateListener(castStateListener);
		}
	}

	/**
	 * Adds a cast state player event listener that will receive any fired events from the local player, e.g. event,timeline,change, track change, loading,is play,etc
	 * This should be called on connection to the cast device
	 *
	 * @param listener the desired listener to receive updates
	 */
	public void addCastPlayerEventListener(CastPlayerEventListener listener) {
		cast.addCastPlayerEventListener(listener);
	}


	/**
	 * Adds Seek preview functionality, ensure the vtt file is set earlier on in the video player
	 * @param invisibleScaleFactor the factor to scale up the view displayed below the preview (used for the invisible view, this view enables only the user to scrub over it without it blocking the view of the clip
	 * @param defaultTimeBar the time bar used for the player we are adding the lister to
	 * @param optionalScrubActiveBackgroundView An Optional View. The view is sent to the background when the user starts scrubbing and is returned to the foreground when the user stops scrubbing
	 * @param optionalSimplePlayerBar An Optional view usually used as an alternative replacement for the Scrubbing bar on a DefaultTimeBar
	 * @param optionalSeekPreviewBarView An Optional View. The thumbnail at the bottom of the preview that displays a bar indicating the current position in the entire duration of the player
	 * @param seekPreviewImageView The imageview that contains the thumbnail
	 * @param thumbnailView The imageview that contains the thumbnail and seekPreviewDurationView
	 * @param invisibleSeekPreviewContainer
	 * @param linearProgressIndicators An array of linear progress indicators
	 */
	public void setupSeekPreview(float invisibleScaleFactor,DefaultTimeBar defaultTimeBar, ImageView optionalScrubActiveBackgroundView, ImageView optionalSimplePlayerBar, ImageView optionalSeekPreviewBarView, ImageView seekPreviewImageView, ImageView thumbnailView, ViewGroup invisibleSeekPreviewContainer, ArrayList linearProgressIndicators){

		if (!Utility.isEmptyOrNull(mPlaybackItem.getSeekPreviewVTTFileURL())){
			Logger.protectedLog(TAG, "Seek preview VTT file URL is " + mPlaybackItem.getSeekPreviewVTTFileURL());
			mSeekPreviewManager.setup(mPlaybackItem.getSeekPreviewVTTFileURL(), invisibleScaleFactor, new Continuation<Unit>() {
				@Override
				public CoroutineContext getContext() {
					return EmptyCoroutineContext.INSTANCE;
				}
				@Override
				public void resumeWith(@NonNull Object o) {
					// nothing to do on completion
				}
			});

			mSeekPreviewListener = new SeekPreviewFixedScrubListener(mSeekPreviewManager, optionalScrubActiveBackgroundView, optionalSimplePlayerBar, optionalSeekPreviewBarView, seekPreviewImageView, thumbnailView, invisibleSeekPreviewContainer, linearProgressIndicators);

			defaultTimeBar.addListener(mSeekPreviewListener);
		}else{
			Logger.protectedLog(TAG, "Seek preview VTT file URL not present.");
		}
	}

	/**
	 * local listener utilised for casting, we want the ability to change the currently playing video on notification from chromecast etc
	 */
	private CastStateListener videoPlayerCastStateListener = new CastStateListener() {
		@Override
		public void onCastStateChanged(CastState castState, DeviceType castDeviceType) {
			switch (castState) {
				case CONNECTED:
					castConnected = true;
					break;
				case NOT_CONNECTED:
					// If the cast was previously connected, reload the local player at the cast playback position
					if (castConnected) {
						long castTimePosition = 	cast.getPlaybackPosition();

						// cast moved past the first media item, load the next local media source
						if (castMediaIndex > 0){
							if (mPlayer != null && !mediaSources.isEmpty()) {
								mCurrentMediaSource = mediaSources.remove(0);
								MediaItemTag mediaItemTag = VideoPlayerMediaSource.getMediaItemTag(mCurrentMediaSource);
								if (mediaItemTag != null) {
									mPlayingMainContent = mediaItemTag.getIsMainContent();
								}
								setMediaSource(mCurrentMediaSource, castTimePosition);
							}

						}else{

							seekTo(castTimePosition, false);
						}

					}
					castConnected = false;
					break;
				default:
					break;
			}
		}
	};

	public void setFullRestrictedPlayback(boolean fullRestrictedPlaybackEnabled) {
		mFullRestrictedPlayback = fullRestrictedPlaybackEnabled;
		updateRestrictions();
	}

	public void setRestrictedVideo(boolean restrictedVideoEnabled) {
		mRestrictedVideo = restrictedVideoEnabled;
		updateRestrictions();
	}

	public boolean isRestrictedVideo() {
		return mRestrictedVideo;
	}

	private void updateRestrictions() {
		// the updates can happen at any point, so ensure they run on the main thread
		runOnPlayerThread(() -> {

			// the player view may not have been set yet
			if (mPlayerView != null) {
				// enable showing the controllers
				if (mRestrictedVideo) {
					mPlayerView.showController();
				}
				mPlayerView.setControllerShowTimeoutMs(mRestrictedVideo ? -1 : PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS);
				mPlayerView.setControllerHideOnTouch(!mRestrictedVideo);

				int visibility = mRestrictedVideo ? View.INVISIBLE : View.VISIBLE;
				if (mPlayerView.getVideoSurfaceView() != null) {
					mPlayerView.getVideoSurfaceView().setVisibility(visibility);
				}
				if (mPlayerView.getSubtitleView() != null) {
					mPlayerView.getSubtitleView().setVisibility(visibility);
				}

				// with restricted video we disable the video and text renderers
				for (int i = 0; i < mPlayer.getRendererCount(); ++i) {
					if (mPlayer.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
						setRendererDisabled(i, mRestrictedVideo);
					} else if (mPlayer.getRendererType(i) == C.TRACK_TYPE_TEXT) {
						setRendererDisabled(i, mRestrictedVideo || !mShowSubtitles);
					}
				}

				// add a black blocker view below the overlay when video is restricted
				ViewGroup overlayView = mPlayerView.getOverlayFrameLayout();
				if (overlayView != null) {

					// The blocker is created once and inserted just below the overlay, so it
					// covers the video while controls drawn above it stay visible; afterwards only
					// its visibility changes.
					if (playerBlockerView == null && mRestrictedVideo) {
						playerBlockerView = new View(mContext);
						playerBlockerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
						playerBlockerView.setBackgroundColor(Color.BLACK);

						ViewGroup parent = (ViewGroup) overlayView.getParent();
						int index = parent.indexOfChild(overlayView);
						parent.addView(playerBlockerView, index);
					}
					if (playerBlockerView != null) {
						playerBlockerView.setVisibility(mRestrictedVideo ? View.VISIBLE : View.INVISIBLE);
					}
				}
			}
		});
	}

	private View playerBlockerView;

	/**
	 * Convenience method to set whether a renderer is disabled.
	 * wrapper so video and text renderers stay disabled while restricted video is enabled
	 *
	 * @param rendererIndex The index of the renderer.
	 * @param disabled True if the renderer should be disabled. False otherwise.
	 */
	protected void setRendererDisabled(int rendererIndex, boolean disabled) {
		// While video is restricted, video and text renderers stay disabled whatever the caller
		// passes.
		boolean restrictedVideoDisabled = mRestrictedVideo && (mPlayer.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT || mPlayer.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO);
		mTrackSelector.setParameters(mTrackSelector.buildUponParameters()
				.setRendererDisabled(rendererIndex, disabled || restrictedVideoDisabled));
	}

	/**
	 * Executes the passed in runnable on the main ui thread
	 * @param runnable
	 */
	public void runOnPlayerThread(Runnable runnable){
		if (mContext != null) {
			// When already on the main thread the work runs at once; otherwise it is posted. If
			// there is no context, nothing runs.
			if (Looper.myLooper() == mContext.getMainLooper()) {
				runnable.run();
			} else {
				Handler handler = new Handler(mContext.getMainLooper());
				handler.post(runnable);
			}
		}
	}

	/**
	 * The list of codecs that either failed or were disabled, they contain the audio types that should not be used
	 * @return the list of blocked audio codec types
	 */
	public @NonNull
	ArrayList<LanguageManager.AUDIO_TRACK_TYPE> getBlockedCodecsList(){
		return mBlockedCodecsList;
	}

	/**
	 * can add blocked codecs into here prior to the player initialising
	 * @param failedCodecs
	 */
	public void addBlockedCodecsList(ArrayList<LanguageManager.AUDIO_TRACK_TYPE> failedCodecs){
		// Types already in the list are skipped, so the list holds no duplicates.
		for (LanguageManager.AUDIO_TRACK_TYPE codecType : failedCodecs){
			if (!mBlockedCodecsList.contains(codecType)){
				mBlockedCodecsList.add(codecType);
			}
		}
	}

}
