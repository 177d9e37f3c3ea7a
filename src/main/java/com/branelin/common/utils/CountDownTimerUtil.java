package com.branelin.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: the button shows the seconds left and stays disabled; at the end it gets its text
 * back and is enabled again.
 */
public class CountDownTimerUtil extends CountDownTimer {
    private final TextView mView;
    private final CharSequence mText;

    public CountDownTimerUtil(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mView = view;
        mText = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setEnabled(false);
        mView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mView.setText(mText);
        mView.setEnabled(true);
    }
}
