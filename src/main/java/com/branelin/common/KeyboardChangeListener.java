/*
 * Registers itself on the content view's tree observer as soon as it is created. On each global
 * layout it compares the window height with the bottom of the visible frame, and the listener
 * hears only switches between shown and hidden. The observer stays attached until destroy() is
 * called.
 */
package com.branelin.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's content for the soft keyboard: when the visible frame shrinks by more
 * than a quarter of the window, the keyboard counts as shown with that height.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mContentView;
    private KeyboardListener mKeyboardListener;
    private boolean mShowing;

    public interface KeyboardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public static KeyboardChangeListener create(Activity activity) {
        return new KeyboardChangeListener(activity);
    }

    private KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        mKeyboardListener = keyboardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int windowHeight = mContentView.getRootView().getHeight();
        int keyboardHeight = windowHeight - visible.bottom;
        // With a window 2000 px high and a visible bottom at 1200, the gap is 800, which is more
        // than 500, so the keyboard counts as shown at 800 px.
        boolean showing = keyboardHeight > windowHeight / 4;
        // The state is recorded only while a listener is set, so a change made before
        // setKeyboardListener is reported later against the old state.
        if (showing != mShowing && mKeyboardListener != null) {
            mShowing = showing;
            mKeyboardListener.onKeyboardChange(showing, showing ? keyboardHeight : 0);
        }
    }

    public void destroy() {
        mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
