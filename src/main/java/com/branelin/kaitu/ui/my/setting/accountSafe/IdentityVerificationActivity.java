/*
 * Offers two ways to confirm identity before a password change: the current password, which opens
 * SetPwdActivity in BYPWD mode, or SMS, which opens VerificationPhoneActivity. The screen closes
 * on back or when an IdentityVerificationActivity_finish event is posted, so a later screen in
 * either flow can close it.
 */
package com.branelin.kaitu.ui.my.setting.accountSafe;

import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivityIdentityVerificationBinding;

public class IdentityVerificationActivity extends BaseActivity<ActivityIdentityVerificationBinding> {

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_identity_verification;
    }

    @Override
    protected void setView() {
        super.setView();
        setListener();
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());

        mBinding.btnByPwd.setOnClickListener(view -> {
            Intent intent = new Intent(IdentityVerificationActivity.this, SetPwdActivity.class);
            // BYPWD selects the change-password mode, unlike NEW used for a first-time set.
            intent.putExtra("updatePwdType", UpdatePwdType.BYPWD);
            startActivity(intent);
        });

        mBinding.btnBySms.setOnClickListener(view -> {
            startActivity(new Intent(IdentityVerificationActivity.this, VerificationPhoneActivity.class));
        });

        // Bound to this activity's lifecycle. Any posted String closes the screen, and its value
        // is ignored.
        LiveEventBus.get("IdentityVerificationActivity_finish", String.class).observe(this, s -> {
            finish();
        });
    }
}
