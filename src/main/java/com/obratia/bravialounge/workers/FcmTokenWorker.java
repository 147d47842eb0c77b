/*
 * Runs the token refresh as a WorkManager job, passing the application context and no callback. It
 * reports success straight away whatever the refresh outcome, so WorkManager never schedules a
 * retry of this job.
 */
package com.obratia.bravialounge.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obratia.bravialounge.FcmTokenManager;
import com.obratia.networking.Logger;

/**
 * Worker that refreshes the FCM token.
 */
public class FcmTokenWorker extends Worker {

    private static final String TAG = "FCM_Token_Worker";

    private final FcmTokenManager fcmTokenManager = new FcmTokenManager();

    public FcmTokenWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.protectedLog(TAG, "Running FCM token worker");
        fcmTokenManager.refreshToken(getApplicationContext(), null);
        return Result.success();
    }
}
