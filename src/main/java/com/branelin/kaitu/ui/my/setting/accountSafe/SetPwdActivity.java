/*
 * Lets the user set or change the account password in one of three modes taken from the
 * "updatePwdType" intent extra. The mode decides the title, whether the old-password box shows and
 * which fields must be filled. Three text watchers copy trimmed field text into mOldPwd, mPwd and
 * mConfirmPwd and re-run checkRightBtnEnable, so the confirm button follows the current mode. On
 * click the new password is checked for format and match, then MD5-hashed and sent through
 * UserService.updatePwd. setPwdRequest returns RESULT_OK to the caller, while updatePwdRequest
 * saves the cached user and posts LiveEventBus events that close related screens.
 */
package com.branelin.kaitu.ui.my.setting.accountSafe;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.databinding.ActivitySetPwdBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.utils.EditTextUtil;
import com.branelin.kaitu.utils.Md5Util;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 改密码
 * updatePwdType：0新建、1用旧密码 2短信验证码
 * */
public class SetPwdActivity extends BaseActivity<ActivitySetPwdBinding> {

    /**
     * Holds one of the UpdatePwdType values; the title, the required fields, which request runs
     * and whether oldPwd is sent all branch on it.
     */
    private int updatePwdType;// 0新建、1用旧密码 2短信验证码

    /**
     * Trimmed copies of the three fields, updated on each keystroke; they start empty so
     * checkRightBtnEnable and the click handler never see null.
     */
    String mOldPwd = "";
    String mPwd = "";
    String mConfirmPwd = "";

