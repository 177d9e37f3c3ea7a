// Stand-in for the XPopup library (com.lxj.xpopup): a centred title, text and cancel/confirm buttons;
// either button closes the popup, then calls its listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    protected final LinearLayout box;
    private final OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.confirmListener = confirmListener;
        box = newBox(title);
        if (!TextUtils.isEmpty(content)) newText(box, content, 15);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        box.addView(buttons);
        if (!isHideCancel) {
            // Both buttons here close the popup before calling their listener, whereas XPopup
            // calls the listener first and then closes.
            newText(buttons, cancelText == null ? "取消" : cancelText, 15).setOnClickListener(v -> {
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            });
        }
        TextView confirm = newText(buttons, confirmText == null ? "确定" : confirmText, 15);
        confirm.setTextColor(0xFF1E88E5);
        confirm.setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
        setImplView(box, new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * .8f), LayoutParams.WRAP_CONTENT));
    }

    protected void onConfirm() {
        if (confirmListener != null) confirmListener.onConfirm();
    }
}
