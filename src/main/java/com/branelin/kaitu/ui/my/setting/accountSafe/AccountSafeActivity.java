/*
 * Account security screen showing the masked bound phone and whether a password is set, and
 * sending taps to the binding, set-password or identity-verification screens. The cached User in
 * my drives both the labels and the routing. It is reloaded and the labels are redrawn whenever a
 * refresh_user event arrives; BindingPhoneActivity posts one after binding. A first password is
 * set through setPwdLauncher, whose ResultContract opens SetPwdActivity in NEW mode and reads back
 * a success flag.
 */
package com.branelin.kaitu.ui.my.setting.accountSafe;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivityAccountSafeBinding;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;

public class AccountSafeActivity extends BaseActivity<ActivityAccountSafeBinding> {
    /**
     * Snapshot taken when the activity is constructed. It stays as it is until a refresh_user
     * event reloads it or a set-password result edits it.
     */
    private User my = UserManager.get().getUser();

    public static void start(Context context) {
        Intent starter = new Intent(context, AccountSafeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_account_safe;
    }

    @Override
    protected void setView() {
        super.setView();
        setPhoneItemUI();
        setPwdUI();
        setListener();
    }

    private void setPwdUI() {
        // A null, empty or whitespace-only password counts as unset and is shown in the secondary
        // font colour.
        if (my.password == null || my.password.trim().length() < 1) {
            mBinding.tvPwdTip.setText("未设置");
            mBinding.tvPwdTip.setTextColor(getResources().getColor(R.color.font_sub_x));
        }else {
            mBinding.tvPwdTip.setText("***");
        }
    }

    private void setPhoneItemUI() {
        // With no phone bound, the area-code and phone views keep their layout text.
        if (my.phoneNum == null || my.phoneNum.isEmpty()) {

        } else {
            int len = my.phoneNum.length();
            // Keeps the first three and last four characters, so the number needs at least four.
            // For example "13812345678" (length 11) becomes "138" + "****" + "5678".
            String phoneStr = my.phoneNum.substring(0, 3) + "****" + my.phoneNum.substring(len - 4, len);
            mBinding.tvAreaCode.setText("+" + my.areaCode);
            mBinding.tvPhone.setText(phoneStr);
        }
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());

        // Password item routing has three cases. With no phone, a confirm dialog leads to binding
        // and the return skips both password routes. With no password, the set-password contract
        // runs. Otherwise identity verification opens first.
        mBinding.itemPwd.setOnClickListener(view -> {
            if (my.phoneNum == null || my.phoneNum.trim().isEmpty()) {
                new XPopup.Builder(AccountSafeActivity.this)
                    .asConfirm("需要先绑定的手机号?", "", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm),
                        () -> {
                            startActivity(new Intent(AccountSafeActivity.this, BindingPhoneActivity.class));
                        }, null, false)
                    .show();

                return;
            }

            // Uses the same unset test as setPwdUI, so the label and the routing agree.
            if (my.password == null || my.password.trim().length() <= 0){
                setPwdLauncher.launch(0);
            }else {
                startActivity(new Intent(AccountSafeActivity.this, IdentityVerificationActivity.class));
            }
        });
        // An unbound phone goes straight to binding. A bound one asks for confirmation first and
        // shows the area code joined to the masked number, e.g. "+86" and "138****5678" give
        // "+86138****5678".
        mBinding.itemPhone.setOnClickListener(view -> {
            if (my.phoneNum == null || my.phoneNum.isEmpty()) {
                startActivity(new Intent(AccountSafeActivity.this, BindingPhoneActivity.class));
            } else {
                int len = my.phoneNum.length();
                String phoneStr = my.phoneNum.substring(0, 3) + "****" + my.phoneNum.substring(len - 4, len);
                new XPopup.Builder(AccountSafeActivity.this)
                    .asConfirm("更换绑定的手机号?", "当前：+" + my.areaCode+phoneStr, getResources().getString(R.string.cancel), getResources().getString(R.string.confirm),
                        () -> {
                            startActivity(new Intent(AccountSafeActivity.this, BindingPhoneActivity.class));
                        }, null, false)
                    .show();
            }
        });
        // The observer is tied to this activity's lifecycle, so events are delivered only while it
        // is active. The String payload is ignored.
        LiveEventBus.get("refresh_user", String.class).observe(this, s -> {
            my = UserManager.get().getUser();
            setPhoneItemUI();
            setPwdUI();
        });
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * registerForActivityResult requires.
     */
    ActivityResultLauncher setPwdLauncher = registerForActivityResult(new ResultContract(SetPwdActivity.class), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            if (result != null && result) {
                mBinding.tvPwdTip.setVisibility(result ? View.GONE : View.VISIBLE);

                // Writes a non-blank password into the cached user and saves it. The unset checks
                // then pass, so the next tap goes to IdentityVerificationActivity instead of the
                // set-password screen.
                my.password = "******";
                UserManager.saveUser(my);
            }
        }
    });

    // 自定义跳转协定
    class ResultContract extends ActivityResultContract<Integer, Boolean> {
        /**
         * Activity class that createIntent opens, given by the caller as SetPwdActivity.
         */
        private final Class activity;

        public ResultContract(Class activity) {
            super();
            this.activity = activity;
        }

        @Override
        public Intent createIntent(Context context, Integer input) {
            Intent intent = new Intent(AccountSafeActivity.this, activity);
            // NEW selects the set-password mode; IdentityVerificationActivity passes BYPWD. The
            // Integer input is not used.
            intent.putExtra("updatePwdType", UpdatePwdType.NEW);//用于区分修改密码和设置密码页面
            return intent;
        }

        @Override
        public Boolean parseResult(int resultCode, @Nullable Intent intent) {
            // A null intent or a missing "success" extra, for example when the user backs out,
            // maps to false.
            return intent != null && intent.getBooleanExtra("success", false);
        }
    }
}
