/*
 * Shows the entry screen with phone login, registration and, when the WeChat app is installed,
 * WeChat login. Setting the listeners posts "splash_finish", and a "login_finish" event closes the
 * screen. start stores a reason in a static field that setView shows as a toast. Back exits only
 * on a second press within 2 s.
 */
package com.branelin.kaitu.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivityLoginNavBinding;
import com.branelin.kaitu.wxapi.WxLogin;

public class LoginNavActivity extends AppCompatActivity {

    private ActivityLoginNavBinding mBinding;
    private long mExitTime;
    /**
     * start assigns it right after startActivity, which returns before the new screen is created,
     * so setView of that screen reads the value.
     */
    private static String mReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBar();
        setView();
        setListener();
    }

    private void setView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_nav);
        Glide.with(this).load(R.drawable.bg_login).into(mBinding.ivBg);
        mBinding.btnWechat.setVisibility(WxLogin.isWxAppInstalled(this) ? View.VISIBLE : View.GONE);
        if (mReason != null) {
            ToastUtil.showCenterOnlyText(mReason, Toast.LENGTH_SHORT);
        }
    }

    private void setListener() {
        // Posted once the screen is set up, so observers of "splash_finish" can close.
        LiveEventBus.get("splash_finish").post(null);
        mBinding.btnPhone.setOnClickListener(view -> {
            LoginActivity.start(view.getContext());
        });
        mBinding.btnRegister.setOnClickListener(view -> {
            RegisterActivity.start(view.getContext());
        });
        mBinding.btnWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxLogin.loginWx();
            }
        });
        LiveEventBus.get("login_finish", String.class).observe(this, s -> {
            LoginNavActivity.this.finish();
        });
    }

    private void setBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .init();
    }

    public static void start(Context context, String reason) {
        // NEW_TASK: also started from the Application context on re-login
        context.startActivity(new Intent(context, LoginNavActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        mReason = reason;
    }

    @Override
    public void onBackPressed() {
        // A second tap 1.5 s after the first finishes the screen; one after 2.5 s restarts the
        // window and shows the toast again.
        if (System.currentTimeMillis() - mExitTime < 2000) {
            finish();
        } else {
            mExitTime = System.currentTimeMillis();
            ToastUtil.showCenterOnlyText(getString(R.string.tap_again_logout), Toast.LENGTH_SHORT);
        }
    }

}
