/*
 * Converts each response body it gets into the requested type with Gson, and reacts to three
 * server codes on the way. Codes 2001 and 2003 log the user out and open the login screen, and
 * 2005 prompts for an update. The body is read once into a string. That string is parsed first as
 * a raw BaseResponse to read the code, then again into the target type. The parsed result is
 * returned even when a code has set off one of these steps.
 */
package com.branelin.kaitu.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.branelin.common.AppGlobals;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.kaitu.R;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.others.ContextBean;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.login.LoginNavActivity;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    // token校验失败
    public static final int ERROR_AUTH_CHECK_TOKEN_FAIL = 2001;
    /**
     * Server code that sends the user to login under a login-error title.
     */
    public static final int ERROR_AUTH_TOKEN = 2003;
    /**
     * Server code that shows the update dialog and logs no one out.
     */
    public static final int ERROR_NEED_UPDATE = 2005;
    private final Gson gson;
    private final Type type;

    MyGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept for both parses.
        String json = value.string();
        try {
            BaseResponse response = gson.fromJson(json, BaseResponse.class);
            // These are separate ifs, and a code matches at most one of them; the call still
            // returns its parsed result afterwards.
            if (response.getCode() == ERROR_AUTH_CHECK_TOKEN_FAIL) {
                reLogin("登录被踢出，请重新登录！");
            }
            if (response.getCode() == ERROR_AUTH_TOKEN) {
                reLogin("登录出错！");
            }
            if (response.getCode() == ERROR_NEED_UPDATE) {
                updateAlert();
            }
            return gson.fromJson(json, type);//返回
        } finally {
            value.close();
        }
    }

    private void updateAlert() {
        // The dialog is shown on the main thread over the activity held by ContextBean; with none
        // held it is not shown. Cancel has no listener; confirm opens the app's market page.
        Activity activity = ContextBean.getInstance().getActivity();
        if (activity == null) {
            return;
        }
        // convert may run off the main thread, so the dialog is posted to the UI thread.
        activity.runOnUiThread(() -> new XPopup.Builder(activity)
                .asConfirm("更新提示", "新版本需要更新后才能使用！",
                        activity.getResources().getString(R.string.cancel),
                        activity.getResources().getString(R.string.confirm),
                        () -> {
                            try {
                                Uri uri = Uri.parse("market://details?id=com.branelin.kaitu");
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } catch (ActivityNotFoundException e) {

                            }
                        }, null, false)
                .show());
    }

    /**
     * Starts the login screen from the application context, so it needs no current activity.
     */
    private void reLogin(String title) {
        // 清除用户登录信息
        UserManager.get().logout();
        // Also drops the saved city along with the login data.
        MMKVHelper.getInstance().getMMKV().remove("curCity");
        LoginNavActivity.start(AppGlobals.getApplication(), title);
    }
}
