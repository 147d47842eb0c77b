/*
 * Checks two OfflineContentManager paths against a Robolectric application's files directory. The
 * first hands a two-row page to addDownloadedContentRowsToPage with a listener that inserts a
 * TopPageItem at index 0. It then checks that the page was delivered once and ended with exactly
 * three items. The second stores metadata through downloadContent and reads it back by product id
 * through requestMetadata. Both read their results right after the call, so each manager call must
 * answer its listener before it returns.
 */
package com.obratia.core.offline;

import static org.junit.Assert.assertEquals;

import com.obratia.core.SessionManager;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.TopPageItem;
import com.obratia.core.data.PageItems.VerticalGridRowPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.networking.data.v6.MetadataV6;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A page checked for downloaded rows goes to its listener once, and the listener may add its top item (as PageFragment does). */
@RunWith(RobolectricTestRunner.class)
public class OfflineContentManagerTest {

    @Test
    public void everyPageItemIsCheckedThoughTheListenerAddsATopItem() {
        // The path ends in a slash, so the manager can append file names to it directly.
        OfflineContentManager manager = new OfflineContentManager(RuntimeEnvironment.getApplication().getFilesDir().getPath() + "/");
        manager.setContext(RuntimeEnvironment.getApplication());
        Page page = new Page();
        page.addPageItem(new VerticalGridRowPageItem());
        page.addPageItem(new VerticalGridRowPageItem());
        List<Page> delivered = new ArrayList<>();

        // The listener mutates the very page it receives, so this catches a manager that keeps
        // walking the page's item list while the listener grows it.
        manager.addDownloadedContentRowsToPage(page, true, 3, 15, new SessionManager.ContentResponse<Page>() {
            @Override
            public void onSuccess(Page response, SessionManager.RequestType requestType) {
                delivered.add(response);
                response.getPageItems().add(0, new TopPageItem());
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
            }
        });

        // A single delivery, even with two rows to check, means the manager answers once per page
        // rather than once per row.
        assertEquals(1, delivered.size());
        // Two rows plus the listener's top item give 3; a lost or repeated row would change the
        // count.
        assertEquals(3, page.getPageItems().size());
    }

    @Test
    public void downloadedMetadataIsFoundAgain() throws Exception {
        OfflineContentManager manager = new OfflineContentManager(RuntimeEnvironment.getApplication().getFilesDir().getPath() + "/");
        manager.setContext(RuntimeEnvironment.getApplication());
        // Only parentProductId is set in the JSON, and the null argument means no listener is
        // passed for the download itself.
        manager.downloadContent(RuntimeEnvironment.getApplication(), new Metadata(new MetadataV6(new JSONObject("{\"parentProductId\":1001}"))), null);
        List<Metadata> found = new ArrayList<>();

        manager.requestMetadata(1001, new SessionManager.ContentResponse<Metadata>() {
            @Override
            public void onSuccess(Metadata response, SessionManager.RequestType requestType) {
                found.add(response);
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
            }
        });

        assertEquals(1, found.size());
        // The found metadata must carry the same 1001 it was stored under.
        assertEquals(1001, found.get(0).getParentProductId());
    }
}
