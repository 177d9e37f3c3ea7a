/*
 * A touch listener on the PlayerView sends every event to a pinch detector, and to a scroll
 * detector only while no pinch runs. The zoom is kept in the view's scaleX/scaleY. Each scroll
 * step is first offered to the drag listener. It pans the view only if that listener is absent or
 * returns false, and the view is zoomed past getInitScale.
 */
package com.branelin.kaitu.lantern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.chrisbanes.photoview.custom.OnViewDragListener;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Makes a PlayerView zoomable: a pinch scales the view (from the initial scale 1 up to MAX_SCALE),
 * and each drag move goes first to the drag listener; moves it leaves alone pan the view while
 * it is zoomed.
 */
public class ZoomVideoAttach {
    private static final float MAX_SCALE = 3f;
    public PlayerView mPlayerView;
    private OnViewDragListener mDragListener;

    @SuppressLint("ClickableViewAccessibility")
    public ZoomVideoAttach(PlayerView playerView) {
        mPlayerView = playerView;
        Context context = playerView.getContext();
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the product to [getInitScale, MAX_SCALE]; e.g. 2.5 × 1.4 = 3.5 becomes 3.
                setScale(Math.max(getInitScale(), Math.min(MAX_SCALE, getScale() * detector.getScaleFactor())));
                return true;
            }
        });
        GestureDetector dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // onDrag gets the negated scroll distance, i.e. movement in the finger's
                // direction: a finger moving 10 px right gives distanceX -10 and onDrag(10, …).
                if ((mDragListener == null || !mDragListener.onDrag(-distanceX, -distanceY)) && getScale() > getInitScale()) {
                    // The raw distance is scrolled, not divided by the scale.
                    mPlayerView.scrollBy((int) distanceX, (int) distanceY);
                }
                return true;
            }
        });
        playerView.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress()) {
                dragDetector.onTouchEvent(event);
            }
            // Returning true consumes every event, so the PlayerView's own onTouchEvent never
            // runs.
            return true;
        });
    }

    public float getScale() {
        return mPlayerView.getScaleX();
    }

    /**
     * Lower bound of the pinch clamp and the threshold above which scrolls pan.
     */
    public float getInitScale() {
        return 1f;
    }

    public void setScale(float scale) {
        mPlayerView.setScaleX(scale);
        mPlayerView.setScaleY(scale);
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        mDragListener = listener;
    }
}
