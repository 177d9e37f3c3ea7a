// Stand-in for the XPopup library (com.lxj.xpopup): the confirm button's listener.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
