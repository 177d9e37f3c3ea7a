/*
 * Runs the phone-number sign-up screen: text watchers copy the nickname, phone, password and code
 * fields into fields and recompute whether the commit button may submit, while the phone number is
 * checked with the server before an SMS code can be requested. Avatar crops arrive through the
 * sticky "update_head" LiveEventBus event and the area code comes back from PickCountryActivity
 * through ResultContract. On commit, register() first uploads a pending avatar crop on a
 * background thread if one has not been uploaded yet, then registerReq() posts the form. A success
 * stores the token and user and opens MainActivity; this screen finishes when "login_finish" is
 * posted.
 */
package com.branelin.kaitu.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.branelin.common.KeyboardChangeListener;
import com.branelin.common.PickCountryActivity;
import com.branelin.common.utils.CountDownTimerUtil;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.MainActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.SmsService;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.OssService;
import com.branelin.kaitu.common.PhoneNumberTextWatcher;
import com.branelin.kaitu.databinding.ActivityRegisterBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.RegisterModel;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.my.setting.PrivacySettingsActivity;
import com.branelin.kaitu.ui.my.setting.editProfile.SelectAvatarActivity;
import com.branelin.kaitu.utils.ChineseInputFilter;
import com.branelin.kaitu.utils.Md5Util;
import com.branelin.kaitu.utils.SpannableString;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity implements KeyboardChangeListener.KeyboardListener {
    private ActivityRegisterBinding mBinding;
    /**
     * All four start as empty strings, so the length checks in checkLoginBtnEnable work before the
     * user types anything.
     */
    private String mPhone = "", mPwd = "", mCheckCode = "", mNickname = "";
    /**
     * phoneNumIsValid is true only after the server reports the number as unused; it keeps that
     * value until the next check.
     */
    private boolean isAgreed = false, phoneNumIsValid = false;
    /**
     * Scroll view height measured on the first keyboard callback; 0 means not yet measured.
     */
    private int rootH = 0;
    private KeyboardChangeListener mKeyboardChangeListener;
    /**
     * Result of the last checkLoginBtnEnable call; the commit click does nothing while it is
     * false.
     */
    private boolean canCommit = false;
    /**
     * Latest avatar crop from the "update_head" event, read by its "cropUrl" and "format" keys.
     */
    private Map<String, String> cropInfo;
    /**
     * URL of the uploaded avatar, or null while no crop has been uploaded; a new crop resets it so
     * the next submit uploads again.
     */
    private String headUrl;
    private LoadingPopupView loadingPopup;
    /**
     * Opens PickCountryActivity and shows the returned code with a "+" prefix, which registerReq
     * strips again; a null result, such as a cancelled pick, leaves the button text unchanged.
     */
    ActivityResultLauncher pickCountryLauncher = registerForActivityResult(new ResultContract(PickCountryActivity.class), result -> {
        if (result != null) {
            mBinding.btnAreaCode.setText("+" + result);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setView must run before setListener because setView creates mBinding, which every
        // listener uses.
        super.onCreate(savedInstanceState);
        setBar();
        setView();
        setListener();
    }

    /**
     * The binding is created here, so this must run before any other method touches mBinding.
     */
    private void setView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        String content = "已阅读并同意《用户协议》《隐私政策》《第三方共享清单》";
        SpannableString spannableString = new SpannableString(content);
        // Each of the three spans opens PrivacySettingsActivity with a different "type" extra (0,
        // 1, 2) and drops the default link underline.
        ClickableSpan c1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, PrivacySettingsActivity.class).putExtra("type", 0);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan c2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, PrivacySettingsActivity.class).putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan c3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, PrivacySettingsActivity.class).putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Offsets count characters: c1 spans 6 to 12 and c2 spans 12 to 18, the first two
        // bracketed titles after the six-character lead-in, and c3 starts at 18, the third title.
        spannableString.setSpan(c1, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(c2, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(c3, 18, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvAgreement.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpans receive taps; without it the text is
        // inert.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Spaces are stripped before counting, so a formatted number such as "123 4567 8901" counts as
     * 11 digits. The password only needs 6 or more characters here; its letters-and-digits rule is
     * checked again on commit.
     */
    private void checkLoginBtnEnable() {
        String phone = mPhone.replace(" ", "");
        canCommit =
                !mNickname.trim().isEmpty() &&
                        phone.length() == 11 &&
                        mPwd.length() >= 6 &&
                        mCheckCode.length() == 6 &&
                        isAgreed;
        // The button stays clickable when faded; the commit listener re-checks canCommit instead.
        mBinding.btnCommit.setAlpha(canCommit ? 1f : 0.5f);
    }

    private void setListener() {
        mKeyboardChangeListener = KeyboardChangeListener.create(this);
        mKeyboardChangeListener.setKeyboardListener(this);
        mBinding.back.btnBack.setOnClickListener(v -> finish());
        mBinding.eyeBtn.setOnClickListener(v -> {
            // Any input type other than hidden password counts as visible, so the first tap on a
            // visible field hides it and the next tap shows it again.
            if (mBinding.etPassword.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                mBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mBinding.eyeBtn.setIcon(getResources().getDrawable(R.drawable.ic_eye_close));
                // Moves the cursor to the end of the text after the input type is switched.
                mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
            } else {
                mBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mBinding.eyeBtn.setIcon(getDrawable(R.drawable.ic_eye));
                mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
            }
        });
        mBinding.btnHead.setOnClickListener(v -> {
            // The chosen avatar comes back through the "update_head" event observed below, not as
            // an activity result.
            startActivity(new Intent(this, SelectAvatarActivity.class));
        });
        mBinding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mNickname = s.toString();
                checkLoginBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        InputFilter[] filters = {new ChineseInputFilter(32)};
        mBinding.etNickname.setFilters(filters);
        // super.afterTextChanged runs first so the watcher's own handling of the text is done
        // before it is copied into mPhone.
        mBinding.etPhone.addTextChangedListener(new PhoneNumberTextWatcher(mBinding.etPhone) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mPhone = s.toString();
                checkCodeBtnEnable();
                // Each edit that leaves 11 or more digits sends another queryByPhone request.
                if (mPhone.replace(" ", "").length() >= 11) {
                    checkPhone();
                }
                checkLoginBtnEnable();
            }
        });
        mBinding.etCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCheckCode = s.toString();
                checkLoginBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.btnGetCheckCode.setOnClickListener(v -> {
            // The 60,000 ms countdown with 1,000 ms ticks starts before the request and runs
            // whatever the request's outcome.
            new CountDownTimerUtil(mBinding.btnGetCheckCode, 60 * 1000, 1000).start();
            RetrofitUtil.getInstance().getRetrofit()
                    .create(SmsService.class)
                    .getCode(mPhone.replace(" ", ""))
                    .enqueue(new Callback<BaseResponse>() {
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
        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPwd = s.toString();
                // The tip shows while the password is not 6 to 16 ASCII letters or digits; for
                // example "abc_12" is six characters but shows it because of the underscore.
                mBinding.tvPwdTip.setVisibility(mPwd.matches("^[a-zA-Z\\d]{6,16}$") ? View.GONE : View.VISIBLE);
                checkLoginBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.btnAgreeBox.setOnClickListener(v -> {
            // State flips first so checkLoginBtnEnable sees the new value.
            isAgreed = !isAgreed;
            checkLoginBtnEnable();
            if (!isAgreed) {
                mBinding.btnAgree.setBackground(getDrawable(R.drawable.ring_gray));
            } else {
                mBinding.btnAgree.setBackground(getDrawable(R.drawable.shape_dot_theme));
                mBinding.btnAgree.setImageDrawable(getDrawable(R.drawable.ic_checked_white));
            }
            closeInputMethod();
        });
        mBinding.btnCommit.setOnClickListener(v -> {
            if (!canCommit) {
                return;
            }
            // Catches passwords that pass the length check in checkLoginBtnEnable but break the
            // letter-and-digit rule, e.g. "abc_123" of seven characters; the button is only
            // switched to its loading state after this passes.
            if (!mPwd.matches("^[a-zA-Z\\d]{6,16}$")) {
                ToastUtil.showCenterOnlyText(getString(R.string.incorrect_password_format),
                        Toast.LENGTH_SHORT);
                return;
            }
            loginIsLoading(true);
            register();
        });
        mBinding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(mBinding.root);
            }
        });
        // observeSticky also delivers an avatar posted before this observer was attached.
        LiveEventBus.get("update_head", Map.class).observeSticky(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                receiveCrop(map);
            }
        });
        mBinding.btnAreaCode.setOnClickListener(v -> {
            pickCountryLauncher.launch("");
        });
        mBinding.btnLogin.setOnClickListener(v -> LoginActivity.start(this));
        // closed with the other login screens once MainActivity is up
        LiveEventBus.get("login_finish", String.class).observe(this, s -> finish());
    }

    /**
     * Asks the server how many accounts use the digits-only number and updates the login shortcut
     * and the code button from the answer.
     */
    private void checkPhone() {
        String phone = mPhone.replace(" ", "");
        RetrofitUtil.getInstance().getRetrofit()
                .create(UserService.class)
                .queryByPhone(phone)
                .enqueue(new Callback<BaseResponse<Integer>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Integer>> call, Response<BaseResponse<Integer>> response) {
                        BaseResponse<Integer> baseResponse = response.body();
                        if (baseResponse != null && baseResponse.getCode() == 0) {
                            Integer integer = baseResponse.getData();
                            // A count of 0 marks the number as free; 1 or more shows the login
                            // button and a toast that the number exists.
                            phoneNumIsValid = integer < 1;
                            mBinding.btnLogin.setVisibility(phoneNumIsValid ? View.GONE : View.VISIBLE);
                            checkCodeBtnEnable();
                            if (integer >= 1) {
                                ToastUtil.showCenterOnlyText(getString(R.string.phone_exist), Toast.LENGTH_LONG);
                            }
                        } else {
                            // With no parsed body the HTTP status message is shown, otherwise the
                            // server's own message.
                            ToastUtil.showCenterOnlyText(baseResponse == null ? response.message() : baseResponse.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Integer>> call, Throwable t) {
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }

    private void receiveCrop(Map<String, String> cropInfo) {
        this.cropInfo = cropInfo;
        String cropUrl = cropInfo.get("cropUrl");
        // Clears any earlier upload so register() uploads this new crop instead of reusing the old
        // URL.
        headUrl = null;
        RequestOptions options = new RequestOptions().transform(new CircleCrop());
        Glide.with(this)
                .load(cropUrl)
                .apply(options)
                .into(mBinding.ivHead);
    }

    /**
     * Uploads a pending crop only when cropInfo is set and headUrl is still null; otherwise it
     * goes straight to registerReq, where a missing avatar is sent as null.
     */
    private void register() {
        if (headUrl == null && cropInfo != null) {
            showLoading();
            String cropUrl = cropInfo.get("cropUrl");
            String format = cropInfo.get("format");
            OssService ossService = new OssService();
            // Progress comes from the upload thread, so the title update is posted to the UI
            // thread; for example 512 of 2048 shows 25%.
            ossService.setCallBack((completed, total) -> runOnUiThread(() -> {
                loadingPopup.setTitle(getString(R.string.publishing) + (completed * 100 / total) + "%");
            }));
            // upload blocks until done: run it off the UI thread
            new Thread(() -> {
                headUrl = ossService.upload(UUID.randomUUID().toString() + "." + format, cropUrl);
                // The uploaded URL is also stored in MMKV under "headerUrl".
                MMKVHelper.getInstance().putObject("headerUrl", headUrl);
                // Dismissing the popup and sending the request touch views, so they go back to the
                // UI thread.
                runOnUiThread(() -> {
                    loadingPopup.delayDismiss(0);
                    registerReq();
                });
            }).start();
        } else {
            registerReq();
        }
    }

    private void registerReq() {
        // Set again because the upload path reaches here without the commit click.
        loginIsLoading(true);
        String phone = mPhone.replace(" ", "");
        // The password is sent as its MD5 hex string, never as typed.
        String pwd = Md5Util.getMD5Str(mPwd);
        Map<String, String> registerForm = new HashMap<>();
        registerForm.put("avatar", headUrl);
        registerForm.put("nickname", mNickname);
        registerForm.put("phone", phone);
        registerForm.put("pwd", pwd);
        registerForm.put("checkCode", mCheckCode);
        // Drops the leading "+" that the area code button shows, e.g. "+86" becomes "86".
        registerForm.put("areaCode", mBinding.btnAreaCode.getText().toString().substring(1));
        RetrofitUtil.getInstance().getRetrofit()
                .create(UserService.class)
                .registerByPhone(registerForm)
                .enqueue(new Callback<BaseResponse<RegisterModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<RegisterModel>> call, Response<BaseResponse<RegisterModel>> response) {
                        BaseResponse<RegisterModel> baseResponse = response.body();
                        if (baseResponse != null && baseResponse.getCode() == 0) {
                            RegisterModel registerModel = baseResponse.getData();
                            // The button stays in its loading state on success; only failures
                            // reset it.
                            registerOk(registerModel);
                        } else {
                            loginIsLoading(false);
                            ToastUtil.showCenterOnlyText(baseResponse == null ? response.message() : baseResponse.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<RegisterModel>> call, Throwable t) {
                        loginIsLoading(false);
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }

    private void registerOk(RegisterModel registerModel) {
        String accessToken = registerModel.getToken();
        // The token is written with the raw MMKV encode, while the avatar URL above uses
        // MMKVHelper.putObject.
        MMKVHelper.getInstance().getMMKV().encode("accessToken", accessToken);
        UserManager.saveUser(registerModel.getUser());
        MainActivity.start(this);
    }

    private void loginIsLoading(boolean isLoading) {
        // Disabling the button while a request runs keeps repeated taps from sending another
        // registration.
        mBinding.btnCommit.setEnabled(!isLoading);
        if (isLoading) {
            mBinding.btnCommit.setText(R.string.dealing);
        } else {
            mBinding.btnCommit.setText(getString(R.string.confirm));
        }
    }

    /**
     * Reuses the first popup on later uploads instead of building a new one; back and outside taps
     * cannot dismiss it.
     */
    private void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(getString(R.string.publishing))
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    private void checkCodeBtnEnable() {
        // Needs both 11 or more digits and a free number from the last server check; shortening
        // the number disables the button until a new check passes.
        boolean enabled = mPhone.replace(" ", "").length() >= 11 && phoneNumIsValid;
        mBinding.btnGetCheckCode.setEnabled(enabled);
        mBinding.btnGetCheckCode.setTextColor(enabled ? getResources().getColor(R.color.theme) : getResources().getColor(R.color.font_sub_x));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // Shrink the scroll view by the keyboard height, measured from its initial height
        if (rootH == 0) {
            // Measured once with the keyboard's first report, so later calls subtract from the
            // height without a keyboard; a keyboardHeight of 0 restores that full height.
            rootH = mBinding.scrollView.getHeight();
        }
        ViewGroup.LayoutParams layoutParams = mBinding.scrollView.getLayoutParams();
        layoutParams.height = rootH - keyboardHeight;
        mBinding.scrollView.setLayoutParams(layoutParams);
    }

    private void closeInputMethod() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's current state rather than only hiding it.
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the listener created in setListener so it stops calling back into this finished
        // activity.
        mKeyboardChangeListener.destroy();
    }

    /**
     * Launches the given activity class and returns the "areaCode" extra from its result intent.
     */
    class ResultContract extends ActivityResultContract<String, String> {
        private final Class activity;

        public ResultContract(Class activity) {
            this.activity = activity;
        }

        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            // The String input is not used; the launcher passes an empty string.
            return new Intent(RegisterActivity.this, activity);
        }

        @Override
        public String parseResult(int resultCode, @Nullable Intent intent) {
            // Returns null when the activity closes without a result intent, which the launcher
            // callback ignores.
            return intent != null ? intent.getStringExtra("areaCode") : null;
        }
    }
}
