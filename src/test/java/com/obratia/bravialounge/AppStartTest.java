/*
 * Robolectric tests of a signed-in start. signedInStart stores a session issued by the local
 * backend, runs the splash activity until it starts the main activity, destroys the splash and
 * builds the main activity from the captured intent. waitFor polls the main looper every 50 ms
 * until a condition holds within SETTLE_MILLIS, and idle polls it for a fixed time. One test
 * checks that a deep-link search yields exactly one search fragment with the query in the search
 * bar; the other sends the activity to the background and back and checks a stored counter.
 */
package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.obratia.bravialounge.fragments.SearchFragment;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.BackendServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import stubs.server.BackendServer;

/**
 * A signed-in start as the manifest starts the app: the splash screen opens the main menu, which
 * loads home once and then the deep link's search; the process lifecycle tells the app when it
 * comes back from the background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi", shadows = ShadowWidevineMediaDrm.class)
public class AppStartTest {

    /**
     * Upper bound, in milliseconds of wall time, for each waitFor.
     */
    private static final long SETTLE_MILLIS = 20000;

    @ClassRule
    public static final BackendServerRule BACKEND = new BackendServerRule();

    @Test
    public void deepLinkSearchShowsItsResultsAfterHome() throws Exception {
        // Set before the start so the main activity can find it once home has loaded.
        DataManager.setDeepLinkSearch("harbour");
        ActivityController<MainActivity> main = signedInStart("search@example.com");
        waitFor(() -> main.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SearchFragment));
        // The extra three seconds give a second search, if one were started, time to add its
        // fragment before the count is taken.
        idle(3000);

        List<Fragment> searches = main.get().getSupportFragmentManager().getFragments();
        searches.removeIf(f -> !(f instanceof SearchFragment));
        assertEquals(1, searches.size());
        assertEquals("harbour", ((EditText) main.get().findViewById(R.id.search_bar)).getText().toString());
    }

    @Test
    public void returnFromBackgroundRunsTheObserver() throws Exception {
        ActivityController<MainActivity> main = signedInStart("background@example.com");
        Context context = RuntimeEnvironment.getApplication();
        main.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a short delay, so the looper's clock
        // is moved on a second before the state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());

        main.restart().resume();
        // The counter is read after resume, so it reflects what ran on the return to the
        // foreground.
        assertEquals(1, DataManager.getIntegerPreference(context, "bc.LOGIN_ATTEMPTS", 0));
    }

    /** The main menu that the splash screen opens for a stored session, the splash screen finished. */
    private static ActivityController<MainActivity> signedInStart(String email) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The returned pair is stored as the session: element 0 first, element 1 second.
        String[] session = BackendServer.backend().signedInAccount(email, "password1");
        DataManager.setSession(context, session[0], session[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // The lambda cannot assign a local, so the found intent is kept in a one-element array;
        // the call also removes it from the queue.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The splash is taken through its whole lifecycle so it does not keep running beside the
        // main activity.
        splash.pause().stop().destroy();
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + SETTLE_MILLIS;
        // The condition is checked before any idle, so one that already holds returns at once;
        // after SETTLE_MILLIS the assertion fails with "timed out".
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Runs the looper for a fixed span of wall time, whatever is posted, in 50 ms steps.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
