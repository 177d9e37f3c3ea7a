/*
 * Shows a positioned popup built from the notification-message layout and stretched to the full
 * screen width. Callers fill in its tip text through setTipText.
 */
package com.branelin.kaitu.common;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.branelin.kaitu.R;
import com.branelin.libupdate.utils.ScreenUtil;

public class NotificationMsgPopup extends PositionPopupView {

    public NotificationMsgPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public void setTipText(String tip){
        // The tip view is looked up in the popup's inflated content on every call rather than
        // being cached in a field.
        TextView tvTip = findViewById(R.id.tv_tip_permission);
        tvTip.setText(tip);
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtil.getWith(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notification_msg;
    }
}
