/*
 * Manages offline video downloads on top of ExoPlayer's DownloadManager, with all state held in
 * static fields. init sets up the download and extra-files directories, starts a polling tracker
 * thread and launches the download service. startDownload prepares a DownloadHelper, picks tracks
 * inside a resolution window, fetches subtitle files and, when a license URL is present, an
 * offline Widevine license. It then hands the service a DownloadRequest whose data is a serialized
 * DownloadEntryDetails. Manager events and the poller are turned into PlaybackDownloadEntry
 * objects, built for main content only, and fanned out to the registered DownloadListeners.
 * Encrypted report and bandwidth files are also kept in the extra-files directory.
 */
package com.obratia.core.videoplayer.downloads;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.draratro.exoplayer.drm.SonyDrmSessionManager;
import com.draratro.exoplayer.drm.SonyDrmUtil;
import com.draratro.exoplayer.drm.SonyKeyHolder;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.DeviceDownloadsReport;
import com.obratia.core.data.DubCard;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.PlaybackProgressReport;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.core.utility.FileUtility;
import com.obratia.core.videoplayer.VideoPlayerMediaSource;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class VideoPlayerDownloader {
    private static final String TAG = "VideoPlayerDownloader";
    private static HttpDataSource.Factory httpDataSourceFactory;
    private static DatabaseProvider databaseProvider;
    private static Cache downloadCache;
    private static String sUserAgent;
    /**
     * Listeners are kept in a CopyOnWriteArrayList, and most add, remove and fire paths also lock
     * on the list itself, so a registration waits while a batch of callbacks is being delivered.
     */
    private static CopyOnWriteArrayList<DownloadListener> sDownloadListeners = new CopyOnWriteArrayList<>();
    /**
     * Entries the user paused by hand; isEntryManuallyPaused and resumeDownload match them by
     * parent product id, never by object identity.
     */
    private static CopyOnWriteArrayList<PlaybackDownloadEntry> sManuallyPausedProducts = new CopyOnWriteArrayList<>();
    private static DownloadManager sDownloadManager;
    /**
     * At most one tracker thread is kept alive; startDownloadTracker makes a new one only when
     * this is null or has ended.
     */
    private static Thread sDownloadTrackerThread;
    /**
     * Tracker sleep between polls, in milliseconds; the default of 3000 means listeners get
     * onDownloadUpdate about every three seconds.
     */
    public static int sDownloadPollRate = 3000;
    private static boolean mDownloadDeletionInProgress;
    private static String mDownloadDir;
    private static final String EXTRA_FILES_DIR = "extra_files";
    private static final String NO_TITLE_VALUE = "Download";
    private static final int UNSET_ID_VALUE = -1;
    /**
     * Target width and height go into both the minimum and the maximum video size in selectTracks,
     * so only tracks of exactly that size are preferred.
     */
    private static int mDownloadTargetResWidth = 1280;
    private static int mDownloadTargetResHeight = 720;
    /**
     * Upper limit checked after selection; a selected main-content track wider or taller than this
     * makes selectTracks return false and the download is not queued.
     */
    private static int mDownloadMaxResWidth = 1280;
    private static int mDownloadMaxResHeight = 720;
    private static boolean mDownloaderInitialized = false;
    private static String mDrmOriginUrl = null;
    private static ArrayList<String> mDownloadAudioLanguages = new ArrayList<>();
    /**
     * Parent product ids whose main download failed with an HTTP response-code error; listeners
     * are told these are restarting. An id is removed again once its download reaches the
     * downloading state.
     */
    private static final ArrayList<Integer> mRestartingParentProductIds = new ArrayList<>();
    /**
     * Serializes getWidevineLicense, because the key holder it fills is shared static state that
     * each call clears and refills.
     */
    private static Object licenseLock = new Object();
    /**
     * The tracker ends after this many polls in a row find nothing in progress: with the default
     * 3000 ms rate, that is about 30 seconds of idleness.
     */
    private static final int NO_DOWNLOADS_FOUND_MAX = 10;
    /**
     * Stop reasons passed to the service: 0 lets the manager run the download again, and 1 makes
     * it stop the download, which shows up as a stopped state.
     */
    private static int STOP_REASON_NONE = 0;
    private static int STOP_REASON_PAUSED = 1;
    /**
     * Prefixes for files in the extra-files directory. Progress and device-download files append a
     * parent product id, for example "DeviceDownloadReportParentProductId-42". The bandwidth
     * prefix alone is used as the whole file name.
     */
    private static String PLAYBACK_PROGRESS_REPORT = "PlaybackProgressReportMovieId-";
    private static String DEVICE_DOWNLOAD_REPORT = "DeviceDownloadReportParentProductId-";
    private static String BANDWIDTH_REPORT = "Bandwidth-";


    /**
     * Runs once per process; later calls return at once, even with other arguments. Because of the
     * synchronized modifier, two threads cannot both pass the initialized check.
     */
    public static synchronized void init(Context context, String useragent, String downloadDir, String drmOriginUrl) {
        if (mDownloaderInitialized) {
            return;
        }
        sUserAgent = useragent;
        mDownloadDir = downloadDir;
        mDrmOriginUrl = drmOriginUrl;

        //strip trailing slashes from the download directory
        while (mDownloadDir.length() > 0 && mDownloadDir.endsWith("/")) {
            mDownloadDir = mDownloadDir.substring(0, mDownloadDir.length() - 1);
        }

        // Both directories are created before anything else uses them; the SimpleCache and the
        // encrypted report files rely on them existing, and mkdirs simply returns false when they
        // already exist.
        new File(mDownloadDir).mkdirs();
        new File(getExtraFilesDir()).mkdirs();

        // The flag has to be set before startDownloadTracker, which returns without doing anything
        // while it is false.
        mDownloaderInitialized = true;
        startDownloadTracker(context);
        VideoPlayerDownloadService.start(context, VideoPlayerDownloadService.class);
    }

    /**
     * A sibling of the download directory, so subtitles and report files stay outside the folder
     * owned by SimpleCache.
     */
    private static String getExtraFilesDir() {
        return mDownloadDir + "_" + EXTRA_FILES_DIR;
    }

    public static int getDownloadPollRate() {
        return sDownloadPollRate;
    }

    /**
     * The tracker reads this field before every sleep, so a new value takes effect after the
     * current sleep ends.
     */
    public static void setDownloadPollRate(int sDownloadPollRate) {
        VideoPlayerDownloader.sDownloadPollRate = sDownloadPollRate;
    }

    /**
     * Only stores and returns a flag; nothing in this class reads it or sets it itself.
     */
    public static boolean isDownloadDeletionInProgress() {
        return mDownloadDeletionInProgress;
    }

    public static void setDownloadDeletionInProgress(boolean mDownloadDeletionInProgress) {
        VideoPlayerDownloader.mDownloadDeletionInProgress = mDownloadDeletionInProgress;
    }

    /**
     * Starts the polling thread if none is alive. Each loop reads the queued and downloading
     * entries from the index, sends onDownloadUpdate to every listener for each entry, and then
     * sleeps. The idle counter goes up on each poll and goes back to 0 whenever any entry is
     * found. onDownloadChanged and startDownload call this again, so downloads that appear after
     * the thread ended start a new one.
     */
    private static void startDownloadTracker(Context context) {
        if (!mDownloaderInitialized) {
            return;
        }
        if (sDownloadTrackerThread == null || !sDownloadTrackerThread.isAlive()) {
            sDownloadTrackerThread = new Thread(() -> {
                Logger.protectedLog(TAG, "Download thread starting");
                int noDownloadsFoundCount = 0;
                // Example with the max of 10: polls that find nothing take the counter through
                // 1..10 and the loop exits. A poll that finds one entry resets it to 0, so the
                // count starts over.
                while (noDownloadsFoundCount < NO_DOWNLOADS_FOUND_MAX) {
                    noDownloadsFoundCount++;
                    ArrayList<PlaybackDownloadEntry> entries = getAllInProgressPlaybackEntries(context);
                    if (entries.size() > 0) {
                        noDownloadsFoundCount = 0;
                    }
                    // Holding the list lock while firing means add or remove calls from other
                    // threads wait until this poll's updates have all been delivered.
                    synchronized (sDownloadListeners) {
                        for (DownloadListener listener : sDownloadListeners) {
                            if (listener != null) {
                                //fire updates
                                for (PlaybackDownloadEntry entry : entries) {
                                    // The playback URL doubles as the download id, because
                                    // requests are built by DownloadHelper, which uses the media
                                    // URI string as the request id.
                                    listener.onDownloadUpdate(entry.getPlaybackItem().getUrl(), entry);
                                }
                            }
                        }
                    }
                    // An interrupt is only logged; the loop carries on, so the thread cannot be
                    // stopped this way.
                    try {
                        Thread.sleep(sDownloadPollRate);
                    } catch (InterruptedException e) {
                        Logger.protectedError(TAG, e.toString());
                    }
                }
                Logger.protectedLog(TAG, "Download thread ending");
            });
            sDownloadTrackerThread.start();
        }
    }

    /**
     * Applies only to downloads prepared afterwards, since selectTracks reads these fields when a
     * helper finishes preparing.
     */
    public static void setDownloadResolution(int targetResWidth, int targetResHeight, int maxResWidth, int maxResHeight) {
        VideoPlayerDownloader.mDownloadTargetResWidth = targetResWidth;
        VideoPlayerDownloader.mDownloadTargetResHeight = targetResHeight;
        VideoPlayerDownloader.mDownloadMaxResWidth = maxResWidth;
        VideoPlayerDownloader.mDownloadMaxResHeight = maxResHeight;
    }

    /**
     * Returns a new array each time, so callers cannot change the stored list through it.
     */
    public static String[] getDownloadAudioLanguages() {
        return mDownloadAudioLanguages.toArray(new String[]{});
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list are
     * seen by the next selectTracks.
     */
    public static void setDownloadAudioLanguages(ArrayList<String> downloadAudioLanguages) {
        mDownloadAudioLanguages = downloadAudioLanguages;
        Logger.protectedLog(TAG, "Updated preferred download audio languages: " + mDownloadAudioLanguages);
    }

    /**
     * Example: if product 42 is in the paused list, any entry whose details carry id 42 counts as
     * paused, even a fresh object read again from the index.
     */
    public static boolean isEntryManuallyPaused(PlaybackDownloadEntry entry) {
        boolean entryPaused = false;
        int entryParentProdId = entry.mDownloadDetails.mParentProductId;
        for (PlaybackDownloadEntry pE : sManuallyPausedProducts) {
            if (pE.mDownloadDetails.mParentProductId == entryParentProdId) {
                entryPaused = true;
                break;
            }
        }
        return entryPaused;
    }


    public static void addDownloadListener(DownloadListener listener) {
        synchronized (sDownloadListeners) {
            sDownloadListeners.add(listener);
        }
    }

    public static void removeDownloadListener(DownloadListener listener) {
        synchronized (sDownloadListeners) {
            sDownloadListeners.remove(listener);
        }
    }

    public static void clearAllDownloadListeners() {
        synchronized (sDownloadListeners) {
            sDownloadListeners.clear();
        }
    }

    public static boolean containsDownloadListener(DownloadListener listener) {
        synchronized (sDownloadListeners) {
            return sDownloadListeners.contains(listener);
        }
    }

    /**
     * Returns null before init. Otherwise it builds one manager with the shared database provider,
     * the cache, the HTTP factory and a three-thread download executor, and registers the listener
     * below exactly once, when the manager is created.
     */
    public static DownloadManager getDownloadManager(Context context) {
        if (!mDownloaderInitialized) {
            return null;
        }
        if (sDownloadManager == null) {
            // The chained assignment stores the manager in the static field before the listener is
            // attached, so a nested call to getDownloadManager during setup gets this same
            // instance.
            DownloadManager downloadManager = sDownloadManager = new DownloadManager(context, getDatabaseProvider(context), getDownloadCache(context), getHttpDataSourceFactory(), Executors.newFixedThreadPool(3));
            downloadManager.addListener(new DownloadManager.Listener() {
                @Override
                public void onInitialized(DownloadManager downloadManager) {
                    DownloadManager.Listener.super.onInitialized(downloadManager);

                }

                @Override
                public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {
                    Logger.protectedLog(TAG, "on download paused");
                    DownloadManager.Listener.super.onDownloadsPausedChanged(downloadManager, downloadsPaused);

                }

                @Override
                public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
                    DownloadManager.Listener.super.onDownloadChanged(downloadManager, download, finalException);
                    String downloadId = download.request.uri.toString();
                    // A change can arrive after the tracker has ended its idle polls; this brings
                    // it back so progress updates resume.
                    VideoPlayerDownloader.startDownloadTracker(context);
                    DownloadEntryDetails dEntryDetails = DownloadEntryDetails.readDetails(download);
                    if (dEntryDetails == null) {
                        Logger.protectedError(TAG, "onDownloadChanged() - Failed to find download details");
                        return;
                    }
                    if (dEntryDetails.getDownloadType() != DownloadEntryDetails.DownloadType.MAIN_CONTENT) {
                        return;
                    }
                    // The entry is read again from the index by parent product id, not built from
                    // the event's Download, so it reflects the stored state of the main download
                    // for that product.
                    PlaybackDownloadEntry playbackEntry = getPlaybackDownloadEntry(context, dEntryDetails.getParentProductId());
                    if (playbackEntry == null) {
                        Logger.protectedError(TAG, "onDownloadChanged() - Failed to find download entry");
                        return;
                    }
                    // Download.contentLength is C.LENGTH_UNSET (-1) until the length is known.
                    // Events in that window are only logged, and listeners get no start, pause or
                    // terminal callback for them.
                    if (playbackEntry.getSize() < 0 || playbackEntry.getTotalSize() <= 0) {
                        Logger.protectedError(TAG, "Invalid entry size, Cancelled event: " + download.state);
                        Logger.protectedError(TAG, "entry download size: " + playbackEntry.getSize());
                        Logger.protectedError(TAG, "entry total size: " + playbackEntry.getTotalSize());
                    } else {
                        if (finalException instanceof HttpDataSource.InvalidResponseCodeException
                                && dEntryDetails.mDownloadType == DownloadEntryDetails.DownloadType.MAIN_CONTENT) {
                            // Each product is listed only once, so the single remove call at the
                            // downloading state is enough to clear it.
                            if (!mRestartingParentProductIds.contains(playbackEntry.getDetails().mParentProductId)) {
                                mRestartingParentProductIds.add(playbackEntry.getDetails().mParentProductId);
                            }
                            for (DownloadListener listener : sDownloadListeners) {
                                if (listener != null) {
                                    synchronized (sDownloadListeners) {
                                        listener.onDownloadFailed(download.request.uri.toString(), playbackEntry, true);
                                    }
                                }
                            }
                            // Returning here skips the state switch and the terminal block, so
                            // listeners get only the restarting failure and never a second,
                            // non-restarting one for the same event.
                            return;
                        }
                        switch (download.state) {
                            case Download.STATE_COMPLETED: {
                                Logger.protectedLog(TAG, "Download state changed: Completed");
                                break;
                            }
                            case Download.STATE_DOWNLOADING: {
                                Logger.protectedLog(TAG, "Download state changed: Downloading");
                                synchronized (sDownloadListeners) {
                                    Integer parentProductId = playbackEntry.getDetails().mParentProductId;
                                    // The id is boxed as Integer so that List.remove removes the
                                    // value; with an int it would call remove(int index) and drop
                                    // whatever element sits at that position.
                                    mRestartingParentProductIds.remove(parentProductId);
                                    for (DownloadListener listener : sDownloadListeners) {
                                        if (listener != null) {
                                            listener.onDownloadStart(download.request.uri.toString(), playbackEntry);
                                        }
                                    }
                                }
                                break;
                            }
                            case Download.STATE_FAILED: {
                                Logger.protectedLog(TAG, "Download state changed: Failed");
                                break;
                            }
                            case Download.STATE_QUEUED: {
                                Logger.protectedLog(TAG, "Download state changed: Queued");
                                break;
                            }
                            case Download.STATE_REMOVING: {
                                Logger.protectedLog(TAG, "Download state changed: Removing");
                                break;
                            }
                            case Download.STATE_RESTARTING: {
                                Logger.protectedLog(TAG, "Download state changed: Restarting");
                                break;
                            }
                            case Download.STATE_STOPPED: {
                                Logger.protectedLog(TAG, "Download state changed: Stopped");
                                synchronized (sDownloadListeners) {
                                    for (DownloadListener listener : sDownloadListeners) {
                                        if (listener != null) {
                                            listener.onDownloadPaused(downloadId, playbackEntry);
                                        }
                                    }
                                }
                                break;
                            }
                            default: {
                                Logger.protectedLog(TAG, "Download state changed: Unknown state:" + download.state);
                            }
                        }

                        // In ExoPlayer only the completed and failed states are terminal, so every
                        // non-failed terminal event here means completion.
                        if (download.isTerminalState()) {
                            synchronized (sDownloadListeners) {
                                for (DownloadListener l : sDownloadListeners) {
                                    if (l != null) {
                                        if (download.state == Download.STATE_FAILED) {
                                            l.onDownloadFailed(download.request.uri.toString(), playbackEntry, false);
                                        } else {
                                            l.onDownloadComplete(download.request.uri.toString(), playbackEntry);
                                        }
                                    }
                                }
                            }
                        }
                        Logger.protectedLog(TAG, "on download changed:" + download.request.uri + "; downloaded:" + download.getPercentDownloaded());
                    }
                }

                @Override
                public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
                    DownloadManager.Listener.super.onDownloadRemoved(downloadManager, download);
                    DownloadEntryDetails dEntryDetails = DownloadEntryDetails.readDetails(download);
                    Logger.protectedLog(TAG, "on download deleted:" + download.request.uri);
                    if (dEntryDetails == null) {
                        Logger.protectedError(TAG, "onDownloadRemoved() - Failed to find download details");
                        return;
                    }

                    // The download may already be gone from the index; in that case the entry is
                    // built from the event's own Download object instead.
                    PlaybackDownloadEntry playbackEntry = VideoPlayerDownloader.getPlaybackDownloadEntry(context, dEntryDetails.getParentProductId());
                    if (playbackEntry == null) {
                        playbackEntry = new PlaybackDownloadEntry(download);
                    }
                    synchronized (sDownloadListeners) {
                        for (DownloadListener l : sDownloadListeners) {
                            if (l != null) {
                                l.onDownloadDeleted(download.request.uri.toString(), playbackEntry, mRestartingParentProductIds.contains(playbackEntry.getDetails().getParentProductId()));
                            }
                        }
                    }
                }

                @Override
                public void onIdle(DownloadManager downloadManager) {
                    DownloadManager.Listener.super.onIdle(downloadManager);
                }

                @Override
                public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
                    Logger.protectedLog(TAG, "on req state change");
                    DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements);
                }

                @Override
                public void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean waitingForRequirements) {
                    Logger.protectedLog(TAG, "on waiting req state change");
                    DownloadManager.Listener.super.onWaitingForRequirementsChanged(downloadManager, waitingForRequirements);
                }
            });
        }
        return sDownloadManager;
    }

    /**
     * Returns null before init. Builds one SimpleCache over the download directory with
     * NoOpCacheEvictor, so nothing is ever evicted automatically. ExoPlayer allows only one
     * SimpleCache per directory at a time, which is why the instance is kept static.
     */
    public static Cache getDownloadCache(Context context) {
        if (!mDownloaderInitialized) {
            return null;
        }
        if (downloadCache == null) {
            downloadCache = new SimpleCache(new File(mDownloadDir), new NoOpCacheEvictor(), VideoPlayerDownloader.getDatabaseProvider(context));
        }
        return downloadCache;
    }

    /**
     * Replaces all default request headers on the shared factory with the item's signed-cookie
     * headers. The new headers apply to every data source the factory creates afterwards,
     * whichever download it serves. A null item leaves the current headers in place.
     */
    public static void setDataSourceCookieHeader(PlaybackItem item) {
        if (item != null) {
            HashMap<String, String> requestHeaders = new HashMap<>();
            VideoPlayerMediaSource.addCloudFrontCookieToHeaders(requestHeaders, item.getSignedCookieMap());
            getHttpDataSourceFactory().setDefaultRequestProperties(requestHeaders);
        }
    }

    /**
     * Built on first use and then reused. The user agent is read only at that moment, so a call
     * before init builds a factory whose user agent is null.
     */
    public static HttpDataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                    .setUserAgent(sUserAgent);
        }
        return httpDataSourceFactory;
    }

    /**
     * Before init this returns null. With a null context it returns whatever provider exists,
     * which is null if none was made yet, instead of creating one.
     */
    public static DatabaseProvider getDatabaseProvider(Context context) {
        if (!mDownloaderInitialized) {
            return null;
        }
        if (context == null) {
            Logger.protectedError(TAG, "getDatabaseProvider - Context is null");
            return VideoPlayerDownloader.databaseProvider;
        }
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(context);
        }
        return databaseProvider;
    }

    /**
     * Looks up a download in the index by request id, which for requests from DownloadHelper is
     * the media URI string. It returns null before init, when the manager, index or download is
     * missing, and on any exception.
     */
    public static DownloadRequest getDownload(Context context, String id) {
        if (!mDownloaderInitialized) {
            return null;
        }
        try {
            DownloadManager downloadManager = VideoPlayerDownloader.getDownloadManager(context);
            if (downloadManager == null) {
                Logger.protectedError(TAG, "Null download manager when retrieving id:" + id);
                return null;
            }
            DownloadIndex downloadIndex = downloadManager.getDownloadIndex();
            if (downloadIndex == null) {
                Logger.protectedError(TAG, "Null download index when retrieving id:" + id);
                return null;
            }

            Download download = downloadIndex.getDownload(id);
            if (download == null) {
                Logger.protectedError(TAG, "Null download when retrieving id:" + id);
                return null;
            }

            return download.request;
        } catch (Exception e) {
            Logger.protectedLog(TAG, "Error finding downloaded content for: " + id);
            Logger.protectedError(TAG, e.toString());
            return null;
        }
    }

    /**
     * A null or empty state list reads every download. Otherwise the index is queried once per
     * state and the results are appended in list order, and a cursor error on one state is logged
     * without stopping the others. create() then drops downloads that are not main content or have
     * no decodable details.
     */
    public static ArrayList<PlaybackDownloadEntry> getDownloadPlaybackEntries(Context context, ArrayList<Integer> downloadState) {
        if (!mDownloaderInitialized) {
            return new ArrayList<>();
        }
        ArrayList<PlaybackDownloadEntry> list = new ArrayList<>();

        DownloadManager downloadManager = getDownloadManager(context);
        if (downloadManager != null && downloadManager.getDownloadIndex() != null) {
            ArrayList<Download> downloads = new ArrayList<>();
            if (downloadState == null || downloadState.isEmpty()) {
                // try-with-resources closes the cursor even when reading fails partway through, so
                // downloads read before the error are kept.
                try (DownloadCursor downloadCursor = downloadManager.getDownloadIndex().getDownloads()) {
                    while (downloadCursor.moveToNext()) {
                        downloads.add(downloadCursor.getDownload());
                    }
                } catch (Exception e) {
                    Logger.protectedLog(TAG, "Get downloads progress error:" + e.getMessage());
                    Logger.protectedError(TAG, e.toString());
                }
            } else {
                for (Integer dlS : downloadState) {
                    try (DownloadCursor downloadCursor = downloadManager.getDownloadIndex().getDownloads(dlS)) {
                        while (downloadCursor.moveToNext()) {
                            downloads.add(downloadCursor.getDownload());
                        }
                    } catch (Exception e) {
                        Logger.protectedLog(TAG, "Get downloads progress error:" + e.getMessage());
                        Logger.protectedError(TAG, e.toString());
                    }
                }
            }

            downloads.forEach(download -> {
                PlaybackDownloadEntry e = PlaybackDownloadEntry.create(download);
                if (e != null) {
                    list.add(e);
                }
            });
        }
        return list;
    }

    public static ArrayList<PlaybackDownloadEntry> getDownloadPlaybackEntries(Context context) {
        return getDownloadPlaybackEntries(context, new ArrayList<>());
    }

    /**
     * Completed downloads only.
     */
    public static ArrayList<PlaybackDownloadEntry> getAllDownloadedPlaybackEntries(Context context) {
        ArrayList<Integer> downloadState = new ArrayList<>();
        downloadState.add(Download.STATE_COMPLETED);
        return getDownloadPlaybackEntries(context, downloadState);
    }

    /**
     * The states the tracker polls; once both are empty for its idle limit, the thread ends.
     */
    public static ArrayList<PlaybackDownloadEntry> getAllInProgressPlaybackEntries(Context context) {
        ArrayList<Integer> downloadState = new ArrayList<>();
        downloadState.add(Download.STATE_DOWNLOADING);
        downloadState.add(Download.STATE_QUEUED);
        return getDownloadPlaybackEntries(context, downloadState);
    }

    /**
     * Covers completed, downloading, queued and stopped. Failed, removing and restarting downloads
     * are left out, so startDownload does not count them as existing.
     */
    public static ArrayList<PlaybackDownloadEntry> getAllPlaybackEntries(Context context) {
        ArrayList<Integer> downloadState = new ArrayList<>();
        downloadState.add(Download.STATE_COMPLETED);
        downloadState.add(Download.STATE_DOWNLOADING);
        downloadState.add(Download.STATE_QUEUED);
        downloadState.add(Download.STATE_STOPPED);
        return getDownloadPlaybackEntries(context, downloadState);
    }

    public static ArrayList<PlaybackDownloadEntry> getAllPausedPlaybackEntries(Context context) {
        ArrayList<Integer> downloadState = new ArrayList<>();
        downloadState.add(Download.STATE_STOPPED);
        return getDownloadPlaybackEntries(context, downloadState);
    }

    /**
     * Searches completed downloads only, so a product whose download is still running gives null.
     */
    public static PlaybackDownloadEntry getDownloadedPlaybackEntry(Context context, int parentProductId) {
        ArrayList<PlaybackDownloadEntry> entries = getAllDownloadedPlaybackEntries(context);
        for (PlaybackDownloadEntry e : entries) {
            if (e.getDetails().getParentProductId() == parentProductId) {
                return e;
            }
        }
        return null;
    }

    /**
     * Reads the whole index across all states on every call and returns the first entry whose
     * details carry the id, or null if none does.
     */
    public static PlaybackDownloadEntry getPlaybackDownloadEntry(Context context, int parentProductId) {
        ArrayList<PlaybackDownloadEntry> entries = getDownloadPlaybackEntries(context);
        for (PlaybackDownloadEntry e : entries) {
            if (e.getDetails().getParentProductId() == parentProductId) {
                return e;
            }
        }
        return null;
    }

    public static void deleteDownload(Context context, PlaybackDownloadEntry downloadEntry) {
        PlaybackItem item = downloadEntry.getPlaybackItem();
        VideoPlayerDownloadService.sendRemoveDownload(context, VideoPlayerDownloadService.class, item.getUrl(), false);

        for (StreamProductTrack t : item.getSubtitleTracks()) {
            File f = new File(URI.create(t.getUrl()));
            f.delete();
        }

        for (StreamProductTrack t : item.getForcedSubtitleTracks()) {
            File f = new File(URI.create(t.getUrl()));
            f.delete();
        }

        for (DubCard dub : item.getDubCardTracks()) {
            VideoPlayerDownloadService.sendRemoveDownload(context, VideoPlayerDownloadService.class, dub.getUrl(), false);
        }
    }

    /**
     * Reports the removal to the server first, then deletes locally without waiting; the server
     * callbacks are empty, so a server failure does not stop the local deletion. Nothing happens
     * if no entry with a playback item is found.
     */
    public static void deleteDownload(SessionManager sessionManager, Context context, int parentProductId) {
        PlaybackDownloadEntry downloadEntry = VideoPlayerDownloader.getPlaybackDownloadEntry(context, parentProductId);
        if (downloadEntry != null && downloadEntry.getPlaybackItem() != null) {
            if (sessionManager != null) {
                UserDataManager userDataManager = sessionManager.getUserDataManager();
                if (userDataManager != null) {
                    userDataManager.setDeviceDownloads(parentProductId, downloadEntry.getDetails().getTransactionType(), UserDataManager.DownloadAction.REMOVE, new SessionManager.ContentResponse<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result, SessionManager.RequestType requestType) {
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errType, String errMessage, int responseCode, Exception ex, SessionManager.RequestType requestType) {
                        }

                        @Override
                        public void onUpdate(Boolean result, SessionManager.RequestType requestType) {
                        }
                    });
                }
            }
            VideoPlayerDownloader.deleteDownload(context, downloadEntry);
        }
    }

    /**
     * The -1 id and -1 transaction type are sent as the request to clear every device download on
     * the server. The local deletion loop covers only main-content entries; their dub cards are
     * removed through deleteDownload.
     */
    public static void deleteAllDownloads(SessionManager sessionManager, Context context) {
        if (sessionManager != null && sessionManager.getUserDataManager() != null) {
            sessionManager.getUserDataManager().setDeviceDownloads(-1, -1, UserDataManager.DownloadAction.REMOVE, new SessionManager.ContentResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean result, SessionManager.RequestType requestType) {
                }

                @Override
                public void onFailure(SessionManager.ErrorType errType, String errMessage, int responseCode, Exception ex, SessionManager.RequestType requestType) {
                }

                @Override
                public void onUpdate(Boolean result, SessionManager.RequestType requestType) {
                }
            });
        }
        for (PlaybackDownloadEntry downloadEntry : VideoPlayerDownloader.getDownloadPlaybackEntries(context)) {
            VideoPlayerDownloader.deleteDownload(context, downloadEntry);
        }
    }

    /**
     * Notifies listeners of a non-restarting failure with an empty URL. When no download exists
     * for the id, a placeholder entry carrying only the id is sent, and nothing is deleted.
     */
    public static void failDownload(Context context, int parentProductId) {
        PlaybackDownloadEntry playbackEntry = getPlaybackDownloadEntry(context, parentProductId);
        boolean isFake = false;
        if (playbackEntry == null) {
            playbackEntry = new PlaybackDownloadEntry(parentProductId);
            isFake = true;
        }

        synchronized (sDownloadListeners) {
            for (DownloadListener l : sDownloadListeners) {
                if (l != null) {
                    l.onDownloadFailed("", playbackEntry, false);
                }
            }
        }

        if (!isFake) {
            deleteDownload(context, playbackEntry);
        }
    }

    /**
     * Uses the -1 id and "Download" title placeholders with main content as the type.
     */
    public static void startDownload(SessionManager sessionManager, Context context, PlaybackItem item) {
        startDownload(sessionManager, context, item, UNSET_ID_VALUE, NO_TITLE_VALUE, DownloadEntryDetails.DownloadType.MAIN_CONTENT);
    }

    public static void startDownload(SessionManager sessionManager, Context context, PlaybackItem item, int parentProductId, String title) {
        startDownload(sessionManager, context, item, parentProductId, title, DownloadEntryDetails.DownloadType.MAIN_CONTENT);
    }

    /**
     * Returns quietly before init. Preparation is asynchronous, and a prepare error on main
     * content is reported to listeners as a failure.
     */
    public static void startDownload(SessionManager sessionManager, Context context, PlaybackItem item, int parentProductId, String title, DownloadEntryDetails.DownloadType downloadType) {
        // Before init nothing is started and no listener is told.
        if (!mDownloaderInitialized) {
            return;
        }
        Logger.protectedLog(TAG, "Starting download for: " + parentProductId);

        // A matching URL, compared without case, among completed, queued, downloading or stopped
        // main-content downloads means the download exists; then only the service is started.
        // Failed downloads are not matched, so they can be started again.
        boolean alreadyExists = false;
        ArrayList<PlaybackDownloadEntry> entries = getAllPlaybackEntries(context);
        for (PlaybackDownloadEntry e : entries) {
            if (e.getPlaybackItem().getUrl().equalsIgnoreCase(item.getUrl())) {
                alreadyExists = true;
                break;
            }
        }
        if (alreadyExists) {
            Logger.protectedLog(TAG, "Download already exists, attempting to start service in case of not running");
            VideoPlayerDownloadService.start(context, VideoPlayerDownloadService.class);

            return;
        }

        // The parent product id travels as the media item tag, and Widevine is set as the DRM
        // scheme with the item's license URL.
        MediaItem mediaItem = new MediaItem.Builder()
                .setTag("" + parentProductId)
                .setUri(Uri.parse(item.getUrl()))
                .setDrmLicenseUri(item.getBatchKeyDrmUrl())
                .setDrmUuid(C.WIDEVINE_UUID)
                .build();

        PlaybackItem playbackItem = item;
        // Each get builds a new session manager for the playback item with the current session
        // token. It is called once for the helper and once more for the license fetch, so the two
        // use separate session managers.
        DrmSessionManagerProvider drmSessionManagerProvider = new DrmSessionManagerProvider() {
            @Override
            public DrmSessionManager get(MediaItem mediaItem) {
                DrmSessionManager drmSessionManager = VideoPlayerMediaSource.getDrmSessionManager(context, "", playbackItem, true, sessionManager.getSessionToken(), mDrmOriginUrl);
                return drmSessionManager;
            }
        };

        // Headers are set only for main content; dub-card downloads started later reuse whatever
        // headers the shared factory holds at that point.
        if (downloadType == DownloadEntryDetails.DownloadType.MAIN_CONTENT) {
            setDataSourceCookieHeader(item);
        }

        // Starts with default selector parameters; selectTracks replaces the period-0 selection
        // once the helper is prepared.
        DownloadHelper helper = DownloadHelper.forMediaItem(
                mediaItem,
                new DefaultTrackSelector.ParametersBuilder().build(),
                new DefaultRenderersFactory(context),
                getHttpDataSourceFactory(),
                drmSessionManagerProvider.get(mediaItem));

        DownloadHelper.Callback callback = new DownloadHelper.Callback() {
            @Override
            public void onPrepared(DownloadHelper helper) {
                // The resolution check applies only to main content, so dub cards accept whatever
                // tracks the selector picks.
                boolean tracksSelected = selectTracks(helper, downloadType == DownloadEntryDetails.DownloadType.MAIN_CONTENT);

                if (downloadType == DownloadEntryDetails.DownloadType.MAIN_CONTENT) {
                    // This path only logs: listeners get no failure callback, and no download is
                    // queued.
                    if (!tracksSelected) {
                        Logger.protectedLog(TAG, "Download failed! No matching tracks available to download!");
                        return;
                    }
                }

                // Subtitle fetching starts without waiting and its completion callback is empty,
                // so the video request is queued whether or not subtitles succeed.
                downloadSubtitles(parentProductId, item, () -> {
                });

                // Runs on its own thread because fetching the offline license blocks on network
                // I/O. The order matters: get the license, build the request, attach the key set
                // id, queue the request, start dub cards, and only then release the helper,
                // because getDownloadRequest needs the prepared helper.
                new Thread(() -> {
                    byte[] validKeySetId = null;
                    if (!Utility.isEmptyOrNull(item.getBatchKeyDrmUrl())) {
                        DrmSessionManager drmManager = drmSessionManagerProvider.get(mediaItem);
                        validKeySetId = getWidevineLicense(drmManager, helper);

                        if (validKeySetId == null) {
                            Logger.protectedLog(TAG, "could not get download drm key!");
                        } else {
                            Logger.protectedLog(TAG, "received download drm key:" + new String(validKeySetId));
                        }
                    }

                    // The serialized details become the request data;
                    // DownloadEntryDetails.readDetails decodes them from every Download later on.
                    DownloadRequest downloadRequest = helper.getDownloadRequest(FileUtility.serializeObject(new DownloadEntryDetails(parentProductId, title, item, downloadType)));
                    // Without a license the request is still queued with no key set id, and
                    // isDownloadEntryDrmExpired will later report such entries as expired.
                    if (validKeySetId != null) {
                        downloadRequest = downloadRequest.copyWithKeySetId(validKeySetId);
                    }

                    VideoPlayerDownloader.startDownloadTracker(context);
                    VideoPlayerDownloadService.sendAddDownload(context,
                            VideoPlayerDownloadService.class,
                            downloadRequest,
                            false);

                    for (DubCard dub : item.getDubCardTracks()) {
                        // Each dub card becomes its own download under the same parent product id
                        // with the DUBCARD type, so create() skips it and onDownloadChanged
                        // returns early for it.
                        startDownload(sessionManager, context, new PlaybackItem(dub.getUrl()), parentProductId, title, DownloadEntryDetails.DownloadType.DUBCARD);
                    }

                    helper.release();
                }).start();
            }

            @Override
            public void onPrepareError(DownloadHelper helper, IOException e) {
                Logger.protectedError(TAG, "Download prepare error: " + e.toString());
                helper.release();
                if (downloadType == DownloadEntryDetails.DownloadType.MAIN_CONTENT) {
                    PlaybackDownloadEntry failedEntry = new PlaybackDownloadEntry(parentProductId);
                    synchronized (sDownloadListeners) {
                        for (DownloadListener l : sDownloadListeners) {
                            if (l != null) {
                                l.onDownloadFailed(item.getUrl(), failedEntry, false);
                            }
                        }
                    }
                }
            }
        };

        // Preparation is asynchronous; one of the two callbacks above runs once the helper
        // finishes preparing or fails.
        helper.prepare(callback);
    }

    /**
     * Builds a Widevine OfflineLicenseHelper for the entry's license URL, using the shared HTTP
     * factory and therefore its current default headers. Callers must release the helper.
     */
    private static OfflineLicenseHelper createLicenseRenewOfflineHelper(PlaybackDownloadEntry entry) {
        MediaItem mediaItem = new MediaItem.Builder()
                .setTag("" + entry.getDetails().getParentProductId())
                .setUri(Uri.parse(entry.getPlaybackItem().getUrl()))
                .setDrmLicenseUri(entry.getPlaybackItem().getBatchKeyDrmUrl())
                .setDrmUuid(C.WIDEVINE_UUID)
                .build();
        DrmSessionEventListener.EventDispatcher eventDispatcher = new DrmSessionEventListener.EventDispatcher();
        OfflineLicenseHelper offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(mediaItem.playbackProperties.drmConfiguration.licenseUri.toString(), getHttpDataSourceFactory(), eventDispatcher);
        return offlineLicenseHelper;
    }

    /**
     * A null context counts as expired, and only completed downloads are looked up, so an
     * unfinished or missing product is also reported as expired.
     */
    public static boolean isDownloadEntryDrmExpired(Context context, int parentProductId) {
        if (context == null) {
            return true;
        }

        return isDownloadEntryDrmExpired(context, getDownloadedPlaybackEntry(context, parentProductId));
    }

    /**
     * True when there is no entry or key set id, when either remaining duration is zero or less,
     * or when the DRM check throws. Example: a remaining pair of (3600, 0) is expired because its
     * second value is 0. The helper is released in every case.
     */
    public static boolean isDownloadEntryDrmExpired(Context context, PlaybackDownloadEntry downloadEntry) {
        if (context == null || downloadEntry == null) {
            return true;
        }

        boolean isExpired = true;
        byte[] licenseKeySetId = downloadEntry.getKeySetId();
        if (licenseKeySetId == null) {
            return true;
        }
        OfflineLicenseHelper offlineLicenseHelper = createLicenseRenewOfflineHelper(downloadEntry);
        try {
            Pair<Long, Long> remainingSec = offlineLicenseHelper.getLicenseDurationRemainingSec(licenseKeySetId);
            isExpired = remainingSec.first <= 0 || remainingSec.second <= 0;
        } catch (DrmSession.DrmSessionException e) {
            isExpired = true;
        } finally {
            offlineLicenseHelper.release();
        }

        return isExpired;
    }

    /**
     * Runs on the calling thread and may do a blocking license check and renewal per entry, for
     * every completed, queued, downloading or stopped download.
     */
    public static void renewExpiredLicenses(Context context) {
        if (context == null) {
            return;
        }

        ArrayList<PlaybackDownloadEntry> downloads = getAllPlaybackEntries(context);
        for (PlaybackDownloadEntry downloadEntry : downloads) {
            if (isDownloadEntryDrmExpired(context, downloadEntry)) {
                renewDownloadEntryLicense(context, downloadEntry);
            }
        }
    }

    public static void renewDownloadEntryLicense(Context context, int parentProductId) {
        // Only completed downloads are looked up, so this does nothing for a product whose
        // download has not finished.
        renewDownloadEntryLicense(context, getDownloadedPlaybackEntry(context, parentProductId));
    }

    /**
     * A renewal failure is only logged; callers get no result, and isDownloadEntryDrmExpired has
     * to be asked again.
     */
    public static void renewDownloadEntryLicense(Context context, PlaybackDownloadEntry downloadEntry) {
        if (context == null || downloadEntry == null) {
            return;
        }

        Logger.protectedError(TAG, "renewing download entry license");

        byte[] licenseKeySetId = downloadEntry.getKeySetId();
        if (licenseKeySetId == null) {
            return;
        }
        OfflineLicenseHelper offlineLicenseHelper = createLicenseRenewOfflineHelper(downloadEntry);
        try {
            offlineLicenseHelper.renewLicense(licenseKeySetId);
            Logger.protectedError(TAG, "renew success");
        } catch (DrmSession.DrmSessionException e) {
            Logger.protectedError(TAG, e.toString());
        } finally {
            offlineLicenseHelper.release();
        }
    }

    /**
     * Builds a license helper over the delegate of the given session manager, which must be the
     * custom session manager type or the cast throws. Under the lock it clears the key holder,
     * adds the key id of every selected format in every period and renderer, and asks for a
     * license for the first selected format. Returns the key set id, or null after a DRM error.
     */
    public static byte[] getWidevineLicense(DrmSessionManager sessionManager, DownloadHelper helper) {
        DrmSessionEventListener.EventDispatcher eventDispatcher = new DrmSessionEventListener.EventDispatcher();
        // The helper sets the download mode on the ExoPlayer session manager inside the custom one.
        OfflineLicenseHelper offlineLicenseHelper = new OfflineLicenseHelper(((SonyDrmSessionManager) sessionManager).getDelegate(), eventDispatcher);
        byte[] validKeySetId = null;
        synchronized (licenseLock) {
            SonyKeyHolder.clear();

            Format dFormat = null;
            for (int i = 0; i < helper.getPeriodCount(); i++) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = helper.getMappedTrackInfo(i);
                for (int hc = 0; hc < mappedTrackInfo.getRendererCount(); hc++) {
                    List<ExoTrackSelection> selections = helper.getTrackSelections(i, hc);
                    for (int x = 0; x < selections.size(); x++) {
                        String keyId = SonyDrmUtil.Companion.getKeyId(((ExoTrackSelection) selections.get(x)).getSelectedFormat().drmInitData);
                        Logger.protectedLog(TAG, "drm key added:" + keyId + " format:" + ((ExoTrackSelection) selections.get(x)).getSelectedFormat());
                        SonyKeyHolder.addKeyId(keyId);
                        // Only the first selected format is sent in the license request; the key
                        // ids of the others reach the license exchange through the key holder
                        // filled above.
                        if (dFormat == null) {
                            dFormat = ((ExoTrackSelection) selections.get(x)).getSelectedFormat();
                        }
                    }
                }
            }

            try {
                Logger.protectedLog(TAG, "downloading key for format:" + dFormat);
                validKeySetId = offlineLicenseHelper.downloadLicense(dFormat);
            } catch (DrmSession.DrmSessionException e) {
                Logger.protectedLog(TAG, "download widevine exception:" + e.getMessage());
            } finally {
                offlineLicenseHelper.release();
            }
        }

        return validKeySetId;
    }

    /**
     * Replaces period 0's selection with the target size as both minimum and maximum, the
     * preferred audio languages and stereo-or-fewer audio. It then checks renderer 0's selections
     * against the max size when asked to. Example: with target 1920x1080 and max 1280x720, a
     * selected 1920-wide track makes this return false.
     */
    private static boolean selectTracks(DownloadHelper helper, boolean checkResolution) {
        printTracks(helper);

        //only period 0 is downloaded
        if (helper.getPeriodCount() > 0) {
            helper.clearTrackSelections(0);

            DefaultTrackSelector.ParametersBuilder pB = new DefaultTrackSelector.ParametersBuilder();
            pB.setMaxVideoSize(mDownloadTargetResWidth, mDownloadTargetResHeight);
            pB.setMinVideoSize(mDownloadTargetResWidth, mDownloadTargetResHeight);
            pB.setPreferredAudioLanguages(getDownloadAudioLanguages());
            pB.setMaxAudioChannelCount(2);
            DefaultTrackSelector.Parameters p = pB.build();
            helper.addTrackSelection(0 /* periodIndex */, p);
            List<ExoTrackSelection> trackSelections = helper.getTrackSelections(0, 0);

            // Only renderer index 0 is inspected; selections for the other renderers are not
            // checked against the size limit.
            for (int x = 0; x < trackSelections.size(); x++) {
                if (checkResolution) {
                    Logger.protectedLog(TAG, "selected video format: " + ((ExoTrackSelection) trackSelections.get(x)).getSelectedFormat());
                    if (((ExoTrackSelection) trackSelections.get(x)).getSelectedFormat().width > mDownloadMaxResWidth
                            || ((ExoTrackSelection) trackSelections.get(x)).getSelectedFormat().height > mDownloadMaxResHeight) {
                        return false;
                    }
                }
            }

            printSelectedTracks(helper);
        }

        return true;
    }

    /**
     * Downloads every subtitle and forced subtitle track into the extra-files directory in
     * parallel. The batch request counts each started download and each completion, and
     * endNewRequests marks that no more will start, after which onComplete runs the caller's
     * callback.
     */
    public static void downloadSubtitles(int parentProductId, PlaybackItem playbackItem, Runnable onDownloadsComplete) {
        SessionManager.ContentBatchRequest batchReq = new SessionManager.ContentBatchRequest() {
            @Override
            public void onComplete() {
                onDownloadsComplete.run();
            }
        };

        for (StreamProductTrack t : playbackItem.getSubtitleTracks()) {
            String filePath = getSubtitlePath(parentProductId, t, false);
            batchReq.startRequest();
            Utility.downloadFile(t.getUrl(), filePath, success -> {
                batchReq.completeRequest(success);
            });
        }

        for (StreamProductTrack t : playbackItem.getForcedSubtitleTracks()) {
            // Forced tracks use the same naming as regular ones, so a forced and a regular track
            // with the same URL and language write to the same file.
            String filePath = getSubtitlePath(parentProductId, t, false);
            batchReq.startRequest();
            Utility.downloadFile(t.getUrl(), filePath, success -> {
                batchReq.completeRequest(success);
            });
        }

        batchReq.endNewRequests();
    }

    private static String getSubtitlePath(int parentProductId, StreamProductTrack subtitleTrack, boolean externalUri) {
        //hash the url and language to keep the file name short
        String path = getExtraFilesDir() + "/" + parentProductId + "_" + (subtitleTrack.getUrl() + "_" + subtitleTrack.getLanguage()).hashCode();

        if (externalUri) {
            path = "file://" + path;
        }

        return path;
    }

    /**
     * Log output only: lists every available format by period, renderer and group, before any
     * selection change.
     */
    private static void printTracks(DownloadHelper helper) {
        for (int i = 0; i < helper.getPeriodCount(); i++) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = helper.getMappedTrackInfo(i);
            Logger.protectedLog(TAG, "mappedTrackInfo index:" + i);
            for (int hc = 0; hc < mappedTrackInfo.getRendererCount(); hc++) {
                Logger.protectedLog(TAG, "renderer index:" + hc);
                TrackGroupArray availableGroups = mappedTrackInfo.getTrackGroups(hc);
                for (int ag = 0; ag < availableGroups.length; ag++) {
                    Logger.protectedLog(TAG, "track group:" + ag);
                    TrackGroup availGroup = availableGroups.get(ag);
                    for (int at = 0; at < availGroup.length; at++) {
                        Logger.protectedLog(TAG, i + " " + hc + " " + ag + "track:" + availGroup.getFormat(at));
                    }
                }
            }
        }
    }

    /**
     * Log output only: lists the formats chosen in every period and renderer.
     */
    private static void printSelectedTracks(DownloadHelper helper) {
        for (int i = 0; i < helper.getPeriodCount(); i++) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = helper.getMappedTrackInfo(i);
            for (int hc = 0; hc < mappedTrackInfo.getRendererCount(); hc++) {
                List<ExoTrackSelection> selections = helper.getTrackSelections(i, hc);
                for (int x = 0; x < selections.size(); x++) {
                    Logger.protectedLog(TAG, "selected format: " + i + ":" + hc + ":" + ((ExoTrackSelection) selections.get(x)).getSelectedFormat());
                }
            }
        }
    }

    /**
     * Looks the product up across all states and reduces its status to the public enum; a missing
     * product gives NOT_STARTED.
     */
    public static DownloadState getDownloadState(Context context, int parentProductId) {
        return getDownloadState(getPlaybackDownloadEntry(context, parentProductId));
    }

    /**
     * Null gives NOT_STARTED. The entry's own NOT_STARTED, which it returns for an unmatched
     * state, becomes UNKNOWN here, and so does the UNKNOWN it returns when it has no Download.
     */
    public static DownloadState getDownloadState(PlaybackDownloadEntry entry) {
        if (entry == null) {
            return DownloadState.NOT_STARTED;
        }

        if (entry.getDownloadState() == DownloadState.DOWNLOADING) {
            return DownloadState.DOWNLOADING;
        }

        if (entry.getDownloadState() == DownloadState.PAUSED) {
            return DownloadState.PAUSED;
        }

        if (entry.getDownloadState() == DownloadState.SAVED) {
            return DownloadState.SAVED;
        }
        return DownloadState.UNKNOWN;
    }

    /**
     * The product is marked as paused even when pauseDownload sends nothing because the download
     * is not in the downloading state. Calling twice adds two entries, and resumeDownload's
     * removeIf clears both.
     */
    public static void manualPauseDownload(Context context, int parentProductId) {
        PlaybackDownloadEntry entry = getPlaybackDownloadEntry(context, parentProductId);
        if (entry != null && entry.getPlaybackItem() != null) {
            // The manual pause list is matched by product id in isEntryManuallyPaused.
            // resumeDownload removes it by product id as well.
            sManuallyPausedProducts.add(entry);
            pauseDownload(context, parentProductId);
        }
    }

    /**
     * Sends the paused stop reason only when the entry maps to DOWNLOADING, which includes queued
     * and restarting downloads. The manager then stops it, and onDownloadChanged reports the
     * stopped state as a pause.
     */
    public static void pauseDownload(Context context, int parentProductId) {
        PlaybackDownloadEntry entry = getPlaybackDownloadEntry(context, parentProductId);
        if (entry != null && entry.getPlaybackItem() != null && getDownloadState(entry) == DownloadState.DOWNLOADING) {
            VideoPlayerDownloadService.sendSetStopReason(context, VideoPlayerDownloadService.class, entry.getPlaybackItem().getUrl(), STOP_REASON_PAUSED, false);
        }
    }

    /**
     * Always clears the product's manual pause marks. It sends the none stop reason only when the
     * entry maps to PAUSED, which covers stopped, failed and removing downloads.
     */
    public static void resumeDownload(Context context, int parentProductId) {
        PlaybackDownloadEntry entry = getPlaybackDownloadEntry(context, parentProductId);
        if (entry != null && entry.getPlaybackItem() != null) {
            sManuallyPausedProducts.removeIf(pE -> pE.mDownloadDetails.mParentProductId == parentProductId);
            if (getDownloadState(entry) == DownloadState.PAUSED) {
                VideoPlayerDownloadService.sendSetStopReason(context, VideoPlayerDownloadService.class, entry.getPlaybackItem().getUrl(), STOP_REASON_NONE, false);
            }
        }
    }

    /**
     * Usable bytes on the volume holding the download directory, so init must have set the
     * directory first.
     */
    public static long getAvailableStorageSpace() {
        return new File(mDownloadDir).getUsableSpace();
    }

    /**
     * Overwrites any earlier report for the same parent product id; the serialized report is
     * stored encrypted.
     */
    public static void writePlaybackProgressCache(Context context, PlaybackProgressReport playbackProgress) {
        Logger.protectedLog(TAG, "Write Progress Report file : " + getExtraFilesDir() + "/" + PLAYBACK_PROGRESS_REPORT + playbackProgress.getParentProductId());
        Utility.writeEncryptedFile(context, getExtraFilesDir() + "/" + PLAYBACK_PROGRESS_REPORT + playbackProgress.getParentProductId(), FileUtility.serializeObject(playbackProgress));
    }

    public static void writeDeviceDownloadCache(Context context, DeviceDownloadsReport deviceDownloads) {
        Logger.protectedLog(TAG, "Write Device Download Report file : " + getExtraFilesDir() + "/" + DEVICE_DOWNLOAD_REPORT + deviceDownloads.getParentProductId());
        Utility.writeEncryptedFile(context, getExtraFilesDir() + "/" + DEVICE_DOWNLOAD_REPORT + deviceDownloads.getParentProductId(), FileUtility.serializeObject(deviceDownloads));
    }

    /**
     * One fixed file holds the bandwidth, so each write replaces the last value.
     */
    public static void writeBandwidthCache(Context context, long bandwidth) {
        Logger.protectedLog(TAG, "Write Bandwidth Report file : " + getExtraFilesDir() + "/" + BANDWIDTH_REPORT + " with bandwidth: " + bandwidth);
        Utility.writeEncryptedFile(context, getExtraFilesDir() + "/" + BANDWIDTH_REPORT, FileUtility.serializeObject(bandwidth));
    }

    /**
     * The id arrives as text taken from a file name, so it is joined to the prefix without
     * parsing.
     */
    private static PlaybackProgressReport readPlaybackProgressCache(Context context, String parentProductId) {
        Logger.protectedLog(TAG, "Read Progress Report file : " + getExtraFilesDir() + "/" + PLAYBACK_PROGRESS_REPORT + parentProductId);
        byte[] data = readCacheFile(context, getExtraFilesDir() + "/" + PLAYBACK_PROGRESS_REPORT + parentProductId);
        return (PlaybackProgressReport) FileUtility.unserializeObject(data);
    }

    private static DeviceDownloadsReport readDeviceDownloadCache(Context context, String parentProductId) {
        Logger.protectedLog(TAG, "Read device download file : " + getExtraFilesDir() + "/" + DEVICE_DOWNLOAD_REPORT + parentProductId);
        byte[] data = readCacheFile(context, getExtraFilesDir() + "/" + DEVICE_DOWNLOAD_REPORT + parentProductId);
        return (DeviceDownloadsReport) FileUtility.unserializeObject(data);
    }

    /**
     * Returns -1 when the file cannot be read or decoded, or when its contents do not unbox to a
     * long.
     */
    private static long readBandwidthCache(Context context) {
        Logger.protectedLog(TAG, "Read bandwidth file : " + getExtraFilesDir() + "/" + BANDWIDTH_REPORT);
        long result = -1;
        try {
            byte[] data = readCacheFile(context, getExtraFilesDir() + "/" + BANDWIDTH_REPORT);
            result = (long) FileUtility.unserializeObject(data);
        } catch (Exception e) {
            Logger.protectedLog(TAG, "Bandwidth read error : " + e.getMessage());
        }
        return result;
    }

    private static byte[] readCacheFile(Context context, String path) {
        return Utility.readEncryptedFile(context, path);
    }

    /**
     * Reads every file whose name starts with the progress prefix, ignoring case. It passes the
     * name without the prefix as the id, for example "PlaybackProgressReportMovieId-42" gives
     * "42". Returns an empty list when the directory cannot be listed.
     */
    public static ArrayList<PlaybackProgressReport> getCachedProgressReportList(Context context) {
        File dir = new File(getExtraFilesDir());
        ArrayList<String> fileNames = new ArrayList<>();
        ArrayList<PlaybackProgressReport> playbackProgressCache = new ArrayList<>();
        if (dir.listFiles() != null) {
            for (File f : dir.listFiles()) {
                if (f.getName().toLowerCase().startsWith(PLAYBACK_PROGRESS_REPORT.toLowerCase())) {
                    fileNames.add(f.getName().replace(PLAYBACK_PROGRESS_REPORT, ""));
                    playbackProgressCache.add(readPlaybackProgressCache(context, f.getName().replace(PLAYBACK_PROGRESS_REPORT, "")));
                }
            }
        }
        return playbackProgressCache;
    }

    /**
     * Same scan as the progress list, using the device-download prefix.
     */
    public static ArrayList<DeviceDownloadsReport> getCachedDeviceDownloads(Context context) {
        File dir = new File(getExtraFilesDir());
        ArrayList<String> fileNames = new ArrayList<>();
        ArrayList<DeviceDownloadsReport> deviceDownloadCache = new ArrayList<>();
        if (dir.listFiles() != null) {
            for (File f : dir.listFiles()) {
                if (f.getName().toLowerCase().startsWith(DEVICE_DOWNLOAD_REPORT.toLowerCase())) {
                    fileNames.add(f.getName().replace(DEVICE_DOWNLOAD_REPORT, ""));
                    deviceDownloadCache.add(readDeviceDownloadCache(context, f.getName().replace(DEVICE_DOWNLOAD_REPORT, "")));
                }
            }
        }
        return deviceDownloadCache;
    }

    /**
     * Returns -1 when the directory cannot be listed or holds no bandwidth file; a matching file
     * triggers a read of the fixed bandwidth path.
     */
    public static long getCachedBandwidth(Context context) {
        File dir = new File(getExtraFilesDir());
        long cachedBandwidth = -1;
        if (dir.listFiles() != null) {
            for (File f : dir.listFiles()) {
                if (f.getName().toLowerCase().startsWith(BANDWIDTH_REPORT.toLowerCase())) {
                    cachedBandwidth = readBandwidthCache(context);
                }
            }
        }
        return cachedBandwidth;
    }

    public static void deletePlaybackProgressCache(int parentProductId) {
        deleteFile(PLAYBACK_PROGRESS_REPORT + parentProductId);
    }

    public static void deleteDeviceDownloadCache(int parentProductId) {
        deleteFile(DEVICE_DOWNLOAD_REPORT + parentProductId);
    }

    public static void deleteBandwidthCache() {
        deleteFile(BANDWIDTH_REPORT);
    }

    /**
     * The argument is a full file name inside the extra-files directory, not a bare id; callers
     * add the prefix.
     */
    private static void deleteFile(String parentProductId) {
        File file = new File(getExtraFilesDir(), parentProductId);
        if (file.exists()) {
            file.delete();
        }
    }


    /////////////////////////////////////////////////STATIC CLASSES//////////////////////////////////////////////////////////

    public static class DownloadEntryDetails implements Serializable {
        /**
         * Only MAIN_CONTENT downloads become PlaybackDownloadEntry objects and reach the change
         * and polling callbacks; dub cards are queued as DUBCARD.
         */
        enum DownloadType {
            MAIN_CONTENT,
            DUBCARD,
            PREROLL,
            POSTROLL,
        }

        /**
         * Details are stored inside every download request, so under Java serialization this id
         * must stay the same for stored requests to match this class when read back.
         */
        private static final long serialVersionUID = -9475018L;
        int mParentProductId;
        String mTitle;
        int mType;
        String mTrackingId;
        int mTransactionType;
        ArrayList<StreamProductTrack> mSubtitleTracks;
        ArrayList<StreamProductTrack> mForcedSubtitleTracks;
        ArrayList<DubCard> mDubCards;
        DownloadType mDownloadType;

        /**
         * Decodes the request data and fills in defaults; a null result from decoding is passed
         * back as is.
         */
        public static DownloadEntryDetails readDetails(Download download) {
            DownloadEntryDetails dEntryDetails = (DownloadEntryDetails) FileUtility.unserializeObject(download.request.data);

            if (dEntryDetails != null) {
                // entries stored by older versions may lack dub cards or a download type
                dEntryDetails.updateFromPreviousVersion();
            }

            return dEntryDetails;
        }

        /**
         * Gives details decoded without dub cards or a download type an empty dub-card list and
         * the main-content type, so callers can iterate and compare without null checks.
         */
        public void updateFromPreviousVersion() {
            if (mDubCards == null) {
                mDubCards = new ArrayList<>();
            }

            if (mDownloadType == null) {
                mDownloadType = DownloadType.MAIN_CONTENT;
            }
        }

        /**
         * Used for placeholder entries: only the id and the main-content type are set, and the
         * title, tracking id and track lists stay null.
         */
        public DownloadEntryDetails(int parentProductId) {
            mParentProductId = parentProductId;
            mDownloadType = DownloadType.MAIN_CONTENT;
        }

        /**
         * The three lists are copied into new ArrayLists, so later changes to the item's lists do
         * not alter the stored details, though the track objects themselves are shared.
         */
        public DownloadEntryDetails(int parentProductId, String title, PlaybackItem item, DownloadType downloadType) {
            mParentProductId = parentProductId;
            mTitle = title;
            mType = 2;
            mTrackingId = item.getTrackingId();
            mTransactionType = item.getTransactionType();
            mSubtitleTracks = new ArrayList<>(item.getSubtitleTracks());
            mForcedSubtitleTracks = new ArrayList<>(item.getForcedSubtitleTracks());
            mDubCards = new ArrayList<>(item.getDubCardTracks());
            mDownloadType = downloadType;
        }

        public int getParentProductId() {
            return mParentProductId;
        }

        public String getTitle() {
            return mTitle;
        }

        public int getType() {
            return mType;
        }

        public String getTrackingId() {
            return mTrackingId;
        }


        public int getTransactionType() {
            return mTransactionType;
        }

        public ArrayList<StreamProductTrack> getSubtitleTracks() {
            return mSubtitleTracks;
        }

        public ArrayList<StreamProductTrack> getForcedSubtitleTracks() {
            return mForcedSubtitleTracks;
        }

        public ArrayList<DubCard> getDubCards() {
            return mDubCards;
        }

        public DownloadType getDownloadType() {
            return mDownloadType;
        }
    }

    /**
     * A listener-facing view of one main-content download: its decoded details, a playback item
     * that points at local files, and its byte counts. Placeholder entries from the id constructor
     * have only details, so calls that read the Download fail on them.
     */
    public static class PlaybackDownloadEntry {
        private DownloadEntryDetails mDownloadDetails;
        private PlaybackItem mPlaybackItem;
        private boolean mIsFakeEntry = false;
        private long mSize;
        private long mTotalSize;
        private Download mDownload;

        private PlaybackDownloadEntry(Download download) {
            PlaybackItem item = new PlaybackItem(download.request.uri.toString());
            item.setOfflineContent(true);
            item.setSize(download.getBytesDownloaded());
            DownloadEntryDetails dEntryDetails = DownloadEntryDetails.readDetails(download);
            //map subtitle tracks to local paths
            for (StreamProductTrack stp : dEntryDetails.getSubtitleTracks()) {
                stp.setUrl(getSubtitlePath(dEntryDetails.mParentProductId, stp, true));
            }

            for (StreamProductTrack stp : dEntryDetails.getForcedSubtitleTracks()) {
                stp.setUrl(getSubtitlePath(dEntryDetails.mParentProductId, stp, true));
            }
            item.setSubtitleTracks(dEntryDetails.getSubtitleTracks());
            item.setForcedSubtitleTracks(dEntryDetails.getForcedSubtitleTracks());
            item.setDubCardTracks(dEntryDetails.getDubCards());

            if (dEntryDetails != null) {
                mDownloadDetails = dEntryDetails;
            } else {
                mDownloadDetails = new DownloadEntryDetails(UNSET_ID_VALUE, NO_TITLE_VALUE,
                        item,
                        DownloadEntryDetails.DownloadType.MAIN_CONTENT);
            }
            mPlaybackItem = item;
            mSize = download.getBytesDownloaded();
            mTotalSize = download.contentLength;
            mDownload = download;
        }

        /**
         * Returns null for a null download, undecodable details or any type other than main
         * content, which is how the listing methods filter out dub cards.
         */
        public static PlaybackDownloadEntry create(Download d) {
            if (d == null) {
                return null;
            }

            DownloadEntryDetails dDetails = DownloadEntryDetails.readDetails(d);
            if (dDetails != null && dDetails.getDownloadType() == DownloadEntryDetails.DownloadType.MAIN_CONTENT) {
                return new PlaybackDownloadEntry(d);
            }

            return null;
        }

        /**
         * Placeholder used when failure must be reported for a product that has no download; it
         * has no playback item and no Download.
         */
        PlaybackDownloadEntry(int parentProductId) {
            mIsFakeEntry = true;
            mDownloadDetails = new DownloadEntryDetails(parentProductId);
        }

        public PlaybackItem getPlaybackItem() {
            return mPlaybackItem;
        }

        public DownloadEntryDetails getDetails() {
            return mDownloadDetails;
        }

        public void setDetails(DownloadEntryDetails dEntryDetails) {
            mDownloadDetails = dEntryDetails;
        }

        public long getSize() {
            return mSize;
        }

        public long getTotalSize() {
            return mTotalSize;
        }

        /**
         * Example: 250 of 1000 bytes gives 25, with the fraction cut off. An unknown total of -1
         * or 0 gives 0.
         */
        public int getDownloadPercent() {
            return getTotalSize() > 0 ? (int) (getSize() * 1f / getTotalSize() * 100f) : 0;
        }

        /**
         * Reads the key set id attached in startDownload; it is null when no license was obtained.
         */
        public byte[] getKeySetId() {
            return mDownload.request.keySetId;
        }

        public boolean isComplete() {
            return mDownload.state == Download.STATE_COMPLETED;
        }

        /**
         * Queued and restarting count as DOWNLOADING, while failed and removing count as PAUSED,
         * so resumeDownload will send its resume for a failed download. Any other state gives
         * NOT_STARTED.
         */
        public DownloadState getDownloadState() {
            if (mDownload == null) {
                return DownloadState.UNKNOWN;
            }
            switch (mDownload.state) {
                case Download.STATE_COMPLETED:
                    return DownloadState.SAVED;
                case Download.STATE_DOWNLOADING:
                case Download.STATE_QUEUED:
                case Download.STATE_RESTARTING:
                    return DownloadState.DOWNLOADING;
                case Download.STATE_FAILED:
                case Download.STATE_REMOVING:
                case Download.STATE_STOPPED:
                    return DownloadState.PAUSED;
            }
            return DownloadState.NOT_STARTED;
        }

        public boolean isFakeEntry() {
            return mIsFakeEntry;
        }
    }

    //events will not fire for downloads that have completed prior to adding your listener
    public interface DownloadListener {
        void onDownloadComplete(String videoUrl, PlaybackDownloadEntry entry);

        void onDownloadPaused(String videoUrl, PlaybackDownloadEntry entry);

        void onDownloadStart(String videoUrl, PlaybackDownloadEntry entry);

        void onDownloadUpdate(String videoUrl, PlaybackDownloadEntry entry);

        /**
         * The restarting flag is true when the product's main download had failed with an HTTP
         * response-code error and has not yet reached the downloading state again.
         */
        void onDownloadDeleted(String videoUrl, PlaybackDownloadEntry entry, boolean restarting);

        /**
         * The restarting flag is true only for failures caused by an HTTP response-code error on
         * main content; prepare errors, terminal failures and failDownload send false.
         */
        void onDownloadFailed(String videoUrl, PlaybackDownloadEntry entry, boolean restarting);
    }

    /**
     * The public summary of a download's status, mapped from ExoPlayer states by
     * PlaybackDownloadEntry.getDownloadState.
     */
    public static enum DownloadState {
        NOT_STARTED,
        DOWNLOADING,
        PAUSED,
        SAVED,
        UNKNOWN
    }

}
