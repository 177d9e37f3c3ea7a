// Stand-in for the XPopup library (com.lxj.xpopup): the builder that sets a popup's options and makes
// the ready-made popups (confirm, input confirm, loading, bottom list).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true, dismissOnTouchOutside = true, autoOpenSoftInput;
        /**
         * Stays null unless popupAnimation() is called, and then show() plays no animation at all,
         * whereas the real XPopup picks a default animation for each kind of popup.
         */
        private PopupAnimation popupAnimation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            autoOpenSoftInput = open;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupAnimation = animation;
            return this;
        }

        /** Popups here always leave the window on dismiss and can be shown again. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        /** No effect here: the shade covers the whole window. */
        public Builder hasStatusBarShadow(boolean shadow) {
            return this;
        }

        /** No effect here: popups stay where they are placed. */
        public Builder moveUpToKeyboard(boolean moveUp) {
            return this;
        }

        /** No effect here: popups are not dragged. */
        public Builder enableDrag(boolean drag) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            return apply(popup);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return apply(new ConfirmPopupView(context, title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel));
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener listener) {
            return apply(new InputConfirmPopupView(context, title, content, inputContent, hint, listener));
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return apply(new LoadingPopupView(context, title));
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return apply(new BottomListPopupView(context, title, data, listener));
        }

        private <T extends BasePopupView> T apply(T popup) {
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.autoOpenSoftInput = autoOpenSoftInput;
            popup.popupAnimation = popupAnimation;
            return popup;
        }
    }
}
