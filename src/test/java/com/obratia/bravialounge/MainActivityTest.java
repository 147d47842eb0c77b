package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.draratro.exoplayer.cast.CastState;
import com.draratro.exoplayer.cast.device.DeviceType;
import com.obratia.bravialounge.fragments.InfoBannerFragment;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.BackendServerRule;
import com.obratia.core.cast.CastManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;
import com.obratia.networking.data.v7.MetadataV7;

import org.json.JSONObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

/**
 * The main menu of a signed-in user on the phone: session errors of requests that failed on one
 * expired session renew it once, without the corrupted session popup; offline, the offline banner
 * comes back with the offline page after the back stack is cleared; an episode cast after the main
 * menu is gone does not reach its cast bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi", shadows = ShadowWidevineMediaDrm.class)
public class MainActivityTest {

    @ClassRule
    public static final BackendServerRule BACKEND = new BackendServerRule();

    @Test
    public void sessionErrorsOnOneExpiredSessionRenewItWithoutTheCorruptedSessionPopup() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] session = BackendServer.backend().signedInAccount("expired@example.com", "password1");
        DataManager.setSession(context, session[0], session[1]);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainMenuFromSplash()).setup()) {
            settle();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // screens that the main menu opened before
            }
            BackendServer.backend().expireSessions();

            // the main menu's categories request and two of the settings screen's requests fail on it
            controller.get().sessionError(null, null);
            Utility.handleOnSessionError(context, null, true);
            Utility.handleOnSessionError(context, null, true);
            for (int i = 0; i < 10 && session[0].equals(DataManager.getSession(context)); i++) {
                settle();
            }
            settle();

            assertNotEquals(session[0], DataManager.getSession(context));
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    || (started = shadowOf(controller.get()).getNextStartedActivity()) != null) {
                assertNotEquals(PopupActivity.REQUEST_POPUP_CORRUPTED_SESSION, started.getIntExtra(PopupActivity.EXTRA_REQUEST_CODE, -1));
            }
        }
    }

    @Test
    public void theOfflinePageShowsTheOfflineBannerAfterTheBackStackIsCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] session = BackendServer.backend().signedInAccount("offline@example.com", "password1");
        DataManager.setSession(context, session[0], session[1]);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainMenuFromSplash()).setup()) {
            MainActivity activity = controller.get();
            settle();
            ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
            Network network = connectivityManager.getActiveNetwork();
            shadowOf(connectivityManager).setActiveNetworkInfo(null);
            for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivityManager).getNetworkCallbacks())) {
                callback.onLost(network);
            }
            settle();
            assertEquals(1, banners(activity));

            // the offline transition's way to the offline page (MainActivity.initializeMainActivity)
            activity.gotoHome();
            activity.gotoNewPage("my-library");
            settle();

            assertEquals(1, banners(activity));
        }
    }

    @Test
    public void anEpisodeCastAfterTheMainMenuIsDestroyedDoesNotReachItsCastBar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] session = BackendServer.backend().signedInAccount("cast@example.com", "password1");
        DataManager.setSession(context, session[0], session[1]);
        releaseCastManager();
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainMenuFromSplash()).setup();
            settle();
            CastManager.getInstance().castStateListener.onCastStateChanged(CastState.CONNECTED, DeviceType.CHROMECAST);
            controller.pause().stop().destroy();

            // the player names the episode that it casts (PlayerActivity.onCreate)
            CastManager.getInstance().setProduct(new BaseItem(new Metadata(new MetadataV7(
                    new JSONObject("{\"id\":2001,\"title\":\"Pilot\",\"season\":\"1\",\"episode\":\"1\"}")))), null);
        } finally {
            releaseCastManager();
        }
    }

    /** The cast manager is one per process; each test starts and leaves it new. */
    private static void releaseCastManager() throws ReflectiveOperationException {
        Field instance = CastManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static int banners(MainActivity activity) {
        List<Fragment> banners = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        banners.removeIf(fragment -> !(fragment instanceof InfoBannerFragment));
        return banners.size();
    }

    /** The splash screen sets the app up (API key, configuration, wording) and opens the main menu. */
    private static Intent mainMenuFromSplash() throws InterruptedException {
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup()) {
            long end = System.currentTimeMillis() + 20000;
            Intent started = null;
            while (started == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            return started;
        }
    }

    /** Runs the main looper for two seconds, the device's clock moving on as time passes. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
