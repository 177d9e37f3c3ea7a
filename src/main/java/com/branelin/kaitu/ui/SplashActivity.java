/*
 * Shows a splash screen that gates the app on a one-time privacy agreement, then routes to login
 * or the main screen. A stored "isAgreeFirst" value of 1 means consent was given earlier, and only
 * then are the Baidu map and location SDKs told that privacy was accepted and initialized. Without
 * that value an agreement popup is shown: agreeing stores the flag and continues, while declining
 * asks for confirmation and exits. A "splash_finish" event on LiveEventBus also closes this
 * activity.
 */
package com.branelin.kaitu.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.branelin.common.AppGlobals;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.kaitu.MainActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.login.AgreementPopup;
import com.branelin.kaitu.ui.login.LoginNavActivity;

public class SplashActivity extends AppCompatActivity {

    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this).fullScreen(true).init();

        checkAgree();
        setListener();
    }

    private void setListener() {
        LiveEventBus.get("splash_finish", Object.class).observe(this, it -> {
            finish();
        });
    }

    /**
     * Finishes the splash in both branches so back navigation does not return here.
     */
    private void startToMain() {
        if (!UserManager.get().isLogin()) {
            LoginNavActivity.start(SplashActivity.this, null);
        } else {
            MainActivity.start(SplashActivity.this);
        }
        finish();
    }

    private void checkAgree() {
        // Any value other than 1, including the default 0 on first launch, shows the popup.
        if (MMKVHelper.getInstance().getMMKV().getInt("isAgreeFirst", 0) == 1) {
            initBMap();
            startToMain();
        } else {
            showAgreePopView();
        }
    }

    /**
     * Privacy consent is set before SDKInitializer.initialize, and both callers reach this only
     * after consent is recorded.
     */
    private void initBMap() {
        SDKInitializer.setAgreePrivacy(AppGlobals.getApplication(), true);
        SDKInitializer.initialize(AppGlobals.getApplication());
        LocationClient.setAgreePrivacy(true);
    }

    private void showAgreePopView() {

        AgreementPopup popup = new AgreementPopup(this);
        // Touching outside cannot dismiss the popup, so the user must choose agree or disagree.
        BasePopupView popupView = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show();
        popup.setClickListener(new AgreementPopup.ClickListener() {
            @Override
            public void onAgree() {
                popupView.dismiss();
                MMKVHelper.getInstance().getMMKV().putInt("isAgreeFirst", 1);
                initBMap();
                startToMain();
            }

            @Override
            public void onDisagree() {
                new XPopup.Builder(SplashActivity.this)
                        .asConfirm("", "是否放弃使用？",
                                SplashActivity.this.getResources().getString(R.string.cancel),
                                SplashActivity.this.getResources().getString(R.string.confirm),
                                () -> {
                                    popupView.dismiss();
                                    // Confirming ends the whole process, not only this activity.
                                    System.exit(0);
                                }, null, false)
                        .show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
