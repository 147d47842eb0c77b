/*
 * Follows a studio's partner item from loading to the partner's web link. The item loads its
 * studio for product 2001 from the class's backend. A plain AppCompat activity hands the studio's
 * fields to PlaybackUtility.gotoPartnerExit, and the intent that call starts is used to build
 * PartnerExitActivity. The test then waits for the link button to show, clicks it and checks the
 * view intent it starts. A browser activity registered beforehand gives that https intent
 * somewhere to resolve.
 */
package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.utils.PlaybackUtility;
import com.obratia.core.BackendServerRule;
import com.obratia.core.ManagerAnswer;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.PartnerExitPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.Studio;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PartnerExitPageItemViewModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A title's "More from" item of its studio shows its button, which opens the studio's partner page; the partner
 * page's button opens the partner's link (in the device's browser).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class PartnerExitActivityTest {

    /**
     * As a JUnit class rule it wraps the whole class once, not each test.
     */
    @ClassRule
    public static final BackendServerRule BACKEND = new BackendServerRule();

    @Test
    public void studioItemOpensThePartnerPageWhoseButtonOpensThePartnersLink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DataManager.setApiKey(context, "local-us-phone");
        DataManager.initializeSessionManager(context);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers an activity whose filter takes https view intents in the default category, so
        // a link intent has an activity to resolve to in Robolectric's package manager.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, web);

        // the item as a series' details page loads it
        PartnerExitPageItem item = new PartnerExitPageItem();
        item.setParentProductId(2001);
        ManagerAnswer<PageItem> loaded = new ManagerAnswer<>();
        // The item's request gets a null first argument and the content manager, and its answer
        // lands in loaded; await holds the test until then, so the studio is read only after the
        // load.
        item.requestData(null, DataManager.getContentManager(), loaded);
        loaded.await();
        // Checked through the item's view model, built with an empty page at position 0.
        assertTrue(new PartnerExitPageItemViewModel(item, new Page(), 0).getFocusable());

        // its button, as the host bridge opens the studio's partner page
        ActivityController<AppCompatActivity> details = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs an AppCompat theme before setup creates its views, so the theme
        // is set while the activity is not yet created.
        details.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        Studio studio = item.getStudio();
        PlaybackUtility.gotoPartnerExit(details.setup().get(), studio.getPageId(), null, studio.getCarouselDeeplink(), studio.getName());
        // The partner page's intent is whatever gotoPartnerExit started from the details activity.
        Intent partnerPage = shadowOf(details.get()).getNextStartedActivity();
        try (ActivityController<PartnerExitActivity> partner = Robolectric.buildActivity(PartnerExitActivity.class, partnerPage).setup()) {
            View open = partner.get().findViewById(R.id.partner_exit_deeplink_button);
            // Polls for up to 20 seconds, running the main looper's queued work and then sleeping
            // 50 ms, so work done off the main thread can post its results before the next check.
            long deadline = System.currentTimeMillis() + 20000;
            while (!open.isShown() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(open.isShown());

            open.performClick();
            Intent link = shadowOf(partner.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://127.0.0.1:18443/partner/example", link.getDataString());
        }
    }
}
