/*
 * Drives the player screen under Robolectric in landscape, with a recording bridge in place of the
 * host. Before each test, setUp installs a test host bridge and the recording bridge and turns
 * Chromecast off. tearDown clears both bridges, so no test sees another's. The first tests start
 * the screen on a trailer URL and check the player's state, the errors and setup the bridge
 * records, and that fast-forward leaves the local player alone while a Cast device is connected.
 * The last test plays a title for a signed-in host against the local backend, pauses to save its
 * position, and resumes that position in a new screen.
 */
package com.obratia.core_ui_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.draratro.exoplayer.cast.Cast;
import com.draratro.exoplayer.cast.CastState;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.obratia.core.ManagerAnswer;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.core.eet.EETUserDataManager;
import com.obratia.core.eet.contentmanager.EETContentManager;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.TestHostBridge;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.networking.data.v6.Progress;
import com.obratia.networking.requests.ApiRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class PlayerActivityTest {

    /** The host's bridge: records what the player screen tells it. */
    private static class RecordingBridge extends PlayerUIBridge {
        /**
         * Every error the player screen reports is kept in order, and the tests read them by
         * index.
         */
        final List<PlayerError> errors = new ArrayList<>();
        /**
         * isPlaybackRestricted returns this value, so a test sets it before starting a screen to
         * make that screen refuse playback.
         */
        boolean restricted;
        /**
         * Becomes true once the screen has called onSetupPage.
         */
        boolean setupPage;

        @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {}
        @Override public void promptConcurrencyError() {}
        @Override public void promptVPNError() {}
        @Override public void openLanguageSelectionMenu(PlayerActivity.LANGUAGE_SELECT_FOCUS focus, VideoPlayer videoPlayer, PlaybackItem playbackItem) {}
        @Override public void promptPlaybackError(ErrorDetail errorDetail) {}
        @Override public void showBasicErrorMessage() {}
        @Override public void showNetworkErrorPopup(ErrorDetail mErrorDetail) {}
        @Override public void onError(PlayerError error) { errors.add(error); }
        @Override public boolean isPlaybackRestricted() { return restricted; }
        @Override public void onSetupPage(BaseItem baseItem) { setupPage = true; }
        /**
         * Uses the Cast library's default media receiver id.
         */
        @Override public String getCastReceiverAppId() { return CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID; }
    }

    private final RecordingBridge bridge = new RecordingBridge();

    @Before
    public void setUp() {
        TestHostBridge.startPicasso(RuntimeEnvironment.getApplication());
        ModuleManager.setHostBridge(new TestHostBridge());
        ModuleManagerPlayerUI.setPageUIBridge(bridge);
        // Casting is off by default, and only the last test turns it on for itself.
        ModuleManagerPlayerUI.getConfig().setUseChromeCasting(false);
    }

    @After
    public void tearDown() {
        ModuleManager.setHostBridge(null);
        ModuleManagerPlayerUI.setPageUIBridge(null);
    }

    /**
     * Starts a trailer playback for url and runs only create, so the checks see the state the
     * screen reaches in onCreate.
     */
    private static PlayerActivity start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_PLAYBACK_TYPE, PlayerActivity.PLAYBACK_STATE.PLAYBACK_TRAILER)
                .putExtra(PlayerActivity.EXTRA_PLAYBACK_URL, url);
        return Robolectric.buildActivity(PlayerActivity.class, intent).create().get();
    }

    @Test
    public void preparesThePlayerWithTheItemItWasStartedWith() {
        PlayerActivity activity = start("http://127.0.0.1:9/trailers/trailer.mp4");

        // The screen must register itself with the bridge, ask for page setup, and reach PLAYING
        // with the given URL as its current media item.
        assertSame(activity, bridge.getPlayerActivity());
        assertEquals(true, bridge.setupPage);
        assertEquals(VideoPlayer.PlayerState.PLAYING, activity.getPlayer().getState());
        MediaItem playing = activity.getPlayer().getExoPlayer().getCurrentMediaItem();
        assertNotNull(playing);
        assertEquals(Uri.parse("http://127.0.0.1:9/trailers/trailer.mp4"), playing.localConfiguration.uri);
    }

    @Test
    public void aRestrictedHostOrNothingToPlayStopsBeforePrepare() {
        // The restriction is set only for the first start and cleared before the second. Each
        // start's error therefore lands at its own index: the restriction first, the missing URL
        // second.
        bridge.restricted = true;
        PlayerActivity restricted = start("http://127.0.0.1:9/trailers/trailer.mp4");
        bridge.restricted = false;
        PlayerActivity empty = start(null);

        // Neither start may get as far as preparing the player, so both stay NOT_INITIALIZED.
        assertEquals(VideoPlayer.PlayerState.NOT_INITIALIZED, restricted.getPlayer().getState());
        assertEquals(VideoPlayer.PlayerState.NOT_INITIALIZED, empty.getPlayer().getState());
        assertEquals(PlayerError.ErrorType.PLAY_RESTRICTED, bridge.errors.get(0).getType());
        assertEquals(PlayerError.ErrorType.PLAYBACK, bridge.errors.get(1).getType());
    }

    @Test
    public void fastForwardWhileCastingLeavesTheLocalPlayerPlaying() {
        PlayerActivity activity = start("http://127.0.0.1:9/trailers/trailer.mp4");
        // A Cast object whose state is set directly, with no device involved.
        Cast cast = new Cast(RuntimeEnvironment.getApplication());
        // What the cast's state listener records when a Cast device connects.
        cast.setCurrentCastState(CastState.CONNECTED);
        activity.getPlayer().setCast(cast);

        activity.getPlayer().fastForward();

        // Fast-forward while casting must not start the local auto-seek: the speed stays 0 and the
        // local player keeps PLAYING.
        assertEquals(0, activity.getPlayer().getAutoSeekSpeed());
        assertEquals(VideoPlayer.PlayerState.PLAYING, activity.getPlayer().getState());
    }

    /** The host's managers against the backend stand-in, for a signed-in account. */
    private static EETUserDataManager signedInHost(String email) throws Exception {
        // Starts the backend and points all endpoints at it. Then it signs an account in and wires
        // session, user data and content managers into a new test host bridge.
        BackendServer.start();
        String base = "https://127.0.0.1:18443/api";
        ApiRequest.setEndpointConfiguration(new ApiRequest.EndpointConfiguration(base, base, base));
        EETSessionManager sessionManager = new EETSessionManager(RuntimeEnvironment.getApplication(), "package", "local-master-key-tv",
                "US", "en", "model", "1.0", false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid");
        sessionManager.setApiKey("local-us-tv");
        sessionManager.setSessionToken(BackendServer.backend().signedInAccount(email, "Secret123!")[0]);
        EETUserDataManager userDataManager = new EETUserDataManager(sessionManager);
        sessionManager.setUserDataManager(userDataManager);
        TestHostBridge host = new TestHostBridge();
        host.setSessionManager(sessionManager);
        host.setUserDataManager(userDataManager);
        host.setContentManager(new EETContentManager(sessionManager, userDataManager));
        // Replaces the bridge that setUp installed, and tearDown clears it again.
        ModuleManager.setHostBridge(host);
        return userDataManager;
    }

    /**
     * The cast context and cast session manager shadows are in place for this test only, which
     * also turns casting on.
     */
    @Test
    @Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowCastSessionManager.class})
    public void aTitleIsPlayedFromItsBestVideoWithCastingItsPositionReachesTheServerOnPauseAndContinuePlayingResumesThere() throws Exception {
        EETUserDataManager userDataManager = signedInHost("player@example.com");
        ModuleManagerPlayerUI.getConfig().setUseChromeCasting(true);
        BaseItem title = new BaseItem(1001);
        title.setTitle("The Lighthouse Keeper");
        // No playback URL is given, so the screen must find the video for the content item itself,
        // starting at position 60000.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_CONTENT_ITEM, title)
                .putExtra(PlayerActivity.EXTRA_PLAYBACK_POSITION, 60000L);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).create().get();
        // Polls the main looper up to 400 times with 50 ms sleeps, about 20 seconds, until the
        // screen has its playback item.
        for (int i = 0; i < 400 && activity.getPlaybackItem() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // The chosen media item must be the title's manifest on the backend, and the cast button
        // must be visible.
        assertEquals(Uri.parse("https://127.0.0.1:18443/video/1001/manifest.mpd"),
                activity.getPlayer().getExoPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_cast_button).getVisibility());
        // Pausing must save the position. The loop below reads the account's progress list up to
        // 40 times, 100 ms apart, until entry 1001 shows 60000.
        activity.pausePlayback(true);
        long saved = -1;
        for (int i = 0; i < 40 && saved != 60000; i++) {
            ManagerAnswer<ArrayList<Progress>> progress = new ManagerAnswer<>();
            userDataManager.getContentProgressList(progress);
            for (Progress each : progress.await().item) {
                // Takes the value for product 1001 and leaves saved unchanged for other entries.
                saved = each.getParentProductId() == 1001 ? each.getStreamProgress() : saved;
            }
            Thread.sleep(100);
        }
        assertEquals(60000, saved);

        // A new screen for the same title, started with request code 2 and no position extra, must
        // take its start position from the server.
        PlayerActivity resumed = Robolectric.buildActivity(PlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_CONTENT_ITEM, title)
                .putExtra(PlayerActivity.EXTRA_REQUEST_CODE, 2)).create().get();
        // Waits until the player leaves NOT_INITIALIZED, bounded like the first wait.
        for (int i = 0; i < 400 && resumed.getPlayer().getState() == VideoPlayer.PlayerState.NOT_INITIALIZED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The resumed position must equal the one saved on pause.
        assertEquals(60000, resumed.getPlayer().getCurrentPosition());
    }
}
