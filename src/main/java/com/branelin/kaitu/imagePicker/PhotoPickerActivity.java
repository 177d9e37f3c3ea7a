/*
 * Hosts two swipeable pages, gallery and camera, under a tab bar, and asks for each page's
 * permissions when that page is selected. Each selection shows a tip popup at the top and sends a
 * runtime permission request with that page's code. onRequestPermissionsResult sorts the denied
 * permissions by code and forwards the outcome to galleryFragment or cameraFragment. These two
 * fields have to be the instances the pager shows, which initView ensures. A "ctbt_success" event
 * closes the screen.
 */
package com.branelin.kaitu.imagePicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.branelin.kaitu.R;
import com.branelin.kaitu.common.NotificationMsgPopup;
import com.branelin.kaitu.databinding.ActivityPhotoPickerBinding;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends AppCompatActivity {

    private static final int GALLERY_PERMISSION_CODE = 1000;
    private static final int TAKE_PERMISSION_CODE = 1001;
    /**
     * Read and write storage, both needed before the gallery may load.
     */
    private static final String[] GALLERY_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Camera, audio and storage decide whether capture can start; fine location is judged on its
     * own.
     */
    private static final String[] TAKE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Rebuilt on every result, so each holds only the denials from the latest answer.
     */
    private final ArrayList<String> deniedStoragePermission = new ArrayList<>();
    private final ArrayList<String> deniedTakePermission = new ArrayList<>();
    private final ArrayList<String> deniedLocationPermission = new ArrayList<>();

    private ActivityPhotoPickerBinding mBinding;

    private ViewPager2 viewPager2;

    private GalleryFragment galleryFragment;

    private CameraFragment cameraFragment;

    /**
     * Holds the most recently shown tip; a grant dismisses it.
     */
    private BasePopupView permissionPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView reads the pager and tab layout from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_picker);
        setBar();
        initView();
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // Kept as fields so permission results can reach them; createFragment returns these same
        // instances. After a recreation the adapter restores its own (tagged "f" + position).
        Fragment gallery = getSupportFragmentManager().findFragmentByTag("f0");
        Fragment camera = getSupportFragmentManager().findFragmentByTag("f1");
        galleryFragment = gallery != null ? (GalleryFragment) gallery : new GalleryFragment();
        cameraFragment = camera != null ? (CameraFragment) camera : new CameraFragment();
        fragments.add(galleryFragment);
        fragments.add(cameraFragment);

        viewPager2 = mBinding.viewPager2;
        // Set before an adapter is attached, so page 0, the gallery, is where the pager starts.
        viewPager2.setCurrentItem(0);
        viewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);

        viewPager2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances, so the fields used for permission results point
                // at the fragments actually shown.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // Must match the size of fragments and of the tab titles in makeTabView.
                return 2;
            }
        });
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 is the gallery, so storage permissions are requested; page 1 requests the
                // capture set.
                if (position == 0) {
                    NotificationMsgPopup popup = new NotificationMsgPopup(PhotoPickerActivity.this);
                    popup.setTipText(getResources().getString(R.string.tip_access_storage));
                    permissionPopup = new XPopup.Builder(PhotoPickerActivity.this)
                            .isDestroyOnDismiss(true)
                            .popupAnimation(PopupAnimation.TranslateFromTop)
                            .asCustom(popup)
                            .show();
                    // The answer arrives in onRequestPermissionsResult under
                    // GALLERY_PERMISSION_CODE.
                    ActivityCompat.requestPermissions(PhotoPickerActivity.this, GALLERY_PERMISSIONS, GALLERY_PERMISSION_CODE);
                }
                if (position==1){
                    NotificationMsgPopup popup = new NotificationMsgPopup(PhotoPickerActivity.this);
                    popup.setTipText(getResources().getString(R.string.tip_access_camera));
                    permissionPopup = new XPopup.Builder(PhotoPickerActivity.this)
                            .isDestroyOnDismiss(true)
                            .popupAnimation(PopupAnimation.TranslateFromTop)
                            .asCustom(popup)
                            .show();
                    ActivityCompat.requestPermissions(PhotoPickerActivity.this, TAKE_PERMISSIONS, TAKE_PERMISSION_CODE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Each tab gets a custom TextView, so the tab colours come from makeTabView's state list.
        new TabLayoutMediator(mBinding.tabLayout, viewPager2, true, (tab, i) -> {
            View v = makeTabView(i);
            tab.setCustomView(v);
        }).attach();

        // Observed with this activity as owner, so the observer ends with the activity.
        LiveEventBus.get("ctbt_success", String.class).observe(this, s -> {
         finish();
        });
    }

    private View makeTabView(int position) {
        TextView tv = new TextView(this);
        // State rows are matched in order, so the empty row must stay last as the fallback:
        // selected tabs are white, the others grey.
        int[][] states = {
                {android.R.attr.state_selected},
                {}
        };
        String[] titles = {"图库", "相机"};
        int[] colors = {Color.parseColor("#ffffff"), Color.parseColor("#666666")};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(15, 6, 15, 6);
        tv.setTextColor(colorStateList);
        tv.setText(titles[position]);
        tv.setTextSize(15);
        return tv;
    }

    /**
     * Launches the picker with no extras; it needs no input.
     */
    public static void intent(Activity activity) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 授权读写
        if (requestCode == GALLERY_PERMISSION_CODE) {
            // permissions and grantResults are parallel arrays; if both are empty, nothing is
            // denied and the result counts as a grant.
            deniedStoragePermission.clear();
            for (int i = 0, size = permissions.length; i < size; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (result == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                        || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                        ) {
                    deniedStoragePermission.add(permission);
                }
            }
            // Storage counts as granted only when neither storage permission was denied.
            if (deniedStoragePermission.isEmpty()) {
                //授权通过
                permissionPopup.dismiss();
                galleryFragment.onPermissionGrant();
            } else {
                //拒绝授权 展示申请开启权限提示ui
                galleryFragment.onPermissionDenied();
            }
        }

        if (requestCode == TAKE_PERMISSION_CODE) {
            deniedTakePermission.clear();
            deniedLocationPermission.clear();
            // A single pass sorts each denial into the capture group or the location group.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (result == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                // Any one of these denied blocks capture.
                if (Manifest.permission.CAMERA.equals(permission)
                        || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                        || Manifest.permission.RECORD_AUDIO.equals(permission)
                ) {
                    deniedTakePermission.add(permission);
                }
                // Location is tracked apart, so a denial here does not block capture.
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                    deniedLocationPermission.add(permission);
                }
            }
            // With capture granted, the camera is enabled and the tip dismissed; otherwise a
            // dialog offers to ask again.
            if (deniedTakePermission.isEmpty()) {
                //授权通过
                cameraFragment.onCameraGrant();
                permissionPopup.dismiss();
            } else {
                //拒绝授权 展示申请开启权限提示ui
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.capture_permission_message))
                        .setNegativeButton(getString(R.string.cancel),(dialog,which)->{
                            // Cancel ends the retry and tells the camera page capture is denied.
                            dialog.dismiss();
                            cameraFragment.onCameraDenied();
                        })
                        .setPositiveButton(getString(R.string.confirm),(dialog,which)->{
                            // Requests again only the denied ones, location included, under the
                            // same code, so the answer comes back through this method.
                            deniedTakePermission.addAll(deniedLocationPermission);
                            String[] pss = new String[deniedTakePermission.size()];
                            ActivityCompat.requestPermissions(this, deniedTakePermission.toArray(pss), TAKE_PERMISSION_CODE);
                        }).create().show();
            }
            // Runs whatever the capture outcome, so location can be granted or denied while the
            // capture dialog is still showing.
            if (deniedLocationPermission.isEmpty()) {
                //授权通过
                cameraFragment.onLocationGrant();
                permissionPopup.dismiss();
            } else {
                cameraFragment.onLocationDenied();
            }
        }
    }

    /**
     * Black status bar with light content, and the layout kept clear of the system bars.
     */
    private void setBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#000000")
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init();
    }
}
