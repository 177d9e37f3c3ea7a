package com.branelin.kaitu.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs tasks on the main thread, grouped by an id so that a screen can drop its pending ones.
 */
public class UiThreadExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runTask(String id, Runnable task, long delayMs) {
        HANDLER.postAtTime(task, id.intern(), SystemClock.uptimeMillis() + delayMs);
    }

    public static void cancelAll(String id) {
        HANDLER.removeCallbacksAndMessages(id.intern());
    }
}
