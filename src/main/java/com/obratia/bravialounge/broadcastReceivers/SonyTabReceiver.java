/*
 * Schedules SonyTabWorker jobs in response to boot-complete, locked-boot-complete,
 * package-replaced and locale-change broadcasts. After a flavor resource check, the action switch
 * only chooses a log message. The two enqueue calls at the end run for every broadcast that passes
 * the check, including unexpected or missing actions.
 */
package com.obratia.bravialounge.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.workers.SonyTabWorker;
import com.obratia.networking.Logger;

/**
 * BroadcastReceiver to receive broadcasts from Android for device boot-complete, locale change and package replacement
 */
public class SonyTabReceiver extends BroadcastReceiver {
    public static final String TAG = "SonyTabReceiver";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The check below compares the product_flavor_bravia resource with "Xperia"; only an exact
        // match lets the broadcast reach the worker scheduling.
        Logger.protectedLog(TAG, "onReceive");

        //Verify if the Application build flavor is Bravia
        if (!"Xperia".equals(context.getString(R.string.product_flavor_bravia))) {
            Logger.protectedLog(TAG, "Ignored broadcast since the application build flavor is not Bravia");
            return;
        }

        // No branch returns, so after logging, control always falls through to both enqueue calls
        // below, whatever the action.
        if(intent.getAction() != null) {
            switch (intent.getAction()) {
                case Intent.ACTION_BOOT_COMPLETED:
                case Intent.ACTION_LOCKED_BOOT_COMPLETED:
                    Logger.protectedLog(TAG, "System Boot completed");
                    break;
                case Intent.ACTION_MY_PACKAGE_REPLACED:
                    Logger.protectedLog(TAG, "App package replaced");
                    break;
                case Intent.ACTION_LOCALE_CHANGED :
                    Logger.protectedLog(TAG, "System locale changed");
                    break;
                default:
                    Logger.protectedWarning(TAG, "Received broadcast from unexpected action");
                    break;
            }
        }else{
            Logger.protectedWarning(TAG, "Received broadcast without action");
        }

        //Enqueue a Sony work request
        SonyTabWorker.enqueueWorkRequest(false);

        //enqueue a periodic work request
        SonyTabWorker.enqueuePeriodicWorkRequest(context, false);
    }
}
