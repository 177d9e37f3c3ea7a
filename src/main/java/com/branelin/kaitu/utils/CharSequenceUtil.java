/*
 * Moves the selection caret to the end of the text when the text is a Spannable; any other
 * CharSequence is left as it is.
 */
package com.branelin.kaitu.utils;

import android.text.Selection;
import android.text.Spannable;

public class CharSequenceUtil {
    public static void setCursorTail(CharSequence text) {
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }
}
