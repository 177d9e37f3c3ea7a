/*
 * Shows the app's unknown-error string as a short, centred, text-only toast through ToastUtil,
 * reading the string from the global Application.
 */
package com.branelin.kaitu.utils;

import android.widget.Toast;

import com.branelin.common.AppGlobals;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.R;

@SuppressWarnings({"unused"})
public class TipUtil {
    public static void showUnknownError() {
        ToastUtil.showCenterOnlyText(AppGlobals.getApplication().getString(R.string.unknown_error), Toast.LENGTH_SHORT);
    }
}
