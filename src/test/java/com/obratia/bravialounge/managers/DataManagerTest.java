/*
 * Drives DataManager and the download classes under Robolectric against the local BackendServer
 * that the class rule starts, and checks results on both the app side and the server side. Each
 * test sets up the static state it needs itself: an API key and session, an analytics preference,
 * or a DataManager that is cleared and initialized again. Asynchronous work is awaited by polling
 * with a deadline while idling the main looper. The download test also passes each started service
 * intent to a Robolectric service controller, so the download service really runs.
 */
package com.obratia.bravialounge.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obratia.bravialounge.Utility;
import com.obratia.core.BackendServerRule;
import com.obratia.core.SessionManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.listeners.ConnectionTransitionListener;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloadService;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import stubs.server.BackendServer;

/** Log-out ends the session on the server too; analytics that the user has consented to record events; the phone
 * build follows the network into offline mode and back; a title's download runs, pauses, resumes to its end (which its
 * listeners hear of) and is removed. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    /**
     * Declared at class level, so the server starts once before any test here; the rule overrides
     * only before(), so nothing stops the server when the class ends.
     */
    @ClassRule
    public static final BackendServerRule BACKEND = new BackendServerRule();

    @Test
    public void logoutEndsTheServerSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Element 0 of the returned pair is the session token, which isSessionOpen is later asked
        // about; both elements go to setSession.
        String[] session = BackendServer.backend().signedInAccount("leaving@example.com", "password1");
        DataManager.setApiKey(context, "local-us-phone");
        DataManager.setSession(context, session[0], session[1]);

        DataManager.logout(context);

        // The server-side session end is asynchronous, so the loop polls for up to 10 seconds and
        // idles the main looper each round so that work posted there can run; if the deadline
        // passes, the assert below fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (BackendServer.backend().isSessionOpen(session[0]) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(BackendServer.backend().isSessionOpen(session[0]));
    }

    @Test
    public void consentedAnalyticsRecordEvents() {
        Context context = RuntimeEnvironment.getApplication();
        // The preference is stored and earlier analytics managers are cleared before initializing,
        // so the managers whose logging is checked are the ones built after consent was given.
        DataManager.setPreference(context, "bc.GOOGLE_ANALYTICS_ENABLED", true);
        DataManager.clearAnalytics();
        DataManager.initializeAnalyticsManagers(context);

        DataManager.getAnalyticsManager(context).recordEvent(AnalyticsManager.Event.View_Discover_TV);

        // Passes if any log line under the analytics tag contains the event name; it checks that
        // the event was recorded, not that it was delivered.
        assertTrue(ShadowLog.getLogsForTag("amplify:analytics").stream().anyMatch(log -> log.msg.contains("View_Discover_TV")));
    }


    /**
     * A null info stands for a lost network and anything else for its return. The callback list is
     * copied before the loop so that callbacks registering or unregistering while handling the
     * event cannot disturb the iteration. The main looper is then advanced one second so that
     * transitions posted by the callbacks run.
     */
    private static void network(ConnectivityManager connectivityManager, Network network, NetworkInfo info) {
        shadowOf(connectivityManager).setActiveNetworkInfo(info);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivityManager).getNetworkCallbacks())) {
            if (info == null) {
                callback.onLost(network);
            } else {
                callback.onAvailable(network);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void thePhoneBuildGoesOfflineWhenTheNetworkIsLostAndOnlineWhenItReturns() {
        Application context = RuntimeEnvironment.getApplication();
        // Resets DataManager's statics so that initializeDataManager builds a fresh session
        // manager in this test, instead of reusing one from an earlier test.
        DataManager.simulateMemoryCleared();
        DataManager.initializeDataManager(context);
        SessionManager sessionManager = DataManager.getSessionManager();
        List<String> transitions = new ArrayList<>();
        sessionManager.setConnectionTransitionListener(new ConnectionTransitionListener() {
            @Override
            public void transitionToOfflineMode() {
                transitions.add("offline");
            }

            @Override
            public void transitionToOnlineMode() {
                transitions.add("online");
            }
        });
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        // The original network and info are captured first so that the same values can be restored
        // after the simulated loss.
        Network network = connectivityManager.getActiveNetwork();
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // Checked first because the offline transition asserted below depends on this build
        // allowing offline mode.
        assertTrue(Utility.allowOfflineMode());
        network(connectivityManager, network, null);
        assertFalse(sessionManager.isInOnlineMode());
        assertFalse(Utility.hasInternetConnection(context));
        network(connectivityManager, network, info);
        assertTrue(sessionManager.isInOnlineMode());
        // The listener must hear exactly one transition per change, in order; a duplicate or
        // missing callback would change this string.
        assertEquals("[offline, online]", transitions.toString());
    }

    /** Delivers the service intents the app started to the download service, as the system does, until `state`. */
    private static VideoPlayerDownloader.DownloadState awaitDownload(Application context, ServiceController<VideoPlayerDownloadService> service,
                                                                     int parentProductId, VideoPlayerDownloader.DownloadState state) throws Exception {
        // Polls for up to 40 seconds. Robolectric only records startService calls, so each round
        // drains every recorded intent into startCommand and then idles the main looper. The state
        // is read once more after the loop, so on a timeout the caller's assert shows the state
        // actually reached.
        long deadline = System.currentTimeMillis() + 40000;
        while (VideoPlayerDownloader.getDownloadState(context, parentProductId) != state && System.currentTimeMillis() < deadline) {
            Intent intent;
            while ((intent = shadowOf(context).getNextStartedService()) != null) {
                service.withIntent(intent).startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return VideoPlayerDownloader.getDownloadState(context, parentProductId);
    }

    @Test
    public void aDownloadRunsAndItsMenuPausesResumesAndRemovesIt() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        String[] session = BackendServer.backend().signedInAccount("downloads@example.com", "password1");
        DataManager.setApiKey(context, "local-us-phone");
        DataManager.setSession(context, session[0], session[1]);
        // a device whose network reaches the internet (the downloads' network requirement)
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), capabilities);
        // a new process: Robolectric keeps the statics of earlier tests, whose download manager watches their network
        Field downloadManager = VideoPlayerDownloader.class.getDeclaredField("sDownloadManager");
        downloadManager.setAccessible(true);
        downloadManager.set(null, null);
        DataManager.simulateMemoryCleared();
        DataManager.initializeDataManager(context);
        // create() runs the service's onCreate once; after that the service receives start
        // commands only through awaitDownload.
        ServiceController<VideoPlayerDownloadService> service = Robolectric.buildService(VideoPlayerDownloadService.class).create();
        // Collects the parent product id of each onDownloadComplete call; the other callbacks are
        // deliberately empty.
        List<Integer> completed = new ArrayList<>();
        // the details screen's listener shows the download saved when it hears of its end
        VideoPlayerDownloader.addDownloadListener(new VideoPlayerDownloader.DownloadListener() {
            @Override public void onDownloadComplete(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry) { completed.add(entry.getDetails().getParentProductId()); }
            @Override public void onDownloadPaused(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry) { }
            @Override public void onDownloadStart(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry) { }
            @Override public void onDownloadUpdate(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry) { }
            @Override public void onDownloadDeleted(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry, boolean restarting) { }
            @Override public void onDownloadFailed(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry, boolean restarting) { }
        });

        // the details screen's download icon (a free title: 1001)
        DataManager.getContentManager().downloadContent(context, new int[]{1001, 4}, null);
        // Each awaitDownload call both waits for the named state and returns the state reached, so
        // a timeout shows up as a mismatch in this assert.
        assertEquals(VideoPlayerDownloader.DownloadState.DOWNLOADING, awaitDownload(context, service, 1001, VideoPlayerDownloader.DownloadState.DOWNLOADING));
        // the download menu's pause, resume and remove (MainActivity's DownloadMenuEventListener)
        VideoPlayerDownloader.manualPauseDownload(context, 1001);
        assertEquals(VideoPlayerDownloader.DownloadState.PAUSED, awaitDownload(context, service, 1001, VideoPlayerDownloader.DownloadState.PAUSED));
        VideoPlayerDownloader.resumeDownload(context, 1001);
        assertEquals(VideoPlayerDownloader.DownloadState.SAVED, awaitDownload(context, service, 1001, VideoPlayerDownloader.DownloadState.SAVED));
        // Idled once more so that a completion callback posted to the main looper after SAVED was
        // seen has run before completed is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1001]", completed.toString());
        // the finished download is registered with the server
        for (int i = 0; i < 100 && BackendServer.backend().deviceDownloadsOf("downloads@example.com").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(Set.of(1001), BackendServer.backend().deviceDownloadsOf("downloads@example.com"));
        // The removal is confirmed the same way as the other steps, by driving the service through
        // awaitDownload until NOT_STARTED is reported.
        VideoPlayerDownloader.deleteDownload(DataManager.getSessionManager(), context, 1001);
        assertEquals(VideoPlayerDownloader.DownloadState.NOT_STARTED, awaitDownload(context, service, 1001, VideoPlayerDownloader.DownloadState.NOT_STARTED));
    }
}
