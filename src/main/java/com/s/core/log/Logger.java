/*
 * Writes debug, info and error lines to Logcat under TAG; the tests read the order of plugin calls
 * back from the log by that same tag.
 */
package com.s.core.log;

import android.util.Log;

/**
 * Writes the plugins' trace to Logcat under one tag.
 */
public final class Logger {

    public static final String TAG = "SPlugin";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
