/*
 * Crops the image named by the "url" extra to a circular 1:1 area and reports the saved result
 * over the event bus. setView sets up the crop view, loads the image with Glide, hides the status
 * bar and wires the buttons. Finish builds the cropped bitmap and saves it under a "crop_" name.
 * Only if that save returns the expected path does it post the path and format on "update_head",
 * post on "SelectAvatarActivity_finish" and close. Otherwise nothing is posted and the screen
 * stays open.
 */
package com.branelin.kaitu.ui.my.setting.editProfile;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.branelin.common.utils.FileUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivityAvatarCropBinding;
import com.branelin.kaitu.imagePicker.util.PBitmapUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 头像裁剪页
 */
public class AvatarCropActivity extends BaseActivity<ActivityAvatarCropBinding> {

    private String mUrl;

    private LoadingPopupView loadingPopup;//正在……动画

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_avatar_crop;
    }

    @Override
    protected void setView() {
        super.setView();
        // Must not be null, since saveBitmapToFile calls contains and lastIndexOf on it.
        mUrl = getIntent().getStringExtra("url");
        mBinding.ivCrop.setMaxScale(7.0F);//设置最大倍数
        mBinding.ivCrop.setRotateEnable(true);//是否支持旋转
        mBinding.ivCrop.enable();//开启操作图片
        mBinding.ivCrop.setCircle(true);//是否圆形裁剪区域
        mBinding.ivCrop.setCropRatio(1, 1);//裁剪比例
        Glide.with(this).load(mUrl).into(mBinding.ivCrop);
        setBar();
        setListener();
    }

    private void setListener(){
        mBinding.btnCancel.setOnClickListener(view -> {
            finish();
        });
        mBinding.btnFinish.setOnClickListener(view -> {
            final Bitmap bitmap = mBinding.ivCrop.generateCropBitmap();
            //保存到本地路径
            saveBitmapToFile(bitmap);
        });
    }

    private void saveBitmapToFile(final Bitmap bitmap){
        // Any ".png" or ".PNG" anywhere in the url selects PNG, and all other urls give JPEG:
        // ".../a.png" gives PNG, ".../b.jpg" gives JPEG.
        boolean b = mUrl.contains(".png") || mUrl.contains(".PNG");
        Bitmap.CompressFormat format = b ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        //取出文件名称
        int lastIndexOf = mUrl.lastIndexOf("/");
        String fileName = mUrl.substring(lastIndexOf + 1);
        String cropPath = FileUtil.getCustomPath("/RenJianHuaXu/image/crop/") + "crop_" + fileName;
        String saveBitmapToStorage = PBitmapUtils.saveBitmapToStorage(bitmap, cropPath, format);
        // Success is judged only by the returned path matching the requested one.
        if(cropPath.equals(saveBitmapToStorage)){
            Map<String, String> map = new HashMap<>();
            map.put("cropUrl", saveBitmapToStorage);
            // toString of the enum gives its name, "PNG" or "JPEG".
            map.put("format", format.toString());
            LiveEventBus.get("update_head").post(map);
            LiveEventBus.get("SelectAvatarActivity_finish").post("");
            finish();
        }
    }

    /**
     * 沉浸式
     */
    public void setBar(){
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)//隐藏状态栏
                .navigationBarDarkIcon(false)//导航栏不使用深色图标
                .init();
    }
}
