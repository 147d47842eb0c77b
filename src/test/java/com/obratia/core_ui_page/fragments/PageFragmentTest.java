/*
 * Runs a PageFragment in a Robolectric AppCompatActivity, with the page served locally rather than
 * requested. showCarouselPage puts a test host bridge, a session and analytics manager and a
 * PageUIBridge into static module state. It puts the page in LocalPageFragment's static field,
 * adds the fragment and idles the main looper so the whole lifecycle and layout run. The first
 * test checks the rows built and the title taken from the bridge. The second makes carousel titles
 * clickable and records the playlist page that a title click asks the host to open. tearDown
 * resets every static value the tests change.
 */
package com.obratia.core_ui_page.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.SessionManager;
import com.obratia.core.analytics.MasterAnalyticsManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.CarouselPageItem;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.offline.OfflineSessionManager;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.TestHostBridge;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.PageUIBridge;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.adapters.PageAdapter;
import com.obratia.core_ui_page.pageconfig.SeasonDetailsPageConfig;
import com.obratia.core_ui_page.pageconfig.SeriesDetailsPageConfig;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

    /** Answers the content request with the page under test instead of asking a server. */
    public static class LocalPageFragment extends PageFragment {
        /**
         * Static, so it can be set before the fragment exists and read when the fragment asks for
         * content; each call to showCarouselPage overwrites it.
         */
        static Page sPage;

        @Override
        protected void requestPageContent() {
            // Answers at once, on the calling thread, through the same success callback and
            // request type a server answer would use.
            pageResponse.onSuccess(sPage, SessionManager.RequestType.PAGE_REQUEST);
        }
    }

    @After
    public void tearDown() {
        // Resets the static bridges and the clickable-title flag, so the second test's setting
        // does not carry over to other tests.
        ModuleManager.setHostBridge(null);
        ModuleManagerPageUI.setPageUIBridge(null);
        ModuleManagerPageUI.getConfig().setCarouselTitleClickable(false);
    }

    /** Shows a page of one carousel row in a PageFragment, with the host bridge given. */
    private LocalPageFragment showCarouselPage(TestHostBridge hostBridge, CarouselPageItem carousel) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat widgets need an AppCompat theme, so it is set on the activity before setup
        // creates it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();

        TestHostBridge.startPicasso(activity.getApplicationContext());
        // The session manager is the offline one and the analytics manager gets an empty list, so
        // neither one sends anything out.
        hostBridge.setSessionManager(new OfflineSessionManager(activity));
        hostBridge.setAnalyticsManager(new MasterAnalyticsManager(new ArrayList<>()));
        ModuleManager.setHostBridge(hostBridge);
        // The bridge gives null series and season configs and builds a page config whose title is
        // "Movies for " plus the page uid, so uid "movies" gives "Movies for movies".
        ModuleManagerPageUI.setPageUIBridge(new PageUIBridge() {
            @Override
            public SeriesDetailsPageConfig getSeriesDetailsPageConfig(BaseItem item) {
                return null;
            }

            @Override
            public SeasonDetailsPageConfig getSeasonDetailsPageConfig(BaseItem item) {
                return null;
            }

            @Override
            public PageFragment.PageConfig getPageConfig(Page page, int index) {
                PageFragment.PageConfig config = new PageFragment.PageConfig();
                config.title = "Movies for " + page.getUid();
                config.useTopPageItem = false;
                return config;
            }
        });

        // One item (id 7), marked as loaded, so the carousel row shows exactly one tile.
        carousel.setBaseItems(new ArrayList<>(Collections.singletonList(new BaseItem(7))));
        carousel.setFinishedLoading(true);
        Page page = new Page();
        page.setUid("movies");
        page.setTitle("Movies");
        page.setPageItems(new ArrayList<>(Collections.singletonList(carousel)));
        LocalPageFragment.sPage = page;

        FrameLayout container = new FrameLayout(activity);
        // The container needs an id, because the fragment transaction adds the fragment by
        // container id.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        LocalPageFragment fragment = new LocalPageFragment();
        Bundle arguments = new Bundle();
        arguments.putString(PageFragment.NAVIGATION_LINK, "movies");
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        // The commit is asynchronous; idling the main looper runs it, the fragment lifecycle, the
        // local content answer and the RecyclerView layout, so that child views exist when the
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void showsThePageItemsWithTheTitleFromThePageUIBridge() {
        CarouselPageItem carousel = new CarouselPageItem();
        carousel.setTitle("New releases");
        LocalPageFragment fragment = showCarouselPage(new TestHostBridge(), carousel);

        RecyclerView list = fragment.requireView().findViewById(R.id.page_recycler_view);
        PageAdapter adapter = (PageAdapter) list.getAdapter();
        // One page row for the one carousel, built as a carousel row view model.
        assertEquals(1, adapter.getItemCount());
        assertTrue(adapter.getItems().get(0) instanceof CarouselPageItemViewModel);
        // The row is laid out as a child view, not just held by the adapter.
        assertEquals(1, list.getChildCount());
        RecyclerView carouselItems = list.getChildAt(0).findViewById(R.id.carousel_items);
        // The nested carousel list holds the single item set in showCarouselPage.
        assertEquals(1, carouselItems.getAdapter().getItemCount());
        assertEquals("Movies for movies", fragment.mTitle);
    }

    @Test
    public void aTouchOnACarouselTitleOpensItsPlaylistPage() {
        // The app makes carousel titles clickable (ModuleBridge), so a row shows the arrow of its see-more page.
        ModuleManagerPageUI.getConfig().setCarouselTitleClickable(true);
        // Collects each playlist item the host is asked to open, in place of real navigation.
        ArrayList<PlaylistPageItem> opened = new ArrayList<>();
        TestHostBridge hostBridge = new TestHostBridge() {
            @Override
            public void gotoPlaylistPage(PlaylistPageItem playlistPageItem, String pageId, String pageTitle) {
                opened.add(playlistPageItem);
            }
        };
        CarouselPageItem carousel = new CarouselPageItem();
        carousel.setTitle("New releases");
        LocalPageFragment fragment = showCarouselPage(hostBridge, carousel);

        RecyclerView list = fragment.requireView().findViewById(R.id.page_recycler_view);
        // The title view of the first laid-out row, which must show the carousel's title.
        TextView title = list.getChildAt(0).findViewById(R.id.carousel_title);
        assertEquals("New releases", title.getText().toString());
        // performClick returns true only when a click listener is attached, so this also shows
        // that the title was made clickable.
        assertTrue(title.performClick());
        // Exactly one navigation, and to this carousel itself.
        assertEquals(Collections.singletonList(carousel), opened);
    }
}
