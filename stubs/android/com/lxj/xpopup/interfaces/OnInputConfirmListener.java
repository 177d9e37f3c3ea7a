// Stand-in for the XPopup library (com.lxj.xpopup): receives the typed text on confirm.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
