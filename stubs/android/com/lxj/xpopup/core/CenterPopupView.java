// Stand-in for the XPopup library (com.lxj.xpopup): a popup centred on the window.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
