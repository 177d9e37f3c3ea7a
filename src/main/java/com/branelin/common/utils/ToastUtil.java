package com.branelin.common.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.branelin.common.AppGlobals;

public class ToastUtil {
    /**
     * Shows the text alone in the middle of the screen.
     */
    public static void showCenterOnlyText(String text, int duration) {
        Toast toast = Toast.makeText(AppGlobals.getApplication(), text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
