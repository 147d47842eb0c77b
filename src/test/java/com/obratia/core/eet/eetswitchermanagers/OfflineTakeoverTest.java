/*
 * Checks EETSessionSwitcherManager, which holds an online and an offline session manager. With no
 * active network and offline mode allowed, an API key request is answered synchronously from the
 * key already set, and that key is also present on the offline manager. A second test feeds
 * repeated connection and timeout flags and checks that the change listener hears each real change
 * once.
 */
package com.obratia.core.eet.eetswitchermanagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.obratia.core.NetworkConnectivityManager;
import com.obratia.core.SessionManager;
import com.obratia.core.data.ApiKeyResponse;
import com.obratia.core.listeners.ConnectionChangeListener;
import com.obratia.networking.requests.ApiRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OfflineTakeoverTest {

    /**
     * Points every endpoint at the local server and builds a switcher with country GB, passing the
     * app's files directory path as its last argument.
     */
    private static EETSessionSwitcherManager switcher(Application context) {
        String base = "https://127.0.0.1:18443/api";
        ApiRequest.setEndpointConfiguration(new ApiRequest.EndpointConfiguration(base, base, base));
        return new EETSessionSwitcherManager(context, "package", "master-key", "GB", "en",
                "model", "1.0", false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid",
                context.getFilesDir().getPath());
    }

    @Test
    public void withoutANetworkTheOfflineSideAnswersFromWhatWasStored() {
        Application context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared before the switcher is built, so the switcher starts
        // without a connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        EETSessionSwitcherManager sessionManager = switcher(context);
        sessionManager.setAllowOfflineMode(true);
        // The connectivity manager's listeners are no-ops; the test only reads isInOnlineMode, so
        // no callback needs behaviour.
        sessionManager.setNetworkConnectivityManager(new NetworkConnectivityManager(context, true, new ConnectionChangeListener() {
            @Override public void onConnectionLost() { }
            @Override public void onConnectionGained() { }
            @Override public void onRequestTimedOut() { }
            @Override public void onSuccessfulRequest() { }
        }, new NetworkConnectivityManager.ConnectionTransitionListener() {
            @Override public void transitionToOnlineMode() { }
            @Override public void transitionToOfflineMode() { }
        }));
        sessionManager.setApiKey("stored-key");

        assertFalse(sessionManager.isInOnlineMode());
        final ApiKeyResponse[] answer = new ApiKeyResponse[1];
        // US is requested but GB comes back, the country given to the switcher's constructor,
        // which shows the answer was built locally rather than fetched.
        sessionManager.requestApiKey("US", new SessionManager.ContentResponse<ApiKeyResponse>() {
            @Override public void onSuccess(ApiKeyResponse item, SessionManager.RequestType requestType) { answer[0] = item; }
            @Override public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, SessionManager.RequestType requestType) { }
        });
        // Answered at once, without a request: the offline side took over.
        assertEquals("stored-key", answer[0].getApiKey());
        assertEquals("GB", answer[0].getCountry());
        // The key set on the online side was mirrored to the offline one.
        assertEquals("stored-key", sessionManager.getOfflineSessionManager().getApiKey());
    }

    @Test
    public void connectionListenerHearsOnlyRealChanges() {
        EETSessionSwitcherManager sessionManager = switcher(RuntimeEnvironment.getApplication());
        final StringBuilder heard = new StringBuilder();
        sessionManager.setConnectionChangeListener(new ConnectionChangeListener() {
            @Override public void onConnectionLost() { heard.append("lost "); }
            @Override public void onConnectionGained() { heard.append("gained "); }
            @Override public void onRequestTimedOut() { heard.append("timeout "); }
            @Override public void onSuccessfulRequest() { heard.append("ok "); }
        });
        // Trace: the first true gives "gained", the second adds nothing; the first timeout gives
        // "timeout", the repeat adds nothing; clearing the timeout gives "ok"; losing the
        // connection gives "lost".
        sessionManager.setHasConnection(true);
        sessionManager.setHasConnection(true);
        sessionManager.setRequestHasTimedOut(true);
        sessionManager.setRequestHasTimedOut(true);
        sessionManager.setRequestHasTimedOut(false);
        sessionManager.setHasConnection(false);
        assertEquals("gained timeout ok lost ", heard.toString());
    }
}
