/*
 * Shows the user's income and lets them apply to cash it out. setView starts a chain: queryIncome
 * fills the amount and button state, then queryCashCode loads the user's payment attachment into a
 * field. The apply button reads that field: with none, a dialog leads to AttachmentActivity; with
 * applyState 0, applyCashReq sends the request; otherwise a toast says it is pending. A single
 * loading popup is shared by every request.
 */
package com.branelin.kaitu.ui.my.wallet;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.AttachmentService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.databinding.ActivityWalletBinding;
import com.branelin.kaitu.model.Attachment;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.my.setting.attachment.AttachmentActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends BaseActivity<ActivityWalletBinding> {

    /**
     * Read once when the activity is constructed; every request here sends this user's id.
     */
    private User my = UserManager.get().getUser();
    /**
     * Stays null until queryCashCode succeeds with data, and the apply button's branch depends on
     * it.
     */
    private Attachment attachment;
    /**
     * Copied from queryIncome so that queryCashCode can set the button state after its own
     * response.
     */
    private double income;
    private LoadingPopupView loadingPopup;

    public static void start(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_wallet;
    }

    @Override
    protected void setView() {
        super.setView();
        queryIncome();
        setListener();
    }

    /**
     * The first call builds a popup that back or an outside touch cannot close; later calls show
     * that same instance again.
     */
    private void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中")
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    private void queryIncome() {
        showLoading();

        UserService userService = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        Call<BaseResponse<Integer>> call = userService.queryIncome(my.id);
        call.enqueue(new Callback<BaseResponse<Integer>>() {
            @Override
            public void onResponse(Call<BaseResponse<Integer>> call, Response<BaseResponse<Integer>> response) {
                loadingPopup.delayDismiss(0);
                BaseResponse<Integer> body = response.body();
                if (body != null && body.getCode() == 0 && body.getData() != null) {
                    double data = body.getData();
                    income = data;
                    // Enabled only for a positive income, here and again after queryCashCode.
                    mBinding.btnApply.setEnabled(data > 0);
                    // The value is divided by 100 in double arithmetic, so 1234 shows "12.34" and
                    // 100 shows "1.0".
                    mBinding.tvMoney.setText("" + data / 100);
                    // Green tint for a positive amount, the other color for zero or less, matching
                    // the enabled state just set.
                    mBinding.btnApply.setBackgroundTintList(data > 0 ? ColorStateList.valueOf(getResources().getColor(R.color.wechat_green)) : ColorStateList.valueOf(getResources().getColor(R.color.ded)));
                }
                // Runs after any HTTP response, even an empty or error body, but not after
                // onFailure, so a network failure leaves attachment null.
                queryCashCode();
            }

            @Override
            public void onFailure(Call<BaseResponse<Integer>> call, Throwable t) {
                loadingPopup.delayDismiss(0);
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    private void queryAttachmentsReq() {
        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", my.id);
        map.put("state", 1);

        AttachmentService attachmentService = RetrofitUtil.getInstance().getRetrofit().create(AttachmentService.class);
        Call<BaseResponse<Page<Attachment>>> call = attachmentService.queryAttachmentsByUser(map);
        call.enqueue(new Callback<BaseResponse<Page<Attachment>>>() {
            @Override
            public void onResponse(Call<BaseResponse<Page<Attachment>>> call, Response<BaseResponse<Page<Attachment>>> response) {
                loadingPopup.dismiss();
                response.body().getData().getList();
            }

            @Override
            public void onFailure(Call<BaseResponse<Page<Attachment>>> call, Throwable t) {
                loadingPopup.dismiss();
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    private void queryCashCode() {
        showLoading();

        UserService userService = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        Call<BaseResponse<Attachment>> call = userService.queryCashCode(my.id);
        call.enqueue(new Callback<BaseResponse<Attachment>>() {
            @Override
            public void onResponse(Call<BaseResponse<Attachment>> call, Response<BaseResponse<Attachment>> response) {
                loadingPopup.delayDismiss(0);
                BaseResponse<Attachment> body = response.body();
                // The button is enabled for a positive income, even when the body is null or the
                // code is non-zero.
                mBinding.btnApply.setEnabled(income > 0);
                if (body != null && body.getCode() == 0) {
                    // A successful body with null data still leaves attachment null, which sends a
                    // tap to the attachment dialog.
                    attachment = body.getData();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Attachment>> call, Throwable t) {
                loadingPopup.delayDismiss(0);
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(v -> finish());
        mBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null covers both a cash code that has not loaded yet and one the server did not
                // return.
                if (attachment == null) {
                    new XPopup.Builder(WalletActivity.this)
                            .asConfirm("", "需要补充资料！", getResources().getString(R.string.cancel),
                                    getResources().getString(R.string.confirm), () -> {
                                        // Runs only when the confirm button is pressed; cancel
                                        // does nothing.
                                        AttachmentActivity.start(WalletActivity.this);
                                    }, null, false)
                            .show();
                } else {
                    // Only applyState 0 sends a request; applyCashReq sets it to 1 after the
                    // server accepts.
                    if (0 == attachment.applyState) {
                        applyCashReq();
                    } else {
                        ToastUtil.showCenterOnlyText("已提交过，后台处理中", Toast.LENGTH_LONG);
                    }
                }
            }
        });
    }

    private void applyCashReq() {
        showLoading();
        UserService userService = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        // Uses the attachment's id, not the user's, to identify the request.
        Call<BaseResponse<Integer>> call = userService.applyCash(attachment.id);
        call.enqueue(new Callback<BaseResponse<Integer>>() {
            @Override
            public void onResponse(Call<BaseResponse<Integer>> call, Response<BaseResponse<Integer>> response) {
                loadingPopup.delayDismiss(0);
                // Set only when the server accepts it, so a second tap shows the pending toast
                // instead of sending again; a rejection shows why and allows another try.
                BaseResponse<Integer> body = response.body();
                if (body == null || body.getCode() != 0) {
                    // Shows the HTTP status message when there is no body, otherwise the server's
                    // message.
                    ToastUtil.showCenterOnlyText(body == null ? response.message() : body.getMsg(), Toast.LENGTH_SHORT);
                    return;
                }
                attachment.applyState = 1;
            }

            @Override
            public void onFailure(Call<BaseResponse<Integer>> call, Throwable t) {
                loadingPopup.delayDismiss(0);
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }
}
