// Stand-in for the XPopup library (com.lxj.xpopup): a centred spinner with a title line.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final TextView titleView;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        LinearLayout box = newBox(null);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.addView(new ProgressBar(context));
        titleView = newText(box, title, 15);
        setImplView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** May be called from any thread (upload progress). */
    public LoadingPopupView setTitle(CharSequence title) {
        onMain(() -> titleView.setText(title));
        return this;
    }
}
