/*
 * Collects free-text feedback and sends it with the user's id; the submit button is enabled only
 * while the text is non-empty. A blocking loading popup covers the request, and the screen closes
 * only when the server reports success.
 */
package com.branelin.kaitu.ui.my.setting;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.FeedbackService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.databinding.ActivityFeedbackBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * Captured at construction; its id is sent as userId.
     */
    User my = UserManager.get().getUser();
    LoadingPopupView loadingPopupView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_feedback;
    }

    @Override
    protected void setView() {
        super.setView();
        setListener();

        // Built once with back-press and outside taps disabled, so the user cannot dismiss it
        // while the request runs; it must exist before any tap on the submit button.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading(getString(R.string.dealing));

        }
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());
        mBinding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text counts, so whitespace-only input also enables the button.
                mBinding.rightBtn.setEnabled(!charSequence.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.rightBtn.setOnClickListener(view -> {
            loadingPopupView.show();
            Map<String, String> map = new HashMap<>();
            map.put("userId", my.id);
            // The text is sent as typed, without trimming.
            map.put("content", mBinding.etDesc.getText().toString());
            RetrofitUtil.getInstance().getRetrofit().create(FeedbackService.class).add(map)
                    .enqueue(new Callback<BaseResponse<Boolean>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                            // Dismissed on every outcome before the toast, so the screen is usable
                            // again after a failure.
                            loadingPopupView.dismiss();
                            // Success needs a body whose data is Boolean.TRUE; a null body, null
                            // data or false all count as failure and keep the screen open with the
                            // text intact.
                            if (response.body() == null || !Boolean.TRUE.equals(response.body().getData())) {
                                ToastUtil.showCenterOnlyText(getString(R.string.feedback_failed), Toast.LENGTH_SHORT);
                                return;
                            }
                            ToastUtil.showCenterOnlyText(getString(R.string.feedback_success), Toast.LENGTH_SHORT);
                            finish();

                        }

                        @Override
                        public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                            loadingPopupView.dismiss();
                            ToastUtil.showCenterOnlyText(getString(R.string.feedback_failed), Toast.LENGTH_SHORT);
                        }
                    });
        });
    }
}
