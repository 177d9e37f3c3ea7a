/*
 * Binds or replaces the user's phone number with SMS verification. Once the reformatted field
 * reaches 13 characters, the number is either accepted directly (a first bind for a user with a
 * unionid and no phone) or checked with queryByPhone; either path sets newPhoneValid and enables
 * the get-code button. Get-code starts a 60-second countdown and requests an SMS. Confirm verifies
 * the code with checkCode, then bindPhone sends phone, user id and area code, saves the returned
 * User and posts refresh_user before finishing. mPhone holds the number with spaces, and they are
 * stripped before each request.
 */
package com.branelin.kaitu.ui.my.setting.accountSafe;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.common.PickCountryActivity;
import com.branelin.common.utils.CountDownTimerUtil;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.SmsService;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.PhoneNumberTextWatcher;
import com.branelin.kaitu.databinding.ActivityBindingPhoneBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.utils.CharSequenceUtil;
import com.branelin.kaitu.utils.EditTextUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindingPhoneActivity extends BaseActivity<ActivityBindingPhoneBinding> {
    /**
     * Snapshot of the stored user. Its id, existing phone and unionid decide between a first bind
     * and a change.
     */
    User my = UserManager.get().getUser();

    /**
     * Holds the real number. It is the stored number while the masked prefill is shown, and the
     * typed text once the mask is gone.
     */
    private String mPhone;
    private String mCheckCode;//验证码
    /**
     * Gate for the get-code button. It is set only by a first bind or by a queryByPhone result.
     */
    private boolean newPhoneValid = false;
    // PickCountryActivity returns the calling code, digits only, as "areaCode"
    private final ActivityResultLauncher<Intent> pickCountryLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> {
            // getData() is null when the picker is closed without a choice, so the button keeps
            // its previous code.
            if (result.getData() != null) {
                mBinding.btnAreaCode.setText("+" + result.getData().getStringExtra("areaCode"));
            }
        });

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_binding_phone;
    }

    @Override
    protected void setView() {
        super.setView();
        if (my != null && my.phoneNum != null && !my.phoneNum.isEmpty()) {
            int len = my.phoneNum.length();
            // For an 11-digit number the spaced mask is 13 characters, e.g. "138 **** 5678". The
            // text watcher is attached only later in setListener, so this prefill does not start a
            // number check.
            String phoneStr = my.phoneNum.substring(0, 3) + " **** " + my.phoneNum.substring(len - 4, len);
            mBinding.etPhone.setText(phoneStr);
            mPhone = my.phoneNum;
            CharSequenceUtil.setCursorTail(mBinding.etPhone.getText());
        }

        // Opens the soft keyboard on the phone field as the screen appears.
        EditTextUtil.showSoftInputFromWindow(mBinding.etPhone);
        setListener();
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());
        mBinding.etPhone.addTextChangedListener(new PhoneNumberTextWatcher(mBinding.etPhone) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                setCheckCodeBtnEnable();
                // Thirteen characters means 11 digits plus the two spaces the watcher inserts,
                // e.g. "138 1234 5678".
                if (s.length() >= 13) {//最终拿到的字符串是13位
                    //去掉临时四位数字后的有效手机号
                    if (my.phoneNum == null && my.unionid != null) {
                        newPhoneValid = true;//初次绑定手机号直接校验成功 。设置验证码按钮为可用
                        setCheckCodeBtnEnable();
                    } else {
                        checkNewPhoneNumber();//更换手机号 先校验手机号可不可用。校验成功 。设置验证码按钮为可用
                    }
                }
                // While the mask is visible, mPhone keeps the stored unmasked number instead of
                // the masked text.
                if (!mBinding.etPhone.getText().toString().contains("****")) {
                    mPhone = s.toString();
                }
            }
        });
        // Pressing delete on a masked number clears the whole field, so a part-masked number is
        // never edited. Returning false lets the key event continue normally.
        mBinding.etPhone.setOnKeyListener((v, keyCode, event) -> {
            if(keyCode== KeyEvent.KEYCODE_DEL){
                if (mBinding.etPhone.getText().toString().contains("****")) {//选中了部分填充手机号
                    mBinding.etPhone.setText("");//清空
                }
            }
            return false;
        });

        mBinding.etCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCheckCode = s.toString();
                // Confirm is enabled only when the phone field is exactly 13 characters and the
                // code is exactly 6. This is re-evaluated only when the code text changes.
                mBinding.btnConfirm.setEnabled(mBinding.etPhone.getText().toString().length() == 13 && mCheckCode.length() == 6);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.btnGetCheckCode.setOnClickListener(view -> {
            // Creates a new countdown on each click that runs on the button for 60000 ms with a
            // 1000 ms tick.
            CountDownTimerUtil mCountDownTimerUtils = new CountDownTimerUtil(mBinding.btnGetCheckCode, 60000, 1000);
            mCountDownTimerUtils.start();

            // Spaces are removed before sending, e.g. "138 1234 5678" becomes "13812345678".
            String str = mPhone.replace(" ", "");
            RetrofitUtil.getInstance().getRetrofit().create(SmsService.class)
                .getCode(str)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // The response body is not read here, so any HTTP response shows the
                        // code-fetched toast.
                        ToastUtil.showCenterOnlyText(getString(R.string.fetched_verification_code), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
        });

        mBinding.btnAreaCode.setOnClickListener(view -> {
            pickCountryLauncher.launch(new Intent(this, PickCountryActivity.class));
        });

        mBinding.btnConfirm.setOnClickListener(view -> {
            String str = mPhone.replace(" ", "");
            Map<String, String> p = new HashMap<String, String>();
            p.put("phoneNum", str);
            p.put("checkCode", mCheckCode);
            RetrofitUtil.getInstance().getRetrofit().create(SmsService.class)
                .checkCode(p)
                .enqueue(new Callback<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                        BaseResponse<Boolean> body = response.body();
                        // Only data equal to TRUE goes on to bindPhone. A null body, null data or
                        // false gives the wrong-code toast.
                        if (body != null && Boolean.TRUE.equals(body.getData())) {
                            bindPhone();
                        } else {
                            ToastUtil.showCenterOnlyText("验证码错误！", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
        });
    }

    private void bindPhone() {
        String str = mPhone.replace(" ", "");
        // Drops the leading "+" that the area-code button shows, e.g. "+86" becomes "86". The
        // button text must start with that prefix.
        String areaCode = mBinding.btnAreaCode.getText().toString().substring(1);
        Map<String, String> p = new HashMap<String, String>();
        p.put("phoneNum", str);
        p.put("userId", my.id);
        p.put("areaCode", areaCode);
        RetrofitUtil.getInstance().getRetrofit().create(UserService.class)
            .bindPhone(p)
            .enqueue(new Callback<BaseResponse<User>>() {
                @Override
                public void onResponse(Call<BaseResponse<User>> call, Response<BaseResponse<User>> response) {
                    BaseResponse<User> body = response.body();
                    // Code 0 means success. Otherwise the toast shows the body's message or,
                    // without a body, the HTTP status message.
                    if (body == null || body.getCode() != 0) {
                        ToastUtil.showCenterOnlyText(body == null ? response.message() : body.getMsg(), Toast.LENGTH_SHORT);
                        return;
                    }
                    // Saving before posting refresh_user means observers such as
                    // AccountSafeActivity reload the updated user.
                    UserManager.saveUser(body.getData());

                    // 通知更新 用户个人信息
                    LiveEventBus.get("refresh_user").post("");

                    finish();
                }

                @Override
                public void onFailure(Call<BaseResponse<User>> call, Throwable t) {
                    ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                }
            });
    }

    private void setCheckCodeBtnEnable() {
        // Both conditions are needed: at least 13 characters in the field and a number already
        // accepted. The button colour follows the same result, theme when enabled and secondary
        // when disabled.
        boolean checkCodeBtnEnable = mBinding.etPhone.getText().toString().length() >= 13 && newPhoneValid;
        mBinding.btnGetCheckCode.setEnabled(checkCodeBtnEnable);
        mBinding.btnGetCheckCode.setTextColor(checkCodeBtnEnable ? getResources().getColor(R.color.theme) : getResources().getColor(R.color.font_sub_x));
    }

    private void checkNewPhoneNumber() {
        // Reads the field text rather than mPhone because this runs inside afterTextChanged,
        // before mPhone is updated.
        String str = mBinding.etPhone.getText().toString().replace(" ", "");

        RetrofitUtil.getInstance().getRetrofit().create(UserService.class)
            .queryByPhone(str)
            .enqueue(new Callback<BaseResponse<Integer>>() {
                @Override
                public void onResponse(Call<BaseResponse<Integer>> call, Response<BaseResponse<Integer>> response) {
                    BaseResponse<Integer> body = response.body();
                    // A missing body or missing data leaves newPhoneValid as it was and only shows
                    // a message.
                    if (body == null || body.getData() == null) {
                        ToastUtil.showCenterOnlyText(body == null ? response.message() : body.getMsg(), Toast.LENGTH_SHORT);
                        return;
                    }
                    Integer result = body.getData();
                    // Data below 1 means the number is free: 0 enables the get-code button, and 1
                    // or more disables it with the already-bound toast.
                    newPhoneValid = result < 1;
                    setCheckCodeBtnEnable();
                    ToastUtil.showCenterOnlyText(result < 1 ? "手机号可用，请发送验证进行绑定！" : "手机号已绑定，请更换其他手机号！", Toast.LENGTH_SHORT);
                }

                @Override
                public void onFailure(Call<BaseResponse<Integer>> call, Throwable t) {
                    ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                }
            });
    }
}
