/*
 * Screen for choosing a place that, as soon as its view is set up, shows a notice sliding in from
 * the top explaining the location request and asks for fine location permission. The notice popup
 * is kept in a field so the permission result callback can dismiss it once fine location is not
 * among the denied permissions. If it is denied, the notice stays up. The back button just
 * finishes the activity.
 */
package com.branelin.kaitu.ui.home.selectPlace;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.common.NotificationMsgPopup;
import com.branelin.kaitu.databinding.ActivitySelectPlaceBinding;

import java.util.ArrayList;

public class SelectPlaceActivity extends BaseActivity<ActivitySelectPlaceBinding> {
    private static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int LOCATION_PERMISSION_CODE = 1001;
    /**
     * Rebuilt on each result for this request code; holds only fine location entries that came
     * back not granted.
     */
    private final ArrayList<String> deniedLocationPermission = new ArrayList<>();
    private BasePopupView permissionPopup;

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectPlaceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_select_place;
    }

    @Override
    protected void setView() {
        super.setView();
        NotificationMsgPopup permissionView = new NotificationMsgPopup(this);
        permissionView.setTipText("用于获取当前城市");
        // Shown before the permission request so the explanation is on screen while the system
        // prompt is pending; isDestroyOnDismiss frees the popup once the result callback dismisses
        // it.
        permissionPopup = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(permissionView).show();
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, LOCATION_PERMISSION_CODE);

        setListener();
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_CODE) {
            // Cleared first so an earlier result's denials are not kept. If the arrays come back
            // empty, as when the request is interrupted, nothing is added and the popup is
            // dismissed.
            deniedLocationPermission.clear();
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                // grantResults is matched to permissions by index, so entry i is the outcome for
                // permissions[i].
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED &&
                        Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                    deniedLocationPermission.add(permission);
                }
            }
            if (deniedLocationPermission.isEmpty()) {
                permissionPopup.dismiss();
            }
        }
    }
}
