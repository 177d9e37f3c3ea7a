/*
 * Screen for deleting the signed-in account. The back button closes the screen. The delete button
 * opens a confirm dialog, and its confirm action calls logOff. logOff sends a delete request for
 * the stored user's id and, on a code of 0, clears the local login and opens the login screen.
 */
package com.branelin.kaitu.ui.my.setting.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.databinding.ActivityAccountManagementBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.login.LoginNavActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountManagementActivity extends BaseActivity<ActivityAccountManagementBinding> {

    /**
     * Entry point for other screens. It takes no extras because the user is read from UserManager
     * when deletion runs.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AccountManagementActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_account_management;
    }

    @Override
    protected void setView() {
        super.setView();
        setListener();
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());
        mBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty first argument gives the dialog no title, only the question text.
                // Cancel and confirm labels come from string resources, and only confirm triggers
                // logOff.
                new XPopup.Builder(AccountManagementActivity.this)
                    .asConfirm("", "确定要注销吗?", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm),
                        () -> {
                            logOff();
                        }, null, false)
                    .show();
            }
        });
    }

    /**
     * Deletes the account by the stored user's id. Code 0 means success: the local login is
     * cleared and the login screen opens. Any other code, or an HTTP error, shows a failure toast, and a network
     * failure shows the exception message.
     */
    private void logOff() {
        // The stored user must be non-null here, since its id is read before the request is built.
        User user = UserManager.get().getUser();

        RetrofitUtil.getInstance()
            .getRetrofit()
            .create(UserService.class)
            .deleteBy(user.id)
            .enqueue(new Callback<BaseResponse<Integer>>() {
                           @Override
                           public void onResponse(Call<BaseResponse<Integer>> call, Response<BaseResponse<Integer>> response) {
                               // response.body() is null on an HTTP error status, so that case
                               // falls into the failure toast alongside non-zero codes.
                               if (response.body() != null && response.body().getCode() == 0) {
                                   // The local login is cleared before the login screen opens, so
                                   // that screen starts signed out.
                                   UserManager.get().logout();
                                   LoginNavActivity.start(AccountManagementActivity.this, null);
                               } else {
                                   ToastUtil.showCenterOnlyText("注销账号失败！", Toast.LENGTH_SHORT);
                               }
                           }

                           @Override
                           public void onFailure(Call<BaseResponse<Integer>> call, Throwable t) {
                               // Only the exception's message is shown, and a throwable without a
                               // message gives a null text.
                               ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                           }
                       }
            );
    }
}
