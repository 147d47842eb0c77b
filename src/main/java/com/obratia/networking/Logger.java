/*
 * Sends Android log output and stack traces through one static switch, which is off by default.
 * setLogsAllowed turns logging on or off for every caller at once.
 */
package com.obratia.networking;

import android.util.Log;

public final class Logger {
    private static boolean sAllowLogs = false;

    private Logger() {
    }

    public static void setLogsAllowed(boolean flag) {
        sAllowLogs = flag;
    }

    public static void protectedLog(String tag, String message) {
        if (sAllowLogs) Log.d(tag, message);
    }

    public static void protectedWarning(String tag, String message) {
        if (sAllowLogs) Log.w(tag, message);
    }

    public static void protectedError(String tag, String message) {
        if (sAllowLogs) Log.e(tag, message);
    }

    public static void protectedStackTrace(Exception e) {
        if (sAllowLogs) e.printStackTrace();
    }
}
