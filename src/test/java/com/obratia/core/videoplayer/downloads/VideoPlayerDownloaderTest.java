/*
 * Seeds the ExoPlayer download index with three records and checks how VideoPlayerDownloader reads
 * them back. It covers which entries count as downloaded or in progress, the state it reports per
 * product id, and the manual pause. The pause is checked both through the entry flag and through
 * the DownloadService intent it starts. The index is opened on VideoPlayerDownloader's own
 * database provider, so records written here are the ones its queries see.
 */
package com.obratia.core.videoplayer.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.utility.FileUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerDownloaderTest {

    /**
     * Builds a record keyed by its URL, with the serialized entry details as request data, a
     * content length of 1000, stop reason 0 and no failure reason.
     */
    private static void store(DefaultDownloadIndex index, String url, int productId, VideoPlayerDownloader.DownloadEntryDetails.DownloadType type, int state) throws Exception {
        byte[] details = FileUtility.serializeObject(new VideoPlayerDownloader.DownloadEntryDetails(productId, "Title " + productId, new PlaybackItem(url), type));
        DownloadRequest request = new DownloadRequest.Builder(url, Uri.parse(url)).setData(details).build();
        index.putDownload(new Download(request, state, 0, 0, 1000, 0, Download.FAILURE_REASON_NONE));
    }

    /**
     * Reduces entries to their parent product ids, in the order the downloader returned them, so
     * whole lists can be compared as strings.
     */
    private static ArrayList<Integer> productIds(ArrayList<VideoPlayerDownloader.PlaybackDownloadEntry> entries) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (VideoPlayerDownloader.PlaybackDownloadEntry entry : entries) {
            ids.add(entry.getDetails().getParentProductId());
        }
        return ids;
    }

    @Test
    public void entriesFollowTheDownloadIndexAndAManualPauseIsKept() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "downloads");
        // The downloader must be initialised before getDatabaseProvider and the queries below can
        // use the context.
        VideoPlayerDownloader.init(context, "agent", dir.getPath() + "/", "https://127.0.0.1:18443");
        DefaultDownloadIndex index = new DefaultDownloadIndex(VideoPlayerDownloader.getDatabaseProvider(context));
        // Product 7 has a finished main download plus a queued dub card, and product 8 is still
        // downloading.
        store(index, "https://127.0.0.1:18443/movie-7.mpd", 7, VideoPlayerDownloader.DownloadEntryDetails.DownloadType.MAIN_CONTENT, Download.STATE_COMPLETED);
        store(index, "https://127.0.0.1:18443/dub-7.mpd", 7, VideoPlayerDownloader.DownloadEntryDetails.DownloadType.DUBCARD, Download.STATE_QUEUED);
        store(index, "https://127.0.0.1:18443/movie-8.mpd", 8, VideoPlayerDownloader.DownloadEntryDetails.DownloadType.MAIN_CONTENT, Download.STATE_DOWNLOADING);

        // Dub cards share the index but never surface as entries of their own.
        assertEquals("[7]", productIds(VideoPlayerDownloader.getAllDownloadedPlaybackEntries(context)).toString());
        // Only product 8's record is downloading; product 7's queued dub card stays hidden, as the
        // downloaded list shows.
        assertEquals("[8]", productIds(VideoPlayerDownloader.getAllInProgressPlaybackEntries(context)).toString());
        // Product 7 reads SAVED from its completed main record, even though its dub card is only
        // queued.
        assertEquals(VideoPlayerDownloader.DownloadState.SAVED, VideoPlayerDownloader.getDownloadState(context, 7));
        assertEquals(VideoPlayerDownloader.DownloadState.DOWNLOADING, VideoPlayerDownloader.getDownloadState(context, 8));
        // No record carries product 9, so it reads as never started.
        assertEquals(VideoPlayerDownloader.DownloadState.NOT_STARTED, VideoPlayerDownloader.getDownloadState(context, 9));

        // Robolectric clears the earlier service starts first, so the next started service read
        // below is the one the pause produces.
        shadowOf(context).clearStartedServices();
        assertFalse(VideoPlayerDownloader.isEntryManuallyPaused(VideoPlayerDownloader.getPlaybackDownloadEntry(context, 8)));
        VideoPlayerDownloader.manualPauseDownload(context, 8);
        assertTrue(VideoPlayerDownloader.isEntryManuallyPaused(VideoPlayerDownloader.getPlaybackDownloadEntry(context, 8)));
        // The pause works by starting the download service with a stop-reason action, not by
        // removing the download.
        Intent pause = shadowOf(context).getNextStartedService();
        assertEquals(DownloadService.ACTION_SET_STOP_REASON, pause.getAction());
        assertEquals("https://127.0.0.1:18443/movie-8.mpd", pause.getStringExtra(DownloadService.KEY_CONTENT_ID));
        // Stop reason 1 is what the pause sends for this content id; the -1 default would show up
        // if the extra were missing.
        assertEquals(1, pause.getIntExtra(DownloadService.KEY_STOP_REASON, -1));
    }
}
