// Stand-in for the XPopup library (com.lxj.xpopup): a confirm popup with a text field; confirm hands on the text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private final EditText input;
    private final OnInputConfirmListener inputListener;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence inputContent,
                                 CharSequence hint, OnInputConfirmListener inputListener) {
        super(context, title, content, null, null, null, null, false);
        this.inputListener = inputListener;
        input = new EditText(context);
        input.setText(inputContent);
        input.setHint(hint);
        box.addView(input, box.getChildCount() - 1);
    }

    @Override
    protected void onConfirm() {
        if (inputListener != null) inputListener.onConfirm(input.getText().toString());
    }

    @Override
    protected void onShow() {
        if (autoOpenSoftInput && input.requestFocus()) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
        }
    }
}
