// Stand-in for the XPopup library (com.lxj.xpopup): a bottom sheet of rows; a tap closes it and reports the row.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        LinearLayout box = newBox(title);
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView row = newText(box, data[i], 16);
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(v -> {
                // Closes the popup before reporting the row, whereas XPopup reports the selection
                // first and closes afterwards.
                dismiss();
                if (listener != null) listener.onSelect(position, data[position]);
            });
        }
        setImplView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
