/*
 * Sets up app-wide services when the process starts and tracks the most recently created activity
 * in the ContextBean singleton. MMKV is initialized before the WeChat login setup. The lifecycle
 * callbacks are registered in attachBaseContext, which runs before onCreate, so every activity
 * created afterwards is recorded.
 */
package com.branelin.kaitu.others;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mmkv.MMKV;
import com.branelin.kaitu.wxapi.WxLogin;

public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        //用于替代SharedPreference，初始化相关
        MMKV.initialize(this);

        WxLogin.initWx(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The callbacks field is already assigned here, because field initializers run in the
        // constructor, before the framework calls attachBaseContext.
        registerActivityLifecycleCallbacks(callbacks);
    }

    ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            //发生创建时，记录当前Activity
            ContextBean.getInstance().setActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        // Clears the reference only when the destroyed activity is the stored one, so destroying
        // an older activity leaves a newer one in place.
        @Override
        public void onActivityDestroyed(Activity activity) {
            //销毁时如果是自己移除自己的内容
            if (activity == ContextBean.getInstance().getActivity()) {
                ContextBean.getInstance().setActivity(null);
            }
        }
    };
}
