/*
 * Converts between dp and pixels and reads screen and navigation-bar sizes. All of it goes through
 * the Application captured from AppGlobals once when the class loads, so AppGlobals must be ready
 * before the first call.
 */
package com.branelin.kaitu.utils;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.branelin.common.AppGlobals;

@SuppressWarnings({"unused"})
public class PixUtil {
    public static Application appApplication;

    static {
        appApplication = AppGlobals.getApplication();
    }


    /**
     * 根据手机分辨率 dp => px
     */
    public static int dp2px(int dpValue) {
        DisplayMetrics displayMetrics = appApplication.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: at density
        // 2.75, 10dp gives 27.5 + 0.5, which becomes 28px.
        int px = (int) (dpValue * displayMetrics.density + 0.5f);
        return px;
    }

    /**
     * 根据手机分辨率px => dp
     */
    public static int px2dip(float pxValue) {
        DisplayMetrics displayMetrics = appApplication.getResources().getDisplayMetrics();
        // Same rounding: 100px at density 2.75 is about 36.36, and adding 0.5 then truncating
        // gives 36dp.
        int dp = (int) (pxValue / displayMetrics.density + 0.5f);
        return dp;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        return appApplication.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        return appApplication.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕的真实高度（包含状态栏和底部虚拟按钮的高度）
     */
    public static int getScreenRealHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavBarHeight() {
        Resources resources = appApplication.getResources();
        // Looks up the platform dimen by name. If it isn't found, the id is 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

}
