/*
 * Shows one contribution passed in as the "media" intent extra, with its cover, price, review
 * state and a button for proving the original. setView reads the extra, then setMedia fills the
 * views from ctbtState and origin, then setListener wires the buttons. Editing the price reveals
 * an input whose watcher enables Save only for a non-empty value within the user's maxUnitPrice; a
 * confirmed save goes through updateCtbt. Proving the original runs ImageMatchBottomDialog, then
 * compresses and uploads the chosen image on a worker thread and reports the URL through
 * uploadMediaOriginReq, with loadingPopup shown throughout.
 */
package com.branelin.kaitu.ui.my.contribution;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.branelin.common.utils.FileUtil;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.MediaService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.OssService;
import com.branelin.kaitu.databinding.ActivityContributionDetailBinding;
import com.branelin.kaitu.imagePicker.bean.ImageItem;
import com.branelin.kaitu.imagePicker.ui.ImageMatchBottomDialog;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.utils.BitmapUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 供稿详情
 */
public class ContributionDetailActivity extends BaseActivity<ActivityContributionDetailBinding> {
    /**
     * Read from the intent in setView before anything else touches it. Its price is held in
     * hundredths: it is divided by 100 for display and multiplied back when saving.
     */
    private Media mMedia;
    /**
     * Taken from UserManager when the activity is constructed; supplies the id sent with an origin
     * upload and the maxUnitPrice limit checked while typing.
     */
    private User my = UserManager.get().getUser();
    /**
     * Kept as a field so the server callback in uploadMediaOriginReq can dismiss the same dialog
     * the button opened; each tap replaces it.
     */
    private ImageMatchBottomDialog imageMatchDialog;
    /**
     * Created lazily by showLoading and reused afterwards; every upload outcome ends by dismissing
     * it.
     */
    private LoadingPopupView loadingPopup;

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_contribution_detail;
    }

    @Override
    protected void setView() {
        // mMedia must be assigned before setMedia and setListener run, since both read it.
        super.setView();
        mMedia = getIntent().getParcelableExtra("media");
        setMedia();
        setListener();
    }

    private void setMedia() {
        Glide.with(this).load(
                mMedia.url).centerCrop().into(mBinding.ivCover
        );
        // Integer division drops the fraction, so a stored price of 1250 shows as "12" in both
        // views.
        mBinding.tvPrice.setText(mMedia.price / 100 + "");
        mBinding.etPrice.setText(mMedia.price / 100 + "");
        // Editing is offered only below state 2, the state labelled "已成交".
        mBinding.btnEdit.setVisibility(mMedia.ctbtState < 2 ? View.VISIBLE : View.GONE);
        // For example, state 1 with lastMsg "ok" shows "回复：ok", and state 1 with an empty lastMsg
        // shows "等待中"; any state other than 0, 1 or 2 clears the label. In state 1, lastMsg must
        // be non-null.
        if (mMedia.ctbtState == 0) {
            mBinding.tvState.setText("审核中");
            mBinding.tvState.setTextColor(getResources().getColor(R.color.theme));
        } else if (mMedia.ctbtState == 1 && mMedia.lastMsg.isEmpty()) {
            mBinding.tvState.setText("等待中");
            mBinding.tvState.setTextColor(getResources().getColor(R.color.font_sub_x));
        } else if (mMedia.ctbtState == 1 && !mMedia.lastMsg.isEmpty()) {
            mBinding.tvState.setText("回复：" + mMedia.lastMsg);
            mBinding.tvState.setTextColor(getResources().getColor(R.color.font_sub_x));
        } else if (mMedia.ctbtState == 2) {
            mBinding.tvState.setText("已成交");
            mBinding.tvState.setTextColor(getResources().getColor(R.color.font_sub_x));
        } else {
            mBinding.tvState.setText("");
        }
        //如果成交了，不允许上传原稿
        boolean showUpload = mMedia.ctbtState < 2 && mMedia.origin != 1;
        // The tip and the origin button share one visibility rule, so both are hidden once the
        // deal is done or origin is 1.
        mBinding.tvTip.setVisibility(showUpload ? View.VISIBLE : View.GONE);
        mBinding.btnOrigin.setVisibility(showUpload ? View.VISIBLE : View.GONE);
        // Origin 2 locks the button, origin 3 only relabels it, and other values keep the layout's
        // own text.
        if (mMedia.origin == 2) {
            mBinding.btnOrigin.setText("鉴定中");
            mBinding.btnOrigin.setEnabled(false);
        } else if (mMedia.origin == 3) {
            mBinding.btnOrigin.setText("重新证明");
        }
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(v -> finish());
        // Switches to editing mode; the switch back happens only in updateCtbt after the server
        // accepts the price.
        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示编辑文本框
                mBinding.tvPrice.setVisibility(View.GONE);
                mBinding.etPrice.setVisibility(View.VISIBLE);
                mBinding.btnEdit.setVisibility(View.GONE);
                mBinding.btnSave.setVisibility(View.VISIBLE);
            }
        });
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm action sends anything; cancelling leaves the input open for
                // further editing.
                new XPopup.Builder(ContributionDetailActivity.this).asConfirm("", "确定修改吗？", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm),
                        () -> {
                            // The typed value is in whole units; updateCtbt scales it before
                            // sending.
                            updateCtbt(Integer.parseInt(mBinding.etPrice.getText().toString()));
                        }, null, false).show();
            }
        });
        mBinding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "50" with a maxUnitPrice of 30 disables Save, while "30"
                // enables it.
                int price = 0;
                if (s.length() > 0) {
                    price = Integer.parseInt(s.toString());
                }
                // Empty input disables Save, as it has no price to send. The typed value is in
                // whole units and is compared directly against maxUnitPrice.
                mBinding.btnSave.setEnabled(s.length() > 0 && price <= my.maxUnitPrice);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ContributionDetailActivity.this).asConfirm("确定要删除吗？", "若作品已成交，删除不影响店家使用！", getResources().getString(R.string.cancel),
                        getResources().getString(R.string.confirm),
                        () -> {

                        }, null, false).show();
            }
        });
        // A fresh dialog is built on every tap. The picked image is handled off the UI thread
        // because uploadRequest blocks while compressing and uploading.
        mBinding.btnOrigin.setOnClickListener(view -> {
            imageMatchDialog = new ImageMatchBottomDialog(mMedia);
            imageMatchDialog.show(getSupportFragmentManager(), "image_match");
            imageMatchDialog.setOnFinishListener(new ImageMatchBottomDialog.OnFinishListener() {
                @Override
                public void onFinishListener(ImageItem imageItem) {
                    showLoading();
                    Thread mThread = new Thread() {
                        @Override
                        public void run() {
                            uploadRequest(imageItem);
                        }
                    };
                    mThread.start();
                }
            });
        });
    }

    /**
     * Reuses the existing popup so repeated uploads do not stack new loading views.
     */
    final void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading("上传中")
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    /**
     * Runs on a worker thread started from the dialog callback, because compression and os.upload
     * both return their results synchronously. The loading popup stays up until the server
     * callback dismisses it, or until compressing, saving or uploading fails here.
     */
    final void uploadRequest(ImageItem imageItem) {
        OssService os = new OssService();
        // One UUID names both files: the local compressed copy "<uuid>.md.jpg" and the remote
        // object "<uuid>.jpg".
        String uuid = UUID.randomUUID().toString();

        File imageFile = new File(imageItem.path);
        // 保存压缩后的文件路径
        String compressPath = FileUtil.getCustomPath("/RenJianHuaXu/image/compress/");
        Compressor compressor = new Compressor(this);

        try {
            // Scales the image down to fit within 1000 by 1000 pixels before it is saved.
            Bitmap bitmap = compressor.setMaxWidth(1000)
                    .setMaxHeight(1000)
                    .compressToBitmap(imageFile);

            String tmp = compressPath + uuid + ".md.jpg";
            BitmapUtil.saveBitmap(tmp, bitmap);
            // The bitmap can be freed once it is saved, because the upload reads from the file at
            // tmp.
            bitmap.recycle();
            String url = os.upload(uuid + ".jpg", tmp);
            if (url == null) throw new IOException("upload failed");
            // This call only enqueues the request, so the popup stays up until that request's
            // callback dismisses it.
            uploadMediaOriginReq(url);
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException ends the attempt here; the toast is posted to the UI thread, and its
            // message is, for example, "upload failed" when os.upload returns null.
            loadingPopup.delayDismiss(0);
            runOnUiThread(() -> ToastUtil.showCenterOnlyText(e.getMessage(), Toast.LENGTH_SHORT));
        }
    }

    /**
     * 将上传后的原稿地址提交给服务器
     */
    private void uploadMediaOriginReq(String url) {
        // These are the request fields the server receives; "raw" is always sent as 1.
        Map<String, Object> map = new HashMap<>();
        map.put("mediaId", mMedia.id);
        map.put("userId", my.id);
        map.put("mediaUrl", url);
        map.put("raw", 1);

        RetrofitUtil.getInstance().getRetrofit().create(MediaService.class).uploadMediaOrigin(map)
                .enqueue(new Callback<BaseResponse<Integer>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Integer>> call, Response<BaseResponse<Integer>> response) {
                        // Only an accepted upload moves the button to the same disabled "鉴定中"
                        // state that setMedia shows for origin == 2; a refusal shows why.
                        loadingPopup.delayDismiss(0);
                        // A missing body shows the HTTP message and a non-zero code shows the
                        // server's message. In both cases the picker dialog stays open so another
                        // image can be tried.
                        if (response.body() == null || response.body().getCode() != 0) {
                            ToastUtil.showCenterOnlyText(response.body() == null ? response.message() : response.body().getMsg(), Toast.LENGTH_SHORT);
                            return;
                        }
                        imageMatchDialog.dismiss();
                        mBinding.btnOrigin.setText("鉴定中");
                        mBinding.btnOrigin.setEnabled(false);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Integer>> call, Throwable t) {
                        // A network failure only hides the popup, without any message, and leaves
                        // the picker dialog open.
                        loadingPopup.delayDismiss(0);
                    }
                });
    }

    long allSize = 0;

    /**
     * Sends the new price for this contribution. On code 0 it returns the screen to read-only mode
     * showing the typed price; otherwise it shows the server's message and stays in editing mode.
     */
    private void updateCtbt(int price) {
        Map<String, Object> map = new HashMap<>();
        // The update is keyed by contributionId, not by the media id used for origin uploads.
        map.put("id", mMedia.contributionId);
        // Converts whole units back to hundredths: 25 becomes 2500, the inverse of the division in
        // setMedia.
        map.put("price", price * 100);

        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).updateCtbt(map)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        BaseResponse baseResponse = response.body();
                        if (baseResponse == null) {
                            ToastUtil.showCenterOnlyText(response.message(), Toast.LENGTH_SHORT);
                            return;
                        }
                        if (baseResponse.getCode() == 0) {
                            mBinding.tvPrice.setText(price + "");
                            mBinding.tvPrice.setVisibility(View.VISIBLE);
                            mBinding.etPrice.setVisibility(View.GONE);
                            mBinding.btnEdit.setVisibility(View.VISIBLE);
                            mBinding.btnSave.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showCenterOnlyText(baseResponse.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // On failure the input stays visible, so the user can simply press Save
                        // again.
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }

}
