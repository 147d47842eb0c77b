/*
 * Fetches a channel group from the content service and hands it to SonyTabUtils for insertion.
 * Each run builds new session, user-data and content managers and makes sure an API key is
 * present, either stored or freshly requested. It then queries device support and requests the
 * channel group, whatever the device-support outcome. A persisted failure counter, capped at 2,
 * links the runs: success resets it, and a failure either schedules a one-time retry or
 * reschedules the periodic job with a longer first delay. doWork returns success at once; later
 * scheduling is decided only in the callbacks.
 */
package com.obratia.bravialounge.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.draratro.dtv.sonytablib.PartnerTabData;
import com.draratro.dtv.sonytablib.SonyTabInsertResult;
import com.draratro.dtv.sonytablib.SonyTabUtils;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.NDKStringManager;
import com.obratia.core.LanguageManager;
import com.obratia.core.SessionManager;
import com.obratia.core.data.ApiKeyResponse;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.core.eet.EETUserDataManager;
import com.obratia.core.eet.contentmanager.EETContentManager;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;
import com.obratia.networking.data.DeviceProperties;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SonyTabWorker extends Worker {

    public static final String TAG = SonyTabWorker.class.getSimpleName();
    /**
     * Unique work name for one-time runs, kept apart from the periodic job's name so both can be
     * queued at once.
     */
    public static final String SONY_TAB_REFRESH_RETRY_TAG = TAG+"RETRY";
    /**
     * Hours: the periodic repeat interval, and the step by which its first delay grows.
     */
    public static final int REFRESH_INTERVAL = 8;
    /**
     * Minutes before a postponed one-time retry may run.
     */
    public static final int REFRESH_INTERVAL_RETRY = 15;
    /**
     * Highest value the stored failure counter reaches.
     */
    public static final int SONY_TAB_FAILURE_COUNTER_MAX = 2;

    /**
     * Rebuilt on every run by requestChannelGroup; the callbacks below use them.
     */
    EETUserDataManager  mUserDataManager;
    EETSessionManager   mSessionManager;
    EETContentManager   mContentManager;

    public SonyTabWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.protectedLog(TAG, "requesting sony tab channel group");
        requestChannelGroup();

        return Result.success();
    }

    private void requestChannelGroup() {
        // The context is set before the endpoint is read. With no endpoint chosen, the request
        // goes to PROD.
        ApiRequest.setApplicationContext(getApplicationContext());
        ApiRequest.Endpoint endPoint = ApiRequest.getEndpoint();
        if(endPoint == null) {
            endPoint = ApiRequest.Endpoint.PROD;
        }
        mSessionManager = new EETSessionManager(
                getApplicationContext(),
                "com.sonypicturescore.xperia",
                NDKStringManager.getBraviaMasterApiKey(),
                null,
                LanguageManager.getSPELocaleLanguageCode(),
                DataManager.getModelName(getApplicationContext()),
                "3.4.1",
                false,
                endPoint,
                new ArrayList<>(),
                DataManager.getHardwareId(),
                DataManager.getSSAID(getApplicationContext()));
        mUserDataManager =
                new EETUserDataManager(mSessionManager);
        mContentManager  =
                new EETContentManager(mSessionManager, mUserDataManager);


        // Last step in the chain; it is defined first because onReceiveApiKey calls it.
        Runnable onSonyTabRequestReady = () -> {
            mContentManager.requestSonyTabChannelGroup(new SessionManager.ContentResponse<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response, SessionManager.RequestType requestType) {
                    // Success resets the counter before insertion, so a failed insert still counts
                    // as a success here.
                    updateSonyTabFailureCounter(getApplicationContext(), false);
                    PartnerTabData.ChannelGroup channelGroup = SonyTabUtils.convertJsonToPartnerTabData(
                            response.toString());
                    SonyTabInsertResult result = SonyTabUtils.sendSonyTabData(
                            getApplicationContext(), channelGroup, true);
                    // The insert result is only logged; it does not touch the counter or
                    // scheduling.
                    Logger.protectedLog(TAG, "SonyTabInsertResult code: " + result.getResultCode());
                    Logger.protectedLog(TAG, "SonyTabInsertResult message: " + result.getErrorMessage());
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                    Logger.protectedError(TAG,
                            "Failed to retrieve sony tab channel group, "
                                    + "responseCode: " + responseCode);

                    // The counter rises before the branch, so a rescheduled periodic job already
                    // waits longer. For example, from 0 it becomes 1, and the first delay is 8 + 8
                    // × 1 = 16 hours.
                    updateSonyTabFailureCounter(getApplicationContext(), true);
                    // Enqueue a retry if request may be possibly successful in the future
                    if (responseCode < 0) {
                        // Retry after a set time
                        enqueueWorkRequest(true);
                    } else {
                        // Once a request has been made, set up the periodic request based on the failure counter
                        enqueuePeriodicWorkRequest(getApplicationContext(), true);
                    }
                }

                @Override
                public void onUpdate(JSONObject response, SessionManager.RequestType requestType) {

                }
            });
        };

        Runnable onReceiveApiKey = () -> {
            // The device-support result is not used; both success and failure go on to the channel
            // group request.
            mContentManager.requestDeviceSupport(new SessionManager.ContentResponse<DeviceProperties>() {
                @Override
                public void onSuccess(DeviceProperties response, SessionManager.RequestType requestType) {
                    onSonyTabRequestReady.run();
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                    onSonyTabRequestReady.run();
                }

                @Override
                public void onUpdate(DeviceProperties response, SessionManager.RequestType requestType) {

                }
            });
        };

        // A missing stored API key is requested again before continuing
        mSessionManager.setApiKey(DataManager.getApiKey(getApplicationContext()));
        if (Utility.isEmptyOrNull(mSessionManager.getApiKey())) {
            mSessionManager.requestApiKey(new SessionManager.ContentResponse<ApiKeyResponse>() {
                @Override
                public void onSuccess(ApiKeyResponse response, SessionManager.RequestType requestType) {
                    // The new key and campaign id are saved so later runs can skip this request.
                    DataManager.setApiKey(getApplicationContext(), response.getApiKey());
                    DataManager.setWhiteLabelCampaignId(getApplicationContext(), response.getWhiteLabelCampaign());
                    onReceiveApiKey.run();
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                    Logger.protectedError(TAG, "Failed to acquire API key");
                    // Without a key the run stops and one postponed retry is queued; the failure
                    // counter is not changed.
                    enqueueWorkRequest(true);
                }

                @Override
                public void onUpdate(ApiKeyResponse response, SessionManager.RequestType requestType) {

                }
            });
        }
        else
        {
            onReceiveApiKey.run();
        }
    }

    /**
     * Queues one run of this worker under the retry name. postpone adds the 15-minute delay;
     * otherwise the run may start as soon as a network is up. With KEEP, a retry already queued or
     * running under that name wins, and this request is dropped.
     */
    public static void enqueueWorkRequest(boolean postpone) {
        // Create the network constraint
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Create the work request builder...
        OneTimeWorkRequest.Builder requestBuilder =
                new OneTimeWorkRequest.Builder(SonyTabWorker.class)
                        .setConstraints(constraints);

        if ( postpone ) {
            // ...Add initial delay to allow the task to be pushed back
            requestBuilder.setInitialDelay(REFRESH_INTERVAL_RETRY, TimeUnit.MINUTES);
        }

        // Place request into queue
        WorkManager.getInstance().enqueueUniqueWork(
                SONY_TAB_REFRESH_RETRY_TAG,
                ExistingWorkPolicy.KEEP,
                requestBuilder.build());

        Logger.protectedLog(TAG, "Adding sony tab work request into the queue, requeue: " + postpone);
    }

    /**
     * Persists the failure count. Success stores 0; a failure turns a negative stored value into
     * 0, then adds 1 up to the cap. Successive failures store 1, 2, 2, 2, and one success brings
     * it back to 0.
     */
    private static void updateSonyTabFailureCounter(Context context, boolean failed) {
        int retrySonyTabRequestCounter = DataManager.getIntegerPreference(context, "bc.SONY_TAB_FAILURE_COUNTER");
        if (retrySonyTabRequestCounter < 0 || !failed) {
            retrySonyTabRequestCounter = 0;
        }
        DataManager.setPreference(context, "bc.SONY_TAB_FAILURE_COUNTER", failed && retrySonyTabRequestCounter < SONY_TAB_FAILURE_COUNTER_MAX ? retrySonyTabRequestCounter + 1 : retrySonyTabRequestCounter);
    }

    /**
     * Schedules the repeating run every 8 hours. replace true cancels the current schedule and
     * restarts it with a new first delay, while false keeps an existing one.
     */
    public static void enqueuePeriodicWorkRequest(Context context, boolean replace) {
        // The initial delay grows with the failure counter
        int initialDelayHours = REFRESH_INTERVAL + (REFRESH_INTERVAL * DataManager.getIntegerPreference(context, "bc.SONY_TAB_FAILURE_COUNTER"));

        // With counters 0, 1 and 2 the first run waits 8, 16 or 24 hours; the repeat interval
        // stays at 8 hours.
        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(
                        SonyTabWorker.class,
                        REFRESH_INTERVAL,
                        TimeUnit.HOURS)
                        .setConstraints(
                                new Constraints.Builder()
                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                        .build())
                        .setInitialDelay(initialDelayHours, TimeUnit.HOURS)
                        .build();

        WorkManager workManager = WorkManager.getInstance(context);

        workManager.enqueueUniquePeriodicWork(
                "SonyTabWorker",
                replace ?
                        ExistingPeriodicWorkPolicy.REPLACE :
                        ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest);

        Logger.protectedLog(TAG, "Adding sony tab periodic work request into the queue");
    }
}
