package com.branelin.libupdate.utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * The screen width in pixels.
     */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
