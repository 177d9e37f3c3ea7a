/*
 * Shows a one-column-per-quarter grid of device images for choosing an avatar, once storage access
 * is granted. setView shows a tip popup, asks for both storage permissions, and builds the config
 * and adapter; the permission result arrives later in onRequestPermissionsResult, which either
 * loads the media into the adapter or reveals a tip with a button to the app's system settings.
 * Tapping an image opens AvatarCropActivity with that image's path, and this screen stays open
 * until a "SelectAvatarActivity_finish" event is posted on LiveEventBus.
 */
package com.branelin.kaitu.ui.my.setting.editProfile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.common.NotificationMsgPopup;
import com.branelin.kaitu.databinding.ActivitySelectAvatarBinding;
import com.branelin.kaitu.imagePicker.BaseSelectConfig;
import com.branelin.kaitu.imagePicker.adapter.PickerItemAdapter;
import com.branelin.kaitu.imagePicker.bean.ImageItem;
import com.branelin.kaitu.imagePicker.bean.ImageSet;
import com.branelin.kaitu.imagePicker.data.MediaItemsDataSource;

import java.util.ArrayList;

public class SelectAvatarActivity extends BaseActivity<ActivitySelectAvatarBinding> implements PickerItemAdapter.OnActionResult {
    /**
     * The same code is checked in onRequestPermissionsResult, so results for other requests are
     * ignored there.
     */
    private static final int GALLERY_PERMISSION_CODE = 1000;

    private static final String[] GALLERY_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Given to the adapter as its selection list.
     */
    private final ArrayList<ImageItem> selectList = new ArrayList<>();
    /**
     * Holds the storage permissions refused in the latest result and is cleared at the start of
     * each result.
     */
    private final ArrayList<String> deniedStoragePermission = new ArrayList<>();
    /**
     * Shown in setView and dismissed only when both storage permissions are granted; if either is
     * refused it stays on screen above the permission tip.
     */
    private BasePopupView permissionPopup;
    private PickerItemAdapter pickerItemAdapter;
    private BaseSelectConfig selectConfig;

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_select_avatar;
    }

    @Override
    protected void setView() {
        super.setView();
        NotificationMsgPopup view = new NotificationMsgPopup(this);
        view.setTipText(getResources().getString(R.string.tip_access_storage));
        permissionPopup = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(view)
                .show();

        // The answer comes back through onRequestPermissionsResult; loadMediaItems relies on the
        // config and adapter built below, which exist by then.
        ActivityCompat.requestPermissions(this, GALLERY_PERMISSIONS, GALLERY_PERMISSION_CODE);
        mBinding.setLifecycleOwner(this);

        selectConfig = new BaseSelectConfig();
        // Also used as the span count of the grid in initAdapters, so the two always match.
        selectConfig.setColumnCount(4);
        // Single-image mode, matching the crop flow that takes one path.
        selectConfig.setSingle(true);
        selectConfig.setMatch(false);
        initAdapters();
        setListener();
    }

    private void setListener() {
        mBinding.btnClose.setOnClickListener(v -> finish());
        // Opens this app's details page in system settings, the only way shown here to grant
        // storage after it was refused.
        mBinding.btnOpenPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                i.setData(uri);
                startActivity(i);
            }
        });
        // Any value posted on this key closes the picker; the observer is bound to this activity's
        // lifecycle.
        LiveEventBus.get("SelectAvatarActivity_finish", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
    }

    private void initAdapters() {
        // The adapter's selection-result callback is left empty; choices are handled through
        // onClickItem instead.
        pickerItemAdapter = new PickerItemAdapter(this, selectConfig, selectList, result -> {});
        pickerItemAdapter.setHasStableIds(true);
        pickerItemAdapter.setOnActionResult(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, selectConfig.getColumnCount());
        mBinding.photoRv.setLayoutManager(layoutManager);
        mBinding.photoRv.setAdapter(pickerItemAdapter);
    }

    void showNeverAskAgain() {
        mBinding.rootPermissionTip.setVisibility(View.VISIBLE);
    }

    private void loadMediaItems() {
        ImageSet set = new ImageSet();
        set.id = "-1";
        MediaItemsDataSource dataSource = MediaItemsDataSource.create(this, set);
        dataSource.setMimeTypeSet(selectConfig.getMimeTypes());
        dataSource.setIsReadGPS(true);
        // The data source may answer in more than one batch, each handed to
        // loadMediaItemsComplete.
        dataSource.loadMediaItems((imageItems, isStart) -> loadMediaItemsComplete(imageItems, isStart));
    }

    /**
     * A batch flagged isStart replaces the whole grid; any other batch is appended after the rows
     * already shown.
     */
    protected void loadMediaItemsComplete(ArrayList<ImageItem> imageItems, boolean isStart) {
        if (isStart) {
            pickerItemAdapter.replace(imageItems);
        } else {
            pickerItemAdapter.addAll(imageItems);
        }
    }

    @Override
    public void onClickItem(ImageItem imageItem, int position, int disableItemCode) {
        Intent intent = new Intent(this, AvatarCropActivity.class);
        intent.putExtra("url", imageItem.path);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GALLERY_PERMISSION_CODE) {
            deniedStoragePermission.clear();
            // permissions and grantResults are parallel arrays, so the same index pairs a name
            // with its result.
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    // Only the two storage permissions count; a refusal of any other permission in
                    // the same result does not block loading.
                    if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) ||
                            Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        deniedStoragePermission.add(permission);
                    }
                }
            }
            // For example, with read granted and write refused the list holds write, so the tip is
            // shown, the popup stays and no media is loaded.
            if (deniedStoragePermission.isEmpty()) {
                //有权限
                permissionPopup.dismiss();
                loadMediaItems();
            } else {
                //无权限
                mBinding.rootPermissionTip.setVisibility(View.VISIBLE);
            }
        }
    }
}
