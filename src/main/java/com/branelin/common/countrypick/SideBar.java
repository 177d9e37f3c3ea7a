/*
 * Draws the 26 letters in equal rows over its height with the chosen one highlighted, and turns
 * the finger's y position into a row index. Both share mChosen, so a new choice notifies the
 * listener and also triggers a redraw.
 */
package com.branelin.common.countrypick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letters A-Z down the side of a list. Touching or dragging over them reports the letter under
 * the finger; lifting the finger reports null.
 */
public class SideBar extends View {
    public static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener mListener;
    private int mChosen = -1;

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = (float) getHeight() / LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            mPaint.setColor(i == mChosen ? 0xFFFF6A3D : 0xFF666666);
            // Row i is h high and its baseline sits three quarters of the way down: in a 520 px
            // view, h is 20 and the baseline of A is at y 15.
            canvas.drawText(LETTERS, i, i + 1, getWidth() / 2f, h * (i + 0.75f), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // For a view 520 px high, y 130 gives 6.5, which truncates to 6, "G". Touches above or
        // below the bar are clamped to A or Z.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        int chosen = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                ? -1 : Math.max(0, Math.min(LETTERS.length() - 1, index));
        if (chosen != mChosen) {
            mChosen = chosen;
            if (mListener != null) {
                mListener.onLetterChange(chosen < 0 ? null : LETTERS.substring(chosen, chosen + 1));
            }
            invalidate();
        }
        // Consuming every event, the down event included, keeps the later move and up events of
        // the gesture coming here.
        return true;
    }
}
