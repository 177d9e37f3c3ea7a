// Stand-in for the XPopup library (com.lxj.xpopup): the cancel button's listener.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
