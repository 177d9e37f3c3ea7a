/*
 * Shows the signed-in user's per-item price limit (maxUnitPrice) and lets the user refetch it from
 * the server. The user is taken from UserManager when the activity is constructed. setView fills
 * tvMaxNum from it and wires the buttons. The refresh button runs queryUser, whose callback
 * replaces the held user, saves it back through UserManager and rewrites the same label, while
 * ivGo opens AttachmentActivity.
 */
package com.branelin.kaitu.ui.pricing;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.databinding.ActivityPricingBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.my.setting.attachment.AttachmentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PricingActivity extends BaseActivity<ActivityPricingBinding> {
    /**
     * Snapshot of the user taken at construction; only a successful refresh in queryUser replaces
     * it.
     */
    private User my;

    public static void start(Context context){
        context.startActivity(new Intent(context,PricingActivity.class));
    }

    public PricingActivity(){
        this.my = UserManager.get().getUser();
    }

    @Override
    protected void setLayout() {
        this.layoutId = R.layout.activity_pricing;
    }

    @Override
    protected void setView() {
        super.setView();
        // Concatenating with an empty string turns the limit into text for the label.
        mBinding.tvMaxNum.setText(""+my.maxUnitPrice);
        setListener();
    }

    private void setListener(){
        mBinding.back.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRefresh();
            }
        });
        mBinding.ivGo.setOnClickListener((v)->{
            AttachmentActivity.start(this);
        });
    }

    private void handleRefresh(){
        queryUser();
    }

    /**
     * Fetches the user by its id. Code 0 with data makes the fresh user the held one, saves it and
     * shows it in the label and a toast. A null body toasts the HTTP message, a non-zero code
     * toasts the server's msg, and a network failure toasts the exception message. Code 0 with
     * null data changes nothing.
     */
    private void queryUser(){
        UserService service = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        service.queryById(my.id).enqueue(new Callback<BaseResponse<User>>() {
            @Override
            public void onResponse(Call<BaseResponse<User>> call, Response<BaseResponse<User>> response) {
                BaseResponse<User> body = response.body();
                if (body == null) {
                    ToastUtil.showCenterOnlyText(response.message(),Toast.LENGTH_SHORT);
                    return;
                }
                if(body.getCode() == 0){
                    User user = body.getData();
                    if(user!=null){
                        // The label and UserManager are updated from the same new object, so later
                        // reads of my and of the stored user agree.
                        my = user;
                        UserManager.saveUser(my);
                        mBinding.tvMaxNum.setText(""+my.maxUnitPrice);
                        ToastUtil.showCenterOnlyText("你的单个最大额度是"+my.maxUnitPrice,Toast.LENGTH_SHORT);
                    }
                }else {
                    ToastUtil.showCenterOnlyText(body.getMsg(),Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<User>> call, Throwable t) {
                ToastUtil.showCenterOnlyText(t.getMessage(),Toast.LENGTH_SHORT);
            }
        });
    }
}
