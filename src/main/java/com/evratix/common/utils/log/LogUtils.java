/*
 * Debug logging under one fixed tag; any object, null included, is logged through String.valueOf.
 */
package com.evratix.common.utils.log;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}
