/*
 * Every touch event goes to the pinch detector, and to the gesture detector only while no pinch is
 * in progress. The zoom is the view's own scaleX/scaleY; getScale reads scaleX and setViewScale
 * writes both axes equally. Closing goes through LanternHelper, which must be set before a
 * downward fling at scale 1 reaches onFling. The image change listener is called after every
 * setImageDrawable once it is set.
 */
package com.branelin.kaitu.lantern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image page of the viewer. It zooms by its own scale (pinch, 1 to MAX_SCALE) and pans by
 * scrolling while zoomed; a tap is a click, and a downward fling while not zoomed closes the
 * viewer. The image change listener hears the width/height ratio of each image set, or null when
 * the image is cleared.
 */
public class LanternImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private LanternHelper mHelper;
    private OnImageChangeListener mImageChangeListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public LanternImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by this step's factor and clamps it to [1,
                // MAX_SCALE]; e.g. 2.5 × 1.4 = 3.5 becomes 3.
                setViewScale(Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor())));
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    // Divided by the scale because the view's scale also enlarges the scrolled
                    // content; at scale 2 a 40 px drag scrolls 20.
                    scrollBy((int) (distanceX / getScale()), (int) (distanceY / getScale()));
                }
                // Reported as handled even at scale 1, where nothing pans.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Counts only when not zoomed and moving mostly downward (velocityY positive and
                // larger than the horizontal speed). The pinch clamp can return the scale to
                // exactly 1f, which is what makes the equality test work.
                return getScale() == 1f && velocityY > Math.abs(velocityX) && mHelper.exit(LanternImageView.this);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Skipping the gesture detector during a pinch keeps two-finger motion from also panning
        // or flinging.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Claiming every event, ACTION_DOWN included, keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mImageChangeListener != null) {
            // Width over height, e.g. 1080×1920 gives 0.5625; a null drawable gives null.
            mImageChangeListener.onImageChange(drawable == null ? null : (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
        }
    }

    void setLanternHelper(LanternHelper helper) {
        mHelper = helper;
    }

    void setImageChangeListener(OnImageChangeListener listener) {
        mImageChangeListener = listener;
    }

    /**
     * Moves the view through its translation properties, leaving scroll offset and scale as they
     * are.
     */
    void setTranslation(float dx, float dy) {
        setTranslationX(dx);
        setTranslationY(dy);
    }

    void setViewScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    float getScale() {
        return getScaleX();
    }

    interface OnImageChangeListener {
        void onImageChange(Float factor);
    }
}
