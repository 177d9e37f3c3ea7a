/*
 * Lets the user price each media item passed in the "medias" extra and publish the list to the
 * server. setView reads the list, shows the user's limit and builds the RecyclerView with a
 * SendCtbtItem adapter. Price edits arrive on the "input_price" LiveEventBus channel and decide
 * whether the send button is enabled. Pressing send shows a loading popup and starts a background
 * thread that uploads the files through OssService and writes the returned URLs into the Media
 * objects. It then calls publishRequest to post the list as JSON, and success posts "ctbt_success"
 * and closes the screen.
 */
package com.branelin.kaitu.ui.sendCtbt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.branelin.common.utils.LogUtil;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.OssService;
import com.branelin.kaitu.databinding.ActivitySendCtbtBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.pricing.PricingActivity;
import com.branelin.kaitu.utils.TipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendCtbtActivity extends BaseActivity<ActivitySendCtbtBinding> {
    /**
     * User whose maxUnitPrice bounds each item's price; reread in onResume.
     */
    private User my;
    private SendCtbtItem mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Media objects edited by the rows (price), by the upload thread (url, hdUrl, poster) and
     * finally serialised by publishRequest.
     */
    private ArrayList<Media> mediaList;
    long allSize = 0;
    /**
     * Created on the first send and reused for later ones.
     */
    private LoadingPopupView loadingPopup;

    public static void start(Context context){
        context.startActivity(new Intent(context,SendCtbtActivity.class));
    }

    public SendCtbtActivity(){
        this.my = UserManager.get().getUser();
    }

    @Override
    protected void setLayout() {
        this.layoutId = R.layout.activity_send_ctbt;
    }

    @Override
    protected void setView() {
        super.setView();
        mediaList = getIntent().getParcelableArrayListExtra("medias");
        mBinding.maxUnitPrice.setText("你的单个最大额度是"+my.maxUnitPrice);
        setList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the user each time the screen returns to the foreground, such as after
        // PricingActivity, so the label follows what UserManager now holds.
        my = UserManager.get().getUser();
        mBinding.maxUnitPrice.setText("你的单个最大额度是"+my.maxUnitPrice);
    }

    private void setList(){
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.tvUpdate.setOnClickListener((v)->{
            goPricing();
        });

        // Runs on each price edit in a row. The typed value is in whole units and is compared with
        // the limit directly. The loop then checks every item's stored price, kept in hundredths,
        // against the limit times 100, and any item over it disables send even if the value just
        // typed fits. Example: limit 50 with rows at 30 and 60 stores 3000 and 6000, so typing 30
        // passes the first check but 6000 > 5000 keeps send disabled.
        LiveEventBus.get("input_price",Integer.class).observe(this,(price->{
            boolean meetPriceLimit = price <= my.maxUnitPrice ;
            mBinding.llMup.setVisibility(!meetPriceLimit ? View.VISIBLE : View.GONE);
            mBinding.btnSend.setEnabled(meetPriceLimit);
            for (Media media : mediaList) {
                if((media.price > my.maxUnitPrice * 100)){
                    mBinding.btnSend.setEnabled(false);
                    mBinding.llMup.setVisibility(View.VISIBLE);
                }
            }
        }));
        initAdapter();
    }

    private void goPricing(){
        PricingActivity.start(this);
    }

    private void queryUser() {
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
                        my = user;
                        UserManager.saveUser(my);
                        mBinding.maxUnitPrice.setText("你的单个最大额度是"+my.maxUnitPrice);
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

    private void initAdapter() {
        mAdapter = new SendCtbtItem();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setList(mediaList);
        mAdapter.notifyDataSetChanged();
        setListener();
    }

    private void setListener(){
        mBinding.back.btnBack.setOnClickListener((btn)->{
            finish();
        });
        // Any change of scroll state hides the soft keyboard opened by a row's price field.
        mBinding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftKeyboard(mBinding.recyclerView);
            }
        });
        mBinding.recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(mBinding.recyclerView);
            }
        });
        // Uploads block while they run, so they go to a new thread after the popup is shown. The
        // popup cannot be dismissed by back or outside touches and stays up until an upload or
        // publish result dismisses it.
        mBinding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                new Thread(){
                    @Override
                    public void run() {
                        uploadRequest();
                    }
                }.start();
            }
        });
    }

    /**
     * Runs on the background thread. The first item's type picks the branch for the whole list.
     * Type 0 uploads every item from hdUrl under a fresh random key ending in .jpg, publishing
     * only if each upload returned a URL. Type 1 uploads only the first item's file and its
     * poster.
     */
    private void uploadRequest(){
        Media media = mediaList.get(0);
        ArrayList<String> allSuccess = new ArrayList<>();
        // 所有图片的大小
        if(media.type == 0 && mediaList.size()>1){
            for (Media cur : mediaList) {
                allSize += cur.size;
            }
        }

        OssService ossService = new OssService();
        if(media.type == 0){
            for (Media cur : mediaList) {
                UUID uuid = UUID.randomUUID();
                String objectKey = uuid.toString() + ".jpg";
                String url = ossService.upload(objectKey,cur.hdUrl);
                LogUtil.i("all upload objectKey: "+uuid.toString());
                LogUtil.i("all upload url: "+url);
                if(url!=null){
                    // The uploaded URL replaces both url and hdUrl, so the JSON sent by
                    // publishRequest carries the uploaded location.
                    cur.url = url;
                    cur.hdUrl = url;
                    allSuccess.add(url);
                }
            }
            // 上传成功数量 == 所有图片数量
            if(allSuccess.size() == mediaList.size()){
                LogUtil.i("confirm all upload success: ");
                publishRequest();
            }else {
                // Reached when any upload returned null, e.g. 2 URLs for 3 images. The popup is
                // closed and the generic error tip is posted to the UI thread, since this code
                // runs off it.
                LogUtil.i("all upload failed: ");
                loadingPopup.delayDismiss(0);
                runOnUiThread(TipUtil::showUnknownError);
            }
            return;
        }

        if(media.type == 1){
            UUID uuid = UUID.randomUUID();
            // The video key keeps the extension after the last dot, e.g. clip.mp4 gives
            // <uuid>.mp4, and the poster reuses the same UUID with .jpg.
            String extension = media.path.substring(media.path.lastIndexOf("."));
            String videoKey = uuid.toString() + extension;
            String posterKey = uuid + ".jpg";
            String videoUrl = ossService.upload(videoKey,media.path);
            String poster = ossService.upload(posterKey,media.poster);
            LogUtil.i("videoUrl: "+videoUrl);
            LogUtil.i("poster: "+poster);
            if(videoUrl == null){
                LogUtil.i("video upload failed");
            }
            if(poster == null){
                LogUtil.i("cover upload failed");
            }
            // Publishes only when both uploads succeeded; the poster field is overwritten with its
            // uploaded URL.
            if(videoUrl!=null && poster!= null){
                media.url = videoUrl;
                media.poster = poster;
                publishRequest();
            } else {
                loadingPopup.delayDismiss(0);
                runOnUiThread(TipUtil::showUnknownError);
            }
        }
    }

    /**
     * Builds the form for addCtbt from the user id, the storeId kept in MMKV, byManager fixed at
     * "0" and the whole media list as JSON. Without a user or a stored storeId it shows the error
     * tip and sends nothing.
     */
    private void publishRequest(){
        String storeId = MMKVHelper.getInstance().getMMKV().decodeString("storeId",null);
        if(my == null || storeId == null){
            TipUtil.showUnknownError();
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("userId",my.id);
        params.put("storeId",storeId);
        params.put("byManager","0");
        params.put("mediasStr",JSON.toJSONString(mediaList));

        UserService service = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        // Retrofit on Android delivers these callbacks on the main thread, so they may touch views
        // and finish the activity though the request started on the upload thread.
        service.addCtbt(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Any response closes the popup; only code 0 posts ctbt_success and finishes the
                // screen, any other shows why.
                loadingPopup.delayDismiss(0);
                BaseResponse body = response.body();
                if (body == null || body.getCode() != 0) {
                    ToastUtil.showCenterOnlyText(body == null ? response.message() : body.getMsg(),Toast.LENGTH_SHORT);
                    return;
                }
                // Observers of ctbt_success learn that a send went through; the payload is null.
                LiveEventBus.get("ctbt_success").post(null);
                ToastUtil.showCenterOnlyText("发送成功，可以在我的里面查看结果！",Toast.LENGTH_SHORT);
                SendCtbtActivity.this.finish();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network failure closes the popup and toasts the exception message; the screen
                // stays open.
                loadingPopup.delayDismiss(0);
                ToastUtil.showCenterOnlyText(t.getMessage(),Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Builds the loading popup once, with back press and outside touch disabled, then shows it;
     * later sends show the same instance.
     */
    private void showLoading(){
        if (loadingPopup == null){
            loadingPopup = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading("发布中");
            loadingPopup.show();
        } else {
            loadingPopup.show();
        }
    }

    // 隐藏软键盘
    private void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
