package com.branelin.kaitu.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * A spannable text, plus a Builder that appends segments one after another and styles the last one.
 */
public class SpannableString extends android.text.SpannableString {

    public SpannableString(CharSequence source) {
        super(source);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int segmentStart;

        public static Builder appendMode() {
            return new Builder();
        }

        /**
         * Appends a segment; the styling calls that follow apply to it.
         */
        public Builder addSpan(CharSequence segment) {
            segmentStart = text.length();
            text.append(segment);
            return this;
        }

        public Builder color(int color) {
            text.setSpan(new ForegroundColorSpan(color), segmentStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void apply(TextView textView) {
            textView.setText(text);
        }
    }
}
