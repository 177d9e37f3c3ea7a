/*
 * Writes info and error lines under one fixed log tag; a null message logs as "null".
 */
package com.branelin.common.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "kaitu";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
