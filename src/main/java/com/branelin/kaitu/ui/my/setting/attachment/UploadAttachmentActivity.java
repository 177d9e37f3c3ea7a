/*
 * Lets the user pick one gallery image and uploads it as an attachment of the type given in the
 * intent's "type" extra. On setup the screen shows a storage-permission explanation and requests
 * the permissions. Once both are granted, it loads the media into a 4-column single-select grid.
 * Tapping an image previews it and enables the confirm button. Confirming compresses the image to
 * a temporary JPEG, uploads it to OSS on a background thread, then sends the url to the server.
 * Success broadcasts "update_attachment" and closes the screen.
 */
package com.branelin.kaitu.ui.my.setting.attachment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.branelin.common.utils.FileUtil;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.AttachmentService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.common.NotificationMsgPopup;
import com.branelin.kaitu.common.OssService;
import com.branelin.kaitu.databinding.ActivitySelectAvatarBinding;
import com.branelin.kaitu.imagePicker.BaseSelectConfig;
import com.branelin.kaitu.imagePicker.adapter.PickerItemAdapter;
import com.branelin.kaitu.imagePicker.bean.ImageItem;
import com.branelin.kaitu.imagePicker.bean.ImageSet;
import com.branelin.kaitu.imagePicker.data.MediaItemsDataSource;
import com.branelin.kaitu.model.Attachment;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.utils.BitmapUtil;
import com.branelin.kaitu.utils.PixUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadAttachmentActivity extends BaseActivity<ActivitySelectAvatarBinding> implements PickerItemAdapter.OnActionResult {

    /**
     * Both permissions are requested together, and both must be granted before media loads.
     */
    private final static String[] GALLERY_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Lets onRequestPermissionsResult pick out this request from others.
     */
    private static final int GALLERY_PERMISSION_CODE = 1000;
    private BasePopupView permissionPopup;
    private LoadingPopupView loadingPopup;
    /**
     * Set only by onClickItem. The confirm button stays disabled until then, so uploadRequest
     * always receives a chosen item.
     */
    private ImageItem selectItem;
    private final ArrayList<ImageItem> selectList = new ArrayList<>();
    private PickerItemAdapter pickerItemAdapter;
    private BaseSelectConfig selectConfig;
    private final ArrayList<String> deniedStoragePermission = new ArrayList<>();
    /**
     * Falls back to -1 when the caller passes no "type", and that value is sent as-is in the
     * upload.
     */
    private int mType;
    private User my = UserManager.get().getUser();

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_select_avatar;
    }

    @Override
    protected void setView() {
        super.setView();

        mType = getIntent().getIntExtra("type", -1);

        NotificationMsgPopup notificationMsgPopup = new NotificationMsgPopup(this);
        notificationMsgPopup.setTipText(this.getResources().getString(R.string.tip_access_storage));
        // Stays up while the system dialog is shown. It is dismissed only when every requested
        // storage permission is granted.
        permissionPopup = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(notificationMsgPopup)
                .show();

        // The answer arrives asynchronously in onRequestPermissionsResult, which triggers the
        // media load.
        ActivityCompat.requestPermissions(this, GALLERY_PERMISSIONS, GALLERY_PERMISSION_CODE);

        mBinding.setLifecycleOwner(this);

        selectConfig = new BaseSelectConfig();
        // The column count is reused by the grid's GridLayoutManager, so the two stay in step.
        selectConfig.setColumnCount(4);
        selectConfig.setSingle(true);
        selectConfig.setMatch(false);

        initAdapters();
        setListener();
    }

    private void setListener() {
        mBinding.btnRight.setVisibility(View.VISIBLE);
        // Kept disabled until an image is tapped, so the upload cannot start without a selection.
        mBinding.btnRight.setEnabled(false);

        mBinding.btnClose.setOnClickListener(v -> finish());

        mBinding.btnOpenPermission.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens this app's system settings page, where the user can grant permissions
                // after denying them in the dialog.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });

        // Any post on this key closes the screen while it is active.
        LiveEventBus.get("SelectAvatarActivity_finish", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });

        mBinding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadRequest(selectItem);
            }
        });
    }

    private void showLoading() {
        // Built once and reshown afterwards. It cannot be closed by back or an outside touch, so
        // the upload callbacks are what dismiss it.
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

    private void initAdapters() {
        pickerItemAdapter = new PickerItemAdapter(this, selectConfig, selectList, imageItem -> {
        });

        pickerItemAdapter.setHasStableIds(true);
        // Item taps arrive through onClickItem via this listener; the constructor callback above
        // is empty.
        pickerItemAdapter.setOnActionResult(this);

        final GridLayoutManager layoutManager = new GridLayoutManager(this, selectConfig.getColumnCount());
        mBinding.photoRv.setLayoutManager(layoutManager);
        mBinding.photoRv.setAdapter(pickerItemAdapter);
    }

    void showNeverAskAgain() {
        mBinding.rootPermissionTip.setVisibility(View.VISIBLE);
    }

    private void loadMediaItems() {
        ImageSet allImageSet = new ImageSet();
        allImageSet.id = "-1";
        MediaItemsDataSource.create(this, allImageSet)
                .setMimeTypeSet(selectConfig.getMimeTypes())
                .setIsReadGPS(true)
                .loadMediaItems((items, isStart) -> loadMediaItemsComplete(items, isStart));
    }

    protected void loadMediaItemsComplete(final ArrayList<ImageItem> items, boolean isStart) {
        if (isStart) {
            pickerItemAdapter.replace(items);
        } else {
            pickerItemAdapter.addAll(items);
        }
    }

    @Override
    public void onClickItem(ImageItem imageItem, int position, int disableItemCode) {
        // A new tap replaces the previous choice, and the preview follows it.
        selectItem = imageItem;

        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(PixUtil.dp2px(2)));
        mBinding.ivSelect.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(selectItem.path)
                .apply(options)
                .into(mBinding.ivSelect);

        mBinding.btnRight.setEnabled(true);
    }

    private void uploadRequest(ImageItem item) {
        OssService ossService = new OssService();
        // One UUID names both the local temporary file (uuid.md.jpg) and the remote object
        // (uuid.jpg), giving each upload a distinct key.
        String uuid = UUID.randomUUID().toString();
        File imgFile = new File(item.path);
        String compressPath = FileUtil.getCustomPath("/RenJianHuaXu/image/compress/");
        Compressor compressor = new Compressor(this);
        try {
            // Scales the image down to at most 1000 pixels per side before saving.
            Bitmap bitmap = compressor.setMaxWidth(1000)
                    .setMaxHeight(1000)
                    .compressToBitmap(imgFile);
            String tempFilePath = compressPath + uuid + ".md.jpg";
            BitmapUtil.saveBitmap(tempFilePath, bitmap);
            // Only the saved file is needed from here on, so the bitmap memory is freed at once.
            bitmap.recycle();

            // Shown before the thread starts, so the blocking popup covers the whole upload.
            showLoading();

            // ossService.upload runs off the main thread. uploadAttachment only enqueues a
            // Retrofit call, whose Android callbacks run on the main thread.
            new Thread() {
                public void run() {
                    String url = ossService.upload(uuid + ".jpg", tempFilePath);
                    uploadAttachment(url);
                }
            }.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void uploadAttachment(String url) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", my.id);
        map.put("url", url);
        map.put("type", mType);
        AttachmentService attachmentService = RetrofitUtil.getInstance().getRetrofit().create(AttachmentService.class);
        Call<BaseResponse<Attachment>> call = attachmentService.uploadAttachment(map);

        call.enqueue(new Callback<BaseResponse<Attachment>>() {
            @Override
            public void onResponse(Call<BaseResponse<Attachment>> call, Response<BaseResponse<Attachment>> response) {
                // Dismissed first so that every outcome below closes the popup.
                loadingPopup.dismiss();
                BaseResponse<Attachment> res = response.body();
                // A null body shows the HTTP message and a non-zero code shows the server's
                // message. The screen stays open with the button enabled, so the user can retry.
                if (res == null || res.getCode() != 0) {
                    ToastUtil.showCenterOnlyText(res == null ? response.message() : res.getMsg(), Toast.LENGTH_SHORT);
                    return;
                }
                Attachment attachment = res.getData();
                ToastUtil.showCenterOnlyText("上传成功！", Toast.LENGTH_SHORT);
                // AttachmentActivity copies this url into its slot with the same type.
                LiveEventBus.get("update_attachment").post(attachment);
                finish();
            }

            @Override
            public void onFailure(Call<BaseResponse<Attachment>> call, Throwable t) {
                loadingPopup.dismiss();
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions
            , int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes get only the default handling.
        if (requestCode == GALLERY_PERMISSION_CODE) {
            deniedStoragePermission.clear();

            // grantResults runs parallel to permissions. Example: READ granted and WRITE denied
            // leaves [WRITE] here, so the tip is shown and no media loads.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) ||
                            Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        deniedStoragePermission.add(permission);
                    }
                }
            }

            if (deniedStoragePermission.isEmpty()) {
                permissionPopup.dismiss();
                loadMediaItems();
            } else {
                // Reveals the panel with the settings button. The explanation popup stays open in
                // this case.
                mBinding.rootPermissionTip.setVisibility(View.VISIBLE);
            }
        }
    }
}
