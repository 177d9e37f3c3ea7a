package com.branelin.libupdate.utils;

import android.content.Context;

public class ScreenUtil {
    /**
     * 获取屏幕宽度(px)
     */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
