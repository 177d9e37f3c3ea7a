// Stand-in for the XPopup library (com.lxj.xpopup): a popup at the top of the window, getPopupWidth() wide.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
}
