package com.branelin.kaitu.imagePicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The trimmer's player. It takes the size its layout parameters give it, not the video's own.
 */
public class ZVideoView extends VideoView {

    public ZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
