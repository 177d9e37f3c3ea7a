/*
 * Keeps the selection as two fractions of [absoluteMin, absoluteMax] with normalizedMin ≤
 * normalizedMax, and converts them to milliseconds with toValue and to pixels with toX. A touch
 * down grabs the nearer handle if it lies within two thumb widths; moving and lifting then drag
 * that handle, clamped so the gap stays at least minGap. The listener hears down, up and cancel,
 * and hears moves only when notifyWhileDragging is set. The two labels show startTime and endTime,
 * which the caller sets and which are not derived from the handles.
 */
package com.branelin.kaitu.imagePicker.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.branelin.common.utils.VideoTrimmerUtil;

import java.util.Locale;

/**
 * The trimmer's range bar over the frame strip: two handles choose a window in [min, max] ms
 * that is never shorter than the minimum shoot time. The window spans the strip between the
 * paddings left and right.
 */
public class RangeSeekBarView extends View {
    public enum Thumb { MIN, MAX }

    private final long absoluteMin, absoluteMax;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding = VideoTrimmerUtil.RECYCLER_VIEW_PADDING;
    private final float thumbWidth;
    /**
     * normalizedMin and normalizedMax are fractions from 0 to 1 of the full range, and minGap is
     * the shortest allowed window as a fraction of that range.
     */
    private double normalizedMin = 0, normalizedMax = 1, minGap;
    private long startTime, endTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBarView(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        // 12 dp in pixels; the grab radius in onTouchEvent is twice this.
        thumbWidth = 12 * getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public long getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public long getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    public void setSelectedMinValue(long value) {
        // Clamped to [0, normalizedMax], so the min handle never passes the max handle.
        normalizedMin = Math.max(0, Math.min(toNormalized(value), normalizedMax));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        normalizedMax = Math.min(1, Math.max(toNormalized(value), normalizedMin));
        invalidate();
    }

    /** The times shown at the handles. */
    public void setStartEndTime(long start, long end) {
        startTime = start;
        endTime = end;
    }

    public void setMinShootTime(long minShootTime) {
        // Example: range 0 to 60000 ms with minShootTime 3000 gives minGap 0.05; a minShootTime
        // longer than the range is capped at 1.
        minGap = Math.min(1, toNormalized(absoluteMin + minShootTime));
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private long toValue(double normalized) {
        // Example: range 0 to 60000 and 0.25 give 15000; the cast drops any fraction of a
        // millisecond.
        return (long) (absoluteMin + normalized * (absoluteMax - absoluteMin));
    }

    private double toNormalized(long value) {
        // A zero-length range maps every value to 0, which avoids dividing by zero.
        return absoluteMax == absoluteMin ? 0 : (double) (value - absoluteMin) / (absoluteMax - absoluteMin);
    }

    private float toX(double normalized) {
        // Example: width 1000 and padding 50 put 0.5 at 50 + 0.5 × 900 = 500 px.
        return (float) (padding + normalized * (getWidth() - 2 * padding));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float x = event.getX();
        if (action == MotionEvent.ACTION_DOWN) {
            float toMin = Math.abs(x - toX(normalizedMin)), toMax = Math.abs(x - toX(normalizedMax));
            // Example: handles at 100 and 400 px with thumbWidth 24 give a grab radius of 48; a
            // touch at 130 picks MIN, a touch at 250 picks nothing, and a tie goes to MIN.
            // Returning false on down means the rest of the gesture is not delivered to this view.
            pressedThumb = Math.min(toMin, toMax) > thumbWidth * 2 ? null : toMin <= toMax ? Thumb.MIN : Thumb.MAX;
            if (pressedThumb == null) {
                return false;
            }
        } else if (pressedThumb == null) {
            // Events of a gesture that grabbed no handle are ignored.
            return false;
        }
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // The touch x becomes a fraction of the strip between the paddings, clamped to [0, 1].
            // A down only picks a handle and does not move it.
            double value = Math.max(0, Math.min(1, (x - padding) / (getWidth() - 2 * padding)));
            if (pressedThumb == Thumb.MIN) {
                // Example: with minGap 0.05 and max at 0.5, min can go no higher than 0.45.
                normalizedMin = Math.max(0, Math.min(value, normalizedMax - minGap));
            } else {
                normalizedMax = Math.min(1, Math.max(value, normalizedMin + minGap));
            }
            invalidate();
        }
        // The handle is copied before it is cleared, so the listener is still told which handle it
        // was on up and cancel.
        Thumb thumb = pressedThumb;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pressedThumb = null;
        }
        // Down reaches the listener too, with the values unchanged.
        if (listener != null && (action != MotionEvent.ACTION_MOVE || notifyWhileDragging)) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(),
                    action, thumb == Thumb.MIN, thumb);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The parts outside the window are dimmed, the handles are drawn just outside its edges,
        // and thin top and bottom bars of thumbWidth/4 join them.
        float left = toX(normalizedMin), right = toX(normalizedMax), h = getHeight();
        paint.setColor(Color.parseColor("#99000000"));
        canvas.drawRect(padding, 0, left, h, paint);
        canvas.drawRect(right, 0, getWidth() - padding, h, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left - thumbWidth, 0, left, h, paint);
        canvas.drawRect(right, 0, right + thumbWidth, h, paint);
        canvas.drawRect(left, 0, right, thumbWidth / 4, paint);
        canvas.drawRect(left, h - thumbWidth / 4, right, h, paint);
        // The labels show the times set through setStartEndTime, at the inner side of each handle.
        canvas.drawText(String.format(Locale.US, "%.1fs", startTime / 1000f), left + 4, h / 2, paint);
        String end = String.format(Locale.US, "%.1fs", endTime / 1000f);
        canvas.drawText(end, right - 4 - paint.measureText(end), h / 2, paint);
    }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBarView bar, long minValue, long maxValue, int action,
                                         boolean isMin, Thumb pressedThumb);
    }
}
