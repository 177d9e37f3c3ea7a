package com.branelin.kaitu.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a mobile number in the 3-4-4 form ("138 0000 0000"). Subclasses override afterTextChanged
 * and call super first; they then see the formatted text once.
 */
public class PhoneNumberTextWatcher implements TextWatcher {
    private final EditText mEditText;

    public PhoneNumberTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        if (!sb.toString().contentEquals(s)) {
            // Rewriting the text calls the watchers again; this one is off meanwhile.
            mEditText.removeTextChangedListener(this);
            s.replace(0, s.length(), sb);
            mEditText.addTextChangedListener(this);
        }
    }
}
