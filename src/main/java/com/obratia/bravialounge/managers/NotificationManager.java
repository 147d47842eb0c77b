package com.obratia.bravialounge.managers;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obratia.bravialounge.DeepLinkActivity;
import com.obratia.bravialounge.R;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;

/**
 * Class for managing all notifications triggered by our app
 */

public class NotificationManager
{
    /**
     * Progress is reported out of 100, so download percentages map directly.
     */
    protected static final int PERCENT_MAX = 100;

    protected static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    protected static String mDownloadChannelName = "";

    private NotificationManagerCompat mLocalNotificationManager;
    private Context mContext;

    public NotificationManager(Context context)
    {
        setNotificationManager(context);

        //if we've updated the name of our app, we need to delete and recreate the channel
        mDownloadChannelName = context.getString(context.getApplicationInfo().labelRes);

        //notification channel isn't created by default
        NotificationChannel channel = mLocalNotificationManager.getNotificationChannel(DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        if(channel == null)
        {
            channel = new NotificationChannel(DOWNLOAD_NOTIFICATION_CHANNEL_ID, mDownloadChannelName, android.app.NotificationManager.IMPORTANCE_DEFAULT);
            mLocalNotificationManager.createNotificationChannel(channel);
        }
        //make sure our notification channel is up-to-date
        else if(!channel.getName().equals(mDownloadChannelName))
        {
            mLocalNotificationManager.deleteNotificationChannel(DOWNLOAD_NOTIFICATION_CHANNEL_ID);
            channel = new NotificationChannel(DOWNLOAD_NOTIFICATION_CHANNEL_ID, mDownloadChannelName, android.app.NotificationManager.IMPORTANCE_DEFAULT);
            mLocalNotificationManager.createNotificationChannel(channel);
        }
    }

    public void setNotificationManager(Context context)
    {
        // An already stored context takes priority over the one passed in.
        if(mContext != null)
        {
            mLocalNotificationManager = NotificationManagerCompat.from(mContext);
        }
        else if(context != null)
        {
            mLocalNotificationManager = NotificationManagerCompat.from(context);
            mContext = context;
        }
        else
        {
            //if we have no activity or local reference, we can't properly send out notification messages
            mLocalNotificationManager = null;
        }
    }

    public void setDownloadNotification(VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry)
    {
        if(mLocalNotificationManager != null)
        {
            //create an in-progress notification based on SDK requirements (uses notificationCompat.Builder)
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
                    //set the notification as non-swipeable
                    .setOngoing(true)
                    //play a sound upon creation of the notification, but only ever once
                    .setOnlyAlertOnce(true)
                    //show progress while downloading
                    .setProgress(PERCENT_MAX, playbackDownloadEntry.getDownloadPercent(), false)
                    //show our notification bar icon
                    .setSmallIcon(R.mipmap.core_mini_icon)
                    //set the color of our notification icon when displayed in the status bar on lollipop+ devices
                    .setColor(mContext.getColor(R.color.notification_icon_color))
                    //display the movie title as the title of the notification
                    .setContentTitle(playbackDownloadEntry.getDetails().getTitle())
                    //on-click of notification, open the movie in the app
                    .setContentIntent(createIntentForDownloadNotification(playbackDownloadEntry))
                    //use a low priority for this notification
                    .setPriority(NotificationCompat.PRIORITY_LOW);

            // The parent product ID is the notification ID, so each product keeps one notification
            // updated in place.
            mLocalNotificationManager.notify(playbackDownloadEntry.getDetails().getParentProductId(), builder.build());
        }
        else
        {
            cancelNotification(playbackDownloadEntry.getDetails().getParentProductId());
        }
    }

    public void setDownloadFinishedNotification(VideoPlayerDownloader.PlaybackDownloadEntry downloadEntry)
    {
        if(mLocalNotificationManager != null)
        {
            String title;
            if(downloadEntry.getDetails() != null)
            {
                title = downloadEntry.getDetails().getTitle() + " " + StringManager.getString(StringManager.ID.download_notification_complete);
            }
            else
            {
                title = StringManager.getString(StringManager.ID.download_notification_complete_null_title);
            }

            //create a finished notification based on SDK requirements (uses notificationCompat.Builder)
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
                    //play a sound upon creation of the notification, but only ever once
                    .setOnlyAlertOnce(true)
                    //show our notification bar icon
                    .setSmallIcon(R.mipmap.core_mini_icon)
                    //set the color of our notification icon when displayed in the status bar on lollipop+ devices
                    .setColor(mContext.getColor(R.color.notification_icon_color))
                    //display the completion message as the title of the notification
                    .setContentTitle(title)
                    //on-click of notification, open the movie in the app
                    .setContentIntent(downloadEntry.getDetails() != null ? createIntentForDownloadNotification(downloadEntry) : null)
                    //use a low priority for this notification
                    .setPriority(NotificationCompat.PRIORITY_LOW);

            // Without a details object there is no product ID to use as the notification ID,
            // so no notification is posted.
            if(downloadEntry.getDetails() != null)
            {
                mLocalNotificationManager.notify(downloadEntry.getDetails().getParentProductId(), builder.build());
            }
        }
        else
        {
            cancelNotification(downloadEntry.getDetails().getParentProductId());
        }
    }

    /**
     * Creates an intent to open a movie download in the app
     */
    private PendingIntent createIntentForDownloadNotification(VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry)
    {
        //create intent with the deep link for the product
        Intent deepLinkIntentFilterIntent = new Intent(mContext, DeepLinkActivity.class);

        Uri deepLinkUri = DeepLinkActivity.createBraviaDeepLinkUri(false,playbackDownloadEntry.getDetails().getParentProductId(), null,null);
        deepLinkIntentFilterIntent.putExtra("EXTRA_DEEPLINK_URI", deepLinkUri.toString());
        deepLinkIntentFilterIntent.putExtra("EXTRA_EXIT_APP_ON_BACK_PRESS", false);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addNextIntent(deepLinkIntentFilterIntent);

        // The product ID is also the request code, giving each product its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes its extras.
        return stackBuilder.getPendingIntent(playbackDownloadEntry.getDetails().getParentProductId(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void cancelNotification(int id)
    {
        // The exception is caught because the manager can be null when no context was available.
        try
        {
            mLocalNotificationManager.cancel(id);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void cancelAllNotifications()
    {
        if(mLocalNotificationManager != null)
        {
            mLocalNotificationManager.cancelAll();
        }
    }
}
