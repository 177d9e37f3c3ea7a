// Stand-in for the XPopup library (com.lxj.xpopup): the show animations the app asks for.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop
}
