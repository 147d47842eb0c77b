package com.obratia.cybersource_transaction;

import android.util.Log;

/**
 * Logging of the payment screens, off unless the app turns it on (debug builds).
 */
public class Logger
{
    public static boolean ENABLED = false;

    public static void v(String tag, String message)
    {
        // When off nothing is logged, yet callers still build the message string.
        if(ENABLED)
        {
            Log.v(tag, message);
        }
    }
}
