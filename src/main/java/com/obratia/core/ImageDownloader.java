/*
 * Caches remote images as local files and records each download time in SharedPreferences, so a
 * cached file is fetched again only when it is missing, has no recorded time, or is more than a
 * day old. init must run first, since both paths are static fields read by every other method.
 * downloadImage asks shouldDownloadImage for a decision, then calls Utility.downloadFile, stores
 * the timestamp on success, and finally runs the optional callback.
 */
package com.obratia.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.obratia.networking.Logger;
import com.obratia.networking.Utility;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class ImageDownloader {
    public enum ImageType{
        /**
         * The path string becomes the file name prefix, as in "badge_".
         */
        Badge("badge");

        private String mPath;

        ImageType(String path){
            mPath = path;
        }

        public String getPath() {
            return mPath;
        }
    }

    private static final String TAG = "ImageDownloader";

    private static final long DAY_LENGTH_IN_MS = 86400000;

    private static String mDownloadDirectory;
    private static String mSharedPreferencesDirectory;

    /**
     * The result of mkdirs is not checked, so a failure to create the directory only shows up
     * later as a failed download.
     */
    public static void init(String downloadDirectory, String sharedPrefDirectory){
        mDownloadDirectory = downloadDirectory;
        mSharedPreferencesDirectory = sharedPrefDirectory;

        File file = new File(mDownloadDirectory);
        file.mkdirs();
    }

    public static String getImagePath(String filename, ImageType imageType, boolean appendSource){
        String imagePath = mDownloadDirectory + imageType.getPath() + "_" + filename;
        return appendSource ? "file://" + imagePath : imagePath;
    }

    public static void downloadImage(Context context, String remoteUrl, String filename, ImageType imageType){
        downloadImage(context, remoteUrl, filename, imageType, null);
    }

    /**
     * The callback runs synchronously when the download is skipped, and otherwise from the
     * download completion whether or not it succeeded.
     */
    public static void downloadImage(Context context, String remoteUrl, String filename, ImageType imageType, Runnable callback){
        String imagePath = getImagePath(filename, imageType, false);

        if(!shouldDownloadImage(context, filename, imagePath)){
            if(callback != null){
                callback.run();
            }
            return;
        }

        Utility.downloadFile(remoteUrl, imagePath, (success) -> {
            String result;
            if(success){
                // With a null context the file is saved but no timestamp is stored. A later call
                // with a context then finds no timestamp and downloads the file again.
                if(context == null){
                    result = "Failed to set timestamp for: " + remoteUrl;
                    Logger.protectedError(TAG, result);
                }else{
                    setImageDownloadedTimeStamp(context, Calendar.getInstance().getTime(), filename);
                }
            }else{
                result = "Failed to download image for: " + remoteUrl;
                Logger.protectedError(TAG, result);
            }

            if(callback == null){
                return;
            }
            callback.run();
        });
    }

    /**
     * The key is the bare filename, without the type prefix used in the file path.
     */
    private static void setImageDownloadedTimeStamp(Context context, Date timeStamp, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(mSharedPreferencesDirectory, Context.MODE_PRIVATE);

        if(sharedPreferences == null){
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        if(editor == null){
            return;
        }

        editor.putLong(key, timeStamp.getTime());
        editor.apply();

        Logger.protectedLog(TAG, "Downloaded image for " + key + " key on " + timeStamp);
    }

    /**
     * Decision order: a missing file means download; a null context or missing preferences means
     * keep the existing file; a missing timestamp, read as the Long.MIN_VALUE sentinel, means
     * download; otherwise download only when the age is over 86,400,000 ms. For example, saved at
     * 10:00:00 and checked at 10:00:01 the next day gives 86,401,000, so the file is fetched
     * again, while an age of exactly one day is not.
     */
    private static boolean shouldDownloadImage(Context context, String timeStampKey, String imagePath){
        File imageFile = new File(imagePath);
        if(!imageFile.exists()){
            return true;
        }

        if(context == null){
            return false;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(mSharedPreferencesDirectory, Context.MODE_PRIVATE);
        if(sharedPreferences == null){
            return false;
        }

        long currentTimestamp = Calendar.getInstance().getTimeInMillis();
        long savedTimestamp = sharedPreferences.getLong(timeStampKey, Long.MIN_VALUE);

        if(savedTimestamp == Long.MIN_VALUE){
            return true;
        }

        long timeDifference = currentTimestamp - savedTimestamp;

        return timeDifference > DAY_LENGTH_IN_MS;
    }
}