    /**
     * Read once when the activity is created; both requests read my.id, so a logged-in user is
     * needed before this screen opens.
     */
    User my = UserManager.get().getUser();

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_set_pwd;
    }

    @Override
    protected void setView() {
        super.setView();

        // A missing extra gives -1, which matches no case below: no title is set, no field gets
        // focus, and checkRightBtnEnable never enables the confirm button.
        updatePwdType = getIntent().getIntExtra("updatePwdType", -1);
        switch (updatePwdType) {
            case UpdatePwdType.NEW:
                mBinding.tvTitle.setText("设置密码");
                EditTextUtil.showSoftInputFromWindow(mBinding.etPwd);
                break;
            case UpdatePwdType.BYPWD:
                mBinding.tvTitle.setText("更改密码");
                // Only this mode shows the old-password box, which matches checkRightBtnEnable
                // requiring mOldPwd only for BYPWD.
                mBinding.oldPwdBox.setVisibility(View.VISIBLE);
                EditTextUtil.showSoftInputFromWindow(mBinding.etOldPwd);
                break;
            case UpdatePwdType.BYPHONE:
                mBinding.tvTitle.setText("更改密码");
                EditTextUtil.showSoftInputFromWindow(mBinding.etPwd);
                break;
        }


        setListener();
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());

        mBinding.etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so " abc123 " counts as "abc123" for enabling the button, for the
                // format check and for the hash.
                mOldPwd = s.toString().trim();
                checkRightBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.eyeBtn0.setOnClickListener(view -> {
            // Any type other than the plain hidden-password type, including the visible variant,
            // is switched to hidden with the closed-eye icon; otherwise it becomes visible.
            // eyeBtn1 and eyeBtn2 repeat this for the other two fields.
            if (mBinding.etOldPwd.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                mBinding.etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mBinding.eyeBtn0.setIcon(getDrawable(R.drawable.ic_eye_close));
                // Puts the cursor back at the end of the text after the input type changes.
                mBinding.etOldPwd.setSelection(mBinding.etOldPwd.getText().length());
            } else {
                mBinding.etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mBinding.eyeBtn0.setIcon(getDrawable(R.drawable.ic_eye));
                mBinding.etOldPwd.setSelection(mBinding.etOldPwd.getText().length());
            }
        });

        mBinding.eyeBtn1.setOnClickListener(view -> {
            if (mBinding.etPwd.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                mBinding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mBinding.eyeBtn1.setIcon(getDrawable(R.drawable.ic_eye_close));
                mBinding.etPwd.setSelection(mBinding.etPwd.getText().length());
            } else {
                mBinding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mBinding.eyeBtn1.setIcon(getDrawable(R.drawable.ic_eye));
                mBinding.etPwd.setSelection(mBinding.etPwd.getText().length());
            }
        });

        mBinding.eyeBtn2.setOnClickListener(view -> {
            if (mBinding.etPwdConfirm.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                mBinding.etPwdConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mBinding.eyeBtn2.setIcon(getDrawable(R.drawable.ic_eye_close));
                mBinding.etPwdConfirm.setSelection(mBinding.etPwdConfirm.getText().length());
            } else {
                mBinding.etPwdConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mBinding.eyeBtn2.setIcon(getDrawable(R.drawable.ic_eye));
                mBinding.etPwdConfirm.setSelection(mBinding.etPwdConfirm.getText().length());
            }
        });

        mBinding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPwd = s.toString().trim();
                checkRightBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.etPwdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mConfirmPwd = s.toString().trim();
                checkRightBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.rightBtn.setOnClickListener(view -> {
            // Accepts 6 to 16 ASCII letters or digits only: "abc12" (5 characters) and "abc12!"
            // fail, while "abc123" passes. The old password is not format-checked here.
            if (!mPwd.matches("^[a-zA-Z\\d]{6,16}$")) {
                ToastUtil.showCenterOnlyText("密码格式不正确！", Toast.LENGTH_SHORT);
                return;
            } else if (!mPwd.equals(mConfirmPwd)) {
                ToastUtil.showCenterOnlyText("两次输入不相同！", Toast.LENGTH_SHORT);
                return;
            } else if (updatePwdType == UpdatePwdType.NEW) {
                setPwdRequest();
            } else {
                updatePwdRequest();
            }
        });
    }

    private void setPwdRequest() {
        // Only the MD5 string from Md5Util goes into the request; the plain text stays in mPwd.
        String finalPwd = Md5Util.getMD5Str(mPwd);

        Map params = new HashMap<String, String>();
        params.put("userId", my.id);
        params.put("pwd", finalPwd);

        RetrofitUtil.getInstance().getRetrofit()
                .create(UserService.class)
                .updatePwd(params)
                .enqueue(new Callback<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                        // A null body, as Retrofit gives for an error status, shows the HTTP
                        // message; a non-zero code shows the server's msg. Either way the screen
                        // stays open for another try.
                        if (response.body() == null || response.body().getCode() != 0) {
                            ToastUtil.showCenterOnlyText(response.body() == null ? response.message() : response.body().getMsg(), Toast.LENGTH_SHORT);
                            return;
                        }
                        // Success reaches the caller as RESULT_OK with success=true; unlike
                        // updatePwdRequest, the cached user is left unchanged and no events are
                        // posted.
                        Intent intent = new Intent();
                        intent.putExtra("success", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }

    private void updatePwdRequest() {

        String finalPwd = Md5Util.getMD5Str(mPwd);
        // Hashed in every mode, but only put into params for BYPWD, so in BYPHONE the empty
        // mOldPwd is ignored.
        String finalOldPwd = Md5Util.getMD5Str(mOldPwd);

        Map params = new HashMap<String, String>();
        if (updatePwdType == UpdatePwdType.BYPWD) {
            params.put("oldPwd", finalOldPwd);
        }
        params.put("pwd", finalPwd);
        // In BYPHONE the request carries only userId and pwd; the SMS code was checked earlier in
        // VerificationPhoneActivity.
        params.put("userId", my.id);

        RetrofitUtil.getInstance().getRetrofit()
                .create(UserService.class)
                .updatePwd(params)
                .enqueue(new Callback<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Boolean>> call,
                                           Response<BaseResponse<Boolean>> response) {
                        if (response.body() == null || response.body().getCode() != 0) {
                            ToastUtil.showCenterOnlyText(response.body() == null ? response.message() : response.body().getMsg(), Toast.LENGTH_SHORT);
                            return;
                        }
                        // The cached user gets a masked string, not the new password or its hash,
                        // before UserManager saves it.
                        my.password = "***";
                        UserManager.saveUser(my);
                        // finish() only schedules closing, so the posts below still run.
                        // VerificationPhoneActivity observes VerifyMobileActivity_finish and
                        // closes too.
                        finish();
                        LiveEventBus.get("refresh_user").post("");
                        LiveEventBus.get("IdentityVerificationActivity_finish").post("");
                        LiveEventBus.get("VerifyMobileActivity_finish").post("");
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Only emptiness is checked here; format and match are checked on click. For -1 no case runs
     * and the button keeps its current state.
     */
    private void checkRightBtnEnable() {
        switch (updatePwdType) {
            case UpdatePwdType.NEW:
            case UpdatePwdType.BYPHONE:
                mBinding.rightBtn.setEnabled(
                        !mPwd.isEmpty()
                                && !mConfirmPwd.isEmpty());
                break;
            case UpdatePwdType.BYPWD:
                mBinding.rightBtn.setEnabled(
                        !mOldPwd.isEmpty()
                                && !mPwd.isEmpty()
                                && !mConfirmPwd.isEmpty());
                break;
        }
    }
}
