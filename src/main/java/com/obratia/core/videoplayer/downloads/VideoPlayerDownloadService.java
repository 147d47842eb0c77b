package com.obratia.core.videoplayer.downloads;

import android.app.Notification;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.obratia.sphe_core_library.R;

import java.util.List;

/**
 * Runs the downloads that VideoPlayerDownloader queues, on the downloader's shared
 * DownloadManager, and shows their progress in the app's download notification channel.
 */
public class VideoPlayerDownloadService extends DownloadService {
    /**
     * A non-zero id makes the service run in the foreground with this notification. Zero would
     * mean no foreground notification.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    private static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";

    private DownloadNotificationHelper mNotificationHelper;

    public VideoPlayerDownloadService() {
        // The last argument 0 gives the channel no description resource.
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                DOWNLOAD_NOTIFICATION_CHANNEL_ID, R.string.core_download_channel_name, 0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return VideoPlayerDownloader.getDownloadManager(this);
    }

    /**
     * No scheduler: downloads waiting for their requirements resume when the app next starts the
     * service.
     */
    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // Created on the first notification and reused for later progress updates of this service
        // instance.
        if (mNotificationHelper == null) {
            mNotificationHelper = new DownloadNotificationHelper(this, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        // No content intent and no message, so the notification shows only the downloads'
        // progress.
        return mNotificationHelper.buildProgressNotification(this,
                com.google.android.exoplayer2.ui.R.drawable.exo_notification_small_icon, null, null,
                downloads, notMetRequirements);
    }
}
