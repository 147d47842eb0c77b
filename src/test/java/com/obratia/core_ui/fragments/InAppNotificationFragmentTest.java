/*
 * Shows an InAppNotificationFragment built from a two-button notification and checks its views and
 * buttons. setUp installs a host bridge that only records the link passed to gotoPage, and
 * tearDown removes it again. show builds the network notification, adds the fragment to the back
 * stack and runs the main looper so the commit completes. The primary button must open the
 * notification's page and remove the fragment. An empty secondary button must stay hidden and
 * close without opening anything.
 */
package com.obratia.core_ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.core.data.InAppNotifications.InAppNotification;
import com.obratia.core.data.InAppNotifications.TwoButtonInAppNotification;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.R;
import com.obratia.core_ui.TestHostBridge;
import com.obratia.networking.requests.v6.GetInAppNotificationsRequestV6;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InAppNotificationFragmentTest {

    private AppCompatActivity mActivity;
    /**
     * Holds the last link name passed to gotoPage; it stays null when no page is opened.
     */
    private String mPageOpened;

    @Before
    public void setUp() {
        // Only gotoPage is observed; every other host action stays a no-op.
        ModuleManager.setHostBridge(new TestHostBridge() {
            @Override
            public void gotoPage(String linkName) {
                mPageOpened = linkName;
            }
        });
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat views need an AppCompat theme before the activity is set up.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        mActivity = controller.setup().get();
    }

    @After
    public void tearDown() {
        ModuleManager.setHostBridge(null);
    }

    /**
     * Builds a multi-button notification whose primary action opens the page named "new-releases".
     * buttonText2 decides whether the secondary button has text.
     */
    private InAppNotificationFragment show(String buttonText2) {
        GetInAppNotificationsRequestV6.Response.NetworkInAppNotification network = new GetInAppNotificationsRequestV6.Response.NetworkInAppNotification();
        network.setTemplateName(InAppNotification.MULTI_BUTTON_TEMPLATE);
        network.setSentTime("2026-12-01T10:00:00Z");
        network.setHeaderText("New this week");
        network.setTitleText("The Long Night");
        network.setBodyText("Now streaming in 4K");
        network.setButtonText("Watch now");
        network.setButtonText2(buttonText2);
        network.setButtonAction(InAppNotification.BUTTON_ACTION_PAGE);
        network.setButtonActionData("new-releases");

        FrameLayout container = new FrameLayout(mActivity);
        container.setId(View.generateViewId());
        // The container becomes the content view, so its generated id gives the fragment a place
        // to attach.
        mActivity.setContentView(container);
        InAppNotificationFragment fragment = new InAppNotificationFragment();
        Bundle arguments = new Bundle();
        // The notification travels to the fragment as a Serializable argument under the fragment's
        // own extra key.
        arguments.putSerializable(InAppNotificationFragment.EXTRA_IN_APP_NOTIFICATION, new TwoButtonInAppNotification(network));
        fragment.setArguments(arguments);
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(container.getId(), fragment).addToBackStack(null).commit();
        // commit is asynchronous, so the main looper must run before the fragment has a view.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void showsTheNotificationAndItsPrimaryButtonOpensThePage() {
        InAppNotificationFragment fragment = show("Later");
        View root = fragment.requireView();

        // Only the prefix is checked, so the header may show more text after the given header.
        assertTrue(((TextView) root.findViewById(R.id.ian_header)).getText().toString().startsWith("New this week"));
        assertEquals("The Long Night", ((TextView) root.findViewById(R.id.ian_title)).getText().toString());
        assertEquals("Now streaming in 4K", ((TextView) root.findViewById(R.id.ian_body)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.two_button_ian_secondary_button).getVisibility());

        root.findViewById(R.id.ian_primary_button).performClick();
        // Idling lets the fragment's removal finish before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("new-releases", mPageOpened);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void secondaryButtonIsHiddenWithoutTextAndClosingOpensNothing() {
        InAppNotificationFragment fragment = show(null);
        View root = fragment.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.two_button_ian_secondary_button).getVisibility());

        // performClick fires even on a GONE view, so the close handler is still exercised.
        root.findViewById(R.id.two_button_ian_secondary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(mPageOpened);
        // Either state shows the fragment is leaving once its removal has run.
        assertTrue(fragment.isRemoving() || !fragment.isAdded());
    }
}
