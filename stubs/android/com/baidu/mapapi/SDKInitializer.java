package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initializer (a renderer this machine does not have): it keeps
 * the consent and initialised state so the app's map screens can run.
 */
public class SDKInitializer {
    private static boolean agreed;
    private static boolean initialized;

    public static void setAgreePrivacy(Context context, boolean isAgree) {
        agreed = isAgree;
    }

    public static void initialize(Context context) {
        if (!agreed) {
            throw new IllegalStateException("privacy not agreed before initialize");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
