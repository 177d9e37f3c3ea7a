/*
 * Confirms the user's phone by SMS before a password change. It shows the masked number, requests
 * a code with a 60-second countdown, and enables the confirm button at exactly six typed
 * characters. SmsService.checkCode verifies the code, and only a true data value opens
 * SetPwdActivity in BYPHONE mode. This screen stays open underneath and finishes when
 * SetPwdActivity posts VerifyMobileActivity_finish after a successful update.
 */
package com.branelin.kaitu.ui.my.setting.accountSafe;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.common.utils.CountDownTimerUtil;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.SmsService;
import com.branelin.kaitu.databinding.ActivityVerificationPhoneBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.utils.EditTextUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//短信验证修改密码
public class VerificationPhoneActivity extends BaseActivity<ActivityVerificationPhoneBinding> {

    /**
     * Read once at creation; setView skips the phone display when it is null, but the click
     * handlers read my.phoneNum directly.
     */
    User my = UserManager.get().getUser();

    private String mCheckCode;

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_verification_phone;
    }

    @Override
    protected void setView() {
        super.setView();

        if (my != null) {
            mBinding.tvCode.setText("+" + my.areaCode);
            int length = my.phoneNum.length();
            // Keeps the first three and last four characters: "13800001234" becomes "138 ****
            // 1234". A number shorter than four characters makes substring throw.
            String phone = my.phoneNum.substring(0, 3) + " **** " + my.phoneNum.substring(length - 4, length);
            mBinding.tvPhone.setText(phone);

            // The code button is enabled here only when a user was found.
            mBinding.btnGetCheckCode.setEnabled(true);
            mBinding.btnGetCheckCode.setTextColor(getResources().getColor(R.color.theme));
        }
        EditTextUtil.showSoftInputFromWindow(mBinding.etCheckCode);

        setListener();
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());

        // The countdown of 60000 ms with 1000 ms ticks starts before the request is sent and runs
        // whatever the request's outcome.
        mBinding.btnGetCheckCode.setOnClickListener(view -> {

            //倒计时
            new CountDownTimerUtil(mBinding.btnGetCheckCode, 60000, 1000).start();

            // 获取验证码
            RetrofitUtil.getInstance().getRetrofit()
                    .create(SmsService.class)
                    .getCode(my.phoneNum)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // Shown for any HTTP response; neither the body nor its code is
                            // inspected.
                            ToastUtil.showCenterOnlyText(getString(R.string.fetched_verification_code), Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                        }
                    });
        });

        mBinding.etCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not trimmed, unlike the fields in SetPwdActivity; the button is enabled only at
                // exactly 6 characters, so 5 or 7 disable it.
                mCheckCode = s.toString();
                mBinding.rightBtn.setEnabled(mCheckCode.length() == 6);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.rightBtn.setOnClickListener(view -> {

            // Sends the number and the code exactly as typed; mCheckCode is filled by the watcher
            // above.
            Map params = new HashMap<String, String>();
            params.put("phoneNum", my.phoneNum);
            params.put("checkCode", mCheckCode);

            RetrofitUtil.getInstance().getRetrofit()
                    .create(SmsService.class)
                    .checkCode(params)
                    .enqueue(new Callback<BaseResponse<Boolean>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                            // goes on only when the code is confirmed
                            if (response.body() == null || !Boolean.TRUE.equals(response.body().getData())) {
                                ToastUtil.showCenterOnlyText("验证码错误！", Toast.LENGTH_SHORT);
                                return;
                            }
                            // Starts SetPwdActivity without finishing this one, which is closed
                            // later by the event observed below.
                            Intent intent = new Intent(VerificationPhoneActivity.this, SetPwdActivity.class);
                            intent.putExtra("updatePwdType", UpdatePwdType.BYPHONE);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                            ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                        }
                    });

        });

        // Bound to this activity's lifecycle; updatePwdRequest in SetPwdActivity posts this key
        // after a successful change.
        LiveEventBus.get("VerifyMobileActivity_finish", String.class)
                .observe(this, s -> {
                    finish();
                });
    }
}
