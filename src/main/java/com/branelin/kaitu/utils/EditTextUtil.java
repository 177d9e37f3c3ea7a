package com.branelin.kaitu.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtil {
    /**
     * Focuses the field and opens the soft keyboard for it once the view is attached.
     */
    public static void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
    }
}
