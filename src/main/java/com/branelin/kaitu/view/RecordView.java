package com.branelin.kaitu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The shutter button: a tap takes a photo; a long press records, ticking every tenth of a second,
 * until it is released or 30 s have passed.
 */
public class RecordView extends View {
    private static final int MAX_TENTHS = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private onRecordListener listener;
    private boolean longPressed;
    private boolean recording;
    private int tenths;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tenths++;
            listener.takeTime(tenths);
            invalidate();
            if (tenths >= MAX_TENTHS) {
                finishRecord();
            } else {
                postDelayed(this, 100);
            }
        }
    };

    private final Runnable longPress = () -> {
        longPressed = true;
        recording = true;
        tenths = 0;
        listener.onLongClick();
        invalidate();
        postDelayed(tick, 100);
    };

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(onRecordListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (recording) {
                    finishRecord();
                } else if (!longPressed && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    listener.onClick();
                }
                return true;
        }
        return true;
    }

    private void finishRecord() {
        removeCallbacks(tick);
        recording = false;
        listener.onFinish();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        float stroke = r / 8;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r - stroke, paint);
        if (recording) {
            paint.setColor(Color.parseColor("#FF3B30"));
            arcRect.set(cx - r + stroke, cy - r + stroke, cx + r - stroke, cy + r - stroke);
            canvas.drawArc(arcRect, -90, 360f * tenths / MAX_TENTHS, false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(recording ? Color.parseColor("#FF3B30") : Color.WHITE);
        canvas.drawCircle(cx, cy, recording ? r / 3 : r - stroke * 3, paint);
    }

    public interface onRecordListener {
        void onClick();

        void onLongClick();

        void onFinish();

        /** Recording time so far, in tenths of a second. */
        void takeTime(int time);
    }
}
