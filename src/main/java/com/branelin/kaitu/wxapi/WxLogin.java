package com.branelin.kaitu.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in through the OpenSDK: registers the app with WeChat and asks it for an auth code.
 */
public class WxLogin {
    public static final String APP_ID = "wx0000000000000000";
    private static IWXAPI api;

    public static void initWx(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static boolean isWxAppInstalled(Context context) {
        if (api == null) {
            initWx(context.getApplicationContext());
        }
        return api.isWXAppInstalled();
    }

    public static void loginWx() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "kaitu_login";
        api.sendReq(req);
    }
}
