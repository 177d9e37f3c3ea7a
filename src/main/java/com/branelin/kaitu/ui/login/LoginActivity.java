/*
 * Lets a user sign in by phone number with either a password or an SMS code. Text watchers copy
 * the typed phone, password and code into fields, and each change reruns checkLoginBtnEnable,
 * which sets canCommit and dims or brightens the commit button. The commit listener checks
 * canCommit, switches the button to its loading state and calls loginByPwd or loginBySMS according
 * to type. Both post to UserService and, on code 0, pass the UserModel to login, which stores the
 * token and user and opens MainActivity. A phone lookup in checkPhone sets phoneNumIsValid, which
 * gates the get-code button, and async callbacks return early once onDestroy has nulled mBinding.
 */
package com.branelin.kaitu.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.common.PickCountryActivity;
import com.branelin.common.utils.CountDownTimerUtil;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.MainActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.SmsService;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.PhoneNumberTextWatcher;
import com.branelin.kaitu.databinding.ActivityLoginBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.model.UserModel;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.utils.EditTextUtil;
import com.branelin.kaitu.utils.Md5Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    /**
     * Set in setView and cleared in onDestroy; the network callbacks test it for null to tell that
     * the screen has closed.
     */
    private ActivityLoginBinding mBinding;
    /**
     * 0 is password mode and 1 is SMS mode; toggled by switchLoginType and read by
     * checkLoginBtnEnable and the commit listener.
     */
    int type = 0;

    /**
     * Holds the phone text as the field shows it; every reader removes spaces before counting
     * digits or sending it.
     */
    private String mPhone = "";
    private String mPwd = "";
    private String mCheckCode = "";
    /**
     * Only checkPhone sets this, from the server's answer, so the get-code button stays disabled
     * until a lookup returns 1.
     */
    private boolean phoneNumIsValid = false;
    /**
     * Recomputed by checkLoginBtnEnable; the commit button is only dimmed, never disabled by this
     * flag, so the click listener must test it.
     */
    private boolean canCommit = false;
    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; a returned area code is shown with a "+" that loginBySMS later drops
     * with substring(1).
     */
    ActivityResultLauncher pickCountryLauncher = registerForActivityResult(new ResultContract(PickCountryActivity.class), s -> {
        if (s != null) {
            mBinding.btnAreaCode.setText("+" + s);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBar();
        // setView must run before setListener, because every listener is attached through
        // mBinding.
        setView();
        setListener();
    }

    private void setBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void setView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        EditTextUtil.showSoftInputFromWindow(mBinding.etPhone);
    }

    private void setListener() {

        mBinding.switchLoginType.setOnClickListener(view -> {
            // The rule for committing differs per mode, so it is rechecked: a phone with a
            // 6-character password and no code becomes blocked after switching to SMS mode.
            type = type == 0 ? 1 : 0;
            mBinding.switchLoginType.setText(type == 0 ? getResources().getString(R.string.login_by_sms) : getResources().getString(R.string.login_by_pwd));
            mBinding.wrapPassword.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            mBinding.boxCheckCode.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            checkLoginBtnEnable();
        });

        mBinding.eyeBtn.setOnClickListener(view -> {
            // Any input type other than the hidden-password combination counts as visible, so a
            // tap from any other type hides the text.
            if (mBinding.etPassword.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                mBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mBinding.eyeBtn.setIcon(getDrawable(R.drawable.ic_eye_close));
                // Changing the input type can move the caret, so it is put back at the end of the
                // text.
                mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
            } else {
                mBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mBinding.eyeBtn.setIcon(getDrawable(R.drawable.ic_eye));
                mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
            }
        });

        mBinding.etPhone.addTextChangedListener(new PhoneNumberTextWatcher(mBinding.etPhone) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Read after super has run, so mPhone holds the text as the watcher left it.
                mPhone = s.toString();
                checkCodeBtnEnable();
                // The lookup fires once the text reaches 13 characters and again on every later
                // edit at or past that length.
                if (s.length() >= 13) {
                    checkPhone();
                }
                checkLoginBtnEnable();

            }
        });

        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                mPwd = s.toString();
                checkLoginBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.etCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                mCheckCode = s.toString();
                checkLoginBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.btnGetCheckCode.setOnClickListener(view -> {
            // 验证码倒计时
            new CountDownTimerUtil(mBinding.btnGetCheckCode, 60000, 1000).start();
            // Only the stripped digits are sent to the SMS endpoint.
            String phone = mPhone.replace(" ", "");
            RetrofitUtil.getInstance().getRetrofit().create(SmsService.class).getCode(phone).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    ToastUtil.showCenterOnlyText(getString(R.string.fetched_verification_code), Toast.LENGTH_SHORT);
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                }
            });
        });
        mBinding.btnCommit.setOnClickListener(view -> {
            // The button stays clickable while the form is incomplete, so this early return is
            // what blocks a premature login.
            if (!canCommit)
                return;
            if (type == 0) {
                // Allows 6 to 16 ASCII letters or digits: "abc12" fails for length and "abc_123"
                // for the underscore; a 17-character password passes checkLoginBtnEnable but is
                // rejected here.
                if (!mPwd.matches("^[a-zA-Z\\d]{6,16}$")) {
                    ToastUtil.showCenterOnlyText(getString(R.string.incorrect_password_format), Toast.LENGTH_SHORT);
                    return;
                }
                // Puts the button in its loading state; both login callbacks undo it unless the
                // screen has closed.
                loginIsLoading(true);
                loginByPwd();
            } else {
                loginIsLoading(true);
                loginBySMS();
            }
        });
        mBinding.back.btnBack.setOnClickListener(view -> finish());

        mBinding.btnRegister.setOnClickListener(view -> {
            RegisterActivity.start(view.getContext());
        });
        mBinding.btnAreaCode.setOnClickListener(view -> {
            pickCountryLauncher.launch("");
        });
        mBinding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(mBinding.root);
            }
        });
        // Observed with this activity as lifecycle owner, so any post of "login_finish" closes the
        // screen while it is alive.
        LiveEventBus.get("login_finish", String.class).observe(this, s -> {
            LoginActivity.this.finish();
        });
    }

    /**
     * Sends the stripped number to queryByPhone. A code of 0 with data 1 marks the number usable,
     * hides the register button and enables the get-code check; data below 1 shows the register
     * button and a not-registered tip. A missing body or non-zero code toasts the HTTP message or
     * the server's msg.
     */
    private void checkPhone() {
        String phone = mPhone.replace(" ", "");
        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).queryByPhone(phone).enqueue(new Callback<BaseResponse<Integer>>() {
            @Override
            public void onResponse(Call<BaseResponse<Integer>> call, Response<BaseResponse<Integer>> response) {
                BaseResponse<Integer> baseMessage = response.body();
                // The body is read first, then the closed-screen check stops any view update after
                // onDestroy.
                if (mBinding == null) {
                    return; // the screen has closed
                }
                if (baseMessage != null && baseMessage.getCode() == 0) {
                    int data = baseMessage.getData();
                    phoneNumIsValid = data == 1;
                    ToastUtil.showCenterOnlyText("手机号可用！", Toast.LENGTH_SHORT);
                    mBinding.btnRegister.setVisibility(phoneNumIsValid ? View.GONE : View.VISIBLE);
                    checkCodeBtnEnable();
                    if (data < 1) {
                        ToastUtil.showCenterOnlyText(getString(R.string.tip_phone_not_register), Toast.LENGTH_LONG);
                    }
                } else {
                    ToastUtil.showCenterOnlyText(baseMessage == null ? response.message() : baseMessage.getMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Integer>> call, Throwable t) {
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 登录按钮是否可点击检查
     */
    private void checkLoginBtnEnable() {
        // Needs exactly 11 digits after stripping, so "123 4567 8901" counts as 11; mode 0 then
        // needs a password of at least 6 characters and mode 1 a code of exactly 6.
        String phone = mPhone.replace(" ", "");
        if (type == 0) {
            canCommit = phone.length() == 11 && mPwd.length() >= 6;
        }
        if (type == 1) {
            canCommit = phone.length() == 11 && mCheckCode.length() == 6;
        }
        // Alpha is the only visible signal: 1.0 when commit is allowed, 0.5 otherwise.
        mBinding.btnCommit.setAlpha(canCommit ? 1.0f : 0.5f);
    }

    /**
     * 发送验证码按钮是否可触发
     */
    private void checkCodeBtnEnable() {
        // Unlike the commit check, this accepts 11 or more digits, but it also needs a successful
        // lookup.
        boolean enable = mPhone.replace(" ", "").length() >= 11 && phoneNumIsValid;
        mBinding.btnGetCheckCode.setEnabled(enable);
        mBinding.btnGetCheckCode.setTextColor(enable ? getResources().getColor(R.color.theme) : getResources().getColor(R.color.font_sub_x));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    private void loginByPwd() {
        // Reads the field directly and strips spaces, giving the same digits as mPhone.
        String phone = mBinding.etPhone.getText().toString().replace(" ", "");
        // Only the Md5Util digest of the password is placed under "pwd"; the plain text is not
        // sent.
        String password = Md5Util.getMD5Str(mPwd);
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", password);
        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).loginByPwd(params).enqueue(new Callback<BaseResponse<UserModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserModel>> call, Response<BaseResponse<UserModel>> response) {
                BaseResponse<UserModel> data = response.body();
                if (mBinding == null) {
                    return; // the screen has closed
                }
                loginIsLoading(false);
                // Code 0 marks success; otherwise the server's msg, or the HTTP message when there
                // is no body, is toasted.
                if (data != null && data.getCode() == 0) {
                    UserModel user = data.getData();
                    login(user);
                } else {
                    ToastUtil.showCenterOnlyText(data == null ? response.message() : data.getMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UserModel>> call, Throwable t) {
                if (mBinding == null) {
                    return; // the screen has closed
                }
                loginIsLoading(false);
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Stores the token under "accessToken" in MMKV, saves the user and opens MainActivity; when
     * the model has no user nothing happens, and the loading state has already been reset by the
     * caller.
     */
    private void login(UserModel userModel) {
        User user = userModel.getUser();
        String token = userModel.getToken();
        if (user != null) {
            MMKVHelper.getInstance().getMMKV().encode("accessToken", token);
            UserManager.saveUser(user);
            saveDevice(user);
            MainActivity.start(this);
        }
    }

    private void loginIsLoading(boolean isLoading) {
        // Disabling the button during a request blocks a second submission.
        mBinding.btnCommit.setEnabled(!isLoading);
        if (isLoading) {
            mBinding.btnCommit.setText(getString(R.string.dealing));
        } else {
            mBinding.btnCommit.setText(getString(R.string.confirm));
        }
    }

    private void loginBySMS() {
        String phone = mBinding.etPhone.getText().toString().replace(" ", "");
        String checkCode = mBinding.etCheckCode.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("checkCode", checkCode);
        // substring(1) removes the leading "+" that the country picker's result adds to the button
        // label.
        params.put("areaCode", mBinding.btnAreaCode.getText().toString().substring(1));
        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).loginBySMS(params).enqueue(new Callback<BaseResponse<UserModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserModel>> call, Response<BaseResponse<UserModel>> response) {
                BaseResponse<UserModel> data = response.body();
                if (mBinding == null) {
                    return; // the screen has closed
                }
                loginIsLoading(false);
                if (data != null && data.getCode() == 0) {
                    UserModel user = data.getData();
                    login(user);
                } else {
                    ToastUtil.showCenterOnlyText(data == null ? response.message() : data.getMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UserModel>> call, Throwable t) {
                if (mBinding == null) {
                    return; // the screen has closed
                }
                loginIsLoading(false);
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    private void loginOk(JSONObject object) {
    }

    private void saveDevice(User user) {
        String deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the binding is what the pending callbacks test to skip work after the screen is
        // gone.
        mBinding.unbind();
        mBinding = null;
    }

    /**
     * Ignores its input and opens the given activity class; the result is the "areaCode" extra, or
     * null when no intent comes back, which the launcher callback ignores.
     */
    class ResultContract extends ActivityResultContract<String, String> {

        private final Class activity;

        public ResultContract(Class activity) {
            this.activity = activity;
        }

        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(LoginActivity.this, activity);
            return intent;
        }

        @Override
        public String parseResult(int resultCode, @Nullable Intent intent) {
            return intent != null ? intent.getStringExtra("areaCode") : null;
        }
    }

}
