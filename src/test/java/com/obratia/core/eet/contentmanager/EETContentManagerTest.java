/*
 * Builds EETSessionManager and EETContentManager by hand against the local BackendServer and
 * checks metadata, category, page and series-banner requests through ManagerAnswer, which waits
 * until the asynchronous answer arrives. The endpoint configuration is pointed at the local server
 * once for the class, before any manager is made. Tests that need account data also set a session
 * token from an account signed in on the spot; the metadata and category tests send only an API
 * key. Failures are checked through the ErrorType that the manager reports, not through
 * exceptions.
 */
package com.obratia.core.eet.contentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obratia.core.ManagerAnswer;
import com.obratia.core.SessionManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.PageItems.SeriesBannerPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.core.eet.EETUserDataManager;
import com.obratia.networking.requests.ApiRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EETContentManagerTest {
    /**
     * All three endpoints in the configuration share this base, so every kind of request goes to
     * the same local server.
     */
    static final String BASE = "https://127.0.0.1:18443/api";

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
        ApiRequest.setEndpointConfiguration(new ApiRequest.EndpointConfiguration(BASE, BASE, BASE));
    }

    @Test
    public void metadataOfACatalogueTitleAndRefusalOfAnUnknownOne() throws Exception {
        // Constructed with the application, a master key and fixed device strings; setApiKey then
        // sets the key that requests carry.
        EETSessionManager sessionManager = new EETSessionManager(RuntimeEnvironment.getApplication(), "package", "local-master-key-tv",
                "US", "en", "model", "1.0", false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid");
        sessionManager.setApiKey("local-us-tv");
        EETContentManager contentManager = new EETContentManager(sessionManager, new EETUserDataManager(sessionManager));

        ManagerAnswer<Metadata> known = new ManagerAnswer<>();
        // Title 1001 is in the server's catalogue, so the answer carries its metadata and the
        // title can be compared.
        contentManager.requestMetadata(1001, known);
        assertEquals("The Lighthouse Keeper", known.await().item.getTitle());

        ManagerAnswer<Metadata> unknown = new ManagerAnswer<>();
        // An id missing from the catalogue comes back through onFailure with
        // UNSUCCESSFUL_RESPONSE_CODE, so ManagerAnswer's item stays null.
        contentManager.requestMetadata(999999, unknown);
        assertNull(unknown.await().item);
        assertEquals(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, unknown.error);
    }

    @Test
    public void categoriesOfAnUnknownPageAnswerWithAFailure() throws Exception {
        EETSessionManager sessionManager = new EETSessionManager(RuntimeEnvironment.getApplication(), "package", "local-master-key-tv",
                "US", "en", "model", "1.0", false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid");
        sessionManager.setApiKey("local-us-tv");
        EETContentManager contentManager = new EETContentManager(sessionManager, new EETUserDataManager(sessionManager));

        ManagerAnswer<Page> categories = new ManagerAnswer<>();
        // Uses the same two numeric arguments as the home-page test, so only the page id differs,
        // and the unknown id yields a failure.
        contentManager.requestCategoriesContent("no-such-page", 3, 15, categories);
        assertEquals(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, categories.await().error);
    }

    @Test
    public void homePageCarouselsHoldTheCatalogueTitles() throws Exception {
        EETSessionManager sessionManager = new EETSessionManager(RuntimeEnvironment.getApplication(), "package", "local-master-key-phone",
                "US", "en", "model", "1.0", false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid");
        sessionManager.setApiKey("local-us-phone");
        // Element 0 of signedInAccount's result is the session token, the same element
        // DataManagerTest checks with isSessionOpen.
        sessionManager.setSessionToken(BackendServer.backend().signedInAccount("home@example.com", "Secret123")[0]);
        // The user data manager is attached to the session manager first, and that same instance
        // goes to the content manager; the other tests create a separate one.
        sessionManager.setUserDataManager(new EETUserDataManager(sessionManager));
        EETContentManager contentManager = new EETContentManager(sessionManager, sessionManager.getUserDataManager());

        ManagerAnswer<Page> home = new ManagerAnswer<>();
        contentManager.requestPage("home", home);
        ManagerAnswer<Page> content = new ManagerAnswer<>();
        // The calls are chained: home.await() must return the Page before requestPageContent can
        // be called with it.
        contentManager.requestPageContent(home.await().item, 3, 15, content);

        ArrayList<String> titles = new ArrayList<>();
        for (PageItem item : content.await().item.getPageItems()) {
            // Only playlist items whose base items were loaded add titles; other page item types
            // and unloaded playlists are skipped. The list is the assertion message, so a failure
            // shows what was found.
            if (item instanceof PlaylistPageItem && ((PlaylistPageItem) item).getBaseItems() != null) {
                for (BaseItem baseItem : ((PlaylistPageItem) item).getBaseItems()) titles.add(baseItem.getTitle());
            }
        }
        assertTrue(titles.toString(), titles.contains("Quiet Orbit") && titles.contains("Harbour Lights"));
    }

    @Test
    public void firstSeasonBannerLoadsTheTrailerAndItsEpisodes() throws Exception {
        EETSessionManager sessionManager = new EETSessionManager(RuntimeEnvironment.getApplication(), "package", "local-master-key-phone",
                "US", "en", "model", "1.0", false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid");
        sessionManager.setApiKey("local-us-phone");
        sessionManager.setSessionToken(BackendServer.backend().signedInAccount("series@example.com", "Secret123")[0]);
        EETContentManager contentManager = new EETContentManager(sessionManager, new EETUserDataManager(sessionManager));
        // A banner for series 2001 whose only season is 2101, flagged to load the series metadata,
        // the trailer's item data and the season's episode metadata before it answers.
        SeriesBannerPageItem season = new SeriesBannerPageItem(PageItem.PageItemType.EPISODE_CAROUSEL);
        season.setSeriesItem(new BaseItem(2001));
        season.setSeriesMetadataRequired(true);
        season.setRequestTrailerBaseItemData(true);
        season.setRequestSeasonEpisodeMetadata(true);
        season.setPrimaryParentProductId(2101);
        season.setSeasonParentProductIds(List.of(2101));

        ManagerAnswer<PageItem> loaded = new ManagerAnswer<>();
        season.requestData(null, contentManager, loaded);
        ArrayList<String> titles = new ArrayList<>();
        for (BaseItem item : ((SeriesBannerPageItem) loaded.await().item).getEpisodeItems()) titles.add(item.getTitle());
        // The episodes must arrive in exactly this order; a change in ordering fails the test.
        assertEquals("[Harbour Lights, Low Tide, Nets, Storm Warning]", titles.toString());
    }
}
