package com.branelin.common;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

/**
 * Hands out the running Application to code that has no Context at hand. Nothing registers it,
 * so it is looked up from the process's ActivityThread each time (a JVM running several
 * Robolectric tests has a new Application per test).
 */
public final class AppGlobals {
    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication");
            return (Application) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
